/*
 * Describes the Holiday table to the MDF mapping layer and loads Holiday objects from it. Constant
 * pairs map each SQL column name to its property name. initColumns turns those pairs into
 * DatabaseColumn fields, and initRelationships links the table one-to-many to the holiday-city
 * table. The raw-SQL finders walk a Cursor and build each row through
 * buildObjectFromNativeQueryCursor, while the Criteria finders hand the work to the inherited
 * fillArrayObjectsWithCriteria. initRelationships reads columnOid and the holiday-city table's
 * columnHolidayId, so both tables' columns must be initialised before it runs.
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

/**
 * Proxy de la tabla Holiday.
 */
public abstract class BaseHolidayTable extends BaseTable
{
	/**
	 * The logical name goes into the inherited name field; the lower-case SQL name is what the SQL
	 * strings in the finders use through sqlTableName.
	 */
	public final static String HOLIDAY_TABLE_NAME = "Holiday";
	public final static String HOLIDAY_SQL_TABLE_NAME = "holiday";
	
	/**
	 * Each SQL constant is paired with a property constant, and only the key differs: SQL column
	 * "id" maps to property "oid".
	 */
	public final static String HOLIDAY_SQL_COLUMN_OID = "id";
	public final static String HOLIDAY_PROPERTY_OID = "oid";
	public final static String HOLIDAY_SQL_COLUMN_NAME = "name";
	public final static String HOLIDAY_PROPERTY_NAME = "name";
	public final static String HOLIDAY_SQL_COLUMN_DATE = "date";
	public final static String HOLIDAY_PROPERTY_DATE = "date";
	public final static String HOLIDAY_SQL_COLUMN_STATUS = "status";
	public final static String HOLIDAY_PROPERTY_STATUS = "status";
	public final static String HOLIDAY_SQL_COLUMN_USERALTA = "useralta";
	public final static String HOLIDAY_PROPERTY_USERALTA = "useralta";
	public final static String HOLIDAY_SQL_COLUMN_USERMOD = "usermod";
	public final static String HOLIDAY_PROPERTY_USERMOD = "usermod";
	public final static String HOLIDAY_SQL_COLUMN_USERBAJA = "userbaja";
	public final static String HOLIDAY_PROPERTY_USERBAJA = "userbaja";
	public final static String HOLIDAY_SQL_COLUMN_FECHAALTA = "fechaalta";
	public final static String HOLIDAY_PROPERTY_FECHAALTA = "fechaalta";
	public final static String HOLIDAY_SQL_COLUMN_FECHAMOD = "fechamod";
	public final static String HOLIDAY_PROPERTY_FECHAMOD = "fechamod";
	public final static String HOLIDAY_SQL_COLUMN_FECHABAJA = "fechabaja";
	public final static String HOLIDAY_PROPERTY_FECHABAJA = "fechabaja";
	public final static String HOLIDAY_SQL_COLUMN_SIN_VERSION = "sin_version";
	public final static String HOLIDAY_PROPERTY_SIN_VERSION = "sin_version";
	
	/**
	 * Used both as this relationship's name in initRelationships and as the key by which it is
	 * registered.
	 */
	public final static String HOLIDAY_HOLIDAYCITIES_RELATIONSHIP_NAME = "holidayCities";

	/**
	 * All column fields stay null until initColumns assigns them, so reading one earlier gives
	 * null.
	 */
	public DatabaseColumn 	columnOid;
	public DatabaseColumn 	columnName;
	public DatabaseColumn 	columnDate;
	public DatabaseColumn 	columnStatus;
	public DatabaseColumn 	columnUseralta;
	public DatabaseColumn 	columnUsermod;
	public DatabaseColumn 	columnUserbaja;
	public DatabaseColumn 	columnFechaalta;
	public DatabaseColumn 	columnFechamod;
	public DatabaseColumn 	columnFechabaja;
	public DatabaseColumn 	columnSinVersion;
	/**
	 * Null until initRelationships runs; getHolidayCitiesRelationship returns whatever is here at
	 * that moment.
	 */
	protected TableRelationship holidayCitiesRelationship;

	/**
	 * Sets only the table's identity, label and sync mode; no columns or relationships exist until
	 * initColumns and initRelationships run.
	 */
	public BaseHolidayTable()
	{
		name = HOLIDAY_TABLE_NAME;
		sqlTableName = HOLIDAY_SQL_TABLE_NAME;
		label = "Día festivo";
		syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * Both build methods get their instances from here, so an override changes the type of every
	 * object the finders return.
	 */
	public Holiday createNewObject()
	{
		return new Holiday();
	}
	
	/**
	 * Builds a one-to-many link from this table's oid to HolidayCityTable.columnHolidayId, named
	 * holidayCities with inverse "holiday" and soft-delete cascade. The cast on database throws
	 * ClassCastException if the table belongs to any other database type. If initColumns has not
	 * run, a null primary-key column is added.
	 */
	public void initRelationships()
	{
        holidayCitiesRelationship = new TableRelationship();
        holidayCitiesRelationship.setForeignKeyTable(HolidayCityTable.getCurrent());
        // The primary-key side comes from HolidayTable.getCurrent() rather than from this
        // instance.
        holidayCitiesRelationship.setPrimaryKeyTable(HolidayTable.getCurrent());
        holidayCitiesRelationship.setName(HOLIDAY_HOLIDAYCITIES_RELATIONSHIP_NAME);
        holidayCitiesRelationship.setInverseName("holiday");
        holidayCitiesRelationship.setType(TableRelationshipType.OneToMany);
        holidayCitiesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        holidayCitiesRelationship.addPrimaryKeyColumn(columnOid);
        holidayCitiesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).holidayCityTable.columnHolidayId);
        addRelationship(holidayCitiesRelationship);
	}
	
	public TableRelationship getHolidayCitiesRelationship()
	{
		return this.holidayCitiesRelationship;
	}
	
	/**
	 * Creates eleven columns in a fixed order, registers each with addColumn, then assigns the
	 * audit columns to the base class's version, timestamp and status roles. Only oid is a
	 * non-null autoincrement primary key; every other column is nullable.
	 */
	public void initColumns()
	{
		columnOid = new DatabaseColumn();
   	 	columnOid.setSqlName(HOLIDAY_SQL_COLUMN_OID);
   	 	columnOid.setPropertyName(HOLIDAY_PROPERTY_OID);
   	 	columnOid.setLabel("Oid");
   	 	columnOid.setDbType(DatabaseColumnType.PKInteger);
   	 	columnOid.setDbTypeString("PKINT");
   	 	columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
   	 	columnOid.setPk(true);
   	 	columnOid.setNullable(false);
   	 	columnOid.setAutoincrement(true);
   	 	addColumn(columnOid);
   	 	
		columnName = new DatabaseColumn();
   	 	columnName.setSqlName(HOLIDAY_SQL_COLUMN_NAME);
   	 	columnName.setPropertyName(HOLIDAY_PROPERTY_NAME);
   	 	columnName.setLabel("Nombre");
   	 	columnName.setDbType(DatabaseColumnType.Varchar);
   	 	columnName.setDbTypeString("VARCHAR");
   	 	columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
   	 	columnName.setPk(false);
   	 	columnName.setAutoincrement(false);
   	 	columnName.setNullable(true);  	 	
   	 	columnName.setAutoincrement(false);
   	 	addColumn(columnName);
   	 	
		columnDate = new DatabaseColumn();
   	 	columnDate.setSqlName(HOLIDAY_SQL_COLUMN_DATE);
   	 	columnDate.setPropertyName(HOLIDAY_PROPERTY_DATE);
   	 	columnDate.setLabel("Día");
   	 	columnDate.setDbType(DatabaseColumnType.Date);
   	 	columnDate.setDbTypeString("DATE");
   	 	// Typed Date at the DB level, but SQLite stores it as an integer.
   	 	columnDate.setSqliteType(SqliteDatabaseColumnType.Integer);
   	 	columnDate.setPk(false);
   	 	columnDate.setAutoincrement(false);
   	 	columnDate.setNullable(true);  	 	
   	 	columnDate.setAutoincrement(false);
   	 	addColumn(columnDate);
   	 	
		columnStatus = new DatabaseColumn();
   	 	columnStatus.setSqlName(HOLIDAY_SQL_COLUMN_STATUS);
   	 	columnStatus.setPropertyName(HOLIDAY_PROPERTY_STATUS);
   	 	columnStatus.setLabel("Estado registro");
   	 	columnStatus.setDbType(DatabaseColumnType.Char);
   	 	columnStatus.setDbTypeString("STATUS");
   	 	columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
   	 	columnStatus.setPk(false);
   	 	columnStatus.setAutoincrement(false);
   	 	columnStatus.setNullable(true);  	 	
   	 	columnStatus.setAutoincrement(false);
   	 	addColumn(columnStatus);
   	 	
		columnUseralta = new DatabaseColumn();
   	 	columnUseralta.setSqlName(HOLIDAY_SQL_COLUMN_USERALTA);
   	 	columnUseralta.setPropertyName(HOLIDAY_PROPERTY_USERALTA);
   	 	columnUseralta.setLabel("Usuario alta");
   	 	// The three user audit columns reuse the PKInteger type without being primary keys.
   	 	columnUseralta.setDbType(DatabaseColumnType.PKInteger);
   	 	columnUseralta.setDbTypeString("USER_ALTA");
   	 	columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
   	 	columnUseralta.setPk(false);
   	 	columnUseralta.setAutoincrement(false);
   	 	columnUseralta.setNullable(true);  	 	
   	 	columnUseralta.setAutoincrement(false);
   	 	addColumn(columnUseralta);
   	 	
		columnUsermod = new DatabaseColumn();
   	 	columnUsermod.setSqlName(HOLIDAY_SQL_COLUMN_USERMOD);
   	 	columnUsermod.setPropertyName(HOLIDAY_PROPERTY_USERMOD);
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
   	 	columnUserbaja.setSqlName(HOLIDAY_SQL_COLUMN_USERBAJA);
   	 	columnUserbaja.setPropertyName(HOLIDAY_PROPERTY_USERBAJA);
   	 	columnUserbaja.setLabel("Usuario baja");
   	 	columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
   	 	columnUserbaja.setDbTypeString("USER_BAJA");
   	 	columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
   	 	columnUserbaja.setPk(false);
   	 	columnUserbaja.setAutoincrement(false);
   	 	columnUserbaja.setNullable(true);  	 	
   	 	columnUserbaja.setAutoincrement(false);
   	 	addColumn(columnUserbaja);
   	 	
		// The three fecha columns are Long values stored as SQLite integers, tagged CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta = new DatabaseColumn();
   	 	columnFechaalta.setSqlName(HOLIDAY_SQL_COLUMN_FECHAALTA);
   	 	columnFechaalta.setPropertyName(HOLIDAY_PROPERTY_FECHAALTA);
   	 	columnFechaalta.setLabel("Fecha alta");
   	 	columnFechaalta.setDbType(DatabaseColumnType.Long);
   	 	columnFechaalta.setDbTypeString("CREATION_DATE");
   	 	columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
   	 	columnFechaalta.setPk(false);
   	 	columnFechaalta.setAutoincrement(false);
   	 	columnFechaalta.setNullable(true);  	 	
   	 	columnFechaalta.setAutoincrement(false);
   	 	addColumn(columnFechaalta);
   	 	
		columnFechamod = new DatabaseColumn();
   	 	columnFechamod.setSqlName(HOLIDAY_SQL_COLUMN_FECHAMOD);
   	 	columnFechamod.setPropertyName(HOLIDAY_PROPERTY_FECHAMOD);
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
   	 	columnFechabaja.setSqlName(HOLIDAY_SQL_COLUMN_FECHABAJA);
   	 	columnFechabaja.setPropertyName(HOLIDAY_PROPERTY_FECHABAJA);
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
   	 	columnSinVersion.setSqlName(HOLIDAY_SQL_COLUMN_SIN_VERSION);
   	 	columnSinVersion.setPropertyName(HOLIDAY_PROPERTY_SIN_VERSION);
   	 	columnSinVersion.setLabel("Versión registro");
   	 	columnSinVersion.setDbType(DatabaseColumnType.Integer);
   	 	columnSinVersion.setDbTypeString("VERSION");
   	 	columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
   	 	columnSinVersion.setPk(false);
   	 	columnSinVersion.setAutoincrement(false);
   	 	columnSinVersion.setNullable(true);  	 	
   	 	columnSinVersion.setAutoincrement(false);
   	 	addColumn(columnSinVersion);

		// These assignments feed the inherited role fields; for example, findOneWithColumn reads
		// the status column through getStatusColumn to exclude rows marked 'D'.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;
	}

	/**
	 * Maps the cursor's current row without moving the cursor; returns null when the inherited
	 * primary-key check fails on this cursor.
	 */
	public Holiday buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		Holiday holiday = null;
		if (!cursorHasPrimaryKeyAndAlias(cursor)) return null;
		holiday = createNewObject();
		fillObjectWithNativeQueryCursor(holiday, cursor);
		return holiday;
	}
	
	/**
	 * Same as the unaliased version, except that the alias is passed to both the check and the
	 * fill.
	 */
	public Holiday buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		Holiday holiday = null;
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
		holiday = createNewObject();
		fillObjectWithNativeQueryCursor(holiday, cursor, alias);
		return holiday;
	}
	
	/**
	 * The statement has the form "SELECT * FROM holiday WHERE <column> = ? AND status != 'D'"
	 * followed by the order-by part. Only the value is bound as a parameter. Rows whose status is
	 * NULL are excluded too, because NULL != 'D' is not true in SQL. Returns the first row or
	 * null, and exceptions propagate because there is no catch.
	 */
	public Holiday findOneWithColumn(DatabaseColumn column, Object value)
	{
		Cursor cursor = null;
		Holiday obj = null;
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
		try
		{
			// A null value throws NullPointerException here, before any cursor is opened, so the
			// finally block has nothing to close.
			cursor = database.executeSelect(sql, new String[] { value.toString()});
			if (cursor.moveToNext())
				obj = buildObjectFromNativeQueryCursor(cursor);
		}
		finally
		{
			if (cursor != null) cursor.close();
		}
		return obj;
	}
	
	/**
	 * Same query as findOneWithColumn, but collects every row. Any exception turns the result into
	 * null rather than an empty list, so callers must tell "no matches" (empty list) apart from
	 * "failed" (null). An entry can itself be null when the primary-key check fails for a row.
	 */
	public ArrayList<Holiday> findWithColumn(DatabaseColumn column, Object value)
	{
		Cursor cursor = null;
		ArrayList<Holiday> array = new ArrayList<Holiday>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
		try
		{
			cursor = database.executeSelect(sql, new String[] { value.toString()});
			while (cursor.moveToNext())
				array.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch (Exception e)
		{
			array = null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}
		return array;
	}
	
	/**
	 * Runs the caller's SQL unchanged, without adding the status filter or the ordering, and
	 * builds one Holiday per row. It returns null on any exception.
	 */
	public ArrayList<Holiday> findWithNativeSql(String nativeSql)
	{
		Cursor cursor = null;
		ArrayList<Holiday> array = new ArrayList<Holiday>();
		try
		{
			cursor = database.executeSelect(nativeSql);
			while (cursor.moveToNext())
				array.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch (Exception e)
		{
			array = null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}
		return array;
	}
	
	/**
	 * Filtering and ordering come entirely from the criteria and the inherited fill; this method
	 * adds no status condition of its own.
	 */
	public ArrayList<Holiday> findWithCriteria(Criteria criteria)
	{
		ArrayList<Holiday> array = new ArrayList<Holiday>();
		fillArrayObjectsWithCriteria(criteria, array);
		return array;		
	}
	
	/**
	 * Returns at once with only the criteria and this table stored; no query runs in this method.
	 */
	public MDFCriteriaLazyArrayList<Holiday> findWithCriteriaLazy(Criteria criteria)
	{
		return new MDFCriteriaLazyArrayList<Holiday>(criteria, this);
	}
	
	/**
	 * Uses a new Criteria on this table with no conditions added here.
	 */
	public ArrayList<Holiday> findAll()
	{
		ArrayList<Holiday> array = new ArrayList<Holiday>();
		fillArrayObjectsWithCriteria(new Criteria(this), array);
		return array;
	}
	
	/**
	 * Loads every match into a list and keeps only the first, so a criteria that matches many rows
	 * still reads them all. Returns null when nothing matches.
	 */
	public Holiday findOneWithCriteria(Criteria criteria)
	{
		Holiday holiday = null;
		ArrayList<Holiday> array = new ArrayList<Holiday>();
		fillArrayObjectsWithCriteria(criteria, array);
		if (array.size() > 0) holiday = (Holiday) array.get(0);
		return holiday;
	}
}
