/*
 * Describes the user_complaint table for a SQLite-backed data framework and builds UserComplaint
 * objects from its rows. The constructor sets the table's names and sync mode. initColumns then
 * creates the columns and marks which ones hold the version, the timestamps and the status.
 * initRelationships links the table to notifications, zones, cities and vehicles by reading column
 * fields that initColumns created, on this table and on the other tables of the database. The
 * finder methods either run SQL directly, skipping rows whose status is 'D', or hand a Criteria to
 * the inherited fillArrayObjectsWithCriteria; each row is turned into an object through
 * createNewObject and the inherited cursor-filling helpers.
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

import java.util.ArrayList;

/**
 * Abstract base for the complaint table, built on BaseTable. It holds one public DatabaseColumn
 * field per stored column and one TableRelationship per link. Every finder returns concrete
 * UserComplaint objects, so callers get the entity type without casting. The fields stay null
 * until the framework calls initColumns and initRelationships, so nothing here can be used
 * straight after construction.
 */
public abstract class BaseUserComplaintTable extends BaseTable {

    /**
     * Logical name of the table, stored in the inherited name field by the constructor. The
     * physical table name below is kept apart because the two differ: "UserComplaint" here versus
     * "user_complaint" in SQL.
     */
    public static final String USERCOMPLAINT_TABLE_NAME = "UserComplaint";
    public static final String USERCOMPLAINT_SQL_TABLE_NAME = "user_complaint";

    // Relationship names
    public static final String USERCOMPLAINT_USERNOTIFICATIONS_RELATIONSHIP_NAME = "userNotifications";
    /**
     * Relationship names passed to setName in initRelationships. "zone", "city" and "userVehicle"
     * are also reused as the inverse names of their own many-to-one links.
     */
    public static final String USERCOMPLAINT_ZONE_RELATIONSHIP_NAME = "zone";
    public static final String USERCOMPLAINT_CITY_RELATIONSHIP_NAME = "city";
    public static final String USERCOMPLAINT_USERVEHICLE_RELATIONSHIP_NAME = "userVehicle";

    //Properties strings
    public static final String USERCOMPLAINT_PROPERTY_OID = "oid";
    /**
     * Property names used on the object side. Each one equals its SQL column name below, except
     * the key: property "oid" maps to SQL column "id". Code that builds SQL by hand must use the
     * SQL constants, not these.
     */
    public static final String USERCOMPLAINT_PROPERTY_USER_VEHICLE_ID = "user_vehicle_id";
    public static final String USERCOMPLAINT_PROPERTY_ZONE_ID = "zone_id";
    public static final String USERCOMPLAINT_PROPERTY_CITY_ID = "city_id";
    public static final String USERCOMPLAINT_PROPERTY_POSITION_NAME = "position_name";
    public static final String USERCOMPLAINT_PROPERTY_CODE = "code";
    public static final String USERCOMPLAINT_PROPERTY_START_TIME = "start_time";
    public static final String USERCOMPLAINT_PROPERTY_EXPIRATION_TIME = "expiration_time";
    public static final String USERCOMPLAINT_PROPERTY_AMOUNT = "amount";
    public static final String USERCOMPLAINT_PROPERTY_REDUCED_AMOUNT = "reduced_amount";
    public static final String USERCOMPLAINT_PROPERTY_PAID_AMOUNT = "paid_amount";
    public static final String USERCOMPLAINT_PROPERTY_PDF_URL = "pdf_url";
    /**
     * Property of the column that holds the local on-disk copy of the PDF. initColumns pairs it
     * with pdf_url through setLocalFileColumn.
     */
    public static final String USERCOMPLAINT_PROPERTY_PDF_URLLOCALPATH = "pdf_urlLocalPath";
    public static final String USERCOMPLAINT_PROPERTY_VAT = "vat";
    public static final String USERCOMPLAINT_PROPERTY_PAID = "paid";
    public static final String USERCOMPLAINT_PROPERTY_PAVAPARK_ID = "pavapark_id";
    public static final String USERCOMPLAINT_PROPERTY_PAVAPARK_NUMBER = "pavapark_number";
    public static final String USERCOMPLAINT_PROPERTY_PAYMENT_INFO = "payment_info";
    public static final String USERCOMPLAINT_PROPERTY_PAYMENT_DATE = "payment_date";
    public static final String USERCOMPLAINT_PROPERTY_REFUND_DATE = "refund_date";
    public static final String USERCOMPLAINT_PROPERTY_REFUND_INFO = "refund_info";
    public static final String USERCOMPLAINT_PROPERTY_STATUS = "status";
    public static final String USERCOMPLAINT_PROPERTY_USERALTA = "useralta";
    public static final String USERCOMPLAINT_PROPERTY_USERMOD = "usermod";
    public static final String USERCOMPLAINT_PROPERTY_USERBAJA = "userbaja";
    public static final String USERCOMPLAINT_PROPERTY_FECHAALTA = "fechaalta";
    public static final String USERCOMPLAINT_PROPERTY_FECHAMOD = "fechamod";
    public static final String USERCOMPLAINT_PROPERTY_FECHABAJA = "fechabaja";
    public static final String USERCOMPLAINT_PROPERTY_SIN_VERSION = "sin_version";


    //SQL column strings
    public static final String USERCOMPLAINT_SQL_COLUMN_OID = "id";
    /**
     * From here on, each SQL column name is identical to its property constant. Only the key above
     * differs.
     */
    public static final String USERCOMPLAINT_SQL_COLUMN_USER_VEHICLE_ID = "user_vehicle_id";
    public static final String USERCOMPLAINT_SQL_COLUMN_ZONE_ID = "zone_id";
    public static final String USERCOMPLAINT_SQL_COLUMN_CITY_ID = "city_id";
    public static final String USERCOMPLAINT_SQL_COLUMN_POSITION_NAME = "position_name";
    public static final String USERCOMPLAINT_SQL_COLUMN_CODE = "code";
    public static final String USERCOMPLAINT_SQL_COLUMN_START_TIME = "start_time";
    public static final String USERCOMPLAINT_SQL_COLUMN_EXPIRATION_TIME = "expiration_time";
    public static final String USERCOMPLAINT_SQL_COLUMN_AMOUNT = "amount";
    public static final String USERCOMPLAINT_SQL_COLUMN_REDUCED_AMOUNT = "reduced_amount";
    public static final String USERCOMPLAINT_SQL_COLUMN_PAID_AMOUNT = "paid_amount";
    public static final String USERCOMPLAINT_SQL_COLUMN_PDF_URL = "pdf_url";
    public static final String USERCOMPLAINT_SQL_COLUMN_PDF_URLLOCALPATH = "pdf_urlLocalPath";
    public static final String USERCOMPLAINT_SQL_COLUMN_VAT = "vat";
    public static final String USERCOMPLAINT_SQL_COLUMN_PAID = "paid";
    public static final String USERCOMPLAINT_SQL_COLUMN_PAVAPARK_ID = "pavapark_id";
    public static final String USERCOMPLAINT_SQL_COLUMN_PAVAPARK_NUMBER = "pavapark_number";
    public static final String USERCOMPLAINT_SQL_COLUMN_PAYMENT_INFO = "payment_info";
    public static final String USERCOMPLAINT_SQL_COLUMN_PAYMENT_DATE = "payment_date";
    public static final String USERCOMPLAINT_SQL_COLUMN_REFUND_DATE = "refund_date";
    public static final String USERCOMPLAINT_SQL_COLUMN_REFUND_INFO = "refund_info";
    public static final String USERCOMPLAINT_SQL_COLUMN_STATUS = "status";
    public static final String USERCOMPLAINT_SQL_COLUMN_USERALTA = "useralta";
    public static final String USERCOMPLAINT_SQL_COLUMN_USERMOD = "usermod";
    public static final String USERCOMPLAINT_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String USERCOMPLAINT_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String USERCOMPLAINT_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String USERCOMPLAINT_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String USERCOMPLAINT_SQL_COLUMN_SIN_VERSION = "sin_version";


    /**
     * Column descriptors, public so other tables can point at them. For example, another table's
     * relationship setup could reach columnUserComplaintId on the notification table in the same
     * way this class reaches columnOid on other tables. Each field is null until initColumns has
     * run.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnUserVehicleId;
    public DatabaseColumn columnZoneId;
    public DatabaseColumn columnCityId;
    public DatabaseColumn columnPositionName;
    public DatabaseColumn columnCode;
    public DatabaseColumn columnStartTime;
    public DatabaseColumn columnExpirationTime;
    public DatabaseColumn columnAmount;
    public DatabaseColumn columnReducedAmount;
    public DatabaseColumn columnPaidAmount;
    public DatabaseColumn columnPdfUrl;
    public DatabaseColumn columnPdfUrlLocalPath;
    public DatabaseColumn columnVat;
    public DatabaseColumn columnPaid;
    public DatabaseColumn columnPavaparkId;
    public DatabaseColumn columnPavaparkNumber;
    public DatabaseColumn columnPaymentInfo;
    public DatabaseColumn columnPaymentDate;
    public DatabaseColumn columnRefundDate;
    public DatabaseColumn columnRefundInfo;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    // Relationships
    protected TableRelationship userNotificationsRelationship;
    /**
     * Built in initRelationships and exposed through the getters below. The notifications link is
     * one-to-many. The zone, city and user-vehicle links are many-to-one, with the foreign key
     * stored in this table.
     */
    protected TableRelationship zoneRelationship;
    protected TableRelationship cityRelationship;
    protected TableRelationship userVehicleRelationship;


    /**
     * Sets only the identity and sync settings; columns and relationships are created later by
     * initColumns and initRelationships. The label "Denuncia" is a human-readable table name, and
     * the Spanish column labels set later play the same role.
     */
    public BaseUserComplaintTable() {
        super();

        this.name = USERCOMPLAINT_TABLE_NAME;
        this.sqlTableName = USERCOMPLAINT_SQL_TABLE_NAME;
        this.label = "Denuncia";
        // With TableSyncModeNone, this table is registered without the framework's sync mode. The
        // PDF column still carries its own file auto-sync flags.
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }


    /**
     * Factory used by both cursor builders. It always returns a fresh, empty UserComplaint, which
     * the cursor helpers then fill.
     */
    public UserComplaint createNewObject() {
        return new UserComplaint();
    }


    /**
     * Every column reference here must already exist. That covers this table's columnOid,
     * columnZoneId, columnCityId and columnUserVehicleId, and the key columns of the other tables
     * reached through the database. So initColumns must have run on all tables first, and each
     * table's getCurrent() must return its live instance. A call made too early would pass null
     * columns into the relationships.
     */
    @Override
    public void initRelationships() {
        // Relationships
        this.userNotificationsRelationship = new TableRelationship();
        // One complaint has many notifications. The foreign key lives in the notification table,
        // so that table is the foreign-key side and this one is the primary-key side.
        userNotificationsRelationship.setForeignKeyTable(UserNotificationTable.getCurrent());
        userNotificationsRelationship.setPrimaryKeyTable(UserComplaintTable.getCurrent());
        userNotificationsRelationship.setName(USERCOMPLAINT_USERNOTIFICATIONS_RELATIONSHIP_NAME);
        // Name under which the reverse link is known from the notification side.
        userNotificationsRelationship.setInverseName("userComplaint");
        userNotificationsRelationship.setType(TableRelationshipType.OneToMany);
        // Soft-delete cascade, consistent with the status 'D' filtering in the finder methods
        // below.
        userNotificationsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userNotificationsRelationship.addPrimaryKeyColumn(columnOid);
        // The inherited database field is cast to BaseMoviltikDatabase to reach the notification
        // table's user_complaint foreign-key column. Any other database type would throw
        // ClassCastException here.
        userNotificationsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).userNotificationTable.columnUserComplaintId);
        addRelationship(userNotificationsRelationship);


        // Each complaint points at one zone through zone_id, so this table is the foreign-key side
        // and zone's oid is the referenced key. The next two links follow the same pattern with
        // city_id and user_vehicle_id.
        this.zoneRelationship = new TableRelationship();
        zoneRelationship.setForeignKeyTable(UserComplaintTable.getCurrent());
        zoneRelationship.setPrimaryKeyTable(ZoneTable.getCurrent());
        zoneRelationship.setName(USERCOMPLAINT_ZONE_RELATIONSHIP_NAME);
        zoneRelationship.setInverseName("zone");
        zoneRelationship.setType(TableRelationshipType.ManyToOne);
        zoneRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        zoneRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).zoneTable.columnOid);
        zoneRelationship.addForeignKeyColumn(columnZoneId);
        addRelationship(zoneRelationship);


        // City link. Its foreign-key column, city_id, carries schema version 2 in initColumns.
        this.cityRelationship = new TableRelationship();
        cityRelationship.setForeignKeyTable(UserComplaintTable.getCurrent());
        cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
        cityRelationship.setName(USERCOMPLAINT_CITY_RELATIONSHIP_NAME);
        cityRelationship.setInverseName("city");
        cityRelationship.setType(TableRelationshipType.ManyToOne);
        cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).cityTable.columnOid);
        cityRelationship.addForeignKeyColumn(columnCityId);
        addRelationship(cityRelationship);


        // Vehicle link. It uses user_vehicle_id, which is nullable, so a complaint may be stored
        // without a vehicle.
        this.userVehicleRelationship = new TableRelationship();
        userVehicleRelationship.setForeignKeyTable(UserComplaintTable.getCurrent());
        userVehicleRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
        userVehicleRelationship.setName(USERCOMPLAINT_USERVEHICLE_RELATIONSHIP_NAME);
        userVehicleRelationship.setInverseName("userVehicle");
        userVehicleRelationship.setType(TableRelationshipType.ManyToOne);
        userVehicleRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userVehicleRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).userVehicleTable.columnOid);
        userVehicleRelationship.addForeignKeyColumn(columnUserVehicleId);
        addRelationship(userVehicleRelationship);

    }


    /**
     * These four getters return the link objects built in initRelationships, and null before that
     * call.
     */
    public TableRelationship getUserNotificationsRelationship() {
        return userNotificationsRelationship;
    }


    public TableRelationship getZoneRelationship() {
        return zoneRelationship;
    }


    public TableRelationship getCityRelationship() {
        return cityRelationship;
    }


    public TableRelationship getUserVehicleRelationship() {
        return userVehicleRelationship;
    }


    /**
     * Each column is created, configured and registered with addColumn in the order below, which
     * is the order the table holds them in. The PDF pair and the final block that assigns the
     * special columns depend on earlier steps of this method.
     */
    @Override
    public void initColumns() {
        // Columns
        this.columnOid = new DatabaseColumn();
        // The key's SQL name is "id" while its property name is "oid". The key is a non-null,
        // auto-incrementing integer, so new rows get their id from SQLite.
        columnOid.setSqlName(USERCOMPLAINT_SQL_COLUMN_OID);
        columnOid.setPropertyName(USERCOMPLAINT_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        this.columnUserVehicleId = new DatabaseColumn();
        columnUserVehicleId.setSqlName(USERCOMPLAINT_SQL_COLUMN_USER_VEHICLE_ID);
        columnUserVehicleId.setPropertyName(USERCOMPLAINT_PROPERTY_USER_VEHICLE_ID);
        columnUserVehicleId.setLabel("User_vehicle_id");
        // Foreign-key columns reuse the PKInteger type and "PKINT" type string, but setPk(false)
        // keeps them from being treated as this table's key. The zone and city columns below are
        // set up the same way.
        columnUserVehicleId.setDbType(DatabaseColumnType.PKInteger);
        columnUserVehicleId.setDbTypeString("PKINT");
        columnUserVehicleId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserVehicleId.setPk(false);
        columnUserVehicleId.setAutoincrement(false);
        columnUserVehicleId.setNullable(true);
        columnUserVehicleId.setAutoincrement(false);
        addColumn(columnUserVehicleId);

        this.columnZoneId = new DatabaseColumn();
        columnZoneId.setSqlName(USERCOMPLAINT_SQL_COLUMN_ZONE_ID);
        columnZoneId.setPropertyName(USERCOMPLAINT_PROPERTY_ZONE_ID);
        columnZoneId.setLabel("Zone_id");
        columnZoneId.setDbType(DatabaseColumnType.PKInteger);
        columnZoneId.setDbTypeString("PKINT");
        columnZoneId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnZoneId.setPk(false);
        columnZoneId.setAutoincrement(false);
        columnZoneId.setNullable(true);
        columnZoneId.setAutoincrement(false);
        addColumn(columnZoneId);

        this.columnCityId = new DatabaseColumn();
        // city_id is tagged with schema version 2, as are code, vat, refund_date and refund_info.
        // Columns without this call keep whatever default DatabaseColumn holds.
        columnCityId.setDatabaseSchemaVersion(2l);
        columnCityId.setSqlName(USERCOMPLAINT_SQL_COLUMN_CITY_ID);
        columnCityId.setPropertyName(USERCOMPLAINT_PROPERTY_CITY_ID);
        columnCityId.setLabel("City_id");
        columnCityId.setDbType(DatabaseColumnType.PKInteger);
        columnCityId.setDbTypeString("PKINT");
        columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnCityId.setPk(false);
        columnCityId.setAutoincrement(false);
        columnCityId.setNullable(true);
        columnCityId.setAutoincrement(false);
        addColumn(columnCityId);

        this.columnPositionName = new DatabaseColumn();
        columnPositionName.setSqlName(USERCOMPLAINT_SQL_COLUMN_POSITION_NAME);
        columnPositionName.setPropertyName(USERCOMPLAINT_PROPERTY_POSITION_NAME);
        // Labels such as "Nombre de la calle" are display text only. Queries use the SQL name and
        // objects use the property name.
        columnPositionName.setLabel("Nombre de la calle");
        columnPositionName.setDbType(DatabaseColumnType.Varchar);
        columnPositionName.setDbTypeString("VARCHAR");
        columnPositionName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPositionName.setPk(false);
        columnPositionName.setAutoincrement(false);
        columnPositionName.setNullable(true);
        columnPositionName.setAutoincrement(false);
        addColumn(columnPositionName);

        this.columnCode = new DatabaseColumn();
        columnCode.setDatabaseSchemaVersion(2l);
        columnCode.setSqlName(USERCOMPLAINT_SQL_COLUMN_CODE);
        columnCode.setPropertyName(USERCOMPLAINT_PROPERTY_CODE);
        columnCode.setLabel("Código de denuncia");
        columnCode.setDbType(DatabaseColumnType.Varchar);
        columnCode.setDbTypeString("VARCHAR");
        columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCode.setPk(false);
        columnCode.setAutoincrement(false);
        columnCode.setNullable(true);
        columnCode.setAutoincrement(false);
        addColumn(columnCode);

        this.columnStartTime = new DatabaseColumn();
        columnStartTime.setSqlName(USERCOMPLAINT_SQL_COLUMN_START_TIME);
        columnStartTime.setPropertyName(USERCOMPLAINT_PROPERTY_START_TIME);
        columnStartTime.setLabel("Fecha creación denuncia");
        columnStartTime.setDbType(DatabaseColumnType.DateTime);
        columnStartTime.setDbTypeString("DATETIME");
        // DateTime columns are stored as SQLite integers, not text. start_time, expiration_time,
        // payment_date and refund_date all follow this mapping.
        columnStartTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnStartTime.setPk(false);
        columnStartTime.setAutoincrement(false);
        columnStartTime.setNullable(true);
        columnStartTime.setAutoincrement(false);
        addColumn(columnStartTime);

        this.columnExpirationTime = new DatabaseColumn();
        columnExpirationTime.setSqlName(USERCOMPLAINT_SQL_COLUMN_EXPIRATION_TIME);
        columnExpirationTime.setPropertyName(USERCOMPLAINT_PROPERTY_EXPIRATION_TIME);
        columnExpirationTime.setLabel("Fecha expiración denuncia");
        columnExpirationTime.setDbType(DatabaseColumnType.DateTime);
        columnExpirationTime.setDbTypeString("DATETIME");
        columnExpirationTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnExpirationTime.setPk(false);
        columnExpirationTime.setAutoincrement(false);
        columnExpirationTime.setNullable(true);
        columnExpirationTime.setAutoincrement(false);
        addColumn(columnExpirationTime);

        this.columnAmount = new DatabaseColumn();
        columnAmount.setSqlName(USERCOMPLAINT_SQL_COLUMN_AMOUNT);
        columnAmount.setPropertyName(USERCOMPLAINT_PROPERTY_AMOUNT);
        columnAmount.setLabel("Importe");
        // The three amounts are Float columns and can each be null independently. Nothing here
        // enforces that reduced or paid amounts relate to amount.
        columnAmount.setDbType(DatabaseColumnType.Float);
        columnAmount.setDbTypeString("FLOAT");
        columnAmount.setSqliteType(SqliteDatabaseColumnType.Float);
        columnAmount.setPk(false);
        columnAmount.setAutoincrement(false);
        columnAmount.setNullable(true);
        columnAmount.setAutoincrement(false);
        addColumn(columnAmount);

        this.columnReducedAmount = new DatabaseColumn();
        columnReducedAmount.setSqlName(USERCOMPLAINT_SQL_COLUMN_REDUCED_AMOUNT);
        columnReducedAmount.setPropertyName(USERCOMPLAINT_PROPERTY_REDUCED_AMOUNT);
        columnReducedAmount.setLabel("Importe reducido");
        columnReducedAmount.setDbType(DatabaseColumnType.Float);
        columnReducedAmount.setDbTypeString("FLOAT");
        columnReducedAmount.setSqliteType(SqliteDatabaseColumnType.Float);
        columnReducedAmount.setPk(false);
        columnReducedAmount.setAutoincrement(false);
        columnReducedAmount.setNullable(true);
        columnReducedAmount.setAutoincrement(false);
        addColumn(columnReducedAmount);

        this.columnPaidAmount = new DatabaseColumn();
        columnPaidAmount.setSqlName(USERCOMPLAINT_SQL_COLUMN_PAID_AMOUNT);
        columnPaidAmount.setPropertyName(USERCOMPLAINT_PROPERTY_PAID_AMOUNT);
        columnPaidAmount.setLabel("Importe pagado");
        columnPaidAmount.setDbType(DatabaseColumnType.Float);
        columnPaidAmount.setDbTypeString("FLOAT");
        columnPaidAmount.setSqliteType(SqliteDatabaseColumnType.Float);
        columnPaidAmount.setPk(false);
        columnPaidAmount.setAutoincrement(false);
        columnPaidAmount.setNullable(true);
        columnPaidAmount.setAutoincrement(false);
        addColumn(columnPaidAmount);

        this.columnPdfUrl = new DatabaseColumn();
        columnPdfUrl.setSqlName(USERCOMPLAINT_SQL_COLUMN_PDF_URL);
        columnPdfUrl.setPropertyName(USERCOMPLAINT_PROPERTY_PDF_URL);
        columnPdfUrl.setLabel("URL Pdf denuncia");
        // A File column holds a remote reference as a Varchar. Its local copy lives in the
        // separate pdf_urlLocalPath column.
        columnPdfUrl.setDbType(DatabaseColumnType.File);
        columnPdfUrl.setDbTypeString("FILE");
        columnPdfUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPdfUrl.setPk(false);
        columnPdfUrl.setAutoincrement(false);
        columnPdfUrl.setNullable(true);
        columnPdfUrl.setAutoincrement(false);
        addColumn(columnPdfUrl);

        // These flags are set after addColumn on the same object, so the registered column carries
        // them too. Only pdf_url has auto upload and download enabled.
        columnPdfUrl.setAutoSyncDownloadFile(true);
        columnPdfUrl.setAutoSyncUploadFile(true);

        // The local-path column has no label and is excluded from sync with setSync(false), since
        // a device-local path would mean nothing elsewhere. It must exist before the
        // setLocalFileColumn call below links it to pdf_url.
        this.columnPdfUrlLocalPath = new DatabaseColumn();
        columnPdfUrlLocalPath.setSqlName(USERCOMPLAINT_SQL_COLUMN_PDF_URLLOCALPATH);
        columnPdfUrlLocalPath.setPropertyName(USERCOMPLAINT_PROPERTY_PDF_URLLOCALPATH);
        columnPdfUrlLocalPath.setDbType(DatabaseColumnType.LocalFile);
        columnPdfUrlLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPdfUrlLocalPath.setPk(false);
        columnPdfUrlLocalPath.setAutoincrement(false);
        columnPdfUrlLocalPath.setNullable(true);
        columnPdfUrlLocalPath.setSync(false);
        // Links the remote PDF column to its local-path column, so the file handling for pdf_url
        // knows where to record the downloaded copy.
        columnPdfUrl.setLocalFileColumn(columnPdfUrlLocalPath);
        addColumn(columnPdfUrlLocalPath);

        this.columnVat = new DatabaseColumn();
        columnVat.setDatabaseSchemaVersion(2l);
        columnVat.setSqlName(USERCOMPLAINT_SQL_COLUMN_VAT);
        columnVat.setPropertyName(USERCOMPLAINT_PROPERTY_VAT);
        columnVat.setLabel("IVA factura");
        // VAT is stored as an integer, not a Float like the amounts.
        columnVat.setDbType(DatabaseColumnType.Integer);
        columnVat.setDbTypeString("INTEGER");
        columnVat.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnVat.setPk(false);
        columnVat.setAutoincrement(false);
        columnVat.setNullable(true);
        columnVat.setAutoincrement(false);
        addColumn(columnVat);

        this.columnPaid = new DatabaseColumn();
        columnPaid.setSqlName(USERCOMPLAINT_SQL_COLUMN_PAID);
        columnPaid.setPropertyName(USERCOMPLAINT_PROPERTY_PAID);
        columnPaid.setLabel("Pagada");
        // Boolean paid flag stored with the SQLite Bool mapping. Being nullable, it can be unset
        // as well as true or false.
        columnPaid.setDbType(DatabaseColumnType.Boolean);
        columnPaid.setDbTypeString("BOOLEAN");
        columnPaid.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnPaid.setPk(false);
        columnPaid.setAutoincrement(false);
        columnPaid.setNullable(true);
        columnPaid.setAutoincrement(false);
        addColumn(columnPaid);

        this.columnPavaparkId = new DatabaseColumn();
        columnPavaparkId.setSqlName(USERCOMPLAINT_SQL_COLUMN_PAVAPARK_ID);
        columnPavaparkId.setPropertyName(USERCOMPLAINT_PROPERTY_PAVAPARK_ID);
        columnPavaparkId.setLabel("Id pavapark");
        columnPavaparkId.setDbType(DatabaseColumnType.Integer);
        columnPavaparkId.setDbTypeString("INTEGER");
        columnPavaparkId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPavaparkId.setPk(false);
        columnPavaparkId.setAutoincrement(false);
        columnPavaparkId.setNullable(true);
        columnPavaparkId.setAutoincrement(false);
        addColumn(columnPavaparkId);

        this.columnPavaparkNumber = new DatabaseColumn();
        columnPavaparkNumber.setSqlName(USERCOMPLAINT_SQL_COLUMN_PAVAPARK_NUMBER);
        columnPavaparkNumber.setPropertyName(USERCOMPLAINT_PROPERTY_PAVAPARK_NUMBER);
        // pavapark_number is a Varchar, while pavapark_id is an Integer, so the two are not
        // interchangeable.
        columnPavaparkNumber.setLabel("Número denuncia pavapark");
        columnPavaparkNumber.setDbType(DatabaseColumnType.Varchar);
        columnPavaparkNumber.setDbTypeString("VARCHAR");
        columnPavaparkNumber.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPavaparkNumber.setPk(false);
        columnPavaparkNumber.setAutoincrement(false);
        columnPavaparkNumber.setNullable(true);
        columnPavaparkNumber.setAutoincrement(false);
        addColumn(columnPavaparkNumber);

        this.columnPaymentInfo = new DatabaseColumn();
        columnPaymentInfo.setSqlName(USERCOMPLAINT_SQL_COLUMN_PAYMENT_INFO);
        columnPaymentInfo.setPropertyName(USERCOMPLAINT_PROPERTY_PAYMENT_INFO);
        columnPaymentInfo.setLabel("Información del pago");
        columnPaymentInfo.setDbType(DatabaseColumnType.Text);
        columnPaymentInfo.setDbTypeString("TEXT");
        columnPaymentInfo.setSqliteType(SqliteDatabaseColumnType.Text);
        columnPaymentInfo.setPk(false);
        columnPaymentInfo.setAutoincrement(false);
        columnPaymentInfo.setNullable(true);
        columnPaymentInfo.setAutoincrement(false);
        addColumn(columnPaymentInfo);

        this.columnPaymentDate = new DatabaseColumn();
        columnPaymentDate.setSqlName(USERCOMPLAINT_SQL_COLUMN_PAYMENT_DATE);
        columnPaymentDate.setPropertyName(USERCOMPLAINT_PROPERTY_PAYMENT_DATE);
        columnPaymentDate.setLabel("Fecha del pago");
        columnPaymentDate.setDbType(DatabaseColumnType.DateTime);
        columnPaymentDate.setDbTypeString("DATETIME");
        columnPaymentDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPaymentDate.setPk(false);
        columnPaymentDate.setAutoincrement(false);
        columnPaymentDate.setNullable(true);
        columnPaymentDate.setAutoincrement(false);
        addColumn(columnPaymentDate);

        this.columnRefundDate = new DatabaseColumn();
        columnRefundDate.setDatabaseSchemaVersion(2l);
        columnRefundDate.setSqlName(USERCOMPLAINT_SQL_COLUMN_REFUND_DATE);
        columnRefundDate.setPropertyName(USERCOMPLAINT_PROPERTY_REFUND_DATE);
        columnRefundDate.setLabel("Fecha de devolución");
        columnRefundDate.setDbType(DatabaseColumnType.DateTime);
        columnRefundDate.setDbTypeString("DATETIME");
        columnRefundDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnRefundDate.setPk(false);
        columnRefundDate.setAutoincrement(false);
        columnRefundDate.setNullable(true);
        columnRefundDate.setAutoincrement(false);
        addColumn(columnRefundDate);

        this.columnRefundInfo = new DatabaseColumn();
        columnRefundInfo.setDatabaseSchemaVersion(2l);
        columnRefundInfo.setSqlName(USERCOMPLAINT_SQL_COLUMN_REFUND_INFO);
        columnRefundInfo.setPropertyName(USERCOMPLAINT_PROPERTY_REFUND_INFO);
        columnRefundInfo.setLabel("Información devolución");
        columnRefundInfo.setDbType(DatabaseColumnType.Text);
        columnRefundInfo.setDbTypeString("TEXT");
        columnRefundInfo.setSqliteType(SqliteDatabaseColumnType.Text);
        columnRefundInfo.setPk(false);
        columnRefundInfo.setAutoincrement(false);
        columnRefundInfo.setNullable(true);
        columnRefundInfo.setAutoincrement(false);
        addColumn(columnRefundInfo);

        this.columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(USERCOMPLAINT_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(USERCOMPLAINT_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The type string "STATUS" marks this Char column as the record state. It becomes
        // statusColumn at the end of this method, and the finders exclude rows where it equals
        // 'D'.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        this.columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(USERCOMPLAINT_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(USERCOMPLAINT_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The three audit user columns share the PKInteger type and differ only by their type
        // strings USER_ALTA, USER_MOD and USER_BAJA.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        this.columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(USERCOMPLAINT_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(USERCOMPLAINT_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);

        this.columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(USERCOMPLAINT_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(USERCOMPLAINT_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        this.columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(USERCOMPLAINT_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(USERCOMPLAINT_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The three audit dates are Long columns stored as SQLite integers, tagged CREATION_DATE,
        // MODIFICATION_DATE and DELETION_DATE. This differs from the DateTime mapping used for the
        // business dates.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        this.columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(USERCOMPLAINT_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(USERCOMPLAINT_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);

        this.columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(USERCOMPLAINT_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(USERCOMPLAINT_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        this.columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(USERCOMPLAINT_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(USERCOMPLAINT_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        // Record version number, tagged "VERSION". The block below assigns it as the table's
        // versionColumn.
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Tells BaseTable which columns hold the version, the three audit timestamps and the
        // status. This must come after those columns are created; getStatusColumn(), used by the
        // column finders, reads statusColumn and would return null if it ran before this.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;

    }


    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the current row. Otherwise it creates
     * an empty object and lets the inherited fillObjectWithNativeQueryCursor copy the row into it.
     * Callers looping over a cursor can therefore receive null entries.
     */
    public UserComplaint buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        UserComplaint userComplaint = createNewObject();
        fillObjectWithNativeQueryCursor(userComplaint, cursor);
        return userComplaint;
    }


    /**
     * Same as the builder above, but reads columns under the given alias, for example when several
     * tables are joined in one query. A row without the aliased key yields null.
     */
    public UserComplaint buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }
        UserComplaint userComplaint = createNewObject();
        fillObjectWithNativeQueryCursor(userComplaint, cursor, alias);
        return userComplaint;
    }


    /**
     * Returns the first row whose column equals columnValue and whose status is not 'D'. For
     * column columnZoneId and value 7, the query is "SELECT * FROM user_complaint WHERE zone_id =
     * ? AND status != 'D'" plus the order-by part, and "7" is bound to the placeholder. A null
     * columnValue throws NullPointerException at toString().
     */
    public UserComplaint findOneWithColumn(DatabaseColumn column, Object columnValue) {

        // "D" marks soft-deleted records
        String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());

        // The value is passed as a bound argument, not placed in the SQL text. Only table and
        // column names are formatted into the query.
        Cursor cursor = this.database.executeSelect(sqlQuery, new String[]{columnValue.toString()});

        // There is no catch here, so errors from the cursor or the object builder propagate to the
        // caller. The finally block still closes the cursor, including when the first row is
        // returned.
        try {
            if (cursor.moveToNext()) {
                UserComplaint userComplaint = buildObjectFromNativeQueryCursor(cursor);
                return userComplaint;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached when the query matches no rows. A first row that lacks a primary key also yields
        // null, because the builder returns null.
        return null;
    }


    /**
     * Same query as findOneWithColumn, but collects every matching row in the order given by
     * getOrderByPart(). No matches give an empty list, while any exception gives null. Callers
     * must treat these two results differently.
     */
    public ArrayList<UserComplaint> findWithColumn(DatabaseColumn column, Object columnValue) {

        ArrayList<UserComplaint> list = new ArrayList<UserComplaint>();

        String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());

        Cursor cursor = this.database.executeSelect(sqlQuery, new String[]{columnValue.toString()});

        try {
            while (cursor.moveToNext()) {
                // If the builder rejects a row, null is added to the list rather than skipped.
                UserComplaint tmpObject = buildObjectFromNativeQueryCursor(cursor);
                list.add(tmpObject);
            }
        } catch (Exception ex) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }


    /**
     * Runs caller-supplied SQL unchanged, with no bound arguments and no status filter, so
     * soft-deleted rows come back unless the query excludes them. Rows lacking a primary key
     * become null entries. Any exception during the loop returns null instead of a partial list,
     * and the cursor is closed in every case.
     */
    public ArrayList<UserComplaint> findWithNativeSql(String sqlQuery) {

        ArrayList<UserComplaint> list = new ArrayList<UserComplaint>();

        Cursor cursor = this.database.executeSelect(sqlQuery);

        try {
            while (cursor.moveToNext()) {
                UserComplaint tmpObject = buildObjectFromNativeQueryCursor(cursor);
                list.add(tmpObject);
            }
        } catch (Exception ex) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }


    /**
     * Delegates the query and the object building to the inherited fillArrayObjectsWithCriteria,
     * which fills the list passed in. The method always returns that list, possibly empty.
     */
    public ArrayList<UserComplaint> findWithCriteria(com.zenmeren.mdf.criteria.Criteria criteria) {

        ArrayList<UserComplaint> list = new ArrayList<UserComplaint>();
        this.fillArrayObjectsWithCriteria(criteria, list);
        return list;
    }


    /**
     * Wraps the criteria and this table in an MDFCriteriaLazyArrayList. No query runs here; any
     * loading is left to that list.
     */
    public MDFCriteriaLazyArrayList<UserComplaint> findWithCriteriaLazy(com.zenmeren.mdf.criteria.Criteria criteria) {

        MDFCriteriaLazyArrayList<UserComplaint> list = new MDFCriteriaLazyArrayList<UserComplaint>(criteria, this);
        return list;
    }


    /**
     * Same path as findWithCriteria, but with a Criteria built only from this table and carrying
     * no added conditions.
     */
    public ArrayList<UserComplaint> findAll() {

        ArrayList<UserComplaint> list = new ArrayList<UserComplaint>();
        com.zenmeren.mdf.criteria.Criteria criteria = new com.zenmeren.mdf.criteria.Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, list);
        return list;
    }


    /**
     * Loads every row matching the criteria into a list, then returns the first one, or null if
     * none match. Which row comes first depends on the ordering the criteria produces.
     */
    public UserComplaint findOneWithCriteria(com.zenmeren.mdf.criteria.Criteria criteria) {

        ArrayList<UserComplaint> list = new ArrayList<UserComplaint>();
        this.fillArrayObjectsWithCriteria(criteria, list);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
