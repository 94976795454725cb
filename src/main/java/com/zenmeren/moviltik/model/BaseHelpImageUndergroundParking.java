/*
 * Holds the values of one row of the help_image_underground_parking table in the inherited
 * valuesByColumn map, keyed by the DatabaseColumn fields of the table instance that the
 * constructor captures. Every getter and setter reads or writes one entry of that map and casts to
 * the column's Java type. The primary key is stored wrapped in an MDFTableKey and unwrapped by
 * getOid. getImageLocalFile combines the image and imageLocalPath entries into one File. CREATOR
 * rebuilds instances from a Parcel through readFromParcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;

import java.io.File;

/**
 * Clase que representa un objeto de HelpImageUndergroundParking en la base de datos.
 * 
 * */
public abstract class BaseHelpImageUndergroundParking extends BaseTableObject {

	//Declaración implementación parcelable
	public static final Parcelable.Creator<HelpImageUndergroundParking> CREATOR = new Parcelable.Creator<HelpImageUndergroundParking>() {

		// Creating the object first binds it to the current table through the constructor;
		// readFromParcel then fills its values from the parcel.
		public HelpImageUndergroundParking createFromParcel(Parcel source) {
			HelpImageUndergroundParking result = new HelpImageUndergroundParking();
			result.readFromParcel(source);

			return result;
		}

		
		// Array factory required by Parcelable.Creator; every slot starts as null.
		public HelpImageUndergroundParking[] newArray(int size) {
			return new HelpImageUndergroundParking[size];
		}
		
	};

	/**
	 * The inherited table, cast once to this generated type so its typed column fields can be used
	 * as map keys in every accessor.
	 */
	private BaseHelpImageUndergroundParkingTable thisTable;
	
	/**
	 * The cast on the next line throws ClassCastException if getCurrent() returns a table that is
	 * not a BaseHelpImageUndergroundParkingTable.
	 */
	public BaseHelpImageUndergroundParking() {
		super(HelpImageUndergroundParkingTable.getCurrent());
		thisTable = (BaseHelpImageUndergroundParkingTable)table;
	}
	
	// Acceso a propiedades
	public Long getOid() {
		// The key is stored as an MDFTableKey and unwrapped to its Long value; the result is null
		// when no key has been set.
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return pk == null ? null : (Long)pk.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Wraps a raw Long in an MDFTableKey bound to this table; passing null stores null and clears
	 * the key.
	 */
	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}


	

	/**
	 * The cast throws ClassCastException if a non-String value was stored under this column; the
	 * same holds for every typed getter below.
	 */
	public String getImage() {
		return (String)valuesByColumn.get(thisTable.columnImage);
	}
	
	/**
	 * The local path wins over the image value: with a local path of "/data/a.png", that File is
	 * returned even when an image is set. Otherwise a non-null image is resolved through
	 * MDFFileManager. With neither value set, the result is null.
	 */
	public File getImageLocalFile() {
		if (getImageLocalPath() != null) {
			return new File(getImageLocalPath());
		} else if (getImage() != null){
			return MDFFileManager.getInstance().getFileForMDFUrl(getImage());
		}
		
		return null;
	}


	/**
	 * Stored under its own column, separately from the image value; changing one does not change
	 * the other.
	 */
	public void setImageLocalPath(String imageLocalPath) {
		valuesByColumn.put(thisTable.columnImageLocalPath, imageLocalPath);
	}

	public String getImageLocalPath() {
		return (String)valuesByColumn.get(thisTable.columnImageLocalPath);
	}

	public void setImage(String image) {
		valuesByColumn.put(thisTable.columnImage, image);
	}


	

	public String getTitle() {
		return (String)valuesByColumn.get(thisTable.columnTitle);
	}
	

	public void setTitle(String title) {
		valuesByColumn.put(thisTable.columnTitle, title);
	}
	

	public String getSubtitle() {
		return (String)valuesByColumn.get(thisTable.columnSubtitle);
	}
	

	public void setSubtitle(String subtitle) {
		valuesByColumn.put(thisTable.columnSubtitle, subtitle);
	}
	

	/**
	 * The table uses this column as its default sort column.
	 */
	public Integer getSortOrder() {
		return (Integer)valuesByColumn.get(thisTable.columnSortOrder);
	}
	

	public void setSortOrder(Integer sortOrder) {
		valuesByColumn.put(thisTable.columnSortOrder, sortOrder);
	}
	

	public Boolean getActive() {
		return (Boolean)valuesByColumn.get(thisTable.columnActive);
	}
	

	public void setActive(Boolean active) {
		valuesByColumn.put(thisTable.columnActive, active);
	}
	

	/**
	 * The table's column finders skip rows whose stored value is "D".
	 */
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}
	

	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
	

	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
	

	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
	

	/**
	 * The table registers this column as its createdAtColumn. The modification and deletion dates
	 * below are registered the same way as modifiedAtColumn and deletedAtColumn.
	 */
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
	

	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
	

	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	

	/**
	 * The table registers this column as its versionColumn.
	 */
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}	

}
