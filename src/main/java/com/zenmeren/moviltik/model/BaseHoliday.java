/*
 * Holds one holiday row as column values in the inherited valuesByColumn map, keyed by columns of
 * the current holiday table, and links it to cities through HolidayCity join rows. The join rows
 * sit in the holidayCitiesRelationship slot and are loaded lazily by holiday oid, while the
 * private cities list is a second cache built from those join rows or from an inner-join query.
 * setCities, addCity and removeCity update both caches together, and the two count fields keep
 * query results once computed. CREATOR rebuilds a Holiday from a Parcel through readFromParcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

public abstract class BaseHoliday extends BaseTableObject {

    /**
     * Typed view of the inherited table, cast once in the constructor so column and relationship
     * fields are reached without casts.
     */
    private BaseHolidayTable thisTable;

    private ArrayList<City> cities;

    /**
     * Counts cached on the first call of getCitiesCount and getHolidayCitiesCount; nothing in this
     * class resets them, so links added or removed later do not change the returned numbers.
     */
    private Integer countcities;
    private Integer countholidayCities;

    public BaseHoliday() {
        super(HolidayTable.getCurrent());
        thisTable = (BaseHolidayTable)table;
    }

    public Long getOid() {

        // The oid is stored wrapped in an MDFTableKey, so an unset oid gives null rather than a
        // failed unwrap.
        MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (pk == null) return null;
        return pk.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {

        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {

        // A non-null value is wrapped in a key bound to this table; null clears the oid.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value) {

        valuesByColumn.put(thisTable.columnOid, value);
    }


    public String getName() {

        return (String)valuesByColumn.get(thisTable.columnName);
    }

    public void setName(String value) {

        valuesByColumn.put(thisTable.columnName, value);
    }

    public Date getDate() {

        return (Date)valuesByColumn.get(thisTable.columnDate);
    }

    public void setDate(Date value) {

        valuesByColumn.put(thisTable.columnDate, value);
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

    @SuppressWarnings("unchecked")
    public void setHolidayCities(ArrayList<HolidayCity> objects) {

        // The change is recorded only while tracking is on, and before the list replaces the
        // stored relationship value.
        if (checkRelationshipFieldChanges) addChangedRelationshipField("holidayCities", objects);
        setValue(thisTable.holidayCitiesRelationship, objects);
    }

    @SuppressWarnings("unchecked")
    public void addHolidayCity(HolidayCity object) {

        // When the slot holds no list, an empty one is stored first so the added row lands in the
        // list the object keeps.
        ArrayList<HolidayCity> objects = (ArrayList<HolidayCity>)getValueAsArray(thisTable.holidayCitiesRelationship);
        if (objects == null) {
            objects = new ArrayList<HolidayCity>();
            setValue(thisTable.holidayCitiesRelationship, objects);
        }
        objects.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("holidayCities", objects);
    }

    @SuppressWarnings("unchecked")
    public void removeHolidayCity(HolidayCity object) {

        // Does nothing when no list is stored; removal matches by equals on the row.
        ArrayList<HolidayCity> objects = (ArrayList<HolidayCity>)getValueAsArray(thisTable.holidayCitiesRelationship);
        if (objects != null) {
            objects.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("holidayCities", objects);
        }
    }

    @SuppressWarnings("unchecked")
    public ArrayList<HolidayCity> getHolidayCities() {

        // For a saved holiday the join rows are fetched by holiday id and stored; tracking is
        // switched off during the load so the fetched list is not recorded as a change, then
        // restored to its old value.
        ArrayList<HolidayCity> objects = (ArrayList<HolidayCity>)getValueAsArray(thisTable.holidayCitiesRelationship);
        if (objects == null) {
            if (getOid() != null) {
                boolean oldFlag = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                objects = retrieveHolidayCities();
                setValue(thisTable.holidayCitiesRelationship, objects);
                checkRelationshipFieldChanges = oldFlag;
            } else {
                // This empty list is not stored, so rows added to it are lost; addHolidayCity
                // stores its list.
                objects = new ArrayList<HolidayCity>();
            }
        }
        return objects;
    }

    public int getHolidayCitiesCount() {

        // Counts persisted join rows with this holiday id, so rows only added in memory are not
        // included.
        if (countholidayCities == null) {
            BaseHolidayCityTable holidayCityTable = (BaseHolidayCityTable)HolidayCityTable.getCurrent();
            Criteria criteria = new Criteria(holidayCityTable);
            criteria.addWhereEquals(holidayCityTable.columnHolidayId, this.getOid());
            countholidayCities = holidayCityTable.countWithCriteria(criteria);
        }
        return countholidayCities.intValue();
    }

    /**
     * Returns the stored list or null without loading.
     */
    public ArrayList<HolidayCity> getHolidayCitiesWithoutFetch() {

        return (ArrayList<HolidayCity>)getValueAsArray(thisTable.holidayCitiesRelationship);
    }

    public ArrayList<HolidayCity> retrieveHolidayCities() {

        // Queries every call and does not store the result.
        return HolidayCityTable.getCurrent().findWithColumn(HolidayCityTable.getCurrent().columnHolidayId, this.getOid());
    }

    public ArrayList<HolidayCity> holidayCitiesWithoutFetch() {

        return (ArrayList<HolidayCity>)getValueAsArray(thisTable.holidayCitiesRelationship);
    }

    public void setCities(ArrayList<City> newCities) {

        // Resets the cities cache and empties the join list, then rebuilds both by passing each
        // new city through addCity so they stay aligned.
        if (cities == null) {
            cities = new ArrayList<City>();
        } else {
            cities.clear();
        }
        getHolidayCities().clear();
        // Inside the loop, cities names the current element, not the field.
        for(City cities : newCities){
            this.addCity(cities);
        }
    }

    public void addCity(City city) {

        if (cities == null) {
            cities = new ArrayList<City>();
        }
        cities.add(city);
        // Reuses a join row from the city's own list that already points at this holiday; for
        // example, with oid 7 and rows for holidays 3 and 7, the row for 7 is added and the method
        // returns. An unsaved holiday always gets a new row.
        for(HolidayCity holidayCity : city.getHolidayCities()){
            if(getOid() != null && getOid().equals(holidayCity.getHolidayId())){
                addHolidayCity(holidayCity);
                return;
            }
        }
        HolidayCity holidayCity = new HolidayCity();
        // The cast requires the runtime object to be a Holiday.
        holidayCity.setHoliday((Holiday)this);
        holidayCity.setCity(city);
        addHolidayCity(holidayCity);
    }

    public void removeCity(City city){

        // cities must already be filled by getCities, setCities or addCity, or this call throws
        // NullPointerException.
        cities.remove(city);

        HolidayCity holidayCityRemove = null;
        // Only the first join row whose city id equals the city's oid is removed; each scanned row
        // needs a non-null city id for equals.
        for(HolidayCity holidayCity : this.getHolidayCities()){
            if(holidayCity.getCityId().equals(city.getOid())){
                holidayCityRemove = holidayCity;
                break;
            }
        }
        if(holidayCityRemove != null){
            this.removeHolidayCity(holidayCityRemove);
        }
    }

    public ArrayList<City> getCities() {

        if (cities == null) {
            // Join rows already in memory take priority: cities are derived from them, skipping
            // rows whose city resolves to null. Otherwise a saved holiday is queried and an
            // unsaved one with no join rows gets null.
            ArrayList<HolidayCity> inverse = (ArrayList<HolidayCity>)this.getValueAsArray(thisTable.holidayCitiesRelationship);
            if (inverse == null) {
                if (getOid() != null) {
                    boolean oldFlag = checkRelationshipFieldChanges;
                    checkRelationshipFieldChanges = false;
                    cities = retrieveCities();
                    checkRelationshipFieldChanges = oldFlag;
                }
            } else {
                cities = new ArrayList<City>();
                for (HolidayCity holidayCity : inverse) {
                    if (holidayCity.getCity() != null) cities.add((City)holidayCity.getCity());
                }
            }
        }
        return cities;
    }

    public int getCitiesCount() {

        if (countcities == null) {
            // Counts cities inner-joined to join rows whose holiday id matches this oid.
            BaseCityTable cityTable = (BaseCityTable)((BaseMoviltikDatabase)table.getDatabase()).cityTable;
            BaseHolidayCityTable holidayHolidayTable = (BaseHolidayCityTable)((BaseMoviltikDatabase)table.getDatabase()).holidayCityTable;
            Criteria criteria = new Criteria(cityTable);
            criteria.addInnerJoin(cityTable.getHolidayCitiesRelationship());
            criteria.addWhereEquals(holidayHolidayTable.columnHolidayId, this.getOid());
            countcities = cityTable.countWithCriteria(criteria);
        }
        return countcities.intValue();
    }

    public ArrayList<City> getCitiesWithoutFetch() {

        // Returns the cached list or null without loading.
        return cities;
    }

    public ArrayList<City> retrieveCities() {

        // An unsaved holiday returns null; the query matches getCitiesCount's.
        if (getOid() != null) {
            BaseCityTable cityTable = (BaseCityTable)((BaseMoviltikDatabase)table.getDatabase()).cityTable;
            BaseHolidayCityTable holidayHolidayTable = (BaseHolidayCityTable)((BaseMoviltikDatabase)table.getDatabase()).holidayCityTable;
            Criteria criteria = new Criteria(cityTable);
            criteria.addInnerJoin(cityTable.getHolidayCitiesRelationship());
            criteria.addWhereEquals(holidayHolidayTable.columnHolidayId, this.getOid());
            return (ArrayList<City>)cityTable.findWithCriteria(criteria);
        }
        return null;
    }

    //CLASS METHODS FOR PARCELABLE

    public static final Parcelable.Creator<Holiday> CREATOR = new Parcelable.Creator<Holiday>() {

        // Fills the new row from the parcel through the inherited readFromParcel.
        public Holiday createFromParcel(Parcel in) {

            Holiday row = new Holiday();
            row.readFromParcel(in);
            return row;
        }

        public Holiday[] newArray(int size) {

            return new Holiday[size];
        }
    };

}
