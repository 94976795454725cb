/*
 * Link row tying one vehicle type to one city, with both foreign keys held as MDFTableKey values
 * in the inherited column map, next to optionally cached related objects. Each id getter falls
 * back to the cached object's oid when its key column is empty. Setting an id clears the cached
 * object, while setting an object writes its id first and then caches the object. Each object
 * getter checks the cached object against the current id and fetches by primary key when they
 * differ.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import java.util.Objects;

public abstract class BaseVehicleTypeCity extends BaseTableObject {
	
	//table
	private BaseVehicleTypeCityTable thisTable;
	
	/**
	 * Binds to VehicleTypeCityTable.getCurrent() and keeps a typed reference to it.
	 */
	public BaseVehicleTypeCity() {
		super(VehicleTypeCityTable.getCurrent());
		thisTable = (BaseVehicleTypeCityTable)this.table;
	}

	public Long getOid() {
		MDFTableKey oid_ = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
		if(oid_ == null) { return null; }
		return oid_.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		this.valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		this.valuesByColumn.put(thisTable.columnOid, oid);
	}
			

	/**
	 * Falls back to the cached object. For example, setVehicleType on an unsaved type stores a
	 * null key but caches the object, so once that type has an oid this getter returns it through
	 * the cached object.
	 */
	public Long getVehicleTypeId() {
		MDFTableKey vehicleTypeId_ = (MDFTableKey)this.valuesByColumn.get(thisTable.columnVehicleTypeId);
		if(vehicleTypeId_ == null) {
			VehicleType other = (VehicleType)getValue(thisTable.vehicleTypeRelationship);
			if(other == null) { return null; }
			return other.getOid();
		}
		return vehicleTypeId_.getValue();
	}

	public MDFTableKey getVehicleTypeIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnVehicleTypeId);
	}
	
	/**
	 * Clears the cached object so that getVehicleType cannot return one belonging to an earlier
	 * id. The key is bound to the current vehicle-type table.
	 */
	public void setVehicleTypeId(Long vehicleTypeId) {
		this.valuesByColumn.put(thisTable.columnVehicleTypeId, vehicleTypeId == null ? null : new MDFTableKey(vehicleTypeId, VehicleTypeTable.getCurrent()));
		this.setValue(thisTable.vehicleTypeRelationship, null);
	}

	public void setVehicleTypeIdWithMDFTableKey(MDFTableKey vehicleTypeId) {
		this.valuesByColumn.put(thisTable.columnVehicleTypeId, vehicleTypeId);
		this.setValue(thisTable.vehicleTypeRelationship, null);
	}
			

	/**
	 * Same fallback as getVehicleTypeId, using the cached city.
	 */
	public Long getCityId() {
		MDFTableKey cityId_ = (MDFTableKey)this.valuesByColumn.get(thisTable.columnCityId);
		if(cityId_ == null) {
			City other = (City)getValue(thisTable.cityRelationship);
			if(other == null) { return null; }
			return other.getOid();
		}
		return cityId_.getValue();
	}

	public MDFTableKey getCityIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnCityId);
	}
	
	/**
	 * The key is bound to CityTable.getCurrent(), and the cached city is dropped.
	 */
	public void setCityId(Long cityId) {
		this.valuesByColumn.put(thisTable.columnCityId, cityId == null ? null : new MDFTableKey(cityId, CityTable.getCurrent()));
		this.setValue(thisTable.cityRelationship, null);
	}

	public void setCityIdWithMDFTableKey(MDFTableKey cityId) {
		this.valuesByColumn.put(thisTable.columnCityId, cityId);
		this.setValue(thisTable.cityRelationship, null);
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
			
	
	/**
	 * The order is required: setCityId clears the cached city, so the object has to be stored
	 * after it, or the cache would end up null.
	 */
	public void setCity(City city) {
		if(city == null) {
			this.setCityId(null);
		} else {
			this.setCityId(city.getOid());
		}
		if(checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("city", city);
		}
		this.setValue(thisTable.cityRelationship, city);
	}
	
	/**
	 * Example: with a cached city whose oid is 5 and a key column of 7, the cache is dropped and
	 * city 7 is fetched and cached. With no key and a cached unsaved city, both oids are null, so
	 * the cached object is returned. A lookup that finds nothing caches and returns null.
	 */
	public City getCity() {
		City city = (City)this.getValue(thisTable.cityRelationship);
		Long joinedPk = getCityId();
		if(city != null) {
			if(Objects.equals(city.getOid(), joinedPk)) {
				return city;
			}
			this.setValue(thisTable.cityRelationship, null);
		}
		if(joinedPk != null) {
			CityTable otherTable = (CityTable)CityTable.getCurrent();
			city = (City)otherTable.findOneByPk(joinedPk);
			this.setValue(thisTable.cityRelationship, city);			
		} else {
			return null;
		}
		return city;
	}
	
	/**
	 * Returns the cached city without the id check or a fetch.
	 */
	public City getCityWithoutFetch() {
		return (City)this.getValue(thisTable.cityRelationship);
	}
	
	/**
	 * Writes the id before caching the object, for the same reason as setCity.
	 */
	public void setVehicleType(VehicleType vehicleType) {
		if(vehicleType == null) {
			this.setVehicleTypeId(null);
		} else {
			this.setVehicleTypeId(vehicleType.getOid());
		}
		if(checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("vehicleType", vehicleType);
		}
		this.setValue(thisTable.vehicleTypeRelationship, vehicleType);
	}
	
	/**
	 * Same checks as getCity, comparing the cached type's oid with getVehicleTypeId.
	 */
	public VehicleType getVehicleType() {
		VehicleType vehicleType = (VehicleType)this.getValue(thisTable.vehicleTypeRelationship);
		Long joinedPk = getVehicleTypeId();
		if(vehicleType != null) {
			if(Objects.equals(vehicleType.getOid(), joinedPk)) {
				return vehicleType;
			}
			this.setValue(thisTable.vehicleTypeRelationship, null);
		}
		if(joinedPk != null) {
			VehicleTypeTable otherTable = (VehicleTypeTable)VehicleTypeTable.getCurrent();
			vehicleType = (VehicleType)otherTable.findOneByPk(joinedPk);
			this.setValue(thisTable.vehicleTypeRelationship, vehicleType);			
		} else {
			return null;
		}
		return vehicleType;
	}
	
	public VehicleType getVehicleTypeWithoutFetch() {
		return (VehicleType)this.getValue(thisTable.vehicleTypeRelationship);
	}
	
	/**
	 * Creates a VehicleTypeCity through its no-argument constructor and fills it from the Parcel.
	 */
	public static final Parcelable.Creator<VehicleTypeCity> CREATOR = new Parcelable.Creator<VehicleTypeCity>() {
        public VehicleTypeCity createFromParcel(Parcel in) {
        	VehicleTypeCity object = new VehicleTypeCity();
        	object.readFromParcel(in);
            return object;
        }

        public VehicleTypeCity[] newArray(int size) {
            return new VehicleTypeCity[size];
        }
    };
	
}
