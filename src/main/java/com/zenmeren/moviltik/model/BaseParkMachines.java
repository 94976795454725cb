/*
 * Holds one park-machine row as column values in the inherited valuesByColumn map, keyed by the
 * DatabaseColumn fields of the table captured at construction. Key columns are stored wrapped in
 * MDFTableKey, and other values are stored as they are. Latitude and longitude are also offered as
 * one cached LatLng that is rebuilt after either coordinate changes. The city link is held twice,
 * as the city_id key and as a cached City in the city relationship, and the city accessors keep
 * the two in step.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.google.android.gms.maps.model.LatLng;
import java.util.Objects;

public abstract class BaseParkMachines extends BaseTableObject
{
	/**
	 * Rebuilds a ParkMachines from a Parcel by creating an empty one through the no-argument
	 * constructor and letting readFromParcel fill it.
	 */
	public static final Parcelable.Creator<ParkMachines> CREATOR = new Parcelable.Creator<ParkMachines>()
			{

				public ParkMachines createFromParcel(Parcel source)
				{
					ParkMachines object = new ParkMachines();
					object.readFromParcel(source);
					return object;
				}

				public ParkMachines[] newArray(int size)
				{
					return new ParkMachines[size];
				}
			};
	/**
	 * Null means either not built yet or a coordinate is missing.
	 */
	private LatLng location;
	private BaseParkMachinesTable thisTable;

	public BaseParkMachines()
	{
		super(ParkMachinesTable.getCurrent());
		// Cast once so the column and relationship fields can be reached without a cast on every
		// access.
		thisTable = (BaseParkMachinesTable) table;
	}

	public Long getOid()
	{
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (key == null)
			return null;
		else
			return (Long) key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid)
	{
		// The id is wrapped together with this table; null removes the key value.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid)
	{
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	public Long getCityId()
	{
		// With no stored key, falls back to the oid of a City already cached in the relationship.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnCityId);
		if (key == null)
		{
			City object = (City) getValue(thisTable.cityRelationship);
			if (object != null)
				return (Long) object.getOid();
			return null;
		}
		else
			return (Long) key.getValue();
	}

	public MDFTableKey getCityIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnCityId);
	}

	public void setCityId(Long cityId)
	{
		valuesByColumn.put(thisTable.columnCityId, cityId == null ? null : new MDFTableKey(cityId, CityTable.getCurrent()));
		// Drops the cached City so that getCity loads one that matches the new id.
		setValue(thisTable.cityRelationship, null);
	}

	public void setCityIdWithMDFTableKey(MDFTableKey cityId)
	{
		valuesByColumn.put(thisTable.columnCityId, cityId);
		setValue(thisTable.cityRelationship, null);
	}

	public Double getLocationLatitude()
	{
		return (Double) valuesByColumn.get(thisTable.columnLocationLatitude);
	}

	public Double getLocationLongitude()
	{
		return (Double) valuesByColumn.get(thisTable.columnLocationLongitude);
	}

	/**
	 * Built on demand and kept until a coordinate setter clears it; with latitude 40.0 and
	 * longitude -3.0 it returns LatLng(40.0, -3.0), while a missing coordinate returns null
	 * uncached, so the next call tries again.
	 */
	public LatLng getLocation()
	{
		if (location == null)
		{
			Double latitude = getLocationLatitude();
			Double longitude = getLocationLongitude();
			if (latitude != null && longitude != null)
			{
				location = new LatLng(latitude, longitude);
			}
		}
		return location;
	}

	public void setLocationLatitude(Double latitude)
	{
		valuesByColumn.put(thisTable.columnLocationLatitude, latitude);
		this.location = null;
	}

	public void setLocationLongitude(Double longitude)
	{
		valuesByColumn.put(thisTable.columnLocationLongitude, longitude);
		this.location = null;
	}

	public void setLocation(LatLng location)
	{
		if (location == null)
		{
			setLocationLatitude(null);
			setLocationLongitude(null);
		}
		else
		{
			setLocationLatitude(location.latitude);
			setLocationLongitude(location.longitude);
		}
		this.location = null;
	}

	public String getStatus()
	{
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status)
	{
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	public Long getUseralta()
	{
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta)
	{
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod()
	{
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod)
	{
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja)
	{
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta)
	{
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod)
	{
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja)
	{
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	public Integer getSinVersion()
	{
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion)
	{
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	public void setCity(City city)
	{
		if (city == null)
			setCityId(null);
		else
			setCityId((Long) city.getOid());
		// When change tracking is on, the new City is recorded under "city".
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("city", city);
		// This must come after setCityId, which clears the relationship value.
		setValue(thisTable.cityRelationship, city);
	}

	public City getCity()
	{
		// A cached City is returned only while its oid equals getCityId; otherwise the cache is
		// dropped, and a set id is loaded by primary key and cached, even when the lookup finds
		// nothing.
		City city = (City) getValue(thisTable.cityRelationship);
		Long cityId = getCityId();
		if (city != null)
		{
			if (Objects.equals(city.getOid(), cityId))
				return city;
			else
				setValue(thisTable.cityRelationship, null);
		}
		if (cityId != null)
		{
			city = (City) CityTable.getCurrent().findOneByPk(cityId);
			setValue(thisTable.cityRelationship, city);
			return city;
		}
		return null;
	}
	/**
	 * Reads only the cached relationship value and never queries the City table.
	 */
	public City getCityWithoutFetch()
	{
		return (City) getValue(thisTable.cityRelationship);
	}
}
