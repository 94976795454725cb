/*
 * Maps one charge row onto the value map inherited from BaseTableObject, with typed getters and
 * setters that read and write valuesByColumn using the column handles of the table given to the
 * super constructor. Foreign-key columns hold MDFTableKey values bound to the target table, and
 * each to-one link also keeps a cached related object. Setting a key clears that cache, and the
 * relationship getter reloads by primary key whenever the cache and the key disagree. The two
 * to-many links are fetched lazily by querying the child table's charge column with this object's
 * oid, and edits are reported through addChangedRelationshipField while
 * checkRelationshipFieldChanges is set. A Parcelable creator rebuilds the concrete Charge subclass
 * from a Parcel.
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
import java.util.Date;
import java.util.Objects;

/**
 * Every value lives in the inherited valuesByColumn map, keyed by the column handles of the table
 * cast into thisTable, so a new attribute needs a matching column handle on that table class.
 */
public abstract class BaseCharge extends BaseTableObject {

    /*
     *  Se obtiene la tabla concreta que mapea con este objeto
     */
    private BaseChargeTable thisTable = (BaseChargeTable) table;

    /*
     *  Para cada atributo db de la entidad se crea un getter/setter
     */
    public BaseCharge() {
        // The thisTable field initializer runs only after this super call returns, so its cast
        // reads whatever the super constructor left in the inherited table field.
        super(ChargeTable.getCurrent());
    }

    /**
     * Unwraps the primary key from its MDFTableKey, or returns null when none is stored; unlike
     * the foreign-key getters it has no fallback to a related object.
     */
    public Long getOid() {
        MDFTableKey obj = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (obj == null) {
            return null;
        }else {
            return (Long)obj.getValue();
        }
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * A non-null id is wrapped in a key bound to this object's own table, and null clears the
     * column. Example: setOid(42L) stores a key for 42, and getOid() then returns 42.
     */
    public void setOid(Long Oid) {
        valuesByColumn.put(thisTable.columnOid, Oid == null ? null : new MDFTableKey(Oid, thisTable));
    }

    /**
     * Stores the key as given, without checking which table it is bound to.
     */
    public void setOidWithMDFTableKey(MDFTableKey Oid) {
        valuesByColumn.put(thisTable.columnOid, Oid);
    }

    /**
     * A stored key wins; with none stored, it falls back to the oid of an already cached
     * ChargePoint. Example: empty column and cached point with oid 5 gives 5, and neither gives
     * null. An object linked while its own oid was still null therefore reports its id once it
     * gets one.
     */
    public Long getChargePointId() {
        MDFTableKey obj = (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointId);
        if (obj == null) {
            ChargePoint relatedObj = (ChargePoint)getValue(thisTable.chargePointRelationship);
            if (relatedObj != null) {
                return relatedObj.getOid();
            }
            return null;
        }else {
            return (Long)obj.getValue();
        }
    }

    public MDFTableKey getChargePointIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointId);
    }

    public void setChargePointId(Long ChargePointId) {
        // The key is bound to the ChargePoint table, and the cached ChargePoint is dropped
        // afterwards so getChargePoint cannot return an object for the previous id.
        valuesByColumn.put(thisTable.columnChargePointId, ChargePointId == null ? null : new MDFTableKey(ChargePointId, ChargePointTable.getCurrent()));
        setValue(thisTable.chargePointRelationship, null);
    }

    public void setChargePointIdWithMDFTableKey(MDFTableKey ChargePointId) {
        // Same cache drop as the Long variant; the key is stored unchecked.
        valuesByColumn.put(thisTable.columnChargePointId, ChargePointId);
        setValue(thisTable.chargePointRelationship, null);
    }

    /**
     * Same key-then-cached-object fallback as getChargePointId, for the socket link.
     */
    public Long getChargePointSocketId() {
        MDFTableKey obj = (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointSocketId);
        if (obj == null) {
            ChargePointSocket relatedObj = (ChargePointSocket)getValue(thisTable.chargePointSocketRelationship);
            if (relatedObj != null) {
                return relatedObj.getOid();
            }
            return null;
        }else {
            return (Long)obj.getValue();
        }
    }

    public MDFTableKey getChargePointSocketIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointSocketId);
    }

    public void setChargePointSocketId(Long ChargePointSocketId) {
        // Binds the key to the socket table and drops the cached socket so the next fetch uses the
        // new id.
        valuesByColumn.put(thisTable.columnChargePointSocketId, ChargePointSocketId == null ? null : new MDFTableKey(ChargePointSocketId, ChargePointSocketTable.getCurrent()));
        setValue(thisTable.chargePointSocketRelationship, null);
    }

    public void setChargePointSocketIdWithMDFTableKey(MDFTableKey ChargePointSocketId) {
        valuesByColumn.put(thisTable.columnChargePointSocketId, ChargePointSocketId);
        setValue(thisTable.chargePointSocketRelationship, null);
    }

    /**
     * Same key-then-cached-object fallback, for the reservation link.
     */
    public Long getChargePointReservationId() {
        MDFTableKey obj = (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointReservationId);
        if (obj == null) {
            ChargePointReservation relatedObj = (ChargePointReservation)getValue(thisTable.chargePointReservationRelationship);
            if (relatedObj != null) {
                return relatedObj.getOid();
            }
            return null;
        }else {
            return (Long)obj.getValue();
        }
    }

    public MDFTableKey getChargePointReservationIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointReservationId);
    }

    public void setChargePointReservationId(Long ChargePointReservationId) {
        // Binds the key to the reservation table and drops the cached reservation.
        valuesByColumn.put(thisTable.columnChargePointReservationId, ChargePointReservationId == null ? null : new MDFTableKey(ChargePointReservationId, ChargePointReservationTable.getCurrent()));
        setValue(thisTable.chargePointReservationRelationship, null);
    }

    public void setChargePointReservationIdWithMDFTableKey(MDFTableKey ChargePointReservationId) {
        valuesByColumn.put(thisTable.columnChargePointReservationId, ChargePointReservationId);
        setValue(thisTable.chargePointReservationRelationship, null);
    }

    /**
     * Same key-then-cached-object fallback, for the user link.
     */
    public Long getUserId() {
        MDFTableKey obj = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
        if (obj == null) {
            User relatedObj = (User)getValue(thisTable.userRelationship);
            if (relatedObj != null) {
                return relatedObj.getOid();
            }
            return null;
        }else {
            return (Long)obj.getValue();
        }
    }

    public MDFTableKey getUserIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
    }

    public void setUserId(Long UserId) {
        // Binds the key to the user table and drops the cached user.
        valuesByColumn.put(thisTable.columnUserId, UserId == null ? null : new MDFTableKey(UserId, UserTable.getCurrent()));
        setValue(thisTable.userRelationship, null);
    }

    public void setUserIdWithMDFTableKey(MDFTableKey UserId) {
        valuesByColumn.put(thisTable.columnUserId, UserId);
        setValue(thisTable.userRelationship, null);
    }

    /**
     * Same key-then-cached-object fallback, for the status link.
     */
    public Long getChargeStatusId() {
        MDFTableKey obj = (MDFTableKey)valuesByColumn.get(thisTable.columnChargeStatusId);
        if (obj == null) {
            ChargeStatus relatedObj = (ChargeStatus)getValue(thisTable.chargeStatusRelationship);
            if (relatedObj != null) {
                return relatedObj.getOid();
            }
            return null;
        }else {
            return (Long)obj.getValue();
        }
    }

    public MDFTableKey getChargeStatusIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnChargeStatusId);
    }

    public void setChargeStatusId(Long ChargeStatusId) {
        // Binds the key to the status table and drops the cached status.
        valuesByColumn.put(thisTable.columnChargeStatusId, ChargeStatusId == null ? null : new MDFTableKey(ChargeStatusId, ChargeStatusTable.getCurrent()));
        setValue(thisTable.chargeStatusRelationship, null);
    }

    public void setChargeStatusIdWithMDFTableKey(MDFTableKey ChargeStatusId) {
        valuesByColumn.put(thisTable.columnChargeStatusId, ChargeStatusId);
        setValue(thisTable.chargeStatusRelationship, null);
    }

    /**
     * Plain columns are cast straight from the map, so a value of another type stored under the
     * column throws ClassCastException on read; null means unset.
     */
    public Float getCurrentPower() {
        return (Float)valuesByColumn.get(thisTable.columnCurrentPower);
    }

    public void setCurrentPower(Float CurrentPower) {
        valuesByColumn.put(thisTable.columnCurrentPower, CurrentPower);
    }

    public Float getCurrentPercentage() {
        return (Float)valuesByColumn.get(thisTable.columnCurrentPercentage);
    }

    public void setCurrentPercentage(Float CurrentPercentage) {
        valuesByColumn.put(thisTable.columnCurrentPercentage, CurrentPercentage);
    }

    public Integer getChargeTime() {
        return (Integer)valuesByColumn.get(thisTable.columnChargeTime);
    }

    public void setChargeTime(Integer ChargeTime) {
        valuesByColumn.put(thisTable.columnChargeTime, ChargeTime);
    }

    /**
     * Same key-then-cached-object fallback, for the vehicle link.
     */
    public Long getUserVehicleId() {
        MDFTableKey obj = (MDFTableKey)valuesByColumn.get(thisTable.columnUserVehicleId);
        if (obj == null) {
            UserVehicle relatedObj = (UserVehicle)getValue(thisTable.userVehicleRelationship);
            if (relatedObj != null) {
                return relatedObj.getOid();
            }
            return null;
        }else {
            return (Long)obj.getValue();
        }
    }

    public MDFTableKey getUserVehicleIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnUserVehicleId);
    }

    public void setUserVehicleId(Long UserVehicleId) {
        // Binds the key to the vehicle table and drops the cached vehicle.
        valuesByColumn.put(thisTable.columnUserVehicleId, UserVehicleId == null ? null : new MDFTableKey(UserVehicleId, UserVehicleTable.getCurrent()));
        setValue(thisTable.userVehicleRelationship, null);
    }

    public void setUserVehicleIdWithMDFTableKey(MDFTableKey UserVehicleId) {
        valuesByColumn.put(thisTable.columnUserVehicleId, UserVehicleId);
        setValue(thisTable.userVehicleRelationship, null);
    }

    public Date getStartDate() {
        return (Date)valuesByColumn.get(thisTable.columnStartDate);
    }

    public void setStartDate(Date StartDate) {
        valuesByColumn.put(thisTable.columnStartDate, StartDate);
    }

    public Date getEndDate() {
        return (Date)valuesByColumn.get(thisTable.columnEndDate);
    }

    public void setEndDate(Date EndDate) {
        valuesByColumn.put(thisTable.columnEndDate, EndDate);
    }

    public Float getAmount() {
        return (Float)valuesByColumn.get(thisTable.columnAmount);
    }

    public void setAmount(Float Amount) {
        valuesByColumn.put(thisTable.columnAmount, Amount);
    }

    public String getPdfTicket() {
        return (String)valuesByColumn.get(thisTable.columnPdfTicket);
    }

    /**
     * An explicit local path wins, then the stored ticket string is mapped to a file by
     * MDFFileManager, else null. Example: with both set, the File for the local path is returned
     * and the ticket string is not consulted.
     */
    public File getPdfTicketLocalFile() {
        if (getPdfTicketLocalPath() != null) {
            return new File(getPdfTicketLocalPath());
        }else if (getPdfTicket() != null) {
            return MDFFileManager.getInstance().getFileForMDFUrl(getPdfTicket());
        }
        return null;
    }

    public void setPdfTicketLocalPath(String PdfTicketLocalPath) {
        valuesByColumn.put(thisTable.columnPdfTicketLocalPath, PdfTicketLocalPath);
    }

    public String getPdfTicketLocalPath() {
        return (String)valuesByColumn.get(thisTable.columnPdfTicketLocalPath);
    }

    public void setPdfTicket(String PdfTicket) {
        valuesByColumn.put(thisTable.columnPdfTicket, PdfTicket);
    }

    public Date getPaymentDate() {
        return (Date)valuesByColumn.get(thisTable.columnPaymentDate);
    }

    public void setPaymentDate(Date PaymentDate) {
        valuesByColumn.put(thisTable.columnPaymentDate, PaymentDate);
    }

    public Integer getTransactionId() {
        return (Integer)valuesByColumn.get(thisTable.columnTransactionId);
    }

    public void setTransactionId(Integer TransactionId) {
        valuesByColumn.put(thisTable.columnTransactionId, TransactionId);
    }

    public Integer getTotalMeter() {
        return (Integer)valuesByColumn.get(thisTable.columnTotalMeter);
    }

    public void setTotalMeter(Integer TotalMeter) {
        valuesByColumn.put(thisTable.columnTotalMeter, TotalMeter);
    }

    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String Status) {
        valuesByColumn.put(thisTable.columnStatus, Status);
    }

    /**
     * These Long and Integer columns are plain values, with no key wrapping and no related-object
     * cache.
     */
    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long Useralta) {
        valuesByColumn.put(thisTable.columnUseralta, Useralta);
    }

    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long Usermod) {
        valuesByColumn.put(thisTable.columnUsermod, Usermod);
    }

    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long Userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, Userbaja);
    }

    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long Fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, Fechaalta);
    }

    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long Fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, Fechamod);
    }

    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long Fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, Fechabaja);
    }

    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer SinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, SinVersion);
    }

    /*
     *  Para cada relacion con otra entidad se crea un getter/setter
     */
    public void setChargePoint(ChargePoint o) {
        // Order matters here: the id setter clears the cached object, so the new object has to be
        // stored after it or it would be wiped. A null argument clears both the key and the cache.
        if (o == null) {
            setChargePointId(null);
        }else {
            setChargePointId(o.getOid());
        }
        // The change is recorded with the object itself, including null when the link is removed.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargePoint", o);
        }
        setValue(thisTable.chargePointRelationship, o);
    }

    public ChargePoint getChargePoint() {
        // The cache is returned only when its oid equals the current key; otherwise it is cleared
        // and the row is fetched by primary key. Example: cached oid 7 with key 9 leads to a fetch
        // of 9. A cached object whose oid is null, with no stored key, passes because both sides
        // are null.
        ChargePoint loadedObj = (ChargePoint)getValue(thisTable.chargePointRelationship);
        Long currentFK = getChargePointId();
        if (loadedObj != null) {
            if (Objects.equals(loadedObj.getOid(), currentFK)) {
                return loadedObj;
            }else {
                setValue(thisTable.chargePointRelationship, null);
            }
        }
        if (currentFK == null) {
            return null;
        }else {
            // The fetched result is cached, so the next call with the same key skips the query
            // when the result was non-null.
            ChargePoint obj = (ChargePoint)ChargePointTable.getCurrent().findOneByPk(currentFK);
            setValue(thisTable.chargePointRelationship, obj);
            return obj;
        }
    }

    /**
     * @hide
     */
    public ChargePoint getChargePointWithoutFetch() {
        // Reads only the cache and never queries, so it returns null while a key is stored but
        // nothing has been loaded.
        return (ChargePoint)getValue(thisTable.chargePointRelationship);
    }

    public void setChargePointSocket(ChargePointSocket o) {
        // Same order rule as setChargePoint: set the id first, store the object last.
        if (o == null) {
            setChargePointSocketId(null);
        }else {
            setChargePointSocketId(o.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargePointSocket", o);
        }
        setValue(thisTable.chargePointSocketRelationship, o);
    }

    public ChargePointSocket getChargePointSocket() {
        // Same reconcile-then-fetch rule as getChargePoint, against the socket table.
        ChargePointSocket loadedObj = (ChargePointSocket)getValue(thisTable.chargePointSocketRelationship);
        Long currentFK = getChargePointSocketId();
        if (loadedObj != null) {
            if (Objects.equals(loadedObj.getOid(), currentFK)) {
                return loadedObj;
            }else {
                setValue(thisTable.chargePointSocketRelationship, null);
            }
        }
        if (currentFK == null) {
            return null;
        }else {
            ChargePointSocket obj = (ChargePointSocket)ChargePointSocketTable.getCurrent().findOneByPk(currentFK);
            setValue(thisTable.chargePointSocketRelationship, obj);
            return obj;
        }
    }

    /**
     * @hide
     */
    public ChargePointSocket getChargePointSocketWithoutFetch() {
        // Cache-only read: no query and no key check.
        return (ChargePointSocket)getValue(thisTable.chargePointSocketRelationship);
    }

    public void setChargePointReservation(ChargePointReservation o) {
        // Same order rule: set the id first, store the object last.
        if (o == null) {
            setChargePointReservationId(null);
        }else {
            setChargePointReservationId(o.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargePointReservation", o);
        }
        setValue(thisTable.chargePointReservationRelationship, o);
    }

    public ChargePointReservation getChargePointReservation() {
        // Same reconcile-then-fetch rule, against the reservation table.
        ChargePointReservation loadedObj = (ChargePointReservation)getValue(thisTable.chargePointReservationRelationship);
        Long currentFK = getChargePointReservationId();
        if (loadedObj != null) {
            if (Objects.equals(loadedObj.getOid(), currentFK)) {
                return loadedObj;
            }else {
                setValue(thisTable.chargePointReservationRelationship, null);
            }
        }
        if (currentFK == null) {
            return null;
        }else {
            ChargePointReservation obj = (ChargePointReservation)ChargePointReservationTable.getCurrent().findOneByPk(currentFK);
            setValue(thisTable.chargePointReservationRelationship, obj);
            return obj;
        }
    }

    /**
     * @hide
     */
    public ChargePointReservation getChargePointReservationWithoutFetch() {
        // Cache-only read: no query and no key check.
        return (ChargePointReservation)getValue(thisTable.chargePointReservationRelationship);
    }

    public void setUser(User o) {
        // Same order rule: set the id first, store the object last.
        if (o == null) {
            setUserId(null);
        }else {
            setUserId(o.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("user", o);
        }
        setValue(thisTable.userRelationship, o);
    }

    public User getUser() {
        // Same reconcile-then-fetch rule, against the user table.
        User loadedObj = (User)getValue(thisTable.userRelationship);
        Long currentFK = getUserId();
        if (loadedObj != null) {
            if (Objects.equals(loadedObj.getOid(), currentFK)) {
                return loadedObj;
            }else {
                setValue(thisTable.userRelationship, null);
            }
        }
        if (currentFK == null) {
            return null;
        }else {
            User obj = (User)UserTable.getCurrent().findOneByPk(currentFK);
            setValue(thisTable.userRelationship, obj);
            return obj;
        }
    }

    /**
     * @hide
     */
    public User getUserWithoutFetch() {
        // Cache-only read: no query and no key check.
        return (User)getValue(thisTable.userRelationship);
    }

    public void setUserVehicle(UserVehicle o) {
        // Same order rule: set the id first, store the object last.
        if (o == null) {
            setUserVehicleId(null);
        }else {
            setUserVehicleId(o.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userVehicle", o);
        }
        setValue(thisTable.userVehicleRelationship, o);
    }

    public UserVehicle getUserVehicle() {
        // Same reconcile-then-fetch rule, against the vehicle table.
        UserVehicle loadedObj = (UserVehicle)getValue(thisTable.userVehicleRelationship);
        Long currentFK = getUserVehicleId();
        if (loadedObj != null) {
            if (Objects.equals(loadedObj.getOid(), currentFK)) {
                return loadedObj;
            }else {
                setValue(thisTable.userVehicleRelationship, null);
            }
        }
        if (currentFK == null) {
            return null;
        }else {
            UserVehicle obj = (UserVehicle)UserVehicleTable.getCurrent().findOneByPk(currentFK);
            setValue(thisTable.userVehicleRelationship, obj);
            return obj;
        }
    }

    /**
     * @hide
     */
    public UserVehicle getUserVehicleWithoutFetch() {
        // Cache-only read: no query and no key check.
        return (UserVehicle)getValue(thisTable.userVehicleRelationship);
    }

    public void setChargeStatus(ChargeStatus o) {
        // Same order rule: set the id first, store the object last.
        if (o == null) {
            setChargeStatusId(null);
        }else {
            setChargeStatusId(o.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargeStatus", o);
        }
        setValue(thisTable.chargeStatusRelationship, o);
    }

    public ChargeStatus getChargeStatus() {
        // Same reconcile-then-fetch rule, against the status table.
        ChargeStatus loadedObj = (ChargeStatus)getValue(thisTable.chargeStatusRelationship);
        Long currentFK = getChargeStatusId();
        if (loadedObj != null) {
            if (Objects.equals(loadedObj.getOid(), currentFK)) {
                return loadedObj;
            }else {
                setValue(thisTable.chargeStatusRelationship, null);
            }
        }
        if (currentFK == null) {
            return null;
        }else {
            ChargeStatus obj = (ChargeStatus)ChargeStatusTable.getCurrent().findOneByPk(currentFK);
            setValue(thisTable.chargeStatusRelationship, obj);
            return obj;
        }
    }

    /**
     * @hide
     */
    public ChargeStatus getChargeStatusWithoutFetch() {
        // Cache-only read: no query and no key check.
        return (ChargeStatus)getValue(thisTable.chargeStatusRelationship);
    }

    public void setChargeStatusHistories(ArrayList<ChargeStatusHistory> o) {
        // Replaces the whole cached list; there is no key column on this side, because children
        // point here through their own charge column.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargeStatusHistories", o);
        }
        setValue(thisTable.chargeStatusHistoriesRelationship, o);
    }

    public void addChargeStatusHistory(ChargeStatusHistory o) {
        // When no list is cached, a new one is created and stored before the item is added,
        // without fetching existing rows. The cached list then holds only items added here, and
        // the whole list is recorded as the change.
        ArrayList arrayValue = getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
        if (arrayValue == null) {
            arrayValue = new ArrayList();
            setValue(thisTable.chargeStatusHistoriesRelationship, arrayValue);
        }
        arrayValue.add(o);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("chargeStatusHistories", arrayValue);
        }

    }

    public void removeChargeStatusHistory(ChargeStatusHistory o) {
        // Does nothing when no list is cached: nothing is fetched, so removing from an unloaded
        // relationship has no effect.
        ArrayList arrayValue = getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
        if (arrayValue != null) {
            arrayValue.remove(o);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("chargeStatusHistories", arrayValue);
            }
        }
    }

    /**
     * Holds the first count result; nothing in this class resets it, so later adds and removes do
     * not change what the count method reports.
     */
    private Integer countchargeStatusHistories;
    public ArrayList<ChargeStatusHistory> getChargeStatusHistories() {
        // Loads lazily only for a saved object. Tracking is switched off during the load so the
        // fetched list is not recorded as a user change, then restored to its previous value.
        ArrayList arrayValue = (ArrayList)getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
        if (arrayValue == null) {
            if (getOid() != null) {
                boolean saveCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                arrayValue = (ArrayList)retrieveChargeStatusHistories();
                setValue(thisTable.chargeStatusHistoriesRelationship, arrayValue);
                checkRelationshipFieldChanges = saveCheckRelationshipFieldChanges;
            }else {
                // An unsaved object gets a fresh list that is not stored, so items added to the
                // returned list are not kept on this object.
                arrayValue = new ArrayList();
            }
        }
        return arrayValue;
    }

    public int getChargeStatusHistoriesCount() {
        // Counts rows in the history table whose charge column equals this oid, ignoring the
        // cached list. The result reflects what the query finds, not the size of any list held
        // here.
        if (countchargeStatusHistories == null) {
            ChargeStatusHistoryTable table = ChargeStatusHistoryTable.getCurrent();
            Criteria c = new Criteria(table);
            c.addWhereEquals(table.columnChargeId, getOid());
            countchargeStatusHistories = (int)table.countWithCriteria(c);
        }
        return countchargeStatusHistories.intValue();
    }

    /**
     * @hide
     */
    public ArrayList<ChargeStatusHistory> getChargeStatusHistoriesWithoutFetch() {
        // Cache-only read, identical to chargeStatusHistoriesWithoutFetch.
        return (ArrayList)getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
    }

    public ArrayList<ChargeStatusHistory> retrieveChargeStatusHistories() {
        // Always queries the child table by its charge column and does not store the result;
        // getChargeStatusHistories is the caching path.
        return (ArrayList)ChargeStatusHistoryTable.getCurrent().findWithColumn(ChargeStatusHistoryTable.getCurrent().columnChargeId, this.getOid());

    }

    /**
     * @hide
     */
    public ArrayList<ChargeStatusHistory> chargeStatusHistoriesWithoutFetch() {
        // Same cache-only read as getChargeStatusHistoriesWithoutFetch.
        return (ArrayList)getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
    }

    public void setUserNotifications(ArrayList<UserNotification> o) {
        // Replaces the whole cached notification list and records it when tracking is on.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userNotifications", o);
        }
        setValue(thisTable.userNotificationsRelationship, o);
    }

    public void addUserNotification(UserNotification o) {
        // Same create-store-then-add rule as addChargeStatusHistory: existing notifications are
        // not fetched first.
        ArrayList arrayValue = getValueAsArray(thisTable.userNotificationsRelationship);
        if (arrayValue == null) {
            arrayValue = new ArrayList();
            setValue(thisTable.userNotificationsRelationship, arrayValue);
        }
        arrayValue.add(o);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userNotifications", arrayValue);
        }

    }

    public void removeUserNotification(UserNotification o) {
        // Does nothing when no notification list is cached.
        ArrayList arrayValue = getValueAsArray(thisTable.userNotificationsRelationship);
        if (arrayValue != null) {
            arrayValue.remove(o);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("userNotifications", arrayValue);
            }
        }
    }

    /**
     * Holds the first notification count; nothing in this class resets it.
     */
    private Integer countuserNotifications;
    public ArrayList<UserNotification> getUserNotifications() {
        // Same lazy load with tracking switched off as the history getter, against the
        // notification table.
        ArrayList arrayValue = (ArrayList)getValueAsArray(thisTable.userNotificationsRelationship);
        if (arrayValue == null) {
            if (getOid() != null) {
                boolean saveCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                arrayValue = (ArrayList)retrieveUserNotifications();
                setValue(thisTable.userNotificationsRelationship, arrayValue);
                checkRelationshipFieldChanges = saveCheckRelationshipFieldChanges;
            }else {
                // The fresh list for an unsaved object is not stored, so additions to it are lost.
                arrayValue = new ArrayList();
            }
        }
        return arrayValue;
    }

    public int getUserNotificationsCount() {
        // Counts notification rows whose charge column equals this oid, ignoring the cached list.
        if (countuserNotifications == null) {
            UserNotificationTable table = UserNotificationTable.getCurrent();
            Criteria c = new Criteria(table);
            c.addWhereEquals(table.columnChargeId, getOid());
            countuserNotifications = (int)table.countWithCriteria(c);
        }
        return countuserNotifications.intValue();
    }

    /**
     * @hide
     */
    public ArrayList<UserNotification> getUserNotificationsWithoutFetch() {
        // Cache-only read, identical to userNotificationsWithoutFetch.
        return (ArrayList)getValueAsArray(thisTable.userNotificationsRelationship);
    }

    public ArrayList<UserNotification> retrieveUserNotifications() {
        // Always queries and never caches the result.
        return (ArrayList)UserNotificationTable.getCurrent().findWithColumn(UserNotificationTable.getCurrent().columnChargeId, this.getOid());

    }

    /**
     * @hide
     */
    public ArrayList<UserNotification> userNotificationsWithoutFetch() {
        // Same cache-only read as getUserNotificationsWithoutFetch.
        return (ArrayList)getValueAsArray(thisTable.userNotificationsRelationship);
    }


    /**
     * Android looks up a static CREATOR to unparcel a type. This one always builds the concrete
     * Charge subclass and fills it through readFromParcel.
     */
    public static final Parcelable.Creator<Charge> CREATOR =
            new Parcelable.Creator<Charge>() {
                public Charge createFromParcel(Parcel in) {
                    Charge object = new Charge();
                    object.readFromParcel(in);
                    return object;
                }

                // Returns an array of the requested length with null entries, as
                // Parcelable.Creator expects.
                public Charge[] newArray(int size) {
                    return new Charge[size];
                }
            };
}
