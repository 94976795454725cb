/*
 * Holds one suggestion-type record as a map of values keyed by the column objects of the shared
 * suggestion-type table, with typed getters and setters over that map. The primary key is stored
 * wrapped in an MDFTableKey bound to this table and unwrapped to a Long on read. The one-to-many
 * list of Suggestion rows is loaded from the suggestion table by this record's key on first read
 * and kept in the relationship slot; add and remove edit that kept list and report it when change
 * tracking is on. A count of suggestions is queried once and cached in a field.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseSuggestionType extends BaseTableObject
{
	/**
	 * Cached result of getSuggestionsCount, null until its first call; addSuggestion and
	 * removeSuggestion do not reset it, so the count can differ from the in-memory list.
	 */
	private Integer countsuggestions;
	/**
	 * The inherited table, cast once in the constructor so the typed column and relationship
	 * fields can be reached without a cast on every access.
	 */
	private BaseSuggestionTypeTable	thisTable;

	public BaseSuggestionType() {
		super(SuggestionTypeTable.getCurrent());
		// The cast requires SuggestionTypeTable.getCurrent() to return a BaseSuggestionTypeTable
		// subclass, or the constructor throws ClassCastException.
		thisTable = (BaseSuggestionTypeTable)table;
	}

	public Long getOid() {
		// The key is stored as an MDFTableKey, not a Long; an unset key yields null here instead
		// of failing on unwrap.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if(key == null) return null;
		return key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// A null oid clears the key; otherwise, for example, setOid(5L) stores new MDFTableKey(5,
		// thisTable), which getOid later unwraps back to 5.
		valuesByColumn.put(thisTable.columnOid,oid == null ? null : new MDFTableKey(oid,thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	public String getName() {
		return (String)(valuesByColumn.get(thisTable.columnName));
	}

	public void setName(String name) {
		valuesByColumn.put(thisTable.columnName, name);
	}

	public String getStatus() {
		return (String)(valuesByColumn.get(thisTable.columnStatus));
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	public Long getUseralta() {
		return (Long)(valuesByColumn.get(thisTable.columnUseralta));
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long)(valuesByColumn.get(thisTable.columnUsermod));
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long)(valuesByColumn.get(thisTable.columnUserbaja));
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta() {
		return (Long)(valuesByColumn.get(thisTable.columnFechaalta));
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod() {
		return (Long)(valuesByColumn.get(thisTable.columnFechamod));
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja() {
		return (Long)(valuesByColumn.get(thisTable.columnFechabaja));
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	public Integer getSinVersion() {
		return (Integer)(valuesByColumn.get(thisTable.columnSinVersion));
	}

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	//Tiene varios Suggestion
	public void setSuggestions(ArrayList<Suggestion> o) {
		// The change is recorded before the value is stored, using the list passed in.
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("suggestions",o);
		setValue(thisTable.suggestionsRelationship,o);
	}

	public void addSuggestion(Suggestion o) {
		ArrayList<Suggestion> array = (ArrayList<Suggestion>)getValueAsArray(thisTable.suggestionsRelationship);
		// No list yet, because it was never set or loaded: a new empty one is stored first so the
		// item added below lands in the list the object keeps.
		if(array == null) {
			array = new ArrayList<Suggestion>();
			setValue(thisTable.suggestionsRelationship, array);
		}
		array.add(o);
		// Tracking reports the whole list after the add, not just the added item.
		if(checkRelationshipFieldChanges)
			addChangedRelationshipField("suggestions",array);
	}


	public void removeSuggestion(Suggestion o) {
		ArrayList<Suggestion> array = (ArrayList<Suggestion>)getValueAsArray(thisTable.suggestionsRelationship);
		if(array != null) {
			array.remove(o);
			if(checkRelationshipFieldChanges)
				addChangedRelationshipField("suggestions",array);
		}
	}

	public ArrayList<Suggestion> getSuggestions() {
		ArrayList<Suggestion> array = (ArrayList<Suggestion>)getValueAsArray(thisTable.suggestionsRelationship);
		if(array == null) {
			// Only a record with a key can be looked up; an unsaved one gets a fresh empty list
			// that is not stored, so items added to it are not kept on the object.
			if (getOid() != null) {
				boolean wasCheckingRelationshipFields = checkRelationshipFieldChanges;
				// Tracking is switched off while the loaded list is stored, so filling from the
				// database is not recorded as a change, and the caller's previous setting is put
				// back afterwards.
				checkRelationshipFieldChanges = false;
				array = retrieveSuggestions();
				setValue(thisTable.suggestionsRelationship, array);
				checkRelationshipFieldChanges = wasCheckingRelationshipFields;
			}else{
				array = new ArrayList<Suggestion>();
			}
		}
		return array;
	}

	public int getSuggestionsCount() {
		// The first call counts suggestion rows whose suggestion-type column equals this key;
		// later calls return the cached number without a query.
		if (countsuggestions == null) {
			SuggestionTable suggestionTable = SuggestionTable.getCurrent();
			Criteria criteria = new Criteria(suggestionTable);
			criteria.addWhereEquals(suggestionTable.columnSuggestionTypeId, getOid());
			countsuggestions = suggestionTable.countWithCriteria(criteria);
		}
		return countsuggestions;
	}

	/**
	 * Returns the kept list or null, without querying; a null here means the relationship has not
	 * been loaded or set.
	 */
	public ArrayList<Suggestion> getSuggestionsWithoutFetch() {
		return (ArrayList<Suggestion>)getValueAsArray(thisTable.suggestionsRelationship);
	}

	public ArrayList<Suggestion> retrieveSuggestions() {
		// Queries the suggestion table on its suggestion-type column with this record's key.
		return SuggestionTable.getCurrent().findWithColumn(SuggestionTable.getCurrent().columnSuggestionTypeId,getOid());
	}
	
	public ArrayList<Suggestion> suggestionsWithoutFetch() {
		return (ArrayList<Suggestion>)getValueAsArray(thisTable.suggestionsRelationship);
	}

	/**
	 * Parcel restoration builds a concrete SuggestionType, so its constructor binds it to the
	 * current table, then fills its values from the parcel.
	 */
	public static final Parcelable.Creator<SuggestionType> CREATOR = new Parcelable.Creator<SuggestionType>() {
		public SuggestionType createFromParcel(Parcel in) {
			SuggestionType object = new SuggestionType();
			object.readFromParcel(in);
			return object;
		}

		public SuggestionType[] newArray(int size) {
			return new SuggestionType[size];
		}
	};

		

}
