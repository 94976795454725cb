/*
 * Describes the SQLite table behind HolidayCity link rows, which pair one holiday with one city,
 * and offers finders that return them. The constructor sets the names, label and sync mode.
 * initColumns builds the eleven column descriptors and hands the audit columns to the inherited
 * fields. initRelationships links holiday_id and city_id to the oid columns of the holiday and
 * city tables, so it needs this table's columns and those tables' columns to exist first. The
 * finders run SQL through database.executeSelect and turn each cursor row into a HolidayCity with
 * buildObjectFromNativeQueryCursor, closing the cursor in a finally block.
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
 * Abstract base for the holiday-city table; initRelationships names HolidayCityTable.getCurrent()
 * as the foreign-key side, so the relationships point at that current instance rather than at
 * whichever object runs the method.
 */
public abstract class BaseHolidayCityTable extends BaseTable {
    
    // Static fields    
    public static final String HOLIDAYCITY_TABLE_NAME = "HolidayCity" ;
    /**
     * Each PROPERTY constant is the object-side name and each SQL_COLUMN constant is the stored
     * column name; oid, stored as "id", is the only pair whose two names differ.
     */
    public static final String HOLIDAYCITY_PROPERTY_OID = "oid" ;
    public static final String HOLIDAYCITY_SQL_COLUMN_OID = "id" ;
    public static final String HOLIDAYCITY_PROPERTY_HOLIDAY_ID = "holiday_id";
    public static final String HOLIDAYCITY_SQL_COLUMN_HOLIDAY_ID = "holiday_id";
    public static final String HOLIDAYCITY_PROPERTY_CITY_ID = "city_id";
    public static final String HOLIDAYCITY_SQL_COLUMN_CITY_ID = "city_id";

    /**
     * Passed to setName in initRelationships; the inverse names set there repeat these same
     * strings.
     */
    public static final String HOLIDAYCITY_HOLIDAY_RELATIONSHIP_NAME = "holiday" ;
    public static final String HOLIDAYCITY_CITY_RELATIONSHIP_NAME = "city" ;

    public static final String HOLIDAYCITY_PROPERTY_STATUS = "status" ;
    public static final String HOLIDAYCITY_SQL_COLUMN_STATUS = "status" ;
    public static final String HOLIDAYCITY_PROPERTY_USERALTA = "useralta" ;
    public static final String HOLIDAYCITY_SQL_COLUMN_USERALTA = "useralta" ;
    public static final String HOLIDAYCITY_PROPERTY_USERMOD = "usermod" ;
    public static final String HOLIDAYCITY_SQL_COLUMN_USERMOD = "usermod" ;
    public static final String HOLIDAYCITY_PROPERTY_USERBAJA = "userbaja" ;
    public static final String HOLIDAYCITY_SQL_COLUMN_USERBAJA = "userbaja" ;
    public static final String HOLIDAYCITY_PROPERTY_FECHAALTA = "fechaalta" ;
    public static final String HOLIDAYCITY_SQL_COLUMN_FECHAALTA = "fechaalta" ;
    public static final String HOLIDAYCITY_PROPERTY_FECHAMOD = "fechamod" ;
    public static final String HOLIDAYCITY_SQL_COLUMN_FECHAMOD = "fechamod" ;
    public static final String HOLIDAYCITY_PROPERTY_FECHABAJA = "fechabaja" ;
    public static final String HOLIDAYCITY_SQL_COLUMN_FECHABAJA = "fechabaja" ;
    public static final String HOLIDAYCITY_PROPERTY_SIN_VERSION = "sin_version" ;
    public static final String HOLIDAYCITY_SQL_COLUMN_SIN_VERSION = "sin_version" ;

    // Static table name field
    public static final String HOLIDAYCITY_SQL_TABLE_NAME = "holiday_city" ;

    // Fields
    public DatabaseColumn columnOid ;
    public DatabaseColumn columnHolidayId ;
    public DatabaseColumn columnCityId ;
    public DatabaseColumn columnStatus ;
    public DatabaseColumn columnUseralta ;
    public DatabaseColumn columnUsermod ;
    public DatabaseColumn columnUserbaja ;
    public DatabaseColumn columnFechaalta ;
    public DatabaseColumn columnFechamod ;
    public DatabaseColumn columnFechabaja ;
    public DatabaseColumn columnSinVersion ;

    /**
     * Set only by initRelationships, so their getters return null before that call.
     */
    protected TableRelationship holidayRelationship;
    protected TableRelationship cityRelationship;

    // Constructor
    public BaseHolidayCityTable() {
        super();
        this.name = HOLIDAYCITY_TABLE_NAME;
        this.sqlTableName = HOLIDAYCITY_SQL_TABLE_NAME;
        this.label = "D\u00eda festivo ciudad";
        // TableSyncModeNone is set here for this table.
        this.syncMode =  TableSyncMode.TableSyncModeNone;
    }

    @Override
    public HolidayCity createNewObject() {
        return new HolidayCity();
    }

    // Relationships
    @Override
    public void initRelationships() {
        // Many-to-one link: many holiday_city rows may share one holiday_id, and the soft-delete
        // cascade type is attached to this link.
        holidayRelationship = new TableRelationship();
        holidayRelationship.setForeignKeyTable(HolidayCityTable.getCurrent());
        holidayRelationship.setPrimaryKeyTable(HolidayTable.getCurrent());
        holidayRelationship.setName(HOLIDAYCITY_HOLIDAY_RELATIONSHIP_NAME);
        holidayRelationship.setInverseName("holiday");
        holidayRelationship.setType(TableRelationshipType.ManyToOne);
        holidayRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The database field is cast to BaseMoviltikDatabase to reach holidayTable; a database of
        // another type throws ClassCastException here, and if holidayTable's columns are not built
        // yet a null key column is added.
        holidayRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).holidayTable.columnOid);
        // columnHolidayId comes from initColumns, so that method must run before this one.
        holidayRelationship.addForeignKeyColumn(columnHolidayId);
        this.addRelationship(holidayRelationship);

        // Same construction as the holiday link, pairing city_id with the city table's oid.
        cityRelationship = new TableRelationship();
        cityRelationship.setForeignKeyTable(HolidayCityTable.getCurrent());
        cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
        cityRelationship.setName(HOLIDAYCITY_CITY_RELATIONSHIP_NAME);
        cityRelationship.setInverseName("city");
        cityRelationship.setType(TableRelationshipType.ManyToOne);
        cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).cityTable.columnOid);
        cityRelationship.addForeignKeyColumn(columnCityId);
        this.addRelationship(cityRelationship);

    }

    public TableRelationship getHolidayRelationship() {
        return holidayRelationship;
    }

    public TableRelationship getCityRelationship() {
        return cityRelationship;
    }

    @Override
    public void initColumns() {
        
        // The only primary key: autoincrementing, not nullable, stored under SQL name "id" but
        // read as property "oid".
        columnOid = new DatabaseColumn();
        columnOid.setSqlName( HOLIDAYCITY_SQL_COLUMN_OID );
        columnOid.setPropertyName( HOLIDAYCITY_PROPERTY_OID );
        columnOid.setLabel("Oid");
        columnOid.setDbType( DatabaseColumnType.PKInteger );
        columnOid.setDbTypeString( "PKINT" );
        columnOid.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn( columnOid );
        
        columnHolidayId = new DatabaseColumn();
        columnHolidayId.setSqlName( HOLIDAYCITY_SQL_COLUMN_HOLIDAY_ID );
        columnHolidayId.setPropertyName( HOLIDAYCITY_PROPERTY_HOLIDAY_ID );
        columnHolidayId.setLabel("D\u00eda festivo");
        // The foreign key uses the same PKInteger and Integer types as the oid it references, and
        // stays nullable, so a row can be stored without a holiday.
        columnHolidayId.setDbType( DatabaseColumnType.PKInteger );
        columnHolidayId.setDbTypeString( "PKINT" );
        columnHolidayId.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnHolidayId.setPk(false);
        columnHolidayId.setAutoincrement(false);
        columnHolidayId.setNullable(true);
        columnHolidayId.setAutoincrement(false);
        this.addColumn( columnHolidayId );

        columnCityId = new DatabaseColumn();
        columnCityId.setSqlName( HOLIDAYCITY_SQL_COLUMN_CITY_ID );
        columnCityId.setPropertyName( HOLIDAYCITY_PROPERTY_CITY_ID );
        columnCityId.setLabel("Ciudad");
        columnCityId.setDbType( DatabaseColumnType.PKInteger );
        columnCityId.setDbTypeString( "PKINT" );
        columnCityId.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnCityId.setPk(false);
        columnCityId.setAutoincrement(false);
        columnCityId.setNullable(true);
        columnCityId.setAutoincrement(false);
        this.addColumn( columnCityId );
        
        // Char status column; the finders treat the value 'D' as deleted.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName( HOLIDAYCITY_SQL_COLUMN_STATUS );
        columnStatus.setPropertyName( HOLIDAYCITY_PROPERTY_STATUS );
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType( DatabaseColumnType.Char );
        columnStatus.setDbTypeString( "STATUS" );
        columnStatus.setSqliteType( SqliteDatabaseColumnType.Char );
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn( columnStatus );
        
        // The user audit columns are stored as integer identifiers, typed PKInteger like the keys.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName( HOLIDAYCITY_SQL_COLUMN_USERALTA );
        columnUseralta.setPropertyName( HOLIDAYCITY_PROPERTY_USERALTA );
        columnUseralta.setLabel("Usuario alta");
        columnUseralta.setDbType( DatabaseColumnType.PKInteger );
        columnUseralta.setDbTypeString( "USER_ALTA" );
        columnUseralta.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn( columnUseralta );
        
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName( HOLIDAYCITY_SQL_COLUMN_USERMOD );
        columnUsermod.setPropertyName( HOLIDAYCITY_PROPERTY_USERMOD );
        columnUsermod.setLabel("Usuario modificaci\u00f3n");
        columnUsermod.setDbType( DatabaseColumnType.PKInteger );
        columnUsermod.setDbTypeString( "USER_MOD" );
        columnUsermod.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        this.addColumn( columnUsermod );
        
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName( HOLIDAYCITY_SQL_COLUMN_USERBAJA );
        columnUserbaja.setPropertyName( HOLIDAYCITY_PROPERTY_USERBAJA );
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType( DatabaseColumnType.PKInteger );
        columnUserbaja.setDbTypeString( "USER_BAJA" );
        columnUserbaja.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn( columnUserbaja );
        
        // The three date columns are Long values stored in SQLite INTEGER columns.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName( HOLIDAYCITY_SQL_COLUMN_FECHAALTA );
        columnFechaalta.setPropertyName( HOLIDAYCITY_PROPERTY_FECHAALTA );
        columnFechaalta.setLabel("Fecha alta");
        columnFechaalta.setDbType( DatabaseColumnType.Long );
        columnFechaalta.setDbTypeString( "CREATION_DATE" );
        columnFechaalta.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn( columnFechaalta );
        
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName( HOLIDAYCITY_SQL_COLUMN_FECHAMOD );
        columnFechamod.setPropertyName( HOLIDAYCITY_PROPERTY_FECHAMOD );
        columnFechamod.setLabel("Fecha modificaci\u00f3n");
        columnFechamod.setDbType( DatabaseColumnType.Long );
        columnFechamod.setDbTypeString( "MODIFICATION_DATE" );
        columnFechamod.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        this.addColumn( columnFechamod );
        
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName( HOLIDAYCITY_SQL_COLUMN_FECHABAJA );
        columnFechabaja.setPropertyName( HOLIDAYCITY_PROPERTY_FECHABAJA );
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType( DatabaseColumnType.Long );
        columnFechabaja.setDbTypeString( "DELETION_DATE" );
        columnFechabaja.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn( columnFechabaja );
        
        // The integer version column is later assigned to versionColumn.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName( HOLIDAYCITY_SQL_COLUMN_SIN_VERSION );
        columnSinVersion.setPropertyName( HOLIDAYCITY_PROPERTY_SIN_VERSION );
        columnSinVersion.setLabel("Versi\u00f3n registro");
        columnSinVersion.setDbType( DatabaseColumnType.Integer );
        columnSinVersion.setDbTypeString( "VERSION" );
        columnSinVersion.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn( columnSinVersion );
        
        // Places these columns in the inherited version, created, modified, deleted and status
        // fields; until initColumns runs, those fields do not refer to this table's columns.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
    
    }

    @Override
    public HolidayCity buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Check primary key before
        if(!this.cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        
        HolidayCity object = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(object, cursor);
        return object;
        
    }
    
    @Override
    public HolidayCity buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Check primary key before
        if(!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }

        HolidayCity object = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }
    
    /**
     * Example: column city_id and value 5 give "SELECT * FROM holiday_city WHERE city_id = ? AND
     * status != 'D' " followed by the order-by part, with params {"5"}. The value is bound as text
     * through toString, so a null value throws before any query runs.
     */
    public HolidayCity findOneWithColumn(DatabaseColumn column, Object value) {
        
        // Rows with status 'D' (deleted) are skipped
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        String[] params = new String[] {value.toString()};
        
        // This finder has no catch block, so errors from the query or the build reach the caller,
        // and the finally block still closes the cursor.
        Cursor cursor = database.executeSelect(sql, params);
        try {
            // Only the first row in the order-by order is read; the result is null when no row
            // matches, or when that row lacks its key.
            if (cursor.moveToNext()) {
                HolidayCity object = this.buildObjectFromNativeQueryCursor(cursor);
                return object;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
    
    /**
     * Runs the same filtered query as findOneWithColumn but collects every row, and returns an
     * empty list when nothing matches.
     */
    public ArrayList<HolidayCity> findWithColumn(DatabaseColumn column, Object value) {
        
        ArrayList<HolidayCity> objects = new ArrayList<>();
        // Rows with status 'D' (deleted) are skipped
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        String[] params = new String[] {value.toString()};
        
        // executeSelect runs before the try block, so an exception it throws escapes instead of
        // producing the null return below.
        Cursor cursor = database.executeSelect(sql, params);
        try {
            while (cursor.moveToNext()) {
                HolidayCity object = this.buildObjectFromNativeQueryCursor(cursor);
                objects.add(object);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }
    
    /**
     * Runs the caller's SQL as given, with no bound parameters and no status filter, so deleted
     * rows are returned unless the SQL excludes them; rows without the key columns become null
     * entries.
     */
    public ArrayList<HolidayCity> findWithNativeSql(String sql) {

        ArrayList<HolidayCity> objects = new ArrayList<>();

        // The cursor is obtained outside the try block, so a failing query throws, while a failure
        // during reading returns null.
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                HolidayCity object = this.buildObjectFromNativeQueryCursor(cursor);
                objects.add(object);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }
    
    /**
     * Loading is left to the inherited fillArrayObjectsWithCriteria; this method only supplies a
     * new list and returns it.
     */
    public ArrayList<HolidayCity> findWithCriteria(Criteria criteria) {

        
        ArrayList<HolidayCity> objects = new ArrayList<>();
        this.fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

    /**
     * Builds no objects here; the returned list keeps the criteria and this table and loads
     * through them.
     */
    public MDFCriteriaLazyArrayList<HolidayCity> findWithCriteriaLazy(Criteria criteria) {
        MDFCriteriaLazyArrayList<HolidayCity> list = new MDFCriteriaLazyArrayList<>(criteria, this);
        return list;
    }

    /**
     * Uses a Criteria built only from this table, so whether deleted rows appear depends on what
     * Criteria adds by default.
     */
    public ArrayList<HolidayCity> findAll() {
    	ArrayList<HolidayCity> list = new ArrayList<HolidayCity>();
    	Criteria criteria = new Criteria(this);
    	fillArrayObjectsWithCriteria(criteria, list);
    	return list;
    }

    /**
     * Loads every match into a list and returns the first one, or null when there are none; with a
     * broad criteria this can read many rows to return a single object.
     */
    public HolidayCity findOneWithCriteria(Criteria criteria) {
        ArrayList<HolidayCity> objects = new ArrayList<HolidayCity>();
        fillArrayObjectsWithCriteria(criteria, objects);
        if (objects.size() > 0) { 
        	return objects.get(0);
        } else { 
        	return null;
        }
    }
    
    

}
