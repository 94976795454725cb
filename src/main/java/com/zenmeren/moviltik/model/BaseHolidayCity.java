/*
 * Holds one row linking a holiday to a city: its own oid, the two foreign keys and status and
 * other columns in valuesByColumn. Each foreign key is stored as an MDFTableKey beside a cached
 * related object in a relationship slot. The id setters clear that cached object, while the object
 * setters set the id first and then store the object. getHoliday and getCity return the cached
 * object only while its oid matches the key, otherwise they fetch by primary key and cache the
 * result. CREATOR rebuilds a HolidayCity from a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import java.util.Objects;

public abstract class BaseHolidayCity extends BaseTableObject {

    /**
     * Typed view of the inherited table, giving direct access to the columns and both
     * relationships.
     */
    private BaseHolidayCityTable thisTable;


    public BaseHolidayCity() {
        super(HolidayCityTable.getCurrent());
        thisTable = (BaseHolidayCityTable)table;
    }

    public Long getOid() {

        MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (pk == null) return null;
        return pk.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {

        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {

        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value) {

        valuesByColumn.put(thisTable.columnOid, value);
    }


    public Long getHolidayId() {

        // With no key stored, falls back to the cached holiday's oid, so a row linked to an object
        // reports that object's id, which is null while it is unsaved.
        MDFTableKey fk = (MDFTableKey)valuesByColumn.get(thisTable.columnHolidayId);
        if (fk == null) {
            Holiday rowWithPk = (Holiday)getValue(thisTable.holidayRelationship);
            if (rowWithPk != null) {
                return rowWithPk.getOid();
            }
            return null;
        }
        return fk.getValue();
    }

    public MDFTableKey getHolidayIdAsMDFTableKey() {

        return (MDFTableKey)valuesByColumn.get(thisTable.columnHolidayId);
    }

    public void setHolidayId(Long value) {

        // Dropping the cached holiday keeps it from disagreeing with the new key; getHoliday then
        // refetches.
        valuesByColumn.put(thisTable.columnHolidayId, value == null ? null : new MDFTableKey(value, HolidayTable.getCurrent()));
        setValue(thisTable.holidayRelationship, null);
    }

    public void setHolidayIdWithMDFTableKey(MDFTableKey value) {

        valuesByColumn.put(thisTable.columnHolidayId, value);
        setValue(thisTable.holidayRelationship, null);
    }

    public Long getCityId() {

        // Same fallback as getHolidayId, using the cached city.
        MDFTableKey fk = (MDFTableKey)valuesByColumn.get(thisTable.columnCityId);
        if (fk == null) {
            City rowWithPk = (City)getValue(thisTable.cityRelationship);
            if (rowWithPk != null) {
                return rowWithPk.getOid();
            }
            return null;
        }
        return fk.getValue();
    }

    public MDFTableKey getCityIdAsMDFTableKey() {

        return (MDFTableKey)valuesByColumn.get(thisTable.columnCityId);
    }

    public void setCityId(Long value) {

        // Dropping the cached city forces getCity to refetch for the new key.
        valuesByColumn.put(thisTable.columnCityId, value == null ? null : new MDFTableKey(value, CityTable.getCurrent()));
        setValue(thisTable.cityRelationship, null);
    }

    public void setCityIdWithMDFTableKey(MDFTableKey value) {

        valuesByColumn.put(thisTable.columnCityId, value);
        setValue(thisTable.cityRelationship, null);
    }

    public String getStatus() {

        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {

        valuesByColumn.put(thisTable.columnStatus, value);
    }

    public Long getUseralta() {

        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {

        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    public Long getUsermod() {

        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {

        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    public Long getUserbaja() {

        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {

        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    public Long getFechaalta() {

        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {

        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    public Long getFechamod() {

        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {

        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    public Long getFechabaja() {

        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {

        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    public Integer getSinVersion() {

        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {

        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    //RELATIONSHIPS METHODS

    public void setHoliday(Holiday object) {

        // The id is set first because setHolidayId clears the slot; storing the object last keeps
        // it. If the holiday has no oid yet, the key becomes null and getHolidayId falls back to
        // the object.
        if (object == null) {
            setHolidayId(null);
        } else {
            setHolidayId(object.getOid());
        }
        if (checkRelationshipFieldChanges) addChangedRelationshipField("holiday", object);
        setValue(thisTable.holidayRelationship, object);
    }

    public Holiday getHoliday() {

        Holiday object = (Holiday)getValue(thisTable.holidayRelationship);
        Long fk = getHolidayId();
        if (object != null) {
            // Objects.equals treats two nulls as equal. If the cached holiday's oid is later set
            // to 5 while the key holds 9, the cache is dropped and holiday 9 is fetched.
            if (Objects.equals(object.getOid(), fk)) {
                return object;
            }
            setValue(thisTable.holidayRelationship, null);
        }
        if (fk != null) {
            // The fetched result is cached even when it is null.
            object = (Holiday)HolidayTable.getCurrent().findOneByPk(fk);
            setValue(thisTable.holidayRelationship, object);
            return object;
        }
        return null;
    }

    /**
     * Returns the cached holiday without checking it against the key.
     */
    public Holiday getHolidayWithoutFetch() {

        return (Holiday)getValue(thisTable.holidayRelationship);
    }

    public void setCity(City object) {

        // Same ordering as setHoliday: the id first, then the object, which setCityId would
        // otherwise clear.
        if (object == null) {
            setCityId(null);
        } else {
            setCityId(object.getOid());
        }
        if (checkRelationshipFieldChanges) addChangedRelationshipField("city", object);
        setValue(thisTable.cityRelationship, object);
    }

    public City getCity() {

        City object = (City)getValue(thisTable.cityRelationship);
        Long fk = getCityId();
        if (object != null) {
            // Keeps the cached city only while its oid matches the key; otherwise the city is
            // fetched by key and cached.
            if (Objects.equals(object.getOid(), fk)) {
                return object;
            }
            setValue(thisTable.cityRelationship, null);
        }
        if (fk != null) {
            object = (City)CityTable.getCurrent().findOneByPk(fk);
            setValue(thisTable.cityRelationship, object);
            return object;
        }
        return null;
    }

    public City getCityWithoutFetch() {

        // Returns the cached city without checking it against the key.
        return (City)getValue(thisTable.cityRelationship);
    }

    //CLASS METHODS FOR PARCELABLE

    public static final Parcelable.Creator<HolidayCity> CREATOR = new Parcelable.Creator<HolidayCity>() {

        // Fills the new row from the parcel through the inherited readFromParcel.
        public HolidayCity createFromParcel(Parcel in) {

            HolidayCity row = new HolidayCity();
            row.readFromParcel(in);
            return row;
        }

        public HolidayCity[] newArray(int size) {

            return new HolidayCity[size];
        }
    };

}
