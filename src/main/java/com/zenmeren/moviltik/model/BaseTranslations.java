/*
 * Holds one translation row (key, language, value, plus status, audit users, dates and version) as
 * a map of values keyed by the column objects of the shared translations table. Each getter and
 * setter reads or writes one entry of that map; the primary key is stored wrapped in an
 * MDFTableKey bound to this table and unwrapped to a Long on read. There are no relationships to
 * load. Parcel restoration rebuilds a Translations object bound to the current table and fills it
 * from the parcel.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseTranslations extends BaseTableObject
{
	/**
	 * The inherited table cast once in the constructor, giving typed access to the translation
	 * columns.
	 */
	private BaseTranslationsTable	thisTable;

	public BaseTranslations() {
		super(TranslationsTable.getCurrent());
		// The cast requires TranslationsTable.getCurrent() to return a BaseTranslationsTable
		// subclass, or construction throws ClassCastException.
		thisTable = (BaseTranslationsTable)table;
	}

	public Long getOid() {
		// An unset key returns null rather than failing when unwrapping.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if(key == null) return null;
		return key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// A null oid clears the key; for example, setOid(7L) stores new MDFTableKey(7, thisTable),
		// and getOid returns 7.
		valuesByColumn.put(thisTable.columnOid,oid == null ? null : new MDFTableKey(oid,thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		// Stores the given key object as is, without rebinding it to this table.
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	public String getTranslationKey() {
		return (String)(valuesByColumn.get(thisTable.columnTranslationKey));
	}

	public void setTranslationKey(String translationKey) {
		valuesByColumn.put(thisTable.columnTranslationKey, translationKey);
	}

	public String getTranslationLang() {
		return (String)(valuesByColumn.get(thisTable.columnTranslationLang));
	}

	public void setTranslationLang(String translationLang) {
		valuesByColumn.put(thisTable.columnTranslationLang, translationLang);
	}

	public String getTranslationValue() {
		return (String)(valuesByColumn.get(thisTable.columnTranslationValue));
	}

	public void setTranslationValue(String translationValue) {
		valuesByColumn.put(thisTable.columnTranslationValue, translationValue);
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

    	/**
    	 * Builds the concrete Translations type so the restored object is bound to the current
    	 * table before its values are read from the parcel.
    	 */
    	public static final Parcelable.Creator<Translations> CREATOR = new Parcelable.Creator<Translations>() {
	public Translations createFromParcel(Parcel in) {
	Translations object = new Translations();
	object.readFromParcel(in);
	return object;
	}

	public Translations[] newArray(int size) {
	return new Translations[size];
	}
	};

}
