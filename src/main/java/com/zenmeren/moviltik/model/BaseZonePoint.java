/*
 * Holds one zone point record as column values in the inherited valuesByColumn map, keyed by the
 * DatabaseColumn objects of its BaseZonePointTable. The primary key and the zone id are stored as
 * MDFTableKey wrappers. Latitude and longitude are stored separately and combined on demand into a
 * cached LatLng. A linked Zone object is kept in the zone relationship slot; changing the zone id
 * clears that slot, and getZone reloads it by primary key when it is missing or stale. CREATOR
 * rebuilds ZonePoint instances from a Parcel through the inherited readFromParcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.google.android.gms.maps.model.LatLng;
import java.util.Objects;

public abstract class BaseZonePoint extends BaseTableObject
{
	/**
	 * Typed view of the inherited table, so the column and relationship fields of
	 * BaseZonePointTable can be used as map keys without casting at each access.
	 */
	private BaseZonePointTable thisTable;
	/**
	 * Cached pair built from the two coordinate columns; null means not yet built or at least one
	 * coordinate is missing, and every coordinate setter resets it.
	 */
	private LatLng location;

	public BaseZonePoint()
	{
		super(ZonePointTable.getCurrent());
		// The cast assumes ZonePointTable.getCurrent(), passed to super on the previous line, is a
		// BaseZonePointTable; otherwise construction fails with ClassCastException.
		thisTable = (BaseZonePointTable) this.table;
	}



	/* PK Functions */
	public Long getOid()
	{
		// The key column holds an MDFTableKey rather than a Long, so the raw number is unwrapped
		// here and an absent key gives null.
		MDFTableKey objOid = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (objOid == null) return null;
		return objOid.getValue();
	}
	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	public void setOid(Long oid)
	{
		// A new key is bound to this point's own table; null clears the stored key.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	public void setOidWithMDFTableKey(MDFTableKey oid)
	{
		valuesByColumn.put(thisTable.columnOid, oid);
	}


	/* Normal Fields */
	public Long getZoneId()
	{
		MDFTableKey objZoneId = (MDFTableKey) valuesByColumn.get(thisTable.columnZoneId);
		// With no stored id, the id is taken from the linked Zone, if any. For example, a Zone
		// with oid 5 linked but no key stored gives 5; neither present gives null.
		if (objZoneId == null)
		{
			Zone valueZone = (Zone) getValue(thisTable.zoneRelationship);
			if (valueZone != null)
			{
				return valueZone.getOid();
			}
		} else
		{
			return objZoneId.getValue();
		}
		return null;
	}
	public MDFTableKey getZoneIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnZoneId);
	}
	public void setZoneId(Long zoneId)
	{
		valuesByColumn.put(thisTable.columnZoneId, zoneId == null ? null : new MDFTableKey(zoneId, ZoneTable.getCurrent()));
		// Drops any linked Zone so getZone cannot return an object whose oid differs from the new
		// id and will fetch it again.
		setValue(thisTable.zoneRelationship, null);
	}
	public void setZoneIdWithMDFTableKey(MDFTableKey zoneId)
	{
		valuesByColumn.put(thisTable.columnZoneId, zoneId);
		setValue(thisTable.zoneRelationship, null);
	}
	public Double getLocationLatitude()
	{
		return (Double) valuesByColumn.get(thisTable.columnLocationLatitude);
	}

	public Double getLocationLongitude()
	{
		return (Double) valuesByColumn.get(thisTable.columnLocationLongitude);
	}

	public LatLng getLocation()
	{
		// Built once and reused; when only one coordinate is set nothing is cached, so the check
		// runs again on the next call.
		if (location == null)
		{
			Double valueLatitude = getLocationLatitude();
			Double valueLongitude = getLocationLongitude();
			if (valueLatitude != null && valueLongitude != null)
			{
				location = new LatLng(valueLatitude, valueLongitude);
			}
		}
		return location;
	}

	public void setLocationLatitude(Double locationLatitude)
	{
		valuesByColumn.put(thisTable.columnLocationLatitude, locationLatitude);
		// Invalidate the cached LatLng so the next getLocation rebuilds it from the stored
		// columns.
		this.location = null;
	}

	public void setLocationLongitude(Double locationLongitude)
	{
		valuesByColumn.put(thisTable.columnLocationLongitude, locationLongitude);
		this.location = null;
	}

	/**
	 * Splits the LatLng into the two columns; e.g. (40.4, -3.7) stores 40.4 as latitude and -3.7
	 * as longitude, and null clears both.
	 */
	public void setLocation(LatLng location)
	{
		if (location == null)
		{
			setLocationLatitude(null);
			setLocationLongitude(null);
		} else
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

	/**
	 * Parcel factory; each instance is a fresh ZonePoint filled by the inherited readFromParcel.
	 */
	public static final Parcelable.Creator<ZonePoint> CREATOR = new Parcelable.Creator<ZonePoint>()
	{
		@Override
		public ZonePoint createFromParcel(Parcel in)
		{
			ZonePoint point = new ZonePoint();
			point.readFromParcel(in);
			return point;
		}

		@Override
		public ZonePoint[] newArray(int size)
		{
			return new ZonePoint[size];
		}
	};

	/* Relationship Functions */
	public void setZone(Zone zone)
	{
		// setZoneId clears the relationship slot, so the Zone must be stored after it on the last
		// line; reversing the order would leave the slot empty.
		if (zone == null)
		{
			setZoneId(null);
		} else
		{
			setZoneId(zone.getOid());
		}
		// The change is recorded under the relationship name only when the inherited flag asks for
		// change tracking.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("zone", zone);
		setValue(thisTable.zoneRelationship, zone);
	}

	public Zone getZone()
	{
		Zone valueZone = (Zone) getValue(thisTable.zoneRelationship);
		Long valueZoneId = getZoneId();
		if (valueZone != null)
		{
			// A cached Zone is trusted only if its oid equals the current zone id. E.g. cached oid
			// 5 with stored id 7: the slot is cleared and zone 7 is fetched below.
			if (!Objects.equals(valueZone.getOid(), valueZoneId))
			{
				setValue(thisTable.zoneRelationship, null);
			} else
			{
				return valueZone;
			}
		}
		if (valueZoneId != null)
		{
			// Loads by primary key and caches the result, which may be null if no such row exists,
			// so the next call will try again.
			Zone result = (Zone) ZoneTable.getCurrent().findOneByPk(valueZoneId);
			setValue(thisTable.zoneRelationship, result);
			return result;
		}
		return null;
	}

	/*
	* This method returns a zone entity only if it is linked, if not, it will return null. It doesn't make a select.
	*/
	public Zone getZoneWithoutFetch()
	{
		return (Zone) getValue(thisTable.zoneRelationship);
	}
}
