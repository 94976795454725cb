/*
 * Holds one vehicle-type row as values in the inherited column map, keyed by columns of the
 * vehicle-type table that is current when the object is built. The scalar accessors read and write
 * that map directly. Three one-to-many link lists (city links, user vehicles, zone-type fares)
 * follow one pattern: a list cached with setValue, loaded lazily by matching the other table's
 * vehicle-type column to this oid, edited in place by add and remove, and logged through
 * addChangedRelationshipField while checkRelationshipFieldChanges is on. A separate cities list is
 * a many-to-many view derived from the city link rows or from a join query. Counts are queried
 * once and then kept.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseVehicleType extends BaseTableObject {
	
	//table
	private BaseVehicleTypeTable thisTable;
	
	//cached relationship counts
	private Integer countvehicleTypeCities;
	/**
	 * Each count stays null until its count method first runs. No set, add or remove call in this
	 * class resets it, so a count can lag behind the cached list.
	 */
	private Integer countuserVehicles;
	private Integer countzoneTypeFares;
	
	//logic relationships
	private ArrayList<City> cities;
	/**
	 * Cached result of getCitiesCount, with the same rule: null means not yet queried.
	 */
	private Integer countcities;
	
	/**
	 * The table is taken from VehicleTypeTable.getCurrent() at construction, so every column
	 * lookup below uses that table's column objects.
	 */
	public BaseVehicleType() {
		super(VehicleTypeTable.getCurrent());
		thisTable = (BaseVehicleTypeTable)this.table;
	}

	/**
	 * The oid is stored wrapped in an MDFTableKey. An absent or null entry gives null, which the
	 * relationship getters treat as a row not yet saved.
	 */
	public Long getOid() {
		MDFTableKey oid_ = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
		if(oid_ == null) { return null; }
		return oid_.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Wraps the raw id in a key bound to this table. A null id stores a null entry instead of a
	 * key.
	 */
	public void setOid(Long oid) {
		this.valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		this.valuesByColumn.put(thisTable.columnOid, oid);
	}
			

	public String getName() {
		return (String)this.valuesByColumn.get(thisTable.columnName);
	}
	
	public void setName(String name) {
		this.valuesByColumn.put(thisTable.columnName, name);
	}
			

	public String getStatus() {
		return (String)this.valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String status) {
		this.valuesByColumn.put(thisTable.columnStatus, status);
	}
			

	/**
	 * The audit user and date columns are all held as Long. Each cast throws ClassCastException if
	 * the map holds another type under that column.
	 */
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
			

	/**
	 * Held as Integer, unlike the Long audit columns above.
	 */
	public Integer getSinVersion() {
		return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer sinVersion) {
		this.valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
			
	
	/**
	 * The change is logged before the list is stored. Later add and remove calls then work on
	 * whatever list getValueAsArray returns for this relationship.
	 */
	public void setVehicleTypeCities(ArrayList<VehicleTypeCity> vehicleTypeCities) {
		if(checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("vehicleTypeCities", vehicleTypeCities);
		}
		this.setValue(thisTable.vehicleTypeCitiesRelationship, vehicleTypeCities);
	}
	
	/**
	 * If no list is cached yet, an empty one is stored first and nothing is read from the
	 * database. On a saved object whose links were never loaded, the cache then holds only the
	 * added rows, and getVehicleTypeCities will not query them again.
	 */
	public void addVehicleTypeCity(VehicleTypeCity vehicleTypeCity) {
		ArrayList<VehicleTypeCity> objs = (ArrayList<VehicleTypeCity>)getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
		if(objs == null) {
			objs = new ArrayList<VehicleTypeCity>();
			this.setValue(thisTable.vehicleTypeCitiesRelationship, objs);
		}
		objs.add(vehicleTypeCity);
		if(checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("vehicleTypeCities", objs);
		}
	}
	
	/**
	 * Does nothing when no list is cached. ArrayList.remove drops only the first element equal to
	 * the argument.
	 */
	public void removeVehicleTypeCity(VehicleTypeCity vehicleTypeCity) {
		ArrayList<VehicleTypeCity> objs = (ArrayList<VehicleTypeCity>)getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
		if(objs != null) {
			objs.remove(vehicleTypeCity);
			if(checkRelationshipFieldChanges) {
				this.addChangedRelationshipField("vehicleTypeCities", objs);
			}
		}
	}
	
	/**
	 * Lazy load: on a cache miss with an oid, the rows are fetched and stored while change logging
	 * is switched off, so loading is not recorded as an edit, and the earlier flag is restored
	 * afterwards. Without an oid a new empty list is returned but not stored, so elements added to
	 * it are not kept.
	 */
	public ArrayList<VehicleTypeCity> getVehicleTypeCities() {
		ArrayList<VehicleTypeCity> vehicleTypeCities = (ArrayList<VehicleTypeCity>)getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
		if(vehicleTypeCities == null) {
			Long joinedPk = getOid();
			if(joinedPk != null) {
				boolean recordChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				vehicleTypeCities = retrieveVehicleTypeCities();
				this.setValue(thisTable.vehicleTypeCitiesRelationship, vehicleTypeCities);
				checkRelationshipFieldChanges = recordChanges;
			} else {
				vehicleTypeCities = new ArrayList<VehicleTypeCity>();
			}
		}
		return vehicleTypeCities;
	}
	
	/**
	 * Counts link rows whose vehicle-type column equals this oid. The first result is kept in
	 * countvehicleTypeCities and returned on later calls without a new query.
	 */
	public int getVehicleTypeCitiesCount() {
		if(this.countvehicleTypeCities == null) {
			VehicleTypeCityTable otherTable = (VehicleTypeCityTable)VehicleTypeCityTable.getCurrent();
			Criteria criteria = new Criteria(otherTable);
			criteria.addWhereEquals(otherTable.columnVehicleTypeId, this.getOid());
			this.countvehicleTypeCities = otherTable.countWithCriteria(criteria);
		}
		return this.countvehicleTypeCities;
	}
	
	/**
	 * Returns the cached list or null and never queries. It differs from
	 * vehicleTypeCitiesWithoutFetch only by relying on generic inference instead of an explicit
	 * cast.
	 */
	public ArrayList<VehicleTypeCity> getVehicleTypeCitiesWithoutFetch() {
		return getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
	}
	
	/**
	 * Runs the lookup on every call and leaves the cache unchanged. getVehicleTypeCities is the
	 * caller that stores the result.
	 */
	public ArrayList<VehicleTypeCity> retrieveVehicleTypeCities() {
		VehicleTypeCityTable otherTable = (VehicleTypeCityTable)VehicleTypeCityTable.getCurrent();
		ArrayList<VehicleTypeCity> vehicleTypeCities = otherTable.findWithColumn(otherTable.columnVehicleTypeId, getOid());
		return vehicleTypeCities;
	}
	
	public ArrayList<VehicleTypeCity> vehicleTypeCitiesWithoutFetch() {
		return (ArrayList<VehicleTypeCity>)getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
	}

	
	/**
	 * User vehicles follow the same set, add, remove and lazy-load rules as the city links above,
	 * under the "userVehicles" change key.
	 */
	public void setUserVehicles(ArrayList<UserVehicle> userVehicles) {
		if(checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("userVehicles", userVehicles);
		}
		this.setValue(thisTable.userVehiclesRelationship, userVehicles);
	}
	
	public void addUserVehicle(UserVehicle userVehicle) {
		ArrayList<UserVehicle> objs = (ArrayList<UserVehicle>)getValueAsArray(thisTable.userVehiclesRelationship);
		if(objs == null) {
			objs = new ArrayList<UserVehicle>();
			this.setValue(thisTable.userVehiclesRelationship, objs);
		}
		objs.add(userVehicle);
		if(checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("userVehicles", objs);
		}
	}
	
	public void removeUserVehicle(UserVehicle userVehicle) {
		ArrayList<UserVehicle> objs = (ArrayList<UserVehicle>)getValueAsArray(thisTable.userVehiclesRelationship);
		if(objs != null) {
			objs.remove(userVehicle);
			if(checkRelationshipFieldChanges) {
				this.addChangedRelationshipField("userVehicles", objs);
			}
		}
	}
	
	/**
	 * Returns a new empty list, which is not stored, when the object has no oid.
	 */
	public ArrayList<UserVehicle> getUserVehicles() {
		ArrayList<UserVehicle> userVehicles = (ArrayList<UserVehicle>)getValueAsArray(thisTable.userVehiclesRelationship);
		if(userVehicles == null) {
			Long joinedPk = getOid();
			if(joinedPk != null) {
				boolean recordChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				userVehicles = retrieveUserVehicles();
				this.setValue(thisTable.userVehiclesRelationship, userVehicles);
				checkRelationshipFieldChanges = recordChanges;
			} else {
				userVehicles = new ArrayList<UserVehicle>();
			}
		}
		return userVehicles;
	}
	
	/**
	 * Filters UserVehicle rows on their vehicle-type column. The count is cached after the first
	 * query.
	 */
	public int getUserVehiclesCount() {
		if(this.countuserVehicles == null) {
			UserVehicleTable otherTable = (UserVehicleTable)UserVehicleTable.getCurrent();
			Criteria criteria = new Criteria(otherTable);
			criteria.addWhereEquals(otherTable.columnVehicleTypeId, this.getOid());
			this.countuserVehicles = otherTable.countWithCriteria(criteria);
		}
		return this.countuserVehicles;
	}
	
	public ArrayList<UserVehicle> getUserVehiclesWithoutFetch() {
		return getValueAsArray(thisTable.userVehiclesRelationship);
	}
	
	public ArrayList<UserVehicle> retrieveUserVehicles() {
		UserVehicleTable otherTable = (UserVehicleTable)UserVehicleTable.getCurrent();
		ArrayList<UserVehicle> userVehicles = otherTable.findWithColumn(otherTable.columnVehicleTypeId, getOid());
		return userVehicles;
	}
	
	public ArrayList<UserVehicle> userVehiclesWithoutFetch() {
		return (ArrayList<UserVehicle>)getValueAsArray(thisTable.userVehiclesRelationship);
	}

	
	/**
	 * Zone-type fares repeat the same pattern under the "zoneTypeFares" change key.
	 */
	public void setZoneTypeFares(ArrayList<ZoneTypeFare> zoneTypeFares) {
		if(checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("zoneTypeFares", zoneTypeFares);
		}
		this.setValue(thisTable.zoneTypeFaresRelationship, zoneTypeFares);
	}
	
	public void addZoneTypeFare(ZoneTypeFare zoneTypeFare) {
		ArrayList<ZoneTypeFare> objs = (ArrayList<ZoneTypeFare>)getValueAsArray(thisTable.zoneTypeFaresRelationship);
		if(objs == null) {
			objs = new ArrayList<ZoneTypeFare>();
			this.setValue(thisTable.zoneTypeFaresRelationship, objs);
		}
		objs.add(zoneTypeFare);
		if(checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("zoneTypeFares", objs);
		}
	}
	
	public void removeZoneTypeFare(ZoneTypeFare zoneTypeFare) {
		ArrayList<ZoneTypeFare> objs = (ArrayList<ZoneTypeFare>)getValueAsArray(thisTable.zoneTypeFaresRelationship);
		if(objs != null) {
			objs.remove(zoneTypeFare);
			if(checkRelationshipFieldChanges) {
				this.addChangedRelationshipField("zoneTypeFares", objs);
			}
		}
	}
	
	/**
	 * Loads with change logging suppressed, in the same way as getVehicleTypeCities.
	 */
	public ArrayList<ZoneTypeFare> getZoneTypeFares() {
		ArrayList<ZoneTypeFare> zoneTypeFares = (ArrayList<ZoneTypeFare>)getValueAsArray(thisTable.zoneTypeFaresRelationship);
		if(zoneTypeFares == null) {
			Long joinedPk = getOid();
			if(joinedPk != null) {
				boolean recordChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				zoneTypeFares = retrieveZoneTypeFares();
				this.setValue(thisTable.zoneTypeFaresRelationship, zoneTypeFares);
				checkRelationshipFieldChanges = recordChanges;
			} else {
				zoneTypeFares = new ArrayList<ZoneTypeFare>();
			}
		}
		return zoneTypeFares;
	}
	
	/**
	 * Filters ZoneTypeFare rows on their vehicle-type column and keeps the first result.
	 */
	public int getZoneTypeFaresCount() {
		if(this.countzoneTypeFares == null) {
			ZoneTypeFareTable otherTable = (ZoneTypeFareTable)ZoneTypeFareTable.getCurrent();
			Criteria criteria = new Criteria(otherTable);
			criteria.addWhereEquals(otherTable.columnVehicleTypeId, this.getOid());
			this.countzoneTypeFares = otherTable.countWithCriteria(criteria);
		}
		return this.countzoneTypeFares;
	}
	
	public ArrayList<ZoneTypeFare> getZoneTypeFaresWithoutFetch() {
		return getValueAsArray(thisTable.zoneTypeFaresRelationship);
	}
	
	public ArrayList<ZoneTypeFare> retrieveZoneTypeFares() {
		ZoneTypeFareTable otherTable = (ZoneTypeFareTable)ZoneTypeFareTable.getCurrent();
		ArrayList<ZoneTypeFare> zoneTypeFares = otherTable.findWithColumn(otherTable.columnVehicleTypeId, getOid());
		return zoneTypeFares;
	}
	
	public ArrayList<ZoneTypeFare> zoneTypeFaresWithoutFetch() {
		return (ArrayList<ZoneTypeFare>)getValueAsArray(thisTable.zoneTypeFaresRelationship);
	}

	
	/**
	 * Rebuilds a concrete VehicleType: the no-argument constructor binds it to the current table,
	 * then readFromParcel fills in its values.
	 */
	public static final Parcelable.Creator<VehicleType> CREATOR = new Parcelable.Creator<VehicleType>() {
        public VehicleType createFromParcel(Parcel in) {
        	VehicleType object = new VehicleType();
        	object.readFromParcel(in);
            return object;
        }

        public VehicleType[] newArray(int size) {
            return new VehicleType[size];
        }
    };
	
	
	/**
	 * Empties the derived cities list and the link list, loading the links first if needed. It
	 * then re-adds each city through addCity, which reuses a matching link row held by the city or
	 * creates a new one. For example, with current cities A and B and an argument of [B, C], the
	 * links are cleared, B's existing link is reused if B holds one for this oid, and C gets a new
	 * link. A null argument throws in the loop.
	 */
	public void setCities(ArrayList<City> cities) {
		if(this.cities == null) {
			this.cities = new ArrayList<City>();
		} else {
			this.cities.clear();
		}
		ArrayList<VehicleTypeCity> vehicleTypeCities = this.getVehicleTypeCities();
		vehicleTypeCities.clear();
		for(City city : cities) {
			this.addCity(city);
		}
	}
	
	/**
	 * Appends to the derived list without checking for duplicates. It then scans the city's own
	 * link rows (loaded through the city if needed) for one already pointing at this oid and
	 * reuses the first match. Otherwise it builds a new link with both sides set. While this
	 * object has no oid, nothing matches, so a new link is always made.
	 */
	public void addCity(City city) {
		if(this.cities == null) {
			this.cities = new ArrayList<City>();
		}
		this.cities.add(city);
		ArrayList<VehicleTypeCity> vehicleTypeCities = city.getVehicleTypeCities();
		for(VehicleTypeCity vehicleTypeCity : vehicleTypeCities) {
			if(getOid() != null && getOid().equals(vehicleTypeCity.getVehicleTypeId())) {
				this.addVehicleTypeCity(vehicleTypeCity);
				return;
			}
		}
		VehicleTypeCity vehicleTypeCity = new VehicleTypeCity();
		vehicleTypeCity.setVehicleType((VehicleType)this);
		vehicleTypeCity.setCity(city);
		this.addVehicleTypeCity(vehicleTypeCity);
	}
	
	/**
	 * Removes the city from the derived list if that list exists. It then drops only the first
	 * link row whose city id equals the city's oid, through removeVehicleTypeCity, so the removal
	 * is logged.
	 */
	public void removeCity(City city) {
		if(this.cities != null) {
			this.cities.remove(city);
		}
		Iterator<VehicleTypeCity> iterator = this.getVehicleTypeCities().iterator();
		VehicleTypeCity vtc = null;
		while(iterator.hasNext()) {
			VehicleTypeCity aux = iterator.next();
			if(aux.getCityId().equals(city.getOid())){
				vtc = aux;
				break;
			}
		}
		if(vtc != null) {
			this.removeVehicleTypeCity(vtc);
		}
	}
	
	/**
	 * Built once and kept. When links are cached, it collects each link's non-null city (getCity
	 * may fetch each one by key). With no cached links and an oid, it uses a join query and leaves
	 * the link cache unset. With neither, it returns null, not an empty list.
	 */
	public ArrayList<City> getCities() {
		if(this.cities == null) {
			ArrayList<VehicleTypeCity> vehicleTypeCities = (ArrayList<VehicleTypeCity>)getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
			if(vehicleTypeCities == null) {
				if(this.getOid() != null) {
					boolean recordChanges = checkRelationshipFieldChanges;
					checkRelationshipFieldChanges = false;
					this.cities = this.retrieveCities();
					checkRelationshipFieldChanges = recordChanges;
				}
			} else {
				this.cities = new ArrayList<City>();
				for(VehicleTypeCity vtc : vehicleTypeCities) {
					if(vtc.getCity() != null) {
						this.cities.add(vtc.getCity());
					}
				}
			}
		}
		return this.cities;
	}
	
	/**
	 * Joins the city table to the link table through the city side's relationship and counts the
	 * cities whose link points at this oid. The result is cached.
	 */
	public int getCitiesCount() {
		if(this.countcities == null) {
			BaseCityTable firstTable = ((BaseMoviltikDatabase)this.table.getDatabase()).cityTable;
			BaseVehicleTypeCityTable secondTable = ((BaseMoviltikDatabase)this.table.getDatabase()).vehicleTypeCityTable;
			Criteria criteria = new Criteria(firstTable);
			criteria.addInnerJoin(firstTable.getVehicleTypeCitiesRelationship());
			criteria.addWhereEquals(secondTable.columnVehicleTypeId, this.getOid());
			this.countcities = firstTable.countWithCriteria(criteria);
		}
		return this.countcities;
	}
	
	/**
	 * Returns the field as it stands, which may be null.
	 */
	public ArrayList<City> getCitiesWithoutFetch() {
		return this.cities;
	}
	
	/**
	 * Same join as getCitiesCount but returns the rows. Returns null when there is no oid, and
	 * does not touch the cities field.
	 */
	public ArrayList<City> retrieveCities() {
		if(this.getOid() != null) {
			BaseCityTable firstTable = ((BaseMoviltikDatabase)this.table.getDatabase()).cityTable;
			BaseVehicleTypeCityTable secondTable = ((BaseMoviltikDatabase)this.table.getDatabase()).vehicleTypeCityTable;
			Criteria criteria = new Criteria(firstTable);
			criteria.addInnerJoin(firstTable.getVehicleTypeCitiesRelationship());
			criteria.addWhereEquals(secondTable.columnVehicleTypeId, this.getOid());
			return firstTable.findWithCriteria(criteria);
		}
		return null;
	}
	
}
