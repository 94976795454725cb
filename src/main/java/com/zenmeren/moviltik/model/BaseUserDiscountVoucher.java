/*
 * Base model for a user's discount voucher row, storing each column value in the inherited
 * valuesByColumn map under the columns of its table. The link to a DiscountVoucher is kept twice:
 * as an MDFTableKey in the discount id column and as a cached related object. The id setters clear
 * the cached object, so getDiscount reloads it by primary key whenever the two disagree.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseUserDiscountVoucher extends BaseTableObject {

	/**
	 * Set after the superclass constructor returns, so the cast sees the table passed in,
	 * UserDiscountVoucherTable.getCurrent().
	 */
	private BaseUserDiscountVoucherTable thisTable = (BaseUserDiscountVoucherTable)table;
	
	

	/**
	 * Android uses this to rebuild a UserDiscountVoucher from a Parcel: a fresh instance is filled
	 * by the inherited readFromParcel.
	 */
	public static final Parcelable.Creator<UserDiscountVoucher> CREATOR = new Parcelable.Creator<UserDiscountVoucher>() {
		@Override
		public UserDiscountVoucher createFromParcel(Parcel in) {
			UserDiscountVoucher object = new UserDiscountVoucher();
			object.readFromParcel(in);
			return object;
		}

		@Override
		public UserDiscountVoucher[] newArray(int size) {
			return new UserDiscountVoucher[size];
		}
	};

	public BaseUserDiscountVoucher() {
		super(UserDiscountVoucherTable.getCurrent());
		
	}
	
	public Long getOid() {
		MDFTableKey oid = (MDFTableKey)(valuesByColumn.get(thisTable.columnOid));
		if (oid == null) return null;
		return oid.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)(valuesByColumn.get(thisTable.columnOid));
	}

	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, (oid == null) ? null : new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey mdfTableKey) {
		valuesByColumn.put(thisTable.columnOid, mdfTableKey);
	}
	
	/**
	 * Falls back to the oid of the cached DiscountVoucher when no key is stored, and returns null
	 * if neither exists.
	 */
	public Long getDiscountId() {
		MDFTableKey discountId = (MDFTableKey)(valuesByColumn.get(thisTable.columnDiscountId));
		if (discountId == null) {
			DiscountVoucher voucher = (DiscountVoucher)getValue(thisTable.discountRelationship);
			return (voucher != null) ? voucher.getOid() : null;
		}
		return discountId.getValue();
	}

	public MDFTableKey getDiscountIdAsMDFTableKey() {
		return (MDFTableKey)(valuesByColumn.get(thisTable.columnDiscountId));
	}

	/**
	 * Dropping the cached voucher makes getDiscount fetch the row for the new id instead of
	 * keeping the old object.
	 */
	public void setDiscountId(Long discountId) {
		valuesByColumn.put(thisTable.columnDiscountId, (discountId == null) ? null : new MDFTableKey(discountId, DiscountVoucherTable.getCurrent()));
		setValue(thisTable.discountRelationship, null);
		
	}
	
	public void setDiscountIdWithMDFTableKey(MDFTableKey mdfTableKey) {
		valuesByColumn.put(thisTable.columnDiscountId, mdfTableKey);
		setValue(thisTable.discountRelationship, null);
	}
	
	public Date getUsedDate() {
		return (Date) valuesByColumn.get(thisTable.columnUsedDate);
	}

	public void setUsedDate(Date usedDate) {
		valuesByColumn.put(thisTable.columnUsedDate, usedDate);
	}
	
	public String getCode() {
		return (String) valuesByColumn.get(thisTable.columnCode);
	}

	public void setCode(String code) {
		valuesByColumn.put(thisTable.columnCode, code);
	}
	
	public String getShopName() {
		return (String) valuesByColumn.get(thisTable.columnShopName);
	}

	public void setShopName(String shopName) {
		valuesByColumn.put(thisTable.columnShopName, shopName);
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
	 * setDiscountId empties the cache, so the voucher can only be cached after that call. When
	 * tracking is on, the change is recorded under discount.
	 */
	public void setDiscount(DiscountVoucher discount) {
		if (discount == null) {
			setDiscountId(null); 
		} else {
			setDiscountId(discount.getOid());
			
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("discount", discount);
		}
		setValue(thisTable.discountRelationship, discount);
		
	}

	/**
	 * The null-aware comparison keeps a cached voucher only while its oid equals the key, or while
	 * both are null. Example: a cached oid of 3 with a key of 4 drops the cached voucher, loads
	 * voucher 4 by primary key and caches the result, even when that result is null.
	 */
	public DiscountVoucher getDiscount() {
		DiscountVoucher discount = (DiscountVoucher)getValue(thisTable.discountRelationship);
		Long discountId = getDiscountId();
		if (discount != null) {
			if (discountId == null ? discount.getOid() == null : discountId.equals(discount.getOid())) return discount;
			setValue(thisTable.discountRelationship, null); 
		}
		if(discountId != null) {
			discount = (DiscountVoucher)DiscountVoucherTable.getCurrent().findOneByPk(discountId);
			setValue(thisTable.discountRelationship, discount); 
			return discount;
		}
		return null;
	}
	
	/**
	 * Returns the cache only, with no key check and no lookup.
	 */
	public DiscountVoucher getDiscountWithoutFetch() {
		return (DiscountVoucher)getValue(thisTable.discountRelationship);
	}
	
	
}
