/*
 * Describes the vehicle_data_sector_zone SQLite table to the mdf table layer and loads its rows as
 * VehicleDataSectorZone objects. The constructor sets the table names and label. initColumns
 * builds the column descriptors and hands the status, version and date columns to the base class.
 * initRelationships then links the two foreign-key columns to the oid columns of the sector and
 * zone tables, so it relies on initColumns having run first. The find methods either build SQL by
 * hand, skipping rows whose status is 'D', or pass a Criteria to the inherited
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

/**
 * Abstract base holding the generated schema for the table; the instance used for relationships is
 * obtained through VehicleDataSectorZoneTable.getCurrent().
 */
public abstract class BaseVehicleDataSectorZoneTable extends BaseTable {

    // ---------------------------------------------------------
    // Nombres de clase, tabla, BD.
    // ---------------------------------------------------------
    public static final String VEHICLEDATASECTORZONE_TABLE_NAME = "VehicleDataSectorZone";
    /**
     * Physical name formatted into the hand-built SELECTs in findOneWithColumn and findWithColumn,
     * while the logical name above is stored in name.
     */
    public static final String VEHICLEDATASECTORZONE_SQL_TABLE_NAME = "vehicle_data_sector_zone";
    // ---------------------------------------------------------
    // Nombres de columnas, atributos.
    // ---------------------------------------------------------
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_OID = "id";
    /**
     * Each column has a SQL name and a property name; oid is the only pair where they differ,
     * mapping property oid to SQL column id.
     */
    public static final String VEHICLEDATASECTORZONE_PROPERTY_OID = "oid";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_VEHICLE_DATA_SECTOR_ID = "vehicle_data_sector_id";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_VEHICLE_DATA_SECTOR_ID = "vehicle_data_sector_id";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_ZONE_ID = "zone_id";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_ZONE_ID = "zone_id";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_STATUS = "status";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_STATUS = "status";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_USERALTA = "useralta";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_USERALTA = "useralta";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_USERMOD = "usermod";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_USERMOD = "usermod";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_USERBAJA = "userbaja";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_FECHAMOD = "fechamod";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String VEHICLEDATASECTORZONE_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String VEHICLEDATASECTORZONE_PROPERTY_SIN_VERSION = "sin_version";
    // ---------------------------------------------------------
    // Nombres de relaciones.
    // ---------------------------------------------------------
    public static final String VEHICLEDATASECTORZONE_VEHICLEDATASECTOR_RELATIONSHIP_NAME = "vehicleDataSector";
    /**
     * Relationship names passed to setName in initRelationships; the same literals are also used
     * as the inverse names.
     */
    public static final String VEHICLEDATASECTORZONE_ZONE_RELATIONSHIP_NAME = "zone";
    // ---------------------------------------------------------
    // Atributos de la clase.
    // ---------------------------------------------------------
    public DatabaseColumn columnOid;
    /**
     * Foreign key to the sector table's oid; initRelationships registers it on
     * vehicleDataSectorRelationship, so it must be non-null by then.
     */
    public DatabaseColumn columnVehicleDataSectorId;
    /**
     * Foreign key to the zone table's oid, registered on zoneRelationship.
     */
    public DatabaseColumn columnZoneId;
    /**
     * Stays null until initRelationships runs, so the getters below return null before that.
     */
    protected TableRelationship vehicleDataSectorRelationship;
    protected TableRelationship zoneRelationship;
    /**
     * Also stored as statusColumn; the hand-built queries compare this column against 'D' to leave
     * those rows out.
     */
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    /**
     * Stored as versionColumn at the end of initColumns.
     */
    public DatabaseColumn columnSinVersion;

    // ---------------------------------------------------------
    // Métodos de la clase.
    // ---------------------------------------------------------
    public BaseVehicleDataSectorZoneTable() {
        super();
        this.name = VEHICLEDATASECTORZONE_TABLE_NAME;
        this.sqlTableName = VEHICLEDATASECTORZONE_SQL_TABLE_NAME;
        this.label = "Zona sector";
        // Sync mode is fixed here for every instance; subclasses can overwrite it after calling
        // this constructor.
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    @Override
    public VehicleDataSectorZone createNewObject() {
        // Factory used by both cursor build methods, so each built row is a fresh
        // VehicleDataSectorZone.
        return new VehicleDataSectorZone();
    }

    @Override
    public void initRelationships() {
        vehicleDataSectorRelationship = new TableRelationship();
        // The foreign-key side is the table returned by getCurrent(), not necessarily this
        // instance.
        vehicleDataSectorRelationship.setForeignKeyTable(VehicleDataSectorZoneTable.getCurrent());
        vehicleDataSectorRelationship.setPrimaryKeyTable(VehicleDataSectorTable.getCurrent());
        vehicleDataSectorRelationship.setName(VEHICLEDATASECTORZONE_VEHICLEDATASECTOR_RELATIONSHIP_NAME);
        vehicleDataSectorRelationship.setInverseName("vehicleDataSector");
        vehicleDataSectorRelationship.setType(TableRelationshipType.ManyToOne);
        vehicleDataSectorRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Casts database to BaseMoviltikDatabase, so a database of another type throws
        // ClassCastException here; the sector table's columnOid is only non-null once that table's
        // initColumns has run.
        vehicleDataSectorRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).vehicleDataSectorTable.columnOid);
        // Pairs with the primary key column above, so a row's vehicle_data_sector_id is matched
        // against the sector table's oid.
        vehicleDataSectorRelationship.addForeignKeyColumn(columnVehicleDataSectorId);
        addRelationship(vehicleDataSectorRelationship);
        // Built the same way as the sector relationship, with zone_id matched against the zone
        // table's oid.
        zoneRelationship = new TableRelationship();
        zoneRelationship.setForeignKeyTable(VehicleDataSectorZoneTable.getCurrent());
        zoneRelationship.setPrimaryKeyTable(ZoneTable.getCurrent());
        zoneRelationship.setName(VEHICLEDATASECTORZONE_ZONE_RELATIONSHIP_NAME);
        zoneRelationship.setInverseName("zone");
        zoneRelationship.setType(TableRelationshipType.ManyToOne);
        zoneRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        zoneRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).zoneTable.columnOid);
        zoneRelationship.addForeignKeyColumn(columnZoneId);
        addRelationship(zoneRelationship);
    }

    public TableRelationship getVehicleDataSectorRelationship() {
        return vehicleDataSectorRelationship;
    }

    public TableRelationship getZoneRelationship() {
        return zoneRelationship;
    }

    @Override
    public void initColumns() {
        // Primary key column: integer, autoincrement and, as the only column here, declared not
        // nullable.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_OID);
        columnOid.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        columnVehicleDataSectorId = new DatabaseColumn();
        columnVehicleDataSectorId.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_VEHICLE_DATA_SECTOR_ID);
        columnVehicleDataSectorId.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_VEHICLE_DATA_SECTOR_ID);
        columnVehicleDataSectorId.setLabel("Vehicle_data_sector_id");
        // Typed PKInteger like the oid it points to, but nullable, so a row may have no sector.
        columnVehicleDataSectorId.setDbType(DatabaseColumnType.PKInteger);
        columnVehicleDataSectorId.setDbTypeString("PKINT");
        columnVehicleDataSectorId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnVehicleDataSectorId.setPk(false);
        columnVehicleDataSectorId.setAutoincrement(false);
        columnVehicleDataSectorId.setNullable(true);
        columnVehicleDataSectorId.setAutoincrement(false);
        addColumn(columnVehicleDataSectorId);
        columnZoneId = new DatabaseColumn();
        columnZoneId.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_ZONE_ID);
        columnZoneId.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_ZONE_ID);
        columnZoneId.setLabel("Zone_id");
        // Same type as the zone table key it references, and nullable like the sector link.
        columnZoneId.setDbType(DatabaseColumnType.PKInteger);
        columnZoneId.setDbTypeString("PKINT");
        columnZoneId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnZoneId.setPk(false);
        columnZoneId.setAutoincrement(false);
        columnZoneId.setNullable(true);
        columnZoneId.setAutoincrement(false);
        addColumn(columnZoneId);
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        // Char column whose type string is STATUS; the find methods test it for the value 'D'.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The three user columns are integers, with USER_ALTA, USER_MOD and USER_BAJA as type
        // strings.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_USERBAJA);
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
        columnFechaalta.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The three date columns are Long values stored as SQLite integers, with CREATION_DATE,
        // MODIFICATION_DATE and DELETION_DATE as type strings.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_FECHABAJA);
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
        columnSinVersion.setSqlName(VEHICLEDATASECTORZONE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(VEHICLEDATASECTORZONE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        // Version column typed Integer, with VERSION as its type string.
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        // These five fields are inherited, since this class declares none of them; assigning them
        // after addColumn hands the audit and status roles to columns already registered.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    // ---------------------------------------------------------
    // Get,find...
    // ---------------------------------------------------------

    @Override
    public VehicleDataSectorZone buildObjectFromNativeQueryCursor(Cursor cursor) {
        // When cursorHasPrimaryKeyAndAlias rejects the cursor, nothing is created and null is
        // returned, which callers building lists add as-is.
        if (!cursorHasPrimaryKeyAndAlias(cursor))
            return null;
        VehicleDataSectorZone newObject = createNewObject();
        fillObjectWithNativeQueryCursor(newObject, cursor);
        return newObject;
    }

    @Override
    public VehicleDataSectorZone buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Same as the method above, but checks and reads the columns under the given alias, as
        // used when the query joins several tables.
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;
        VehicleDataSectorZone newObject = createNewObject();
        fillObjectWithNativeQueryCursor(newObject, cursor, alias);
        return newObject;
    }

    public VehicleDataSectorZone findOneWithColumn(DatabaseColumn column, Object value) {
        // Table and column names are formatted into the SQL while the value is bound as a
        // parameter through toString, so a null value throws before any query runs. For example,
        // columnZoneId with value 7 runs "SELECT * FROM vehicle_data_sector_zone WHERE zone_id = ?
        // AND status != 'D'" plus the order-by part, with arguments {"7"}. In SQL, NULL != 'D' is
        // not true, so rows whose status is NULL are excluded as well.
        Cursor cursor = database.executeSelect(String.format(
                "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName,
                column.getSqlName(),
                getStatusColumn().getSqlName(),
                "D",
                getOrderByPart()), new String[]{value.toString()});
        try {
            // Only the first row is used, so getOrderByPart decides which match comes back.
            if (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
            return null;
        } finally {
            // There is no catch here, so an exception while building the object reaches the
            // caller; the cursor is still closed.
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Runs the same filtered query as findOneWithColumn but collects every matching row.
     */
    public ArrayList<VehicleDataSectorZone> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<VehicleDataSectorZone> list = new ArrayList<VehicleDataSectorZone>();
        Cursor cursor = database.executeSelect(String.format(
                "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName,
                column.getSqlName(),
                getStatusColumn().getSqlName(),
                "D",
                getOrderByPart()), new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                // buildObjectFromNativeQueryCursor can return null, so the list may hold null
                // entries.
                list.add(buildObjectFromNativeQueryCursor(cursor));
            }
            return list;
        } catch (Exception e) {
            // Any exception while reading discards the partial list, so callers must tell null
            // (failure) apart from an empty list (no match).
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }

    }

    /**
     * The SQL runs exactly as given, with no status filter added, and each row must pass the
     * primary-key check in buildObjectFromNativeQueryCursor or a null is added to the list.
     */
    public ArrayList<VehicleDataSectorZone> findWithNativeSql(String nativeSql) {
        ArrayList<VehicleDataSectorZone> list = new ArrayList<VehicleDataSectorZone>();
        Cursor cursor = database.executeSelect(nativeSql);
        try {
            while (cursor.moveToNext()) {
                list.add(buildObjectFromNativeQueryCursor(cursor));
            }
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public ArrayList<VehicleDataSectorZone> findWithCriteria(Criteria crit) {
        ArrayList<VehicleDataSectorZone> objs = new ArrayList<VehicleDataSectorZone>();
        // Delegates filtering and object building to the inherited fillArrayObjectsWithCriteria,
        // which fills objs in place.
        fillArrayObjectsWithCriteria(crit, objs);
        return objs;
    }

    public MDFCriteriaLazyArrayList<VehicleDataSectorZone> findWithCriteriaLazy(Criteria crit) {
        // No query runs here; the returned list keeps the criteria and this table for
        // MDFCriteriaLazyArrayList to use.
        return new MDFCriteriaLazyArrayList<VehicleDataSectorZone>(crit, this);
    }

    public ArrayList<VehicleDataSectorZone> findAll() {
        ArrayList<VehicleDataSectorZone> objs = new ArrayList<VehicleDataSectorZone>();
        // A Criteria built only from this table adds no conditions of its own, so which rows come
        // back depends on fillArrayObjectsWithCriteria.
        Criteria crit = new Criteria(this);
        fillArrayObjectsWithCriteria(crit, objs);
        return objs;
    }

    public VehicleDataSectorZone findOneWithCriteria(Criteria crit) {
        ArrayList<VehicleDataSectorZone> objs = new ArrayList<VehicleDataSectorZone>();
        fillArrayObjectsWithCriteria(crit, objs);
        // Every match is loaded before the first one is taken, and null is returned when there are
        // none.
        if (objs.size() > 0) {
            return objs.get(0);
        }
        return null;
    }
}
