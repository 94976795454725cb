/*
 * Describes the Country table for the mdf framework and reads Country objects back out of SQLite.
 * The constructor sets the table's identity; initColumns registers the column metadata and names
 * which columns hold status, version and audit dates; initRelationships then links cities to
 * countries through the city table's country-id column. initRelationships reads columnOid, so it
 * depends on initColumns having run first. Finders either build their own SQL, skipping rows whose
 * status is 'D', and map each cursor row through buildObjectFromNativeQueryCursor, or hand a
 * Criteria to the base class's fillArrayObjectsWithCriteria.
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

@SuppressWarnings({ "unused" })
public abstract class BaseCountryTable extends BaseTable{

	// Entity name used by the framework, kept apart from the SQL table name on the next line; here
	// they differ only in case.
	public static final String COUNTRY_TABLE_NAME = "Country";
	public static final String COUNTRY_SQL_TABLE_NAME = "country";

	// The oid property is the one pair whose property and SQL names differ: it maps to the SQL
	// column "id", so raw SQL must use "id".
	public static final String COUNTRY_PROPERTY_OID = "oid";
	public static final String COUNTRY_SQL_COLUMN_OID = "id";

	public static final String COUNTRY_PROPERTY_NAME = "name";
	public static final String COUNTRY_SQL_COLUMN_NAME = "name";

	public static final String COUNTRY_PROPERTY_CODE = "code";
	public static final String COUNTRY_SQL_COLUMN_CODE = "code";

	public static final String COUNTRY_PROPERTY_STATUS = "status";
	public static final String COUNTRY_SQL_COLUMN_STATUS = "status";

	public static final String COUNTRY_PROPERTY_USERALTA = "useralta";
	public static final String COUNTRY_SQL_COLUMN_USERALTA = "useralta";

	public static final String COUNTRY_PROPERTY_USERMOD = "usermod";
	public static final String COUNTRY_SQL_COLUMN_USERMOD = "usermod";

	public static final String COUNTRY_PROPERTY_USERBAJA = "userbaja";
	public static final String COUNTRY_SQL_COLUMN_USERBAJA = "userbaja";

	public static final String COUNTRY_PROPERTY_FECHAALTA = "fechaalta";
	public static final String COUNTRY_SQL_COLUMN_FECHAALTA = "fechaalta";

	public static final String COUNTRY_PROPERTY_FECHAMOD = "fechamod";
	public static final String COUNTRY_SQL_COLUMN_FECHAMOD = "fechamod";

	public static final String COUNTRY_PROPERTY_FECHABAJA = "fechabaja";
	public static final String COUNTRY_SQL_COLUMN_FECHABAJA = "fechabaja";

	public static final String COUNTRY_PROPERTY_SIN_VERSION = "sin_version";
	public static final String COUNTRY_SQL_COLUMN_SIN_VERSION = "sin_version";

	// Passed to setName in initRelationships, so lookups of the cities relationship by name must
	// use this exact string.
	public static final String COUNTRY_CITIES_RELATIONSHIP_NAME = "cities";



	public BaseCountryTable() {
		super();
		name= COUNTRY_TABLE_NAME;
		sqlTableName = COUNTRY_SQL_TABLE_NAME;
		label = "País";
		// Country rows are marked as not taking part in table sync.
		syncMode = TableSyncMode.TableSyncModeNone;
	}

	@Override
	public Country createNewObject() {
		return new Country();
	}

	// Stays null until initRelationships runs, and getCitiesRelationship returns that null before
	// then.
	protected TableRelationship citiesRelationship;

	@Override
	public void initRelationships() {
		citiesRelationship = new TableRelationship();
		// City is the foreign-key (child) side and Country the primary-key (parent) side, which
		// gives one country to many cities.
		citiesRelationship.setForeignKeyTable(CityTable.getCurrent());
		citiesRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
		citiesRelationship.setName(COUNTRY_CITIES_RELATIONSHIP_NAME);
		// "country" is the name of the same link as seen from the City side.
		citiesRelationship.setInverseName("country");
		citiesRelationship.setType(TableRelationshipType.OneToMany);
		// Deleting a country cascades to its cities as a soft delete, not a row removal.
		citiesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		citiesRelationship.addPrimaryKeyColumn(columnOid);
		// Pairs country.id with the city table's country-id column. The database must be a
		// BaseMoviltikDatabase or this cast throws ClassCastException, and
		// cityTable.columnCountryId must already be set or a null column is added.
		citiesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).cityTable.columnCountryId);
		addRelationship(citiesRelationship);
	}

	public TableRelationship getCitiesRelationship(){
		return citiesRelationship;
	}

	// All column fields are null until initColumns assigns them; other methods and subclasses read
	// them afterwards.
	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnCode;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	@Override
	public void initColumns() {
		/**
		 * 	PROPIEDAD: oid
		 **/
		columnOid = new DatabaseColumn();
		// The only primary key: an autoincrementing integer that cannot be null. Every other
		// column below is marked nullable.
		columnOid.setSqlName(COUNTRY_SQL_COLUMN_OID);
		columnOid.setPropertyName(COUNTRY_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		/**
		 * 	PROPIEDAD: nombre
		 **/
		columnName = new DatabaseColumn();
		columnName.setSqlName(COUNTRY_SQL_COLUMN_NAME);
		columnName.setPropertyName(COUNTRY_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);

		/**
		 * 	PROPIEDAD: codigo
		 **/
		columnCode = new DatabaseColumn();
		columnCode.setSqlName(COUNTRY_SQL_COLUMN_CODE);
		columnCode.setPropertyName(COUNTRY_PROPERTY_CODE);
		columnCode.setLabel("Código");
		columnCode.setDbType(DatabaseColumnType.Varchar);
		columnCode.setDbTypeString("VARCHAR");
		columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnCode.setPk(false);
		columnCode.setAutoincrement(false);
		columnCode.setNullable(true);
		columnCode.setAutoincrement(false);
		addColumn(columnCode);

		/**
		 * 	PROPIEDAD: status
		 **/
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(COUNTRY_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(COUNTRY_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		/**
		 * 	PROPIEDAD: useralta
		 **/
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(COUNTRY_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(COUNTRY_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);

		/**
		 * 	PROPIEDAD: usermod
		 **/
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(COUNTRY_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(COUNTRY_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);

		/**
		 * 	PROPIEDAD: userbaja
		 **/
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(COUNTRY_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(COUNTRY_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);

		/**
		 * 	PROPIEDAD: fechaalta
		 **/
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(COUNTRY_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(COUNTRY_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// The three date columns are stored as Long values in SQLite INTEGER columns.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);

		/**
		 * 	PROPIEDAD: fechamod
		 **/
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(COUNTRY_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(COUNTRY_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);

		/**
		 * 	PROPIEDAD: fechabaja
		 **/
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(COUNTRY_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(COUNTRY_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);

		/**
		 * 	PROPIEDAD: sin_version
		 **/
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(COUNTRY_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(COUNTRY_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		// These assignments tell the base table which columns hold the version, the created,
		// modified and deleted dates, and the status. getStatusColumn in the finders below depends
		// on statusColumn being set here.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	@Override
	public Country buildObjectFromNativeQueryCursor(Cursor cursor) {
		Country result=null;
		// If the check fails, no object is created and null is returned, so callers that collect
		// rows can receive null entries.
		if(cursorHasPrimaryKeyAndAlias(cursor)){
			result = createNewObject();
			fillObjectWithNativeQueryCursor(result, cursor);
		}
		return result;
	}

	@Override
	public Country buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String prefix){
		Country result=null;
		// Same as the unprefixed builder, but column lookups use the given alias prefix, for
		// cursors where several tables' columns share one row.
		if(cursorHasPrimaryKeyAndAlias(cursor, prefix)){
			result = createNewObject();
			fillObjectWithNativeQueryCursor(result, cursor, prefix);
		}
		return result;
	}

	// public methods
	public Country findOneWithColumn(DatabaseColumn column, Object value) {
		// rows with status 'D' are soft-deleted
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		// The value is bound as text through toString, so a null value throws NullPointerException
		// before the query runs. Example: columnCode with "ES" runs SELECT * FROM country WHERE
		// code = ? AND status != 'D' followed by the order-by part. Rows whose status is NULL also
		// fail the != test in SQL and are left out.
		Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
		try {
			// Returns from inside the loop on the first row, so only the first match in
			// getOrderByPart order is used. The finally block still closes the cursor.
			while (cursor.moveToNext()) {
				Country country = buildObjectFromNativeQueryCursor(cursor);
				return country;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Reached only when the query returned no rows. Unlike the list finders, exceptions are
		// not caught here and reach the caller.
		return null;
	}

	public ArrayList<Country> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<Country> result = new ArrayList<Country>();
		// Same query and soft-delete filter as findOneWithColumn, but every matching row is
		// collected.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
		try {
			while (cursor.moveToNext()) {
				Country country = buildObjectFromNativeQueryCursor(cursor);
				// A null from the builder is added as a null element, not skipped.
				result.add(country);
			}
		} catch (Exception e) {
			// Any failure while reading rows returns null instead of a partial or empty list, so
			// callers must tell null apart from an empty result. The cursor is still closed by the
			// finally block.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	public ArrayList<Country> findWithNativeSql(String sql) {
		ArrayList<Country> result = new ArrayList<Country>();
		// The caller's SQL runs unchanged, with no bound parameters and no status filter. Its rows
		// must carry the columns the builder expects.
		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				Country country = buildObjectFromNativeQueryCursor(cursor);
				result.add(country);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	public ArrayList<Country> findWithCriteria(Criteria criteria) {

		ArrayList<Country> result = new ArrayList<Country>();
		// Criteria results are appended to the fresh list by the base class, so an empty list,
		// never null, is returned when nothing matches.
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	public MDFCriteriaLazyArrayList<Country> findWithCriteriaLazy(Criteria criteria) {

		// Returns a list bound to this criteria and this table instead of loading every row up
		// front.
		return new MDFCriteriaLazyArrayList<Country>(criteria, this);
	}

	public ArrayList<Country> findAll() {

		ArrayList<Country> result = new ArrayList<Country>();
		// A Criteria with no conditions added, so the result is whatever the base criteria
		// machinery returns for the whole table.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	public Country findOneWithCriteria(Criteria criteria) {
		ArrayList<Country> result = new ArrayList<Country>();
		// Loads every matching row and keeps only the first; add ordering or limits to the
		// criteria if the choice of row matters. No match gives null.
		fillArrayObjectsWithCriteria(criteria, result);
		if (result.size() > 0) {
			return result.get(0);
		} else {
			return null;
		}
	}
}
