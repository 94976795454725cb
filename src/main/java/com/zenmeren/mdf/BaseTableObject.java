package com.zenmeren.mdf;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row of a BaseTable. Column values live in valuesByColumn, keyed by the table's columns, with
 * the Java types DatabaseColumnType describes; related rows are kept under their relationship.
 * A row read from the table, saved, or linked to a stored row with linkIfExists, updates that
 * row when saved; any other row is inserted. Two rows are equal when they are the same stored row
 * (same table, same primary key).
 */
public abstract class BaseTableObject implements Parcelable {

	/** The record state given to an inserted row that has none. */
	private static final String STATUS_ACTIVE = "A";

	protected BaseTable table;
	public final HashMap<DatabaseColumn, Object> valuesByColumn = new HashMap<>();
	/** While true, the relationship setters record their changes (addChangedRelationshipField). */
	protected boolean checkRelationshipFieldChanges = true;
	private final HashMap<TableRelationship, Object> valuesByRelationship = new HashMap<>();
	private final HashMap<String, Object> changedRelationshipFields = new HashMap<>();
	/** Whether this object stands for a row stored in the table. */
	boolean stored;

	public BaseTableObject(BaseTable table) {
		this.table = table;
	}

	/**
	 * The related row of a to-one relationship, or null when none is kept.
	 */
	public Object getValue(TableRelationship relationship) {
		return valuesByRelationship.get(relationship);
	}

	/**
	 * The related rows of a to-many relationship, or null when none are kept.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList getValueAsArray(TableRelationship relationship) {
		return (ArrayList) valuesByRelationship.get(relationship);
	}

	public void setValue(TableRelationship relationship, Object value) {
		valuesByRelationship.put(relationship, value);
	}

	public void addChangedRelationshipField(String name, Object value) {
		changedRelationshipFields.put(name, value);
	}

	/**
	 * Inserts or updates the row with the values set; an inserted row without a primary key gets the
	 * one SQLite assigns.
	 */
	public QueryResult save() {
		DatabaseColumn statusColumn = table.statusColumn;
		if (!stored && statusColumn != null && valuesByColumn.get(statusColumn) == null) {
			valuesByColumn.put(statusColumn, STATUS_ACTIVE);
		}
		List<String> names = new ArrayList<>();
		List<Object> values = new ArrayList<>();
		for (Map.Entry<DatabaseColumn, Object> entry : valuesByColumn.entrySet()) {
			names.add(entry.getKey().getSqlName());
			values.add(entry.getValue());
		}
		if (stored) {
			values.add(valuesByColumn.get(table.primaryKeyColumn));
			return table.database.executeChange("UPDATE " + table.sqlTableName + " SET " + TextUtils.join(" = ?, ", names)
					+ " = ? WHERE " + table.primaryKeyColumn.getSqlName() + " = ?", false, values.toArray());
		}
		QueryResult result = table.database.executeChange("INSERT INTO " + table.sqlTableName + " (" + TextUtils.join(", ", names)
				+ ") VALUES (" + TextUtils.join(", ", Collections.nCopies(names.size(), "?")) + ")", true, values.toArray());
		if (result.isSuccess()) {
			if (valuesByColumn.get(table.primaryKeyColumn) == null) {
				valuesByColumn.put(table.primaryKeyColumn, new MDFTableKey(result.value, table));
			}
			stored = true;
		}
		return result;
	}

	/**
	 * Deletes the stored row.
	 */
	public QueryResult delete() {
		QueryResult result = table.hardDeleteWithColumn(table.primaryKeyColumn, getPrimaryKey());
		if (result.isSuccess()) stored = false;
		return result;
	}

	/**
	 * Makes this object stand for the stored row with its primary key, if there is one, so that
	 * save() updates that row instead of inserting a new one.
	 */
	public void linkIfExists() {
		Long key = getPrimaryKey();
		stored = key != null && table.findOneByPk(key) != null;
	}

	private Long getPrimaryKey() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(table.primaryKeyColumn);
		return key == null ? null : key.getValue();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof BaseTableObject) || ((BaseTableObject) other).table != table) return false;
		Long key = getPrimaryKey();
		return key != null && key.equals(((BaseTableObject) other).getPrimaryKey());
	}

	@Override
	public int hashCode() {
		Long key = getPrimaryKey();
		return key == null ? System.identityHashCode(this) : key.hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the column values set and whether the row is stored; related rows are not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(stored ? 1 : 0);
		dest.writeInt(valuesByColumn.size());
		for (Map.Entry<DatabaseColumn, Object> entry : valuesByColumn.entrySet()) {
			dest.writeInt(table.columns.indexOf(entry.getKey()));
			dest.writeValue(DatabaseColumn.toSqlValue(entry.getValue()));
		}
	}

	public void readFromParcel(Parcel in) {
		stored = in.readInt() == 1;
		for (int count = in.readInt(); count > 0; count--) {
			DatabaseColumn column = table.columns.get(in.readInt());
			valuesByColumn.put(column, column.fromSqlValue(in.readValue(null)));
		}
	}
}
