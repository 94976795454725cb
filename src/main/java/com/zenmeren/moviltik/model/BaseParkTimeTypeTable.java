/*
 * Describes the SQL table behind ParkTimeType and loads ParkTimeType objects from it. initColumns
 * builds one column descriptor per field and marks which ones serve as version, creation,
 * modification, deletion and status columns. initRelationships then links columnOid to the
 * park-time-type foreign key of two child tables, so it needs initColumns to have filled those
 * fields first. The finder methods either run SQL directly and map each cursor row through
 * buildObjectFromNativeQueryCursor, or hand a Criteria to the base class.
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
 * DatabaseTable BaseParkTimeTypeTable
 * Clase base de la tabla 'ParkTimeType'
 *
 */
public abstract class BaseParkTimeTypeTable extends BaseTable {

	/**
	 * Logical table name; the physical name used in generated SQL is PARKTIMETYPE_SQL_TABLE_NAME.
	 */
	public static final String PARKTIMETYPE_TABLE_NAME = "ParkTimeType";

	public static final String PARKTIMETYPE_SQL_TABLE_NAME = "park_time_type";

	/**
	 * Property names are the keys on the object side; each is paired with the matching SQL column
	 * constant below through setPropertyName and setSqlName in initColumns.
	 */
	public static final String PARKTIMETYPE_PROPERTY_OID = "oid";

	public static final String PARKTIMETYPE_PROPERTY_NAME = "name";

	public static final String PARKTIMETYPE_PROPERTY_STATUS = "status";

	public static final String PARKTIMETYPE_PROPERTY_USERALTA = "useralta";

	public static final String PARKTIMETYPE_PROPERTY_USERMOD = "usermod";

	public static final String PARKTIMETYPE_PROPERTY_USERBAJA = "userbaja";

	public static final String PARKTIMETYPE_PROPERTY_FECHAALTA = "fechaalta";

	public static final String PARKTIMETYPE_PROPERTY_FECHAMOD = "fechamod";

	public static final String PARKTIMETYPE_PROPERTY_FECHABAJA = "fechabaja";

	public static final String PARKTIMETYPE_PROPERTY_SIN_VERSION = "sin_version";
	
	/**
	 * Only the key differs between the two naming sets: the property is "oid" but the SQL column
	 * is "id"; every other property has the same text as its column.
	 */
	public static final String PARKTIMETYPE_SQL_COLUMN_OID = "id";

	public static final String PARKTIMETYPE_SQL_COLUMN_NAME = "name";

	public static final String PARKTIMETYPE_SQL_COLUMN_STATUS = "status";

	public static final String PARKTIMETYPE_SQL_COLUMN_USERALTA = "useralta";

	public static final String PARKTIMETYPE_SQL_COLUMN_USERMOD = "usermod";

	public static final String PARKTIMETYPE_SQL_COLUMN_USERBAJA = "userbaja";

	public static final String PARKTIMETYPE_SQL_COLUMN_FECHAALTA = "fechaalta";

	public static final String PARKTIMETYPE_SQL_COLUMN_FECHAMOD = "fechamod";

	public static final String PARKTIMETYPE_SQL_COLUMN_FECHABAJA = "fechabaja";

	public static final String PARKTIMETYPE_SQL_COLUMN_SIN_VERSION = "sin_version";


	/**
	 * Relationship names under which addRelationship registers the two one-to-many links; on the
	 * child side each link is named "parkTimeType".
	 */
	public static final String PARKTIMETYPE_ZONETYPEFARES_RELATIONSHIP_NAME = "zoneTypeFares";

	public static final String PARKTIMETYPE_PRICERULEFARES_RELATIONSHIP_NAME = "priceRuleFares";



    /**
     * Set only by initRelationships, so these and their getters are null until it has run.
     */
    protected TableRelationship zoneTypeFaresRelationship;

    protected TableRelationship priceRuleFaresRelationship;



	/**
	 * Column descriptors are created in initColumns and stay null before it runs;
	 * initRelationships and the finders read them.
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
	 * Sets the logical name, SQL name, display label and sync mode that the base table uses for
	 * this table.
	 */
	public BaseParkTimeTypeTable() {
		super();
		this.name = PARKTIMETYPE_TABLE_NAME;
		this.sqlTableName = PARKTIMETYPE_SQL_TABLE_NAME;
		this.label = "Tipo de tiempo de parking";
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * Factory shared by both buildObject methods, so every row maps to a fresh ParkTimeType.
	 */
	public ParkTimeType createNewObject() {
		return new ParkTimeType();
	}



	@Override
	public void initRelationships() {

		zoneTypeFaresRelationship = new TableRelationship();
		// The child table holds the foreign key and this table holds the primary key; both are
		// taken from their getCurrent() instances.
		zoneTypeFaresRelationship.setForeignKeyTable(ZoneTypeFareTable.getCurrent());
		zoneTypeFaresRelationship.setPrimaryKeyTable(ParkTimeTypeTable.getCurrent());
		zoneTypeFaresRelationship.setName(PARKTIMETYPE_ZONETYPEFARES_RELATIONSHIP_NAME);
		zoneTypeFaresRelationship.setInverseName("parkTimeType");
		zoneTypeFaresRelationship.setType(TableRelationshipType.OneToMany);
		// Soft-delete cascade on this link; the price rule link below uses the same setting.
		zoneTypeFaresRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Pairs this table's key with the child's columnParkTimeTypeId. The cast requires database
		// to be a BaseMoviltikDatabase and throws ClassCastException otherwise; the child column
		// must already be initialised, or a null is added.
		zoneTypeFaresRelationship.addPrimaryKeyColumn(columnOid);
		zoneTypeFaresRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).zoneTypeFareTable.columnParkTimeTypeId);
		this.addRelationship(zoneTypeFaresRelationship);

		// Same setup as zoneTypeFares, with PriceRuleFareTable as the foreign-key side.
		priceRuleFaresRelationship = new TableRelationship();
		priceRuleFaresRelationship.setForeignKeyTable(PriceRuleFareTable.getCurrent());
		priceRuleFaresRelationship.setPrimaryKeyTable(ParkTimeTypeTable.getCurrent());
		priceRuleFaresRelationship.setName(PARKTIMETYPE_PRICERULEFARES_RELATIONSHIP_NAME);
		priceRuleFaresRelationship.setInverseName("parkTimeType");
		priceRuleFaresRelationship.setType(TableRelationshipType.OneToMany);
		priceRuleFaresRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		priceRuleFaresRelationship.addPrimaryKeyColumn(columnOid);
		priceRuleFaresRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).priceRuleFareTable.columnParkTimeTypeId);
		this.addRelationship(priceRuleFaresRelationship);

	}

	/**
	 * Returns null if initRelationships has not run yet.
	 */
	public TableRelationship getZoneTypeFaresRelationship() {
        return zoneTypeFaresRelationship;
    }

	public TableRelationship getPriceRuleFaresRelationship() {
        return priceRuleFaresRelationship;
    }


	/* (non-Javadoc)
	 * @see com.zenmeren.mdf.BaseTable#initColumns()
	 */
	@Override
	public void initColumns() {
		// The key column is the only one that is a primary key, non-nullable and autoincrement;
		// every other column is nullable.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(PARKTIMETYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(PARKTIMETYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

        columnName = new DatabaseColumn();
		columnName.setSqlName(PARKTIMETYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(PARKTIMETYPE_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);

		this.addColumn(columnName);
        columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(PARKTIMETYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(PARKTIMETYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		// Status is a single char; findOneWithColumn and findWithColumn skip rows whose value is
		// 'D'.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);

		this.addColumn(columnStatus);
        columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(PARKTIMETYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(PARKTIMETYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user audit columns reuse the PKInteger db type but are not keys; like the key, they
		// are stored as SQLite integers.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);

		this.addColumn(columnUseralta);
        columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(PARKTIMETYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(PARKTIMETYPE_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);

		this.addColumn(columnUsermod);
        columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(PARKTIMETYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(PARKTIMETYPE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);

		this.addColumn(columnUserbaja);
        columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(PARKTIMETYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(PARKTIMETYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// The three date columns are Long values stored as SQLite integers.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);

		this.addColumn(columnFechaalta);
        columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(PARKTIMETYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(PARKTIMETYPE_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);

		this.addColumn(columnFechamod);
        columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(PARKTIMETYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(PARKTIMETYPE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);

		this.addColumn(columnFechabaja);
        columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(PARKTIMETYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(PARKTIMETYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);

		this.addColumn(columnSinVersion);
		// Gives the base class its special columns; the finders read the status column back
		// through getStatusColumn().
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;
	}


	/**
	 * Returns null when the base cursor check fails, so the list finders can add null entries for
	 * such rows.
	 */
	public ParkTimeType buildObjectFromNativeQueryCursor(Cursor cursor) {
		if(!this.cursorHasPrimaryKeyAndAlias(cursor)) return null;

		ParkTimeType object = createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);
		return object;

	}

	/**
	 * Same as buildObjectFromNativeQueryCursor, but passes alias to both the check and the fill.
	 */
	public ParkTimeType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if(!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;

		ParkTimeType object = createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	/*
	 * Finder methods.
	 */
	public ParkTimeType findOneWithColumn(DatabaseColumn column, Object value) {
		// The table, column and status names are formatted into the text, and only value is bound
		// as a parameter. For a name search with value "Day", it runs SELECT * FROM park_time_type
		// WHERE name = ? AND status != 'D' plus the order-by part, with args ["Day"]. In SQL, a
		// NULL status fails the != test, so those rows are dropped as well.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				this.sqlTableName, column.getSqlName() , this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		// A null value throws NullPointerException at toString before any query runs, and this
		// line sits outside the try.
		Cursor cursor = database.executeSelect(sql,new String[] {value.toString()});
		try {
			// Only the first row, in the order given by getOrderByPart, is mapped; no match gives
			// null.
			if(cursor.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(cursor);
			} else {
				return null;
			}
		} finally {
			// The finally block closes the cursor even after an early return.
			if(cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Returns every matching row that is not deleted, in the same order as findOneWithColumn.
	 */
	public ArrayList<ParkTimeType> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<ParkTimeType> objects = new ArrayList<ParkTimeType>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				this.sqlTableName, column.getSqlName() , this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		// An exception thrown here propagates, because it happens before the try.
		Cursor cursor = database.executeSelect(sql,new String[] {value.toString()});

		try {
			while (cursor.moveToNext()) {
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch(Exception e) {
			return null;
		}
		finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}

	/**
	 * Runs the caller's SQL unchanged, with no bound parameters and no status filter, so deleted
	 * rows come back unless the query excludes them.
	 */
	public ArrayList<ParkTimeType> findWithNativeSql(String sql) {
		ArrayList<ParkTimeType> objects = new ArrayList<ParkTimeType>();
		// Every row is mapped by buildObjectFromNativeQueryCursor, so the SELECT must return this
		// table's columns.
		Cursor cursor = database.executeSelect(sql);

		try {
			while (cursor.moveToNext()) {
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch(Exception e) {
			return null;
		}
		finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}

	/**
	 * Leaves filtering and ordering to the Criteria and fills the list through the base class.
	 */
	public ArrayList<ParkTimeType> findWithCriteria(Criteria criteria) {
		ArrayList<ParkTimeType> objects = new ArrayList<ParkTimeType>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Returns a list bound to this table and the criteria; nothing is fetched in this method.
	 */
	public MDFCriteriaLazyArrayList<ParkTimeType> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<ParkTimeType>(criteria, this);
	}

	public ArrayList<ParkTimeType> findAll() {
		ArrayList<ParkTimeType> objects = new ArrayList<ParkTimeType>();
		// A new Criteria(this) adds no conditions of its own, so the rows come back as the base
		// class selects them for a bare criteria.
		this.fillArrayObjectsWithCriteria(new Criteria(this), objects);
		return objects;
	}

	/**
	 * Loads every match and then keeps only the first, so a broad criteria still reads all rows;
	 * an empty result gives null.
	 */
	public ParkTimeType findOneWithCriteria(Criteria criteria) {
		ArrayList<ParkTimeType> objects = new ArrayList<ParkTimeType>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		if(objects.size() > 0) {
			return objects.get(0);
		} else {
			return null;
		}
	}

}
