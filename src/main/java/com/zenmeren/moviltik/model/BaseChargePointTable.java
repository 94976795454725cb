/*
 * Describes the charge_point SQLite table to the mdf framework and turns its rows into ChargePoint
 * objects. The constructor sets table-level metadata. initColumns builds one DatabaseColumn per
 * field and points the inherited audit fields at some of them. initRelationships reads columnOid
 * and the foreign key columns, so initColumns must have run on this table and on the linked tables
 * first. The find methods either format SQL that skips rows whose status is 'D', run given SQL, or
 * delegate to Criteria; cursor rows become ChargePoint objects through
 * buildObjectFromNativeQueryCursor.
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
 * The Class BaseChargePointTable.
 */
public abstract class BaseChargePointTable extends BaseTable {

    /** Columns **/
    /** The column for the oid field. */
    public DatabaseColumn columnOid;
    /** The Constant CHARGEPOINT_SQL_COLUMN_OID. */
    public static final String CHARGEPOINT_SQL_COLUMN_OID = "id";
    /** The Constant CHARGEPOINT_PROPERTY_OID. */
    public static final String CHARGEPOINT_PROPERTY_OID = "oid";

    /** The column for the name field. */
    public DatabaseColumn columnName;
    /** The Constant CHARGEPOINT_SQL_COLUMN_NAME. */
    public static final String CHARGEPOINT_SQL_COLUMN_NAME = "name";
    /** The Constant CHARGEPOINT_PROPERTY_NAME. */
    public static final String CHARGEPOINT_PROPERTY_NAME = "name";

    /** The column for the locationLatitude field. */
    public DatabaseColumn columnLocationLatitude;
    /** The Constant CHARGEPOINT_SQL_COLUMN_LOCATION_LATITUDE. */
    public static final String CHARGEPOINT_SQL_COLUMN_LOCATION_LATITUDE = "location_latitude";
    /** The Constant CHARGEPOINT_PROPERTY_LOCATION_LATITUDE. */
    public static final String CHARGEPOINT_PROPERTY_LOCATION_LATITUDE = "location_latitude";

    /** The column for the locationLongitude field. */
    public DatabaseColumn columnLocationLongitude;
    /** The Constant CHARGEPOINT_SQL_COLUMN_LOCATION_LONGITUDE. */
    public static final String CHARGEPOINT_SQL_COLUMN_LOCATION_LONGITUDE = "location_longitude";
    /** The Constant CHARGEPOINT_PROPERTY_LOCATION_LONGITUDE. */
    public static final String CHARGEPOINT_PROPERTY_LOCATION_LONGITUDE = "location_longitude";

    /** The column for the publicTypeId field. */
    public DatabaseColumn columnPublicTypeId;
    /** The Constant CHARGEPOINT_SQL_COLUMN_PUBLIC_TYPE_ID. */
    public static final String CHARGEPOINT_SQL_COLUMN_PUBLIC_TYPE_ID = "public_type_id";
    /** The Constant CHARGEPOINT_PROPERTY_PUBLIC_TYPE_ID. */
    public static final String CHARGEPOINT_PROPERTY_PUBLIC_TYPE_ID = "public_type_id";

    /** The column for the socketStatusId field. */
    public DatabaseColumn columnSocketStatusId;
    /** The Constant CHARGEPOINT_SQL_COLUMN_SOCKET_STATUS_ID. */
    public static final String CHARGEPOINT_SQL_COLUMN_SOCKET_STATUS_ID = "socket_status_id";
    /** The Constant CHARGEPOINT_PROPERTY_SOCKET_STATUS_ID. */
    public static final String CHARGEPOINT_PROPERTY_SOCKET_STATUS_ID = "socket_status_id";

    /** The column for the siteSerial field. */
    public DatabaseColumn columnSiteSerial;
    /** The Constant CHARGEPOINT_SQL_COLUMN_SITE_SERIAL. */
    public static final String CHARGEPOINT_SQL_COLUMN_SITE_SERIAL = "site_serial";
    /** The Constant CHARGEPOINT_PROPERTY_SITE_SERIAL. */
    public static final String CHARGEPOINT_PROPERTY_SITE_SERIAL = "site_serial";

    /** The column for the address field. */
    public DatabaseColumn columnAddress;
    /** The Constant CHARGEPOINT_SQL_COLUMN_ADDRESS. */
    public static final String CHARGEPOINT_SQL_COLUMN_ADDRESS = "address";
    /** The Constant CHARGEPOINT_PROPERTY_ADDRESS. */
    public static final String CHARGEPOINT_PROPERTY_ADDRESS = "address";

    /** The column for the city field. */
    public DatabaseColumn columnCity;
    /** The Constant CHARGEPOINT_SQL_COLUMN_CITY. */
    public static final String CHARGEPOINT_SQL_COLUMN_CITY = "city";
    /** The Constant CHARGEPOINT_PROPERTY_CITY. */
    public static final String CHARGEPOINT_PROPERTY_CITY = "city";

    /** The column for the postalCode field. */
    public DatabaseColumn columnPostalCode;
    /** The Constant CHARGEPOINT_SQL_COLUMN_POSTAL_CODE. */
    public static final String CHARGEPOINT_SQL_COLUMN_POSTAL_CODE = "postal_code";
    /** The Constant CHARGEPOINT_PROPERTY_POSTAL_CODE. */
    public static final String CHARGEPOINT_PROPERTY_POSTAL_CODE = "postal_code";

    /** The column for the disabled field. */
    public DatabaseColumn columnDisabled;
    /** The Constant CHARGEPOINT_SQL_COLUMN_DISABLED. */
    public static final String CHARGEPOINT_SQL_COLUMN_DISABLED = "disabled";
    /** The Constant CHARGEPOINT_PROPERTY_DISABLED. */
    public static final String CHARGEPOINT_PROPERTY_DISABLED = "disabled";

    /** The column for the timetableDescription field. */
    public DatabaseColumn columnTimetableDescription;
    /** The Constant CHARGEPOINT_SQL_COLUMN_TIMETABLE_DESCRIPTION. */
    public static final String CHARGEPOINT_SQL_COLUMN_TIMETABLE_DESCRIPTION = "timetable_description";
    /** The Constant CHARGEPOINT_PROPERTY_TIMETABLE_DESCRIPTION. */
    public static final String CHARGEPOINT_PROPERTY_TIMETABLE_DESCRIPTION = "timetable_description";

    /** The column for the chargeRateDescription field. */
    public DatabaseColumn columnChargeRateDescription;
    /** The Constant CHARGEPOINT_SQL_COLUMN_CHARGE_RATE_DESCRIPTION. */
    public static final String CHARGEPOINT_SQL_COLUMN_CHARGE_RATE_DESCRIPTION = "charge_rate_description";
    /** The Constant CHARGEPOINT_PROPERTY_CHARGE_RATE_DESCRIPTION. */
    public static final String CHARGEPOINT_PROPERTY_CHARGE_RATE_DESCRIPTION = "charge_rate_description";

    /** The column for the status field. */
    public DatabaseColumn columnStatus;
    /** The Constant CHARGEPOINT_SQL_COLUMN_STATUS. */
    public static final String CHARGEPOINT_SQL_COLUMN_STATUS = "status";
    /** The Constant CHARGEPOINT_PROPERTY_STATUS. */
    public static final String CHARGEPOINT_PROPERTY_STATUS = "status";

    /** The column for the useralta field. */
    public DatabaseColumn columnUseralta;
    /** The Constant CHARGEPOINT_SQL_COLUMN_USERALTA. */
    public static final String CHARGEPOINT_SQL_COLUMN_USERALTA = "useralta";
    /** The Constant CHARGEPOINT_PROPERTY_USERALTA. */
    public static final String CHARGEPOINT_PROPERTY_USERALTA = "useralta";

    /** The column for the usermod field. */
    public DatabaseColumn columnUsermod;
    /** The Constant CHARGEPOINT_SQL_COLUMN_USERMOD. */
    public static final String CHARGEPOINT_SQL_COLUMN_USERMOD = "usermod";
    /** The Constant CHARGEPOINT_PROPERTY_USERMOD. */
    public static final String CHARGEPOINT_PROPERTY_USERMOD = "usermod";

    /** The column for the userbaja field. */
    public DatabaseColumn columnUserbaja;
    /** The Constant CHARGEPOINT_SQL_COLUMN_USERBAJA. */
    public static final String CHARGEPOINT_SQL_COLUMN_USERBAJA = "userbaja";
    /** The Constant CHARGEPOINT_PROPERTY_USERBAJA. */
    public static final String CHARGEPOINT_PROPERTY_USERBAJA = "userbaja";

    /** The column for the fechaalta field. */
    public DatabaseColumn columnFechaalta;
    /** The Constant CHARGEPOINT_SQL_COLUMN_FECHAALTA. */
    public static final String CHARGEPOINT_SQL_COLUMN_FECHAALTA = "fechaalta";
    /** The Constant CHARGEPOINT_PROPERTY_FECHAALTA. */
    public static final String CHARGEPOINT_PROPERTY_FECHAALTA = "fechaalta";

    /** The column for the fechamod field. */
    public DatabaseColumn columnFechamod;
    /** The Constant CHARGEPOINT_SQL_COLUMN_FECHAMOD. */
    public static final String CHARGEPOINT_SQL_COLUMN_FECHAMOD = "fechamod";
    /** The Constant CHARGEPOINT_PROPERTY_FECHAMOD. */
    public static final String CHARGEPOINT_PROPERTY_FECHAMOD = "fechamod";

    /** The column for the fechabaja field. */
    public DatabaseColumn columnFechabaja;
    /** The Constant CHARGEPOINT_SQL_COLUMN_FECHABAJA. */
    public static final String CHARGEPOINT_SQL_COLUMN_FECHABAJA = "fechabaja";
    /** The Constant CHARGEPOINT_PROPERTY_FECHABAJA. */
    public static final String CHARGEPOINT_PROPERTY_FECHABAJA = "fechabaja";

    /** The column for the sinVersion field. */
    public DatabaseColumn columnSinVersion;
    /** The Constant CHARGEPOINT_SQL_COLUMN_SIN_VERSION. */
    public static final String CHARGEPOINT_SQL_COLUMN_SIN_VERSION = "sin_version";
    /** The Constant CHARGEPOINT_PROPERTY_SIN_VERSION. */
    public static final String CHARGEPOINT_PROPERTY_SIN_VERSION = "sin_version";

    /** Relationships **/
    /** The relationship to charge point socket. */
    protected TableRelationship socketsRelationship;
    /** The Constant CHARGEPOINT_SOCKETS_RELATIONSHIP_NAME. */
    public static final String CHARGEPOINT_SOCKETS_RELATIONSHIP_NAME = "sockets";

    /** The relationship to charge point image. */
    protected TableRelationship chargePointImagesRelationship;
    /** The Constant CHARGEPOINT_CHARGEPOINTIMAGES_RELATIONSHIP_NAME. */
    public static final String CHARGEPOINT_CHARGEPOINTIMAGES_RELATIONSHIP_NAME = "chargePointImages";

    /** The relationship to charge. */
    protected TableRelationship chargesRelationship;
    /** The Constant CHARGEPOINT_CHARGES_RELATIONSHIP_NAME. */
    public static final String CHARGEPOINT_CHARGES_RELATIONSHIP_NAME = "charges";

    /** The relationship to charge point reservation. */
    protected TableRelationship chargePointReservationsRelationship;
    /** The Constant CHARGEPOINT_CHARGEPOINTRESERVATIONS_RELATIONSHIP_NAME. */
    public static final String CHARGEPOINT_CHARGEPOINTRESERVATIONS_RELATIONSHIP_NAME = "chargePointReservations";

    /** The relationship to public type. */
    protected TableRelationship publicTypeRelationship;
    /** The Constant CHARGEPOINT_PUBLICTYPE_RELATIONSHIP_NAME. */
    public static final String CHARGEPOINT_PUBLICTYPE_RELATIONSHIP_NAME = "publicType";

    /** The relationship to socket status. */
    protected TableRelationship socketStatusRelationship;
    /** The Constant CHARGEPOINT_SOCKETSTATUS_RELATIONSHIP_NAME. */
    public static final String CHARGEPOINT_SOCKETSTATUS_RELATIONSHIP_NAME = "socketStatus";

    /** Other Constants**/
    /** The Constant CHARGEPOINT_TABLE_NAME. */
    public static final String CHARGEPOINT_TABLE_NAME = "ChargePoint";
    /** The Constant CHARGEPOINT_SQL_TABLE_NAME. */
    public static final String CHARGEPOINT_SQL_TABLE_NAME = "charge_point";

    /** Constructors **/
    /**
     * Instantiates a new base ChargePointTable.
     */
    public BaseChargePointTable() {
        super();

        // Table-level schema version passed to BaseTable; columnChargeRateDescription sets its
        // own, separate value of 16 in initColumns.
        setDatabaseSchemaVersion(8);

        // name is the entity name ChargePoint, while sqlTableName is the physical table
        // charge_point that findOneWithColumn and findWithColumn format into their SELECT text.
        this.name = BaseChargePointTable.CHARGEPOINT_TABLE_NAME;
        this.sqlTableName = BaseChargePointTable.CHARGEPOINT_SQL_TABLE_NAME;
        // Display label in Spanish, in the same style as the column labels set in initColumns.
        this.label = "Punto de recarga";
        // Stored in the inherited syncMode field; this table is given the None mode.
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    /**
     * Creates the new object.
     *
     * @return the ChargePoint entity
     */
    public ChargePoint createNewObject() {
        // Returns a fresh, unfilled ChargePoint; both build methods call it and then fill the
        // object from a cursor, so overriding it changes what the cursor-based find methods
        // return.
        return new ChargePoint();
    }

    /**
     * Inits the relationships.
     */
    public void initRelationships() {
        // Sockets relationship.
        this.socketsRelationship = new TableRelationship();
        // OneToMany from this table: ChargePointTable is the primary key side and
        // ChargePointSocketTable holds the foreign key, so the primary key column is this table's
        // columnOid and the foreign key column comes from the socket table held by the database.
        this.socketsRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent());
        this.socketsRelationship.setPrimaryKeyTable(ChargePointTable.getCurrent());
        this.socketsRelationship.setName(BaseChargePointTable.CHARGEPOINT_SOCKETS_RELATIONSHIP_NAME);
        // The same inverse name, chargePoint, is given to each of the four one-to-many links built
        // in this method.
        this.socketsRelationship.setInverseName("chargePoint");
        this.socketsRelationship.setType(TableRelationshipType.OneToMany);
        // All six relationships in this method use the soft-delete cascade type; what that does to
        // related rows is decided by the framework that reads it.
        this.socketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Reads this.columnOid, so initColumns must already have run; before that the field is
        // null and null would be added as the primary key column.
        this.socketsRelationship.addPrimaryKeyColumn(this.columnOid);
        // Casts this.database to BaseMoviltikDatabase, so this table must be attached to a
        // database of that type (ClassCastException otherwise, NullPointerException if no database
        // is set), and the socket table's columns must already be built or columnChargePointId is
        // null.
        this.socketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) this.database).chargePointSocketTable.columnChargePointId);
        // Registers the finished relationship on this table; the field keeps its own reference so
        // getSocketsRelationship can return it.
        this.addRelationship(this.socketsRelationship);

        // ChargePointImages relationship.
        this.chargePointImagesRelationship = new TableRelationship();
        this.chargePointImagesRelationship.setForeignKeyTable(ChargePointImageTable.getCurrent());
        this.chargePointImagesRelationship.setPrimaryKeyTable(ChargePointTable.getCurrent());
        this.chargePointImagesRelationship.setName(BaseChargePointTable.CHARGEPOINT_CHARGEPOINTIMAGES_RELATIONSHIP_NAME);
        this.chargePointImagesRelationship.setInverseName("chargePoint");
        this.chargePointImagesRelationship.setType(TableRelationshipType.OneToMany);
        this.chargePointImagesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.chargePointImagesRelationship.addPrimaryKeyColumn(this.columnOid);
        // Same preconditions as the sockets link: chargePointImageTable must exist on the database
        // with its columnChargePointId already built.
        this.chargePointImagesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) this.database).chargePointImageTable.columnChargePointId);
        this.addRelationship(this.chargePointImagesRelationship);

        // Charges relationship.
        this.chargesRelationship = new TableRelationship();
        // Charges follow the same one-to-many layout, with the charge table's columnChargePointId
        // as the foreign key.
        this.chargesRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        this.chargesRelationship.setPrimaryKeyTable(ChargePointTable.getCurrent());
        this.chargesRelationship.setName(BaseChargePointTable.CHARGEPOINT_CHARGES_RELATIONSHIP_NAME);
        this.chargesRelationship.setInverseName("chargePoint");
        this.chargesRelationship.setType(TableRelationshipType.OneToMany);
        this.chargesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.chargesRelationship.addPrimaryKeyColumn(this.columnOid);
        this.chargesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) this.database).chargeTable.columnChargePointId);
        this.addRelationship(this.chargesRelationship);

        // ChargePointReservations relationship.
        this.chargePointReservationsRelationship = new TableRelationship();
        // Reservations follow the same one-to-many layout, keyed by the reservation table's
        // columnChargePointId.
        this.chargePointReservationsRelationship.setForeignKeyTable(ChargePointReservationTable.getCurrent());
        this.chargePointReservationsRelationship.setPrimaryKeyTable(ChargePointTable.getCurrent());
        this.chargePointReservationsRelationship.setName(BaseChargePointTable.CHARGEPOINT_CHARGEPOINTRESERVATIONS_RELATIONSHIP_NAME);
        this.chargePointReservationsRelationship.setInverseName("chargePoint");
        this.chargePointReservationsRelationship.setType(TableRelationshipType.OneToMany);
        this.chargePointReservationsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.chargePointReservationsRelationship.addPrimaryKeyColumn(this.columnOid);
        this.chargePointReservationsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) this.database).chargePointReservationTable.columnChargePointId);
        this.addRelationship(this.chargePointReservationsRelationship);

        // PublicType relationship.
        this.publicTypeRelationship = new TableRelationship();
        // ManyToOne reverses the roles: this table now holds the foreign key (columnPublicTypeId)
        // and PublicTypeTable is the primary key side, so the primary and foreign key columns are
        // swapped compared with the four links above.
        this.publicTypeRelationship.setForeignKeyTable(ChargePointTable.getCurrent());
        this.publicTypeRelationship.setPrimaryKeyTable(PublicTypeTable.getCurrent());
        this.publicTypeRelationship.setName(BaseChargePointTable.CHARGEPOINT_PUBLICTYPE_RELATIONSHIP_NAME);
        // Unlike the one-to-many links, the inverse name here is the same string as the
        // relationship name, publicType.
        this.publicTypeRelationship.setInverseName("publicType");
        this.publicTypeRelationship.setType(TableRelationshipType.ManyToOne);
        this.publicTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Needs publicTypeTable on the database with its columnOid already built.
        this.publicTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) this.database).publicTypeTable.columnOid);
        // columnPublicTypeId is nullable, so a charge point row may carry no public type.
        this.publicTypeRelationship.addForeignKeyColumn(this.columnPublicTypeId);
        this.addRelationship(this.publicTypeRelationship);

        // SocketStatus relationship.
        this.socketStatusRelationship = new TableRelationship();
        // Same many-to-one layout as publicType, keyed by columnSocketStatusId against the socket
        // status table's columnOid.
        this.socketStatusRelationship.setForeignKeyTable(ChargePointTable.getCurrent());
        this.socketStatusRelationship.setPrimaryKeyTable(SocketStatusTable.getCurrent());
        this.socketStatusRelationship.setName(BaseChargePointTable.CHARGEPOINT_SOCKETSTATUS_RELATIONSHIP_NAME);
        this.socketStatusRelationship.setInverseName("socketStatus");
        this.socketStatusRelationship.setType(TableRelationshipType.ManyToOne);
        this.socketStatusRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Same cast and ordering preconditions as above: socketStatusTable must be on the database
        // with its columnOid built.
        this.socketStatusRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) this.database).socketStatusTable.columnOid);
        this.socketStatusRelationship.addForeignKeyColumn(this.columnSocketStatusId);
        this.addRelationship(this.socketStatusRelationship);
    }

    /**
     * Gets the sockets relationship.
     *
     * @return the sockets relationship
     */
    public TableRelationship getSocketsRelationship() {
        // Null until initRelationships has run; the same holds for the five relationship getters
        // below.
        return this.socketsRelationship;
    }

    /**
     * Gets the charge point images relationship.
     *
     * @return the charge point images relationship
     */
    public TableRelationship getChargePointImagesRelationship() {
        return this.chargePointImagesRelationship;
    }

    /**
     * Gets the charges relationship.
     *
     * @return the charges relationship
     */
    public TableRelationship getChargesRelationship() {
        return this.chargesRelationship;
    }

    /**
     * Gets the charge point reservations relationship.
     *
     * @return the charge point reservations relationship
     */
    public TableRelationship getChargePointReservationsRelationship() {
        return this.chargePointReservationsRelationship;
    }

    /**
     * Gets the public type relationship.
     *
     * @return the public type relationship
     */
    public TableRelationship getPublicTypeRelationship() {
        return this.publicTypeRelationship;
    }

    /**
     * Gets the socket status relationship.
     *
     * @return the socket status relationship
     */
    public TableRelationship getSocketStatusRelationship() {
        return this.socketStatusRelationship;
    }

    /** Methods **/
    /**
     * Inits the columns.
     */
    public void initColumns() {
        /// Column Oid
        this.columnOid = new DatabaseColumn();
        // The SQL column is named id while the property name is oid; this is the only column in
        // the table whose two names differ.
        this.columnOid.setSqlName(CHARGEPOINT_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(CHARGEPOINT_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        // Typed PKInteger and stored as SQLite INTEGER; with setPk(true), setNullable(false) and
        // setAutoincrement(true) below, it is the only column in this table set non-nullable.
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        // Columns reach addColumn in the order they are built here, starting with the primary key.
        this.addColumn(this.columnOid);
        /// Column Name
        this.columnName = new DatabaseColumn();
        this.columnName.setSqlName(CHARGEPOINT_SQL_COLUMN_NAME);
        this.columnName.setPropertyName(CHARGEPOINT_PROPERTY_NAME);
        this.columnName.setLabel("Nombre");
        this.columnName.setDbType(DatabaseColumnType.Varchar);
        this.columnName.setDbTypeString("VARCHAR");
        this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnName.setPk(false);
        this.columnName.setAutoincrement(false);
        this.columnName.setNullable(true);
        this.columnName.setAutoincrement(false);
        this.addColumn(this.columnName);
        /// Column LocationLatitude
        this.columnLocationLatitude = new DatabaseColumn();
        this.columnLocationLatitude.setSqlName(CHARGEPOINT_SQL_COLUMN_LOCATION_LATITUDE);
        this.columnLocationLatitude.setPropertyName(CHARGEPOINT_PROPERTY_LOCATION_LATITUDE);
        // Latitude and longitude share the label Posición GPS, so the label alone does not tell
        // the two apart.
        this.columnLocationLatitude.setLabel("Posición GPS");
        this.columnLocationLatitude.setDbType(DatabaseColumnType.Double);
        this.columnLocationLatitude.setDbTypeString("DOUBLE");
        this.columnLocationLatitude.setSqliteType(SqliteDatabaseColumnType.Double);
        this.columnLocationLatitude.setPk(false);
        this.columnLocationLatitude.setAutoincrement(false);
        this.columnLocationLatitude.setNullable(true);
        this.addColumn(this.columnLocationLatitude);
        /// Column LocationLongitude
        this.columnLocationLongitude = new DatabaseColumn();
        this.columnLocationLongitude.setSqlName(CHARGEPOINT_SQL_COLUMN_LOCATION_LONGITUDE);
        this.columnLocationLongitude.setPropertyName(CHARGEPOINT_PROPERTY_LOCATION_LONGITUDE);
        this.columnLocationLongitude.setLabel("Posición GPS");
        this.columnLocationLongitude.setDbType(DatabaseColumnType.Double);
        this.columnLocationLongitude.setDbTypeString("DOUBLE");
        this.columnLocationLongitude.setSqliteType(SqliteDatabaseColumnType.Double);
        this.columnLocationLongitude.setPk(false);
        this.columnLocationLongitude.setAutoincrement(false);
        this.columnLocationLongitude.setNullable(true);
        this.addColumn(this.columnLocationLongitude);
        /// Column PublicTypeId
        this.columnPublicTypeId = new DatabaseColumn();
        this.columnPublicTypeId.setSqlName(CHARGEPOINT_SQL_COLUMN_PUBLIC_TYPE_ID);
        this.columnPublicTypeId.setPropertyName(CHARGEPOINT_PROPERTY_PUBLIC_TYPE_ID);
        this.columnPublicTypeId.setLabel("Tipo de público");
        // Foreign key for the publicType relationship; it uses the PKInteger/PKINT typing of
        // columnOid while setPk stays false.
        this.columnPublicTypeId.setDbType(DatabaseColumnType.PKInteger);
        this.columnPublicTypeId.setDbTypeString("PKINT");
        this.columnPublicTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnPublicTypeId.setPk(false);
        this.columnPublicTypeId.setAutoincrement(false);
        this.columnPublicTypeId.setNullable(true);
        this.columnPublicTypeId.setAutoincrement(false);
        this.addColumn(this.columnPublicTypeId);
        /// Column SocketStatusId
        this.columnSocketStatusId = new DatabaseColumn();
        this.columnSocketStatusId.setSqlName(CHARGEPOINT_SQL_COLUMN_SOCKET_STATUS_ID);
        this.columnSocketStatusId.setPropertyName(CHARGEPOINT_PROPERTY_SOCKET_STATUS_ID);
        this.columnSocketStatusId.setLabel("Estado global del socket");
        // Foreign key for the socketStatus relationship, typed the same way as columnPublicTypeId.
        this.columnSocketStatusId.setDbType(DatabaseColumnType.PKInteger);
        this.columnSocketStatusId.setDbTypeString("PKINT");
        this.columnSocketStatusId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSocketStatusId.setPk(false);
        this.columnSocketStatusId.setAutoincrement(false);
        this.columnSocketStatusId.setNullable(true);
        this.columnSocketStatusId.setAutoincrement(false);
        this.addColumn(this.columnSocketStatusId);
        /// Column SiteSerial
        this.columnSiteSerial = new DatabaseColumn();
        this.columnSiteSerial.setSqlName(CHARGEPOINT_SQL_COLUMN_SITE_SERIAL);
        this.columnSiteSerial.setPropertyName(CHARGEPOINT_PROPERTY_SITE_SERIAL);
        this.columnSiteSerial.setLabel("Site serial");
        this.columnSiteSerial.setDbType(DatabaseColumnType.Varchar);
        this.columnSiteSerial.setDbTypeString("VARCHAR");
        this.columnSiteSerial.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnSiteSerial.setPk(false);
        this.columnSiteSerial.setAutoincrement(false);
        this.columnSiteSerial.setNullable(true);
        this.columnSiteSerial.setAutoincrement(false);
        this.addColumn(this.columnSiteSerial);
        /// Column Address
        this.columnAddress = new DatabaseColumn();
        this.columnAddress.setSqlName(CHARGEPOINT_SQL_COLUMN_ADDRESS);
        this.columnAddress.setPropertyName(CHARGEPOINT_PROPERTY_ADDRESS);
        this.columnAddress.setLabel("Dirección");
        // Address is TEXT, as is charge_rate_description; the other string columns in this table
        // are VARCHAR.
        this.columnAddress.setDbType(DatabaseColumnType.Text);
        this.columnAddress.setDbTypeString("TEXT");
        this.columnAddress.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnAddress.setPk(false);
        this.columnAddress.setAutoincrement(false);
        this.columnAddress.setNullable(true);
        this.columnAddress.setAutoincrement(false);
        this.addColumn(this.columnAddress);
        /// Column City
        this.columnCity = new DatabaseColumn();
        this.columnCity.setSqlName(CHARGEPOINT_SQL_COLUMN_CITY);
        this.columnCity.setPropertyName(CHARGEPOINT_PROPERTY_CITY);
        this.columnCity.setLabel("Ciudad");
        this.columnCity.setDbType(DatabaseColumnType.Varchar);
        this.columnCity.setDbTypeString("VARCHAR");
        this.columnCity.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnCity.setPk(false);
        this.columnCity.setAutoincrement(false);
        this.columnCity.setNullable(true);
        this.columnCity.setAutoincrement(false);
        this.addColumn(this.columnCity);
        /// Column PostalCode
        this.columnPostalCode = new DatabaseColumn();
        this.columnPostalCode.setSqlName(CHARGEPOINT_SQL_COLUMN_POSTAL_CODE);
        this.columnPostalCode.setPropertyName(CHARGEPOINT_PROPERTY_POSTAL_CODE);
        this.columnPostalCode.setLabel("Código postal");
        this.columnPostalCode.setDbType(DatabaseColumnType.Varchar);
        this.columnPostalCode.setDbTypeString("VARCHAR");
        this.columnPostalCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnPostalCode.setPk(false);
        this.columnPostalCode.setAutoincrement(false);
        this.columnPostalCode.setNullable(true);
        this.columnPostalCode.setAutoincrement(false);
        this.addColumn(this.columnPostalCode);
        /// Column Disabled
        this.columnDisabled = new DatabaseColumn();
        this.columnDisabled.setSqlName(CHARGEPOINT_SQL_COLUMN_DISABLED);
        this.columnDisabled.setPropertyName(CHARGEPOINT_PROPERTY_DISABLED);
        this.columnDisabled.setLabel("Deshabilitado");
        // Boolean column mapped to the SQLite Bool type; being nullable, a row may hold no value
        // at all for it.
        this.columnDisabled.setDbType(DatabaseColumnType.Boolean);
        this.columnDisabled.setDbTypeString("BOOLEAN");
        this.columnDisabled.setSqliteType(SqliteDatabaseColumnType.Bool);
        this.columnDisabled.setPk(false);
        this.columnDisabled.setAutoincrement(false);
        this.columnDisabled.setNullable(true);
        this.columnDisabled.setAutoincrement(false);
        this.addColumn(this.columnDisabled);
        /// Column TimetableDescription
        this.columnTimetableDescription = new DatabaseColumn();
        this.columnTimetableDescription.setSqlName(CHARGEPOINT_SQL_COLUMN_TIMETABLE_DESCRIPTION);
        this.columnTimetableDescription.setPropertyName(CHARGEPOINT_PROPERTY_TIMETABLE_DESCRIPTION);
        this.columnTimetableDescription.setLabel("Descripción horario");
        this.columnTimetableDescription.setDbType(DatabaseColumnType.Varchar);
        this.columnTimetableDescription.setDbTypeString("VARCHAR");
        this.columnTimetableDescription.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnTimetableDescription.setPk(false);
        this.columnTimetableDescription.setAutoincrement(false);
        this.columnTimetableDescription.setNullable(true);
        this.columnTimetableDescription.setAutoincrement(false);
        this.addColumn(this.columnTimetableDescription);
        /// Column ChargeRateDescription
        this.columnChargeRateDescription = new DatabaseColumn();
        // This column carries its own schema version, 16, set before its other properties; the
        // table itself was given 8 in the constructor.
        this.columnChargeRateDescription.setDatabaseSchemaVersion(16);
        this.columnChargeRateDescription.setSqlName(CHARGEPOINT_SQL_COLUMN_CHARGE_RATE_DESCRIPTION);
        this.columnChargeRateDescription.setPropertyName(CHARGEPOINT_PROPERTY_CHARGE_RATE_DESCRIPTION);
        this.columnChargeRateDescription.setLabel("Descripción tarifa");
        this.columnChargeRateDescription.setDbType(DatabaseColumnType.Text);
        this.columnChargeRateDescription.setDbTypeString("TEXT");
        this.columnChargeRateDescription.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnChargeRateDescription.setPk(false);
        this.columnChargeRateDescription.setAutoincrement(false);
        this.columnChargeRateDescription.setNullable(true);
        this.columnChargeRateDescription.setAutoincrement(false);
        this.addColumn(this.columnChargeRateDescription);
        /// Column Status
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(CHARGEPOINT_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(CHARGEPOINT_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        // Typed Char but tagged with the type string STATUS; it is assigned to statusColumn at the
        // end of this method, and the column-based finds compare the status column against 'D'.
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);
        /// Column Useralta
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(CHARGEPOINT_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(CHARGEPOINT_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        // The creating, modifying and deleting user columns are PKInteger values, each tagged with
        // its own type string: USER_ALTA, USER_MOD and USER_BAJA.
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);
        /// Column Usermod
        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(CHARGEPOINT_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(CHARGEPOINT_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usuario modificación");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        this.addColumn(this.columnUsermod);
        /// Column Userbaja
        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(CHARGEPOINT_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(CHARGEPOINT_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(this.columnUserbaja);
        /// Column Fechaalta
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(CHARGEPOINT_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(CHARGEPOINT_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        // The three date columns are Long in the model and SQLite INTEGER in storage, tagged
        // CREATION_DATE, MODIFICATION_DATE and DELETION_DATE respectively.
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);
        /// Column Fechamod
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(CHARGEPOINT_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(CHARGEPOINT_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        this.addColumn(this.columnFechamod);
        /// Column Fechabaja
        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(CHARGEPOINT_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(CHARGEPOINT_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(this.columnFechabaja);
        /// Column SinVersion
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(CHARGEPOINT_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(CHARGEPOINT_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        // Record version is a plain Integer tagged VERSION, and becomes versionColumn below.
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);
        // Points the inherited versionColumn, createdAtColumn, modifiedAtColumn, deletedAtColumn
        // and statusColumn fields at columns built above; these fields stay null until this method
        // runs, so it must precede anything that reads them.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    /**
     * Builds the ChargePoint instance from a cursor.
     *
     * @param cursor the cursor
     * @return the ChargePoint instance
     */
    public ChargePoint buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Returns null without building anything when cursorHasPrimaryKeyAndAlias(cursor) reports
        // false, so callers iterating a cursor can receive null entries.
        if (cursorHasPrimaryKeyAndAlias(cursor) == false)  return null;
        ChargePoint newObject = createNewObject();
        // This method does not move the cursor; the caller positions it first, as the find methods
        // do with moveToNext.
        fillObjectWithNativeQueryCursor(newObject, cursor);

        return newObject;
    }

    /**
     * Builds the ChargePoint instance from a cursor.
     *
     * @param cursor The cursor
     * @param alias The alias
     * @return the ChargePoint instance
     */
    public ChargePoint buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Passes alias to both the primary key check and the fill step; null is returned when the
        // check fails for that alias.
        if (cursorHasPrimaryKeyAndAlias(cursor, alias) == false)  return null;
        ChargePoint newObject = createNewObject();
        fillObjectWithNativeQueryCursor(newObject, cursor, alias);

        return newObject;
    }

    /**
     * Find one record using an specific column.
     *
     * @param column The column
     * @param value The value
     * @return the ChargePoint that has that value for a given column
     */
    public ChargePoint findOneWithColumn(DatabaseColumn column, Object value) {
        Cursor cursor = null;
        // For example, with columnCity, the value Madrid and columnStatus as the status column,
        // this builds SELECT * FROM charge_point WHERE city = ? AND status != 'D' followed by
        // getOrderByPart(). Only the value is bound as a parameter; the table and column names are
        // formatted into the text. getStatusColumn() must not be null or getSqlName throws. A NULL
        // status does not satisfy != in SQLite, so such rows are not returned either.
        String statement = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());

        try {
            // value.toString() is the bound argument, so a null value throws NullPointerException
            // here; finally still runs and skips close because cursor is still null.
            cursor = this.database.executeSelect(statement, new String[] {value.toString()});

            // Only the first row is examined; if it fails the primary key check, the build returns
            // null and so does this method, even when later rows exist.
            if (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
        } finally {
            // The finally block closes the cursor on the early return from inside try as well.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached when the query yields no row.
        return null;
    }

    /**
     * Find records using an specific column.
     *
     * @param column The column
     * @param value The value
     * @return the array list
     */
    public ArrayList<ChargePoint> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<ChargePoint> foundObjects = new ArrayList<ChargePoint>();
        // Uses the same WHERE clause as findOneWithColumn, so rows with status 'D' are left out
        // here too.
        String statement = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        // executeSelect runs before the try, so an exception from the query itself, or a
        // NullPointerException from a null value, propagates to the caller instead of producing
        // null.
        Cursor cursor = this.database.executeSelect(statement, new String[] {value.toString()});

        try {
            while (cursor.moveToNext()) {
                // Each row is built on its own; a row that fails the primary key check adds a null
                // element rather than being skipped.
                foundObjects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            // Any exception while reading rows discards those gathered so far and returns null, so
            // callers must tell null (failure) apart from an empty list (no match); finally still
            // closes the cursor.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached after a full pass over the cursor; the list is empty when no row matched.
        return foundObjects;
    }

    /**
     * Find records using a query.
     *
     * @param sqlStatement The sql statement
     * @return the array list
     */
    public ArrayList<ChargePoint> findWithNativeSql(String sqlStatement) {
        ArrayList<ChargePoint> foundObjects = new ArrayList<ChargePoint>();
        // The SQL text is executed as given, with no bound arguments, so any values must already
        // be inside it; the selected columns must satisfy cursorHasPrimaryKeyAndAlias or every
        // entry becomes null.
        Cursor cursor = this.database.executeSelect(sqlStatement);

        try {
            while (cursor.moveToNext()) {
                foundObjects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            // Same failure handling as findWithColumn: null on any exception during iteration,
            // with the cursor closed in finally.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return foundObjects;
    }

    /**
     * Find records using a criteria.
     *
     * @param criteria The criteria.
     * @return the array list
     */
    public ArrayList<ChargePoint> findWithCriteria(Criteria criteria) {
        ArrayList<ChargePoint> array = new ArrayList<ChargePoint>();
        // The list starts empty and holds whatever fillArrayObjectsWithCriteria adds for this
        // criteria.
        fillArrayObjectsWithCriteria(criteria, array);

        return array;
    }

    /**
     * Find records using a criteria and returns a lazy array list.
     *
     * @param criteria The criteria.
     * @return the array list
     */
    public MDFCriteriaLazyArrayList<ChargePoint> findWithCriteriaLazy(Criteria criteria) {
        // No query is issued in this method; the returned list is constructed with the criteria
        // and this table, and any database access happens inside that list type.
        return new MDFCriteriaLazyArrayList<ChargePoint>(criteria, this);
    }

    /**
     * Find all records.
     *
     * @return the array list
     */
    public ArrayList<ChargePoint> findAll() {
        ArrayList<ChargePoint> array = new ArrayList<ChargePoint>();
        // A Criteria built from this table alone, with no conditions added here; any filtering of
        // rows marked deleted depends on Criteria, not on this method.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, array);

        return array;
    }

    /**
     * Find one record using a criteria.
     *
     * @param criteria The criteria.
     * @return the ChargePoint
     */
    public ChargePoint findOneWithCriteria(Criteria criteria) {
        ArrayList<ChargePoint> array = new ArrayList<ChargePoint>();
        // The whole match list is filled before the first element is taken, so every matching row
        // is built even though only one is returned.
        fillArrayObjectsWithCriteria(criteria, array);

        // An empty result falls through and yields null.
        if (array.size() > 0) {
            return array.get(0);
        }

        return null;
    }
}
