/*
 * Base model for a complaint row, keeping every column value in the inherited valuesByColumn map
 * under the column objects of its table. Links to a vehicle, a zone and a city are held twice: as
 * MDFTableKey values in id columns, and as related objects in a separate relationship cache. The
 * id setters clear that cache, and the object getters reload a related object by primary key when
 * its oid no longer matches the stored key. Notifications are loaded lazily by the complaint's
 * oid, and their count is queried once and then cached.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public abstract class BaseUserComplaint extends BaseTableObject {

	/**
	 * Field initializers run after the superclass constructor returns, so the inherited table
	 * already holds UserComplaintTable.getCurrent() when this cast runs.
	 */
	private BaseUserComplaintTable thisTable = (BaseUserComplaintTable)table;
	
	/**
	 * Notification count from the first getUserNotificationsCount call, and null until then;
	 * addUserNotification and removeUserNotification leave it as it is.
	 */
	private Integer countuserNotifications;
	

	/**
	 * Lets Android rebuild a UserComplaint from a Parcel: a fresh instance is created and its
	 * values are filled by the inherited readFromParcel.
	 */
	public static final Parcelable.Creator<UserComplaint> CREATOR = new Parcelable.Creator<UserComplaint>() {
		@Override
		public UserComplaint createFromParcel(Parcel in) {
			UserComplaint object = new UserComplaint();
			object.readFromParcel(in);
			return object;
		}

		@Override
		public UserComplaint[] newArray(int size) {
			return new UserComplaint[size];
		}
	};

	public BaseUserComplaint() {
		super(UserComplaintTable.getCurrent());
		
	}
	
	/**
	 * Unwraps the stored MDFTableKey, and returns null when no oid has been set.
	 */
	public Long getOid() {
		MDFTableKey oid = (MDFTableKey)(valuesByColumn.get(thisTable.columnOid));
		if (oid == null) return null;
		return oid.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)(valuesByColumn.get(thisTable.columnOid));
	}

	/**
	 * Wraps the id in a key bound to this object's own table; passing null stores null.
	 */
	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, (oid == null) ? null : new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey mdfTableKey) {
		valuesByColumn.put(thisTable.columnOid, mdfTableKey);
	}
	
	/**
	 * When the key column is empty, falls back to the oid of a cached UserVehicle, so an object
	 * set through setUserVehicle still reports an id. Returns null if neither is present.
	 */
	public Long getUserVehicleId() {
		MDFTableKey userVehicleId = (MDFTableKey)(valuesByColumn.get(thisTable.columnUserVehicleId));
		if (userVehicleId == null) {
			UserVehicle vehicle = (UserVehicle)getValue(thisTable.userVehicleRelationship);
			return (vehicle != null) ? vehicle.getOid() : null;
		}
		return userVehicleId.getValue();
	}

	public MDFTableKey getUserVehicleIdAsMDFTableKey() {
		return (MDFTableKey)(valuesByColumn.get(thisTable.columnUserVehicleId));
	}

	/**
	 * Storing a new id drops the cached UserVehicle, so getUserVehicle fetches the row for the new
	 * key instead of returning the old object; the zone and city id setters do the same.
	 */
	public void setUserVehicleId(Long userVehicleId) {
		valuesByColumn.put(thisTable.columnUserVehicleId, (userVehicleId == null) ? null : new MDFTableKey(userVehicleId, UserVehicleTable.getCurrent()));
		setValue(thisTable.userVehicleRelationship, null);
		
	}
	
	/**
	 * Stores the key as given, without checking which table it is bound to, and drops the cached
	 * vehicle.
	 */
	public void setUserVehicleIdWithMDFTableKey(MDFTableKey mdfTableKey) {
		valuesByColumn.put(thisTable.columnUserVehicleId, mdfTableKey);
		setValue(thisTable.userVehicleRelationship, null);
	}
	
	public Long getZoneId() {
		MDFTableKey zoneId = (MDFTableKey)(valuesByColumn.get(thisTable.columnZoneId));
		if (zoneId == null) {
			Zone zone = (Zone)getValue(thisTable.zoneRelationship);
			return (zone != null) ? zone.getOid() : null;
		}
		return zoneId.getValue();
	}

	public MDFTableKey getZoneIdAsMDFTableKey() {
		return (MDFTableKey)(valuesByColumn.get(thisTable.columnZoneId));
	}

	public void setZoneId(Long zoneId) {
		valuesByColumn.put(thisTable.columnZoneId, (zoneId == null) ? null : new MDFTableKey(zoneId, ZoneTable.getCurrent()));
		setValue(thisTable.zoneRelationship, null);
		
	}
	
	public void setZoneIdWithMDFTableKey(MDFTableKey mdfTableKey) {
		valuesByColumn.put(thisTable.columnZoneId, mdfTableKey);
		setValue(thisTable.zoneRelationship, null);
	}
	
	public Long getCityId() {
		MDFTableKey cityId = (MDFTableKey)(valuesByColumn.get(thisTable.columnCityId));
		if (cityId == null) {
			City city = (City)getValue(thisTable.cityRelationship);
			return (city != null) ? city.getOid() : null;
		}
		return cityId.getValue();
	}

	public MDFTableKey getCityIdAsMDFTableKey() {
		return (MDFTableKey)(valuesByColumn.get(thisTable.columnCityId));
	}

	public void setCityId(Long cityId) {
		valuesByColumn.put(thisTable.columnCityId, (cityId == null) ? null : new MDFTableKey(cityId, CityTable.getCurrent()));
		setValue(thisTable.cityRelationship, null);
		
	}
	
	public void setCityIdWithMDFTableKey(MDFTableKey mdfTableKey) {
		valuesByColumn.put(thisTable.columnCityId, mdfTableKey);
		setValue(thisTable.cityRelationship, null);
	}
	
	public String getPositionName() {
		return (String) valuesByColumn.get(thisTable.columnPositionName);
	}

	public void setPositionName(String positionname) {
		valuesByColumn.put(thisTable.columnPositionName, positionname);
	}
	
	public String getCode() {
		return (String) valuesByColumn.get(thisTable.columnCode);
	}

	public void setCode(String code) {
		valuesByColumn.put(thisTable.columnCode, code);
	}
	
	public Date getStartTime() {
		return (Date) valuesByColumn.get(thisTable.columnStartTime);
	}

	public void setStartTime(Date startTime) {
		valuesByColumn.put(thisTable.columnStartTime, startTime);
	}
	
	public Date getExpirationTime() {
		return (Date) valuesByColumn.get(thisTable.columnExpirationTime);
	}

	public void setExpirationTime(Date expirationTime) {
		valuesByColumn.put(thisTable.columnExpirationTime, expirationTime);
	}
	
	public Float getAmount() {
		return (Float) valuesByColumn.get(thisTable.columnAmount);
	}

	public void setAmount(Float amount) {
		valuesByColumn.put(thisTable.columnAmount, amount);
	}
	
	public Float getReducedAmount() {
		return (Float) valuesByColumn.get(thisTable.columnReducedAmount);
	}

	public void setReducedAmount(Float reducedAmount) {
		valuesByColumn.put(thisTable.columnReducedAmount, reducedAmount);
	}
	
	public Float getPaidAmount() {
		return (Float) valuesByColumn.get(thisTable.columnPaidAmount);
	}

	public void setPaidAmount(Float paidAmount) {
		valuesByColumn.put(thisTable.columnPaidAmount, paidAmount);
	}
	
	public String getPdfUrl() {
		return (String) valuesByColumn.get(thisTable.columnPdfUrl);
	}
		
	/**
	 * Prefers the explicit local path, and otherwise asks MDFFileManager for the file mapped to
	 * the PDF URL. Returns null when both are unset.
	 */
	public File getPdfUrlLocalFile() {
		if (getPdfUrlLocalPath() != null) {
			return new File(getPdfUrlLocalPath());
		}
		if (getPdfUrl() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(getPdfUrl());
		}
		return null;
	}
	
	public void setPdfUrlLocalPath(String localPath) {
		valuesByColumn.put(thisTable.columnPdfUrlLocalPath, localPath);
	}
	
	public String getPdfUrlLocalPath() {
		return (String) valuesByColumn.get(thisTable.columnPdfUrlLocalPath);
	}

	public void setPdfUrl(String pdfUrl) {
		valuesByColumn.put(thisTable.columnPdfUrl, pdfUrl);
	}
	
	public Integer getVat() {
		return (Integer) valuesByColumn.get(thisTable.columnVat);
	}

	public void setVat(Integer vat) {
		valuesByColumn.put(thisTable.columnVat, vat);
	}
	
	public Boolean getPaid() {
		return (Boolean) valuesByColumn.get(thisTable.columnPaid);
	}

	public void setPaid(Boolean paid) {
		valuesByColumn.put(thisTable.columnPaid, paid);
	}
	
	public Integer getPavaparkId() {
		return (Integer) valuesByColumn.get(thisTable.columnPavaparkId);
	}

	public void setPavaparkId(Integer pavaparkId) {
		valuesByColumn.put(thisTable.columnPavaparkId, pavaparkId);
	}
	
	public String getPavaparkNumber() {
		return (String) valuesByColumn.get(thisTable.columnPavaparkNumber);
	}

	public void setPavaparkNumber(String pavaparkNumber) {
		valuesByColumn.put(thisTable.columnPavaparkNumber, pavaparkNumber);
	}
	
	public String getPaymentInfo() {
		return (String) valuesByColumn.get(thisTable.columnPaymentInfo);
	}

	public void setPaymentInfo(String paymentInfo) {
		valuesByColumn.put(thisTable.columnPaymentInfo, paymentInfo);
	}
	
	public Date getPaymentDate() {
		return (Date) valuesByColumn.get(thisTable.columnPaymentDate);
	}

	public void setPaymentDate(Date paymentDate) {
		valuesByColumn.put(thisTable.columnPaymentDate, paymentDate);
	}
	
	public Date getRefundDate() {
		return (Date) valuesByColumn.get(thisTable.columnRefundDate);
	}

	public void setRefundDate(Date refundDate) {
		valuesByColumn.put(thisTable.columnRefundDate, refundDate);
	}
	
	public String getRefundInfo() {
		return (String) valuesByColumn.get(thisTable.columnRefundInfo);
	}

	public void setRefundInfo(String refundInfo) {
		valuesByColumn.put(thisTable.columnRefundInfo, refundInfo);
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
	 * setZoneId clears the cached zone, so the zone object can only be cached after that call;
	 * reversing the steps would leave the cache empty. With a null zone, both the key and the
	 * cache end up null. When change tracking is on, the assignment is recorded under the name
	 * zone.
	 */
	public void setZone(Zone zone) {
		if (zone == null) {
			setZoneId(null); 
		} else {
			setZoneId(zone.getOid());
			
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("zone", zone);
		}
		setValue(thisTable.zoneRelationship, zone);
		
	}

	/**
	 * Returns the cached zone only while its oid equals getZoneId. A mismatched zone is dropped,
	 * then the row is looked up by the key and cached, even when the lookup returns nothing.
	 * Example: a cached zone with oid 5 and a stored key of 7 loads zone 7. With no key stored,
	 * getZoneId falls back to the cached zone's own oid 5, so that zone is returned as is.
	 */
	public Zone getZone() {
		Zone zone = (Zone)getValue(thisTable.zoneRelationship);
		Long zoneId = getZoneId();
		if (zone != null) {
			if (Objects.equals(zone.getOid(), zoneId)) return zone;
			setValue(thisTable.zoneRelationship, null); 
		}
		if(zoneId != null) {
			zone = (Zone)ZoneTable.getCurrent().findOneByPk(zoneId);
			setValue(thisTable.zoneRelationship, zone); 
			return zone;
		}
		return null;
	}
	
	/**
	 * Returns only what is cached, with no key check and no lookup.
	 */
	public Zone getZoneWithoutFetch() {
		return (Zone)getValue(thisTable.zoneRelationship);
	}
	
	
	/**
	 * Same order as setZone: setCityId runs first because it empties the city cache, and the city
	 * is cached afterwards.
	 */
	public void setCity(City city) {
		if (city == null) {
			setCityId(null); 
		} else {
			setCityId(city.getOid());
			
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("city", city);
		}
		setValue(thisTable.cityRelationship, city);
		
	}

	/**
	 * Same check-then-load steps as getZone, against CityTable.
	 */
	public City getCity() {
		City city = (City)getValue(thisTable.cityRelationship);
		Long cityId = getCityId();
		if (city != null) {
			if (Objects.equals(city.getOid(), cityId)) return city;
			setValue(thisTable.cityRelationship, null); 
		}
		if(cityId != null) {
			city = (City)CityTable.getCurrent().findOneByPk(cityId);
			setValue(thisTable.cityRelationship, city); 
			return city;
		}
		return null;
	}
	
	public City getCityWithoutFetch() {
		return (City)getValue(thisTable.cityRelationship);
	}
	
	
	/**
	 * Same order as setZone, with the change recorded under userVehicle.
	 */
	public void setUserVehicle(UserVehicle userVehicle) {
		if (userVehicle == null) {
			setUserVehicleId(null); 
		} else {
			setUserVehicleId(userVehicle.getOid());
			
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userVehicle", userVehicle);
		}
		setValue(thisTable.userVehicleRelationship, userVehicle);
		
	}

	/**
	 * Same steps as getZone, against UserVehicleTable.
	 */
	public UserVehicle getUserVehicle() {
		UserVehicle userVehicle = (UserVehicle)getValue(thisTable.userVehicleRelationship);
		Long userVehicleId = getUserVehicleId();
		if (userVehicle != null) {
			if (Objects.equals(userVehicle.getOid(), userVehicleId)) return userVehicle;
			setValue(thisTable.userVehicleRelationship, null); 
		}
		if(userVehicleId != null) {
			userVehicle = (UserVehicle)UserVehicleTable.getCurrent().findOneByPk(userVehicleId);
			setValue(thisTable.userVehicleRelationship, userVehicle); 
			return userVehicle;
		}
		return null;
	}
	
	public UserVehicle getUserVehicleWithoutFetch() {
		return (UserVehicle)getValue(thisTable.userVehicleRelationship);
	}
	
	
	/**
	 * Replaces the cached list as given; it neither queries the store nor touches the cached
	 * count.
	 */
	public void setUserNotifications(ArrayList<UserNotification> userNotifications) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userNotifications", userNotifications);
		}
		setValue(thisTable.userNotificationsRelationship, userNotifications);
	}
	
	/**
	 * Works on the cached list only, without loading stored notifications. When no list is cached,
	 * a new one is cached first, so a later getUserNotifications returns just this list instead of
	 * querying.
	 */
	public void addUserNotification(UserNotification userNotification) {
		ArrayList<UserNotification> userNotifications = getValueAsArray(thisTable.userNotificationsRelationship);
		if (userNotifications == null) {
			userNotifications = new ArrayList<UserNotification>();
			setValue(thisTable.userNotificationsRelationship, userNotifications);
		}
		userNotifications.add(userNotification);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("userNotifications", userNotifications);
		}
	}
	
	/**
	 * Does nothing when no list is cached. ArrayList.remove drops only the first element equal to
	 * the argument.
	 */
	public void removeUserNotification(UserNotification userNotification) {
		ArrayList<UserNotification> userNotifications = getValueAsArray(thisTable.userNotificationsRelationship);
		if (userNotifications != null) {
			userNotifications.remove(userNotification);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("userNotifications", userNotifications);
			}
		}
	}
	
	/**
	 * Loads the list once and caches it. An object with no oid gets a new empty list that is not
	 * cached, so adding to that list does not change the object. For a saved object, change
	 * tracking is switched off while the loaded list is cached, so the load is not recorded as a
	 * change, and the previous setting is restored afterwards.
	 */
	public ArrayList<UserNotification> getUserNotifications() {
		ArrayList<UserNotification> userNotifications = getValueAsArray(thisTable.userNotificationsRelationship);
		if (userNotifications == null) {
			if (getOid() == null) {
				userNotifications = new ArrayList<UserNotification>();
			} else {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				userNotifications = retrieveUserNotifications();
				setValue(thisTable.userNotificationsRelationship, userNotifications);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
		}
		return userNotifications;
	}

	/**
	 * Counts notification rows whose complaint id equals this oid, on the first call only; later
	 * calls return the cached number.
	 */
	public int getUserNotificationsCount() {
		if (countuserNotifications == null) {
			UserNotificationTable table = UserNotificationTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnUserComplaintId, getOid());
			countuserNotifications = table.countWithCriteria(criteria);
		}
		return countuserNotifications;
	}
	
	public ArrayList<UserNotification> getUserNotificationsWithoutFetch() {
		return getValueAsArray(thisTable.userNotificationsRelationship);
	}
	
	/**
	 * Queries the store on every call, and neither reads nor fills the cache.
	 */
	public ArrayList<UserNotification> retrieveUserNotifications() {
		return UserNotificationTable.getCurrent().findWithColumn(UserNotificationTable.getCurrent().columnUserComplaintId, getOid());
	}
	
	/**
	 * Same as getUserNotificationsWithoutFetch: returns the cached list or null.
	 */
	public ArrayList<UserNotification> userNotificationsWithoutFetch() {
		return getValueAsArray(thisTable.userNotificationsRelationship);
	}
	
}
