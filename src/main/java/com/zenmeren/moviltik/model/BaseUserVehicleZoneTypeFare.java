/*
 * Row object for a table that pairs a user vehicle with a zone type fare. It keeps every column
 * value in the inherited valuesByColumn map, keyed by this table's column objects. Foreign keys
 * are stored as MDFTableKey values, while the related objects are cached separately through
 * getValue and setValue on relationship entries. The id setters clear the cached object and the
 * object setters write the id, so the two stay in step. The relationship getters reuse the cached
 * object only while its oid matches the stored id, and otherwise load the row by primary key.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import java.util.Objects;

public abstract class BaseUserVehicleZoneTypeFare extends BaseTableObject {

  /**
   * Field initializers run after the super constructor returns, so this cast sees the table passed
   * in the constructor below; any other table type would throw ClassCastException here.
   */
  private BaseUserVehicleZoneTypeFareTable thisTable = (BaseUserVehicleZoneTypeFareTable) table;

  /**
   * Builds the concrete subclass with its no-argument constructor and leaves restoring every field
   * to readFromParcel, so the field order in the parcel is whatever that method defines.
   */
  public static final Parcelable.Creator<UserVehicleZoneTypeFare> CREATOR = new Parcelable.Creator<UserVehicleZoneTypeFare>() {
    public UserVehicleZoneTypeFare createFromParcel(Parcel in) {
      UserVehicleZoneTypeFare newEntidad = new UserVehicleZoneTypeFare();
      newEntidad.readFromParcel(in);
      return newEntidad;
    }

    public UserVehicleZoneTypeFare[] newArray(int size) {
      return new UserVehicleZoneTypeFare[size];
    }
  };

  public BaseUserVehicleZoneTypeFare() {
    super(UserVehicleZoneTypeFareTable.getCurrent());
  }

  public Long getOid() {
    MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    if (key == null)
      return null;
    return key.getValue();
  }

  public MDFTableKey getOidAsMDFTableKey() {
    return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
  }

  public void setOid(Long oid) {
    // A non-null oid is wrapped in a key bound to this table; null removes the key value so getOid
    // returns null.
    valuesByColumn.put(thisTable.columnOid, (oid == null) ? null
        : new MDFTableKey(oid, thisTable));
  }

  public void setOidWithMDFTableKey(MDFTableKey _oid) {
    valuesByColumn.put(thisTable.columnOid, _oid);
  }

  public Long getUserVehicleId() {
    MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnUserVehicleId);
    if (key == null) {
      // With no stored key, the id falls back to the cached related object. For example, after
      // setUserVehicle with an object whose oid was still null, this returns that object's current
      // oid.
      UserVehicle object = (UserVehicle) getValue(thisTable.userVehicleRelationship);
      if (object != null)
        return object.getOid();
      return null;
    }
    return key.getValue();
  }

  public MDFTableKey getUserVehicleIdAsMDFTableKey() {
    return (MDFTableKey) valuesByColumn.get(thisTable.columnUserVehicleId);
  }

  public void setUserVehicleId(Long userVehicleId) {
    valuesByColumn.put(thisTable.columnUserVehicleId, (userVehicleId == null) ? null
        : new MDFTableKey(userVehicleId, com.zenmeren.moviltik.model.UserVehicleTable.getCurrent()));
    // Dropping the cached object keeps a stale vehicle from answering getUserVehicleId through the
    // fallback above, for example after setUserVehicleId(null).
    setValue(thisTable.userVehicleRelationship, null);
  }

  public void setUserVehicleIdWithMDFTableKey(MDFTableKey _userVehicleId) {
    // The key is stored as given, without checking which table it belongs to.
    valuesByColumn.put(thisTable.columnUserVehicleId, _userVehicleId);
    setValue(thisTable.userVehicleRelationship, null);
  }

  public Long getZoneTypeFareId() {
    MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnZoneTypeFareId);
    if (key == null) {
      ZoneTypeFare object = (ZoneTypeFare) getValue(thisTable.zoneTypeFareRelationship);
      if (object != null)
        return object.getOid();
      return null;
    }
    return key.getValue();
  }

  public MDFTableKey getZoneTypeFareIdAsMDFTableKey() {
    return (MDFTableKey) valuesByColumn.get(thisTable.columnZoneTypeFareId);
  }

  public void setZoneTypeFareId(Long zoneTypeFareId) {
    valuesByColumn.put(thisTable.columnZoneTypeFareId, (zoneTypeFareId == null) ? null
        : new MDFTableKey(zoneTypeFareId, com.zenmeren.moviltik.model.ZoneTypeFareTable.getCurrent()));
    // Same rule as for the vehicle: the cached fare is cleared so it cannot outlive the id it
    // belonged to.
    setValue(thisTable.zoneTypeFareRelationship, null);
  }

  public void setZoneTypeFareIdWithMDFTableKey(MDFTableKey _zoneTypeFareId) {
    valuesByColumn.put(thisTable.columnZoneTypeFareId, _zoneTypeFareId);
    setValue(thisTable.zoneTypeFareRelationship, null);
  }

  public String getStatus() {
    // Plain columns are returned by casting the stored value, so a value of another type under a
    // column throws ClassCastException in its getter.
    return (String) valuesByColumn.get(thisTable.columnStatus);
  }

  public void setStatus(String status) {
    valuesByColumn.put(thisTable.columnStatus, status);
  }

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

  public Integer getFechaalta() {
    return (Integer) valuesByColumn.get(thisTable.columnFechaalta);
  }

  public void setFechaalta(Integer fechaalta) {
    valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
  }

  public Integer getFechamod() {
    return (Integer) valuesByColumn.get(thisTable.columnFechamod);
  }

  public void setFechamod(Integer fechamod) {
    valuesByColumn.put(thisTable.columnFechamod, fechamod);
  }

  public Integer getFechabaja() {
    return (Integer) valuesByColumn.get(thisTable.columnFechabaja);
  }

  public void setFechabaja(Integer fechabaja) {
    valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
  }

  public Integer getSinVersion() {
    return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
  }

  public void setSinVersion(Integer sinVersion) {
    valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
  }

  public void setUserVehicle(UserVehicle object) {
    if (object == null)
      setUserVehicleId(null);
    else
      setUserVehicleId(object.getOid());

    // Change tracking is recorded only while the inherited flag is on.
    if (checkRelationshipFieldChanges) 
      addChangedRelationshipField("userVehicle", object);
    // This must come after the id setter, which clears the cache; the other order would discard
    // the object just assigned.
    setValue(thisTable.userVehicleRelationship, object);
  }

  public UserVehicle getUserVehicle() {
    UserVehicle object = (UserVehicle) getValue(thisTable.userVehicleRelationship);
    Long userVehicleId = getUserVehicleId();

    if (object != null) {
      // The cached object is kept only if its oid equals the current id. If the cache holds oid 5
      // but the id is now 7, the cache is cleared and row 7 is loaded.
      if (Objects.equals(object.getOid(), userVehicleId))
        return object;
      setValue(thisTable.userVehicleRelationship, null);
    }
    if (userVehicleId != null) {
      object = (UserVehicle) UserVehicleTable.getCurrent().findOneByPk(userVehicleId);
      // Whatever the lookup returns is cached, so the next call with the same id skips the query.
      setValue(thisTable.userVehicleRelationship, object);
      return object;
    }
    // Reached only when there is neither a matching cached object nor an id, so no query is made.
    return null;
  }

  public UserVehicle getUserVehicleWithoutFetch() {
    // Reads the cache alone, without any lookup, so it may be null or out of step with the stored
    // id.
    return (UserVehicle) getValue(thisTable.userVehicleRelationship);
  }

  public void setZoneTypeFare(ZoneTypeFare object) {
    if (object == null)
      setZoneTypeFareId(null);
    else
      setZoneTypeFareId(object.getOid());

    if (checkRelationshipFieldChanges) 
      addChangedRelationshipField("zoneTypeFare", object);
    // Ordered after setZoneTypeFareId for the same reason as setUserVehicle: that setter clears
    // the cached fare.
    setValue(thisTable.zoneTypeFareRelationship, object);
  }

  public ZoneTypeFare getZoneTypeFare() {
    ZoneTypeFare object = (ZoneTypeFare) getValue(thisTable.zoneTypeFareRelationship);
    Long zoneTypeFareId = getZoneTypeFareId();

    if (object != null) {
      // Same cache check as getUserVehicle: a fare whose oid no longer matches the id is discarded
      // before reloading.
      if (Objects.equals(object.getOid(), zoneTypeFareId))
        return object;
      setValue(thisTable.zoneTypeFareRelationship, null);
    }
    if (zoneTypeFareId != null) {
      object = (ZoneTypeFare) ZoneTypeFareTable.getCurrent().findOneByPk(zoneTypeFareId);
      setValue(thisTable.zoneTypeFareRelationship, object);
      return object;
    }
    return null;
  }

  public ZoneTypeFare getZoneTypeFareWithoutFetch() {
    // Cache-only read, never loading a row.
    return (ZoneTypeFare) getValue(thisTable.zoneTypeFareRelationship);
  }

}
