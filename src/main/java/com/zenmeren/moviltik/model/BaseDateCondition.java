package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

@SuppressWarnings({ "unused" })
public abstract class BaseDateCondition extends BaseTableObject{

	public static final Parcelable.Creator<DateCondition> CREATOR = new Parcelable.Creator<DateCondition>() {
		@Override
		public DateCondition createFromParcel(Parcel in) {
			// Builds an empty DateCondition through the no-arg constructor and then fills it from
			// the parcel, so that constructor must remain.
			DateCondition condition = new DateCondition();
			condition.readFromParcel(in);
			return condition;
		}

		@Override
		public DateCondition[] newArray(int size) {
			return new DateCondition[size];
		}
	};

	public BaseDateCondition(){
		super(DateConditionTable.getCurrent());
	}

	// Instance variables
	private BaseDateConditionTable thisTable;
	private Integer countpriceRuleDateConditions;

	{
		// Runs after super(...) returns, so thisTable is still null while the superclass
		// constructor executes.
		thisTable = (BaseDateConditionTable)table;
	}

	public Long getOid(){
		// The oid is stored wrapped in MDFTableKey; a missing or null entry gives null.
		MDFTableKey oidKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if(oidKey == null){
			return null;
		}
		return oidKey.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid){
		if(oid==null){
			// A null oid is stored as an explicit null entry rather than removing the key.
			valuesByColumn.put(thisTable.columnOid, null);
		}else{
			valuesByColumn.put(thisTable.columnOid, new MDFTableKey(oid, thisTable));
		}
	}

	// Stores the key exactly as given, without rewrapping it for this table.
	public void setOidWithMDFTableKey(MDFTableKey oid){
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * Getter de la propiedad monday
	 */
	public Boolean getMonday(){
		// Each getter casts the stored value, so a value of another type put under this column
		// fails here with ClassCastException.
		return (Boolean) valuesByColumn.get(thisTable.columnMonday);
	}

	/**
	 * Setter de la propiedad monday
	 */
	public void setMonday(Boolean monday){
		valuesByColumn.put(thisTable.columnMonday, monday);
	}


	/**
	 * Getter de la propiedad tuesday
	 */
	public Boolean getTuesday(){
		return (Boolean) valuesByColumn.get(thisTable.columnTuesday);
	}

	/**
	 * Setter de la propiedad tuesday
	 */
	public void setTuesday(Boolean tuesday){
		valuesByColumn.put(thisTable.columnTuesday, tuesday);
	}


	/**
	 * Getter de la propiedad wednesday
	 */
	public Boolean getWednesday(){
		return (Boolean) valuesByColumn.get(thisTable.columnWednesday);
	}

	/**
	 * Setter de la propiedad wednesday
	 */
	public void setWednesday(Boolean wednesday){
		valuesByColumn.put(thisTable.columnWednesday, wednesday);
	}


	/**
	 * Getter de la propiedad thursday
	 */
	public Boolean getThursday(){
		return (Boolean) valuesByColumn.get(thisTable.columnThursday);
	}

	/**
	 * Setter de la propiedad thursday
	 */
	public void setThursday(Boolean thursday){
		valuesByColumn.put(thisTable.columnThursday, thursday);
	}


	/**
	 * Getter de la propiedad friday
	 */
	public Boolean getFriday(){
		return (Boolean) valuesByColumn.get(thisTable.columnFriday);
	}

	/**
	 * Setter de la propiedad friday
	 */
	public void setFriday(Boolean friday){
		valuesByColumn.put(thisTable.columnFriday, friday);
	}


	/**
	 * Getter de la propiedad saturday
	 */
	public Boolean getSaturday(){
		return (Boolean) valuesByColumn.get(thisTable.columnSaturday);
	}

	/**
	 * Setter de la propiedad saturday
	 */
	public void setSaturday(Boolean saturday){
		valuesByColumn.put(thisTable.columnSaturday, saturday);
	}


	/**
	 * Getter de la propiedad sunday
	 */
	public Boolean getSunday(){
		return (Boolean) valuesByColumn.get(thisTable.columnSunday);
	}

	/**
	 * Setter de la propiedad sunday
	 */
	public void setSunday(Boolean sunday){
		valuesByColumn.put(thisTable.columnSunday, sunday);
	}


	/**
	 * Getter de la propiedad startHour
	 */
	public Integer getStartHour(){
		return (Integer) valuesByColumn.get(thisTable.columnStartHour);
	}

	/**
	 * Setter de la propiedad startHour
	 */
	public void setStartHour(Integer startHour){
		valuesByColumn.put(thisTable.columnStartHour, startHour);
	}


	/**
	 * Getter de la propiedad endHour
	 */
	public Integer getEndHour(){
		return (Integer) valuesByColumn.get(thisTable.columnEndHour);
	}

	/**
	 * Setter de la propiedad endHour
	 */
	public void setEndHour(Integer endHour){
		valuesByColumn.put(thisTable.columnEndHour, endHour);
	}


	/**
	 * Getter de la propiedad startDayString
	 */
	public String getStartDayString(){
		return (String) valuesByColumn.get(thisTable.columnStartDayString);
	}

	/**
	 * Setter de la propiedad startDayString
	 */
	public void setStartDayString(String startDayString){
		valuesByColumn.put(thisTable.columnStartDayString, startDayString);
	}


	/**
	 * Getter de la propiedad endDayString
	 */
	public String getEndDayString(){
		return (String) valuesByColumn.get(thisTable.columnEndDayString);
	}

	/**
	 * Setter de la propiedad endDayString
	 */
	public void setEndDayString(String endDayString){
		valuesByColumn.put(thisTable.columnEndDayString, endDayString);
	}


	/**
	 * Getter de la propiedad code
	 */
	public String getCode(){
		return (String) valuesByColumn.get(thisTable.columnCode);
	}

	/**
	 * Setter de la propiedad code
	 */
	public void setCode(String code){
		valuesByColumn.put(thisTable.columnCode, code);
	}


	/**
	 * Getter de la propiedad numDays
	 */
	public Integer getNumDays(){
		return (Integer) valuesByColumn.get(thisTable.columnNumDays);
	}

	/**
	 * Setter de la propiedad numDays
	 */
	public void setNumDays(Integer numDays){
		valuesByColumn.put(thisTable.columnNumDays, numDays);
	}


	/**
	 * Getter de la propiedad saturdayIncluded
	 */
	public Boolean getSaturdayIncluded(){
		return (Boolean) valuesByColumn.get(thisTable.columnSaturdayIncluded);
	}

	/**
	 * Setter de la propiedad saturdayIncluded
	 */
	public void setSaturdayIncluded(Boolean saturdayIncluded){
		valuesByColumn.put(thisTable.columnSaturdayIncluded, saturdayIncluded);
	}


	/**
	 * Getter de la propiedad status
	 */
	public String getStatus(){
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	 * Setter de la propiedad status
	 */
	public void setStatus(String status){
		valuesByColumn.put(thisTable.columnStatus, status);
	}


	/**
	 * Getter de la propiedad useralta
	 */
	public Long getUseralta(){
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	 * Setter de la propiedad useralta
	 */
	public void setUseralta(Long useralta){
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}


	/**
	 * Getter de la propiedad usermod
	 */
	public Long getUsermod(){
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	/**
	 * Setter de la propiedad usermod
	 */
	public void setUsermod(Long usermod){
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}


	/**
	 * Getter de la propiedad userbaja
	 */
	public Long getUserbaja(){
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	/**
	 * Setter de la propiedad userbaja
	 */
	public void setUserbaja(Long userbaja){
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}


	/**
	 * Getter de la propiedad fechaalta
	 */
	public Long getFechaalta(){
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	/**
	 * Setter de la propiedad fechaalta
	 */
	public void setFechaalta(Long fechaalta){
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}


	/**
	 * Getter de la propiedad fechamod
	 */
	public Long getFechamod(){
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	/**
	 * Setter de la propiedad fechamod
	 */
	public void setFechamod(Long fechamod){
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}


	/**
	 * Getter de la propiedad fechabaja
	 */
	public Long getFechabaja(){
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	/**
	 * Setter de la propiedad fechabaja
	 */
	public void setFechabaja(Long fechabaja){
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}


	/**
	 * Getter de la propiedad sinVersion
	 */
	public Integer getSinVersion(){
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	 * Setter de la propiedad sinVersion
	 */
	public void setSinVersion(Integer sinVersion){
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}


	/**
	 * setter para la propiedad priceRuleDateConditions
	 */
	public void setPriceRuleDateConditions(ArrayList<PriceRuleDateCondition> priceRuleDateConditions){
		// When tracking is on, the change is recorded before the new list replaces the old one.
		if(checkRelationshipFieldChanges){
			addChangedRelationshipField("priceRuleDateConditions", priceRuleDateConditions);
		}
		setValue(thisTable.priceRuleDateConditionsRelationship, priceRuleDateConditions);
	}

	/**
	 * método para añadir un objeto PriceRuleDateCondition a la lista priceRuleDateConditions
	 */
	public void addPriceRuleDateCondition(PriceRuleDateCondition paramPriceRuleDateCondition){
		// Works only on the cached list; existing children are not fetched first. When nothing is
		// cached, the new list holds only this item, and later getPriceRuleDateConditions returns
		// it without querying.
		ArrayList<PriceRuleDateCondition> local = getValueAsArray(thisTable.priceRuleDateConditionsRelationship);
		if(local==null){
			local = new ArrayList<PriceRuleDateCondition>();
			setValue(thisTable.priceRuleDateConditionsRelationship, local);
		}
		local.add(paramPriceRuleDateCondition);
		if(checkRelationshipFieldChanges){
			addChangedRelationshipField("priceRuleDateConditions", local);
		}
	}

	/**
	 * metodo para eliminar un objeto PriceRuleDateCondition de la lista priceRuleDateConditions
	 */
	public void removePriceRuleDateCondition(PriceRuleDateCondition paramPriceRuleDateCondition){
		ArrayList<PriceRuleDateCondition> local = getValueAsArray(thisTable.priceRuleDateConditionsRelationship);
		// Does nothing when no list is cached; removal uses equals and drops only the first match.
		if(local!=null){
			local.remove(paramPriceRuleDateCondition);
			if(checkRelationshipFieldChanges){
				addChangedRelationshipField("priceRuleDateConditions", local);
			}
		}
	}

	/**
	 * getter para la propiedad priceRuleDateConditions
	 */
	public ArrayList<PriceRuleDateCondition> getPriceRuleDateConditions(){
		ArrayList<PriceRuleDateCondition> results = getValueAsArray(thisTable.priceRuleDateConditionsRelationship);
		if(results==null){
			if(this.getOid()!=null){
				// Change tracking is turned off while the fetched list is cached, so loading is
				// not recorded as a changed relationship field. It is then restored to its
				// previous value.
				boolean changesCheck = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges=false;
				results = retrievePriceRuleDateConditions();
				setValue(thisTable.priceRuleDateConditionsRelationship, results);
				this.checkRelationshipFieldChanges=changesCheck;
			}else{
				// For an unsaved object the empty list is returned without being stored, so adding
				// to it is not kept; use addPriceRuleDateCondition instead.
				results = new ArrayList<PriceRuleDateCondition>();
			}
		}
		return results;
	}

	public int getPriceRuleDateConditionsCount(){
		// The count is cached on the first call and is not reset by set, add or remove, so it can
		// differ from the list's size.
		if(this.countpriceRuleDateConditions==null){
			PriceRuleDateConditionTable childTable = PriceRuleDateConditionTable.getCurrent();
			Criteria cri = new Criteria(childTable);
			cri.addWhereEquals(childTable.columnDateConditionId, this.getOid());
			this.countpriceRuleDateConditions = childTable.countWithCriteria(cri);
		}
		return this.countpriceRuleDateConditions;
	}

	public ArrayList<PriceRuleDateCondition> getPriceRuleDateConditionsWithoutFetch(){
		// Returns null when the relationship was never loaded or set.
		return getValueAsArray(thisTable.priceRuleDateConditionsRelationship);
	}

	public ArrayList<PriceRuleDateCondition> retrievePriceRuleDateConditions(){
		// Queries on every call and ignores any cached list.
		ArrayList<PriceRuleDateCondition> results = PriceRuleDateConditionTable.getCurrent().findWithColumn(PriceRuleDateConditionTable.getCurrent().columnDateConditionId, this.getOid());
		return results;
	}

	public ArrayList<PriceRuleDateCondition> priceRuleDateConditionsWithoutFetch(){
		return getValueAsArray(thisTable.priceRuleDateConditionsRelationship);
	}

}
