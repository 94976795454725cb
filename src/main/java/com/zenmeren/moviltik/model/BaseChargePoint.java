/*
 * Holds one charge point record as typed accessors over the inherited valuesByColumn map, keyed by
 * the column objects of a BaseChargePointTable. The public type and socket status foreign keys are
 * stored as MDFTableKey values, and each has a related object cached through getValue/setValue.
 * When the cached object's oid no longer matches the key, the object is refetched by primary key.
 * The four child collections (sockets, images, charges, reservations) are queried lazily on their
 * charge point id column, with change tracking paused during the load. Child counts and the LatLng
 * built from the two coordinates are cached in fields.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Generated-style base for the concrete ChargePoint entity. Every accessor reads or writes through
 * thisTable's column objects, so the map keys must be those exact column instances.
 */
public abstract class BaseChargePoint extends BaseTableObject {
    
    /**
     * Builds the concrete ChargePoint because this class is abstract. The instance comes from the
     * no-argument constructor, so it is bound to the current table before readFromParcel fills its
     * values.
     */
    public static final Parcelable.Creator<ChargePoint> CREATOR = new Parcelable.Creator<ChargePoint>() {
        public ChargePoint createFromParcel(Parcel in) {
            ChargePoint newEntity = new ChargePoint();
            newEntity.readFromParcel(in);
            return newEntity;
        }
        
        public ChargePoint[] newArray(int size) {
            return new ChargePoint[size];
        }
    };
    
    /**
     * Caches the result of getSocketsCount. Null means the count has not been queried yet. Once
     * set, it is returned without a new query, and the add/remove methods here do not change it.
     */
    private Integer countsockets;
    
    /**
     * Caches the result of getChargePointImagesCount. It works the same way as countsockets: null
     * until the first query, then reused.
     */
    private Integer countchargePointImages;
    
    /**
     * Caches the result of getChargesCount. It is null until the first query and is reused
     * afterwards.
     */
    private Integer countcharges;
    
    /**
     * Caches the result of getChargePointReservationsCount. It is null until the first query and
     * is reused afterwards.
     */
    private Integer countchargePointReservations;
    
    /**
     * Lazily built from the latitude and longitude columns by getLocation. Each coordinate setter
     * resets it to null so it cannot go stale.
     */
    private LatLng location;
    
    /**
     * The inherited table, cast once so the typed column and relationship fields can be reached
     * without casting at every call.
     */
    private BaseChargePointTable thisTable;
    
    public BaseChargePoint() {
        super(ChargePointTable.getCurrent());
        // Relies on super having stored ChargePointTable.getCurrent() in table. The cast only
        // succeeds if that table is a BaseChargePointTable.
        thisTable = (BaseChargePointTable) table;
    }
    
    /**
     * Unwraps the MDFTableKey stored in the oid column. It returns null when no key has been set,
     * which the lazy collection getters treat as an unsaved record.
     */
    public Long getOid() {
        MDFTableKey oidKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (oidKey == null) {
            return null;
        }
        return oidKey.getValue();
    }
    
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }
    
    /**
     * Wraps the id in an MDFTableKey tied to this record's own table. A null id stores null rather
     * than a key holding null.
     */
    public void setOid(Long oid) {
        valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }
    
    public void setOidWithMDFTableKey(MDFTableKey oidKey) {
        valuesByColumn.put(thisTable.columnOid, oidKey);
    }
    
    public String getName() {
        return (String) valuesByColumn.get(thisTable.columnName);
    }
    
    public void setName(String name) {
        valuesByColumn.put(thisTable.columnName, name);
    }
    
    public Double getLocationLatitude() {
        return (Double) valuesByColumn.get(thisTable.columnLocationLatitude);
    }
    
    public Double getLocationLongitude() {
        return (Double) valuesByColumn.get(thisTable.columnLocationLongitude);
    }
    
    /**
     * Returns null while either coordinate is null. Once built, the LatLng is reused until
     * a coordinate setter clears it.
     */
    public LatLng getLocation() {
        if (location == null) {
            Double latitude = getLocationLatitude();
            Double longitude = getLocationLongitude();
            // Both coordinates are required. With only one set, location stays null and is rebuilt
            // on the next call.
            if (latitude != null && longitude != null) {
                location = new LatLng(latitude, longitude);
            }
        }
        return location;
    }
    
    public void setLocationLatitude(Double locationLatitude) {
        valuesByColumn.put(thisTable.columnLocationLatitude, locationLatitude);
        // Clears the cached LatLng so the next getLocation call rebuilds it from the updated
        // columns.
        location = null;
    }
    
    public void setLocationLongitude(Double locationLongitude) {
        valuesByColumn.put(thisTable.columnLocationLongitude, locationLongitude);
        location = null;
    }
    
    public void setLocation(LatLng newLocation) {
        // A null location clears both coordinate columns. Each setter also resets the cached
        // LatLng.
        if (newLocation == null) {
            setLocationLatitude(null);
            setLocationLongitude(null);
        } else {
            setLocationLatitude(newLocation.latitude);
            setLocationLongitude(newLocation.longitude);
        }
        location = null;
    }
    
    /**
     * Falls back to the cached related object's oid when the key column is empty. For example,
     * setPublicType(p) with p's oid still null stores no key; if p later receives oid 7, this
     * returns 7 through the relationship.
     */
    public Long getPublicTypeId() {
        MDFTableKey publicTypeIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnPublicTypeId);
        if (publicTypeIdKey == null) {
            PublicType value = (PublicType) getValue(thisTable.publicTypeRelationship);
            if (value != null) {
                return value.getOid();
            } else {
                return null;
            }
        }
        return publicTypeIdKey.getValue();
    }
    
    public MDFTableKey getPublicTypeIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnPublicTypeId);
    }
    
    public void setPublicTypeId(Long publicTypeId) {
        // The key is tied to PublicTypeTable, not this table. Dropping the cached object means
        // getPublicType will look up the record for the new id instead of returning the old one.
        valuesByColumn.put(thisTable.columnPublicTypeId, publicTypeId == null ? null : new MDFTableKey(publicTypeId, PublicTypeTable.getCurrent()));
        setValue(thisTable.publicTypeRelationship, null);
    }
    
    /**
     * Takes the key as given, with whatever table it carries. It also drops the cached related
     * object, like setPublicTypeId does.
     */
    public void setPublicTypeIdWithMDFTableKey(MDFTableKey publicTypeIdKey) {
        valuesByColumn.put(thisTable.columnPublicTypeId, publicTypeIdKey);
        setValue(thisTable.publicTypeRelationship, null);
    }
    
    /**
     * Same fallback as getPublicTypeId: with no key stored, this returns the oid of the cached
     * SocketStatus, or null if none is cached.
     */
    public Long getSocketStatusId() {
        MDFTableKey socketStatusIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnSocketStatusId);
        if (socketStatusIdKey == null) {
            SocketStatus value = (SocketStatus) getValue(thisTable.socketStatusRelationship);
            if (value != null) {
                return value.getOid();
            } else {
                return null;
            }
        }
        return socketStatusIdKey.getValue();
    }
    
    public MDFTableKey getSocketStatusIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnSocketStatusId);
    }
    
    public void setSocketStatusId(Long socketStatusId) {
        // The key is tied to SocketStatusTable. The cached SocketStatus is discarded so the next
        // getSocketStatus fetches the record matching the new id.
        valuesByColumn.put(thisTable.columnSocketStatusId, socketStatusId == null ? null : new MDFTableKey(socketStatusId, SocketStatusTable.getCurrent()));
        setValue(thisTable.socketStatusRelationship, null);
    }
    
    public void setSocketStatusIdWithMDFTableKey(MDFTableKey socketStatusIdKey) {
        valuesByColumn.put(thisTable.columnSocketStatusId, socketStatusIdKey);
        setValue(thisTable.socketStatusRelationship, null);
    }
    
    public String getSiteSerial() {
        return (String) valuesByColumn.get(thisTable.columnSiteSerial);
    }
    
    public void setSiteSerial(String siteSerial) {
        valuesByColumn.put(thisTable.columnSiteSerial, siteSerial);
    }
    
    public String getAddress() {
        return (String) valuesByColumn.get(thisTable.columnAddress);
    }
    
    public void setAddress(String address) {
        valuesByColumn.put(thisTable.columnAddress, address);
    }
    
    public String getCity() {
        return (String) valuesByColumn.get(thisTable.columnCity);
    }
    
    public void setCity(String city) {
        valuesByColumn.put(thisTable.columnCity, city);
    }
    
    public String getPostalCode() {
        return (String) valuesByColumn.get(thisTable.columnPostalCode);
    }
    
    public void setPostalCode(String postalCode) {
        valuesByColumn.put(thisTable.columnPostalCode, postalCode);
    }
    
    public Boolean getDisabled() {
        return (Boolean) valuesByColumn.get(thisTable.columnDisabled);
    }
    
    public void setDisabled(Boolean disabled) {
        valuesByColumn.put(thisTable.columnDisabled, disabled);
    }
    
    public String getTimetableDescription() {
        return (String) valuesByColumn.get(thisTable.columnTimetableDescription);
    }
    
    public void setTimetableDescription(String timetableDescription) {
        valuesByColumn.put(thisTable.columnTimetableDescription, timetableDescription);
    }
    
    public String getChargeRateDescription() {
        return (String) valuesByColumn.get(thisTable.columnChargeRateDescription);
    }
    
    public void setChargeRateDescription(String chargeRateDescription) {
        valuesByColumn.put(thisTable.columnChargeRateDescription, chargeRateDescription);
    }
    
    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }
    
    public void setStatus(String status) {
        valuesByColumn.put(thisTable.columnStatus, status);
    }
    
    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }
    
    public void setUseralta(Long useralta) {
        valuesByColumn.put(thisTable.columnUseralta, useralta);
    }
    
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }
    
    public void setUsermod(Long usermod) {
        valuesByColumn.put(thisTable.columnUsermod, usermod);
    }
    
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }
    
    public void setUserbaja(Long userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, userbaja);
    }
    
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }
    
    public void setFechaalta(Long fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
    }
    
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }
    
    public void setFechamod(Long fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, fechamod);
    }
    
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }
    
    public void setFechabaja(Long fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
    }
    
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }
    
    public void setSinVersion(Integer sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }
    
    /**
     * Order matters here. setPublicTypeId clears the cached relationship, so the object is stored
     * only afterwards. Reversing the steps would leave nothing cached.
     */
    public void setPublicType(PublicType publicType) {
        if (publicType == null) {
            setPublicTypeId(null);
        } else {
            setPublicTypeId(publicType.getOid());
        }
        // Records the change under the name "publicType" only while tracking is on. The collection
        // getters switch tracking off during their loads.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("publicType", publicType);
        }
        setValue(thisTable.publicTypeRelationship, publicType);
    }
    
    /**
     * Returns the cached object only if its oid equals the current key. For example, with key 5
     * and a cached object of oid 3, the cache is cleared and findOneByPk(5) is stored and
     * returned. With no key and a cached object whose oid is null, both sides are null, so the
     * cached object is returned.
     */
    public PublicType getPublicType() {
        PublicType value = (PublicType) getValue(thisTable.publicTypeRelationship);
        Long fkValue = getPublicTypeId();
        if (value != null) {
            if (Objects.equals(value.getOid(), fkValue)) {
                return value;
            }
            setValue(thisTable.publicTypeRelationship, null);
        }
        if (fkValue != null) {
            // A null result from findOneByPk is cached as null and returned. The next call will
            // query again, because a null cache falls through to the lookup.
            value = (PublicType) PublicTypeTable.getCurrent().findOneByPk(fkValue);
            setValue(thisTable.publicTypeRelationship, value);
            return value;
        }
        return null;
    }
    
    /**
     * Returns whatever object is cached, with no key comparison and no query, so it can be null or
     * out of step with getPublicTypeId.
     */
    public PublicType getPublicTypeWithoutFetch() {
        return (PublicType) getValue(thisTable.publicTypeRelationship);
    }
    
    /**
     * Mirrors setPublicType. The id is set first, which clears the cache, and only then is the
     * object stored, so the passed SocketStatus stays cached.
     */
    public void setSocketStatus(SocketStatus socketStatus) {
        if (socketStatus == null) {
            setSocketStatusId(null);
        } else {
            setSocketStatusId(socketStatus.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("socketStatus", socketStatus);
        }
        setValue(thisTable.socketStatusRelationship, socketStatus);
    }
    
    /**
     * Keeps the cached SocketStatus only while its oid matches getSocketStatusId. Otherwise it
     * fetches by that id through SocketStatusTable and caches the result, even if the result is
     * null.
     */
    public SocketStatus getSocketStatus() {
        SocketStatus value = (SocketStatus) getValue(thisTable.socketStatusRelationship);
        Long fkValue = getSocketStatusId();
        if (value != null) {
            if (Objects.equals(value.getOid(), fkValue)) {
                return value;
            }
            setValue(thisTable.socketStatusRelationship, null);
        }
        if (fkValue != null) {
            value = (SocketStatus) SocketStatusTable.getCurrent().findOneByPk(fkValue);
            setValue(thisTable.socketStatusRelationship, value);
            return value;
        }
        return null;
    }
    
    /**
     * Reads the cached relationship without checking it against the key and without querying.
     */
    public SocketStatus getSocketStatusWithoutFetch() {
        return (SocketStatus) getValue(thisTable.socketStatusRelationship);
    }
    
    /**
     * Replaces the whole cached list. A null argument leaves the relationship empty, so the next
     * getSockets queries again.
     */
    public void setSockets(ArrayList<ChargePointSocket> sockets) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("sockets", sockets);
        }
        setValue(thisTable.socketsRelationship, sockets);
    }
    
    /**
     * Creates and stores an empty list if none is cached, then mutates that stored list in place.
     * It does not load existing sockets first, so on an unloaded record getSockets afterwards
     * returns only the added items.
     */
    public void addChargePointSocket(ChargePointSocket chargePointSocket) {
        ArrayList<ChargePointSocket> value = getValueAsArray(thisTable.socketsRelationship);
        if (value == null) {
            value = new ArrayList<ChargePointSocket>();
            setValue(thisTable.socketsRelationship, value);
        }
        value.add(chargePointSocket);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("sockets", value);
        }
    }
    
    /**
     * Does nothing when no list is cached. Removal uses the list's equals-based remove and deletes
     * only the first match.
     */
    public void removeChargePointSocket(ChargePointSocket chargePointSocket) {
        ArrayList<ChargePointSocket> value = getValueAsArray(thisTable.socketsRelationship);
        if (value != null) {
            value.remove(chargePointSocket);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("sockets", value);
            }
        }
    }
    
    /**
     * With a null oid, it returns a new empty list that is not stored, so items added to that
     * returned list never reach the relationship. The tracking flag is turned off for the fetch
     * and store, then restored to its earlier value rather than forced on.
     */
    public ArrayList<ChargePointSocket> getSockets() {
        ArrayList<ChargePointSocket> value = getValueAsArray(thisTable.socketsRelationship);
        if (value == null) {
            Long fkValue = getOid();
            if (fkValue != null) {
                boolean lastCheckState = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                value = retrieveSockets();
                setValue(thisTable.socketsRelationship, value);
                checkRelationshipFieldChanges = lastCheckState;
            } else {
                value = new ArrayList<ChargePointSocket>();
            }
        }
        return value;
    }
    
    /**
     * Counts socket rows whose charge point id equals getOid() and caches the number. This is a
     * separate query from getSockets and ignores any unsaved additions.
     */
    public int getSocketsCount() {
        if (countsockets == null) {
            ChargePointSocketTable tempTable = ChargePointSocketTable.getCurrent();
            Criteria criteria = new Criteria(tempTable);
            criteria.addWhereEquals(tempTable.columnChargePointId, getOid());
            countsockets = tempTable.countWithCriteria(criteria);
        }
        return countsockets;
    }
    
    /**
     * Returns only the cached list, or null if it has not been loaded or set, and never queries.
     */
    public ArrayList<ChargePointSocket> getSocketsWithoutFetch() {
        return getValueAsArray(thisTable.socketsRelationship);
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<ChargePointSocket> retrieveSockets() {
        // Runs the query on every call and stores nothing. Callers that want caching go through
        // getSockets.
        return (ArrayList<ChargePointSocket>) ChargePointSocketTable.getCurrent().findWithColumn(ChargePointSocketTable.getCurrent().columnChargePointId, getOid());
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<ChargePointSocket> socketsWithoutFetch() {
        // Behaves the same as getSocketsWithoutFetch: a plain read of the cached relationship.
        return getValueAsArray(thisTable.socketsRelationship);
    }
    
    /**
     * Replaces the cached image list and records it under "chargePointImages" when tracking is on.
     */
    public void setChargePointImages(ArrayList<ChargePointImage> chargePointImages) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargePointImages", chargePointImages);
        }
        setValue(thisTable.chargePointImagesRelationship, chargePointImages);
    }
    
    /**
     * Creates the list on first use and appends to the stored list without loading existing
     * images, the same way addChargePointSocket works.
     */
    public void addChargePointImage(ChargePointImage chargePointImage) {
        ArrayList<ChargePointImage> value = getValueAsArray(thisTable.chargePointImagesRelationship);
        if (value == null) {
            value = new ArrayList<ChargePointImage>();
            setValue(thisTable.chargePointImagesRelationship, value);
        }
        value.add(chargePointImage);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargePointImages", value);
        }
    }
    
    /**
     * Has no effect until an image list is cached. After removing, it records the same list object
     * as changed.
     */
    public void removeChargePointImage(ChargePointImage chargePointImage) {
        ArrayList<ChargePointImage> value = getValueAsArray(thisTable.chargePointImagesRelationship);
        if (value != null) {
            value.remove(chargePointImage);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("chargePointImages", value);
            }
        }
    }
    
    /**
     * Queries images only once the record has an oid and nothing is cached. An unsaved record gets
     * a new, unstored empty list.
     */
    public ArrayList<ChargePointImage> getChargePointImages() {
        ArrayList<ChargePointImage> value = getValueAsArray(thisTable.chargePointImagesRelationship);
        if (value == null) {
            Long fkValue = getOid();
            if (fkValue != null) {
                boolean lastCheckState = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                value = retrieveChargePointImages();
                setValue(thisTable.chargePointImagesRelationship, value);
                checkRelationshipFieldChanges = lastCheckState;
            } else {
                value = new ArrayList<ChargePointImage>();
            }
        }
        return value;
    }
    
    /**
     * Counts image rows by charge point id on the first call only. Later calls return the cached
     * number even after addChargePointImage.
     */
    public int getChargePointImagesCount() {
        if (countchargePointImages == null) {
            ChargePointImageTable tempTable = ChargePointImageTable.getCurrent();
            Criteria criteria = new Criteria(tempTable);
            criteria.addWhereEquals(tempTable.columnChargePointId, getOid());
            countchargePointImages = tempTable.countWithCriteria(criteria);
        }
        return countchargePointImages;
    }
    
    public ArrayList<ChargePointImage> getChargePointImagesWithoutFetch() {
        return getValueAsArray(thisTable.chargePointImagesRelationship);
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<ChargePointImage> retrieveChargePointImages() {
        // Always queries the image table by this record's oid and does not cache the result.
        return (ArrayList<ChargePointImage>) ChargePointImageTable.getCurrent().findWithColumn(ChargePointImageTable.getCurrent().columnChargePointId, getOid());
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<ChargePointImage> chargePointImagesWithoutFetch() {
        return getValueAsArray(thisTable.chargePointImagesRelationship);
    }
    
    /**
     * Replaces the cached charge list and records it under "charges" when tracking is on.
     */
    public void setCharges(ArrayList<Charge> charges) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("charges", charges);
        }
        setValue(thisTable.chargesRelationship, charges);
    }
    
    /**
     * Appends to the stored charge list, creating it if absent. Existing charges are not loaded
     * first.
     */
    public void addCharge(Charge charge) {
        ArrayList<Charge> value = getValueAsArray(thisTable.chargesRelationship);
        if (value == null) {
            value = new ArrayList<Charge>();
            setValue(thisTable.chargesRelationship, value);
        }
        value.add(charge);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("charges", value);
        }
    }
    
    /**
     * Removes the first equal charge from the cached list, if a list is cached, and records the
     * list as changed.
     */
    public void removeCharge(Charge charge) {
        ArrayList<Charge> value = getValueAsArray(thisTable.chargesRelationship);
        if (value != null) {
            value.remove(charge);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("charges", value);
            }
        }
    }
    
    /**
     * The lazy load follows the same rules as getSockets: query only when the oid is set and
     * nothing is cached, with tracking paused and then restored.
     */
    public ArrayList<Charge> getCharges() {
        ArrayList<Charge> value = getValueAsArray(thisTable.chargesRelationship);
        if (value == null) {
            Long fkValue = getOid();
            if (fkValue != null) {
                boolean lastCheckState = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                value = retrieveCharges();
                setValue(thisTable.chargesRelationship, value);
                checkRelationshipFieldChanges = lastCheckState;
            } else {
                value = new ArrayList<Charge>();
            }
        }
        return value;
    }
    
    /**
     * Queries the charge count once by charge point id and caches it for the life of this object.
     */
    public int getChargesCount() {
        if (countcharges == null) {
            ChargeTable tempTable = ChargeTable.getCurrent();
            Criteria criteria = new Criteria(tempTable);
            criteria.addWhereEquals(tempTable.columnChargePointId, getOid());
            countcharges = tempTable.countWithCriteria(criteria);
        }
        return countcharges;
    }
    
    public ArrayList<Charge> getChargesWithoutFetch() {
        return getValueAsArray(thisTable.chargesRelationship);
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<Charge> retrieveCharges() {
        // Fetches charges fresh on every call, with no caching.
        return (ArrayList<Charge>) ChargeTable.getCurrent().findWithColumn(ChargeTable.getCurrent().columnChargePointId, getOid());
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<Charge> chargesWithoutFetch() {
        return getValueAsArray(thisTable.chargesRelationship);
    }
    
    /**
     * Replaces the cached reservation list and records it under "chargePointReservations" while
     * tracking is enabled.
     */
    public void setChargePointReservations(ArrayList<ChargePointReservation> chargePointReservations) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargePointReservations", chargePointReservations);
        }
        setValue(thisTable.chargePointReservationsRelationship, chargePointReservations);
    }
    
    /**
     * Adds to the stored reservation list, creating an empty one first if needed, without querying
     * existing reservations.
     */
    public void addChargePointReservation(ChargePointReservation chargePointReservation) {
        ArrayList<ChargePointReservation> value = getValueAsArray(thisTable.chargePointReservationsRelationship);
        if (value == null) {
            value = new ArrayList<ChargePointReservation>();
            setValue(thisTable.chargePointReservationsRelationship, value);
        }
        value.add(chargePointReservation);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargePointReservations", value);
        }
    }
    
    /**
     * Has no effect when no reservation list is cached. Otherwise it removes the first equal
     * element and records the list.
     */
    public void removeChargePointReservation(ChargePointReservation chargePointReservation) {
        ArrayList<ChargePointReservation> value = getValueAsArray(thisTable.chargePointReservationsRelationship);
        if (value != null) {
            value.remove(chargePointReservation);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("chargePointReservations", value);
            }
        }
    }
    
    /**
     * Loads reservations from the table on first access for a saved record and caches them. An
     * unsaved record gets an unstored empty list.
     */
    public ArrayList<ChargePointReservation> getChargePointReservations() {
        ArrayList<ChargePointReservation> value = getValueAsArray(thisTable.chargePointReservationsRelationship);
        if (value == null) {
            Long fkValue = getOid();
            if (fkValue != null) {
                boolean lastCheckState = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                value = retrieveChargePointReservations();
                setValue(thisTable.chargePointReservationsRelationship, value);
                checkRelationshipFieldChanges = lastCheckState;
            } else {
                value = new ArrayList<ChargePointReservation>();
            }
        }
        return value;
    }
    
    /**
     * Counts reservations by charge point id on the first call only, then returns the cached
     * value.
     */
    public int getChargePointReservationsCount() {
        if (countchargePointReservations == null) {
            ChargePointReservationTable tempTable = ChargePointReservationTable.getCurrent();
            Criteria criteria = new Criteria(tempTable);
            criteria.addWhereEquals(tempTable.columnChargePointId, getOid());
            countchargePointReservations = tempTable.countWithCriteria(criteria);
        }
        return countchargePointReservations;
    }
    
    public ArrayList<ChargePointReservation> getChargePointReservationsWithoutFetch() {
        return getValueAsArray(thisTable.chargePointReservationsRelationship);
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<ChargePointReservation> retrieveChargePointReservations() {
        // Queries reservations by this record's oid on every call and leaves the cached
        // relationship untouched.
        return (ArrayList<ChargePointReservation>) ChargePointReservationTable.getCurrent().findWithColumn(ChargePointReservationTable.getCurrent().columnChargePointId, getOid());
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<ChargePointReservation> chargePointReservationsWithoutFetch() {
        return getValueAsArray(thisTable.chargePointReservationsRelationship);
    }
    
}
