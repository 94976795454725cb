/*
 * Wraps a generic column-to-value map in typed accessors for one underground parking device row,
 * which has two foreign keys: one to a parking and one to a device type. Each key is stored as an
 * MDFTableKey tied to the referenced table, and beside it sits a cached related object. Setting a
 * key clears that cache, and the relationship setter stores the object only after the key is set.
 * The relationship getter returns the cached object while its oid matches the key, and otherwise
 * loads the row by primary key and caches it.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import java.util.Objects;

public abstract class BaseUndergroundParkingDevice extends BaseTableObject {
	/**
	 * The table given to the superclass, cast so that its column and relationship fields can be
	 * used by every accessor.
	 */
	private BaseUndergroundParkingDeviceTable thisTable;

	/**
	 * Parcelable factory: it creates a device with the no-arg constructor and fills it with
	 * readFromParcel.
	 */
	public static final Parcelable.Creator<UndergroundParkingDevice> CREATOR = new Parcelable.Creator<UndergroundParkingDevice>() {
		public UndergroundParkingDevice createFromParcel(Parcel in) {
			UndergroundParkingDevice instance = new UndergroundParkingDevice();
			instance.readFromParcel(in);
			return instance;
		}

		public UndergroundParkingDevice[] newArray(int size) {
			return new UndergroundParkingDevice[size];
		}
	};

	public BaseUndergroundParkingDevice() {
		// The cast on the next line requires the current table to be a
		// BaseUndergroundParkingDeviceTable.
		super(UndergroundParkingDeviceTable.getCurrent());
		thisTable = (BaseUndergroundParkingDeviceTable)table;
	}

	public Long getOid() {
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
		if(key == null) return null;

		return (Long)key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// The key is tied to this device table; a null oid stores null in the column.
		this.valuesByColumn.put(thisTable.columnOid, ((oid == null) ? null : new MDFTableKey(oid, thisTable)));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		this.valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * Foreign key to table underground_parking
	 */
	public Long getUndergroundParkingId() {
		// With no key in the column, the id comes from a cached UndergroundParking if one is held,
		// otherwise it is null.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnUndergroundParkingId);
		if(key == null) {
			UndergroundParking undergroundParking = (UndergroundParking)this.getValue(thisTable.undergroundParkingRelationship); 
			if(undergroundParking != null) return undergroundParking.getOid();
			return null;
		}

		return (Long)key.getValue();
	}

	public MDFTableKey getUndergroundParkingIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnUndergroundParkingId);
	}

	public void setUndergroundParkingId(Long undergroundParkingId) {
		// The key is built against the parking table it refers to; the cached parking is then
		// cleared so it cannot disagree with the new id.
		this.valuesByColumn.put(thisTable.columnUndergroundParkingId, ((undergroundParkingId == null) ? null : new MDFTableKey(undergroundParkingId, UndergroundParkingTable.getCurrent())));

		// invalidar relación
		this.setValue(thisTable.undergroundParkingRelationship, null);
	}

	public void setUndergroundParkingIdWithMDFTableKey(MDFTableKey undergroundParkingId) {
		this.valuesByColumn.put(thisTable.columnUndergroundParkingId, undergroundParkingId);

		// invalidar relación
		this.setValue(thisTable.undergroundParkingRelationship, null);
	}

	/**
	 * Foreign key to table underground_parking_device_type
	 */
	public Long getUndergroundParkingDeviceTypeId() {
		// Same fallback as the parking id, using the cached device type's oid when the key column
		// is empty.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnUndergroundParkingDeviceTypeId);
		if(key == null) {
			UndergroundParkingDeviceType undergroundParkingDeviceType = (UndergroundParkingDeviceType)this.getValue(thisTable.undergroundParkingDeviceTypeRelationship); 
			if(undergroundParkingDeviceType != null) return undergroundParkingDeviceType.getOid();
			return null;
		}

		return (Long)key.getValue();
	}

	public MDFTableKey getUndergroundParkingDeviceTypeIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnUndergroundParkingDeviceTypeId);
	}

	public void setUndergroundParkingDeviceTypeId(Long undergroundParkingDeviceTypeId) {
		// The key is tied to the device type table, and the cached type is cleared so that the
		// next getter call reloads it.
		this.valuesByColumn.put(thisTable.columnUndergroundParkingDeviceTypeId, ((undergroundParkingDeviceTypeId == null) ? null : new MDFTableKey(undergroundParkingDeviceTypeId, UndergroundParkingDeviceTypeTable.getCurrent())));

		// invalidar relación
		this.setValue(thisTable.undergroundParkingDeviceTypeRelationship, null);
	}

	public void setUndergroundParkingDeviceTypeIdWithMDFTableKey(MDFTableKey undergroundParkingDeviceTypeId) {
		this.valuesByColumn.put(thisTable.columnUndergroundParkingDeviceTypeId, undergroundParkingDeviceTypeId);

		// invalidar relación
		this.setValue(thisTable.undergroundParkingDeviceTypeRelationship, null);
	}

	public String getName() {
		return (String)this.valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String name) {
		this.valuesByColumn.put(thisTable.columnName, name);
	}

	public String getCode() {
		return (String)this.valuesByColumn.get(thisTable.columnCode);
	}

	public void setCode(String code) {
		this.valuesByColumn.put(thisTable.columnCode, code);
	}

	public String getStatus() {
		return (String)this.valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		this.valuesByColumn.put(thisTable.columnStatus, status);
	}

	public Long getUseralta() {
		return (Long)this.valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		this.valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long)this.valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		this.valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long)this.valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		this.valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta() {
		return (Long)this.valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		this.valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod() {
		return (Long)this.valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		this.valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja() {
		return (Long)this.valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		this.valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	public Integer getSinVersion() {
		return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) {
		this.valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	/*
	 * Methods for relationships
	 */
	public void setUndergroundParking(UndergroundParking undergroundParking) {
		// setUndergroundParkingId clears the cached relation, so the parking object is stored last
		// in order to survive that; an object without an oid leaves the key null.
		if(undergroundParking == null) setUndergroundParkingId(null);
		else setUndergroundParkingId(undergroundParking.getOid());
		if(this.checkRelationshipFieldChanges) this.addChangedRelationshipField("undergroundParking", undergroundParking);

		this.setValue(thisTable.undergroundParkingRelationship, undergroundParking);
	}

	public UndergroundParking getUndergroundParking() {
		UndergroundParking cachedValue = (UndergroundParking)this.getValue(thisTable.undergroundParkingRelationship); 
		Long foreignKey = this.getUndergroundParkingId();

		// The cached parking is reused only when its oid equals the key; for example, cached oid 3
		// with key 8 clears the cache and loads the parking with primary key 8.
		if(cachedValue != null) {
			if(Objects.equals(cachedValue.getOid(), foreignKey)) return cachedValue;
			else this.setValue(thisTable.undergroundParkingRelationship, null);
		}

		// A null key returns null without querying; otherwise the fetched row is cached for later
		// calls.
		if(foreignKey == null) return null;
		UndergroundParking value = (UndergroundParking)UndergroundParkingTable.getCurrent().findOneByPk(foreignKey);
		this.setValue(thisTable.undergroundParkingRelationship, value);

		return value;
	}

	/**
	 * Returns only the cached object and never queries.
	 */
	public UndergroundParking getUndergroundParkingWithoutFetch() {
		return (UndergroundParking)this.getValue(thisTable.undergroundParkingRelationship);
	}

	public void setUndergroundParkingDeviceType(UndergroundParkingDeviceType undergroundParkingDeviceType) {
		// Sets the key first, because doing so clears the cached type, and then stores the given
		// object.
		if(undergroundParkingDeviceType == null) setUndergroundParkingDeviceTypeId(null);
		else setUndergroundParkingDeviceTypeId(undergroundParkingDeviceType.getOid());
		if(this.checkRelationshipFieldChanges) this.addChangedRelationshipField("undergroundParkingDeviceType", undergroundParkingDeviceType);

		this.setValue(thisTable.undergroundParkingDeviceTypeRelationship, undergroundParkingDeviceType);
	}

	public UndergroundParkingDeviceType getUndergroundParkingDeviceType() {
		UndergroundParkingDeviceType cachedValue = (UndergroundParkingDeviceType)this.getValue(thisTable.undergroundParkingDeviceTypeRelationship); 
		Long foreignKey = this.getUndergroundParkingDeviceTypeId();

		// Reused only while the cached type's oid matches the key; on a mismatch the cache is
		// cleared and the type is fetched by primary key.
		if(cachedValue != null) {
			if(Objects.equals(cachedValue.getOid(), foreignKey)) return cachedValue;
			else this.setValue(thisTable.undergroundParkingDeviceTypeRelationship, null);
		}

		if(foreignKey == null) return null;
		UndergroundParkingDeviceType value = (UndergroundParkingDeviceType)UndergroundParkingDeviceTypeTable.getCurrent().findOneByPk(foreignKey);
		this.setValue(thisTable.undergroundParkingDeviceTypeRelationship, value);

		return value;
	}

	/**
	 * Returns only the cached device type and never queries.
	 */
	public UndergroundParkingDeviceType getUndergroundParkingDeviceTypeWithoutFetch() {
		return (UndergroundParkingDeviceType)this.getValue(thisTable.undergroundParkingDeviceTypeRelationship);
	}

}
