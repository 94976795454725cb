/*
 * Describes the park_machines table for the mapping layer and runs its reads. The constructor sets
 * the names and the sync mode. initColumns creates one DatabaseColumn per stored property and
 * gives the bookkeeping roles to the date, version and status columns. initRelationships links
 * city_id to the City table's oid and reads columnCityId, so initColumns has to run before it. The
 * cursor finders build each row through buildObjectFromNativeQueryCursor, the column finders
 * exclude rows whose status column holds 'D', and the criteria finders hand the query to inherited
 * criteria code.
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
 * The finders and createNewObject are typed to ParkMachines, so callers get that type without
 * casting.
 */
public abstract class BaseParkMachinesTable extends BaseTable
{
	/**
	 * Logical name beside SQL name; the property and column pairs below follow the same split, and
	 * among them only the key differs, with property oid stored as SQL column id.
	 */
	public static final String PARKMACHINES_TABLE_NAME = "ParkMachines";
	public static final String PARKMACHINES_SQL_TABLE_NAME = "park_machines";
	public static final String PARKMACHINES_PROPERTY_OID = "oid";
	public static final String PARKMACHINES_SQL_COLUMN_OID = "id";
	public static final String PARKMACHINES_PROPERTY_CITY_ID = "city_id";
	public static final String PARKMACHINES_SQL_COLUMN_CITY_ID = "city_id";
	public static final String PARKMACHINES_PROPERTY_LOCATION_LATITUDE = "location_latitude";
	public static final String PARKMACHINES_SQL_COLUMN_LOCATION_LATITUDE = "location_latitude";
	public static final String PARKMACHINES_PROPERTY_LOCATION_LONGITUDE = "location_longitude";
	public static final String PARKMACHINES_SQL_COLUMN_LOCATION_LONGITUDE = "location_longitude";
	public static final String PARKMACHINES_PROPERTY_STATUS = "status";
	public static final String PARKMACHINES_SQL_COLUMN_STATUS = "status";
	public static final String PARKMACHINES_PROPERTY_USERALTA = "useralta";
	public static final String PARKMACHINES_SQL_COLUMN_USERALTA = "useralta";
	public static final String PARKMACHINES_PROPERTY_USERMOD = "usermod";
	public static final String PARKMACHINES_SQL_COLUMN_USERMOD = "usermod";
	public static final String PARKMACHINES_PROPERTY_USERBAJA = "userbaja";
	public static final String PARKMACHINES_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String PARKMACHINES_PROPERTY_FECHAALTA = "fechaalta";
	public static final String PARKMACHINES_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String PARKMACHINES_PROPERTY_FECHAMOD = "fechamod";
	public static final String PARKMACHINES_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String PARKMACHINES_PROPERTY_FECHABAJA = "fechabaja";
	public static final String PARKMACHINES_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String PARKMACHINES_PROPERTY_SIN_VERSION = "sin_version";
	public static final String PARKMACHINES_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Same string as the literal that BaseParkMachines.setCity passes when it records a changed
	 * relationship field.
	 */
	public static final String PARKMACHINES_CITY_RELATIONSHIP_NAME = "city";


	/**
	 * Public so that BaseParkMachines can use them as keys into its value map; they stay null
	 * until initColumns runs.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnCityId;
	public DatabaseColumn columnLocationLatitude;
	public DatabaseColumn columnLocationLongitude;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Set by initRelationships; BaseParkMachines stores the related City under it.
	 */
	protected TableRelationship cityRelationship;

	public BaseParkMachinesTable()
	{
		super();
		// Only the names, label and sync mode are set here; columns and relationships come from
		// the separate init methods.
		name = PARKMACHINES_TABLE_NAME;
		sqlTableName = PARKMACHINES_SQL_TABLE_NAME;
		label = "Parquímetro";
		syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * The cursor builders below call this, so every row object they return is made through the
	 * ParkMachines no-argument constructor.
	 */
	public ParkMachines createNewObject()
	{
		return new ParkMachines();
	}

	public void initRelationships()
	{
		// Many-to-one: each park machine points at one City through city_id, which is matched
		// against the City table's oid column, and the soft-delete cascade type is passed on to
		// the relationship.
		cityRelationship = new TableRelationship();
		cityRelationship.setForeignKeyTable(ParkMachinesTable.getCurrent());
		cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		cityRelationship.setName(PARKMACHINES_CITY_RELATIONSHIP_NAME);
		cityRelationship.setInverseName("city");
		cityRelationship.setType(TableRelationshipType.ManyToOne);
		cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Reaches the City table through the database cast to BaseMoviltikDatabase, so that
		// table's columns must already exist, and columnCityId on the next line must already be
		// set by initColumns.
		cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).cityTable.columnOid);
		cityRelationship.addForeignKeyColumn(columnCityId);
		addRelationship(cityRelationship);
	}

	public TableRelationship getCityRelationship()
	{
		return cityRelationship;
	}

	@Override
	public void initColumns()
	{
		// Key column: integer primary key, not nullable, autoincremented, exposed as property oid
		// but stored in SQL column id.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(PARKMACHINES_SQL_COLUMN_OID);
		columnOid.setPropertyName(PARKMACHINES_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		// Foreign key to City; it has the PKInteger type of a key column but is nullable and is
		// not a primary key.
		columnCityId = new DatabaseColumn();
		columnCityId.setSqlName(PARKMACHINES_SQL_COLUMN_CITY_ID);
		columnCityId.setPropertyName(PARKMACHINES_PROPERTY_CITY_ID);
		columnCityId.setLabel("City_id");
		columnCityId.setDbType(DatabaseColumnType.PKInteger);
		columnCityId.setDbTypeString("PKINT");
		columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnCityId.setPk(false);
		columnCityId.setAutoincrement(false);
		columnCityId.setNullable(true);
		columnCityId.setAutoincrement(false);
		addColumn(columnCityId);
		// Latitude and longitude are two nullable double columns that both carry the label
		// Location; BaseParkMachines joins them into one LatLng.
		columnLocationLatitude = new DatabaseColumn();
		columnLocationLatitude.setSqlName(PARKMACHINES_SQL_COLUMN_LOCATION_LATITUDE);
		columnLocationLatitude.setPropertyName(PARKMACHINES_PROPERTY_LOCATION_LATITUDE);
		columnLocationLatitude.setLabel("Location");
		columnLocationLatitude.setDbType(DatabaseColumnType.Double);
		columnLocationLatitude.setDbTypeString("DOUBLE");
		columnLocationLatitude.setSqliteType(SqliteDatabaseColumnType.Double);
		columnLocationLatitude.setPk(false);
		columnLocationLatitude.setAutoincrement(false);
		columnLocationLatitude.setNullable(true);
		addColumn(columnLocationLatitude);
		columnLocationLongitude = new DatabaseColumn();
		columnLocationLongitude.setSqlName(PARKMACHINES_SQL_COLUMN_LOCATION_LONGITUDE);
		columnLocationLongitude.setPropertyName(PARKMACHINES_PROPERTY_LOCATION_LONGITUDE);
		columnLocationLongitude.setLabel("Location");
		columnLocationLongitude.setDbType(DatabaseColumnType.Double);
		columnLocationLongitude.setDbTypeString("DOUBLE");
		columnLocationLongitude.setSqliteType(SqliteDatabaseColumnType.Double);
		columnLocationLongitude.setPk(false);
		columnLocationLongitude.setAutoincrement(false);
		columnLocationLongitude.setNullable(true);
		addColumn(columnLocationLongitude);
		// Stored as a char column; it becomes the status column at the end of this method, and the
		// column finders compare it against 'D'.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(PARKMACHINES_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(PARKMACHINES_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		// The three user columns share the PKInteger type of key columns but are plain nullable
		// integers, with no relationship declared for them here.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(PARKMACHINES_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(PARKMACHINES_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(PARKMACHINES_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(PARKMACHINES_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(PARKMACHINES_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(PARKMACHINES_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		// The three date columns are SQLite integers, and BaseParkMachines reads them back as
		// Long.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(PARKMACHINES_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(PARKMACHINES_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(PARKMACHINES_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(PARKMACHINES_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(PARKMACHINES_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(PARKMACHINES_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(PARKMACHINES_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(PARKMACHINES_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		// Hands these columns to the inherited role fields so that base-table code can find them
		// by role rather than by name; the assignments need the columns created above.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	public ParkMachines buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		// When the cursor check on the primary key and alias fails, this returns null instead of
		// an object, so the list finders below can collect null entries.
		if (cursorHasPrimaryKeyAndAlias(cursor) == false)
			return null;
		ParkMachines object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	public ParkMachines buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias)
	{
		// Same as buildObjectFromNativeQueryCursor, but for cursors where this table's columns
		// carry tableAlias.
		if (cursorHasPrimaryKeyAndAlias(cursor, tableAlias) == false)
			return null;
		ParkMachines object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, tableAlias);
		return object;
	}

	public ParkMachines findOneWithColumn(DatabaseColumn column, Object value)
	{
		// Table name, column name and order part go into the SQL text, and only the value is
		// bound. For example, columnCityId with value 3 gives SELECT * FROM park_machines WHERE
		// city_id = ? AND the status column != 'D', followed by the order part, with "3" bound. A
		// null value throws NullPointerException at toString.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] {value.toString()});
		try
		{
			// Only the first matching row is built; with no rows, or when that row fails the key
			// check, the result is null.
			if (cursor.moveToNext())
			{
				return buildObjectFromNativeQueryCursor(cursor);
			}
		}
		finally
		{
			// The finally block also closes the cursor on the early return, and exceptions are not
			// caught here, so they reach the caller.
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	public ArrayList<ParkMachines> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<ParkMachines> list = new ArrayList<ParkMachines>();
		// Same query as findOneWithColumn, but every row is collected.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] {value.toString()});
		try
		{
			while (cursor.moveToNext())
				list.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch (Exception e)
		{
			// Any exception during iteration gives null instead of a partial list, so null means
			// failure and an empty list means no match.
			return null;
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	public ArrayList<ParkMachines> findWithNativeSql(String sql)
	{
		ArrayList<ParkMachines> list = new ArrayList<ParkMachines>();
		// The caller's SQL runs as given, without the status filter the column finders add; rows
		// that lack the primary key are added as null.
		Cursor cursor = database.executeSelect(sql);
		try
		{
			while (cursor.moveToNext())
				list.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	public ArrayList<ParkMachines> findWithCriteria(Criteria criteria)
	{
		ArrayList<ParkMachines> list = new ArrayList<ParkMachines>();
		// The list is filled by the inherited fillArrayObjectsWithCriteria, and nothing here
		// catches its exceptions.
		fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}

	public MDFCriteriaLazyArrayList<ParkMachines> findWithCriteriaLazy(Criteria criteria)
	{
		// Returns a list object that holds the criteria and this table instead of filling a list
		// here.
		return new MDFCriteriaLazyArrayList<ParkMachines>(criteria, this);
	}

	public ArrayList<ParkMachines> findAll()
	{
		ArrayList<ParkMachines> list = new ArrayList<ParkMachines>();
		// The Criteria is built from the table alone, and no condition is added to it here.
		fillArrayObjectsWithCriteria(new Criteria(this), list);
		return list;
	}

	public ParkMachines findOneWithCriteria(Criteria criteria)
	{
		ArrayList<ParkMachines> list = new ArrayList<ParkMachines>();
		// Fetches every match and keeps only the first, so a broad criteria still reads all
		// matching rows, and an empty result gives null.
		fillArrayObjectsWithCriteria(criteria, list);
		if (list.size() > 0)
			return list.get(0);
		return null;
	}

}
