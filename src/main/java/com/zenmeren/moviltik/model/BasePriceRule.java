package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Column values live in valuesByColumn, keyed by this table's columns. The related City and the
 * two child lists are held apart from them through getValue and setValue. Foreign keys are stored
 * as MDFTableKey, never as a bare Long.
 */
public abstract class BasePriceRule extends BaseTableObject {


	private BasePriceRuleTable thisTable;
	/**
	 * Set by the first getPriceRuleFaresCount call and cleared by no method in this class. Later
	 * adds, removes or list replacements do not change the count it returns.
	 */
	private Integer countpriceRuleFares;
	/**
	 * Cached the same way as countpriceRuleFares, for getPriceRuleDateConditionsCount.
	 */
	private Integer countpriceRuleDateConditions;

	public BasePriceRule(){
		super(PriceRuleTable.getCurrent());
		// Kept as the typed table so the column and relationship fields below can be read without
		// a cast each time.
		thisTable = (BasePriceRuleTable) table;
	}

	// OID

	/**
	 * @return null if not assigned
	 */
	public Long getOid() {
		// A missing entry and an entry holding null both read as not assigned.
		MDFTableKey oidKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if(oidKey == null) {
			return null;
		} else {
			return oidKey.getValue();
		}
	}

	/**
	 * @return null if not assigned
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// The key is bound to this table. A null oid stores null rather than a key.
		valuesByColumn.put(thisTable.columnOid, oid==null ? null : new MDFTableKey(oid,thisTable) );
	}

	public void setOidWithMDFTableKey(MDFTableKey oidKey) {
		valuesByColumn.put(thisTable.columnOid, oidKey);
	}

	// CITY ID

	/**
	 * @return null if not assigned
	 */
	public Long getCityId() {
		// With no stored key, this falls back to the cached City's oid, so an object linked only
		// through the relationship still reports an id.
		MDFTableKey cityIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnCityId);
		if(cityIdKey == null) {
			City city = (City) getValue(thisTable.cityRelationship);
			if(city != null) {
				return city.getOid();
			}
			else {
				return null;
			}
		}
		return cityIdKey.getValue();
	}

	/**
	 * @return null if not assigned
	 */
	public MDFTableKey getCityIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnCityId);
	}

	public void setCityId(Long cityId) {
		// The key is bound to CityTable, the table the id points into, not to this table.
		valuesByColumn.put(thisTable.columnCityId, cityId==null ? null : new MDFTableKey(cityId,CityTable.getCurrent()) );
		//set the relationship value to null so we do not get the wrong value if we want to fetch later
		setValue(thisTable.cityRelationship,null);
	}

	public void setCityIdWithMDFTableKey(MDFTableKey cityIdKey) {
		valuesByColumn.put(thisTable.columnCityId, cityIdKey);
		//set the relationship value to null so we do not get the wrong value if we want to fetch later
		setValue(thisTable.cityRelationship,null);
	}

	// PRICE

	/**
	 * @return null if not assigned
	 */
	public Float getPrice() {
		return (Float) valuesByColumn.get(thisTable.columnPrice);
	}

	public void setPrice(Float price) {
		valuesByColumn.put(thisTable.columnPrice, price);
	}

	// MINUTES

	/**
	 * @return null if not assigned
	 */
	public Float getMinutes() {
		return (Float) valuesByColumn.get(thisTable.columnMinutes);
	}

	public void setMinutes(Float minutes) {
		valuesByColumn.put(thisTable.columnMinutes, minutes);
	}

	// STATUS

	/**
	 * @return null if not assigned
	 */
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	// USERALTA

	/**
	 * @return null if not assigned
	 */
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	// USERMOD

	/**
	 * @return null if not assigned
	 */
	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	// USERBAJA

	/**
	 * @return null if not assigned
	 */
	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	// FECHAALTA

	/**
	 * @return null if not assigned
	 */
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	// FECHAMOD

	/**
	 * @return null if not assigned
	 */
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	// FECHABAJA

	/**
	 * @return null if not assigned
	 */
	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	// SIN VERSION

	/**
	 * @return null if not assigned
	 */
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	// BELONGS TO CITY

	public void setCity(City city) {
		// Order matters here. setCityId clears the cached City, so the City must be stored last;
		// moving setValue above would leave the cache null. A City with no oid stores a null key
		// but is still cached.
		if(city == null) {
			setCityId(null);
		}
		else {
			setCityId(city.getOid());
		}

		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField( "city", city);
		}

		setValue(thisTable.cityRelationship,city);
	}

	/**
	 * If the object has not been previously fetched and there is a value assigned to the foreign key, a fetch operation
	 * will be performed and the owner value automatically assigned to this entity object.
	 * @return The owner value, null if no owner value asigned to this entity object and no owner key attribute value asigned to this entity object. */
	public City getCity() {

		City city = (City) getValue(thisTable.cityRelationship);
		Long cityId = getCityId();

		if(city != null) {
			// A cached City is reused only when its oid equals the current key, for example cached
			// oid 5 with key 5. On a mismatch it is dropped and fetched again by key.
			if(Objects.equals(city.getOid(), cityId) ) {
				return city;
			}
			else {
				//The cached value belongs to another record
				setValue(thisTable.cityRelationship,null);
			}
		}

		if(cityId != null) {
			// The fetched result is cached, so the next call with the same key skips the query.
			city = (City) CityTable.getCurrent().findOneByPk(cityId);
			setValue(thisTable.cityRelationship, city);
			return city;
		}
		else {
			return null;
		}
	}

	/**
	 * Returns the owner value for this FROM entity object */
	public City getCityWithoutFetch() {
		return (City) getValue(thisTable.cityRelationship);
	}




	// HAS MANY PRICE RULE FARE

	public void setPriceRuleFares(ArrayList<PriceRuleFare> priceRuleFares) {

		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField( "priceRuleFares", priceRuleFares);
		}

		setValue(thisTable.priceRuleFaresRelationship, priceRuleFares);
	}

	public void addPriceRuleFare(PriceRuleFare priceRuleFare) {

		// Nothing is fetched here. If the list was never loaded, a new list holding only this fare
		// is stored, and getPriceRuleFares then returns it without reading the database.
		ArrayList<PriceRuleFare> priceRuleFares = getValueAsArray(thisTable.priceRuleFaresRelationship);

		if(priceRuleFares == null) {
			priceRuleFares = new ArrayList<PriceRuleFare>();
			// The list is stored before the add so that the element lands in the held list.
			setValue(thisTable.priceRuleFaresRelationship,priceRuleFares);
		}

		priceRuleFares.add(priceRuleFare);

		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("priceRuleFares",priceRuleFares);
		}
	}

	public void removePriceRuleFare(PriceRuleFare priceRuleFare) {

		ArrayList<PriceRuleFare> priceRuleFares = getValueAsArray(thisTable.priceRuleFaresRelationship);

		if(priceRuleFares != null) {
			// Removes the first element equal to the argument. Does nothing when no list is held.
			priceRuleFares.remove(priceRuleFare);

			if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("priceRuleFares",priceRuleFares);
			}
		}
	}

	/**
	 * If this object has not been previously fetched, a fetch operation will be performed and the 'one value' assigned to this entity object for the relationship 'priceRuleFaresRelationship'.
	 * @return The list of price rule fare this object is related to through the relationship 'priceRuleFaresRelationship' */
	public ArrayList<PriceRuleFare> getPriceRuleFares(){

		ArrayList<PriceRuleFare> priceRuleFares = getValueAsArray(thisTable.priceRuleFaresRelationship);

		if(priceRuleFares == null) {
			if(getOid()!=null) {
				// Loading from the database is not a user change, so change tracking is switched
				// off around the setValue and restored to its previous value afterwards.
				boolean crcSave = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				priceRuleFares = retrievePriceRuleFares();
				setValue(thisTable.priceRuleFaresRelationship,priceRuleFares);
				checkRelationshipFieldChanges = crcSave;
			}
			else {
				// An object without an oid gets a fresh empty list that is not stored. Adding to
				// it does not reach this object; addPriceRuleFare does.
				priceRuleFares = new ArrayList<PriceRuleFare>();
			}
		}

		return priceRuleFares;
	}

	public int getPriceRuleFaresCount() {
		if(countpriceRuleFares == null){
			PriceRuleFareTable priceRuleFareTable = (PriceRuleFareTable)PriceRuleFareTable.getCurrent();
			Criteria criteria = new Criteria(priceRuleFareTable);
			// Counts rows whose price rule id equals this object's oid, as read on the first call
			// only.
			criteria.addWhereEquals(priceRuleFareTable.columnPriceRuleId,getOid());

			countpriceRuleFares = priceRuleFareTable.countWithCriteria(criteria);
		}

		return countpriceRuleFares.intValue();
	}

	/**
	 * Method to retrieve the priceRuleFares objects related to this object without going into the database
	 * and without affecting the internal state variable.
	 * @return this object related priceRuleFares, or null if this object was not previously
	 * fetched or priceRuleFares has not yet been set.
	 */
	public ArrayList<PriceRuleFare> getPriceRuleFaresWithoutFetch() {
		return getValueAsArray(thisTable.priceRuleFaresRelationship);
	}

	/**
	 * Retrieves the priceRuleFares objects related to this object going into a database query.
	 * Does not modify the value of the internal state variable.
	 * @return priceRuleFares will be an empty array if no priceRuleFares objects exist for this object.
	 */
	public ArrayList<PriceRuleFare> retrievePriceRuleFares() {
		// Always queries the database and leaves the cached list and the change flag untouched.
		return (ArrayList<PriceRuleFare>) PriceRuleFareTable.getCurrent().findWithColumn(PriceRuleFareTable.getCurrent().columnPriceRuleId,getOid());

	}

	/**
	 * Method to retrieve the priceRuleFares objects related to this object without going into the database
	 * and without affecting the internal state variable.
	 * @return this object related priceRuleFares, or null if this object was not previously
	 * fetched or priceRuleFares has not yet been set.
	 */
	public ArrayList<PriceRuleFare> priceRuleFaresWithoutFetch() {
		// Same result as getPriceRuleFaresWithoutFetch.
		return getValueAsArray(thisTable.priceRuleFaresRelationship);
	}



	// HAS MANY PRICE RULE DATE CONDITION

	public void setPriceRuleDateConditions(ArrayList<PriceRuleDateCondition> priceRuleDateConditions) {

		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField( "priceRuleDateConditions", priceRuleDateConditions);
		}

		setValue(thisTable.priceRuleDateConditionsRelationship, priceRuleDateConditions);
	}

	public void addPriceRuleDateCondition(PriceRuleDateCondition priceRuleDateCondition) {

		// Same rules as addPriceRuleFare: no fetch, and a new list holds only the added condition.
		ArrayList<PriceRuleDateCondition> priceRuleDateConditions = getValueAsArray(thisTable.priceRuleDateConditionsRelationship);

		if(priceRuleDateConditions == null) {
			priceRuleDateConditions = new ArrayList<PriceRuleDateCondition>();
			setValue(thisTable.priceRuleDateConditionsRelationship,priceRuleDateConditions);
		}

		priceRuleDateConditions.add(priceRuleDateCondition);

		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("priceRuleDateConditions",priceRuleDateConditions);
		}
	}

	public void removePriceRuleDateCondition(PriceRuleDateCondition priceRuleDateCondition) {

		ArrayList<PriceRuleDateCondition> priceRuleDateConditions = getValueAsArray(thisTable.priceRuleDateConditionsRelationship);

		if(priceRuleDateConditions != null) {
			priceRuleDateConditions.remove(priceRuleDateCondition);

			if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("priceRuleDateConditions",priceRuleDateConditions);
			}
		}
	}

	/**
	 * If this object has not been previously fetched, a fetch operation will be performed and the 'one value' assigned to this entity object for the relationship 'priceRuleDateConditionsRelationship'.
	 * @return The list of price rule date condition this object is related to through the relationship 'priceRuleDateConditionsRelationship' */
	public ArrayList<PriceRuleDateCondition> getPriceRuleDateConditions(){

		ArrayList<PriceRuleDateCondition> priceRuleDateConditions = getValueAsArray(thisTable.priceRuleDateConditionsRelationship);

		if(priceRuleDateConditions == null) {
			if(getOid()!=null) {
				boolean crcSave = checkRelationshipFieldChanges;
				// Tracking is suspended for the load, as in getPriceRuleFares.
				checkRelationshipFieldChanges = false;
				priceRuleDateConditions = retrievePriceRuleDateConditions();
				setValue(thisTable.priceRuleDateConditionsRelationship,priceRuleDateConditions);
				checkRelationshipFieldChanges = crcSave;
			}
			else {
				// As with fares, this empty list is not stored on the object.
				priceRuleDateConditions = new ArrayList<PriceRuleDateCondition>();
			}
		}

		return priceRuleDateConditions;
	}

	public int getPriceRuleDateConditionsCount() {
		if(countpriceRuleDateConditions == null){
			PriceRuleDateConditionTable priceRuleDateConditionTable = (PriceRuleDateConditionTable)PriceRuleDateConditionTable.getCurrent();
			Criteria criteria = new Criteria(priceRuleDateConditionTable);
			criteria.addWhereEquals(priceRuleDateConditionTable.columnPriceRuleId,getOid());

			countpriceRuleDateConditions = priceRuleDateConditionTable.countWithCriteria(criteria);
		}

		return countpriceRuleDateConditions.intValue();
	}

	/**
	 * Method to retrieve the priceRuleDateConditions objects related to this object without going into the database
	 * and without affecting the internal state variable.
	 * @return this object related priceRuleDateConditions, or null if this object was not previously
	 * fetched or priceRuleDateConditions has not yet been set.
	 */
	public ArrayList<PriceRuleDateCondition> getPriceRuleDateConditionsWithoutFetch() {
		return getValueAsArray(thisTable.priceRuleDateConditionsRelationship);
	}

	/**
	 * Retrieves the priceRuleDateConditions objects related to this object going into a database query.
	 * Does not modify the value of the internal state variable.
	 * @return priceRuleDateConditions will be an empty array if no priceRuleDateConditions objects exist for this object.
	 */
	public ArrayList<PriceRuleDateCondition> retrievePriceRuleDateConditions() {
		return (ArrayList<PriceRuleDateCondition>) PriceRuleDateConditionTable.getCurrent().findWithColumn(PriceRuleDateConditionTable.getCurrent().columnPriceRuleId,getOid());

	}

	/**
	 * Method to retrieve the priceRuleDateConditions objects related to this object without going into the database
	 * and without affecting the internal state variable.
	 * @return this object related priceRuleDateConditions, or null if this object was not previously
	 * fetched or priceRuleDateConditions has not yet been set.
	 */
	public ArrayList<PriceRuleDateCondition> priceRuleDateConditionsWithoutFetch() {
		return getValueAsArray(thisTable.priceRuleDateConditionsRelationship);
	}


   // MDF BaseTableObject Implementation
	public static final Parcelable.Creator<PriceRule> CREATOR = new Parcelable.Creator<PriceRule>() {
        @Override
        public PriceRule createFromParcel(Parcel source) {
            // This class is abstract, so the concrete PriceRule is built and then filled from the
            // parcel.
            PriceRule obj = new PriceRule();
            obj.readFromParcel(source);
            return obj;
        }

        @Override
        public PriceRule[] newArray(int size) {
            return new PriceRule[size];
        }
    };

}
