package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Values are kept in valuesByColumn, keyed by this table's column objects. The
 * undergroundParkingDevices list is loaded on first access.
 */
public abstract class BaseUndergroundParkingDeviceType extends BaseTableObject {
	private BaseUndergroundParkingDeviceTypeTable thisTable;
	
	private Integer countundergroundParkingDevices;
	
	/**
	 * Parcel creation builds the concrete subclass with its no-argument constructor and lets
	 * readFromParcel fill in the values.
	 */
	public static final Parcelable.Creator<UndergroundParkingDeviceType> CREATOR =
		new Parcelable.Creator<UndergroundParkingDeviceType>() {
			
			@Override
			public UndergroundParkingDeviceType createFromParcel(Parcel in) {
				UndergroundParkingDeviceType element = new UndergroundParkingDeviceType();
				element.readFromParcel(in);
				return element;
			}
				
			@Override
			public UndergroundParkingDeviceType[] newArray(int size) {
				return new UndergroundParkingDeviceType[size];
			}
		};
	
	public BaseUndergroundParkingDeviceType() {
		super(UndergroundParkingDeviceTypeTable.getCurrent());
		
		// The inherited table is cast once, so the accessors can reach columnOid and the other
		// typed column fields directly.
		thisTable = (BaseUndergroundParkingDeviceTypeTable)table;
	}
	
	public Long getOid() {
		// The id is stored wrapped in an MDFTableKey. An unset id reads as null.
		MDFTableKey k = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		
		if (k == null) {
			return null;
		}
		
		return (Long) k.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Sets the value of oid
	 */
	public void setOid(Long value) {
		
		// A null id clears the key. Any other value is wrapped together with this table.
		valuesByColumn.put(thisTable.columnOid, (value != null ? new MDFTableKey(value, thisTable) : null));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
	
	/**
	 * Gets the value of name
	 */
	public String getName() {
		return (String)valuesByColumn.get(thisTable.columnName);
	}
	
	/**
	 * Sets the value of name
	 */
	public void setName(String value) {
		valuesByColumn.put(thisTable.columnName, value);
	}
	
	/**
	 * Gets the value of status
	 */
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	
	/**
	 * Sets the value of status
	 */
	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}
	
	/**
	 * Gets the value of useralta
	 */
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/**
	 * Sets the value of useralta
	 */
	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
	
	/**
	 * Gets the value of usermod
	 */
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/**
	 * Sets the value of usermod
	 */
	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
	
	/**
	 * Gets the value of userbaja
	 */
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/**
	 * Sets the value of userbaja
	 */
	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	
	/**
	 * Gets the value of fechaalta
	 */
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/**
	 * Sets the value of fechaalta
	 */
	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	
	/**
	 * Gets the value of fechamod
	 */
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/**
	 * Sets the value of fechamod
	 */
	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	
	/**
	 * Gets the value of fechabaja
	 */
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/**
	 * Sets the value of fechabaja
	 */
	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	
	/**
	 * Gets the value of sinVersion
	 */
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/**
	 * Sets the value of sinVersion
	 */
	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}
	
	/**
	 * Replaces the elements of the list.
	 * @param value The new elements.
	 */
	public void setUndergroundParkingDevices(ArrayList<UndergroundParkingDevice> value) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("undergroundParkingDevices", value);
		}
		setValue(thisTable.undergroundParkingDevicesRelationship, value);
	}
	
	/**
	 * Adds a new element to the list.
	 * @param undergroundParkingDevice The new element.
	 */
	public void addUndergroundParkingDevice(UndergroundParkingDevice undergroundParkingDevice) {
		// This reads only the list already held in memory and never loads from the database. If
		// nothing has been loaded yet, a new list holding just this element is stored.
		ArrayList<UndergroundParkingDevice> list = (ArrayList<UndergroundParkingDevice>)getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
		if (list == null) {
			list = new ArrayList<UndergroundParkingDevice>();
			setValue(thisTable.undergroundParkingDevicesRelationship, list);
		}
		list.add(undergroundParkingDevice);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("undergroundParkingDevices", list);
		}
	}
	
	/**
	 * Removes one element from the list.
	 * @param undergroundParkingDevice The element to remove.
	 */
	public void removeUndergroundParkingDevice(UndergroundParkingDevice undergroundParkingDevice) {
		ArrayList<UndergroundParkingDevice> list = (ArrayList<UndergroundParkingDevice>)getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
		// Nothing happens when the list has never been loaded or set.
		if (list != null) {
			list.remove(undergroundParkingDevice);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("undergroundParkingDevices", list);
			}
		}
	}
	
	/**
	 * Gets the elements of the list, loading them from the database if not yet loaded.
	 * @return The elements
	 */
	public ArrayList<UndergroundParkingDevice> getUndergroundParkingDevices() {
		ArrayList<UndergroundParkingDevice> result = (ArrayList<UndergroundParkingDevice>)getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
		if (result == null) {
			if (getOid() != null) {
				// Change tracking is turned off while the list is loaded, so that filling it from
				// the database is not recorded as a user change. The caller's flag is put back
				// afterwards.
				boolean auxCheckChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				result = retrieveUndergroundParkingDevices();
				setValue(thisTable.undergroundParkingDevicesRelationship, result);
				checkRelationshipFieldChanges = auxCheckChanges;
			} else {
				// An unsaved object gets a fresh empty list that is not stored. Elements added to
				// that list do not reach this object, so use addUndergroundParkingDevice instead.
				result = new ArrayList<UndergroundParkingDevice>();
			}
		}
		return result;
	}
	
	/**
	 * Counts the elements of the list.
	 * @return The count.
	 */
	public int getUndergroundParkingDevicesCount() {
		// The count is queried once and then cached in this object. Later set, add or remove calls
		// do not update the cached value.
		if (countundergroundParkingDevices == null) {
			UndergroundParkingDeviceTable relatedObjectTable = UndergroundParkingDeviceTable.getCurrent();
			Criteria criteria = new Criteria(relatedObjectTable);
			criteria.addWhereEquals(relatedObjectTable.columnUndergroundParkingDeviceTypeId, this.getOid());
			countundergroundParkingDevices = relatedObjectTable.countWithCriteria(criteria);
		}
		return countundergroundParkingDevices;
	}
	
	/**
	 * Gets the elements of the list without loading them from the database.
	 * @return The elements
	 */
	public ArrayList<UndergroundParkingDevice> getUndergroundParkingDevicesWithoutFetch() {
		return (ArrayList<UndergroundParkingDevice>)getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
	}
	
	/**
	 * Loads the elements of the list from the database.
	 * @return The elements
	 */
	public ArrayList<UndergroundParkingDevice> retrieveUndergroundParkingDevices() {
		
		return UndergroundParkingDeviceTable.getCurrent().findWithColumn(UndergroundParkingDeviceTable.getCurrent().columnUndergroundParkingDeviceTypeId, getOid());
	}
	
	/**
	 * Gets the elements of the list without loading them from the database.
	 * @return The elements
	 */
	public ArrayList<UndergroundParkingDevice> undergroundParkingDevicesWithoutFetch() {
		return (ArrayList<UndergroundParkingDevice>)getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
	}
}
