/*
 * Holds one city row as a map from table columns to values, with typed getters and setters for
 * each column and lazy access to the rows linked to the city. Scalar accessors read and write
 * valuesByColumn, keyed by the column objects of the city table captured at construction; id
 * columns are wrapped in MDFTableKey. The single country link is kept both as a foreign-key column
 * and as a cached Country object, and getCountry reconciles the two. Each one-to-many link caches
 * its list through setValue and fetches rows whose city id equals this oid on first get. The
 * holiday and vehicle type links keep their own lists and update the join rows alongside, and a
 * parcel creator rebuilds City instances.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Join rows built below cast this object to City, so instances are expected to be City objects;
 * the relationship lists live in the inherited value store, while the many-to-many lists and the
 * count caches are plain fields of this class.
 */
public abstract class BaseCity extends BaseTableObject{

    /**
     * Refers to the same table object as the inherited table field, typed as BaseCityTable so the
     * column and relationship fields below can be reached without a cast in every accessor.
     */
    private BaseCityTable thisTable;
    // Attributes

    public BaseCity() {
        // The column set is fixed here: the superclass stores the table that is current at
        // construction, and every accessor reads through that table for the life of the object.
        super(CityTable.getCurrent());
        // Throws ClassCastException if the current city table is not a BaseCityTable, so
        // construction fails before any accessor can run.
        thisTable = (BaseCityTable) table;
    }

    /**
     * Unwraps the stored key into its Long value, or returns null when no key is set; the
     * relationship getters below treat a null oid as having nothing to fetch and return empty or
     * null results instead of querying.
     */
    public Long getOid() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (key == null) {
            return null;
        } else {
            return (Long) key.getValue();
        }
    }

    /**
     * Returns the key object itself, which setOid builds together with this city table, instead of
     * only the Long inside it.
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * A non-null id is wrapped in a key bound to this city table; null is stored as null, so
     * getOid and getOidAsMDFTableKey then both return null.
     */
    public void setOid(Long oid) {
        valuesByColumn.put(thisTable.columnOid, (oid==null)?null:new MDFTableKey(oid, thisTable));
    }

    /**
     * Stores the caller's key unchanged, so its table is whatever the caller built it with.
     */
    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }
    /**
     * Like every scalar getter here, this casts the stored object; an absent column yields null,
     * and a value of another type in the column throws ClassCastException.
     */
    public String getName() {
        return (String) valuesByColumn.get(thisTable.columnName);
    }

    public void setName(String name) {
        valuesByColumn.put(thisTable.columnName, name);
    }
    public String getCode() {
        return (String) valuesByColumn.get(thisTable.columnCode);
    }

    public void setCode(String code) {
        valuesByColumn.put(thisTable.columnCode, code);
    }
    /**
     * Prefers the foreign-key column; only when it is empty does it fall back to the oid of a
     * Country already attached through setCountry or an earlier getCountry. A Country attached
     * before it had an id therefore yields null.
     */
    public Long getCountryId() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnCountryId);
        if (key == null) {
            // Reads the cached related object only, without the lookup that getCountry does.
            Country relatedCountry = (Country) getValue(thisTable.countryRelationship);
            if (relatedCountry != null) {
                return relatedCountry.getOid();
            } else {
                return null;
            }
        } else {
            // The key's value is cast to Long, matching how setCountryId builds it.
            return (Long) key.getValue();
        }
    }

    public MDFTableKey getCountryIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnCountryId);
    }

    /**
     * Changing the id also drops the cached Country, so getCountry cannot return an object that no
     * longer matches the key.
     */
    public void setCountryId(Long countryId) {
        // The key is bound to the country table rather than the city table, since it points at a
        // country row.
        valuesByColumn.put(thisTable.columnCountryId, (countryId==null)?null:new MDFTableKey(countryId, CountryTable.getCurrent()));
        setValue(thisTable.countryRelationship, null);
    }

    /**
     * Same as setCountryId but keeps the caller's key as given; the cached Country is still
     * cleared.
     */
    public void setCountryIdWithMDFTableKey(MDFTableKey countryId) {
        valuesByColumn.put(thisTable.columnCountryId, countryId);
        setValue(thisTable.countryRelationship, null);
    }
    /**
     * Returns a Boolean that is null when the column was never set, so callers unboxing it to a
     * primitive must handle null themselves.
     */
    public Boolean getActive() {
        return (Boolean) valuesByColumn.get(thisTable.columnActive);
    }

    public void setActive(Boolean active) {
        valuesByColumn.put(thisTable.columnActive, active);
    }
    public Boolean getActiveUnderground() {
        return (Boolean) valuesByColumn.get(thisTable.columnActiveUnderground);
    }

    public void setActiveUnderground(Boolean activeUnderground) {
        valuesByColumn.put(thisTable.columnActiveUnderground, activeUnderground);
    }
    public Boolean getIsFreePeriod() {
        return (Boolean) valuesByColumn.get(thisTable.columnIsFreePeriod);
    }

    public void setIsFreePeriod(Boolean isFreePeriod) {
        valuesByColumn.put(thisTable.columnIsFreePeriod, isFreePeriod);
    }
    public String getComplaintInfo() {
        return (String) valuesByColumn.get(thisTable.columnComplaintInfo);
    }

    public void setComplaintInfo(String complaintInfo) {
        valuesByColumn.put(thisTable.columnComplaintInfo, complaintInfo);
    }
    public String getPhoneNumber() {
        return (String) valuesByColumn.get(thisTable.columnPhoneNumber);
    }

    public void setPhoneNumber(String phoneNumber) {
        valuesByColumn.put(thisTable.columnPhoneNumber, phoneNumber);
    }
    public String getAddress() {
        return (String) valuesByColumn.get(thisTable.columnAddress);
    }

    public void setAddress(String address) {
        valuesByColumn.put(thisTable.columnAddress, address);
    }
    /**
     * Coordinates are kept as two separate Double columns; getLocation combines them into a single
     * point.
     */
    public Double getLocationLatitude() {
        return (Double) valuesByColumn.get(thisTable.columnLocationLatitude);
    }

    public Double getLocationLongitude() {
        return (Double) valuesByColumn.get(thisTable.columnLocationLongitude);
    }

    /**
     * Cache of the point built from the two coordinate columns; every setter that touches a
     * coordinate resets it to null, so the next getLocation rebuilds it from the columns.
     */
    private LatLng location;

    /**
     * Builds the point lazily and caches it. If either coordinate is null it returns null and
     * tries again on the next call; for example latitude 40.4 with no longitude gives null until
     * the longitude is set.
     */
    public LatLng getLocation() {
        if (location == null) {
            Double latitude = getLocationLatitude();
            Double longitude = getLocationLongitude();
            if (latitude != null && longitude != null) {
                location = new LatLng(latitude, longitude);
            }
        }
        return location;
    }
    /**
     * Clearing the cache here keeps getLocation in step after a direct coordinate write.
     */
    public void setLocationLatitude(Double locationLatitude) {
        valuesByColumn.put(thisTable.columnLocationLatitude, locationLatitude);
        this.location = null;
    }

    public void setLocationLongitude(Double locationLongitude) {
        valuesByColumn.put(thisTable.columnLocationLongitude, locationLongitude);
        this.location = null;
    }

    /**
     * Splits the point into the two coordinate columns, and null clears both. The cache is left
     * empty, so the next getLocation builds a new LatLng from the stored values rather than
     * returning the caller's object.
     */
    public void setLocation(LatLng location) {
        if (location == null) {
            setLocationLatitude(null);
            setLocationLongitude(null);
        } else {
            // LatLng exposes latitude and longitude as public double fields; they are autoboxed to
            // Double for the columns.
            setLocationLatitude(location.latitude);
            setLocationLongitude(location.longitude);
        }
        // Each coordinate setter already cleared the cache; clearing again leaves it empty after
        // either branch.
        this.location = null;
    }

    public String getWeb() {
        return (String) valuesByColumn.get(thisTable.columnWeb);
    }

    public void setWeb(String web) {
        valuesByColumn.put(thisTable.columnWeb, web);
    }
    public String getTwitter() {
        return (String) valuesByColumn.get(thisTable.columnTwitter);
    }

    public void setTwitter(String twitter) {
        valuesByColumn.put(thisTable.columnTwitter, twitter);
    }
    public String getFacebook() {
        return (String) valuesByColumn.get(thisTable.columnFacebook);
    }

    public void setFacebook(String facebook) {
        valuesByColumn.put(thisTable.columnFacebook, facebook);
    }
    /**
     * Returns the stored URL string; getZonesKmlLocalFile turns it into a File.
     */
    public String getZonesKml() {
        return (String) valuesByColumn.get(thisTable.columnZonesKml);
    }

    /**
     * Resolves the file in a fixed order: an explicit local path wins, otherwise the stored URL is
     * mapped to a File by the file manager, and with neither set the result is null. Whether the
     * file exists on disk is not checked here.
     */
    public File getZonesKmlLocalFile() {
        if (getZonesKmlLocalPath() != null) {
            return new File(getZonesKmlLocalPath());
        } else {
            if (getZonesKml() != null) {
                // The URL-to-file mapping is done by the file manager singleton, not by this
                // class.
                return MDFFileManager.getInstance().getFileForMDFUrl(getZonesKml());
            } else {
                return null;
            }
        }
    }

    /**
     * A non-null local path overrides the URL in getZonesKmlLocalFile until it is set back to
     * null.
     */
    public void setZonesKmlLocalPath(String zonesKmlLocalPath) {
        valuesByColumn.put(thisTable.columnZonesKmlLocalPath, zonesKmlLocalPath);
    }

    public String getZonesKmlLocalPath() {
        return (String) valuesByColumn.get(thisTable.columnZonesKmlLocalPath);
    }

    /**
     * Changing the URL leaves any stored local path in place, so getZonesKmlLocalFile keeps
     * returning that path until setZonesKmlLocalPath(null) is called.
     */
    public void setZonesKml(String zonesKml) {
        valuesByColumn.put(thisTable.columnZonesKml, zonesKml);
    }
    public String getZonesCacheFile() {
        return (String) valuesByColumn.get(thisTable.columnZonesCacheFile);
    }

    /**
     * Same resolution order as the zones KML file: local path first, then the URL through the file
     * manager, then null.
     */
    public File getZonesCacheFileLocalFile() {
        if (getZonesCacheFileLocalPath() != null) {
            return new File(getZonesCacheFileLocalPath());
        } else {
            if (getZonesCacheFile() != null) {
                return MDFFileManager.getInstance().getFileForMDFUrl(getZonesCacheFile());
            } else {
                return null;
            }
        }
    }

    /**
     * Takes precedence over the URL column in getZonesCacheFileLocalFile while it is non-null.
     */
    public void setZonesCacheFileLocalPath(String zonesCacheFileLocalPath) {
        valuesByColumn.put(thisTable.columnZonesCacheFileLocalPath, zonesCacheFileLocalPath);
    }

    public String getZonesCacheFileLocalPath() {
        return (String) valuesByColumn.get(thisTable.columnZonesCacheFileLocalPath);
    }

    /**
     * Does not touch the local path column, which still wins in getZonesCacheFileLocalFile.
     */
    public void setZonesCacheFile(String zonesCacheFile) {
        valuesByColumn.put(thisTable.columnZonesCacheFile, zonesCacheFile);
    }
    public Boolean getEnablePaymentWithoutRetention() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnablePaymentWithoutRetention);
    }

    public void setEnablePaymentWithoutRetention(Boolean enablePaymentWithoutRetention) {
        valuesByColumn.put(thisTable.columnEnablePaymentWithoutRetention, enablePaymentWithoutRetention);
    }
    public String getSuggestionAckBody() {
        return (String) valuesByColumn.get(thisTable.columnSuggestionAckBody);
    }

    public void setSuggestionAckBody(String suggestionAckBody) {
        valuesByColumn.put(thisTable.columnSuggestionAckBody, suggestionAckBody);
    }
    public String getSuggestionAckSubject() {
        return (String) valuesByColumn.get(thisTable.columnSuggestionAckSubject);
    }

    public void setSuggestionAckSubject(String suggestionAckSubject) {
        valuesByColumn.put(thisTable.columnSuggestionAckSubject, suggestionAckSubject);
    }
    public String getSuggestionEmails() {
        return (String) valuesByColumn.get(thisTable.columnSuggestionEmails);
    }

    public void setSuggestionEmails(String suggestionEmails) {
        valuesByColumn.put(thisTable.columnSuggestionEmails, suggestionEmails);
    }
    /**
     * Stored as Integer with no range check or unit conversion here.
     */
    public Integer getTimeCancelComplaint() {
        return (Integer) valuesByColumn.get(thisTable.columnTimeCancelComplaint);
    }

    public void setTimeCancelComplaint(Integer timeCancelComplaint) {
        valuesByColumn.put(thisTable.columnTimeCancelComplaint, timeCancelComplaint);
    }
    public Integer getPavaparkIdEmpresa() {
        return (Integer) valuesByColumn.get(thisTable.columnPavaparkIdEmpresa);
    }

    public void setPavaparkIdEmpresa(Integer pavaparkIdEmpresa) {
        valuesByColumn.put(thisTable.columnPavaparkIdEmpresa, pavaparkIdEmpresa);
    }
    public Boolean getEnableImportComplaints() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnableImportComplaints);
    }

    public void setEnableImportComplaints(Boolean enableImportComplaints) {
        valuesByColumn.put(thisTable.columnEnableImportComplaints, enableImportComplaints);
    }
    public Boolean getEnableResidente() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnableResidente);
    }

    public void setEnableResidente(Boolean enableResidente) {
        valuesByColumn.put(thisTable.columnEnableResidente, enableResidente);
    }
    public Boolean getEnableDiscounts() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnableDiscounts);
    }

    public void setEnableDiscounts(Boolean enableDiscounts) {
        valuesByColumn.put(thisTable.columnEnableDiscounts, enableDiscounts);
    }
    public Boolean getEnableDiscountsQr() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnableDiscountsQr);
    }

    public void setEnableDiscountsQr(Boolean enableDiscountsQr) {
        valuesByColumn.put(thisTable.columnEnableDiscountsQr, enableDiscountsQr);
    }
    public Boolean getEnablePopupLicensePlate() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnablePopupLicensePlate);
    }

    public void setEnablePopupLicensePlate(Boolean enablePopupLicensePlate) {
        valuesByColumn.put(thisTable.columnEnablePopupLicensePlate, enablePopupLicensePlate);
    }
    public Boolean getEnableMovilidadReducida() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnableMovilidadReducida);
    }

    public void setEnableMovilidadReducida(Boolean enableMovilidadReducida) {
        valuesByColumn.put(thisTable.columnEnableMovilidadReducida, enableMovilidadReducida);
    }
    public Boolean getEnableTarjetaComerciante() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnableTarjetaComerciante);
    }

    public void setEnableTarjetaComerciante(Boolean enableTarjetaComerciante) {
        valuesByColumn.put(thisTable.columnEnableTarjetaComerciante, enableTarjetaComerciante);
    }
    public Boolean getEnableTipoVehiculo() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnableTipoVehiculo);
    }

    public void setEnableTipoVehiculo(Boolean enableTipoVehiculo) {
        valuesByColumn.put(thisTable.columnEnableTipoVehiculo, enableTipoVehiculo);
    }
    public String getPdfLogo() {
        return (String) valuesByColumn.get(thisTable.columnPdfLogo);
    }

    /**
     * Local path first, then the URL mapped by the file manager, then null, as with the other file
     * columns.
     */
    public File getPdfLogoLocalFile() {
        if (getPdfLogoLocalPath() != null) {
            return new File(getPdfLogoLocalPath());
        } else {
            if (getPdfLogo() != null) {
                return MDFFileManager.getInstance().getFileForMDFUrl(getPdfLogo());
            } else {
                return null;
            }
        }
    }

    /**
     * While non-null, this path is returned by getPdfLogoLocalFile in place of the URL mapping.
     */
    public void setPdfLogoLocalPath(String pdfLogoLocalPath) {
        valuesByColumn.put(thisTable.columnPdfLogoLocalPath, pdfLogoLocalPath);
    }

    public String getPdfLogoLocalPath() {
        return (String) valuesByColumn.get(thisTable.columnPdfLogoLocalPath);
    }

    /**
     * As with the other URL columns, a previously stored local path is kept and still takes
     * precedence.
     */
    public void setPdfLogo(String pdfLogo) {
        valuesByColumn.put(thisTable.columnPdfLogo, pdfLogo);
    }
    public String getPdfCompanyInfo() {
        return (String) valuesByColumn.get(thisTable.columnPdfCompanyInfo);
    }

    public void setPdfCompanyInfo(String pdfCompanyInfo) {
        valuesByColumn.put(thisTable.columnPdfCompanyInfo, pdfCompanyInfo);
    }
    public String getMessageMinimumTime() {
        return (String) valuesByColumn.get(thisTable.columnMessageMinimumTime);
    }

    public void setMessageMinimumTime(String messageMinimumTime) {
        valuesByColumn.put(thisTable.columnMessageMinimumTime, messageMinimumTime);
    }
    public String getInfoMovilidadReducida() {
        return (String) valuesByColumn.get(thisTable.columnInfoMovilidadReducida);
    }

    public void setInfoMovilidadReducida(String infoMovilidadReducida) {
        valuesByColumn.put(thisTable.columnInfoMovilidadReducida, infoMovilidadReducida);
    }
    public String getInfoUndergroundParking() {
        return (String) valuesByColumn.get(thisTable.columnInfoUndergroundParking);
    }

    public void setInfoUndergroundParking(String infoUndergroundParking) {
        valuesByColumn.put(thisTable.columnInfoUndergroundParking, infoUndergroundParking);
    }
    /**
     * Stored as Integer; no scale or range is applied in this class.
     */
    public Integer getVat() {
        return (Integer) valuesByColumn.get(thisTable.columnVat);
    }

    public void setVat(Integer vat) {
        valuesByColumn.put(thisTable.columnVat, vat);
    }
    public String getHashSendLicenseNumbers() {
        return (String) valuesByColumn.get(thisTable.columnHashSendLicenseNumbers);
    }

    public void setHashSendLicenseNumbers(String hashSendLicenseNumbers) {
        valuesByColumn.put(thisTable.columnHashSendLicenseNumbers, hashSendLicenseNumbers);
    }
    /**
     * The per-platform client, gateway and key columns are plain strings, stored and returned
     * without any check or transformation.
     */
    public String getPaylandAndroidClientId() {
        return (String) valuesByColumn.get(thisTable.columnPaylandAndroidClientId);
    }

    public void setPaylandAndroidClientId(String paylandAndroidClientId) {
        valuesByColumn.put(thisTable.columnPaylandAndroidClientId, paylandAndroidClientId);
    }
    public String getPaylandAndroidGatewayId() {
        return (String) valuesByColumn.get(thisTable.columnPaylandAndroidGatewayId);
    }

    public void setPaylandAndroidGatewayId(String paylandAndroidGatewayId) {
        valuesByColumn.put(thisTable.columnPaylandAndroidGatewayId, paylandAndroidGatewayId);
    }
    public String getPaylandAndroidKey() {
        return (String) valuesByColumn.get(thisTable.columnPaylandAndroidKey);
    }

    public void setPaylandAndroidKey(String paylandAndroidKey) {
        valuesByColumn.put(thisTable.columnPaylandAndroidKey, paylandAndroidKey);
    }
    public String getPaylandIosClientId() {
        return (String) valuesByColumn.get(thisTable.columnPaylandIosClientId);
    }

    public void setPaylandIosClientId(String paylandIosClientId) {
        valuesByColumn.put(thisTable.columnPaylandIosClientId, paylandIosClientId);
    }
    public String getPaylandIosGatewayId() {
        return (String) valuesByColumn.get(thisTable.columnPaylandIosGatewayId);
    }

    public void setPaylandIosGatewayId(String paylandIosGatewayId) {
        valuesByColumn.put(thisTable.columnPaylandIosGatewayId, paylandIosGatewayId);
    }
    public String getPaylandIosKey() {
        return (String) valuesByColumn.get(thisTable.columnPaylandIosKey);
    }

    public void setPaylandIosKey(String paylandIosKey) {
        valuesByColumn.put(thisTable.columnPaylandIosKey, paylandIosKey);
    }
    /**
     * Boolean column that may be null when unset, like the other flags.
     */
    public Boolean getPaylandTestMode() {
        return (Boolean) valuesByColumn.get(thisTable.columnPaylandTestMode);
    }

    public void setPaylandTestMode(Boolean paylandTestMode) {
        valuesByColumn.put(thisTable.columnPaylandTestMode, paylandTestMode);
    }
    public String getCityLogo() {
        return (String) valuesByColumn.get(thisTable.columnCityLogo);
    }

    public void setCityLogo(String cityLogo) {
        valuesByColumn.put(thisTable.columnCityLogo, cityLogo);
    }
    /**
     * Stored as Float, unlike the Double coordinate columns; no unit conversion is applied here.
     */
    public Float getCityRadius() {
        return (Float) valuesByColumn.get(thisTable.columnCityRadius);
    }

    public void setCityRadius(Float cityRadius) {
        valuesByColumn.put(thisTable.columnCityRadius, cityRadius);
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

    // Relationships

    public void setCountry(Country value) {
        // Writes the foreign key first, because setCountryId clears the cached relationship; a
        // null country clears both the key and the cached object. A Country with a null oid stores
        // a null key, and getCountryId then falls back to that object's oid.
        if (value == null) {
            setCountryId(null);
        } else {
            setCountryId(value.getOid());
        }
        // The new object is recorded as a change only while checkRelationshipFieldChanges is on.
        if (checkRelationshipFieldChanges) addChangedRelationshipField("country", value);
        // Must come after setCountryId, which sets this relationship to null; in the reverse order
        // the object just passed in would be lost.
        setValue(thisTable.countryRelationship, value);
    }

    /**
     * Returns the cached Country only while its oid still equals getCountryId; a mismatch discards
     * it. For example, a cached country with oid 3 and a key of 5 drops the cache and loads
     * country 5. Objects.equals treats two nulls as equal, so a Country attached before it had an
     * id is returned as is.
     */
    public Country getCountry() {
        Country detailObject = (Country) getValue(thisTable.countryRelationship);
        Long foreignKey = getCountryId();
        if (detailObject != null) {
            if (Objects.equals(detailObject.getOid(), foreignKey)) {
                return detailObject;
            } else {
                setValue(thisTable.countryRelationship, null);
            }
        }
        if (foreignKey != null) {
            // Looks the country up by primary key and caches the result, which may be null if no
            // row matches.
            detailObject = (Country) CountryTable.getCurrent().findOneByPk(foreignKey);
            setValue(thisTable.countryRelationship, detailObject);
            return detailObject;
        } else {
            return null;
        }
    }

    /**
     * Returns only what is already cached and never queries, so it may be null or stale relative
     * to the foreign key.
     */
    public Country getCountryWithoutFetch() {
        return (Country) getValue(thisTable.countryRelationship);
    }

    /**
     * Cached result of getDiscountsVouchersCount; once set it is reused, so it does not follow
     * later adds or removes on the list.
     */
    private Integer countdiscountsVouchers;

    /**
     * Records the change before storing the list when tracking is on; the stored list then becomes
     * what the getters return without querying.
     */
    public void setDiscountsVouchers(ArrayList<DiscountVoucher> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("discountsVouchers", value);
        setValue(thisTable.discountsVouchersRelationship, value);
    }

    /**
     * Creates and stores an empty list on the first add if nothing is cached yet, so an add made
     * before any fetch starts from an empty list rather than the rows in the database. Call
     * getDiscountsVouchers first to extend the fetched rows instead.
     */
    public void addDiscountVoucher(DiscountVoucher object) {
        ArrayList<DiscountVoucher> details = getValueAsArray(thisTable.discountsVouchersRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.discountsVouchersRelationship, details);
        }
        details.add(object);
        // The change record receives the whole list after the add, not just the added item.
        if (checkRelationshipFieldChanges) addChangedRelationshipField("discountsVouchers", details);
    }

    /**
     * Does nothing when no list is cached; ArrayList.remove drops only the first element equal to
     * the argument, so a duplicate entry stays in the list.
     */
    public void removeDiscountVoucher(DiscountVoucher object) {
        ArrayList<DiscountVoucher> details = getValueAsArray(thisTable.discountsVouchersRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("discountsVouchers", details);
        }
    }

    /**
     * A cached list, even an empty one, is returned as is. With nothing cached and a non-null oid
     * it queries rows by city id and caches them; with a null oid it returns a new empty list that
     * is not cached, so items added to that list are not kept.
     */
    public ArrayList<DiscountVoucher> getDiscountsVouchers() {
        ArrayList<DiscountVoucher> details = getValueAsArray(thisTable.discountsVouchersRelationship);
        if (details == null) {
            if (getOid() != null) {
                // Tracking is switched off around the load so that filling the cache is not
                // recorded as a change, and the previous setting is restored afterwards.
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveDiscountsVouchers();
                setValue(thisTable.discountsVouchersRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    /**
     * Counts rows in the database whose city id equals this oid, ignoring any list loaded or
     * edited in memory; the first result is kept in countdiscountsVouchers and returned on every
     * later call.
     */
    public int getDiscountsVouchersCount() {
        if (countdiscountsVouchers == null) {
            DiscountVoucherTable detailTable = DiscountVoucherTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countdiscountsVouchers = detailTable.countWithCriteria(crit);
        }
        return countdiscountsVouchers.intValue();
    }

    /**
     * Returns the cached list or null; unlike getDiscountsVouchers, null here means nothing has
     * been loaded or set.
     */
    public ArrayList<DiscountVoucher> getDiscountsVouchersWithoutFetch() {
        return getValueAsArray(thisTable.discountsVouchersRelationship);
    }

    /**
     * Always queries, without reading or writing the cache; getDiscountsVouchers is the method
     * that stores its result.
     */
    public ArrayList<DiscountVoucher> retrieveDiscountsVouchers() {
        DiscountVoucherTable detailTable = DiscountVoucherTable.getCurrent();
        return (ArrayList<DiscountVoucher>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    /**
     * Gives the same result as getDiscountsVouchersWithoutFetch.
     */
    public ArrayList<DiscountVoucher> discountsVouchersWithoutFetch() {
        return getValueAsArray(thisTable.discountsVouchersRelationship);
    }

    /**
     * Cache for getZoneTypesCount, filled on its first call and not refreshed when the zone type
     * list changes.
     */
    private Integer countzoneTypes;

    public void setZoneTypes(ArrayList<ZoneType> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("zoneTypes", value);
        setValue(thisTable.zoneTypesRelationship, value);
    }

    /**
     * An add before any fetch starts a new cached list, which then stops getZoneTypes from loading
     * the stored rows.
     */
    public void addZoneType(ZoneType object) {
        ArrayList<ZoneType> details = getValueAsArray(thisTable.zoneTypesRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.zoneTypesRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("zoneTypes", details);
    }

    public void removeZoneType(ZoneType object) {
        ArrayList<ZoneType> details = getValueAsArray(thisTable.zoneTypesRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("zoneTypes", details);
        }
    }

    /**
     * Loads and caches zone types by city id only when nothing is cached and the oid is set; a
     * null oid gives an uncached empty list.
     */
    public ArrayList<ZoneType> getZoneTypes() {
        ArrayList<ZoneType> details = getValueAsArray(thisTable.zoneTypesRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveZoneTypes();
                setValue(thisTable.zoneTypesRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getZoneTypesCount() {
        if (countzoneTypes == null) {
            ZoneTypeTable detailTable = ZoneTypeTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countzoneTypes = detailTable.countWithCriteria(crit);
        }
        return countzoneTypes.intValue();
    }

    public ArrayList<ZoneType> getZoneTypesWithoutFetch() {
        return getValueAsArray(thisTable.zoneTypesRelationship);
    }

    /**
     * Queries on every call and leaves the cached list untouched.
     */
    public ArrayList<ZoneType> retrieveZoneTypes() {
        ZoneTypeTable detailTable = ZoneTypeTable.getCurrent();
        return (ArrayList<ZoneType>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<ZoneType> zoneTypesWithoutFetch() {
        return getValueAsArray(thisTable.zoneTypesRelationship);
    }

    /**
     * Cache for getParkMachinesCount, set once from the database count.
     */
    private Integer countparkMachines;

    public void setParkMachines(ArrayList<ParkMachines> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("parkMachines", value);
        setValue(thisTable.parkMachinesRelationship, value);
    }

    /**
     * If nothing is cached, the item is added to a new empty list, which getParkMachines then
     * returns instead of querying.
     */
    public void addParkMachines(ParkMachines object) {
        ArrayList<ParkMachines> details = getValueAsArray(thisTable.parkMachinesRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.parkMachinesRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("parkMachines", details);
    }

    public void removeParkMachines(ParkMachines object) {
        ArrayList<ParkMachines> details = getValueAsArray(thisTable.parkMachinesRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("parkMachines", details);
        }
    }

    /**
     * Same lazy load as the other one-to-many links, with tracking suspended while the fetched
     * list is stored.
     */
    public ArrayList<ParkMachines> getParkMachines() {
        ArrayList<ParkMachines> details = getValueAsArray(thisTable.parkMachinesRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveParkMachines();
                setValue(thisTable.parkMachinesRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    /**
     * The count comes from a query on the park machines table filtered by this city's id, not from
     * the size of the cached list.
     */
    public int getParkMachinesCount() {
        if (countparkMachines == null) {
            ParkMachinesTable detailTable = ParkMachinesTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countparkMachines = detailTable.countWithCriteria(crit);
        }
        return countparkMachines.intValue();
    }

    public ArrayList<ParkMachines> getParkMachinesWithoutFetch() {
        return getValueAsArray(thisTable.parkMachinesRelationship);
    }

    public ArrayList<ParkMachines> retrieveParkMachines() {
        ParkMachinesTable detailTable = ParkMachinesTable.getCurrent();
        return (ArrayList<ParkMachines>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<ParkMachines> parkMachinesWithoutFetch() {
        return getValueAsArray(thisTable.parkMachinesRelationship);
    }

    /**
     * Cache for getVehicleTypeCitiesCount; set once and kept afterwards.
     */
    private Integer countvehicleTypeCities;

    /**
     * These join rows also drive getVehicleTypes, which maps each row to its vehicle type the
     * first time it runs.
     */
    public void setVehicleTypeCities(ArrayList<VehicleTypeCity> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("vehicleTypeCities", value);
        setValue(thisTable.vehicleTypeCitiesRelationship, value);
    }

    /**
     * Used by addVehicleType to attach the join row for a vehicle type; a join row added directly
     * is not reflected in a vehicle types list that is already cached.
     */
    public void addVehicleTypeCity(VehicleTypeCity object) {
        ArrayList<VehicleTypeCity> details = getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.vehicleTypeCitiesRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("vehicleTypeCities", details);
    }

    public void removeVehicleTypeCity(VehicleTypeCity object) {
        ArrayList<VehicleTypeCity> details = getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("vehicleTypeCities", details);
        }
    }

    /**
     * setVehicleTypes clears the list returned here in place, so loading it first matters there:
     * with an oid set, the stored join rows are fetched before being dropped.
     */
    public ArrayList<VehicleTypeCity> getVehicleTypeCities() {
        ArrayList<VehicleTypeCity> details = getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveVehicleTypeCities();
                setValue(thisTable.vehicleTypeCitiesRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getVehicleTypeCitiesCount() {
        if (countvehicleTypeCities == null) {
            VehicleTypeCityTable detailTable = VehicleTypeCityTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countvehicleTypeCities = detailTable.countWithCriteria(crit);
        }
        return countvehicleTypeCities.intValue();
    }

    public ArrayList<VehicleTypeCity> getVehicleTypeCitiesWithoutFetch() {
        return getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
    }

    /**
     * Queries every time; the result is cached only when called through getVehicleTypeCities.
     */
    public ArrayList<VehicleTypeCity> retrieveVehicleTypeCities() {
        VehicleTypeCityTable detailTable = VehicleTypeCityTable.getCurrent();
        return (ArrayList<VehicleTypeCity>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<VehicleTypeCity> vehicleTypeCitiesWithoutFetch() {
        return getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
    }

    /**
     * Cache for getDisabledPlacesCount, filled on the first call only.
     */
    private Integer countdisabledPlaces;

    public void setDisabledPlaces(ArrayList<DisabledPlaces> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("disabledPlaces", value);
        setValue(thisTable.disabledPlacesRelationship, value);
    }

    /**
     * Starts a new cached list on the first add, so the stored rows are not loaded afterwards.
     */
    public void addDisabledPlaces(DisabledPlaces object) {
        ArrayList<DisabledPlaces> details = getValueAsArray(thisTable.disabledPlacesRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.disabledPlacesRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("disabledPlaces", details);
    }

    public void removeDisabledPlaces(DisabledPlaces object) {
        ArrayList<DisabledPlaces> details = getValueAsArray(thisTable.disabledPlacesRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("disabledPlaces", details);
        }
    }

    /**
     * Returns the cached list, or loads it by city id when the oid is set, or an uncached empty
     * list otherwise.
     */
    public ArrayList<DisabledPlaces> getDisabledPlaces() {
        ArrayList<DisabledPlaces> details = getValueAsArray(thisTable.disabledPlacesRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveDisabledPlaces();
                setValue(thisTable.disabledPlacesRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getDisabledPlacesCount() {
        if (countdisabledPlaces == null) {
            DisabledPlacesTable detailTable = DisabledPlacesTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countdisabledPlaces = detailTable.countWithCriteria(crit);
        }
        return countdisabledPlaces.intValue();
    }

    public ArrayList<DisabledPlaces> getDisabledPlacesWithoutFetch() {
        return getValueAsArray(thisTable.disabledPlacesRelationship);
    }

    public ArrayList<DisabledPlaces> retrieveDisabledPlaces() {
        DisabledPlacesTable detailTable = DisabledPlacesTable.getCurrent();
        return (ArrayList<DisabledPlaces>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<DisabledPlaces> disabledPlacesWithoutFetch() {
        return getValueAsArray(thisTable.disabledPlacesRelationship);
    }

    /**
     * Cache for getUserParkTicketsCount; it keeps its first value even after tickets are added or
     * removed here.
     */
    private Integer countuserParkTickets;

    public void setUserParkTickets(ArrayList<UserParkTicket> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("userParkTickets", value);
        setValue(thisTable.userParkTicketsRelationship, value);
    }

    /**
     * An add on an object whose list was never fetched replaces the lazy load with a list holding
     * only the new item.
     */
    public void addUserParkTicket(UserParkTicket object) {
        ArrayList<UserParkTicket> details = getValueAsArray(thisTable.userParkTicketsRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.userParkTicketsRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("userParkTickets", details);
    }

    public void removeUserParkTicket(UserParkTicket object) {
        ArrayList<UserParkTicket> details = getValueAsArray(thisTable.userParkTicketsRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("userParkTickets", details);
        }
    }

    /**
     * Change tracking is paused while the fetched tickets are stored and restored to its earlier
     * setting afterwards.
     */
    public ArrayList<UserParkTicket> getUserParkTickets() {
        ArrayList<UserParkTicket> details = getValueAsArray(thisTable.userParkTicketsRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveUserParkTickets();
                setValue(thisTable.userParkTicketsRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    /**
     * Count query on the ticket table filtered by this city's id, run once and then cached.
     */
    public int getUserParkTicketsCount() {
        if (countuserParkTickets == null) {
            UserParkTicketTable detailTable = UserParkTicketTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countuserParkTickets = detailTable.countWithCriteria(crit);
        }
        return countuserParkTickets.intValue();
    }

    public ArrayList<UserParkTicket> getUserParkTicketsWithoutFetch() {
        return getValueAsArray(thisTable.userParkTicketsRelationship);
    }

    public ArrayList<UserParkTicket> retrieveUserParkTickets() {
        UserParkTicketTable detailTable = UserParkTicketTable.getCurrent();
        return (ArrayList<UserParkTicket>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<UserParkTicket> userParkTicketsWithoutFetch() {
        return getValueAsArray(thisTable.userParkTicketsRelationship);
    }

    /**
     * Cache for getUserComplaintsCount, filled once from the database.
     */
    private Integer countuserComplaints;

    public void setUserComplaints(ArrayList<UserComplaint> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("userComplaints", value);
        setValue(thisTable.userComplaintsRelationship, value);
    }

    public void addUserComplaint(UserComplaint object) {
        ArrayList<UserComplaint> details = getValueAsArray(thisTable.userComplaintsRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.userComplaintsRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("userComplaints", details);
    }

    /**
     * Only the first matching complaint is removed, and only from a list that is already cached.
     */
    public void removeUserComplaint(UserComplaint object) {
        ArrayList<UserComplaint> details = getValueAsArray(thisTable.userComplaintsRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("userComplaints", details);
        }
    }

    /**
     * Loads complaints by city id on first access when the oid is set; later calls return the
     * cached list.
     */
    public ArrayList<UserComplaint> getUserComplaints() {
        ArrayList<UserComplaint> details = getValueAsArray(thisTable.userComplaintsRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveUserComplaints();
                setValue(thisTable.userComplaintsRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getUserComplaintsCount() {
        if (countuserComplaints == null) {
            UserComplaintTable detailTable = UserComplaintTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countuserComplaints = detailTable.countWithCriteria(crit);
        }
        return countuserComplaints.intValue();
    }

    public ArrayList<UserComplaint> getUserComplaintsWithoutFetch() {
        return getValueAsArray(thisTable.userComplaintsRelationship);
    }

    public ArrayList<UserComplaint> retrieveUserComplaints() {
        UserComplaintTable detailTable = UserComplaintTable.getCurrent();
        return (ArrayList<UserComplaint>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<UserComplaint> userComplaintsWithoutFetch() {
        return getValueAsArray(thisTable.userComplaintsRelationship);
    }

    /**
     * Cache for getPriceRulesCount; not refreshed by setPriceRules or the add and remove methods.
     */
    private Integer countpriceRules;

    public void setPriceRules(ArrayList<PriceRule> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("priceRules", value);
        setValue(thisTable.priceRulesRelationship, value);
    }

    /**
     * Creates the cached list if needed; the whole list is then recorded as changed when tracking
     * is on.
     */
    public void addPriceRule(PriceRule object) {
        ArrayList<PriceRule> details = getValueAsArray(thisTable.priceRulesRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.priceRulesRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("priceRules", details);
    }

    public void removePriceRule(PriceRule object) {
        ArrayList<PriceRule> details = getValueAsArray(thisTable.priceRulesRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("priceRules", details);
        }
    }

    /**
     * Same lazy load as the other links: cached list first, then a query by city id when the oid
     * is set, otherwise an empty uncached list.
     */
    public ArrayList<PriceRule> getPriceRules() {
        ArrayList<PriceRule> details = getValueAsArray(thisTable.priceRulesRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrievePriceRules();
                setValue(thisTable.priceRulesRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getPriceRulesCount() {
        if (countpriceRules == null) {
            PriceRuleTable detailTable = PriceRuleTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countpriceRules = detailTable.countWithCriteria(crit);
        }
        return countpriceRules.intValue();
    }

    public ArrayList<PriceRule> getPriceRulesWithoutFetch() {
        return getValueAsArray(thisTable.priceRulesRelationship);
    }

    /**
     * Always runs the query and returns its list cast to ArrayList, without caching it.
     */
    public ArrayList<PriceRule> retrievePriceRules() {
        PriceRuleTable detailTable = PriceRuleTable.getCurrent();
        return (ArrayList<PriceRule>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<PriceRule> priceRulesWithoutFetch() {
        return getValueAsArray(thisTable.priceRulesRelationship);
    }

    /**
     * Cache for getVehicleDatasCount, kept after the first query.
     */
    private Integer countvehicleDatas;

    public void setVehicleDatas(ArrayList<VehicleData> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("vehicleDatas", value);
        setValue(thisTable.vehicleDatasRelationship, value);
    }

    public void addVehicleData(VehicleData object) {
        ArrayList<VehicleData> details = getValueAsArray(thisTable.vehicleDatasRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.vehicleDatasRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("vehicleDatas", details);
    }

    public void removeVehicleData(VehicleData object) {
        ArrayList<VehicleData> details = getValueAsArray(thisTable.vehicleDatasRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("vehicleDatas", details);
        }
    }

    /**
     * Returns the cached rows, fetching them by city id only when nothing is cached and the oid is
     * set.
     */
    public ArrayList<VehicleData> getVehicleDatas() {
        ArrayList<VehicleData> details = getValueAsArray(thisTable.vehicleDatasRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveVehicleDatas();
                setValue(thisTable.vehicleDatasRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getVehicleDatasCount() {
        if (countvehicleDatas == null) {
            VehicleDataTable detailTable = VehicleDataTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countvehicleDatas = detailTable.countWithCriteria(crit);
        }
        return countvehicleDatas.intValue();
    }

    public ArrayList<VehicleData> getVehicleDatasWithoutFetch() {
        return getValueAsArray(thisTable.vehicleDatasRelationship);
    }

    public ArrayList<VehicleData> retrieveVehicleDatas() {
        VehicleDataTable detailTable = VehicleDataTable.getCurrent();
        return (ArrayList<VehicleData>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<VehicleData> vehicleDatasWithoutFetch() {
        return getValueAsArray(thisTable.vehicleDatasRelationship);
    }

    /**
     * Cache for getVehicleDataSectorsCount, set on the first call.
     */
    private Integer countvehicleDataSectors;

    public void setVehicleDataSectors(ArrayList<VehicleDataSector> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("vehicleDataSectors", value);
        setValue(thisTable.vehicleDataSectorsRelationship, value);
    }

    public void addVehicleDataSector(VehicleDataSector object) {
        ArrayList<VehicleDataSector> details = getValueAsArray(thisTable.vehicleDataSectorsRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.vehicleDataSectorsRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("vehicleDataSectors", details);
    }

    public void removeVehicleDataSector(VehicleDataSector object) {
        ArrayList<VehicleDataSector> details = getValueAsArray(thisTable.vehicleDataSectorsRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("vehicleDataSectors", details);
        }
    }

    /**
     * On first access with a stored oid, loads the sectors by city id and caches them with
     * tracking paused.
     */
    public ArrayList<VehicleDataSector> getVehicleDataSectors() {
        ArrayList<VehicleDataSector> details = getValueAsArray(thisTable.vehicleDataSectorsRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveVehicleDataSectors();
                setValue(thisTable.vehicleDataSectorsRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getVehicleDataSectorsCount() {
        if (countvehicleDataSectors == null) {
            VehicleDataSectorTable detailTable = VehicleDataSectorTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countvehicleDataSectors = detailTable.countWithCriteria(crit);
        }
        return countvehicleDataSectors.intValue();
    }

    public ArrayList<VehicleDataSector> getVehicleDataSectorsWithoutFetch() {
        return getValueAsArray(thisTable.vehicleDataSectorsRelationship);
    }

    public ArrayList<VehicleDataSector> retrieveVehicleDataSectors() {
        VehicleDataSectorTable detailTable = VehicleDataSectorTable.getCurrent();
        return (ArrayList<VehicleDataSector>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<VehicleDataSector> vehicleDataSectorsWithoutFetch() {
        return getValueAsArray(thisTable.vehicleDataSectorsRelationship);
    }

    /**
     * Cache for getSuggestionsCount; reflects the database at the time of the first call only.
     */
    private Integer countsuggestions;

    public void setSuggestions(ArrayList<Suggestion> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("suggestions", value);
        setValue(thisTable.suggestionsRelationship, value);
    }

    /**
     * Adds to the cached list, creating it first if nothing was cached, which stops any later lazy
     * load.
     */
    public void addSuggestion(Suggestion object) {
        ArrayList<Suggestion> details = getValueAsArray(thisTable.suggestionsRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.suggestionsRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("suggestions", details);
    }

    public void removeSuggestion(Suggestion object) {
        ArrayList<Suggestion> details = getValueAsArray(thisTable.suggestionsRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("suggestions", details);
        }
    }

    /**
     * Returns the cached suggestions or loads them by city id; with a null oid the empty list
     * returned is not cached.
     */
    public ArrayList<Suggestion> getSuggestions() {
        ArrayList<Suggestion> details = getValueAsArray(thisTable.suggestionsRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveSuggestions();
                setValue(thisTable.suggestionsRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getSuggestionsCount() {
        if (countsuggestions == null) {
            SuggestionTable detailTable = SuggestionTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countsuggestions = detailTable.countWithCriteria(crit);
        }
        return countsuggestions.intValue();
    }

    public ArrayList<Suggestion> getSuggestionsWithoutFetch() {
        return getValueAsArray(thisTable.suggestionsRelationship);
    }

    public ArrayList<Suggestion> retrieveSuggestions() {
        SuggestionTable detailTable = SuggestionTable.getCurrent();
        return (ArrayList<Suggestion>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<Suggestion> suggestionsWithoutFetch() {
        return getValueAsArray(thisTable.suggestionsRelationship);
    }

    /**
     * Cache for getHolidayCitiesCount, set once from the join table count.
     */
    private Integer countholidayCities;

    /**
     * These join rows back the holidays link; setHolidays, addHoliday and removeHoliday edit this
     * list through the methods below.
     */
    public void setHolidayCities(ArrayList<HolidayCity> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("holidayCities", value);
        setValue(thisTable.holidayCitiesRelationship, value);
    }

    public void addHolidayCity(HolidayCity object) {
        ArrayList<HolidayCity> details = getValueAsArray(thisTable.holidayCitiesRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.holidayCitiesRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("holidayCities", details);
    }

    public void removeHolidayCity(HolidayCity object) {
        ArrayList<HolidayCity> details = getValueAsArray(thisTable.holidayCitiesRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("holidayCities", details);
        }
    }

    /**
     * Called by setHolidays and removeHoliday, so with a stored oid those methods may trigger this
     * query before editing the join rows.
     */
    public ArrayList<HolidayCity> getHolidayCities() {
        ArrayList<HolidayCity> details = getValueAsArray(thisTable.holidayCitiesRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveHolidayCities();
                setValue(thisTable.holidayCitiesRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getHolidayCitiesCount() {
        if (countholidayCities == null) {
            HolidayCityTable detailTable = HolidayCityTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countholidayCities = detailTable.countWithCriteria(crit);
        }
        return countholidayCities.intValue();
    }

    public ArrayList<HolidayCity> getHolidayCitiesWithoutFetch() {
        return getValueAsArray(thisTable.holidayCitiesRelationship);
    }

    public ArrayList<HolidayCity> retrieveHolidayCities() {
        HolidayCityTable detailTable = HolidayCityTable.getCurrent();
        return (ArrayList<HolidayCity>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<HolidayCity> holidayCitiesWithoutFetch() {
        return getValueAsArray(thisTable.holidayCitiesRelationship);
    }

    /**
     * Cache for getUndergroundParkingsCount, filled once.
     */
    private Integer countundergroundParkings;

    public void setUndergroundParkings(ArrayList<UndergroundParking> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("undergroundParkings", value);
        setValue(thisTable.undergroundParkingsRelationship, value);
    }

    public void addUndergroundParking(UndergroundParking object) {
        ArrayList<UndergroundParking> details = getValueAsArray(thisTable.undergroundParkingsRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.undergroundParkingsRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("undergroundParkings", details);
    }

    public void removeUndergroundParking(UndergroundParking object) {
        ArrayList<UndergroundParking> details = getValueAsArray(thisTable.undergroundParkingsRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("undergroundParkings", details);
        }
    }

    /**
     * Loads the city's underground parkings on first access when the oid is set, then keeps
     * returning the cached list.
     */
    public ArrayList<UndergroundParking> getUndergroundParkings() {
        ArrayList<UndergroundParking> details = getValueAsArray(thisTable.undergroundParkingsRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveUndergroundParkings();
                setValue(thisTable.undergroundParkingsRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getUndergroundParkingsCount() {
        if (countundergroundParkings == null) {
            UndergroundParkingTable detailTable = UndergroundParkingTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countundergroundParkings = detailTable.countWithCriteria(crit);
        }
        return countundergroundParkings.intValue();
    }

    public ArrayList<UndergroundParking> getUndergroundParkingsWithoutFetch() {
        return getValueAsArray(thisTable.undergroundParkingsRelationship);
    }

    public ArrayList<UndergroundParking> retrieveUndergroundParkings() {
        UndergroundParkingTable detailTable = UndergroundParkingTable.getCurrent();
        return (ArrayList<UndergroundParking>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<UndergroundParking> undergroundParkingsWithoutFetch() {
        return getValueAsArray(thisTable.undergroundParkingsRelationship);
    }

    /**
     * Cache for getUserUndergroundParkingTicketsCount, not updated when the list is edited here.
     */
    private Integer countuserUndergroundParkingTickets;

    public void setUserUndergroundParkingTickets(ArrayList<UserUndergroundParkingTicket> value) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("userUndergroundParkingTickets", value);
        setValue(thisTable.userUndergroundParkingTicketsRelationship, value);
    }

    /**
     * If nothing is cached, the ticket goes into a new list that then replaces the lazy load.
     */
    public void addUserUndergroundParkingTicket(UserUndergroundParkingTicket object) {
        ArrayList<UserUndergroundParkingTicket> details = getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
        if (details == null) {
            details = new ArrayList<>();
            setValue(thisTable.userUndergroundParkingTicketsRelationship, details);
        }
        details.add(object);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("userUndergroundParkingTickets", details);
    }

    public void removeUserUndergroundParkingTicket(UserUndergroundParkingTicket object) {
        ArrayList<UserUndergroundParkingTicket> details = getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
        if (details != null) {
            details.remove(object);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("userUndergroundParkingTickets", details);
        }
    }

    /**
     * Returns the cached tickets, loads them by city id when the oid is set, or returns an
     * uncached empty list.
     */
    public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTickets() {
        ArrayList<UserUndergroundParkingTicket> details = getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
        if (details == null) {
            if (getOid() != null) {
                boolean checkChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                details = retrieveUserUndergroundParkingTickets();
                setValue(thisTable.userUndergroundParkingTicketsRelationship, details);
                checkRelationshipFieldChanges = checkChanges;
            } else {
                details = new ArrayList<>();
            }
        }
        return details;
    }

    public int getUserUndergroundParkingTicketsCount() {
        if (countuserUndergroundParkingTickets == null) {
            UserUndergroundParkingTicketTable detailTable = UserUndergroundParkingTicketTable.getCurrent();
            Criteria crit = new Criteria(detailTable);
            crit.addWhereEquals(detailTable.columnCityId, getOid());
            countuserUndergroundParkingTickets = detailTable.countWithCriteria(crit);
        }
        return countuserUndergroundParkingTickets.intValue();
    }

    public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTicketsWithoutFetch() {
        return getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
    }

    public ArrayList<UserUndergroundParkingTicket> retrieveUserUndergroundParkingTickets() {
        UserUndergroundParkingTicketTable detailTable = UserUndergroundParkingTicketTable.getCurrent();
        return (ArrayList<UserUndergroundParkingTicket>) (detailTable.findWithColumn(detailTable.columnCityId, getOid()));
    }

    public ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsWithoutFetch() {
        return getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
    }

    /**
     * Cache for getHolidaysCount, set once from a join query.
     */
    private Integer countholidays;
    /**
     * Kept in a plain field rather than in the value store, alongside the holidayCities join rows;
     * setHolidays, addHoliday and removeHoliday update both together.
     */
    private ArrayList<Holiday> holidays;

    /**
     * Rebuilds both sides: empties this list and the join rows, then adds each holiday, which
     * reuses or creates its join row. For example, passing holidays A and B leaves the list as A,
     * B and the join rows holding one row for each.
     */
    public void setHolidays(ArrayList<Holiday> value) {
        if (holidays == null) {
            holidays = new ArrayList<>();
        } else {
            holidays.clear();
        }

        // Goes through getHolidayCities, so with a stored oid the existing join rows are loaded
        // and then cleared in place; no change is recorded by the clear itself, but each later
        // addHolidayCity records the list.
        getHolidayCities().clear();
        for (Holiday holiday : value) {
            addHoliday(holiday);
        }
    }

    /**
     * Appends to the holiday list, then links a join row. If one of the holiday's own join rows
     * already has a city id equal to this oid, that row is added and the method returns; otherwise
     * a new join row pointing at this city and the holiday is added. With a null oid no existing
     * row matches, so a new row is always built.
     */
    public void addHoliday(Holiday holiday) {
        if (holidays == null) {
            holidays = new ArrayList<>();
        }
        holidays.add(holiday);

        // Searches the join rows reached from the holiday, not the ones cached on this city.
        for (HolidayCity holidayCity : holiday.getHolidayCities()) {
            if (getOid() != null && getOid().equals(holidayCity.getCityId())) {
                addHolidayCity(holidayCity);
                return;
            }
        }

        HolidayCity holidayCity = new HolidayCity();
        // The cast to City is what lets the join row refer back to this object.
        holidayCity.setCity((City) this);
        holidayCity.setHoliday(holiday);

        addHolidayCity(holidayCity);
    }

    /**
     * Removes the holiday from the list, then removes the first join row whose holiday id equals
     * the holiday's oid; if none matches, only the list entry goes. getHolidayCities may load the
     * join rows before the search.
     */
    public void removeHoliday(Holiday holiday) {
        holidays.remove(holiday);
        HolidayCity holidayCity = null;
        for (HolidayCity tmpMn : getHolidayCities()) {
            if (tmpMn.getHolidayId().equals(holiday.getOid())) {
                holidayCity = tmpMn;
                break;
            }
        }
        if (holidayCity != null) {
            removeHolidayCity(holidayCity);
        }
    }

    /**
     * Derives the holidays once and caches them. If join rows are cached, each row is mapped to
     * its holiday and rows without one are skipped; if not and the oid is set, holidays are
     * queried through the join table; with neither, the result is null, not an empty list. Join
     * rows edited directly afterwards are not reflected.
     */
    public ArrayList<Holiday> getHolidays() {
        if (holidays == null) {
            ArrayList<HolidayCity> middleTableRel = getValueAsArray(thisTable.holidayCitiesRelationship);
            if (middleTableRel == null) {
                if (getOid() != null) {
                    boolean checkChanges = checkRelationshipFieldChanges;
                    checkRelationshipFieldChanges = false;
                    // Tracking is paused for symmetry with the other loads; the fetched list goes
                    // into the holidays field, not into the value store.
                    holidays = retrieveHolidays();
                    checkRelationshipFieldChanges = checkChanges;
                }
            } else {
                holidays = new ArrayList<>();
                for (HolidayCity holidayCity : middleTableRel) {
                    if (holidayCity.getHoliday() != null) {
                        holidays.add(holidayCity.getHoliday());
                    }
                }
            }
        }
        return holidays;
    }

    /**
     * Counts holidays joined to this city through an inner join on the join table, filtered on its
     * city id column; the value comes from the database, not from the in-memory list, and is
     * cached after the first call.
     */
    public int getHolidaysCount() {
        if (countholidays == null) {
            // Both tables come from the database the city table belongs to, cast to
            // BaseMoviltikDatabase; another database type throws ClassCastException.
            BaseHolidayTable detailTable = ((BaseMoviltikDatabase) table.getDatabase()).holidayTable;
            BaseHolidayCityTable middleTable = ((BaseMoviltikDatabase) table.getDatabase()).holidayCityTable;
            Criteria crit = new Criteria(detailTable);
            crit.addInnerJoin(detailTable.getHolidayCitiesRelationship());
            crit.addWhereEquals(middleTable.columnCityId, getOid());
            countholidays = detailTable.countWithCriteria(crit);
        }
        return countholidays;
    }

    /**
     * Returns the field as is, which stays null until getHolidays, setHolidays or addHoliday fills
     * it.
     */
    public ArrayList<Holiday> getHolidaysWithoutFetch() {
        return holidays;
    }

    /**
     * Returns null for a null oid rather than an empty list; otherwise runs the same join as
     * getHolidaysCount but fetches the holiday rows.
     */
    public ArrayList<Holiday> retrieveHolidays() {
        if (getOid() != null) {
            BaseHolidayTable detailTable = ((BaseMoviltikDatabase) table.getDatabase()).holidayTable;
            BaseHolidayCityTable middleTable = ((BaseMoviltikDatabase) table.getDatabase()).holidayCityTable;
            Criteria crit = new Criteria(detailTable);
            crit.addInnerJoin(detailTable.getHolidayCitiesRelationship());
            crit.addWhereEquals(middleTable.columnCityId, getOid());
            return (ArrayList<Holiday>) detailTable.findWithCriteria(crit);
        }
        return null;
    }
    /**
     * Cache for getVehicleTypesCount, set once from a join query.
     */
    private Integer countvehicleTypes;
    /**
     * Plain-field list kept in step with the vehicleTypeCities join rows by the setter, add and
     * remove methods below.
     */
    private ArrayList<VehicleType> vehicleTypes;

    /**
     * Same rebuild as setHolidays: clears this list and the join rows, then adds each vehicle type
     * so its join row is reused or created.
     */
    public void setVehicleTypes(ArrayList<VehicleType> value) {
        if (vehicleTypes == null) {
            vehicleTypes = new ArrayList<>();
        } else {
            vehicleTypes.clear();
        }

        getVehicleTypeCities().clear();
        for (VehicleType vehicleType : value) {
            addVehicleType(vehicleType);
        }
    }

    /**
     * Reuses the vehicle type's existing join row for this city when its city id equals this oid;
     * otherwise builds a new join row linking this city and the vehicle type.
     */
    public void addVehicleType(VehicleType vehicleType) {
        if (vehicleTypes == null) {
            vehicleTypes = new ArrayList<>();
        }
        vehicleTypes.add(vehicleType);

        for (VehicleTypeCity vehicleTypeCity : vehicleType.getVehicleTypeCities()) {
            if (getOid() != null && getOid().equals(vehicleTypeCity.getCityId())) {
                addVehicleTypeCity(vehicleTypeCity);
                return;
            }
        }

        VehicleTypeCity vehicleTypeCity = new VehicleTypeCity();
        vehicleTypeCity.setCity((City) this);
        vehicleTypeCity.setVehicleType(vehicleType);

        addVehicleTypeCity(vehicleTypeCity);
    }

    /**
     * Drops the vehicle type from the list and the first join row whose vehicle type id equals its
     * oid; with no match, only the list entry is removed.
     */
    public void removeVehicleType(VehicleType vehicleType) {
        vehicleTypes.remove(vehicleType);
        VehicleTypeCity vehicleTypeCity = null;
        for (VehicleTypeCity tmpMn : getVehicleTypeCities()) {
            if (tmpMn.getVehicleTypeId().equals(vehicleType.getOid())) {
                vehicleTypeCity = tmpMn;
                break;
            }
        }
        if (vehicleTypeCity != null) {
            removeVehicleTypeCity(vehicleTypeCity);
        }
    }

    /**
     * Maps cached join rows to their vehicle types, or queries through the join table when none
     * are cached and the oid is set; otherwise returns null. The result is cached in vehicleTypes.
     */
    public ArrayList<VehicleType> getVehicleTypes() {
        if (vehicleTypes == null) {
            ArrayList<VehicleTypeCity> middleTableRel = getValueAsArray(thisTable.vehicleTypeCitiesRelationship);
            if (middleTableRel == null) {
                if (getOid() != null) {
                    boolean checkChanges = checkRelationshipFieldChanges;
                    checkRelationshipFieldChanges = false;
                    vehicleTypes = retrieveVehicleTypes();
                    checkRelationshipFieldChanges = checkChanges;
                }
            } else {
                vehicleTypes = new ArrayList<>();
                for (VehicleTypeCity vehicleTypeCity : middleTableRel) {
                    if (vehicleTypeCity.getVehicleType() != null) {
                        vehicleTypes.add(vehicleTypeCity.getVehicleType());
                    }
                }
            }
        }
        return vehicleTypes;
    }

    /**
     * Inner join through the join table filtered by this city's id; the database count is cached
     * after the first call.
     */
    public int getVehicleTypesCount() {
        if (countvehicleTypes == null) {
            BaseVehicleTypeTable detailTable = ((BaseMoviltikDatabase) table.getDatabase()).vehicleTypeTable;
            BaseVehicleTypeCityTable middleTable = ((BaseMoviltikDatabase) table.getDatabase()).vehicleTypeCityTable;
            Criteria crit = new Criteria(detailTable);
            crit.addInnerJoin(detailTable.getVehicleTypeCitiesRelationship());
            crit.addWhereEquals(middleTable.columnCityId, getOid());
            countvehicleTypes = detailTable.countWithCriteria(crit);
        }
        return countvehicleTypes;
    }

    public ArrayList<VehicleType> getVehicleTypesWithoutFetch() {
        return vehicleTypes;
    }

    /**
     * Returns null when the oid is null; otherwise fetches the vehicle types joined to this city.
     */
    public ArrayList<VehicleType> retrieveVehicleTypes() {
        if (getOid() != null) {
            BaseVehicleTypeTable detailTable = ((BaseMoviltikDatabase) table.getDatabase()).vehicleTypeTable;
            BaseVehicleTypeCityTable middleTable = ((BaseMoviltikDatabase) table.getDatabase()).vehicleTypeCityTable;
            Criteria crit = new Criteria(detailTable);
            crit.addInnerJoin(detailTable.getVehicleTypeCitiesRelationship());
            crit.addWhereEquals(middleTable.columnCityId, getOid());
            return (ArrayList<VehicleType>) detailTable.findWithCriteria(crit);
        }
        return null;
    }

    /**
     * Parcelable factory: it creates an empty City, which binds to the current city table at
     * construction, and then lets readFromParcel fill in its values.
     */
    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            City object = new City();
            object.readFromParcel(source);
            return object;
        }
        @Override
        public City[] newArray(int size) {
            // Returns an array of the requested size with every entry null, as Java initialises
            // object arrays.
            return new City[size];
        }
    };

}
