/*
 * Describes the SQLite table that holds Charge records and offers typed finders over it. The
 * constructor fixes the table names, label, schema version and sync mode. initColumns builds one
 * DatabaseColumn per stored value and hands the audit columns to the base class. initRelationships
 * then links this table to eight others through those column objects, so it needs initColumns to
 * have run here and in the related tables. Cursor-based finders all build rows through
 * buildObjectFromNativeQueryCursor, while criteria-based finders delegate to the inherited
 * fillArrayObjectsWithCriteria or to a lazy list.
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
 * Abstract so that a subclass supplies the concrete table; initRelationships reaches that subclass
 * through ChargeTable.getCurrent() rather than through this. The finders return Charge objects
 * built by createNewObject.
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class BaseChargeTable extends BaseTable {

    /**
     * The SQL name is the one the finders put into their SELECT statements through sqlTableName;
     * the capitalised name is stored in name as the table's logical identifier.
     */
    public static final String CHARGE_SQL_TABLE_NAME = "charge";
	public static final String CHARGE_TABLE_NAME = "Charge";

	/**
	 * Property names for the Charge object's fields. Each one equals its SQL column name below
	 * except the key, where the property "oid" maps to the SQL column "id".
	 */
	public static final String CHARGE_PROPERTY_OID = "oid";
    public static final String CHARGE_PROPERTY_CHARGE_POINT_ID = "charge_point_id";
    public static final String CHARGE_PROPERTY_CHARGE_POINT_SOCKET_ID = "charge_point_socket_id";
    public static final String CHARGE_PROPERTY_CHARGE_POINT_RESERVATION_ID = "charge_point_reservation_id";
    public static final String CHARGE_PROPERTY_USER_ID = "user_id";
    public static final String CHARGE_PROPERTY_CHARGE_STATUS_ID = "charge_status_id";
    public static final String CHARGE_PROPERTY_CURRENT_POWER = "current_power";
    public static final String CHARGE_PROPERTY_CURRENT_PERCENTAGE = "current_percentage";
    public static final String CHARGE_PROPERTY_CHARGE_TIME = "charge_time";
    public static final String CHARGE_PROPERTY_USER_VEHICLE_ID = "user_vehicle_id";
    public static final String CHARGE_PROPERTY_START_DATE = "start_date";
    public static final String CHARGE_PROPERTY_END_DATE = "end_date";
    public static final String CHARGE_PROPERTY_AMOUNT = "amount";
    public static final String CHARGE_PROPERTY_PDF_TICKET = "pdf_ticket";
    public static final String CHARGE_PROPERTY_PDF_TICKETLOCALPATH = "pdf_ticketLocalPath";
    public static final String CHARGE_PROPERTY_PAYMENT_DATE = "payment_date";
    public static final String CHARGE_PROPERTY_TRANSACTION_ID = "transaction_id";
    public static final String CHARGE_PROPERTY_TOTAL_METER = "total_meter";
    public static final String CHARGE_PROPERTY_STATUS = "status";
    public static final String CHARGE_PROPERTY_USERALTA = "useralta";
    public static final String CHARGE_PROPERTY_USERMOD = "usermod";
    public static final String CHARGE_PROPERTY_USERBAJA = "userbaja";
    public static final String CHARGE_PROPERTY_FECHAALTA = "fechaalta";
    public static final String CHARGE_PROPERTY_FECHAMOD = "fechamod";
    public static final String CHARGE_PROPERTY_FECHABAJA = "fechabaja";
    public static final String CHARGE_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * SQL column names handed to setSqlName in initColumns. The finders use them only indirectly,
	 * through column.getSqlName() and getStatusColumn().getSqlName().
	 */
	public static final String CHARGE_SQL_COLUMN_OID = "id";
    public static final String CHARGE_SQL_COLUMN_CHARGE_POINT_ID = "charge_point_id";
    public static final String CHARGE_SQL_COLUMN_CHARGE_POINT_SOCKET_ID = "charge_point_socket_id";
    public static final String CHARGE_SQL_COLUMN_CHARGE_POINT_RESERVATION_ID = "charge_point_reservation_id";
    public static final String CHARGE_SQL_COLUMN_USER_ID = "user_id";
    public static final String CHARGE_SQL_COLUMN_CHARGE_STATUS_ID = "charge_status_id";
    public static final String CHARGE_SQL_COLUMN_CURRENT_POWER = "current_power";
    public static final String CHARGE_SQL_COLUMN_CURRENT_PERCENTAGE = "current_percentage";
    public static final String CHARGE_SQL_COLUMN_CHARGE_TIME = "charge_time";
    public static final String CHARGE_SQL_COLUMN_USER_VEHICLE_ID = "user_vehicle_id";
    public static final String CHARGE_SQL_COLUMN_START_DATE = "start_date";
    public static final String CHARGE_SQL_COLUMN_END_DATE = "end_date";
    public static final String CHARGE_SQL_COLUMN_AMOUNT = "amount";
    public static final String CHARGE_SQL_COLUMN_PDF_TICKET = "pdf_ticket";
    public static final String CHARGE_SQL_COLUMN_PDF_TICKETLOCALPATH = "pdf_ticketLocalPath";
    public static final String CHARGE_SQL_COLUMN_PAYMENT_DATE = "payment_date";
    public static final String CHARGE_SQL_COLUMN_TRANSACTION_ID = "transaction_id";
    public static final String CHARGE_SQL_COLUMN_TOTAL_METER = "total_meter";
    public static final String CHARGE_SQL_COLUMN_STATUS = "status";
    public static final String CHARGE_SQL_COLUMN_USERALTA = "useralta";
    public static final String CHARGE_SQL_COLUMN_USERMOD = "usermod";
    public static final String CHARGE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String CHARGE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String CHARGE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String CHARGE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String CHARGE_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * Names given to the eight relationships through setName. The two one-to-many relationships
     * use the inverse name "charge", while each many-to-one relationship uses an inverse name
     * equal to its own name.
     */
    public static final String CHARGE_USERNOTIFICATIONS_RELATIONSHIP_NAME = "userNotifications";
    public static final String CHARGE_CHARGESTATUSHISTORIES_RELATIONSHIP_NAME = "chargeStatusHistories";
    public static final String CHARGE_CHARGEPOINT_RELATIONSHIP_NAME = "chargePoint";
    public static final String CHARGE_CHARGEPOINTSOCKET_RELATIONSHIP_NAME = "chargePointSocket";
    public static final String CHARGE_CHARGEPOINTRESERVATION_RELATIONSHIP_NAME = "chargePointReservation";
    public static final String CHARGE_USER_RELATIONSHIP_NAME = "user";
    public static final String CHARGE_USERVEHICLE_RELATIONSHIP_NAME = "userVehicle";
    public static final String CHARGE_CHARGESTATUS_RELATIONSHIP_NAME = "chargeStatus";

    /**
     * Filled only by initRelationships; until it runs, every getter below returns null.
     */
    protected TableRelationship userNotificationsRelationship;
    protected TableRelationship chargeStatusHistoriesRelationship;
    protected TableRelationship chargePointRelationship;
    protected TableRelationship chargePointSocketRelationship;
    protected TableRelationship chargePointReservationRelationship;
    protected TableRelationship userRelationship;
    protected TableRelationship userVehicleRelationship;
    protected TableRelationship chargeStatusRelationship;

	/**
	 * Public column handles, assigned only in initColumns. Other tables and relationships read
	 * them directly, so they stay null until initColumns has run.
	 */
	public DatabaseColumn columnOid;
    public DatabaseColumn columnChargePointId;
    public DatabaseColumn columnChargePointSocketId;
    public DatabaseColumn columnChargePointReservationId;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnChargeStatusId;
    public DatabaseColumn columnCurrentPower;
    public DatabaseColumn columnCurrentPercentage;
    public DatabaseColumn columnChargeTime;
    public DatabaseColumn columnUserVehicleId;
    public DatabaseColumn columnStartDate;
    public DatabaseColumn columnEndDate;
    public DatabaseColumn columnAmount;
    public DatabaseColumn columnPdfTicket;
    public DatabaseColumn columnPdfTicketLocalPath;
    public DatabaseColumn columnPaymentDate;
    public DatabaseColumn columnTransactionId;
    public DatabaseColumn columnTotalMeter;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

	/**
	 * Only sets metadata; no columns or relationships exist until initColumns and
	 * initRelationships are called.
	 */
	public BaseChargeTable() {
	    super();
        // Table-level schema version 8; columnTotalMeter later carries its own version 9.
        setDatabaseSchemaVersion(8L);

		name = CHARGE_TABLE_NAME;
		sqlTableName = CHARGE_SQL_TABLE_NAME;
		// Human-readable label for the table, stored as given.
		label = "Recarga";
        // TableSyncModeNone is set here for the whole table, even though the PDF ticket column
        // later enables automatic file upload and download.
        syncMode = TableSyncMode.TableSyncModeNone;
	}

    @Override
    public Charge createNewObject() {
        Charge obj = new Charge();
        return obj;
    }

    @Override
    public void initRelationships() {
        // One charge to many status-history rows: the history table is the foreign-key side and
        // ChargeTable the primary-key side.
        chargeStatusHistoriesRelationship = new TableRelationship();
        chargeStatusHistoriesRelationship.setForeignKeyTable(ChargeStatusHistoryTable.getCurrent());
        chargeStatusHistoriesRelationship.setPrimaryKeyTable(ChargeTable.getCurrent());
        chargeStatusHistoriesRelationship.setName(CHARGE_CHARGESTATUSHISTORIES_RELATIONSHIP_NAME);
        chargeStatusHistoriesRelationship.setInverseName("charge");
        chargeStatusHistoriesRelationship.setType(TableRelationshipType.OneToMany);
        // All eight relationships here use CascadeTypeSoftDelete.
        chargeStatusHistoriesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // This table's key column is paired with the history table's columnChargeId; if that
        // table's initColumns has not run yet, the foreign-key column passed here is null.
        chargeStatusHistoriesRelationship.addPrimaryKeyColumn(columnOid);
        chargeStatusHistoriesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).chargeStatusHistoryTable.columnChargeId);
        
        // Registration happens only after the keys are set, so the base class receives a complete
        // relationship.
        addRelationship(chargeStatusHistoriesRelationship);

        // Same pattern as the history relationship: notifications point back to a charge through
        // userNotificationTable.columnChargeId.
        userNotificationsRelationship = new TableRelationship();
        userNotificationsRelationship.setForeignKeyTable(UserNotificationTable.getCurrent());
        userNotificationsRelationship.setPrimaryKeyTable(ChargeTable.getCurrent());
        userNotificationsRelationship.setName(CHARGE_USERNOTIFICATIONS_RELATIONSHIP_NAME);
        userNotificationsRelationship.setInverseName("charge");
        userNotificationsRelationship.setType(TableRelationshipType.OneToMany);
        userNotificationsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userNotificationsRelationship.addPrimaryKeyColumn(columnOid);
        userNotificationsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).userNotificationTable.columnChargeId);
        
        addRelationship(userNotificationsRelationship);


        //add relationship to ManyToOne

        chargePointRelationship = new TableRelationship();
        // In the many-to-one direction the roles swap: ChargeTable is the foreign-key table and
        // the charge point table supplies the primary key.
        chargePointRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        chargePointRelationship.setPrimaryKeyTable(ChargePointTable.getCurrent());
        chargePointRelationship.setName(CHARGE_CHARGEPOINT_RELATIONSHIP_NAME);
        chargePointRelationship.setInverseName("chargePoint");
        chargePointRelationship.setType(TableRelationshipType.ManyToOne);
        chargePointRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The primary-key column comes from the charge point table's columnOid, and the
        // foreign-key column is this table's columnChargePointId.
        chargePointRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).chargePointTable.columnOid);
        chargePointRelationship.addForeignKeyColumn(columnChargePointId);
        addRelationship(chargePointRelationship);

        // Socket link: this table's columnChargePointSocketId refers to the socket table's
        // columnOid.
        chargePointSocketRelationship = new TableRelationship();
        chargePointSocketRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        chargePointSocketRelationship.setPrimaryKeyTable(ChargePointSocketTable.getCurrent());
        chargePointSocketRelationship.setName(CHARGE_CHARGEPOINTSOCKET_RELATIONSHIP_NAME);
        chargePointSocketRelationship.setInverseName("chargePointSocket");
        chargePointSocketRelationship.setType(TableRelationshipType.ManyToOne);
        chargePointSocketRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        chargePointSocketRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).chargePointSocketTable.columnOid);
        chargePointSocketRelationship.addForeignKeyColumn(columnChargePointSocketId);
        addRelationship(chargePointSocketRelationship);

        // Reservation link: this table's columnChargePointReservationId refers to the reservation
        // table's columnOid.
        chargePointReservationRelationship = new TableRelationship();
        chargePointReservationRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        chargePointReservationRelationship.setPrimaryKeyTable(ChargePointReservationTable.getCurrent());
        chargePointReservationRelationship.setName(CHARGE_CHARGEPOINTRESERVATION_RELATIONSHIP_NAME);
        chargePointReservationRelationship.setInverseName("chargePointReservation");
        chargePointReservationRelationship.setType(TableRelationshipType.ManyToOne);
        chargePointReservationRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        chargePointReservationRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).chargePointReservationTable.columnOid);
        chargePointReservationRelationship.addForeignKeyColumn(columnChargePointReservationId);
        addRelationship(chargePointReservationRelationship);

        // User link through columnUserId. The audit user columns set up in initColumns take part
        // in no relationship.
        userRelationship = new TableRelationship();
        userRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(CHARGE_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName("user");
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(columnUserId);
        addRelationship(userRelationship);

        // Vehicle link: this table's columnUserVehicleId refers to the vehicle table's columnOid.
        userVehicleRelationship = new TableRelationship();
        userVehicleRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        userVehicleRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
        userVehicleRelationship.setName(CHARGE_USERVEHICLE_RELATIONSHIP_NAME);
        userVehicleRelationship.setInverseName("userVehicle");
        userVehicleRelationship.setType(TableRelationshipType.ManyToOne);
        userVehicleRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userVehicleRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).userVehicleTable.columnOid);
        userVehicleRelationship.addForeignKeyColumn(columnUserVehicleId);
        addRelationship(userVehicleRelationship);

        // Status link: this table's columnChargeStatusId refers to the charge status table's
        // columnOid.
        chargeStatusRelationship = new TableRelationship();
        chargeStatusRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        chargeStatusRelationship.setPrimaryKeyTable(ChargeStatusTable.getCurrent());
        chargeStatusRelationship.setName(CHARGE_CHARGESTATUS_RELATIONSHIP_NAME);
        chargeStatusRelationship.setInverseName("chargeStatus");
        chargeStatusRelationship.setType(TableRelationshipType.ManyToOne);
        chargeStatusRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        chargeStatusRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).chargeStatusTable.columnOid);
        chargeStatusRelationship.addForeignKeyColumn(columnChargeStatusId);
        addRelationship(chargeStatusRelationship);

    }

    /**
     * Plain accessors for the relationship fields; each returns null before initRelationships has
     * run.
     */
    public TableRelationship getChargeStatusHistoriesRelationship() {
        return chargeStatusHistoriesRelationship;
    }
    public TableRelationship getUserNotificationsRelationship() {
        return userNotificationsRelationship;
    }
    public TableRelationship getChargePointRelationship() {
        return chargePointRelationship;
    }
    public TableRelationship getChargePointSocketRelationship() {
        return chargePointSocketRelationship;
    }
    public TableRelationship getChargePointReservationRelationship() {
        return chargePointReservationRelationship;
    }
    public TableRelationship getUserRelationship() {
        return userRelationship;
    }
    public TableRelationship getUserVehicleRelationship() {
        return userVehicleRelationship;
    }
    public TableRelationship getChargeStatusRelationship() {
        return chargeStatusRelationship;
    }

    @Override
    public void initColumns() {
        // The only primary key: not nullable and autoincrementing, mapped from the property "oid"
        // to the SQL column "id".
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(CHARGE_SQL_COLUMN_OID);
        columnOid.setPropertyName(CHARGE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // Foreign-key columns below reuse the PKInteger type and the "PKINT" type string but set
        // setPk(false), so only this column is the key.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        // Every column after the key is nullable, so a Charge row can be saved without a charge
        // point, user, vehicle or any measured value.
        columnChargePointId = new DatabaseColumn();
        columnChargePointId.setSqlName(CHARGE_SQL_COLUMN_CHARGE_POINT_ID);
        columnChargePointId.setPropertyName(CHARGE_PROPERTY_CHARGE_POINT_ID);
        columnChargePointId.setLabel("Punto de recarga");
        columnChargePointId.setDbType(DatabaseColumnType.PKInteger);
        columnChargePointId.setDbTypeString("PKINT");
        columnChargePointId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnChargePointId.setPk(false);
        columnChargePointId.setAutoincrement(false);
        columnChargePointId.setNullable(true);
        columnChargePointId.setAutoincrement(false);
        addColumn(columnChargePointId);
        columnChargePointSocketId = new DatabaseColumn();
        columnChargePointSocketId.setSqlName(CHARGE_SQL_COLUMN_CHARGE_POINT_SOCKET_ID);
        columnChargePointSocketId.setPropertyName(CHARGE_PROPERTY_CHARGE_POINT_SOCKET_ID);
        columnChargePointSocketId.setLabel("Socket de recarga");
        columnChargePointSocketId.setDbType(DatabaseColumnType.PKInteger);
        columnChargePointSocketId.setDbTypeString("PKINT");
        columnChargePointSocketId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnChargePointSocketId.setPk(false);
        columnChargePointSocketId.setAutoincrement(false);
        columnChargePointSocketId.setNullable(true);
        columnChargePointSocketId.setAutoincrement(false);
        addColumn(columnChargePointSocketId);
        columnChargePointReservationId = new DatabaseColumn();
        columnChargePointReservationId.setSqlName(CHARGE_SQL_COLUMN_CHARGE_POINT_RESERVATION_ID);
        columnChargePointReservationId.setPropertyName(CHARGE_PROPERTY_CHARGE_POINT_RESERVATION_ID);
        columnChargePointReservationId.setLabel("Reserva asociada");
        columnChargePointReservationId.setDbType(DatabaseColumnType.PKInteger);
        columnChargePointReservationId.setDbTypeString("PKINT");
        columnChargePointReservationId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnChargePointReservationId.setPk(false);
        columnChargePointReservationId.setAutoincrement(false);
        columnChargePointReservationId.setNullable(true);
        columnChargePointReservationId.setAutoincrement(false);
        addColumn(columnChargePointReservationId);
        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(CHARGE_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(CHARGE_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        addColumn(columnUserId);
        columnChargeStatusId = new DatabaseColumn();
        columnChargeStatusId.setSqlName(CHARGE_SQL_COLUMN_CHARGE_STATUS_ID);
        columnChargeStatusId.setPropertyName(CHARGE_PROPERTY_CHARGE_STATUS_ID);
        columnChargeStatusId.setLabel("Estado de recarga");
        columnChargeStatusId.setDbType(DatabaseColumnType.PKInteger);
        columnChargeStatusId.setDbTypeString("PKINT");
        columnChargeStatusId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnChargeStatusId.setPk(false);
        columnChargeStatusId.setAutoincrement(false);
        columnChargeStatusId.setNullable(true);
        columnChargeStatusId.setAutoincrement(false);
        addColumn(columnChargeStatusId);
        // Power, percentage and amount use the Float logical type stored as SQLite Float; charge
        // time and transaction id use Integer.
        columnCurrentPower = new DatabaseColumn();
        columnCurrentPower.setSqlName(CHARGE_SQL_COLUMN_CURRENT_POWER);
        columnCurrentPower.setPropertyName(CHARGE_PROPERTY_CURRENT_POWER);
        columnCurrentPower.setLabel("Potencia actual");
        columnCurrentPower.setDbType(DatabaseColumnType.Float);
        columnCurrentPower.setDbTypeString("FLOAT");
        columnCurrentPower.setSqliteType(SqliteDatabaseColumnType.Float);
        columnCurrentPower.setPk(false);
        columnCurrentPower.setAutoincrement(false);
        columnCurrentPower.setNullable(true);
        columnCurrentPower.setAutoincrement(false);
        addColumn(columnCurrentPower);
        columnCurrentPercentage = new DatabaseColumn();
        columnCurrentPercentage.setSqlName(CHARGE_SQL_COLUMN_CURRENT_PERCENTAGE);
        columnCurrentPercentage.setPropertyName(CHARGE_PROPERTY_CURRENT_PERCENTAGE);
        columnCurrentPercentage.setLabel("Porcentaje de carga actual");
        columnCurrentPercentage.setDbType(DatabaseColumnType.Float);
        columnCurrentPercentage.setDbTypeString("FLOAT");
        columnCurrentPercentage.setSqliteType(SqliteDatabaseColumnType.Float);
        columnCurrentPercentage.setPk(false);
        columnCurrentPercentage.setAutoincrement(false);
        columnCurrentPercentage.setNullable(true);
        columnCurrentPercentage.setAutoincrement(false);
        addColumn(columnCurrentPercentage);
        columnChargeTime = new DatabaseColumn();
        columnChargeTime.setSqlName(CHARGE_SQL_COLUMN_CHARGE_TIME);
        columnChargeTime.setPropertyName(CHARGE_PROPERTY_CHARGE_TIME);
        // The label records the unit of charge_time as seconds; nothing in this class converts the
        // value.
        columnChargeTime.setLabel("Tiempo de carga en segundos");
        columnChargeTime.setDbType(DatabaseColumnType.Integer);
        columnChargeTime.setDbTypeString("INTEGER");
        columnChargeTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnChargeTime.setPk(false);
        columnChargeTime.setAutoincrement(false);
        columnChargeTime.setNullable(true);
        columnChargeTime.setAutoincrement(false);
        addColumn(columnChargeTime);
        columnUserVehicleId = new DatabaseColumn();
        columnUserVehicleId.setSqlName(CHARGE_SQL_COLUMN_USER_VEHICLE_ID);
        columnUserVehicleId.setPropertyName(CHARGE_PROPERTY_USER_VEHICLE_ID);
        columnUserVehicleId.setLabel("Vehículo");
        columnUserVehicleId.setDbType(DatabaseColumnType.PKInteger);
        columnUserVehicleId.setDbTypeString("PKINT");
        columnUserVehicleId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserVehicleId.setPk(false);
        columnUserVehicleId.setAutoincrement(false);
        columnUserVehicleId.setNullable(true);
        columnUserVehicleId.setAutoincrement(false);
        addColumn(columnUserVehicleId);
        // Date columns use the DateTime logical type but are stored in an SQLite Integer column.
        columnStartDate = new DatabaseColumn();
        columnStartDate.setSqlName(CHARGE_SQL_COLUMN_START_DATE);
        columnStartDate.setPropertyName(CHARGE_PROPERTY_START_DATE);
        columnStartDate.setLabel("Fecha inicio carga");
        columnStartDate.setDbType(DatabaseColumnType.DateTime);
        columnStartDate.setDbTypeString("DATETIME");
        columnStartDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnStartDate.setPk(false);
        columnStartDate.setAutoincrement(false);
        columnStartDate.setNullable(true);
        columnStartDate.setAutoincrement(false);
        addColumn(columnStartDate);
        columnEndDate = new DatabaseColumn();
        columnEndDate.setSqlName(CHARGE_SQL_COLUMN_END_DATE);
        columnEndDate.setPropertyName(CHARGE_PROPERTY_END_DATE);
        columnEndDate.setLabel("Fecha fin carga");
        columnEndDate.setDbType(DatabaseColumnType.DateTime);
        columnEndDate.setDbTypeString("DATETIME");
        columnEndDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnEndDate.setPk(false);
        columnEndDate.setAutoincrement(false);
        columnEndDate.setNullable(true);
        columnEndDate.setAutoincrement(false);
        addColumn(columnEndDate);
        columnAmount = new DatabaseColumn();
        columnAmount.setSqlName(CHARGE_SQL_COLUMN_AMOUNT);
        columnAmount.setPropertyName(CHARGE_PROPERTY_AMOUNT);
        columnAmount.setLabel("Cantidad");
        columnAmount.setDbType(DatabaseColumnType.Float);
        columnAmount.setDbTypeString("FLOAT");
        columnAmount.setSqliteType(SqliteDatabaseColumnType.Float);
        columnAmount.setPk(false);
        columnAmount.setAutoincrement(false);
        columnAmount.setNullable(true);
        columnAmount.setAutoincrement(false);
        addColumn(columnAmount);
        // The PDF ticket is a File column stored as Varchar in SQLite and paired below with a
        // separate local-path column.
        columnPdfTicket = new DatabaseColumn();
        columnPdfTicket.setSqlName(CHARGE_SQL_COLUMN_PDF_TICKET);
        columnPdfTicket.setPropertyName(CHARGE_PROPERTY_PDF_TICKET);
        columnPdfTicket.setLabel("Ticket PDF");
        columnPdfTicket.setDbType(DatabaseColumnType.File);
        columnPdfTicket.setDbTypeString("FILE");
        columnPdfTicket.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPdfTicket.setPk(false);
        columnPdfTicket.setAutoincrement(false);
        columnPdfTicket.setNullable(true);
        columnPdfTicket.setAutoincrement(false);
        addColumn(columnPdfTicket);
        // These two flags are set after addColumn, on the same DatabaseColumn object that was
        // already registered.
        columnPdfTicket.setAutoSyncDownloadFile(true);
        columnPdfTicket.setAutoSyncUploadFile(true);
        // The local-path column has no label and no type string. It is marked setSync(false),
        // unlike every other column here.
        columnPdfTicketLocalPath = new DatabaseColumn();
        columnPdfTicketLocalPath.setSqlName(CHARGE_SQL_COLUMN_PDF_TICKETLOCALPATH);
        columnPdfTicketLocalPath.setPropertyName(CHARGE_PROPERTY_PDF_TICKETLOCALPATH);
        // The LocalFile type marks this column as the local counterpart of a File column.
        columnPdfTicketLocalPath.setDbType(DatabaseColumnType.LocalFile);
        columnPdfTicketLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPdfTicketLocalPath.setPk(false);
        columnPdfTicketLocalPath.setAutoincrement(false);
        columnPdfTicketLocalPath.setNullable(true);
        columnPdfTicketLocalPath.setSync(false);
        // Links the two columns so that the File column knows which column holds its local path.
        columnPdfTicket.setLocalFileColumn(columnPdfTicketLocalPath); //Relating columnPdfTicket with local File
        addColumn(columnPdfTicketLocalPath);
        // Payment date is stored the same way as the other dates: DateTime logic over SQLite
        // Integer.
        columnPaymentDate = new DatabaseColumn();
        columnPaymentDate.setSqlName(CHARGE_SQL_COLUMN_PAYMENT_DATE);
        columnPaymentDate.setPropertyName(CHARGE_PROPERTY_PAYMENT_DATE);
        columnPaymentDate.setLabel("Fecha inicio carga");
        columnPaymentDate.setDbType(DatabaseColumnType.DateTime);
        columnPaymentDate.setDbTypeString("DATETIME");
        columnPaymentDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPaymentDate.setPk(false);
        columnPaymentDate.setAutoincrement(false);
        columnPaymentDate.setNullable(true);
        columnPaymentDate.setAutoincrement(false);
        addColumn(columnPaymentDate);
        // Transaction id is a plain Integer, not a PKInteger; no relationship refers to it.
        columnTransactionId = new DatabaseColumn();
        columnTransactionId.setSqlName(CHARGE_SQL_COLUMN_TRANSACTION_ID);
        columnTransactionId.setPropertyName(CHARGE_PROPERTY_TRANSACTION_ID);
        columnTransactionId.setLabel("Id transacción");
        columnTransactionId.setDbType(DatabaseColumnType.Integer);
        columnTransactionId.setDbTypeString("INTEGER");
        columnTransactionId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnTransactionId.setPk(false);
        columnTransactionId.setAutoincrement(false);
        columnTransactionId.setNullable(true);
        columnTransactionId.setAutoincrement(false);
        addColumn(columnTransactionId);
        // The only column here with its own schema version: 9, against the table's 8 from the
        // constructor.
        columnTotalMeter = new DatabaseColumn();
        columnTotalMeter.setDatabaseSchemaVersion(9L);
        columnTotalMeter.setSqlName(CHARGE_SQL_COLUMN_TOTAL_METER);
        columnTotalMeter.setPropertyName(CHARGE_PROPERTY_TOTAL_METER);
        columnTotalMeter.setLabel("Carga total");
        columnTotalMeter.setDbType(DatabaseColumnType.Integer);
        columnTotalMeter.setDbTypeString("INTEGER");
        columnTotalMeter.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnTotalMeter.setPk(false);
        columnTotalMeter.setAutoincrement(false);
        columnTotalMeter.setNullable(true);
        columnTotalMeter.setAutoincrement(false);
        addColumn(columnTotalMeter);
        // This column becomes statusColumn. Its SQL name is what the finders compare against 'D'
        // to leave out rows.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(CHARGE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(CHARGE_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The "STATUS" type string, like "USER_ALTA", "CREATION_DATE", "VERSION" and the others
        // below, differs from the storage type and is kept only as metadata on the column.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        // The three user audit columns are PKInteger stored as SQLite Integer, but no relationship
        // in initRelationships uses them.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(CHARGE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(CHARGE_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(CHARGE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(CHARGE_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(CHARGE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(CHARGE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);
        // The three date audit columns use the Long logical type, unlike the DateTime columns
        // above, and are also stored as SQLite Integer.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(CHARGE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(CHARGE_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(CHARGE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(CHARGE_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(CHARGE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(CHARGE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);
        // Stored as Integer with the "VERSION" type string; assigned to versionColumn below.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(CHARGE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(CHARGE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Hands the audit columns to the inherited slots. These assignments must come after the
        // columns are built, otherwise the slots would receive null.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        // getStatusColumn(), used in the finders, is expected to return this column.
        statusColumn = columnStatus;
    }


    @Override
    public Charge buildObjectFromNativeQueryCursor(Cursor c) {
        if (!cursorHasPrimaryKeyAndAlias(c)) return null;
        Charge obj = createNewObject();
        // Copies cursor values into the new Charge. The object is created only after the check
        // above passes.
        fillObjectWithNativeQueryCursor(obj, c);
        return obj;
    }

    @Override
    public Charge buildObjectFromNativeQueryCursorAndAlias(Cursor c, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(c, alias)) return null;
        Charge obj = createNewObject();
        fillObjectWithNativeQueryCursor(obj, c, alias);
        return obj;
    }

    /**
     * Returns the first non-excluded row whose given column equals value, or null if there is
     * none. The value is bound as a string through value.toString(), so a null value throws
     * NullPointerException before the query runs.
     */
    public Charge findOneWithColumn(DatabaseColumn column, Object value) {
        // With columnUserId and 42, the query becomes "SELECT * FROM charge WHERE user_id = ? AND
        // status != 'D' " followed by getOrderByPart(), with the argument {"42"}. The ordering
        // decides which row counts as first.
        Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
        Charge objReturn=null;
        try {
            // Only the first row is read; any further matches are ignored.
            if (c.moveToNext()) {
                objReturn = this.buildObjectFromNativeQueryCursor(c);
            }
        } finally {
            // The cursor is closed in finally, on both the normal and the exception path.
            // Exceptions are not caught here, so they reach the caller.
            if (c != null) c.close();
        }
        return objReturn;
    }

    /**
     * Same query as findOneWithColumn, but collects every matching row in cursor order.
     */
    public ArrayList<Charge> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<Charge> listObjects = new ArrayList<Charge>();
        // Only the compared value goes in as a bound argument; the table name, column name, status
        // column and 'D' are formatted into the SQL text.
        Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",  sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
        try {
            while (c.moveToNext()) {
                // If buildObjectFromNativeQueryCursor returns null for a row, that null is added
                // to the list.
                listObjects.add(this.buildObjectFromNativeQueryCursor(c));
            }
        } catch (Exception ex) {
            // Any exception while reading turns the whole result into null instead of a partial
            // list. Callers have to tell null (failure) apart from an empty list (no rows).
            return null;
        } finally {
            if (c != null) c.close();
        }
        return listObjects;
    }

    /**
     * Runs caller-supplied SQL as is. Rows with status 'D' are not filtered unless the given SQL
     * filters them. Each row is built with the non-alias builder, so the query must return this
     * table's columns without an alias prefix.
     */
    public ArrayList<Charge> findWithNativeSql(String sqlClausule) {
        ArrayList<Charge> listObjects = new ArrayList<Charge>();
        // Unlike the column finders, no arguments are bound; the string goes straight to
        // executeSelect.
        Cursor c = database.executeSelect(sqlClausule);
        try {
            while (c.moveToNext()) {
                listObjects.add(this.buildObjectFromNativeQueryCursor(c));
            }
        } catch (Exception ex) {
            // As in findWithColumn, any exception while reading rows makes the method return null.
            return null;
        } finally {
            if (c != null) c.close();
        }
        return listObjects;
    }

    /**
     * Builds the whole result at once through the inherited fillArrayObjectsWithCriteria. The
     * method always returns a list, never null, even when no rows match.
     */
    public ArrayList<Charge> findWithCriteria(Criteria criteria) {
        ArrayList<Charge> listObjects = new ArrayList<Charge>();
        this.fillArrayObjectsWithCriteria(criteria, listObjects);
        return listObjects;
    }

    /**
     * Returns at once without running a query here; the list receives the criteria and this table
     * to load rows through.
     */
    public MDFCriteriaLazyArrayList<Charge> findWithCriteriaLazy(Criteria criteria) {
        MDFCriteriaLazyArrayList<Charge> mdfListObjects = new MDFCriteriaLazyArrayList<Charge>(criteria, this);
        return mdfListObjects;
    }

    /**
     * A Criteria built only from this table, with no conditions added, used to fetch the rows;
     * what it excludes is decided in fillArrayObjectsWithCriteria.
     */
    public ArrayList<Charge> findAll() {
        ArrayList<Charge> listObjects = new ArrayList<Charge>();
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, listObjects);
        return listObjects;
    }

    /**
     * Loads every match into a list and then keeps only the first, so the criteria should limit or
     * order the rows if many can match.
     */
    public Charge findOneWithCriteria(Criteria criteria) {
        ArrayList<Charge> listObjects = new ArrayList<Charge>();
        this.fillArrayObjectsWithCriteria(criteria, listObjects);
        // An empty result gives null; otherwise the first element in the order the criteria
        // produced.
        if (listObjects.size()>0) return listObjects.get(0);
        else return null;
    }

}
