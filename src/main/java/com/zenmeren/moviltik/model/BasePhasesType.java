package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

/**
 * DatabaseTableObject BasePhasesType
 * Clase base de la entidad 'PhasesType'
 *
 */
public abstract class BasePhasesType extends BaseTableObject {

	private BasePhasesTypeTable thisTable;

	public static final Parcelable.Creator<PhasesType> CREATOR = new Parcelable.Creator<PhasesType>() {
    	// Builds an empty PhasesType with the no-arg constructor, then fills it from the parcel.
    	public PhasesType createFromParcel(Parcel in) {
    		PhasesType object = new PhasesType();
        	object.readFromParcel(in);
        	return object;
    	}

    	public PhasesType[] newArray(int size) {
        	return new PhasesType[size];
    	}
	};

	private Integer countsockets;


	public BasePhasesType() {
		super(PhasesTypeTable.getCurrent());
		// The super constructor binds this object to PhasesTypeTable.getCurrent(). The cast
		// requires that table to be a BasePhasesTypeTable.
		this.thisTable = (BasePhasesTypeTable) this.table;
	}

	
	/**
	 * Getter to the oid field
	 *
	*/
    public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		// Returns null when no key was set.
		return key == null ? null : key.getValue();
    }

	public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

	/**
	 * Setter to the oid field
	 * @param oid
	 *
	*/
    public void setOid(Long oid) {
    	// A null oid stores null in place of a key.
    	valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }

	
	/**
	 * Getter to the name field
	 *
	*/
    public String getName() {
		return (String) valuesByColumn.get(thisTable.columnName);
	}
	
	/**
	 * Setter to the name field
	 * @param name
	 *
	*/
	public void setName(String name) {
    	valuesByColumn.put(thisTable.columnName, name);
	}
	
	/**
	 * Getter to the unselectedImage field
	 *
	*/
    public String getUnselectedImage() {
		return (String) valuesByColumn.get(thisTable.columnUnselectedImage);
	}
	
	/**
	 * Getter to the unselectedimage file.
	 * First looks for the unselectedimagelocalpath field,
	 * then for the unselectedimage url
	 *
	 */
	public java.io.File getUnselectedImageLocalFile () {

		// A local path takes precedence over the URL. Returns null when neither is set.
		if(getUnselectedImageLocalPath() != null) {
			return new File(getUnselectedImageLocalPath());
		} else if(getUnselectedImage() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(getUnselectedImage());
		}
		return null;

	}

	/**
	 * Setter to the unselectedImage local path field
	 * @param unselectedimagepath
	 *
	*/
	public void setUnselectedImageLocalPath(String unselectedimagepath) {
    	valuesByColumn.put(thisTable.columnUnselectedImageLocalPath, unselectedimagepath);
	}

	public String getUnselectedImageLocalPath() {
		return (String) valuesByColumn.get(thisTable.columnUnselectedImageLocalPath);
	}

	/**
	 * Setter to the unselectedImage field
	 * @param unselectedimage
	 *
	*/
	public void setUnselectedImage(String unselectedimage) {
    	valuesByColumn.put(thisTable.columnUnselectedImage, unselectedimage);
	}
	
	/**
	 * Getter to the selectedImage field
	 *
	*/
    public String getSelectedImage() {
		return (String) valuesByColumn.get(thisTable.columnSelectedImage);
	}
	
	/**
	 * Getter to the selectedimage file.
	 * First looks for the selectedimagelocalpath field,
	 * then for the selectedimage url
	 *
	 */
	public java.io.File getSelectedImageLocalFile () {

		if(getSelectedImageLocalPath() != null) {
			return new File(getSelectedImageLocalPath());
		} else if(getSelectedImage() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(getSelectedImage());
		}
		return null;

	}

	/**
	 * Setter to the selectedImage local path field
	 * @param selectedimagepath
	 *
	*/
	public void setSelectedImageLocalPath(String selectedimagepath) {
    	valuesByColumn.put(thisTable.columnSelectedImageLocalPath, selectedimagepath);
	}

	public String getSelectedImageLocalPath() {
		return (String) valuesByColumn.get(thisTable.columnSelectedImageLocalPath);
	}

	/**
	 * Setter to the selectedImage field
	 * @param selectedimage
	 *
	*/
	public void setSelectedImage(String selectedimage) {
    	valuesByColumn.put(thisTable.columnSelectedImage, selectedimage);
	}
	
	/**
	 * Getter to the status field
	 *
	*/
    public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	/**
	 * Setter to the status field
	 * @param status
	 *
	*/
	public void setStatus(String status) {
    	valuesByColumn.put(thisTable.columnStatus, status);
	}
	
	/**
	 * Getter to the useralta field
	 *
	*/
    public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/**
	 * Setter to the useralta field
	 * @param useralta
	 *
	*/
	public void setUseralta(Long useralta) {
    	valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
	
	/**
	 * Getter to the usermod field
	 *
	*/
    public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/**
	 * Setter to the usermod field
	 * @param usermod
	 *
	*/
	public void setUsermod(Long usermod) {
    	valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
	
	/**
	 * Getter to the userbaja field
	 *
	*/
    public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/**
	 * Setter to the userbaja field
	 * @param userbaja
	 *
	*/
	public void setUserbaja(Long userbaja) {
    	valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
	
	/**
	 * Getter to the fechaalta field
	 *
	*/
    public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/**
	 * Setter to the fechaalta field
	 * @param fechaalta
	 *
	*/
	public void setFechaalta(Long fechaalta) {
    	valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
	
	/**
	 * Getter to the fechamod field
	 *
	*/
    public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/**
	 * Setter to the fechamod field
	 * @param fechamod
	 *
	*/
	public void setFechamod(Long fechamod) {
    	valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
	
	/**
	 * Getter to the fechabaja field
	 *
	*/
    public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/**
	 * Setter to the fechabaja field
	 * @param fechabaja
	 *
	*/
	public void setFechabaja(Long fechabaja) {
    	valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	
	/**
	 * Getter to the sin_version field
	 *
	*/
    public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/**
	 * Setter to the sin_version field
	 * @param sinVersion
	 *
	*/
	public void setSinVersion(Integer sinVersion) {
    	valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	/**
	 * Setter to the sockets relationship
	 * @param sockets
	 *
	*/
	public void setSockets(java.util.ArrayList<ChargePointSocket> sockets) {
		
		// The change is recorded before the new list is stored, and only while tracking is on.
		if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("sockets", sockets);
		}
		setValue(thisTable.socketsRelationship, sockets);

	}

	/**
	 * Add a single ChargePointSocket to the collection relationship 'sockets'
	 * @param socket
	 *
	 */

	public void addChargePointSocket(ChargePointSocket socket) {

        // Existing sockets are not loaded first. When nothing is cached, the new list holds only
        // this socket, and getSockets() then returns that list without querying.
        java.util.ArrayList<ChargePointSocket> items = getValueAsArray(thisTable.socketsRelationship);

		if (items == null) {
			items = new java.util.ArrayList<ChargePointSocket>();
			this.setValue(thisTable.socketsRelationship, items);
		}

		items.add(socket);

	    if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("sockets", items);
		}

	}

	/**
	 * Remove a single ChargePointSocket from the collection relationship 'sockets'
	 * @param socket
	 *
	 */

	public void removeChargePointSocket(ChargePointSocket socket) {

        // Does nothing when the sockets were never loaded or set. ArrayList.remove(Object) removes
        // only the first equal element.
        java.util.ArrayList<ChargePointSocket> items = getValueAsArray(thisTable.socketsRelationship);
		if (items != null) {
			items.remove(socket);
			if (checkRelationshipFieldChanges) {
				this.addChangedRelationshipField("sockets", items);
			}
		}

	}
	
    /**
     * Getter to the sockets relationship
     *
    */

	public java.util.ArrayList<ChargePointSocket> getSockets() {

        java.util.ArrayList<ChargePointSocket> items = getValueAsArray(thisTable.socketsRelationship);

        if (items == null) {
        	if (getOid() != null) {
    			// Tracking is off while the stored sockets load, so the fetch is not recorded as a
    			// change. The previous setting is restored afterwards.
    			boolean prevCheckValue = this.checkRelationshipFieldChanges; //Deshabilitamos el tracking de cambios en relaciones al obtener los items de la colección.
    			this.checkRelationshipFieldChanges = false;
				items = retrieveSockets();
				this.setValue(thisTable.socketsRelationship, items);
				this.checkRelationshipFieldChanges = prevCheckValue;
			} else {
				// An object with no oid gets a fresh list that is not stored. Items added to it
				// are lost, so use addChargePointSocket instead.
				items = new java.util.ArrayList<ChargePointSocket>();
			}
        }

        return items;

	}

	/**
     * Getter to the sockets relationship count
     *
    */

	public int getSocketsCount() {

		// The count is queried once and cached. Nothing in this class clears it, so add, remove
		// and setSockets do not change the value returned.
		if(countsockets == null) {

			ChargePointSocketTable table = ChargePointSocketTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnPhasesTypeId, this.getOid());
			countsockets =  table.countWithCriteria(criteria);

		}

		return countsockets;

	}

	/**
     * Getter to the sockets relationship without fetch
     *
    */

	public java.util.ArrayList<ChargePointSocket> getSocketsWithoutFetch() {
        // Never queries, so this returns null until the sockets are loaded or set.
        return  getValueAsArray(thisTable.socketsRelationship);
	}

	/**
     * Retrieve to the sockets relationship
     *
    */
	public java.util.ArrayList<ChargePointSocket> retrieveSockets() {
        return ChargePointSocketTable.getCurrent().findWithColumn(ChargePointSocketTable.getCurrent().columnPhasesTypeId, this.getOid());
	}
	
	/**
     * Helper methods to the sockets relationship
     *
    */

	public java.util.ArrayList<ChargePointSocket> socketsWithoutFetch() {
		return getValueAsArray(thisTable.socketsRelationship);
    }


}
