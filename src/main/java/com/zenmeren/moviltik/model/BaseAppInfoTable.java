/*
 * Describes one SQLite-backed table of app-wide settings and maps its rows to AppInfo objects. The
 * constructor sets the table's identity and a no-sync mode. initColumns then builds a
 * DatabaseColumn for each field, registers it with addColumn, and hands five of them to BaseTable
 * as its status, version and date columns. The finders run queries through this.database and turn
 * each row into an AppInfo with createNewObject and the inherited cursor-filling helpers. Every
 * column field stays null until initColumns runs, so the finders that name a column or call
 * getStatusColumn depend on it having run first.
 */
package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * The class is abstract, so only a subclass can be created. The warning suppression covers the
 * many public name constants and column fields that nothing in this class reads.
 */
@SuppressWarnings({"UnusedDeclaration"})
public abstract class BaseAppInfoTable extends BaseTable {

    // Logical table name, stored in this.name by the constructor; the SQL text built below uses
    // APPINFO_SQL_TABLE_NAME, not this value.
    public static final String APPINFO_TABLE_NAME = "AppInfo";

    // SQL table name. The constructor stores it in this.sqlTableName, and findOneWithColumn and
    // findWithColumn put it directly into their SELECT text, e.g. "SELECT * FROM app_info WHERE
    // ...".
    public static final String APPINFO_SQL_TABLE_NAME = "app_info";

    /** sql column id - description Oid
     */

    public static final String APPINFO_SQL_COLUMN_OID = "id";

    // Property name passed to setPropertyName for the key column; it differs from the SQL name
    // just above.
    public static final String APPINFO_PROPERTY_OID = "oid";

    // Key column object; initColumns assigns it and marks it as the only primary-key, non-null,
    // autoincrement column of the table.
    public DatabaseColumn columnOid;

    // Each field below follows one pattern: an SQL column name, a property name handed to
    // setPropertyName, and a DatabaseColumn field that initColumns fills. Renaming an SQL constant
    // changes the column that queries and schema code see; the field name itself is not used as a
    // key.
    public static final String APPINFO_SQL_COLUMN_LEGAL_INFO = "legal_info";

    public static final String APPINFO_PROPERTY_LEGAL_INFO = "legal_info";

    public DatabaseColumn columnLegalInfo;

    public static final String APPINFO_SQL_COLUMN_COMMERCIAL_INFO = "commercial_info";

    public static final String APPINFO_PROPERTY_COMMERCIAL_INFO = "commercial_info";

    public DatabaseColumn columnCommercialInfo;

    public static final String APPINFO_SQL_COLUMN_LEGAL_INFO_SUMMARY = "legal_info_summary";

    public static final String APPINFO_PROPERTY_LEGAL_INFO_SUMMARY = "legal_info_summary";

    public DatabaseColumn columnLegalInfoSummary;

    public static final String APPINFO_SQL_COLUMN_COMPLAINT_INFO = "complaint_info";

    public static final String APPINFO_PROPERTY_COMPLAINT_INFO = "complaint_info";

    public DatabaseColumn columnComplaintInfo;

    // Column constants for the only column that initColumns excludes from sync with
    // setSync(false).
    public static final String APPINFO_SQL_COLUMN_INFO_VEHICULO_ELECTRICO = "info_vehiculo_electrico";

    public static final String APPINFO_PROPERTY_INFO_VEHICULO_ELECTRICO = "info_vehiculo_electrico";

    public DatabaseColumn columnInfoVehiculoElectrico;

    // Android and iOS values are kept in separate integer columns here and in the next pair; the
    // labels give the unit as seconds.
    public static final String APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_ANDROID = "update_frequency_android";

    public static final String APPINFO_PROPERTY_UPDATE_FREQUENCY_ANDROID = "update_frequency_android";

    public DatabaseColumn columnUpdateFrequencyAndroid;

    public static final String APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_IOS = "update_frequency_ios";

    public static final String APPINFO_PROPERTY_UPDATE_FREQUENCY_IOS = "update_frequency_ios";

    public DatabaseColumn columnUpdateFrequencyIos;

    // Per-platform integer counters, Android in this pair and iOS in the next, both stored as
    // INTEGER and nullable.
    public static final String APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_ANDROID = "num_checks_remote_android";

    public static final String APPINFO_PROPERTY_NUM_CHECKS_REMOTE_ANDROID = "num_checks_remote_android";

    public DatabaseColumn columnNumChecksRemoteAndroid;

    public static final String APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_IOS = "num_checks_remote_ios";

    public static final String APPINFO_PROPERTY_NUM_CHECKS_REMOTE_IOS = "num_checks_remote_ios";

    public DatabaseColumn columnNumChecksRemoteIos;

    // The four parse_* columns that follow and parse_message_title are all stored as VARCHAR, not
    // TEXT.
    public static final String APPINFO_SQL_COLUMN_PARSE_SERVER_URL = "parse_server_url";

    public static final String APPINFO_PROPERTY_PARSE_SERVER_URL = "parse_server_url";

    public DatabaseColumn columnParseServerUrl;

    public static final String APPINFO_SQL_COLUMN_PARSE_REST_API_KEY = "parse_rest_api_key";

    public static final String APPINFO_PROPERTY_PARSE_REST_API_KEY = "parse_rest_api_key";

    public DatabaseColumn columnParseRestApiKey;

    public static final String APPINFO_SQL_COLUMN_PARSE_MASTER_API_KEY = "parse_master_api_key";

    public static final String APPINFO_PROPERTY_PARSE_MASTER_API_KEY = "parse_master_api_key";

    public DatabaseColumn columnParseMasterApiKey;

    public static final String APPINFO_SQL_COLUMN_PARSE_APPLICATION_KEY = "parse_application_key";

    public static final String APPINFO_PROPERTY_PARSE_APPLICATION_KEY = "parse_application_key";

    public DatabaseColumn columnParseApplicationKey;

    public static final String APPINFO_SQL_COLUMN_PARSE_MESSAGE_TITLE = "parse_message_title";

    public static final String APPINFO_PROPERTY_PARSE_MESSAGE_TITLE = "parse_message_title";

    public DatabaseColumn columnParseMessageTitle;

    // Unlike the other string columns, app_url has its own framework type (Url) while its SQLite
    // storage is still Varchar.
    public static final String APPINFO_SQL_COLUMN_APP_URL = "app_url";

    public static final String APPINFO_PROPERTY_APP_URL = "app_url";

    public DatabaseColumn columnAppUrl;

    // Notification text columns; these and the underground_* ones are stored as TEXT.
    public static final String APPINFO_SQL_COLUMN_TICKET_ALMOST_FINISHED_TEXT = "ticket_almost_finished_text";

    public static final String APPINFO_PROPERTY_TICKET_ALMOST_FINISHED_TEXT = "ticket_almost_finished_text";

    public DatabaseColumn columnTicketAlmostFinishedText;

    public static final String APPINFO_SQL_COLUMN_TICKET_FINISHED_TEXT = "ticket_finished_text";

    public static final String APPINFO_PROPERTY_TICKET_FINISHED_TEXT = "ticket_finished_text";

    public DatabaseColumn columnTicketFinishedText;

    public static final String APPINFO_SQL_COLUMN_UNDERGROUND_TICKET_STARTED_TEXT = "underground_ticket_started_text";

    public static final String APPINFO_PROPERTY_UNDERGROUND_TICKET_STARTED_TEXT = "underground_ticket_started_text";

    public DatabaseColumn columnUndergroundTicketStartedText;

    public static final String APPINFO_SQL_COLUMN_UNDERGROUND_TICKET_FINISHED_TEXT = "underground_ticket_finished_text";

    public static final String APPINFO_PROPERTY_UNDERGROUND_TICKET_FINISHED_TEXT = "underground_ticket_finished_text";

    public DatabaseColumn columnUndergroundTicketFinishedText;

    public static final String APPINFO_SQL_COLUMN_UNDERGROUND_TICKET_24H_TEXT = "underground_ticket_24h_text";

    public static final String APPINFO_PROPERTY_UNDERGROUND_TICKET_24H_TEXT = "underground_ticket_24h_text";

    public DatabaseColumn columnUndergroundTicket24hText;

    public static final String APPINFO_SQL_COLUMN_UNDERGROUND_TICKET_72H_TEXT = "underground_ticket_72h_text";

    public static final String APPINFO_PROPERTY_UNDERGROUND_TICKET_72H_TEXT = "underground_ticket_72h_text";

    public DatabaseColumn columnUndergroundTicket72hText;

    public static final String APPINFO_SQL_COLUMN_USER_COMPLAINT_TEXT = "user_complaint_text";

    public static final String APPINFO_PROPERTY_USER_COMPLAINT_TEXT = "user_complaint_text";

    public DatabaseColumn columnUserComplaintText;

    // Two integer columns whose labels give the unit as seconds, one for before and one for after
    // the ticket ends.
    public static final String APPINFO_SQL_COLUMN_TICKET_FINISHED_SECONDS_BEFORE = "ticket_finished_seconds_before";

    public static final String APPINFO_PROPERTY_TICKET_FINISHED_SECONDS_BEFORE = "ticket_finished_seconds_before";

    public DatabaseColumn columnTicketFinishedSecondsBefore;

    public static final String APPINFO_SQL_COLUMN_TICKET_FINISHED_SECONDS_AFTER = "ticket_finished_seconds_after";

    public static final String APPINFO_PROPERTY_TICKET_FINISHED_SECONDS_AFTER = "ticket_finished_seconds_after";

    public DatabaseColumn columnTicketFinishedSecondsAfter;

    // Six VARCHAR columns follow: client id, gateway id and key, first for Android and then for
    // iOS. A seventh, payland_test_mode, is a boolean.
    public static final String APPINFO_SQL_COLUMN_PAYLAND_ANDROID_CLIENT_ID = "payland_android_client_id";

    public static final String APPINFO_PROPERTY_PAYLAND_ANDROID_CLIENT_ID = "payland_android_client_id";

    public DatabaseColumn columnPaylandAndroidClientId;

    public static final String APPINFO_SQL_COLUMN_PAYLAND_ANDROID_GATEWAY_ID = "payland_android_gateway_id";

    public static final String APPINFO_PROPERTY_PAYLAND_ANDROID_GATEWAY_ID = "payland_android_gateway_id";

    public DatabaseColumn columnPaylandAndroidGatewayId;

    public static final String APPINFO_SQL_COLUMN_PAYLAND_ANDROID_KEY = "payland_android_key";

    public static final String APPINFO_PROPERTY_PAYLAND_ANDROID_KEY = "payland_android_key";

    public DatabaseColumn columnPaylandAndroidKey;

    public static final String APPINFO_SQL_COLUMN_PAYLAND_IOS_CLIENT_ID = "payland_ios_client_id";

    public static final String APPINFO_PROPERTY_PAYLAND_IOS_CLIENT_ID = "payland_ios_client_id";

    public DatabaseColumn columnPaylandIosClientId;

    public static final String APPINFO_SQL_COLUMN_PAYLAND_IOS_GATEWAY_ID = "payland_ios_gateway_id";

    public static final String APPINFO_PROPERTY_PAYLAND_IOS_GATEWAY_ID = "payland_ios_gateway_id";

    public DatabaseColumn columnPaylandIosGatewayId;

    public static final String APPINFO_SQL_COLUMN_PAYLAND_IOS_KEY = "payland_ios_key";

    public static final String APPINFO_PROPERTY_PAYLAND_IOS_KEY = "payland_ios_key";

    public DatabaseColumn columnPaylandIosKey;

    public static final String APPINFO_SQL_COLUMN_PAYLAND_TEST_MODE = "payland_test_mode";

    public static final String APPINFO_PROPERTY_PAYLAND_TEST_MODE = "payland_test_mode";

    public DatabaseColumn columnPaylandTestMode;

    // A boolean flag paired with a date-time value; both columns carry schema version 2 in
    // initColumns.
    public static final String APPINFO_SQL_COLUMN_SIMULATE_TIME = "simulate_time";

    public static final String APPINFO_PROPERTY_SIMULATE_TIME = "simulate_time";

    public DatabaseColumn columnSimulateTime;

    public static final String APPINFO_SQL_COLUMN_SIMULATE_TIME_CURRENT_TIME = "simulate_time_current_time";

    public static final String APPINFO_PROPERTY_SIMULATE_TIME_CURRENT_TIME = "simulate_time_current_time";

    public DatabaseColumn columnSimulateTimeCurrentTime;

    // Stored as FLOAT, so amounts carry floating-point rounding rather than exact decimals.
    public static final String APPINFO_SQL_COLUMN_RETENTION_COST = "retention_cost";

    public static final String APPINFO_PROPERTY_RETENTION_COST = "retention_cost";

    public DatabaseColumn columnRetentionCost;

    public static final String APPINFO_SQL_COLUMN_PAYMENT_SERVICE_ID = "payment_service_id";

    public static final String APPINFO_PROPERTY_PAYMENT_SERVICE_ID = "payment_service_id";

    public DatabaseColumn columnPaymentServiceId;

    // Record status column. The column finders compare it with 'D' to leave those rows out, and
    // initColumns hands it to BaseTable as statusColumn.
    public static final String APPINFO_SQL_COLUMN_STATUS = "status";

    public static final String APPINFO_PROPERTY_STATUS = "status";

    public DatabaseColumn columnStatus;

    // The three user columns that follow use the PKInteger framework type but are not primary
    // keys; they differ only in their type strings USER_ALTA, USER_MOD and USER_BAJA.
    public static final String APPINFO_SQL_COLUMN_USERALTA = "useralta";

    public static final String APPINFO_PROPERTY_USERALTA = "useralta";

    public DatabaseColumn columnUseralta;

    public static final String APPINFO_SQL_COLUMN_USERMOD = "usermod";

    public static final String APPINFO_PROPERTY_USERMOD = "usermod";

    public DatabaseColumn columnUsermod;

    public static final String APPINFO_SQL_COLUMN_USERBAJA = "userbaja";

    public static final String APPINFO_PROPERTY_USERBAJA = "userbaja";

    public DatabaseColumn columnUserbaja;

    // The three date columns that follow are stored as SQLite integers with the Long framework
    // type, and initColumns passes them to BaseTable as its created, modified and deleted columns.
    public static final String APPINFO_SQL_COLUMN_FECHAALTA = "fechaalta";

    public static final String APPINFO_PROPERTY_FECHAALTA = "fechaalta";

    public DatabaseColumn columnFechaalta;

    public static final String APPINFO_SQL_COLUMN_FECHAMOD = "fechamod";

    public static final String APPINFO_PROPERTY_FECHAMOD = "fechamod";

    public DatabaseColumn columnFechamod;

    public static final String APPINFO_SQL_COLUMN_FECHABAJA = "fechabaja";

    public static final String APPINFO_PROPERTY_FECHABAJA = "fechabaja";

    public DatabaseColumn columnFechabaja;

    // Record version column, passed to BaseTable as versionColumn at the end of initColumns.
    public static final String APPINFO_SQL_COLUMN_SIN_VERSION = "sin_version";

    public static final String APPINFO_PROPERTY_SIN_VERSION = "sin_version";

    public DatabaseColumn columnSinVersion;

    // Sets only the table's identity and sync mode. No columns exist yet: the column fields stay
    // null until initColumns is called.
    public BaseAppInfoTable() {
        this.name = APPINFO_TABLE_NAME;
        this.sqlTableName = APPINFO_SQL_TABLE_NAME;
        // Display label for the table, kept in Spanish like the column labels.
        this.label = "Configuración aplicación";
        // Sync mode for the whole table; separate from the per-column setSync(false) used on one
        // column in initColumns.
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    // Factory used by both cursor builders. It returns a new, unfilled AppInfo on each call, so
    // callers never share an instance.
    @Override
    public AppInfo createNewObject() {
        return new AppInfo();
    }

    // Each block creates a column; sets its SQL name, property name and label; sets three type
    // descriptors (framework type, type string and SQLite storage type); sets the key,
    // autoincrement and nullable flags; and then calls addColumn. The calls run in the order of
    // the blocks. A new column needs a block here, the two name constants and a field; without the
    // addColumn call BaseTable is never given it.
    @Override
    public void initColumns() {

        // Key column: setPk(true), setNullable(false) and setAutoincrement(true) appear only here.
        // Every other column is nullable and not a key.
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(APPINFO_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(APPINFO_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        addColumn(this.columnOid);

        // No setDatabaseSchemaVersion call in this block, unlike the next two columns, so the
        // column keeps whatever default DatabaseColumn gives it.
        this.columnLegalInfo = new DatabaseColumn();
        this.columnLegalInfo.setSqlName(APPINFO_SQL_COLUMN_LEGAL_INFO);
        this.columnLegalInfo.setPropertyName(APPINFO_PROPERTY_LEGAL_INFO);
        this.columnLegalInfo.setLabel("Información legal");
        this.columnLegalInfo.setDbType(DatabaseColumnType.Text);
        this.columnLegalInfo.setDbTypeString("TEXT");
        this.columnLegalInfo.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnLegalInfo.setPk(false);
        this.columnLegalInfo.setAutoincrement(false);
        this.columnLegalInfo.setNullable(true);
        this.columnLegalInfo.setAutoincrement(false);
        addColumn(this.columnLegalInfo);

        this.columnCommercialInfo = new DatabaseColumn();
        // Tags the column with schema version 10; legal_info_summary below gets the same value.
        this.columnCommercialInfo.setDatabaseSchemaVersion(10L);
        this.columnCommercialInfo.setSqlName(APPINFO_SQL_COLUMN_COMMERCIAL_INFO);
        this.columnCommercialInfo.setPropertyName(APPINFO_PROPERTY_COMMERCIAL_INFO);
        this.columnCommercialInfo.setLabel("Información comercial");
        this.columnCommercialInfo.setDbType(DatabaseColumnType.Text);
        this.columnCommercialInfo.setDbTypeString("TEXT");
        this.columnCommercialInfo.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnCommercialInfo.setPk(false);
        this.columnCommercialInfo.setAutoincrement(false);
        this.columnCommercialInfo.setNullable(true);
        this.columnCommercialInfo.setAutoincrement(false);
        addColumn(this.columnCommercialInfo);

        this.columnLegalInfoSummary = new DatabaseColumn();
        this.columnLegalInfoSummary.setDatabaseSchemaVersion(10L);
        this.columnLegalInfoSummary.setSqlName(APPINFO_SQL_COLUMN_LEGAL_INFO_SUMMARY);
        this.columnLegalInfoSummary.setPropertyName(APPINFO_PROPERTY_LEGAL_INFO_SUMMARY);
        this.columnLegalInfoSummary.setLabel("Información legal (Resumen)");
        this.columnLegalInfoSummary.setDbType(DatabaseColumnType.Text);
        this.columnLegalInfoSummary.setDbTypeString("TEXT");
        this.columnLegalInfoSummary.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnLegalInfoSummary.setPk(false);
        this.columnLegalInfoSummary.setAutoincrement(false);
        this.columnLegalInfoSummary.setNullable(true);
        this.columnLegalInfoSummary.setAutoincrement(false);
        addColumn(this.columnLegalInfoSummary);

        // Another TEXT column with no schema version call, like legal_info.
        this.columnComplaintInfo = new DatabaseColumn();
        this.columnComplaintInfo.setSqlName(APPINFO_SQL_COLUMN_COMPLAINT_INFO);
        this.columnComplaintInfo.setPropertyName(APPINFO_PROPERTY_COMPLAINT_INFO);
        this.columnComplaintInfo.setLabel("Información sobre multas y denuncias");
        this.columnComplaintInfo.setDbType(DatabaseColumnType.Text);
        this.columnComplaintInfo.setDbTypeString("TEXT");
        this.columnComplaintInfo.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnComplaintInfo.setPk(false);
        this.columnComplaintInfo.setAutoincrement(false);
        this.columnComplaintInfo.setNullable(true);
        this.columnComplaintInfo.setAutoincrement(false);
        addColumn(this.columnComplaintInfo);

        this.columnInfoVehiculoElectrico = new DatabaseColumn();
        // Tags this column with schema version 8, a different value from the version-10 columns
        // above.
        this.columnInfoVehiculoElectrico.setDatabaseSchemaVersion(8L);
        this.columnInfoVehiculoElectrico.setSqlName(APPINFO_SQL_COLUMN_INFO_VEHICULO_ELECTRICO);
        this.columnInfoVehiculoElectrico.setPropertyName(APPINFO_PROPERTY_INFO_VEHICULO_ELECTRICO);
        this.columnInfoVehiculoElectrico.setLabel("Información movilidad reducida");
        this.columnInfoVehiculoElectrico.setDbType(DatabaseColumnType.Text);
        this.columnInfoVehiculoElectrico.setDbTypeString("TEXT");
        this.columnInfoVehiculoElectrico.setSqliteType(SqliteDatabaseColumnType.Text);
        // This column is excluded from sync. The table-level hasNotSyncColumns flag is set right
        // after it, and it is set nowhere else. Another column marked setSync(false) needs the
        // same flag, or BaseTable is not told that such a column exists.
        this.columnInfoVehiculoElectrico.setSync(false);
        this.hasNotSyncColumns = true;
        this.columnInfoVehiculoElectrico.setPk(false);
        this.columnInfoVehiculoElectrico.setAutoincrement(false);
        this.columnInfoVehiculoElectrico.setNullable(true);
        this.columnInfoVehiculoElectrico.setAutoincrement(false);
        addColumn(this.columnInfoVehiculoElectrico);

        // Integer columns use the same type in all three descriptors: Integer, "INTEGER" and
        // SQLite Integer.
        this.columnUpdateFrequencyAndroid = new DatabaseColumn();
        this.columnUpdateFrequencyAndroid.setSqlName(APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_ANDROID);
        this.columnUpdateFrequencyAndroid.setPropertyName(APPINFO_PROPERTY_UPDATE_FREQUENCY_ANDROID);
        this.columnUpdateFrequencyAndroid.setLabel("Frecuencia de actualización Android (segundos)");
        this.columnUpdateFrequencyAndroid.setDbType(DatabaseColumnType.Integer);
        this.columnUpdateFrequencyAndroid.setDbTypeString("INTEGER");
        this.columnUpdateFrequencyAndroid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUpdateFrequencyAndroid.setPk(false);
        this.columnUpdateFrequencyAndroid.setAutoincrement(false);
        this.columnUpdateFrequencyAndroid.setNullable(true);
        this.columnUpdateFrequencyAndroid.setAutoincrement(false);
        addColumn(this.columnUpdateFrequencyAndroid);

        this.columnUpdateFrequencyIos = new DatabaseColumn();
        this.columnUpdateFrequencyIos.setSqlName(APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_IOS);
        this.columnUpdateFrequencyIos.setPropertyName(APPINFO_PROPERTY_UPDATE_FREQUENCY_IOS);
        this.columnUpdateFrequencyIos.setLabel("Frecuencia de actualización iOS (segundos)");
        this.columnUpdateFrequencyIos.setDbType(DatabaseColumnType.Integer);
        this.columnUpdateFrequencyIos.setDbTypeString("INTEGER");
        this.columnUpdateFrequencyIos.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUpdateFrequencyIos.setPk(false);
        this.columnUpdateFrequencyIos.setAutoincrement(false);
        this.columnUpdateFrequencyIos.setNullable(true);
        this.columnUpdateFrequencyIos.setAutoincrement(false);
        addColumn(this.columnUpdateFrequencyIos);

        this.columnNumChecksRemoteAndroid = new DatabaseColumn();
        this.columnNumChecksRemoteAndroid.setSqlName(APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_ANDROID);
        this.columnNumChecksRemoteAndroid.setPropertyName(APPINFO_PROPERTY_NUM_CHECKS_REMOTE_ANDROID);
        this.columnNumChecksRemoteAndroid.setLabel("Número de veces que sólo se comprueban cambios locales Android");
        this.columnNumChecksRemoteAndroid.setDbType(DatabaseColumnType.Integer);
        this.columnNumChecksRemoteAndroid.setDbTypeString("INTEGER");
        this.columnNumChecksRemoteAndroid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnNumChecksRemoteAndroid.setPk(false);
        this.columnNumChecksRemoteAndroid.setAutoincrement(false);
        this.columnNumChecksRemoteAndroid.setNullable(true);
        this.columnNumChecksRemoteAndroid.setAutoincrement(false);
        addColumn(this.columnNumChecksRemoteAndroid);

        this.columnNumChecksRemoteIos = new DatabaseColumn();
        this.columnNumChecksRemoteIos.setSqlName(APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_IOS);
        this.columnNumChecksRemoteIos.setPropertyName(APPINFO_PROPERTY_NUM_CHECKS_REMOTE_IOS);
        this.columnNumChecksRemoteIos.setLabel("Número de veces que sólo se comprueban cambios locales iOS");
        this.columnNumChecksRemoteIos.setDbType(DatabaseColumnType.Integer);
        this.columnNumChecksRemoteIos.setDbTypeString("INTEGER");
        this.columnNumChecksRemoteIos.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnNumChecksRemoteIos.setPk(false);
        this.columnNumChecksRemoteIos.setAutoincrement(false);
        this.columnNumChecksRemoteIos.setNullable(true);
        this.columnNumChecksRemoteIos.setAutoincrement(false);
        addColumn(this.columnNumChecksRemoteIos);

        // String columns stored as Varchar in both the framework type and the SQLite type, unlike
        // the TEXT columns above.
        this.columnParseServerUrl = new DatabaseColumn();
        this.columnParseServerUrl.setSqlName(APPINFO_SQL_COLUMN_PARSE_SERVER_URL);
        this.columnParseServerUrl.setPropertyName(APPINFO_PROPERTY_PARSE_SERVER_URL);
        this.columnParseServerUrl.setLabel("Servidor Parse");
        this.columnParseServerUrl.setDbType(DatabaseColumnType.Varchar);
        this.columnParseServerUrl.setDbTypeString("VARCHAR");
        this.columnParseServerUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnParseServerUrl.setPk(false);
        this.columnParseServerUrl.setAutoincrement(false);
        this.columnParseServerUrl.setNullable(true);
        this.columnParseServerUrl.setAutoincrement(false);
        addColumn(this.columnParseServerUrl);

        this.columnParseRestApiKey = new DatabaseColumn();
        this.columnParseRestApiKey.setSqlName(APPINFO_SQL_COLUMN_PARSE_REST_API_KEY);
        this.columnParseRestApiKey.setPropertyName(APPINFO_PROPERTY_PARSE_REST_API_KEY);
        this.columnParseRestApiKey.setLabel("Parse REST API Key");
        this.columnParseRestApiKey.setDbType(DatabaseColumnType.Varchar);
        this.columnParseRestApiKey.setDbTypeString("VARCHAR");
        this.columnParseRestApiKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnParseRestApiKey.setPk(false);
        this.columnParseRestApiKey.setAutoincrement(false);
        this.columnParseRestApiKey.setNullable(true);
        this.columnParseRestApiKey.setAutoincrement(false);
        addColumn(this.columnParseRestApiKey);

        this.columnParseMasterApiKey = new DatabaseColumn();
        this.columnParseMasterApiKey.setSqlName(APPINFO_SQL_COLUMN_PARSE_MASTER_API_KEY);
        this.columnParseMasterApiKey.setPropertyName(APPINFO_PROPERTY_PARSE_MASTER_API_KEY);
        this.columnParseMasterApiKey.setLabel("Parse Master API Key");
        this.columnParseMasterApiKey.setDbType(DatabaseColumnType.Varchar);
        this.columnParseMasterApiKey.setDbTypeString("VARCHAR");
        this.columnParseMasterApiKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnParseMasterApiKey.setPk(false);
        this.columnParseMasterApiKey.setAutoincrement(false);
        this.columnParseMasterApiKey.setNullable(true);
        this.columnParseMasterApiKey.setAutoincrement(false);
        addColumn(this.columnParseMasterApiKey);

        this.columnParseApplicationKey = new DatabaseColumn();
        this.columnParseApplicationKey.setSqlName(APPINFO_SQL_COLUMN_PARSE_APPLICATION_KEY);
        this.columnParseApplicationKey.setPropertyName(APPINFO_PROPERTY_PARSE_APPLICATION_KEY);
        this.columnParseApplicationKey.setLabel("Parse Application Key");
        this.columnParseApplicationKey.setDbType(DatabaseColumnType.Varchar);
        this.columnParseApplicationKey.setDbTypeString("VARCHAR");
        this.columnParseApplicationKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnParseApplicationKey.setPk(false);
        this.columnParseApplicationKey.setAutoincrement(false);
        this.columnParseApplicationKey.setNullable(true);
        this.columnParseApplicationKey.setAutoincrement(false);
        addColumn(this.columnParseApplicationKey);

        this.columnParseMessageTitle = new DatabaseColumn();
        this.columnParseMessageTitle.setSqlName(APPINFO_SQL_COLUMN_PARSE_MESSAGE_TITLE);
        this.columnParseMessageTitle.setPropertyName(APPINFO_PROPERTY_PARSE_MESSAGE_TITLE);
        this.columnParseMessageTitle.setLabel("Título del mensaje de notificación");
        this.columnParseMessageTitle.setDbType(DatabaseColumnType.Varchar);
        this.columnParseMessageTitle.setDbTypeString("VARCHAR");
        this.columnParseMessageTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnParseMessageTitle.setPk(false);
        this.columnParseMessageTitle.setAutoincrement(false);
        this.columnParseMessageTitle.setNullable(true);
        this.columnParseMessageTitle.setAutoincrement(false);
        addColumn(this.columnParseMessageTitle);

        // The framework type Url and type string "URL" differ from the SQLite storage type
        // Varchar, so the value is stored as a plain string.
        this.columnAppUrl = new DatabaseColumn();
        this.columnAppUrl.setSqlName(APPINFO_SQL_COLUMN_APP_URL);
        this.columnAppUrl.setPropertyName(APPINFO_PROPERTY_APP_URL);
        this.columnAppUrl.setLabel("Url app");
        this.columnAppUrl.setDbType(DatabaseColumnType.Url);
        this.columnAppUrl.setDbTypeString("URL");
        this.columnAppUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnAppUrl.setPk(false);
        this.columnAppUrl.setAutoincrement(false);
        this.columnAppUrl.setNullable(true);
        this.columnAppUrl.setAutoincrement(false);
        addColumn(this.columnAppUrl);

        // Long text column: TEXT in all three type descriptors, nullable.
        this.columnTicketAlmostFinishedText = new DatabaseColumn();
        this.columnTicketAlmostFinishedText.setSqlName(APPINFO_SQL_COLUMN_TICKET_ALMOST_FINISHED_TEXT);
        this.columnTicketAlmostFinishedText.setPropertyName(APPINFO_PROPERTY_TICKET_ALMOST_FINISHED_TEXT);
        this.columnTicketAlmostFinishedText.setLabel("Texto notificación a punto de finalizar ticket");
        this.columnTicketAlmostFinishedText.setDbType(DatabaseColumnType.Text);
        this.columnTicketAlmostFinishedText.setDbTypeString("TEXT");
        this.columnTicketAlmostFinishedText.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnTicketAlmostFinishedText.setPk(false);
        this.columnTicketAlmostFinishedText.setAutoincrement(false);
        this.columnTicketAlmostFinishedText.setNullable(true);
        this.columnTicketAlmostFinishedText.setAutoincrement(false);
        addColumn(this.columnTicketAlmostFinishedText);

        this.columnTicketFinishedText = new DatabaseColumn();
        this.columnTicketFinishedText.setSqlName(APPINFO_SQL_COLUMN_TICKET_FINISHED_TEXT);
        this.columnTicketFinishedText.setPropertyName(APPINFO_PROPERTY_TICKET_FINISHED_TEXT);
        this.columnTicketFinishedText.setLabel("Texto notificación finalización ticket");
        this.columnTicketFinishedText.setDbType(DatabaseColumnType.Text);
        this.columnTicketFinishedText.setDbTypeString("TEXT");
        this.columnTicketFinishedText.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnTicketFinishedText.setPk(false);
        this.columnTicketFinishedText.setAutoincrement(false);
        this.columnTicketFinishedText.setNullable(true);
        this.columnTicketFinishedText.setAutoincrement(false);
        addColumn(this.columnTicketFinishedText);

        this.columnUndergroundTicketStartedText = new DatabaseColumn();
        // The four underground_ticket_* text columns each carry schema version 2, while the ticket
        // text columns just above set no version.
        this.columnUndergroundTicketStartedText.setDatabaseSchemaVersion(2L);
        this.columnUndergroundTicketStartedText.setSqlName(APPINFO_SQL_COLUMN_UNDERGROUND_TICKET_STARTED_TEXT);
        this.columnUndergroundTicketStartedText.setPropertyName(APPINFO_PROPERTY_UNDERGROUND_TICKET_STARTED_TEXT);
        this.columnUndergroundTicketStartedText.setLabel("Texto notificación inicio parking subterraneo");
        this.columnUndergroundTicketStartedText.setDbType(DatabaseColumnType.Text);
        this.columnUndergroundTicketStartedText.setDbTypeString("TEXT");
        this.columnUndergroundTicketStartedText.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnUndergroundTicketStartedText.setPk(false);
        this.columnUndergroundTicketStartedText.setAutoincrement(false);
        this.columnUndergroundTicketStartedText.setNullable(true);
        this.columnUndergroundTicketStartedText.setAutoincrement(false);
        addColumn(this.columnUndergroundTicketStartedText);

        this.columnUndergroundTicketFinishedText = new DatabaseColumn();
        this.columnUndergroundTicketFinishedText.setDatabaseSchemaVersion(2L);
        this.columnUndergroundTicketFinishedText.setSqlName(APPINFO_SQL_COLUMN_UNDERGROUND_TICKET_FINISHED_TEXT);
        this.columnUndergroundTicketFinishedText.setPropertyName(APPINFO_PROPERTY_UNDERGROUND_TICKET_FINISHED_TEXT);
        this.columnUndergroundTicketFinishedText.setLabel("Texto notificación fin parking subterraneo");
        this.columnUndergroundTicketFinishedText.setDbType(DatabaseColumnType.Text);
        this.columnUndergroundTicketFinishedText.setDbTypeString("TEXT");
        this.columnUndergroundTicketFinishedText.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnUndergroundTicketFinishedText.setPk(false);
        this.columnUndergroundTicketFinishedText.setAutoincrement(false);
        this.columnUndergroundTicketFinishedText.setNullable(true);
        this.columnUndergroundTicketFinishedText.setAutoincrement(false);
        addColumn(this.columnUndergroundTicketFinishedText);

        this.columnUndergroundTicket24hText = new DatabaseColumn();
        this.columnUndergroundTicket24hText.setDatabaseSchemaVersion(2L);
        this.columnUndergroundTicket24hText.setSqlName(APPINFO_SQL_COLUMN_UNDERGROUND_TICKET_24H_TEXT);
        this.columnUndergroundTicket24hText.setPropertyName(APPINFO_PROPERTY_UNDERGROUND_TICKET_24H_TEXT);
        this.columnUndergroundTicket24hText.setLabel("Texto notificación 24 horas parking");
        this.columnUndergroundTicket24hText.setDbType(DatabaseColumnType.Text);
        this.columnUndergroundTicket24hText.setDbTypeString("TEXT");
        this.columnUndergroundTicket24hText.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnUndergroundTicket24hText.setPk(false);
        this.columnUndergroundTicket24hText.setAutoincrement(false);
        this.columnUndergroundTicket24hText.setNullable(true);
        this.columnUndergroundTicket24hText.setAutoincrement(false);
        addColumn(this.columnUndergroundTicket24hText);

        this.columnUndergroundTicket72hText = new DatabaseColumn();
        this.columnUndergroundTicket72hText.setDatabaseSchemaVersion(2L);
        this.columnUndergroundTicket72hText.setSqlName(APPINFO_SQL_COLUMN_UNDERGROUND_TICKET_72H_TEXT);
        this.columnUndergroundTicket72hText.setPropertyName(APPINFO_PROPERTY_UNDERGROUND_TICKET_72H_TEXT);
        this.columnUndergroundTicket72hText.setLabel("Texto notificación 72 horas parking");
        this.columnUndergroundTicket72hText.setDbType(DatabaseColumnType.Text);
        this.columnUndergroundTicket72hText.setDbTypeString("TEXT");
        this.columnUndergroundTicket72hText.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnUndergroundTicket72hText.setPk(false);
        this.columnUndergroundTicket72hText.setAutoincrement(false);
        this.columnUndergroundTicket72hText.setNullable(true);
        this.columnUndergroundTicket72hText.setAutoincrement(false);
        addColumn(this.columnUndergroundTicket72hText);

        this.columnUserComplaintText = new DatabaseColumn();
        this.columnUserComplaintText.setSqlName(APPINFO_SQL_COLUMN_USER_COMPLAINT_TEXT);
        this.columnUserComplaintText.setPropertyName(APPINFO_PROPERTY_USER_COMPLAINT_TEXT);
        this.columnUserComplaintText.setLabel("Texto notificación denuncia");
        this.columnUserComplaintText.setDbType(DatabaseColumnType.Text);
        this.columnUserComplaintText.setDbTypeString("TEXT");
        this.columnUserComplaintText.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnUserComplaintText.setPk(false);
        this.columnUserComplaintText.setAutoincrement(false);
        this.columnUserComplaintText.setNullable(true);
        this.columnUserComplaintText.setAutoincrement(false);
        addColumn(this.columnUserComplaintText);

        // INTEGER column whose label gives its unit as seconds; the next block is the matching
        // "after" column.
        this.columnTicketFinishedSecondsBefore = new DatabaseColumn();
        this.columnTicketFinishedSecondsBefore.setSqlName(APPINFO_SQL_COLUMN_TICKET_FINISHED_SECONDS_BEFORE);
        this.columnTicketFinishedSecondsBefore.setPropertyName(APPINFO_PROPERTY_TICKET_FINISHED_SECONDS_BEFORE);
        this.columnTicketFinishedSecondsBefore.setLabel("Segundos notificación ticket a punto de finalizar");
        this.columnTicketFinishedSecondsBefore.setDbType(DatabaseColumnType.Integer);
        this.columnTicketFinishedSecondsBefore.setDbTypeString("INTEGER");
        this.columnTicketFinishedSecondsBefore.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnTicketFinishedSecondsBefore.setPk(false);
        this.columnTicketFinishedSecondsBefore.setAutoincrement(false);
        this.columnTicketFinishedSecondsBefore.setNullable(true);
        this.columnTicketFinishedSecondsBefore.setAutoincrement(false);
        addColumn(this.columnTicketFinishedSecondsBefore);

        this.columnTicketFinishedSecondsAfter = new DatabaseColumn();
        this.columnTicketFinishedSecondsAfter.setSqlName(APPINFO_SQL_COLUMN_TICKET_FINISHED_SECONDS_AFTER);
        this.columnTicketFinishedSecondsAfter.setPropertyName(APPINFO_PROPERTY_TICKET_FINISHED_SECONDS_AFTER);
        this.columnTicketFinishedSecondsAfter.setLabel("Segundos notificación ticket finalizado");
        this.columnTicketFinishedSecondsAfter.setDbType(DatabaseColumnType.Integer);
        this.columnTicketFinishedSecondsAfter.setDbTypeString("INTEGER");
        this.columnTicketFinishedSecondsAfter.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnTicketFinishedSecondsAfter.setPk(false);
        this.columnTicketFinishedSecondsAfter.setAutoincrement(false);
        this.columnTicketFinishedSecondsAfter.setNullable(true);
        this.columnTicketFinishedSecondsAfter.setAutoincrement(false);
        addColumn(this.columnTicketFinishedSecondsAfter);

        // First of six per-platform VARCHAR columns (client id, gateway id, key; Android then
        // iOS), all nullable and none with a schema version call.
        this.columnPaylandAndroidClientId = new DatabaseColumn();
        this.columnPaylandAndroidClientId.setSqlName(APPINFO_SQL_COLUMN_PAYLAND_ANDROID_CLIENT_ID);
        this.columnPaylandAndroidClientId.setPropertyName(APPINFO_PROPERTY_PAYLAND_ANDROID_CLIENT_ID);
        this.columnPaylandAndroidClientId.setLabel("PayLand - Id Cliente - Android");
        this.columnPaylandAndroidClientId.setDbType(DatabaseColumnType.Varchar);
        this.columnPaylandAndroidClientId.setDbTypeString("VARCHAR");
        this.columnPaylandAndroidClientId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnPaylandAndroidClientId.setPk(false);
        this.columnPaylandAndroidClientId.setAutoincrement(false);
        this.columnPaylandAndroidClientId.setNullable(true);
        this.columnPaylandAndroidClientId.setAutoincrement(false);
        addColumn(this.columnPaylandAndroidClientId);

        this.columnPaylandAndroidGatewayId = new DatabaseColumn();
        this.columnPaylandAndroidGatewayId.setSqlName(APPINFO_SQL_COLUMN_PAYLAND_ANDROID_GATEWAY_ID);
        this.columnPaylandAndroidGatewayId.setPropertyName(APPINFO_PROPERTY_PAYLAND_ANDROID_GATEWAY_ID);
        this.columnPaylandAndroidGatewayId.setLabel("PayLand - Carta de pago - Android");
        this.columnPaylandAndroidGatewayId.setDbType(DatabaseColumnType.Varchar);
        this.columnPaylandAndroidGatewayId.setDbTypeString("VARCHAR");
        this.columnPaylandAndroidGatewayId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnPaylandAndroidGatewayId.setPk(false);
        this.columnPaylandAndroidGatewayId.setAutoincrement(false);
        this.columnPaylandAndroidGatewayId.setNullable(true);
        this.columnPaylandAndroidGatewayId.setAutoincrement(false);
        addColumn(this.columnPaylandAndroidGatewayId);

        this.columnPaylandAndroidKey = new DatabaseColumn();
        this.columnPaylandAndroidKey.setSqlName(APPINFO_SQL_COLUMN_PAYLAND_ANDROID_KEY);
        this.columnPaylandAndroidKey.setPropertyName(APPINFO_PROPERTY_PAYLAND_ANDROID_KEY);
        this.columnPaylandAndroidKey.setLabel("PayLand - Key - Android");
        this.columnPaylandAndroidKey.setDbType(DatabaseColumnType.Varchar);
        this.columnPaylandAndroidKey.setDbTypeString("VARCHAR");
        this.columnPaylandAndroidKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnPaylandAndroidKey.setPk(false);
        this.columnPaylandAndroidKey.setAutoincrement(false);
        this.columnPaylandAndroidKey.setNullable(true);
        this.columnPaylandAndroidKey.setAutoincrement(false);
        addColumn(this.columnPaylandAndroidKey);

        this.columnPaylandIosClientId = new DatabaseColumn();
        this.columnPaylandIosClientId.setSqlName(APPINFO_SQL_COLUMN_PAYLAND_IOS_CLIENT_ID);
        this.columnPaylandIosClientId.setPropertyName(APPINFO_PROPERTY_PAYLAND_IOS_CLIENT_ID);
        this.columnPaylandIosClientId.setLabel("PayLand - Id Cliente - iOS");
        this.columnPaylandIosClientId.setDbType(DatabaseColumnType.Varchar);
        this.columnPaylandIosClientId.setDbTypeString("VARCHAR");
        this.columnPaylandIosClientId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnPaylandIosClientId.setPk(false);
        this.columnPaylandIosClientId.setAutoincrement(false);
        this.columnPaylandIosClientId.setNullable(true);
        this.columnPaylandIosClientId.setAutoincrement(false);
        addColumn(this.columnPaylandIosClientId);

        this.columnPaylandIosGatewayId = new DatabaseColumn();
        this.columnPaylandIosGatewayId.setSqlName(APPINFO_SQL_COLUMN_PAYLAND_IOS_GATEWAY_ID);
        this.columnPaylandIosGatewayId.setPropertyName(APPINFO_PROPERTY_PAYLAND_IOS_GATEWAY_ID);
        this.columnPaylandIosGatewayId.setLabel("PayLand - Carta de pago - iOS");
        this.columnPaylandIosGatewayId.setDbType(DatabaseColumnType.Varchar);
        this.columnPaylandIosGatewayId.setDbTypeString("VARCHAR");
        this.columnPaylandIosGatewayId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnPaylandIosGatewayId.setPk(false);
        this.columnPaylandIosGatewayId.setAutoincrement(false);
        this.columnPaylandIosGatewayId.setNullable(true);
        this.columnPaylandIosGatewayId.setAutoincrement(false);
        addColumn(this.columnPaylandIosGatewayId);

        this.columnPaylandIosKey = new DatabaseColumn();
        this.columnPaylandIosKey.setSqlName(APPINFO_SQL_COLUMN_PAYLAND_IOS_KEY);
        this.columnPaylandIosKey.setPropertyName(APPINFO_PROPERTY_PAYLAND_IOS_KEY);
        this.columnPaylandIosKey.setLabel("PayLand - Key - iOS");
        this.columnPaylandIosKey.setDbType(DatabaseColumnType.Varchar);
        this.columnPaylandIosKey.setDbTypeString("VARCHAR");
        this.columnPaylandIosKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnPaylandIosKey.setPk(false);
        this.columnPaylandIosKey.setAutoincrement(false);
        this.columnPaylandIosKey.setNullable(true);
        this.columnPaylandIosKey.setAutoincrement(false);
        addColumn(this.columnPaylandIosKey);

        // Boolean column: framework type Boolean, type string "BOOLEAN" and SQLite type Bool.
        this.columnPaylandTestMode = new DatabaseColumn();
        this.columnPaylandTestMode.setSqlName(APPINFO_SQL_COLUMN_PAYLAND_TEST_MODE);
        this.columnPaylandTestMode.setPropertyName(APPINFO_PROPERTY_PAYLAND_TEST_MODE);
        this.columnPaylandTestMode.setLabel("Payland test mode");
        this.columnPaylandTestMode.setDbType(DatabaseColumnType.Boolean);
        this.columnPaylandTestMode.setDbTypeString("BOOLEAN");
        this.columnPaylandTestMode.setSqliteType(SqliteDatabaseColumnType.Bool);
        this.columnPaylandTestMode.setPk(false);
        this.columnPaylandTestMode.setAutoincrement(false);
        this.columnPaylandTestMode.setNullable(true);
        this.columnPaylandTestMode.setAutoincrement(false);
        addColumn(this.columnPaylandTestMode);

        this.columnSimulateTime = new DatabaseColumn();
        // Schema version 2, shared with the date-time column that follows and the underground text
        // columns.
        this.columnSimulateTime.setDatabaseSchemaVersion(2L);
        this.columnSimulateTime.setSqlName(APPINFO_SQL_COLUMN_SIMULATE_TIME);
        this.columnSimulateTime.setPropertyName(APPINFO_PROPERTY_SIMULATE_TIME);
        this.columnSimulateTime.setLabel("Simular hora");
        this.columnSimulateTime.setDbType(DatabaseColumnType.Boolean);
        this.columnSimulateTime.setDbTypeString("BOOLEAN");
        this.columnSimulateTime.setSqliteType(SqliteDatabaseColumnType.Bool);
        this.columnSimulateTime.setPk(false);
        this.columnSimulateTime.setAutoincrement(false);
        this.columnSimulateTime.setNullable(true);
        this.columnSimulateTime.setAutoincrement(false);
        addColumn(this.columnSimulateTime);

        this.columnSimulateTimeCurrentTime = new DatabaseColumn();
        this.columnSimulateTimeCurrentTime.setDatabaseSchemaVersion(2L);
        this.columnSimulateTimeCurrentTime.setSqlName(APPINFO_SQL_COLUMN_SIMULATE_TIME_CURRENT_TIME);
        this.columnSimulateTimeCurrentTime.setPropertyName(APPINFO_PROPERTY_SIMULATE_TIME_CURRENT_TIME);
        this.columnSimulateTimeCurrentTime.setLabel("Simular hora (hora)");
        // Framework type DateTime with type string "DATETIME", but the SQLite storage type is
        // Integer, so the value is kept as a number, not as text.
        this.columnSimulateTimeCurrentTime.setDbType(DatabaseColumnType.DateTime);
        this.columnSimulateTimeCurrentTime.setDbTypeString("DATETIME");
        this.columnSimulateTimeCurrentTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSimulateTimeCurrentTime.setPk(false);
        this.columnSimulateTimeCurrentTime.setAutoincrement(false);
        this.columnSimulateTimeCurrentTime.setNullable(true);
        this.columnSimulateTimeCurrentTime.setAutoincrement(false);
        addColumn(this.columnSimulateTimeCurrentTime);

        // FLOAT in all three descriptors, nullable, with no schema version call.
        this.columnRetentionCost = new DatabaseColumn();
        this.columnRetentionCost.setSqlName(APPINFO_SQL_COLUMN_RETENTION_COST);
        this.columnRetentionCost.setPropertyName(APPINFO_PROPERTY_RETENTION_COST);
        this.columnRetentionCost.setLabel("Importe retención");
        this.columnRetentionCost.setDbType(DatabaseColumnType.Float);
        this.columnRetentionCost.setDbTypeString("FLOAT");
        this.columnRetentionCost.setSqliteType(SqliteDatabaseColumnType.Float);
        this.columnRetentionCost.setPk(false);
        this.columnRetentionCost.setAutoincrement(false);
        this.columnRetentionCost.setNullable(true);
        this.columnRetentionCost.setAutoincrement(false);
        addColumn(this.columnRetentionCost);

        this.columnPaymentServiceId = new DatabaseColumn();
        // The highest schema version set in this table (20), on a VARCHAR column.
        this.columnPaymentServiceId.setDatabaseSchemaVersion(20L);
        this.columnPaymentServiceId.setSqlName(APPINFO_SQL_COLUMN_PAYMENT_SERVICE_ID);
        this.columnPaymentServiceId.setPropertyName(APPINFO_PROPERTY_PAYMENT_SERVICE_ID);
        this.columnPaymentServiceId.setLabel("Versión sistema de pago");
        this.columnPaymentServiceId.setDbType(DatabaseColumnType.Varchar);
        this.columnPaymentServiceId.setDbTypeString("VARCHAR");
        this.columnPaymentServiceId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnPaymentServiceId.setPk(false);
        this.columnPaymentServiceId.setAutoincrement(false);
        this.columnPaymentServiceId.setNullable(true);
        this.columnPaymentServiceId.setAutoincrement(false);
        addColumn(this.columnPaymentServiceId);


        // The type string "STATUS" sets this column apart from a plain Char. Its SQL name is what
        // the finders put into their "!= 'D'" filter.
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(APPINFO_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(APPINFO_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        addColumn(this.columnStatus);

        // Framework type PKInteger but setPk(false). The type string USER_ALTA, not the type, is
        // what marks the column's role.
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(APPINFO_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(APPINFO_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        addColumn(this.columnUseralta);

        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(APPINFO_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(APPINFO_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usuario modificación");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        addColumn(this.columnUsermod);

        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(APPINFO_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(APPINFO_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        addColumn(this.columnUserbaja);

        // The type string CREATION_DATE marks this Long column; it is later handed to BaseTable as
        // createdAtColumn.
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(APPINFO_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(APPINFO_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        addColumn(this.columnFechaalta);

        // MODIFICATION_DATE column, later handed to BaseTable as modifiedAtColumn.
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(APPINFO_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(APPINFO_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        addColumn(this.columnFechamod);

        // DELETION_DATE column, later handed to BaseTable as deletedAtColumn.
        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(APPINFO_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(APPINFO_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        addColumn(this.columnFechabaja);

        // Integer column with the type string "VERSION", later handed to BaseTable as
        // versionColumn.
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(APPINFO_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(APPINFO_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        addColumn(this.columnSinVersion);

        // These five assignments must come after the blocks above, because they copy field
        // references. Run earlier, they would give BaseTable nulls for its version, date and
        // status columns.
        super.versionColumn = this.columnSinVersion;
        super.createdAtColumn = this.columnFechaalta;
        super.modifiedAtColumn = this.columnFechamod;
        super.deletedAtColumn = this.columnFechabaja;
        super.statusColumn = this.columnStatus;
    }

    // The table has no relationships, so this override leaves the inherited state untouched.
    @Override
    public void initRelationships() {
    }

    // Builds an AppInfo from the row the cursor is on now, so the caller must have moved it to a
    // row first. It returns null when cursorHasPrimaryKeyAndAlias reports the row unusable;
    // otherwise it creates a fresh object and fills it from the cursor.
    @Override
    public AppInfo buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        AppInfo obj = createNewObject();
        fillObjectWithNativeQueryCursor(obj, cursor);
        return obj;
    }

    // Same steps as the method above, but the key check and the filling both use the given alias,
    // for rows whose columns are read under that alias.
    @Override
    public AppInfo buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }

        AppInfo obj = createNewObject();
        fillObjectWithNativeQueryCursor(obj, cursor, alias);
        return obj;
    }

    // Returns the first non-deleted row whose column equals value, or null when none matches. With
    // columnAppUrl and value "x" the SQL is "SELECT * FROM app_info WHERE app_url = ? AND status
    // != 'D' " plus getOrderByPart(), with "x" bound to the placeholder. value must not be null,
    // since toString is called on it.
    public AppInfo findOneWithColumn(DatabaseColumn column, Object value) {
        // Only the value goes in as a bound parameter; the table and column names are put into the
        // text. Under SQL rules a NULL status doesn't satisfy "!= 'D'", so rows with no status are
        // left out as well.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor cursor = this.database.executeSelect(sql, new String[]{value.toString()});
        try {
            // Reads at most one row. Because the SQL carries getOrderByPart(), which row comes
            // first depends on that ordering.
            if (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
        } finally {
            // Runs on every exit, including the early return above and any exception from building
            // the object, so the cursor is always closed; exceptions are not caught here.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // Same query as findOneWithColumn, but collects every matching row in cursor order. An empty
    // list means no rows matched. An exception thrown by executeSelect itself is not inside the
    // try, so it reaches the caller.
    public ArrayList<AppInfo> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<AppInfo> arrayObjects = new ArrayList<>();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor cursor = this.database.executeSelect(sql, new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                arrayObjects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            // An exception while reading rows replaces the partial list with null, so callers must
            // tell null (failure) apart from an empty list (no match).
            arrayObjects = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayObjects;
    }

    // Runs the caller's SQL exactly as given, with no bound parameters and no status filter, so
    // deleted rows come back unless the SQL leaves them out. Each row must carry the primary key
    // for buildObjectFromNativeQueryCursor to build an object. As in findWithColumn, null means an
    // error while reading rows.
    public ArrayList<AppInfo> findWithNativeSql(String sql) {
        ArrayList<AppInfo> arrayObjects = new ArrayList<>();
        Cursor cursor = this.database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                arrayObjects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            arrayObjects = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayObjects;
    }

    // Delegates the query and row mapping to the inherited fillArrayObjectsWithCriteria. It always
    // returns the list it created, which may be empty.
    public ArrayList<AppInfo> findWithCriteria(Criteria criteria) {
        ArrayList<AppInfo> arrayObjects = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, arrayObjects);
        return arrayObjects;
    }

    // Hands the criteria and this table to MDFCriteriaLazyArrayList instead of filling a list
    // here.
    public MDFCriteriaLazyArrayList<AppInfo> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<AppInfo>(criteria, this);
    }

    // Builds a Criteria on this table and adds no conditions before filling the list, so the
    // result holds whatever that bare Criteria selects.
    public ArrayList<AppInfo> findAll() {
        final Criteria criteria = new Criteria(this);
        ArrayList<AppInfo> arrayObjects = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, arrayObjects);
        return arrayObjects;
    }

    // Fetches every row that matches the criteria and keeps only the first, so it reads the full
    // result even when one row is wanted. It returns null when nothing matches.
    public AppInfo findOneWithCriteria(Criteria criteria) {
        ArrayList<AppInfo> lista = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, lista);
        if (lista.size() > 0) {
            return lista.get(0);
        }
        return null;
    }
}
