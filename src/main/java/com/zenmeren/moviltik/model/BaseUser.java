/*
 * Represents one user record whose column values live in the valuesByColumn map inherited from
 * CODAccountObject, keyed by the columns of the table returned by UserTable.getCurrent(). Scalar
 * getters cast whatever is stored under their column, and setters overwrite it. Seven one-to-many
 * relationships (discount vouchers, park tickets, vehicles, suggestions, underground parking
 * tickets, charge point reservations and charges) share one pattern: the list is read from a
 * relationship slot, loaded on first access from rows whose columnUserId equals this user's oid,
 * and edits are recorded through addChangedRelationshipField while checkRelationshipFieldChanges
 * is set. The count methods cache one count query per relationship, and CREATOR rebuilds a User
 * from a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.CODAccountObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

/**
 * Abstract base that supplies storage-backed accessors; concrete behaviour such as parcel reading
 * comes from the superclass or User.
 */
public abstract class BaseUser extends CODAccountObject {
	/**
	 * Typed view of the inherited table field, kept so every accessor can reach the column and
	 * relationship fields of BaseUserTable without casting each time.
	 */
	private BaseUserTable thisTable;
	/**
	 * Cached result of getShopDiscountVouchersCount; null means not yet queried. The six count
	 * fields below follow the same rule for their own relationships.
	 */
	private Integer countshopDiscountVouchers;
	private Integer countuserParkTickets;
	private Integer countuserVehicles;
	private Integer countsuggestions;
	private Integer countuserUndergroundParkingTickets;
	private Integer countchargePointReservations;
	private Integer countcharges;

	/**
	 * Binds the record to the current UserTable before any value is stored, so all column lookups
	 * below use that table's column objects.
	 */
	public BaseUser() {
		super(UserTable.getCurrent());
		// The cast relies on UserTable.getCurrent() returning a BaseUserTable; otherwise
		// construction fails with ClassCastException.
		thisTable = (BaseUserTable) table;
	}

	/*
	 * oid attribute
	 */
	public Long getOid() {
		// The oid is stored as an MDFTableKey, not a Long, so it is unwrapped here; an absent key
		// gives null rather than an exception.
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (pk == null)
			return null;
		else
			return pk.getValue();
	}

	/**
	 * Returns the stored key object itself, including its table binding, for callers that need
	 * more than the numeric value.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oidValue) {
		// Wraps the number in a key tied to this table, so setOid(5L) stores MDFTableKey(5,
		// thisTable); passing null clears the key instead of wrapping it.
		valuesByColumn.put(thisTable.columnOid, oidValue == null ? null : new MDFTableKey(oidValue, thisTable));
	}

	/**
	 * Stores the given key as is, without rebinding it to thisTable.
	 */
	public void setOidWithMDFTableKey(MDFTableKey oidValue) {
		valuesByColumn.put(thisTable.columnOid, oidValue);
	}
	/*
	 * username attribute
	 */
	public String getUsername() {
		// Each scalar getter casts the raw map value, so a value of another type stored under the
		// column surfaces as ClassCastException here, not at put time.
		return (String) valuesByColumn.get(thisTable.columnUsername);
	}

	public void setUsername(String usernameValue) {
		valuesByColumn.put(thisTable.columnUsername, usernameValue);
	}

	/*
	 * password attribute
	 */
	public String getPassword() {
		return (String) valuesByColumn.get(thisTable.columnPassword);
	}

	public void setPassword(String passwordValue) {
		valuesByColumn.put(thisTable.columnPassword, passwordValue);
	}

	/*
	 * name attribute
	 */
	public String getName() {
		return (String) valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String nameValue) {
		valuesByColumn.put(thisTable.columnName, nameValue);
	}

	/*
	 * lastName attribute
	 */
	public String getLastName() {
		return (String) valuesByColumn.get(thisTable.columnLastName);
	}

	public void setLastName(String lastNameValue) {
		valuesByColumn.put(thisTable.columnLastName, lastNameValue);
	}

	/*
	 * dni attribute
	 */
	public String getDni() {
		return (String) valuesByColumn.get(thisTable.columnDni);
	}

	public void setDni(String dniValue) {
		valuesByColumn.put(thisTable.columnDni, dniValue);
	}

	/*
	 * email attribute
	 */
	public String getEmail() {
		return (String) valuesByColumn.get(thisTable.columnEmail);
	}

	public void setEmail(String emailValue) {
		valuesByColumn.put(thisTable.columnEmail, emailValue);
	}

	/*
	 * phone attribute
	 */
	public String getPhone() {
		return (String) valuesByColumn.get(thisTable.columnPhone);
	}

	public void setPhone(String phoneValue) {
		valuesByColumn.put(thisTable.columnPhone, phoneValue);
	}

	
	/**
	 * Remote identifier of the icon, used by getIconLocalFile when no local path is set.
	 */
	public String getIcon() {
		return (String) valuesByColumn.get(thisTable.columnIcon);
	}

	/**
	 * Resolves the icon file in priority order: an explicit local path wins, then the file
	 * manager's mapping of the icon URL, and null when neither column is set.
	 */
	public File getIconLocalFile() {
		if (getIconLocalPath() != null) {
			// Builds the File from the path string without checking that it exists.
			return new File(getIconLocalPath());
		} else if (getIcon() != null) {
			// Only reached when the local path column is null; the file manager decides where the
			// URL maps on disk.
			return MDFFileManager.getInstance().getFileForMDFUrl(getIcon());
		} else {
			return null;
		}
	}

	// Used to know if there is a downloaded file.
	public void setIconLocalPath(String iconValue) {
		// Setting this column makes getIconLocalFile prefer the path over the icon URL.
		valuesByColumn.put(thisTable.columnIconLocalPath, iconValue);
	}

	public String getIconLocalPath() {
		return (String) valuesByColumn.get(thisTable.columnIconLocalPath);
	}

	public void setIcon(String iconValue) {
		valuesByColumn.put(thisTable.columnIcon, iconValue);
	}
	
	/*
	 * paymentCardHolder attribute
	 */
	public String getPaymentCardHolder() {
		return (String) valuesByColumn.get(thisTable.columnPaymentCardHolder);
	}

	public void setPaymentCardHolder(String paymentCardHolderValue) {
		valuesByColumn.put(thisTable.columnPaymentCardHolder, paymentCardHolderValue);
	}

	/*
	 * paymentCardPan attribute
	 */
	public String getPaymentCardPan() {
		return (String) valuesByColumn.get(thisTable.columnPaymentCardPan);
	}

	public void setPaymentCardPan(String paymentCardPanValue) {
		valuesByColumn.put(thisTable.columnPaymentCardPan, paymentCardPanValue);
	}

	/*
	 * paymentCardHash attribute
	 */
	public String getPaymentCardHash() {
		return (String) valuesByColumn.get(thisTable.columnPaymentCardHash);
	}

	public void setPaymentCardHash(String paymentCardHashValue) {
		valuesByColumn.put(thisTable.columnPaymentCardHash, paymentCardHashValue);
	}

	/*
	 * canPurchaseDiscounts attribute
	 */
	public Boolean getCanPurchaseDiscounts() {
		// Boxed Boolean, so an unset column yields null; unboxing it directly into a boolean would
		// throw.
		return (Boolean) valuesByColumn.get(thisTable.columnCanPurchaseDiscounts);
	}

	public void setCanPurchaseDiscounts(Boolean canPurchaseDiscountsValue) {
		valuesByColumn.put(thisTable.columnCanPurchaseDiscounts, canPurchaseDiscountsValue);
	}

	
	/*
	 * status attribute
	 */
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String statusValue) {
		valuesByColumn.put(thisTable.columnStatus, statusValue);
	}

	/*
	 * useralta attribute
	 */
	public Long getUseralta() {
		// Audit and date columns are stored as Long values; the accessors do no conversion or
		// validation.
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useraltaValue) {
		valuesByColumn.put(thisTable.columnUseralta, useraltaValue);
	}

	/*
	 * usermod attribute
	 */
	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermodValue) {
		valuesByColumn.put(thisTable.columnUsermod, usermodValue);
	}

	/*
	 * userbaja attribute
	 */
	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbajaValue) {
		valuesByColumn.put(thisTable.columnUserbaja, userbajaValue);
	}

	/*
	 * fechaalta attribute
	 */
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaaltaValue) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaaltaValue);
	}

	/*
	 * fechamod attribute
	 */
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamodValue) {
		valuesByColumn.put(thisTable.columnFechamod, fechamodValue);
	}

	/*
	 * fechabaja attribute
	 */
	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabajaValue) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabajaValue);
	}

	/*
	 * sinVersion attribute
	 */
	public Integer getSinVersion() {
		// Integer column with no range checks in this class.
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersionValue) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersionValue);
	}

	/*
	 * shopDiscountVouchers of type ShopDiscountVoucher
	 */
	public void setShopDiscountVouchers(ArrayList<ShopDiscountVoucher> shopDiscountVouchersValue) {
		// The change is recorded before the slot is replaced, and only while tracking is enabled;
		// getShopDiscountVouchers turns tracking off while it stores a freshly loaded list.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("shopDiscountVouchers", shopDiscountVouchersValue);
		setValue(thisTable.shopDiscountVouchersRelationship, shopDiscountVouchersValue);
	}

	public void addShopDiscountVoucher(ShopDiscountVoucher shopDiscountVoucherValue) {
		// Reads the slot without triggering a load, so the list may be null if nothing was ever
		// fetched or set.
		ArrayList valuesArray = (ArrayList<ShopDiscountVoucher>) getValueAsArray(thisTable.shopDiscountVouchersRelationship);
		if (valuesArray == null) {
			// A new list is stored in the slot before the element is added, so the add below
			// mutates the stored list by reference.
			valuesArray = new ArrayList<ShopDiscountVoucher>();
			setValue(thisTable.shopDiscountVouchersRelationship, valuesArray);
		}
		// Because the slot is now non-null, a later getShopDiscountVouchers returns this list
		// without querying the table.
		valuesArray.add(shopDiscountVoucherValue);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("shopDiscountVouchers", valuesArray);
	}

	public void removeShopDiscountVoucher(ShopDiscountVoucher shopDiscountVoucherValue) {
		// Removal never triggers a load; if the slot is empty nothing is removed and no change is
		// recorded.
		ArrayList valuesArray = (ArrayList<ShopDiscountVoucher>) getValueAsArray(thisTable.shopDiscountVouchersRelationship);
		if (valuesArray != null) {
			// ArrayList.remove(Object) drops only the first element equal to the argument by
			// equals.
			valuesArray.remove(shopDiscountVoucherValue);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("shopDiscountVouchers", valuesArray);
		}
	}

	public ArrayList<ShopDiscountVoucher> getShopDiscountVouchers() {
		// Returns the cached list when the slot already holds one, even an empty list.
		ArrayList result = (ArrayList<ShopDiscountVoucher>) getValueAsArray(thisTable.shopDiscountVouchersRelationship);
		if (result == null) {
			// Without an oid there is no key to query by, so a new empty list is returned instead.
			if (getOid() != null) {
				// Tracking is saved and switched off so that storing the loaded list is not
				// recorded as a user change, then restored to its previous value.
				boolean saveValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				result = retrieveShopDiscountVouchers();
				setValue(thisTable.shopDiscountVouchersRelationship, result);
				checkRelationshipFieldChanges = saveValue;
			} else {
				// This empty list is not stored in the slot, so adding to the returned list leaves
				// the object unchanged.
				result = new ArrayList<ShopDiscountVoucher>();
			}
		}

		return result;
	}

	public int getShopDiscountVouchersCount() {
		// Runs the count query once; later calls return the cached value, and the add and remove
		// methods here do not update it.
		if (countshopDiscountVouchers == null) {
			ShopDiscountVoucherTable shopDiscountVoucherTable = ShopDiscountVoucherTable.getCurrent();
			Criteria searchCriteria = new Criteria(shopDiscountVoucherTable);
			searchCriteria.addWhereEquals(shopDiscountVoucherTable.columnUserId, getOid());
			
			// Counts rows in the voucher table whose columnUserId equals this oid; the Integer is
			// unboxed on return.
			countshopDiscountVouchers = shopDiscountVoucherTable.countWithCriteria(searchCriteria);
		}
		return countshopDiscountVouchers;
	}

	/**
	 * Returns the slot contents without loading, which is null when the relationship was never
	 * loaded or set.
	 */
	public ArrayList<ShopDiscountVoucher> getShopDiscountVouchersWithoutFetch() {
		return (ArrayList<ShopDiscountVoucher>) getValueAsArray(thisTable.shopDiscountVouchersRelationship);
	}

	/**
	 * Queries the voucher table on every call and does not store the result;
	 * getShopDiscountVouchers is the caching path.
	 */
	public ArrayList<ShopDiscountVoucher> retrieveShopDiscountVouchers() {
		ShopDiscountVoucherTable secondaryTableInRelationship = ShopDiscountVoucherTable.getCurrent();

		return secondaryTableInRelationship.findWithColumn(secondaryTableInRelationship.columnUserId, getOid());
	}

	/**
	 * Returns the same slot contents as getShopDiscountVouchersWithoutFetch.
	 */
	public ArrayList<ShopDiscountVoucher> shopDiscountVouchersWithoutFetch() {
		return (ArrayList<ShopDiscountVoucher>) getValueAsArray(thisTable.shopDiscountVouchersRelationship);
	}

	/*
	 * userParkTickets of type UserParkTicket
	 */
	public void setUserParkTickets(ArrayList<UserParkTicket> userParkTicketsValue) {
		// Records the replacement list for park tickets only while tracking is on, then stores it.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userParkTickets", userParkTicketsValue);
		setValue(thisTable.userParkTicketsRelationship, userParkTicketsValue);
	}

	public void addUserParkTicket(UserParkTicket userParkTicketValue) {
		// Same lazy-create-then-add steps as addShopDiscountVoucher, applied to the park ticket
		// slot.
		ArrayList valuesArray = (ArrayList<UserParkTicket>) getValueAsArray(thisTable.userParkTicketsRelationship);
		if (valuesArray == null) {
			valuesArray = new ArrayList<UserParkTicket>();
			setValue(thisTable.userParkTicketsRelationship, valuesArray);
		}
		valuesArray.add(userParkTicketValue);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userParkTickets", valuesArray);
	}

	public void removeUserParkTicket(UserParkTicket userParkTicketValue) {
		// Does nothing when the park ticket slot is still empty.
		ArrayList valuesArray = (ArrayList<UserParkTicket>) getValueAsArray(thisTable.userParkTicketsRelationship);
		if (valuesArray != null) {
			valuesArray.remove(userParkTicketValue);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("userParkTickets", valuesArray);
		}
	}

	public ArrayList<UserParkTicket> getUserParkTickets() {
		// A cached park ticket list, even an empty one, is returned without a query.
		ArrayList result = (ArrayList<UserParkTicket>) getValueAsArray(thisTable.userParkTicketsRelationship);
		if (result == null) {
			if (getOid() != null) {
				// Tracking is suspended only around storing the loaded tickets, so the load is not
				// reported as a change.
				boolean saveValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				result = retrieveUserParkTickets();
				setValue(thisTable.userParkTicketsRelationship, result);
				checkRelationshipFieldChanges = saveValue;
			} else {
				// An unsaved user gets a throwaway empty list that is not cached.
				result = new ArrayList<UserParkTicket>();
			}
		}

		return result;
	}

	public int getUserParkTicketsCount() {
		// Cached after the first query against UserParkTicketTable filtered on columnUserId.
		if (countuserParkTickets == null) {
			UserParkTicketTable userParkTicketTable = UserParkTicketTable.getCurrent();
			Criteria searchCriteria = new Criteria(userParkTicketTable);
			searchCriteria.addWhereEquals(userParkTicketTable.columnUserId, getOid());
			
			countuserParkTickets = userParkTicketTable.countWithCriteria(searchCriteria);
		}
		return countuserParkTickets;
	}

	/**
	 * Null until the park tickets are loaded or set.
	 */
	public ArrayList<UserParkTicket> getUserParkTicketsWithoutFetch() {
		return (ArrayList<UserParkTicket>) getValueAsArray(thisTable.userParkTicketsRelationship);
	}

	/**
	 * Queries park tickets fresh each time without caching.
	 */
	public ArrayList<UserParkTicket> retrieveUserParkTickets() {
		UserParkTicketTable secondaryTableInRelationship = UserParkTicketTable.getCurrent();

		return secondaryTableInRelationship.findWithColumn(secondaryTableInRelationship.columnUserId, getOid());
	}

	/**
	 * Same value as getUserParkTicketsWithoutFetch.
	 */
	public ArrayList<UserParkTicket> userParkTicketsWithoutFetch() {
		return (ArrayList<UserParkTicket>) getValueAsArray(thisTable.userParkTicketsRelationship);
	}

	
	/*
	 * userVehicles of type UserVehicle
	 */
	public void setUserVehicles(ArrayList<UserVehicle> userVehiclesValue) {
		// Vehicle list replacement, recorded under the name userVehicles when tracking is on.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userVehicles", userVehiclesValue);
		setValue(thisTable.userVehiclesRelationship, userVehiclesValue);
	}

	public void addUserVehicle(UserVehicle userVehicleValue) {
		// An empty vehicle slot is filled with a new list before the vehicle is appended.
		ArrayList valuesArray = (ArrayList<UserVehicle>) getValueAsArray(thisTable.userVehiclesRelationship);
		if (valuesArray == null) {
			valuesArray = new ArrayList<UserVehicle>();
			setValue(thisTable.userVehiclesRelationship, valuesArray);
		}
		valuesArray.add(userVehicleValue);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userVehicles", valuesArray);
	}

	public void removeUserVehicle(UserVehicle userVehicleValue) {
		// Only an existing vehicle list is edited and reported.
		ArrayList valuesArray = (ArrayList<UserVehicle>) getValueAsArray(thisTable.userVehiclesRelationship);
		if (valuesArray != null) {
			valuesArray.remove(userVehicleValue);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("userVehicles", valuesArray);
		}
	}

	public ArrayList<UserVehicle> getUserVehicles() {
		// Vehicles are fetched by this user's oid only on the first access that finds the slot
		// empty.
		ArrayList result = (ArrayList<UserVehicle>) getValueAsArray(thisTable.userVehiclesRelationship);
		if (result == null) {
			if (getOid() != null) {
				// Previous tracking state is restored after the vehicles are stored.
				boolean saveValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				result = retrieveUserVehicles();
				setValue(thisTable.userVehiclesRelationship, result);
				checkRelationshipFieldChanges = saveValue;
			} else {
				// Returned when the user has no oid; not written to the slot.
				result = new ArrayList<UserVehicle>();
			}
		}

		return result;
	}

	public int getUserVehiclesCount() {
		// One count query against UserVehicleTable, then the cached Integer is reused.
		if (countuserVehicles == null) {
			UserVehicleTable userVehicleTable = UserVehicleTable.getCurrent();
			Criteria searchCriteria = new Criteria(userVehicleTable);
			searchCriteria.addWhereEquals(userVehicleTable.columnUserId, getOid());
			
			countuserVehicles = userVehicleTable.countWithCriteria(searchCriteria);
		}
		return countuserVehicles;
	}

	/**
	 * Null when vehicles were never loaded or set.
	 */
	public ArrayList<UserVehicle> getUserVehiclesWithoutFetch() {
		return (ArrayList<UserVehicle>) getValueAsArray(thisTable.userVehiclesRelationship);
	}

	/**
	 * Fresh query by columnUserId on every call.
	 */
	public ArrayList<UserVehicle> retrieveUserVehicles() {
		UserVehicleTable secondaryTableInRelationship = UserVehicleTable.getCurrent();

		return secondaryTableInRelationship.findWithColumn(secondaryTableInRelationship.columnUserId, getOid());
	}

	/**
	 * Same value as getUserVehiclesWithoutFetch.
	 */
	public ArrayList<UserVehicle> userVehiclesWithoutFetch() {
		return (ArrayList<UserVehicle>) getValueAsArray(thisTable.userVehiclesRelationship);
	}
	/*
	 * suggestions of type Suggestion
	 */

	public void setSuggestions(ArrayList<Suggestion> suggestionsValue) {
		// Suggestion list replacement is recorded under the name suggestions when tracking is on.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("suggestions", suggestionsValue);
		setValue(thisTable.suggestionsRelationship, suggestionsValue);
	}

	public void addSuggestion(Suggestion suggestionValue) {
		// Creates and stores the suggestion list on first add so later reads see the element.
		ArrayList valuesArray = (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
		if (valuesArray == null) {
			valuesArray = new ArrayList<Suggestion>();
			setValue(thisTable.suggestionsRelationship, valuesArray);
		}
		valuesArray.add(suggestionValue);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("suggestions", valuesArray);
	}

	public void removeSuggestion(Suggestion suggestionValue) {
		// A missing suggestion list means there is nothing to remove and nothing is recorded.
		ArrayList valuesArray = (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
		if (valuesArray != null) {
			valuesArray.remove(suggestionValue);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("suggestions", valuesArray);
		}
	}

	public ArrayList<Suggestion> getSuggestions() {
		// Loads suggestions lazily on first access, caching the result in the relationship slot.
		ArrayList result = (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
		if (result == null) {
			if (getOid() != null) {
				// Switching tracking off keeps the initial load out of the changed-field record.
				boolean saveValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				result = retrieveSuggestions();
				setValue(thisTable.suggestionsRelationship, result);
				checkRelationshipFieldChanges = saveValue;
			} else {
				// No oid means no suggestions to look up, so an uncached empty list is returned.
				result = new ArrayList<Suggestion>();
			}
		}

		return result;
	}

	public int getSuggestionsCount() {
		// Counted once from SuggestionTable rows matching this oid.
		if (countsuggestions == null) {
			SuggestionTable suggestionTable = SuggestionTable.getCurrent();
			Criteria searchCriteria = new Criteria(suggestionTable);
			searchCriteria.addWhereEquals(suggestionTable.columnUserId, getOid());
			
			countsuggestions = suggestionTable.countWithCriteria(searchCriteria);
		}
		return countsuggestions;
	}

	/**
	 * Null until suggestions are loaded or set.
	 */
	public ArrayList<Suggestion> getSuggestionsWithoutFetch() {
		return (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
	}

	/**
	 * Always queries SuggestionTable without caching.
	 */
	public ArrayList<Suggestion> retrieveSuggestions() {
		SuggestionTable secondaryTableInRelationship = SuggestionTable.getCurrent();

		return secondaryTableInRelationship.findWithColumn(secondaryTableInRelationship.columnUserId, getOid());
	}

	/**
	 * Same value as getSuggestionsWithoutFetch.
	 */
	public ArrayList<Suggestion> suggestionsWithoutFetch() {
		return (ArrayList<Suggestion>) getValueAsArray(thisTable.suggestionsRelationship);
	}
	
	/*
	 * userUndergroundParkingTickets of type UserUndergroundParkingTicket
	 */
	public void setUserUndergroundParkingTickets(ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsValue) {
		// Records the underground ticket list under userUndergroundParkingTickets before storing
		// it.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userUndergroundParkingTickets", userUndergroundParkingTicketsValue);
		setValue(thisTable.userUndergroundParkingTicketsRelationship, userUndergroundParkingTicketsValue);
	}

	public void addUserUndergroundParkingTicket(UserUndergroundParkingTicket userUndergroundParkingTicketValue) {
		// First add creates and stores the underground ticket list.
		ArrayList valuesArray = (ArrayList<UserUndergroundParkingTicket>) getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
		if (valuesArray == null) {
			valuesArray = new ArrayList<UserUndergroundParkingTicket>();
			setValue(thisTable.userUndergroundParkingTicketsRelationship, valuesArray);
		}
		valuesArray.add(userUndergroundParkingTicketValue);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("userUndergroundParkingTickets", valuesArray);
	}

	public void removeUserUndergroundParkingTicket(UserUndergroundParkingTicket userUndergroundParkingTicketValue) {
		// No-op when no underground ticket list is stored.
		ArrayList valuesArray = (ArrayList<UserUndergroundParkingTicket>) getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
		if (valuesArray != null) {
			valuesArray.remove(userUndergroundParkingTicketValue);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("userUndergroundParkingTickets", valuesArray);
		}
	}

	public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTickets() {
		// Underground tickets are loaded once by oid and then served from the slot.
		ArrayList result = (ArrayList<UserUndergroundParkingTicket>) getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
		if (result == null) {
			if (getOid() != null) {
				// Tracking is disabled only while storing the loaded tickets.
				boolean saveValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				result = retrieveUserUndergroundParkingTickets();
				setValue(thisTable.userUndergroundParkingTicketsRelationship, result);
				checkRelationshipFieldChanges = saveValue;
			} else {
				// Empty, uncached result for a user without an oid.
				result = new ArrayList<UserUndergroundParkingTicket>();
			}
		}

		return result;
	}

	public int getUserUndergroundParkingTicketsCount() {
		// One count against UserUndergroundParkingTicketTable, reused afterwards.
		if (countuserUndergroundParkingTickets == null) {
			UserUndergroundParkingTicketTable userUndergroundParkingTicketTable = UserUndergroundParkingTicketTable.getCurrent();
			Criteria searchCriteria = new Criteria(userUndergroundParkingTicketTable);
			searchCriteria.addWhereEquals(userUndergroundParkingTicketTable.columnUserId, getOid());
			
			countuserUndergroundParkingTickets = userUndergroundParkingTicketTable.countWithCriteria(searchCriteria);
		}
		return countuserUndergroundParkingTickets;
	}

	/**
	 * Null until underground tickets are loaded or set.
	 */
	public ArrayList<UserUndergroundParkingTicket> getUserUndergroundParkingTicketsWithoutFetch() {
		return (ArrayList<UserUndergroundParkingTicket>) getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
	}

	/**
	 * Fresh query each call, result not cached.
	 */
	public ArrayList<UserUndergroundParkingTicket> retrieveUserUndergroundParkingTickets() {
		UserUndergroundParkingTicketTable secondaryTableInRelationship = UserUndergroundParkingTicketTable.getCurrent();

		return secondaryTableInRelationship.findWithColumn(secondaryTableInRelationship.columnUserId, getOid());
	}

	/**
	 * Same value as getUserUndergroundParkingTicketsWithoutFetch.
	 */
	public ArrayList<UserUndergroundParkingTicket> userUndergroundParkingTicketsWithoutFetch() {
		return (ArrayList<UserUndergroundParkingTicket>) getValueAsArray(thisTable.userUndergroundParkingTicketsRelationship);
	}
	
	
	/*
	 * chargePointReservations of type ChargePointReservation
	 */
	public void setChargePointReservations(ArrayList<ChargePointReservation> chargePointReservationsValue) {
		// Reservation list replacement is recorded under chargePointReservations when tracking is
		// on.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("chargePointReservations", chargePointReservationsValue);
		setValue(thisTable.chargePointReservationsRelationship, chargePointReservationsValue);
	}

	public void addChargePointReservation(ChargePointReservation chargePointReservationValue) {
		// Creates the reservation list in the slot on first add.
		ArrayList valuesArray = (ArrayList<ChargePointReservation>) getValueAsArray(thisTable.chargePointReservationsRelationship);
		if (valuesArray == null) {
			valuesArray = new ArrayList<ChargePointReservation>();
			setValue(thisTable.chargePointReservationsRelationship, valuesArray);
		}
		valuesArray.add(chargePointReservationValue);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("chargePointReservations", valuesArray);
	}

	public void removeChargePointReservation(ChargePointReservation chargePointReservationValue) {
		// Only an already stored reservation list is edited.
		ArrayList valuesArray = (ArrayList<ChargePointReservation>) getValueAsArray(thisTable.chargePointReservationsRelationship);
		if (valuesArray != null) {
			valuesArray.remove(chargePointReservationValue);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("chargePointReservations", valuesArray);
		}
	}

	public ArrayList<ChargePointReservation> getChargePointReservations() {
		// Reservations are fetched from ChargePointReservationTable on first access and cached.
		ArrayList result = (ArrayList<ChargePointReservation>) getValueAsArray(thisTable.chargePointReservationsRelationship);
		if (result == null) {
			if (getOid() != null) {
				// The saved flag ensures a caller that had tracking off still has it off
				// afterwards.
				boolean saveValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				result = retrieveChargePointReservations();
				setValue(thisTable.chargePointReservationsRelationship, result);
				checkRelationshipFieldChanges = saveValue;
			} else {
				// Empty, uncached list when the oid is null.
				result = new ArrayList<ChargePointReservation>();
			}
		}

		return result;
	}

	public int getChargePointReservationsCount() {
		// Reservation count queried once and cached in countchargePointReservations.
		if (countchargePointReservations == null) {
			ChargePointReservationTable chargePointReservationTable = ChargePointReservationTable.getCurrent();
			Criteria searchCriteria = new Criteria(chargePointReservationTable);
			searchCriteria.addWhereEquals(chargePointReservationTable.columnUserId, getOid());
			
			countchargePointReservations = chargePointReservationTable.countWithCriteria(searchCriteria);
		}
		return countchargePointReservations;
	}

	/**
	 * Null until reservations are loaded or set.
	 */
	public ArrayList<ChargePointReservation> getChargePointReservationsWithoutFetch() {
		return (ArrayList<ChargePointReservation>) getValueAsArray(thisTable.chargePointReservationsRelationship);
	}

	/**
	 * Queries reservations by columnUserId on every call.
	 */
	public ArrayList<ChargePointReservation> retrieveChargePointReservations() {
		ChargePointReservationTable secondaryTableInRelationship = ChargePointReservationTable.getCurrent();

		return secondaryTableInRelationship.findWithColumn(secondaryTableInRelationship.columnUserId, getOid());
	}

	/**
	 * Same value as getChargePointReservationsWithoutFetch.
	 */
	public ArrayList<ChargePointReservation> chargePointReservationsWithoutFetch() {
		return (ArrayList<ChargePointReservation>) getValueAsArray(thisTable.chargePointReservationsRelationship);
	}

	
	/*
	 * charges of type Charge
	 */
	public void setCharges(ArrayList<Charge> chargesValue) {
		// Charge list replacement is recorded under charges when tracking is on.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("charges", chargesValue);
		setValue(thisTable.chargesRelationship, chargesValue);
	}

	public void addCharge(Charge chargeValue) {
		// Creates the charge list in the slot on first add.
		ArrayList valuesArray = (ArrayList<Charge>) getValueAsArray(thisTable.chargesRelationship);
		if (valuesArray == null) {
			valuesArray = new ArrayList<Charge>();
			setValue(thisTable.chargesRelationship, valuesArray);
		}
		valuesArray.add(chargeValue);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("charges", valuesArray);
	}

	public void removeCharge(Charge chargeValue) {
		// Charges are removed only from an existing stored list.
		ArrayList valuesArray = (ArrayList<Charge>) getValueAsArray(thisTable.chargesRelationship);
		if (valuesArray != null) {
			valuesArray.remove(chargeValue);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("charges", valuesArray);
		}
	}

	public ArrayList<Charge> getCharges() {
		// Charges load lazily by oid and are cached in chargesRelationship.
		ArrayList result = (ArrayList<Charge>) getValueAsArray(thisTable.chargesRelationship);
		if (result == null) {
			if (getOid() != null) {
				// The load is kept out of change tracking by disabling the flag around setValue.
				boolean saveValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				result = retrieveCharges();
				setValue(thisTable.chargesRelationship, result);
				checkRelationshipFieldChanges = saveValue;
			} else {
				// Empty, uncached list for a user with no oid.
				result = new ArrayList<Charge>();
			}
		}

		return result;
	}

	public int getChargesCount() {
		// Charge count is queried once from ChargeTable and reused.
		if (countcharges == null) {
			ChargeTable chargeTable = ChargeTable.getCurrent();
			Criteria searchCriteria = new Criteria(chargeTable);
			searchCriteria.addWhereEquals(chargeTable.columnUserId, getOid());
			
			countcharges = chargeTable.countWithCriteria(searchCriteria);
		}
		return countcharges;
	}

	/**
	 * Null until charges are loaded or set.
	 */
	public ArrayList<Charge> getChargesWithoutFetch() {
		return (ArrayList<Charge>) getValueAsArray(thisTable.chargesRelationship);
	}

	/**
	 * Fresh query against ChargeTable each call.
	 */
	public ArrayList<Charge> retrieveCharges() {
		ChargeTable secondaryTableInRelationship = ChargeTable.getCurrent();

		return secondaryTableInRelationship.findWithColumn(secondaryTableInRelationship.columnUserId, getOid());
	}

	/**
	 * Same value as getChargesWithoutFetch.
	 */
	public ArrayList<Charge> chargesWithoutFetch() {
		return (ArrayList<Charge>) getValueAsArray(thisTable.chargesRelationship);
	}


	/**
	 * Parcelable creator that builds User instances, so unparcelling always yields a User bound to
	 * the current UserTable through the constructor.
	 */
	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		public User createFromParcel(Parcel in) {
			// A new User is created first so its table binding exists before readFromParcel fills
			// the values.
			User r = new User();
			r.readFromParcel(in);
			return r;
		}

		// Returns an array of the requested size whose slots are all null, as Parcelable.Creator
		// requires.
		public User[] newArray(int size) {
			return new User[size];
		}
	};
}
