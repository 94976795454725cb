/*
 * Describes the SQLite user table to the mdf framework and turns its rows into User objects. The
 * constructor sets the table's names and turns table sync off. initColumns builds a DatabaseColumn
 * for each column, registers each with addColumn, and hands the version, creation, modification,
 * deletion and status columns to inherited fields. initRelationships links this table's key to a
 * user id column in seven child tables; it reads columnOid and the children's columnUserId fields,
 * so initColumns must run first on this table and on those tables. Every finder builds its results
 * through buildObjectFromNativeQueryCursor, and the two column finders leave out rows whose status
 * is 'D'.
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
 * Abstract, so only a subclass is instantiated. Its factory and finders are typed to User, so
 * callers get User instances without casting.
 */
public abstract class BaseUserTable extends BaseTable {

    // ------------------------ RELACIONES ------------------------
    public static final String USER_SHOPDISCOUNTVOUCHERS_RELATIONSHIP_NAME = "shopDiscountVouchers";
    /**
     * Each relationship name is passed to setName in initRelationships, so the string is the key
     * for that group of child rows. All seven relationships use the inverse name user for the way
     * back from a child.
     */
    public static final String USER_USERPARKTICKETS_RELATIONSHIP_NAME = "userParkTickets";
    public static final String USER_USERVEHICLES_RELATIONSHIP_NAME = "userVehicles";
    public static final String USER_SUGGESTIONS_RELATIONSHIP_NAME = "suggestions";
    public static final String USER_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME = "userUndergroundParkingTickets";
    public static final String USER_CHARGEPOINTRESERVATIONS_RELATIONSHIP_NAME = "chargePointReservations";
    public static final String USER_CHARGES_RELATIONSHIP_NAME = "charges";

    // ------------------------ NOMBRES BASE DE DATOS ------------------------
    public static final String USER_SQL_TABLE_NAME = "user";
    /**
     * The key has three names: the SQL column _id, the object property oid, and the sync name id
     * set in initColumns. Every other column below uses the same string for its SQL column and its
     * property.
     */
    public static final String USER_SQL_COLUMN_OID = "_id";
        public static final String USER_PROPERTY_OID = "oid";
    public static final String USER_SQL_COLUMN_USERNAME = "username";
        public static final String USER_PROPERTY_USERNAME = "username";
    public static final String USER_SQL_COLUMN_PASSWORD = "password";
        public static final String USER_PROPERTY_PASSWORD = "password";
    public static final String USER_SQL_COLUMN_NAME = "name";
        public static final String USER_PROPERTY_NAME = "name";
    public static final String USER_SQL_COLUMN_LAST_NAME = "last_name";
        public static final String USER_PROPERTY_LAST_NAME = "last_name";
    public static final String USER_SQL_COLUMN_DNI = "dni";
        public static final String USER_PROPERTY_DNI = "dni";
    public static final String USER_SQL_COLUMN_EMAIL = "email";
        public static final String USER_PROPERTY_EMAIL = "email";
    public static final String USER_SQL_COLUMN_PHONE = "phone";
        public static final String USER_PROPERTY_PHONE = "phone";
    public static final String USER_SQL_COLUMN_ICON = "icon";
        public static final String USER_PROPERTY_ICON = "icon";
    public static final String USER_SQL_COLUMN_ICONLOCALPATH = "iconLocalPath";
        public static final String USER_PROPERTY_ICONLOCALPATH = "iconLocalPath";
    public static final String USER_SQL_COLUMN_PAYMENT_CARD_HOLDER = "payment_card_holder";
        public static final String USER_PROPERTY_PAYMENT_CARD_HOLDER = "payment_card_holder";
    public static final String USER_SQL_COLUMN_PAYMENT_CARD_PAN = "payment_card_pan";
        public static final String USER_PROPERTY_PAYMENT_CARD_PAN = "payment_card_pan";
    public static final String USER_SQL_COLUMN_PAYMENT_CARD_HASH = "payment_card_hash";
        public static final String USER_PROPERTY_PAYMENT_CARD_HASH = "payment_card_hash";
    public static final String USER_SQL_COLUMN_CAN_PURCHASE_DISCOUNTS = "can_purchase_discounts";
        public static final String USER_PROPERTY_CAN_PURCHASE_DISCOUNTS = "can_purchase_discounts";
    public static final String USER_SQL_COLUMN_STATUS = "status";
        public static final String USER_PROPERTY_STATUS = "status";
    public static final String USER_SQL_COLUMN_USERALTA = "useralta";
        public static final String USER_PROPERTY_USERALTA = "useralta";
    public static final String USER_SQL_COLUMN_USERMOD = "usermod";
        public static final String USER_PROPERTY_USERMOD = "usermod";
    public static final String USER_SQL_COLUMN_USERBAJA = "userbaja";
        public static final String USER_PROPERTY_USERBAJA = "userbaja";
    public static final String USER_SQL_COLUMN_FECHAALTA = "fechaalta";
        public static final String USER_PROPERTY_FECHAALTA = "fechaalta";
    public static final String USER_SQL_COLUMN_FECHAMOD = "fechamod";
        public static final String USER_PROPERTY_FECHAMOD = "fechamod";
    public static final String USER_SQL_COLUMN_FECHABAJA = "fechabaja";
        public static final String USER_PROPERTY_FECHABAJA = "fechabaja";
    /**
     * sin_version becomes the table's versionColumn at the end of initColumns.
     */
    public static final String USER_SQL_COLUMN_SIN_VERSION = "sin_version";
        public static final String USER_PROPERTY_SIN_VERSION = "sin_version";

    // ------------------------ NOMBRE TABLA ------------------------
    public static final String USER_TABLE_NAME = "User";


    /** Columnas */
    public DatabaseColumn columnOid;
    /**
     * Each column field stays null until initColumns assigns it. initRelationships reads columnOid
     * from here, and it reads the child tables' column fields the same way through the database
     * object.
     */
    public DatabaseColumn columnUsername;
    public DatabaseColumn columnPassword;
    public DatabaseColumn columnName;
    public DatabaseColumn columnLastName;
    public DatabaseColumn columnDni;
    public DatabaseColumn columnEmail;
    public DatabaseColumn columnPhone;
    public DatabaseColumn columnIcon;
    public DatabaseColumn columnIconLocalPath;
    public DatabaseColumn columnPaymentCardHolder;
    public DatabaseColumn columnPaymentCardPan;
    public DatabaseColumn columnPaymentCardHash;
    public DatabaseColumn columnCanPurchaseDiscounts;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /** Relaciones */
    protected TableRelationship shopDiscountVouchersRelationship;
    /**
     * Relationship fields stay null until initRelationships runs, and the getters below return
     * them as they are.
     */
    protected TableRelationship userParkTicketsRelationship;
    protected TableRelationship userVehiclesRelationship;
    protected TableRelationship suggestionsRelationship;
    protected TableRelationship userUndergroundParkingTicketsRelationship;
    protected TableRelationship chargePointReservationsRelationship;
    protected TableRelationship chargesRelationship;

    /**
     * name and label both get User, while SQL statements use the lowercase user through
     * sqlTableName, as the finders below do. Sync is off for the table, although single columns
     * still carry sync settings such as syncName and the icon file flags.
     */
    public BaseUserTable() {
        name = USER_TABLE_NAME;
        sqlTableName = USER_SQL_TABLE_NAME;
        label = USER_TABLE_NAME;
        syncMode = TableSyncMode.TableSyncModeNone;
    }

    /**
     * Factory used by both cursor builders, so every User the finders return is created here
     * before it is filled.
     */
    public User createNewObject() {
        return new User();
    }

    /**
     * Builds seven one-to-many relationships. Each has this table's columnOid as the parent key, a
     * child table's columnUserId as the foreign key, the inverse name user and soft-delete
     * cascade. If initColumns has not run here or on a child table, null columns are passed in.
     */
    public void initRelationships() {
        // INICIO Relación shopDiscountVouchersRelationship

        shopDiscountVouchersRelationship = new TableRelationship();
        // The child side comes from the child table's getCurrent() and the parent side from
        // UserTable.getCurrent(), not from this, so the relationship records the instances those
        // classes return.
        shopDiscountVouchersRelationship.setForeignKeyTable(ShopDiscountVoucherTable.getCurrent());
        shopDiscountVouchersRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        shopDiscountVouchersRelationship.setName(USER_SHOPDISCOUNTVOUCHERS_RELATIONSHIP_NAME);
        shopDiscountVouchersRelationship.setInverseName("user");
        shopDiscountVouchersRelationship.setType(TableRelationshipType.OneToMany);
        // Every relationship in this method uses CascadeTypeSoftDelete, so a user's child rows in
        // all seven tables share the same cascade mode.
        shopDiscountVouchersRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        shopDiscountVouchersRelationship.addPrimaryKeyColumn(columnOid);
        // The child's foreign key column is reached by casting database to BaseMoviltikDatabase.
        // The cast throws ClassCastException if database is of another type, and the column is
        // null if that child table's initColumns has not run.
        shopDiscountVouchersRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).shopDiscountVoucherTable.columnUserId);
        // addRelationship registers the finished relationship with the inherited table state. Each
        // block below repeats these steps for another child table.
        addRelationship(shopDiscountVouchersRelationship);
        // FIN Relación shopDiscountVouchersRelationship

        // INICIO Relación userParkTicketsRelationship

        userParkTicketsRelationship = new TableRelationship();
        // Same steps with UserParkTicketTable as the child. For example, a user whose _id is 7
        // owns the ticket rows whose user id column holds 7.
        userParkTicketsRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
        userParkTicketsRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userParkTicketsRelationship.setName(USER_USERPARKTICKETS_RELATIONSHIP_NAME);
        userParkTicketsRelationship.setInverseName("user");
        userParkTicketsRelationship.setType(TableRelationshipType.OneToMany);
        userParkTicketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userParkTicketsRelationship.addPrimaryKeyColumn(columnOid);
        userParkTicketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).userParkTicketTable.columnUserId);
        addRelationship(userParkTicketsRelationship);
        // FIN Relación userParkTicketsRelationship

        // INICIO Relación userVehiclesRelationship

        userVehiclesRelationship = new TableRelationship();
        // Same steps with UserVehicleTable as the child, matched through
        // userVehicleTable.columnUserId.
        userVehiclesRelationship.setForeignKeyTable(UserVehicleTable.getCurrent());
        userVehiclesRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userVehiclesRelationship.setName(USER_USERVEHICLES_RELATIONSHIP_NAME);
        userVehiclesRelationship.setInverseName("user");
        userVehiclesRelationship.setType(TableRelationshipType.OneToMany);
        userVehiclesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userVehiclesRelationship.addPrimaryKeyColumn(columnOid);
        userVehiclesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).userVehicleTable.columnUserId);
        addRelationship(userVehiclesRelationship);
        // FIN Relación userVehiclesRelationship

        // INICIO Relación suggestionsRelationship

        suggestionsRelationship = new TableRelationship();
        // Same steps with SuggestionTable as the child, matched through
        // suggestionTable.columnUserId.
        suggestionsRelationship.setForeignKeyTable(SuggestionTable.getCurrent());
        suggestionsRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        suggestionsRelationship.setName(USER_SUGGESTIONS_RELATIONSHIP_NAME);
        suggestionsRelationship.setInverseName("user");
        suggestionsRelationship.setType(TableRelationshipType.OneToMany);
        suggestionsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        suggestionsRelationship.addPrimaryKeyColumn(columnOid);
        suggestionsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).suggestionTable.columnUserId);
        addRelationship(suggestionsRelationship);
        // FIN Relación suggestionsRelationship

        // INICIO Relación userUndergroundParkingTicketsRelationship

        userUndergroundParkingTicketsRelationship = new TableRelationship();
        // Same steps with UserUndergroundParkingTicketTable as the child, matched through its
        // columnUserId.
        userUndergroundParkingTicketsRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        userUndergroundParkingTicketsRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userUndergroundParkingTicketsRelationship.setName(USER_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME);
        userUndergroundParkingTicketsRelationship.setInverseName("user");
        userUndergroundParkingTicketsRelationship.setType(TableRelationshipType.OneToMany);
        userUndergroundParkingTicketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userUndergroundParkingTicketsRelationship.addPrimaryKeyColumn(columnOid);
        userUndergroundParkingTicketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).userUndergroundParkingTicketTable.columnUserId);
        addRelationship(userUndergroundParkingTicketsRelationship);
        // FIN Relación userUndergroundParkingTicketsRelationship

        // INICIO Relación chargePointReservationsRelationship

        chargePointReservationsRelationship = new TableRelationship();
        // Same steps with ChargePointReservationTable as the child, matched through
        // chargePointReservationTable.columnUserId.
        chargePointReservationsRelationship.setForeignKeyTable(ChargePointReservationTable.getCurrent());
        chargePointReservationsRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        chargePointReservationsRelationship.setName(USER_CHARGEPOINTRESERVATIONS_RELATIONSHIP_NAME);
        chargePointReservationsRelationship.setInverseName("user");
        chargePointReservationsRelationship.setType(TableRelationshipType.OneToMany);
        chargePointReservationsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        chargePointReservationsRelationship.addPrimaryKeyColumn(columnOid);
        chargePointReservationsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).chargePointReservationTable.columnUserId);
        addRelationship(chargePointReservationsRelationship);
        // FIN Relación chargePointReservationsRelationship

        // INICIO Relación chargesRelationship

        chargesRelationship = new TableRelationship();
        // Same steps with ChargeTable as the child, the last of the seven.
        chargesRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        chargesRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        chargesRelationship.setName(USER_CHARGES_RELATIONSHIP_NAME);
        chargesRelationship.setInverseName("user");
        chargesRelationship.setType(TableRelationshipType.OneToMany);
        chargesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        chargesRelationship.addPrimaryKeyColumn(columnOid);
        chargesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).chargeTable.columnUserId);
        addRelationship(chargesRelationship);
        // FIN Relación chargesRelationship

    }

    /**
     * Returns null until initRelationships has run; the six getters below behave the same way.
     */
    public TableRelationship getShopDiscountVouchersRelationship() {
        return shopDiscountVouchersRelationship;
    }

    public TableRelationship getUserParkTicketsRelationship() {
        return userParkTicketsRelationship;
    }

    public TableRelationship getUserVehiclesRelationship() {
        return userVehiclesRelationship;
    }

    public TableRelationship getSuggestionsRelationship() {
        return suggestionsRelationship;
    }

    public TableRelationship getUserUndergroundParkingTicketsRelationship() {
        return userUndergroundParkingTicketsRelationship;
    }

    public TableRelationship getChargePointReservationsRelationship() {
        return chargePointReservationsRelationship;
    }

    public TableRelationship getChargesRelationship() {
        return chargesRelationship;
    }

    /**
     * Each block sets the SQL and property names, a display label, the framework type and its type
     * string, the SQLite storage type, and the key, nullability and autoincrement flags, then
     * calls addColumn. This must run before initRelationships, which reads columnOid.
     */
    public void initColumns() {

        // INICIO columnOid

        columnOid = new DatabaseColumn();
        // _id is the only primary key of the table. It is non-null and autoincrementing, it is
        // marked as the Android id column, and syncName gives it the name id for sync instead of
        // oid.
        columnOid.setSqlName(USER_SQL_COLUMN_OID);
        columnOid.setPropertyName(USER_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAndroidIdColumn(true);
        columnOid.setSyncName("id");
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // FIN columnOid

        // INICIO columnUsername

        columnUsername = new DatabaseColumn();
        // Username, like every column after the key, is nullable, is not a primary key and is not
        // autoincremented.
        columnUsername.setSqlName(USER_SQL_COLUMN_USERNAME);
        columnUsername.setPropertyName(USER_PROPERTY_USERNAME);
        columnUsername.setLabel("Username");
        columnUsername.setDbType(DatabaseColumnType.Varchar);
        columnUsername.setDbTypeString("VARCHAR");
        columnUsername.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnUsername.setPk(false);
        columnUsername.setAutoincrement(false);
        columnUsername.setNullable(true);
        columnUsername.setAutoincrement(false);
        addColumn(columnUsername);

        // FIN columnUsername

        // INICIO columnPassword

        columnPassword = new DatabaseColumn();
        // Password uses the same VARCHAR setup as username, so nothing in this table limits its
        // value beyond nullability.
        columnPassword.setSqlName(USER_SQL_COLUMN_PASSWORD);
        columnPassword.setPropertyName(USER_PROPERTY_PASSWORD);
        columnPassword.setLabel("Password");
        columnPassword.setDbType(DatabaseColumnType.Varchar);
        columnPassword.setDbTypeString("VARCHAR");
        columnPassword.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPassword.setPk(false);
        columnPassword.setAutoincrement(false);
        columnPassword.setNullable(true);
        columnPassword.setAutoincrement(false);
        addColumn(columnPassword);

        // FIN columnPassword

        // INICIO columnName

        columnName = new DatabaseColumn();
        // Name holds text like username; last_name below is a separate column.
        columnName.setSqlName(USER_SQL_COLUMN_NAME);
        columnName.setPropertyName(USER_PROPERTY_NAME);
        columnName.setLabel("Name");
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        addColumn(columnName);

        // FIN columnName

        // INICIO columnLastName

        columnLastName = new DatabaseColumn();
        // last_name and dni are tagged with schema version 15, and can_purchase_discounts with 14.
        // Columns that never call setDatabaseSchemaVersion keep whatever default DatabaseColumn
        // has.
        columnLastName.setDatabaseSchemaVersion((long) 15);
        columnLastName.setSqlName(USER_SQL_COLUMN_LAST_NAME);
        columnLastName.setPropertyName(USER_PROPERTY_LAST_NAME);
        columnLastName.setLabel("Last_name");
        columnLastName.setDbType(DatabaseColumnType.Varchar);
        columnLastName.setDbTypeString("VARCHAR");
        columnLastName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnLastName.setPk(false);
        columnLastName.setAutoincrement(false);
        columnLastName.setNullable(true);
        columnLastName.setAutoincrement(false);
        addColumn(columnLastName);

        // FIN columnLastName

        // INICIO columnDni

        columnDni = new DatabaseColumn();
        // Dni has the same text setup and the same schema version 15 as last_name.
        columnDni.setDatabaseSchemaVersion((long) 15);
        columnDni.setSqlName(USER_SQL_COLUMN_DNI);
        columnDni.setPropertyName(USER_PROPERTY_DNI);
        columnDni.setLabel("Dni");
        columnDni.setDbType(DatabaseColumnType.Varchar);
        columnDni.setDbTypeString("VARCHAR");
        columnDni.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnDni.setPk(false);
        columnDni.setAutoincrement(false);
        columnDni.setNullable(true);
        columnDni.setAutoincrement(false);
        addColumn(columnDni);

        // FIN columnDni

        // INICIO columnEmail

        columnEmail = new DatabaseColumn();
        // Email has the framework Email type but is stored as SQLite Varchar, so the database
        // keeps it as plain text. The Email type only matters to framework code that checks
        // dbType.
        columnEmail.setSqlName(USER_SQL_COLUMN_EMAIL);
        columnEmail.setPropertyName(USER_PROPERTY_EMAIL);
        columnEmail.setLabel("Email");
        columnEmail.setDbType(DatabaseColumnType.Email);
        columnEmail.setDbTypeString("EMAIL");
        columnEmail.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnEmail.setPk(false);
        columnEmail.setAutoincrement(false);
        columnEmail.setNullable(true);
        columnEmail.setAutoincrement(false);
        addColumn(columnEmail);

        // FIN columnEmail

        // INICIO columnPhone

        columnPhone = new DatabaseColumn();
        // Phone is free VARCHAR text, so formats and digits are not restricted here.
        columnPhone.setSqlName(USER_SQL_COLUMN_PHONE);
        columnPhone.setPropertyName(USER_PROPERTY_PHONE);
        columnPhone.setLabel("Phone");
        columnPhone.setDbType(DatabaseColumnType.Varchar);
        columnPhone.setDbTypeString("VARCHAR");
        columnPhone.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPhone.setPk(false);
        columnPhone.setAutoincrement(false);
        columnPhone.setNullable(true);
        columnPhone.setAutoincrement(false);
        addColumn(columnPhone);

        // FIN columnPhone

        // INICIO columnIcon

        columnIcon = new DatabaseColumn();
        // Icon has the Image type and is stored as Varchar. Its local file column and its sync
        // flags are attached further down.
        columnIcon.setSqlName(USER_SQL_COLUMN_ICON);
        columnIcon.setPropertyName(USER_PROPERTY_ICON);
        columnIcon.setLabel("Icon");
        columnIcon.setDbType(DatabaseColumnType.Image);
        columnIcon.setDbTypeString("IMAGE");
        columnIcon.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnIcon.setPk(false);
        columnIcon.setAutoincrement(false);
        columnIcon.setNullable(true);
        columnIcon.setAutoincrement(false);
        addColumn(columnIcon);

        // The auto-sync file flags are set on columnIcon after addColumn. The object was already
        // created, so they apply to that same column object.
        columnIcon.setAutoSyncDownloadFile(true);
        columnIcon.setAutoSyncUploadFile(true);

        // FIN columnIcon

        // INICIO columnIconLocalPath

        columnIconLocalPath = new DatabaseColumn();
        // The local path column has the LocalFile type and no label or type string. setSync(false)
        // keeps it out of sync, even though the icon column it belongs to is synced.
        columnIconLocalPath.setSqlName(USER_SQL_COLUMN_ICONLOCALPATH);
        columnIconLocalPath.setPropertyName(USER_PROPERTY_ICONLOCALPATH);
        columnIconLocalPath.setDbType(DatabaseColumnType.LocalFile);
        columnIconLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnIconLocalPath.setPk(false);
        columnIconLocalPath.setAutoincrement(false);
        columnIconLocalPath.setNullable(true);
        columnIconLocalPath.setSync(false);
        // Links the icon column to its local path column. This has to come after
        // columnIconLocalPath is created, or a null column would be linked.
        columnIcon.setLocalFileColumn(columnIconLocalPath);
        addColumn(columnIconLocalPath);

        // FIN columnIconLocalPath

        // INICIO columnPaymentCardHolder

        columnPaymentCardHolder = new DatabaseColumn();
        // The three payment card columns are nullable VARCHAR text. Their labels are display
        // strings set through setLabel, separate from the SQL names.
        columnPaymentCardHolder.setSqlName(USER_SQL_COLUMN_PAYMENT_CARD_HOLDER);
        columnPaymentCardHolder.setPropertyName(USER_PROPERTY_PAYMENT_CARD_HOLDER);
        columnPaymentCardHolder.setLabel("Titular de la tarjeta");
        columnPaymentCardHolder.setDbType(DatabaseColumnType.Varchar);
        columnPaymentCardHolder.setDbTypeString("VARCHAR");
        columnPaymentCardHolder.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentCardHolder.setPk(false);
        columnPaymentCardHolder.setAutoincrement(false);
        columnPaymentCardHolder.setNullable(true);
        columnPaymentCardHolder.setAutoincrement(false);
        addColumn(columnPaymentCardHolder);

        // FIN columnPaymentCardHolder

        // INICIO columnPaymentCardPan

        columnPaymentCardPan = new DatabaseColumn();
        columnPaymentCardPan.setSqlName(USER_SQL_COLUMN_PAYMENT_CARD_PAN);
        columnPaymentCardPan.setPropertyName(USER_PROPERTY_PAYMENT_CARD_PAN);
        columnPaymentCardPan.setLabel("Número de tarjeta");
        columnPaymentCardPan.setDbType(DatabaseColumnType.Varchar);
        columnPaymentCardPan.setDbTypeString("VARCHAR");
        columnPaymentCardPan.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentCardPan.setPk(false);
        columnPaymentCardPan.setAutoincrement(false);
        columnPaymentCardPan.setNullable(true);
        columnPaymentCardPan.setAutoincrement(false);
        addColumn(columnPaymentCardPan);

        // FIN columnPaymentCardPan

        // INICIO columnPaymentCardHash

        columnPaymentCardHash = new DatabaseColumn();
        columnPaymentCardHash.setSqlName(USER_SQL_COLUMN_PAYMENT_CARD_HASH);
        columnPaymentCardHash.setPropertyName(USER_PROPERTY_PAYMENT_CARD_HASH);
        columnPaymentCardHash.setLabel("Identificador interno tarjeta");
        columnPaymentCardHash.setDbType(DatabaseColumnType.Varchar);
        columnPaymentCardHash.setDbTypeString("VARCHAR");
        columnPaymentCardHash.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentCardHash.setPk(false);
        columnPaymentCardHash.setAutoincrement(false);
        columnPaymentCardHash.setNullable(true);
        columnPaymentCardHash.setAutoincrement(false);
        addColumn(columnPaymentCardHash);

        // FIN columnPaymentCardHash

        // INICIO columnCanPurchaseDiscounts

        columnCanPurchaseDiscounts = new DatabaseColumn();
        // Boolean column with SQLite type Bool. Because it is nullable, it can hold null as well
        // as true and false, so code that reads it must handle three states.
        columnCanPurchaseDiscounts.setDatabaseSchemaVersion((long) 14);
        columnCanPurchaseDiscounts.setSqlName(USER_SQL_COLUMN_CAN_PURCHASE_DISCOUNTS);
        columnCanPurchaseDiscounts.setPropertyName(USER_PROPERTY_CAN_PURCHASE_DISCOUNTS);
        columnCanPurchaseDiscounts.setLabel("Puede comprar cupones de descuento");
        columnCanPurchaseDiscounts.setDbType(DatabaseColumnType.Boolean);
        columnCanPurchaseDiscounts.setDbTypeString("BOOLEAN");
        columnCanPurchaseDiscounts.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnCanPurchaseDiscounts.setPk(false);
        columnCanPurchaseDiscounts.setAutoincrement(false);
        columnCanPurchaseDiscounts.setNullable(true);
        columnCanPurchaseDiscounts.setAutoincrement(false);
        addColumn(columnCanPurchaseDiscounts);

        // FIN columnCanPurchaseDiscounts

        // INICIO columnStatus

        columnStatus = new DatabaseColumn();
        // Single-character status column with type string STATUS. The column finders below exclude
        // rows where it equals 'D', and it becomes statusColumn at the end of this method.
        columnStatus.setSqlName(USER_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(USER_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // FIN columnStatus

        // INICIO columnUseralta

        columnUseralta = new DatabaseColumn();
        // The three audit user columns reuse the PKInteger type but have setPk(false), so they are
        // not keys of this table. Each stores an integer and has its own type string: USER_ALTA,
        // USER_MOD or USER_BAJA.
        columnUseralta.setSqlName(USER_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(USER_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        // FIN columnUseralta

        // INICIO columnUsermod

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(USER_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(USER_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);

        // FIN columnUsermod

        // INICIO columnUserbaja

        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(USER_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(USER_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // FIN columnUserbaja

        // INICIO columnFechaalta

        columnFechaalta = new DatabaseColumn();
        // The three date columns have the framework Long type and are stored as SQLite Integer.
        // Their type strings mark them as creation, modification and deletion dates, and they are
        // handed to createdAtColumn, modifiedAtColumn and deletedAtColumn below.
        columnFechaalta.setSqlName(USER_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(USER_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        // FIN columnFechaalta

        // INICIO columnFechamod

        columnFechamod = new DatabaseColumn();
        // Modification date uses the same Long and Integer setup as the creation date.
        columnFechamod.setSqlName(USER_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(USER_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);

        // FIN columnFechamod

        // INICIO columnFechabaja

        columnFechabaja = new DatabaseColumn();
        // Deletion date uses the same setup, and it becomes deletedAtColumn below.
        columnFechabaja.setSqlName(USER_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(USER_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // FIN columnFechabaja

        // INICIO columnSinVersion

        columnSinVersion = new DatabaseColumn();
        // Integer version column with type string VERSION, assigned to versionColumn right after
        // it is added.
        columnSinVersion.setSqlName(USER_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(USER_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        versionColumn = columnSinVersion;

        // FIN columnSinVersion

        createdAtColumn = columnFechaalta;

        // These inherited fields are assigned only after every column exists, so each one points
        // at a column that is already built and registered.
        modifiedAtColumn = columnFechamod;

        deletedAtColumn = columnFechabaja;

        statusColumn = columnStatus;

    }

    public User buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Comprobamos que el cursor tiene la clave primaria y no es nula
        if (cursorHasPrimaryKeyAndAlias(cursor) == false) {
            // Returns null instead of a User when cursorHasPrimaryKeyAndAlias rejects the current
            // row. Only the row the cursor is on is read; callers move the cursor, as the finders
            // do with moveToNext.
            return null;
        }
        User object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    /**
     * Like the method above, but the alias goes to both the key check and the fill. This lets the
     * same cursor be read for this table under that alias.
     */
    public User buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Comprobamos que el cursor tiene la clave primaria y no es nula
        if (cursorHasPrimaryKeyAndAlias(cursor, alias) == false) {
            // The key check with the alias failed, so no User is built and the caller gets null.
            return null;
        }
        User object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }

    /**
     * Busca un Objeto de la tabla en la Base de Datos con un campo y valor exacto (cuidado al pasar este campo como parámetro).
     *
     * @param column
     *            Column
     * @param value
     *            Value
     * @return Object/null
     */
    public User findOneWithColumn(DatabaseColumn column, Object value) {
        // The column name, the status column name and the letter D are written into the SQL text;
        // only the value is bound as a parameter. If the status column is columnStatus and the
        // column passed is columnEmail, the text is SELECT * FROM user WHERE email = ? AND status
        // != 'D' followed by the order part. A row with a NULL status fails the != test in SQLite,
        // so it is never found.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName,
                column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // The bound argument is value.toString(). A null value throws NullPointerException before
        // the query runs, and a number such as 42 is bound as the text 42.
        Cursor cursor = this.database.executeSelect(sql, new String[] {
                value.toString()
        });

        try {
            // Only the first row, in the order set by getOrderByPart(), is used; if there are no
            // rows, the result is null. Exceptions here are not caught, unlike in findWithColumn,
            // so they reach the caller after the cursor is closed.
            if (cursor.moveToNext()) {
                return this.buildObjectFromNativeQueryCursor(cursor);
            } else {
                return null;
            }
        } finally {
            // The finally block closes the cursor on both return paths and when an exception is
            // thrown.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Busca todos los Objetos de la tabla en la Base de Datos con un campo y valor exacto (cuidado al pasar este campo como parámetro).
     *
     * @param column
     *            Column
     * @param value
     *            Value
     * @return List/null
     */
    public ArrayList<User> findWithColumn(DatabaseColumn column, Object value) {
        // Runs the same query as findOneWithColumn, but builds every matching row and adds it in
        // cursor order. If buildObjectFromNativeQueryCursor returns null for a row, a null entry
        // is added.
        ArrayList<User> list = new ArrayList<User>();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName,
                column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        Cursor cursor = this.database.executeSelect(sql, new String[] {
                value.toString()
        });
        try {
            while (cursor.moveToNext()) {
                list.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception ex) {
            // Any exception while reading rows throws away the partial list and returns null. No
            // match gives an empty list, so callers must tell null apart from an empty list.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Ejecuta la query sql nativa (tener en cuenta que puede ser muy peligrosa)
     *
     * @param sql
     *            Sql
     * @return List/null
     */
    public ArrayList<User> findWithNativeSql(String sql) {
        // Runs the caller's SQL as given, with no parameters and no status filter, so rows with
        // status D are returned unless the SQL leaves them out. Each row goes through the same key
        // check, and a row that fails it adds a null entry.
        ArrayList<User> list = new ArrayList<User>();
        // executeSelect is called outside the try, so a failure there reaches the caller instead
        // of becoming a null result.
        Cursor cursor = this.database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                list.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception ex) {
            // As in findWithColumn, an exception while reading returns null rather than the rows
            // read so far.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Ejecuta la query sql a partir de unos criterios dados
     *
     * @param criteria
     *            Criteria
     * @return List
     */
    public ArrayList<User> findWithCriteria(Criteria criteria) {
        // Creates a new list on each call and leaves the row loading to
        // fillArrayObjectsWithCriteria, so the result holds only what that call adds.
        ArrayList<User> list = new ArrayList<User>();
        this.fillArrayObjectsWithCriteria(criteria, list);
        return list;
    }

    /** Obtiene resultados lazy */
    public MDFCriteriaLazyArrayList<User> findWithCriteriaLazy(Criteria criteria) {
        // Passes the criteria and this table to MDFCriteriaLazyArrayList instead of filling a list
        // here, as findWithCriteria does.
        return new MDFCriteriaLazyArrayList<User>(criteria, this);
    }

    /**
     * Busca todos los elementos de esta tabla sin filtros
     *
     * @return List
     */
    public ArrayList<User> findAll() {
        // Uses a Criteria built from this table alone, with no conditions added here. Unlike the
        // column finders, this method adds no status 'D' filter of its own.
        ArrayList<User> list = new ArrayList<User>();
        this.fillArrayObjectsWithCriteria(new Criteria(this), list);
        return list;
    }

    /**
     * Fills a list with the criteria result and returns element 0, or null if the list is empty.
     * Which row comes first depends on the order the criteria give.
     */
    public User findOneWithCriteria(Criteria criteria) {
        ArrayList<User> list = new ArrayList<User>();
        this.fillArrayObjectsWithCriteria(criteria, list);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
