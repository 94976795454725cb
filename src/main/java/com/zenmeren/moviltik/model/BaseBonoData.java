/*
 * Typed accessor layer for one bono record, built the same way as BaseAppInfo. Getters cast what
 * the inherited valuesByColumn map holds under a column of thisTable, and setters put values under
 * that column. The constructor binds the record to BonoDataTable.getCurrent(), and CREATOR
 * rebuilds BonoData instances from a Parcel. Columns mix Boolean flags, Date values, strings, an
 * Integer id and a Float price, followed by the same status, user, fecha and sinVersion columns as
 * BaseAppInfo.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseBonoData extends BaseTableObject {

	/**
	 * Reachable as BonoData.CREATOR; each call builds a fresh BonoData, bound to the current
	 * table, before filling it from the parcel.
	 */
	public final static Parcelable.Creator<BonoData> CREATOR = new Parcelable.Creator<BonoData>() {
        public BonoData createFromParcel(Parcel in) {
			BonoData entityObject = new BonoData();
			entityObject.readFromParcel(in);
            return entityObject;
        }

		// Only allocates; the slots start null.
		public BonoData[] newArray(int size) {
            return new BonoData[size];
        }
    };

	/**
	 * Assigned only after the superclass constructor returns, so accessors must not run before
	 * construction completes.
	 */
	private BaseBonoDataTable thisTable = null;
	public BaseBonoData() {
		super(BonoDataTable.getCurrent());
		// The cast throws ClassCastException if BonoDataTable.getCurrent() returns anything other
		// than a BaseBonoDataTable.
		thisTable = (BaseBonoDataTable) table;
	}

	/**
	 * The id lives in an MDFTableKey; this returns null when no key is stored, otherwise the key's
	 * getValue.
	 */
	public Long getOid() {
		MDFTableKey oid = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (oid == null)
			return null;
		return oid.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * A null clears the key instead of wrapping null, which keeps the null check in getOid
	 * meaningful.
	 */
	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * Boolean columns can hold null as a third state, so handle it before unboxing, for example
	 * with Boolean.TRUE.equals(getShouldShowDatepickerOnBuy()).
	 */
	public Boolean getShouldShowDatepickerOnBuy() {
		return (Boolean) valuesByColumn.get(thisTable.columnShouldShowDatepickerOnBuy);
	}

	public void setShouldShowDatepickerOnBuy(Boolean shouldShowDatepickerOnBuy) {
		valuesByColumn.put(thisTable.columnShouldShowDatepickerOnBuy, shouldShowDatepickerOnBuy);
	}

	/**
	 * An Integer id, independent of the Long oid column.
	 */
	public Integer getBonoUndergroundParkingId() {
		return (Integer) valuesByColumn.get(thisTable.columnBonoUndergroundParkingId);
	}

	public void setBonoUndergroundParkingId(Integer bonoUndergroundParkingId) {
		valuesByColumn.put(thisTable.columnBonoUndergroundParkingId, bonoUndergroundParkingId);
	}

	public String getBonoParkingCarLicplate() {
		return (String) valuesByColumn.get(thisTable.columnBonoParkingCarLicplate);
	}

	public void setBonoParkingCarLicplate(String bonoParkingCarLicplate) {
		valuesByColumn.put(thisTable.columnBonoParkingCarLicplate, bonoParkingCarLicplate);
	}

	/**
	 * Expiration and activation are separate Date columns, and nothing here compares them, so any
	 * ordering is up to the caller.
	 */
	public Date getBonoExpirationDate() {
		return (Date) valuesByColumn.get(thisTable.columnBonoExpirationDate);
	}

	public void setBonoExpirationDate(Date bonoExpirationDate) {
		valuesByColumn.put(thisTable.columnBonoExpirationDate, bonoExpirationDate);
	}

	public Date getBonoActivationDate() {
		return (Date) valuesByColumn.get(thisTable.columnBonoActivationDate);
	}

	public void setBonoActivationDate(Date bonoActivationDate) {
		valuesByColumn.put(thisTable.columnBonoActivationDate, bonoActivationDate);
	}

	public String getBonoFullDescription() {
		return (String) valuesByColumn.get(thisTable.columnBonoFullDescription);
	}

	public void setBonoFullDescription(String bonoFullDescription) {
		valuesByColumn.put(thisTable.columnBonoFullDescription, bonoFullDescription);
	}

	public String getBonoParkingLocation() {
		return (String) valuesByColumn.get(thisTable.columnBonoParkingLocation);
	}

	public void setBonoParkingLocation(String bonoParkingLocation) {
		valuesByColumn.put(thisTable.columnBonoParkingLocation, bonoParkingLocation);
	}

	/**
	 * Each flag is independent; setting renewable, buyable or active leaves the other two as they
	 * were.
	 */
	public Boolean getBonoIsRenewable() {
		return (Boolean) valuesByColumn.get(thisTable.columnBonoIsRenewable);
	}

	public void setBonoIsRenewable(Boolean bonoIsRenewable) {
		valuesByColumn.put(thisTable.columnBonoIsRenewable, bonoIsRenewable);
	}

	public Boolean getBonoIsBuyable() {
		return (Boolean) valuesByColumn.get(thisTable.columnBonoIsBuyable);
	}

	public void setBonoIsBuyable(Boolean bonoIsBuyable) {
		valuesByColumn.put(thisTable.columnBonoIsBuyable, bonoIsBuyable);
	}

	public String getBonoParkingName() {
		return (String) valuesByColumn.get(thisTable.columnBonoParkingName);
	}

	public void setBonoParkingName(String bonoParkingName) {
		valuesByColumn.put(thisTable.columnBonoParkingName, bonoParkingName);
	}

	public Boolean getBonoIsActive() {
		return (Boolean) valuesByColumn.get(thisTable.columnBonoIsActive);
	}

	public void setBonoIsActive(Boolean bonoIsActive) {
		valuesByColumn.put(thisTable.columnBonoIsActive, bonoIsActive);
	}

	public String getBonoDescription() {
		return (String) valuesByColumn.get(thisTable.columnBonoDescription);
	}

	public void setBonoDescription(String bonoDescription) {
		valuesByColumn.put(thisTable.columnBonoDescription, bonoDescription);
	}

	/**
	 * Float price, so a value such as 0.1f is not an exact decimal, and equality comparisons can
	 * miss by rounding.
	 */
	public Float getBonoPrice() {
		return (Float) valuesByColumn.get(thisTable.columnBonoPrice);
	}

	public void setBonoPrice(Float bonoPrice) {
		valuesByColumn.put(thisTable.columnBonoPrice, bonoPrice);
	}

	public String getBonoImage() {
		return (String) valuesByColumn.get(thisTable.columnBonoImage);
	}

	public void setBonoImage(String bonoImage) {
		valuesByColumn.put(thisTable.columnBonoImage, bonoImage);
	}

	public String getBonoName() {
		return (String) valuesByColumn.get(thisTable.columnBonoName);
	}

	public void setBonoName(String bonoName) {
		valuesByColumn.put(thisTable.columnBonoName, bonoName);
	}

	/**
	 * Bookkeeping columns with the same types as in BaseAppInfo; the fecha values are Long, not
	 * Date.
	 */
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

	/**
	 * Integer, so reading a null version into an int throws NullPointerException.
	 */
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}


}
