package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;

import java.io.File;
import java.util.Date;

/**
 * Generated base for a parking ticket row. Column values live in valuesByColumn, keyed by this
 * table's column objects. Each foreign-key column has a matching relationship slot that caches the
 * related object. The key column is the source of truth, and the cached object is only trusted
 * while its oid matches that key.
 */
public abstract class BaseUserUndergroundParkingTicket extends BaseTableObject {
	private BaseUserUndergroundParkingTicketTable thisTable;
	
  /**
   * Parcels always rebuild the concrete UserUndergroundParkingTicket, not this abstract base, so
   * unparcelled objects have the subclass type.
   */
  public static final Parcelable.Creator<UserUndergroundParkingTicket> CREATOR = new Parcelable.Creator<UserUndergroundParkingTicket>() {
    public UserUndergroundParkingTicket createFromParcel (Parcel source) {
      UserUndergroundParkingTicket obj = new UserUndergroundParkingTicket();
      obj.readFromParcel(source);
      return obj;
    }
    public UserUndergroundParkingTicket [] newArray (int size) {
      return new UserUndergroundParkingTicket[size];
    }
  };
	
	public BaseUserUndergroundParkingTicket () {
		// The table comes from UserUndergroundParkingTicketTable.getCurrent() when the object is
		// built, so objects made before and after a table switch can belong to different tables.
		super(UserUndergroundParkingTicketTable.getCurrent());
		// The typed reference lets the accessors reach the column and relationship fields without
		// casting each time. The cast fails at construction if the current table is not a
		// BaseUserUndergroundParkingTicketTable.
		thisTable = (BaseUserUndergroundParkingTicketTable)table;
	}
	
  /** getOid returns the DB value for the Oid column
   */
  public Long getOid() {
    // Unlike the foreign-key getters, this one has no relationship to fall back on. An object that
    // has not been stored yet returns null here.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    if(key == null) return null;
    return (Long)key.getValue();
  }
  public MDFTableKey getOidAsMDFTableKey() {
  	return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
  }
  public void setOid(Long value) {
    // The key is bound to this ticket's own table. A null id stores null rather than a key holding
    // null, so getOid returns null either way.
    valuesByColumn.put(thisTable.columnOid, (value == null ? null : new MDFTableKey(value, thisTable)));
  }
  public void setOidWithMDFTableKey(MDFTableKey value) {
  	valuesByColumn.put(thisTable. columnOid, value);
  }
  /** getCityId returns the DB value for the CityId column
   */
  public Long getCityId() {
    // With no stored key, the id is read from a related City cached through setCity. A cached
    // object can therefore supply the id even when the column itself is empty.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnCityId);
    if(key == null) {
    	City obj = (City)getValue(thisTable.cityRelationship);
    	return (obj == null ? null : obj.getOid());
    }
    return (Long)key.getValue();
  }
  public MDFTableKey getCityIdAsMDFTableKey() {
  	return (MDFTableKey)valuesByColumn.get(thisTable.columnCityId);
  }
  public void setCityId(Long value) {
    // The key is bound to the City table, not to this ticket's table.
    valuesByColumn.put(thisTable.columnCityId, (value == null ? null : new MDFTableKey(value, CityTable.getCurrent())));
    // The cached City is dropped so it cannot disagree with the new id. getCity will fetch again
    // on its next call.
    setValue(thisTable.cityRelationship, null);
  }
  public void setCityIdWithMDFTableKey(MDFTableKey value) {
  	// The key is stored as given, and its table is not checked against CityTable.
  	valuesByColumn.put(thisTable. columnCityId, value);
  	setValue(thisTable.cityRelationship, null);
  }
  /** getUndergroundParkingId returns the DB value for the UndergroundParkingId column
   */
  public Long getUndergroundParkingId() {
    // With no stored key, the id is read from a cached UndergroundParking, as with getCityId.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnUndergroundParkingId);
    if(key == null) {
    	UndergroundParking obj = (UndergroundParking)getValue(thisTable.undergroundParkingRelationship);
    	return (obj == null ? null : obj.getOid());
    }
    return (Long)key.getValue();
  }
  public MDFTableKey getUndergroundParkingIdAsMDFTableKey() {
  	return (MDFTableKey)valuesByColumn.get(thisTable.columnUndergroundParkingId);
  }
  public void setUndergroundParkingId(Long value) {
    valuesByColumn.put(thisTable.columnUndergroundParkingId, (value == null ? null : new MDFTableKey(value, UndergroundParkingTable.getCurrent())));
    // Clears the cached UndergroundParking so the next getUndergroundParking reloads by the new
    // id.
    setValue(thisTable.undergroundParkingRelationship, null);
  }
  public void setUndergroundParkingIdWithMDFTableKey(MDFTableKey value) {
  	// The key is stored as given, and its table is not checked.
  	valuesByColumn.put(thisTable. columnUndergroundParkingId, value);
  	setValue(thisTable.undergroundParkingRelationship, null);
  }
  /** getTicketNumber returns the DB value for the TicketNumber column
   */
  public Integer getTicketNumber() {
    return (Integer)valuesByColumn.get(thisTable.columnTicketNumber);
  }
  public void setTicketNumber(Integer value) {
    valuesByColumn.put(thisTable.columnTicketNumber, value);
  }
  /** getUserId returns the DB value for the UserId column
   */
  public Long getUserId() {
    // With no stored key, the id is read from a cached User, as with getCityId.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
    if(key == null) {
    	User obj = (User)getValue(thisTable.userRelationship);
    	return (obj == null ? null : obj.getOid());
    }
    return (Long)key.getValue();
  }
  public MDFTableKey getUserIdAsMDFTableKey() {
  	return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
  }
  public void setUserId(Long value) {
    valuesByColumn.put(thisTable.columnUserId, (value == null ? null : new MDFTableKey(value, UserTable.getCurrent())));
    // Clears the cached User so the next getUser reloads by the new id.
    setValue(thisTable.userRelationship, null);
  }
  public void setUserIdWithMDFTableKey(MDFTableKey value) {
  	valuesByColumn.put(thisTable. columnUserId, value);
  	setValue(thisTable.userRelationship, null);
  }
  /** getUserVehicleId returns the DB value for the UserVehicleId column
   */
  public Long getUserVehicleId() {
    // With no stored key, the id is read from a cached UserVehicle, as with getCityId.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnUserVehicleId);
    if(key == null) {
    	UserVehicle obj = (UserVehicle)getValue(thisTable.userVehicleRelationship);
    	return (obj == null ? null : obj.getOid());
    }
    return (Long)key.getValue();
  }
  public MDFTableKey getUserVehicleIdAsMDFTableKey() {
  	return (MDFTableKey)valuesByColumn.get(thisTable.columnUserVehicleId);
  }
  public void setUserVehicleId(Long value) {
    valuesByColumn.put(thisTable.columnUserVehicleId, (value == null ? null : new MDFTableKey(value, UserVehicleTable.getCurrent())));
    // Clears the cached UserVehicle so the next getUserVehicle reloads by the new id.
    setValue(thisTable.userVehicleRelationship, null);
  }
  public void setUserVehicleIdWithMDFTableKey(MDFTableKey value) {
  	valuesByColumn.put(thisTable. columnUserVehicleId, value);
  	setValue(thisTable.userVehicleRelationship, null);
  }
  /** getUserCardId returns the DB value for the UserCardId column
   */
  public Long getUserCardId() {
    // With no stored key, the id is read from a cached UserCard, as with getCityId.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnUserCardId);
    if(key == null) {
    	UserCard obj = (UserCard)getValue(thisTable.userCardRelationship);
    	return (obj == null ? null : obj.getOid());
    }
    return (Long)key.getValue();
  }
  public MDFTableKey getUserCardIdAsMDFTableKey() {
  	return (MDFTableKey)valuesByColumn.get(thisTable.columnUserCardId);
  }
  public void setUserCardId(Long value) {
    valuesByColumn.put(thisTable.columnUserCardId, (value == null ? null : new MDFTableKey(value, UserCardTable.getCurrent())));
    // Clears the cached UserCard so the next getUserCard reloads by the new id.
    setValue(thisTable.userCardRelationship, null);
  }
  public void setUserCardIdWithMDFTableKey(MDFTableKey value) {
  	valuesByColumn.put(thisTable. columnUserCardId, value);
  	setValue(thisTable.userCardRelationship, null);
  }
  /** getStartTime returns the DB value for the StartTime column
   */
  public Date getStartTime() {
    return (Date)valuesByColumn.get(thisTable.columnStartTime);
  }
  public void setStartTime(Date value) {
    valuesByColumn.put(thisTable.columnStartTime, value);
  }
  /** getEndTime returns the DB value for the EndTime column
   */
  public Date getEndTime() {
    return (Date)valuesByColumn.get(thisTable.columnEndTime);
  }
  public void setEndTime(Date value) {
    valuesByColumn.put(thisTable.columnEndTime, value);
  }
  /** getExitTime returns the DB value for the ExitTime column
   */
  public Date getExitTime() {
    return (Date)valuesByColumn.get(thisTable.columnExitTime);
  }
  public void setExitTime(Date value) {
    valuesByColumn.put(thisTable.columnExitTime, value);
  }
  /** getNotifyPaymentTime returns the DB value for the NotifyPaymentTime column
   */
  public Date getNotifyPaymentTime() {
    return (Date)valuesByColumn.get(thisTable.columnNotifyPaymentTime);
  }
  public void setNotifyPaymentTime(Date value) {
    valuesByColumn.put(thisTable.columnNotifyPaymentTime, value);
  }
  /** getPrice returns the DB value for the Price column
   */
  public Float getPrice() {
    return (Float)valuesByColumn.get(thisTable.columnPrice);
  }
  public void setPrice(Float value) {
    valuesByColumn.put(thisTable.columnPrice, value);
  }
  /** getVat returns the DB value for the Vat column
   */
  public Integer getVat() {
    return (Integer)valuesByColumn.get(thisTable.columnVat);
  }
  public void setVat(Integer value) {
    valuesByColumn.put(thisTable.columnVat, value);
  }
  /** getPdfUrl returns the DB value for the PdfUrl column
   */
  public String getPdfUrl() {
    return (String)valuesByColumn.get(thisTable.columnPdfUrl);
  }
  public void setPdfUrl(String value) {
    valuesByColumn.put(thisTable.columnPdfUrl, value);
  }
  /** getPdfTicket returns the DB value for the PdfTicket column
   */
  public String getPdfTicket() {
    return (String)valuesByColumn.get(thisTable.columnPdfTicket);
  }
  /**
   * A stored local path wins over the PdfTicket value. PdfTicket is only mapped to a file through
   * MDFFileManager when no local path is set. The result is null only when both are null. The
   * returned File may not exist on disk.
   */
  public File getPdfTicketLocalFile() {
  	if(getPdfTicketLocalPath() != null) return new File(getPdfTicketLocalPath());
  	if(getPdfTicket() != null) return MDFFileManager.getInstance().getFileForMDFUrl(getPdfTicket());
  	return null;
  }
  /**
   * Writes a column of its own. Setting PdfTicket later does not clear it, so the local path keeps
   * priority in getPdfTicketLocalFile.
   */
  public void setPdfTicketLocalPath(String value) {
    valuesByColumn.put(thisTable.columnPdfTicketLocalPath, value);
  }
  public String getPdfTicketLocalPath() {
    return (String)valuesByColumn.get(thisTable.columnPdfTicketLocalPath);
  }
  public void setPdfTicket(String value) {
    valuesByColumn.put(thisTable.columnPdfTicket, value);
  }
  /** getPathRuc returns the DB value for the PathRuc column
   */
  public String getPathRuc() {
    return (String)valuesByColumn.get(thisTable.columnPathRuc);
  }
  public void setPathRuc(String value) {
    valuesByColumn.put(thisTable.columnPathRuc, value);
  }
  /** getPaymentRetainDate returns the DB value for the PaymentRetainDate column
   */
  public Date getPaymentRetainDate() {
    return (Date)valuesByColumn.get(thisTable.columnPaymentRetainDate);
  }
  public void setPaymentRetainDate(Date value) {
    valuesByColumn.put(thisTable.columnPaymentRetainDate, value);
  }
  /** getPaymentRetainInfo returns the DB value for the PaymentRetainInfo column
   */
  public String getPaymentRetainInfo() {
    return (String)valuesByColumn.get(thisTable.columnPaymentRetainInfo);
  }
  public void setPaymentRetainInfo(String value) {
    valuesByColumn.put(thisTable.columnPaymentRetainInfo, value);
  }
  /** getPaymentRetainAmount returns the DB value for the PaymentRetainAmount column
   */
  public Integer getPaymentRetainAmount() {
    return (Integer)valuesByColumn.get(thisTable.columnPaymentRetainAmount);
  }
  public void setPaymentRetainAmount(Integer value) {
    valuesByColumn.put(thisTable.columnPaymentRetainAmount, value);
  }
  /** getPaymentRetainOrderNum returns the DB value for the PaymentRetainOrderNum column
   */
  public String getPaymentRetainOrderNum() {
    return (String)valuesByColumn.get(thisTable.columnPaymentRetainOrderNum);
  }
  public void setPaymentRetainOrderNum(String value) {
    valuesByColumn.put(thisTable.columnPaymentRetainOrderNum, value);
  }
  /** getPaymentOrderNum returns the DB value for the PaymentOrderNum column
   */
  public String getPaymentOrderNum() {
    return (String)valuesByColumn.get(thisTable.columnPaymentOrderNum);
  }
  public void setPaymentOrderNum(String value) {
    valuesByColumn.put(thisTable.columnPaymentOrderNum, value);
  }
  /** getPaymentCardPan returns the DB value for the PaymentCardPan column
   */
  public String getPaymentCardPan() {
    return (String)valuesByColumn.get(thisTable.columnPaymentCardPan);
  }
  public void setPaymentCardPan(String value) {
    valuesByColumn.put(thisTable.columnPaymentCardPan, value);
  }
  /** getPaymentCardHash returns the DB value for the PaymentCardHash column
   */
  public String getPaymentCardHash() {
    return (String)valuesByColumn.get(thisTable.columnPaymentCardHash);
  }
  public void setPaymentCardHash(String value) {
    valuesByColumn.put(thisTable.columnPaymentCardHash, value);
  }
  /** getPaymentInfo returns the DB value for the PaymentInfo column
   */
  public String getPaymentInfo() {
    return (String)valuesByColumn.get(thisTable.columnPaymentInfo);
  }
  public void setPaymentInfo(String value) {
    valuesByColumn.put(thisTable.columnPaymentInfo, value);
  }
  /** getPaymentDate returns the DB value for the PaymentDate column
   */
  public Date getPaymentDate() {
    return (Date)valuesByColumn.get(thisTable.columnPaymentDate);
  }
  public void setPaymentDate(Date value) {
    valuesByColumn.put(thisTable.columnPaymentDate, value);
  }
  /** getPaymentRetries returns the DB value for the PaymentRetries column
   */
  public Integer getPaymentRetries() {
    return (Integer)valuesByColumn.get(thisTable.columnPaymentRetries);
  }
  public void setPaymentRetries(Integer value) {
    valuesByColumn.put(thisTable.columnPaymentRetries, value);
  }
  /** getRefundDate returns the DB value for the RefundDate column
   */
  public Date getRefundDate() {
    return (Date)valuesByColumn.get(thisTable.columnRefundDate);
  }
  public void setRefundDate(Date value) {
    valuesByColumn.put(thisTable.columnRefundDate, value);
  }
  /** getRefundInfo returns the DB value for the RefundInfo column
   */
  public String getRefundInfo() {
    return (String)valuesByColumn.get(thisTable.columnRefundInfo);
  }
  public void setRefundInfo(String value) {
    valuesByColumn.put(thisTable.columnRefundInfo, value);
  }
  /** getDiscountId returns the DB value for the DiscountId column
   */
  public Long getDiscountId() {
    // With no stored key, the id is read from a cached DiscountVoucher, as with getCityId.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnDiscountId);
    if(key == null) {
    	DiscountVoucher obj = (DiscountVoucher)getValue(thisTable.discountRelationship);
    	return (obj == null ? null : obj.getOid());
    }
    return (Long)key.getValue();
  }
  public MDFTableKey getDiscountIdAsMDFTableKey() {
  	return (MDFTableKey)valuesByColumn.get(thisTable.columnDiscountId);
  }
  public void setDiscountId(Long value) {
    valuesByColumn.put(thisTable.columnDiscountId, (value == null ? null : new MDFTableKey(value, DiscountVoucherTable.getCurrent())));
    // Clears the cached DiscountVoucher so the next getDiscount reloads by the new id.
    setValue(thisTable.discountRelationship, null);
  }
  public void setDiscountIdWithMDFTableKey(MDFTableKey value) {
  	valuesByColumn.put(thisTable. columnDiscountId, value);
  	setValue(thisTable.discountRelationship, null);
  }
  /** getDiscountCode returns the DB value for the DiscountCode column
   */
  public String getDiscountCode() {
    return (String)valuesByColumn.get(thisTable.columnDiscountCode);
  }
  public void setDiscountCode(String value) {
    valuesByColumn.put(thisTable.columnDiscountCode, value);
  }
  /** getStatus returns the DB value for the Status column
   */
  public String getStatus() {
    return (String)valuesByColumn.get(thisTable.columnStatus);
  }
  public void setStatus(String value) {
    valuesByColumn.put(thisTable.columnStatus, value);
  }
  /** getUseralta returns the DB value for the Useralta column
   */
  public Long getUseralta() {
    return (Long)valuesByColumn.get(thisTable.columnUseralta);
  }
  public void setUseralta(Long value) {
    valuesByColumn.put(thisTable.columnUseralta, value);
  }
  /** getUsermod returns the DB value for the Usermod column
   */
  public Long getUsermod() {
    return (Long)valuesByColumn.get(thisTable.columnUsermod);
  }
  public void setUsermod(Long value) {
    valuesByColumn.put(thisTable.columnUsermod, value);
  }
  /** getUserbaja returns the DB value for the Userbaja column
   */
  public Long getUserbaja() {
    return (Long)valuesByColumn.get(thisTable.columnUserbaja);
  }
  public void setUserbaja(Long value) {
    valuesByColumn.put(thisTable.columnUserbaja, value);
  }
  /** getFechaalta returns the DB value for the Fechaalta column
   */
  public Long getFechaalta() {
    return (Long)valuesByColumn.get(thisTable.columnFechaalta);
  }
  public void setFechaalta(Long value) {
    valuesByColumn.put(thisTable.columnFechaalta, value);
  }
  /** getFechamod returns the DB value for the Fechamod column
   */
  public Long getFechamod() {
    return (Long)valuesByColumn.get(thisTable.columnFechamod);
  }
  public void setFechamod(Long value) {
    valuesByColumn.put(thisTable.columnFechamod, value);
  }
  /** getFechabaja returns the DB value for the Fechabaja column
   */
  public Long getFechabaja() {
    return (Long)valuesByColumn.get(thisTable.columnFechabaja);
  }
  public void setFechabaja(Long value) {
    valuesByColumn.put(thisTable.columnFechabaja, value);
  }
  /** getSinVersion returns the DB value for the SinVersion column
   */
  public Integer getSinVersion() {
    return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
  }
  public void setSinVersion(Integer value) {
    valuesByColumn.put(thisTable.columnSinVersion, value);
  }
  /** setDiscount sets the DiscountVoucher referenced by the
   * DiscountId column. If the discount input is null,
   * DiscountId will be set to null in the local database object.
   * @param discount the DiscountVoucher this UserUndergroundParkingTicket is associated to.
   */
  public void setDiscount(DiscountVoucher discount) {
    // The id is written first because setDiscountId clears the relationship slot. Caching the
    // object before this call would lose it.
    if(discount == null) {
      setDiscountId(null);
    } else {
      setDiscountId((Long)discount.getOid());
    }
    // When change tracking is on, the change is recorded under the name "discount", including a
    // null voucher.
    if(checkRelationshipFieldChanges) {
  		addChangedRelationshipField("discount", discount);
  	}
    // Caches the voucher so getDiscount can return it without a lookup while its oid still matches
    // DiscountId.
    setValue(thisTable.discountRelationship, discount);
  }
  /** getDiscount looks up for the DiscountVoucher given the DiscountId value
   * existing in this UserUndergroundParkingTicket within the local database.
   *
   * In case it exist, a reference to the related object will be returned
   * as a DiscountVoucher instance.
   * @return the related DiscountVoucher instance or null if not found.
   */
  public DiscountVoucher getDiscount() {
    DiscountVoucher obj = (DiscountVoucher)getValue(thisTable.discountRelationship);
    // getDiscountId itself falls back to the cached voucher's oid when the key column is empty.
    Long id = getDiscountId();
    if(obj != null) {
      // Check if the cached reference corresponds to the actual relationship field
      Long cachedId = obj.getOid();
      // A cached voucher whose oid no longer matches the id is discarded instead of being
      // returned.
      if(cachedId == null ? id == null : cachedId.equals(id)) return obj;
      setValue(thisTable.discountRelationship, null);
    }
    if(id != null) {
      // A lookup that finds nothing caches null and returns null. Later calls will look up again.
      obj = (DiscountVoucher)DiscountVoucherTable.getCurrent().findOneByPk(id);
      setValue(thisTable.discountRelationship, obj);
      return obj;
    } else {
      return null;
    }
  }
  /** getDiscountWithoutFetch works as getDiscount, but it will only
   * return a possible already fetched object.
   * @return the cached DiscountVoucher or null
   */
  public DiscountVoucher getDiscountWithoutFetch() {
    // Never queries the table and does not compare the cached voucher with DiscountId, so it may
    // return a voucher left from an earlier id.
    return (DiscountVoucher)getValue(thisTable.discountRelationship);
  }
  /** setCity sets the City referenced by the
   * CityId column. If the city input is null,
   * CityId will be set to null in the local database object.
   * @param city the City this UserUndergroundParkingTicket is associated to.
   */
  public void setCity(City city) {
    // Same order as setDiscount: setCityId clears the slot, so the City is cached only after the
    // id is written.
    if(city == null) {
      setCityId(null);
    } else {
      setCityId((Long)city.getOid());
    }
    if(checkRelationshipFieldChanges) {
  		addChangedRelationshipField("city", city);
  	}
    // Caches the City so getCity can return it without a lookup while its oid matches CityId.
    setValue(thisTable.cityRelationship, city);
  }
  /** getCity looks up for the City given the CityId value
   * existing in this UserUndergroundParkingTicket within the local database.
   *
   * In case it exist, a reference to the related object will be returned
   * as a City instance.
   * @return the related City instance or null if not found.
   */
  public City getCity() {
    City obj = (City)getValue(thisTable.cityRelationship);
    Long id = getCityId();
    if(obj != null) {
      // Check if the cached reference corresponds to the actual relationship field
      Long cachedId = obj.getOid();
      // A cached City is returned only while its oid equals CityId. Otherwise it is dropped and
      // looked up again.
      if(cachedId == null ? id == null : cachedId.equals(id)) return obj;
      setValue(thisTable.cityRelationship, null);
    }
    if(id != null) {
      // A missing row caches null. Later calls will query again.
      obj = (City)CityTable.getCurrent().findOneByPk(id);
      setValue(thisTable.cityRelationship, obj);
      return obj;
    } else {
      return null;
    }
  }
  /** getCityWithoutFetch works as getCity, but it will only
   * return a possible already fetched object.
   * @return the cached City or null
   */
  public City getCityWithoutFetch() {
    // No lookup and no id check, so this may return a stale City.
    return (City)getValue(thisTable.cityRelationship);
  }
  /** setUndergroundParking sets the UndergroundParking referenced by the
   * UndergroundParkingId column. If the undergroundParking input is null,
   * UndergroundParkingId will be set to null in the local database object.
   * @param undergroundParking the UndergroundParking this UserUndergroundParkingTicket is associated to.
   */
  public void setUndergroundParking(UndergroundParking undergroundParking) {
    // setUndergroundParkingId clears the slot, so the object is cached only after the id is
    // written.
    if(undergroundParking == null) {
      setUndergroundParkingId(null);
    } else {
      setUndergroundParkingId((Long)undergroundParking.getOid());
    }
    if(checkRelationshipFieldChanges) {
  		addChangedRelationshipField("undergroundParking", undergroundParking);
  	}
    setValue(thisTable.undergroundParkingRelationship, undergroundParking);
  }
  /** getUndergroundParking looks up for the UndergroundParking given the UndergroundParkingId value
   * existing in this UserUndergroundParkingTicket within the local database.
   *
   * In case it exist, a reference to the related object will be returned
   * as a UndergroundParking instance.
   * @return the related UndergroundParking instance or null if not found.
   */
  public UndergroundParking getUndergroundParking() {
    UndergroundParking obj = (UndergroundParking)getValue(thisTable.undergroundParkingRelationship);
    Long id = getUndergroundParkingId();
    if(obj != null) {
      // Check if the cached reference corresponds to the actual relationship field
      Long cachedId = obj.getOid();
      // A cached object is returned only while its oid matches UndergroundParkingId.
      if(cachedId == null ? id == null : cachedId.equals(id)) return obj;
      setValue(thisTable.undergroundParkingRelationship, null);
    }
    if(id != null) {
      // A missing row caches null. Later calls will query again.
      obj = (UndergroundParking)UndergroundParkingTable.getCurrent().findOneByPk(id);
      setValue(thisTable.undergroundParkingRelationship, obj);
      return obj;
    } else {
      return null;
    }
  }
  /** getUndergroundParkingWithoutFetch works as getUndergroundParking, but it will only
   * return a possible already fetched object.
   * @return the cached UndergroundParking or null
   */
  public UndergroundParking getUndergroundParkingWithoutFetch() {
    // No lookup and no id check.
    return (UndergroundParking)getValue(thisTable.undergroundParkingRelationship);
  }
  /** setUser sets the User referenced by the
   * UserId column. If the user input is null,
   * UserId will be set to null in the local database object.
   * @param user the User this UserUndergroundParkingTicket is associated to.
   */
  public void setUser(User user) {
    // setUserId clears the slot, so the User is cached only after the id is written.
    if(user == null) {
      setUserId(null);
    } else {
      setUserId((Long)user.getOid());
    }
    if(checkRelationshipFieldChanges) {
  		addChangedRelationshipField("user", user);
  	}
    setValue(thisTable.userRelationship, user);
  }
  /** getUser looks up for the User given the UserId value
   * existing in this UserUndergroundParkingTicket within the local database.
   *
   * In case it exist, a reference to the related object will be returned
   * as a User instance.
   * @return the related User instance or null if not found.
   */
  public User getUser() {
    User obj = (User)getValue(thisTable.userRelationship);
    Long id = getUserId();
    if(obj != null) {
      // Check if the cached reference corresponds to the actual relationship field
      Long cachedId = obj.getOid();
      // A cached User is returned only while its oid matches UserId.
      if(cachedId == null ? id == null : cachedId.equals(id)) return obj;
      setValue(thisTable.userRelationship, null);
    }
    if(id != null) {
      // A missing row caches null. Later calls will query again.
      obj = (User)UserTable.getCurrent().findOneByPk(id);
      setValue(thisTable.userRelationship, obj);
      return obj;
    } else {
      return null;
    }
  }
  /** getUserWithoutFetch works as getUser, but it will only
   * return a possible already fetched object.
   * @return the cached User or null
   */
  public User getUserWithoutFetch() {
    // No lookup and no id check.
    return (User)getValue(thisTable.userRelationship);
  }
  /** setUserVehicle sets the UserVehicle referenced by the
   * UserVehicleId column. If the userVehicle input is null,
   * UserVehicleId will be set to null in the local database object.
   * @param userVehicle the UserVehicle this UserUndergroundParkingTicket is associated to.
   */
  public void setUserVehicle(UserVehicle userVehicle) {
    // setUserVehicleId clears the slot, so the vehicle is cached only after the id is written.
    if(userVehicle == null) {
      setUserVehicleId(null);
    } else {
      setUserVehicleId((Long)userVehicle.getOid());
    }
    if(checkRelationshipFieldChanges) {
  		addChangedRelationshipField("userVehicle", userVehicle);
  	}
    setValue(thisTable.userVehicleRelationship, userVehicle);
  }
  /** getUserVehicle looks up for the UserVehicle given the UserVehicleId value
   * existing in this UserUndergroundParkingTicket within the local database.
   *
   * In case it exist, a reference to the related object will be returned
   * as a UserVehicle instance.
   * @return the related UserVehicle instance or null if not found.
   */
  public UserVehicle getUserVehicle() {
    UserVehicle obj = (UserVehicle)getValue(thisTable.userVehicleRelationship);
    Long id = getUserVehicleId();
    if(obj != null) {
      // Check if the cached reference corresponds to the actual relationship field
      Long cachedId = obj.getOid();
      // A cached vehicle is returned only while its oid matches UserVehicleId.
      if(cachedId == null ? id == null : cachedId.equals(id)) return obj;
      setValue(thisTable.userVehicleRelationship, null);
    }
    if(id != null) {
      // A missing row caches null. Later calls will query again.
      obj = (UserVehicle)UserVehicleTable.getCurrent().findOneByPk(id);
      setValue(thisTable.userVehicleRelationship, obj);
      return obj;
    } else {
      return null;
    }
  }
  /** getUserVehicleWithoutFetch works as getUserVehicle, but it will only
   * return a possible already fetched object.
   * @return the cached UserVehicle or null
   */
  public UserVehicle getUserVehicleWithoutFetch() {
    // No lookup and no id check.
    return (UserVehicle)getValue(thisTable.userVehicleRelationship);
  }
  /** setUserCard sets the UserCard referenced by the
   * UserCardId column. If the userCard input is null,
   * UserCardId will be set to null in the local database object.
   * @param userCard the UserCard this UserUndergroundParkingTicket is associated to.
   */
  public void setUserCard(UserCard userCard) {
    // setUserCardId clears the slot, so the card is cached only after the id is written.
    if(userCard == null) {
      setUserCardId(null);
    } else {
      setUserCardId((Long)userCard.getOid());
    }
    if(checkRelationshipFieldChanges) {
  		addChangedRelationshipField("userCard", userCard);
  	}
    setValue(thisTable.userCardRelationship, userCard);
  }
  /** getUserCard looks up for the UserCard given the UserCardId value
   * existing in this UserUndergroundParkingTicket within the local database.
   *
   * In case it exist, a reference to the related object will be returned
   * as a UserCard instance.
   * @return the related UserCard instance or null if not found.
   */
  public UserCard getUserCard() {
    UserCard obj = (UserCard)getValue(thisTable.userCardRelationship);
    Long id = getUserCardId();
    if(obj != null) {
      // Check if the cached reference corresponds to the actual relationship field
      Long cachedId = obj.getOid();
      // A cached card is returned only while its oid matches UserCardId.
      if(cachedId == null ? id == null : cachedId.equals(id)) return obj;
      setValue(thisTable.userCardRelationship, null);
    }
    if(id != null) {
      // A missing row caches null. Later calls will query again.
      obj = (UserCard)UserCardTable.getCurrent().findOneByPk(id);
      setValue(thisTable.userCardRelationship, obj);
      return obj;
    } else {
      return null;
    }
  }
  /** getUserCardWithoutFetch works as getUserCard, but it will only
   * return a possible already fetched object.
   * @return the cached UserCard or null
   */
  public UserCard getUserCardWithoutFetch() {
    // No lookup and no id check.
    return (UserCard)getValue(thisTable.userCardRelationship);
  }

}
