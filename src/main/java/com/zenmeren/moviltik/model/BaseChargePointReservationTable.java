/*
 * Describes the charge point reservation table for the mapping framework and turns its SQLite rows
 * into ChargePointReservation objects. The constructor sets fixed metadata. initColumns builds the
 * sixteen column descriptors and marks the version, audit and status columns. initRelationships
 * then links them to the charge, socket, user and charge point tables, so it needs the columns of
 * this table and of those tables to exist first. The finder methods either build SQL from a column
 * and a value, run caller SQL, or hand a Criteria to the base class. Each found row goes through
 * createNewObject and the cursor fill helpers, so overriding that factory changes the type of
 * every object returned.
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

public abstract class BaseChargePointReservationTable extends BaseTable {

    /**
     * Logical table name, kept apart from the SQL name below; the framework can refer to the table
     * by either one.
     */
    public static final String CHARGEPOINTRESERVATION_TABLE_NAME = "ChargePointReservation";

    /**
     * Name of the physical SQLite table; findOneWithColumn and findWithColumn put it into their
     * FROM clause through sqlTableName.
     */
    public static final String CHARGEPOINTRESERVATION_SQL_TABLE_NAME = "charge_point_reservation";

    /**
     * Property names are used on the object side. Each one equals its SQL column name except the
     * key, which is oid here and id in SQL, so code that maps rows to properties must use these
     * constants and not assume the two names match.
     */
    public static final String CHARGEPOINTRESERVATION_PROPERTY_OID = "oid";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_CHARGE_POINT_ID = "charge_point_id";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_CHARGE_POINT_SOCKET_ID = "charge_point_socket_id";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_USER_ID = "user_id";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_DATE = "date";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_EXPIRY_DATE = "expiry_date";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_CANCEL_DATE = "cancel_date";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_RESERVATION_ID = "reservation_id";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_STATUS = "status";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_USERALTA = "useralta";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_USERMOD = "usermod";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_USERBAJA = "userbaja";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_FECHAALTA = "fechaalta";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_FECHAMOD = "fechamod";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_FECHABAJA = "fechabaja";
    public static final String CHARGEPOINTRESERVATION_PROPERTY_SIN_VERSION = "sin_version";


    /**
     * SQL column names as they appear in the SQLite table; the primary key column is id even
     * though its property is oid.
     */
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_OID = "id";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_CHARGE_POINT_ID = "charge_point_id";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_CHARGE_POINT_SOCKET_ID = "charge_point_socket_id";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_USER_ID = "user_id";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_DATE = "date";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_EXPIRY_DATE = "expiry_date";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_CANCEL_DATE = "cancel_date";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_RESERVATION_ID = "reservation_id";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_STATUS = "status";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_USERALTA = "useralta";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_USERMOD = "usermod";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String CHARGEPOINTRESERVATION_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * Relationship names passed to TableRelationship.setName; each matching field below holds the
     * relationship that initRelationships builds under that name.
     */
    public static final String CHARGEPOINTRESERVATION_CHARGES_RELATIONSHIP_NAME = "charges";
    public static final String CHARGEPOINTRESERVATION_CHARGEPOINTSOCKET_RELATIONSHIP_NAME = "chargePointSocket";
    public static final String CHARGEPOINTRESERVATION_USER_RELATIONSHIP_NAME = "user";
    public static final String CHARGEPOINTRESERVATION_CHARGEPOINT_RELATIONSHIP_NAME = "chargePoint";

    /**
     * Set only by initRelationships; this getter and the three below return null if they are
     * called before it runs.
     */
    protected TableRelationship chargesRelationship;

    protected TableRelationship chargePointSocketRelationship;

    protected TableRelationship userRelationship;

    protected TableRelationship chargePointRelationship;

    /**
     * Column descriptors are public and are filled only by initColumns, so they stay null until it
     * has run; initRelationships reads columnOid and the three foreign key columns.
     */
    public DatabaseColumn columnOid;

    public DatabaseColumn columnChargePointId;

    public DatabaseColumn columnChargePointSocketId;

    public DatabaseColumn columnUserId;

    public DatabaseColumn columnDate;

    public DatabaseColumn columnExpiryDate;

    public DatabaseColumn columnCancelDate;

    public DatabaseColumn columnReservationId;

    public DatabaseColumn columnStatus;


    public DatabaseColumn columnUseralta;

    public DatabaseColumn columnUsermod;

    public DatabaseColumn columnUserbaja;


    public DatabaseColumn columnFechaalta;

    public DatabaseColumn columnFechamod;

    public DatabaseColumn columnFechabaja;


    public DatabaseColumn columnSinVersion;

    public BaseChargePointReservationTable() {

        // Schema version recorded for this table definition; it is passed as it is and the file
        // does not interpret it.
        this.setDatabaseSchemaVersion(8L);

        this.name = BaseChargePointReservationTable.CHARGEPOINTRESERVATION_TABLE_NAME;
        this.sqlTableName = BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_TABLE_NAME;
        // Human-readable label; columns carry similar Spanish labels for display.
        this.label = "Reserva de recarga";

        // Turns off synchronisation for this table, whatever sync mode the base class would
        // otherwise use.
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    /*
     * Override this method in ChildTable if you want to return your custom ChargePointReservation. */
    public ChargePointReservation createNewObject() {
        // Every buildObject method and every finder gets its instances from here, so one override
        // changes what all of them return.
        return new ChargePointReservation();
    }

    /*
     * Sets up the relationships of this table; subclasses may override it.
     */
    public void initRelationships() {
        // Charges is the one side of a one-to-many link: this table holds the primary key, and
        // charge rows point back through the charge table's reservation id column.
        this.chargesRelationship = new TableRelationship();
        this.chargesRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        // Both ends use the instances returned by getCurrent rather than this, so the relationship
        // is tied to whatever instance each table class currently reports.
        this.chargesRelationship.setPrimaryKeyTable(ChargePointReservationTable.getCurrent());
        this.chargesRelationship.setName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_CHARGES_RELATIONSHIP_NAME);
        this.chargesRelationship.setInverseName("chargePointReservation");
        this.chargesRelationship.setType(TableRelationshipType.OneToMany);
        this.chargesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);

        // this.columnOid must already be set by initColumns; if this method runs first, a null
        // column is registered as the primary key.
        this.chargesRelationship.addPrimaryKeyColumn(this.columnOid);

        // Casts the owning database to BaseMoviltikDatabase to reach the charge table's column.
        // This fails with a ClassCastException for another database type, and it needs the charge
        // table's columns to be initialised already.
        this.chargesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) this.database).chargeTable.columnChargePointReservationId);

        this.addRelationship(this.chargesRelationship);


        // From here on the three relationships are many-to-one: this table holds the foreign key,
        // and the other table's oid column is the primary key.
        this.chargePointSocketRelationship = new TableRelationship();
        this.chargePointSocketRelationship.setForeignKeyTable(ChargePointReservationTable.getCurrent());
        this.chargePointSocketRelationship.setPrimaryKeyTable(ChargePointSocketTable.getCurrent());
        this.chargePointSocketRelationship.setName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_CHARGEPOINTSOCKET_RELATIONSHIP_NAME);
        // For the three many-to-one links the inverse name is the same as the relationship name,
        // unlike charges, whose inverse is chargePointReservation.
        this.chargePointSocketRelationship.setInverseName("chargePointSocket");
        this.chargePointSocketRelationship.setType(TableRelationshipType.ManyToOne);
        // Each of the four relationships uses the soft delete cascade type, including the
        // many-to-one links toward the socket, user and charge point tables.
        this.chargePointSocketRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);

        // The socket table's oid column is taken from the shared database object and must exist
        // before this runs.
        this.chargePointSocketRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) this.database).chargePointSocketTable.columnOid);

        // Links through charge_point_socket_id, which initColumns declares nullable, so a
        // reservation row may have no socket.
        this.chargePointSocketRelationship.addForeignKeyColumn(this.columnChargePointSocketId);

        this.addRelationship(this.chargePointSocketRelationship);


        this.userRelationship = new TableRelationship();
        this.userRelationship.setForeignKeyTable(ChargePointReservationTable.getCurrent());
        this.userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        this.userRelationship.setName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_USER_RELATIONSHIP_NAME);
        this.userRelationship.setInverseName("user");
        this.userRelationship.setType(TableRelationshipType.ManyToOne);
        this.userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);

        // The user table's oid column is the target; columnUserId holds the reference and may be
        // null in the table.
        this.userRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) this.database).userTable.columnOid);

        this.userRelationship.addForeignKeyColumn(this.columnUserId);

        this.addRelationship(this.userRelationship);


        this.chargePointRelationship = new TableRelationship();
        this.chargePointRelationship.setForeignKeyTable(ChargePointReservationTable.getCurrent());
        this.chargePointRelationship.setPrimaryKeyTable(ChargePointTable.getCurrent());
        this.chargePointRelationship.setName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_CHARGEPOINT_RELATIONSHIP_NAME);
        this.chargePointRelationship.setInverseName("chargePoint");
        this.chargePointRelationship.setType(TableRelationshipType.ManyToOne);
        this.chargePointRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);

        // The charge point table's oid column is the target of charge_point_id, the last foreign
        // key column set up here.
        this.chargePointRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) this.database).chargePointTable.columnOid);

        this.chargePointRelationship.addForeignKeyColumn(this.columnChargePointId);

        this.addRelationship(this.chargePointRelationship);

    }

    public TableRelationship getChargesRelationship() {
        return this.chargesRelationship;
    }

    public TableRelationship getChargePointSocketRelationship() {
        return this.chargePointSocketRelationship;
    }

    public TableRelationship getUserRelationship() {
        return this.userRelationship;
    }

    public TableRelationship getChargePointRelationship() {
        return this.chargePointRelationship;
    }

    /*
     * Sets up the columns of this table; subclasses may override it.
     */
    public void initColumns() {
        // Only the key column is marked non-nullable, primary and autoincrementing; every other
        // column below is nullable and not a key.
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        // The key is typed PKInteger with the type string PKINT. The three foreign key columns use
        // the same type but call setPk(false), so the type alone does not mark a column as the
        // key.
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);

        this.columnChargePointId = new DatabaseColumn();
        this.columnChargePointId.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_CHARGE_POINT_ID);
        this.columnChargePointId.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_CHARGE_POINT_ID);
        this.columnChargePointId.setLabel("Punto de recarga");
        this.columnChargePointId.setDbType(DatabaseColumnType.PKInteger);
        this.columnChargePointId.setDbTypeString("PKINT");
        this.columnChargePointId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnChargePointId.setPk(false);
        this.columnChargePointId.setAutoincrement(false);
        this.columnChargePointId.setNullable(true);
        this.columnChargePointId.setAutoincrement(false);
        this.addColumn(this.columnChargePointId);

        this.columnChargePointSocketId = new DatabaseColumn();
        this.columnChargePointSocketId.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_CHARGE_POINT_SOCKET_ID);
        this.columnChargePointSocketId.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_CHARGE_POINT_SOCKET_ID);
        this.columnChargePointSocketId.setLabel("Socket de recarga");
        this.columnChargePointSocketId.setDbType(DatabaseColumnType.PKInteger);
        this.columnChargePointSocketId.setDbTypeString("PKINT");
        this.columnChargePointSocketId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnChargePointSocketId.setPk(false);
        this.columnChargePointSocketId.setAutoincrement(false);
        this.columnChargePointSocketId.setNullable(true);
        this.columnChargePointSocketId.setAutoincrement(false);
        this.addColumn(this.columnChargePointSocketId);

        this.columnUserId = new DatabaseColumn();
        this.columnUserId.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_USER_ID);
        this.columnUserId.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_USER_ID);
        this.columnUserId.setLabel("Usuario");
        this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserId.setDbTypeString("PKINT");
        this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserId.setPk(false);
        this.columnUserId.setAutoincrement(false);
        this.columnUserId.setNullable(true);
        this.columnUserId.setAutoincrement(false);
        this.addColumn(this.columnUserId);

        this.columnDate = new DatabaseColumn();
        this.columnDate.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_DATE);
        this.columnDate.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_DATE);
        this.columnDate.setLabel("Fecha de la reserva");
        // Dates declared as DATETIME are stored in SQLite as Integer columns, so reads and writes
        // depend on the framework converting them.
        this.columnDate.setDbType(DatabaseColumnType.DateTime);
        this.columnDate.setDbTypeString("DATETIME");
        this.columnDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnDate.setPk(false);
        this.columnDate.setAutoincrement(false);
        this.columnDate.setNullable(true);
        this.columnDate.setAutoincrement(false);
        this.addColumn(this.columnDate);

        this.columnExpiryDate = new DatabaseColumn();
        this.columnExpiryDate.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_EXPIRY_DATE);
        this.columnExpiryDate.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_EXPIRY_DATE);
        this.columnExpiryDate.setLabel("Fecha de expiración");
        this.columnExpiryDate.setDbType(DatabaseColumnType.DateTime);
        this.columnExpiryDate.setDbTypeString("DATETIME");
        this.columnExpiryDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnExpiryDate.setPk(false);
        this.columnExpiryDate.setAutoincrement(false);
        this.columnExpiryDate.setNullable(true);
        this.columnExpiryDate.setAutoincrement(false);
        this.addColumn(this.columnExpiryDate);

        this.columnCancelDate = new DatabaseColumn();
        this.columnCancelDate.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_CANCEL_DATE);
        this.columnCancelDate.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_CANCEL_DATE);
        this.columnCancelDate.setLabel("Fecha de cancelación");
        this.columnCancelDate.setDbType(DatabaseColumnType.DateTime);
        this.columnCancelDate.setDbTypeString("DATETIME");
        this.columnCancelDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnCancelDate.setPk(false);
        this.columnCancelDate.setAutoincrement(false);
        this.columnCancelDate.setNullable(true);
        this.columnCancelDate.setAutoincrement(false);
        this.addColumn(this.columnCancelDate);

        this.columnReservationId = new DatabaseColumn();
        this.columnReservationId.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_RESERVATION_ID);
        this.columnReservationId.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_RESERVATION_ID);
        this.columnReservationId.setLabel("Id reserva");
        // reservation_id is a plain INTEGER with no relationship attached, unlike the three id
        // columns above that initRelationships links to other tables.
        this.columnReservationId.setDbType(DatabaseColumnType.Integer);
        this.columnReservationId.setDbTypeString("INTEGER");
        this.columnReservationId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnReservationId.setPk(false);
        this.columnReservationId.setAutoincrement(false);
        this.columnReservationId.setNullable(true);
        this.columnReservationId.setAutoincrement(false);
        this.addColumn(this.columnReservationId);

        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        // Status is a Char column. The finders below exclude rows whose value here is D, and a SQL
        // comparison with != also fails for NULL, so a row with no status is not found by them
        // either.
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);


        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        // The user and date audit columns carry custom type strings (USER_ALTA, USER_MOD,
        // CREATION_DATE and so on) instead of generic ones. The user audit columns reuse the
        // PKInteger type even though they are not keys.
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);

        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_USERMOD);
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
        this.columnUserbaja.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_USERBAJA);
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
        this.columnFechaalta.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        // The three date audit columns are Long, not DATETIME like the reservation dates above,
        // although both are stored as SQLite Integer.
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);

        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_FECHAMOD);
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
        this.columnFechabaja.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_FECHABAJA);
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
        this.columnSinVersion.setSqlName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(BaseChargePointReservationTable.CHARGEPOINTRESERVATION_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);
        // Marks sin_version as this table's version column for the base class. It must follow
        // addColumn so that the field points to the registered descriptor.
        this.versionColumn = this.columnSinVersion;

        // Hands the audit and status columns to the base class fields. The finders rely on the
        // status column, and these assignments only take effect when initColumns has run.
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;

    }

    /*
        Build a ChargePointReservation from a cursor
     */
    public ChargePointReservation buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Returns null without creating an object when the cursor row lacks the primary key, so
        // callers must handle a null result for a row that has no key.
        if (!this.cursorHasPrimaryKeyAndAlias(cursor)) return null;

        ChargePointReservation instance = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(instance, cursor);

        return instance;
    }

    /*
        Build a ChargePointReservation from a cursor and specify an alias of a column
     */
    public ChargePointReservation buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // The same alias goes to both the key check and the fill step, so a row selected under a
        // prefix or alias must use it consistently for all columns.
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;

        ChargePointReservation instance = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(instance, cursor, alias);

        return instance;
    }

    /*
        Find one ChargePointReservation with a specific value in any column of a table
     */
    public ChargePointReservation findOneWithColumn(DatabaseColumn column, Object param) {
        // For example, with columnUserId and param 42 this builds SELECT * FROM
        // charge_point_reservation WHERE user_id = ? AND status != 'D' followed by whatever
        // getOrderByPart returns, and binds "42". The value is bound as a parameter, while the
        // table and column names are formatted into the text.
        String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",this.sqlTableName, column.getSqlName(),this.getStatusColumn().getSqlName(),"D",this.getOrderByPart());
        // param.toString() is evaluated before the try block, so a null param throws a
        // NullPointerException and no cursor is opened.
        Cursor cursor = this.database.executeSelect(sqlQuery, new String[]{param.toString()});

        try {
            // The loop body returns on the first row, so only the first match in the order given
            // by getOrderByPart is built. If that row lacks a key the result is null, even when
            // later rows would qualify.
            while (cursor.moveToNext()) {
                ChargePointReservation object = this.buildObjectFromNativeQueryCursor(cursor);

                return object;
            }
        } finally {
            // Runs on the early return too, so the cursor is closed whether a row was found or
            // not.
            if (cursor != null) cursor.close();
        }

        // Reached only when the query returns no rows.
        return null;
    }

    /*
        Find ChargePointReservation with a specific value in any column of one table
     */
    public ArrayList<ChargePointReservation> findWithColumn(DatabaseColumn column, Object param) {
        ArrayList<ChargePointReservation> objects = new ArrayList<ChargePointReservation>();

        // Builds the same filtered query as findOneWithColumn, but collects every matching row
        // rather than the first.
        String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(),this.getStatusColumn().getSqlName(),"D", this.getOrderByPart());
        Cursor cursor = this.database.executeSelect(sqlQuery, new String[]{param.toString()});

        try {
            while (cursor.moveToNext()) {
                ChargePointReservation object = this.buildObjectFromNativeQueryCursor(cursor);
                // A row for which buildObjectFromNativeQueryCursor returns null is added as a null
                // element, so the list length equals the number of rows returned.
                objects.add(object);
            }

        } catch (Exception ex) {
            // Any exception while reading rows turns into a null result, while no match gives an
            // empty list, so callers can tell a failure from an empty result.
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }

        return objects;
    }

    /*
        Find ChargePointReservation with a native SQL query
     */
    public ArrayList<ChargePointReservation> findWithNativeSql(String sqlQuery) {
        ArrayList<ChargePointReservation> objects = new ArrayList<ChargePointReservation>();

        // The SQL runs exactly as given, with no parameters and no status filter, so rows marked D
        // are returned unless the query itself excludes them.
        Cursor cursor = this.database.executeSelect(sqlQuery);

        try {
            // A null cursor makes this call throw inside the try block, so that case also ends in
            // the null return below.
            while (cursor.moveToNext()) {
                ChargePointReservation object = this.buildObjectFromNativeQueryCursor(cursor);
                objects.add(object);
            }

        } catch (Exception ex) {
            // As in findWithColumn, null signals an error and an empty list signals no rows.
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }

        return objects;
    }

    /*
        Find ChargePointReservation with a specific conditions in some tables
     */
    public ArrayList<ChargePointReservation> findWithCriteria(Criteria condition) {
        ArrayList<ChargePointReservation> objects = new ArrayList<ChargePointReservation>();

        // The base class method fills the list passed in; this wrapper only supplies a new, typed
        // list.
        this.fillArrayObjectsWithCriteria(condition, objects);

        return objects;
    }

    /*
        Find ChargePointReservation with a specific conditions in some tables
     */
    public MDFCriteriaLazyArrayList<ChargePointReservation> findWithCriteriaLazy(Criteria condition) {
        // Hands the condition and this table to the lazy list; no rows are read in this method
        // itself.
        return new MDFCriteriaLazyArrayList<ChargePointReservation>(condition,this);
    }

    /*
        Find All of ChargePointReservation
     */
    public ArrayList<ChargePointReservation> findAll() {
        ArrayList<ChargePointReservation> result = new ArrayList<ChargePointReservation>();

        // A Criteria built from this table with no conditions added, so whatever it selects is
        // decided by the base class criteria handling.
        Criteria criteria = new Criteria(this);

        this.fillArrayObjectsWithCriteria(criteria,result);

        return result;
    }

    /*
        Find One ChargePointReservation with a specific conditions in some tables
     */
    public ChargePointReservation findOneWithCriteria(Criteria condition) {
        ArrayList<ChargePointReservation> objects = new ArrayList<ChargePointReservation>();

        // Every matching row is loaded before the first is taken, so the cost grows with the full
        // result size, not with one row.
        this.fillArrayObjectsWithCriteria(condition, objects);

        if (objects.size() > 0) {
            // Returns the first element in the order the base class produced; more than one match
            // is not treated as an error.
            return objects.get(0);
        }

        // An empty result gives null, as findOneWithColumn does when no row matches.
        return null;
    }
}
