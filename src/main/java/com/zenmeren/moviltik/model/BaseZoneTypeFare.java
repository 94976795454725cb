/*
 * Represents one row of a zone-type fare table as a map of column values, with typed getters and
 * setters over the inherited valuesByColumn map, keyed by the column objects of the current table.
 * Three foreign keys (zone type, park time type and vehicle type) are each held both as an
 * MDFTableKey id and as a cached related object. The id setters clear that cache, so the object
 * getters fetch by primary key whenever the cached object and the id disagree. Three one-to-many
 * lists (zones, price rule fares and user park tickets) load lazily on the first getter call when
 * the row has an oid, and edits to them are recorded as changed relationship fields while
 * checkRelationshipFieldChanges is true. A Parcelable creator rebuilds instances as ZoneTypeFare.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseZoneTypeFare extends BaseTableObject {

    /**
     * Typed view of the inherited table field, cast once in the constructor so that column and
     * relationship lookups need no cast at each access.
     */
    private BaseZoneTypeFareTable thisTable;

    /**
     * Cached results of the three count queries; null means not yet queried, and nothing in this
     * class resets them once they are set.
     */
    private Integer countzones;
    private Integer countpriceRuleFares;
    private Integer countuserParkTickets;

    public BaseZoneTypeFare() {
        // The table comes from ZoneTypeFareTable.getCurrent(), so the cast on the next line needs
        // that object to be a BaseZoneTypeFareTable, or construction fails with a
        // ClassCastException.
        super(ZoneTypeFareTable.getCurrent());
        thisTable = (BaseZoneTypeFareTable)table;
    }

    public Long getOid() {
        // The oid is stored wrapped in an MDFTableKey; an absent or null entry yields null rather
        // than an exception.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return key!= null?key.getValue():null;
    }
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }
    public void setOid(Long _oid) {
        // A null id stores a null entry instead of removing the column, and a non-null id is
        // wrapped with this table as the key's table.
        valuesByColumn.put(thisTable.columnOid, _oid == null?null: new MDFTableKey(_oid, thisTable));
    }
    /**
     * Stores the key object as given, with no check of which table it was built for.
     */
    public void setOidWithMDFTableKey(com.zenmeren.mdf.MDFTableKey _oid) {
        valuesByColumn.put(thisTable.columnOid, _oid);
    }
    /**
     * Returns the key column value when it is present; otherwise falls back to the oid of a
     * ZoneType cached under the relationship, and null if neither exists. This fallback lets
     * getZoneType accept a cached object when only the object, not the key, has been stored.
     */
    public Long getZoneTypeId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnZoneTypeId);
        if (key == null) {
            ZoneType relObject = (ZoneType)getValue(thisTable.zoneTypeRelationship);
            return relObject!=null?relObject.getOid():null;
        } else return key.getValue();
    }
    public MDFTableKey getZoneTypeIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnZoneTypeId);
    }
    public void setZoneTypeId(Long _zoneTypeId) {
        // The key is bound to ZoneTypeTable, and the cached ZoneType is cleared on the next line
        // so that getZoneType reloads by the new id instead of returning the old object.
        valuesByColumn.put(thisTable.columnZoneTypeId, _zoneTypeId == null?null: new MDFTableKey(_zoneTypeId, ZoneTypeTable.getCurrent()));
        setValue(thisTable.zoneTypeRelationship, null);
    }
    public void setZoneTypeIdWithMDFTableKey(MDFTableKey _zoneTypeId) {
        valuesByColumn.put(thisTable.columnZoneTypeId, _zoneTypeId);
        // Clears the cached object for the same reason as setZoneTypeId.
        setValue(thisTable.zoneTypeRelationship, null);
    }
    /**
     * Plain columns return the stored object cast to its type with no default, so an unset Boolean
     * comes back as null rather than false, and unboxing it directly would throw.
     */
    public Boolean getIsDefault() {
        return (Boolean)valuesByColumn.get(thisTable.columnIsDefault);
    }
    public void setIsDefault(Boolean _isDefault) {
        valuesByColumn.put(thisTable.columnIsDefault, _isDefault);
    }
    public String getName() {
        return (String)valuesByColumn.get(thisTable.columnName);
    }
    public void setName(String _name) {
        valuesByColumn.put(thisTable.columnName, _name);
    }
    public String getCode() {
        return (String)valuesByColumn.get(thisTable.columnCode);
    }
    public void setCode(String _code) {
        valuesByColumn.put(thisTable.columnCode, _code);
    }
    public String getCodeControladores() {
        return (String)valuesByColumn.get(thisTable.columnCodeControladores);
    }
    public void setCodeControladores(String _codeControladores) {
        valuesByColumn.put(thisTable.columnCodeControladores, _codeControladores);
    }
    public Boolean getIsResidente() {
        return (Boolean)valuesByColumn.get(thisTable.columnIsResidente);
    }
    public void setIsResidente(Boolean _isResidente) {
        valuesByColumn.put(thisTable.columnIsResidente, _isResidente);
    }
    public Boolean getIsMovilidadReducida() {
        return (Boolean)valuesByColumn.get(thisTable.columnIsMovilidadReducida);
    }
    public void setIsMovilidadReducida(Boolean _isMovilidadReducida) {
        valuesByColumn.put(thisTable.columnIsMovilidadReducida, _isMovilidadReducida);
    }
    public Boolean getIsComerciante() {
        return (Boolean)valuesByColumn.get(thisTable.columnIsComerciante);
    }
    public void setIsComerciante(Boolean _isComerciante) {
        valuesByColumn.put(thisTable.columnIsComerciante, _isComerciante);
    }
    /**
     * Same key-then-cached-object fallback as getZoneTypeId, applied to the park time type
     * relationship.
     */
    public Long getParkTimeTypeId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnParkTimeTypeId);
        if (key == null) {
            ParkTimeType relObject = (ParkTimeType)getValue(thisTable.parkTimeTypeRelationship);
            return relObject!=null?relObject.getOid():null;
        } else return key.getValue();
    }
    public MDFTableKey getParkTimeTypeIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnParkTimeTypeId);
    }
    public void setParkTimeTypeId(Long _parkTimeTypeId) {
        // Binds the key to ParkTimeTypeTable and drops the cached ParkTimeType so that the next
        // getParkTimeType reloads it.
        valuesByColumn.put(thisTable.columnParkTimeTypeId, _parkTimeTypeId == null?null: new MDFTableKey(_parkTimeTypeId, ParkTimeTypeTable.getCurrent()));
        setValue(thisTable.parkTimeTypeRelationship, null);
    }
    public void setParkTimeTypeIdWithMDFTableKey(MDFTableKey _parkTimeTypeId) {
        valuesByColumn.put(thisTable.columnParkTimeTypeId, _parkTimeTypeId);
        setValue(thisTable.parkTimeTypeRelationship, null);
    }
    /**
     * Same key-then-cached-object fallback as getZoneTypeId, applied to the vehicle type
     * relationship.
     */
    public Long getVehicleTypeId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnVehicleTypeId);
        if (key == null) {
            VehicleType relObject = (VehicleType)getValue(thisTable.vehicleTypeRelationship);
            return relObject!=null?relObject.getOid():null;
        } else return key.getValue();
    }
    public MDFTableKey getVehicleTypeIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnVehicleTypeId);
    }
    public void setVehicleTypeId(Long _vehicleTypeId) {
        // Binds the key to VehicleTypeTable and drops the cached VehicleType so that the next
        // getVehicleType reloads it.
        valuesByColumn.put(thisTable.columnVehicleTypeId, _vehicleTypeId == null?null: new MDFTableKey(_vehicleTypeId, VehicleTypeTable.getCurrent()));
        setValue(thisTable.vehicleTypeRelationship, null);
    }
    public void setVehicleTypeIdWithMDFTableKey(MDFTableKey _vehicleTypeId) {
        valuesByColumn.put(thisTable.columnVehicleTypeId, _vehicleTypeId);
        setValue(thisTable.vehicleTypeRelationship, null);
    }
    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }
    public void setStatus(String _status) {
        valuesByColumn.put(thisTable.columnStatus, _status);
    }
    /**
     * The user and fecha columns are stored and returned as raw Long values with no conversion or
     * validation.
     */
    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }
    public void setUseralta(Long _useralta) {
        valuesByColumn.put(thisTable.columnUseralta, _useralta);
    }
    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }
    public void setUsermod(Long _usermod) {
        valuesByColumn.put(thisTable.columnUsermod, _usermod);
    }
    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }
    public void setUserbaja(Long _userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, _userbaja);
    }
    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }
    public void setFechaalta(Long _fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, _fechaalta);
    }
    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }
    public void setFechamod(Long _fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, _fechamod);
    }
    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }
    public void setFechabaja(Long _fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, _fechabaja);
    }
    /**
     * Stored as an Integer with no range check; an unset value is null.
     */
    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }
    public void setSinVersion(Integer _sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, _sinVersion);
    }

    public void setZoneType(ZoneType relObject) {
        // The id is set first because setZoneTypeId clears the relationship, and the object is
        // stored last so that it stays cached. Reversing the order would leave the relationship
        // null and force a fetch on the next getZoneType. Passing null clears both the id and the
        // object.
        if (relObject == null) setZoneTypeId(null);
        else setZoneTypeId(relObject.getOid());
        if (checkRelationshipFieldChanges) {
            // The change is recorded under the name zoneType with the new object, which may be
            // null.
            addChangedRelationshipField("zoneType", relObject);
        }
        setValue(thisTable.zoneTypeRelationship, relObject);
    }
    /**
     * Keeps a cached object only when its oid equals the current id; otherwise it drops the cache
     * and fetches by primary key. For example, a cached oid of 5 with an id of 7 clears the cache,
     * runs findOneByPk(7), stores that result and returns it. An unsaved cached object whose oid
     * is null is kept while the id is also null, because Objects.equals treats two nulls as equal.
     */
    public ZoneType getZoneType()  {
        ZoneType relObject = (ZoneType)getValue(thisTable.zoneTypeRelationship);
        Long id = getZoneTypeId();
        boolean invalid = true;
        if (relObject != null) {
            if (Objects.equals(relObject.getOid(), id)) invalid = false;
            else setValue(thisTable.zoneTypeRelationship, null);
        }
        if (invalid) {
            if (id != null) {
                relObject = (ZoneType)ZoneTypeTable.getCurrent().findOneByPk(id);
                // The lookup result is cached even when it is null, but a cached null fails the
                // check above, so a missing row is queried again on every call.
                setValue(thisTable.zoneTypeRelationship, relObject);
                return relObject;
            }
            return null;
        }
        return relObject;
    }
    /**
     * Returns only what is cached, with no id comparison and no query; null means nothing is
     * cached.
     */
    public ZoneType getZoneTypeWithoutFetch() {
        return (ZoneType)getValue(thisTable.zoneTypeRelationship);
    }
    public void setParkTimeType(ParkTimeType relObject) {
        // Same ordering as setZoneType: setting the id clears the relationship, so the object is
        // stored afterwards.
        if (relObject == null) setParkTimeTypeId(null);
        else setParkTimeTypeId(relObject.getOid());
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("parkTimeType", relObject);
        }
        setValue(thisTable.parkTimeTypeRelationship, relObject);
    }
    /**
     * Same validate-then-fetch logic as getZoneType, against ParkTimeTypeTable.
     */
    public ParkTimeType getParkTimeType()  {
        ParkTimeType relObject = (ParkTimeType)getValue(thisTable.parkTimeTypeRelationship);
        Long id = getParkTimeTypeId();
        boolean invalid = true;
        if (relObject != null) {
            if (Objects.equals(relObject.getOid(), id)) invalid = false;
            else setValue(thisTable.parkTimeTypeRelationship, null);
        }
        if (invalid) {
            if (id != null) {
                relObject = (ParkTimeType)ParkTimeTypeTable.getCurrent().findOneByPk(id);
                setValue(thisTable.parkTimeTypeRelationship, relObject);
                return relObject;
            }
            return null;
        }
        return relObject;
    }
    public ParkTimeType getParkTimeTypeWithoutFetch() {
        return (ParkTimeType)getValue(thisTable.parkTimeTypeRelationship);
    }
    public void setVehicleType(VehicleType relObject) {
        // Same ordering as setZoneType: setting the id clears the relationship, so the object is
        // stored afterwards.
        if (relObject == null) setVehicleTypeId(null);
        else setVehicleTypeId(relObject.getOid());
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("vehicleType", relObject);
        }
        setValue(thisTable.vehicleTypeRelationship, relObject);
    }
    /**
     * Same validate-then-fetch logic as getZoneType, against VehicleTypeTable.
     */
    public VehicleType getVehicleType()  {
        VehicleType relObject = (VehicleType)getValue(thisTable.vehicleTypeRelationship);
        Long id = getVehicleTypeId();
        boolean invalid = true;
        if (relObject != null) {
            if (Objects.equals(relObject.getOid(), id)) invalid = false;
            else setValue(thisTable.vehicleTypeRelationship, null);
        }
        if (invalid) {
            if (id != null) {
                relObject = (VehicleType)VehicleTypeTable.getCurrent().findOneByPk(id);
                setValue(thisTable.vehicleTypeRelationship, relObject);
                return relObject;
            }
            return null;
        }
        return relObject;
    }
    public VehicleType getVehicleTypeWithoutFetch() {
        return (VehicleType)getValue(thisTable.vehicleTypeRelationship);
    }

    /**
     * Replaces the whole cached list, so a later getZones returns this list without querying.
     */
    public void setZones(ArrayList<Zone> objects) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("zones", objects);
        }
        setValue(thisTable.zonesRelationship, objects);
    }

    /**
     * Works only on the cached list, and creates and stores an empty one if none exists. It does
     * not load stored zones first, so on a saved row whose zones were never loaded, the cached
     * list then holds only the added zones and getZones returns it without querying. The whole
     * list is recorded as the change.
     */
    public void addZone(Zone object) {
        ArrayList array = getValueAsArray(thisTable.zonesRelationship);
        if (array == null) {
            array = new ArrayList<Zone>();
            setValue(thisTable.zonesRelationship, array);
        }
        array.add(object);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("zones", array);
        }
    }

    /**
     * Does nothing when the list has not been loaded, and ArrayList.remove drops only the first
     * element equal to the argument.
     */
    public void removeZone(Zone object) {
        ArrayList array = getValueAsArray(thisTable.zonesRelationship);
        if (array != null) {
            array.remove(object);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("zones", array);
            }
        }
    }
    /**
     * Queries only when nothing is cached and the row has an oid. Change tracking is switched off
     * during the load so that the fetched list is not recorded as a changed relationship field,
     * and the previous flag value is restored afterwards. For an unsaved row a fresh empty list is
     * returned but not stored, so elements added to it directly do not reach the object.
     */
    public ArrayList<Zone> getZones() {
        ArrayList array = getValueAsArray(thisTable.zonesRelationship);
        if (array == null) {
            if (getOid() != null) {
                boolean cac = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                array = retrieveZones();
                setValue(thisTable.zonesRelationship, array);
                checkRelationshipFieldChanges = cac;
            } else array = new ArrayList<Zone>();
        }
        return array;
    }
    /**
     * Returns the associated zones count.
     * @return count
     */
    public int getZonesCount() {
        // The count is queried once by matching the zone table's zoneTypeFareId column to this
        // oid, then cached; later addZone or removeZone calls do not change it.
        if (countzones == null) {
            ZoneTable relTable = ZoneTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnZoneTypeFareId, this.getOid());
            countzones = relTable.countWithCriteria(criteria);
        }
        return countzones;
    }
    /**
     * Returns the zones associated, if the objects have not been loaded
     * yet returns null without querying the database for them
     * @return zones List
     */
    public ArrayList<Zone> getZonesWithoutFetch() {
        return getValueAsArray(thisTable.zonesRelationship);
    }
    /**
     * Executes a query that retrieves the related zones
     */
    public ArrayList<Zone> retrieveZones() {
        // Always runs a query and never caches the result; getZones is the caching path.
        return ZoneTable.getCurrent().findWithColumn(ZoneTable.getCurrent().columnZoneTypeFareId, this.getOid());
    }
    /**
     * Returns the same cached list as getZonesWithoutFetch.
     */
    public ArrayList<Zone> zonesWithoutFetch() {
        return getValueAsArray(thisTable.zonesRelationship);
    }

    /**
     * Replaces the whole cached price rule fare list; same behavior as setZones.
     */
    public void setPriceRuleFares(ArrayList<PriceRuleFare> objects) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("priceRuleFares", objects);
        }
        setValue(thisTable.priceRuleFaresRelationship, objects);
    }

    /**
     * Same as addZone: it adds to the cached list only and does not load stored rows first.
     */
    public void addPriceRuleFare(PriceRuleFare object) {
        ArrayList array = getValueAsArray(thisTable.priceRuleFaresRelationship);
        if (array == null) {
            array = new ArrayList<PriceRuleFare>();
            setValue(thisTable.priceRuleFaresRelationship, array);
        }
        array.add(object);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("priceRuleFares", array);
        }
    }

    /**
     * No-op when the list is not loaded; removes only the first equal element.
     */
    public void removePriceRuleFare(PriceRuleFare object) {
        ArrayList array = getValueAsArray(thisTable.priceRuleFaresRelationship);
        if (array != null) {
            array.remove(object);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("priceRuleFares", array);
            }
        }
    }
    /**
     * Same lazy load as getZones, with tracking suspended during the fetch; an unsaved row gets an
     * unstored empty list.
     */
    public ArrayList<PriceRuleFare> getPriceRuleFares() {
        ArrayList array = getValueAsArray(thisTable.priceRuleFaresRelationship);
        if (array == null) {
            if (getOid() != null) {
                boolean cac = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                array = retrievePriceRuleFares();
                setValue(thisTable.priceRuleFaresRelationship, array);
                checkRelationshipFieldChanges = cac;
            } else array = new ArrayList<PriceRuleFare>();
        }
        return array;
    }
    /**
     * Returns the associated priceRuleFares count.
     * @return count
     */
    public int getPriceRuleFaresCount() {
        // Queried once against PriceRuleFareTable by zoneTypeFareId and then cached, with no
        // refresh after adds or removes.
        if (countpriceRuleFares == null) {
            PriceRuleFareTable relTable = PriceRuleFareTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnZoneTypeFareId, this.getOid());
            countpriceRuleFares = relTable.countWithCriteria(criteria);
        }
        return countpriceRuleFares;
    }
    /**
     * Returns the priceRuleFares associated, if the objects have not been loaded
     * yet returns null without querying the database for them
     * @return priceRuleFares List
     */
    public ArrayList<PriceRuleFare> getPriceRuleFaresWithoutFetch() {
        return getValueAsArray(thisTable.priceRuleFaresRelationship);
    }
    /**
     * Executes a query that retrieves the related priceRuleFares
     */
    public ArrayList<PriceRuleFare> retrievePriceRuleFares() {
        // Always queries, filtering price rule fares by this row's oid, and caches nothing.
        return PriceRuleFareTable.getCurrent().findWithColumn(PriceRuleFareTable.getCurrent().columnZoneTypeFareId, this.getOid());
    }
    /**
     * Returns the same cached list as getPriceRuleFaresWithoutFetch.
     */
    public ArrayList<PriceRuleFare> priceRuleFaresWithoutFetch() {
        return getValueAsArray(thisTable.priceRuleFaresRelationship);
    }

    /**
     * Replaces the whole cached user park ticket list; same behavior as setZones.
     */
    public void setUserParkTickets(ArrayList<UserParkTicket> objects) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userParkTickets", objects);
        }
        setValue(thisTable.userParkTicketsRelationship, objects);
    }

    /**
     * Same as addZone: it adds to the cached list only and does not load stored tickets first.
     */
    public void addUserParkTicket(UserParkTicket object) {
        ArrayList array = getValueAsArray(thisTable.userParkTicketsRelationship);
        if (array == null) {
            array = new ArrayList<UserParkTicket>();
            setValue(thisTable.userParkTicketsRelationship, array);
        }
        array.add(object);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userParkTickets", array);
        }
    }

    /**
     * No-op when the list is not loaded; removes only the first equal element.
     */
    public void removeUserParkTicket(UserParkTicket object) {
        ArrayList array = getValueAsArray(thisTable.userParkTicketsRelationship);
        if (array != null) {
            array.remove(object);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("userParkTickets", array);
            }
        }
    }
    /**
     * Same lazy load as getZones, with tracking suspended during the fetch; an unsaved row gets an
     * unstored empty list.
     */
    public ArrayList<UserParkTicket> getUserParkTickets() {
        ArrayList array = getValueAsArray(thisTable.userParkTicketsRelationship);
        if (array == null) {
            if (getOid() != null) {
                boolean cac = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                array = retrieveUserParkTickets();
                setValue(thisTable.userParkTicketsRelationship, array);
                checkRelationshipFieldChanges = cac;
            } else array = new ArrayList<UserParkTicket>();
        }
        return array;
    }
    /**
     * Returns the associated userParkTickets count.
     * @return count
     */
    public int getUserParkTicketsCount() {
        // Queried once against UserParkTicketTable by zoneTypeFareId and then cached, with no
        // refresh after adds or removes.
        if (countuserParkTickets == null) {
            UserParkTicketTable relTable = UserParkTicketTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnZoneTypeFareId, this.getOid());
            countuserParkTickets = relTable.countWithCriteria(criteria);
        }
        return countuserParkTickets;
    }
    /**
     * Returns the userParkTickets associated, if the objects have not been loaded
     * yet returns null without querying the database for them
     * @return userParkTickets List
     */
    public ArrayList<UserParkTicket> getUserParkTicketsWithoutFetch() {
        return getValueAsArray(thisTable.userParkTicketsRelationship);
    }
    /**
     * Executes a query that retrieves the related userParkTickets
     */
    public ArrayList<UserParkTicket> retrieveUserParkTickets() {
        // Always queries, filtering user park tickets by this row's oid, and caches nothing.
        return UserParkTicketTable.getCurrent().findWithColumn(UserParkTicketTable.getCurrent().columnZoneTypeFareId, this.getOid());
    }
    /**
     * Returns the same cached list as getUserParkTicketsWithoutFetch.
     */
    public ArrayList<UserParkTicket> userParkTicketsWithoutFetch() {
        return getValueAsArray(thisTable.userParkTicketsRelationship);
    }

	
	/**
	 * Builds each instance through the no-argument constructor, which binds it to the current
	 * table, before readFromParcel fills its values, so the table must be available when a parcel
	 * is read.
	 */
	public static final Parcelable.Creator<ZoneTypeFare> CREATOR = new Parcelable.Creator<ZoneTypeFare>() {
		public ZoneTypeFare createFromParcel(Parcel source) {
			ZoneTypeFare zoneTypeFare = new ZoneTypeFare();
			zoneTypeFare.readFromParcel(source);
			return zoneTypeFare;
		}
		// Allocates an array for the Parcelable framework; its elements start as null.
		public ZoneTypeFare[] newArray(int size) {
			return new ZoneTypeFare[size];
		}
	};
	
}
