package com.zenmeren.mdf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a BaseDatabase. The subclass names it and its SQL table in the constructor, builds
 * its columns in initColumns (called by BaseDatabase.addTable) and its relationships in
 * initRelationships (called once every table of the database has its columns), and makes its rows
 * through createNewObject and the buildObjectFromNativeQueryCursor methods.
 */
public abstract class BaseTable {

	protected String name;
	protected String sqlTableName;
	protected String label;
	protected TableSyncMode syncMode;
	/** Whether some column is left out of the synchronisation (DatabaseColumn.setSync(false)). */
	protected boolean hasNotSyncColumns;
	protected BaseDatabase database;
	/** The default order of the rows this table returns. */
	protected final ArrayList<SortColumn> sortColumns = new ArrayList<>();
	protected DatabaseColumn versionColumn;
	protected DatabaseColumn createdAtColumn;
	protected DatabaseColumn modifiedAtColumn;
	protected DatabaseColumn deletedAtColumn;
	/** The record state; the finders leave out rows whose state is 'D'. */
	protected DatabaseColumn statusColumn;

	final ArrayList<DatabaseColumn> columns = new ArrayList<>();
	DatabaseColumn primaryKeyColumn;
	private long databaseSchemaVersion = 1;

	public abstract BaseTableObject createNewObject();

	public abstract void initColumns();

	public abstract void initRelationships();

	/**
	 * The row at the cursor's position, or null when the cursor lacks the primary key.
	 */
	public abstract BaseTableObject buildObjectFromNativeQueryCursor(Cursor cursor);

	public abstract BaseTableObject buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias);

	public BaseDatabase getDatabase() {
		return database;
	}

	public String getSqlTableName() {
		return sqlTableName;
	}

	public DatabaseColumn getStatusColumn() {
		return statusColumn;
	}

	/**
	 * The version of the database schema that added this table.
	 */
	public void setDatabaseSchemaVersion(long databaseSchemaVersion) {
		this.databaseSchemaVersion = databaseSchemaVersion;
	}

	public void addColumn(DatabaseColumn column) {
		column.table = this;
		if (column.isPk()) primaryKeyColumn = column;
		columns.add(column);
	}

	public void addRelationship(TableRelationship relationship) {
		for (DatabaseColumn column : relationship.foreignKeyColumns) {
			column.keyTable = relationship.getPrimaryKeyTable();
		}
	}

	/**
	 * The ORDER BY clause of the default sort columns, or "".
	 */
	public String getOrderByPart() {
		return SortColumn.getOrderByPart(sortColumns);
	}

	public boolean cursorHasPrimaryKeyAndAlias(Cursor cursor) {
		return cursorHasPrimaryKeyAndAlias(cursor, "");
	}

	/**
	 * Whether the cursor has a primary key value in the column named alias + the key's SQL name.
	 */
	public boolean cursorHasPrimaryKeyAndAlias(Cursor cursor, String alias) {
		int index = cursor.getColumnIndex(alias + primaryKeyColumn.getSqlName());
		return index >= 0 && !cursor.isNull(index);
	}

	public void fillObjectWithNativeQueryCursor(BaseTableObject object, Cursor cursor) {
		fillObjectWithNativeQueryCursor(object, cursor, "");
	}

	/**
	 * Reads every column the cursor has (named alias + SQL name) into the object, which then stands
	 * for that stored row.
	 */
	public void fillObjectWithNativeQueryCursor(BaseTableObject object, Cursor cursor, String alias) {
		for (DatabaseColumn column : columns) {
			int index = cursor.getColumnIndex(alias + column.getSqlName());
			if (index >= 0) object.valuesByColumn.put(column, column.readValue(cursor, index));
		}
		object.stored = true;
	}

	@SuppressWarnings("unchecked")
	public <T extends BaseTableObject> void fillArrayObjectsWithCriteria(Criteria criteria, List<T> objects) {
		try (Cursor cursor = database.executeSelect(criteria.getSelectSql(), criteria.getParameters())) {
			while (cursor.moveToNext()) objects.add((T) buildObjectFromNativeQueryCursor(cursor));
		}
	}

	public int countWithCriteria(Criteria criteria) {
		try (Cursor cursor = database.executeSelect("SELECT COUNT(*) FROM (" + criteria.getSelectSql() + ")", criteria.getParameters())) {
			cursor.moveToFirst();
			return cursor.getInt(0);
		}
	}

	public int countAll() {
		return countWithCriteria(new Criteria(this));
	}

	/**
	 * The row whose primary key is pk (a Long, an Integer or an MDFTableKey), or null.
	 */
	public BaseTableObject findOneByPk(Object pk) {
		Criteria criteria = new Criteria(this);
		criteria.addWhereEquals(primaryKeyColumn, pk);
		ArrayList<BaseTableObject> objects = new ArrayList<>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects.isEmpty() ? null : objects.get(0);
	}

	/**
	 * Deletes every row.
	 */
	public QueryResult truncate() {
		return database.executeChange("DELETE FROM " + sqlTableName, false);
	}

	public QueryResult hardDeleteWithColumn(DatabaseColumn column, Long value) {
		return database.executeChange("DELETE FROM " + sqlTableName + " WHERE " + column.getSqlName() + " = ?", false, value);
	}

	/**
	 * Brings the table to the current schema in a database file of the given older version: creates
	 * it if it is newer than the file, else adds the columns that are.
	 */
	void createOrUpgrade(SQLiteDatabase db, long fileVersion) {
		if (databaseSchemaVersion > fileVersion) {
			List<String> definitions = new ArrayList<>();
			for (DatabaseColumn column : columns) definitions.add(column.getDefinition());
			db.execSQL("CREATE TABLE IF NOT EXISTS " + sqlTableName + " (" + String.join(", ", definitions) + ")");
			return;
		}
		for (DatabaseColumn column : columns) {
			if (column.databaseSchemaVersion > fileVersion) {
				db.execSQL("ALTER TABLE " + sqlTableName + " ADD COLUMN " + column.getDefinition());
			}
		}
	}
}
