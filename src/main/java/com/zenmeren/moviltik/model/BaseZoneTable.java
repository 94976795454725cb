/*
 * Describes the Zone table for the mdf BaseTable framework and reads Zone rows from the SQLite
 * database. The constructor sets the table's names and sync mode. initColumns builds one
 * DatabaseColumn descriptor per field, registers each with addColumn, and assigns the version,
 * created, modified, deleted and status roles. initRelationships links this table to seven others
 * through columnOid or the two foreign-key columns, so initColumns must already have run here and
 * on those tables, and database must be set. The finder methods run SQL through database, turn
 * each cursor row into a Zone, and always close the cursor.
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
 * Abstract base that pins the table's row type to Zone through createNewObject and the typed
 * finder methods. Instances are obtained elsewhere, for example through ZoneTable.getCurrent(),
 * which initRelationships passes as this table's side of every relationship.
 */
public abstract class BaseZoneTable extends BaseTable {

    /** Nombre de la tabla */
    public static final String ZONE_TABLE_NAME = "Zone";
    /**
     * Physical name copied into sqlTableName by the constructor; it becomes the FROM target of the
     * SQL that findOneWithColumn and findWithColumn build.
     */
    public static final String ZONE_SQL_TABLE_NAME = "zone";

    /** Constantes que definen los nombres de las columnas */
    public final static String ZONE_PROPERTY_OID = "oid";
    /**
     * This is the only pair whose property and SQL names differ: the object property oid is stored
     * in the SQL column id.
     */
    public final static String ZONE_SQL_COLUMN_OID = "id";
    /**
     * Primary-key descriptor, null until initColumns assigns it. All five one-to-many
     * relationships use it as their primary-key column, so initRelationships depends on it.
     */
    public DatabaseColumn columnOid;

    public final static String ZONE_PROPERTY_NAME = "name";
    public final static String ZONE_SQL_COLUMN_NAME = "name";
    public DatabaseColumn columnName;

    public final static String ZONE_PROPERTY_ICON = "icon";
    public final static String ZONE_SQL_COLUMN_ICON = "icon";
    public DatabaseColumn columnIcon;

    public final static String ZONE_PROPERTY_ICONLOCALPATH = "iconLocalPath";
    public final static String ZONE_SQL_COLUMN_ICONLOCALPATH = "iconLocalPath";
    public DatabaseColumn columnIconLocalPath;

    public final static String ZONE_PROPERTY_CODE = "code";
    public final static String ZONE_SQL_COLUMN_CODE = "code";
    public DatabaseColumn columnCode;

    /**
     * Boolean column whose label says the user may unpark before the paid time ends; it is stored
     * with the SQLite Bool type.
     */
    public final static String ZONE_PROPERTY_CAN_UNPARK = "can_unpark";
    public final static String ZONE_SQL_COLUMN_CAN_UNPARK = "can_unpark";
    public DatabaseColumn columnCanUnpark;

    public final static String ZONE_PROPERTY_ZONE_TYPE_ID = "zone_type_id";
    public final static String ZONE_SQL_COLUMN_ZONE_TYPE_ID = "zone_type_id";
    /**
     * Nullable foreign key. The zoneType relationship pairs it with zoneTypeTable.columnOid, so a
     * zone without a type leaves it null.
     */
    public DatabaseColumn columnZoneTypeId;

    public final static String ZONE_PROPERTY_ZONE_TYPE_FARE_ID = "zone_type_fare_id";
    public final static String ZONE_SQL_COLUMN_ZONE_TYPE_FARE_ID = "zone_type_fare_id";
    /**
     * Foreign key for the zoneTypeFare relationship. initColumns marks it with schema version 2.
     */
    public DatabaseColumn columnZoneTypeFareId;

    public final static String ZONE_PROPERTY_COORDINATES_CACHE = "coordinates_cache";
    public final static String ZONE_SQL_COLUMN_COORDINATES_CACHE = "coordinates_cache";
    public DatabaseColumn columnCoordinatesCache;

    public final static String ZONE_PROPERTY_SIN_VERSION = "sin_version";
    public final static String ZONE_SQL_COLUMN_SIN_VERSION = "sin_version";
    /**
     * Registered last by initColumns and then made the table's versionColumn.
     */
    public DatabaseColumn columnSinVersion;

    public final static String ZONE_PROPERTY_FECHAALTA = "fechaalta";
    public final static String ZONE_SQL_COLUMN_FECHAALTA = "fechaalta";
    /**
     * Becomes createdAtColumn at the end of initColumns; stored as a Long in an SQLite Integer.
     */
    public DatabaseColumn columnFechaalta;

    public final static String ZONE_PROPERTY_FECHAMOD = "fechamod";
    public final static String ZONE_SQL_COLUMN_FECHAMOD = "fechamod";
    /**
     * Becomes modifiedAtColumn at the end of initColumns.
     */
    public DatabaseColumn columnFechamod;

    public final static String ZONE_PROPERTY_FECHABAJA = "fechabaja";
    public final static String ZONE_SQL_COLUMN_FECHABAJA = "fechabaja";
    /**
     * Becomes deletedAtColumn at the end of initColumns.
     */
    public DatabaseColumn columnFechabaja;

    public final static String ZONE_PROPERTY_STATUS = "status";
    public final static String ZONE_SQL_COLUMN_STATUS = "status";
    /**
     * Becomes statusColumn. findOneWithColumn and findWithColumn read it through getStatusColumn()
     * to skip rows whose status is D.
     */
    public DatabaseColumn columnStatus;

    public final static String ZONE_PROPERTY_USERALTA = "useralta";
    public final static String ZONE_SQL_COLUMN_USERALTA = "useralta";
    public DatabaseColumn columnUseralta;

    public final static String ZONE_PROPERTY_USERMOD = "usermod";
    public final static String ZONE_SQL_COLUMN_USERMOD = "usermod";
    public DatabaseColumn columnUsermod;

    public final static String ZONE_PROPERTY_USERBAJA = "userbaja";
    public final static String ZONE_SQL_COLUMN_USERBAJA = "userbaja";
    public DatabaseColumn columnUserbaja;

    /** Las relaciones */
    public final static String ZONE_VEHICLEDATAZONES_RELATIONSHIP_NAME = "vehicleDataZones";
    /**
     * Relationship descriptors are created by initRelationships and stay null until it runs. Their
     * getters return these fields directly.
     */
    protected TableRelationship vehicleDataZonesRelationship;

    public final static String ZONE_ZONEPOINTS_RELATIONSHIP_NAME = "zonePoints";
    protected TableRelationship zonePointsRelationship;

    public final static String ZONE_VEHICLEDATASECTORZONES_RELATIONSHIP_NAME = "vehicleDataSectorZones";
    protected TableRelationship vehicleDataSectorZonesRelationship;

    public final static String ZONE_USERCOMPLAINTS_RELATIONSHIP_NAME = "userComplaints";
    protected TableRelationship userComplaintsRelationship;

    public final static String ZONE_USERPARKTICKETS_RELATIONSHIP_NAME = "userParkTickets";
    protected TableRelationship userParkTicketsRelationship;

    /**
     * Unlike the one-to-many links, this one and zoneTypeFare point outward: Zone is the
     * foreign-key table and holds the reference column.
     */
    public final static String ZONE_ZONETYPE_RELATIONSHIP_NAME = "zoneType";
    protected TableRelationship zoneTypeRelationship;

    public final static String ZONE_ZONETYPEFARE_RELATIONSHIP_NAME = "zoneTypeFare";
    protected TableRelationship zoneTypeFareRelationship;

    /** Constructor que inicializa las variables */
    public BaseZoneTable() {
        // Runs the BaseTable constructor first, then overwrites the inherited name, sqlTableName,
        // label and syncMode fields with this table's values.
        super();
        name = ZONE_TABLE_NAME;
        sqlTableName = ZONE_SQL_TABLE_NAME;
        label = "Zona";
        // TableSyncModeNone is the mode this table runs in. The icon column still sets its own
        // file auto-sync flags in initColumns.
        syncMode = TableSyncMode.TableSyncModeNone;
    }

    public Zone createNewObject() {
        // Factory that the cursor builders call so that each row gets a fresh, empty Zone before
        // it is filled.
        return new Zone();
    }

    /** Inicializar las relaciones */
    public void initRelationships() {
        // ZonePoint rows refer back to a zone through their columnZoneId. Zone is the primary-key
        // side, and the inverse name zone is how the point side sees this link. With soft-delete
        // cascade, removing a zone applies to its points as well.
        zonePointsRelationship = new TableRelationship();
        zonePointsRelationship.setForeignKeyTable(ZonePointTable.getCurrent());
        zonePointsRelationship.setPrimaryKeyTable(ZoneTable.getCurrent());
        zonePointsRelationship.setName(ZONE_ZONEPOINTS_RELATIONSHIP_NAME);
        zonePointsRelationship.setInverseName("zone");
        zonePointsRelationship.setType(TableRelationshipType.OneToMany);
        zonePointsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        zonePointsRelationship.addPrimaryKeyColumn(this.columnOid);
        // The cast requires database to be a BaseMoviltikDatabase whose zonePointTable has already
        // built its columns; otherwise a null column would be added here.
        zonePointsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).zonePointTable.columnZoneId);
        this.addRelationship(zonePointsRelationship);
        // The same one-to-many, soft-delete pattern repeats for parking tickets, complaints,
        // vehicle-data sector zones and vehicle-data zones. Each uses this.columnOid as the key
        // and the other table's columnZoneId as the reference.
        userParkTicketsRelationship = new TableRelationship();
        userParkTicketsRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
        userParkTicketsRelationship.setPrimaryKeyTable(ZoneTable.getCurrent());
        userParkTicketsRelationship.setName(ZONE_USERPARKTICKETS_RELATIONSHIP_NAME);
        userParkTicketsRelationship.setInverseName("zone");
        userParkTicketsRelationship.setType(TableRelationshipType.OneToMany);
        userParkTicketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userParkTicketsRelationship.addPrimaryKeyColumn(this.columnOid);
        userParkTicketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).userParkTicketTable.columnZoneId);
        this.addRelationship(userParkTicketsRelationship);
        userComplaintsRelationship = new TableRelationship();
        userComplaintsRelationship.setForeignKeyTable(UserComplaintTable.getCurrent());
        userComplaintsRelationship.setPrimaryKeyTable(ZoneTable.getCurrent());
        userComplaintsRelationship.setName(ZONE_USERCOMPLAINTS_RELATIONSHIP_NAME);
        userComplaintsRelationship.setInverseName("zone");
        userComplaintsRelationship.setType(TableRelationshipType.OneToMany);
        userComplaintsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userComplaintsRelationship.addPrimaryKeyColumn(this.columnOid);
        userComplaintsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).userComplaintTable.columnZoneId);
        this.addRelationship(userComplaintsRelationship);
        vehicleDataSectorZonesRelationship = new TableRelationship();
        vehicleDataSectorZonesRelationship.setForeignKeyTable(VehicleDataSectorZoneTable.getCurrent());
        vehicleDataSectorZonesRelationship.setPrimaryKeyTable(ZoneTable.getCurrent());
        vehicleDataSectorZonesRelationship.setName(ZONE_VEHICLEDATASECTORZONES_RELATIONSHIP_NAME);
        vehicleDataSectorZonesRelationship.setInverseName("zone");
        vehicleDataSectorZonesRelationship.setType(TableRelationshipType.OneToMany);
        vehicleDataSectorZonesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        vehicleDataSectorZonesRelationship.addPrimaryKeyColumn(this.columnOid);
        vehicleDataSectorZonesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).vehicleDataSectorZoneTable.columnZoneId);
        this.addRelationship(vehicleDataSectorZonesRelationship);
        vehicleDataZonesRelationship = new TableRelationship();
        vehicleDataZonesRelationship.setForeignKeyTable(VehicleDataZoneTable.getCurrent());
        vehicleDataZonesRelationship.setPrimaryKeyTable(ZoneTable.getCurrent());
        vehicleDataZonesRelationship.setName(ZONE_VEHICLEDATAZONES_RELATIONSHIP_NAME);
        vehicleDataZonesRelationship.setInverseName("zone");
        vehicleDataZonesRelationship.setType(TableRelationshipType.OneToMany);
        vehicleDataZonesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        vehicleDataZonesRelationship.addPrimaryKeyColumn(this.columnOid);
        vehicleDataZonesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).vehicleDataZoneTable.columnZoneId);
        this.addRelationship(vehicleDataZonesRelationship);
        // This table is the foreign-key side here: many zones share one zone type. The inverse
        // name is zoneType, not zone.
        zoneTypeRelationship = new TableRelationship();
        zoneTypeRelationship.setForeignKeyTable(ZoneTable.getCurrent());
        zoneTypeRelationship.setPrimaryKeyTable(ZoneTypeTable.getCurrent());
        zoneTypeRelationship.setName(ZONE_ZONETYPE_RELATIONSHIP_NAME);
        zoneTypeRelationship.setInverseName("zoneType");
        zoneTypeRelationship.setType(TableRelationshipType.ManyToOne);
        zoneTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The key column comes from the other table, zoneTypeTable.columnOid, while this table
        // contributes columnZoneTypeId. That is the reverse of the five links above.
        zoneTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).zoneTypeTable.columnOid);
        zoneTypeRelationship.addForeignKeyColumn(this.columnZoneTypeId);
        this.addRelationship(zoneTypeRelationship);
        // Same many-to-one shape as zoneType, joining columnZoneTypeFareId to
        // zoneTypeFareTable.columnOid.
        zoneTypeFareRelationship = new TableRelationship();
        zoneTypeFareRelationship.setForeignKeyTable(ZoneTable.getCurrent());
        zoneTypeFareRelationship.setPrimaryKeyTable(ZoneTypeFareTable.getCurrent());
        zoneTypeFareRelationship.setName(ZONE_ZONETYPEFARE_RELATIONSHIP_NAME);
        zoneTypeFareRelationship.setInverseName("zoneTypeFare");
        zoneTypeFareRelationship.setType(TableRelationshipType.ManyToOne);
        zoneTypeFareRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        zoneTypeFareRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).zoneTypeFareTable.columnOid);
        zoneTypeFareRelationship.addForeignKeyColumn(this.columnZoneTypeFareId);
        this.addRelationship(zoneTypeFareRelationship);
    }
    /** Getters de las relaciones */
        public TableRelationship getZonePointsRelationship() {
        // Each getter returns the field as set by initRelationships, or null if it has not run
        // yet.
        return zonePointsRelationship;
    }
        public TableRelationship getUserParkTicketsRelationship() {
        return userParkTicketsRelationship;
    }
        public TableRelationship getUserComplaintsRelationship() {
        return userComplaintsRelationship;
    }
        public TableRelationship getVehicleDataSectorZonesRelationship() {
        return vehicleDataSectorZonesRelationship;
    }
        public TableRelationship getVehicleDataZonesRelationship() {
        return vehicleDataZonesRelationship;
    }
        public TableRelationship getZoneTypeRelationship() {
        return zoneTypeRelationship;
    }
        public TableRelationship getZoneTypeFareRelationship() {
        return zoneTypeFareRelationship;
    }

    /** Inicializar las columnas */
    public void initColumns() {
        // The primary key is the only column marked non-nullable. It is autoincrementing, so new
        // rows can leave it unset and get an integer id.
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(ZONE_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(ZONE_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        // addColumn is called once per descriptor, in the order they are built here. The later
        // role assignments reuse these same instances.
        this.addColumn(this.columnOid);
        this.columnName = new DatabaseColumn();
        this.columnName.setSqlName(ZONE_SQL_COLUMN_NAME);
        this.columnName.setPropertyName(ZONE_PROPERTY_NAME);
        this.columnName.setLabel("Nombre");
        this.columnName.setDbType(DatabaseColumnType.Varchar);
        this.columnName.setDbTypeString("VARCHAR");
        this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnName.setPk(false);
        this.columnName.setAutoincrement(false);
        this.columnName.setNullable(true);
        this.columnName.setAutoincrement(false);
        this.addColumn(this.columnName);
        this.columnIcon = new DatabaseColumn();
        this.columnIcon.setSqlName(ZONE_SQL_COLUMN_ICON);
        this.columnIcon.setPropertyName(ZONE_PROPERTY_ICON);
        this.columnIcon.setLabel("Icono");
        // The logical type is Image, but SQLite stores it as Varchar, so the column holds a text
        // reference to the image rather than its bytes.
        this.columnIcon.setDbType(DatabaseColumnType.Image);
        this.columnIcon.setDbTypeString("IMAGE");
        this.columnIcon.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnIcon.setPk(false);
        this.columnIcon.setAutoincrement(false);
        this.columnIcon.setNullable(true);
        this.columnIcon.setAutoincrement(false);
        this.addColumn(this.columnIcon);
        // These flags are set after addColumn, on the same descriptor instance that was
        // registered, so they apply to the registered column.
        this.columnIcon.setAutoSyncDownloadFile(true);
        this.columnIcon.setAutoSyncUploadFile(true);
        // Companion column for the icon: it has no label, is typed LocalFile, and has
        // setSync(false), so it is excluded from sync. It is linked to columnIcon through
        // setLocalFileColumn.
        this.columnIconLocalPath = new DatabaseColumn();
        this.columnIconLocalPath.setSqlName(ZONE_SQL_COLUMN_ICONLOCALPATH);
        this.columnIconLocalPath.setPropertyName(ZONE_PROPERTY_ICONLOCALPATH);
        this.columnIconLocalPath.setDbType(DatabaseColumnType.LocalFile);
        this.columnIconLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnIconLocalPath.setPk(false);
        this.columnIconLocalPath.setAutoincrement(false);
        this.columnIconLocalPath.setNullable(true);
        this.columnIconLocalPath.setSync(false);
        // The local-path column must exist before this call, which is why it is built before being
        // linked. It is registered right after the link.
        this.columnIcon.setLocalFileColumn(this.columnIconLocalPath);
        this.addColumn(this.columnIconLocalPath);
        this.columnCode = new DatabaseColumn();
        this.columnCode.setSqlName(ZONE_SQL_COLUMN_CODE);
        this.columnCode.setPropertyName(ZONE_PROPERTY_CODE);
        // The label marks this column as the zone's code taken from KML.
        this.columnCode.setLabel("Código (KML)");
        this.columnCode.setDbType(DatabaseColumnType.Varchar);
        this.columnCode.setDbTypeString("VARCHAR");
        this.columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnCode.setPk(false);
        this.columnCode.setAutoincrement(false);
        this.columnCode.setNullable(true);
        this.columnCode.setAutoincrement(false);
        this.addColumn(this.columnCode);
        this.columnCanUnpark = new DatabaseColumn();
        this.columnCanUnpark.setSqlName(ZONE_SQL_COLUMN_CAN_UNPARK);
        this.columnCanUnpark.setPropertyName(ZONE_PROPERTY_CAN_UNPARK);
        this.columnCanUnpark.setLabel("El usuario puede desaparcar antes de tiempo");
        this.columnCanUnpark.setDbType(DatabaseColumnType.Boolean);
        this.columnCanUnpark.setDbTypeString("BOOLEAN");
        this.columnCanUnpark.setSqliteType(SqliteDatabaseColumnType.Bool);
        this.columnCanUnpark.setPk(false);
        this.columnCanUnpark.setAutoincrement(false);
        this.columnCanUnpark.setNullable(true);
        this.columnCanUnpark.setAutoincrement(false);
        this.addColumn(this.columnCanUnpark);
        this.columnZoneTypeId = new DatabaseColumn();
        this.columnZoneTypeId.setSqlName(ZONE_SQL_COLUMN_ZONE_TYPE_ID);
        this.columnZoneTypeId.setPropertyName(ZONE_PROPERTY_ZONE_TYPE_ID);
        this.columnZoneTypeId.setLabel("Tipo de zona");
        // Declared PKInteger like the primary key but with setPk(false), so it is an integer
        // reference, not this table's key.
        this.columnZoneTypeId.setDbType(DatabaseColumnType.PKInteger);
        this.columnZoneTypeId.setDbTypeString("PKINT");
        this.columnZoneTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnZoneTypeId.setPk(false);
        this.columnZoneTypeId.setAutoincrement(false);
        this.columnZoneTypeId.setNullable(true);
        this.columnZoneTypeId.setAutoincrement(false);
        this.addColumn(this.columnZoneTypeId);
        this.columnZoneTypeFareId = new DatabaseColumn();
        // This column is the only one tagged with a schema version here, the value 2.
        this.columnZoneTypeFareId.setDatabaseSchemaVersion(2L);
        this.columnZoneTypeFareId.setSqlName(ZONE_SQL_COLUMN_ZONE_TYPE_FARE_ID);
        this.columnZoneTypeFareId.setPropertyName(ZONE_PROPERTY_ZONE_TYPE_FARE_ID);
        this.columnZoneTypeFareId.setLabel("Tipo de tarifa");
        this.columnZoneTypeFareId.setDbType(DatabaseColumnType.PKInteger);
        this.columnZoneTypeFareId.setDbTypeString("PKINT");
        this.columnZoneTypeFareId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnZoneTypeFareId.setPk(false);
        this.columnZoneTypeFareId.setAutoincrement(false);
        this.columnZoneTypeFareId.setNullable(true);
        this.columnZoneTypeFareId.setAutoincrement(false);
        this.addColumn(this.columnZoneTypeFareId);
        this.columnCoordinatesCache = new DatabaseColumn();
        this.columnCoordinatesCache.setSqlName(ZONE_SQL_COLUMN_COORDINATES_CACHE);
        this.columnCoordinatesCache.setPropertyName(ZONE_PROPERTY_COORDINATES_CACHE);
        this.columnCoordinatesCache.setLabel("Coordinates_cache");
        this.columnCoordinatesCache.setDbType(DatabaseColumnType.Text);
        this.columnCoordinatesCache.setDbTypeString("TEXT");
        this.columnCoordinatesCache.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnCoordinatesCache.setPk(false);
        this.columnCoordinatesCache.setAutoincrement(false);
        this.columnCoordinatesCache.setNullable(true);
        this.columnCoordinatesCache.setAutoincrement(false);
        this.addColumn(this.columnCoordinatesCache);
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(ZONE_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(ZONE_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        // The dbTypeString STATUS, like USER_ALTA, USER_MOD, USER_BAJA, CREATION_DATE,
        // MODIFICATION_DATE, DELETION_DATE and VERSION below, tags a bookkeeping column instead of
        // naming a plain SQL type.
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(ZONE_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(ZONE_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        // The user columns reuse the PKInteger type with an Integer SQLite type, matching integer
        // user ids.
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);
        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(ZONE_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(ZONE_PROPERTY_USERMOD);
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
        this.columnUserbaja.setSqlName(ZONE_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(ZONE_PROPERTY_USERBAJA);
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
        this.columnFechaalta.setSqlName(ZONE_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(ZONE_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        // The three date columns are Long values stored as SQLite Integer.
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(ZONE_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(ZONE_PROPERTY_FECHAMOD);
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
        this.columnFechabaja.setSqlName(ZONE_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(ZONE_PROPERTY_FECHABAJA);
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
        this.columnSinVersion.setSqlName(ZONE_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(ZONE_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);
        // The roles are assigned only after every column has been built and registered. Before
        // initColumns runs, these inherited fields stay unset for this table.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }
    
    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor. Otherwise it creates a new
     * Zone and fills it from the current row. Callers that loop over a cursor can therefore add
     * null entries.
     */
    public Zone buildObjectFromNativeQueryCursor(Cursor cursor) {
        Zone o = null;
        if (cursorHasPrimaryKeyAndAlias(cursor)) {
            o = createNewObject();
        	fillObjectWithNativeQueryCursor(o, cursor);
        }
        return o;
    }
    
    /**
     * Same as the method above, but both the key check and the fill use the given alias, for
     * cursors from joined queries whose columns carry that alias.
     */
    public Zone buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        Zone o = null;
        if (cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            o = createNewObject();
        	fillObjectWithNativeQueryCursor(o, cursor, alias);
        }
        return o;
    }
   
   /**
    * Returns the first non-deleted Zone whose column c equals value, or null when no row matches.
    * value must be non-null because value.toString() is passed as the bound argument. Exceptions
    * from the query are not caught here.
    */
   public Zone findOneWithColumn(DatabaseColumn c, Object value) {
        Zone o = null;
        // For c = columnCode and value "Z1", the SQL is SELECT * FROM zone WHERE code = ? AND
        // status != 'D' followed by getOrderByPart(), with "Z1" bound to the placeholder. The
        // value is bound, but the column and table names are formatted in.
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, c.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
           try {
               // Only the first row is read, so with several matches the ordering from
               // getOrderByPart decides which one is returned.
               if (cursor.moveToNext()) {
                   o = buildObjectFromNativeQueryCursor(cursor);
               }
           	} finally
           {
           	    // The finally block closes the cursor whether or not building the object throws.
           	    if (cursor != null) {
               		cursor.close();
           		}
           }
           return o;
   	}
   	
   	/**
   	 * Runs the same filtered SQL as findOneWithColumn but collects every matching row. No match
   	 * gives an empty list, not null.
   	 */
   	public ArrayList<Zone> findWithColumn(DatabaseColumn c, Object value) {
        ArrayList<Zone> list = new ArrayList<Zone>();
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, c.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
           try {
        	   while (cursor.moveToNext()) {
                   list.add(this.buildObjectFromNativeQueryCursor(cursor));
               }
           } 
           catch(Exception e) {
        	   // Any exception while reading rows replaces the result with null. Callers must tell
        	   // null (a failure) from an empty list (no matches), and rows read before the error
        	   // are discarded.
        	   list = null;
           }
           finally {
               if (cursor != null) {
                   cursor.close();
               }
           }
           return list;
   	}
    /**
     * Runs the caller's SQL as given, with no bound arguments, no status filter and no added
     * ordering. Each row goes through buildObjectFromNativeQueryCursor, so the query must return
     * this table's primary-key column for rows to become objects.
     */
    public ArrayList<Zone> findWithNativeSql(String sql) {
        ArrayList<Zone> list = new ArrayList<Zone>();
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                list.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch(Exception e) {
     	   // As in findWithColumn, an exception during the loop yields null instead of a partial
     	   // list.
     	   list = null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
    
    /**
     * Returns a list that fillArrayObjectsWithCriteria fills in place from the criteria, which is
     * built against this table.
     */
    public ArrayList<Zone> findWithCriteria(Criteria criteria) {
    	ArrayList<Zone> objects = new ArrayList<Zone>();
    	fillArrayObjectsWithCriteria(criteria, objects);
    	return objects;
    }
   	
   	public MDFCriteriaLazyArrayList<Zone> findWithCriteriaLazy(Criteria criteria) {
   		// Wraps the criteria and this table in an MDFCriteriaLazyArrayList instead of reading rows
   		// now; the framework list uses this table to build its Zone objects.
   		return new MDFCriteriaLazyArrayList<Zone>(criteria, this);
   	}
   	
   	public ArrayList<Zone> findAll() {
      	ArrayList<Zone> objects = new ArrayList<Zone>();
      	// A Criteria built only from this table adds no conditions of its own, so the result
      	// covers whatever fillArrayObjectsWithCriteria returns for an empty criteria.
      	Criteria criteria = new Criteria(this);
      	fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
   	}
   	
	/**
	 * Loads every match into a temporary list and returns its first element, or null when the
	 * criteria matches nothing. With many matches all are still built, so narrowing the criteria
	 * keeps this cheaper.
	 */
	public Zone findOneWithCriteria(Criteria criteria) {
		Zone o = null;
		ArrayList<Zone> objects = new ArrayList<Zone>();
		fillArrayObjectsWithCriteria(criteria, objects);
		if (objects.size() > 0) {
			o = objects.get(0);
		}
		return o;
	}

	

	
}
