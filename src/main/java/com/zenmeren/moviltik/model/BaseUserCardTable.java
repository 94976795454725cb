/*
 * Describes the UserCard table (SQL name user_card) for the mdf framework and maps its rows to
 * UserCard objects. The constructor sets the table metadata, initColumns builds and registers the
 * fourteen column descriptors, and initRelationships links this table's primary key to the ticket
 * table. initRelationships reads columnOid and the ticket table's columnUserCardId, so it expects
 * those columns to be built first. Lookups either build SQL over sqlTableName and the status
 * column and turn each cursor row into a UserCard through buildObjectFromNativeQueryCursor, or
 * hand a Criteria to the inherited fillArrayObjectsWithCriteria.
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
 * Esta clase representa la estructura de la tabla UserCard y provee de los métodos necesarios
 * para operar con dicha tabla.<br>
 * Aquí se pueden encontrar métodos / funciones de búsqueda sobre la tabla UserCard.
 */
public abstract class BaseUserCardTable extends BaseTable {


    /**
     * The logical name goes into the inherited name field; the SQL name goes into sqlTableName,
     * which is what findOneWithColumn and findWithColumn put after FROM.
     */
    public static final String USERCARD_TABLE_NAME = "UserCard";
    public static final String USERCARD_SQL_TABLE_NAME = "user_card";


    /**
     * This is the only property whose SQL column differs from it ("oid" against "id"), so SQL
     * built from a column must use getSqlName() rather than the property name.
     */
    public static final String USERCARD_PROPERTY_OID = "oid";
    public static final String USERCARD_SQL_COLUMN_OID = "id";
    /**
     * Null until initColumns runs; initRelationships registers this same instance as the
     * relationship's primary key column.
     */
    public DatabaseColumn columnOid;


    public static final String USERCARD_PROPERTY_USER_ID = "user_id";
    public static final String USERCARD_SQL_COLUMN_USER_ID = "user_id";
    public DatabaseColumn columnUserId;


    public static final String USERCARD_PROPERTY_IS_DEFAULT = "is_default";
    public static final String USERCARD_SQL_COLUMN_IS_DEFAULT = "is_default";
    public DatabaseColumn columnIsDefault;


    public static final String USERCARD_PROPERTY_PAYMENT_CARD_HOLDER = "payment_card_holder";
    public static final String USERCARD_SQL_COLUMN_PAYMENT_CARD_HOLDER = "payment_card_holder";
    public DatabaseColumn columnPaymentCardHolder;


    public static final String USERCARD_PROPERTY_PAYMENT_CARD_PAN = "payment_card_pan";
    public static final String USERCARD_SQL_COLUMN_PAYMENT_CARD_PAN = "payment_card_pan";
    public DatabaseColumn columnPaymentCardPan;


    public static final String USERCARD_PROPERTY_PAYMENT_CARD_HASH = "payment_card_hash";
    public static final String USERCARD_SQL_COLUMN_PAYMENT_CARD_HASH = "payment_card_hash";
    public DatabaseColumn columnPaymentCardHash;


    public static final String USERCARD_PROPERTY_STATUS = "status";
    public static final String USERCARD_SQL_COLUMN_STATUS = "status";
    public DatabaseColumn columnStatus;


    public static final String USERCARD_PROPERTY_USERALTA = "useralta";
    public static final String USERCARD_SQL_COLUMN_USERALTA = "useralta";
    public DatabaseColumn columnUseralta;


    public static final String USERCARD_PROPERTY_USERMOD = "usermod";
    public static final String USERCARD_SQL_COLUMN_USERMOD = "usermod";
    public DatabaseColumn columnUsermod;


    public static final String USERCARD_PROPERTY_USERBAJA = "userbaja";
    public static final String USERCARD_SQL_COLUMN_USERBAJA = "userbaja";
    public DatabaseColumn columnUserbaja;


    public static final String USERCARD_PROPERTY_FECHAALTA = "fechaalta";
    public static final String USERCARD_SQL_COLUMN_FECHAALTA = "fechaalta";
    public DatabaseColumn columnFechaalta;


    public static final String USERCARD_PROPERTY_FECHAMOD = "fechamod";
    public static final String USERCARD_SQL_COLUMN_FECHAMOD = "fechamod";
    public DatabaseColumn columnFechamod;


    public static final String USERCARD_PROPERTY_FECHABAJA = "fechabaja";
    public static final String USERCARD_SQL_COLUMN_FECHABAJA = "fechabaja";
    public DatabaseColumn columnFechabaja;


    public static final String USERCARD_PROPERTY_SIN_VERSION = "sin_version";
    public static final String USERCARD_SQL_COLUMN_SIN_VERSION = "sin_version";
    public DatabaseColumn columnSinVersion;


    /**
     * Also passed to setName in initRelationships, so this constant and the registered
     * relationship name stay the same.
     */
    public static final String USERCARD_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME = "userUndergroundParkingTickets";
    protected TableRelationship userUndergroundParkingTicketsRelationship;
    /**
     * Returns null until initRelationships has run.
     */
    public TableRelationship getUserUndergroundParkingTicketsRelationship() {
        return userUndergroundParkingTicketsRelationship;
    }


    /**
     * Sets only metadata; columns and relationships are added later through initColumns and
     * initRelationships. The sync mode is TableSyncModeNone and the label "Tarjeta usuario" is the
     * human-readable table name.
     */
    public BaseUserCardTable() {
        super();
        name = USERCARD_TABLE_NAME;
        sqlTableName = USERCARD_SQL_TABLE_NAME;
        label = "Tarjeta usuario";
        syncMode = TableSyncMode.TableSyncModeNone;
    }


    /**
     * Factory used by both buildObjectFromNativeQueryCursor variants, so every row built by this
     * class starts as a fresh UserCard.
     */
    @Override
    public UserCard createNewObject() {
        return new UserCard();
    }


    /**
     * Declares a OneToMany link from UserCard rows to UserUndergroundParkingTicket rows, joined on
     * this table's oid and the ticket table's columnUserCardId. The ticket side sees it under the
     * inverse name "userCard", and the cascade type is CascadeTypeSoftDelete.
     */
    @Override
    public void initRelationships() {
        userUndergroundParkingTicketsRelationship = new TableRelationship();
        userUndergroundParkingTicketsRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        userUndergroundParkingTicketsRelationship.setPrimaryKeyTable(UserCardTable.getCurrent());
        userUndergroundParkingTicketsRelationship.setName(USERCARD_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME);
        userUndergroundParkingTicketsRelationship.setInverseName("userCard");
        userUndergroundParkingTicketsRelationship.setType(TableRelationshipType.OneToMany);
        userUndergroundParkingTicketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userUndergroundParkingTicketsRelationship.addPrimaryKeyColumn(columnOid);
        // The cast requires the inherited database field to be a BaseMoviltikDatabase, or a
        // ClassCastException is thrown. The ticket table's columns must already be initialized,
        // because the column instance is read here.
        userUndergroundParkingTicketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).userUndergroundParkingTicketTable.columnUserCardId);
        this.addRelationship(userUndergroundParkingTicketsRelationship);
    }


    /**
     * Each column gets a SQL name, a property name, a label, a framework type with its string tag,
     * and a SQLite storage type before addColumn registers it. The last step then assigns five of
     * these columns to the base-class roles.
     */
    @Override
    public void initColumns() {
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(USERCARD_SQL_COLUMN_OID);
        columnOid.setPropertyName(USERCARD_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        // oid is the only column marked as primary key, non-nullable and autoincrement; all the
        // others are nullable.
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);

        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(USERCARD_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(USERCARD_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        // user_id shares the PKInteger type and "PKINT" tag with the primary key but is not a key
        // here, and it may be null.
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        this.addColumn(columnUserId);

        columnIsDefault = new DatabaseColumn();
        columnIsDefault.setSqlName(USERCARD_SQL_COLUMN_IS_DEFAULT);
        columnIsDefault.setPropertyName(USERCARD_PROPERTY_IS_DEFAULT);
        columnIsDefault.setLabel("Tarjeta por defecto");
        columnIsDefault.setDbType(DatabaseColumnType.Boolean);
        columnIsDefault.setDbTypeString("BOOLEAN");
        columnIsDefault.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnIsDefault.setPk(false);
        columnIsDefault.setAutoincrement(false);
        columnIsDefault.setNullable(true);
        columnIsDefault.setAutoincrement(false);
        this.addColumn(columnIsDefault);

        columnPaymentCardHolder = new DatabaseColumn();
        columnPaymentCardHolder.setSqlName(USERCARD_SQL_COLUMN_PAYMENT_CARD_HOLDER);
        columnPaymentCardHolder.setPropertyName(USERCARD_PROPERTY_PAYMENT_CARD_HOLDER);
        columnPaymentCardHolder.setLabel("Titular de la tarjeta");
        columnPaymentCardHolder.setDbType(DatabaseColumnType.Varchar);
        columnPaymentCardHolder.setDbTypeString("VARCHAR");
        columnPaymentCardHolder.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentCardHolder.setPk(false);
        columnPaymentCardHolder.setAutoincrement(false);
        columnPaymentCardHolder.setNullable(true);
        columnPaymentCardHolder.setAutoincrement(false);
        this.addColumn(columnPaymentCardHolder);

        columnPaymentCardPan = new DatabaseColumn();
        columnPaymentCardPan.setSqlName(USERCARD_SQL_COLUMN_PAYMENT_CARD_PAN);
        columnPaymentCardPan.setPropertyName(USERCARD_PROPERTY_PAYMENT_CARD_PAN);
        columnPaymentCardPan.setLabel("Número de tarjeta");
        columnPaymentCardPan.setDbType(DatabaseColumnType.Varchar);
        columnPaymentCardPan.setDbTypeString("VARCHAR");
        columnPaymentCardPan.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentCardPan.setPk(false);
        columnPaymentCardPan.setAutoincrement(false);
        columnPaymentCardPan.setNullable(true);
        columnPaymentCardPan.setAutoincrement(false);
        this.addColumn(columnPaymentCardPan);

        // Like the holder and PAN columns, the hash is a nullable VARCHAR with no further
        // constraint in this descriptor.
        columnPaymentCardHash = new DatabaseColumn();
        columnPaymentCardHash.setSqlName(USERCARD_SQL_COLUMN_PAYMENT_CARD_HASH);
        columnPaymentCardHash.setPropertyName(USERCARD_PROPERTY_PAYMENT_CARD_HASH);
        columnPaymentCardHash.setLabel("Identificador interno tarjeta");
        columnPaymentCardHash.setDbType(DatabaseColumnType.Varchar);
        columnPaymentCardHash.setDbTypeString("VARCHAR");
        columnPaymentCardHash.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnPaymentCardHash.setPk(false);
        columnPaymentCardHash.setAutoincrement(false);
        columnPaymentCardHash.setNullable(true);
        columnPaymentCardHash.setAutoincrement(false);
        this.addColumn(columnPaymentCardHash);

        // Typed Char, but its type string is "STATUS". The queries below compare it against a
        // single-character literal.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(USERCARD_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(USERCARD_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);

        // The three user columns (useralta, usermod, userbaja) are PKInteger values stored as
        // SQLite integers, each tagged with its own type string: USER_ALTA, USER_MOD or USER_BAJA.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(USERCARD_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(USERCARD_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(USERCARD_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(USERCARD_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        this.addColumn(columnUsermod);

        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(USERCARD_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(USERCARD_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);

        // The three fecha columns are Long values stored as SQLite integers, tagged CREATION_DATE,
        // MODIFICATION_DATE and DELETION_DATE. The same tags line up with the created, modified
        // and deleted roles assigned at the end of this method.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(USERCARD_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(USERCARD_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(USERCARD_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(USERCARD_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        this.addColumn(columnFechamod);

        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(USERCARD_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(USERCARD_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);

        // Type Integer with the "VERSION" tag; this column becomes versionColumn below.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(USERCARD_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(USERCARD_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);

        // Assigns columns to the base-class roles. statusColumn is what getStatusColumn() returns
        // in the status filter of findOneWithColumn and findWithColumn.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
    }


    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor. Otherwise it fills a new
     * UserCard from the current row, so the cursor must already be positioned on a row.
     */
    @Override
    public UserCard buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!this.cursorHasPrimaryKeyAndAlias(cursor))
            return null;
        UserCard newObject = createNewObject();
        fillObjectWithNativeQueryCursor(newObject, cursor);
        return newObject;
    }


    /**
     * Same as the one-argument version, but both the check and the fill are scoped to the given
     * alias, as needed for a joined query where columns carry a prefix.
     */
    @Override
    public UserCard buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;
        UserCard newObject = createNewObject();
        fillObjectWithNativeQueryCursor(newObject, cursor, alias);
        return newObject;
    }


    /**
     * Builds, for example with columnUserId and value 5, the query "SELECT * FROM user_card WHERE
     * user_id = ? AND status != 'D' " followed by getOrderByPart(), and binds {"5"}. The value is
     * bound through toString(), so a null value throws a NullPointerException before any query
     * runs. Because SQL treats NULL != 'D' as unknown, rows whose status is NULL are not returned.
     * This method has no catch, so query or build errors reach the caller.
     */
    public UserCard findOneWithColumn(DatabaseColumn dbColumn, Object value) {
        UserCard returnPojo = null;
        // Deleted records (status "D") are excluded
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, dbColumn.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // Only the argument is bound as a parameter. The table, column and status names are placed
        // into the SQL text by String.format.
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});

        try {
            // The break takes only the first row; when getOrderByPart() adds an ordering, that
            // order decides which row is returned. With no rows the result stays null.
            while (cursor.moveToNext()) {
                returnPojo = this.buildObjectFromNativeQueryCursor(cursor);
                break;
            }

        } finally {
            // The finally block closes the cursor on every exit, including when building the
            // object throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return returnPojo;
    }


    /**
     * Uses the same query and binding as findOneWithColumn but collects every row. Any exception
     * during iteration returns null instead of a partial list, so callers must tell null (failure)
     * apart from an empty list (no matches).
     */
    public ArrayList<UserCard> findWithColumn(DatabaseColumn dbColumn, Object value) {
        ArrayList<UserCard> returnList = new ArrayList<UserCard>();
        // Deleted records (status "D") are excluded
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, dbColumn.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});

        try {
            while (cursor.moveToNext()) {
                UserCard newObject = this.buildObjectFromNativeQueryCursor(cursor);
                // When a row fails the primary-key check, the build returns null and that null is
                // still added to the list.
                returnList.add(newObject);
            }

        } catch (Exception e) {
            return null;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return returnList;
    }


    /**
     * Runs the given SQL exactly as passed, with no parameters, no status filter and no ordering
     * added. Each row must carry the primary key that buildObjectFromNativeQueryCursor checks, or
     * a null entry is added. It returns null on an exception, as findWithColumn does.
     */
    public ArrayList<UserCard> findWithNativeSql(String sql) {
        ArrayList<UserCard> returnList = new ArrayList<UserCard>();
        Cursor cursor = database.executeSelect(sql);

        try {
            while (cursor.moveToNext()) {
                UserCard newObject = this.buildObjectFromNativeQueryCursor(cursor);
                returnList.add(newObject);
            }

        } catch (Exception e) {
            return null;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return returnList;
    }


    /**
     * Filtering, ordering and building are all done by the inherited fillArrayObjectsWithCriteria,
     * which fills the new list in place.
     */
    public ArrayList<UserCard> findWithCriteria(Criteria criteria) {
        ArrayList<UserCard> returnList = new ArrayList<UserCard>();
        this.fillArrayObjectsWithCriteria(criteria, returnList);
        return returnList;
    }


    /**
     * Hands the criteria and this table to MDFCriteriaLazyArrayList, so this method runs no query
     * itself.
     */
    public MDFCriteriaLazyArrayList<UserCard> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<UserCard>(criteria, this);
    }


    /**
     * A Criteria built from only this table adds no conditions of its own, so the result is
     * whatever fillArrayObjectsWithCriteria returns for an unrestricted query on UserCard.
     */
    public ArrayList<UserCard> findAll() {
        ArrayList<UserCard> returnList = new ArrayList<UserCard>();
        Criteria criteria = new Criteria((this));
        this.fillArrayObjectsWithCriteria(criteria, returnList);
        return returnList;
    }


    /**
     * Loads every match into a list and returns the first one, or null when there is none.
     * Restricting the criteria keeps the number of rows built small.
     */
    public UserCard findOneWithCriteria(Criteria criteria) {
        ArrayList<UserCard> list = new ArrayList<UserCard>();
        this.fillArrayObjectsWithCriteria(criteria, list);
        if (list.size() > 0)
            return list.get(0);
        else
            return null;
    }



}
