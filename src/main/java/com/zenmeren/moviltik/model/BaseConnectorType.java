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
 * Base class of the ConnectorType entity object.
 */
public abstract class BaseConnectorType extends BaseTableObject {

    /**
     * Cached result of getSocketsCount, null until first counted. Adding, removing or setting
     * sockets never resets it, so the count can differ from the in-memory list.
     */
    private Integer countsockets;

    /**
     * Field initialisers run after super(...), so this reads table once the superclass constructor
     * has finished. The cast throws ClassCastException if that table is not a
     * BaseConnectorTypeTable.
     */
    private BaseConnectorTypeTable thisTable = (BaseConnectorTypeTable)table;

    /**
     * Builds each instance through the no-arg constructor, so the table binding exists before
     * readFromParcel fills the values.
     */
    public static final Parcelable.Creator<ConnectorType> CREATOR = new Parcelable.Creator<ConnectorType>() {
        public ConnectorType createFromParcel(Parcel in) {
            ConnectorType instance = new ConnectorType();
            instance.readFromParcel(in);
            return instance;
        }

        public ConnectorType[] newArray(int size) {
            return new ConnectorType[size];
        }
    };

    public BaseConnectorType() {
        super(ConnectorTypeTable.getCurrent());
    }

    /**
     * Gets the oid column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public Long getOid() {
        // The oid is stored wrapped in an MDFTableKey bound to this table. The getter unwraps it
        // and returns null when nothing is stored.
        MDFTableKey thisTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (thisTableKey == null)
            return null;
        return (Long)thisTableKey.getValue();
    }

    /**
     * Gets the oid column value as a {@link MDFTableKey}.
     *
     * @return The value.
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * Sets the oid column value.
     *
     * @param value The new value.
     */
    public void setOid(Long value) {
        // A null oid stores null instead of a key, so getOid and getOidAsMDFTableKey both return
        // null afterwards.
        MDFTableKey valueMDFTableKey = null;
        if (value != null) {
            valueMDFTableKey = new MDFTableKey(value, thisTable);
        }
        valuesByColumn.put(thisTable.columnOid, valueMDFTableKey);
    }

    /**
     * Sets the oid column with a {@link MDFTableKey} value.
     *
     * @param value The new value.
     */
    public void setOidWithMDFTableKey(MDFTableKey value) {
        // Stores the key as given; it is not checked against this table.
        valuesByColumn.put(thisTable.columnOid, value);
    }

    /**
     * Gets the name column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public String getName() {
        return (String)valuesByColumn.get(thisTable.columnName);
    }

    /**
     * Sets the name column value.
     *
     * @param value The new value.
     */
    public void setName(String value) {
        valuesByColumn.put(thisTable.columnName, value);
    }

    /**
     * Gets the unselectedImage column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public String getUnselectedImage() {
        return (String)valuesByColumn.get(thisTable.columnUnselectedImage);
    }

    /**
     * Gets the unselectedImage file value.
     *
     * @return A {@link File} object, or null if it is not available.
     */
    public File getUnselectedImageLocalFile() {
        // A local path takes precedence over the stored image value. Only when no path is set is
        // that value mapped to a file by MDFFileManager. Returns null when both are null.
        if (getUnselectedImageLocalPath() != null) {
            return new File(getUnselectedImageLocalPath());
        } else if (getUnselectedImage() != null) {
            return MDFFileManager.getInstance().getFileForMDFUrl(getUnselectedImage());
        } else {
            return null;
        }
    }

    /**
     * Sets the unselectedImage local path.
     *
     * @param value The new value.
     */
    public void setUnselectedImageLocalPath(String value) {
        valuesByColumn.put(thisTable.columnUnselectedImageLocalPath, value);
    }

    /**
     * Gets the unselectedImage local path.
     *
     * @return The value, or null if it is not assigned.
     */
    public String getUnselectedImageLocalPath() {
        return (String)valuesByColumn.get(thisTable.columnUnselectedImageLocalPath);
    }

    /**
     * Sets the unselectedImage column value.
     *
     * @param value The new value.
     */
    public void setUnselectedImage(String value) {
        valuesByColumn.put(thisTable.columnUnselectedImage, value);
    }

    /**
     * Gets the selectedImage column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public String getSelectedImage() {
        return (String)valuesByColumn.get(thisTable.columnSelectedImage);
    }

    /**
     * Gets the selectedImage file value.
     *
     * @return A {@link File} object, or null if it is not available.
     */
    public File getSelectedImageLocalFile() {
        // Uses the same precedence as the unselected image: local path first, then the stored
        // value.
        if (getSelectedImageLocalPath() != null) {
            return new File(getSelectedImageLocalPath());
        } else if (getSelectedImage() != null) {
            return MDFFileManager.getInstance().getFileForMDFUrl(getSelectedImage());
        } else {
            return null;
        }
    }

    /**
     * Sets the selectedImage local path.
     *
     * @param value The new value.
     */
    public void setSelectedImageLocalPath(String value) {
        valuesByColumn.put(thisTable.columnSelectedImageLocalPath, value);
    }

    /**
     * Gets the selectedImage local path.
     *
     * @return The value, or null if it is not assigned.
     */
    public String getSelectedImageLocalPath() {
        return (String)valuesByColumn.get(thisTable.columnSelectedImageLocalPath);
    }

    /**
     * Sets the selectedImage column value.
     *
     * @param value The new value.
     */
    public void setSelectedImage(String value) {
        valuesByColumn.put(thisTable.columnSelectedImage, value);
    }

    /**
     * Gets the status column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    /**
     * Sets the status column value.
     *
     * @param value The new value.
     */
    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    /**
     * Gets the useralta column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
     * Sets the useralta column value.
     *
     * @param value The new value.
     */
    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    /**
     * Gets the usermod column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
     * Sets the usermod column value.
     *
     * @param value The new value.
     */
    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    /**
     * Gets the userbaja column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
     * Sets the userbaja column value.
     *
     * @param value The new value.
     */
    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    /**
     * Gets the fechaalta column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
     * Sets the fechaalta column value.
     *
     * @param value The new value.
     */
    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    /**
     * Gets the fechamod column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
     * Sets the fechamod column value.
     *
     * @param value The new value.
     */
    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    /**
     * Gets the fechabaja column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
     * Sets the fechabaja column value.
     *
     * @param value The new value.
     */
    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    /**
     * Gets the sinVersion column value.
     *
     * @return The value, or null if it is not assigned.
     */
    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * Sets the sinVersion column value.
     *
     * @param value The new value.
     */
    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    /**
     * Sets the list of entity of class {@link ChargePointSocket} related with this.
     *
     * @param value The new value.
     */
    public void setSockets(ArrayList<ChargePointSocket> value) {
        // The change is recorded before the list is stored, and only while change tracking is on.
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("sockets", value);
        setValue(thisTable.socketsRelationship, value);
    }

    /**
     * Adds an entity object of class {@link ChargePointSocket} to the relationship list related with this.
     *
     * @param relatedObject The object to add.
     */
    public void addChargePointSocket(ChargePointSocket relatedObject) {
        // If the relationship was never loaded, a new list holding only this object is created and
        // stored. getSockets then finds a non-null list and no longer queries, so previously
        // stored sockets do not appear in it.
        ArrayList values = (ArrayList)getValueAsArray(thisTable.socketsRelationship);
        if (values == null) {
            values = new ArrayList();
            setValue(thisTable.socketsRelationship, values);
        }
        values.add(relatedObject);
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("sockets", values);
    }

    /**
     * Removes an entity object of class {@link ChargePointSocket} from the relationship list related with this.
     *
     * @param relatedObject The object to remove.
     */
    public void removeChargePointSocket(ChargePointSocket relatedObject) {
        // Does nothing when the list was never loaded. Removal matches by equals on the list.
        ArrayList values = (ArrayList)getValueAsArray(thisTable.socketsRelationship);
        if (values != null) {
            values.remove(relatedObject);
            if (checkRelationshipFieldChanges)
                addChangedRelationshipField("sockets", values);
        }
    }

    /**
     * Gets the list of entity of class {@link ChargePointSocket} related with this,
     * retrieving and storing it when it has not been loaded yet.
     *
     * @return The related entity objects.
     */
    public ArrayList<ChargePointSocket> getSockets() {
        // Loads lazily: the first call queries and stores the list, and later calls return the
        // stored list until setSockets replaces it.
        ArrayList<ChargePointSocket> relatedObjects = (ArrayList<ChargePointSocket>)getValueAsArray(thisTable.socketsRelationship);
        if (relatedObjects == null) {
            if (getOid() != null) {
                // Tracking is switched off while the fetched list is stored, so that loading is
                // not recorded as a change. It is then restored to its previous value rather than
                // forced on.
                boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                relatedObjects = retrieveSockets();
                setValue(thisTable.socketsRelationship, relatedObjects);
                checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
            } else
                relatedObjects = new ArrayList<ChargePointSocket>();
        }
        return relatedObjects;
    }

    /**
     * Counts the entity objects of class {@link ChargePointSocket} related with this. The count is cached
     * after the first query.
     *
     * @return The number of related objects.
     */
    public int getSocketsCount() {
        // Counts with its own query on connectorTypeId, independent of any loaded list, and
        // queries only once per object.
        if (countsockets == null) {
            ChargePointSocketTable table = ChargePointSocketTable.getCurrent();
            Criteria criteria = new Criteria(table);
            criteria.addWhereEquals(table.columnConnectorTypeId, getOid());
            countsockets = table.countWithCriteria(criteria);
        }
        return countsockets;
    }

    /**
     * Gets the list of entity of class {@link ChargePointSocket} related with this, without trying to retrieve the related data.
     *
     * @return The current relationship list.
     */
    public ArrayList<ChargePointSocket> getSocketsWithoutFetch() {
        // Null when the relationship has not been loaded or set.
        return (ArrayList<ChargePointSocket>)getValueAsArray(thisTable.socketsRelationship);
    }

    /**
     * Retrieves the list of entity of class {@link ChargePointSocket} related with this.
     *
     * <p>Triggers a query on the local database.</p>
     *
     * @return The related entity objects.
     */
    public ArrayList<ChargePointSocket> retrieveSockets() {
        // Queries on every call and stores nothing; getSockets does the caching.
        return ChargePointSocketTable.getCurrent().findWithColumn(ChargePointSocketTable.getCurrent().columnConnectorTypeId, getOid());
    }

    /**
     * Returns the list of entity of class {@link ChargePointSocket} related with this, without trying to retrieve the related data.
     *
     * @return The current relationship list.
     */
    public ArrayList<ChargePointSocket> socketsWithoutFetch() {
        return (ArrayList<ChargePointSocket>)getValueAsArray(thisTable.socketsRelationship);
    }

}
