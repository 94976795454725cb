package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

//CHECKSTYLE:OFF
@SuppressWarnings("unchecked") public abstract class BaseUserVehicle extends BaseTableObject {

	/**
	 * This is a typed view of the inherited table. Every column and relationship lookup below goes
	 * through it.
	 */
	private BaseUserVehicleTable thisTable;
	/**
	 * A null in any of these count fields means the count has not been queried yet. After the
	 * first query, the stored value is returned as is.
	 */
	private Integer countadditionalDataList;
	private Integer countuserParkTickets;
	private Integer countuserComplaints;
	private Integer countuserUndergroundParkingTickets;
	private Integer countcharges;

	public BaseUserVehicle() {
		// Every instance is bound to the table returned by UserVehicleTable.getCurrent() at
		// construction time.
		super(UserVehicleTable.getCurrent());
		// The cast requires the current table to be a BaseUserVehicleTable.
		thisTable = (BaseUserVehicleTable) table;
	}

	//Getters and setters for columns


	/**
	 * Gets the oid column value.
	 * @return an Long
	 */
	
	public Long getOid() {		
		// An absent key reads as null and not as zero.
		MDFTableKey oidKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (oidKey == null)
			return null;
		return oidKey.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
	    return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Sets the oid column value.
	 * @param oid  Long
	 */
	public void setOid(Long oid) {	    
		// A null oid stores null rather than a key, so getOid returns null afterwards.
		valuesByColumn.put(thisTable.columnOid, (oid == null) ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oidKey) {
	    valuesByColumn.put(thisTable.columnOid, oidKey);
	}

	/**
	 * Gets the user_id column value.
	 * @return an Long
	 */
	
	public Long getUserId() {		
		MDFTableKey userIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
		if (userIdKey == null) {		
			// With no key stored, the id comes from an attached User object, if any. So an object
			// set only through the relationship still reports an id.
			User user = (User) getValue(thisTable.userRelationship);
			if (user != null)
				return user.getOid();
			return null;
		}
		return userIdKey.getValue();
	}

	public MDFTableKey getUserIdAsMDFTableKey() {
	    return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}

	/**
	 * Sets the user_id column value.
	 * @param userId  Long
	 */
	public void setUserId(Long userId) {	    
		valuesByColumn.put(thisTable.columnUserId, (userId == null) ? null : new MDFTableKey(userId, UserTable.getCurrent()));
		// This drops any cached User so that getUser cannot return the object for the previous id.
		// A later getUser fetches by the new id.
		setValue(thisTable.userRelationship, null); 
	}

	public void setUserIdWithMDFTableKey(MDFTableKey userIdKey) {
	    valuesByColumn.put(thisTable.columnUserId, userIdKey);
		// This has the same effect as setUserId, but the key object is stored as given, with no
		// new MDFTableKey built.
		setValue(thisTable.userRelationship, null); 
	}

	/**
	 * Gets the name column value.
	 * @return an String
	 */
	
	public String getName() {
		return (String) valuesByColumn.get(thisTable.columnName);
	}

	

	

	/**
	 * Sets the name column value.
	 * @param name  String
	 */
	public void setName(String name) {
	    valuesByColumn.put(thisTable.columnName, name);
	}


	/**
	 * Gets the licplate column value.
	 * @return an String
	 */
	
	public String getLicplate() {
		return (String) valuesByColumn.get(thisTable.columnLicplate);
	}

	

	

	/**
	 * Sets the licplate column value.
	 * @param licplate  String
	 */
	public void setLicplate(String licplate) {
	    valuesByColumn.put(thisTable.columnLicplate, licplate);
	}


	/**
	 * Gets the acceptsUndergroundParking column value.
	 * @return an Boolean
	 */
	
	public Boolean getAcceptsUndergroundParking() {
		return (Boolean) valuesByColumn.get(thisTable.columnAcceptsUndergroundParking);
	}

	

	

	/**
	 * Sets the acceptsUndergroundParking column value.
	 * @param acceptsUndergroundParking  Boolean
	 */
	public void setAcceptsUndergroundParking(Boolean acceptsUndergroundParking) {
	    valuesByColumn.put(thisTable.columnAcceptsUndergroundParking, acceptsUndergroundParking);
	}


	/**
	 * Gets the vehicle_type_id column value.
	 * @return an Long
	 */
	
	public Long getVehicleTypeId() {		
		MDFTableKey vehicleTypeIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnVehicleTypeId);
		if (vehicleTypeIdKey == null) {		
			// With no key stored, the id falls back to the attached VehicleType's oid, mirroring
			// getUserId.
			VehicleType vehicleType = (VehicleType) getValue(thisTable.vehicleTypeRelationship);
			if (vehicleType != null)
				return vehicleType.getOid();
			return null;
		}
		return vehicleTypeIdKey.getValue();
	}

	public MDFTableKey getVehicleTypeIdAsMDFTableKey() {
	    return (MDFTableKey) valuesByColumn.get(thisTable.columnVehicleTypeId);
	}

	/**
	 * Sets the vehicle_type_id column value.
	 * @param vehicleTypeId  Long
	 */
	public void setVehicleTypeId(Long vehicleTypeId) {	    
		valuesByColumn.put(thisTable.columnVehicleTypeId, (vehicleTypeId == null) ? null : new MDFTableKey(vehicleTypeId, VehicleTypeTable.getCurrent()));
		// This clears the cached VehicleType so that getVehicleType re-fetches by the new id.
		setValue(thisTable.vehicleTypeRelationship, null); 
	}

	public void setVehicleTypeIdWithMDFTableKey(MDFTableKey vehicleTypeIdKey) {
	    valuesByColumn.put(thisTable.columnVehicleTypeId, vehicleTypeIdKey);
		setValue(thisTable.vehicleTypeRelationship, null); 
	}

	/**
	 * Gets the acceptsElectrical column value.
	 * @return an Boolean
	 */
	
	public Boolean getAcceptsElectrical() {
		return (Boolean) valuesByColumn.get(thisTable.columnAcceptsElectrical);
	}

	

	

	/**
	 * Sets the acceptsElectrical column value.
	 * @param acceptsElectrical  Boolean
	 */
	public void setAcceptsElectrical(Boolean acceptsElectrical) {
	    valuesByColumn.put(thisTable.columnAcceptsElectrical, acceptsElectrical);
	}


	/**
	 * Gets the image column value.
	 * @return an String
	 */
	
	public String getImage() {
		return (String) valuesByColumn.get(thisTable.columnImage);
	}


	/**
	 * Gets the image column value as a File.
	 * @return an File
	 */
	
	public File getImageLocalFile() {
		// The local path takes precedence over the image URL. The URL is resolved through
		// MDFFileManager only when no local path is set. With neither set, the result is null.
		if (getImageLocalPath() != null) {
			return new File(getImageLocalPath());
		}
		if (getImage() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(getImage());
		}
		return null;
	}
	

	/**
	 * Sets the image local path column value.
	 * @param imageLocalPath  String
	 */
	public void setImageLocalPath(String imageLocalPath) {
	    valuesByColumn.put(thisTable.columnImageLocalPath, imageLocalPath);
	}


	/**
	 * Gets the image local path column value.
	 * @return an String
	 */
	
	public String getImageLocalPath() {
		return (String) valuesByColumn.get(thisTable.columnImageLocalPath);
	}


	/**
	 * Sets the image column value.
	 * @param image  String
	 */
	public void setImage(String image) {
	    valuesByColumn.put(thisTable.columnImage, image);
	}


	/**
	 * Gets the distintivo_ambiental column value.
	 * @return an String
	 */
	
	public String getDistintivoAmbiental() {
		return (String) valuesByColumn.get(thisTable.columnDistintivoAmbiental);
	}

	

	

	/**
	 * Sets the distintivo_ambiental column value.
	 * @param distintivoAmbiental  String
	 */
	public void setDistintivoAmbiental(String distintivoAmbiental) {
	    valuesByColumn.put(thisTable.columnDistintivoAmbiental, distintivoAmbiental);
	}


	/**
	 * Gets the distintivo_ambiental_image column value.
	 * @return an String
	 */
	
	public String getDistintivoAmbientalImage() {
		return (String) valuesByColumn.get(thisTable.columnDistintivoAmbientalImage);
	}


	/**
	 * Gets the distintivo_ambiental_image column value as a File.
	 * @return an File
	 */
	
	public File getDistintivoAmbientalImageLocalFile() {
		// This uses the same precedence as getImageLocalFile: the local path first, then the
		// mapped URL, otherwise null.
		if (getDistintivoAmbientalImageLocalPath() != null) {
			return new File(getDistintivoAmbientalImageLocalPath());
		}
		if (getDistintivoAmbientalImage() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(getDistintivoAmbientalImage());
		}
		return null;
	}
	

	/**
	 * Sets the distintivo_ambiental_image local path column value.
	 * @param distintivoAmbientalImageLocalPath  String
	 */
	public void setDistintivoAmbientalImageLocalPath(String distintivoAmbientalImageLocalPath) {
	    valuesByColumn.put(thisTable.columnDistintivoAmbientalImageLocalPath, distintivoAmbientalImageLocalPath);
	}


	/**
	 * Gets the distintivo_ambiental_image local path column value.
	 * @return an String
	 */
	
	public String getDistintivoAmbientalImageLocalPath() {
		return (String) valuesByColumn.get(thisTable.columnDistintivoAmbientalImageLocalPath);
	}


	/**
	 * Sets the distintivo_ambiental_image column value.
	 * @param distintivoAmbientalImage  String
	 */
	public void setDistintivoAmbientalImage(String distintivoAmbientalImage) {
	    valuesByColumn.put(thisTable.columnDistintivoAmbientalImage, distintivoAmbientalImage);
	}


	/**
	 * Gets the status column value.
	 * @return an String
	 */
	
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	

	

	/**
	 * Sets the status column value.
	 * @param status  String
	 */
	public void setStatus(String status) {
	    valuesByColumn.put(thisTable.columnStatus, status);
	}


	/**
	 * Gets the useralta column value.
	 * @return an Long
	 */
	
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	

	

	/**
	 * Sets the useralta column value.
	 * @param useralta  Long
	 */
	public void setUseralta(Long useralta) {
	    valuesByColumn.put(thisTable.columnUseralta, useralta);
	}


	/**
	 * Gets the usermod column value.
	 * @return an Long
	 */
	
	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	

	

	/**
	 * Sets the usermod column value.
	 * @param usermod  Long
	 */
	public void setUsermod(Long usermod) {
	    valuesByColumn.put(thisTable.columnUsermod, usermod);
	}


	/**
	 * Gets the userbaja column value.
	 * @return an Long
	 */
	
	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	

	

	/**
	 * Sets the userbaja column value.
	 * @param userbaja  Long
	 */
	public void setUserbaja(Long userbaja) {
	    valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}


	/**
	 * Gets the fechaalta column value.
	 * @return an Long
	 */
	
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	

	

	/**
	 * Sets the fechaalta column value.
	 * @param fechaalta  Long
	 */
	public void setFechaalta(Long fechaalta) {
	    valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}


	/**
	 * Gets the fechamod column value.
	 * @return an Long
	 */
	
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	

	

	/**
	 * Sets the fechamod column value.
	 * @param fechamod  Long
	 */
	public void setFechamod(Long fechamod) {
	    valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}


	/**
	 * Gets the fechabaja column value.
	 * @return an Long
	 */
	
	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	

	

	/**
	 * Sets the fechabaja column value.
	 * @param fechabaja  Long
	 */
	public void setFechabaja(Long fechabaja) {
	    valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}


	/**
	 * Gets the sinVersion column value.
	 * @return an Integer
	 */
	
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	

	

	/**
	 * Sets the sinVersion column value.
	 * @param sinVersion  Integer
	 */
	public void setSinVersion(Integer sinVersion) {
	    valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}


	//Getters and setters for relationships
	

	/**
	 * Sets the user relationship column value.
	 * 
	 * @param user  User
	 */
	public void setUser(User user) {
		// The key column is written before the object so that getUserId and the cached user agree.
		// A null user leaves both the key and the object null.
		if (user == null) 
			setUserId(null);
		else
		    setUserId(user.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("user", user);
		// This must run after setUserId, which clears the relationship. Setting the object first
		// would leave the cached user null and force a query on the next getUser.
		setValue(thisTable.userRelationship, user);
	}

	/**
	 * Gets the user relationship value. This call will trigger a database query if the object is not found in the current data set cache.
	 * @return an User
	 */
	
	public User getUser() { 
        User user = (User) getValue(thisTable.userRelationship);
        Long userId = getUserId();
        if (user != null) {
            // A cached user whose oid no longer matches the key column is stale, so it is dropped
            // and fetched again. When the key column is empty, getUserId falls back to the cached
            // user's own oid, so that user always matches. For example, with no key and a cached
            // user of oid 7, userId is 7 and the user is returned without a query.
            if (Objects.equals(user.getOid(), userId)) 
                return user;
            setValue(thisTable.userRelationship, null);
        } 
		if (userId != null) {
			// The result is stored even when it is null. A null stored value means the next call
			// queries again.
			user = (User) UserTable.getCurrent().findOneByPk(userId);
			setValue(thisTable.userRelationship, user);
		} else {
			user = null;
		}
		return user;
	}

    /**
     * Gets the user relationship value, without triggering a query to fetch it's value when it is not fetched. 
     * @return an User
     */
	
    public User getUserWithoutFetch() {
		return (User) getValue(thisTable.userRelationship);
    }
    

	/**
	 * Sets the vehicleType relationship column value.
	 * 
	 * @param vehicleType  VehicleType
	 */
	public void setVehicleType(VehicleType vehicleType) {
		if (vehicleType == null) 
			setVehicleTypeId(null);
		else
		    setVehicleTypeId(vehicleType.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("vehicleType", vehicleType);
		// This must follow setVehicleTypeId, which clears the relationship; the reverse order
		// would lose the object.
		setValue(thisTable.vehicleTypeRelationship, vehicleType);
	}

	/**
	 * Gets the vehicleType relationship value. This call will trigger a database query if the object is not found in the current data set cache.
	 * @return an VehicleType
	 */
	
	public VehicleType getVehicleType() { 
        VehicleType vehicleType = (VehicleType) getValue(thisTable.vehicleTypeRelationship);
        Long vehicleTypeId = getVehicleTypeId();
        if (vehicleType != null) {
            // A cached VehicleType that does not match the current id is discarded before
            // fetching.
            if (Objects.equals(vehicleType.getOid(), vehicleTypeId)) 
                return vehicleType;
            setValue(thisTable.vehicleTypeRelationship, null);
        } 
		if (vehicleTypeId != null) {
			// A null result is cached as null, so it is looked up again on the next call.
			vehicleType = (VehicleType) VehicleTypeTable.getCurrent().findOneByPk(vehicleTypeId);
			setValue(thisTable.vehicleTypeRelationship, vehicleType);
		} else {
			vehicleType = null;
		}
		return vehicleType;
	}

    /**
     * Gets the vehicleType relationship value, without triggering a query to fetch it's value when it is not fetched. 
     * @return an VehicleType
     */
	
    public VehicleType getVehicleTypeWithoutFetch() {
		return (VehicleType) getValue(thisTable.vehicleTypeRelationship);
    }
    

	/**
	 * Sets the additionalDataList relationship column value.
	 * 
	 * @param additionalDataList  ArrayList<AdditionalVehicleData>
	 */
	public void setAdditionalDataList(ArrayList<AdditionalVehicleData> additionalDataList) {
		// Passing null clears the cached list, so the next getAdditionalDataList reloads it from
		// the table when an oid is set.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("additionalDataList", additionalDataList);
		setValue(thisTable.additionalDataListRelationship, additionalDataList);
	}

	/**
	 * Adds an AdditionalVehicleData to the additionalDataList relationship list.
	 * @param additionalVehicleData  AdditionalVehicleData
	 */
	public void addAdditionalVehicleData(AdditionalVehicleData additionalVehicleData) {
		// On a relationship that was never loaded, this creates a list holding only the new item.
		// Stored rows are not loaded first, so a later getAdditionalDataList returns just the
		// added items.
		ArrayList<AdditionalVehicleData> additionalDataListValues = getValueAsArray(thisTable.additionalDataListRelationship);
		if (additionalDataListValues == null) {
			additionalDataListValues = new ArrayList<AdditionalVehicleData>();
			// The new list is stored before the add, so the item lands in the list held by the
			// object.
			setValue(thisTable.additionalDataListRelationship, additionalDataListValues);
		}
		additionalDataListValues.add(additionalVehicleData);
		// The whole list is recorded as the change, not the single item.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("additionalDataList", additionalDataListValues);
	}

	/**
	 * Removes an AdditionalVehicleData from the additionalDataList relationship list.
	 * @param additionalVehicleData  AdditionalVehicleData
	 */
	public void removeAdditionalVehicleData(AdditionalVehicleData additionalVehicleData) {
		ArrayList<AdditionalVehicleData> additionalDataListValues = getValueAsArray(thisTable.additionalDataListRelationship);
		// When nothing has been loaded or set, there is nothing to remove and no change is
		// recorded.
		if (additionalDataListValues == null) {
			return;
		}
		// ArrayList.remove drops only the first element equal to the argument. The change is
		// recorded even when nothing matched.
		additionalDataListValues.remove(additionalVehicleData);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("additionalDataList", additionalDataListValues);
	}

	/**
	 * Gets the additionalDataList relationship value. This call will trigger a database query if the object is not found in the current data set cache.
	 * @return an ArrayList<AdditionalVehicleData>
	 */
	
	public ArrayList<AdditionalVehicleData> getAdditionalDataList() { 
		ArrayList<AdditionalVehicleData> additionalDataList = getValueAsArray(thisTable.additionalDataListRelationship);
		if (additionalDataList == null) {
			// An object with no oid has no stored rows to load. It gets a fresh empty list that is
			// not stored, so items added to that list are lost. Use addAdditionalVehicleData to
			// keep them.
			if (getOid() != null) {
		        // Change tracking is suspended so that storing the freshly loaded list is not
		        // reported as a relationship change. The previous flag value is restored
		        // afterwards rather than being forced to true.
		        boolean changesEnabled = checkRelationshipFieldChanges;
		        checkRelationshipFieldChanges = false;
				additionalDataList = retrieveAdditionalDataList();
				setValue(thisTable.additionalDataListRelationship, additionalDataList);
		        checkRelationshipFieldChanges = changesEnabled;
			} else {
				additionalDataList = new ArrayList<AdditionalVehicleData>();
			}
		}
		return additionalDataList;
	}
	
	/**
	 * Gets the number of AdditionalVehicleData objects in additionalDataList relationship.
	 */
	
	public int getAdditionalDataListCount() {
	    // The count is queried once per instance and then kept. Add, remove and set calls never
	    // update it, so it can differ from the size of the loaded list. An object without an oid
	    // queries with a null id.
	    if (countadditionalDataList == null) {
			AdditionalVehicleDataTable additionalVehicleDataTable = AdditionalVehicleDataTable.getCurrent();
			Criteria additionalVehicleDataTableCriteria = new Criteria(additionalVehicleDataTable);
			additionalVehicleDataTableCriteria.addWhereEquals(additionalVehicleDataTable.columnUserVehicleId, getOid());
			countadditionalDataList = additionalVehicleDataTable.countWithCriteria(additionalVehicleDataTableCriteria);
		}
		return countadditionalDataList;
	}


	/**
	 * Gets the additionalDataList relationship value, without triggering a query to fetch it's value when it is not fetched. 
	 * @return an ArrayList<AdditionalVehicleData>
	 */
	
	public ArrayList<AdditionalVehicleData> getAdditionalDataListWithoutFetch() {
		// This returns null when the relationship was never loaded or set, unlike
		// getAdditionalDataList.
		return getValueAsArray(thisTable.additionalDataListRelationship);
	}
	
	/**
	 * Retrieves the related objects for additionalDataList relationship from the database.
	 * @return an ArrayList<AdditionalVehicleData>
	 */
	
	public ArrayList<AdditionalVehicleData> retrieveAdditionalDataList() {
		// This always queries by the user_vehicle id column. It neither reads nor updates the
		// cached list.
		return AdditionalVehicleDataTable.getCurrent().findWithColumn(AdditionalVehicleDataTable.getCurrent().columnUserVehicleId, getOid());
	}

	/**
	 * Gets the additionalDataList relationship value.
	 * 
	 * @return an ArrayList<AdditionalVehicleData>
	 */
	public ArrayList<AdditionalVehicleData> additionalDataListWithoutFetch() {
		// This behaves identically to getAdditionalDataListWithoutFetch.
		return getValueAsArray(thisTable.additionalDataListRelationship);
	}
	

	/**
	 * Sets the userParkTickets relationship column value.
	 * 
	 * @param userParkTickets  ArrayList<UserParkTicket>
	 */
	public void setUserParkTickets(ArrayList<UserParkTicket> userParkTickets) {
		// Null clears the cache, so the next getter reloads the list.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userParkTickets", userParkTickets);
		setValue(thisTable.userParkTicketsRelationship, userParkTickets);
	}

	/**
	 * Adds an UserParkTicket to the userParkTickets relationship list.
	 * @param userParkTicket  UserParkTicket
	 */
	public void addUserParkTicket(UserParkTicket userParkTicket) {
		// The same rule applies as in addAdditionalVehicleData: an unloaded relationship starts
		// from an empty list, not from the stored tickets.
		ArrayList<UserParkTicket> userParkTicketsValues = getValueAsArray(thisTable.userParkTicketsRelationship);
		if (userParkTicketsValues == null) {
			userParkTicketsValues = new ArrayList<UserParkTicket>();
			setValue(thisTable.userParkTicketsRelationship, userParkTicketsValues);
		}
		userParkTicketsValues.add(userParkTicket);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userParkTickets", userParkTicketsValues);
	}

	/**
	 * Removes an UserParkTicket from the userParkTickets relationship list.
	 * @param userParkTicket  UserParkTicket
	 */
	public void removeUserParkTicket(UserParkTicket userParkTicket) {
		ArrayList<UserParkTicket> userParkTicketsValues = getValueAsArray(thisTable.userParkTicketsRelationship);
		// With no list present, the call returns early and records no change.
		if (userParkTicketsValues == null) {
			return;
		}
		userParkTicketsValues.remove(userParkTicket);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userParkTickets", userParkTicketsValues);
	}

	/**
	 * Gets the userParkTickets relationship value. This call will trigger a database query if the object is not found in the current data set cache.
	 * @return an ArrayList<UserParkTicket>
	 */
	
	public ArrayList<UserParkTicket> getUserParkTickets() { 
		ArrayList<UserParkTicket> userParkTicketList = getValueAsArray(thisTable.userParkTicketsRelationship);
		if (userParkTicketList == null) {
			// An unsaved object gets an unstored empty list.
			if (getOid() != null) {
		        // Tracking is off while the fetched list is stored, so loading is not counted as a
		        // change.
		        boolean changesEnabled = checkRelationshipFieldChanges;
		        checkRelationshipFieldChanges = false;
				userParkTicketList = retrieveUserParkTickets();
				setValue(thisTable.userParkTicketsRelationship, userParkTicketList);
		        checkRelationshipFieldChanges = changesEnabled;
			} else {
				userParkTicketList = new ArrayList<UserParkTicket>();
			}
		}
		return userParkTicketList;
	}
	
	/**
	 * Gets the number of UserParkTicket objects in userParkTickets relationship.
	 */
	
	public int getUserParkTicketsCount() {
	    // The count is cached for the life of the instance and is not refreshed by add or remove.
	    if (countuserParkTickets == null) {
			UserParkTicketTable userParkTicketTable = UserParkTicketTable.getCurrent();
			Criteria userParkTicketTableCriteria = new Criteria(userParkTicketTable);
			userParkTicketTableCriteria.addWhereEquals(userParkTicketTable.columnUserVehicleId, getOid());
			countuserParkTickets = userParkTicketTable.countWithCriteria(userParkTicketTableCriteria);
		}
		return countuserParkTickets;
	}


	/**
	 * Gets the userParkTickets relationship value, without triggering a query to fetch it's value when it is not fetched. 
	 * @return an ArrayList<UserParkTicket>
	 */
	
	public ArrayList<UserParkTicket> getUserParkTicketsWithoutFetch() {
		return getValueAsArray(thisTable.userParkTicketsRelationship);
	}
	
	/**
	 * Retrieves the related objects for userParkTickets relationship from the database.
	 * @return an ArrayList<UserParkTicket>
	 */
	
	public ArrayList<UserParkTicket> retrieveUserParkTickets() {
		return UserParkTicketTable.getCurrent().findWithColumn(UserParkTicketTable.getCurrent().columnUserVehicleId, getOid());
	}

	/**
	 * Gets the userParkTickets relationship value.
	 * 
	 * @return an ArrayList<UserParkTicket>
	 */
	public ArrayList<UserParkTicket> userParkTicketsWithoutFetch() {
		return getValueAsArray(thisTable.userParkTicketsRelationship);
	}
	

	/**
	 * Sets the userComplaints relationship column value.
	 * 
	 * @param userComplaints  ArrayList<UserComplaint>
	 */
	public void setUserComplaints(ArrayList<UserComplaint> userComplaints) {
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userComplaints", userComplaints);
		setValue(thisTable.userComplaintsRelationship, userComplaints);
	}

	/**
	 * Adds an UserComplaint to the userComplaints relationship list.
	 * @param userComplaint  UserComplaint
	 */
	public void addUserComplaint(UserComplaint userComplaint) {
		// An unloaded relationship starts from an empty list. Existing complaints are not fetched
		// before the add.
		ArrayList<UserComplaint> userComplaintsValues = getValueAsArray(thisTable.userComplaintsRelationship);
		if (userComplaintsValues == null) {
			userComplaintsValues = new ArrayList<UserComplaint>();
			setValue(thisTable.userComplaintsRelationship, userComplaintsValues);
		}
		userComplaintsValues.add(userComplaint);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userComplaints", userComplaintsValues);
	}

	/**
	 * Removes an UserComplaint from the userComplaints relationship list.
	 * @param userComplaint  UserComplaint
	 */
	public void removeUserComplaint(UserComplaint userComplaint) {
		ArrayList<UserComplaint> userComplaintsValues = getValueAsArray(thisTable.userComplaintsRelationship);
		// This returns early and records no change when no list is held.
		if (userComplaintsValues == null) {
			return;
		}
		userComplaintsValues.remove(userComplaint);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userComplaints", userComplaintsValues);
	}

	/**
	 * Gets the userComplaints relationship value. This call will trigger a database query if the object is not found in the current data set cache.
	 * @return an ArrayList<UserComplaint>
	 */
	
	public ArrayList<UserComplaint> getUserComplaints() { 
		ArrayList<UserComplaint> userComplaintList = getValueAsArray(thisTable.userComplaintsRelationship);
		if (userComplaintList == null) {
			// An unsaved object gets an unstored empty list.
			if (getOid() != null) {
		        // Tracking is suspended so that the loaded list is not recorded as changed, then
		        // the previous flag value is restored.
		        boolean changesEnabled = checkRelationshipFieldChanges;
		        checkRelationshipFieldChanges = false;
				userComplaintList = retrieveUserComplaints();
				setValue(thisTable.userComplaintsRelationship, userComplaintList);
		        checkRelationshipFieldChanges = changesEnabled;
			} else {
				userComplaintList = new ArrayList<UserComplaint>();
			}
		}
		return userComplaintList;
	}
	
	/**
	 * Gets the number of UserComplaint objects in userComplaints relationship.
	 */
	
	public int getUserComplaintsCount() {
	    // The count is queried once and never refreshed by the list operations here.
	    if (countuserComplaints == null) {
			UserComplaintTable userComplaintTable = UserComplaintTable.getCurrent();
			Criteria userComplaintTableCriteria = new Criteria(userComplaintTable);
			userComplaintTableCriteria.addWhereEquals(userComplaintTable.columnUserVehicleId, getOid());
			countuserComplaints = userComplaintTable.countWithCriteria(userComplaintTableCriteria);
		}
		return countuserComplaints;
	}


	/**
	 * Gets the userComplaints relationship value, without triggering a query to fetch it's value when it is not fetched. 
	 * @return an ArrayList<UserComplaint>
	 */
	
	public ArrayList<UserComplaint> getUserComplaintsWithoutFetch() {
		return getValueAsArray(thisTable.userComplaintsRelationship);
	}
	
	/**
	 * Retrieves the related objects for userComplaints relationship from the database.
	 * @return an ArrayList<UserComplaint>
	 */
	
	public ArrayList<UserComplaint> retrieveUserComplaints() {
		return UserComplaintTable.getCurrent().findWithColumn(UserComplaintTable.getCurrent().columnUserVehicleId, getOid());
	}

	/**
	 * Gets the userComplaints relationship value.
	 * 
	 * @return an ArrayList<UserComplaint>
	 */
	public ArrayList<UserComplaint> userComplaintsWithoutFetch() {
		return getValueAsArray(thisTable.userComplaintsRelationship);
	}
	

	/**
	 * Sets the userUndergroundParkingTickets relationship column value.
	 * 
	 * @param userUndergroundParkingTickets  ArrayList<UserUndergroundParkingTicket>
	 */
	public void setUserUndergroundParkingTickets(ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTickets) {
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTickets);
		setValue(thisTable.userUndergroundParkingTicketsRelationship, userUndergroundParkingTickets);
	}

	/**
	 * Adds an UserUndergroundParkingTicket to the userUndergroundParkingTickets relationship list.
	 * @param userUndergroundParkingTicket  UserUndergroundParkingTicket
	 */
	public void addUserUndergroundParkingTicket(UserUndergroundParkingTicket userUndergroundParkingTicket) {
		// An unloaded relationship starts from an empty list rather than from the stored tickets.
		ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsValues = getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
		if (userUndergroundParkingTicketsValues == null) {
			userUndergroundParkingTicketsValues = new ArrayList<UserUndergroundParkingTicket>();
			setValue(thisTable.userUndergroundParkingTicketsRelationship, userUndergroundParkingTicketsValues);
		}
		userUndergroundParkingTicketsValues.add(userUndergroundParkingTicket);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTicketsValues);
	}

	/**
	 * Removes an UserUndergroundParkingTicket from the userUndergroundParkingTickets relationship list.
	 * @param userUndergroundParkingTicket  UserUndergroundParkingTicket
	 */
	public void removeUserUndergroundParkingTicket(UserUndergroundParkingTicket userUndergroundParkingTicket) {
		ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsValues = getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
		// This returns early and records no change when no list is held.
		if (userUndergroundParkingTicketsValues == null) {
			return;
		}
		userUndergroundParkingTicketsValues.remove(userUndergroundParkingTicket);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTicketsValues);
	}

	/**
	 * Gets the userUndergroundParkingTickets relationship value. This call will trigger a database query if the object is not found in the current data set cache.
	 * @return an ArrayList<UserUndergroundParkingTicket>
	 */
	
	public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTickets() { 
		ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketList = getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
		if (userUndergroundParkingTicketList == null) {
			// An unsaved object gets an unstored empty list.
			if (getOid() != null) {
		        // Tracking is suspended while the fetched list is stored, then the previous value
		        // is restored.
		        boolean changesEnabled = checkRelationshipFieldChanges;
		        checkRelationshipFieldChanges = false;
				userUndergroundParkingTicketList = retrieveUserUndergroundParkingTickets();
				setValue(thisTable.userUndergroundParkingTicketsRelationship, userUndergroundParkingTicketList);
		        checkRelationshipFieldChanges = changesEnabled;
			} else {
				userUndergroundParkingTicketList = new ArrayList<UserUndergroundParkingTicket>();
			}
		}
		return userUndergroundParkingTicketList;
	}
	
	/**
	 * Gets the number of UserUndergroundParkingTicket objects in userUndergroundParkingTickets relationship.
	 */
	
	public int getUserUndergroundParkingTicketsCount() {
	    // The count is cached once per instance and not updated by add or remove.
	    if (countuserUndergroundParkingTickets == null) {
			UserUndergroundParkingTicketTable userUndergroundParkingTicketTable = UserUndergroundParkingTicketTable.getCurrent();
			Criteria userUndergroundParkingTicketTableCriteria = new Criteria(userUndergroundParkingTicketTable);
			userUndergroundParkingTicketTableCriteria.addWhereEquals(userUndergroundParkingTicketTable.columnUserVehicleId, getOid());
			countuserUndergroundParkingTickets = userUndergroundParkingTicketTable.countWithCriteria(userUndergroundParkingTicketTableCriteria);
		}
		return countuserUndergroundParkingTickets;
	}


	/**
	 * Gets the userUndergroundParkingTickets relationship value, without triggering a query to fetch it's value when it is not fetched. 
	 * @return an ArrayList<UserUndergroundParkingTicket>
	 */
	
	public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTicketsWithoutFetch() {
		return getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
	}
	
	/**
	 * Retrieves the related objects for userUndergroundParkingTickets relationship from the database.
	 * @return an ArrayList<UserUndergroundParkingTicket>
	 */
	
	public ArrayList<UserUndergroundParkingTicket> retrieveUserUndergroundParkingTickets() {
		return UserUndergroundParkingTicketTable.getCurrent().findWithColumn(UserUndergroundParkingTicketTable.getCurrent().columnUserVehicleId, getOid());
	}

	/**
	 * Gets the userUndergroundParkingTickets relationship value.
	 * 
	 * @return an ArrayList<UserUndergroundParkingTicket>
	 */
	public ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsWithoutFetch() {
		return getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
	}
	

	/**
	 * Sets the charges relationship column value.
	 * 
	 * @param charges  ArrayList<Charge>
	 */
	public void setCharges(ArrayList<Charge> charges) {
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("charges", charges);
		setValue(thisTable.chargesRelationship, charges);
	}

	/**
	 * Adds an Charge to the charges relationship list.
	 * @param charge  Charge
	 */
	public void addCharge(Charge charge) {
		// An unloaded relationship starts from an empty list. Stored charges are not fetched
		// first.
		ArrayList<Charge> chargesValues = getValueAsArray(thisTable.chargesRelationship);
		if (chargesValues == null) {
			chargesValues = new ArrayList<Charge>();
			setValue(thisTable.chargesRelationship, chargesValues);
		}
		chargesValues.add(charge);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("charges", chargesValues);
	}

	/**
	 * Removes an Charge from the charges relationship list.
	 * @param charge  Charge
	 */
	public void removeCharge(Charge charge) {
		ArrayList<Charge> chargesValues = getValueAsArray(thisTable.chargesRelationship);
		// This returns early and records no change when no list is held.
		if (chargesValues == null) {
			return;
		}
		chargesValues.remove(charge);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("charges", chargesValues);
	}

	/**
	 * Gets the charges relationship value. This call will trigger a database query if the object is not found in the current data set cache.
	 * @return an ArrayList<Charge>
	 */
	
	public ArrayList<Charge> getCharges() { 
		ArrayList<Charge> chargeList = getValueAsArray(thisTable.chargesRelationship);
		if (chargeList == null) {
			// An unsaved object gets an unstored empty list.
			if (getOid() != null) {
		        // Tracking is suspended while the fetched list is stored, then the previous value
		        // is restored.
		        boolean changesEnabled = checkRelationshipFieldChanges;
		        checkRelationshipFieldChanges = false;
				chargeList = retrieveCharges();
				setValue(thisTable.chargesRelationship, chargeList);
		        checkRelationshipFieldChanges = changesEnabled;
			} else {
				chargeList = new ArrayList<Charge>();
			}
		}
		return chargeList;
	}
	
	/**
	 * Gets the number of Charge objects in charges relationship.
	 */
	
	public int getChargesCount() {
	    // The count is cached once per instance and not updated by add or remove.
	    if (countcharges == null) {
			ChargeTable chargeTable = ChargeTable.getCurrent();
			Criteria chargeTableCriteria = new Criteria(chargeTable);
			chargeTableCriteria.addWhereEquals(chargeTable.columnUserVehicleId, getOid());
			countcharges = chargeTable.countWithCriteria(chargeTableCriteria);
		}
		return countcharges;
	}


	/**
	 * Gets the charges relationship value, without triggering a query to fetch it's value when it is not fetched. 
	 * @return an ArrayList<Charge>
	 */
	
	public ArrayList<Charge> getChargesWithoutFetch() {
		return getValueAsArray(thisTable.chargesRelationship);
	}
	
	/**
	 * Retrieves the related objects for charges relationship from the database.
	 * @return an ArrayList<Charge>
	 */
	
	public ArrayList<Charge> retrieveCharges() {
		return ChargeTable.getCurrent().findWithColumn(ChargeTable.getCurrent().columnUserVehicleId, getOid());
	}

	/**
	 * Gets the charges relationship value.
	 * 
	 * @return an ArrayList<Charge>
	 */
	public ArrayList<Charge> chargesWithoutFetch() {
		return getValueAsArray(thisTable.chargesRelationship);
	}
	
	//End relationships
	
    public static final Parcelable.Creator<UserVehicle> CREATOR = new Parcelable.Creator<UserVehicle>() {
        @Override
        public UserVehicle createFromParcel(Parcel source) {
            // This class is abstract, so the concrete UserVehicle is created and then filled from
            // the parcel.
            UserVehicle object = new UserVehicle();
            object.readFromParcel(source);
            return object;
        }

        @Override
        public UserVehicle[] newArray(int size) {
            // The array holds size null slots for the framework to fill.
            return new UserVehicle[size];
        }
    };
}
//CHECKSTYLE:ON
