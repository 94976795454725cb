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
import java.util.Date;
import java.util.Objects;

/**
 * Base class for {@link com.zenmeren.moviltik.model.UserParkTicket}
 */
public abstract class BaseUserParkTicket extends BaseTableObject {
	/**
	 * Field initializers run after the super constructor returns, so this sees the table the base
	 * constructor stored. The cast holds only while that table is a BaseUserParkTicketTable.
	 */
	private BaseUserParkTicketTable thisTable = (BaseUserParkTicketTable)table;

	/**
	 * The creator is declared on the base class but produces the concrete UserParkTicket. Each
	 * object is built with the no-argument constructor, which binds the current
	 * UserParkTicketTable before readFromParcel fills its values.
	 */
	public static final Parcelable.Creator<UserParkTicket> CREATOR =
		new Parcelable.Creator<UserParkTicket>() {

		@Override
		public UserParkTicket createFromParcel(Parcel source) {
			UserParkTicket object = new UserParkTicket();
			object.readFromParcel(source);

			return object;
		}

		@Override
		public UserParkTicket[] newArray(int size) {
			return new UserParkTicket[size];
		}
	};
	/**
	 * Lazily built from the latitude and longitude columns by getPositionLocation. It is reset
	 * by setPositionLocation and by the separate latitude and longitude setters.
	 */
	private LatLng position_location;
	/**
	 * Cached result of getUserNotificationsCount; null means it has not been queried yet.
	 */
	private Integer countuserNotifications;


	/**
	 * Base constructor
	 */
	public BaseUserParkTicket() {
		super(UserParkTicketTable.getCurrent());
	}


	/**
	 * 
	 * @return value for oid
	 */
	public Long getOid () {
		MDFTableKey pkValue = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		// Null when no key has been assigned yet, which is also the case for a ticket that has not
		// been saved.
		return pkValue == null ? null : pkValue.getValue();
	}

	/**
	 * 
	 * @return value for oid
	 */
	public MDFTableKey getOidAsMDFTableKey () {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Sets value for oid
	 * @param value value to set
	 */
	public void setOid (Long value) {
		// A null oid clears the key instead of wrapping null in an MDFTableKey.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, this.thisTable));
	}

	/**
	 * Sets the value of the attribute oid
	 * @param value value to set
	 */
	public void setOidWithMDFTableKey (MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}



	/**
	 * 
	 * @return value for cityId
	 */
	public Long getCityId () {
		MDFTableKey mdfTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnCityId);
		// With no key stored, the id is taken from a City set on the relationship. A ticket that
		// holds only the bean therefore still reports its id.
		if (mdfTableKey == null) {
			City bean = (City)getValue(thisTable.cityRelationship);
			return bean != null ? bean.getOid() : null;
		} else {
			return mdfTableKey.getValue();
		}

	}

	/**
	 * 
	 * @return value for cityId
	 */
	public MDFTableKey getCityIdAsMDFTableKey () {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnCityId);
	}

	/**
	 * Sets value for cityId
	 * @param value value to set
	 */
	public void setCityId (Long value) {
		valuesByColumn.put(thisTable.columnCityId, value == null ? null : new MDFTableKey(value, CityTable.getCurrent()));
		// Dropping the cached City forces getCity to reload it for the new key instead of
		// returning the bean of the old one.
		setValue(thisTable.cityRelationship, null);
	}

	/**
	 * Sets the value of the attribute cityId. This is only 
	 * useful when the value is got with a findWithSql 
	 * result, in order not to convert again the value to a 
	 * MDFTableKey. To set the value use <code>setCityId</code>
	 * @param value value to set
	 */
	public void setCityIdWithMDFTableKey (MDFTableKey value) {
		valuesByColumn.put(thisTable.columnCityId, value );
		// Clears the cached City for the same reason as setCityId.
		setValue(thisTable.cityRelationship, null);
	}



	/**
	 * 
	 * @return value for zoneId
	 */
	public Long getZoneId () {
		MDFTableKey mdfTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnZoneId);
		// With no key stored, the id is taken from a Zone set on the relationship, if any.
		if (mdfTableKey == null) {
			Zone bean = (Zone)getValue(thisTable.zoneRelationship);
			return bean != null ? bean.getOid() : null;
		} else {
			return mdfTableKey.getValue();
		}

	}

	/**
	 * 
	 * @return value for zoneId
	 */
	public MDFTableKey getZoneIdAsMDFTableKey () {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnZoneId);
	}

	/**
	 * Sets value for zoneId
	 * @param value value to set
	 */
	public void setZoneId (Long value) {
		valuesByColumn.put(thisTable.columnZoneId, value == null ? null : new MDFTableKey(value, ZoneTable.getCurrent()));
		// Dropping the cached Zone forces getZone to reload it for the new key.
		setValue(thisTable.zoneRelationship, null);
	}

	/**
	 * Sets the value of the attribute zoneId. This is only 
	 * useful when the value is got with a findWithSql 
	 * result, in order not to convert again the value to a 
	 * MDFTableKey. To set the value use <code>setZoneId</code>
	 * @param value value to set
	 */
	public void setZoneIdWithMDFTableKey (MDFTableKey value) {
		valuesByColumn.put(thisTable.columnZoneId, value );
		setValue(thisTable.zoneRelationship, null);
	}



	/**
	 * 
	 * @return value for commission
	 */
	public Float getCommission () {
		return (Float)valuesByColumn.get(thisTable.columnCommission);
	}

	/**
	 * Sets value for commission
	 * @param value value to set
	 */
	public void setCommission (Float value) {
		valuesByColumn.put(thisTable.columnCommission, value);
	}



	/**
	 * 
	 * @return value for zoneTypeFareId
	 */
	public Long getZoneTypeFareId () {
		MDFTableKey mdfTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnZoneTypeFareId);
		// With no key stored, the id is taken from a ZoneTypeFare set on the relationship, if any.
		if (mdfTableKey == null) {
			ZoneTypeFare bean = (ZoneTypeFare)getValue(thisTable.zoneTypeFareRelationship);
			return bean != null ? bean.getOid() : null;
		} else {
			return mdfTableKey.getValue();
		}

	}

	/**
	 * 
	 * @return value for zoneTypeFareId
	 */
	public MDFTableKey getZoneTypeFareIdAsMDFTableKey () {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnZoneTypeFareId);
	}

	/**
	 * Sets value for zoneTypeFareId
	 * @param value value to set
	 */
	public void setZoneTypeFareId (Long value) {
		valuesByColumn.put(thisTable.columnZoneTypeFareId, value == null ? null : new MDFTableKey(value, ZoneTypeFareTable.getCurrent()));
		// Dropping the cached fare forces getZoneTypeFare to reload it for the new key.
		setValue(thisTable.zoneTypeFareRelationship, null);
	}

	/**
	 * Sets the value of the attribute zoneTypeFareId. This is only 
	 * useful when the value is got with a findWithSql 
	 * result, in order not to convert again the value to a 
	 * MDFTableKey. To set the value use <code>setZoneTypeFareId</code>
	 * @param value value to set
	 */
	public void setZoneTypeFareIdWithMDFTableKey (MDFTableKey value) {
		valuesByColumn.put(thisTable.columnZoneTypeFareId, value );
		setValue(thisTable.zoneTypeFareRelationship, null);
	}



	/**
	 * 
	 * @return value for ticketNumber
	 */
	public Integer getTicketNumber () {
		return (Integer)valuesByColumn.get(thisTable.columnTicketNumber);
	}

	/**
	 * Sets value for ticketNumber
	 * @param value value to set
	 */
	public void setTicketNumber (Integer value) {
		valuesByColumn.put(thisTable.columnTicketNumber, value);
	}



	/**
	 * Gets the "location" value for "position"
	 * @return position LatLng object
	 */
	public LatLng getPositionLocation () {
		if (position_location == null) {
			Double latitude = getPositionLocationLatitude();
			Double longitude = getPositionLocationLongitude();

			// The LatLng is built only when both coordinates are present. Otherwise null is
			// returned and nothing is cached, so the next call tries again.
			if (latitude != null && longitude != null) {
				position_location = new LatLng(latitude, longitude);
			}
		}

		return position_location;
	}

	/**
	 * 
	 * @return value for position_latitude
	 */
	public Double getPositionLocationLatitude () {
		return (Double)valuesByColumn.get(thisTable.columnPositionLocationLatitude);
	}

	/**
	 * 
	 * @return value for position_longitude
	 */
	public Double getPositionLocationLongitude () {
		return (Double)valuesByColumn.get(thisTable.columnPositionLocationLongitude);
	}

	/**
	 * Sets the values for the attribute "position"
	 * @param value the LatLng object to set as "position"
	 */
	public void setPositionLocation (LatLng value) {
		// A null position clears both coordinate columns together, so the ticket never keeps half
		// a position.
		if (value == null) {
			setPositionLocationLatitude(null);
			setPositionLocationLongitude(null);
		} else {
			setPositionLocationLatitude(value.latitude);
			setPositionLocationLongitude(value.longitude);
		}
		// Reset so the next getPositionLocation rebuilds the LatLng from the columns just written.
		position_location = null;
	}

	/**
	 * Sets the values for the attribute latitude of position
	 * @param value value to set
	 */
	public void setPositionLocationLatitude (Double value) {
		valuesByColumn.put(thisTable.columnPositionLocationLatitude, value);
		position_location = null;
	}
	/**
	 * Sets the values for the attribute longitude of position
	 * @param value value to set
	 */
	public void setPositionLocationLongitude (Double value) {
		valuesByColumn.put(thisTable.columnPositionLocationLongitude, value);
		position_location = null;
	}


	/**
	 * 
	 * @return value for userId
	 */
	public Long getUserId () {
		MDFTableKey mdfTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
		// With no key stored, the id is taken from a User set on the relationship, if any.
		if (mdfTableKey == null) {
			User bean = (User)getValue(thisTable.userRelationship);
			return bean != null ? bean.getOid() : null;
		} else {
			return mdfTableKey.getValue();
		}

	}

	/**
	 * 
	 * @return value for userId
	 */
	public MDFTableKey getUserIdAsMDFTableKey () {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
	}

	/**
	 * Sets value for userId
	 * @param value value to set
	 */
	public void setUserId (Long value) {
		valuesByColumn.put(thisTable.columnUserId, value == null ? null : new MDFTableKey(value, UserTable.getCurrent()));
		// Dropping the cached User forces getUser to reload it for the new key.
		setValue(thisTable.userRelationship, null);
	}

	/**
	 * Sets the value of the attribute userId. This is only 
	 * useful when the value is got with a findWithSql 
	 * result, in order not to convert again the value to a 
	 * MDFTableKey. To set the value use <code>setUserId</code>
	 * @param value value to set
	 */
	public void setUserIdWithMDFTableKey (MDFTableKey value) {
		valuesByColumn.put(thisTable.columnUserId, value );
		setValue(thisTable.userRelationship, null);
	}



	/**
	 * 
	 * @return value for userVehicleId
	 */
	public Long getUserVehicleId () {
		MDFTableKey mdfTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnUserVehicleId);
		// With no key stored, the id is taken from a UserVehicle set on the relationship, if any.
		if (mdfTableKey == null) {
			UserVehicle bean = (UserVehicle)getValue(thisTable.userVehicleRelationship);
			return bean != null ? bean.getOid() : null;
		} else {
			return mdfTableKey.getValue();
		}

	}

	/**
	 * 
	 * @return value for userVehicleId
	 */
	public MDFTableKey getUserVehicleIdAsMDFTableKey () {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnUserVehicleId);
	}

	/**
	 * Sets value for userVehicleId
	 * @param value value to set
	 */
	public void setUserVehicleId (Long value) {
		valuesByColumn.put(thisTable.columnUserVehicleId, value == null ? null : new MDFTableKey(value, UserVehicleTable.getCurrent()));
		// Dropping the cached vehicle forces getUserVehicle to reload it for the new key.
		setValue(thisTable.userVehicleRelationship, null);
	}

	/**
	 * Sets the value of the attribute userVehicleId. This is only 
	 * useful when the value is got with a findWithSql 
	 * result, in order not to convert again the value to a 
	 * MDFTableKey. To set the value use <code>setUserVehicleId</code>
	 * @param value value to set
	 */
	public void setUserVehicleIdWithMDFTableKey (MDFTableKey value) {
		valuesByColumn.put(thisTable.columnUserVehicleId, value );
		setValue(thisTable.userVehicleRelationship, null);
	}



	/**
	 * 
	 * @return value for userCardId
	 */
	public Long getUserCardId () {
		MDFTableKey mdfTableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnUserCardId);
		// Unlike the other foreign keys, this field has no relationship to fall back on, so an
		// empty column always yields null.
		if (mdfTableKey == null) {
			return null;
		} else {
			return mdfTableKey.getValue();
		}

	}

	/**
	 * 
	 * @return value for userCardId
	 */
	public MDFTableKey getUserCardIdAsMDFTableKey () {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnUserCardId);
	}

	/**
	 * Sets value for userCardId
	 * @param value value to set
	 */
	public void setUserCardId (Long value) {
		valuesByColumn.put(thisTable.columnUserCardId, value == null ? null : new MDFTableKey(value, this.thisTable));
	}

	/**
	 * Sets the value of the attribute userCardId. This is only 
	 * useful when the value is got with a findWithSql 
	 * result, in order not to convert again the value to a 
	 * MDFTableKey. To set the value use <code>setUserCardId</code>
	 * @param value value to set
	 */
	public void setUserCardIdWithMDFTableKey (MDFTableKey value) {
		valuesByColumn.put(thisTable.columnUserCardId, value );
	}



	/**
	 * 
	 * @return value for minutes
	 */
	public Integer getMinutes () {
		return (Integer)valuesByColumn.get(thisTable.columnMinutes);
	}

	/**
	 * Sets value for minutes
	 * @param value value to set
	 */
	public void setMinutes (Integer value) {
		valuesByColumn.put(thisTable.columnMinutes, value);
	}



	/**
	 * 
	 * @return value for numDays
	 */
	public Integer getNumDays () {
		return (Integer)valuesByColumn.get(thisTable.columnNumDays);
	}

	/**
	 * Sets value for numDays
	 * @param value value to set
	 */
	public void setNumDays (Integer value) {
		valuesByColumn.put(thisTable.columnNumDays, value);
	}



	/**
	 * 
	 * @return value for startTime
	 */
	public Date getStartTime () {
		return (Date)valuesByColumn.get(thisTable.columnStartTime);
	}

	/**
	 * Sets value for startTime
	 * @param value value to set
	 */
	public void setStartTime (Date value) {
		valuesByColumn.put(thisTable.columnStartTime, value);
	}



	/**
	 * 
	 * @return value for endTime
	 */
	public Date getEndTime () {
		return (Date)valuesByColumn.get(thisTable.columnEndTime);
	}

	/**
	 * Sets value for endTime
	 * @param value value to set
	 */
	public void setEndTime (Date value) {
		valuesByColumn.put(thisTable.columnEndTime, value);
	}



	/**
	 * 
	 * @return value for hasUnparked
	 */
	public Boolean getHasUnparked () {
		return (Boolean)valuesByColumn.get(thisTable.columnHasUnparked);
	}

	/**
	 * Sets value for hasUnparked
	 * @param value value to set
	 */
	public void setHasUnparked (Boolean value) {
		valuesByColumn.put(thisTable.columnHasUnparked, value);
	}



	/**
	 * 
	 * @return value for positionName
	 */
	public String getPositionName () {
		return (String)valuesByColumn.get(thisTable.columnPositionName);
	}

	/**
	 * Sets value for positionName
	 * @param value value to set
	 */
	public void setPositionName (String value) {
		valuesByColumn.put(thisTable.columnPositionName, value);
	}



	/**
	 * 
	 * @return value for price
	 */
	public Float getPrice () {
		return (Float)valuesByColumn.get(thisTable.columnPrice);
	}

	/**
	 * Sets value for price
	 * @param value value to set
	 */
	public void setPrice (Float value) {
		valuesByColumn.put(thisTable.columnPrice, value);
	}



	/**
	 * 
	 * @return value for originalPrice
	 */
	public Float getOriginalPrice () {
		return (Float)valuesByColumn.get(thisTable.columnOriginalPrice);
	}

	/**
	 * Sets value for originalPrice
	 * @param value value to set
	 */
	public void setOriginalPrice (Float value) {
		valuesByColumn.put(thisTable.columnOriginalPrice, value);
	}



	/**
	 * 
	 * @return value for vat
	 */
	public Integer getVat () {
		return (Integer)valuesByColumn.get(thisTable.columnVat);
	}

	/**
	 * Sets value for vat
	 * @param value value to set
	 */
	public void setVat (Integer value) {
		valuesByColumn.put(thisTable.columnVat, value);
	}



	/**
	 * 
	 * @return value for pdfUrl
	 */
	public String getPdfUrl () {
		return (String)valuesByColumn.get(thisTable.columnPdfUrl);
	}

	/**
	 * Sets value for pdfUrl
	 * @param value value to set
	 */
	public void setPdfUrl (String value) {
		valuesByColumn.put(thisTable.columnPdfUrl, value);
	}



	/**
	 * 
	 * @return value for pdfTicket
	 */
	public String getPdfTicket () {
		return (String)valuesByColumn.get(thisTable.columnPdfTicket);
	}


	/**
	 * Get the file with the pdfTicket attribute. If the pdfTicketLocalPath has been set 
	 * this method will return the file pointed by that path, otherwise this method try 
	 * to access to MDFFileManager using the URL stored in pdfTicket
	 * @return the file
	 */
	public File getPdfTicketLocalFile () {
		// A local path, when set, takes precedence over the pdfTicket URL. With neither set the
		// result is null.
		if (this.getPdfTicketLocalPath() != null) {
			return new File(this.getPdfTicketLocalPath());
		} else if (this.getPdfTicket() != null) {
			// The file comes from the MDFFileManager mapping of the stored URL.
			return MDFFileManager.getInstance().getFileForMDFUrl(this.getPdfTicket());
		} else {
			return null;
		}
	}


	/**
	 * Sets the local path where the file can be found.
	 * @param pdfTicketLocalPath the path to the file
	 */
	public void setPdfTicketLocalPath (String pdfTicketLocalPath) {
		valuesByColumn.put(thisTable.columnPdfTicketLocalPath, pdfTicketLocalPath);
	}

	/**
	 * Returns the local path to this attribute.
	 * @return path the path to the file of this attribute
	 * @see #setPdfTicketLocalPath(String)
	 */
	public String getPdfTicketLocalPath () {
		return (String)valuesByColumn.get(thisTable.columnPdfTicketLocalPath);
	}

	/**
	 * Sets value for pdfTicket
	 * @param value value to set
	 */
	public void setPdfTicket (String value) {
		valuesByColumn.put(thisTable.columnPdfTicket, value);
	}



	/**
	 * 
	 * @return value for zoneName
	 */
	public String getZoneName () {
		return (String)valuesByColumn.get(thisTable.columnZoneName);
	}

	/**
	 * Sets value for zoneName
	 * @param value value to set
	 */
	public void setZoneName (String value) {
		valuesByColumn.put(thisTable.columnZoneName, value);
	}



	/**
	 * 
	 * @return value for discountCode
	 */
	public String getDiscountCode () {
		return (String)valuesByColumn.get(thisTable.columnDiscountCode);
	}

	/**
	 * Sets value for discountCode
	 * @param value value to set
	 */
	public void setDiscountCode (String value) {
		valuesByColumn.put(thisTable.columnDiscountCode, value);
	}



	/**
	 * 
	 * @return value for paymentRetainDate
	 */
	public Date getPaymentRetainDate () {
		return (Date)valuesByColumn.get(thisTable.columnPaymentRetainDate);
	}

	/**
	 * Sets value for paymentRetainDate
	 * @param value value to set
	 */
	public void setPaymentRetainDate (Date value) {
		valuesByColumn.put(thisTable.columnPaymentRetainDate, value);
	}



	/**
	 * 
	 * @return value for paymentRetainInfo
	 */
	public String getPaymentRetainInfo () {
		return (String)valuesByColumn.get(thisTable.columnPaymentRetainInfo);
	}

	/**
	 * Sets value for paymentRetainInfo
	 * @param value value to set
	 */
	public void setPaymentRetainInfo (String value) {
		valuesByColumn.put(thisTable.columnPaymentRetainInfo, value);
	}



	/**
	 * 
	 * @return value for paymentRetainAmount
	 */
	public Integer getPaymentRetainAmount () {
		return (Integer)valuesByColumn.get(thisTable.columnPaymentRetainAmount);
	}

	/**
	 * Sets value for paymentRetainAmount
	 * @param value value to set
	 */
	public void setPaymentRetainAmount (Integer value) {
		valuesByColumn.put(thisTable.columnPaymentRetainAmount, value);
	}



	/**
	 * 
	 * @return value for paymentRetainOrderNum
	 */
	public String getPaymentRetainOrderNum () {
		return (String)valuesByColumn.get(thisTable.columnPaymentRetainOrderNum);
	}

	/**
	 * Sets value for paymentRetainOrderNum
	 * @param value value to set
	 */
	public void setPaymentRetainOrderNum (String value) {
		valuesByColumn.put(thisTable.columnPaymentRetainOrderNum, value);
	}



	/**
	 * 
	 * @return value for paymentOrderNum
	 */
	public String getPaymentOrderNum () {
		return (String)valuesByColumn.get(thisTable.columnPaymentOrderNum);
	}

	/**
	 * Sets value for paymentOrderNum
	 * @param value value to set
	 */
	public void setPaymentOrderNum (String value) {
		valuesByColumn.put(thisTable.columnPaymentOrderNum, value);
	}



	/**
	 * 
	 * @return value for paymentCardPan
	 */
	public String getPaymentCardPan () {
		return (String)valuesByColumn.get(thisTable.columnPaymentCardPan);
	}

	/**
	 * Sets value for paymentCardPan
	 * @param value value to set
	 */
	public void setPaymentCardPan (String value) {
		valuesByColumn.put(thisTable.columnPaymentCardPan, value);
	}



	/**
	 * 
	 * @return value for paymentCardHash
	 */
	public String getPaymentCardHash () {
		return (String)valuesByColumn.get(thisTable.columnPaymentCardHash);
	}

	/**
	 * Sets value for paymentCardHash
	 * @param value value to set
	 */
	public void setPaymentCardHash (String value) {
		valuesByColumn.put(thisTable.columnPaymentCardHash, value);
	}



	/**
	 * 
	 * @return value for paymentInfo
	 */
	public String getPaymentInfo () {
		return (String)valuesByColumn.get(thisTable.columnPaymentInfo);
	}

	/**
	 * Sets value for paymentInfo
	 * @param value value to set
	 */
	public void setPaymentInfo (String value) {
		valuesByColumn.put(thisTable.columnPaymentInfo, value);
	}



	/**
	 * 
	 * @return value for paymentDate
	 */
	public Date getPaymentDate () {
		return (Date)valuesByColumn.get(thisTable.columnPaymentDate);
	}

	/**
	 * Sets value for paymentDate
	 * @param value value to set
	 */
	public void setPaymentDate (Date value) {
		valuesByColumn.put(thisTable.columnPaymentDate, value);
	}



	/**
	 * 
	 * @return value for paymentRetries
	 */
	public Integer getPaymentRetries () {
		return (Integer)valuesByColumn.get(thisTable.columnPaymentRetries);
	}

	/**
	 * Sets value for paymentRetries
	 * @param value value to set
	 */
	public void setPaymentRetries (Integer value) {
		valuesByColumn.put(thisTable.columnPaymentRetries, value);
	}



	/**
	 * 
	 * @return value for refundDate
	 */
	public Date getRefundDate () {
		return (Date)valuesByColumn.get(thisTable.columnRefundDate);
	}

	/**
	 * Sets value for refundDate
	 * @param value value to set
	 */
	public void setRefundDate (Date value) {
		valuesByColumn.put(thisTable.columnRefundDate, value);
	}



	/**
	 * 
	 * @return value for refundInfo
	 */
	public String getRefundInfo () {
		return (String)valuesByColumn.get(thisTable.columnRefundInfo);
	}

	/**
	 * Sets value for refundInfo
	 * @param value value to set
	 */
	public void setRefundInfo (String value) {
		valuesByColumn.put(thisTable.columnRefundInfo, value);
	}



	/**
	 * 
	 * @return value for status
	 */
	public String getStatus () {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	 * Sets value for status
	 * @param value value to set
	 */
	public void setStatus (String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}



	/**
	 * 
	 * @return value for useralta
	 */
	public Long getUseralta () {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	 * Sets value for useralta
	 * @param value value to set
	 */
	public void setUseralta (Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}



	/**
	 * 
	 * @return value for usermod
	 */
	public Long getUsermod () {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	/**
	 * Sets value for usermod
	 * @param value value to set
	 */
	public void setUsermod (Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}



	/**
	 * 
	 * @return value for userbaja
	 */
	public Long getUserbaja () {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	/**
	 * Sets value for userbaja
	 * @param value value to set
	 */
	public void setUserbaja (Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}



	/**
	 * 
	 * @return value for fechaalta
	 */
	public Long getFechaalta () {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	/**
	 * Sets value for fechaalta
	 * @param value value to set
	 */
	public void setFechaalta (Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}



	/**
	 * 
	 * @return value for fechamod
	 */
	public Long getFechamod () {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	/**
	 * Sets value for fechamod
	 * @param value value to set
	 */
	public void setFechamod (Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}



	/**
	 * 
	 * @return value for fechabaja
	 */
	public Long getFechabaja () {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	/**
	 * Sets value for fechabaja
	 * @param value value to set
	 */
	public void setFechabaja (Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}



	/**
	 * 
	 * @return value for sinVersion
	 */
	public Integer getSinVersion () {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	 * Sets value for sinVersion
	 * @param value value to set
	 */
	public void setSinVersion (Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}


	/**
	 * Sets the value of the attribute "city"
	 * @param value value to set for the attribute
	 */
	public void setCity (City value) {
		if (value == null) {
			setCityId(null);
		} else {
			setCityId(value.getOid());
		}
		// Change tracking records the new bean, including null, only when the flag is set.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("city", value);
		}
		// Must stay after setCityId, because setCityId clears the cached relationship; swapping
		// the two would wipe the City just passed in.
		setValue(thisTable.cityRelationship, value);
	}


	/**
	 * Returns the value of the attribute "city"
	 * @return value for the attribute
	 */
	public City getCity () {
		City value = (City)getValue(thisTable.cityRelationship);
		Long fkValue = getCityId();

		if (value != null) {
			// A cached City is reused only while its oid matches the key column. A stale bean left
			// from an earlier key is dropped and reloaded below.
			if (Objects.equals(value.getOid(), fkValue)) {
				return value;
			} else {
				setValue(thisTable.cityRelationship, null);
			}
		} 
		if (fkValue != null) {
			// The loaded City is cached even when the lookup finds nothing, and the null is
			// returned as is.
			value = (City)CityTable.getCurrent().findOneByPk(fkValue);
			setValue(thisTable.cityRelationship, value);
			return value;
		} else {
			return null;
		}
	}

	/**
	 * Returns the value that is stored for the attribute "city"
	 * @return value for the attribute, or null if it is not stored
	 */
	public City getCityWithoutFetch () {
		// Returns the cached bean even when it no longer matches the key column.
		return (City)getValue(thisTable.cityRelationship);
	}			

	/**
	 * Sets the value of the attribute "zone"
	 * @param value value to set for the attribute
	 */
	public void setZone (Zone value) {
		if (value == null) {
			setZoneId(null);
		} else {
			setZoneId(value.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("zone", value);
		}
		// Must stay after setZoneId, because setZoneId clears the cached relationship; swapping
		// the two would wipe the Zone just passed in.
		setValue(thisTable.zoneRelationship, value);
	}


	/**
	 * Returns the value of the attribute "zone"
	 * @return value for the attribute
	 */
	public Zone getZone () {
		Zone value = (Zone)getValue(thisTable.zoneRelationship);
		Long fkValue = getZoneId();

		if (value != null) {
			// A cached Zone is reused only while its oid matches the key column; otherwise it is
			// dropped and reloaded by primary key.
			if (Objects.equals(value.getOid(), fkValue)) {
				return value;
			} else {
				setValue(thisTable.zoneRelationship, null);
			}
		} 
		if (fkValue != null) {
			value = (Zone)ZoneTable.getCurrent().findOneByPk(fkValue);
			setValue(thisTable.zoneRelationship, value);
			return value;
		} else {
			return null;
		}
	}

	/**
	 * Returns the value that is stored for the attribute "zone"
	 * @return value for the attribute, or null if it is not stored
	 */
	public Zone getZoneWithoutFetch () {
		return (Zone)getValue(thisTable.zoneRelationship);
	}			

	/**
	 * Sets the value of the attribute "userVehicle"
	 * @param value value to set for the attribute
	 */
	public void setUserVehicle (UserVehicle value) {
		if (value == null) {
			setUserVehicleId(null);
		} else {
			setUserVehicleId(value.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userVehicle", value);
		}
		// Must stay after setUserVehicleId, because setUserVehicleId clears the cached
		// relationship; swapping the two would wipe the vehicle just passed in.
		setValue(thisTable.userVehicleRelationship, value);
	}


	/**
	 * Returns the value of the attribute "userVehicle"
	 * @return value for the attribute
	 */
	public UserVehicle getUserVehicle () {
		UserVehicle value = (UserVehicle)getValue(thisTable.userVehicleRelationship);
		Long fkValue = getUserVehicleId();

		if (value != null) {
			// A cached vehicle is reused only while its oid matches the key column; otherwise it
			// is dropped and reloaded by primary key.
			if (Objects.equals(value.getOid(), fkValue)) {
				return value;
			} else {
				setValue(thisTable.userVehicleRelationship, null);
			}
		} 
		if (fkValue != null) {
			value = (UserVehicle)UserVehicleTable.getCurrent().findOneByPk(fkValue);
			setValue(thisTable.userVehicleRelationship, value);
			return value;
		} else {
			return null;
		}
	}

	/**
	 * Returns the value that is stored for the attribute "userVehicle"
	 * @return value for the attribute, or null if it is not stored
	 */
	public UserVehicle getUserVehicleWithoutFetch () {
		return (UserVehicle)getValue(thisTable.userVehicleRelationship);
	}			

	/**
	 * Sets the value of the attribute "user"
	 * @param value value to set for the attribute
	 */
	public void setUser (User value) {
		if (value == null) {
			setUserId(null);
		} else {
			setUserId(value.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("user", value);
		}
		// Must stay after setUserId, because setUserId clears the cached relationship; swapping
		// the two would wipe the User just passed in.
		setValue(thisTable.userRelationship, value);
	}


	/**
	 * Returns the value of the attribute "user"
	 * @return value for the attribute
	 */
	public User getUser () {
		User value = (User)getValue(thisTable.userRelationship);
		Long fkValue = getUserId();

		if (value != null) {
			// A cached User is reused only while its oid matches the key column; otherwise it is
			// dropped and reloaded by primary key.
			if (Objects.equals(value.getOid(), fkValue)) {
				return value;
			} else {
				setValue(thisTable.userRelationship, null);
			}
		} 
		if (fkValue != null) {
			value = (User)UserTable.getCurrent().findOneByPk(fkValue);
			setValue(thisTable.userRelationship, value);
			return value;
		} else {
			return null;
		}
	}

	/**
	 * Returns the value that is stored for the attribute "user"
	 * @return value for the attribute, or null if it is not stored
	 */
	public User getUserWithoutFetch () {
		return (User)getValue(thisTable.userRelationship);
	}			

	/**
	 * Sets the value of the attribute "zoneTypeFare"
	 * @param value value to set for the attribute
	 */
	public void setZoneTypeFare (ZoneTypeFare value) {
		if (value == null) {
			setZoneTypeFareId(null);
		} else {
			setZoneTypeFareId(value.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("zoneTypeFare", value);
		}
		// Must stay after setZoneTypeFareId, because setZoneTypeFareId clears the cached
		// relationship; swapping the two would wipe the fare just passed in.
		setValue(thisTable.zoneTypeFareRelationship, value);
	}


	/**
	 * Returns the value of the attribute "zoneTypeFare"
	 * @return value for the attribute
	 */
	public ZoneTypeFare getZoneTypeFare () {
		ZoneTypeFare value = (ZoneTypeFare)getValue(thisTable.zoneTypeFareRelationship);
		Long fkValue = getZoneTypeFareId();

		if (value != null) {
			// A cached fare is reused only while its oid matches the key column; otherwise it is
			// dropped and reloaded by primary key.
			if (Objects.equals(value.getOid(), fkValue)) {
				return value;
			} else {
				setValue(thisTable.zoneTypeFareRelationship, null);
			}
		} 
		if (fkValue != null) {
			value = (ZoneTypeFare)ZoneTypeFareTable.getCurrent().findOneByPk(fkValue);
			setValue(thisTable.zoneTypeFareRelationship, value);
			return value;
		} else {
			return null;
		}
	}

	/**
	 * Returns the value that is stored for the attribute "zoneTypeFare"
	 * @return value for the attribute, or null if it is not stored
	 */
	public ZoneTypeFare getZoneTypeFareWithoutFetch () {
		return (ZoneTypeFare)getValue(thisTable.zoneTypeFareRelationship);
	}			

	/**
	 * Sets the value of the 1:n relation named "userNotifications"
	 * @param value value to set
	 */
	public void setUserNotifications (ArrayList<UserNotification> value) {
		// The change is recorded before the list is stored, and only while change tracking is on.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userNotifications", value);
		}
		setValue(thisTable.userNotificationsRelationship, value);
	}


	/**
	 * Adds a new value to the list of values in the 1:n relation named "userNotifications"
	 * @param value value to be added to the relationship
	 */
	public void addUserNotification (UserNotification value) {
		// Works only on the list already held by the object. When nothing has been loaded yet, it
		// starts a new list holding just this item, and no stored notifications are fetched first.
		ArrayList<UserNotification> relationship = (ArrayList<UserNotification>)getValueAsArray(thisTable.userNotificationsRelationship);
		if (relationship == null) {
			relationship = new ArrayList<UserNotification>();
			// The new list is stored on the object so that later calls see and extend the same
			// instance.
			setValue(thisTable.userNotificationsRelationship, relationship);
		}
		relationship.add(value);
		// The whole list is passed as the changed value, not just the added item.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userNotifications", relationship);
		}
	}


	/**
	 * Removes a value from the list of values in the 1:n relation named "userNotifications"
	 * @param value value to remove from the relatioship
	 */
	public void removeUserNotification (UserNotification value) {
		ArrayList<UserNotification> relationship = (ArrayList<UserNotification>)getValueAsArray(thisTable.userNotificationsRelationship);
		// When no list is loaded this does nothing. Removal uses equals and drops only the first
		// match.
		if (relationship != null) {
			relationship.remove(value);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("userNotifications", relationship);
			}
		}
	}


	/**
	 * Returns the value that represent the attribute "userNotifications".
	 * In case this value is saved into the database, the value is retrieved from the 
	 * database and then cached for future uses, so it is not fetched again every time 
	 * it is required.
	 * @return value of the relationship
	 */
	public ArrayList<UserNotification> getUserNotifications () {
		ArrayList<UserNotification> relationship = (ArrayList<UserNotification>)getValueAsArray(thisTable.userNotificationsRelationship);
		if (relationship == null) {
			if (getOid() != null) {
				// Change tracking is switched off while the list is loaded, so that filling the
				// cache from the database is not recorded as a user change to the relationship.
				// The previous flag is restored afterwards, not forced back to true.
				boolean prevCheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;

				relationship = retrieveUserNotifications();
				setValue(thisTable.userNotificationsRelationship, relationship);

				checkRelationshipFieldChanges = prevCheck;
			} else {
				// An unsaved ticket (no oid) gets a fresh empty list that is not stored on the
				// object. Items added to this returned list are lost on the next call; use
				// addUserNotification so the list is kept.
				relationship = new ArrayList<UserNotification>();
			}
		}
		return relationship;
	}

	/**
	 * Returns the count of records that "userNotifications" has.
	 * @return value that represent the number of records
	 */
	public int getUserNotificationsCount () {
		// The count is queried once, filtered by this ticket's oid, and then kept for the life of
		// the object. Later add or remove calls do not change the value returned here.
		if (countuserNotifications == null) {
			UserNotificationTable relatedTable = UserNotificationTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			// With no oid the filter compares against null.
			criteria.addWhereEquals(relatedTable.columnUserParkTicketId, getOid());
			countuserNotifications = relatedTable.countWithCriteria(criteria);
		}
		return countuserNotifications.intValue();
	}

	/**
	 * Returns the value that already exists for the relationship called "userNotifications".
	 * If this value hasn't been previously fetched or set, this function will return null. To get or fetch 
	 * the value you must use getUserNotifications()
	 * @return the value stored in this object, or null if this object doesn't have it initialized.
	 * @see #getUserNotifications()
	 */
	public ArrayList<UserNotification> getUserNotificationsWithoutFetch () {
		// Returns only what is already held; no query is made.
		return (ArrayList<UserNotification>)getValueAsArray(thisTable.userNotificationsRelationship);
	}
	
	
	/**
	 * Retrieves the value from the database for the field "userNotifications".
	 * @return the value stored in the database for the relationship.
	 */
	public ArrayList<UserNotification> retrieveUserNotifications () {
		// Always queries the database and never caches; getUserNotifications stores the result.
		return UserNotificationTable.getCurrent().findWithColumn(UserNotificationTable.getCurrent().columnUserParkTicketId, getOid());
	}
	
	
	/**
	 * Returns the value that already exists for the relationship called "userNotifications".
	 * If this value hasn't been previously fetched or set, this function will return null. To get or fetch 
	 * the value you must use getUserNotifications()
	 * @return the value stored in this object, or null if this object doesn't have it initialized.
	 * @see #getUserNotifications()
	 */
	public ArrayList<UserNotification> userNotificationsWithoutFetch () {
		// Same as getUserNotificationsWithoutFetch.
		return (ArrayList<UserNotification>)getValueAsArray(thisTable.userNotificationsRelationship);
	}
}
