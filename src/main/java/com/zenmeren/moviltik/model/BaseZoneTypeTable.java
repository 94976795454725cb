/*
 * Describes the "ZoneType" table to the BaseTable framework and offers typed finders that return
 * ZoneType objects. initColumns builds one DatabaseColumn per SQL column and names which of them
 * hold version, timestamps and status. initRelationships links this table to zones, zone type
 * fares and a city, and reads column fields that initColumns sets, both here and on the other
 * tables. So initColumns must run on all of those tables before initRelationships, or the
 * relationships receive null columns. Each finder reads rows through the database or the inherited
 * criteria fill method, and turns every row into a ZoneType with buildObjectFromNativeQueryCursor.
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

abstract public class BaseZoneTypeTable extends BaseTable {

	/**
	 * Logical table name, kept apart from the SQL table name on the next line; the constructor
	 * stores both.
	 */
	public static final String ZONETYPE_TABLE_NAME = "ZoneType";
	public static final String ZONETYPE_SQL_TABLE_NAME = "zone_type";

	/**
	 * Property names used on the object side; each pairs with the SQL column constant of the same
	 * suffix.
	 */
	public static final String ZONETYPE_PROPERTY_OID = "oid";
	public static final String ZONETYPE_PROPERTY_CITY_ID = "city_id";
	public static final String ZONETYPE_PROPERTY_NAME = "name";
	public static final String ZONETYPE_PROPERTY_CODE = "code";
	public static final String ZONETYPE_PROPERTY_COLOR = "color";
	public static final String ZONETYPE_PROPERTY_DETAIL = "detail";
	public static final String ZONETYPE_PROPERTY_MINIMUM_TIME = "minimum_time";
	public static final String ZONETYPE_PROPERTY_MAXIMUM_TIME = "maximum_time";
	public static final String ZONETYPE_PROPERTY_STATUS = "status";
	public static final String ZONETYPE_PROPERTY_USERALTA = "useralta";
	public static final String ZONETYPE_PROPERTY_USERMOD = "usermod";
	public static final String ZONETYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String ZONETYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String ZONETYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String ZONETYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String ZONETYPE_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * Only the key differs between the two sides: property "oid" maps to SQL column "id", and
	 * every other property uses the same text as its column.
	 */
	public static final String ZONETYPE_SQL_COLUMN_OID = "id";
	public static final String ZONETYPE_SQL_COLUMN_CITY_ID = "city_id";
	public static final String ZONETYPE_SQL_COLUMN_NAME = "name";
	public static final String ZONETYPE_SQL_COLUMN_CODE = "code";
	public static final String ZONETYPE_SQL_COLUMN_COLOR = "color";
	public static final String ZONETYPE_SQL_COLUMN_DETAIL = "detail";
	public static final String ZONETYPE_SQL_COLUMN_MINIMUM_TIME = "minimum_time";
	public static final String ZONETYPE_SQL_COLUMN_MAXIMUM_TIME = "maximum_time";
	public static final String ZONETYPE_SQL_COLUMN_STATUS = "status";
	public static final String ZONETYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String ZONETYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String ZONETYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String ZONETYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String ZONETYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String ZONETYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String ZONETYPE_SQL_COLUMN_SIN_VERSION = "sin_version";

	


	
	/**
	 * Names under which initRelationships registers each TableRelationship.
	 */
	public static final String ZONETYPE_ZONES_RELATIONSHIP_NAME = "zones";
	public static final String ZONETYPE_ZONETYPEFARES_RELATIONSHIP_NAME = "zoneTypeFares";
	public static final String ZONETYPE_CITY_RELATIONSHIP_NAME = "city";

	/**
	 * These stay null until initRelationships runs, and the getters below return them as they are.
	 */
	protected TableRelationship zonesRelationship;
	protected TableRelationship zoneTypeFaresRelationship;
	protected TableRelationship cityRelationship;

	
    /**
     * Public so that other tables can use them as foreign-key targets, as initRelationships does
     * with other tables' columns; each is null until initColumns runs.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnCityId;
    public DatabaseColumn columnName;
    public DatabaseColumn columnCode;
    public DatabaseColumn columnColor;
    public DatabaseColumn columnDetail;
    public DatabaseColumn columnMinimumTime;
    public DatabaseColumn columnMaximumTime;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

	
	/**
	 * Sets only table metadata; columns and relationships are built later by initColumns and
	 * initRelationships.
	 */
	public BaseZoneTypeTable() {
        name = ZONETYPE_TABLE_NAME;
        sqlTableName = ZONETYPE_SQL_TABLE_NAME;
        label = "Tipo Zona";
        // Marks the table with TableSyncModeNone.
        syncMode = TableSyncMode.TableSyncModeNone;
	}

	
	

	/**
	 * Factory that both build methods use, so each row becomes a fresh ZoneType.
	 */
	public ZoneType createNewObject() {
		return new ZoneType();
	}

	

	/**
	 * Registers three relationships. In the first two this table holds the primary key and the
	 * other table holds the foreign key; in the city relationship this table holds the foreign
	 * key.
	 */
	public void initRelationships() {
		
		
	    zonesRelationship = new TableRelationship();
        // The zone rows carry the foreign key and this table is the "one" side, so one zone type
        // maps to many zones through the zone table's zone type id column.
        zonesRelationship.setForeignKeyTable(ZoneTable.getCurrent());//ForeignKeyTable - PrimaryKeyTable
        zonesRelationship.setPrimaryKeyTable(ZoneTypeTable.getCurrent());
        zonesRelationship.setName(ZONETYPE_ZONES_RELATIONSHIP_NAME);
        zonesRelationship.setInverseName("zoneType");
        zonesRelationship.setType(TableRelationshipType.OneToMany);//OneToMany
        // Children are marked with CascadeTypeSoftDelete, which affects what happens to zones when
        // a zone type is deleted.
        zonesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);//CascadeTypeSoftDelete
        zonesRelationship.addPrimaryKeyColumn(columnOid);
        // The cast needs database to be a BaseMoviltikDatabase, or a ClassCastException is thrown.
        // zoneTable.columnZoneTypeId must already be set by that table's initColumns.
        zonesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).zoneTable.columnZoneTypeId);
        addRelationship(zonesRelationship);
    
  
		
		
	    // Same pattern as zones: zone type fares point back to this table through their own zone
	    // type id column.
	    zoneTypeFaresRelationship = new TableRelationship();
        zoneTypeFaresRelationship.setForeignKeyTable(ZoneTypeFareTable.getCurrent());//ForeignKeyTable - PrimaryKeyTable
        zoneTypeFaresRelationship.setPrimaryKeyTable(ZoneTypeTable.getCurrent());
        zoneTypeFaresRelationship.setName(ZONETYPE_ZONETYPEFARES_RELATIONSHIP_NAME);
        zoneTypeFaresRelationship.setInverseName("zoneType");
        zoneTypeFaresRelationship.setType(TableRelationshipType.OneToMany);//OneToMany
        zoneTypeFaresRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);//CascadeTypeSoftDelete
        zoneTypeFaresRelationship.addPrimaryKeyColumn(columnOid);
        zoneTypeFaresRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).zoneTypeFareTable.columnZoneTypeId);
        addRelationship(zoneTypeFaresRelationship);
    
  
		
		
	    // The roles are reversed here: this table holds the foreign key (city_id) and the city
	    // table holds the primary key, which makes it many-to-one.
	    cityRelationship = new TableRelationship();
        cityRelationship.setForeignKeyTable(ZoneTypeTable.getCurrent());//ForeignKeyTable - PrimaryKeyTable
        cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
        cityRelationship.setName(ZONETYPE_CITY_RELATIONSHIP_NAME);
        cityRelationship.setInverseName("city");
        cityRelationship.setType(TableRelationshipType.ManyToOne);//ManyToOne
        cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);//CascadeTypeSoftDelete
        // The city table's oid column is the target, so CityTable must have run initColumns before
        // this line.
        cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).cityTable.columnOid);
        cityRelationship.addForeignKeyColumn(columnCityId);
        addRelationship(cityRelationship);
    
  
		
	}


	public TableRelationship getZonesRelationship() {
		return zonesRelationship;
	}
	public TableRelationship getZoneTypeFaresRelationship() {
		return zoneTypeFaresRelationship;
	}
	public TableRelationship getCityRelationship() {
		return cityRelationship;
	}


	/**
	 * Builds each column in turn and registers it with addColumn, then assigns the columns that
	 * play special roles for the base class.
	 */
	public void initColumns() {
		
        // The only column marked non-nullable; it is the autoincrement primary key that both
        // one-to-many relationships reference.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(ZONETYPE_SQL_COLUMN_OID);
        columnOid.setPropertyName(ZONETYPE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
           
		
        // Has the PKInteger type and no primary-key flag because it holds a city's key value;
        // cityRelationship uses it as its foreign key. It is nullable, so a zone type may have no
        // city.
        columnCityId = new DatabaseColumn();
        columnCityId.setSqlName(ZONETYPE_SQL_COLUMN_CITY_ID);
        columnCityId.setPropertyName(ZONETYPE_PROPERTY_CITY_ID);
        columnCityId.setLabel("Ciudad");
        columnCityId.setDbType(DatabaseColumnType.PKInteger);
        columnCityId.setDbTypeString("PKINT");
        columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnCityId.setPk(false);
        columnCityId.setAutoincrement(false);
        columnCityId.setNullable(true);
        columnCityId.setAutoincrement(false);
        addColumn(columnCityId);
           
		
        columnName = new DatabaseColumn();
        columnName.setSqlName(ZONETYPE_SQL_COLUMN_NAME);
        columnName.setPropertyName(ZONETYPE_PROPERTY_NAME);
        columnName.setLabel("Nombre");
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        addColumn(columnName);
           
		
        columnCode = new DatabaseColumn();
        columnCode.setSqlName(ZONETYPE_SQL_COLUMN_CODE);
        columnCode.setPropertyName(ZONETYPE_PROPERTY_CODE);
        columnCode.setLabel("Código");
        columnCode.setDbType(DatabaseColumnType.Varchar);
        columnCode.setDbTypeString("VARCHAR");
        columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCode.setPk(false);
        columnCode.setAutoincrement(false);
        columnCode.setNullable(true);
        columnCode.setAutoincrement(false);
        addColumn(columnCode);
           
		
        // The framework type is Color, but SQLite stores it as Varchar.
        columnColor = new DatabaseColumn();
        columnColor.setSqlName(ZONETYPE_SQL_COLUMN_COLOR);
        columnColor.setPropertyName(ZONETYPE_PROPERTY_COLOR);
        columnColor.setLabel("Color a pintar en el mapa");
        columnColor.setDbType(DatabaseColumnType.Color);
        columnColor.setDbTypeString("COLOR");
        columnColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnColor.setPk(false);
        columnColor.setAutoincrement(false);
        columnColor.setNullable(true);
        columnColor.setAutoincrement(false);
        addColumn(columnColor);
           
		
        columnDetail = new DatabaseColumn();
        columnDetail.setSqlName(ZONETYPE_SQL_COLUMN_DETAIL);
        columnDetail.setPropertyName(ZONETYPE_PROPERTY_DETAIL);
        columnDetail.setLabel("Descripción");
        columnDetail.setDbType(DatabaseColumnType.Text);
        columnDetail.setDbTypeString("TEXT");
        columnDetail.setSqliteType(SqliteDatabaseColumnType.Text);
        columnDetail.setPk(false);
        columnDetail.setAutoincrement(false);
        columnDetail.setNullable(true);
        columnDetail.setAutoincrement(false);
        addColumn(columnDetail);
           
		
        // Per the label, this value and the maximum below are minutes. Nothing here checks that
        // the minimum is at most the maximum.
        columnMinimumTime = new DatabaseColumn();
        columnMinimumTime.setSqlName(ZONETYPE_SQL_COLUMN_MINIMUM_TIME);
        columnMinimumTime.setPropertyName(ZONETYPE_PROPERTY_MINIMUM_TIME);
        columnMinimumTime.setLabel("Tiempo mínimo permitido (minutos)");
        columnMinimumTime.setDbType(DatabaseColumnType.Integer);
        columnMinimumTime.setDbTypeString("INTEGER");
        columnMinimumTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnMinimumTime.setPk(false);
        columnMinimumTime.setAutoincrement(false);
        columnMinimumTime.setNullable(true);
        columnMinimumTime.setAutoincrement(false);
        addColumn(columnMinimumTime);
           
		
        columnMaximumTime = new DatabaseColumn();
        columnMaximumTime.setSqlName(ZONETYPE_SQL_COLUMN_MAXIMUM_TIME);
        columnMaximumTime.setPropertyName(ZONETYPE_PROPERTY_MAXIMUM_TIME);
        columnMaximumTime.setLabel("Tiempo máximo permitido (minutos)");
        columnMaximumTime.setDbType(DatabaseColumnType.Integer);
        columnMaximumTime.setDbTypeString("INTEGER");
        columnMaximumTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnMaximumTime.setPk(false);
        columnMaximumTime.setAutoincrement(false);
        columnMaximumTime.setNullable(true);
        columnMaximumTime.setAutoincrement(false);
        addColumn(columnMaximumTime);
           
		
        // The framework type is Char with the type string "STATUS". findOneWithColumn and
        // findWithColumn skip rows whose value is 'D'.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(ZONETYPE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(ZONETYPE_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
           
		
        // Audit columns for the creating, modifying and deleting user; they are PKInteger like
        // other id columns.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(ZONETYPE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(ZONETYPE_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(ZONETYPE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(ZONETYPE_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(ZONETYPE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(ZONETYPE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);
           
		
        // The creation, modification and deletion dates use the framework type Long and are stored
        // as SQLite Integer; the type strings name their roles.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(ZONETYPE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(ZONETYPE_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(ZONETYPE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(ZONETYPE_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(ZONETYPE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(ZONETYPE_PROPERTY_FECHABAJA);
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
        columnSinVersion.setSqlName(ZONETYPE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(ZONETYPE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
           
		
		
		// Hands the audit, version and status columns to inherited fields so the base class can
		// find them by role. This must come after the columns are created, or the fields would be
		// null.
		versionColumn = columnSinVersion;
	    createdAtColumn = columnFechaalta;
	    modifiedAtColumn = columnFechamod;
	    deletedAtColumn = columnFechabaja;
	    statusColumn = columnStatus;
		
	}

	
	
	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor, so a row without a usable
	 * key yields null instead of an empty object.
	 */
	public ZoneType buildObjectFromNativeQueryCursor(Cursor cursor) {
    	if (!this.cursorHasPrimaryKeyAndAlias(cursor)) {
    		return null;
    	} else {
    		ZoneType object = this.createNewObject();
    		this.fillObjectWithNativeQueryCursor(object, cursor);
    		return object;
    	}
    }

    /**
     * Same as above, but the key check and the field reads use the given alias, for queries that
     * join or alias this table.
     */
    public ZoneType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
    	if (!this.cursorHasPrimaryKeyAndAlias(cursor,alias)) {
    		return null;
    	} else {
    		ZoneType object = this.createNewObject();
    		this.fillObjectWithNativeQueryCursor(object, cursor,alias);
    		return object;
    	}
    }
    
    
    /**
     * Returns only the first matching row, after the ordering from getOrderByPart, or null when
     * nothing matches.
     */
    public ZoneType findOneWithColumn(DatabaseColumn column, Object columnValue) {
    	// The value is bound as a parameter through toString, so a null columnValue throws
    	// NullPointerException. Under SQL rules a row whose status is NULL gives NULL for the !=
    	// 'D' test, so that row is left out as well.
    	Cursor cursor = database.executeSelect("SELECT * FROM " + sqlTableName + " WHERE " + column.getSqlName() + " = ?" + " AND " + getStatusColumn().getSqlName() + " != '" + "D" + "' " + getOrderByPart(), new String[] { columnValue.toString() });
    	// Exceptions propagate to the caller here, while findWithColumn turns them into null; in
    	// both cases the finally block closes the cursor.
    	try {
    		if (cursor.moveToNext()) return buildObjectFromNativeQueryCursor(cursor);
    		else return null;
    	} finally {
    		if (cursor != null) cursor.close();
    	}
	}
	
	/**
	 * Runs the same filtered query as findOneWithColumn but collects every row. A null return
	 * means an exception occurred, which is not the same as an empty list for no matches.
	 */
	public ArrayList<ZoneType> findWithColumn(DatabaseColumn column, Object columnValue) {
		ArrayList<ZoneType> array = new ArrayList<ZoneType>();
		Cursor cursor = database.executeSelect("SELECT * FROM " + sqlTableName + " WHERE " + column.getSqlName() + " = ?" + " AND " + getStatusColumn().getSqlName() + " != '" + "D" + "' " + getOrderByPart(), new String[] { columnValue.toString() });
		try {
			while (cursor.moveToNext()) {
	            ZoneType object = this.buildObjectFromNativeQueryCursor(cursor);
	            // The list can hold null entries when a row fails the primary-key check in
	            // buildObjectFromNativeQueryCursor.
	            array.add(object);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) cursor.close();
		}
		return array;
	}
	
	/**
	 * Runs the caller's SQL exactly as given, with no status filter and no bound parameters. The
	 * select must return this table's primary key, or each row becomes a null entry; any exception
	 * gives null.
	 */
	public ArrayList<ZoneType> findWithNativeSql(String sql) {
		ArrayList<ZoneType> array = new ArrayList<ZoneType>();
		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
	            ZoneType object = this.buildObjectFromNativeQueryCursor(cursor);
	            array.add(object);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) cursor.close();
		}
		return array;
	}
	
	/**
	 * Delegates to the inherited fill method and always returns the list created here, so no
	 * matches gives an empty list instead of null.
	 */
	public ArrayList<ZoneType> findWithCriteria(Criteria criteria) {
		ArrayList<ZoneType> resultObjects = new ArrayList<ZoneType>();
		this.fillArrayObjectsWithCriteria(criteria,resultObjects);
		return resultObjects;
	}
	
	/**
	 * No query runs here; the returned list holds the criteria and this table.
	 */
	public MDFCriteriaLazyArrayList<ZoneType> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<ZoneType>(criteria, this);
	}
	
	public ArrayList<ZoneType> findAll() {
		ArrayList<ZoneType> resultObjects = new ArrayList<ZoneType>();
		// A Criteria built with only this table; no conditions are added here, so the result
		// depends on the defaults of Criteria and the fill method.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria,resultObjects);
		return resultObjects;
	}

	/**
	 * Loads every match before taking the first; for example, with 3 matches it builds 3 objects
	 * and returns the one at index 0. Pass narrow criteria to avoid building objects that are
	 * thrown away.
	 */
	public ZoneType findOneWithCriteria(Criteria criteria) {
		ArrayList<ZoneType> resultObjects = new ArrayList<ZoneType>();
		this.fillArrayObjectsWithCriteria(criteria,resultObjects);
    	if (resultObjects.size() > 0) return resultObjects.get(0);
    	else return null;
	}

		
}
