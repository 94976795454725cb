/*
 * Describes the SQLite table behind UndergroundParkingDeviceType and turns its rows into entities.
 * The constructor sets the table's identity, initColumns builds the column descriptors and assigns
 * the version, timestamp and status roles, and initRelationships links a type to its devices.
 * initColumns must run before initRelationships, because the relationship reads columnOid. The
 * finder methods either build SQL by hand, skipping rows whose status is D and appending
 * getOrderByPart, or pass a Criteria to the inherited fillArrayObjectsWithCriteria. In both paths
 * each row becomes an object through createNewObject and the native-cursor fill methods.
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

public abstract class BaseUndergroundParkingDeviceTypeTable extends BaseTable {
	/**
	 * Property names used on the entity side; each pairs with an SQL column name in the block
	 * below, and only the key differs: oid as a property, id in SQL.
	 */
	public static final String UNDERGROUNDPARKINGDEVICETYPE_TABLE_NAME = "UndergroundParkingDeviceType";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_OID = "oid";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_NAME = "name";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_STATUS = "status";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_USERALTA = "useralta";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_USERMOD = "usermod";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_PROPERTY_SIN_VERSION = "sin_version";
	
	/**
	 * This string must match the key the entity passes to addChangedRelationshipField when it
	 * records list changes, and initRelationships sets it as the relationship's name.
	 */
	public static final String UNDERGROUNDPARKINGDEVICETYPE_UNDERGROUNDPARKINGDEVICES_RELATIONSHIP_NAME = "undergroundParkingDevices";
	
	
	/**
	 * Same value as the sqlTableName that the constructor assigns; the constructor uses its own
	 * literal rather than this constant, so a rename must touch both.
	 */
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_TABLE_NAME = "underground_parking_device_type";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_OID = "id";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_NAME = "name";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_STATUS = "status";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String UNDERGROUNDPARKINGDEVICETYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	/**
	 * These descriptors stay null until initColumns runs, and the entity's getters and setters use
	 * them as keys into valuesByColumn, so the entity must not read or write values before that.
	 */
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
	 * One-to-many link from a type to its devices, built in initRelationships; the entity reads it
	 * when it stores or loads its device list.
	 */
	protected TableRelationship undergroundParkingDevicesRelationship;
	
	
	public BaseUndergroundParkingDeviceTypeTable() {
		super();
		setDatabaseSchemaVersion(2L);
		
		// name is the entity name, sqlTableName is the table name formatted into the hand-built
		// SQL below, and label is the display text.
		name = "UndergroundParkingDeviceType";
		sqlTableName = "underground_parking_device_type";
		label = "Tipo de dispositivo parking subterráneo";
		syncMode = TableSyncMode.TableSyncModeNone;
	}
	
	
	@Override
	public UndergroundParkingDeviceType createNewObject() {
		// Factory used by both cursor builders, so every loaded row becomes a concrete
		// UndergroundParkingDeviceType.
		return new UndergroundParkingDeviceType();
	}
	
	@Override
	public void initRelationships() {
		undergroundParkingDevicesRelationship = new TableRelationship();
		// The device table holds the foreign key and this table holds the primary key, so the
		// relationship resolves devices whose type id column equals this row's oid.
		undergroundParkingDevicesRelationship.setForeignKeyTable(UndergroundParkingDeviceTable.getCurrent());
		undergroundParkingDevicesRelationship.setPrimaryKeyTable(UndergroundParkingDeviceTypeTable.getCurrent());
		undergroundParkingDevicesRelationship.setName(UNDERGROUNDPARKINGDEVICETYPE_UNDERGROUNDPARKINGDEVICES_RELATIONSHIP_NAME);
		undergroundParkingDevicesRelationship.setInverseName("undergroundParkingDeviceType");
		undergroundParkingDevicesRelationship.setType(TableRelationshipType.OneToMany);
		undergroundParkingDevicesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// columnOid must already exist at this point, so initColumns has to have run first;
		// otherwise a null column would be registered as the primary key.
		undergroundParkingDevicesRelationship.addPrimaryKeyColumn(columnOid);
		
		// The foreign-key column is read through the database field, which must be a
		// BaseMoviltikDatabase or the cast throws ClassCastException, while the foreign-key table
		// above comes from UndergroundParkingDeviceTable.getCurrent().
		undergroundParkingDevicesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).undergroundParkingDeviceTable.columnUndergroundParkingDeviceTypeId);
		addRelationship(undergroundParkingDevicesRelationship);
	}
	
	public TableRelationship getUndergroundParkingDevicesRelationship() {
		return undergroundParkingDevicesRelationship;
	}
	
	@Override
	public void initColumns() {
		columnOid = new DatabaseColumn();
		// The key is stored in SQL column id but exposed as property oid; it is not nullable and
		// autoincrements, so new rows can be inserted without an id.
		columnOid.setSqlName("id");
		columnOid.setPropertyName("oid");
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		
		addColumn(columnOid);
		
		columnName = new DatabaseColumn();
		columnName.setSqlName("name");
		columnName.setPropertyName("name");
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
		columnStatus.setSqlName("status");
		columnStatus.setPropertyName("status");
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
		columnUseralta.setSqlName("useralta");
		columnUseralta.setPropertyName("useralta");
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
		columnUsermod.setSqlName("usermod");
		columnUsermod.setPropertyName("usermod");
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
		columnUserbaja.setSqlName("userbaja");
		columnUserbaja.setPropertyName("userbaja");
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
		columnFechaalta.setSqlName("fechaalta");
		columnFechaalta.setPropertyName("fechaalta");
		columnFechaalta.setLabel("Fecha alta");
		// Timestamps are stored as SQLite integers, and the entity reads and writes them as Long.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		
		addColumn(columnFechaalta);
		
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName("fechamod");
		columnFechamod.setPropertyName("fechamod");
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
		columnFechabaja.setSqlName("fechabaja");
		columnFechabaja.setPropertyName("fechabaja");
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
		columnSinVersion.setSqlName("sin_version");
		columnSinVersion.setPropertyName("sin_version");
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		
		addColumn(columnSinVersion);
		
		// These fields give BaseTable the columns it treats as version, creation, modification,
		// deletion and status; they copy the references, so they must be assigned after the
		// columns are created above.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}
	
	@Override
	public UndergroundParkingDeviceType buildObjectFromNativeQueryCursor(Cursor c) {
		// Returns null instead of an object when the cursor row lacks the primary key, so callers
		// must handle null.
		if (!cursorHasPrimaryKeyAndAlias(c)) {
			return null;
		}
		UndergroundParkingDeviceType obj = createNewObject();
		
		fillObjectWithNativeQueryCursor(obj, c);
		
		return obj;
	}
	
	@Override
	public UndergroundParkingDeviceType buildObjectFromNativeQueryCursorAndAlias(Cursor c, String objectAlias) {
		// Same as the method above, but this table's columns are looked up under objectAlias in
		// the result set.
		if (!cursorHasPrimaryKeyAndAlias(c, objectAlias)) {
			return null;
		}
		UndergroundParkingDeviceType obj = createNewObject();
		
		fillObjectWithNativeQueryCursor(obj, c, objectAlias);
		
		return obj;
	}
	
	public UndergroundParkingDeviceType findOneWithColumn(DatabaseColumn column, Object key) {
		Cursor c;
		// Example: findOneWithColumn(columnName, "A") runs SELECT * FROM
		// underground_parking_device_type WHERE name = ? AND status != 'D' followed by the order
		// part, with the single argument "A". The key is bound through toString, so a null key
		// throws NullPointerException. Table and column names are formatted into the SQL text.
		c = database.executeSelect(String.format(
			"SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
			sqlTableName,
			column.getSqlName(),
			getStatusColumn().getSqlName(),
			"D",
			getOrderByPart()
			),
			new String[] {key.toString()}
		);
		// Only the first row in getOrderByPart order is used; exceptions propagate to the caller,
		// and the finally block closes the cursor either way.
		try {
			if (c.moveToNext()) {
				return buildObjectFromNativeQueryCursor(c);
			} else {
				return null;
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}
	
	public ArrayList<UndergroundParkingDeviceType> findWithColumn(DatabaseColumn column, Object key) {
		UndergroundParkingDeviceType obj;
		ArrayList<UndergroundParkingDeviceType> array = new ArrayList<UndergroundParkingDeviceType>();
		
		Cursor c;
		// Builds the same query as findOneWithColumn, with the same non-null key requirement.
		c = database.executeSelect(String.format(
			"SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
			sqlTableName,
			column.getSqlName(),
			getStatusColumn().getSqlName(),
			"D",
			getOrderByPart()
			),
			new String[] {key.toString()}
		);
		// Any exception while reading rows makes the method return null rather than a partial
		// list, while no matching rows give an empty list; a row for which the builder returns
		// null is added as a null entry.
		try {
			while (c.moveToNext()) {
				obj = buildObjectFromNativeQueryCursor(c);
				array.add(obj);
			}
		} catch (Exception ex) {
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		
		return array;
	}
	
	public ArrayList<UndergroundParkingDeviceType> findWithNativeSql(String sql) {
		UndergroundParkingDeviceType obj;
		ArrayList<UndergroundParkingDeviceType> array = new ArrayList<UndergroundParkingDeviceType>();
		
		// The SQL runs exactly as given, with no status filter or ordering added; as in
		// findWithColumn, an exception gives null and rows lacking the primary key come back as
		// null elements.
		Cursor c = database.executeSelect(sql);
		try {
			while (c.moveToNext()) {
				obj = buildObjectFromNativeQueryCursor(c);
				array.add(obj);
			}
		} catch (Exception ex) {
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		
		return array;
	}
	
	public ArrayList<UndergroundParkingDeviceType> findWithCriteria(Criteria criteria) {
		ArrayList<UndergroundParkingDeviceType> res = new ArrayList<UndergroundParkingDeviceType>();
		// Filtering and ordering come from the Criteria and from fillArrayObjectsWithCriteria, not
		// from the hand-built status check used above.
		fillArrayObjectsWithCriteria(criteria, res);
		return res;
	}
	
	public MDFCriteriaLazyArrayList<UndergroundParkingDeviceType> findWithCriteriaLazy(Criteria criteria) {
		// No query runs here; the list keeps the criteria and this table for loading later.
		return new MDFCriteriaLazyArrayList<UndergroundParkingDeviceType>(criteria, this);
	}
	
	public ArrayList<UndergroundParkingDeviceType> findAll() {
		ArrayList<UndergroundParkingDeviceType> res = new ArrayList<UndergroundParkingDeviceType>();
		// A Criteria on this table with no conditions added here, so the rows returned are
		// whatever fillArrayObjectsWithCriteria yields for it.
		fillArrayObjectsWithCriteria(new Criteria(this), res);
		return res;
	}
	
	public UndergroundParkingDeviceType findOneWithCriteria(Criteria criteria) {
		ArrayList<UndergroundParkingDeviceType> arr = new ArrayList<UndergroundParkingDeviceType>();
		fillArrayObjectsWithCriteria(criteria, arr);
		// Loads every match and keeps only the first, so an empty result gives null.
		return (arr.size() > 0 ? arr.get(0) : null);
	}
}
