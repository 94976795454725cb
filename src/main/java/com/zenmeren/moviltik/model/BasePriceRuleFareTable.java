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
 * Table metadata for PriceRuleFare rows. Each row links one price rule, one zone type fare and one
 * park time type. Rows are soft-deleted through the status column, and the native finders below
 * skip status 'D'.
 */
abstract public class BasePriceRuleFareTable extends BaseTable {

	// Table name
	public final static String PRICERULEFARE_TABLE_NAME = "PriceRuleFare";
	// SQL table name
	public final static String PRICERULEFARE_SQL_TABLE_NAME = "price_rule_fare";

	// PriceRuleFare columns
	public final static String PRICERULEFARE_PROPERTY_OID = "oid";
	/**
	 * This is the only property whose SQL column name differs: property "oid" is stored in column
	 * "id". Native SQL must use the SQL constant, not the property name.
	 */
	public final static String PRICERULEFARE_SQL_COLUMN_OID = "id";
	public final static String PRICERULEFARE_PROPERTY_PRICE_RULE_ID = "price_rule_id";
	public final static String PRICERULEFARE_SQL_COLUMN_PRICE_RULE_ID = "price_rule_id";
	public final static String PRICERULEFARE_PROPERTY_ZONE_TYPE_FARE_ID = "zone_type_fare_id";
	public final static String PRICERULEFARE_SQL_COLUMN_ZONE_TYPE_FARE_ID = "zone_type_fare_id";
	public final static String PRICERULEFARE_PROPERTY_PARK_TIME_TYPE_ID = "park_time_type_id";
	public final static String PRICERULEFARE_SQL_COLUMN_PARK_TIME_TYPE_ID = "park_time_type_id";
	public final static String PRICERULEFARE_PROPERTY_STATUS = "status";
	public final static String PRICERULEFARE_SQL_COLUMN_STATUS = "status";
	public final static String PRICERULEFARE_PROPERTY_USERALTA = "useralta";
	public final static String PRICERULEFARE_SQL_COLUMN_USERALTA = "useralta";
	public final static String PRICERULEFARE_PROPERTY_USERMOD = "usermod";
	public final static String PRICERULEFARE_SQL_COLUMN_USERMOD = "usermod";
	public final static String PRICERULEFARE_PROPERTY_USERBAJA = "userbaja";
	public final static String PRICERULEFARE_SQL_COLUMN_USERBAJA = "userbaja";
	public final static String PRICERULEFARE_PROPERTY_FECHAALTA = "fechaalta";
	public final static String PRICERULEFARE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public final static String PRICERULEFARE_PROPERTY_FECHAMOD = "fechamod";
	public final static String PRICERULEFARE_SQL_COLUMN_FECHAMOD = "fechamod";
	public final static String PRICERULEFARE_PROPERTY_FECHABAJA = "fechabaja";
	public final static String PRICERULEFARE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public final static String PRICERULEFARE_PROPERTY_SIN_VERSION = "sin_version";
	public final static String PRICERULEFARE_SQL_COLUMN_SIN_VERSION = "sin_version";

	// PriceRuleFare columns objects
	public DatabaseColumn columnOid;
	public DatabaseColumn columnPriceRuleId;
	public DatabaseColumn columnZoneTypeFareId;
	public DatabaseColumn columnParkTimeTypeId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	// PriceRuleFare relationship objects
	protected TableRelationship priceRuleRelationship;
	public final static String PRICERULEFARE_PRICERULE_RELATIONSHIP_NAME = "priceRule";
	protected TableRelationship parkTimeTypeRelationship;
	public final static String PRICERULEFARE_PARKTIMETYPE_RELATIONSHIP_NAME = "parkTimeType";
	protected TableRelationship zoneTypeFareRelationship;
	public final static String PRICERULEFARE_ZONETYPEFARE_RELATIONSHIP_NAME = "zoneTypeFare";

	public BasePriceRuleFareTable() {
		super();
		this.name = PRICERULEFARE_TABLE_NAME;
		this.sqlTableName = PRICERULEFARE_SQL_TABLE_NAME;
		this.label = "Tarifa regla";
		// TableSyncModeNone is the table's sync mode.
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	@Override
	public PriceRuleFare createNewObject() {
		return new PriceRuleFare();
	}

	/**
	 * Relationships
	 */
	@Override
	public void initRelationships() {
		// price rule relationship
		// Relationship object
		priceRuleRelationship = new TableRelationship();
		// Source table
		priceRuleRelationship.setForeignKeyTable(PriceRuleFareTable.getCurrent());
		// Target table
		priceRuleRelationship.setPrimaryKeyTable(PriceRuleTable.getCurrent());
		// Property name in source table
		priceRuleRelationship.setName(PRICERULEFARE_PRICERULE_RELATIONSHIP_NAME);
		// Inverse property name
		priceRuleRelationship.setInverseName("priceRule");
		// Type of relationship
		priceRuleRelationship.setType(TableRelationshipType.ManyToOne);
		// Cascade support
		priceRuleRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);

		// Foreign key columns for property
		// Primary key columns in master table
		priceRuleRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).priceRuleTable.columnOid);
		// columnPriceRuleId is only assigned in initColumns, so initColumns must run before
		// initRelationships; otherwise a null column is added here. The key pairs are
		// priceRuleTable.columnOid and this column, each added once, so they match one to one.
		priceRuleRelationship.addForeignKeyColumn(columnPriceRuleId);
		// Register the relationship only after both key columns are set, so it is never held
		// without its keys.
		addRelationship(priceRuleRelationship);

		// park time type relationship
		// Relationship object
		parkTimeTypeRelationship = new TableRelationship();
		// Source table
		parkTimeTypeRelationship.setForeignKeyTable(PriceRuleFareTable.getCurrent());
		// Target table
		parkTimeTypeRelationship.setPrimaryKeyTable(ParkTimeTypeTable.getCurrent());
		// Property name in source table
		parkTimeTypeRelationship.setName(PRICERULEFARE_PARKTIMETYPE_RELATIONSHIP_NAME);
		// Inverse property name
		parkTimeTypeRelationship.setInverseName("parkTimeType");
		// Type of relationship
		parkTimeTypeRelationship.setType(TableRelationshipType.ManyToOne);
		// Cascade support
		parkTimeTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);

		// Foreign key columns for property
		// Primary key columns in master table
		parkTimeTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).parkTimeTypeTable.columnOid);
		// Same pairing as the price rule link: parkTimeTypeTable.columnOid against
		// columnParkTimeTypeId, which initColumns must have created.
		parkTimeTypeRelationship.addForeignKeyColumn(columnParkTimeTypeId);
		addRelationship(parkTimeTypeRelationship);

		// zone type fare relationship
		// Relationship object
		zoneTypeFareRelationship = new TableRelationship();
		// Source table
		zoneTypeFareRelationship.setForeignKeyTable(PriceRuleFareTable.getCurrent());
		// Target table
		zoneTypeFareRelationship.setPrimaryKeyTable(ZoneTypeFareTable.getCurrent());
		// Property name in source table
		zoneTypeFareRelationship.setName(PRICERULEFARE_ZONETYPEFARE_RELATIONSHIP_NAME);
		// Inverse property name
		zoneTypeFareRelationship.setInverseName("zoneTypeFare");
		// Type of relationship
		zoneTypeFareRelationship.setType(TableRelationshipType.ManyToOne);
		// Cascade support
		zoneTypeFareRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);

		// Foreign key columns for property
		// Primary key columns in master table
		zoneTypeFareRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).zoneTypeFareTable.columnOid);
		// Same pairing again: zoneTypeFareTable.columnOid against columnZoneTypeFareId, which
		// initColumns must have created.
		zoneTypeFareRelationship.addForeignKeyColumn(columnZoneTypeFareId);
		addRelationship(zoneTypeFareRelationship);

	};

	public TableRelationship getPriceRuleRelationship() {
		return priceRuleRelationship;
	}

	public TableRelationship getParkTimeTypeRelationship() {
		return parkTimeTypeRelationship;
	}

	public TableRelationship getZoneTypeFareRelationship() {
		return zoneTypeFareRelationship;
	}

	@Override
	public void initColumns() {
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(PRICERULEFARE_SQL_COLUMN_OID);
		columnOid.setPropertyName(PRICERULEFARE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		columnPriceRuleId = new DatabaseColumn();
		columnPriceRuleId.setSqlName(PRICERULEFARE_SQL_COLUMN_PRICE_RULE_ID);
		columnPriceRuleId.setPropertyName(PRICERULEFARE_PROPERTY_PRICE_RULE_ID);
		columnPriceRuleId.setLabel("Regla");
		// Foreign key columns use the same PKInteger type as the oid they point to. They are
		// nullable, so a row may lack any of its three links.
		columnPriceRuleId.setDbType(DatabaseColumnType.PKInteger);
		columnPriceRuleId.setDbTypeString("PKINT");
		columnPriceRuleId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnPriceRuleId.setPk(false);
		columnPriceRuleId.setAutoincrement(false);
		columnPriceRuleId.setNullable(true);
		columnPriceRuleId.setAutoincrement(false);
		addColumn(columnPriceRuleId);

		columnZoneTypeFareId = new DatabaseColumn();
		columnZoneTypeFareId.setSqlName(PRICERULEFARE_SQL_COLUMN_ZONE_TYPE_FARE_ID);
		columnZoneTypeFareId.setPropertyName(PRICERULEFARE_PROPERTY_ZONE_TYPE_FARE_ID);
		columnZoneTypeFareId.setLabel("Tarifa");
		columnZoneTypeFareId.setDbType(DatabaseColumnType.PKInteger);
		columnZoneTypeFareId.setDbTypeString("PKINT");
		columnZoneTypeFareId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnZoneTypeFareId.setPk(false);
		columnZoneTypeFareId.setAutoincrement(false);
		columnZoneTypeFareId.setNullable(true);
		columnZoneTypeFareId.setAutoincrement(false);
		addColumn(columnZoneTypeFareId);

		columnParkTimeTypeId = new DatabaseColumn();
		columnParkTimeTypeId.setSqlName(PRICERULEFARE_SQL_COLUMN_PARK_TIME_TYPE_ID);
		columnParkTimeTypeId.setPropertyName(PRICERULEFARE_PROPERTY_PARK_TIME_TYPE_ID);
		columnParkTimeTypeId.setLabel("Tipo de tiempo de parking");
		columnParkTimeTypeId.setDbType(DatabaseColumnType.PKInteger);
		columnParkTimeTypeId.setDbTypeString("PKINT");
		columnParkTimeTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnParkTimeTypeId.setPk(false);
		columnParkTimeTypeId.setAutoincrement(false);
		columnParkTimeTypeId.setNullable(true);
		columnParkTimeTypeId.setAutoincrement(false);
		addColumn(columnParkTimeTypeId);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(PRICERULEFARE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(PRICERULEFARE_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		// The finders below filter on this column with != 'D'. Because it is nullable and SQL
		// treats NULL != 'D' as not true, rows with a NULL status are excluded by those queries as
		// well.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(PRICERULEFARE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(PRICERULEFARE_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(PRICERULEFARE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(PRICERULEFARE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(PRICERULEFARE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(PRICERULEFARE_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(PRICERULEFARE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(PRICERULEFARE_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(PRICERULEFARE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(PRICERULEFARE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(PRICERULEFARE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(PRICERULEFARE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);

		// At the end of this method this column is registered as the version column. The fecha
		// columns become the created, modified and deleted columns, and columnStatus becomes the
		// status column, so renaming any of them changes those roles.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(PRICERULEFARE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(PRICERULEFARE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// Version column
		this.versionColumn = columnSinVersion;

		// CreatedAt column
		this.createdAtColumn = columnFechaalta;

		// ModifiedAt column
		this.modifiedAtColumn = columnFechamod;

		// DeletedAt column
		this.deletedAtColumn = columnFechabaja;

		// Status column
		this.statusColumn = columnStatus;
	}

	/**
	 * Build object of class PriceRuleFare from a native query cursor.
	 *
	 * @param cursor
	 *            Cursor object
	 *
	 * @return PriceRuleFare object or null
	 */
	@Override
	public PriceRuleFare buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Check cursor has column alias
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			// A cursor without the primary key columns yields null, not an empty object. Callers
			// of the list finders may therefore get null entries.
			return null;
		}

		PriceRuleFare o = createNewObject();
		// Set object properties
		fillObjectWithNativeQueryCursor(o, cursor);

		return o;
	}

	/**
	 * Build object of class PriceRuleFare from a native query cursor using a
	 * table alias.
	 *
	 * @param cursor
	 *            Cursor object
	 * @param alias
	 *            Table alias
	 *
	 * @return PriceRuleFare object or null
	 */
	@Override
	public PriceRuleFare buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		// Check cursor has column alias
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}

		PriceRuleFare o = createNewObject();
		// Set object properties
		fillObjectWithNativeQueryCursor(o, cursor, alias);

		return o;
	}

	/**
	 * Find first record in table using a column name with native SQL. It uses
	 * just one column name to build the where condition, always using equal
	 * operator and a single value for the column. Records with status 'D' are
	 * filtered.
	 *
	 * @param column
	 *            Column to use for the where condition
	 * @param value
	 *            Column value to set in where condition
	 *
	 * @return PriceRuleFare object or null
	 */
	public PriceRuleFare findOneWithColumn(DatabaseColumn column, Object value) {
		Cursor cursor = null;

		try {
			// value.toString() throws on a null value, so "column IS NULL" cannot be queried this
			// way. The column name and the 'D' literal are formatted into the SQL text, and only
			// the value is bound. Any exception here propagates to the caller, unlike
			// findWithColumn.
			cursor = database.executeSelect(
					String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(),
							getStatusColumn().getSqlName(), "D",
							getOrderByPart()),
					new String[] { value.toString() });

			// The loop returns on the first row, so it acts as an if. The finally block still
			// closes the cursor after that return. If several rows match, the first in
			// getOrderByPart() order wins.
			while (cursor.moveToNext()) {
				// Build object and return
				return buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return null;
	}

	/**
	 * Find records in table using a column name with native SQL. It uses just
	 * one column name to build the where condition, always using equal operator
	 * and a single value for the column (all records with the value for the
	 * column are retrieved). Records with status 'D' are filtered.
	 *
	 * @param column
	 *            Column to use for the where condition
	 * @param value
	 *            Column value to set in where condition
	 *
	 * @return Array of PriceRuleFare records, or null on error
	 */
	public ArrayList<PriceRuleFare> findWithColumn(DatabaseColumn column, Object value) {
		// Same query as findOneWithColumn, but every matching row is loaded.
		ArrayList<PriceRuleFare> records = new ArrayList<PriceRuleFare>();
		Cursor cursor = null;

		// Build SQL sentence
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,
				column.getSqlName(), getStatusColumn().getSqlName(), "D",
				getOrderByPart());

		try {
			cursor = database.executeSelect(query, new String[] { value.toString() });

			while (cursor.moveToNext()) {
				// Build object and add to array list
				records.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			// On any failure the result is null, not a partial list, so callers must check for
			// null before using it.
			records = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return records;
	}

	/**
	 * Execute pure SQL query in table and returns array of PriceRuleFare
	 * records.
	 *
	 * @param sql
	 *            SQL sentence
	 *
	 * @return Array of PriceRuleFare records, or null on error
	 */
	public ArrayList<PriceRuleFare> findWithNativeSql(String sql) {
		ArrayList<PriceRuleFare> records = new ArrayList<PriceRuleFare>();
		Cursor cursor = null;

		// executeSelect runs outside the try, so an exception it throws propagates instead of
		// producing null. Only failures while reading rows return null. The SQL must select the
		// primary key columns, or every entry built from it is null.
		cursor = database.executeSelect(sql);

		try {
			while (cursor.moveToNext()) {
				// Build object and add to array list
				records.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			records = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return records;
	}

	/**
	 * Fill array with object records matching criteria.
	 *
	 * @param criteria
	 *            Instance of Criteria to use for condition
	 *
	 * @return Array of PriceRuleFare records
	 */
	public ArrayList<PriceRuleFare> findWithCriteria(Criteria criteria) {
		// Unlike the native finders, errors here are not caught. Status filtering depends on the
		// Criteria, not on a 'D' check in this class.
		ArrayList<PriceRuleFare> records = new ArrayList<PriceRuleFare>();
		// Fill array of records
		fillArrayObjectsWithCriteria(criteria, records);

		return records;
	}

	/**
	 * Create lazy array with object records matching criteria.
	 *
	 * @param criteria
	 *            Instance of Criteria to use for condition
	 *
	 * @return MDFCriteriaLazyArrayList lazy array with retrieved records
	 */
	public MDFCriteriaLazyArrayList<PriceRuleFare> findWithCriteriaLazy(Criteria criteria) {
		// Returns at once with the criteria and this table. Rows are read through the returned
		// list, not here.
		return new MDFCriteriaLazyArrayList<PriceRuleFare>(criteria, this);
	}

	/**
	 * Find all records and return array with PriceRuleFare records. WARNING!!!
	 * This method must be used with caution as large tables would return high
	 * quantity of records.
	 *
	 * @return Array of PriceRuleFare records
	 */
	public ArrayList<PriceRuleFare> findAll() {
		ArrayList<PriceRuleFare> records = new ArrayList<PriceRuleFare>();

		// A Criteria built with only the table adds no condition of its own, so every record it
		// matches is loaded into memory.
		Criteria c = new Criteria(this);
		fillArrayObjectsWithCriteria(c, records);

		return records;
	}

	/**
	 * Find first record using criteria instance.
	 *
	 * @param criteria
	 *            Instance of Criteria to use for condition
	 *
	 * @return PriceRuleFare object or null
	 */
	public PriceRuleFare findOneWithCriteria(Criteria criteria) {
		ArrayList<PriceRuleFare> records = new ArrayList<PriceRuleFare>();
		fillArrayObjectsWithCriteria(criteria, records);

		// All matching records are loaded before the first is taken. Add a limit to the criteria
		// when many rows can match.
		if (records.size() > 0) {
			return records.get(0);
		}

		return null;
	}

}
