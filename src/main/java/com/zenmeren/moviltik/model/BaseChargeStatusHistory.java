/*
 * Maps one ChargeStatusHistory row onto the inherited valuesByColumn map and links it to one
 * Charge and one ChargeStatus. Each link is kept twice: as a foreign-key column holding an
 * MDFTableKey and as a related object cached through setValue. Setting an id clears the cached
 * object, while setting an object first writes its oid into the column and then caches it. The
 * getter trusts the cached object only while its oid equals the column id; otherwise it fetches by
 * primary key.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;
import java.util.Objects;

/**
 * Clase abstracta que mapea la tabla ChargeStatusHistory. Se incluyen los getter y los setter
 * de los atributos de la tabla, así como las relaciones con otras tablas.
 */
public abstract class BaseChargeStatusHistory extends BaseTableObject {
	
    /**
     * Read after super(...) has run, casting the inherited table to reach the column and
     * relationship descriptors.
     */
    private BaseChargeStatusHistoryTable thisTable = (BaseChargeStatusHistoryTable)table;
            
	public BaseChargeStatusHistory() {
		super(ChargeStatusHistoryTable.getCurrent());
	}
	
	public Long getOid() {
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if(tableKey==null) return null;
		return tableKey.getValue();		
	}
	
	public MDFTableKey getOidAsMDFTableKey() {   
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, oid==null?null:new MDFTableKey(oid, thisTable));		
	}
        
     	
     	public void setOidWithMDFTableKey(MDFTableKey tableKey) {
		valuesByColumn.put(thisTable.columnOid, tableKey);
     	}
     
     	
     	/**
     	 * Prefers the column key. Only when that is unset does it fall back to the oid of the
     	 * cached Charge, so a Charge that has no oid yet still reports null.
     	 */
     	public Long getChargeId() {
     	        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnChargeId);
		if(tableKey==null) {
			Charge temp = (Charge)getValue(thisTable.chargeRelationship);
			if(temp!=null)return temp.getOid();
			return null;
		}
		return tableKey.getValue();	
     	}
                
       	public MDFTableKey getChargeIdAsMDFTableKey() {   
		return (MDFTableKey)valuesByColumn.get(thisTable.columnChargeId);
	}
	
	/**
	 * The key is bound to the ChargeTable singleton, not this table. Clearing the cached Charge
	 * afterwards keeps the object from disagreeing with the new id, so getCharge will fetch again.
	 */
	public void setChargeId(Long chargeId) {
		valuesByColumn.put(thisTable.columnChargeId, chargeId==null?null:new MDFTableKey(chargeId, ChargeTable.getCurrent()));				
               setValue(thisTable.chargeRelationship, null);		
               	
	}
                  
       	/**
       	 * Stores the key exactly as given, without rebinding it to a table, and clears the cached
       	 * Charge.
       	 */
       	public void setChargeIdWithMDFTableKey(MDFTableKey tableKey) {
		valuesByColumn.put(thisTable.columnChargeId, tableKey);
		setValue(thisTable.chargeRelationship, null);
       	}
     	
     	/**
     	 * Same fallback as getChargeId: the column key first, then the oid of any cached
     	 * ChargeStatus.
     	 */
     	public Long getChargeStatusId() {
     	        MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnChargeStatusId);
		if(tableKey==null) {
			ChargeStatus temp = (ChargeStatus)getValue(thisTable.chargeStatusRelationship);
			if(temp!=null)return temp.getOid();
			return null;
		}
		return tableKey.getValue();	
     	}
                
       	public MDFTableKey getChargeStatusIdAsMDFTableKey() {   
		return (MDFTableKey)valuesByColumn.get(thisTable.columnChargeStatusId);
	}
	
	/**
	 * Binds the key to ChargeStatusTable and drops the cached ChargeStatus, so the next
	 * getChargeStatus reloads for this id.
	 */
	public void setChargeStatusId(Long chargeStatusId) {
		valuesByColumn.put(thisTable.columnChargeStatusId, chargeStatusId==null?null:new MDFTableKey(chargeStatusId, ChargeStatusTable.getCurrent()));				
               setValue(thisTable.chargeStatusRelationship, null);		
               	
	}
                  
       	public void setChargeStatusIdWithMDFTableKey(MDFTableKey tableKey) {
		valuesByColumn.put(thisTable.columnChargeStatusId, tableKey);
		setValue(thisTable.chargeStatusRelationship, null);
       	}
     	
       	/**
       	 * Unlike the fecha columns, which are stored as Long, this column is read as a
       	 * java.util.Date.
       	 */
       	public Date getDate() { 
		return (Date)valuesByColumn.get(thisTable.columnDate);
	}

	public void setDate(Date date) { 
		valuesByColumn.put(thisTable.columnDate, date); 
	}	
              
       	public String getStatus() { 
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) { 
		valuesByColumn.put(thisTable.columnStatus, status); 
	}	
              
       	public Long getUseralta() { 
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) { 
		valuesByColumn.put(thisTable.columnUseralta, useralta); 
	}	
              
       	public Long getUsermod() { 
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) { 
		valuesByColumn.put(thisTable.columnUsermod, usermod); 
	}	
              
       	public Long getUserbaja() { 
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) { 
		valuesByColumn.put(thisTable.columnUserbaja, userbaja); 
	}	
              
       	public Long getFechaalta() { 
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) { 
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta); 
	}	
              
       	public Long getFechamod() { 
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) { 
		valuesByColumn.put(thisTable.columnFechamod, fechamod); 
	}	
              
       	public Long getFechabaja() { 
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) { 
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja); 
	}	
              
       	public Integer getSinVersion() { 
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) { 
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion); 
	}	
              
              
                      	// ************************************************************
        // n:1 relationshipCharge
        // ************************************************************      	
      	
      	public void setCharge(Charge charge) {
      		// The id must be written first, because setChargeId clears the cached object; storing
      		// the object before it would be undone.
      		if(charge==null) {
      		    setChargeId(null);
      		}
      		else {
      		    setChargeId(charge.getOid());      		
      		}
      		if(checkRelationshipFieldChanges){
      		    addChangedRelationshipField("charge",charge);
      		}
      		// Example: a Charge with no oid yet leaves the column null, and getCharge still
      		// returns this object because Objects.equals(null, null) holds.
      		setValue(thisTable.chargeRelationship, charge);
      	}

      	/**
      	 * Validates the cache against getChargeId. Example: after setCharge with a Charge of oid
      	 * 5, that Charge's oid is changed to 9. The column still holds 5, so the check fails, the
      	 * cache is cleared and Charge 5 is fetched by primary key. A missing row yields null,
      	 * which is stored and returned.
      	 */
      	public Charge getCharge() {
      		Charge charge = (Charge)getValue(thisTable.chargeRelationship);
      		Long realId = getChargeId();
      		if(charge != null) {
	                if(Objects.equals(charge.getOid(), realId)) {
				return charge;
			}
			else {
				setValue(thisTable.chargeRelationship, null);
			}      		
		}		      		
		if(realId != null) {
			charge = (Charge)ChargeTable.getCurrent().findOneByPk(realId);
			setValue(thisTable.chargeRelationship, charge);
			return charge;
		}
		return null;
      	}
      	
      	/**
      	 * Returns the cached Charge or null without checking it against the id or querying.
      	 */
      	public Charge getChargeWithoutFetch() {
      		Charge charge = (Charge)getValue(thisTable.chargeRelationship);
      		return charge;
      	}
              
                      	// ************************************************************
        // n:1 relationshipChargeStatus
        // ************************************************************      	
      	
      	public void setChargeStatus(ChargeStatus chargeStatus) {
      		// The id is written before the object, for the same reason as in setCharge.
      		if(chargeStatus==null) {
      		    setChargeStatusId(null);
      		}
      		else {
      		    setChargeStatusId(chargeStatus.getOid());      		
      		}
      		if(checkRelationshipFieldChanges){
      		    addChangedRelationshipField("chargeStatus",chargeStatus);
      		}
      		setValue(thisTable.chargeStatusRelationship, chargeStatus);
      	}

      	/**
      	 * Same cache check as getCharge, fetching through ChargeStatusTable when the cached oid
      	 * differs from the column id.
      	 */
      	public ChargeStatus getChargeStatus() {
      		ChargeStatus chargeStatus = (ChargeStatus)getValue(thisTable.chargeStatusRelationship);
      		Long realId = getChargeStatusId();
      		if(chargeStatus != null) {
	                if(Objects.equals(chargeStatus.getOid(), realId)) {
				return chargeStatus;
			}
			else {
				setValue(thisTable.chargeStatusRelationship, null);
			}      		
		}		      		
		if(realId != null) {
			chargeStatus = (ChargeStatus)ChargeStatusTable.getCurrent().findOneByPk(realId);
			setValue(thisTable.chargeStatusRelationship, chargeStatus);
			return chargeStatus;
		}
		return null;
      	}
      	
      	public ChargeStatus getChargeStatusWithoutFetch() {
      		ChargeStatus chargeStatus = (ChargeStatus)getValue(thisTable.chargeStatusRelationship);
      		return chargeStatus;
      	}

	 	    /**
	 	     * Rebuilds a ChargeStatusHistory from a Parcel using the no-argument constructor and
	 	     * the inherited readFromParcel.
	 	     */
	 	    public static final Parcelable.Creator<ChargeStatusHistory> CREATOR = new Parcelable.Creator<ChargeStatusHistory>() {
        
        public ChargeStatusHistory createFromParcel(final Parcel source) {
            ChargeStatusHistory tabla = new ChargeStatusHistory();
            tabla.readFromParcel(source);
            return tabla;
        }
        
        public ChargeStatusHistory[] newArray(int size) {
        	return new ChargeStatusHistory[size];
        }
    };
         
}
