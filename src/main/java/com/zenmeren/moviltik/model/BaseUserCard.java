/*
 * Holds one user-card row as values keyed by the card table's column objects in the inherited
 * valuesByColumn map, with typed getters and setters per column and a one-to-many link to
 * underground parking tickets. Identifier columns are stored as MDFTableKey wrappers, so callers
 * can read them either as a Long or as the key object. The ticket list is loaded from the ticket
 * table on the first getter call, by matching its user-card-id column against this card's oid. The
 * ticket count is queried and cached separately. The Parcelable creator rebuilds UserCard
 * instances from a parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseUserCard extends BaseTableObject {

    /**
     * Builds an empty UserCard bound to the current card table, then lets readFromParcel fill its
     * values; newArray only allocates the typed array.
     */
    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<UserCard> CREATOR = new Parcelable.Creator<UserCard>() {
        public UserCard createFromParcel(Parcel in) {
            UserCard object = new UserCard();
            object.readFromParcel(in);
            return object;
        }

        public UserCard[] newArray(int size) {
            return new UserCard[size];
        }
    };

    /**
     * Points at the same object as the inherited table, cast once so the column and relationship
     * fields can be reached without casting at each access.
     */
    private BaseUserCardTable thisTable;
    /**
     * Cached result of getUserUndergroundParkingTicketsCount; null means not counted yet. Nothing
     * in this class resets it, so later adds or removes leave the cached number unchanged.
     */
    private Integer countuserUndergroundParkingTickets;

    public BaseUserCard() {
        // The cast on the next line depends on UserCardTable.getCurrent() returning a
        // BaseUserCardTable. It must follow this call, because table is the inherited field.
        super(UserCardTable.getCurrent());
        this.thisTable = (BaseUserCardTable) table;
    }

    /**
     * Returns null both when the oid column was never set and when it was set to null; otherwise
     * it unwraps the stored key's value.
     */
    public Long getOid() {
        MDFTableKey idkey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (idkey == null) {
            return null;
        } else {
            return idkey.getValue();
        }
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * A null oid stores a null value under the column instead of a key. A non-null oid is wrapped
     * in a key tied to this card's table.
     */
    public void setOid(Long oid) {
        MDFTableKey key;
        if (oid == null) {
            key = null;
        } else {
            key = new MDFTableKey(oid, thisTable);
        }
        valuesByColumn.put(thisTable.columnOid, key);        
    }

    /**
     * Stores the caller's key object as given, with no check of which table it belongs to.
     */
    public void setOidWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnOid, key);
    }

    public Long getUserId() {
        MDFTableKey idkey = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
        if (idkey == null) {
            return null;
        } else {
            return idkey.getValue();
        }
    }

    public MDFTableKey getUserIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
    }

    /**
     * Wraps the id with this card's table, the same as setOid does.
     */
    public void setUserId(Long userId) {
        MDFTableKey key;
        if (userId == null) {
            key = null;
        } else {
            key = new MDFTableKey(userId, thisTable);
        }
        valuesByColumn.put(thisTable.columnUserId, key);
    }

    public void setUserIdWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnUserId, key);
    }

    /**
     * These plain column getters cast whatever is stored under the column. A value of another type
     * put there through the shared map would throw ClassCastException here.
     */
    public Boolean getIsDefault() {
        return (Boolean) valuesByColumn.get(thisTable.columnIsDefault);
    }

    public void setIsDefault(Boolean isDefault) {
        valuesByColumn.put(thisTable.columnIsDefault, isDefault);
    }

    public String getPaymentCardHolder() {
        return (String) valuesByColumn.get(thisTable.columnPaymentCardHolder);
    }

    public void setPaymentCardHolder(String paymentCardHolder) {
        valuesByColumn.put(thisTable.columnPaymentCardHolder, paymentCardHolder);
    }

    public String getPaymentCardPan() {
        return (String) valuesByColumn.get(thisTable.columnPaymentCardPan);
    }

    public void setPaymentCardPan(String paymentCardPan) {
        valuesByColumn.put(thisTable.columnPaymentCardPan, paymentCardPan);
    }

    public String getPaymentCardHash() {
        return (String) valuesByColumn.get(thisTable.columnPaymentCardHash);
    }

    public void setPaymentCardHash(String paymentCardHash) {
        valuesByColumn.put(thisTable.columnPaymentCardHash, paymentCardHash);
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
     * Records the relationship change only while checkRelationshipFieldChanges is true. The value
     * is stored either way.
     */
    public void setUserUndergroundParkingTickets(ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTickets) {
        if(checkRelationshipFieldChanges) {
            addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTickets);
        }
        setValue(thisTable.userUndergroundParkingTicketsRelationship, userUndergroundParkingTickets);
        
    }
        
    /**
     * Unlike the getter, this does not load existing tickets first. On a saved card whose tickets
     * were never fetched, it stores a new list holding only the added ticket, and the getter then
     * returns that list instead of querying the ticket table.
     */
    public void addUserUndergroundParkingTicket(UserUndergroundParkingTicket userUndergroundParkingTicket) {
        ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsList = 
                (ArrayList<UserUndergroundParkingTicket>)getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
        if(userUndergroundParkingTicketsList == null) {
            userUndergroundParkingTicketsList = new ArrayList<UserUndergroundParkingTicket>();
            setValue(thisTable.userUndergroundParkingTicketsRelationship, userUndergroundParkingTicketsList);
        }
        userUndergroundParkingTicketsList.add(userUndergroundParkingTicket);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTicketsList);
	}
    }
        
    /**
     * Does nothing when no list is held yet. Otherwise ArrayList.remove(Object) drops only the
     * first element that equals the argument.
     */
    public void removeUserUndergroundParkingTicket(UserUndergroundParkingTicket userUndergroundParkingTicket) {
        ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsList = 
                (ArrayList<UserUndergroundParkingTicket>)getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
        if(userUndergroundParkingTicketsList != null) { 
            userUndergroundParkingTicketsList.remove(userUndergroundParkingTicket);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTicketsList);
            }
        }
    }
        
    /**
     * Tricky getter. First call to getter gets all related children from table.
     * @return the children list
     */  
    public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTickets() {
        // The list comes back non-null in every case. For a card with no oid, the empty list is
        // created but not stored, so anything added to it is not kept on the card.
        ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTickets = 
                (ArrayList<UserUndergroundParkingTicket>)getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
        if(userUndergroundParkingTickets == null) {
            if(getOid() != null) {
                // Change tracking is turned off while the fetched list is stored, so that loading
                // is not recorded as a user edit; the earlier flag value is put back afterwards.
                boolean oldCheckChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                userUndergroundParkingTickets = retrieveUserUndergroundParkingTickets();
                setValue(thisTable.userUndergroundParkingTicketsRelationship, userUndergroundParkingTickets);
                checkRelationshipFieldChanges = oldCheckChanges;
            }
            else
                userUndergroundParkingTickets = new ArrayList<UserUndergroundParkingTicket>();
        }
        return userUndergroundParkingTickets;
    }
        
    /**
     * The first call runs a count query on the ticket table filtered by user-card id equal to this
     * card's oid. Every later call returns that cached number.
     */
    public int getUserUndergroundParkingTicketsCount() {
        if(countuserUndergroundParkingTickets == null) {
            UserUndergroundParkingTicketTable userUndergroundParkingTicketTable = UserUndergroundParkingTicketTable.getCurrent();
	    Criteria filter = new Criteria(userUndergroundParkingTicketTable);
            filter.addWhereEquals(userUndergroundParkingTicketTable.columnUserCardId, getOid());
            countuserUndergroundParkingTickets = userUndergroundParkingTicketTable.countWithCriteria(filter);
        }
        return countuserUndergroundParkingTickets;
    }
        
    /**
     * Will return null if not fetched yet
     * @return the children list
     */  
    public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTicketsWithoutFetch() {
        // Returns the list held in memory without querying the database.
        return (ArrayList<UserUndergroundParkingTicket>)getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
    }
    
    /**
     * Queries the ticket table on each call and does not store the result.
     * getUserUndergroundParkingTickets is the path that stores it.
     */
    public ArrayList<UserUndergroundParkingTicket> retrieveUserUndergroundParkingTickets() {
        return (ArrayList<UserUndergroundParkingTicket>)UserUndergroundParkingTicketTable.getCurrent().
                findWithColumn(UserUndergroundParkingTicketTable.getCurrent().columnUserCardId, getOid());
    }
    
    /**
     * Behaves the same as getUserUndergroundParkingTicketsWithoutFetch: it reads only the stored
     * relationship value.
     */
    public ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsWithoutFetch() {
        return (ArrayList<UserUndergroundParkingTicket>)getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
    }
    
}
