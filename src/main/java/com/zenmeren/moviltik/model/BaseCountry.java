package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseCountry extends BaseTableObject {

	/**
	 * Field initializers run after the super constructor, so table is already the CountryTable
	 * passed there. The cast throws ClassCastException if it is not a BaseCountryTable.
	 */
	private BaseCountryTable thisTable = (BaseCountryTable)table;
	/**
	 * Caches the city count, computed on the first getCitiesCount call. Nothing in this class
	 * resets it, so adding or removing cities afterwards does not change the returned value.
	 */
	private Integer countcities;

	/**
	 * Constructor
	 */
	public BaseCountry() {
		super(CountryTable.getCurrent());
	}

	/**
	 * Getter for the oid property. Wraps and unwraps value from MDFTableKey
	 * 
	 * @return The value of the oid property.
	 */
	public Long getOid() {
		MDFTableKey tk = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (tk == null)
			return null;
		else
			return tk.getValue();
	}

	/**
	 * Method to access primary key wrapped in MDFTableKey
	 * 
	 * @return The MDFTableKey with the value of the oid property.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Setter for the oid property. Wraps the value in a MDFTableKey
	 * 
	 * @param oid
	 *            the value for the oid property.
	 */
	public void setOid(Long oid) {
		// A null oid is stored as null, not as a key wrapping null, so getOid then returns null.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	/**
	 * method to set primary key wrapped in MDFTableKey
	 * 
	 * @param oid
	 *            The MDFTableKey with the value for the oid property.
	 */
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * Getter for the name property.
	 * 
	 * @return The value of the name property.
	 */
	public String getName() {
		return (String)valuesByColumn.get(thisTable.columnName);
	}

	/**
	 * Setter for the name property.
	 * 
	 * @param name
	 *            the value for the name property.
	 */
	public void setName(String name) {
		valuesByColumn.put(thisTable.columnName, name);
	}

	/**
	 * Getter for the code property.
	 * 
	 * @return The value of the code property.
	 */
	public String getCode() {
		return (String)valuesByColumn.get(thisTable.columnCode);
	}

	/**
	 * Setter for the code property.
	 * 
	 * @param code
	 *            the value for the code property.
	 */
	public void setCode(String code) {
		valuesByColumn.put(thisTable.columnCode, code);
	}

	/**
	 * Getter for the status property.
	 * 
	 * @return The value of the status property.
	 */
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	 * Setter for the status property.
	 * 
	 * @param status
	 *            the value for the status property.
	 */
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	 * Getter for the useralta property. 
	 * 
	 * @return The value of the useralta property.
	 */
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	 * Setter for the useralta property. 
	 * 
	 * @param useralta
	 *            the value for the useralta property.
	 */
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	/**
	 * Getter for the usermod property. 
	 * 
	 * @return The value of the usermod property.
	 */
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	/**
	 * Setter for the usermod property. 
	 * 
	 * @param usermod
	 *            the value for the usermod property.
	 */
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	/**
	 * Getter for the userbaja property. 
	 * 
	 * @return The value of the userbaja property.
	 */
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	/**
	 * Setter for the userbaja property. 
	 * 
	 * @param userbaja
	 *            the value for the userbaja property.
	 */
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	/**
	 * Getter for the fechaalta property. 
	 * 
	 * @return The value of the fechaalta property.
	 */
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	/**
	 * Setter for the fechaalta property. 
	 * 
	 * @param fechaalta
	 *            the value for the fechaalta property.
	 */
	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	/**
	 * Getter for the fechamod property. 
	 * 
	 * @return The value of the fechamod property.
	 */
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	/**
	 * Setter for the fechamod property. 
	 * 
	 * @param fechamod
	 *            the value for the fechamod property.
	 */
	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	/**
	 * Getter for the fechabaja property. 
	 * 
	 * @return The value of the fechabaja property.
	 */
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	/**
	 * Setter for the fechabaja property. 
	 * 
	 * @param fechabaja
	 *            the value for the fechabaja property.
	 */
	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	 * Getter for the sinVersion property. 
	 * 
	 * @return The value of the sinVersion property.
	 */
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	 * Setter for the sinVersion property. 
	 * 
	 * @param sinVersion
	 *            the value for the sinVersion property.
	 */
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	/**
	 * Setter for the cities relationship.
	 * 
	 * @param cities
	 *            the ArrayList of City objects.
	 */
	public void setCities(ArrayList<City> cities) {
		// The change is recorded before the list is replaced, and only while change tracking is
		// on.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("cities", cities);
		}

		this.setValue(thisTable.citiesRelationship, cities);
	}

	/**
	 * Add one object to the ArrayList of cities.
	 * 
	 * @param city
	 *            the City object.
	 */
	public void addCity(City city) {
		@SuppressWarnings("unchecked")
		ArrayList<City> cities = (ArrayList<City>)this.getValueAsArray(thisTable.citiesRelationship);

		if (cities == null) {
			cities = new ArrayList<City>();
			this.setValue(thisTable.citiesRelationship, cities);
		}

		// If the list was never loaded, this starts a new list holding only this city. getCities
		// then returns that list without fetching the stored cities.
		cities.add(city);

		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("cities", cities);
		}

	}

	/**
	 * Remove one object from the ArrayList of cities.
	 * 
	 * @param city
	 *            the City object.
	 */
	public void removeCity(City city) {
		@SuppressWarnings("unchecked")
		ArrayList<City> cities = (ArrayList<City>)this.getValueAsArray(thisTable.citiesRelationship);

		if (cities != null) {
			// Does nothing when the list was never loaded. Removal matches by equals and removes
			// the first match only.
			cities.remove(city);

			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("cities", cities);
			}
		}

	}

	/**
	 * Getter for the cities relationship.
	 * 
	 * @return A ArrayList of City objects.
	 */
	public ArrayList<City> getCities() {
		ArrayList<City> array = this.getValueAsArray(thisTable.citiesRelationship);
		if (array == null) {
			// An unsaved country (no oid) gets a new empty list that is not stored, so each call
			// returns a different list.
			if (this.getOid() != null) {
				// Invoke Retrieve cities
				boolean lastOnChangeState = checkRelationshipFieldChanges;
				// Tracking is switched off while the loaded list is stored, so loading is not
				// recorded as a change. The previous state is restored afterwards.
				checkRelationshipFieldChanges = false;

				array = retrieveCities();
				// Store the retrieved list, even if empty, so it is not fetched again.
				this.setValue(thisTable.citiesRelationship, array);

				checkRelationshipFieldChanges = lastOnChangeState;
			} else {
				array = new ArrayList<City>();
			}
		}
		return array;
	}

	/**
	 * Method to count the number of elements in the collection
	 * 
	 * @return the count of elements for the relationship.
	 */
	public int getCitiesCount() {
		if (countcities == null) {
			CityTable ofTable = CityTable.getCurrent();
			Criteria c = new Criteria(ofTable);
			// Counts matching rows in the database by country id; any loaded list is not
			// consulted.
			c.addWhereEquals(ofTable.columnCountryId, getOid());
			countcities = ofTable.countWithCriteria(c); 
		}
		return countcities;
	}

	/**
	 * Getter for the cities relationship without fetching one-to-many relationships from database. Returns a ArrayList of City objects.
	 * 
	 * @return the ArrayList of City objects.
	 */
	public ArrayList<City> getCitiesWithoutFetch() {
		return this.getValueAsArray(thisTable.citiesRelationship);
	}

	/**
	 * Retrieves the cities objects from database (one-to-many relationships). Returns a ArrayList of City objects.
	 * 
	 * @return the ArrayList of City objects.
	 */
	public ArrayList<City> retrieveCities() {
		// Always queries the database; unlike getCities, the result is not cached here.
		return CityTable.getCurrent().findWithColumn(CityTable.getCurrent().columnCountryId, getOid());
	}

	/**
	 * Getter for the cities relationship without fetching one-to-many relationships from database. Returns a ArrayList of City objects.
	 * 
	 * @return the ArrayList of City objects.
	 */
	public ArrayList<City> citiesWithoutFetch() {
		// Same as getCitiesWithoutFetch; returns null when the list was never loaded.
		return this.getValueAsArray(thisTable.citiesRelationship);
	}

	public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
		public Country createFromParcel(Parcel source) {
			// Builds a Country, the concrete subclass, and restores its values from the parcel.
			Country object = new Country();
			object.readFromParcel(source);
			return object;
		}

		public Country[] newArray(int size) {
			return new Country[size];
		}
	};

}
