/*
 * Describes the suggestion_type table for the data layer: its names, ten column descriptors, a
 * one-to-many relationship to suggestion rows, and finders that turn query rows into
 * SuggestionType objects. The constructor sets names and turns sync off; initColumns creates each
 * column and gives five of them the version, created, modified, deleted and status roles;
 * initRelationships links this table's key to the suggestion table's suggestion-type column and
 * relies on columnOid already created by initColumns. The column finders run SQL that skips rows
 * whose status is 'D', while the criteria finders delegate to inherited filling methods.
 */
package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseSuggestionTypeTable extends BaseTable
{
	/**
	 * Logical name used by the framework; the next constant is the actual SQLite table name used
	 * in generated SQL.
	 */
	public static final String SUGGESTIONTYPE_TABLE_NAME = "SuggestionType";
	public static final String SUGGESTIONTYPE_SQL_TABLE_NAME = "suggestion_type";

	public static final String SUGGESTIONTYPE_PROPERTY_OID = "oid";
	/**
	 * The key property is named "oid" but stored in the SQL column "id"; this is the only column
	 * whose property and SQL names differ.
	 */
	public static final String SUGGESTIONTYPE_SQL_COLUMN_OID = "id";
	public static final String SUGGESTIONTYPE_PROPERTY_NAME = "name";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_NAME = "name";
	public static final String SUGGESTIONTYPE_PROPERTY_STATUS = "status";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_STATUS = "status";
	public static final String SUGGESTIONTYPE_PROPERTY_USERALTA = "useralta";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String SUGGESTIONTYPE_PROPERTY_USERMOD = "usermod";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String SUGGESTIONTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String SUGGESTIONTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String SUGGESTIONTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String SUGGESTIONTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String SUGGESTIONTYPE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";

	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Created in initRelationships and null before it; BaseSuggestionType uses it as the slot that
	 * holds the suggestion list.
	 */
	protected TableRelationship suggestionsRelationship;
	/**
	 * The same text "suggestions" is passed to addChangedRelationshipField by BaseSuggestionType
	 * when the list changes.
	 */
	public static final String SUGGESTIONTYPE_SUGGESTIONS_RELATIONSHIP_NAME = "suggestions";

	/* END FIELDS */

	public BaseSuggestionTypeTable() {
		name = SUGGESTIONTYPE_TABLE_NAME;
		sqlTableName = SUGGESTIONTYPE_SQL_TABLE_NAME;
		label = "Tipo Sugerencias";

		// Sync mode none for this table.
		syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * Used by both cursor builders below to create the empty object before filling it.
	 */
	public SuggestionType createNewObject()
	{
		return new SuggestionType();
	}


	/* RELATIONSHIPS */

	public void initRelationships()
	{
		suggestionsRelationship = new TableRelationship();
		// Suggestion is the foreign-key (many) side and this table the primary-key (one) side.
		suggestionsRelationship.setForeignKeyTable(SuggestionTable.getCurrent());
		suggestionsRelationship.setPrimaryKeyTable(SuggestionTypeTable.getCurrent());
		suggestionsRelationship.setName(SUGGESTIONTYPE_SUGGESTIONS_RELATIONSHIP_NAME);
		// Name of the reverse link as seen from a Suggestion.
		suggestionsRelationship.setInverseName("suggestionType");
		suggestionsRelationship.setType(TableRelationshipType.OneToMany);
		// Soft-delete cascade for this relationship.
		suggestionsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		suggestionsRelationship.addPrimaryKeyColumn(columnOid);
		// Casts the database to BaseMoviltikDatabase to reach its suggestion table, so this table
		// must be registered in that database type; the column paired with columnOid is
		// suggestion's suggestion-type column.
		suggestionsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).suggestionTable.columnSuggestionTypeId);
		addRelationship(suggestionsRelationship);
	}

	public TableRelationship getSuggestionsRelationship()
	{
		return suggestionsRelationship;
	}

	/* COLUMNS */

	public void initColumns() {
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(SUGGESTIONTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		// The key column is non-null and autoincremented, so new rows get their id from SQLite.
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		columnName = new DatabaseColumn();
		columnName.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(SUGGESTIONTYPE_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(SUGGESTIONTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		// Status is a Char column tagged "STATUS"; the finders below exclude rows whose status is
		// 'D'.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(SUGGESTIONTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user columns share the PKInteger type with the key but are marked non-key and
		// nullable.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(SUGGESTIONTYPE_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);

		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(SUGGESTIONTYPE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);

		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(SUGGESTIONTYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Dates are held as Long values and stored as SQLite integers.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(SUGGESTIONTYPE_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);

		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(SUGGESTIONTYPE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);

		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(SUGGESTIONTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);


		// These role fields are assigned after every column exists, so none of them is null once
		// initColumns returns.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	/* TABLE METHODS */

	public SuggestionType buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		// Returns null when the check fails, so list finders can add null entries rather than
		// skipping the row.
		if(!cursorHasPrimaryKeyAndAlias(cursor)) return null;
		SuggestionType object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	public SuggestionType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		if(!cursorHasPrimaryKeyAndAlias(cursor,alias)) return null;
		SuggestionType object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor,alias);
		return object;
	}

	public SuggestionType findOneWithColumn(DatabaseColumn column,Object value)
	{
		// For example, with columnName this builds "SELECT * FROM suggestion_type WHERE name = ?
		// AND status != 'D'" plus the order-by part; the value is bound as its toString(), so a
		// null value throws before the query runs.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(),getStatusColumn().getSqlName(), "D",getOrderByPart());
		Cursor cursor = database.executeSelect(sql,new String[]{value.toString()});
		try
		{
			// Only the first row, in the order-by order, is used.
			if (!cursor.moveToNext())
				return null;
			return buildObjectFromNativeQueryCursor(cursor);
		}
		finally
		{
			// The finally block closes the cursor on every path, including the early null return.
			if (cursor != null)
				cursor.close();
		}
	}

	public ArrayList<SuggestionType> findWithColumn(DatabaseColumn column,Object value)
	{
		// The list is created before the query so a query with no matches returns an empty list.
		ArrayList<SuggestionType> array = new ArrayList<SuggestionType>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(),getStatusColumn().getSqlName(), "D",getOrderByPart());
		Cursor cursor = database.executeSelect(sql,new String[]{value.toString()});
		try
		{
			while ( cursor.moveToNext())
				array.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch(Exception error)
		{
			// An exception while reading rows returns null instead of the rows read so far, so
			// callers must tell null (failure) from an empty list (no matches).
			return null;
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return array;
	}
	
	public ArrayList<SuggestionType> findWithNativeSql(String sql)
	{
		ArrayList<SuggestionType> array = new ArrayList<SuggestionType>();
		// The caller's SQL runs as given: no status filter or ordering is added, and its rows must
		// carry this table's primary key for the builder to produce objects.
		Cursor cursor = database.executeSelect(sql);
		try
		{

			while ( cursor.moveToNext())
				array.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch(Exception error)
		{

			// As in findWithColumn, a read failure yields null, not a partial list.
			return null;
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return array;
	}

	public ArrayList<SuggestionType> findWithCriteria(Criteria criteria)
	{
		ArrayList<SuggestionType> array = new ArrayList<SuggestionType>();
		// Filling, including any filters and ordering, comes from the criteria through the
		// inherited fill method.
		fillArrayObjectsWithCriteria(criteria,array);
		return array;
	}

	public MDFCriteriaLazyArrayList<SuggestionType> findWithCriteriaLazy(Criteria criteria)
	{
		// Returns a list bound to the criteria and this table instead of loading rows here.
		return new MDFCriteriaLazyArrayList<SuggestionType>(criteria,this);
	}

	public ArrayList<SuggestionType> findAll()
	{
		ArrayList<SuggestionType> array = new ArrayList<SuggestionType>();
		// Uses a Criteria with no added conditions; which rows that includes is decided by the
		// inherited fill method.
		fillArrayObjectsWithCriteria(new Criteria(this),array);
		return array;
	}

	public SuggestionType findOneWithCriteria(Criteria criteria)
	{
		ArrayList<SuggestionType> array = new ArrayList<SuggestionType>();
		fillArrayObjectsWithCriteria(criteria,array);
		// Loads every match and keeps the first; no match gives null.
		return array.size() > 0 ? array.get(0) : null;
	}

		

}
