/*
 * Holds one notification row's column values in the inherited valuesByColumn map and exposes them
 * through typed getters and setters, with the primary key and foreign keys wrapped in MDFTableKey.
 * The complaint, park ticket and charge foreign keys are each paired with a cached related object.
 * Setting an id drops that cached object, and setting an object sets its id first. The getters
 * fetch through the related table's findOneByPk when the cache is empty or stale. Read markers are
 * loaded lazily by this notification's oid, their count is cached in a field after one query, and
 * CREATOR rebuilds UserNotification instances from a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

 public abstract class  BaseUserNotification extends BaseTableObject{

    /**
     * Typed view of the inherited table, giving access to the column and relationship descriptors
     * used as map keys throughout. Field initializers run after the super constructor, so the
     * table passed there is already in place. A table of any other type would throw
     * ClassCastException at construction.
     */
    private BaseUserNotificationTable thisTable = (BaseUserNotificationTable) table;
    /**
     * Cached result of getUserNotificationsReadCount. Null means no count has been queried yet.
     * Once set, it is returned without querying again, even if read markers are later added or
     * removed through the list methods.
     */
    private Integer countuserNotificationsRead;
    
    public BaseUserNotification(){
        // Binds every instance to the current UserNotificationTable, whose columns key the value
        // map.
        super(UserNotificationTable.getCurrent());
    }
    
    //Class attributes
    public Long getOid() {
        // The primary key is stored wrapped in an MDFTableKey, and an absent entry yields null
        // rather than a key.
        MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
        if(key==null)return null;
        else return (Long)key.getValue();
    }
    
    public MDFTableKey getOidAsMDFTableKey(){
        return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
    }
    
    public void setOid(Long oid) {
        // A null oid stores a null entry instead of a key; otherwise the value is wrapped with
        // this table as the key's table.
        this.valuesByColumn.put(thisTable.columnOid, oid==null?null:new MDFTableKey(oid,thisTable));
    }
    
    public void setOidWithMDFTableKey(MDFTableKey key){
        this.valuesByColumn.put(thisTable.columnOid, key);
    }
    
    public Date getDate() {
        return (Date)this.valuesByColumn.get(thisTable.columnDate);        
    }
    
    public void setDate(Date date) {
        this.valuesByColumn.put(thisTable.columnDate, date);
    }
    
    public String getTitle() {
        return (String)this.valuesByColumn.get(thisTable.columnTitle);        
    }
    
    public void setTitle(String title) {
        this.valuesByColumn.put(thisTable.columnTitle, title);
    }
    
    public String getUrl() {
        return (String)this.valuesByColumn.get(thisTable.columnUrl);        
    }
    
    public void setUrl(String url) {
        this.valuesByColumn.put(thisTable.columnUrl, url);
    }
    
    public String getNotificationType() {
        return (String)this.valuesByColumn.get(thisTable.columnNotificationType);        
    }
    
    public void setNotificationType(String notificationType) {
        this.valuesByColumn.put(thisTable.columnNotificationType, notificationType);
    }
    
    public Long getUserComplaintId() {
        MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnUserComplaintId);
        // When the foreign-key column holds no key, this falls back to the oid of the cached
        // UserComplaint. For example, setUserComplaint with an unsaved complaint stores a null
        // key; once that complaint receives oid 12, this returns 12.
        if(key==null){
            UserComplaint mdfUserComplaintId = (UserComplaint)this.getValue(thisTable.userComplaintRelationship);
            if(mdfUserComplaintId!=null)return mdfUserComplaintId.getOid();
            return null;
        }else return (Long)key.getValue();
    }
    
    public MDFTableKey getUserComplaintIdAsMDFTableKey(){
        return (MDFTableKey)valuesByColumn.get(thisTable.columnUserComplaintId);
    }
    
    public void setUserComplaintId(Long userComplaintId) {
        // The key is tagged with UserComplaintTable rather than this table, since it points at a
        // complaint row.
        this.valuesByColumn.put(thisTable.columnUserComplaintId, userComplaintId==null?null:new MDFTableKey(userComplaintId,UserComplaintTable.getCurrent()));
        // Clearing the cached complaint keeps it from disagreeing with the new id, so
        // getUserComplaint will fetch again by that id.
        this.setValue(thisTable.userComplaintRelationship, null);
    }
    
    public void setUserComplaintIdWithMDFTableKey(MDFTableKey key){
        this.valuesByColumn.put(thisTable.columnUserComplaintId, key);
        this.setValue(thisTable.userComplaintRelationship, null);
    }
                        
    public Long getUserParkTicketId() {
        MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnUserParkTicketId);
        // Same fallback as getUserComplaintId: an empty key column defers to the oid of the cached
        // UserParkTicket.
        if(key==null){
            UserParkTicket mdfUserParkTicketId = (UserParkTicket)this.getValue(thisTable.userParkTicketRelationship);
            if(mdfUserParkTicketId!=null)return mdfUserParkTicketId.getOid();
            return null;
        }else return (Long)key.getValue();
    }
    
    public MDFTableKey getUserParkTicketIdAsMDFTableKey(){
        return (MDFTableKey)valuesByColumn.get(thisTable.columnUserParkTicketId);
    }
    
    public void setUserParkTicketId(Long userParkTicketId) {
        this.valuesByColumn.put(thisTable.columnUserParkTicketId, userParkTicketId==null?null:new MDFTableKey(userParkTicketId,UserParkTicketTable.getCurrent()));
        // Drops any cached park ticket so the next getUserParkTicket loads the one for the new id.
        this.setValue(thisTable.userParkTicketRelationship, null);
    }
    
    public void setUserParkTicketIdWithMDFTableKey(MDFTableKey key){
        this.valuesByColumn.put(thisTable.columnUserParkTicketId, key);
        this.setValue(thisTable.userParkTicketRelationship, null);
    }
                        
    public String getMessage() {
        return (String)this.valuesByColumn.get(thisTable.columnMessage);        
    }
    
    public void setMessage(String message) {
        this.valuesByColumn.put(thisTable.columnMessage, message);
    }
    
    public String getPayload() {
        return (String)this.valuesByColumn.get(thisTable.columnPayload);        
    }
    
    public void setPayload(String payload) {
        this.valuesByColumn.put(thisTable.columnPayload, payload);
    }
    
    public Long getCityId() {
        MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnCityId);
        if(key==null)return null;
        else return (Long)key.getValue();
    }
    
    public MDFTableKey getCityIdAsMDFTableKey(){
        return (MDFTableKey)this.valuesByColumn.get(thisTable.columnCityId);
    }
    
    public void setCityId(Long cityId) {
        // No related object is cached for the city, so nothing is cleared here.
        this.valuesByColumn.put(thisTable.columnCityId, cityId==null?null:new MDFTableKey(cityId,thisTable));
    }
    
    public void setCityIdWithMDFTableKey(MDFTableKey key){
        this.valuesByColumn.put(thisTable.columnCityId, key);
    }
                        
    public Long getChargeId() {
        MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnChargeId);
        // Falls back to the cached Charge's oid when the column holds no key.
        if(key==null){
            Charge mdfChargeId = (Charge)this.getValue(thisTable.chargeRelationship);
            if(mdfChargeId!=null)return mdfChargeId.getOid();
            return null;
        }else return (Long)key.getValue();
    }
    
    public MDFTableKey getChargeIdAsMDFTableKey(){
        return (MDFTableKey)valuesByColumn.get(thisTable.columnChargeId);
    }
    
    public void setChargeId(Long chargeId) {
        this.valuesByColumn.put(thisTable.columnChargeId, chargeId==null?null:new MDFTableKey(chargeId,ChargeTable.getCurrent()));
        // Clearing the cached Charge after setting the id keeps getCharge from returning an object
        // for the old id.
        this.setValue(thisTable.chargeRelationship, null);
    }
    
    public void setChargeIdWithMDFTableKey(MDFTableKey key){
        this.valuesByColumn.put(thisTable.columnChargeId, key);
        this.setValue(thisTable.chargeRelationship, null);
    }
                        
    public String getStatus() {
        return (String)this.valuesByColumn.get(thisTable.columnStatus);        
    }
    
    public void setStatus(String status) {
        this.valuesByColumn.put(thisTable.columnStatus, status);
    }
    
    /**
     * These columns hold raw Long and Integer values rather than MDFTableKey wrappers, so their
     * getters only cast.
     */
    public Long getUseralta() {
        return (Long)this.valuesByColumn.get(thisTable.columnUseralta);        
    }
    
    public void setUseralta(Long useralta) {
        this.valuesByColumn.put(thisTable.columnUseralta, useralta);
    }
    
    public Long getUsermod() {
        return (Long)this.valuesByColumn.get(thisTable.columnUsermod);        
    }
    
    public void setUsermod(Long usermod) {
        this.valuesByColumn.put(thisTable.columnUsermod, usermod);
    }
    
    public Long getUserbaja() {
        return (Long)this.valuesByColumn.get(thisTable.columnUserbaja);        
    }
    
    public void setUserbaja(Long userbaja) {
        this.valuesByColumn.put(thisTable.columnUserbaja, userbaja);
    }
    
    public Long getFechaalta() {
        return (Long)this.valuesByColumn.get(thisTable.columnFechaalta);        
    }
    
    public void setFechaalta(Long fechaalta) {
        this.valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
    }
    
    public Long getFechamod() {
        return (Long)this.valuesByColumn.get(thisTable.columnFechamod);        
    }
    
    public void setFechamod(Long fechamod) {
        this.valuesByColumn.put(thisTable.columnFechamod, fechamod);
    }
    
    public Long getFechabaja() {
        return (Long)this.valuesByColumn.get(thisTable.columnFechabaja);        
    }
    
    public void setFechabaja(Long fechabaja) {
        this.valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
    }
    
    public Integer getSinVersion() {
        return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);        
    }
    
    public void setSinVersion(Integer sinVersion) {
        this.valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }
    
    //Class Relationship fetch methods
    public void setUserComplaint(UserComplaint userComplaint){
        // setUserComplaintId runs first because it clears the cached complaint, and storing the
        // object afterwards leaves it cached. A null complaint clears both the id and the cache.
        if(userComplaint==null)this.setUserComplaintId(null);
        else this.setUserComplaintId(userComplaint.getOid());
        // When the inherited checkRelationshipFieldChanges flag is on, the assignment is recorded
        // as a changed relationship field named userComplaint.
        if(checkRelationshipFieldChanges)addChangedRelationshipField("userComplaint", userComplaint);
        setValue(thisTable.userComplaintRelationship, userComplaint);
    }
    
    public UserComplaint getUserComplaint(){
        UserComplaint userComplaintRef = (UserComplaint)this.getValue(thisTable.userComplaintRelationship);
        Long userComplaintId = this.getUserComplaintId();
        if(userComplaintRef!=null){
            // A cached complaint is reused only if its oid equals the current id, with two nulls
            // counting as equal; otherwise the cache is dropped. For example, a cached complaint
            // with oid 5 and an id of 7 falls through to a fetch of 7.
            if(userComplaintRef.getOid()==null?userComplaintId==null:userComplaintRef.getOid().equals(userComplaintId))return userComplaintRef;
            else setValue(thisTable.userComplaintRelationship,null);
        }
        if(userComplaintId!=null){
            // Whatever findOneByPk returns is cached. A null result leaves the cache empty, so the
            // next call with the same id queries again.
            UserComplaint fetchedComplaint = (UserComplaint)UserComplaintTable.getCurrent().findOneByPk(userComplaintId);
            setValue(thisTable.userComplaintRelationship, fetchedComplaint);
            return fetchedComplaint;
        }else return null;
    }
    
    public UserComplaint getUserComplaintWithoutFetch(){
        // Returns only what is cached, with no id check and no query.
        return (UserComplaint)this.getValue(thisTable.userComplaintRelationship);
    }
                
    public void setUserParkTicket(UserParkTicket userParkTicket){
        // Same ordering as setUserComplaint: the id setter clears the cache before the ticket is
        // stored.
        if(userParkTicket==null)this.setUserParkTicketId(null);
        else this.setUserParkTicketId(userParkTicket.getOid());
        if(checkRelationshipFieldChanges)addChangedRelationshipField("userParkTicket", userParkTicket);
        setValue(thisTable.userParkTicketRelationship, userParkTicket);
    }
    
    public UserParkTicket getUserParkTicket(){
        UserParkTicket userParkTicketRef = (UserParkTicket)this.getValue(thisTable.userParkTicketRelationship);
        Long userParkTicketId = this.getUserParkTicketId();
        if(userParkTicketRef!=null){
            // The cached ticket is reused only when its oid matches the current id; a mismatch
            // clears it before fetching.
            if(userParkTicketRef.getOid()==null?userParkTicketId==null:userParkTicketRef.getOid().equals(userParkTicketId))return userParkTicketRef;
            else setValue(thisTable.userParkTicketRelationship,null);
        }
        if(userParkTicketId!=null){
            UserParkTicket fetchedComplaint = (UserParkTicket)UserParkTicketTable.getCurrent().findOneByPk(userParkTicketId);
            setValue(thisTable.userParkTicketRelationship, fetchedComplaint);
            return fetchedComplaint;
        }else return null;
    }
    
    public UserParkTicket getUserParkTicketWithoutFetch(){
        return (UserParkTicket)this.getValue(thisTable.userParkTicketRelationship);
    }
                
    public void setCharge(Charge charge){
        // The id is set before the object because setChargeId clears the cached Charge.
        if(charge==null)this.setChargeId(null);
        else this.setChargeId(charge.getOid());
        if(checkRelationshipFieldChanges)addChangedRelationshipField("charge", charge);
        setValue(thisTable.chargeRelationship, charge);
    }
    
    public Charge getCharge(){
        Charge chargeRef = (Charge)this.getValue(thisTable.chargeRelationship);
        Long chargeId = this.getChargeId();
        if(chargeRef!=null){
            // Same matching rule as getUserComplaint: equal oids, or both null, keep the cached
            // Charge.
            if(chargeRef.getOid()==null?chargeId==null:chargeRef.getOid().equals(chargeId))return chargeRef;
            else setValue(thisTable.chargeRelationship,null);
        }
        if(chargeId!=null){
            Charge fetchedComplaint = (Charge)ChargeTable.getCurrent().findOneByPk(chargeId);
            setValue(thisTable.chargeRelationship, fetchedComplaint);
            return fetchedComplaint;
        }else return null;
    }
    
    public Charge getChargeWithoutFetch(){
        return (Charge)this.getValue(thisTable.chargeRelationship);
    }
                
    public void setUserNotificationsRead(ArrayList<UserNotificationRead> userNotificationsRead) {
        // Replaces the whole cached list without a query and leaves countuserNotificationsRead as
        // it was.
        if(checkRelationshipFieldChanges)addChangedRelationshipField("userNotificationsRead", userNotificationsRead);
        setValue(thisTable.userNotificationsReadRelationship,userNotificationsRead);
    }
    
    public void addUserNotificationRead(UserNotificationRead userNotificationRead) {
        // Reads only the cached list, without fetching. Adding to a notification whose markers
        // were never loaded therefore starts a new list that holds just this entry.
        ArrayList<UserNotificationRead> refArray = this.getValueAsArray(thisTable.userNotificationsReadRelationship);
        if(refArray==null){
            refArray = new ArrayList<UserNotificationRead>();
            setValue(thisTable.userNotificationsReadRelationship,refArray);
        }
        refArray.add(userNotificationRead);
        // The whole list, not the single entry, is recorded as the changed value.
        if(checkRelationshipFieldChanges)addChangedRelationshipField("userNotificationsRead", refArray);
    }
    
    public void removeUserNotificationRead(UserNotificationRead userNotificationRead){
        ArrayList<UserNotificationRead> refArray = this.getValueAsArray(thisTable.userNotificationsReadRelationship);
        if(refArray!=null){
            // Does nothing when no list is cached. Removal uses the list's equals-based remove, so
            // only the first equal entry goes.
            refArray.remove(userNotificationRead);
            if(checkRelationshipFieldChanges)addChangedRelationshipField("userNotificationsRead", refArray);
        }
    }
    
    public ArrayList<UserNotificationRead> getUserNotificationsRead() {
        ArrayList<UserNotificationRead> resultArray = this.getValueAsArray(thisTable.userNotificationsReadRelationship);
        // A cached list is returned as is. With no cache, a notification with an oid queries its
        // read markers and caches them. One without an oid gets a fresh empty list that is not
        // cached, so entries added to it are not kept.
        if(resultArray==null){
            if(this.getOid()!=null){
                // Change tracking is switched off around the load so that filling the cache is not
                // recorded as a change, then restored to its previous value.
                boolean saveChangeRelationshipFieldStatus = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                resultArray = this.retrieveUserNotificationsRead();
                setValue(thisTable.userNotificationsReadRelationship,resultArray);
                checkRelationshipFieldChanges = saveChangeRelationshipFieldStatus;
            }else resultArray = new ArrayList<UserNotificationRead>();
        }
        return resultArray;
    }
    
    public int getUserNotificationsReadCount(){
        if(countuserNotificationsRead==null){
            UserNotificationReadTable readTable = UserNotificationReadTable.getCurrent();
            Criteria readCriteria = new Criteria(readTable);
            // Counts rows whose user-notification column equals this oid through the read table's
            // countWithCriteria, not from the cached list.
            readCriteria.addWhereEquals(readTable.columnUserNotificationId,this.getOid());
            countuserNotificationsRead = readTable.countWithCriteria(readCriteria);
        }
        // Unboxed to int, and the cached value is reused on every later call.
        return countuserNotificationsRead;
    }
                
    public ArrayList<UserNotificationRead> getUserNotificationsReadWithoutFetch(){
        return this.getValueAsArray(thisTable.userNotificationsReadRelationship);
    }
    
    public ArrayList<UserNotificationRead> retrieveUserNotificationsRead(){
        // Queries every read marker whose user-notification column equals this notification's oid,
        // without touching the cache.
        return UserNotificationReadTable.getCurrent().findWithColumn(UserNotificationReadTable.getCurrent().columnUserNotificationId,this.getOid());
    }
    public ArrayList<UserNotificationRead> userNotificationsReadWithoutFetch(){
        // Returns the same cached list as getUserNotificationsReadWithoutFetch, without querying.
        return this.getValueAsArray(thisTable.userNotificationsReadRelationship);
    }
                                                                    
    /**
     * Unpacking a Parcel builds the concrete UserNotification with its no-arg constructor, then
     * restores its values through readFromParcel.
     */
    public static final Parcelable.Creator<UserNotification> CREATOR = new Parcelable.Creator<UserNotification>() {
        @Override
        public UserNotification createFromParcel(Parcel in) {
            UserNotification objTmp = new UserNotification();
            objTmp.readFromParcel(in);
            return objTmp;
        }

        @Override
        public UserNotification[] newArray(int size) {
            // Required by Parcelable.Creator; returns an array of nulls of the requested size.
            return new UserNotification[size];
        }
        
    };

}
