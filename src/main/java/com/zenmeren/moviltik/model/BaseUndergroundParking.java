/*
 * Wraps a generic column-to-value map in typed accessors for one underground parking row, and
 * loads its related rows on demand. The constructor captures the concrete table, and every getter
 * or setter reads or writes valuesByColumn through that table's column objects; primary and
 * foreign keys are stored wrapped in MDFTableKey. The city link is held twice, as a foreign key
 * and as a cached City object: changing the key clears the cache, and getCity fetches again when
 * the cached object's oid no longer matches the key. The ticket and device lists are queried from
 * the referring table by this row's oid on first access and then cached, and their counts are
 * cached separately. Location is a LatLng built from the two coordinate columns and dropped
 * whenever either coordinate changes.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseUndergroundParking extends BaseTableObject {
	/**
	 * The table given to the superclass, cast to its concrete type so that its column and
	 * relationship fields can be reached; every accessor below goes through it.
	 */
	private BaseUndergroundParkingTable thisTable;
	/**
	 * Lazily built by getLocation and reset to null by each coordinate setter, so it never
	 * outlives a coordinate change.
	 */
	private LatLng location;

	/**
	 * Parcelable factory: it builds a UndergroundParking with the no-arg constructor and then
	 * fills it with readFromParcel, so the parcel must hold exactly what readFromParcel expects.
	 */
	public static final Parcelable.Creator<UndergroundParking> CREATOR = new Parcelable.Creator<UndergroundParking>() {
		public UndergroundParking createFromParcel(Parcel in) {
			UndergroundParking instance = new UndergroundParking();
			instance.readFromParcel(in);
			return instance;
		}

		public UndergroundParking[] newArray(int size) {
			return new UndergroundParking[size];
		}
	};

	public BaseUndergroundParking() {
		// The cast on the next line requires the current table to be a
		// BaseUndergroundParkingTable, otherwise construction throws ClassCastException.
		super(UndergroundParkingTable.getCurrent());
		thisTable = (BaseUndergroundParkingTable)table;
	}

	public Long getOid() {
		// The oid is stored as an MDFTableKey; an unset key yields null, otherwise its wrapped
		// Long is returned.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
		if(key == null) return null;

		return (Long)key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// The key is tied to this table, while foreign keys below are tied to the referenced
		// table; a null oid stores null in the column.
		this.valuesByColumn.put(thisTable.columnOid, ((oid == null) ? null : new MDFTableKey(oid, thisTable)));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		this.valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * Foreign key to table city
	 */
	public Long getCityId() {
		// With no key in the column, the id is taken from a cached City if one is held, so an
		// object attached without a key still reports an id; for example, no key and a cached City
		// with oid 4 gives 4.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnCityId);
		if(key == null) {
			City city = (City)this.getValue(thisTable.cityRelationship); 
			if(city != null) return city.getOid();
			return null;
		}

		return (Long)key.getValue();
	}

	public MDFTableKey getCityIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnCityId);
	}

	public void setCityId(Long cityId) {
		// The key is built against CityTable because it refers to a city row; the cached City is
		// cleared afterwards so that getCity cannot return an object for the old id.
		this.valuesByColumn.put(thisTable.columnCityId, ((cityId == null) ? null : new MDFTableKey(cityId, CityTable.getCurrent())));

		// invalidar relación
		this.setValue(thisTable.cityRelationship, null);
	}

	public void setCityIdWithMDFTableKey(MDFTableKey cityId) {
		this.valuesByColumn.put(thisTable.columnCityId, cityId);

		// invalidar relación
		this.setValue(thisTable.cityRelationship, null);
	}

	/**
	 * Indicates if the underground parking is active.
	 */
	public Boolean getActive() {
		return (Boolean)this.valuesByColumn.get(thisTable.columnActive);
	}

	public void setActive(Boolean active) {
		this.valuesByColumn.put(thisTable.columnActive, active);
	}

	public String getName() {
		return (String)this.valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String name) {
		this.valuesByColumn.put(thisTable.columnName, name);
	}

	public Double getLocationLatitude() {
		return (Double)this.valuesByColumn.get(thisTable.columnLocationLatitude);
	}

	public Double getLocationLongitude() {
		return (Double)this.valuesByColumn.get(thisTable.columnLocationLongitude);
	}

	/**
	 * Built only when both coordinates are present; if either is null the result is null, and the
	 * next call tries again.
	 */
	public LatLng getLocation() {
		if(this.location == null) {
				Double latitude = this.getLocationLatitude();
				Double longitude = this.getLocationLongitude();
			if(latitude != null && longitude != null) {
				this.location = new LatLng(latitude, longitude);
			}
		}
		return this.location;
	}

	public void setLocationLatitude(Double latitude) {
		this.valuesByColumn.put(thisTable.columnLocationLatitude, latitude);
		this.location = null;
	}

	public void setLocationLongitude(Double longitude) {
		this.valuesByColumn.put(thisTable.columnLocationLongitude, longitude);
		this.location = null;
	}

	/**
	 * A null location clears both coordinate columns; otherwise the two components are copied into
	 * the columns, and getLocation builds a fresh LatLng from them later.
	 */
	public void setLocation(LatLng location) {
		if(location == null) {
			this.setLocationLatitude(null);
			this.setLocationLongitude(null);
		}
		else {
			this.setLocationLatitude(location.latitude);
			this.setLocationLongitude(location.longitude);
		}

		this.location = null;
	}

	public String getAddress() {
		return (String)this.valuesByColumn.get(thisTable.columnAddress);
	}

	public void setAddress(String address) {
		this.valuesByColumn.put(thisTable.columnAddress, address);
	}

	public String getDetail() {
		return (String)this.valuesByColumn.get(thisTable.columnDetail);
	}

	public void setDetail(String detail) {
		this.valuesByColumn.put(thisTable.columnDetail, detail);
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
	public void setCity(City city) {
		// Order matters: setCityId clears the cached relation, so the City object is stored last
		// to survive that. A City whose oid is null leaves the key column null, but getCityId
		// still falls back to that cached City's oid.
		if(city == null) setCityId(null);
		else setCityId(city.getOid());
		if(this.checkRelationshipFieldChanges) this.addChangedRelationshipField("city", city);

		this.setValue(thisTable.cityRelationship, city);
	}

	public City getCity() {
		City cachedValue = (City)this.getValue(thisTable.cityRelationship); 
		Long foreignKey = this.getCityId();

		// A cached City is reused only if its oid equals the current key; for example, cached oid
		// 5 with key 7 clears the cache and loads the city with primary key 7.
		if(cachedValue != null) {
			if(Objects.equals(cachedValue.getOid(), foreignKey)) return cachedValue;
			else this.setValue(thisTable.cityRelationship, null);
		}

		// With no key there is nothing to look up; otherwise the row is fetched by primary key and
		// cached, whatever findOneByPk returns.
		if(foreignKey == null) return null;
		City value = (City)CityTable.getCurrent().findOneByPk(foreignKey);
		this.setValue(thisTable.cityRelationship, value);

		return value;
	}

	/**
	 * Returns only what is cached and never queries, so it can be null even when a key is set.
	 */
	public City getCityWithoutFetch() {
		return (City)this.getValue(thisTable.cityRelationship);
	}

	public void setUserUndergroundParkingTickets(ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTickets) {
		// The change is recorded when tracking is on, and then the list replaces whatever was
		// cached or loaded.
		if(this.checkRelationshipFieldChanges) this.addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTickets);

		this.setValue(thisTable.userUndergroundParkingTicketsRelationship, userUndergroundParkingTickets);
	}

	public void addUserUndergroundParkingTicket(UserUndergroundParkingTicket userUndergroundParkingTicket) {
		// When nothing is cached it starts from a new empty list instead of loading stored
		// tickets, so adding before any get keeps only the added items in the cache.
		ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTickets = this.getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
		if(userUndergroundParkingTickets == null) {
			userUndergroundParkingTickets = new ArrayList<UserUndergroundParkingTicket>();
			this.setValue(thisTable.userUndergroundParkingTicketsRelationship, userUndergroundParkingTickets);
		}
		userUndergroundParkingTickets.add(userUndergroundParkingTicket);
		if(this.checkRelationshipFieldChanges) this.addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTickets);
	}

	public void removeUserUndergroundParkingTicket(UserUndergroundParkingTicket userUndergroundParkingTicket) {
		ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTickets = this.getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
		// This does nothing when no list has been loaded or set, because there is nothing to
		// remove from.
		if(userUndergroundParkingTickets == null) return;

		userUndergroundParkingTickets.remove(userUndergroundParkingTicket);
		if(this.checkRelationshipFieldChanges) this.addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTickets);
	}

	public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTickets() {
		ArrayList<UserUndergroundParkingTicket> items = this.getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
		// On a cache miss, a row with an oid loads its tickets by query and caches them, with
		// change tracking switched off during the load and restored afterwards. A row without an
		// oid gets a new empty list that is not stored, so changes made to it are not kept.
		if(items == null) {
			if(this.getOid() != null) {
					boolean currentCheckRelationshipFieldChanges = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				items = this.retrieveUserUndergroundParkingTickets();
				this.setValue(thisTable.userUndergroundParkingTicketsRelationship, items);
				this.checkRelationshipFieldChanges = currentCheckRelationshipFieldChanges;
			}
			else {
				items = new ArrayList<UserUndergroundParkingTicket>();
			}
		}
		return items;
	}

	/**
	 * Null until the first count; it is filled by one query and not cleared anywhere in this
	 * class, so later adds or removes do not change the number returned.
	 */
	private Integer countuserUndergroundParkingTickets;
	public int getUserUndergroundParkingTicketsCount() {
		if(this.countuserUndergroundParkingTickets == null) {
				UserUndergroundParkingTicketTable referringTable = UserUndergroundParkingTicketTable.getCurrent();
				Criteria criteria = new Criteria(referringTable);
			// The count matches tickets whose parking id equals this row's oid, which is null for
			// a row that has no oid.
			criteria.addWhereEquals(referringTable.columnUndergroundParkingId, this.getOid());

			this.countuserUndergroundParkingTickets = referringTable.countWithCriteria(criteria);
		}
		return this.countuserUndergroundParkingTickets.intValue();
	}

	/**
	 * Same result as userUndergroundParkingTicketsWithoutFetch: the cached list or null, with no
	 * query.
	 */
	public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTicketsWithoutFetch() {
		return this.getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
	}

	public ArrayList<UserUndergroundParkingTicket> retrieveUserUndergroundParkingTickets() {
		// Queries every time and does not cache; getUserUndergroundParkingTickets is the caching
		// path.
		return UserUndergroundParkingTicketTable.getCurrent().findWithColumn(UserUndergroundParkingTicketTable.getCurrent().columnUndergroundParkingId, this.getOid());
	}

	public ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsWithoutFetch() {
		return this.getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
	}

	/**
	 * Same pattern as the ticket list: the change is recorded when tracking is on, then the cached
	 * list is replaced.
	 */
	public void setUndergroundParkingDevices(ArrayList<UndergroundParkingDevice> undergroundParkingDevices) {
		if(this.checkRelationshipFieldChanges) this.addChangedRelationshipField("undergroundParkingDevices", undergroundParkingDevices);

		this.setValue(thisTable.undergroundParkingDevicesRelationship, undergroundParkingDevices);
	}

	public void addUndergroundParkingDevice(UndergroundParkingDevice undergroundParkingDevice) {
		// Like the ticket add: with no cached list, an empty one is created and stored without
		// loading existing devices first.
		ArrayList<UndergroundParkingDevice> undergroundParkingDevices = this.getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
		if(undergroundParkingDevices == null) {
			undergroundParkingDevices = new ArrayList<UndergroundParkingDevice>();
			this.setValue(thisTable.undergroundParkingDevicesRelationship, undergroundParkingDevices);
		}
		undergroundParkingDevices.add(undergroundParkingDevice);
		if(this.checkRelationshipFieldChanges) this.addChangedRelationshipField("undergroundParkingDevices", undergroundParkingDevices);
	}

	public void removeUndergroundParkingDevice(UndergroundParkingDevice undergroundParkingDevice) {
		ArrayList<UndergroundParkingDevice> undergroundParkingDevices = this.getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
		if(undergroundParkingDevices == null) return;

		undergroundParkingDevices.remove(undergroundParkingDevice);
		if(this.checkRelationshipFieldChanges) this.addChangedRelationshipField("undergroundParkingDevices", undergroundParkingDevices);
	}

	public ArrayList<UndergroundParkingDevice> getUndergroundParkingDevices() {
		// Loads devices on the first access only when the row has an oid; otherwise it returns an
		// unstored empty list. Change tracking is suspended during the load and restored
		// afterwards.
		ArrayList<UndergroundParkingDevice> items = this.getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
		if(items == null) {
			if(this.getOid() != null) {
					boolean currentCheckRelationshipFieldChanges = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				items = this.retrieveUndergroundParkingDevices();
				this.setValue(thisTable.undergroundParkingDevicesRelationship, items);
				this.checkRelationshipFieldChanges = currentCheckRelationshipFieldChanges;
			}
			else {
				items = new ArrayList<UndergroundParkingDevice>();
			}
		}
		return items;
	}

	private Integer countundergroundParkingDevices;
	/**
	 * Counted once by a query on the device table's parking id column, and then kept for the life
	 * of the object.
	 */
	public int getUndergroundParkingDevicesCount() {
		if(this.countundergroundParkingDevices == null) {
				UndergroundParkingDeviceTable referringTable = UndergroundParkingDeviceTable.getCurrent();
				Criteria criteria = new Criteria(referringTable);
			criteria.addWhereEquals(referringTable.columnUndergroundParkingId, this.getOid());

			this.countundergroundParkingDevices = referringTable.countWithCriteria(criteria);
		}
		return this.countundergroundParkingDevices.intValue();
	}

	public ArrayList<UndergroundParkingDevice> getUndergroundParkingDevicesWithoutFetch() {
		return this.getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
	}

	public ArrayList<UndergroundParkingDevice> retrieveUndergroundParkingDevices() {
		// Always runs a fresh query on the device table by this row's oid, without touching the
		// cache.
		return UndergroundParkingDeviceTable.getCurrent().findWithColumn(UndergroundParkingDeviceTable.getCurrent().columnUndergroundParkingId, this.getOid());
	}

	public ArrayList<UndergroundParkingDevice> undergroundParkingDevicesWithoutFetch() {
		return this.getValueAsArray(thisTable.undergroundParkingDevicesRelationship);
	}

}
