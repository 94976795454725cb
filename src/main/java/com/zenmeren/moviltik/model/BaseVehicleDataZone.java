/*
 * Typed row object for the vehicle data zone table: every getter and setter reads or writes a slot
 * in the inherited valuesByColumn map, keyed by the DatabaseColumn objects of the table held in
 * thisTable. Key columns are stored wrapped in MDFTableKey, and plain columns as raw Long, String
 * or Integer values. Each of the two foreign keys is paired with a related object cached through
 * setValue/getValue. Changing a key clears that cache, and the relationship getters check the
 * cache against the key before reloading the row through the other table's findOneByPk. CREATOR
 * rebuilds instances from a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public abstract class BaseVehicleDataZone extends com.zenmeren.mdf.BaseTableObject {

    /**
     * Field initializers run after super(...) returns, so this reads this.table as the superclass
     * constructor left it; if that value is not a BaseVehicleDataZoneTable, the cast throws
     * ClassCastException while the object is being constructed.
     */
    private BaseVehicleDataZoneTable thisTable = (BaseVehicleDataZoneTable)this.table;

    public BaseVehicleDataZone() {
        super(VehicleDataZoneTable.getCurrent());
    }

    /* Basic Getter/Setter Methods */
    public Long getOid() {
        // The slot holds an MDFTableKey wrapper, not the bare Long, so an unset or cleared key
        // gives null here instead of failing on the unwrap.
        com.zenmeren.mdf.MDFTableKey mdfColumnValue = (com.zenmeren.mdf.MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
        if (mdfColumnValue == null)
            return null;

        return (Long)mdfColumnValue.getValue();
    }


    public com.zenmeren.mdf.MDFTableKey getOidAsMDFTableKey() {
        return (com.zenmeren.mdf.MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long oid) {
        // A null id stores a null slot rather than removing the entry; a non-null id is wrapped in
        // a key bound to this table.
        this.valuesByColumn.put(thisTable.columnOid,oid == null ? null : new com.zenmeren.mdf.MDFTableKey(oid, thisTable));
    }


    public void setOidWithMDFTableKey(com.zenmeren.mdf.MDFTableKey oid) {
        this.valuesByColumn.put(thisTable.columnOid,oid);
    }



    public Long getVehicleDataId() {
        com.zenmeren.mdf.MDFTableKey mdfColumnValue = (com.zenmeren.mdf.MDFTableKey)this.valuesByColumn.get(thisTable.columnVehicleDataId);
        if (mdfColumnValue == null) {
            // With no stored key, the id falls back to the cached related object's own oid. For
            // example, after setVehicleData with an object whose oid was null, the stored key is
            // null; if that object later reports oid 7, this returns 7.
            com.zenmeren.moviltik.model.VehicleData vehicleDataObject = (com.zenmeren.moviltik.model.VehicleData)this.getValue(thisTable.vehicleDataRelationship);
            if (vehicleDataObject != null)
                return vehicleDataObject.getOid();
            else
                return null;

        }
        else
            return (Long)mdfColumnValue.getValue();
    }


    public com.zenmeren.mdf.MDFTableKey getVehicleDataIdAsMDFTableKey() {
        return (com.zenmeren.mdf.MDFTableKey)this.valuesByColumn.get(thisTable.columnVehicleDataId);
    }

    public void setVehicleDataId(Long vehicleDataId) {
        // The key is bound to the VehicleData table, and the cached relationship object is cleared
        // next so getVehicleData reloads the row for the new id instead of returning the old
        // object.
        this.valuesByColumn.put(thisTable.columnVehicleDataId,vehicleDataId == null ? null : new com.zenmeren.mdf.MDFTableKey(vehicleDataId, VehicleDataTable.getCurrent()));
        this.setValue(thisTable.vehicleDataRelationship, null);
    }


    public void setVehicleDataIdWithMDFTableKey(com.zenmeren.mdf.MDFTableKey vehicleDataId) {
        // Clears the cache the same way setVehicleDataId does, but stores the caller's key object
        // unchanged.
        this.valuesByColumn.put(thisTable.columnVehicleDataId,vehicleDataId);
        this.setValue(thisTable.vehicleDataRelationship, null);
    }


    public Long getZoneId() {
        com.zenmeren.mdf.MDFTableKey mdfColumnValue = (com.zenmeren.mdf.MDFTableKey)this.valuesByColumn.get(thisTable.columnZoneId);
        if (mdfColumnValue == null) {
            com.zenmeren.moviltik.model.Zone zoneObject = (com.zenmeren.moviltik.model.Zone)this.getValue(thisTable.zoneRelationship);
            if (zoneObject != null)
                return zoneObject.getOid();
            else
                return null;

        }
        else
            return (Long)mdfColumnValue.getValue();
    }


    public com.zenmeren.mdf.MDFTableKey getZoneIdAsMDFTableKey() {
        return (com.zenmeren.mdf.MDFTableKey)this.valuesByColumn.get(thisTable.columnZoneId);
    }

    public void setZoneId(Long zoneId) {
        // Mirrors setVehicleDataId for the zone key: it wraps the id with the Zone table, then
        // drops the cached Zone.
        this.valuesByColumn.put(thisTable.columnZoneId,zoneId == null ? null : new com.zenmeren.mdf.MDFTableKey(zoneId, ZoneTable.getCurrent()));
        this.setValue(thisTable.zoneRelationship, null);
    }


    public void setZoneIdWithMDFTableKey(com.zenmeren.mdf.MDFTableKey zoneId) {
        this.valuesByColumn.put(thisTable.columnZoneId,zoneId);
        this.setValue(thisTable.zoneRelationship, null);
    }


    public String getStatus() {
        return (String)this.valuesByColumn.get(thisTable.columnStatus);
    }


    public void setStatus(String status) {
        this.valuesByColumn.put(thisTable.columnStatus,status);
    }


    public Long getUseralta() {
        return (Long)this.valuesByColumn.get(thisTable.columnUseralta);
    }


    public void setUseralta(Long useralta) {
        this.valuesByColumn.put(thisTable.columnUseralta,useralta);
    }


    public Long getUsermod() {
        return (Long)this.valuesByColumn.get(thisTable.columnUsermod);
    }


    public void setUsermod(Long usermod) {
        this.valuesByColumn.put(thisTable.columnUsermod,usermod);
    }


    public Long getUserbaja() {
        return (Long)this.valuesByColumn.get(thisTable.columnUserbaja);
    }


    public void setUserbaja(Long userbaja) {
        this.valuesByColumn.put(thisTable.columnUserbaja,userbaja);
    }


    /**
     * Plain columns are stored unwrapped, so the cast has to match the type that was put in; a
     * slot holding another type makes the cast throw ClassCastException.
     */
    public Long getFechaalta() {
        return (Long)this.valuesByColumn.get(thisTable.columnFechaalta);
    }


    public void setFechaalta(Long fechaalta) {
        this.valuesByColumn.put(thisTable.columnFechaalta,fechaalta);
    }


    public Long getFechamod() {
        return (Long)this.valuesByColumn.get(thisTable.columnFechamod);
    }


    public void setFechamod(Long fechamod) {
        this.valuesByColumn.put(thisTable.columnFechamod,fechamod);
    }


    public Long getFechabaja() {
        return (Long)this.valuesByColumn.get(thisTable.columnFechabaja);
    }


    public void setFechabaja(Long fechabaja) {
        this.valuesByColumn.put(thisTable.columnFechabaja,fechabaja);
    }


    public Integer getSinVersion() {
        return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);
    }


    public void setSinVersion(Integer sinVersion) {
        this.valuesByColumn.put(thisTable.columnSinVersion,sinVersion);
    }





    /* Relationship Setter/Getter Methods */
    public void setVehicleData(com.zenmeren.moviltik.model.VehicleData vehicleData) {
        // setVehicleDataId runs first because it clears the cached relationship, and the object is
        // cached afterwards so it stays. In the reverse order, the object just passed in would be
        // wiped.
        if (vehicleData == null)
            setVehicleDataId(null);
        else
            setVehicleDataId(vehicleData.getOid());
        // When change tracking is on, the new object, including null, is recorded under the same
        // name that the table gives this relationship.
        if (this.checkRelationshipFieldChanges)
            this.addChangedRelationshipField("vehicleData", vehicleData);
        setValue(thisTable.vehicleDataRelationship,vehicleData);
    }

    public com.zenmeren.moviltik.model.VehicleData getVehicleData() {
        com.zenmeren.moviltik.model.VehicleData relationshipObject = (com.zenmeren.moviltik.model.VehicleData)getValue(thisTable.vehicleDataRelationship);
        // The id is read through getVehicleDataId, so with no stored key it comes from the cached
        // object itself, and that object then passes the check below.
        Long mdfForeignKeyId = getVehicleDataId();
        if (relationshipObject != null) {
            // A cached object whose oid no longer matches the key is dropped. For example, if oid
            // 3 is cached while the key now says 5, the row for 5 is loaded below.
            if (Objects.equals(relationshipObject.getOid(), mdfForeignKeyId))
                return relationshipObject;
            else
                setValue(thisTable.vehicleDataRelationship, null);
        }

        if (mdfForeignKeyId != null) {
            // The lookup result is cached even when it is null. A null key returns null without
            // touching the database.
            relationshipObject = (com.zenmeren.moviltik.model.VehicleData)com.zenmeren.moviltik.model.VehicleDataTable.getCurrent().findOneByPk(mdfForeignKeyId);
            setValue(thisTable.vehicleDataRelationship, relationshipObject);
            return relationshipObject;
        }
        else
            return null;
    }


    /**
     * Returns only the cache, with no key check and no lookup, so it is null right after any key
     * setter even when a key is stored.
     */
    public com.zenmeren.moviltik.model.VehicleData getVehicleDataWithoutFetch() {
        return (com.zenmeren.moviltik.model.VehicleData)getValue(thisTable.vehicleDataRelationship);
    }


    /**
     * Same order as setVehicleData: set the key first, which clears the cache, then cache the new
     * Zone.
     */
    public void setZone(com.zenmeren.moviltik.model.Zone zone) {
        if (zone == null)
            setZoneId(null);
        else
            setZoneId(zone.getOid());
        if (this.checkRelationshipFieldChanges)
            this.addChangedRelationshipField("zone", zone);
        setValue(thisTable.zoneRelationship,zone);
    }

    public com.zenmeren.moviltik.model.Zone getZone() {
        // Same validate-then-fetch steps as getVehicleData, using the zone key and ZoneTable.
        com.zenmeren.moviltik.model.Zone relationshipObject = (com.zenmeren.moviltik.model.Zone)getValue(thisTable.zoneRelationship);
        Long mdfForeignKeyId = getZoneId();
        if (relationshipObject != null) {
            if (Objects.equals(relationshipObject.getOid(), mdfForeignKeyId))
                return relationshipObject;
            else
                setValue(thisTable.zoneRelationship, null);
        }

        if (mdfForeignKeyId != null) {
            relationshipObject = (com.zenmeren.moviltik.model.Zone)com.zenmeren.moviltik.model.ZoneTable.getCurrent().findOneByPk(mdfForeignKeyId);
            setValue(thisTable.zoneRelationship, relationshipObject);
            return relationshipObject;
        }
        else
            return null;
    }


    public com.zenmeren.moviltik.model.Zone getZoneWithoutFetch() {
        return (com.zenmeren.moviltik.model.Zone)getValue(thisTable.zoneRelationship);
    }



    public static final Parcelable.Creator<com.zenmeren.moviltik.model.VehicleDataZone> CREATOR = new Parcelable.Creator<com.zenmeren.moviltik.model.VehicleDataZone>() {
        @Override
        public com.zenmeren.moviltik.model.VehicleDataZone createFromParcel(Parcel in) {
            // Creates an empty VehicleDataZone and lets readFromParcel fill its values from the
            // parcel.
            com.zenmeren.moviltik.model.VehicleDataZone object = new com.zenmeren.moviltik.model.VehicleDataZone();
            object.readFromParcel(in);
            return object;
        }

        @Override
        public com.zenmeren.moviltik.model.VehicleDataZone[] newArray(int size) {
            return new com.zenmeren.moviltik.model.VehicleDataZone[size];
        }
    };

}
