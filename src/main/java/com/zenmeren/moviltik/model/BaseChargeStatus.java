/*
 * Maps one ChargeStatus row onto the inherited valuesByColumn map, with typed getters and setters
 * keyed by the columns of the ChargeStatusTable singleton. It also exposes two one-to-many
 * relations: the Charge rows and the ChargeStatusHistory rows whose ChargeStatusId column holds
 * this row's oid. Each relation is held as a list through the inherited setValue and
 * getValueAsArray. The get methods load the list from the database on first use when an oid
 * exists, while add, remove and set edit the held list and, when checkRelationshipFieldChanges is
 * on, record it under a field name.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Clase abstracta que mapea la tabla ChargeStatus. Se incluyen los getter y los setter
 * de los atributos de la tabla, así como las relaciones con otras tablas.
 */
public abstract class BaseChargeStatus extends BaseTableObject {
	/**
	 * Cached result of the Charge count query; null means not yet queried. Nothing in this class
	 * resets it, so once set it is returned as is even after charges are added or removed.
	 */
	private Integer countcharge;
	private Integer countchargeStatusHistories;

    /**
     * Field initializers run after the super(...) call returns, so this reads the inherited table
     * as the superclass constructor left it; the cast gives typed access to the column and
     * relationship descriptors every accessor uses.
     */
    private BaseChargeStatusTable thisTable = (BaseChargeStatusTable)table;
            
	public BaseChargeStatus() {
		super(ChargeStatusTable.getCurrent());
	}
	
	/**
	 * The oid is stored wrapped in an MDFTableKey bound to this table; this unwraps it and returns
	 * null when no key has been stored.
	 */
	public Long getOid() {
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if(tableKey==null) return null;
		return tableKey.getValue();		
	}
	
	public MDFTableKey getOidAsMDFTableKey() {   
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Wraps the raw id in a new MDFTableKey for this table. A null id stores null, which makes
	 * getOid return null and stops both relation getters from querying.
	 */
	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, oid==null?null:new MDFTableKey(oid, thisTable));		
	}
        
     	
     	public void setOidWithMDFTableKey(MDFTableKey tableKey) {
		valuesByColumn.put(thisTable.columnOid, tableKey);
     	}
     
       	public String getName() { 
		return (String)valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String name) { 
		valuesByColumn.put(thisTable.columnName, name); 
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
                      	//************************************************************
        // 1:n relationshipchargeStatusHistory
        //************************************************************      	
      	
      	public void setChargeStatusHistories(ArrayList<ChargeStatusHistory> chargeStatusHistories){
      	    // The change is recorded before the list is stored, and only when tracking is on; the
      	    // whole held list is then replaced.
      	    if(checkRelationshipFieldChanges){
      	        addChangedRelationshipField("chargeStatusHistories",chargeStatusHistories);
      	    }
      		setValue(thisTable.chargeStatusHistoriesRelationship, chargeStatusHistories);
      	}
      	
      	/**
      	 * Existing rows are not loaded first. If nothing is held yet, a new list holding only this
      	 * element is stored, and because getChargeStatusHistories fetches only when nothing is
      	 * held, it will not query the database afterwards. The list is stored before the add and
      	 * filled through the same reference.
      	 */
      	public void addChargeStatusHistory(ChargeStatusHistory chargeStatusHistory) {
               ArrayList<ChargeStatusHistory> tempList = (ArrayList<ChargeStatusHistory>)getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
               if(tempList == null){
                   tempList = new ArrayList<ChargeStatusHistory>();
                   setValue(thisTable.chargeStatusHistoriesRelationship, tempList);
               }
               tempList.add(chargeStatusHistory);
               if(checkRelationshipFieldChanges){
                   addChangedRelationshipField("chargeStatusHistories",tempList);
               }
        }
        
       	/**
       	 * Does nothing when no list is held. Otherwise ArrayList.remove drops the first element
       	 * equal to the argument, and the list is recorded as changed even if nothing matched.
       	 */
       	public void removeChargeStatusHistory(ChargeStatusHistory chargeStatusHistory) {
              ArrayList<ChargeStatusHistory> tempList = (ArrayList<ChargeStatusHistory>)getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
              if(tempList != null){
                  tempList.remove(chargeStatusHistory);
                  if(checkRelationshipFieldChanges){
                       addChangedRelationshipField("chargeStatusHistories",tempList);
                  }
              }
              
        } 
        
             	/**
             	 * Lazy getter that returns the held list if there is one. Otherwise, for a
             	 * persisted row, it queries rows by ChargeStatusId and caches them. Without an oid
             	 * it returns a fresh empty list that is not stored, so adding to it changes
             	 * nothing on this object.
             	 */
             	public ArrayList<ChargeStatusHistory> getChargeStatusHistories() {       	
        		ArrayList<ChargeStatusHistory> chargeStatusHistories = (ArrayList<ChargeStatusHistory>)getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
        		if(chargeStatusHistories==null) {
				if(getOid()!=null) {
				        // Tracking is switched off around the load so the fetch and caching run
				        // with it disabled; prev restores the caller's setting, even if that was
				        // already false.
				        boolean prev = checkRelationshipFieldChanges;
    					checkRelationshipFieldChanges = false;
					chargeStatusHistories = retrieveChargeStatusHistories();
					setValue(thisTable.chargeStatusHistoriesRelationship, chargeStatusHistories);
				        checkRelationshipFieldChanges = prev;	
				} else {
					chargeStatusHistories = new ArrayList<ChargeStatusHistory>();
				}       			
        		}
        		return chargeStatusHistories;
      	}         
      	
             	/**
             	 * Counts rows in the database with a ChargeStatusId-equals-oid query rather than
             	 * the held list, so unsaved additions are not included; the first result is cached
             	 * in countchargeStatusHistories.
             	 */
             	public int getChargeStatusHistoriesCount() {
             	    if(countchargeStatusHistories == null){
                 		ChargeStatusHistoryTable historyTable = ChargeStatusHistoryTable.getCurrent();
                 		Criteria c = new Criteria(historyTable);
        				c.addWhereEquals(historyTable.columnChargeStatusId, getOid());
        				countchargeStatusHistories = historyTable.countWithCriteria(c);               	        
             	    }                 	
					return countchargeStatusHistories;	
      	}     
      	
             	/**
             	 * Returns only what is held, possibly null, and never queries;
             	 * chargeStatusHistoriesWithoutFetch below does the same.
             	 */
             	public ArrayList<ChargeStatusHistory> getChargeStatusHistoriesWithoutFetch() {       	
        		ArrayList<ChargeStatusHistory> chargeStatusHistories = (ArrayList<ChargeStatusHistory>)getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
        		return chargeStatusHistories;
      	}   

      	/**
      	 * Queries every time, bypassing the held list and leaving it unchanged.
      	 */
      	public ArrayList<ChargeStatusHistory> retrieveChargeStatusHistories() {
      		ChargeStatusHistoryTable historyTable = ChargeStatusHistoryTable.getCurrent();
      		ArrayList<ChargeStatusHistory> result = historyTable.findWithColumn(ChargeStatusHistoryTable.getCurrent().columnChargeStatusId, getOid());
      		return result;
      	}   
      	
      	public ArrayList<ChargeStatusHistory> chargeStatusHistoriesWithoutFetch() {
      		ArrayList<ChargeStatusHistory> result = (ArrayList<ChargeStatusHistory>)getValueAsArray(thisTable.chargeStatusHistoriesRelationship);
      		return result;
      	}
              
                      	//************************************************************
        // 1:n relationshipcharge
        //************************************************************      	
      	
      	public void setCharge(ArrayList<Charge> charge){
      	    // Same pattern as the ChargeStatusHistory relation above: the change is recorded only
      	    // when tracking is on, then the whole list is replaced.
      	    if(checkRelationshipFieldChanges){
      	        addChangedRelationshipField("charge",charge);
      	    }
      		setValue(thisTable.chargeRelationship, charge);
      	}
      	
      	/**
      	 * As with addChargeStatusHistory, an unloaded relation becomes a one-element list, and
      	 * later getCharge calls will not fetch the stored charges.
      	 */
      	public void addCharge(Charge charge) {
               ArrayList<Charge> tempList = (ArrayList<Charge>)getValueAsArray(thisTable.chargeRelationship);
               if(tempList == null){
                   tempList = new ArrayList<Charge>();
                   setValue(thisTable.chargeRelationship, tempList);
               }
               tempList.add(charge);
               if(checkRelationshipFieldChanges){
                   addChangedRelationshipField("charge",tempList);
               }
        }
        
       	public void removeCharge(Charge charge) {
              ArrayList<Charge> tempList = (ArrayList<Charge>)getValueAsArray(thisTable.chargeRelationship);
              if(tempList != null){
                  tempList.remove(charge);
                  if(checkRelationshipFieldChanges){
                       addChangedRelationshipField("charge",tempList);
                  }
              }
              
        } 
        
             	/**
             	 * Loads the charges whose ChargeStatusId equals this oid on the first call and
             	 * caches them, with tracking suspended as above; with no oid it returns an
             	 * unstored empty list.
             	 */
             	public ArrayList<Charge> getCharge() {       	
        		ArrayList<Charge> charge = (ArrayList<Charge>)getValueAsArray(thisTable.chargeRelationship);
        		if(charge==null) {
				if(getOid()!=null) {
				        boolean prev = checkRelationshipFieldChanges;
    					checkRelationshipFieldChanges = false;
					charge = retrieveCharge();
					setValue(thisTable.chargeRelationship, charge);
				        checkRelationshipFieldChanges = prev;	
				} else {
					charge = new ArrayList<Charge>();
				}       			
        		}
        		return charge;
      	}         
      	
             	/**
             	 * Database count, cached in countcharge after the first call; charges held but not
             	 * yet saved are not counted.
             	 */
             	public int getChargeCount() {
             	    if(countcharge == null){
                 		ChargeTable ct = ChargeTable.getCurrent();
                 		Criteria c = new Criteria(ct);
        				c.addWhereEquals(ct.columnChargeStatusId, getOid());
        				countcharge = ct.countWithCriteria(c);               	        
             	    }                 	
					return countcharge;	
      	}     
      	
             	public ArrayList<Charge> getChargeWithoutFetch() {       	
        		ArrayList<Charge> charge = (ArrayList<Charge>)getValueAsArray(thisTable.chargeRelationship);
        		return charge;
      	}   

      	/**
      	 * Queries every time and leaves the held list untouched.
      	 */
      	public ArrayList<Charge> retrieveCharge() {
      		ChargeTable ct = ChargeTable.getCurrent();
      		ArrayList<Charge> result = ct.findWithColumn(ChargeTable.getCurrent().columnChargeStatusId, getOid());
      		return result;
      	}   
      	
      	public ArrayList<Charge> chargeWithoutFetch() {
      		ArrayList<Charge> result = (ArrayList<Charge>)getValueAsArray(thisTable.chargeRelationship);
      		return result;
      	}

	 	    /**
	 	     * Parcelable factory that Android calls to rebuild a ChargeStatus: it is created with
	 	     * the no-argument constructor and then filled by the inherited readFromParcel.
	 	     * newArray sizes arrays for the framework.
	 	     */
	 	    public static final Parcelable.Creator<ChargeStatus> CREATOR = new Parcelable.Creator<ChargeStatus>() {
        
        public ChargeStatus createFromParcel(final Parcel source) {
            ChargeStatus tabla = new ChargeStatus();
            tabla.readFromParcel(source);
            return tabla;
        }
        
        public ChargeStatus[] newArray(int size) {
        	return new ChargeStatus[size];
        }
    };
         
}
