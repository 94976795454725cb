/*
 * Holds one read-marker row's values in the inherited valuesByColumn map, with typed getters and
 * setters and the primary key wrapped in MDFTableKey. Its user-notification foreign key is paired
 * with a cached UserNotification. Setting the id clears the cached object, and setting the object
 * sets the id first. getUserNotification fetches by primary key when the cache is empty or its oid
 * no longer matches, and CREATOR rebuilds UserNotificationRead instances from a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

 public abstract class  BaseUserNotificationRead extends BaseTableObject{

    /**
     * Typed view of the inherited table, cast when the field initializer runs after the super
     * constructor. Its columns and relationship key the value map.
     */
    private BaseUserNotificationReadTable thisTable = (BaseUserNotificationReadTable) table;
    public BaseUserNotificationRead(){
        super(UserNotificationReadTable.getCurrent());
    }
    
    //Class attributes
    public Long getOid() {
        MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
        if(key==null)return null;
        else return (Long)key.getValue();
    }
    
    public MDFTableKey getOidAsMDFTableKey(){
        return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
    }
    
    public void setOid(Long oid) {
        // A null oid stores a null entry; otherwise the id is wrapped with this table.
        this.valuesByColumn.put(thisTable.columnOid, oid==null?null:new MDFTableKey(oid,thisTable));
    }
    
    public void setOidWithMDFTableKey(MDFTableKey key){
        this.valuesByColumn.put(thisTable.columnOid, key);
    }
    
    public Long getUserNotificationId() {
        MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnUserNotificationId);
        // With no key in the column, the id comes from the cached UserNotification's oid. A
        // notification attached before it was saved therefore reports its oid once one is
        // assigned.
        if(key==null){
            UserNotification mdfUserNotificationId = (UserNotification)this.getValue(thisTable.userNotificationRelationship);
            if(mdfUserNotificationId!=null)return mdfUserNotificationId.getOid();
            return null;
        }else return (Long)key.getValue();
    }
    
    public MDFTableKey getUserNotificationIdAsMDFTableKey(){
        return (MDFTableKey)valuesByColumn.get(thisTable.columnUserNotificationId);
    }
    
    public void setUserNotificationId(Long userNotificationId) {
        // The key is tagged with UserNotificationTable because it refers to a notification row.
        // The cached notification is then cleared so it cannot mismatch the new id.
        this.valuesByColumn.put(thisTable.columnUserNotificationId, userNotificationId==null?null:new MDFTableKey(userNotificationId,UserNotificationTable.getCurrent()));
        this.setValue(thisTable.userNotificationRelationship, null);
    }
    
    public void setUserNotificationIdWithMDFTableKey(MDFTableKey key){
        this.valuesByColumn.put(thisTable.columnUserNotificationId, key);
        this.setValue(thisTable.userNotificationRelationship, null);
    }
                        
    public String getStatus() {
        return (String)this.valuesByColumn.get(thisTable.columnStatus);        
    }
    
    public void setStatus(String status) {
        this.valuesByColumn.put(thisTable.columnStatus, status);
    }
    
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
    public void setUserNotification(UserNotification userNotification){
        // The id setter runs first because it clears the cached notification, and the object is
        // stored afterwards so it stays cached. The change is recorded only when the inherited
        // checkRelationshipFieldChanges flag is on.
        if(userNotification==null)this.setUserNotificationId(null);
        else this.setUserNotificationId(userNotification.getOid());
        if(checkRelationshipFieldChanges)addChangedRelationshipField("userNotification", userNotification);
        setValue(thisTable.userNotificationRelationship, userNotification);
    }
    
    public UserNotification getUserNotification(){
        UserNotification userNotificationRef = (UserNotification)this.getValue(thisTable.userNotificationRelationship);
        Long userNotificationId = this.getUserNotificationId();
        if(userNotificationRef!=null){
            // A cached notification is kept only when its oid equals the current id, with two
            // nulls counting as equal. For instance, oid 3 against id 4 drops the cache and
            // fetches 4.
            if(userNotificationRef.getOid()==null?userNotificationId==null:userNotificationRef.getOid().equals(userNotificationId))return userNotificationRef;
            else setValue(thisTable.userNotificationRelationship,null);
        }
        if(userNotificationId!=null){
            // Whatever findOneByPk returns is cached, so a null result leaves the cache empty and
            // the next call queries again.
            UserNotification fetchedComplaint = (UserNotification)UserNotificationTable.getCurrent().findOneByPk(userNotificationId);
            setValue(thisTable.userNotificationRelationship, fetchedComplaint);
            return fetchedComplaint;
        }else return null;
    }
    
    public UserNotification getUserNotificationWithoutFetch(){
        // No id check and no query: returns the cached object or null.
        return (UserNotification)this.getValue(thisTable.userNotificationRelationship);
    }
                                                        
    public static final Parcelable.Creator<UserNotificationRead> CREATOR = new Parcelable.Creator<UserNotificationRead>() {
        @Override
        public UserNotificationRead createFromParcel(Parcel in) {
            // Creates the concrete UserNotificationRead with its no-arg constructor, then fills it
            // through readFromParcel.
            UserNotificationRead objTmp = new UserNotificationRead();
            objTmp.readFromParcel(in);
            return objTmp;
        }

        @Override
        public UserNotificationRead[] newArray(int size) {
            return new UserNotificationRead[size];
        }
        
    };

}
