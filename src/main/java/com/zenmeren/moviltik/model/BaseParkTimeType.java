package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseParkTimeType extends BaseTableObject
{
	public static final Parcelable.Creator<ParkTimeType> CREATOR = new Parcelable.Creator<ParkTimeType>()
	{
		@Override
		public ParkTimeType createFromParcel(Parcel source)
		{
			// Builds the concrete ParkTimeType subclass and lets it fill its own fields from the
			// parcel.
			ParkTimeType p = new ParkTimeType();
			p.readFromParcel(source);
			return p;
		}
		
		@Override
		public ParkTimeType[] newArray(int size)
		{
			return new ParkTimeType[size];
		}
	};
	
	private BaseParkTimeTypeTable thisTable;
	
	//
	// Constructor
	public BaseParkTimeType() 
	{
		super(ParkTimeTypeTable.getCurrent());
		// Keeps a typed reference to the table set by the super constructor so the column fields
		// can be reached without casting each time.
		thisTable = (BaseParkTimeTypeTable) table;
	}

	//
	// Field Accessors/Mutators
	//
	
	/**
	 * Returns the value of field oid. 
	 */
	public Long getOid() 
	{
		// The oid column stores an MDFTableKey, not a Long, so it is unwrapped here; a missing key
		// gives null.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return key == null ? null : key.getValue();
	}
	
	/**
	 * Returns the value of field oid as MDFTableKey. 
	 */
	public MDFTableKey getOidAsMDFTableKey() 
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Sets the value of field oid. 
	 * @param oid The new value.
	 */
	public void setOid(Long oid) 
	{
		// Wraps the id in a key bound to this table; null clears the column instead of creating a
		// key.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	/**
	 * Sets the value of field oid. 
	 * @param oid The new value.
	 */
	public void setOidWithMDFTableKey(MDFTableKey oid) 
	{
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * Returns the value of field name. 
	 */
	public String getName() 
	{
		return (String) valuesByColumn.get(thisTable.columnName);
	}
	
	/**
	 * Sets the value of field name. 
	 * @param name The new value.
	 */
	public void setName(String name) 
	{
		valuesByColumn.put(thisTable.columnName, name);
	}

	/**
	 * Returns the value of field status. 
	 */
	public String getStatus() 
	{
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	/**
	 * Sets the value of field status. 
	 * @param status The new value.
	 */
	public void setStatus(String status) 
	{
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	 * Returns the value of field useralta. 
	 */
	public Long getUseralta() 
	{
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/**
	 * Sets the value of field useralta. 
	 * @param useralta The new value.
	 */
	public void setUseralta(Long useralta) 
	{
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	/**
	 * Returns the value of field usermod. 
	 */
	public Long getUsermod() 
	{
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/**
	 * Sets the value of field usermod. 
	 * @param usermod The new value.
	 */
	public void setUsermod(Long usermod) 
	{
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	/**
	 * Returns the value of field userbaja. 
	 */
	public Long getUserbaja() 
	{
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/**
	 * Sets the value of field userbaja. 
	 * @param userbaja The new value.
	 */
	public void setUserbaja(Long userbaja) 
	{
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	/**
	 * Returns the value of field fechaalta. 
	 */
	public Long getFechaalta() 
	{
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/**
	 * Sets the value of field fechaalta. 
	 * @param fechaalta The new value.
	 */
	public void setFechaalta(Long fechaalta) 
	{
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	/**
	 * Returns the value of field fechamod. 
	 */
	public Long getFechamod() 
	{
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/**
	 * Sets the value of field fechamod. 
	 * @param fechamod The new value.
	 */
	public void setFechamod(Long fechamod) 
	{
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	/**
	 * Returns the value of field fechabaja. 
	 */
	public Long getFechabaja() 
	{
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/**
	 * Sets the value of field fechabaja. 
	 * @param fechabaja The new value.
	 */
	public void setFechabaja(Long fechabaja) 
	{
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	 * Returns the value of field sinVersion. 
	 */
	public Integer getSinVersion() 
	{
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/**
	 * Sets the value of field sinVersion. 
	 * @param sinVersion The new value.
	 */
	public void setSinVersion(Integer sinVersion) 
	{
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	

	//
	// Relationship Accessors/Mutators
	//
	private Integer countzoneTypeFares;
	
	/**
	 * Sets the value of the relation zoneTypeFares.
	 * @param zoneTypeFares The list of linked records.
	 */
	public void setZoneTypeFares(ArrayList<ZoneTypeFare> zoneTypeFares)
	{
		// The change is recorded before the value is replaced, only while change tracking is
		// enabled.
		if(checkRelationshipFieldChanges) addChangedRelationshipField("zoneTypeFares", zoneTypeFares);
		setValue(thisTable.zoneTypeFaresRelationship, zoneTypeFares);
	}

	/**
	 * Adds in-memory a new zoneTypeFare to the zoneTypeFares relation.
	 * @param zoneTypeFare A new record to add to the relation.
	 */
	public void addZoneTypeFare(ZoneTypeFare zoneTypeFare)
	{
		ArrayList<ZoneTypeFare> relatedRecords = getValueAsArray(thisTable.zoneTypeFaresRelationship);
		// When the relation has not been loaded yet, a new list is created without reading
		// existing rows from the database. On a stored record the in-memory relation then holds
		// only the records added here.
		if(relatedRecords == null)
		{
			relatedRecords = new ArrayList<ZoneTypeFare>();
			setValue(thisTable.zoneTypeFaresRelationship, relatedRecords);
		}

		relatedRecords.add(zoneTypeFare);

		if(checkRelationshipFieldChanges) addChangedRelationshipField("zoneTypeFares", relatedRecords);
	}

	/**
	 * Removes from in-memory a zoneTypeFare from the zoneTypeFares relation.
	 * @param zoneTypeFare A record to remove from the relation.
	 */
	public void removeZoneTypeFare(ZoneTypeFare zoneTypeFare)
	{
		ArrayList<ZoneTypeFare> relatedRecords = getValueAsArray(thisTable.zoneTypeFaresRelationship);
		// If the relation was never loaded, nothing is removed and no change is recorded.
		if(relatedRecords != null)
		{
			relatedRecords.remove(zoneTypeFare);

			if(checkRelationshipFieldChanges) addChangedRelationshipField("zoneTypeFares", relatedRecords);
		}
	}

	/**
	 * Returns the value of the relation zoneTypeFares.
	 */
	public ArrayList<ZoneTypeFare> getZoneTypeFares()
	{
		ArrayList<ZoneTypeFare> relatedRecords = null;
		relatedRecords = getValueAsArray(thisTable.zoneTypeFaresRelationship);
		if(relatedRecords == null)
		{
			if(getOid() != null)
			{
				// Change tracking is switched off while the relation is loaded from the database,
				// so the fetched list is not recorded as a user change. The previous flag value is
				// restored afterwards, whatever it was.
				boolean oldCheckRelationChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				relatedRecords = retrieveZoneTypeFares();
				setValue(thisTable.zoneTypeFaresRelationship, relatedRecords);
				checkRelationshipFieldChanges = oldCheckRelationChanges;
			}
			else
			{
				// With no oid there is nothing to query, so a fresh empty list is returned but not
				// stored. Items added to it are lost; use addZoneTypeFare to keep them.
				relatedRecords = new ArrayList<ZoneTypeFare>();
			}
		}

		return relatedRecords;
	}
	
	/**
	 * Returns the number of records in the relation zoneTypeFares.
	 */
	public int getZoneTypeFaresCount()
	{
		// The count is queried once and then cached for the life of this object. Add, remove and
		// set do not reset it, so it can differ from the in-memory list.
		if(countzoneTypeFares == null)
		{
			ZoneTypeFareTable toTable = ZoneTypeFareTable.getCurrent();
			Criteria criteria = new Criteria(toTable);
			criteria.addWhereEquals(toTable.columnParkTimeTypeId, getOid());
			countzoneTypeFares = toTable.countWithCriteria(criteria);
		}
		
		return countzoneTypeFares;
	}
	
	/**
	 * Returns the value of the relation zoneTypeFares from the in-memory version.
	 * Use this method carefully because if the relation was not previously queried from the database it may be null
	 */
	public ArrayList<ZoneTypeFare> getZoneTypeFaresWithoutFetch()
	{
		// Returns null when the relation has never been set or loaded.
		return getValueAsArray(thisTable.zoneTypeFaresRelationship);
	}

	/**
	 * This method always queries the database to retrieve the relationship fields.
	 * If you don't want to ignore the in-memory version use the getZoneTypeFares method.
	 */
	public ArrayList<ZoneTypeFare> retrieveZoneTypeFares()
	{
		// Always queries by parkTimeTypeId and does not store the result in memory.
		return ZoneTypeFareTable.getCurrent().findWithColumn(ZoneTypeFareTable.getCurrent().columnParkTimeTypeId, getOid());
	}
	
	/**
	 * Returns the value of the relation zoneTypeFares from the in-memory version.
	 * Use this method carefully because if the relation was not previously queried from the database it may be null
	 */
	public ArrayList<ZoneTypeFare> zoneTypeFaresWithoutFetch()
	{
		return getValueAsArray(thisTable.zoneTypeFaresRelationship);
	}
	
	private Integer countpriceRuleFares;

	/**
	 * Sets the value of the relation priceRuleFares.
	 * @param priceRuleFares The list of linked records.
	 */
	public void setPriceRuleFares(ArrayList<PriceRuleFare> priceRuleFares)
	{
		if(checkRelationshipFieldChanges) addChangedRelationshipField("priceRuleFares", priceRuleFares);
		setValue(thisTable.priceRuleFaresRelationship, priceRuleFares);
	}

	/**
	 * Adds in-memory a new priceRuleFare to the priceRuleFares relation.
	 * @param priceRuleFare A new record to add to the relation.
	 */
	public void addPriceRuleFare(PriceRuleFare priceRuleFare)
	{
		ArrayList<PriceRuleFare> relatedRecords = getValueAsArray(thisTable.priceRuleFaresRelationship);
		// A new list is created without loading existing rows, so unloaded stored relations hold
		// only the added records.
		if(relatedRecords == null)
		{
			relatedRecords = new ArrayList<PriceRuleFare>();
			setValue(thisTable.priceRuleFaresRelationship, relatedRecords);
		}

		relatedRecords.add(priceRuleFare);

		if(checkRelationshipFieldChanges) addChangedRelationshipField("priceRuleFares", relatedRecords);
	}

	/**
	 * Removes from in-memory a priceRuleFare from the priceRuleFares relation.
	 * @param priceRuleFare A record to remove from the relation.
	 */
	public void removePriceRuleFare(PriceRuleFare priceRuleFare)
	{
		ArrayList<PriceRuleFare> relatedRecords = getValueAsArray(thisTable.priceRuleFaresRelationship);
		// A relation that was never loaded is left untouched.
		if(relatedRecords != null)
		{
			relatedRecords.remove(priceRuleFare);

			if(checkRelationshipFieldChanges) addChangedRelationshipField("priceRuleFares", relatedRecords);
		}
	}

	/**
	 * Returns the value of the relation priceRuleFares.
	 */
	public ArrayList<PriceRuleFare> getPriceRuleFares()
	{
		ArrayList<PriceRuleFare> relatedRecords = null;
		relatedRecords = getValueAsArray(thisTable.priceRuleFaresRelationship);
		if(relatedRecords == null)
		{
			if(getOid() != null)
			{
				// Same pattern as getZoneTypeFares: tracking is paused during the load and the
				// earlier flag is restored.
				boolean oldCheckRelationChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				relatedRecords = retrievePriceRuleFares();
				setValue(thisTable.priceRuleFaresRelationship, relatedRecords);
				checkRelationshipFieldChanges = oldCheckRelationChanges;
			}
			else
			{
				// An unsaved record gets an empty list that is not stored, so changes made to it
				// are not kept.
				relatedRecords = new ArrayList<PriceRuleFare>();
			}
		}

		return relatedRecords;
	}

	/**
	 * Returns the number of records in the relation priceRuleFares.
	 */
	public int getPriceRuleFaresCount()
	{
		// Cached after the first query and never reset by the price rule fare mutators.
		if(countpriceRuleFares == null)
		{
			PriceRuleFareTable toTable = PriceRuleFareTable.getCurrent();
			Criteria criteria = new Criteria(toTable);
			criteria.addWhereEquals(toTable.columnParkTimeTypeId, getOid());
			countpriceRuleFares = toTable.countWithCriteria(criteria);
		}

		return countpriceRuleFares;
	}

	/**
	 * Returns the value of the relation priceRuleFares from the in-memory version.
	 * Use this method carefully because if the relation was not previously queried from the database it may be null
	 */
	public ArrayList<PriceRuleFare> getPriceRuleFaresWithoutFetch()
	{
		return getValueAsArray(thisTable.priceRuleFaresRelationship);
	}

	/**
	 * This method always queries the database to retrieve the relationship fields.
	 * If you don't want to ignore the in-memory version use the getPriceRuleFares method.
	 */
	public ArrayList<PriceRuleFare> retrievePriceRuleFares()
	{
		// Always queries by parkTimeTypeId and leaves the in-memory relation as it is.
		return PriceRuleFareTable.getCurrent().findWithColumn(PriceRuleFareTable.getCurrent().columnParkTimeTypeId, getOid());
	}

	/**
	 * Returns the value of the relation priceRuleFares from the in-memory version.
	 * Use this method carefully because if the relation was not previously queried from the database it may be null
	 */
	public ArrayList<PriceRuleFare> priceRuleFaresWithoutFetch()
	{
		return getValueAsArray(thisTable.priceRuleFaresRelationship);
	}
	
	
}
