package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import java.util.Objects;

/**
* Base class for VehicleDataVehicleDataSector. Represents a row in the VehicleDataVehicleDataSector table.
* <p>
* This class has accessors to get and set the current values in the following columns:
* <ul>
* <li>oid <code>Long</code></li>
* <li>vehicle_data_id <code>Long</code></li>
* <li>vehicle_data_sector_id <code>Long</code></li>
* <li>status <code>String</code></li>
* <li>useralta <code>Long</code></li>
* <li>usermod <code>Long</code></li>
* <li>userbaja <code>Long</code></li>
* <li>fechaalta <code>Long</code></li>
* <li>fechamod <code>Long</code></li>
* <li>fechabaja <code>Long</code></li>
* <li>sin_version <code>Integer</code></li>
* </ul>
*/
public abstract class BaseVehicleDataVehicleDataSector extends BaseTableObject {

	/**
	 * Cached downcast of the inherited table, so the column and relationship fields can be reached
	 * without casting at every access.
	 */
	private BaseVehicleDataVehicleDataSectorTable thisTable;

	/**
	 * Parcel deserialisation always builds the concrete VehicleDataVehicleDataSector subclass
	 * through its no-argument constructor, then fills its column values from the parcel.
	 */
	public static final Parcelable.Creator<VehicleDataVehicleDataSector> CREATOR = new Parcelable.Creator<VehicleDataVehicleDataSector>() {
		public VehicleDataVehicleDataSector createFromParcel(Parcel source) {
			VehicleDataVehicleDataSector rowObject = new VehicleDataVehicleDataSector();
			rowObject.readFromParcel(source);
			return rowObject;
		}

		public VehicleDataVehicleDataSector[] newArray(int size) {
			return new VehicleDataVehicleDataSector[size];
		}
	};

	public BaseVehicleDataVehicleDataSector() {
		// The row is bound to whatever table instance getCurrent() returns at construction time.
		// thisTable keeps that binding for the life of the object.
		super(VehicleDataVehicleDataSectorTable.getCurrent());
		thisTable = (BaseVehicleDataVehicleDataSectorTable) table;
	}

	/**
	* Returns the "oid" column value.
	* 
	* @return the column value
	*/
	public Long getOid() {
		// Returns null both when the column was never set and when it was set to null.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return key == null ? null : key.getValue();
	}

	/**
	* Returns the MDFTableKey object which holds the current value of the "oid" column.
	* 
	* @return the MDFTableKey
	*/
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	/**
	* Sets a new value for the "oid" column.
	* 
	* @param oid the new column value
	*/
	public void setOid(Long oid) {
		// The primary key is wrapped with this row's own table. Foreign keys below are wrapped
		// with the parent's table instead.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	/**
	* Sets a new value for the "oid" column with an {@link MDFTableKey} object.
	* 
	* @param oid the new column value
	*/
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	* Returns the "vehicle_data_id" column value.
	* 
	* @return the column value
	*/
	public Long getVehicleDataId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnVehicleDataId);
		// When the column holds no key, the oid of the parent object held in memory is used
		// instead. A column key, when present, always wins over the parent object.
		if (key == null) {
			VehicleData pk = (VehicleData) getValue(thisTable.vehicleDataRelationship);
			if (pk != null) {
				return pk.getOid();
			}
		}
		return key == null ? null : key.getValue();
	}

	/**
	* Returns the MDFTableKey object which holds the current value of the "vehicle_data_id" column.
	* 
	* @return the MDFTableKey
	*/
	public MDFTableKey getVehicleDataIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnVehicleDataId);
	}

	/**
	* Sets a new value for the "vehicle_data_id" column.
	* <p>
	* If you're setting the value of this column with a relationship in mind, use 
	* {@link VehicleDataVehicleDataSector#setVehicleData(VehicleData) setVehicleData(...)}.
	* 
	* @param vehicleDataId the new column value
	*/
	public void setVehicleDataId(Long vehicleDataId) {
		// A null id stores null rather than an empty key, so the getters report null.
		valuesByColumn.put(thisTable.columnVehicleDataId, vehicleDataId == null ? null : new MDFTableKey(vehicleDataId, VehicleDataTable.getCurrent()));
		// Dropping the cached parent after changing the raw id keeps getVehicleData() from
		// returning a parent whose oid no longer matches the column.
		setValue(thisTable.vehicleDataRelationship, null);
	}

	/**
	* Sets a new value for the "vehicle_data_id" column with an {@link MDFTableKey} object which contains a foreign key.
	* <p>
	* If you are setting the value of this column with a relationship in mind use
	* {@link VehicleDataVehicleDataSector#setVehicleData(VehicleData) setVehicleData(...)}.
	* 
	* @param vehicleDataId the new column value
	*/
	public void setVehicleDataIdWithMDFTableKey(MDFTableKey vehicleDataId) {
		// A null key clears the column, the same as setVehicleDataId(null).
		valuesByColumn.put(thisTable.columnVehicleDataId, vehicleDataId);
		setValue(thisTable.vehicleDataRelationship, null);
	}

	/**
	* Returns the "vehicle_data_sector_id" column value.
	* 
	* @return the column value
	*/
	public Long getVehicleDataSectorId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnVehicleDataSectorId);
		if (key == null) {
			VehicleDataSector pk = (VehicleDataSector) getValue(thisTable.vehicleDataSectorRelationship);
			if (pk != null) {
				return pk.getOid();
			}
		}
		return key == null ? null : key.getValue();
	}

	/**
	* Returns the MDFTableKey object which holds the current value of the "vehicle_data_sector_id" column.
	* 
	* @return the MDFTableKey
	*/
	public MDFTableKey getVehicleDataSectorIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnVehicleDataSectorId);
	}

	/**
	* Sets a new value for the "vehicle_data_sector_id" column.
	* <p>
	* If you're setting the value of this column with a relationship in mind, use 
	* {@link VehicleDataVehicleDataSector#setVehicleDataSector(VehicleDataSector) setVehicleDataSector(...)}.
	* 
	* @param vehicleDataSectorId the new column value
	*/
	public void setVehicleDataSectorId(Long vehicleDataSectorId) {
		valuesByColumn.put(thisTable.columnVehicleDataSectorId, vehicleDataSectorId == null ? null : new MDFTableKey(vehicleDataSectorId, VehicleDataSectorTable.getCurrent()));
		setValue(thisTable.vehicleDataSectorRelationship, null);
	}

	/**
	* Sets a new value for the "vehicle_data_sector_id" column with an {@link MDFTableKey} object which contains a foreign key.
	* <p>
	* If you are setting the value of this column with a relationship in mind use
	* {@link VehicleDataVehicleDataSector#setVehicleDataSector(VehicleDataSector) setVehicleDataSector(...)}.
	* 
	* @param vehicleDataSectorId the new column value
	*/
	public void setVehicleDataSectorIdWithMDFTableKey(MDFTableKey vehicleDataSectorId) {
		valuesByColumn.put(thisTable.columnVehicleDataSectorId, vehicleDataSectorId);
		setValue(thisTable.vehicleDataSectorRelationship, null);
	}

	/**
	* Returns the "status" column value.
	* 
	* @return the column value
	*/
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	* Sets a new value for the "status" column.
	* 
	* @param status the new column value
	*/
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	* Returns the "useralta" column value.
	* 
	* @return the column value
	*/
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	* Sets a new value for the "useralta" column.
	* 
	* @param useralta the new column value
	*/
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	/**
	* Returns the "usermod" column value.
	* 
	* @return the column value
	*/
	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	/**
	* Sets a new value for the "usermod" column.
	* 
	* @param usermod the new column value
	*/
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	/**
	* Returns the "userbaja" column value.
	* 
	* @return the column value
	*/
	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	/**
	* Sets a new value for the "userbaja" column.
	* 
	* @param userbaja the new column value
	*/
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	/**
	* Returns the "fechaalta" column value.
	* 
	* @return the column value
	*/
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	/**
	* Sets a new value for the "fechaalta" column.
	* 
	* @param fechaalta the new column value
	*/
	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	/**
	* Returns the "fechamod" column value.
	* 
	* @return the column value
	*/
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	/**
	* Sets a new value for the "fechamod" column.
	* 
	* @param fechamod the new column value
	*/
	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	/**
	* Returns the "fechabaja" column value.
	* 
	* @return the column value
	*/
	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	/**
	* Sets a new value for the "fechabaja" column.
	* 
	* @param fechabaja the new column value
	*/
	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	* Returns the "sin_version" column value.
	* 
	* @return the column value
	*/
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	* Sets a new value for the "sin_version" column.
	* 
	* @param sinVersion the new column value
	*/
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	/**
	 * Sets the row corresponding to the object passed as parameter as the VehicleDataVehicleDataSector's "vehicle_data" parent.
	 * Changes this relationship only locally and does not save anything.
	 * 
	 * @param vehicleData the new parent, or null
	 */
	public void setVehicleData(VehicleData vehicleData) {
		if (vehicleData == null) {
			setVehicleDataId(null);
		} else {
			setVehicleDataId(vehicleData.getOid());
		}
		// Only records the change when change tracking is switched on for this object.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("vehicleData", vehicleData);
		}
		setValue(thisTable.vehicleDataRelationship, vehicleData);
	}
	
	/**
	 * Returns the row that corresponds to this object based on the "vehicle_data_id" column value.
	 * 
	 * @return a VehicleData, or null if none is found 
	 */
	public VehicleData getVehicleData() {
		VehicleData obj = (VehicleData) getValue(thisTable.vehicleDataRelationship);
		Long colValue = getVehicleDataId();
		if (obj != null) {
			// If the cached parent no longer matches the column, for example after a raw id
			// change, it is discarded and reloaded by key below.
			if (Objects.equals(obj.getOid(), colValue)) {
				return obj;
			} else {
				setValue(thisTable.vehicleDataRelationship, null);
			}
		}
		if (colValue != null) {
			// The lookup result is cached even when no row is found. With the column still set, a
			// later call with nothing in memory queries again.
			obj = (VehicleData) VehicleDataTable.getCurrent().findOneByPk(colValue);
			setValue(thisTable.vehicleDataRelationship, obj);
			return obj;
		}
		// Reached only when neither a column key nor a parent object with an oid is available.
		return null;
	}

	/**
	 * Returns the VehicleData parent currently held in memory, or null in case there is none.
	 * Unlike {@link VehicleDataVehicleDataSector#getVehicleData() getVehicleData()}, this method does not attempt to fetch from the database in case there is no object in memory.
	 * 
	 * @return the current VehicleData parent object, or null
	 */
	public VehicleData getVehicleDataWithoutFetch() {
		return (VehicleData) getValue(thisTable.vehicleDataRelationship);
	}
	
	/**
	 * Sets the row corresponding to the object passed as parameter as the VehicleDataVehicleDataSector's "vehicle_data_sector" parent.
	 * Changes this relationship only locally and does not save anything.
	 * 
	 * @param vehicleDataSector the new parent, or null
	 */
	public void setVehicleDataSector(VehicleDataSector vehicleDataSector) {
		// Same ordering rule as setVehicleData(): setVehicleDataSectorId() clears the
		// relationship, so the parent is stored after it.
		if (vehicleDataSector == null) {
			setVehicleDataSectorId(null);
		} else {
			setVehicleDataSectorId(vehicleDataSector.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("vehicleDataSector", vehicleDataSector);
		}
		setValue(thisTable.vehicleDataSectorRelationship, vehicleDataSector);
	}
	
	/**
	 * Returns the row that corresponds to this object based on the "vehicle_data_sector_id" column value.
	 * 
	 * @return a VehicleDataSector, or null if none is found 
	 */
	public VehicleDataSector getVehicleDataSector() {
		VehicleDataSector obj = (VehicleDataSector) getValue(thisTable.vehicleDataSectorRelationship);
		Long colValue = getVehicleDataSectorId();
		if (obj != null) {
			// A cached sector whose oid differs from the column value is discarded and fetched
			// again by primary key.
			if (Objects.equals(obj.getOid(), colValue)) {
				return obj;
			} else {
				setValue(thisTable.vehicleDataSectorRelationship, null);
			}
		}
		if (colValue != null) {
			// With a column value of 5 and nothing cached, this loads the sector row with primary
			// key 5 and caches it, or caches null if that row is absent.
			obj = (VehicleDataSector) VehicleDataSectorTable.getCurrent().findOneByPk(colValue);
			setValue(thisTable.vehicleDataSectorRelationship, obj);
			return obj;
		}
		return null;
	}

	/**
	 * Returns the VehicleDataSector parent currently held in memory, or null in case there is none.
	 * Unlike {@link VehicleDataVehicleDataSector#getVehicleDataSector() getVehicleDataSector()}, this method does not attempt to fetch from the database in case there is no object in memory.
	 * 
	 * @return the current VehicleDataSector parent object, or null
	 */
	public VehicleDataSector getVehicleDataSectorWithoutFetch() {
		// Never queries the database. It may return a parent whose oid differs from the current
		// column value until getVehicleDataSector() reconciles the two.
		return (VehicleDataSector) getValue(thisTable.vehicleDataSectorRelationship);
	}

}
