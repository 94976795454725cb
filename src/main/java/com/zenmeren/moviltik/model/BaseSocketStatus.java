package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseSocketStatus extends BaseTableObject {

    //Table
    private BaseSocketStatusTable thisTable;

    //Counters
    private Integer countchargePoints;
    private Integer countsockets;

    /**
     * Constructs a new BaseSocketStatus object
     */
    public BaseSocketStatus() {
        super(SocketStatusTable.getCurrent());
        // The cast needs SocketStatusTable.getCurrent() to be a BaseSocketStatusTable; every
        // column lookup below goes through thisTable.
        thisTable = (BaseSocketStatusTable)table;
    }
    
    /**
     * Returns the value of the oid field
     */
    public Long getOid() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if(key == null) {
            return null;
        } else {
            return key.getValue();
        }
    }

    /**
     * Method used internally by the framework. Avoid using it.
     * <br>Returns the MDFTableKey of the oid column.
     */    
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }
    
    /**
     * Set the value of the oid field, using the more primitive data type used
     */    
    public void setOid(Long oid) {
        // The id is wrapped in a key bound to this table; null clears it, and then getOid returns
        // null.
        valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }
 
    /**
     * Method used internally by the framework. Avoid using it.
     * <br>Set the value of the oid column, using the MDFTableKey object.
     */    
    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }
 
    /**
     * Returns the value of the name field
     */
    public String getName() {
        return (String) valuesByColumn.get(thisTable.columnName);
    }

    /**
     * Set the value of the name field, using the more primitive data type used
     */    
    public void setName(String name) {
        valuesByColumn.put(thisTable.columnName, name);
    }
 

    /**
     * Returns the URL value of the mapIcon field
     */
    public String getMapIcon() {
        return (String) valuesByColumn.get(thisTable.columnMapIcon);
    }

    /**
     * Returns the local File object of the mapIcon field.
     * Returns null if neither a local path nor a URL is set
     */
    public File getMapIconLocalFile() {
       // A local path takes precedence over the URL, even if both are set.
       if (getMapIconLocalPath() != null) {
            return new File(getMapIconLocalPath());
        } else if (getMapIcon() != null) {
            return MDFFileManager.getInstance().getFileForMDFUrl(getMapIcon());
        } else {
            return null;
        }
    }

    /**
     * Sets the path to the local file of this field, 
     * for those cases you need to get MDFFile behavior
     * with a file in another folder than the one
     * used by the MDFFileManager
     */
    public void setMapIconLocalPath(String localPath) {
        valuesByColumn.put(thisTable.columnMapIconLocalPath, localPath);
    }
    
    /**
     * Gets the path to the local file of this field, 
     * for those cases you need to get MDFFile behavior
     * with a file in another folder than the one
     * used by the MDFFileManager
     */
    public String getMapIconLocalPath() {
        return (String) valuesByColumn.get(thisTable.columnMapIconLocalPath);
    }
    
    /**
     * Set the value of the mapIcon field, using the more primitive data type used
     */    
    public void setMapIcon(String mapIcon) {
        valuesByColumn.put(thisTable.columnMapIcon, mapIcon);
    }
 
    /**
     * Returns the value of the status field
     */
    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    /**
     * Set the value of the status field, using the more primitive data type used
     */    
    public void setStatus(String status) {
        valuesByColumn.put(thisTable.columnStatus, status);
    }
 
    /**
     * Returns the value of the useralta field
     */
    public Long getUseralta() {
        // The cast throws ClassCastException if the column holds a value of another type.
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
     * Set the value of the useralta field, using the more primitive data type used
     */    
    public void setUseralta(Long useralta) {
        valuesByColumn.put(thisTable.columnUseralta, useralta);
    }
 
    /**
     * Returns the value of the usermod field
     */
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
     * Set the value of the usermod field, using the more primitive data type used
     */    
    public void setUsermod(Long usermod) {
        valuesByColumn.put(thisTable.columnUsermod, usermod);
    }
 
    /**
     * Returns the value of the userbaja field
     */
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
     * Set the value of the userbaja field, using the more primitive data type used
     */    
    public void setUserbaja(Long userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, userbaja);
    }
 
    /**
     * Returns the value of the fechaalta field
     */
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
     * Set the value of the fechaalta field, using the more primitive data type used
     */    
    public void setFechaalta(Long fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
    }
 
    /**
     * Returns the value of the fechamod field
     */
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
     * Set the value of the fechamod field, using the more primitive data type used
     */    
    public void setFechamod(Long fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, fechamod);
    }
 
    /**
     * Returns the value of the fechabaja field
     */
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
     * Set the value of the fechabaja field, using the more primitive data type used
     */    
    public void setFechabaja(Long fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
    }
 
    /**
     * Returns the value of the sinVersion field
     */
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * Set the value of the sinVersion field, using the more primitive data type used
     */    
    public void setSinVersion(Integer sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }
 

    //
    // Relations methods for getting related table records
    
    /**
     * Sets the related records of table  ChargePointTable
	 * This is used for the relationship:  SocketStatusTable - chargePoints 
     */
	public void setChargePoints(ArrayList<ChargePoint> chargePoints){
	    // The change is recorded before the value is replaced. Passing null clears the loaded
	    // list, so the next getChargePoints goes back to the database.
	    if (checkRelationshipFieldChanges) {
    	    addChangedRelationshipField("chargePoints", chargePoints);
    	}
		setValue(thisTable.chargePointsRelationship, chargePoints);
	}

      
    /**
     * Adds the related record to the relationship list of table  ChargePointTable
     */
    public void addChargePoint(ChargePoint chargePoint) {
    	// This reads only what is already in memory and never triggers a database fetch. On a
    	// saved record with nothing loaded, the list starts empty instead of with the stored rows.
    	ArrayList<ChargePoint> list = getValueAsArray(thisTable.chargePointsRelationship);
    	if (list == null) {
			list = new ArrayList<ChargePoint>();
			// The new list is stored before the add, so this add and later ones change the list
			// held by the record.
			setValue(thisTable.chargePointsRelationship, list);
    	}
		
    	list.add(chargePoint);
		// The whole list is recorded as the change, after the add, so the tracked value includes
		// the new item.
		if (checkRelationshipFieldChanges) {
    	    addChangedRelationshipField("chargePoints", list);
    	}
    }
    
    /**
     * Removes the related record to the relationship list of table  ChargePointTable
     */
    public void removeChargePoint(ChargePoint chargePoint) {
    	ArrayList<ChargePoint> list = getValueAsArray(thisTable.chargePointsRelationship);
    	// If nothing is loaded, the remove does nothing and no change is recorded. List.remove
    	// drops only the first element equal to chargePoint.
    	if (list != null) {
    	    list.remove(chargePoint);
    	    if (checkRelationshipFieldChanges) {
    	        addChangedRelationshipField("chargePoints", list);
    	    }
    	}
     }
    
    /**
     * Gets the related records list of table  ChargePointTable
     */
    public ArrayList<ChargePoint> getChargePoints() {
    	ArrayList<ChargePoint> list = getValueAsArray(thisTable.chargePointsRelationship);
    	
    	if (list == null) {
    		// With no oid the record has no stored rows to look up, so the empty list returned
    		// below is not kept in the record. Items added to it are lost; use addChargePoint
    		// instead.
    		if ((getOid() != null)) {
                //No pedido todavia, ejecuto el que toca
    			boolean originalCheckChanges = checkRelationshipFieldChanges;
	    	    // Change tracking is off during the fetch so loading from the database is not
	    	    // recorded as a user change to chargePoints. The caller's flag is restored
	    	    // afterwards.
	    	    checkRelationshipFieldChanges = false;
		    	list = retrieveChargePoints();
		    	// The fetched list is cached, so later calls skip the query until setChargePoints
		    	// replaces it.
		    	setValue(thisTable.chargePointsRelationship, list);
	    	    checkRelationshipFieldChanges = originalCheckChanges;
	    	} else {
				list = new ArrayList<ChargePoint>();
	    	}
    	}
    	return list;
    }
    
    /**
     * Gets the related records count list of table ChargePointTable
     */
    public int getChargePointsCount() {
        // The count is queried once and cached in a private field that nothing in this class
        // resets. After addChargePoint or removeChargePoint it can differ from
        // getChargePoints().size().
        if (countchargePoints == null) {
            ChargePointTable table = ChargePointTable.getCurrent();
            Criteria criteria = new Criteria(table);
            // With a null oid this filters on a null socket status id.
            criteria.addWhereEquals(table.columnSocketStatusId, getOid());
            countchargePoints = table.countWithCriteria(criteria);
        }
        return countchargePoints;
    }
    
    /**
     * Gets the records of table ChargePointTable that are already loaded in memory
     */
    public ArrayList<ChargePoint> getChargePointsWithoutFetch() {
        // Returns null when the relationship was never loaded or set, unlike getChargePoints.
        return getValueAsArray(thisTable.chargePointsRelationship);
    }

    /**
     * Force connection to DB and gets related records of ChargePointTable
     */
    public ArrayList<ChargePoint> retrieveChargePoints() {
        return ChargePointTable.getCurrent().findWithColumn(ChargePointTable.getCurrent().columnSocketStatusId, getOid());
    }
    
    /**
     * Alias of getChargePointsWithoutFetch()
     */
    public ArrayList<ChargePoint> chargePointsWithoutFetch() {
        return getValueAsArray(thisTable.chargePointsRelationship);
    }    
    /**
     * Sets the related records of table  ChargePointSocketTable
	 * This is used for the relationship:  SocketStatusTable - sockets 
     */
	public void setSockets(ArrayList<ChargePointSocket> sockets){
	    if (checkRelationshipFieldChanges) {
    	    addChangedRelationshipField("sockets", sockets);
    	}
		setValue(thisTable.socketsRelationship, sockets);
	}

      
    /**
     * Adds the related record to the relationship list of table  ChargePointSocketTable
     */
    public void addChargePointSocket(ChargePointSocket chargePointSocket) {
    	// This reads only in-memory data without fetching, so on a saved record with nothing
    	// loaded the list starts empty.
    	ArrayList<ChargePointSocket> list = getValueAsArray(thisTable.socketsRelationship);
    	if (list == null) {
			list = new ArrayList<ChargePointSocket>();
			setValue(thisTable.socketsRelationship, list);
    	}
		
    	list.add(chargePointSocket);
		if (checkRelationshipFieldChanges) {
    	    addChangedRelationshipField("sockets", list);
    	}
    }
    
    /**
     * Removes the related record to the relationship list of table  ChargePointSocketTable
     */
    public void removeChargePointSocket(ChargePointSocket chargePointSocket) {
    	ArrayList<ChargePointSocket> list = getValueAsArray(thisTable.socketsRelationship);
    	// If nothing is loaded, the remove does nothing and no change is recorded. Only the first
    	// equal element is removed.
    	if (list != null) {
    	    list.remove(chargePointSocket);
    	    if (checkRelationshipFieldChanges) {
    	        addChangedRelationshipField("sockets", list);
    	    }
    	}
     }
    
    /**
     * Gets the related records list of table  ChargePointSocketTable
     */
    public ArrayList<ChargePointSocket> getSockets() {
    	ArrayList<ChargePointSocket> list = getValueAsArray(thisTable.socketsRelationship);
    	
    	if (list == null) {
    		// With no oid the record has no stored rows to look up, so the empty list returned
    		// below is not kept in the record. Items added to it are lost; use
    		// addChargePointSocket instead.
    		if ((getOid() != null)) {
                //No pedido todavia, ejecuto el que toca
    			boolean originalCheckChanges = checkRelationshipFieldChanges;
	    	    // Change tracking is off during the fetch so loading from the database is not
	    	    // recorded as a user change to sockets. The caller's flag is restored afterwards.
	    	    checkRelationshipFieldChanges = false;
		    	list = retrieveSockets();
		    	setValue(thisTable.socketsRelationship, list);
	    	    checkRelationshipFieldChanges = originalCheckChanges;
	    	} else {
				list = new ArrayList<ChargePointSocket>();
	    	}
    	}
    	return list;
    }
    
    /**
     * Gets the related records count list of table ChargePointSocketTable
     */
    public int getSocketsCount() {
        // The count is queried once and cached in a private field that nothing in this class
        // resets, so it can fall behind later adds and removes.
        if (countsockets == null) {
            ChargePointSocketTable table = ChargePointSocketTable.getCurrent();
            Criteria criteria = new Criteria(table);
            criteria.addWhereEquals(table.columnSocketStatusId, getOid());
            countsockets = table.countWithCriteria(criteria);
        }
        return countsockets;
    }
    
    /**
     * Gets the records of table ChargePointSocketTable that are already loaded in memory
     */
    public ArrayList<ChargePointSocket> getSocketsWithoutFetch() {
        return getValueAsArray(thisTable.socketsRelationship);
    }

    /**
     * Force connection to DB and gets related records of ChargePointSocketTable
     */
    public ArrayList<ChargePointSocket> retrieveSockets() {
        return ChargePointSocketTable.getCurrent().findWithColumn(ChargePointSocketTable.getCurrent().columnSocketStatusId, getOid());
    }
    
    /**
     * Alias of getSocketsWithoutFetch()
     */
    public ArrayList<ChargePointSocket> socketsWithoutFetch() {
        return getValueAsArray(thisTable.socketsRelationship);
    }    

	public static final Parcelable.Creator<SocketStatus> CREATOR = new Parcelable.Creator<SocketStatus>() {
        @Override
        public SocketStatus createFromParcel(Parcel source) {
            // The object is built through the no-arg constructor, so it is bound to the current
            // SocketStatusTable before its values are read from the parcel.
            SocketStatus object = new SocketStatus();
            object.readFromParcel(source);
            return object;
        }

        @Override
        public SocketStatus[] newArray(int size) {
            return new SocketStatus[size];
        }

    };

}
