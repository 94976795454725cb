/*
 * Holds one price-rule fare row as column values in the inherited valuesByColumn map, keyed by the
 * column objects of the table that is current when the instance is built. Three foreign keys
 * (price rule, zone type fare, park time type) are each kept twice: as an MDFTableKey id column
 * and as a cached related object under a relationship key. Setting an id clears the cached object,
 * and the object getters compare the cache with the id and reload by primary key when they differ.
 * The remaining columns are read and written directly, and CREATOR rebuilds PriceRuleFare
 * instances from a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BasePriceRuleFare extends BaseTableObject {
    /**
     * Same table object that the superclass stores in table, kept already cast so every accessor
     * can reach its column and relationship fields directly.
     */
    private BasePriceRuleFareTable thisTable;

    public BasePriceRuleFare() {
        // The table is fixed at construction from PriceRuleFareTable.getCurrent(), so an instance
        // keeps using that table even if another becomes current later.
        super(PriceRuleFareTable.getCurrent());
        // The cast throws ClassCastException if the current table is not a BasePriceRuleFareTable.
        thisTable = (BasePriceRuleFareTable) table;
    }

    public Long getOid() {
        // Returns null when no key is stored; otherwise unwraps the Long held by the key.
        MDFTableKey oidKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return oidKey == null ? null : oidKey.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long oid) {
        // A null id stores a null entry; any other id is wrapped in a key bound to this row's own
        // table.
        valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }

    /**
     * When the id column is empty, this falls back to the oid of the cached PriceRule, so an id
     * can still be read after only the related object was cached.
     */
    public Long getPriceRuleId() {
        MDFTableKey priceRuleIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnPriceRuleId);
        if (priceRuleIdKey == null) {
            PriceRule priceRule = (PriceRule) getValue(thisTable.priceRuleRelationship);
            return priceRule == null ? null : priceRule.getOid();
        }

        return priceRuleIdKey.getValue();
    }

    public MDFTableKey getPriceRuleIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnPriceRuleId);
    }

    public void setPriceRuleId(Long priceRuleId) {
        // The key is bound to the price rule table that is current now, not to this row's table.
        valuesByColumn.put(thisTable.columnPriceRuleId,
                priceRuleId == null ? null : new MDFTableKey(priceRuleId, PriceRuleTable.getCurrent()));
        // invalida l'objecte relacionat corresponent, si n'hi ha
        setValue(thisTable.priceRuleRelationship, null);
    }

    /**
     * The key is stored as given, with no check of which table it points to, and the cached
     * PriceRule is still cleared.
     */
    public void setPriceRuleIdWithMDFTableKey(MDFTableKey priceRuleId) {
        valuesByColumn.put(thisTable.columnPriceRuleId, priceRuleId);
        // invalida l'objecte relacionat corresponent, si n'hi ha
        setValue(thisTable.priceRuleRelationship, null);
    }

    /**
     * Same fallback as getPriceRuleId: the cached ZoneTypeFare supplies the id when the column is
     * empty.
     */
    public Long getZoneTypeFareId() {
        MDFTableKey zoneTypeFareIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnZoneTypeFareId);
        if (zoneTypeFareIdKey == null) {
            ZoneTypeFare zoneTypeFare = (ZoneTypeFare) getValue(thisTable.zoneTypeFareRelationship);
            return zoneTypeFare == null ? null : zoneTypeFare.getOid();
        }

        return zoneTypeFareIdKey.getValue();
    }

    public MDFTableKey getZoneTypeFareIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnZoneTypeFareId);
    }

    /**
     * Clearing the cached object afterwards forces getZoneTypeFare to reload by the new id.
     */
    public void setZoneTypeFareId(Long zoneTypeFareId) {
        valuesByColumn.put(thisTable.columnZoneTypeFareId,
                zoneTypeFareId == null ? null : new MDFTableKey(zoneTypeFareId, ZoneTypeFareTable.getCurrent()));
        // invalida l'objecte relacionat corresponent, si n'hi ha
        setValue(thisTable.zoneTypeFareRelationship, null);
    }

    public void setZoneTypeFareIdWithMDFTableKey(MDFTableKey zoneTypeFareId) {
        valuesByColumn.put(thisTable.columnZoneTypeFareId, zoneTypeFareId);
        // invalida l'objecte relacionat corresponent, si n'hi ha
        setValue(thisTable.zoneTypeFareRelationship, null);
    }

    /**
     * Same fallback as getPriceRuleId, using the cached ParkTimeType.
     */
    public Long getParkTimeTypeId() {
        MDFTableKey parkTimeTypeIdKey = (MDFTableKey) valuesByColumn.get(thisTable.columnParkTimeTypeId);
        if (parkTimeTypeIdKey == null) {
            ParkTimeType parkTimeType = (ParkTimeType) getValue(thisTable.parkTimeTypeRelationship);
            return parkTimeType == null ? null : parkTimeType.getOid();
        }

        return parkTimeTypeIdKey.getValue();
    }

    public MDFTableKey getParkTimeTypeIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnParkTimeTypeId);
    }

    public void setParkTimeTypeId(Long parkTimeTypeId) {
        valuesByColumn.put(thisTable.columnParkTimeTypeId,
                parkTimeTypeId == null ? null : new MDFTableKey(parkTimeTypeId, ParkTimeTypeTable.getCurrent()));
        // invalida l'objecte relacionat corresponent, si n'hi ha
        setValue(thisTable.parkTimeTypeRelationship, null);
    }

    public void setParkTimeTypeIdWithMDFTableKey(MDFTableKey parkTimeTypeId) {
        valuesByColumn.put(thisTable.columnParkTimeTypeId, parkTimeTypeId);
        // invalida l'objecte relacionat corresponent, si n'hi ha
        setValue(thisTable.parkTimeTypeRelationship, null);
    }

    /**
     * Plain columns are cast on read, so a value of another type put under this column throws
     * ClassCastException here.
     */
    public String getStatus() {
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

    /**
     * Unlike the other numeric columns this one is read as Integer, so a stored Long would fail
     * the cast.
     */
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }

    /**
     * Order matters: setPriceRuleId clears the cached object, so the new object must be cached
     * after it or it would be wiped. A PriceRule whose oid is null leaves the id column null yet
     * stays cached, and getPriceRule still returns it because both ids are null.
     */
    public void setPriceRule(PriceRule priceRule) {
        if (priceRule == null) {
            setPriceRuleId(null);
        } else {
            setPriceRuleId(priceRule.getOid());
        }
        // The change is recorded under the name "priceRule" only while change tracking is switched
        // on; null is recorded too.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("priceRule", priceRule);
        }
        setValue(thisTable.priceRuleRelationship, priceRule);
    }

    /**
     * Example: cached rule with oid 7 and id 7 returns the cache; if the id was then changed to 9,
     * the cache is cleared and findOneByPk(9) is run, cached and returned. With no id and no cache
     * it returns null without a lookup.
     */
    public PriceRule getPriceRule() {
        PriceRule priceRule = (PriceRule) getValue(thisTable.priceRuleRelationship);
        Long priceRuleId = getPriceRuleId();
        if (priceRule != null) {
            // Null-safe equality: matches when both are null or both hold the same Long.
            if (priceRuleId == null ? priceRule.getOid() == null : priceRuleId.equals(priceRule.getOid())) {
                return priceRule;
            }
            // invalida priceRule si s'ha modificat el priceRuleId
            setValue(thisTable.priceRuleRelationship, null);
        }
        if (priceRuleId != null) {
            // busca l'objecte relacionat
            priceRule = (PriceRule) PriceRuleTable.getCurrent().findOneByPk(priceRuleId);
            // A lookup that finds nothing caches null, so the next call with the same id queries
            // again.
            setValue(thisTable.priceRuleRelationship, priceRule);
            return priceRule;
        }
        return null;
    }

    /**
     * Returns whatever is cached, without comparing it with the id or querying the table.
     */
    public PriceRule getPriceRuleWithoutFetch() {
        return (PriceRule) getValue(thisTable.priceRuleRelationship);
    }

    /**
     * Same ordering as setPriceRule: the id setter clears the cache before the new object is
     * stored.
     */
    public void setParkTimeType(ParkTimeType parkTimeType) {
        if (parkTimeType == null) {
            setParkTimeTypeId(null);
        } else {
            setParkTimeTypeId(parkTimeType.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("parkTimeType", parkTimeType);
        }
        setValue(thisTable.parkTimeTypeRelationship, parkTimeType);
    }

    /**
     * Same logic as getPriceRule: reuse the cache only when its oid equals the id, otherwise look
     * up by primary key in the park time type table.
     */
    public ParkTimeType getParkTimeType() {
        ParkTimeType parkTimeType = (ParkTimeType) getValue(thisTable.parkTimeTypeRelationship);
        Long parkTimeTypeId = getParkTimeTypeId();
        if (parkTimeType != null) {
            if (parkTimeTypeId == null ? parkTimeType.getOid() == null : parkTimeTypeId.equals(parkTimeType.getOid())) {
                return parkTimeType;
            }
            // invalida parkTimeType si s'ha modificat el parkTimeTypeId
            setValue(thisTable.parkTimeTypeRelationship, null);
        }
        if (parkTimeTypeId != null) {
            // busca l'objecte relacionat
            parkTimeType = (ParkTimeType) ParkTimeTypeTable.getCurrent().findOneByPk(parkTimeTypeId);
            setValue(thisTable.parkTimeTypeRelationship, parkTimeType);
            return parkTimeType;
        }
        return null;
    }

    /**
     * No id check and no lookup, so this may return null even when an id is set.
     */
    public ParkTimeType getParkTimeTypeWithoutFetch() {
        return (ParkTimeType) getValue(thisTable.parkTimeTypeRelationship);
    }

    /**
     * Same ordering as setPriceRule; change tracking records it under "zoneTypeFare".
     */
    public void setZoneTypeFare(ZoneTypeFare zoneTypeFare) {
        if (zoneTypeFare == null) {
            setZoneTypeFareId(null);
        } else {
            setZoneTypeFareId(zoneTypeFare.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("zoneTypeFare", zoneTypeFare);
        }
        setValue(thisTable.zoneTypeFareRelationship, zoneTypeFare);
    }

    /**
     * Same logic as getPriceRule, looking up in the zone type fare table when the cache is empty
     * or no longer matches the id.
     */
    public ZoneTypeFare getZoneTypeFare() {
        ZoneTypeFare zoneTypeFare = (ZoneTypeFare) getValue(thisTable.zoneTypeFareRelationship);
        Long zoneTypeFareId = getZoneTypeFareId();
        if (zoneTypeFare != null) {
            if (zoneTypeFareId == null ? zoneTypeFare.getOid() == null : zoneTypeFareId.equals(zoneTypeFare.getOid())) {
                return zoneTypeFare;
            }
            // invalida zoneTypeFare si s'ha modificat el zoneTypeFareId
            setValue(thisTable.zoneTypeFareRelationship, null);
        }
        if (zoneTypeFareId != null) {
            // busca l'objecte relacionat
            zoneTypeFare = (ZoneTypeFare) ZoneTypeFareTable.getCurrent().findOneByPk(zoneTypeFareId);
            setValue(thisTable.zoneTypeFareRelationship, zoneTypeFare);
            return zoneTypeFare;
        }
        return null;
    }

    /**
     * Returns only the cached object; use getZoneTypeFare to load it from the id.
     */
    public ZoneTypeFare getZoneTypeFareWithoutFetch() {
        return (ZoneTypeFare) getValue(thisTable.zoneTypeFareRelationship);
    }

    /**
     * Android uses this to rebuild objects from a Parcel; each one is created with the no-argument
     * constructor, so it binds to the table current at that moment before readFromParcel fills its
     * values.
     */
    public static final Parcelable.Creator<PriceRuleFare> CREATOR = new Parcelable.Creator<PriceRuleFare>() {
        public PriceRuleFare createFromParcel(Parcel in) {
            PriceRuleFare object = new PriceRuleFare();
            object.readFromParcel(in);
            return object;
        }

        // Returns an array of the requested size with every slot null.
        public PriceRuleFare[] newArray(int size) {
            return new PriceRuleFare[size];
        }
    };

}
