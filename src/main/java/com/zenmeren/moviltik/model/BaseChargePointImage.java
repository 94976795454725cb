/*
 * Gives typed read and write access to one charge point image record, whose values live in the
 * inherited `valuesByColumn` map keyed by the column descriptors of the current
 * `ChargePointImageTable`. The link to a charge point is held two ways: an `MDFTableKey` in the
 * foreign-key column and a cached related object stored through `setValue`. Setting the id clears
 * the cached object, and `getChargePoint` checks the cache against the key before reloading. The
 * `CREATOR` rebuilds instances from a `Parcel` through `readFromParcel`.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;

import java.io.File;
import java.util.Objects;

public abstract class BaseChargePointImage extends BaseTableObject {

	private BaseChargePointImageTable thisTable;
	
	public BaseChargePointImage() {
		super(ChargePointImageTable.getCurrent());
		// `thisTable` keeps the inherited table cast to the base table type so every accessor can
		// reach the typed column fields; the cast throws `ClassCastException` if `table` is any
		// other kind of table.
		thisTable = (BaseChargePointImageTable)table;
	}
	
	public Long getOid() {
		MDFTableKey  key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return key == null ? null : key.getValue(); 
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long value) {
		// A non-null id is wrapped in a key bound to this table, while null stores null and clears
		// the oid.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
	
	/**
	 * When no key is stored, the id falls back to the oid of the cached related charge point, so
	 * an object placed in the relation cache without a key still reports an id.
	 */
	public Long getChargePointId() {
		MDFTableKey  key = (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointId);
		if(key == null) {
			ChargePoint  object = (ChargePoint)getValue(thisTable.chargePointRelationship);
			return object == null ? null : object.getOid();
		}
        return key.getValue(); 
	}
	public MDFTableKey getChargePointIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointId);
	}
	public void setChargePointId(Long value) {
		valuesByColumn.put(thisTable.columnChargePointId, value == null ? null : new MDFTableKey(value, ChargePointTable.getCurrent()));
		// Dropping the cached object makes the next `getChargePoint` load by the new key instead
		// of returning the previous charge point.
		setValue(thisTable.chargePointRelationship, null);
	}
	public void setChargePointIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnChargePointId, value);
		setValue(thisTable.chargePointRelationship, null);
	}
	
	public String getImage() {
		return (String)valuesByColumn.get(thisTable.columnImage);
	}
	
	/**
	 * A local path, when set, wins over the image URL; only otherwise is the URL resolved by
	 * `MDFFileManager`, and with neither set the result is null.
	 */
	public File getImageLocalFile() {
		if(getImageLocalPath() != null) {
			return new File(getImageLocalPath());
		}
		if(getImage() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(getImage());
		}
		return null;
	}
	
	public void setImageLocalPath(String value) {
		valuesByColumn.put(thisTable.columnImageLocalPath, value);
	}
	
	public String getImageLocalPath() {
		return (String)valuesByColumn.get(thisTable.columnImageLocalPath);
	}
	
	public void setImage(String value) {
		valuesByColumn.put(thisTable.columnImage, value);
	}
	
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}
	
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
	
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
	
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}
	
	
	/**
	 * `setChargePointId` clears the relation cache, so the cached object has to be stored after
	 * it, as on the last line; reversing the two calls would leave the cache empty.
	 */
	public void setChargePoint(ChargePoint object) {
		if(object == null) {
			setChargePointId(null);
		} else {
			setChargePointId(object.getOid());
		}
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("chargePoint", object);
		}
		setValue(thisTable.chargePointRelationship, object);
	}
	
	/**
	 * Example: cached object oid 5 and key 7 do not match, so the cache is dropped, row 7 is
	 * loaded with `findOneByPk`, and that result is cached and returned, even when it is null. A
	 * matching cache is returned with no query.
	 */
	public ChargePoint getChargePoint() {
		ChargePoint object = (ChargePoint)getValue(thisTable.chargePointRelationship);
		Long foreignKey = getChargePointId();
		if(object != null) {
			if(Objects.equals(object.getOid(), foreignKey)) {
				return object;
			}
			setValue(thisTable.chargePointRelationship, null);
		}
		if(foreignKey != null) {
			object = (ChargePoint)ChargePointTable.getCurrent().findOneByPk(foreignKey);
			setValue(thisTable.chargePointRelationship, object);
			return object;
		}
		return null;
	}
	
	/**
	 * Returns only the cached object with no lookup, so it may be null or disagree with the stored
	 * key.
	 */
	public ChargePoint getChargePointWithoutFetch() {
			return (ChargePoint)getValue(thisTable.chargePointRelationship);
	}
	
	public static final Parcelable.Creator<ChargePointImage> CREATOR
    	= new Parcelable.Creator<ChargePointImage>() {
        // Builds the concrete `ChargePointImage` subclass and fills it from the parcel.
        public ChargePointImage createFromParcel(Parcel in) {
            ChargePointImage object = new ChargePointImage();
            object.readFromParcel(in);
            return object;
        }

        public ChargePointImage[] newArray(int size) {
            return new ChargePointImage[size];
        }
    };

}
