/*
 * Typed accessors for a zone record whose values live in the inherited valuesByColumn map, keyed
 * by columns of the current ZoneTable. Scalar getters cast map entries, while foreign keys are
 * stored as MDFTableKey values. The linked ZoneType and ZoneTypeFare objects are cached as
 * relationship values, cleared whenever their key changes and refetched by primary key on demand.
 * The five child collections load lazily from their own tables by matching a zone id column to
 * this object's oid, with relationship change tracking switched off during the load. Row counts
 * for those collections are queried once and kept in the count fields.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Abstract, so instances come from a concrete subclass; the CREATOR at the end of the class builds
 * Zone.
 */
public abstract class BaseZone extends BaseTableObject  {


    /**
     * Same object as the inherited table, cast once in the constructor so typed column fields such
     * as columnOid and the relationship descriptors can be reached directly. Every accessor below
     * depends on it being set.
     */
    private BaseZoneTable thisTable = null;

    /**
     * Cached results of the matching get...Count methods; null means the query has not run yet.
     * Only those count methods assign them, so adds and removes made through this class leave a
     * cached count unchanged.
     */
    private Integer countzonePoints;
    private Integer countuserParkTickets;
    private Integer countuserComplaints;
    private Integer countvehicleDataSectorZones;
    private Integer countvehicleDataZones;

    public BaseZone()
    {
        // The current ZoneTable is handed to the base class, which keeps it as table; the cast on
        // the next line assumes that instance is a BaseZoneTable.
        super(ZoneTable.getCurrent());
        thisTable = (BaseZoneTable)table;
    }


    /**
     * The oid column holds an MDFTableKey rather than a raw Long. A missing entry yields null, and
     * the collection getters treat that as a record with no children to load.
     */
    public Long getOid()
    {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (key == null)
        {
            return null;
        } else
        {
            return key.getValue();
        }
    }

    /**
     * Returns the stored key itself, including its table, or null when unset.
     */
    public MDFTableKey getOidAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * Wraps the Long in a key tied to this table; a null oid stores null under the column instead
     * of building a key.
     */
    public void setOid(Long oid)
    {
        Object value = null;
        if (oid != null)
        {
           value = new MDFTableKey(oid, thisTable);
        }
        valuesByColumn.put(thisTable.columnOid, value);

    }

    /**
     * Stores the given key as it is; unlike setOid, nothing here checks which table the key
     * belongs to.
     */
    public void setOidWithMDFTableKey(MDFTableKey oid)
    {
        valuesByColumn.put(thisTable.columnOid, oid);
    }
    
    public String getName()
    {
        return (String)valuesByColumn.get(thisTable.columnName);
    }
    public void setName(String name)
    {
        valuesByColumn.put(thisTable.columnName, name);
    }
    public String getIcon()
    {
        return (String)valuesByColumn.get(thisTable.columnIcon);
    }

    /**
     * Prefers an explicit local path. Otherwise it maps the icon URL to a file through
     * MDFFileManager, and with neither set it returns null.
     */
    public File getIconLocalFile()
    {
        if (getIconLocalPath() != null)
        {
            return new File(getIconLocalPath());
        } else if (getIcon() != null)
        {
            return MDFFileManager.getInstance().getFileForMDFUrl(getIcon());
        }
        return null;
    }
    public void setIconLocalPath(String iconLocalPath)
    {
        valuesByColumn.put(thisTable.columnIconLocalPath, iconLocalPath);
    }

    public String getIconLocalPath()
    {
        return (String)valuesByColumn.get(thisTable.columnIconLocalPath);
    }
    
    
    public void setIcon(String icon)
    {
        valuesByColumn.put(thisTable.columnIcon, icon);
    }
    public String getCode()
    {
        return (String)valuesByColumn.get(thisTable.columnCode);
    }
    public void setCode(String code)
    {
        valuesByColumn.put(thisTable.columnCode, code);
    }
    /**
     * Boxed Boolean that is null when the column was never set, so callers that unbox it need a
     * null check.
     */
    public Boolean getCanUnpark()
    {
        return (Boolean)valuesByColumn.get(thisTable.columnCanUnpark);
    }
    public void setCanUnpark(Boolean canUnpark)
    {
        valuesByColumn.put(thisTable.columnCanUnpark, canUnpark);
    }
    /**
     * Reads the stored key first and takes the oid of a cached ZoneType only when no key is
     * stored, so a relationship value set without a key still supplies the id. It never queries
     * the table.
     */
    public Long getZoneTypeId()
    {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnZoneTypeId);
        if (key == null)
        {
            //fall back to relationship
            ZoneType rel = (ZoneType)getValue(thisTable.zoneTypeRelationship);
            if (rel != null)
            {
                return rel.getOid();
            } else
            {
                return null;
            }
        }
        return key.getValue();
    }

    public MDFTableKey getZoneTypeIdAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnZoneTypeId);
    }

    /**
     * The key is built against ZoneTypeTable, not this table. Clearing the cached ZoneType
     * afterwards stops getZoneType from handing back an object for the old id: after
     * setZoneTypeId(4), the next getZoneType loads row 4.
     */
    public void setZoneTypeId(Long zoneTypeId)
    {
        Object value = null;
        if (zoneTypeId != null)
        {
            value = new MDFTableKey(zoneTypeId, ZoneTypeTable.getCurrent());
        }
        valuesByColumn.put(thisTable.columnZoneTypeId, value);

        setValue(thisTable.zoneTypeRelationship, null);
    }

    /**
     * Takes a ready key whose table is not checked, and drops the cached ZoneType just as
     * setZoneTypeId does.
     */
    public void setZoneTypeIdWithMDFTableKey(MDFTableKey zoneTypeId)
    {
        valuesByColumn.put(thisTable.columnZoneTypeId, zoneTypeId);
        setValue(thisTable.zoneTypeRelationship, null);
    }







    /**
     * Same lookup as getZoneTypeId, applied to the fare key, with the cached ZoneTypeFare's oid as
     * fallback.
     */
    public Long getZoneTypeFareId()
    {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnZoneTypeFareId);
        if (key == null)
        {
            //fall back to relationship
            ZoneTypeFare rel = (ZoneTypeFare)getValue(thisTable.zoneTypeFareRelationship);
            if (rel != null)
            {
                return rel.getOid();
            } else
            {
                return null;
            }
        }
        return key.getValue();
    }

    public MDFTableKey getZoneTypeFareIdAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnZoneTypeFareId);
    }

    /**
     * Builds the key against ZoneTypeFareTable and drops the cached fare, so the next
     * getZoneTypeFare refetches by the new id.
     */
    public void setZoneTypeFareId(Long zoneTypeFareId)
    {
        Object value = null;
        if (zoneTypeFareId != null)
        {
            value = new MDFTableKey(zoneTypeFareId, ZoneTypeFareTable.getCurrent());
        }
        valuesByColumn.put(thisTable.columnZoneTypeFareId, value);

        setValue(thisTable.zoneTypeFareRelationship, null);
    }

    /**
     * Stores the given key unchecked and drops the cached fare.
     */
    public void setZoneTypeFareIdWithMDFTableKey(MDFTableKey zoneTypeFareId)
    {
        valuesByColumn.put(thisTable.columnZoneTypeFareId, zoneTypeFareId);
        setValue(thisTable.zoneTypeFareRelationship, null);
    }







    public String getCoordinatesCache()
    {
        return (String)valuesByColumn.get(thisTable.columnCoordinatesCache);
    }
    public void setCoordinatesCache(String coordinatesCache)
    {
        valuesByColumn.put(thisTable.columnCoordinatesCache, coordinatesCache);
    }
    
    public String getStatus()
    {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String status)
    {
        valuesByColumn.put(thisTable.columnStatus, status);
    }

    /**
     * These audit-style columns are kept as plain Long values, not MDFTableKey, so no relationship
     * object is attached to them.
     */
    public Long getUseralta()
    {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }
    public void setUseralta(Long useralta)
    {
        valuesByColumn.put(thisTable.columnUseralta, useralta);
    }
    public Long getUsermod()
    {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }
    public void setUsermod(Long usermod)
    {
        valuesByColumn.put(thisTable.columnUsermod, usermod);
    }
    public Long getUserbaja()
    {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }
    public void setUserbaja(Long userbaja)
    {
        valuesByColumn.put(thisTable.columnUserbaja, userbaja);
    }
    public Long getFechaalta()
    {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }
    public void setFechaalta(Long fechaalta)
    {
        valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
    }
    public Long getFechamod()
    {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }
    public void setFechamod(Long fechamod)
    {
        valuesByColumn.put(thisTable.columnFechamod, fechamod);
    }
    public Long getFechabaja()
    {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }
    public void setFechabaja(Long fechabaja)
    {
        valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
    }
    /**
     * Boxed Integer; null when never set.
     */
    public Integer getSinVersion()
    {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }
    public void setSinVersion(Integer sinVersion)
    {
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }

    /**
     * setZoneTypeId runs first because it clears the relationship, and the final setValue then
     * attaches o. With o null, both the key and the relationship end null. An o whose oid is null
     * leaves no key but stays cached, and getZoneTypeId then reports its null oid.
     */
    public void setZoneType(ZoneType o)
    {
        if (o == null)
        {
            setZoneTypeId(null);
        } else
        {
            setZoneTypeId(o.getOid());
        }
        // When tracking is on, the new object is recorded under the name zoneType before the
        // relationship value is replaced.
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("zoneType", o);
        }
        setValue(thisTable.zoneTypeRelationship, o);


    }

    /**
     * Trusts the cached object only when its oid equals the current id. For example, a cached oid
     * 7 with id 9 clears the cache, loads row 9 by primary key and caches that result even if it
     * is null. Objects.equals treats two nulls as equal, so an unsaved ZoneType attached without a
     * key is returned as it is.
     */
    public ZoneType getZoneType()
    {
        ZoneType rel = (ZoneType)getValue(thisTable.zoneTypeRelationship);
        Long id = getZoneTypeId();
        if (rel != null)
        {
            if (Objects.equals(rel.getOid(), id))
            {
                return rel;
            } else
            {
                setValue(thisTable.zoneTypeRelationship, null);
            }
        }
        // With no id and no matching cache, null is returned without a query.
        if (id != null)
        {
            rel = (com.zenmeren.moviltik.model.ZoneType)com.zenmeren.moviltik.model.ZoneTypeTable.getCurrent().findOneByPk(id);
            setValue(thisTable.zoneTypeRelationship, rel);
            return rel;
        }
        return null;
    }

    /**
     * Returns whatever is cached, possibly null, without a query or the id check done by
     * getZoneType.
     */
    public ZoneType getZoneTypeWithoutFetch()
    {
        ZoneType rel = (ZoneType)getValue(thisTable.zoneTypeRelationship);
        return rel;
    }



    /**
     * Same order as setZoneType: the id setter clears the cached fare, the change is recorded as
     * zoneTypeFare, and then o is attached.
     */
    public void setZoneTypeFare(ZoneTypeFare o)
    {
        if (o == null)
        {
            setZoneTypeFareId(null);
        } else
        {
            setZoneTypeFareId(o.getOid());
        }
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("zoneTypeFare", o);
        }
        setValue(thisTable.zoneTypeFareRelationship, o);


    }

    /**
     * Same validation as getZoneType: a cached fare is kept only if its oid matches
     * getZoneTypeFareId. Otherwise the cache is cleared and row id is fetched through
     * ZoneTypeFareTable and cached.
     */
    public ZoneTypeFare getZoneTypeFare()
    {
        ZoneTypeFare rel = (ZoneTypeFare)getValue(thisTable.zoneTypeFareRelationship);
        Long id = getZoneTypeFareId();
        if (rel != null)
        {
            if (Objects.equals(rel.getOid(), id))
            {
                return rel;
            } else
            {
                setValue(thisTable.zoneTypeFareRelationship, null);
            }
        }
        if (id != null)
        {
            rel = (com.zenmeren.moviltik.model.ZoneTypeFare)com.zenmeren.moviltik.model.ZoneTypeFareTable.getCurrent().findOneByPk(id);
            setValue(thisTable.zoneTypeFareRelationship, rel);
            return rel;
        }
        return null;
    }

    /**
     * Cached fare or null; never triggers a query.
     */
    public ZoneTypeFare getZoneTypeFareWithoutFetch()
    {
        ZoneTypeFare rel = (ZoneTypeFare)getValue(thisTable.zoneTypeFareRelationship);
        return rel;
    }



    /**
     * Replaces the cached list as a whole; with tracking on, the new list is recorded under
     * zonePoints first.
     */
    public void setZonePoints(ArrayList<ZonePoint> v)
    {
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("zonePoints", v);
        }
        setValue(thisTable.zonePointsRelationship, v);

    }

    /**
     * Works on the cached list only. If none is cached, a new list holding just o is stored, and
     * because getZonePoints loads only when nothing is cached, rows already in the table are then
     * not merged in. Calling getZonePoints beforehand makes o join the loaded rows.
     */
    public void addZonePoint(ZonePoint o)
    {
        ArrayList<ZonePoint> arr = getValueAsArray(thisTable.zonePointsRelationship);
        if (arr == null)
        {
            arr = new ArrayList<>();
            setValue(thisTable.zonePointsRelationship, arr);
        }
        arr.add(o);
        // The change is recorded with the whole list after the add, not with o alone.
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("zonePoints", arr);
        }

    }

    /**
     * Does nothing when no list is cached. Otherwise ArrayList.remove drops the first element
     * equal to o, and the whole list is recorded as changed.
     */
    public void removeZonePoint(ZonePoint o)
    {
        ArrayList<ZonePoint> arr = getValueAsArray(thisTable.zonePointsRelationship);
        if (arr != null)
        {
            arr.remove(o);

            if (checkRelationshipFieldChanges)
            {
                addChangedRelationshipField("zonePoints", arr);
            }
        }
    }

    /**
     * Loads children whose zone id column equals this oid, but only when nothing is cached yet.
     * Without an oid it returns a fresh empty list that is not cached, so items added to that list
     * are not kept.
     */
    public ArrayList<ZonePoint> getZonePoints()
    {

        ArrayList<ZonePoint> arr = getValueAsArray(thisTable.zonePointsRelationship);

        if (arr == null)
        {
            if (getOid() != null)
            {
                // Tracking is switched off around the store so the load is not recorded as a
                // caller's change, then restored to its earlier value rather than forced to true.
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                arr = retrieveZonePoints();
                setValue(thisTable.zonePointsRelationship, arr);
                checkRelationshipFieldChanges = oldValue;
            } else
            {
                arr = new ArrayList<>();
            }
        }
        return arr;
    }


    /**
     * Runs a count query matching this oid the first time and afterwards returns the cached
     * number. It counts table rows, not the cached list, so unsaved adds are not included. The
     * Integer field unboxes to int on return.
     */
    public int getZonePointsCount()
    {
        if (countzonePoints == null)
        {
            ZonePointTable relTable = com.zenmeren.moviltik.model.ZonePointTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnZoneId, getOid());
            countzonePoints = relTable.countWithCriteria(criteria);
        }
        return countzonePoints;
    }

    /**
     * Returns null when nothing has been loaded or set, unlike getZonePoints;
     * zonePointsWithoutFetch returns the same thing.
     */
    public ArrayList<ZonePoint> getZonePointsWithoutFetch()
    {
        return getValueAsArray(thisTable.zonePointsRelationship);
    }

    /**
     * Calls findWithColumn each time and neither reads nor updates the cache; getZonePoints uses
     * it for the lazy load.
     */
    public ArrayList<ZonePoint> retrieveZonePoints()
    {
        return ZonePointTable.getCurrent().findWithColumn(ZonePointTable.getCurrent().columnZoneId, getOid());
    }

    public ArrayList<ZonePoint> zonePointsWithoutFetch()
    {
        return getValueAsArray(thisTable.zonePointsRelationship);
    }


    /**
     * Same pattern as the zone point collection, tracked under the name userParkTickets.
     */
    public void setUserParkTickets(ArrayList<UserParkTicket> v)
    {
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("userParkTickets", v);
        }
        setValue(thisTable.userParkTicketsRelationship, v);

    }

    /**
     * Adds to the cached list, or starts a new one holding only o when nothing is loaded, then
     * records the whole list.
     */
    public void addUserParkTicket(UserParkTicket o)
    {
        ArrayList<UserParkTicket> arr = getValueAsArray(thisTable.userParkTicketsRelationship);
        if (arr == null)
        {
            arr = new ArrayList<>();
            setValue(thisTable.userParkTicketsRelationship, arr);
        }
        arr.add(o);
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("userParkTickets", arr);
        }

    }

    /**
     * No-op when nothing is cached; otherwise removes the first equal element and records the
     * list.
     */
    public void removeUserParkTicket(UserParkTicket o)
    {
        ArrayList<UserParkTicket> arr = getValueAsArray(thisTable.userParkTicketsRelationship);
        if (arr != null)
        {
            arr.remove(o);

            if (checkRelationshipFieldChanges)
            {
                addChangedRelationshipField("userParkTickets", arr);
            }
        }
    }

    /**
     * Lazy load keyed on UserParkTicketTable.columnZoneId. Tracking is paused during the store,
     * and an uncached empty list is returned when there is no oid.
     */
    public ArrayList<UserParkTicket> getUserParkTickets()
    {

        ArrayList<UserParkTicket> arr = getValueAsArray(thisTable.userParkTicketsRelationship);

        if (arr == null)
        {
            if (getOid() != null)
            {
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                arr = retrieveUserParkTickets();
                setValue(thisTable.userParkTicketsRelationship, arr);
                checkRelationshipFieldChanges = oldValue;
            } else
            {
                arr = new ArrayList<>();
            }
        }
        return arr;
    }


    /**
     * Count query runs once per object; later calls return countuserParkTickets regardless of list
     * changes.
     */
    public int getUserParkTicketsCount()
    {
        if (countuserParkTickets == null)
        {
            UserParkTicketTable relTable = com.zenmeren.moviltik.model.UserParkTicketTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnZoneId, getOid());
            countuserParkTickets = relTable.countWithCriteria(criteria);
        }
        return countuserParkTickets;
    }

    public ArrayList<UserParkTicket> getUserParkTicketsWithoutFetch()
    {
        return getValueAsArray(thisTable.userParkTicketsRelationship);
    }

    /**
     * Direct query on every call; the cached list is left untouched.
     */
    public ArrayList<UserParkTicket> retrieveUserParkTickets()
    {
        return UserParkTicketTable.getCurrent().findWithColumn(UserParkTicketTable.getCurrent().columnZoneId, getOid());
    }

    public ArrayList<UserParkTicket> userParkTicketsWithoutFetch()
    {
        return getValueAsArray(thisTable.userParkTicketsRelationship);
    }


    /**
     * Same pattern for complaints, tracked under the name userComplaints.
     */
    public void setUserComplaints(ArrayList<UserComplaint> v)
    {
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("userComplaints", v);
        }
        setValue(thisTable.userComplaintsRelationship, v);

    }

    /**
     * A new list is created and stored when none is cached, so existing rows are not merged in
     * unless getUserComplaints ran first.
     */
    public void addUserComplaint(UserComplaint o)
    {
        ArrayList<UserComplaint> arr = getValueAsArray(thisTable.userComplaintsRelationship);
        if (arr == null)
        {
            arr = new ArrayList<>();
            setValue(thisTable.userComplaintsRelationship, arr);
        }
        arr.add(o);
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("userComplaints", arr);
        }

    }

    /**
     * Removes by equality from the cached list only; nothing happens if the list was never loaded.
     */
    public void removeUserComplaint(UserComplaint o)
    {
        ArrayList<UserComplaint> arr = getValueAsArray(thisTable.userComplaintsRelationship);
        if (arr != null)
        {
            arr.remove(o);

            if (checkRelationshipFieldChanges)
            {
                addChangedRelationshipField("userComplaints", arr);
            }
        }
    }

    /**
     * Lazy load keyed on UserComplaintTable.columnZoneId; with no oid, an empty uncached list is
     * returned.
     */
    public ArrayList<UserComplaint> getUserComplaints()
    {

        ArrayList<UserComplaint> arr = getValueAsArray(thisTable.userComplaintsRelationship);

        if (arr == null)
        {
            if (getOid() != null)
            {
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                arr = retrieveUserComplaints();
                setValue(thisTable.userComplaintsRelationship, arr);
                checkRelationshipFieldChanges = oldValue;
            } else
            {
                arr = new ArrayList<>();
            }
        }
        return arr;
    }


    /**
     * Cached after the first query, so the number stays fixed for this object.
     */
    public int getUserComplaintsCount()
    {
        if (countuserComplaints == null)
        {
            UserComplaintTable relTable = com.zenmeren.moviltik.model.UserComplaintTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnZoneId, getOid());
            countuserComplaints = relTable.countWithCriteria(criteria);
        }
        return countuserComplaints;
    }

    public ArrayList<UserComplaint> getUserComplaintsWithoutFetch()
    {
        return getValueAsArray(thisTable.userComplaintsRelationship);
    }

    /**
     * Queries the table on every call without touching the cache.
     */
    public ArrayList<UserComplaint> retrieveUserComplaints()
    {
        return UserComplaintTable.getCurrent().findWithColumn(UserComplaintTable.getCurrent().columnZoneId, getOid());
    }

    public ArrayList<UserComplaint> userComplaintsWithoutFetch()
    {
        return getValueAsArray(thisTable.userComplaintsRelationship);
    }


    /**
     * Same pattern for vehicle data sector zones, tracked under the name vehicleDataSectorZones.
     */
    public void setVehicleDataSectorZones(ArrayList<VehicleDataSectorZone> v)
    {
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("vehicleDataSectorZones", v);
        }
        setValue(thisTable.vehicleDataSectorZonesRelationship, v);

    }

    /**
     * Starts an uncached-table list with only o if nothing is loaded, then records the whole list.
     */
    public void addVehicleDataSectorZone(VehicleDataSectorZone o)
    {
        ArrayList<VehicleDataSectorZone> arr = getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);
        if (arr == null)
        {
            arr = new ArrayList<>();
            setValue(thisTable.vehicleDataSectorZonesRelationship, arr);
        }
        arr.add(o);
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("vehicleDataSectorZones", arr);
        }

    }

    /**
     * Acts only on a cached list and removes the first equal element.
     */
    public void removeVehicleDataSectorZone(VehicleDataSectorZone o)
    {
        ArrayList<VehicleDataSectorZone> arr = getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);
        if (arr != null)
        {
            arr.remove(o);

            if (checkRelationshipFieldChanges)
            {
                addChangedRelationshipField("vehicleDataSectorZones", arr);
            }
        }
    }

    /**
     * Lazy load keyed on VehicleDataSectorZoneTable.columnZoneId, with tracking paused while the
     * result is stored.
     */
    public ArrayList<VehicleDataSectorZone> getVehicleDataSectorZones()
    {

        ArrayList<VehicleDataSectorZone> arr = getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);

        if (arr == null)
        {
            if (getOid() != null)
            {
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                arr = retrieveVehicleDataSectorZones();
                setValue(thisTable.vehicleDataSectorZonesRelationship, arr);
                checkRelationshipFieldChanges = oldValue;
            } else
            {
                arr = new ArrayList<>();
            }
        }
        return arr;
    }


    /**
     * One count query per object; the result is kept in countvehicleDataSectorZones.
     */
    public int getVehicleDataSectorZonesCount()
    {
        if (countvehicleDataSectorZones == null)
        {
            VehicleDataSectorZoneTable relTable = com.zenmeren.moviltik.model.VehicleDataSectorZoneTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnZoneId, getOid());
            countvehicleDataSectorZones = relTable.countWithCriteria(criteria);
        }
        return countvehicleDataSectorZones;
    }

    public ArrayList<VehicleDataSectorZone> getVehicleDataSectorZonesWithoutFetch()
    {
        return getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);
    }

    /**
     * Fresh query on every call, independent of the cached list.
     */
    public ArrayList<VehicleDataSectorZone> retrieveVehicleDataSectorZones()
    {
        return VehicleDataSectorZoneTable.getCurrent().findWithColumn(VehicleDataSectorZoneTable.getCurrent().columnZoneId, getOid());
    }

    public ArrayList<VehicleDataSectorZone> vehicleDataSectorZonesWithoutFetch()
    {
        return getValueAsArray(thisTable.vehicleDataSectorZonesRelationship);
    }


    /**
     * Same pattern for vehicle data zones, tracked under the name vehicleDataZones.
     */
    public void setVehicleDataZones(ArrayList<VehicleDataZone> v)
    {
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("vehicleDataZones", v);
        }
        setValue(thisTable.vehicleDataZonesRelationship, v);

    }

    /**
     * Adds to the cached list or to a new one holding only o, then records the change.
     */
    public void addVehicleDataZone(VehicleDataZone o)
    {
        ArrayList<VehicleDataZone> arr = getValueAsArray(thisTable.vehicleDataZonesRelationship);
        if (arr == null)
        {
            arr = new ArrayList<>();
            setValue(thisTable.vehicleDataZonesRelationship, arr);
        }
        arr.add(o);
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("vehicleDataZones", arr);
        }

    }

    /**
     * No effect until a list is cached; removes by equality otherwise.
     */
    public void removeVehicleDataZone(VehicleDataZone o)
    {
        ArrayList<VehicleDataZone> arr = getValueAsArray(thisTable.vehicleDataZonesRelationship);
        if (arr != null)
        {
            arr.remove(o);

            if (checkRelationshipFieldChanges)
            {
                addChangedRelationshipField("vehicleDataZones", arr);
            }
        }
    }

    /**
     * Lazy load keyed on VehicleDataZoneTable.columnZoneId; an empty list returned for a record
     * without an oid is not cached.
     */
    public ArrayList<VehicleDataZone> getVehicleDataZones()
    {

        ArrayList<VehicleDataZone> arr = getValueAsArray(thisTable.vehicleDataZonesRelationship);

        if (arr == null)
        {
            if (getOid() != null)
            {
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                arr = retrieveVehicleDataZones();
                setValue(thisTable.vehicleDataZonesRelationship, arr);
                checkRelationshipFieldChanges = oldValue;
            } else
            {
                arr = new ArrayList<>();
            }
        }
        return arr;
    }


    /**
     * Counted once from the table; later adds or removes do not change the returned value.
     */
    public int getVehicleDataZonesCount()
    {
        if (countvehicleDataZones == null)
        {
            VehicleDataZoneTable relTable = com.zenmeren.moviltik.model.VehicleDataZoneTable.getCurrent();
            Criteria criteria = new Criteria(relTable);
            criteria.addWhereEquals(relTable.columnZoneId, getOid());
            countvehicleDataZones = relTable.countWithCriteria(criteria);
        }
        return countvehicleDataZones;
    }

    public ArrayList<VehicleDataZone> getVehicleDataZonesWithoutFetch()
    {
        return getValueAsArray(thisTable.vehicleDataZonesRelationship);
    }

    /**
     * Fresh query on every call; getVehicleDataZones stores its result as the cache.
     */
    public ArrayList<VehicleDataZone> retrieveVehicleDataZones()
    {
        return VehicleDataZoneTable.getCurrent().findWithColumn(VehicleDataZoneTable.getCurrent().columnZoneId, getOid());
    }

    public ArrayList<VehicleDataZone> vehicleDataZonesWithoutFetch()
    {
        return getValueAsArray(thisTable.vehicleDataZonesRelationship);
    }


    /**
     * Parcelable factory that rebuilds objects as the concrete Zone type, so the BaseZone
     * constructor binds each one to the current ZoneTable before its values are read.
     */
    public static final Parcelable.Creator<Zone> CREATOR = new Parcelable.Creator<Zone>()
    {
        @Override
        public Zone createFromParcel(Parcel in)
        {
            // The object starts empty; readFromParcel then fills its values from the parcel.
            Zone obj = new Zone();
            obj.readFromParcel(in);
            return obj;
        }

        @Override
        public Zone[] newArray(int size)
        {
            // Only allocates the typed array; its elements stay null.
            return new Zone[size];
        }
    };


}
