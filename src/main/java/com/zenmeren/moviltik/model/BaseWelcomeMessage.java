/*
 * Typed accessors for one welcome message row: each getter and setter reads or writes the
 * inherited valuesByColumn map, keyed by the column objects of the WelcomeMessageTable instance
 * that was current when the object was built. The key is kept as an MDFTableKey that wraps the
 * Long value with the table, and CREATOR rebuilds instances from a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseWelcomeMessage extends BaseTableObject {

	/**
	 * Holds the inherited table after a cast, so the accessors can reach the column fields
	 * declared on BaseWelcomeMessageTable.
	 */
	private BaseWelcomeMessageTable thisTable;

	public BaseWelcomeMessage() {

		super(WelcomeMessageTable.getCurrent());
		this.thisTable = (BaseWelcomeMessageTable)this.table;
	}

	/**
	 * Unwraps the stored MDFTableKey, and returns null when no key is set.
	 */
	public Long getOid() {

		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
		if (key == null) return null;

		return key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {

		return (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
	}

	public void setOid(Long argValue) {

		// A null argument stores null instead of wrapping it, so getOid then returns null.
		this.valuesByColumn.put(this.thisTable.columnOid, (argValue == null) ? null : new MDFTableKey(argValue, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey argValue) {

		this.valuesByColumn.put(this.thisTable.columnOid, argValue);
	}

	public Integer getSortOrder() {

		// Getters cast without checking, so a value of another type stored under the same column
		// would throw ClassCastException.
		return (Integer)this.valuesByColumn.get(this.thisTable.columnSortOrder);
	}

	public void setSortOrder(Integer argValue) {

		this.valuesByColumn.put(this.thisTable.columnSortOrder, argValue);
	}

	public String getTitle() {

		return (String)this.valuesByColumn.get(this.thisTable.columnTitle);
	}

	public void setTitle(String argValue) {

		this.valuesByColumn.put(this.thisTable.columnTitle, argValue);
	}

	public String getMessage() {

		return (String)this.valuesByColumn.get(this.thisTable.columnMessage);
	}

	public void setMessage(String argValue) {

		this.valuesByColumn.put(this.thisTable.columnMessage, argValue);
	}

	public String getStatus() {

		return (String)this.valuesByColumn.get(this.thisTable.columnStatus);
	}

	public void setStatus(String argValue) {

		this.valuesByColumn.put(this.thisTable.columnStatus, argValue);
	}

	public Long getUseralta() {

		return (Long)this.valuesByColumn.get(this.thisTable.columnUseralta);
	}

	public void setUseralta(Long argValue) {

		this.valuesByColumn.put(this.thisTable.columnUseralta, argValue);
	}

	public Long getUsermod() {

		return (Long)this.valuesByColumn.get(this.thisTable.columnUsermod);
	}

	public void setUsermod(Long argValue) {

		this.valuesByColumn.put(this.thisTable.columnUsermod, argValue);
	}

	public Long getUserbaja() {

		return (Long)this.valuesByColumn.get(this.thisTable.columnUserbaja);
	}

	public void setUserbaja(Long argValue) {

		this.valuesByColumn.put(this.thisTable.columnUserbaja, argValue);
	}

	public Long getFechaalta() {

		return (Long)this.valuesByColumn.get(this.thisTable.columnFechaalta);
	}

	public void setFechaalta(Long argValue) {

		this.valuesByColumn.put(this.thisTable.columnFechaalta, argValue);
	}

	public Long getFechamod() {

		return (Long)this.valuesByColumn.get(this.thisTable.columnFechamod);
	}

	public void setFechamod(Long argValue) {

		this.valuesByColumn.put(this.thisTable.columnFechamod, argValue);
	}

	public Long getFechabaja() {

		return (Long)this.valuesByColumn.get(this.thisTable.columnFechabaja);
	}

	public void setFechabaja(Long argValue) {

		this.valuesByColumn.put(this.thisTable.columnFechabaja, argValue);
	}

	public Integer getSinVersion() {

		return (Integer)this.valuesByColumn.get(this.thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer argValue) {

		this.valuesByColumn.put(this.thisTable.columnSinVersion, argValue);
	}

	public static final Parcelable.Creator<WelcomeMessage> CREATOR
	= new Parcelable.Creator<WelcomeMessage>() {

		// Creates a WelcomeMessage through its no-argument constructor, then lets readFromParcel
		// fill its values.
		public WelcomeMessage createFromParcel(Parcel in) {

			WelcomeMessage obj = new WelcomeMessage();
			obj.readFromParcel(in);
			return obj;
		}

		public WelcomeMessage[] newArray(int size) {

			return new WelcomeMessage[size];
		}
	};

}
