/*
 * Describes the underground_parking_device table to a small database mapping framework and reads
 * its rows back as UndergroundParkingDevice objects. The framework is expected to call initColumns
 * first, to build the column descriptors and hand the version, timestamp and status columns to the
 * base class. It then calls initRelationships, which links the two foreign key columns to the
 * primary keys of the parking table and the device type table. The find methods either build SQL
 * here that skips rows whose status is 'D', or delegate to Criteria and the base class fill
 * helper. Every path turns cursor rows into objects through buildObjectFromNativeQueryCursor.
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
 * Esta clase representa Tabla UndergroundParkingDeviceTable del modelo.
 */
abstract public class BaseUndergroundParkingDeviceTable extends BaseTable {

    /**
     * Logical table name used by the framework, kept apart from the physical SQLite table name
     * below.
     */
    public static final String UNDERGROUNDPARKINGDEVICE_TABLE_NAME = "UndergroundParkingDevice";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_TABLE_NAME = "underground_parking_device";

    /**
     * Each column has a SQL name and a property name; only the primary key differs, being stored
     * as "id" but exposed as "oid".
     */
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_OID = "id";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_OID = "oid";

    /**
     * The two foreign key columns share their SQL and property names, and initRelationships pairs
     * them with the other tables' primary keys.
     */
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_UNDERGROUND_PARKING_ID = "underground_parking_id";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_UNDERGROUND_PARKING_ID = "underground_parking_id";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_UNDERGROUND_PARKING_DEVICE_TYPE_ID = "underground_parking_device_type_id";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_UNDERGROUND_PARKING_DEVICE_TYPE_ID = "underground_parking_device_type_id";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_NAME = "name";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_NAME = "name";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_CODE = "code";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_CODE = "code";

    /**
     * Audit columns for creation, modification and deletion dates and users, followed by status
     * and record version; initColumns hands several of them to the base class.
     */
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_FECHAMOD = "fechamod";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_USERALTA = "useralta";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_USERALTA = "useralta";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_USERMOD = "usermod";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_USERMOD = "usermod";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_USERBAJA = "userbaja";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_STATUS = "status";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_STATUS = "status";
    public static final String UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String UNDERGROUNDPARKINGDEVICE_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * These names are used both as the relationship name and as its inverse name in
     * initRelationships.
     */
    public static final String UNDERGROUNDPARKINGDEVICE_UNDERGROUNDPARKING_RELATIONSHIP_NAME = "undergroundParking";
    public static final String UNDERGROUNDPARKINGDEVICE_UNDERGROUNDPARKINGDEVICETYPE_RELATIONSHIP_NAME = "undergroundParkingDeviceType";

    /**
     * Column descriptors stay null until initColumns runs; initRelationships and the find methods
     * read them, so they depend on that call having happened.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnUndergroundParkingId;
    public DatabaseColumn columnUndergroundParkingDeviceTypeId;
    public DatabaseColumn columnName;
    public DatabaseColumn columnCode;

    /**
     * Audit column descriptors, also assigned in initColumns and then registered with the base
     * class as its timestamp, status and version columns.
     */
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnSinVersion;


    /**
     * Assigned only in initRelationships, so the getters below return null before that method has
     * run.
     */
    protected TableRelationship undergroundParkingRelationship;
    protected TableRelationship undergroundParkingDeviceTypeRelationship;
    //Constructor por defecto
    public BaseUndergroundParkingDeviceTable(){
        // Schema version 2 is recorded on the table so the framework can tell which layout this
        // definition describes.
        this.setDatabaseSchemaVersion(2);
        this.name = UNDERGROUNDPARKINGDEVICE_TABLE_NAME;
        this.sqlTableName = UNDERGROUNDPARKINGDEVICE_SQL_TABLE_NAME;
        this.label = "Dispositivo parking subterráneo";

        // Sync mode none keeps this table out of whatever synchronisation the framework offers for
        // other tables.
        this.syncMode = TableSyncMode.TableSyncModeNone;
	}

    /**
     * Devuelve una instancia de UndergroundParkingDevice para esta tabla
     * @return la instancia UndergroundParkingDevice creada
     */
    @Override
    public UndergroundParkingDevice createNewObject() {
        // The covariant return type lets the build and find methods below get a typed
        // UndergroundParkingDevice without casting.
        return new UndergroundParkingDevice();
    }

    /**
     * Inicializa las relaciones de esta tabla con otras tablas
     */
    @Override
    public void initRelationships() {
        // Both relationships are built the same way: this table holds the foreign key, the other
        // table holds the primary key, and the pair of columns ties them together.
        undergroundParkingRelationship = new TableRelationship();
        // The foreign key side is taken from UndergroundParkingDeviceTable.getCurrent() rather
        // than this, so the relationship points at the table instance the framework currently
        // registers.
        undergroundParkingRelationship.setForeignKeyTable(UndergroundParkingDeviceTable.getCurrent());
        undergroundParkingRelationship.setPrimaryKeyTable(UndergroundParkingTable.getCurrent());
        undergroundParkingRelationship.setName(UNDERGROUNDPARKINGDEVICE_UNDERGROUNDPARKING_RELATIONSHIP_NAME);
        // The inverse name is set to the same string as the name, so both directions of the link
        // are looked up under "undergroundParking".
        undergroundParkingRelationship.setInverseName(UNDERGROUNDPARKINGDEVICE_UNDERGROUNDPARKING_RELATIONSHIP_NAME);
        undergroundParkingRelationship.setType(TableRelationshipType.ManyToOne);
        // Many devices may point to one parking, and the cascade type is soft delete rather than a
        // hard delete.
        undergroundParkingRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Reads columnOid from the parking table held by the database, which must be a
        // BaseMoviltikDatabase for this cast to succeed, and that table's columns must already be
        // set up or a null column is added.
        undergroundParkingRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).undergroundParkingTable.columnOid);
        // columnUndergroundParkingId is assigned in initColumns, so initColumns must run before
        // this method or a null foreign key column is registered.
        undergroundParkingRelationship.addForeignKeyColumn(columnUndergroundParkingId);
        // Registering the relationship with the base class is what makes it visible beyond the
        // protected field and its getter.
        this.addRelationship(undergroundParkingRelationship);
        // Same pattern for the device type: many devices to one type, soft delete cascade, linked
        // through columnUndergroundParkingDeviceTypeId.
        undergroundParkingDeviceTypeRelationship = new TableRelationship();
        undergroundParkingDeviceTypeRelationship.setForeignKeyTable(UndergroundParkingDeviceTable.getCurrent());
        undergroundParkingDeviceTypeRelationship.setPrimaryKeyTable(UndergroundParkingDeviceTypeTable.getCurrent());
        undergroundParkingDeviceTypeRelationship.setName(UNDERGROUNDPARKINGDEVICE_UNDERGROUNDPARKINGDEVICETYPE_RELATIONSHIP_NAME);
        undergroundParkingDeviceTypeRelationship.setInverseName(UNDERGROUNDPARKINGDEVICE_UNDERGROUNDPARKINGDEVICETYPE_RELATIONSHIP_NAME);
        undergroundParkingDeviceTypeRelationship.setType(TableRelationshipType.ManyToOne);
        undergroundParkingDeviceTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        undergroundParkingDeviceTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).undergroundParkingDeviceTypeTable.columnOid);
        undergroundParkingDeviceTypeRelationship.addForeignKeyColumn(columnUndergroundParkingDeviceTypeId);
        this.addRelationship(undergroundParkingDeviceTypeRelationship);
    }

	/**
	 * Returns the many-to-one link to the parking table, or null if initRelationships has not run
	 * yet.
	 */
	public TableRelationship getUndergroundParkingRelationship(){
	    return undergroundParkingRelationship;
	}
	
	/**
	 * Returns the many-to-one link to the device type table, or null before initRelationships.
	 */
	public TableRelationship getUndergroundParkingDeviceTypeRelationship(){
	    return undergroundParkingDeviceTypeRelationship;
	}
	

    /**
     * Inicializa las columnas de esta tabla
     */
    @Override
    public void initColumns() {

    // The primary key is the only column marked pk, non-nullable and autoincrement, so SQLite
    // assigns its value on insert.
    columnOid = new DatabaseColumn();
    columnOid.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_OID);
    columnOid.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_OID);
    columnOid.setLabel("Oid");
    columnOid.setDbType(DatabaseColumnType.PKInteger);
    columnOid.setDbTypeString("PKINT");
    columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnOid.setPk(true);
    columnOid.setNullable(false);
    columnOid.setAutoincrement(true);
    addColumn(columnOid);

    // Clave: underground_parking_id
    columnUndergroundParkingId = new DatabaseColumn();
    columnUndergroundParkingId.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_UNDERGROUND_PARKING_ID);
    columnUndergroundParkingId.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_UNDERGROUND_PARKING_ID);
    columnUndergroundParkingId.setLabel("Underground_parking_id");
    // Foreign keys reuse the PKInteger type to match the referenced primary keys but are not pk
    // themselves.
    columnUndergroundParkingId.setDbType(DatabaseColumnType.PKInteger);
    columnUndergroundParkingId.setDbTypeString("PKINT");
    columnUndergroundParkingId.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnUndergroundParkingId.setPk(false);
    columnUndergroundParkingId.setAutoincrement(false);
    // Nullable, so a device row may exist without a parking; the same holds for the device type
    // below.
    columnUndergroundParkingId.setNullable(true);
    columnUndergroundParkingId.setAutoincrement(false);
    addColumn(columnUndergroundParkingId);

    // Clave: underground_parking_device_type_id
    columnUndergroundParkingDeviceTypeId = new DatabaseColumn();
    columnUndergroundParkingDeviceTypeId.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_UNDERGROUND_PARKING_DEVICE_TYPE_ID);
    columnUndergroundParkingDeviceTypeId.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_UNDERGROUND_PARKING_DEVICE_TYPE_ID);
    columnUndergroundParkingDeviceTypeId.setLabel("Tipo de dispositivo parking");
    columnUndergroundParkingDeviceTypeId.setDbType(DatabaseColumnType.PKInteger);
    columnUndergroundParkingDeviceTypeId.setDbTypeString("PKINT");
    columnUndergroundParkingDeviceTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnUndergroundParkingDeviceTypeId.setPk(false);
    columnUndergroundParkingDeviceTypeId.setAutoincrement(false);
    columnUndergroundParkingDeviceTypeId.setNullable(true);
    columnUndergroundParkingDeviceTypeId.setAutoincrement(false);
    addColumn(columnUndergroundParkingDeviceTypeId);

    // Propiedad: name
    columnName = new DatabaseColumn();
    // Name and code are plain nullable VARCHAR properties with no further constraint set here.
    columnName.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_NAME);
    columnName.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_NAME);
    columnName.setLabel("Nombre");
    columnName.setDbType(DatabaseColumnType.Varchar);
    columnName.setDbTypeString("VARCHAR");
    columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
    columnName.setPk(false);
    columnName.setAutoincrement(false);
    columnName.setNullable(true);
    columnName.setAutoincrement(false);
    addColumn(columnName);
    // Propiedad: code
    columnCode = new DatabaseColumn();
    columnCode.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_CODE);
    columnCode.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_CODE);
    columnCode.setLabel("Código");
    columnCode.setDbType(DatabaseColumnType.Varchar);
    columnCode.setDbTypeString("VARCHAR");
    columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
    columnCode.setPk(false);
    columnCode.setAutoincrement(false);
    columnCode.setNullable(true);
    columnCode.setAutoincrement(false);
    addColumn(columnCode);

    // Status is stored as a single CHAR; the find methods below drop rows whose status is 'D'.
    columnStatus = new DatabaseColumn();
    columnStatus.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_STATUS);
    columnStatus.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_STATUS);
    columnStatus.setLabel("Estado registro");
    columnStatus.setDbType(DatabaseColumnType.Char);
    // The type string "STATUS", like USER_ALTA, CREATION_DATE and VERSION further down, tags the
    // column's role apart from its SQLite storage type.
    columnStatus.setDbTypeString("STATUS");
    columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
    columnStatus.setPk(false);
    columnStatus.setAutoincrement(false);
    columnStatus.setNullable(true);
    columnStatus.setAutoincrement(false);
    addColumn(columnStatus);

    columnUseralta = new DatabaseColumn();
    columnUseralta.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_USERALTA);
    columnUseralta.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_USERALTA);
    columnUseralta.setLabel("Usuario alta");
    // User audit columns are typed PKInteger and stored as SQLite INTEGER, as the key columns are.
    columnUseralta.setDbType(DatabaseColumnType.PKInteger);
    columnUseralta.setDbTypeString("USER_ALTA");
    columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnUseralta.setPk(false);
    columnUseralta.setAutoincrement(false);
    columnUseralta.setNullable(true);
    columnUseralta.setAutoincrement(false);
    addColumn(columnUseralta);

    columnUsermod = new DatabaseColumn();
    columnUsermod.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_USERMOD);
    columnUsermod.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_USERMOD);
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
    columnUserbaja.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_USERBAJA);
    columnUserbaja.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_USERBAJA);
    columnUserbaja.setLabel("Usuario baja");
    columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
    columnUserbaja.setDbTypeString("USER_BAJA");
    columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnUserbaja.setPk(false);
    columnUserbaja.setAutoincrement(false);
    columnUserbaja.setNullable(true);
    columnUserbaja.setAutoincrement(false);
    addColumn(columnUserbaja);

    // Dates are declared Long and stored in SQLite INTEGER columns rather than as text.
    columnFechaalta = new DatabaseColumn();
    columnFechaalta.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_FECHAALTA);
    columnFechaalta.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_FECHAALTA);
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
    columnFechamod.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_FECHAMOD);
    columnFechamod.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_FECHAMOD);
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
    columnFechabaja.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_FECHABAJA);
    columnFechabaja.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_FECHABAJA);
    columnFechabaja.setLabel("Fecha baja");
    columnFechabaja.setDbType(DatabaseColumnType.Long);
    columnFechabaja.setDbTypeString("DELETION_DATE");
    columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnFechabaja.setPk(false);
    columnFechabaja.setAutoincrement(false);
    columnFechabaja.setNullable(true);
    columnFechabaja.setAutoincrement(false);
    addColumn(columnFechabaja);

    // Record version column, a plain nullable integer that the base class receives as its
    // versionColumn.
    columnSinVersion = new DatabaseColumn();
    columnSinVersion.setSqlName(UNDERGROUNDPARKINGDEVICE_SQL_COLUMN_SIN_VERSION);
    columnSinVersion.setPropertyName(UNDERGROUNDPARKINGDEVICE_PROPERTY_SIN_VERSION);
    columnSinVersion.setLabel("Versión registro");
    columnSinVersion.setDbType(DatabaseColumnType.Integer);
    columnSinVersion.setDbTypeString("VERSION");
    columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
    columnSinVersion.setPk(false);
    columnSinVersion.setAutoincrement(false);
    columnSinVersion.setNullable(true);
    columnSinVersion.setAutoincrement(false);
    addColumn(columnSinVersion);

    // These assignments give the base class its version, creation, modification, deletion and
    // status columns; they must follow the descriptor setup above or the base fields would get
    // nulls.
    versionColumn = columnSinVersion;
    createdAtColumn = columnFechaalta;
    modifiedAtColumn = columnFechamod;
    deletedAtColumn = columnFechabaja;
    statusColumn = columnStatus;

    }

    /**
     * Devuelve un UndergroundParkingDevice a partir de un cursor (mediante consultas nativas).
     * Necesario hacer consulta "select * from".
     * @param cursor cursor de la base de datos necesario para construir el objeto
     * @return objeto UndergroundParkingDevice construido desde el cursor proporcionado o null.
     */
    @Override
    public UndergroundParkingDevice buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Returns null when the cursor fails the base class check for the primary key, so callers
        // must allow for null results.
        if(!cursorHasPrimaryKeyAndAlias(cursor)){
            return null;
        }
        // A fresh object comes from createNewObject and is then filled column by column from the
        // current cursor row.
        UndergroundParkingDevice undergroundParkingDevice = createNewObject();
        fillObjectWithNativeQueryCursor(undergroundParkingDevice, cursor);
        return undergroundParkingDevice;
    }

    @Override
    public UndergroundParkingDevice buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Same as the method above, but the alias is passed to both the check and the fill, for
        // queries that select this table under an alias.
        if(!cursorHasPrimaryKeyAndAlias(cursor,alias)){
            return null;
        }
        UndergroundParkingDevice undergroundParkingDevice = createNewObject();
        fillObjectWithNativeQueryCursor(undergroundParkingDevice, cursor, alias);
        return undergroundParkingDevice;
    }

    /**
     * Returns the first matching row that is not marked deleted, or null when there is none or the
     * row fails the primary key check.
     */
    public UndergroundParkingDevice findOneWithColumn(DatabaseColumn column, Object value) {
        UndergroundParkingDevice object = null;
        // Excluye los registros con estado "D" (borrados)
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        // The value is bound as a string through toString(), so a null value throws before the
        // query runs; with column code the SQL reads SELECT * FROM underground_parking_device
        // WHERE code = ? AND status != 'D' followed by the order part.
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
        try {
            // Only the first row is read; with no catch block, any exception from reading the row
            // reaches the caller after the cursor is closed.
            if (cursor.moveToNext()) {
                object = buildObjectFromNativeQueryCursor(cursor);
            }
        }  finally {
            // The finally block closes the cursor on both the normal and the exceptional path.
            if(cursor!=null) {
                cursor.close();
            }
        }
        return object;
    }

	/**
	 * Builds the same filtered SQL as findOneWithColumn but collects every row; rows with a NULL
	 * status are also left out, because NULL != 'D' is not true in SQLite.
	 */
	public ArrayList<UndergroundParkingDevice> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<UndergroundParkingDevice> array = new ArrayList<UndergroundParkingDevice>();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                UndergroundParkingDevice object = buildObjectFromNativeQueryCursor(cursor);
                array.add(object);
            }
        } catch (Exception e) {
            // Any exception while reading rows makes the method return null instead of a partial
            // list, so callers must tell null apart from an empty list.
            return null;
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Runs the caller's SQL as given, with no status filter and no bound parameters; it must
     * select all columns for the build step to fill the objects.
     */
    public ArrayList<UndergroundParkingDevice> findWithNativeSql(String sql) {
        ArrayList<UndergroundParkingDevice> array = new ArrayList<UndergroundParkingDevice>();
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                // A row that fails the primary key check yields null, and that null is still added
                // to the list.
                UndergroundParkingDevice object = buildObjectFromNativeQueryCursor(cursor);
                array.add(object);
            }
        } catch (Exception e) {
            // On an exception while reading rows, the method returns null rather than the rows
            // read so far.
            return null;
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
        }
        return array;
    }

	/**
	 * Delegates the query and row mapping to the base class fill helper, returning a filled list.
	 */
	public ArrayList<UndergroundParkingDevice> findWithCriteria(Criteria criteria) {
        ArrayList<UndergroundParkingDevice> array = new ArrayList<UndergroundParkingDevice>();
        fillArrayObjectsWithCriteria(criteria, array);
        return array;
    }

    /**
     * No query runs here; the returned list keeps the criteria and this table so it can load rows
     * later.
     */
    public MDFCriteriaLazyArrayList<UndergroundParkingDevice> findWithCriteriaLazy(Criteria criteria) {
        MDFCriteriaLazyArrayList<UndergroundParkingDevice> lazyArray = new MDFCriteriaLazyArrayList<UndergroundParkingDevice>(criteria, this);
        return lazyArray;
    }
    
    /**
     * A Criteria built from this table alone, with nothing added, is handed to the same fill
     * helper as findWithCriteria.
     */
    public ArrayList<UndergroundParkingDevice> findAll() {
        ArrayList<UndergroundParkingDevice> array = new ArrayList<UndergroundParkingDevice>();
        Criteria c = new Criteria(this);
        fillArrayObjectsWithCriteria(c, array);
        return array;
    }

	/**
	 * Fills the full result list for the criteria and returns its first element, or null when the
	 * list is empty.
	 */
	public UndergroundParkingDevice findOneWithCriteria(Criteria criteria) {
        UndergroundParkingDevice object = null;
        ArrayList<UndergroundParkingDevice> array = new ArrayList<UndergroundParkingDevice>();
        fillArrayObjectsWithCriteria(criteria, array);
        if (array.size() > 0) {
            object = array.get(0);
        }
        return object;
    }

}
