/*
 * Holds one sector record's column values in the inherited valuesByColumn map, keyed by the column
 * objects of its table, and exposes typed getters and setters over them. Key columns hold
 * MDFTableKey objects tied to a table, while plain columns hold the raw String, Long or Integer.
 * The link to City is kept twice, as a key column and as a cached related object, and getCity
 * reconciles the two by loading from CityTable when they disagree. Two child lists are loaded
 * lazily by this record's oid and cached, and changes are reported to the base class while
 * checkRelationshipFieldChanges is set. CREATOR rebuilds concrete VehicleDataSector instances from
 * a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseVehicleDataSector extends BaseTableObject {

     /**
      * Field initializers run after the super constructor returns, so this cast reads whatever
      * table the BaseTableObject constructor left in this.table; if that is not a
      * BaseVehicleDataSectorTable, construction fails with ClassCastException.
      */
     private BaseVehicleDataSectorTable thisTable = (BaseVehicleDataSectorTable) this.table;

     public BaseVehicleDataSector() {
          // Every instance is bound to the table current at construction time, and all column and
          // relationship lookups below go through it.
          super(VehicleDataSectorTable.getCurrent());
     }
     

     
     /**
      * Returns null when no key is stored under the oid column; otherwise it unwraps the Long held
      * by the MDFTableKey.
      */
     public Long getOid() {
          MDFTableKey value = (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
          if (value == null) {
               return null;
          }
          return value.getValue();
     }
     
     public MDFTableKey getOidAsMDFTableKey() {
          return (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
     }
     
     public void setOid(Long value) {
          // The key is built with thisTable so it names a row of this record's own table; a null
          // id stores null under the column rather than removing the entry.
          this.valuesByColumn.put(this.thisTable.columnOid, value == null ? null :new MDFTableKey(value, (thisTable)));
     }
     
     public void setOidWithMDFTableKey(MDFTableKey value) {
          this.valuesByColumn.put(this.thisTable.columnOid, value);
     }
     
     
     
     /**
      * When the column is empty, the id falls back to the oid of an already cached City, so a
      * record that only had a City object set still reports an id; with neither present the result
      * is null.
      */
     public Long getCityId() {
          MDFTableKey value = (MDFTableKey) this.valuesByColumn.get(thisTable.columnCityId);
          if (value == null) {
               City city = (City) getValue(thisTable.cityRelationship);
               if (city != null){
                    return city.getOid();
               }
               else {
                    return null;
               }

          }
          return value.getValue();
     }
     
     public MDFTableKey getCityIdAsMDFTableKey() {
          return (MDFTableKey) this.valuesByColumn.get(thisTable.columnCityId);
     }
     
     public void setCityId(Long value) {
          // The key is built with CityTable because the id points at a city row. Clearing the
          // cached City afterwards stops getCity from returning an object whose oid no longer
          // matches the new id.
          this.valuesByColumn.put(this.thisTable.columnCityId, value == null ? null :new MDFTableKey(value, (CityTable.getCurrent())));
          setValue(thisTable.cityRelationship, null);
     }
     
     public void setCityIdWithMDFTableKey(MDFTableKey value) {
          // Same cache clearing as setCityId, so a key set directly also forces getCity to reload.
          this.valuesByColumn.put(this.thisTable.columnCityId, value);
          setValue(thisTable.cityRelationship, null);
     }
     
     
     
     public String getName() {
          String value = (String) this.valuesByColumn.get(thisTable.columnName);
          return value;
     }
     
     public void setName(String value) {
          this.valuesByColumn.put(this.thisTable.columnName, value);
     }
     
     
     
     public String getCode() {
          String value = (String) this.valuesByColumn.get(thisTable.columnCode);
          return value;
     }
     
     public void setCode(String value) {
          this.valuesByColumn.put(this.thisTable.columnCode, value);
     }
     
     
     
     public String getStatus() {
          String value = (String) this.valuesByColumn.get(thisTable.columnStatus);
          return value;
     }
     
     public void setStatus(String value) {
          this.valuesByColumn.put(this.thisTable.columnStatus, value);
     }
     
     
     
     /**
      * Like the other scalar accessors, the stored value is cast directly, so an unset column
      * yields null and a value of another type under this column throws ClassCastException.
      */
     public Long getUseralta() {
          Long value = (Long) this.valuesByColumn.get(thisTable.columnUseralta);
          return value;
     }
     
     public void setUseralta(Long value) {
          this.valuesByColumn.put(this.thisTable.columnUseralta, value);
     }
     
     
     
     public Long getUsermod() {
          Long value = (Long) this.valuesByColumn.get(thisTable.columnUsermod);
          return value;
     }
     
     public void setUsermod(Long value) {
          this.valuesByColumn.put(this.thisTable.columnUsermod, value);
     }
     
     
     
     public Long getUserbaja() {
          Long value = (Long) this.valuesByColumn.get(thisTable.columnUserbaja);
          return value;
     }
     
     public void setUserbaja(Long value) {
          this.valuesByColumn.put(this.thisTable.columnUserbaja, value);
     }
     
     
     
     public Long getFechaalta() {
          Long value = (Long) this.valuesByColumn.get(thisTable.columnFechaalta);
          return value;
     }
     
     public void setFechaalta(Long value) {
          this.valuesByColumn.put(this.thisTable.columnFechaalta, value);
     }
     
     
     
     public Long getFechamod() {
          Long value = (Long) this.valuesByColumn.get(thisTable.columnFechamod);
          return value;
     }
     
     public void setFechamod(Long value) {
          this.valuesByColumn.put(this.thisTable.columnFechamod, value);
     }
     
     
     
     public Long getFechabaja() {
          Long value = (Long) this.valuesByColumn.get(thisTable.columnFechabaja);
          return value;
     }
     
     public void setFechabaja(Long value) {
          this.valuesByColumn.put(this.thisTable.columnFechabaja, value);
     }
     
     
     
     public Integer getSinVersion() {
          Integer value = (Integer) this.valuesByColumn.get(thisTable.columnSinVersion);
          return value;
     }
     
     public void setSinVersion(Integer value) {
          this.valuesByColumn.put(this.thisTable.columnSinVersion, value);
     }
     
     
     
     /**
      * setCityId clears the cached relationship, so the City must be stored last; reversing the
      * order would leave the cache empty and make getCity fetch the row again.
      */
     public void setCity(City city)
     {
          if (city == null){
               setCityId(null);
          }
          else
          {
               setCityId(city.getOid());
          }
          if (this.checkRelationshipFieldChanges)
               this.addChangedRelationshipField("city", city);
          setValue(thisTable.cityRelationship, city);
     }

     /**
      * The cached City is used only if its oid equals getCityId. For example, with a cached City
      * of oid 5 and a column holding 7, the cache is dropped, row 7 is fetched through
      * findOneByPk, and that result is cached and returned. With no id at all, the result is null.
      */
     public City getCity()
     {
          City city = (City)getValue(thisTable.cityRelationship);
          Long cityId = getCityId();
          if (city != null){
               if (Objects.equals(city.getOid(), cityId)){
                    return city;
               }
               else {
                    setValue(thisTable.cityRelationship, null);
               }
          }
          if (cityId != null){
               city = (City) CityTable.getCurrent().findOneByPk(cityId);
               setValue(thisTable.cityRelationship, city);
               return city;
          }
          else {
               return null;
          }
     }

     /**
      * Returns only the cached object, with no lookup and no check against the id column, so it
      * can be null or out of step with getCityId.
      */
     public City getCityWithoutFetch()
     {
          return (City)getValue(thisTable.cityRelationship);
     }


     /**
      * Replaces the cached list outright and records the change under the name
      * vehicleDataSectorZones when tracking is on.
      */
     public void setVehicleDataSectorZones(ArrayList<VehicleDataSectorZone> vehicleDataSectorZones)
     {
          if (this.checkRelationshipFieldChanges)
               this.addChangedRelationshipField("vehicleDataSectorZones", vehicleDataSectorZones);
          setValue(thisTable.vehicleDataSectorZonesRelationship, vehicleDataSectorZones);
     }

     /**
      * If the relationship was never loaded, a new list is stored before the add, so the element
      * lands in the list the record holds. Because the list is then non-null, a later
      * getVehicleDataSectorZones returns only the added elements and does not load existing rows
      * from the table.
      */
     public void addVehicleDataSectorZone(VehicleDataSectorZone vehicleDataSectorZone)
     {
          ArrayList<VehicleDataSectorZone> vehicleDataSectorZones = this.getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);
          if (vehicleDataSectorZones == null)
          {
               vehicleDataSectorZones = new ArrayList<VehicleDataSectorZone>();
               setValue(thisTable.vehicleDataSectorZonesRelationship, vehicleDataSectorZones);
          }

          vehicleDataSectorZones.add(vehicleDataSectorZone);
          if (this.checkRelationshipFieldChanges)
               this.addChangedRelationshipField("vehicleDataSectorZones", vehicleDataSectorZones);
     }

     /**
      * Does nothing when no list is cached; otherwise it removes the first equal element from the
      * list getValueAsArray returned and reports the list as changed.
      */
     public void removeVehicleDataSectorZone(VehicleDataSectorZone vehicleDataSectorZone)
     {
          ArrayList<VehicleDataSectorZone> vehicleDataSectorZones = this.getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);
          if (vehicleDataSectorZones != null)
          {
               vehicleDataSectorZones.remove(vehicleDataSectorZone);
               if (this.checkRelationshipFieldChanges)
                    this.addChangedRelationshipField("vehicleDataSectorZones", vehicleDataSectorZones);
          }
     }

     /**
      * Loads the children only once, on the first call that finds no cached list. Tracking is
      * switched off during the load so that filling the cache is not recorded as a user change,
      * and the previous setting is restored afterwards. A record with no oid gets a fresh empty
      * list that is not stored, so adding to it does not change the record.
      */
     public ArrayList<VehicleDataSectorZone> getVehicleDataSectorZones()
     {
          ArrayList<VehicleDataSectorZone> list = this.getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);
          if (list == null)
          {
               if (getOid() != null)
               {
                    boolean oldCheck = this.checkRelationshipFieldChanges;
                    this.checkRelationshipFieldChanges = false;
                    list = retrieveVehicleDataSectorZones();
                    setValue(thisTable.vehicleDataSectorZonesRelationship, list);
                    this.checkRelationshipFieldChanges = oldCheck;
               }
               else {
                    list = new ArrayList<VehicleDataSectorZone>();
               }
          }
          return list;
     }

     /**
      * Cached after the first query and never reset by set, add or remove, so the count reflects
      * the table at the first call, not the cached list.
      */
     private Integer countvehicleDataSectorZones = null;
     public int getVehicleDataSectorZonesCount()
     {
          if (countvehicleDataSectorZones == null)
          {
               VehicleDataSectorZoneTable t = VehicleDataSectorZoneTable.getCurrent();
               Criteria c = new Criteria(t);
               // Counts child rows whose sector id column equals this record's oid.
               c.addWhereEquals(t.columnVehicleDataSectorId, getOid());
               this.countvehicleDataSectorZones = t.countWithCriteria(c);
          }
          return this.countvehicleDataSectorZones;
     }

     /**
      * Returns the cached list without loading; null means the relationship has not been loaded or
      * set.
      */
     public ArrayList<VehicleDataSectorZone> getVehicleDataSectorZonesWithoutFetch()
     {
          return this.getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);
     }

     /**
      * Queries the child table by this record's oid on every call and does not touch the cache.
      */
     public ArrayList<VehicleDataSectorZone> retrieveVehicleDataSectorZones()
     {
          return VehicleDataSectorZoneTable.getCurrent()
                    .findWithColumn(VehicleDataSectorZoneTable.getCurrent().columnVehicleDataSectorId, getOid());
     }

     /**
      * Same result as getVehicleDataSectorZonesWithoutFetch.
      */
     public ArrayList<VehicleDataSectorZone> vehicleDataSectorZonesWithoutFetch()
     {
          return this.getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);
     }


     /**
      * This and the following members repeat the zone list logic for VehicleDataVehicleDataSector
      * rows, tracked under the name vehicleDataVehicleDataSectores.
      */
     public void setVehicleDataVehicleDataSectores(ArrayList<VehicleDataVehicleDataSector> vehicleDataVehicleDataSectores)
     {
          if (this.checkRelationshipFieldChanges)
               this.addChangedRelationshipField("vehicleDataVehicleDataSectores", vehicleDataVehicleDataSectores);
          setValue(thisTable.vehicleDataVehicleDataSectoresRelationship, vehicleDataVehicleDataSectores);
     }

     /**
      * As with zones, adding to an unloaded relationship starts a new list and stops later getters
      * from loading the stored rows.
      */
     public void addVehicleDataVehicleDataSector(VehicleDataVehicleDataSector vehicleDataVehicleDataSector)
     {
          ArrayList<VehicleDataVehicleDataSector> vehicleDataVehicleDataSectores = this.getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
          if (vehicleDataVehicleDataSectores == null)
          {
               vehicleDataVehicleDataSectores = new ArrayList<VehicleDataVehicleDataSector>();
               setValue(thisTable.vehicleDataVehicleDataSectoresRelationship, vehicleDataVehicleDataSectores);
          }

          vehicleDataVehicleDataSectores.add(vehicleDataVehicleDataSector);
          if (this.checkRelationshipFieldChanges)
               this.addChangedRelationshipField("vehicleDataVehicleDataSectores", vehicleDataVehicleDataSectores);
     }

     public void removeVehicleDataVehicleDataSector(VehicleDataVehicleDataSector vehicleDataVehicleDataSector)
     {
          ArrayList<VehicleDataVehicleDataSector> vehicleDataVehicleDataSectores = this.getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
          if (vehicleDataVehicleDataSectores != null)
          {
               vehicleDataVehicleDataSectores.remove(vehicleDataVehicleDataSector);
               if (this.checkRelationshipFieldChanges)
                    this.addChangedRelationshipField("vehicleDataVehicleDataSectores", vehicleDataVehicleDataSectores);
          }
     }

     /**
      * Lazy load with tracking switched off during the fetch; a record with no oid gets an
      * unstored empty list.
      */
     public ArrayList<VehicleDataVehicleDataSector> getVehicleDataVehicleDataSectores()
     {
          ArrayList<VehicleDataVehicleDataSector> list = this.getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
          if (list == null)
          {
               if (getOid() != null)
               {
                    boolean oldCheck = this.checkRelationshipFieldChanges;
                    this.checkRelationshipFieldChanges = false;
                    list = retrieveVehicleDataVehicleDataSectores();
                    setValue(thisTable.vehicleDataVehicleDataSectoresRelationship, list);
                    this.checkRelationshipFieldChanges = oldCheck;
               }
               else {
                    list = new ArrayList<VehicleDataVehicleDataSector>();
               }
          }
          return list;
     }

     /**
      * Set on the first call and never refreshed afterwards.
      */
     private Integer countvehicleDataVehicleDataSectores = null;
     public int getVehicleDataVehicleDataSectoresCount()
     {
          if (countvehicleDataVehicleDataSectores == null)
          {
               VehicleDataVehicleDataSectorTable t = VehicleDataVehicleDataSectorTable.getCurrent();
               Criteria c = new Criteria(t);
               c.addWhereEquals(t.columnVehicleDataSectorId, getOid());
               this.countvehicleDataVehicleDataSectores = t.countWithCriteria(c);
          }
          return this.countvehicleDataVehicleDataSectores;
     }

     public ArrayList<VehicleDataVehicleDataSector> getVehicleDataVehicleDataSectoresWithoutFetch()
     {
          return this.getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
     }

     /**
      * Queries on every call, filtering the child table's sector id column by this oid, without
      * caching.
      */
     public ArrayList<VehicleDataVehicleDataSector> retrieveVehicleDataVehicleDataSectores()
     {
          return VehicleDataVehicleDataSectorTable.getCurrent()
                    .findWithColumn(VehicleDataVehicleDataSectorTable.getCurrent().columnVehicleDataSectorId, getOid());
     }

     public ArrayList<VehicleDataVehicleDataSector> vehicleDataVehicleDataSectoresWithoutFetch()
     {
          return this.getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
     }


    /**
     * Android unparcels through this field. Each instance is created with the no-argument
     * constructor, so it binds to the current table, and readFromParcel then fills in its values.
     */
    public static final Parcelable.Creator<VehicleDataSector> CREATOR = new Parcelable.Creator<VehicleDataSector>() {
        @Override
        public VehicleDataSector createFromParcel(Parcel source) {
            VehicleDataSector toReturn = new VehicleDataSector();
            toReturn.readFromParcel(source);
            return toReturn;
        }

        @Override
        public VehicleDataSector[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new VehicleDataSector[size];
        }
    };
}
