package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;
import java.util.Objects;

/**
 * Clase BaseShopDiscountVoucher
 * @see com.zenmeren.moviltik.model.ShopDiscountVoucherTable
 * 
 */
public abstract class BaseShopDiscountVoucher extends BaseTableObject {


	/**
	 * Field initializers run after the super constructor call, so this cast sees the table the
	 * superclass stored from ShopDiscountVoucherTable.getCurrent().
	 */
	private BaseShopDiscountVoucherTable thisTable = (BaseShopDiscountVoucherTable)table;
	

	public BaseShopDiscountVoucher() {
		super(ShopDiscountVoucherTable.getCurrent());
	}
	
	
	public Long getOid() {
    	MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    	if(key == null) {
    		return null;    		
    	}
    			
		return key.getValue();
	}
	
	public void setOid(Long value) {
		// A null value stores a null key under the column rather than removing the entry.
		valuesByColumn.put(thisTable.columnOid, (value != null ? new MDFTableKey(value, thisTable) : null));
	}
	
	/* Obtiene columna oid como MDFTableKey */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	public void setOidWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnOid, key);
	}
	/**
	 * If the key column is empty, this falls back to the oid of the cached User. For example, a
	 * null key with a cached User of oid 5 returns 5. It returns null only when both are absent.
	 */
	public Long getUserId() {
    	MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
    	if(key == null) {
    		// Sin clave externa, usar la clave del objeto relacionado cacheado
    		User object = (User)getValue(thisTable.userRelationship);
    		if(object != null) {
    			return object.getOid();		
    		}
    	}
    			
		return key != null? key.getValue():null;
	}
	
	public void setUserId(Long value) {
		valuesByColumn.put(thisTable.columnUserId, (value != null ? new MDFTableKey(value, UserTable.getCurrent()) : null));
		// Al cambiar la clave externa eliminar objeto relacionado de la caché
		setValue(thisTable.userRelationship, null);
	}
	
	/* Obtiene columna userId como MDFTableKey */
	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}
	public void setUserIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnUserId, key);
		// The key variant also clears the cache, so the cached User cannot disagree with the key.
		setValue(thisTable.userRelationship, null);
	}
	public Long getShopId() {
    	MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnShopId);
    	if(key == null) {
    		return null;    		
    	}
    			
		return key.getValue();
	}
	
	public void setShopId(Long value) {
		valuesByColumn.put(thisTable.columnShopId, (value != null ? new MDFTableKey(value, thisTable) : null));
	}
	
	/* Obtiene columna shopId como MDFTableKey */
	public MDFTableKey getShopIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnShopId);
	}
	public void setShopIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnShopId, key);
	}
	/**
	 * Same fallback as getUserId: an empty key column yields the cached DiscountVoucher's oid.
	 */
	public Long getDiscountId() {
    	MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnDiscountId);
    	if(key == null) {
    		// Sin clave externa, usar la clave del objeto relacionado cacheado
    		DiscountVoucher object = (DiscountVoucher)getValue(thisTable.discountRelationship);
    		if(object != null) {
    			return object.getOid();		
    		}
    	}
    			
		return key != null? key.getValue():null;
	}
	
	public void setDiscountId(Long value) {
		valuesByColumn.put(thisTable.columnDiscountId, (value != null ? new MDFTableKey(value, DiscountVoucherTable.getCurrent()) : null));
		// Al cambiar la clave externa eliminar objeto relacionado de la caché
		setValue(thisTable.discountRelationship, null);
	}
	
	/* Obtiene columna discountId como MDFTableKey */
	public MDFTableKey getDiscountIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnDiscountId);
	}
	public void setDiscountIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnDiscountId, key);
		setValue(thisTable.discountRelationship, null);
	}
	public Date getPurchaseDate() {
		return (Date)valuesByColumn.get(thisTable.columnPurchaseDate);
	}
	
	public void setPurchaseDate(Date value) {
		valuesByColumn.put(thisTable.columnPurchaseDate, value);
	}

	
	public Integer getNumPurchased() {
		return (Integer)valuesByColumn.get(thisTable.columnNumPurchased);
	}
	
	public void setNumPurchased(Integer value) {
		valuesByColumn.put(thisTable.columnNumPurchased, value);
	}

	
	public Integer getNumUsed() {
		return (Integer)valuesByColumn.get(thisTable.columnNumUsed);
	}
	
	public void setNumUsed(Integer value) {
		valuesByColumn.put(thisTable.columnNumUsed, value);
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
	 * The id must be set before the object is cached, because setUserId clears the cached
	 * relationship. The reverse order would leave the cache empty.
	 */
	public void setUser(User object) {
		// Guardar clave del objeto relacionado en el campo de clave externa
		if(object == null) {
			setUserId(null);
		} else {
			setUserId(object.getOid());
		}
		
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("user", object);
		}
		
		// Guardar referencia al objeto en caso de no existir el campo
		setValue(thisTable.userRelationship, object);
	}
	
	/**
	 * A cached User is returned only when its oid equals the key. For example, a cached oid of 3
	 * with a key of 7 drops the cache and fetches row 7. The fetched result is cached even when it
	 * is null.
	 */
	public User getUser() {
		User object = (User)getValue(thisTable.userRelationship);
		Long relationshipOid = getUserId();
		
		if(object != null) {
			// Long.equals compares values, so two equal keys held in different Long instances
			// still match.
			if (Objects.equals(object.getOid(), relationshipOid)) {
				// El objeto está cacheado y sigue siendo válido según el campo de clave externa, devolverlo directamente
				return object;
			} else {
				// El objeto puede que esté cacheado pero no es válido según el campo de clave externa
				setValue(thisTable.userRelationship, null);
			}
		}
		
		if(relationshipOid != null) {
			// El objeto puede o no estar cacheado, pero no es válido según el campo de clave externa (ya que clave externa != null)
			object = (User)UserTable.getCurrent().findOneByPk(relationshipOid);
			// Guardar objeto en caché
			setValue(thisTable.userRelationship, object);
			return object;
		}
		return null;
	}
	
	/* Obtener relación sin hacer fetch a la tabla relacionada en caso de que no haya objeto cacheado */
	public User getUserWithoutFetch() {
		// Reads only the cache. The result can be null even when a key is set, for instance right
		// after setUserId.
		return (User)getValue(thisTable.userRelationship);
	}
	
	
	/**
	 * As in setUser, setDiscountId runs first because it clears the cache that the last step
	 * fills.
	 */
	public void setDiscount(DiscountVoucher object) {
		// Guardar clave del objeto relacionado en el campo de clave externa
		if(object == null) {
			setDiscountId(null);
		} else {
			setDiscountId(object.getOid());
		}
		
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("discount", object);
		}
		
		// Guardar referencia al objeto en caso de no existir el campo
		setValue(thisTable.discountRelationship, object);
	}
	
	/**
	 * Same rule as getUser: the cache is used only while its oid matches the discount key,
	 * otherwise the row is fetched and cached.
	 */
	public DiscountVoucher getDiscount() {
		DiscountVoucher object = (DiscountVoucher)getValue(thisTable.discountRelationship);
		Long relationshipOid = getDiscountId();
		
		if(object != null) {
			if (Objects.equals(object.getOid(), relationshipOid)) {
				// El objeto está cacheado y sigue siendo válido según el campo de clave externa, devolverlo directamente
				return object;
			} else {
				// El objeto puede que esté cacheado pero no es válido según el campo de clave externa
				setValue(thisTable.discountRelationship, null);
			}
		}
		
		if(relationshipOid != null) {
			// El objeto puede o no estar cacheado, pero no es válido según el campo de clave externa (ya que clave externa != null)
			object = (DiscountVoucher)DiscountVoucherTable.getCurrent().findOneByPk(relationshipOid);
			// Guardar objeto en caché
			setValue(thisTable.discountRelationship, object);
			return object;
		}
		return null;
	}
	
	/* Obtener relación sin hacer fetch a la tabla relacionada en caso de que no haya objeto cacheado */
	public DiscountVoucher getDiscountWithoutFetch() {
		return (DiscountVoucher)getValue(thisTable.discountRelationship);
	}
	
	
	public static final Parcelable.Creator<ShopDiscountVoucher> CREATOR = new Parcelable.Creator<ShopDiscountVoucher>() {
		public ShopDiscountVoucher createFromParcel(Parcel in) {
			// Builds the object with the no-arg constructor, which binds the current
			// ShopDiscountVoucherTable, and then fills it from the parcel.
			ShopDiscountVoucher object = new ShopDiscountVoucher();
			object.readFromParcel(in);
			return object; 
		}

		public ShopDiscountVoucher[] newArray(int size) {
			return new ShopDiscountVoucher[size];
		}    	
	};
}
