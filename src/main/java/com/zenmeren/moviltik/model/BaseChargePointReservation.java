package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Base ChargePointReservation extension used by ChargePointReservation
 * You should not modify this class directly. Modify ChargePointReservation instead.
 */
public abstract class BaseChargePointReservation extends BaseTableObject {

	/**
	 * Parcelable creator for ChargePointReservation
	 */
	public static final Parcelable.Creator<ChargePointReservation> CREATOR = new Parcelable.Creator<ChargePointReservation>()
	{
		public ChargePointReservation createFromParcel(Parcel in)
		{
			// Relies on ChargePointReservation keeping a no-argument constructor; every field then
			// comes from readFromParcel.
			ChargePointReservation retVal = new ChargePointReservation();
			retVal.readFromParcel(in);
			return retVal;
		}

		public ChargePointReservation[] newArray(int size)
		{
			return new ChargePointReservation[size];
		}
	};

	//Getting concrete table for easier column access
	private BaseChargePointReservationTable thisTable = (BaseChargePointReservationTable)this.table;

    /**
	* Count charges (affected by ChargeTable.COLUMN_CHARGEPOINTRESERVATION_ID )
	*/
	private Integer countcharges; 

	/**
	 * Constructor with table initialization
	 */
	public BaseChargePointReservation()
	{
		// The thisTable field initializer runs only after this super call returns, so it reads the
		// table the base constructor stored.
		super(ChargePointReservationTable.getCurrent());
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_OID)
	 * @return value of oid
	 */
	public Long getOid() { 
	
	    	MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	    	// With no key stored, there is no oid yet.
	    	if (key == null) {
			return null;
	    	} else {
			return key.getValue();
	    	}
	}

    /**
     * Get oid as MDFTableKey
     * @return oid
     */
	public MDFTableKey getOidAsMDFTableKey() {
	
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Set oid
	 * @param oid value (affects ChargePointReservationTable.COLUMN_OID)
	 */
	public void setOid(Long oid)	{
	
	if (oid == null) {
	    valuesByColumn.put(thisTable.columnOid, null);
	} else {
	    // The primary key is bound to this reservation's own table, while the foreign keys below
	    // are bound to the table they point to.
	    valuesByColumn.put(thisTable.columnOid, new MDFTableKey(oid, this.thisTable));
	}
	}

    /**
    * Set oid from an MDFTableKey, instead of setOid
     * @param oid as MDFTableKey
     */
	public void setOidWithMDFTableKey(MDFTableKey oid) {
	// The key is stored as given; its table is not checked.
	valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_CHARGEPOINT_ID)
	 * @return value of chargePointId
	 */
	public Long getChargePointId() { 
	
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointId);
		if (key == null) {
			// With the id column empty, the id comes from a ChargePoint already held in memory, if
			// any.
			ChargePoint value = (ChargePoint)this.getValue(thisTable.chargePointRelationship);
			if (value != null) {
				return value.getOid();
			}
			else {
				return null;
			}
		} else {
			return key.getValue();
		}
	}

    /**
     * Get chargePointId as MDFTableKey
     * @return chargePointId
     */
	public MDFTableKey getChargePointIdAsMDFTableKey() {
	
		return (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointId);
	}

	/**
	 * Set chargePointId
	 * @param chargePointId value (affects ChargePointReservationTable.COLUMN_CHARGEPOINT_ID)
	 */
	public void setChargePointId(Long chargePointId)	{
	
	if (chargePointId == null) {
		valuesByColumn.put(thisTable.columnChargePointId, null);
	} else {
		valuesByColumn.put(thisTable.columnChargePointId, new MDFTableKey(chargePointId, ChargePointTable.getCurrent()));
	}
	// Clears the cached ChargePoint so getChargePoint reloads it for the new id, and so
	// getChargePointId reads only the column.
	this.setValue(this.thisTable.chargePointRelationship, null);
	}

    /**
    * Set chargePointId from an MDFTableKey, instead of setChargePointId
     * @param chargePointId as MDFTableKey
     */
	public void setChargePointIdWithMDFTableKey(MDFTableKey chargePointId) {
	valuesByColumn.put(thisTable.columnChargePointId, chargePointId);
		// The key is stored as given, without rebinding it to ChargePointTable, and the cached
		// ChargePoint is cleared as in setChargePointId.
		this.setValue(this.thisTable.chargePointRelationship, null);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_CHARGEPOINTSOCKET_ID)
	 * @return value of chargePointSocketId
	 */
	public Long getChargePointSocketId() { 
	
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointSocketId);
		if (key == null) {
			// With the id column empty, the id comes from a ChargePointSocket already held in
			// memory, if any.
			ChargePointSocket value = (ChargePointSocket)this.getValue(thisTable.chargePointSocketRelationship);
			if (value != null) {
				return value.getOid();
			}
			else {
				return null;
			}
		} else {
			return key.getValue();
		}
	}

    /**
     * Get chargePointSocketId as MDFTableKey
     * @return chargePointSocketId
     */
	public MDFTableKey getChargePointSocketIdAsMDFTableKey() {
	
		return (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointSocketId);
	}

	/**
	 * Set chargePointSocketId
	 * @param chargePointSocketId value (affects ChargePointReservationTable.COLUMN_CHARGEPOINTSOCKET_ID)
	 */
	public void setChargePointSocketId(Long chargePointSocketId)	{
	
	if (chargePointSocketId == null) {
		valuesByColumn.put(thisTable.columnChargePointSocketId, null);
	} else {
		valuesByColumn.put(thisTable.columnChargePointSocketId, new MDFTableKey(chargePointSocketId, ChargePointSocketTable.getCurrent()));
	}
	// Clears the cached socket so getChargePointSocket reloads it for the new id.
	this.setValue(this.thisTable.chargePointSocketRelationship, null);
	}

    /**
    * Set chargePointSocketId from an MDFTableKey, instead of setChargePointSocketId
     * @param chargePointSocketId as MDFTableKey
     */
	public void setChargePointSocketIdWithMDFTableKey(MDFTableKey chargePointSocketId) {
	valuesByColumn.put(thisTable.columnChargePointSocketId, chargePointSocketId);
		this.setValue(this.thisTable.chargePointSocketRelationship, null);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_USER_ID)
	 * @return value of userId
	 */
	public Long getUserId() { 
	
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
		if (key == null) {
			// With the id column empty, the id comes from a User already held in memory, if any.
			User value = (User)this.getValue(thisTable.userRelationship);
			if (value != null) {
				return value.getOid();
			}
			else {
				return null;
			}
		} else {
			return key.getValue();
		}
	}

    /**
     * Get userId as MDFTableKey
     * @return userId
     */
	public MDFTableKey getUserIdAsMDFTableKey() {
	
		return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
	}

	/**
	 * Set userId
	 * @param userId value (affects ChargePointReservationTable.COLUMN_USER_ID)
	 */
	public void setUserId(Long userId)	{
	
	if (userId == null) {
		valuesByColumn.put(thisTable.columnUserId, null);
	} else {
		valuesByColumn.put(thisTable.columnUserId, new MDFTableKey(userId, UserTable.getCurrent()));
	}
	// Clears the cached user so getUser reloads it for the new id.
	this.setValue(this.thisTable.userRelationship, null);
	}

    /**
    * Set userId from an MDFTableKey, instead of setUserId
     * @param userId as MDFTableKey
     */
	public void setUserIdWithMDFTableKey(MDFTableKey userId) {
	valuesByColumn.put(thisTable.columnUserId, userId);
		this.setValue(this.thisTable.userRelationship, null);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_DATE)
	 * @return value of date
	 */
	public Date getDate() { 
	
	return (Date)valuesByColumn.get(thisTable.columnDate);
	}

    /**
	 * Set date
	 * @param date value (affects ChargePointReservationTable.COLUMN_DATE)
	 */
	public void setDate(Date date)	{
	
		valuesByColumn.put(thisTable.columnDate, date);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_EXPIRYDATE)
	 * @return value of expiryDate
	 */
	public Date getExpiryDate() { 
	
	return (Date)valuesByColumn.get(thisTable.columnExpiryDate);
	}

    /**
	 * Set expiryDate
	 * @param expiryDate value (affects ChargePointReservationTable.COLUMN_EXPIRYDATE)
	 */
	public void setExpiryDate(Date expiryDate)	{
	
		valuesByColumn.put(thisTable.columnExpiryDate, expiryDate);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_CANCELDATE)
	 * @return value of cancelDate
	 */
	public Date getCancelDate() { 
	
	return (Date)valuesByColumn.get(thisTable.columnCancelDate);
	}

    /**
	 * Set cancelDate
	 * @param cancelDate value (affects ChargePointReservationTable.COLUMN_CANCELDATE)
	 */
	public void setCancelDate(Date cancelDate)	{
	
		valuesByColumn.put(thisTable.columnCancelDate, cancelDate);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_RESERVATIONID)
	 * @return value of reservationId
	 */
	public Integer getReservationId() { 
	
	return (Integer)valuesByColumn.get(thisTable.columnReservationId);
	}

    /**
	 * Set reservationId
	 * @param reservationId value (affects ChargePointReservationTable.COLUMN_RESERVATIONID)
	 */
	public void setReservationId(Integer reservationId)	{
	
		valuesByColumn.put(thisTable.columnReservationId, reservationId);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_STATUS)
	 * @return value of status
	 */
	public String getStatus() { 
	
	return (String)valuesByColumn.get(thisTable.columnStatus);
	}

    /**
	 * Set status
	 * @param status value (affects ChargePointReservationTable.COLUMN_STATUS)
	 */
	public void setStatus(String status)	{
	
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_USERALTA)
	 * @return value of useralta
	 */
	public Long getUseralta() { 
	
	return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

    /**
	 * Set useralta
	 * @param useralta value (affects ChargePointReservationTable.COLUMN_USERALTA)
	 */
	public void setUseralta(Long useralta)	{
	
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_USERMOD)
	 * @return value of usermod
	 */
	public Long getUsermod() { 
	
	return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

    /**
	 * Set usermod
	 * @param usermod value (affects ChargePointReservationTable.COLUMN_USERMOD)
	 */
	public void setUsermod(Long usermod)	{
	
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_USERBAJA)
	 * @return value of userbaja
	 */
	public Long getUserbaja() { 
	
	return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

    /**
	 * Set userbaja
	 * @param userbaja value (affects ChargePointReservationTable.COLUMN_USERBAJA)
	 */
	public void setUserbaja(Long userbaja)	{
	
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_FECHAALTA)
	 * @return value of fechaalta
	 */
	public Long getFechaalta() { 
	
	return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

    /**
	 * Set fechaalta
	 * @param fechaalta value (affects ChargePointReservationTable.COLUMN_FECHAALTA)
	 */
	public void setFechaalta(Long fechaalta)	{
	
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_FECHAMOD)
	 * @return value of fechamod
	 */
	public Long getFechamod() { 
	
	return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

    /**
	 * Set fechamod
	 * @param fechamod value (affects ChargePointReservationTable.COLUMN_FECHAMOD)
	 */
	public void setFechamod(Long fechamod)	{
	
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_FECHABAJA)
	 * @return value of fechabaja
	 */
	public Long getFechabaja() { 
	
	return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

    /**
	 * Set fechabaja
	 * @param fechabaja value (affects ChargePointReservationTable.COLUMN_FECHABAJA)
	 */
	public void setFechabaja(Long fechabaja)	{
	
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	 *  (affects ChargePointReservationTable.COLUMN_SIN_VERSION)
	 * @return value of sin_version
	 */
	public Integer getSinVersion() { 
	
	return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

    /**
	 * Set sinVersion
	 * @param sinVersion value (affects ChargePointReservationTable.COLUMN_SIN_VERSION)
	 */
	public void setSinVersion(Integer sinVersion)	{
	
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	/**
	 * Set chargePointSocket
	 */
	public void setChargePointSocket(ChargePointSocket chargePointSocket) {
		if (chargePointSocket == null) {
			setChargePointSocketId(null);
		} else {
			setChargePointSocketId(chargePointSocket.getOid());
		}
		if (this.checkRelationshipFieldChanges) {
			// The change is recorded only while change tracking is on.
			this.addChangedRelationshipField("chargePointSocket", chargePointSocket);
		}
		// Must come after setChargePointSocketId, which clears the cached relationship. In the
		// other order the socket just passed in would be dropped again.
		setValue(this.thisTable.chargePointSocketRelationship, chargePointSocket);
	}
	 
	/**
	 * Get chargePointSocket (ChargePointSocket related to this instance by ChargePointReservationTable.COLUMN_CHARGEPOINTSOCKET_ID --> ChargePointSocketTable.COLUMN_OID)
	 */
	public ChargePointSocket getChargePointSocket() {
		ChargePointSocket retVal = (ChargePointSocket) getValue(this.thisTable.chargePointSocketRelationship);
		Long chargePointSocketId = getChargePointSocketId();
		// A cached socket is kept only while its oid still equals the socket id. After the id
		// changes, the stale object is dropped and reloaded by primary key. Because
		// getChargePointSocketId falls back to the cached object's oid when the id column is
		// empty, a cached object with no id column set always counts as current.
		if ((retVal == null) || !Objects.equals(retVal.getOid(), chargePointSocketId)) {
			if (retVal != null) {
				setValue(this.thisTable.chargePointSocketRelationship, null);
			}
			
			if (chargePointSocketId != null) {
				// If the lookup finds nothing, nothing stays cached, so the next call queries
				// again.
				retVal = (ChargePointSocket) ChargePointSocketTable.getCurrent().findOneByPk(chargePointSocketId);
				setValue(this.thisTable.chargePointSocketRelationship, retVal);
				return retVal;
			}
			else {
				return null;
			}
		}
		else {
			return retVal;
		}
	} 

	/**
	 * Get ChargePointSocket from memory (if it's loaded)
	 */
	public ChargePointSocket getChargePointSocketWithoutFetch() {
		return (ChargePointSocket) getValue(this.thisTable.chargePointSocketRelationship);
	}

	/**
	 * Set user
	 */
	public void setUser(User user) {
		if (user == null) {
			setUserId(null);
		} else {
			setUserId(user.getOid());
		}
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("user", user);
		}
		// Must follow setUserId, which clears the cached user.
		setValue(this.thisTable.userRelationship, user);
	}
	 
	/**
	 * Get user (User related to this instance by ChargePointReservationTable.COLUMN_USER_ID --> UserTable.COLUMN_OID)
	 */
	public User getUser() {
		User retVal = (User) getValue(this.thisTable.userRelationship);
		Long userId = getUserId();
		// Same rule as getChargePointSocket: a cached user whose oid no longer matches userId is
		// discarded and reloaded by primary key.
		if ((retVal == null) || !Objects.equals(retVal.getOid(), userId)) {
			if (retVal != null) {
				setValue(this.thisTable.userRelationship, null);
			}
			
			if (userId != null) {
				retVal = (User) UserTable.getCurrent().findOneByPk(userId);
				setValue(this.thisTable.userRelationship, retVal);
				return retVal;
			}
			else {
				return null;
			}
		}
		else {
			return retVal;
		}
	} 

	/**
	 * Get User from memory (if it's loaded)
	 */
	public User getUserWithoutFetch() {
		return (User) getValue(this.thisTable.userRelationship);
	}

	/**
	 * Set chargePoint
	 */
	public void setChargePoint(ChargePoint chargePoint) {
		if (chargePoint == null) {
			setChargePointId(null);
		} else {
			setChargePointId(chargePoint.getOid());
		}
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("chargePoint", chargePoint);
		}
		// Must follow setChargePointId, which clears the cached charge point.
		setValue(this.thisTable.chargePointRelationship, chargePoint);
	}
	 
	/**
	 * Get chargePoint (ChargePoint related to this instance by ChargePointReservationTable.COLUMN_CHARGEPOINT_ID --> ChargePointTable.COLUMN_OID)
	 */
	public ChargePoint getChargePoint() {
		ChargePoint retVal = (ChargePoint) getValue(this.thisTable.chargePointRelationship);
		Long chargePointId = getChargePointId();
		// Same rule as getChargePointSocket: a cached charge point whose oid no longer matches
		// chargePointId is discarded and reloaded by primary key.
		if ((retVal == null) || !Objects.equals(retVal.getOid(), chargePointId)) {
			if (retVal != null) {
				setValue(this.thisTable.chargePointRelationship, null);
			}
			
			if (chargePointId != null) {
				retVal = (ChargePoint) ChargePointTable.getCurrent().findOneByPk(chargePointId);
				setValue(this.thisTable.chargePointRelationship, retVal);
				return retVal;
			}
			else {
				return null;
			}
		}
		else {
			return retVal;
		}
	} 

	/**
	 * Get ChargePoint from memory (if it's loaded)
	 */
	public ChargePoint getChargePointWithoutFetch() {
		return (ChargePoint) getValue(this.thisTable.chargePointRelationship);
	}


	/**
	 * Set charges (list of Charge related to this instance by ChargeTable.COLUMN_CHARGEPOINTRESERVATION_ID --> ChargePointReservationTable.COLUMN_OID)
	 */
	public void setCharges(ArrayList<Charge> charges) {
		if (this.checkRelationshipFieldChanges) {
			// The list is recorded and stored as given, not copied here.
			this.addChangedRelationshipField("charges", charges);
		}
		setValue(this.thisTable.chargesRelationship, charges);
	}

	/**
	 * Add a Charge to charges (list of Charge related to this instance by ChargeTable.COLUMN_CHARGEPOINTRESERVATION_ID --> ChargePointReservationTable.COLUMN_OID)
	 */
	public void addCharge(Charge charge) {
		ArrayList<Charge> charges = (ArrayList<Charge>) this.getValueAsArray(this.thisTable.chargesRelationship);
		if (charges == null) {
			// With no list loaded, a new one is stored without first fetching existing charges. A
			// later getCharges then returns only the charges added here.
			charges = new ArrayList<Charge>();
			this.setValue(this.thisTable.chargesRelationship, charges);
		}
		charges.add(charge);
		if (this.checkRelationshipFieldChanges) {
			// The whole list is recorded as the changed value after each addition.
			this.addChangedRelationshipField("charges", charges);
		}
	}

	/**
	 * Remove a Charge from charges (list of Charge related to this instance by ChargeTable.COLUMN_CHARGEPOINTRESERVATION_ID --> ChargePointReservationTable.COLUMN_OID)
	 */
	public void removeCharge(Charge charge) {
		ArrayList<Charge> charges = (ArrayList<Charge>) this.getValueAsArray(this.thisTable.chargesRelationship);
		// With no list loaded there is nothing to remove and no change is recorded.
		if (charges != null) {
			charges.remove(charge);
			if (this.checkRelationshipFieldChanges) {
				this.addChangedRelationshipField("charges", charges);
			}
		}
	}
    
	/**
	 * Get charges (list of Charge related to this instance by ChargeTable.COLUMN_CHARGEPOINTRESERVATION_ID --> ChargePointReservationTable.COLUMN_OID) If it's not fetched from bd, it fetches it
	 */
	public ArrayList<Charge> getCharges() {
		ArrayList<Charge> retVal = (ArrayList<Charge>) this.getValueAsArray(this.thisTable.chargesRelationship);
		if (retVal == null) {
			// Charges can only be matched against a stored oid, so there is no query without one.
			if (getOid() != null) {
				// Change tracking is switched off while loading, so the fetched list is not
				// recorded as a relationship change. The earlier state is restored afterwards, not
				// forced on.
				boolean oldCheckRelationshipState = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				retVal = retrieveCharges();
				setValue(this.thisTable.chargesRelationship, retVal);
				this.checkRelationshipFieldChanges = oldCheckRelationshipState;
			}
			else {
				// An unsaved reservation gets a fresh empty list that is not stored, so charges
				// added to this list are not kept; addCharge stores its list.
				retVal = new ArrayList<Charge>();
			}
		}
		return retVal;
	}

	/**
	 * Get count of charges. Queries the database on first call without fetching the charges and caches the result
	 */
	public int getChargesCount() {
		// The count is queried once and kept for the life of this object. addCharge, removeCharge
		// and setCharges do not update it.
		if (countcharges == null)
		{
			ChargeTable table = ChargeTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnChargePointReservationId, getOid());
			countcharges = table.countWithCriteria(criteria);
		}
		return countcharges;
	}

	/**
	 * Get charges from memory (if it's loaded)
	 */
	public ArrayList<Charge> getChargesWithoutFetch() {
		return (ArrayList<Charge>) this.getValueAsArray(this.thisTable.chargesRelationship);
	}

	/**
	 * Fetch charges from database (list of Charge related to this instance by ChargeTable.COLUMN_CHARGEPOINTRESERVATION_ID --> ChargePointReservationTable.COLUMN_OID)
	 */
	public ArrayList<Charge> retrieveCharges() {
		// Always queries. The result is not cached, unlike in getCharges.
		return (ArrayList<Charge>) ChargeTable.getCurrent().findWithColumn(ChargeTable.getCurrent().columnChargePointReservationId, getOid());
	}

	/**
	 * Get charges from memory (if it's loaded), same as getChargesWithoutFetch()
	 */
	public ArrayList<Charge> chargesWithoutFetch() {
		// Same as getChargesWithoutFetch. It can be null when charges were never loaded, as
		// addCharge allows.
		return (ArrayList<Charge>) this.getValueAsArray(this.thisTable.chargesRelationship);
	}
}
