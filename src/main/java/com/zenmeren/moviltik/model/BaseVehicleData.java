/*
 * Holds one vehicle record as a map from table column to value, inherited from BaseTableObject,
 * with a typed getter and setter for each column. It also manages a many-to-one City reference and
 * two one-to-many child lists, which are loaded on first access. The oid and cityId are stored
 * wrapped in MDFTableKey, while the other columns are stored as plain values. Setting a city id
 * clears the cached City, and getCity drops a cached City whose oid no longer matches the id. When
 * checkRelationshipFieldChanges is on, relationship edits are recorded through
 * addChangedRelationshipField.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseVehicleData extends BaseTableObject {

	/**
	 * Field initializers run after the super constructor returns, so the inherited table is
	 * already set when this cast runs. The cast gives typed access to the column and relationship
	 * handles of BaseVehicleDataTable.
	 */
	private BaseVehicleDataTable thisTable = (BaseVehicleDataTable) table;

	public BaseVehicleData() {
		// Binds every instance to the table returned by VehicleDataTable.getCurrent(), which is
		// the table thisTable later casts.
		super(VehicleDataTable.getCurrent());
	}

	/**
	 * Unwraps the stored MDFTableKey and returns null when no key has been set.
	 */
	public Long getOid() {
		MDFTableKey oid = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (oid == null) {
			return null;
		} else {
			return (Long) oid.getValue();
		}
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long oid) {		
		// A null oid is stored as null rather than as a key holding null, so getOid returns null
		// in that case. A non-null oid is wrapped in a key bound to this table.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey((Long) oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * Falls back to the oid of the cached City when no raw key is stored. With neither a key nor a
	 * cached City, it returns null.
	 */
	public Long getCityId() {
		MDFTableKey cityId = (MDFTableKey) valuesByColumn.get(thisTable.columnCityId);
		if (cityId == null) {
			City temp = (City) getValue(thisTable.cityRelationship);
			if (temp != null) {
				return temp.getOid();
			} else {
				return null;
			}
		} else {
			return (Long) cityId.getValue();
		}
	}

	public MDFTableKey getCityIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnCityId);
	}
	
	public void setCityId(Long cityId) {		
		// Tags the key with CityTable and drops the cached City, so getCity cannot return an
		// object that belongs to the previous id.
		valuesByColumn.put(thisTable.columnCityId, cityId == null ? null : new MDFTableKey((Long) cityId, CityTable.getCurrent()));
		setValue(thisTable.cityRelationship, null);
	}
	
	/**
	 * Stores the caller's key as given, with no wrapping, and clears the cached City just as
	 * setCityId does.
	 */
	public void setCityIdWithMDFTableKey(MDFTableKey cityId) {
		valuesByColumn.put(thisTable.columnCityId, cityId);
		setValue(thisTable.cityRelationship, null);
	}

	public String getLicplate() {
		return (String) valuesByColumn.get(thisTable.columnLicplate);
	}
	
	public void setLicplate(String licplate) {		
		valuesByColumn.put(thisTable.columnLicplate, licplate);
	}

	public String getCardNumber() {
		return (String) valuesByColumn.get(thisTable.columnCardNumber);
	}
	
	public void setCardNumber(String cardNumber) {		
		valuesByColumn.put(thisTable.columnCardNumber, cardNumber);
	}

	public String getBrand() {
		return (String) valuesByColumn.get(thisTable.columnBrand);
	}
	
	public void setBrand(String brand) {		
		valuesByColumn.put(thisTable.columnBrand, brand);
	}

	public String getModel() {
		return (String) valuesByColumn.get(thisTable.columnModel);
	}
	
	public void setModel(String model) {		
		valuesByColumn.put(thisTable.columnModel, model);
	}

	public Boolean getIsResidente() {
		return (Boolean) valuesByColumn.get(thisTable.columnIsResidente);
	}
	
	public void setIsResidente(Boolean isResidente) {		
		valuesByColumn.put(thisTable.columnIsResidente, isResidente);
	}

	public Boolean getIsMovilidadReducida() {
		return (Boolean) valuesByColumn.get(thisTable.columnIsMovilidadReducida);
	}
	
	public void setIsMovilidadReducida(Boolean isMovilidadReducida) {		
		valuesByColumn.put(thisTable.columnIsMovilidadReducida, isMovilidadReducida);
	}

	public Boolean getHasTarjetaComerciante() {
		return (Boolean) valuesByColumn.get(thisTable.columnHasTarjetaComerciante);
	}
	
	public void setHasTarjetaComerciante(Boolean hasTarjetaComerciante) {		
		valuesByColumn.put(thisTable.columnHasTarjetaComerciante, hasTarjetaComerciante);
	}

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String status) {		
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	 * Unlike oid and cityId, these Long columns are stored raw and not as MDFTableKey, so the
	 * getter casts the map value straight to Long.
	 */
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(Long useralta) {		
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(Long usermod) {		
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(Long userbaja) {		
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(Long fechaalta) {		
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(Long fechamod) {		
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(Long fechabaja) {		
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer sinVersion) {		
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	/**
	 * setCityId runs first because it clears the cached City; caching the new City afterwards
	 * keeps it. If setCity is passed a City with a null oid, the cityId becomes null but the City
	 * stays cached. getCityId then returns that City's null oid, Objects.equals(null, null) is
	 * true, and getCity returns the cached object.
	 */
	public void setCity(City city) {
		if (city == null) {
			setCityId(null);
		} else {
			setCityId((Long) city.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("city", city);
		}
		setValue(thisTable.cityRelationship, city);
	}
	
	/**
	 * Returns the cached City only when its oid equals getCityId(). Otherwise it loads the City by
	 * primary key and caches the result.
	 */
	public City getCity() {
		City city = (City) getValue(thisTable.cityRelationship);
		Long cityId = getCityId();
		if (city != null) {
			if (Objects.equals(city.getOid(), cityId)) {
				return city;
			} else {
				// Cached city no longer matches the stored cityId
				setValue(thisTable.cityRelationship, null);			
			}
		}
		if (cityId != null) {
			// The lookup result is cached even when it is null. A null cache does not
			// short-circuit the first branch, so the next call queries again.
			city = (City) CityTable.getCurrent().findOneByPk(cityId);
			setValue(thisTable.cityRelationship, city);
			return city;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns only what is cached and never queries, so the result may be null even when a cityId
	 * is set.
	 */
	public City getCityWithoutFetch() {
		return (City) getValue(thisTable.cityRelationship);
	}
	
	/**
	 * The change is recorded before the list replaces whatever was cached.
	 */
	public void setVehicleDataZones(ArrayList<VehicleDataZone> vehicleDataZones) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("vehicleDataZones", vehicleDataZones);
		}
		setValue(thisTable.vehicleDataZonesRelationship, vehicleDataZones);
	}
	
	/**
	 * Works on the cached list only and does not fetch. When nothing is cached it stores a new
	 * empty list, which getVehicleDataZones then returns in place of querying the database.
	 */
	public void addVehicleDataZone(VehicleDataZone vehicleDataZone) {
		ArrayList<VehicleDataZone> vehicleDataZones = getValueAsArray(thisTable.vehicleDataZonesRelationship);
		if (vehicleDataZones == null) {
			vehicleDataZones = new ArrayList<VehicleDataZone>();
			setValue(thisTable.vehicleDataZonesRelationship, vehicleDataZones);
		}
		vehicleDataZones.add(vehicleDataZone);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("vehicleDataZones", vehicleDataZones);
		}
	}
	
	/**
	 * Does nothing when no list is cached. ArrayList.remove drops only the first element that is
	 * equal to the argument.
	 */
	public void removeVehicleDataZone(VehicleDataZone vehicleDataZone) {
		ArrayList<VehicleDataZone> vehicleDataZones = getValueAsArray(thisTable.vehicleDataZonesRelationship);
		if (vehicleDataZones != null) {
			vehicleDataZones.remove(vehicleDataZone);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("vehicleDataZones", vehicleDataZones);
			}
		}
	}
	
	/**
	 * Filled by the first call to getVehicleDataZonesCount and not reset anywhere in this class,
	 * so later add or remove calls do not change the returned count.
	 */
	private Integer countvehicleDataZones;
	
	/**
	 * Loads the list from the database only when nothing is cached and the record has an oid.
	 */
	public ArrayList<VehicleDataZone> getVehicleDataZones() {
		ArrayList<VehicleDataZone> vehicleDataZones = (ArrayList<VehicleDataZone>) getValueAsArray(thisTable.vehicleDataZonesRelationship);
		if (vehicleDataZones == null) {
			if (getOid() != null) {
				// Tracking is switched off for the fetch and the store, then restored to its
				// earlier value, so the load is not recorded as a change made by the caller.
				boolean oldChecking = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				vehicleDataZones = retrieveVehicleDataZones();
				setValue(thisTable.vehicleDataZonesRelationship, vehicleDataZones);
				checkRelationshipFieldChanges = oldChecking;
			} else {
				// For a record with no oid the empty list is not stored, so adding to the returned
				// list leaves the record unchanged; use addVehicleDataZone to keep items.
				vehicleDataZones = new ArrayList<VehicleDataZone>();
			}
		}
		return vehicleDataZones;
	}
	
	/**
	 * Counts the VehicleDataZone rows whose columnVehicleDataId equals this oid. The query runs
	 * only on the first call, and the stored count is returned after that.
	 */
	public int getVehicleDataZonesCount() {
		if (countvehicleDataZones == null) {
			VehicleDataZoneTable table = VehicleDataZoneTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnVehicleDataId, getOid());
			countvehicleDataZones = table.countWithCriteria(criteria);
		}
		return countvehicleDataZones;
	}
	
	public ArrayList<VehicleDataZone> getVehicleDataZonesWithoutFetch() {
		return getValueAsArray(thisTable.vehicleDataZonesRelationship);
	}
	
	public ArrayList<VehicleDataZone> retrieveVehicleDataZones() {
		// Queries the database on every call and caches nothing. The raw ArrayList cast assumes
		// findWithColumn returns an ArrayList.
		return (ArrayList) VehicleDataZoneTable.getCurrent().findWithColumn(VehicleDataZoneTable.getCurrent().columnVehicleDataId, getOid());
	}
	
	/**
	 * Returns the same cached list as getVehicleDataZonesWithoutFetch, without a query.
	 */
	public ArrayList<VehicleDataZone> vehicleDataZonesWithoutFetch() {
		return getValueAsArray(thisTable.vehicleDataZonesRelationship);
	}
	
	/**
	 * Mirrors setVehicleDataZones: records the change, then replaces the cached sector list.
	 */
	public void setVehicleDataVehicleDataSectores(ArrayList<VehicleDataVehicleDataSector> vehicleDataVehicleDataSectores) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("vehicleDataVehicleDataSectores", vehicleDataVehicleDataSectores);
		}
		setValue(thisTable.vehicleDataVehicleDataSectoresRelationship, vehicleDataVehicleDataSectores);
	}
	
	/**
	 * As with zones, this neither fetches nor merges with stored rows. A new list created here
	 * becomes the cached value.
	 */
	public void addVehicleDataVehicleDataSector(VehicleDataVehicleDataSector vehicleDataVehicleDataSector) {
		ArrayList<VehicleDataVehicleDataSector> vehicleDataVehicleDataSectores = getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
		if (vehicleDataVehicleDataSectores == null) {
			vehicleDataVehicleDataSectores = new ArrayList<VehicleDataVehicleDataSector>();
			setValue(thisTable.vehicleDataVehicleDataSectoresRelationship, vehicleDataVehicleDataSectores);
		}
		vehicleDataVehicleDataSectores.add(vehicleDataVehicleDataSector);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("vehicleDataVehicleDataSectores", vehicleDataVehicleDataSectores);
		}
	}
	
	/**
	 * Does nothing when no sector list is cached.
	 */
	public void removeVehicleDataVehicleDataSector(VehicleDataVehicleDataSector vehicleDataVehicleDataSector) {
		ArrayList<VehicleDataVehicleDataSector> vehicleDataVehicleDataSectores = getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
		if (vehicleDataVehicleDataSectores != null) {
			vehicleDataVehicleDataSectores.remove(vehicleDataVehicleDataSector);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("vehicleDataVehicleDataSectores", vehicleDataVehicleDataSectores);
			}
		}
	}
	
	/**
	 * Cached sector count; as with the zone count, nothing in this class clears it.
	 */
	private Integer countvehicleDataVehicleDataSectores;
	
	/**
	 * Same lazy load as getVehicleDataZones: it fetches only when there is an oid, with tracking
	 * suspended during the load.
	 */
	public ArrayList<VehicleDataVehicleDataSector> getVehicleDataVehicleDataSectores() {
		ArrayList<VehicleDataVehicleDataSector> vehicleDataVehicleDataSectores = (ArrayList<VehicleDataVehicleDataSector>) getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
		if (vehicleDataVehicleDataSectores == null) {
			if (getOid() != null) {
				boolean oldChecking = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				vehicleDataVehicleDataSectores = retrieveVehicleDataVehicleDataSectores();
				setValue(thisTable.vehicleDataVehicleDataSectoresRelationship, vehicleDataVehicleDataSectores);
				checkRelationshipFieldChanges = oldChecking;
			} else {
				// This empty list is not cached, so changes made to it are not kept on the record.
				vehicleDataVehicleDataSectores = new ArrayList<VehicleDataVehicleDataSector>();
			}
		}
		return vehicleDataVehicleDataSectores;
	}
	
	/**
	 * Counts sector rows that reference this oid and queries only on the first call.
	 */
	public int getVehicleDataVehicleDataSectoresCount() {
		if (countvehicleDataVehicleDataSectores == null) {
			VehicleDataVehicleDataSectorTable table = VehicleDataVehicleDataSectorTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnVehicleDataId, getOid());
			countvehicleDataVehicleDataSectores = table.countWithCriteria(criteria);
		}
		return countvehicleDataVehicleDataSectores;
	}
	
	public ArrayList<VehicleDataVehicleDataSector> getVehicleDataVehicleDataSectoresWithoutFetch() {
		return getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
	}
	
	/**
	 * Runs a new query each time, while getVehicleDataVehicleDataSectores caches the result.
	 */
	public ArrayList<VehicleDataVehicleDataSector> retrieveVehicleDataVehicleDataSectores() {
		return (ArrayList) VehicleDataVehicleDataSectorTable.getCurrent().findWithColumn(VehicleDataVehicleDataSectorTable.getCurrent().columnVehicleDataId, getOid());
	}
	
	/**
	 * Returns the same cached list as getVehicleDataVehicleDataSectoresWithoutFetch.
	 */
	public ArrayList<VehicleDataVehicleDataSector> vehicleDataVehicleDataSectoresWithoutFetch() {
		return getValueAsArray(thisTable.vehicleDataVehicleDataSectoresRelationship);
	}
	
	// ---------------------------------------------------------------------------
	// Parcelable

	public static final Parcelable.Creator<VehicleData> CREATOR = new Parcelable.Creator<VehicleData>() {

		// Builds an empty VehicleData and lets readFromParcel fill its values from the parcel.
		@Override
		public VehicleData createFromParcel(Parcel in) {
			VehicleData vehicleData = new VehicleData();
			vehicleData.readFromParcel(in);
			return vehicleData;
		}

		@Override
		public VehicleData[] newArray(int size) {
			// Allocates a typed array of the requested size for the Parcelable machinery; its
			// slots start as null.
			return new VehicleData[size];
		}
		
	};
	
}
