/*
 * Describes the disabled_places SQLite table to the MDF framework through its names, twelve column
 * descriptors and a many-to-one relationship to City, and builds DisabledPlaces objects from query
 * results. initColumns fills the public column fields that BaseDisabledPlaces uses as map keys,
 * and initRelationships needs columnCityId and the City table's oid column to exist already. The
 * finders either run SQL that skips rows whose status is 'D' or delegate to the base class's
 * criteria machinery, turning each cursor row into an object through
 * buildObjectFromNativeQueryCursor.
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

public abstract class BaseDisabledPlacesTable extends BaseTable {
	
	/**
	 * The logical name the framework uses for the table, distinct from the SQL table name on the
	 * next line.
	 */
	public static final String DISABLEDPLACES_TABLE_NAME = "DisabledPlaces";
	public static final String DISABLEDPLACES_SQL_TABLE_NAME = "disabled_places";
	public static final String DISABLEDPLACES_PROPERTY_OID = "oid";
	/**
	 * The oid property maps to an SQL column named id, so raw SQL must use id.
	 */
	public static final String DISABLEDPLACES_SQL_COLUMN_OID = "id";
	public static final String DISABLEDPLACES_PROPERTY_CITY_ID = "city_id";
	public static final String DISABLEDPLACES_SQL_COLUMN_CITY_ID = "city_id";
	public static final String DISABLEDPLACES_PROPERTY_LOCATION_LATITUDE = "location_latitude";
	public static final String DISABLEDPLACES_SQL_COLUMN_LOCATION_LATITUDE = "location_latitude";
	public static final String DISABLEDPLACES_PROPERTY_LOCATION_LONGITUDE = "location_longitude";
	public static final String DISABLEDPLACES_SQL_COLUMN_LOCATION_LONGITUDE = "location_longitude";
	public static final String DISABLEDPLACES_PROPERTY_STATUS = "status";
	public static final String DISABLEDPLACES_SQL_COLUMN_STATUS = "status";
	public static final String DISABLEDPLACES_PROPERTY_USERALTA = "useralta";
	public static final String DISABLEDPLACES_SQL_COLUMN_USERALTA = "useralta";
	public static final String DISABLEDPLACES_PROPERTY_USERMOD = "usermod";
	public static final String DISABLEDPLACES_SQL_COLUMN_USERMOD = "usermod";
	public static final String DISABLEDPLACES_PROPERTY_USERBAJA = "userbaja";
	public static final String DISABLEDPLACES_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String DISABLEDPLACES_PROPERTY_FECHAALTA = "fechaalta";
	public static final String DISABLEDPLACES_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String DISABLEDPLACES_PROPERTY_FECHAMOD = "fechamod";
	public static final String DISABLEDPLACES_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String DISABLEDPLACES_PROPERTY_FECHABAJA = "fechabaja";
	public static final String DISABLEDPLACES_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String DISABLEDPLACES_PROPERTY_SIN_VERSION = "sin_version";
	public static final String DISABLEDPLACES_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	/**
	 * The relationship name; BaseDisabledPlaces.setCity records changes under the same literal
	 * "city".
	 */
	public static final String DISABLEDPLACES_CITY_RELATIONSHIP_NAME = "city";
	
	/**
	 * Null until initColumns runs; objects of this table use these exact instances as keys into
	 * their values.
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
	 * Assigned in initRelationships; BaseDisabledPlaces reads it from the same package as the slot
	 * for the cached City.
	 */
	protected TableRelationship cityRelationship;

	public BaseDisabledPlacesTable() {
		super();
		
		this.name = DISABLEDPLACES_TABLE_NAME;
		this.sqlTableName = DISABLEDPLACES_SQL_TABLE_NAME;
		this.label = "Plaza minusválido";
		// The framework is told not to sync this table.
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}
	
	
	@Override
	public DisabledPlaces createNewObject() {
		return new DisabledPlaces();
	}
	
	
	@Override
	public void initRelationships() {
		// Models many disabled places to one City: this table holds the foreign key and City holds
		// the primary key, with soft-delete cascade.
		this.cityRelationship = new TableRelationship();
		this.cityRelationship.setForeignKeyTable(DisabledPlacesTable.getCurrent());
		this.cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.cityRelationship.setName(DISABLEDPLACES_CITY_RELATIONSHIP_NAME);
		this.cityRelationship.setInverseName("city");
		this.cityRelationship.setType(TableRelationshipType.ManyToOne);
		this.cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Casts the database to BaseMoviltikDatabase to reach cityTable, whose columnOid must
		// already be initialized; columnCityId on the next line comes from initColumns.
		this.cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).cityTable.columnOid);
		this.cityRelationship.addForeignKeyColumn(columnCityId);
		this.addRelationship(this.cityRelationship);
	}
	
	public TableRelationship getCityRelationship() {
		return this.cityRelationship;
	}
	

	@Override
	public void initColumns() {
		// Each column is configured in full and then registered with addColumn; the fields are
		// later reused as the audit and version roles.
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(DISABLEDPLACES_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(DISABLEDPLACES_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// Autoincrementing, non-null integer primary key.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);
		this.columnCityId = new DatabaseColumn();
		this.columnCityId.setSqlName(DISABLEDPLACES_SQL_COLUMN_CITY_ID);
		this.columnCityId.setPropertyName(DISABLEDPLACES_PROPERTY_CITY_ID);
		this.columnCityId.setLabel("City_id");
		// Typed as PKInteger like City's key so it can pair with it in the relationship, but
		// nullable, since a place may have no city.
		this.columnCityId.setDbType(DatabaseColumnType.PKInteger);
		this.columnCityId.setDbTypeString("PKINT");
		this.columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnCityId.setPk(false);
		this.columnCityId.setAutoincrement(false);
		this.columnCityId.setNullable(true);
		this.columnCityId.setAutoincrement(false);
		this.addColumn(this.columnCityId);
		this.columnLocationLatitude = new DatabaseColumn();
		this.columnLocationLatitude.setSqlName(DISABLEDPLACES_SQL_COLUMN_LOCATION_LATITUDE);
		this.columnLocationLatitude.setPropertyName(DISABLEDPLACES_PROPERTY_LOCATION_LATITUDE);
		// Latitude and longitude share the label Location because together they form one LatLng in
		// BaseDisabledPlaces.
		this.columnLocationLatitude.setLabel("Location");
		this.columnLocationLatitude.setDbType(DatabaseColumnType.Double);
		this.columnLocationLatitude.setDbTypeString("DOUBLE");
		this.columnLocationLatitude.setSqliteType(SqliteDatabaseColumnType.Double);
		this.columnLocationLatitude.setPk(false);
		this.columnLocationLatitude.setAutoincrement(false);
		this.columnLocationLatitude.setNullable(true);
		this.addColumn(this.columnLocationLatitude);
		this.columnLocationLongitude = new DatabaseColumn();
		this.columnLocationLongitude.setSqlName(DISABLEDPLACES_SQL_COLUMN_LOCATION_LONGITUDE);
		this.columnLocationLongitude.setPropertyName(DISABLEDPLACES_PROPERTY_LOCATION_LONGITUDE);
		this.columnLocationLongitude.setLabel("Location");
		this.columnLocationLongitude.setDbType(DatabaseColumnType.Double);
		this.columnLocationLongitude.setDbTypeString("DOUBLE");
		this.columnLocationLongitude.setSqliteType(SqliteDatabaseColumnType.Double);
		this.columnLocationLongitude.setPk(false);
		this.columnLocationLongitude.setAutoincrement(false);
		this.columnLocationLongitude.setNullable(true);
		this.addColumn(this.columnLocationLongitude);
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(DISABLEDPLACES_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(DISABLEDPLACES_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		// The type string STATUS marks the record-state column; findOneWithColumn and
		// findWithColumn filter on it.
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(DISABLEDPLACES_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(DISABLEDPLACES_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// Creator user ids are stored as integers; the same pattern follows for the modifying and
		// deleting user.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(DISABLEDPLACES_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(DISABLEDPLACES_PROPERTY_USERMOD);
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
		this.columnUserbaja.setSqlName(DISABLEDPLACES_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(DISABLEDPLACES_PROPERTY_USERBAJA);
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
		this.columnFechaalta.setSqlName(DISABLEDPLACES_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(DISABLEDPLACES_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// Creation, modification and deletion times are stored as Long integers.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(DISABLEDPLACES_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(DISABLEDPLACES_PROPERTY_FECHAMOD);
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
		this.columnFechabaja.setSqlName(DISABLEDPLACES_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(DISABLEDPLACES_PROPERTY_FECHABAJA);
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
		this.columnSinVersion.setSqlName(DISABLEDPLACES_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(DISABLEDPLACES_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);
		
		// Assigns the version, timestamp and status roles to the base class; getStatusColumn, used
		// by the finders, returns what is set here.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;

	}
	
	@Override
	
	public DisabledPlaces buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null without creating an object when cursorHasPrimaryKeyAndAlias rejects the
		// cursor.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		DisabledPlaces newObject;
		newObject = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(newObject, cursor);
		return newObject;
	}
	
	@Override
	public DisabledPlaces buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias) {
		// Same as above, but reads columns under a table alias, as in joined queries.
		if (!cursorHasPrimaryKeyAndAlias(cursor, tableAlias)) {
			return null;
		}
		DisabledPlaces newObject;
		newObject = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(newObject, cursor, tableAlias);
		return newObject;
	}
	/**
	 * Example: columnCityId and value 3 run SELECT * FROM disabled_places WHERE city_id = ? AND
	 * status != 'D' plus the order-by part, with argument "3". Rows with a NULL status also fail
	 * the != test under SQL rules, and a null value throws at value.toString() before the query
	 * runs.
	 */
	public DisabledPlaces findOneWithColumn(DatabaseColumn column, Object value) {
		String querySql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		Cursor cursor = database.executeSelect(querySql, new String[]{value.toString()});
		try {
			// Only the first row in the order-by order is built.
			if (cursor.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
			return null;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
	}
	/**
	 * Same query as findOneWithColumn, but builds every row; any exception returns null instead of
	 * a partial list, so callers must tell null apart from empty.
	 */
	public ArrayList<DisabledPlaces> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<DisabledPlaces> list = new ArrayList<DisabledPlaces>();
		String querySql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		Cursor cursor = database.executeSelect(querySql, new String[]{value.toString()});
		try {
			while (cursor.moveToNext()) {
				DisabledPlaces obj = this.buildObjectFromNativeQueryCursor(cursor);
				// A row that buildObjectFromNativeQueryCursor rejects is still added, as a null
				// entry.
				list.add(obj);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return list;
	}
	/**
	 * Runs the SQL exactly as given with no bound arguments and no status filter; it must select
	 * this table's columns for rows to build. Exceptions give null, as in findWithColumn.
	 */
	public ArrayList<DisabledPlaces> findWithNativeSql(String nativeSql) {
		ArrayList<DisabledPlaces> list = new ArrayList<DisabledPlaces>();
		Cursor cursor = database.executeSelect(nativeSql);
		try {
			while (cursor.moveToNext()) {
				DisabledPlaces obj = this.buildObjectFromNativeQueryCursor(cursor);
				list.add(obj);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return list;
	}
	public ArrayList<DisabledPlaces> findWithCriteria(Criteria criteria) {
		ArrayList<DisabledPlaces> list = new ArrayList<DisabledPlaces>();
		// The raw ArrayList cast fits the base class's untyped fill method; the list is filled in
		// place.
		this.fillArrayObjectsWithCriteria(criteria, (ArrayList)list);
		return list;
	}
	public MDFCriteriaLazyArrayList<DisabledPlaces> findWithCriteriaLazy(Criteria criteria) {
		// Keeps the criteria and this table so that results are loaded through the lazy list
		// rather than here.
		return new MDFCriteriaLazyArrayList<DisabledPlaces>(criteria, this);
	}
	public ArrayList<DisabledPlaces> findAll() {
		ArrayList<DisabledPlaces> list = new ArrayList<DisabledPlaces>();
		// Criteria built with only this table, so no conditions are added here.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, (ArrayList)list);
		return list;
	}
	/**
	 * Fills the whole result list and returns its first element, or null when nothing matches.
	 */
	public DisabledPlaces findOneWithCriteria(Criteria criteria) {
		ArrayList<DisabledPlaces> list = new ArrayList<DisabledPlaces>();
		this.fillArrayObjectsWithCriteria(criteria, (ArrayList)list);
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

}
