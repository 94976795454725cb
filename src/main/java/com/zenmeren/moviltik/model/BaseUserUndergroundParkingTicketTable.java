/*
 * Describes the SQLite table that stores user underground-parking tickets for the mdf persistence
 * layer. It holds the SQL and property names, the column descriptors with their storage types, and
 * many-to-one links to the discount voucher, city, underground parking, user, vehicle and card
 * tables. The constructor sets only table-level metadata. initColumns then creates and registers
 * every DatabaseColumn, and initRelationships ties six foreign-key columns to the oid columns of
 * the other tables, so relationships are complete only once columns exist on both sides. The query
 * helpers turn raw SQL or Criteria results into UserUndergroundParkingTicket objects through
 * createNewObject and the cursor-filling methods inherited from BaseTable, and the two column
 * finders leave out rows whose status is "D".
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
 * Abstract, so a subclass supplies the instance actually used. The relationships refer to this
 * table through UserUndergroundParkingTicketTable.getCurrent() rather than through this, and the
 * finders build their SQL from sqlTableName and the column descriptors created in initColumns.
 */
public abstract class BaseUserUndergroundParkingTicketTable extends BaseTable {


    /**
     * Descriptors for the business columns. Each stays null until initColumns assigns it, and
     * initRelationships reads the six foreign-key ones (city, underground parking, user, vehicle,
     * card and discount), so reading them before initColumns yields null.
     */
    public DatabaseColumn columnCityId;
    public DatabaseColumn columnUndergroundParkingId;
    public DatabaseColumn columnTicketNumber;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnUserVehicleId;
    public DatabaseColumn columnUserCardId;
    public DatabaseColumn columnStartTime;
    public DatabaseColumn columnEndTime;
    public DatabaseColumn columnExitTime;
    public DatabaseColumn columnNotifyPaymentTime;
    public DatabaseColumn columnPrice;
    public DatabaseColumn columnVat;
    public DatabaseColumn columnPdfUrl;
    public DatabaseColumn columnPdfTicket;
    public DatabaseColumn columnPdfTicketLocalPath;
    public DatabaseColumn columnPathRuc;
    public DatabaseColumn columnPaymentRetainDate;
    public DatabaseColumn columnPaymentRetainInfo;
    public DatabaseColumn columnPaymentRetainAmount;
    public DatabaseColumn columnPaymentRetainOrderNum;
    public DatabaseColumn columnPaymentOrderNum;
    public DatabaseColumn columnPaymentCardPan;
    public DatabaseColumn columnPaymentCardHash;
    public DatabaseColumn columnPaymentInfo;
    public DatabaseColumn columnPaymentDate;
    public DatabaseColumn columnPaymentRetries;
    public DatabaseColumn columnRefundDate;
    public DatabaseColumn columnRefundInfo;
    public DatabaseColumn columnDiscountId;
    public DatabaseColumn columnDiscountCode;

    /**
     * Set only by initRelationships, and the getters further down return null until it has run.
     * Each one links one foreign-key column of this table to the oid column of another table.
     */
    protected TableRelationship discountRelationship;
    protected TableRelationship cityRelationship;
    protected TableRelationship undergroundParkingRelationship;
    protected TableRelationship userRelationship;
    protected TableRelationship userVehicleRelationship;
    protected TableRelationship userCardRelationship;
    /**
     * Logical name, stored in name by the constructor. The SQL name on the next line goes into
     * sqlTableName, which is the name the finders format into their SELECT statements.
     */
    public static final String USERUNDERGROUNDPARKINGTICKET_TABLE_NAME="UserUndergroundParkingTicket";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_TABLE_NAME="user_underground_parking_ticket";

    /**
     * Every column has a pair of constants: the SQL name used in queries and the property name
     * handed to DatabaseColumn. The two are equal for every column except the key, whose SQL
     * column is "id" while its property is "oid". Hand-written SQL against the key must therefore
     * use "id".
     */
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_OID="id";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_OID="oid";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_CITY_ID="city_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_CITY_ID="city_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_UNDERGROUND_PARKING_ID="underground_parking_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_UNDERGROUND_PARKING_ID="underground_parking_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_TICKET_NUMBER="ticket_number";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_TICKET_NUMBER="ticket_number";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USER_ID="user_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_USER_ID="user_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USER_VEHICLE_ID="user_vehicle_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_USER_VEHICLE_ID="user_vehicle_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USER_CARD_ID="user_card_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_USER_CARD_ID="user_card_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_START_TIME="start_time";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_START_TIME="start_time";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_END_TIME="end_time";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_END_TIME="end_time";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_EXIT_TIME="exit_time";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_EXIT_TIME="exit_time";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_NOTIFY_PAYMENT_TIME="notify_payment_time";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_NOTIFY_PAYMENT_TIME="notify_payment_time";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PRICE="price";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PRICE="price";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_VAT="vat";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_VAT="vat";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PDF_URL="pdf_url";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PDF_URL="pdf_url";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PDF_TICKET="pdf_ticket";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PDF_TICKET="pdf_ticket";
    /**
     * Unlike the other names, this one keeps a capital L in both forms. It names the column that
     * initColumns attaches to pdf_ticket as its local-file companion.
     */
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PDF_TICKETLOCALPATH="pdf_ticketLocalPath";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PDF_TICKETLOCALPATH="pdf_ticketLocalPath";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PATH_RUC="path_ruc";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PATH_RUC="path_ruc";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETAIN_DATE="payment_retain_date";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETAIN_DATE="payment_retain_date";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETAIN_INFO="payment_retain_info";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETAIN_INFO="payment_retain_info";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETAIN_AMOUNT="payment_retain_amount";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETAIN_AMOUNT="payment_retain_amount";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETAIN_ORDER_NUM="payment_retain_order_num";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETAIN_ORDER_NUM="payment_retain_order_num";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_ORDER_NUM="payment_order_num";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_ORDER_NUM="payment_order_num";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_CARD_PAN="payment_card_pan";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_CARD_PAN="payment_card_pan";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_CARD_HASH="payment_card_hash";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_CARD_HASH="payment_card_hash";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_INFO="payment_info";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_INFO="payment_info";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_DATE="payment_date";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_DATE="payment_date";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETRIES="payment_retries";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETRIES="payment_retries";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_REFUND_DATE="refund_date";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_REFUND_DATE="refund_date";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_REFUND_INFO="refund_info";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_REFUND_INFO="refund_info";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_DISCOUNT_ID="discount_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_DISCOUNT_ID="discount_id";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_DISCOUNT_CODE="discount_code";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_DISCOUNT_CODE="discount_code";
    /**
     * Status and the bookkeeping columns after it are not part of the ticket data. initColumns
     * hands status, version and the three date columns to base-class role fields, and the finders
     * compare status against "D".
     */
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_STATUS="status";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_STATUS="status";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USERALTA="useralta";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_USERALTA="useralta";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USERMOD="usermod";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_USERMOD="usermod";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USERBAJA="userbaja";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_USERBAJA="userbaja";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_FECHAALTA="fechaalta";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_FECHAALTA="fechaalta";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_FECHAMOD="fechamod";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_FECHAMOD="fechamod";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_FECHABAJA="fechabaja";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_FECHABAJA="fechabaja";
    public static final String USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_SIN_VERSION="sin_version";
    public static final String USERUNDERGROUNDPARKINGTICKET_PROPERTY_SIN_VERSION="sin_version";

    /**
     * Relationship names. initRelationships passes each one both as the name and as the inverse
     * name of its TableRelationship, so the two are identical for every link.
     */
    public static final String USERUNDERGROUNDPARKINGTICKET_DISCOUNT_RELATIONSHIP_NAME="discount";
    public static final String USERUNDERGROUNDPARKINGTICKET_CITY_RELATIONSHIP_NAME="city";
    public static final String USERUNDERGROUNDPARKINGTICKET_UNDERGROUNDPARKING_RELATIONSHIP_NAME="undergroundParking";
    public static final String USERUNDERGROUNDPARKINGTICKET_USER_RELATIONSHIP_NAME="user";
    public static final String USERUNDERGROUNDPARKINGTICKET_USERVEHICLE_RELATIONSHIP_NAME="userVehicle";
    public static final String USERUNDERGROUNDPARKINGTICKET_USERCARD_RELATIONSHIP_NAME="userCard";


    /**
     * Fields for the key and bookkeeping columns, also created in initColumns. At its end, five of
     * them are stored in base-class fields: status, version, creation, modification and deletion
     * date. columnOid and the three user columns are not stored there.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;


    /**
     * Only table-level metadata is set here; no column or relationship exists after construction
     * until initColumns and initRelationships run. The schema version 2 set here applies to the
     * table, while the two discount columns carry their own version set in initColumns.
     */
    public BaseUserUndergroundParkingTicketTable() {
        setDatabaseSchemaVersion(2);
        this.name = USERUNDERGROUNDPARKINGTICKET_TABLE_NAME;
        this.sqlTableName = USERUNDERGROUNDPARKINGTICKET_SQL_TABLE_NAME;
        this.label = "Tíquet parking subterráneo";
        // Table-wide sync mode. The per-column setSync(false) calls in initColumns, for vat and
        // the local PDF path, are separate settings made on individual columns.
        this.syncMode= TableSyncMode.TableSyncModeNone;
    }

    @Override
    public UserUndergroundParkingTicket createNewObject() {
        return new UserUndergroundParkingTicket();
    }

    @Override
    public void initRelationships() {
        discountRelationship = new TableRelationship();
        // The foreign-key side is the instance returned by
        // UserUndergroundParkingTicketTable.getCurrent(), not necessarily this object, while the
        // foreign-key column added below is this object's own field.
        discountRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        discountRelationship.setPrimaryKeyTable(DiscountVoucherTable.getCurrent());
        discountRelationship.setName(USERUNDERGROUNDPARKINGTICKET_DISCOUNT_RELATIONSHIP_NAME);
        discountRelationship.setInverseName(USERUNDERGROUNDPARKINGTICKET_DISCOUNT_RELATIONSHIP_NAME);
        discountRelationship.setType(TableRelationshipType.ManyToOne);
        // All six relationships use the soft-delete cascade, so changing it here alone makes
        // discount behave differently from the other links.
        discountRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Pairs the voucher table's oid with columnDiscountId. That column was declared in
        // initColumns with its own schema version of 14, unlike the other foreign keys.
        discountRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).discountVoucherTable.columnOid);
        discountRelationship.addForeignKeyColumn(columnDiscountId);
        // Registers the link with the table. The field also keeps the reference, so
        // getDiscountRelationship can return it later.
        addRelationship(discountRelationship);
        // Same recipe, linking columnCityId to the oid of the table returned by
        // CityTable.getCurrent().
        cityRelationship = new TableRelationship();
        cityRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
        cityRelationship.setName(USERUNDERGROUNDPARKINGTICKET_CITY_RELATIONSHIP_NAME);
        cityRelationship.setInverseName(USERUNDERGROUNDPARKINGTICKET_CITY_RELATIONSHIP_NAME);
        cityRelationship.setType(TableRelationshipType.ManyToOne);
        cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).cityTable.columnOid);
        cityRelationship.addForeignKeyColumn(columnCityId);
        addRelationship(cityRelationship);
        // Same recipe, linking columnUndergroundParkingId to the underground parking table's oid.
        undergroundParkingRelationship = new TableRelationship();
        undergroundParkingRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        undergroundParkingRelationship.setPrimaryKeyTable(UndergroundParkingTable.getCurrent());
        undergroundParkingRelationship.setName(USERUNDERGROUNDPARKINGTICKET_UNDERGROUNDPARKING_RELATIONSHIP_NAME);
        undergroundParkingRelationship.setInverseName(USERUNDERGROUNDPARKINGTICKET_UNDERGROUNDPARKING_RELATIONSHIP_NAME);
        undergroundParkingRelationship.setType(TableRelationshipType.ManyToOne);
        undergroundParkingRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        undergroundParkingRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).undergroundParkingTable.columnOid);
        undergroundParkingRelationship.addForeignKeyColumn(columnUndergroundParkingId);
        addRelationship(undergroundParkingRelationship);
        // Same recipe, linking columnUserId to the user table's oid. The useralta, usermod and
        // userbaja columns also hold integers, but none of them gets a relationship.
        userRelationship = new TableRelationship();
        userRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(USERUNDERGROUNDPARKINGTICKET_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName(USERUNDERGROUNDPARKINGTICKET_USER_RELATIONSHIP_NAME);
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(columnUserId);
        addRelationship(userRelationship);
        // Same recipe, linking columnUserVehicleId to the vehicle table's oid.
        userVehicleRelationship = new TableRelationship();
        userVehicleRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        userVehicleRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
        userVehicleRelationship.setName(USERUNDERGROUNDPARKINGTICKET_USERVEHICLE_RELATIONSHIP_NAME);
        userVehicleRelationship.setInverseName(USERUNDERGROUNDPARKINGTICKET_USERVEHICLE_RELATIONSHIP_NAME);
        userVehicleRelationship.setType(TableRelationshipType.ManyToOne);
        userVehicleRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userVehicleRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).userVehicleTable.columnOid);
        userVehicleRelationship.addForeignKeyColumn(columnUserVehicleId);
        addRelationship(userVehicleRelationship);
        // Same recipe, linking columnUserCardId to the card table's oid. The card PAN and hash
        // columns are plain text and not part of this link.
        userCardRelationship = new TableRelationship();
        userCardRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        userCardRelationship.setPrimaryKeyTable(UserCardTable.getCurrent());
        userCardRelationship.setName(USERUNDERGROUNDPARKINGTICKET_USERCARD_RELATIONSHIP_NAME);
        userCardRelationship.setInverseName(USERUNDERGROUNDPARKINGTICKET_USERCARD_RELATIONSHIP_NAME);
        userCardRelationship.setType(TableRelationshipType.ManyToOne);
        userCardRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userCardRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).userCardTable.columnOid);
        userCardRelationship.addForeignKeyColumn(columnUserCardId);
        addRelationship(userCardRelationship);
    }




    /**
     * Each relationship getter returns the field assigned in initRelationships, or null if that
     * method has not been called on this instance.
     */
    public TableRelationship getDiscountRelationship(){
        return discountRelationship;
    }

    public TableRelationship getCityRelationship(){
        return cityRelationship;
    }

    public TableRelationship getUndergroundParkingRelationship(){
        return undergroundParkingRelationship;
    }

    public TableRelationship getUserRelationship(){
        return userRelationship;
    }

    public TableRelationship getUserVehicleRelationship(){
        return userVehicleRelationship;
    }

    public TableRelationship getUserCardRelationship(){
        return userCardRelationship;
    }


    @Override
    public void initColumns() {
        // The key is the only column marked primary, non-nullable and autoincrementing. Every
        // other column in this method is declared nullable, so a missing value on any of them is
        // stored as NULL rather than rejected.
        columnOid=new DatabaseColumn();
        columnOid.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_OID);
        columnOid.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        columnCityId=new DatabaseColumn();
        columnCityId.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_CITY_ID);
        columnCityId.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_CITY_ID);
        columnCityId.setLabel("City_id");
        // Foreign-key columns reuse the PKInteger type and "PKINT" string of a key but with
        // setPk(false). They hold another table's id as an integer without being this table's key,
        // and nullable means a ticket can lack the link.
        columnCityId.setDbType(DatabaseColumnType.PKInteger);
        columnCityId.setDbTypeString("PKINT");
        columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnCityId.setPk(false);
        columnCityId.setAutoincrement(false);
        columnCityId.setNullable(true);
        columnCityId.setAutoincrement(false);
        addColumn(columnCityId);
        // Foreign key for the underground parking link. It is configured exactly like columnCityId
        // apart from names and label.
        columnUndergroundParkingId=new DatabaseColumn();
        columnUndergroundParkingId.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_UNDERGROUND_PARKING_ID);
        columnUndergroundParkingId.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_UNDERGROUND_PARKING_ID);
        columnUndergroundParkingId.setLabel("Underground_parking_id");
        columnUndergroundParkingId.setDbType(DatabaseColumnType.PKInteger);
        columnUndergroundParkingId.setDbTypeString("PKINT");
        columnUndergroundParkingId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUndergroundParkingId.setPk(false);
        columnUndergroundParkingId.setAutoincrement(false);
        columnUndergroundParkingId.setNullable(true);
        columnUndergroundParkingId.setAutoincrement(false);
        addColumn(columnUndergroundParkingId);
        // A plain INTEGER, not PKINT, and no relationship uses it, so it is ticket data rather
        // than a reference.
        columnTicketNumber=new DatabaseColumn();
        columnTicketNumber.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_TICKET_NUMBER);
        columnTicketNumber.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_TICKET_NUMBER);
        columnTicketNumber.setLabel("Número de ticket");
        columnTicketNumber.setDbType(DatabaseColumnType.Integer);
        columnTicketNumber.setDbTypeString("INTEGER");
        columnTicketNumber.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnTicketNumber.setPk(false);
        columnTicketNumber.setAutoincrement(false);
        columnTicketNumber.setNullable(true);
        columnTicketNumber.setAutoincrement(false);
        addColumn(columnTicketNumber);
        // Foreign key used by userRelationship. Its "PKINT" type string is what distinguishes it
        // from the audit user columns further down, which use their own type strings.
        columnUserId=new DatabaseColumn();
        columnUserId.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        addColumn(columnUserId);
        columnUserVehicleId=new DatabaseColumn();
        columnUserVehicleId.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USER_VEHICLE_ID);
        columnUserVehicleId.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_USER_VEHICLE_ID);
        columnUserVehicleId.setLabel("Vehículo");
        columnUserVehicleId.setDbType(DatabaseColumnType.PKInteger);
        columnUserVehicleId.setDbTypeString("PKINT");
        columnUserVehicleId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserVehicleId.setPk(false);
        columnUserVehicleId.setAutoincrement(false);
        columnUserVehicleId.setNullable(true);
        columnUserVehicleId.setAutoincrement(false);
        addColumn(columnUserVehicleId);
        columnUserCardId=new DatabaseColumn();
        columnUserCardId.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USER_CARD_ID);
        columnUserCardId.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_USER_CARD_ID);
        columnUserCardId.setLabel("Tarjeta del usuario");
        columnUserCardId.setDbType(DatabaseColumnType.PKInteger);
        columnUserCardId.setDbTypeString("PKINT");
        columnUserCardId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserCardId.setPk(false);
        columnUserCardId.setAutoincrement(false);
        columnUserCardId.setNullable(true);
        columnUserCardId.setAutoincrement(false);
        addColumn(columnUserCardId);
        columnStartTime=new DatabaseColumn();
        columnStartTime.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_START_TIME);
        columnStartTime.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_START_TIME);
        columnStartTime.setLabel("Fecha inicio ticket");
        // DATETIME columns use SQLite integer storage. Start, end, exit, notify payment, retain,
        // payment and refund dates all follow this rule, so comparisons in native SQL work on the
        // stored integers.
        columnStartTime.setDbType(DatabaseColumnType.DateTime);
        columnStartTime.setDbTypeString("DATETIME");
        columnStartTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnStartTime.setPk(false);
        columnStartTime.setAutoincrement(false);
        columnStartTime.setNullable(true);
        columnStartTime.setAutoincrement(false);
        addColumn(columnStartTime);
        columnEndTime=new DatabaseColumn();
        columnEndTime.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_END_TIME);
        columnEndTime.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_END_TIME);
        columnEndTime.setLabel("Fecha finalización ticket");
        columnEndTime.setDbType(DatabaseColumnType.DateTime);
        columnEndTime.setDbTypeString("DATETIME");
        columnEndTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnEndTime.setPk(false);
        columnEndTime.setAutoincrement(false);
        columnEndTime.setNullable(true);
        columnEndTime.setAutoincrement(false);
        addColumn(columnEndTime);
        // Same DATETIME-as-integer layout as start and end time. It is a separate column from
        // end_time, so the two can hold different values for one ticket.
        columnExitTime=new DatabaseColumn();
        columnExitTime.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_EXIT_TIME);
        columnExitTime.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_EXIT_TIME);
        columnExitTime.setLabel("Fecha salida (Skidata)");
        columnExitTime.setDbType(DatabaseColumnType.DateTime);
        columnExitTime.setDbTypeString("DATETIME");
        columnExitTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnExitTime.setPk(false);
        columnExitTime.setAutoincrement(false);
        columnExitTime.setNullable(true);
        columnExitTime.setAutoincrement(false);
        addColumn(columnExitTime);
        // Another nullable DATETIME, kept apart from payment_date further down.
        columnNotifyPaymentTime=new DatabaseColumn();
        columnNotifyPaymentTime.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_NOTIFY_PAYMENT_TIME);
        columnNotifyPaymentTime.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_NOTIFY_PAYMENT_TIME);
        columnNotifyPaymentTime.setLabel("Fecha notificación pago (Skidata)");
        columnNotifyPaymentTime.setDbType(DatabaseColumnType.DateTime);
        columnNotifyPaymentTime.setDbTypeString("DATETIME");
        columnNotifyPaymentTime.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnNotifyPaymentTime.setPk(false);
        columnNotifyPaymentTime.setAutoincrement(false);
        columnNotifyPaymentTime.setNullable(true);
        columnNotifyPaymentTime.setAutoincrement(false);
        addColumn(columnNotifyPaymentTime);
        columnPrice=new DatabaseColumn();
        columnPrice.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PRICE);
        columnPrice.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PRICE);
        columnPrice.setLabel("Precio ticket");
        // Price is the only floating-point column. The retained amount and vat are declared as
        // integers, so arithmetic that mixes them must handle both kinds of value.
        columnPrice.setDbType(DatabaseColumnType.Float);
        columnPrice.setDbTypeString("FLOAT");
        columnPrice.setSqliteType(SqliteDatabaseColumnType.Float);
        columnPrice.setPk(false);
        columnPrice.setAutoincrement(false);
        columnPrice.setNullable(true);
        columnPrice.setAutoincrement(false);
        addColumn(columnPrice);
        columnVat=new DatabaseColumn();
        columnVat.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_VAT);
        columnVat.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_VAT);
        columnVat.setLabel("IVA factura");
        columnVat.setDbType(DatabaseColumnType.Integer);
        columnVat.setDbTypeString("INTEGER");
        columnVat.setSqliteType(SqliteDatabaseColumnType.Integer);
        // setSync(false) keeps vat out of synchronisation, and hasNotSyncColumns records on the
        // table that at least one such column exists. Because vat is registered before the local
        // PDF path, the flag is already true when that later unsynced column is built.
        columnVat.setSync(false);
        hasNotSyncColumns=true;
        columnVat.setPk(false);
        columnVat.setAutoincrement(false);
        columnVat.setNullable(true);
        columnVat.setAutoincrement(false);
        addColumn(columnVat);
        columnPdfUrl=new DatabaseColumn();
        columnPdfUrl.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PDF_URL);
        columnPdfUrl.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PDF_URL);
        columnPdfUrl.setLabel("URL Pdf denuncia");
        columnPdfUrl.setDbType(DatabaseColumnType.Varchar);
        columnPdfUrl.setDbTypeString("VARCHAR");
        columnPdfUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPdfUrl.setPk(false);
        columnPdfUrl.setAutoincrement(false);
        columnPdfUrl.setNullable(true);
        columnPdfUrl.setAutoincrement(false);
        addColumn(columnPdfUrl);
        // A FILE column stored as VARCHAR in SQLite. The file itself is covered by the auto
        // download and upload flags set just after addColumn, and its device copy path lives in
        // the companion column built next.
        columnPdfTicket=new DatabaseColumn();
        columnPdfTicket.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PDF_TICKET);
        columnPdfTicket.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PDF_TICKET);
        columnPdfTicket.setLabel("PDF Ticket");
        columnPdfTicket.setDbType(DatabaseColumnType.File);
        columnPdfTicket.setDbTypeString("FILE");
        columnPdfTicket.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPdfTicket.setPk(false);
        columnPdfTicket.setAutoincrement(false);
        columnPdfTicket.setNullable(true);
        columnPdfTicket.setAutoincrement(false);
        addColumn(columnPdfTicket);
        columnPdfTicket.setAutoSyncDownloadFile(true);
        columnPdfTicket.setAutoSyncUploadFile(true);
        // Companion to pdf_ticket: LocalFile type, no label, no type string, and not synchronised.
        // setLocalFileColumn attaches it to columnPdfTicket before this column itself is added.
        columnPdfTicketLocalPath=new DatabaseColumn();
        columnPdfTicketLocalPath.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PDF_TICKETLOCALPATH);
        columnPdfTicketLocalPath.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PDF_TICKETLOCALPATH);
        columnPdfTicketLocalPath.setDbType(DatabaseColumnType.LocalFile);
        columnPdfTicketLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPdfTicketLocalPath.setPk(false);
        columnPdfTicketLocalPath.setAutoincrement(false);
        columnPdfTicketLocalPath.setNullable(true);
        columnPdfTicketLocalPath.setSync(false);
        columnPdfTicket.setLocalFileColumn(columnPdfTicketLocalPath);
        addColumn(columnPdfTicketLocalPath);
        // Nullable VARCHAR with no relationship or file handling attached, unlike the pdf_ticket
        // column.
        columnPathRuc=new DatabaseColumn();
        columnPathRuc.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PATH_RUC);
        columnPathRuc.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PATH_RUC);
        columnPathRuc.setLabel("Path RUC");
        columnPathRuc.setDbType(DatabaseColumnType.Varchar);
        columnPathRuc.setDbTypeString("VARCHAR");
        columnPathRuc.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPathRuc.setPk(false);
        columnPathRuc.setAutoincrement(false);
        columnPathRuc.setNullable(true);
        columnPathRuc.setAutoincrement(false);
        addColumn(columnPathRuc);
        // Retention fields come as a group: date, free text info, integer amount and a VARCHAR
        // operation number, all nullable and independent of the later payment fields.
        columnPaymentRetainDate=new DatabaseColumn();
        columnPaymentRetainDate.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETAIN_DATE);
        columnPaymentRetainDate.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETAIN_DATE);
        columnPaymentRetainDate.setLabel("Fecha retención importe");
        columnPaymentRetainDate.setDbType(DatabaseColumnType.DateTime);
        columnPaymentRetainDate.setDbTypeString("DATETIME");
        columnPaymentRetainDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPaymentRetainDate.setPk(false);
        columnPaymentRetainDate.setAutoincrement(false);
        columnPaymentRetainDate.setNullable(true);
        columnPaymentRetainDate.setAutoincrement(false);
        addColumn(columnPaymentRetainDate);
        columnPaymentRetainInfo=new DatabaseColumn();
        columnPaymentRetainInfo.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETAIN_INFO);
        columnPaymentRetainInfo.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETAIN_INFO);
        columnPaymentRetainInfo.setLabel("Información de la retención");
        // TEXT, not VARCHAR, is used for the free-form info fields: retention info, payment info
        // and refund info.
        columnPaymentRetainInfo.setDbType(DatabaseColumnType.Text);
        columnPaymentRetainInfo.setDbTypeString("TEXT");
        columnPaymentRetainInfo.setSqliteType(SqliteDatabaseColumnType.Text);
        columnPaymentRetainInfo.setPk(false);
        columnPaymentRetainInfo.setAutoincrement(false);
        columnPaymentRetainInfo.setNullable(true);
        columnPaymentRetainInfo.setAutoincrement(false);
        addColumn(columnPaymentRetainInfo);
        columnPaymentRetainAmount=new DatabaseColumn();
        columnPaymentRetainAmount.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETAIN_AMOUNT);
        columnPaymentRetainAmount.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETAIN_AMOUNT);
        columnPaymentRetainAmount.setLabel("Cantidad retenida");
        // Declared INTEGER while price is FLOAT, so an amount read from here is a whole number.
        columnPaymentRetainAmount.setDbType(DatabaseColumnType.Integer);
        columnPaymentRetainAmount.setDbTypeString("INTEGER");
        columnPaymentRetainAmount.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPaymentRetainAmount.setPk(false);
        columnPaymentRetainAmount.setAutoincrement(false);
        columnPaymentRetainAmount.setNullable(true);
        columnPaymentRetainAmount.setAutoincrement(false);
        addColumn(columnPaymentRetainAmount);
        columnPaymentRetainOrderNum=new DatabaseColumn();
        columnPaymentRetainOrderNum.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETAIN_ORDER_NUM);
        columnPaymentRetainOrderNum.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETAIN_ORDER_NUM);
        columnPaymentRetainOrderNum.setLabel("Número operación de la retención");
        columnPaymentRetainOrderNum.setDbType(DatabaseColumnType.Varchar);
        columnPaymentRetainOrderNum.setDbTypeString("VARCHAR");
        columnPaymentRetainOrderNum.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentRetainOrderNum.setPk(false);
        columnPaymentRetainOrderNum.setAutoincrement(false);
        columnPaymentRetainOrderNum.setNullable(true);
        columnPaymentRetainOrderNum.setAutoincrement(false);
        addColumn(columnPaymentRetainOrderNum);
        // Operation number of the payment kept apart from the retention's number, so a ticket can
        // store both.
        columnPaymentOrderNum=new DatabaseColumn();
        columnPaymentOrderNum.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_ORDER_NUM);
        columnPaymentOrderNum.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_ORDER_NUM);
        columnPaymentOrderNum.setLabel("Número operación del pago (o cancelación)");
        columnPaymentOrderNum.setDbType(DatabaseColumnType.Varchar);
        columnPaymentOrderNum.setDbTypeString("VARCHAR");
        columnPaymentOrderNum.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentOrderNum.setPk(false);
        columnPaymentOrderNum.setAutoincrement(false);
        columnPaymentOrderNum.setNullable(true);
        columnPaymentOrderNum.setAutoincrement(false);
        addColumn(columnPaymentOrderNum);
        columnPaymentCardPan=new DatabaseColumn();
        columnPaymentCardPan.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_CARD_PAN);
        columnPaymentCardPan.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_CARD_PAN);
        columnPaymentCardPan.setLabel("Número de tarjeta asociada al pago");
        columnPaymentCardPan.setDbType(DatabaseColumnType.Varchar);
        columnPaymentCardPan.setDbTypeString("VARCHAR");
        columnPaymentCardPan.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentCardPan.setPk(false);
        columnPaymentCardPan.setAutoincrement(false);
        columnPaymentCardPan.setNullable(true);
        columnPaymentCardPan.setAutoincrement(false);
        addColumn(columnPaymentCardPan);
        // Nullable VARCHAR next to the card number column. Neither is linked to the card table;
        // only user_card_id is.
        columnPaymentCardHash=new DatabaseColumn();
        columnPaymentCardHash.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_CARD_HASH);
        columnPaymentCardHash.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_CARD_HASH);
        columnPaymentCardHash.setLabel("Identificador interno tarjeta");
        columnPaymentCardHash.setDbType(DatabaseColumnType.Varchar);
        columnPaymentCardHash.setDbTypeString("VARCHAR");
        columnPaymentCardHash.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentCardHash.setPk(false);
        columnPaymentCardHash.setAutoincrement(false);
        columnPaymentCardHash.setNullable(true);
        columnPaymentCardHash.setAutoincrement(false);
        addColumn(columnPaymentCardHash);
        columnPaymentInfo=new DatabaseColumn();
        columnPaymentInfo.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_INFO);
        columnPaymentInfo.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_INFO);
        columnPaymentInfo.setLabel("Información del pago");
        columnPaymentInfo.setDbType(DatabaseColumnType.Text);
        columnPaymentInfo.setDbTypeString("TEXT");
        columnPaymentInfo.setSqliteType(SqliteDatabaseColumnType.Text);
        columnPaymentInfo.setPk(false);
        columnPaymentInfo.setAutoincrement(false);
        columnPaymentInfo.setNullable(true);
        columnPaymentInfo.setAutoincrement(false);
        addColumn(columnPaymentInfo);
        columnPaymentDate=new DatabaseColumn();
        columnPaymentDate.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_DATE);
        columnPaymentDate.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_DATE);
        columnPaymentDate.setLabel("Fecha del pago");
        columnPaymentDate.setDbType(DatabaseColumnType.DateTime);
        columnPaymentDate.setDbTypeString("DATETIME");
        columnPaymentDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPaymentDate.setPk(false);
        columnPaymentDate.setAutoincrement(false);
        columnPaymentDate.setNullable(true);
        columnPaymentDate.setAutoincrement(false);
        addColumn(columnPaymentDate);
        // Nullable INTEGER, so a ticket never retried can hold NULL instead of 0 unless the caller
        // stores a number.
        columnPaymentRetries=new DatabaseColumn();
        columnPaymentRetries.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_PAYMENT_RETRIES);
        columnPaymentRetries.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_PAYMENT_RETRIES);
        columnPaymentRetries.setLabel("Reintentos pagos");
        columnPaymentRetries.setDbType(DatabaseColumnType.Integer);
        columnPaymentRetries.setDbTypeString("INTEGER");
        columnPaymentRetries.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPaymentRetries.setPk(false);
        columnPaymentRetries.setAutoincrement(false);
        columnPaymentRetries.setNullable(true);
        columnPaymentRetries.setAutoincrement(false);
        addColumn(columnPaymentRetries);
        // Refund date and refund info mirror the payment date and info pair: DATETIME as integer
        // plus TEXT.
        columnRefundDate=new DatabaseColumn();
        columnRefundDate.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_REFUND_DATE);
        columnRefundDate.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_REFUND_DATE);
        columnRefundDate.setLabel("Fecha de devolución");
        columnRefundDate.setDbType(DatabaseColumnType.DateTime);
        columnRefundDate.setDbTypeString("DATETIME");
        columnRefundDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnRefundDate.setPk(false);
        columnRefundDate.setAutoincrement(false);
        columnRefundDate.setNullable(true);
        columnRefundDate.setAutoincrement(false);
        addColumn(columnRefundDate);
        columnRefundInfo=new DatabaseColumn();
        columnRefundInfo.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_REFUND_INFO);
        columnRefundInfo.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_REFUND_INFO);
        columnRefundInfo.setLabel("Información devolución");
        columnRefundInfo.setDbType(DatabaseColumnType.Text);
        columnRefundInfo.setDbTypeString("TEXT");
        columnRefundInfo.setSqliteType(SqliteDatabaseColumnType.Text);
        columnRefundInfo.setPk(false);
        columnRefundInfo.setAutoincrement(false);
        columnRefundInfo.setNullable(true);
        columnRefundInfo.setAutoincrement(false);
        addColumn(columnRefundInfo);
        columnDiscountId=new DatabaseColumn();
        // Both discount columns set their own schema version of 14, separate from the table
        // version of 2 set in the constructor. This is the foreign key read by
        // discountRelationship.
        columnDiscountId.setDatabaseSchemaVersion(14);
        columnDiscountId.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_DISCOUNT_ID);
        columnDiscountId.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_DISCOUNT_ID);
        columnDiscountId.setLabel("Descuento");
        columnDiscountId.setDbType(DatabaseColumnType.PKInteger);
        columnDiscountId.setDbTypeString("PKINT");
        columnDiscountId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnDiscountId.setPk(false);
        columnDiscountId.setAutoincrement(false);
        columnDiscountId.setNullable(true);
        columnDiscountId.setAutoincrement(false);
        addColumn(columnDiscountId);
        // Stores a code next to discount_id. Only discount_id is joined by a relationship; this
        // column is plain VARCHAR.
        columnDiscountCode=new DatabaseColumn();
        columnDiscountCode.setDatabaseSchemaVersion(14);
        columnDiscountCode.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_DISCOUNT_CODE);
        columnDiscountCode.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_DISCOUNT_CODE);
        columnDiscountCode.setLabel("Codigo descuento");
        columnDiscountCode.setDbType(DatabaseColumnType.Varchar);
        columnDiscountCode.setDbTypeString("VARCHAR");
        columnDiscountCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnDiscountCode.setPk(false);
        columnDiscountCode.setAutoincrement(false);
        columnDiscountCode.setNullable(true);
        columnDiscountCode.setAutoincrement(false);
        addColumn(columnDiscountCode);
        columnStatus=new DatabaseColumn();
        columnStatus.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        // A CHAR column tagged with the "STATUS" type string. The finders exclude rows whose value
        // is "D", and since SQL's != yields NULL for NULL operands, rows with a NULL status are
        // excluded by them too.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        columnUseralta=new DatabaseColumn();
        columnUseralta.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        // The audit user columns are integers tagged USER_ALTA, USER_MOD and USER_BAJA instead of
        // PKINT, and none of them takes part in a relationship.
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);
        columnUsermod=new DatabaseColumn();
        columnUsermod.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);
        columnUserbaja=new DatabaseColumn();
        columnUserbaja.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);
        columnFechaalta=new DatabaseColumn();
        columnFechaalta.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The creation, modification and deletion stamps are Long with tags CREATION_DATE,
        // MODIFICATION_DATE and DELETION_DATE. Like the DATETIME business dates, they end up in
        // SQLite integer storage.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);
        columnFechamod=new DatabaseColumn();
        columnFechamod.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);
        columnFechabaja=new DatabaseColumn();
        columnFechabaja.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);
        // Version column, an INTEGER tagged "VERSION", stored below as versionColumn.
        columnSinVersion=new DatabaseColumn();
        columnSinVersion.setSqlName(USERUNDERGROUNDPARKINGTICKET_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(USERUNDERGROUNDPARKINGTICKET_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        // These role assignments read fields created above, which is why they come after the last
        // column is built; moved earlier, they would store nulls.
        this.versionColumn=columnSinVersion;
        this.createdAtColumn=columnFechaalta;
        this.modifiedAtColumn=columnFechamod;
        this.deletedAtColumn=columnFechabaja;
        this.statusColumn=columnStatus;
    }


    @Override
    public UserUndergroundParkingTicket buildObjectFromNativeQueryCursor(Cursor cursor) {
        if(!cursorHasPrimaryKeyAndAlias(cursor)){
            return null;
        }
        UserUndergroundParkingTicket userUndergroundParkingTicket = createNewObject();
        fillObjectWithNativeQueryCursor(userUndergroundParkingTicket,cursor);
        return userUndergroundParkingTicket;
    }

    @Override
    public UserUndergroundParkingTicket buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if(!cursorHasPrimaryKeyAndAlias(cursor,alias)){
            return null;
        }
        UserUndergroundParkingTicket userUndergroundParkingTicket = createNewObject();
        fillObjectWithNativeQueryCursor(userUndergroundParkingTicket,cursor,alias);
        return userUndergroundParkingTicket;
    }

    /**
     * Builds the query from the column's SQL name, the status column and getOrderByPart(), binds
     * only value as a string parameter, and returns the first row. For example,
     * findOneWithColumn(columnUserId, 7) runs "SELECT * FROM user_underground_parking_ticket WHERE
     * user_id = ? AND status != 'D' " followed by the order part, with argument "7". A null value
     * throws NullPointerException at value.toString(). There is no catch block, so database errors
     * propagate, unlike in findWithColumn.
     */
    public UserUndergroundParkingTicket findOneWithColumn(DatabaseColumn column, Object value) {
        // Rows whose status is "D" (deleted) are skipped
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart());
        // Only the value is bound. The table and column names are formatted into the SQL text, so
        // column must be one of this table's descriptors or the statement names a column the table
        // does not have.
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
        try {
            // The loop returns on its first pass, so at most one row is read even when several
            // match, and which one depends on getOrderByPart(). If that row fails the key check,
            // null is returned although a match existed.
            while (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
            return null;
        }finally {
            // Runs on the early return from the loop as well as on an exception, so the cursor is
            // closed whichever way the method leaves.
            if(cursor!=null) cursor.close();
        }
    }




    /**
     * Same query as findOneWithColumn, but it collects every matching row. No match gives an empty
     * list, while an exception raised while reading rows gives null, so callers must check for
     * both. Errors from formatting the SQL or from executeSelect occur before the try and
     * propagate instead.
     */
    public ArrayList<UserUndergroundParkingTicket> findWithColumn(DatabaseColumn column, Object value) {
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart());
        ArrayList<UserUndergroundParkingTicket> arrayList = new ArrayList<UserUndergroundParkingTicket>();
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                // A row rejected by the primary-key check is added as a null entry, so the list
                // size always equals the number of rows read.
                arrayList.add(buildObjectFromNativeQueryCursor(cursor));
            }
            return arrayList;
        } catch (Exception e){
            return null;
        } finally {
            if(cursor!=null) cursor.close();
        }
    }


    /**
     * Runs query exactly as given, with no bound parameters and no status filter, so rows with
     * status "D" come back unless the query excludes them itself. Each row goes through
     * buildObjectFromNativeQueryCursor, and rows failing its key check become null entries. An
     * exception while reading rows gives null, and an empty result gives an empty list.
     */
    public ArrayList<UserUndergroundParkingTicket> findWithNativeSql(String query) {
        ArrayList<UserUndergroundParkingTicket> arrayList = new ArrayList<UserUndergroundParkingTicket>();
        Cursor cursor = database.executeSelect(query);
        try {
            while (cursor.moveToNext()) {
                arrayList.add(buildObjectFromNativeQueryCursor(cursor));
            }
            return arrayList;
        } catch (Exception e){
            return null;
        } finally {
            if(cursor!=null) cursor.close();
        }
    }


    /**
     * Query building and object creation are done by the inherited fillArrayObjectsWithCriteria.
     * This method itself always returns the list it created, never null, even when nothing
     * matches.
     */
    public ArrayList<UserUndergroundParkingTicket> findWithCriteria(Criteria criteria){
        ArrayList<UserUndergroundParkingTicket> arrayList = new ArrayList<UserUndergroundParkingTicket>();
        fillArrayObjectsWithCriteria(criteria,arrayList);
        return arrayList;

    }

    /**
     * Hands the criteria and this table to MDFCriteriaLazyArrayList instead of filling a list
     * here. This method fills nothing itself; when rows are fetched is up to that list.
     */
    public MDFCriteriaLazyArrayList<UserUndergroundParkingTicket> findWithCriteriaLazy(Criteria criteria){
        return new MDFCriteriaLazyArrayList<>(criteria,this);

    }

    /**
     * new Criteria(this) is passed with no conditions added. Whether deleted rows are included
     * depends on Criteria and fillArrayObjectsWithCriteria, not on a status check like the one in
     * the column finders.
     */
    public ArrayList<UserUndergroundParkingTicket> findAll(){
        ArrayList<UserUndergroundParkingTicket> arrayList = new ArrayList<UserUndergroundParkingTicket>();
        fillArrayObjectsWithCriteria(new Criteria(this),arrayList);
        return arrayList;
    }

    /**
     * Fills the list with every row matching the criteria and then keeps only the first, so a
     * broad criteria still reads all its matches. An empty result returns null; otherwise the
     * first element is returned, and that element can itself be null if the fill adds nulls.
     */
    public UserUndergroundParkingTicket findOneWithCriteria(Criteria criteria){
        ArrayList<UserUndergroundParkingTicket> arrayList = new ArrayList<UserUndergroundParkingTicket>();
        fillArrayObjectsWithCriteria(criteria,arrayList);
        if(arrayList.size()>0){
            return arrayList.get(0);
        }
        return null;
    }
}
