/*
 * Holds one charge point socket record as a map from table column to value, inherited from
 * BaseTableObject, with typed getters and setters over the columns of the table returned by
 * ChargePointSocketTable.getCurrent(). Foreign key columns are stored as MDFTableKey values. Each
 * belongs-to relationship (charge point, connector type, phases type, socket type, socket status)
 * keeps a cached related object beside its key and reloads it by primary key when the key and the
 * cache disagree. The two has-many relationships (charges, reservations) load their lists lazily
 * from the child tables by this socket's oid. Setters record relationship changes through
 * addChangedRelationshipField only while checkRelationshipFieldChanges is true.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseChargePointSocket extends BaseTableObject {

	/**
	 * Rebuilds a socket from a Parcel by making an empty ChargePointSocket with the no-argument
	 * constructor and then letting readFromParcel fill its column values.
	 */
	public static final Parcelable.Creator<ChargePointSocket> CREATOR = new Parcelable.Creator<ChargePointSocket>() {
		public ChargePointSocket createFromParcel(Parcel in) {
			ChargePointSocket object = new ChargePointSocket();
			object.readFromParcel(in);
			return object;
		}
		public ChargePointSocket[] newArray(int size) {
			return new ChargePointSocket[size];
		}
	};

	/**
	 * Cached result of getChargesCount; null means not counted yet, and once set this class does
	 * not recompute it.
	 */
	private Integer countcharges;
	/**
	 * Cached result of getChargePointReservationsCount, with the same once-only rule as
	 * countcharges.
	 */
	private Integer countchargePointReservations;

	/**
	 * The inherited table, cast once to its concrete type so the column and relationship fields
	 * can be reached without a cast at each call.
	 */
	private BaseChargePointSocketTable thisTable;

	public BaseChargePointSocket() {
		super(ChargePointSocketTable.getCurrent());
		// The cast only succeeds if the table handed to super is a BaseChargePointSocketTable;
		// every accessor below depends on thisTable being set here.
		thisTable = (BaseChargePointSocketTable)table;
	}

	public Long getOid() {
		// The primary key is kept wrapped in an MDFTableKey, so an unset oid comes back as null
		// rather than failing.
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return pk == null ? null : pk.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// Wraps the raw id in a key bound to this socket's own table; a null id clears the stored
		// key instead of wrapping null.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	/**
	 * Stores the given key as it is, without checking which table it belongs to.
	 */
	public void setOidWithMDFTableKey(MDFTableKey pk) {
		valuesByColumn.put(thisTable.columnOid, pk);
	}

	public Long getChargePointId() {
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointId);
		// With no stored key, the id falls back to the attached ChargePoint's oid. For example,
		// after setChargePoint(cp) with cp.getOid() equal to 12 and the key later cleared, this
		// still returns 12; with neither a key nor an object it returns null.
		if(pk==null) {
			ChargePoint foreign = (ChargePoint)getValue(thisTable.chargePointRelationship);
			if(foreign!=null) {
				return foreign.getOid();
			}
			return null;
		}
		return pk.getValue();
	}

	public MDFTableKey getChargePointIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnChargePointId);
	}

	public void setChargePointId(Long chargePointId) {
		// The key is tagged with ChargePointTable rather than this table, because it points at a
		// charge point row.
		valuesByColumn.put(thisTable.columnChargePointId, chargePointId == null ? null : new MDFTableKey(chargePointId, ChargePointTable.getCurrent()));
		// Dropping the cached ChargePoint makes the next getChargePoint load the object that
		// matches the new id instead of returning a stale one.
		setValue(thisTable.chargePointRelationship, null);
	}

	public void setChargePointIdWithMDFTableKey(MDFTableKey chargePointId) {
		// Clears the cached relationship for the same reason as setChargePointId, so the key and
		// the object cannot point at different rows.
		valuesByColumn.put(thisTable.columnChargePointId, chargePointId);
		setValue(thisTable.chargePointRelationship, null);
	}

	public String getSocketId() {
		return (String)valuesByColumn.get(thisTable.columnSocketId);
	}

	public void setSocketId(String socketId) {
		valuesByColumn.put(thisTable.columnSocketId, socketId);
	}

	public Long getConnectorTypeId() {
		// Same fallback as getChargePointId: a stored key wins, otherwise the attached
		// ConnectorType's oid, otherwise null.
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnConnectorTypeId);
		if(pk==null) {
			ConnectorType foreign = (ConnectorType)getValue(thisTable.connectorTypeRelationship);
			if(foreign!=null) {
				return foreign.getOid();
			}
			return null;
		}
		return pk.getValue();
	}

	public MDFTableKey getConnectorTypeIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnConnectorTypeId);
	}

	public void setConnectorTypeId(Long connectorTypeId) {
		// As with the charge point key, the new key is tagged with the related table and the
		// cached ConnectorType is dropped.
		valuesByColumn.put(thisTable.columnConnectorTypeId, connectorTypeId == null ? null : new MDFTableKey(connectorTypeId, ConnectorTypeTable.getCurrent()));
		setValue(thisTable.connectorTypeRelationship, null);
	}

	public void setConnectorTypeIdWithMDFTableKey(MDFTableKey connectorTypeId) {
		valuesByColumn.put(thisTable.columnConnectorTypeId, connectorTypeId);
		setValue(thisTable.connectorTypeRelationship, null);
	}

	public Float getPower() {
		// The stored value must be a Float or the cast throws ClassCastException; an unset column
		// returns null.
		return (Float)valuesByColumn.get(thisTable.columnPower);
	}

	public void setPower(Float power) {
		valuesByColumn.put(thisTable.columnPower, power);
	}

	public Long getSocketTypeId() {
		// Stored key first, then the cached SocketType's oid, then null.
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnSocketTypeId);
		if(pk==null) {
			SocketType foreign = (SocketType)getValue(thisTable.socketTypeRelationship);
			if(foreign!=null) {
				return foreign.getOid();
			}
			return null;
		}
		return pk.getValue();
	}

	public MDFTableKey getSocketTypeIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnSocketTypeId);
	}

	public void setSocketTypeId(Long socketTypeId) {
		// Tags the key with SocketTypeTable and drops the cached SocketType so it is reloaded on
		// demand.
		valuesByColumn.put(thisTable.columnSocketTypeId, socketTypeId == null ? null : new MDFTableKey(socketTypeId, SocketTypeTable.getCurrent()));
		setValue(thisTable.socketTypeRelationship, null);
	}

	public void setSocketTypeIdWithMDFTableKey(MDFTableKey socketTypeId) {
		valuesByColumn.put(thisTable.columnSocketTypeId, socketTypeId);
		setValue(thisTable.socketTypeRelationship, null);
	}

	public Long getSocketStatusId() {
		// Stored key first, then the cached SocketStatus's oid, then null.
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnSocketStatusId);
		if(pk==null) {
			SocketStatus foreign = (SocketStatus)getValue(thisTable.socketStatusRelationship);
			if(foreign!=null) {
				return foreign.getOid();
			}
			return null;
		}
		return pk.getValue();
	}

	public MDFTableKey getSocketStatusIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnSocketStatusId);
	}

	public void setSocketStatusId(Long socketStatusId) {
		// Tags the key with SocketStatusTable and drops the cached SocketStatus.
		valuesByColumn.put(thisTable.columnSocketStatusId, socketStatusId == null ? null : new MDFTableKey(socketStatusId, SocketStatusTable.getCurrent()));
		setValue(thisTable.socketStatusRelationship, null);
	}

	public void setSocketStatusIdWithMDFTableKey(MDFTableKey socketStatusId) {
		valuesByColumn.put(thisTable.columnSocketStatusId, socketStatusId);
		setValue(thisTable.socketStatusRelationship, null);
	}

	public Long getPhasesTypeId() {
		// Stored key first, then the cached PhasesType's oid, then null.
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnPhasesTypeId);
		if(pk==null) {
			PhasesType foreign = (PhasesType)getValue(thisTable.phasesTypeRelationship);
			if(foreign!=null) {
				return foreign.getOid();
			}
			return null;
		}
		return pk.getValue();
	}

	public MDFTableKey getPhasesTypeIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnPhasesTypeId);
	}

	public void setPhasesTypeId(Long phasesTypeId) {
		// Tags the key with PhasesTypeTable and drops the cached PhasesType.
		valuesByColumn.put(thisTable.columnPhasesTypeId, phasesTypeId == null ? null : new MDFTableKey(phasesTypeId, PhasesTypeTable.getCurrent()));
		setValue(thisTable.phasesTypeRelationship, null);
	}

	public void setPhasesTypeIdWithMDFTableKey(MDFTableKey phasesTypeId) {
		valuesByColumn.put(thisTable.columnPhasesTypeId, phasesTypeId);
		setValue(thisTable.phasesTypeRelationship, null);
	}

	public Float getVolts() {
		return (Float)valuesByColumn.get(thisTable.columnVolts);
	}

	public void setVolts(Float volts) {
		valuesByColumn.put(thisTable.columnVolts, volts);
	}

	public Boolean getPayForUse() {
		// Returns the Boolean object, so callers must handle null before unboxing.
		return (Boolean)valuesByColumn.get(thisTable.columnPayForUse);
	}

	public void setPayForUse(Boolean payForUse) {
		valuesByColumn.put(thisTable.columnPayForUse, payForUse);
	}

	public String getRateDescription() {
		return (String)valuesByColumn.get(thisTable.columnRateDescription);
	}

	public void setRateDescription(String rateDescription) {
		valuesByColumn.put(thisTable.columnRateDescription, rateDescription);
	}

	public String getName() {
		return (String)valuesByColumn.get(thisTable.columnName);
	}

	public void setName(String name) {
		valuesByColumn.put(thisTable.columnName, name);
	}

	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	public Long getUseralta() {
		// This and the other user columns hold plain Long values, not MDFTableKey, so none of them
		// has a relationship lookup or fallback.
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta() {
		// This and the other fecha columns are read and written as plain Long values with no
		// conversion in this class.
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	public Integer getSinVersion() {
		// Read as Integer; any other stored type fails the cast.
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	//BelongsTo ChargePoint
	public void setChargePoint(ChargePoint chargePoint) {
		// The id is set first because setChargePointId clears the cached relationship; the object
		// is stored only afterwards, so it survives and getChargePoint finds it already matching
		// the id.
		if(chargePoint==null) {
			setChargePointId(null);
		} else {
			setChargePointId(chargePoint.getOid());
		}
		// The change is recorded only while tracking is on; getCharges and
		// getChargePointReservations turn tracking off while they load.
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("chargePoint", chargePoint);
		}
		setValue(thisTable.chargePointRelationship, chargePoint);
	}

	public ChargePoint getChargePoint() {
		ChargePoint object = (ChargePoint)getValue(thisTable.chargePointRelationship);
		// Computed after reading the cache, so with no stored key the id equals the cached
		// object's own oid and the check below passes. An unsaved object with a null oid is
		// therefore still returned.
		Long oid = getChargePointId();
		if(object!=null) {
			// A cached object is kept only if its oid matches the current id. For example, cache
			// oid 4 against key 9 drops the cache and loads row 9.
			if(Objects.equals(object.getOid(), oid)) {
				return object;
			}
			setValue(thisTable.chargePointRelationship, null);
		}
		if(oid==null) {
			return null;
		}
		// Looks up the related row by primary key; the result, even null, replaces the cache, and
		// a null cache leads to another lookup on the next call.
		object = (ChargePoint)ChargePointTable.getCurrent().findOneByPk(oid);
		setValue(thisTable.chargePointRelationship, object);
		return object;
	}

	public ChargePoint getChargePointWithoutFetch() {
		// Returns only what is already cached and never queries the table, so it may be null even
		// when a charge point id is set.
		return (ChargePoint)getValue(thisTable.chargePointRelationship);
	}

	//BelongsTo ConnectorType
	public void setConnectorType(ConnectorType connectorType) {
		// Same order as setChargePoint: the id is set first, then the object is cached after the
		// id setter has cleared it.
		if(connectorType==null) {
			setConnectorTypeId(null);
		} else {
			setConnectorTypeId(connectorType.getOid());
		}
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("connectorType", connectorType);
		}
		setValue(thisTable.connectorTypeRelationship, connectorType);
	}

	public ConnectorType getConnectorType() {
		// Same cache check and lookup by primary key as getChargePoint, against
		// ConnectorTypeTable.
		ConnectorType object = (ConnectorType)getValue(thisTable.connectorTypeRelationship);
		Long oid = getConnectorTypeId();
		if(object!=null) {
			if(Objects.equals(object.getOid(), oid)) {
				return object;
			}
			setValue(thisTable.connectorTypeRelationship, null);
		}
		if(oid==null) {
			return null;
		}
		object = (ConnectorType)ConnectorTypeTable.getCurrent().findOneByPk(oid);
		setValue(thisTable.connectorTypeRelationship, object);
		return object;
	}

	public ConnectorType getConnectorTypeWithoutFetch() {
		return (ConnectorType)getValue(thisTable.connectorTypeRelationship);
	}

	//BelongsTo PhasesType
	public void setPhasesType(PhasesType phasesType) {
		// Same order as setChargePoint: id first, then change tracking, then the cached object.
		if(phasesType==null) {
			setPhasesTypeId(null);
		} else {
			setPhasesTypeId(phasesType.getOid());
		}
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("phasesType", phasesType);
		}
		setValue(thisTable.phasesTypeRelationship, phasesType);
	}

	public PhasesType getPhasesType() {
		// Same cache check and lookup by primary key as getChargePoint, against PhasesTypeTable.
		PhasesType object = (PhasesType)getValue(thisTable.phasesTypeRelationship);
		Long oid = getPhasesTypeId();
		if(object!=null) {
			if(Objects.equals(object.getOid(), oid)) {
				return object;
			}
			setValue(thisTable.phasesTypeRelationship, null);
		}
		if(oid==null) {
			return null;
		}
		object = (PhasesType)PhasesTypeTable.getCurrent().findOneByPk(oid);
		setValue(thisTable.phasesTypeRelationship, object);
		return object;
	}

	public PhasesType getPhasesTypeWithoutFetch() {
		return (PhasesType)getValue(thisTable.phasesTypeRelationship);
	}

	//BelongsTo SocketType
	public void setSocketType(SocketType socketType) {
		// Same order as setChargePoint: id first, then change tracking, then the cached object.
		if(socketType==null) {
			setSocketTypeId(null);
		} else {
			setSocketTypeId(socketType.getOid());
		}
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("socketType", socketType);
		}
		setValue(thisTable.socketTypeRelationship, socketType);
	}

	public SocketType getSocketType() {
		// Same cache check and lookup by primary key as getChargePoint, against SocketTypeTable.
		SocketType object = (SocketType)getValue(thisTable.socketTypeRelationship);
		Long oid = getSocketTypeId();
		if(object!=null) {
			if(Objects.equals(object.getOid(), oid)) {
				return object;
			}
			setValue(thisTable.socketTypeRelationship, null);
		}
		if(oid==null) {
			return null;
		}
		object = (SocketType)SocketTypeTable.getCurrent().findOneByPk(oid);
		setValue(thisTable.socketTypeRelationship, object);
		return object;
	}

	public SocketType getSocketTypeWithoutFetch() {
		return (SocketType)getValue(thisTable.socketTypeRelationship);
	}

	//BelongsTo SocketStatus
	public void setSocketStatus(SocketStatus socketStatus) {
		// Same order as setChargePoint: id first, then change tracking, then the cached object.
		if(socketStatus==null) {
			setSocketStatusId(null);
		} else {
			setSocketStatusId(socketStatus.getOid());
		}
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("socketStatus", socketStatus);
		}
		setValue(thisTable.socketStatusRelationship, socketStatus);
	}

	public SocketStatus getSocketStatus() {
		// Same cache check and lookup by primary key as getChargePoint, against SocketStatusTable.
		SocketStatus object = (SocketStatus)getValue(thisTable.socketStatusRelationship);
		Long oid = getSocketStatusId();
		if(object!=null) {
			if(Objects.equals(object.getOid(), oid)) {
				return object;
			}
			setValue(thisTable.socketStatusRelationship, null);
		}
		if(oid==null) {
			return null;
		}
		object = (SocketStatus)SocketStatusTable.getCurrent().findOneByPk(oid);
		setValue(thisTable.socketStatusRelationship, object);
		return object;
	}

	public SocketStatus getSocketStatusWithoutFetch() {
		return (SocketStatus)getValue(thisTable.socketStatusRelationship);
	}

	//HasMany Charge
	public void setCharges(ArrayList<Charge> charges) {
		// Replaces the whole list; passing null clears it, so the next getCharges loads again from
		// the table.
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("charges", charges);
		}
		setValue(thisTable.chargesRelationship, charges);
	}

	public void addCharge(Charge charge) {
		// Only the list already held in memory is used. If nothing is loaded yet, a new list
		// holding just this charge is stored, and getCharges will then return it without loading
		// the existing children from the table.
		ArrayList<Charge> objects = getValueAsArray(thisTable.chargesRelationship);
		if(objects==null) {
			objects = new ArrayList<Charge>();
			setValue(thisTable.chargesRelationship, objects);
		}
		// Only this socket's list changes; the charge's own socket key is not set here.
		objects.add(charge);
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("charges", objects);
		}
	}

	public void removeCharge(Charge charge) {
		// If no list has been loaded or set, nothing happens and no change is recorded.
		ArrayList<Charge> objects = getValueAsArray(thisTable.chargesRelationship);
		if(objects!=null) {
			// ArrayList.remove(Object) removes only the first element equal to the argument and
			// does nothing if none matches.
			objects.remove(charge);
			if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("charges", objects);
			}
		}
	}

	public ArrayList<Charge> getCharges() {
		ArrayList<Charge> objects = getValueAsArray(thisTable.chargesRelationship);
		if(objects==null) {
			// A socket without an oid cannot have stored children, so it gets a fresh empty list
			// that is not cached, and items added to that returned list are not kept on this
			// socket.
			if(getOid()!=null) {
				boolean prevCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				// Tracking is turned off so that storing the fetched list is not recorded as a
				// user change, and the previous setting is restored afterwards.
				checkRelationshipFieldChanges = false;
				objects = retrieveCharges();
				setValue(thisTable.chargesRelationship, objects);
				checkRelationshipFieldChanges = prevCheckRelationshipFieldChanges;
			} else {
				objects = new ArrayList<Charge>();
			}
		}
		return objects;
	}

	public int getChargesCount() {
		// Counts rows in the child table whose socket key equals this oid. The count is cached and
		// does not follow later addCharge or removeCharge calls or a loaded list.
		if(countcharges==null) {
			ChargeTable childTable = ChargeTable.getCurrent();
			Criteria crit = new Criteria(childTable);
			crit.addWhereEquals(childTable.columnChargePointSocketId, getOid());
			countcharges = childTable.countWithCriteria(crit);
		}
		return countcharges;
	}

	public ArrayList<Charge> getChargesWithoutFetch() {
		// Returns the cached list or null, with no database access.
		return getValueAsArray(thisTable.chargesRelationship);
	}

	public ArrayList<Charge> retrieveCharges() {
		ArrayList<Charge> objects;
		// Queries the child table on every call and neither caches nor merges with the in-memory
		// list; getCharges is the method that stores the result.
		objects = ChargeTable.getCurrent().findWithColumn(ChargeTable.getCurrent().columnChargePointSocketId, getOid());
		return objects;
	}

	public ArrayList<Charge> chargesWithoutFetch() {
		// Behaves exactly like getChargesWithoutFetch.
		return getValueAsArray(thisTable.chargesRelationship);
	}

	//HasMany ChargePointReservation
	public void setChargePointReservations(ArrayList<ChargePointReservation> chargePointReservations) {
		// Replaces the reservation list wholesale; null clears it, so the next
		// getChargePointReservations reloads.
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("chargePointReservations", chargePointReservations);
		}
		setValue(thisTable.chargePointReservationsRelationship, chargePointReservations);
	}

	public void addChargePointReservation(ChargePointReservation chargePointReservation) {
		// As in addCharge, a list that has not been loaded is started empty, so reservations
		// already stored in the table are not fetched first.
		ArrayList<ChargePointReservation> objects = getValueAsArray(thisTable.chargePointReservationsRelationship);
		if(objects==null) {
			objects = new ArrayList<ChargePointReservation>();
			setValue(thisTable.chargePointReservationsRelationship, objects);
		}
		objects.add(chargePointReservation);
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("chargePointReservations", objects);
		}
	}

	public void removeChargePointReservation(ChargePointReservation chargePointReservation) {
		// A no-op when no list is held; otherwise the first equal element is removed and the
		// change is recorded.
		ArrayList<ChargePointReservation> objects = getValueAsArray(thisTable.chargePointReservationsRelationship);
		if(objects!=null) {
			objects.remove(chargePointReservation);
			if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("chargePointReservations", objects);
			}
		}
	}

	public ArrayList<ChargePointReservation> getChargePointReservations() {
		ArrayList<ChargePointReservation> objects = getValueAsArray(thisTable.chargePointReservationsRelationship);
		if(objects==null) {
			// Same lazy load as getCharges: query only when this socket has an oid, with tracking
			// paused while the fetched list is stored.
			if(getOid()!=null) {
				boolean prevCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				objects = retrieveChargePointReservations();
				setValue(thisTable.chargePointReservationsRelationship, objects);
				checkRelationshipFieldChanges = prevCheckRelationshipFieldChanges;
			} else {
				objects = new ArrayList<ChargePointReservation>();
			}
		}
		return objects;
	}

	public int getChargePointReservationsCount() {
		// Counted once by socket key and then cached, with no link to the in-memory list.
		if(countchargePointReservations==null) {
			ChargePointReservationTable childTable = ChargePointReservationTable.getCurrent();
			Criteria crit = new Criteria(childTable);
			crit.addWhereEquals(childTable.columnChargePointSocketId, getOid());
			countchargePointReservations = childTable.countWithCriteria(crit);
		}
		return countchargePointReservations;
	}

	public ArrayList<ChargePointReservation> getChargePointReservationsWithoutFetch() {
		// Cached list or null; never queries.
		return getValueAsArray(thisTable.chargePointReservationsRelationship);
	}

	public ArrayList<ChargePointReservation> retrieveChargePointReservations() {
		ArrayList<ChargePointReservation> objects;
		// Runs the query each time and returns a new result without storing it.
		objects = ChargePointReservationTable.getCurrent().findWithColumn(ChargePointReservationTable.getCurrent().columnChargePointSocketId, getOid());
		return objects;
	}

	public ArrayList<ChargePointReservation> chargePointReservationsWithoutFetch() {
		// Same result as getChargePointReservationsWithoutFetch.
		return getValueAsArray(thisTable.chargePointReservationsRelationship);
	}
}
