package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import java.util.Objects;

/**
 * Links one price rule to one date condition. Each link is a foreign key stored as an MDFTableKey,
 * alongside an optionally cached related object.
 */
public abstract class BasePriceRuleDateCondition extends BaseTableObject {


	private BasePriceRuleDateConditionTable thisTable;

	public BasePriceRuleDateCondition(){
		super(PriceRuleDateConditionTable.getCurrent());
		thisTable = (BasePriceRuleDateConditionTable) table;
	}

	// OID

	/**
	 * @return null if not assigned
	 */
	public Long getOid() {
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
		valuesByColumn.put(thisTable.columnOid, oid==null ? null : new MDFTableKey(oid,thisTable) );
	}

	public void setOidWithMDFTableKey(MDFTableKey oidKey) {
		valuesByColumn.put(thisTable.columnOid, oidKey);
	}

	// PRICE RULE ID

	/**
	 * @return null if not assigned
	 */
	public Long getPriceRuleId() {
		// With no stored key, this falls back to the cached PriceRule's oid, so a link set only
		// through the object still reports an id.
		MDFTableKey priceRuleIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnPriceRuleId);
		if(priceRuleIdKey == null) {
			PriceRule priceRule = (PriceRule) getValue(thisTable.priceRuleRelationship);
			if(priceRule != null) {
				return priceRule.getOid();
			}
			else {
				return null;
			}
		}
		return priceRuleIdKey.getValue();
	}

	/**
	 * @return null if not assigned
	 */
	public MDFTableKey getPriceRuleIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnPriceRuleId);
	}

	public void setPriceRuleId(Long priceRuleId) {
		// The key is bound to PriceRuleTable. The cached PriceRule is cleared so that getPriceRule
		// fetches against the new id.
		valuesByColumn.put(thisTable.columnPriceRuleId, priceRuleId==null ? null : new MDFTableKey(priceRuleId,PriceRuleTable.getCurrent()) );
		//set the relationship value to null so we do not get the wrong value if we want to fetch later
		setValue(thisTable.priceRuleRelationship,null);
	}

	public void setPriceRuleIdWithMDFTableKey(MDFTableKey priceRuleIdKey) {
		valuesByColumn.put(thisTable.columnPriceRuleId, priceRuleIdKey);
		//set the relationship value to null so we do not get the wrong value if we want to fetch later
		setValue(thisTable.priceRuleRelationship,null);
	}

	// DATE CONDITION ID

	/**
	 * @return null if not assigned
	 */
	public Long getDateConditionId() {
		// With no stored key, this falls back to the cached DateCondition's oid.
		MDFTableKey dateConditionIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnDateConditionId);
		if(dateConditionIdKey == null) {
			DateCondition dateCondition = (DateCondition) getValue(thisTable.dateConditionRelationship);
			if(dateCondition != null) {
				return dateCondition.getOid();
			}
			else {
				return null;
			}
		}
		return dateConditionIdKey.getValue();
	}

	/**
	 * @return null if not assigned
	 */
	public MDFTableKey getDateConditionIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnDateConditionId);
	}

	public void setDateConditionId(Long dateConditionId) {
		// The key is bound to DateConditionTable, and the cached DateCondition is cleared for the
		// same reason as in setPriceRuleId.
		valuesByColumn.put(thisTable.columnDateConditionId, dateConditionId==null ? null : new MDFTableKey(dateConditionId,DateConditionTable.getCurrent()) );
		//set the relationship value to null so we do not get the wrong value if we want to fetch later
		setValue(thisTable.dateConditionRelationship,null);
	}

	public void setDateConditionIdWithMDFTableKey(MDFTableKey dateConditionIdKey) {
		valuesByColumn.put(thisTable.columnDateConditionId, dateConditionIdKey);
		//set the relationship value to null so we do not get the wrong value if we want to fetch later
		setValue(thisTable.dateConditionRelationship,null);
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

	// BELONGS TO PRICE RULE

	public void setPriceRule(PriceRule priceRule) {
		// Order matters here. setPriceRuleId clears the cached object, so the PriceRule is stored
		// last. If it has no oid, the key is null but the object stays cached.
		if(priceRule == null) {
			setPriceRuleId(null);
		}
		else {
			setPriceRuleId(priceRule.getOid());
		}

		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField( "priceRule", priceRule);
		}

		setValue(thisTable.priceRuleRelationship,priceRule);
	}

	/**
	 * If the object has not been previously fetched and there is a value assigned to the foreign key, a fetch operation
	 * will be performed and the owner value automatically assigned to this entity object.
	 * @return The owner value, null if no owner value asigned to this entity object and no owner key attribute value asigned to this entity object. */
	public PriceRule getPriceRule() {

		PriceRule priceRule = (PriceRule) getValue(thisTable.priceRuleRelationship);
		Long priceRuleId = getPriceRuleId();

		if(priceRule != null) {
			// Reused only when the cached oid equals the current key. Otherwise it is dropped and
			// fetched by key.
			if(Objects.equals(priceRule.getOid(), priceRuleId) ) {
				return priceRule;
			}
			else {
				//The cached value belongs to another record
				setValue(thisTable.priceRuleRelationship,null);
			}
		}

		if(priceRuleId != null) {
			// The fetched result is cached for later calls with the same key.
			priceRule = (PriceRule) PriceRuleTable.getCurrent().findOneByPk(priceRuleId);
			setValue(thisTable.priceRuleRelationship, priceRule);
			return priceRule;
		}
		else {
			return null;
		}
	}

	/**
	 * Returns the owner value for this FROM entity object */
	public PriceRule getPriceRuleWithoutFetch() {
		return (PriceRule) getValue(thisTable.priceRuleRelationship);
	}



	// BELONGS TO DATE CONDITION

	public void setDateCondition(DateCondition dateCondition) {
		// As in setPriceRule, the id is set first because it clears the cache; storing the object
		// after that keeps it.
		if(dateCondition == null) {
			setDateConditionId(null);
		}
		else {
			setDateConditionId(dateCondition.getOid());
		}

		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField( "dateCondition", dateCondition);
		}

		setValue(thisTable.dateConditionRelationship,dateCondition);
	}

	/**
	 * If the object has not been previously fetched and there is a value assigned to the foreign key, a fetch operation
	 * will be performed and the owner value automatically assigned to this entity object.
	 * @return The owner value, null if no owner value asigned to this entity object and no owner key attribute value asigned to this entity object. */
	public DateCondition getDateCondition() {

		DateCondition dateCondition = (DateCondition) getValue(thisTable.dateConditionRelationship);
		Long dateConditionId = getDateConditionId();

		if(dateCondition != null) {
			// Reused only when the cached oid matches the key, as with the price rule.
			if(Objects.equals(dateCondition.getOid(), dateConditionId) ) {
				return dateCondition;
			}
			else {
				//The cached value belongs to another record
				setValue(thisTable.dateConditionRelationship,null);
			}
		}

		if(dateConditionId != null) {
			// The fetched result is cached, so repeated calls with the same key skip the query.
			dateCondition = (DateCondition) DateConditionTable.getCurrent().findOneByPk(dateConditionId);
			setValue(thisTable.dateConditionRelationship, dateCondition);
			return dateCondition;
		}
		else {
			return null;
		}
	}

	/**
	 * Returns the owner value for this FROM entity object */
	public DateCondition getDateConditionWithoutFetch() {
		return (DateCondition) getValue(thisTable.dateConditionRelationship);
	}



   // MDF BaseTableObject Implementation
	public static final Parcelable.Creator<PriceRuleDateCondition> CREATOR = new Parcelable.Creator<PriceRuleDateCondition>() {
        @Override
        public PriceRuleDateCondition createFromParcel(Parcel source) {
            // This class is abstract, so the concrete PriceRuleDateCondition is built and then
            // filled from the parcel.
            PriceRuleDateCondition obj = new PriceRuleDateCondition();
            obj.readFromParcel(source);
            return obj;
        }

        @Override
        public PriceRuleDateCondition[] newArray(int size) {
            return new PriceRuleDateCondition[size];
        }
    };

}
