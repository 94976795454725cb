/*
 * Row object for a vehicle-data-sector/zone link that keeps every column value in the inherited
 * valuesByColumn map and caches related VehicleDataSector and Zone objects through
 * getValue/setValue. Foreign keys are stored as MDFTableKey wrappers. Setting an id clears the
 * cached related object. The relationship getters check the cache against the current id and
 * otherwise load the row by primary key, caching the result. CREATOR rebuilds instances from a
 * Parcel through the no-arg constructor.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import java.util.Objects;

/*BaseVehicleDataSectorZone*/
public abstract class BaseVehicleDataSectorZone extends BaseTableObject {
	
	/**
	 * Field initializers run only after super(...) returns, so this cast reads the table the
	 * superclass constructor was given.
	 */
	private BaseVehicleDataSectorZoneTable thisTable = (BaseVehicleDataSectorZoneTable) table;

	public static final Parcelable.Creator<VehicleDataSectorZone> CREATOR = new Parcelable.Creator<VehicleDataSectorZone>() {
        @Override
        public VehicleDataSectorZone createFromParcel(Parcel source) {
            // The no-arg constructor binds the new object to
            // VehicleDataSectorZoneTable.getCurrent() before readFromParcel fills its values.
            VehicleDataSectorZone v = new VehicleDataSectorZone();
            v.readFromParcel(source);
            return v;
        }

        @Override
        public VehicleDataSectorZone[] newArray(int size) {
            return new VehicleDataSectorZone[size];
        }
    };
	
	public BaseVehicleDataSectorZone() {
		super(VehicleDataSectorZoneTable.getCurrent());
		}

	/*OID*/

	public Long getOid() {
		// An absent or null key yields null; otherwise the Long inside the key is returned.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (key == null)
			return null;
		else
			return key.getValue();
		}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long key) {
		// A Long is wrapped in a key bound to this object's own table; null is stored as an
		// explicit null entry rather than removing the column.
		valuesByColumn.put(thisTable.columnOid, key == null ? null : new MDFTableKey(key, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnOid, key);
	}

	/*VEHICLEDATASECTOR_ID*/

	public Long getVehicleDataSectorId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnVehicleDataSectorId);
		// With no stored id, the id falls back to the cached object's oid. For example,
		// setVehicleDataSector with an unsaved sector stores a null id, and this reports the
		// sector's oid once it has one.
		if (key == null) {
			VehicleDataSector object = (VehicleDataSector) getValue(thisTable.vehicleDataSectorRelationship);
			return object != null ? object.getOid() : null;
		} else
			return key.getValue();
		}

	public MDFTableKey getVehicleDataSectorIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnVehicleDataSectorId);
	}

	public void setVehicleDataSectorId(Long key) {
		valuesByColumn.put(thisTable.columnVehicleDataSectorId, key == null ? null : new MDFTableKey(key, VehicleDataSectorTable.getCurrent()));
		// Clearing the cached object keeps getVehicleDataSector from returning a sector whose oid
		// no longer matches the new id.
		setValue(thisTable.vehicleDataSectorRelationship, null);
	}

	public void setVehicleDataSectorIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnVehicleDataSectorId, key);
		setValue(thisTable.vehicleDataSectorRelationship, null);
	}

	/*ZONE_ID*/

	public Long getZoneId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnZoneId);
		if (key == null) {
			Zone object = (Zone) getValue(thisTable.zoneRelationship);
			return object != null ? object.getOid() : null;
		} else
			return key.getValue();
		}

	public MDFTableKey getZoneIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnZoneId);
	}

	public void setZoneId(Long key) {
		// The key is bound to ZoneTable.getCurrent(), not this table, because it refers to a Zone
		// row.
		valuesByColumn.put(thisTable.columnZoneId, key == null ? null : new MDFTableKey(key, ZoneTable.getCurrent()));
		setValue(thisTable.zoneRelationship, null);
	}

	public void setZoneIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnZoneId, key);
		setValue(thisTable.zoneRelationship, null);
	}
	

	/*STATUS*/

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}
	

	/*USERALTA*/

	public Long getUseralta() {
		// These audit getters cast whatever is stored, so a value of another type put under the
		// same column would throw ClassCastException here.
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
	

	/*USERMOD*/

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
	

	/*USERBAJA*/

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
	

	/*FECHAALTA*/

	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
	

	/*FECHAMOD*/

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
	

	/*FECHABAJA*/

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	

	/*SIN_VERSION*/

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	/*RELATIONSHIPS*/
	
	//VehicleDataSector
	public void setVehicleDataSector(VehicleDataSector vehicleDataSector) {
		// The id is set first because setVehicleDataSectorId clears the cached object; setValue
		// comes last so the passed object survives that clearing.
		if (vehicleDataSector == null)
			this.setVehicleDataSectorId(null);
		else
			this.setVehicleDataSectorId(vehicleDataSector.getOid());

		if (checkRelationshipFieldChanges) {			
			
			// The change is recorded only while the inherited flag is set, under the name
			// "vehicleDataSector", with null allowed.
			this.addChangedRelationshipField("vehicleDataSector", vehicleDataSector);				
		}

		setValue(thisTable.vehicleDataSectorRelationship, vehicleDataSector);
	}

	public VehicleDataSector getVehicleDataSector() {
		VehicleDataSector vehicleDataSectorInMemory = (VehicleDataSector) getValue(thisTable.vehicleDataSectorRelationship);

		Long vehicleDataSectorIdInMemory = getVehicleDataSectorId();

		if (vehicleDataSectorInMemory != null) {
			// A cached sector is returned only if its oid matches the current id. For example, a
			// cached oid of 5 against a stored id of 7 drops the cache and loads row 7.
			if (Objects.equals(vehicleDataSectorInMemory.getOid(), vehicleDataSectorIdInMemory))
				return vehicleDataSectorInMemory;
			else
				setValue(thisTable.vehicleDataSectorRelationship, null);
		}

		if (vehicleDataSectorIdInMemory != null) {			

			// The lookup result, including null when no row matches, replaces the cache, so a
			// missing row yields null here.
			VehicleDataSector vehicleDataSector = (VehicleDataSector) VehicleDataSectorTable.getCurrent().findOneByPk(vehicleDataSectorIdInMemory);

			setValue(thisTable.vehicleDataSectorRelationship, vehicleDataSector);

			return vehicleDataSector;
		} else
			return null;
	}

	/**
	 * Returns only what is cached, with no id check or lookup, so it may be null or stale after a
	 * failed lookup.
	 */
	public VehicleDataSector getVehicleDataSectorWithoutFetch() {
		return ((VehicleDataSector) getValue(thisTable.vehicleDataSectorRelationship));
	}

	
	//Zone
	public void setZone(Zone zone) {
		if (zone == null)
			this.setZoneId(null);
		else
			this.setZoneId(zone.getOid());

		if (checkRelationshipFieldChanges) {			
			
			this.addChangedRelationshipField("zone", zone);				
		}

		setValue(thisTable.zoneRelationship, zone);
	}

	public Zone getZone() {
		Zone zoneInMemory = (Zone) getValue(thisTable.zoneRelationship);

		Long zoneIdInMemory = getZoneId();

		if (zoneInMemory != null) {
			// When the zone id column is empty, getZoneId already returned this object's oid, so
			// an unsaved zone still counts as matching.
			if (Objects.equals(zoneInMemory.getOid(), zoneIdInMemory))
				return zoneInMemory;
			else
				setValue(thisTable.zoneRelationship, null);
		}

		if (zoneIdInMemory != null) {			

			Zone zone = (Zone) ZoneTable.getCurrent().findOneByPk(zoneIdInMemory);

			setValue(thisTable.zoneRelationship, zone);

			return zone;
		} else
			return null;
	}

	/**
	 * Like getVehicleDataSectorWithoutFetch, this never triggers a ZoneTable lookup.
	 */
	public Zone getZoneWithoutFetch() {
		return ((Zone) getValue(thisTable.zoneRelationship));
	}

	
}
