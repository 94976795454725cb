package com.zenmeren.mdf;

/**
 * The kind of value a column holds. It decides the Java type of the value in
 * BaseTableObject.valuesByColumn: PKInteger keys (type string "PKINT") are MDFTableKey, the other
 * PKInteger columns (the audit users) and Long are Long, Integer is Integer, Boolean is Boolean,
 * Date and DateTime are java.util.Date, Double and Float are Double and Float, the rest are String.
 */
public enum DatabaseColumnType {
	PKInteger,
	Integer,
	Long,
	Float,
	Double,
	Boolean,
	Date,
	DateTime,
	Char,
	Varchar,
	Text,
	Html,
	Email,
	Url,
	Color,
	Image,
	File,
	LocalFile
}
