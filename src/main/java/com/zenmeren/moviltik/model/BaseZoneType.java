package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.ColorUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Code generated entity object for the ZoneType MDF table
 */
public abstract class BaseZoneType extends BaseTableObject {
	            
	/**
	 * Relationship counts, null until first requested.
	 */
	private Integer countzones, countzoneTypeFares;
		
	/**
	 * Field initializers run after the super constructor, so 'table' is already set here; the cast
	 * assumes this object was built with ZoneTypeTable.getCurrent().
	 */
	private BaseZoneTypeTable thisTable = (BaseZoneTypeTable) table;

	/**
	 * Constructs a new ZoneType bound to the current ZoneTypeTable
	 */
	public  BaseZoneType() {
		super(ZoneTypeTable.getCurrent());
	}
	
	/**
	 * Gets the value of the 'oid' field
	 */
	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (key == null) {
		    return null;			
		} else {
    		return key.getValue();
		}
	}
	
	/**
	 * Gets the value of the 'oid' field as a MDFTableKey object
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	
	/**
	 * Sets the value of an existing field. 'oid' field is the primary 
	 * key of the table
	 */
	public void setOid(Long oid) {
		// A null oid removes the key instead of wrapping null in an MDFTableKey.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	
	/**
	 * Sets the value of an existing field. 'oid' field is the primary 
	 * key of the table
	 */
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
	

	/**
	 * Gets the value of the 'cityId' field, falling back to the cached city relationship
	 */
	public Long getCityId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnCityId);
		if (key == null) {
			// With no key stored, the id comes from the cached City, so an object given only
			// setCity still reports a cityId.
			City foreignObject = getCityWithoutFetch();
			return foreignObject == null ? null : foreignObject.getOid();
		} else {
    		return key.getValue();
		}
	}
	
	/**
	 * Gets the value of the 'cityId' field as a MDFTableKey object
	 */
	public MDFTableKey getCityIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnCityId);
	}
	
	
	/**
	 * Sets the value of an existing field. 'cityId' field is a foreign key 
	 * to the City table ('oid' field)
	 */
	public void setCityId(Long cityId) {
		// The key is bound to the City table, not this one, because cityId refers to City rows.
		valuesByColumn.put(thisTable.columnCityId, cityId == null ? null : new MDFTableKey(cityId, CityTable.getCurrent()));
		// Drops the cached City so getCity reloads by the new key instead of returning the object
		// for the old one.
		setValue(thisTable.cityRelationship, null);
	}
	
	
	/**
	 * Sets the value of an existing field. 'cityId' field is a foreign key 
	 * to the City table ('oid' field)
	 */
	public void setCityIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnCityId, value);
		// Drops the cached City for the same reason as setCityId.
		setValue(thisTable.cityRelationship, null);
	}
	

	public String getName() {
        return (String) valuesByColumn.get(thisTable.columnName);				
	}

	public void setName(String name) {
		valuesByColumn.put(thisTable.columnName, name);
	}
	

	public String getCode() {
        return (String) valuesByColumn.get(thisTable.columnCode);				
	}

	public void setCode(String code) {
		valuesByColumn.put(thisTable.columnCode, code);
	}
	

	/**
	 * Gets the value of the 'color' field
	 */
	public String getColor() {
        return (String) valuesByColumn.get(thisTable.columnColor);				
	}
	
	/**
	 * Gets the value of the 'color' field parsed to an Android Color value
	 * using <code>ColorUtils.parseColor</code>.
	 * @return integer value parsed from current 'color' value or <code>defaultValue</code> if value is <code>null</code>
	 */
	public int getColorAsAndroidColor(int defaultValue) {
		String color = getColor();
		// The default is used only for null; any other string, including an empty one, goes to
		// parseColor.
		if (color == null) {
			return defaultValue;
		}
		return ColorUtils.parseColor(color);
	}
	
	/**
	 * Sets the value of an existing field.
	 */
	public void setColor(String color) {
		valuesByColumn.put(thisTable.columnColor, color);
	}
	

	public String getDetail() {
        return (String) valuesByColumn.get(thisTable.columnDetail);				
	}

	public void setDetail(String detail) {
		valuesByColumn.put(thisTable.columnDetail, detail);
	}
	

	public Integer getMinimumTime() {
        return (Integer) valuesByColumn.get(thisTable.columnMinimumTime);				
	}

	public void setMinimumTime(Integer minimumTime) {
		valuesByColumn.put(thisTable.columnMinimumTime, minimumTime);
	}
	

	public Integer getMaximumTime() {
        return (Integer) valuesByColumn.get(thisTable.columnMaximumTime);				
	}

	public void setMaximumTime(Integer maximumTime) {
		valuesByColumn.put(thisTable.columnMaximumTime, maximumTime);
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
	

	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);		
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
	

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);		
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
	

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);		
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	

	public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);				
	}

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	
	public void setCity(City city) {
		Long foreignKeyValue = city == null ? null : city.getOid();
		setCityId(foreignKeyValue);
		if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("city", city);
		}
		// Must come after setCityId, which clears the cached city; swapping the two lines would
		// leave the relationship null right after setting it.
		this.setValue(thisTable.cityRelationship, city);
	}

	/**
	 * Returns the cached city if it matches 'cityId', otherwise loads it by primary key
	 */
	public City getCity() {
		City relationshipObject = (City) this.getValue(thisTable.cityRelationship);
		Long foreignKeyValue = getCityId();
		if (relationshipObject != null) {
			// The cache is reused only while its oid equals the current key; on a mismatch it is
			// cleared and the city is loaded again.
			if (Objects.equals(relationshipObject.getOid(), foreignKeyValue)) {
				return relationshipObject;
			} else {
				this.setValue(thisTable.cityRelationship, null);
			}
		}
		if (foreignKeyValue != null) {
			// The loaded result is cached even when the key matches no row, so later calls go
			// through this lookup again.
			relationshipObject = (City) CityTable.getCurrent().findOneByPk(foreignKeyValue);
			this.setValue(thisTable.cityRelationship, relationshipObject);
			return relationshipObject;
		} else {
			return null;
		}
	}
	
	/**
	 * Can be null even when cityId is set, because the city is never loaded here.
	 */
	public City getCityWithoutFetch() {
		return (City) this.getValue(thisTable.cityRelationship);
	}
	
	
	public void setZones(ArrayList<Zone> zones) {
		if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("zones", zones);
		}
		this.setValue(thisTable.zonesRelationship, zones);
	}
	
	/**
	 * Adds relationship object to the array 'zones' 
	 * 
	 */
	public void addZone(Zone zone) {
		// The list is created without loading existing zones, so unless getZones ran first it
		// holds only the zones added here.
		@SuppressWarnings("unchecked")
		ArrayList<Zone> relationshipObjects = (ArrayList<Zone>) this.getValueAsArray(thisTable.zonesRelationship);
		if (relationshipObjects == null) {
			relationshipObjects = new ArrayList<Zone>();
			this.setValue(thisTable.zonesRelationship, relationshipObjects);
		}
		
		relationshipObjects.add(zone);
		//checks changes
		if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("zones", relationshipObjects);
		}
	}
	
	/**
	 * Removes relationship object from the array 'zones' 
	 * 
	 */
	public void removeZone(Zone zone) {
		@SuppressWarnings("unchecked")
		ArrayList<Zone> relationshipObjects = (ArrayList<Zone>) this.getValueAsArray(thisTable.zonesRelationship);
		// If the relationship was never loaded or set, nothing is removed and no change is
		// recorded.
		if (relationshipObjects != null) {
			relationshipObjects.remove(zone);
			if (checkRelationshipFieldChanges) {
				this.addChangedRelationshipField("zones", relationshipObjects);
			}			
		}
	}

	/**
	 * Returns the cached zones, loading them from the database when not yet fetched
	 */
	public ArrayList<Zone> getZones() {
		@SuppressWarnings("unchecked")
		ArrayList<Zone> relationshipObjects = (ArrayList<Zone>) this.getValueAsArray(thisTable.zonesRelationship);
		if (relationshipObjects == null) {
			Long pkValue = this.getOid();
			if (pkValue != null) {
				// Change tracking is paused so the lazy load is not recorded as a user change to
				// 'zones'; the previous flag is restored afterwards.
				boolean ctrlChanges = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				relationshipObjects = retrieveZones();
				this.setValue(thisTable.zonesRelationship, relationshipObjects);
				this.checkRelationshipFieldChanges = ctrlChanges;
			} else {
				// An object without an oid gets a fresh list that is not cached, so adding to it
				// does not change the relationship; use addZone instead.
				return new ArrayList<Zone>();
			}
		}
		return relationshipObjects;
	}
	
	/**
	 * Counts the zones of this type; the result is cached
	 */
	public int getZonesCount() {
		// Counted once and kept; addZone, removeZone and setZones do not reset it, so the count
		// can go stale.
		if (countzones == null) {
			ZoneTable foreignTable = ZoneTable.getCurrent();
			Criteria criteria = new Criteria(foreignTable);
			criteria.addWhereEquals(foreignTable.columnZoneTypeId, this.getOid());
			countzones = foreignTable.countWithCriteria(criteria);
		}
		return countzones;
	}
	
	/**
	 * Returns the cached list or null, with no database access.
	 */
	public ArrayList<Zone> getZonesWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<Zone> relationshipObjects = (ArrayList<Zone>) this.getValueAsArray(thisTable.zonesRelationship);
		return relationshipObjects;
	}
	
	public ArrayList<Zone> retrieveZones() {
		ZoneTable foreignTable = ZoneTable.getCurrent();
		return foreignTable.findWithColumn(ZoneTable.getCurrent().columnZoneTypeId, this.getOid());
	}
	
	/**
	 * Same result as getZonesWithoutFetch.
	 */
	public ArrayList<Zone> zonesWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<Zone> relationshipObjects = (ArrayList<Zone>) this.getValueAsArray(thisTable.zonesRelationship);
		return relationshipObjects;
	}
	
	
	public void setZoneTypeFares(ArrayList<ZoneTypeFare> zoneTypeFares) {
		if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("zoneTypeFares", zoneTypeFares);
		}
		this.setValue(thisTable.zoneTypeFaresRelationship, zoneTypeFares);
	}
	
	/**
	 * Adds relationship object to the array 'zoneTypeFares' 
	 * 
	 */
	public void addZoneTypeFare(ZoneTypeFare zoneTypeFare) {
		// As in addZone, existing fares are not loaded first.
		@SuppressWarnings("unchecked")
		ArrayList<ZoneTypeFare> relationshipObjects = (ArrayList<ZoneTypeFare>) this.getValueAsArray(thisTable.zoneTypeFaresRelationship);
		if (relationshipObjects == null) {
			relationshipObjects = new ArrayList<ZoneTypeFare>();
			this.setValue(thisTable.zoneTypeFaresRelationship, relationshipObjects);
		}
		
		relationshipObjects.add(zoneTypeFare);
		//checks changes
		if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("zoneTypeFares", relationshipObjects);
		}
	}
	
	/**
	 * Removes relationship object from the array 'zoneTypeFares' 
	 * 
	 */
	public void removeZoneTypeFare(ZoneTypeFare zoneTypeFare) {
		@SuppressWarnings("unchecked")
		ArrayList<ZoneTypeFare> relationshipObjects = (ArrayList<ZoneTypeFare>) this.getValueAsArray(thisTable.zoneTypeFaresRelationship);
		// Does nothing when the relationship was never loaded or set.
		if (relationshipObjects != null) {
			relationshipObjects.remove(zoneTypeFare);
			if (checkRelationshipFieldChanges) {
				this.addChangedRelationshipField("zoneTypeFares", relationshipObjects);
			}			
		}
	}

	/**
	 * Returns the cached zone type fares, loading them from the database when not yet fetched
	 */
	public ArrayList<ZoneTypeFare> getZoneTypeFares() {
		@SuppressWarnings("unchecked")
		ArrayList<ZoneTypeFare> relationshipObjects = (ArrayList<ZoneTypeFare>) this.getValueAsArray(thisTable.zoneTypeFaresRelationship);
		if (relationshipObjects == null) {
			Long pkValue = this.getOid();
			if (pkValue != null) {
				// Same pause as in getZones, so loading fares is not recorded as a change to
				// 'zoneTypeFares'.
				boolean ctrlChanges = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				relationshipObjects = retrieveZoneTypeFares();
				this.setValue(thisTable.zoneTypeFaresRelationship, relationshipObjects);
				this.checkRelationshipFieldChanges = ctrlChanges;
			} else {
				// Not cached, as in getZones; use addZoneTypeFare to change the relationship.
				return new ArrayList<ZoneTypeFare>();
			}
		}
		return relationshipObjects;
	}
	
	/**
	 * Counts the zone type fares of this type; the result is cached
	 */
	public int getZoneTypeFaresCount() {
		// Counted once and kept; the add, remove and set methods for fares do not reset it.
		if (countzoneTypeFares == null) {
			ZoneTypeFareTable foreignTable = ZoneTypeFareTable.getCurrent();
			Criteria criteria = new Criteria(foreignTable);
			criteria.addWhereEquals(foreignTable.columnZoneTypeId, this.getOid());
			countzoneTypeFares = foreignTable.countWithCriteria(criteria);
		}
		return countzoneTypeFares;
	}
	
	/**
	 * Returns the cached list or null, with no database access.
	 */
	public ArrayList<ZoneTypeFare> getZoneTypeFaresWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<ZoneTypeFare> relationshipObjects = (ArrayList<ZoneTypeFare>) this.getValueAsArray(thisTable.zoneTypeFaresRelationship);
		return relationshipObjects;
	}
	
	public ArrayList<ZoneTypeFare> retrieveZoneTypeFares() {
		ZoneTypeFareTable foreignTable = ZoneTypeFareTable.getCurrent();
		return foreignTable.findWithColumn(ZoneTypeFareTable.getCurrent().columnZoneTypeId, this.getOid());
	}
	
	public ArrayList<ZoneTypeFare> zoneTypeFaresWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<ZoneTypeFare> relationshipObjects = (ArrayList<ZoneTypeFare>) this.getValueAsArray(thisTable.zoneTypeFaresRelationship);
		return relationshipObjects;
	}
	
	/**
	 * Android looks up this field by the name CREATOR to rebuild ZoneType objects from a Parcel.
	 */
	public static final Parcelable.Creator<ZoneType> CREATOR = new Parcelable.Creator<ZoneType>() {
		
		public ZoneType createFromParcel(Parcel parcel) {
			// The no-arg constructor binds the object to the current ZoneTypeTable before
			// readFromParcel fills its values.
			ZoneType object = new ZoneType();
			object.readFromParcel(parcel);
			return object;
		}
		
		public ZoneType[] newArray(int size) {
			return new ZoneType[size];
		}
	};
	
}
