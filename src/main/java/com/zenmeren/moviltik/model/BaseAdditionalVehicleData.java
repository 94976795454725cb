/*
 * Vehicle data record bound, at construction, to whichever AdditionalVehicleDataTable is current;
 * every column value lives in valuesByColumn keyed by that table's column objects. The link to a
 * UserVehicle is held twice: as an MDFTableKey in the user vehicle id column and as a cached
 * object under vehicleRelationship. The id setters clear the cache, setVehicle sets the key and
 * then the cache, and getVehicle reconciles the two, reloading from UserVehicleTable when they
 * disagree. CREATOR lets instances travel in a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import java.util.Objects;

public abstract class BaseAdditionalVehicleData extends BaseTableObject {

    public static final Parcelable.Creator<AdditionalVehicleData> CREATOR = new Parcelable.Creator<AdditionalVehicleData>() {
        @Override
        public AdditionalVehicleData createFromParcel(Parcel source) {
            // The new instance binds to the table current at unparcelling time, then
            // readFromParcel fills its values.
            AdditionalVehicleData res = new AdditionalVehicleData();
            res.readFromParcel(source);
            return res;
        }

        @Override
        public AdditionalVehicleData[] newArray(int size) {
            return new AdditionalVehicleData[size];
        }
    };

    /**
     * Typed view of the inherited table, set once so the column fields can be reached without
     * casting on each access.
     */
    private BaseAdditionalVehicleDataTable thisTable;

    public BaseAdditionalVehicleData() {
        // Needs an AdditionalVehicleDataTable to exist already, otherwise getCurrent hands null to
        // the superclass.
        super(AdditionalVehicleDataTable.getCurrent());
        thisTable = (BaseAdditionalVehicleDataTable) table;
    }

	/*----------------- FIELDS -----------------*/

    public Long getOid() {
        // The id is stored as an MDFTableKey and unwrapped here; null when unset.
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if(key==null) return null;
        return key.getValue();
    }
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }
    public void setOid(Long val) {
        // A null id stores a null entry; otherwise the key is tied to this record's own table.
        valuesByColumn.put(thisTable.columnOid, (val==null)?null:new MDFTableKey(val, thisTable));
    }
    public void setOidWithMDFTableKey(MDFTableKey val) {
        valuesByColumn.put(thisTable.columnOid, val);
    }

    public Integer getResidentialSector() {
        // The casts in these getters rely on each column holding the type its setter stores.
        return (Integer) valuesByColumn.get(thisTable.columnResidentialSector);
    }


    public void setResidentialSector(Integer val) {
        valuesByColumn.put(thisTable.columnResidentialSector, val);
    }

    public Integer getNumSectors() {
        return (Integer) valuesByColumn.get(thisTable.columnNumSectors);
    }


    public void setNumSectors(Integer val) {
        valuesByColumn.put(thisTable.columnNumSectors, val);
    }

    public Boolean getIsMovilidadReducida() {
        return (Boolean) valuesByColumn.get(thisTable.columnIsMovilidadReducida);
    }

    public void setIsMovilidadReducida(Boolean isMovilidadReducida) {
        valuesByColumn.put(thisTable.columnIsMovilidadReducida, isMovilidadReducida);
    }
    public Boolean getHasTarjetaComerciante() {
        return (Boolean) valuesByColumn.get(thisTable.columnHasTarjetaComerciante);
    }

    public void setHasTarjetaComerciante(Boolean hasTarjetaComerciante) {
        valuesByColumn.put(thisTable.columnHasTarjetaComerciante, hasTarjetaComerciante);
    }
    public Long getUserVehicleId() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnUserVehicleId);
        if(key==null){
            // With no stored key, the cached vehicle's oid is used, so a vehicle set before it had
            // an oid reports its id once it gains one.
            UserVehicle userVehicle = (UserVehicle) getValue(thisTable.vehicleRelationship);
            if(userVehicle!=null) return userVehicle.getOid();
            return null;
        }
        return key.getValue();
    }
    public MDFTableKey getUserVehicleIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnUserVehicleId);
    }
    public void setUserVehicleId(Long val) {
        // Unlike the oid key, this one is tied to the current UserVehicleTable.
        valuesByColumn.put(thisTable.columnUserVehicleId, (val==null)?null:new MDFTableKey(val, UserVehicleTable.getCurrent()));
        // Clearing the cache keeps a previously linked vehicle from contradicting the new key.
        setValue(thisTable.vehicleRelationship, null);
    }
    public void setUserVehicleIdWithMDFTableKey(MDFTableKey val) {
        // Same cache clearing as setUserVehicleId, since the key changes.
        valuesByColumn.put(thisTable.columnUserVehicleId, val);
        setValue(thisTable.vehicleRelationship, null);
    }

    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }


    public void setStatus(String val) {
        valuesByColumn.put(thisTable.columnStatus, val);
    }

    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }


    public void setUseralta(Long val) {
        valuesByColumn.put(thisTable.columnUseralta, val);
    }

    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }


    public void setUsermod(Long val) {
        valuesByColumn.put(thisTable.columnUsermod, val);
    }

    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }


    public void setUserbaja(Long val) {
        valuesByColumn.put(thisTable.columnUserbaja, val);
    }

    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }


    public void setFechaalta(Long val) {
        valuesByColumn.put(thisTable.columnFechaalta, val);
    }

    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }


    public void setFechamod(Long val) {
        valuesByColumn.put(thisTable.columnFechamod, val);
    }

    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }


    public void setFechabaja(Long val) {
        valuesByColumn.put(thisTable.columnFechabaja, val);
    }

    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }


    public void setSinVersion(Integer val) {
        valuesByColumn.put(thisTable.columnSinVersion, val);
    }


    /*----------------- RELATIONSHIPS -----------------*/

    public void setVehicle(final UserVehicle val) {
        // setUserVehicleId clears the cached relationship, so the object must be cached after it,
        // as the last line does.
        if(val==null) setUserVehicleId(null);
        else setUserVehicleId(val.getOid());

        // Change tracking only happens when the inherited checkRelationshipFieldChanges flag is
        // on.
        if(checkRelationshipFieldChanges) addChangedRelationshipField("vehicle", val);
        setValue(thisTable.vehicleRelationship, val);
    }

    public UserVehicle getVehicle() {
        UserVehicle obj = (UserVehicle) getValue(thisTable.vehicleRelationship);
        // fkOid may itself come from the cached object when no key is stored, in which case the
        // check below passes.
        Long fkOid = getUserVehicleId();
        if(obj!=null) {
            // Objects.equals treats two nulls as equal, so a cached vehicle without an oid and no
            // key is returned as is.
            if(Objects.equals(obj.getOid(), fkOid)) return obj;
            // A mismatch, such as cached oid 5 against key 7, drops the cache so vehicle 7 is
            // fetched below.
            setValue(thisTable.vehicleRelationship, null);
        }
        // With neither key nor cache, null is returned without a query.
        if(fkOid==null) return null;

        obj = (UserVehicle) UserVehicleTable.getCurrent().findOneByPk(fkOid);
        // The fetched result is cached even when it is null.
        setValue(thisTable.vehicleRelationship, obj);
        return obj;
    }

    /**
     * Returns only the cached vehicle, which may be null even while a key is stored.
     */
    public UserVehicle getVehicleWithoutFetch() {
        return (UserVehicle) getValue(thisTable.vehicleRelationship);
    }


}
