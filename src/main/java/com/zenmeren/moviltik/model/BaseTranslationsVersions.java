/*
 * Holds the column values of one TranslationsVersions row in the base class's valuesByColumn map,
 * keyed by the DatabaseColumn objects of the current TranslationsVersionsTable. Each getter and
 * setter reads or writes one map entry. The primary key is stored wrapped in an MDFTableKey, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

abstract public class BaseTranslationsVersions extends BaseTableObject {

    /**
     * This is the same table the base constructor received, kept with its concrete type so the
     * typed column fields can be reached.
     */
    private BaseTranslationsVersionsTable thisTable;

    public BaseTranslationsVersions() {
        // The table comes from TranslationsVersionsTable.getCurrent(), and the cast to
        // BaseTranslationsVersionsTable fails if that table is of another type.
        super(TranslationsVersionsTable.getCurrent());
        this.thisTable = (BaseTranslationsVersionsTable)table;
    }


    public Long getOid() {
        // The key is stored as an MDFTableKey, so this unwraps it to a Long, and a missing key
        // gives null.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (key == null) {
            return null;
        }
        return (Long)key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {
        // A null value stores null in the map, and any other value is wrapped with this table so
        // it matches what getOid expects.
        valuesByColumn.put(thisTable.columnOid, (value==null?null:new MDFTableKey(value, thisTable)));
    }

    public void setOidWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnOid, value);
    }

    public String getTranslationLanguage() {
        // Each getter casts the stored entry, so a value of another type put in under this column
        // throws ClassCastException when it is read.
        return (String)valuesByColumn.get(thisTable.columnTranslationLanguage);
    }

    public void setTranslationLanguage(String value) {
        valuesByColumn.put(thisTable.columnTranslationLanguage, value);
    }

    public String getTranslationVersion() {
        return (String)valuesByColumn.get(thisTable.columnTranslationVersion);
    }

    public void setTranslationVersion(String value) {
        valuesByColumn.put(thisTable.columnTranslationVersion, value);
    }

    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    /**
     * Constructor estático para poder construir un TranslationsVersions a partir de un
     * parcelable.
     */
    public static final Parcelable.Creator<TranslationsVersions> CREATOR = new Parcelable.Creator<TranslationsVersions>() {
        // A new instance is created first, which binds it to the current table, and then
        // readFromParcel loads the values into it.
        @Override
        public TranslationsVersions createFromParcel(Parcel source) {
            TranslationsVersions result = new TranslationsVersions();
            result.readFromParcel(source);
            return result;
        }

        @Override
        public TranslationsVersions[] newArray(int size) {
            return new TranslationsVersions[size];
        }
    };
}
