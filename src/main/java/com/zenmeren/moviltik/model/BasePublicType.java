/*
 * Typed accessors for a public-type record, all backed by the inherited valuesByColumn map keyed
 * by the columns of the PublicTypeTable instance passed to the superclass constructor. Scalar
 * getters and setters read and write that map directly, while the chargePoints relationship is
 * cached under its relationship key and loaded on first request from ChargePointTable, matching
 * rows whose public type id equals this object's oid. Relationship mutators report changes through
 * addChangedRelationshipField only while checkRelationshipFieldChanges is true. A Parcelable
 * creator rebuilds PublicType instances from a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BasePublicType extends BaseTableObject {
	// conversión entre variable y propiedad "table" para obtener la clase de tabla heredada
    private BasePublicTypeTable thisTable = (BasePublicTypeTable)table;

	//*************************************************
	//****************** Parcelable********************
	//*************************************************
	
    /**
     * Campo Parcelable
     * Necesario que sea público para hacer uso de los métodos
     * writeToParcel, createFromParcel y newArray
     */
    public static final Parcelable.Creator<PublicType> CREATOR = new Parcelable.Creator<PublicType>() {
        
    	@Override
        public PublicType createFromParcel(Parcel source) {
        	
        	// Builds an empty PublicType first, so readFromParcel fills an object already bound to
        	// the current PublicTypeTable.
        	PublicType myObject = new PublicType();
        	
            myObject.readFromParcel(source);

            return myObject;
        }

        @Override
        public PublicType[] newArray(int size) {
            return new PublicType[size];
        }
        
    };
      
    public BasePublicType() {
    	super(PublicTypeTable.getCurrent());
    }
    
	//******************************************************************
	//******************************************************************
	//**************************** COLUMNAS*** *************************
	//******************************************************************
	//******************************************************************
    // **** Columna oid **** (X)
	public Long getOid() {
		// The oid is stored wrapped in an MDFTableKey rather than as a bare Long; this unwraps it
		// and returns null when no key is stored.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
		if (key==null) {
			return null;
		}
		else {
			return (Long)key.getValue();
		}
	}
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
	}
	public void setOid(Long oid) {
		// A null oid stores null instead of a key, so getOid and getOidAsMDFTableKey both report
		// null afterwards.
		this.valuesByColumn.put(thisTable.columnOid, oid==null ? null : new MDFTableKey(oid, thisTable));
	}
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		this.valuesByColumn.put(thisTable.columnOid, oid);
	}
    // **** Columna name **** (X)
	public String getName() {
		// The cast assumes the map holds a String for this column; a value of another type stored
		// through a generic path would fail here with ClassCastException.
		return (String)this.valuesByColumn.get(thisTable.columnName);
	}
	public void setName(String name) {
		this.valuesByColumn.put(thisTable.columnName, name);
	}
    // **** Columna status **** (X)
	public String getStatus() {
		return (String)this.valuesByColumn.get(thisTable.columnStatus);
	}
	public void setStatus(String status) {
		this.valuesByColumn.put(thisTable.columnStatus, status);
	}
    // **** Columna useralta **** (X)
	public Long getUseralta() {
		return (Long)this.valuesByColumn.get(thisTable.columnUseralta);
	}
	public void setUseralta(Long useralta) {
		this.valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
    // **** Columna usermod **** (X)
	public Long getUsermod() {
		return (Long)this.valuesByColumn.get(thisTable.columnUsermod);
	}
	public void setUsermod(Long usermod) {
		this.valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
    // **** Columna userbaja **** (X)
	public Long getUserbaja() {
		return (Long)this.valuesByColumn.get(thisTable.columnUserbaja);
	}
	public void setUserbaja(Long userbaja) {
		this.valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
    // **** Columna fechaalta **** (X)
	public Long getFechaalta() {
		return (Long)this.valuesByColumn.get(thisTable.columnFechaalta);
	}
	public void setFechaalta(Long fechaalta) {
		this.valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
    // **** Columna fechamod **** (X)
	public Long getFechamod() {
		return (Long)this.valuesByColumn.get(thisTable.columnFechamod);
	}
	public void setFechamod(Long fechamod) {
		this.valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
    // **** Columna fechabaja **** (X)
	public Long getFechabaja() {
		return (Long)this.valuesByColumn.get(thisTable.columnFechabaja);
	}
	public void setFechabaja(Long fechabaja) {
		this.valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
    // **** Columna sinVersion **** (X)
	public Integer getSinVersion() {
		return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);
	}
	public void setSinVersion(Integer sinversion) {
		this.valuesByColumn.put(thisTable.columnSinVersion, sinversion);
	}
	
	
	//******************************************************************
	//******************************************************************
	//************************* RELACIONES *****************************
	//******************************************************************
	//******************************************************************
	// columna 'chargePoints'
		public void setChargePoints(ArrayList<ChargePoint> chargePoints) {
			// The change is recorded before the list is stored, and only when tracking is on.
			if (this.checkRelationshipFieldChanges) this.addChangedRelationshipField("chargePoints", chargePoints);
			this.setValue(this.thisTable.chargePointsRelationship, chargePoints);
		}
		public void addChargePoint(ChargePoint chargePoint) {
			// Works on the cached list only; when nothing has been loaded yet it starts an empty
			// list and stores it, so no fetch from ChargePointTable happens on this path.
			ArrayList<ChargePoint> originalRel = this.getValueAsArray(this.thisTable.chargePointsRelationship);
			if (originalRel==null) {
				originalRel = new ArrayList<ChargePoint>();
				setValue(this.thisTable.chargePointsRelationship, originalRel);
			}
			originalRel.add(chargePoint);
			if (this.checkRelationshipFieldChanges) this.addChangedRelationshipField("chargePoints", originalRel);
		}
		public void removeChargePoint(ChargePoint chargePoint) {
			ArrayList<ChargePoint> originalRel = this.getValueAsArray(this.thisTable.chargePointsRelationship);
			// Does nothing when no list is cached; otherwise removal relies on the element's
			// equals.
			if (originalRel!=null) {
				originalRel.remove(chargePoint);
				if (this.checkRelationshipFieldChanges) this.addChangedRelationshipField("chargePoints", originalRel);
			}
		}
		public ArrayList<ChargePoint> getChargePoints() {
			ArrayList<ChargePoint> rel = this.getValueAsArray(this.thisTable.chargePointsRelationship);	
			// Lazy load happens only when nothing is cached and the object has an oid; an unsaved
			// object gets a fresh empty list that is not stored, so items added to it are not kept
			// on the object.
			if (rel==null && this.getOid()!=null) {
				boolean originalCheck = this.checkRelationshipFieldChanges;
				// Tracking is switched off while the fetched list is stored so that the load is
				// not reported as a changed relationship field, then the caller's setting is
				// restored.
				this.checkRelationshipFieldChanges = false;
				rel = this.retrieveChargePoints();
				setValue(this.thisTable.chargePointsRelationship, rel);
				this.checkRelationshipFieldChanges = originalCheck;
			}
			else if (rel==null) {
				rel = new ArrayList<ChargePoint>();
			}
			return rel;
		}
		/**
		 * Null means not yet counted; once set, no method in this class clears it, so later add or
		 * remove calls leave the cached count unchanged.
		 */
		private Integer countchargePoints;
		
		public int getChargePointsCount() {
			if (this.countchargePoints==null) {
				ChargePointTable myForeignTable =ChargePointTable.getCurrent();
				Criteria myCriteria= new Criteria(myForeignTable);
				// Counts rows in ChargePointTable whose public type id equals this oid; the int
				// result is boxed into the cache and unboxed on return.
				myCriteria.addWhereEquals(myForeignTable.columnPublicTypeId, getOid());
				this.countchargePoints = myForeignTable.countWithCriteria(myCriteria);
			}
			return this.countchargePoints;
		}
		public ArrayList<ChargePoint> getChargePointsWithoutFetch() {
			// Returns only what is cached, possibly null, without querying;
			// chargePointsWithoutFetch below does the same.
			return this.getValueAsArray(this.thisTable.chargePointsRelationship);
		}
		
		public ArrayList<ChargePoint> retrieveChargePoints() {
			ChargePointTable myForeignTable =ChargePointTable.getCurrent();
			// Queries every time and ignores the cache; getChargePoints stores the result, this
			// method does not.
			return myForeignTable.findWithColumn(myForeignTable.columnPublicTypeId, getOid());
		}
		public ArrayList<ChargePoint> chargePointsWithoutFetch() {
			return this.getValueAsArray(this.thisTable.chargePointsRelationship);
		}
		
	
}
