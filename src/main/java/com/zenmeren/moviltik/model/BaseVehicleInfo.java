/*
 * Holds one vehicle-info row as a map from the table's DatabaseColumn objects to boxed values,
 * with typed getters and setters that cast on read. The constructor binds each instance to the
 * table returned by VehicleInfoTable.getCurrent(). Every accessor keys the map by a column field
 * of that table, so they depend on the fields set by that table's initColumns. The primary key is
 * stored wrapped in an MDFTableKey, and the Parcelable creator rebuilds a VehicleInfo by creating
 * an empty one and filling it from the parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

abstract public class BaseVehicleInfo extends BaseTableObject {

	/**
	 * Typed to the concrete VehicleInfo subclass: createFromParcel makes an empty object with the
	 * no-arg constructor and then lets readFromParcel restore its values.
	 */
	public static final Parcelable.Creator<VehicleInfo> CREATOR = new Parcelable.Creator<VehicleInfo>() {
		@Override
		public VehicleInfo createFromParcel(Parcel in) {
			VehicleInfo obj = new VehicleInfo();
			obj.readFromParcel(in);
			return obj;
		}

		@Override
		public VehicleInfo[] newArray(int size) {
			return new VehicleInfo[size];
		}
	};

	private BaseVehicleInfoTable thisTable;

	public BaseVehicleInfo() {
		super(VehicleInfoTable.getCurrent());
		// Keeps a typed view of the inherited table so accessors can reach its column fields; if
		// getCurrent() returned anything other than a BaseVehicleInfoTable, this cast throws
		// ClassCastException.
		thisTable = (BaseVehicleInfoTable)table;
	}

	/**
	 * Unwraps the stored MDFTableKey to its Long; returns null when no key has been set.
	 */
	public Long getOid() {
		MDFTableKey key =  (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if(key==null) {
			return null;
		} else {
			return (Long) key.getValue();
		}
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long oid) {
		// A null oid is stored as null rather than as a key, so getOid() and getOidAsMDFTableKey()
		// both return null afterwards.
		valuesByColumn.put(thisTable.columnOid, oid==null?null:new MDFTableKey(oid, thisTable));
	}
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	public Boolean getIsMovilidadReducida() {
		return (Boolean) valuesByColumn.get(thisTable.columnIsMovilidadReducida);
	}
	public void setIsMovilidadReducida(Boolean isMovilidadReducida) {
		valuesByColumn.put(thisTable.columnIsMovilidadReducida, isMovilidadReducida);
	}

	public Integer getCurrentSector() {
		return (Integer) valuesByColumn.get(thisTable.columnCurrentSector);
	}
	public void setCurrentSector(Integer currentSector) {
		valuesByColumn.put(thisTable.columnCurrentSector, currentSector);
	}

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	/**
	 * Dates are kept as Integer, and the cast throws ClassCastException if a value of another type
	 * was put under this column.
	 */
	public Integer getFechaalta() {
		return (Integer) valuesByColumn.get(thisTable.columnFechaalta);
	}
	public void setFechaalta(Integer fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Integer getFechamod() {
		return (Integer) valuesByColumn.get(thisTable.columnFechamod);
	}
	public void setFechamod(Integer fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Integer getFechabaja() {
		return (Integer) valuesByColumn.get(thisTable.columnFechabaja);
	}
	public void setFechabaja(Integer fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
}
