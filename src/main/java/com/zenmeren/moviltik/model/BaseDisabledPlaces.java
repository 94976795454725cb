/*
 * Holds one disabled_places row as values keyed by the table's DatabaseColumn objects in the
 * inherited valuesByColumn map, with typed getters and setters over those entries. The city
 * foreign key is stored as an MDFTableKey, and a City object is cached next to it in the city
 * relationship slot. Changing the key clears that cache, and getCity reloads the City from
 * CityTable whenever the cached object's oid no longer matches the key. Latitude and longitude
 * live in two columns, and a LatLng built from them is cached until either coordinate is set
 * again. CREATOR rebuilds a DisabledPlaces from a Parcel through readFromParcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.google.android.gms.maps.model.LatLng;

public abstract class BaseDisabledPlaces extends BaseTableObject {

	/**
	 * Builds the concrete DisabledPlaces subclass, not this abstract type, and fills it with
	 * readFromParcel; newArray only allocates an empty array.
	 */
	public static final Parcelable.Creator<DisabledPlaces> CREATOR = new Parcelable.Creator<DisabledPlaces>() {
		@Override
		public DisabledPlaces createFromParcel(Parcel parcel) {
			DisabledPlaces places = new DisabledPlaces();
			places.readFromParcel(parcel);
			return places;
		}

		@Override
		public DisabledPlaces[] newArray(int size) {
			return new DisabledPlaces[size];
		}
	};

	/**
	 * Same object as the inherited table field, cast once so the column and relationship fields
	 * can be used as map keys.
	 */
	private BaseDisabledPlacesTable thisTable;
	private LatLng location;


	public BaseDisabledPlaces() {
		// Binding to DisabledPlacesTable.getCurrent() means every instance keys its values by that
		// one table's column objects, which is what the table's queries fill.
		super(DisabledPlacesTable.getCurrent());
		thisTable = (BaseDisabledPlacesTable)table;
	}

	
	public Long getOid() {
		// The oid is stored wrapped in an MDFTableKey; a missing or null entry gives null,
		// otherwise the wrapped Long.
		MDFTableKey pk = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
		if (null == pk) {
			return null;
		}
		return (Long)pk.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		MDFTableKey pk = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
		return pk;
	}
	
	public void setOid(Long oid) {
		MDFTableKey pk = null;
		if (null != oid) {
			// A null oid stores a null entry rather than removing the column from the map.
			pk = new MDFTableKey(oid, this.thisTable);
		}
		this.valuesByColumn.put(this.thisTable.columnOid, pk);
	}
	
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		this.valuesByColumn.put(this.thisTable.columnOid, oid);
	}
	
	/**
	 * When the city_id key is empty, falls back to the cached City's oid; for example, setCity(c)
	 * with c.getOid() null stores no key, and once c later has oid 4 this returns 4.
	 */
	public Long getCityId() {
		MDFTableKey pk = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnCityId);
		if (null == pk) {
			City rel = (City)this.getValue(this.thisTable.cityRelationship);
			if (null != rel) {
				return rel.getOid();
			}
			return null;
		}
		return (Long)pk.getValue();
	}
	
	public MDFTableKey getCityIdAsMDFTableKey() {
		MDFTableKey pk = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnCityId);
		return pk;
	}
	
	public void setCityId(Long cityId) {
		MDFTableKey pk = null;
		if (null != cityId) {
			// The key is tagged with CityTable because it points at a City row, unlike setOid,
			// which tags it with this table.
			pk = new MDFTableKey(cityId, CityTable.getCurrent());
		}
		this.valuesByColumn.put(this.thisTable.columnCityId, pk);
		// Drops the cached City so getCity cannot return an object for the previous id.
		this.setValue(this.thisTable.cityRelationship, null);
	}
	
	public void setCityIdWithMDFTableKey(MDFTableKey cityId) {
		this.valuesByColumn.put(this.thisTable.columnCityId, cityId);
		this.setValue(this.thisTable.cityRelationship, null);
	}
	
	public Double getLocationLatitude() {
		Double value = (Double)this.valuesByColumn.get(this.thisTable.columnLocationLatitude);
		return value;
	}
	
	public Double getLocationLongitude() {
		Double value = (Double)this.valuesByColumn.get(this.thisTable.columnLocationLongitude);
		return value;
	}
	
	/**
	 * Built only when both coordinates are present; if either is null nothing is cached, so each
	 * later call checks the columns again.
	 */
	public LatLng getLocation() {
		if (null == this.location) {
			Double latitude = this.getLocationLatitude();
			Double longitude = this.getLocationLongitude();
			if ((null != latitude) && (null != longitude)) {
				this.location = new LatLng(latitude, longitude);
			}
		}
		return this.location;
	}
	
	public void setLocationLatitude(Double value) {
		this.valuesByColumn.put(this.thisTable.columnLocationLatitude, value);
		// Clears the cached LatLng so the next getLocation uses the new value.
		this.location = null;
	}
	
	public void setLocationLongitude(Double value) {
		this.valuesByColumn.put(this.thisTable.columnLocationLongitude, value);
		this.location = null;
	}
	
	public void setLocation(LatLng location) {
		if (null == location) {
			// A null location clears both coordinate columns.
			this.setLocationLatitude(null);
			this.setLocationLongitude(null);
		} else {
			this.setLocationLatitude(location.latitude);
			this.setLocationLongitude(location.longitude);
		}
		// Each location setter resets the cached LatLng, so getLocation rebuilds it from the
		// current coordinates.
		this.location = null;
	}
	
	public String getStatus() {
		String value = (String)this.valuesByColumn.get(this.thisTable.columnStatus);
		return value;
	}
	
	public void setStatus(String value) {
		this.valuesByColumn.put(this.thisTable.columnStatus, value);
	}
	
	public Long getUseralta() {
		Long value = (Long)this.valuesByColumn.get(this.thisTable.columnUseralta);
		return value;
	}
	
	public void setUseralta(Long value) {
		this.valuesByColumn.put(this.thisTable.columnUseralta, value);
	}
	
	public Long getUsermod() {
		Long value = (Long)this.valuesByColumn.get(this.thisTable.columnUsermod);
		return value;
	}
	
	public void setUsermod(Long value) {
		this.valuesByColumn.put(this.thisTable.columnUsermod, value);
	}
	
	public Long getUserbaja() {
		Long value = (Long)this.valuesByColumn.get(this.thisTable.columnUserbaja);
		return value;
	}
	
	public void setUserbaja(Long value) {
		this.valuesByColumn.put(this.thisTable.columnUserbaja, value);
	}
	
	public Long getFechaalta() {
		Long value = (Long)this.valuesByColumn.get(this.thisTable.columnFechaalta);
		return value;
	}
	
	public void setFechaalta(Long value) {
		this.valuesByColumn.put(this.thisTable.columnFechaalta, value);
	}
	
	public Long getFechamod() {
		Long value = (Long)this.valuesByColumn.get(this.thisTable.columnFechamod);
		return value;
	}
	
	public void setFechamod(Long value) {
		this.valuesByColumn.put(this.thisTable.columnFechamod, value);
	}
	
	public Long getFechabaja() {
		Long value = (Long)this.valuesByColumn.get(this.thisTable.columnFechabaja);
		return value;
	}
	
	public void setFechabaja(Long value) {
		this.valuesByColumn.put(this.thisTable.columnFechabaja, value);
	}
	
	public Integer getSinVersion() {
		Integer value = (Integer)this.valuesByColumn.get(this.thisTable.columnSinVersion);
		return value;
	}
	
	public void setSinVersion(Integer value) {
		this.valuesByColumn.put(this.thisTable.columnSinVersion, value);
	}
	
	/**
	 * setCityId clears the relationship, so the City is stored after it; the change is recorded
	 * first when checkRelationshipFieldChanges is on.
	 */
	public void setCity(City city) {
		if (null == city) {
			this.setCityId(null);
		} else {
			this.setCityId(city.getOid());
		}
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("city", city);
		}
		this.setValue(this.thisTable.cityRelationship, city);
	}
	
	/**
	 * Returns the cached City only if its oid equals the key (both null counts as equal);
	 * otherwise it queries by key. Example: cached oid 5 and key 7 clears the cache, loads City 7
	 * and caches it; key null with a mismatched cache returns null.
	 */
	public City getCity() {
		City actualValue = (City)this.getValue(this.thisTable.cityRelationship);
		Long fksPk = this.getCityId();
		if (null != actualValue) {
			Long pk = actualValue.getOid();
			if ((null == pk) ? (null == fksPk) : pk.equals(fksPk)) {
				return actualValue;
			}
			this.setValue(this.thisTable.cityRelationship, null);
		}
		if (null != fksPk) {
			City relObject = (City)CityTable.getCurrent().findOneByPk(fksPk);
			this.setValue(this.thisTable.cityRelationship, relObject);
			return relObject;
		}
		return null;
	}
	
	/**
	 * Reads only the cached City with no database query, so it can be null even when city_id is
	 * set.
	 */
	public City getCityWithoutFetch() {
		City actualValue = (City)this.getValue(this.thisTable.cityRelationship);
		return actualValue;
	}
	
}
