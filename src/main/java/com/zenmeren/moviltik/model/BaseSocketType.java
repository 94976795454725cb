/*
 * Gives a SocketType record typed accessors over the column-keyed value map inherited from
 * BaseTableObject, using the column descriptors of the current SocketTypeTable, and lets it be
 * rebuilt from an Android Parcel through CREATOR. Scalar getters cast the stored value, while the
 * oid is kept wrapped in an MDFTableKey. The sockets relationship is read lazily: getSockets loads
 * ChargePointSocket rows by socket type id on first use and stores them, add and remove work on
 * the stored list, and getSocketsCount runs a separate count query once and caches the result.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseSocketType extends BaseTableObject {

/**
 * Same object as the inherited table, cast once so the column and relationship fields can be
 * reached without casting on each call.
 */
private BaseSocketTypeTable thisTable;
	
	public BaseSocketType(){
		super(SocketTypeTable.getCurrent());
		this.thisTable = (BaseSocketTypeTable)this.table;
	}
    /**
     * Rebuilds a record by creating an empty SocketType and letting readFromParcel restore its
     * values.
     */
    public static final Parcelable.Creator<SocketType> CREATOR = new Parcelable.Creator<SocketType>() {
    	public SocketType createFromParcel(Parcel source) {
    		SocketType object = new SocketType();
    		object.readFromParcel(source);
    		return object;
    		}
    	public SocketType[] newArray(int size) {
    	return new SocketType[size];
    } };

	/**
	 * Returns null when no key is stored, otherwise the Long inside the MDFTableKey.
	 */
	public Long getOid(){ 
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
		if (key == null) {
			return null;
		}
		return key.getValue();
	}
	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey)this.valuesByColumn.get(this.thisTable.columnOid);
	}
	public void setOid(Long oid){
		// A null oid stores null, not a key wrapping null, so getOid then returns null.
		this.valuesByColumn.put(this.thisTable.columnOid,(oid==null)?null:new MDFTableKey(oid,this.thisTable));	
	}
	public void setOidWithMDFTableKey(MDFTableKey key) {
		this.valuesByColumn.put(this.thisTable.columnOid,key);	
	}

	public String getName(){ 
		return (String)this.valuesByColumn.get(this.thisTable.columnName);
	}
	public void setName(String value){
		this.valuesByColumn.put(this.thisTable.columnName,value);	
	}

	
	public String getStatus(){ 
		return (String)this.valuesByColumn.get(this.thisTable.columnStatus);
	}
	public void setStatus(String value){
		this.valuesByColumn.put(this.thisTable.columnStatus,value);	
	}

	
	public Long getUseralta(){ 
		return (Long)this.valuesByColumn.get(this.thisTable.columnUseralta);
	}
	public void setUseralta(Long value){
		this.valuesByColumn.put(this.thisTable.columnUseralta,value);	
	}

	
	public Long getUsermod(){ 
		return (Long)this.valuesByColumn.get(this.thisTable.columnUsermod);
	}
	public void setUsermod(Long value){
		this.valuesByColumn.put(this.thisTable.columnUsermod,value);	
	}

	
	public Long getUserbaja(){ 
		return (Long)this.valuesByColumn.get(this.thisTable.columnUserbaja);
	}
	public void setUserbaja(Long value){
		this.valuesByColumn.put(this.thisTable.columnUserbaja,value);	
	}

	
	public Long getFechaalta(){ 
		return (Long)this.valuesByColumn.get(this.thisTable.columnFechaalta);
	}
	public void setFechaalta(Long value){
		this.valuesByColumn.put(this.thisTable.columnFechaalta,value);	
	}

	
	public Long getFechamod(){ 
		return (Long)this.valuesByColumn.get(this.thisTable.columnFechamod);
	}
	public void setFechamod(Long value){
		this.valuesByColumn.put(this.thisTable.columnFechamod,value);	
	}

	
	public Long getFechabaja(){ 
		return (Long)this.valuesByColumn.get(this.thisTable.columnFechabaja);
	}
	public void setFechabaja(Long value){
		this.valuesByColumn.put(this.thisTable.columnFechabaja,value);	
	}

	
	public Integer getSinVersion(){ 
		return (Integer)this.valuesByColumn.get(this.thisTable.columnSinVersion);
	}
	public void setSinVersion(Integer value){
		this.valuesByColumn.put(this.thisTable.columnSinVersion,value);	
	}

	
	public void setSockets(ArrayList<ChargePointSocket> objects){
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("sockets",objects);
		}
		this.setValue(this.thisTable.socketsRelationship,objects);
	}
	
	/**
	 * Reads the stored list with getValueAsArray rather than getSockets, so on a record whose
	 * sockets were never fetched, the stored list holds only the objects added here.
	 */
	public void addChargePointSocket(ChargePointSocket object){
		
		ArrayList<ChargePointSocket> array = this.getValueAsArray(this.thisTable.socketsRelationship);
		
		if (array == null) {
			array = new ArrayList<ChargePointSocket>();
			this.setValue(this.thisTable.socketsRelationship,array);
		}
		
		array.add(object);
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("sockets",array);
		}		
	}
	
	/**
	 * Does nothing when no list is stored; otherwise removes the object and marks the relationship
	 * changed if tracking is on.
	 */
	public void removeChargePointSocket(ChargePointSocket object){
		ArrayList<ChargePointSocket> array = this.getValueAsArray(this.thisTable.socketsRelationship);
		if (array!=null) {
			array.remove(object);
			if (this.checkRelationshipFieldChanges) {
				this.addChangedRelationshipField("sockets",array);
			}
		}
	}
	
	public ArrayList<ChargePointSocket> getSockets(){
	
		ArrayList<ChargePointSocket> result = this.getValueAsArray(this.thisTable.socketsRelationship);
		
		// For a record without an oid, a fresh empty list is returned but not stored, so objects
		// added to it are not kept on the record.
		if (result == null) {
			
			if (this.getOid()!=null) {				
				// Load from the database without marking the relationship as changed
				boolean checkRelChanges = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				result = this.retrieveSockets();			
				this.setValue(this.thisTable.socketsRelationship,result);	
				this.checkRelationshipFieldChanges = checkRelChanges;
			} else {
				result = new ArrayList<ChargePointSocket>();
			}
		}
		
		return result;		
	}
	private Integer countsockets;
	/**
	 * The count comes from a query on socket type id and is cached in countsockets after the first
	 * call; setSockets, add and remove do not reset it.
	 */
	public int getSocketsCount() {
		if (this.countsockets==null) {
			ChargePointSocketTable table = ChargePointSocketTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnSocketTypeId, this.getOid());
			this.countsockets = table.countWithCriteria(criteria);
		}
		return this.countsockets;
		
	}
	/**
	 * Returns the stored list, or null when none is stored, without querying the database.
	 */
	public ArrayList<ChargePointSocket> getSocketsWithoutFetch(){
		return this.getValueAsArray(this.thisTable.socketsRelationship);		
	}
	
	/**
	 * Queries ChargePointSocket rows whose socket type id equals this record's oid; unlike
	 * getSockets, it does not store the result.
	 */
	public ArrayList<ChargePointSocket> retrieveSockets(){
		return ChargePointSocketTable.getCurrent().findWithColumn(ChargePointSocketTable.getCurrent().columnSocketTypeId,this.getOid());
	}
	
	/**
	 * Behaves the same as getSocketsWithoutFetch.
	 */
	public ArrayList<ChargePointSocket> socketsWithoutFetch(){
		return this.getValueAsArray(this.thisTable.socketsRelationship);		
	}

}
