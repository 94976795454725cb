/*
 * Describes the SQLite table behind vehicle types and loads VehicleType objects from it. The
 * constructor sets table-level metadata. initColumns builds one DatabaseColumn per SQL column and
 * hands the version, timestamp and status columns to base-class fields. initRelationships links
 * columnOid to the vehicleTypeId column of three child tables, so initColumns must run before it.
 * The finders either run SQL through the owning database and turn each cursor row into a
 * VehicleType via buildObjectFromNativeQueryCursor, or pass a Criteria to the inherited
 * fillArrayObjectsWithCriteria.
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

public abstract class BaseVehicleTypeTable extends BaseTable {

	// Tipo de vehículo
	public static final String VEHICLETYPE_TABLE_NAME = "VehicleType";

	/**
	 * SQL names as stored in SQLite; only the key column differs from its property name, "id" here
	 * against "oid" below.
	 */
	public static final String VEHICLETYPE_SQL_TABLE_NAME = "vehicle_type";
	public static final String VEHICLETYPE_SQL_COLUMN_OID = "id";
	public static final String VEHICLETYPE_SQL_COLUMN_NAME = "name";
	public static final String VEHICLETYPE_SQL_COLUMN_STATUS = "status";
	public static final String VEHICLETYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String VEHICLETYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String VEHICLETYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String VEHICLETYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String VEHICLETYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String VEHICLETYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String VEHICLETYPE_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Property names on the object side, paired one-to-one with the SQL names above.
	 */
	public static final String VEHICLETYPE_PROPERTY_OID = "oid";
	public static final String VEHICLETYPE_PROPERTY_NAME = "name";
	public static final String VEHICLETYPE_PROPERTY_STATUS = "status";
	public static final String VEHICLETYPE_PROPERTY_USERALTA = "useralta";
	public static final String VEHICLETYPE_PROPERTY_USERMOD = "usermod";
	public static final String VEHICLETYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String VEHICLETYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String VEHICLETYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String VEHICLETYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String VEHICLETYPE_PROPERTY_SIN_VERSION = "sin_version";

	/** RELATIONSHIPS */
	public static final String VEHICLETYPE_VEHICLETYPECITIES_RELATIONSHIP_NAME = "vehicleTypeCities";
	/**
	 * Each of these relationships gives "vehicleType" as its inverse name in initRelationships.
	 */
	public static final String VEHICLETYPE_USERVEHICLES_RELATIONSHIP_NAME = "userVehicles";
	public static final String VEHICLETYPE_ZONETYPEFARES_RELATIONSHIP_NAME = "zoneTypeFares";

	/** COLUMNS */
	public DatabaseColumn columnOid;
	/**
	 * These column fields, like columnOid, stay null until initColumns runs.
	 */
	public DatabaseColumn columnName;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/** RELATIONSHIPS */
	protected TableRelationship vehicleTypeCitiesRelationship;
	/**
	 * Set only by initRelationships; the getters below return null before it has run.
	 */
	protected TableRelationship userVehiclesRelationship;
	protected TableRelationship zoneTypeFaresRelationship;

	/**
	 * Sets metadata only; this constructor calls neither initColumns nor initRelationships, so
	 * columns and relationships are empty until they are called.
	 */
	public BaseVehicleTypeTable() {

		this.setDatabaseSchemaVersion(3);
		this.name = VEHICLETYPE_TABLE_NAME;
		this.sqlTableName = VEHICLETYPE_SQL_TABLE_NAME;
		this.label = "Tipo de vehículo";
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * Used by both cursor builders, so every row loaded here becomes a VehicleType.
	 */
	public VehicleType createNewObject() {

		return new VehicleType();
	}

	/**
	 * Builds three relationships in which this table holds the primary key and a child table holds
	 * a vehicleTypeId foreign key. It reads this.columnOid, so initColumns has to run first. It
	 * also casts this.database to BaseMoviltikDatabase, so the owning database must be of that
	 * type and must already hold the child tables.
	 */
	public void initRelationships() {

		this.vehicleTypeCitiesRelationship = new TableRelationship();
		// The primary key side is VehicleTypeTable.getCurrent(), not necessarily this instance.
		this.vehicleTypeCitiesRelationship.setForeignKeyTable(VehicleTypeCityTable.getCurrent());
		this.vehicleTypeCitiesRelationship.setPrimaryKeyTable(VehicleTypeTable.getCurrent());
		this.vehicleTypeCitiesRelationship.setName(VEHICLETYPE_VEHICLETYPECITIES_RELATIONSHIP_NAME);
		this.vehicleTypeCitiesRelationship.setInverseName("vehicleType");
		this.vehicleTypeCitiesRelationship.setType(TableRelationshipType.OneToMany);
		// Deleting a vehicle type cascades to its cities as a soft delete, as in the other two
		// relationships.
		this.vehicleTypeCitiesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.vehicleTypeCitiesRelationship.addPrimaryKeyColumn(this.columnOid);
		// The child table's columnVehicleTypeId must already exist, so that table's columns need
		// to be built before this runs.
		this.vehicleTypeCitiesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).vehicleTypeCityTable.columnVehicleTypeId);
		this.addRelationship(this.vehicleTypeCitiesRelationship);

		this.userVehiclesRelationship = new TableRelationship();
		this.userVehiclesRelationship.setForeignKeyTable(UserVehicleTable.getCurrent());
		this.userVehiclesRelationship.setPrimaryKeyTable(VehicleTypeTable.getCurrent());
		this.userVehiclesRelationship.setName(VEHICLETYPE_USERVEHICLES_RELATIONSHIP_NAME);
		this.userVehiclesRelationship.setInverseName("vehicleType");
		// Declared OneToOne, while the cities and fares relationships are OneToMany.
		this.userVehiclesRelationship.setType(TableRelationshipType.OneToOne);
		this.userVehiclesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.userVehiclesRelationship.addPrimaryKeyColumn(this.columnOid);
		this.userVehiclesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).userVehicleTable.columnVehicleTypeId);
		this.addRelationship(this.userVehiclesRelationship);

		this.zoneTypeFaresRelationship = new TableRelationship();
		this.zoneTypeFaresRelationship.setForeignKeyTable(ZoneTypeFareTable.getCurrent());
		this.zoneTypeFaresRelationship.setPrimaryKeyTable(VehicleTypeTable.getCurrent());
		this.zoneTypeFaresRelationship.setName(VEHICLETYPE_ZONETYPEFARES_RELATIONSHIP_NAME);
		this.zoneTypeFaresRelationship.setInverseName("vehicleType");
		this.zoneTypeFaresRelationship.setType(TableRelationshipType.OneToMany);
		this.zoneTypeFaresRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.zoneTypeFaresRelationship.addPrimaryKeyColumn(this.columnOid);
		this.zoneTypeFaresRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).zoneTypeFareTable.columnVehicleTypeId);
		this.addRelationship(this.zoneTypeFaresRelationship);
	}

	public TableRelationship getVehicleTypeCitiesRelationship() {

		return this.vehicleTypeCitiesRelationship;
	}

	public TableRelationship getUserVehiclesRelationship() {

		return this.userVehiclesRelationship;
	}

	public TableRelationship getZoneTypeFaresRelationship() {

		return this.zoneTypeFaresRelationship;
	}

	/**
	 * Each column gets its SQL name, property name, label, framework type, type string, SQLite
	 * type and flags, and is then added in this order. The calls at the end tell the base class
	 * which columns carry the version, the timestamps and the status.
	 */
	public void initColumns() {

		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(VEHICLETYPE_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(VEHICLETYPE_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// columnOid is the only column marked as primary key, non-nullable and autoincrement.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);

		this.columnName = new DatabaseColumn();
		this.columnName.setSqlName(VEHICLETYPE_SQL_COLUMN_NAME);
		this.columnName.setPropertyName(VEHICLETYPE_PROPERTY_NAME);
		this.columnName.setLabel("Name");
		this.columnName.setDbType(DatabaseColumnType.Varchar);
		this.columnName.setDbTypeString("VARCHAR");
		this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnName.setPk(false);
		this.columnName.setAutoincrement(false);
		this.columnName.setNullable(true);
		this.columnName.setAutoincrement(false);
		this.addColumn(this.columnName);

		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(VEHICLETYPE_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(VEHICLETYPE_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);

		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(VEHICLETYPE_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(VEHICLETYPE_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// The three user audit columns use the PKInteger type but set pk to false, so they do not
		// act as keys.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);

		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(VEHICLETYPE_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(VEHICLETYPE_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);

		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(VEHICLETYPE_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(VEHICLETYPE_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);

		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(VEHICLETYPE_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(VEHICLETYPE_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// The three date columns are held as Long values and stored in SQLite INTEGER columns.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);

		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(VEHICLETYPE_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(VEHICLETYPE_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);

		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(VEHICLETYPE_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(VEHICLETYPE_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);

		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(VEHICLETYPE_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(VEHICLETYPE_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);

		// Passes the special-purpose columns to inherited fields; the finders below build their
		// status filter from getStatusColumn().
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}

	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor; otherwise it fills a new
	 * VehicleType from the current row.
	 */
	public VehicleType buildObjectFromNativeQueryCursor(Cursor cursor) {

		if (!this.cursorHasPrimaryKeyAndAlias(cursor))
			return null;

		VehicleType object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	/**
	 * Works like the method above, but passes alias to both the check and the fill.
	 */
	public VehicleType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {

		if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias))
			return null;

		VehicleType object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	/**
	 * Returns the first non-deleted row whose column equals value, or null if there is none.
	 * Exceptions from the query or the build are not caught here, unlike in findWithColumn.
	 */
	public VehicleType findOneWithColumn(DatabaseColumn column, Object value) {

		VehicleType obj = null;
		// For columnName and "Taxi" this yields SELECT * FROM vehicle_type WHERE name = ? AND
		// status != 'D' followed by getOrderByPart(). Only the value is bound; the table and
		// column names are inserted as text. Under SQL comparison rules a NULL status also fails
		// the != test, so rows with a NULL status are not returned.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		// A null value throws NullPointerException here, and non-string values are bound by their
		// toString() text.
		String[] args = { value.toString() };
		Cursor cursor = this.database.executeSelect(sql, args);
		try {
			// Only the first row is read, so getOrderByPart() decides which match wins.
			if (cursor.moveToNext())
				obj = this.buildObjectFromNativeQueryCursor(cursor);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return obj;
	}

	public ArrayList<VehicleType> findWithColumn(DatabaseColumn column, Object value) {

		// Returns every matching non-deleted row, using the same SQL as findOneWithColumn.
		ArrayList<VehicleType> array = new ArrayList<VehicleType>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		String[] args = { value.toString() };
		Cursor cursor = this.database.executeSelect(sql, args);
		try {
			// A row rejected by the primary key check adds a null entry instead of being skipped.
			while (cursor.moveToNext())
				array.add(this.buildObjectFromNativeQueryCursor(cursor));
		} catch (Exception e) {
			// Any exception while reading rows makes the result null rather than an empty or
			// partial list, so callers must handle null apart from an empty list.
			array = null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return array;
	}

	/**
	 * Runs the caller's SQL unchanged, with no status filter and no bound arguments. Rows become
	 * objects through the same builder, and failures give null as in findWithColumn.
	 */
	public ArrayList<VehicleType> findWithNativeSql(String sql) {

		ArrayList<VehicleType> array = new ArrayList<VehicleType>();
		Cursor cursor = this.database.executeSelect(sql);
		try {
			while (cursor.moveToNext())
				array.add(this.buildObjectFromNativeQueryCursor(cursor));
		} catch (Exception e) {
			array = null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return array;
	}

	/**
	 * Loads every match into a new list through the inherited criteria query.
	 */
	public ArrayList<VehicleType> findWithCriteria(Criteria criteria) {

		ArrayList<VehicleType> array = new ArrayList<VehicleType>();
		this.fillArrayObjectsWithCriteria(criteria, array);
		return array;
	}

	/**
	 * No query runs here; the returned list keeps the criteria and this table and loads rows
	 * itself.
	 */
	public MDFCriteriaLazyArrayList<VehicleType> findWithCriteriaLazy(Criteria criteria) {

		return new MDFCriteriaLazyArrayList<VehicleType>(criteria, this);
	}

	/**
	 * Uses a Criteria built for this table with no conditions added.
	 */
	public ArrayList<VehicleType> findAll() {

		ArrayList<VehicleType> array = new ArrayList<VehicleType>();
		Criteria criteria = new Criteria((this));
		this.fillArrayObjectsWithCriteria(criteria, array);
		return array;
	}

	/**
	 * Fetches all matches and keeps only the first, or returns null when nothing matches.
	 */
	public VehicleType findOneWithCriteria(Criteria criteria) {

		ArrayList<VehicleType> array = new ArrayList<VehicleType>();
		VehicleType obj = null;
		this.fillArrayObjectsWithCriteria(criteria, array);
		if (array.size() > 0)
			obj = array.get(0);
		return obj;
	}

}
