package com.zenmeren.mdf;

import android.database.Cursor;

import java.util.Date;

/**
 * A column of a table: its SQL name and type, its key role and the version of the database schema
 * that added it. The other settings describe the column to the synchronisation with the server.
 */
public class DatabaseColumn {

	private String sqlName;
	private String propertyName;
	private String label;
	private DatabaseColumnType dbType;
	private String dbTypeString;
	private SqliteDatabaseColumnType sqliteType;
	private boolean pk;
	private boolean nullable = true;
	private boolean autoincrement;
	private boolean sync = true;
	private String syncName;
	private boolean androidIdColumn;
	private DatabaseColumn localFileColumn;
	private boolean autoSyncDownloadFile;
	private boolean autoSyncUploadFile;
	long databaseSchemaVersion = 1;
	/** Set by BaseTable.addColumn. */
	BaseTable table;
	/** For a foreign key, the table it points to; set by BaseTable.addRelationship. */
	BaseTable keyTable;

	public String getSqlName() {
		return sqlName;
	}

	public void setSqlName(String sqlName) {
		this.sqlName = sqlName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setDbType(DatabaseColumnType dbType) {
		this.dbType = dbType;
	}

	public void setDbTypeString(String dbTypeString) {
		this.dbTypeString = dbTypeString;
	}

	public void setSqliteType(SqliteDatabaseColumnType sqliteType) {
		this.sqliteType = sqliteType;
	}

	public boolean isPk() {
		return pk;
	}

	public void setPk(boolean pk) {
		this.pk = pk;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public void setAutoincrement(boolean autoincrement) {
		this.autoincrement = autoincrement;
	}

	public void setDatabaseSchemaVersion(long databaseSchemaVersion) {
		this.databaseSchemaVersion = databaseSchemaVersion;
	}

	public void setSync(boolean sync) {
		this.sync = sync;
	}

	public void setSyncName(String syncName) {
		this.syncName = syncName;
	}

	public void setAndroidIdColumn(boolean androidIdColumn) {
		this.androidIdColumn = androidIdColumn;
	}

	/**
	 * The column that keeps the local path of the file whose URL this column holds.
	 */
	public DatabaseColumn getLocalFileColumn() {
		return localFileColumn;
	}

	public void setLocalFileColumn(DatabaseColumn localFileColumn) {
		this.localFileColumn = localFileColumn;
	}

	public void setAutoSyncDownloadFile(boolean autoSyncDownloadFile) {
		this.autoSyncDownloadFile = autoSyncDownloadFile;
	}

	public void setAutoSyncUploadFile(boolean autoSyncUploadFile) {
		this.autoSyncUploadFile = autoSyncUploadFile;
	}

	/**
	 * "table.column", for queries that join tables.
	 */
	public String getQualifiedSqlName() {
		return table.getSqlTableName() + "." + sqlName;
	}

	/**
	 * The column as written in CREATE TABLE and ALTER TABLE.
	 */
	String getDefinition() {
		String definition = sqlName + " " + sqliteType.sqlName;
		if (pk) definition += autoincrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY";
		return nullable ? definition : definition + " NOT NULL";
	}

	/**
	 * A value as SQLite keeps it: a key as its number, a date as its milliseconds, a boolean as 1 or 0.
	 */
	public static Object toSqlValue(Object value) {
		if (value instanceof MDFTableKey) return ((MDFTableKey) value).getValue();
		if (value instanceof Date) return ((Date) value).getTime();
		if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
		return value;
	}

	/**
	 * The reverse of toSqlValue: the value of this column for valuesByColumn (see DatabaseColumnType).
	 */
	Object fromSqlValue(Object value) {
		if (value == null) return null;
		switch (dbType) {
			case PKInteger:
				if ("PKINT".equals(dbTypeString)) return new MDFTableKey(((Number) value).longValue(), pk ? table : keyTable);
				return ((Number) value).longValue();
			case Long:
				return ((Number) value).longValue();
			case Integer:
				return ((Number) value).intValue();
			case Boolean:
				return ((Number) value).longValue() != 0;
			case Date:
			case DateTime:
				return new Date(((Number) value).longValue());
			case Double:
				return ((Number) value).doubleValue();
			case Float:
				return ((Number) value).floatValue();
			default:
				return value.toString();
		}
	}

	Object readValue(Cursor cursor, int index) {
		switch (cursor.getType(index)) {
			case Cursor.FIELD_TYPE_NULL:
				return null;
			case Cursor.FIELD_TYPE_INTEGER:
				return fromSqlValue(cursor.getLong(index));
			case Cursor.FIELD_TYPE_FLOAT:
				return fromSqlValue(cursor.getDouble(index));
			default:
				return fromSqlValue(cursor.getString(index));
		}
	}
}
