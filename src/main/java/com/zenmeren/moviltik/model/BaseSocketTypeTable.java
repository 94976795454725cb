/*
 * Describes the SocketType entity's table for the mdf framework and gives typed lookups that
 * return SocketType objects. The constructor sets the table's names, label and sync mode.
 * initColumns builds the column descriptors and hands the version, timestamp and status columns to
 * the base class. initRelationships links this table to the charge point socket table, reading
 * columnOid here and columnSocketTypeId there, so both tables' columns must be built before it
 * runs or null columns are registered. Each lookup runs SQL or a Criteria and turns every cursor
 * row into a SocketType through buildObjectFromNativeQueryCursor and createNewObject.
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
 * Holds the schema, the relationship and the query helpers. It is abstract, so a subclass supplies
 * the instance that the framework uses.
 */
public abstract class BaseSocketTypeTable extends BaseTable {
    /**
     * Logical table name the framework uses; the constructor stores it in name, while the physical
     * SQLite table is SOCKETTYPE_SQL_TABLE_NAME ("socket_type").
     */
    public static final String SOCKETTYPE_TABLE_NAME  = "SocketType";

    /** Oid */
    public static final String SOCKETTYPE_PROPERTY_OID         = "oid";
    /**
     * The only pair whose names differ: the property "oid" is stored in the SQL column "id", so
     * raw SQL must use "id".
     */
    public static final String SOCKETTYPE_SQL_COLUMN_OID       = "id";

    /** Nombre */
    public static final String SOCKETTYPE_PROPERTY_NAME         = "name";
    public static final String SOCKETTYPE_SQL_COLUMN_NAME       = "name";

    /** useralta */
    public static final String SOCKETTYPE_PROPERTY_USERALTA         = "useralta";
    public static final String SOCKETTYPE_SQL_COLUMN_USERALTA       = "useralta";

    /** Usermod */
    public static final String SOCKETTYPE_PROPERTY_USERMOD         = "usermod";
    public static final String SOCKETTYPE_SQL_COLUMN_USERMOD       = "usermod";

    /** Userbaja */
    public static final String SOCKETTYPE_PROPERTY_USERBAJA         = "userbaja";
    public static final String SOCKETTYPE_SQL_COLUMN_USERBAJA       = "userbaja";

    /** fechaalta */
    public static final String SOCKETTYPE_PROPERTY_FECHAALTA         = "fechaalta";
    public static final String SOCKETTYPE_SQL_COLUMN_FECHAALTA       = "fechaalta";

    /** Fechamod */
    public static final String SOCKETTYPE_PROPERTY_FECHAMOD         = "fechamod";
    public static final String SOCKETTYPE_SQL_COLUMN_FECHAMOD       = "fechamod";

    /** fechabaja */
    public static final String SOCKETTYPE_PROPERTY_FECHABAJA         = "fechabaja";
    public static final String SOCKETTYPE_SQL_COLUMN_FECHABAJA       = "fechabaja";

    /** Sin_Version */
    public static final String SOCKETTYPE_PROPERTY_SIN_VERSION     = "sin_version";
    public static final String SOCKETTYPE_SQL_COLUMN_SIN_VERSION   = "sin_version";

    /** Status */
    public static final String SOCKETTYPE_PROPERTY_STATUS     = "status";
    public static final String SOCKETTYPE_SQL_COLUMN_STATUS   = "status";


    /** Sockets Relationship name */
    public static final String SOCKETTYPE_SOCKETS_RELATIONSHIP_NAME = "sockets";

    public static final String SOCKETTYPE_SQL_TABLE_NAME         = "socket_type";

    /**
     * Column descriptors stay null until initColumns runs; initRelationships and the lookups read
     * them afterwards.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnName;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;
    public DatabaseColumn columnStatus;

    /* One to many relationships */
    protected TableRelationship socketsRelationship;

    public BaseSocketTypeTable() {
        setDatabaseSchemaVersion(8L);
        this.name = SOCKETTYPE_TABLE_NAME;
        this.sqlTableName = SOCKETTYPE_SQL_TABLE_NAME;
        this.label = "Tipo de socket";
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    @Override
    public SocketType createNewObject() {
        // The build methods cast this result to SocketType, so an override must keep returning a
        // SocketType or those casts fail.
        return new SocketType();
    }

    @Override
    public void initRelationships() {
        /* Relationship sockets */
        this.socketsRelationship = new TableRelationship();
        // Child side: rows of the charge point socket table point at a socket type through their
        // foreign key column.
        socketsRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent());
        // The parent side is taken from SocketTypeTable.getCurrent() rather than this, so the
        // relationship refers to that shared instance.
        socketsRelationship.setPrimaryKeyTable(SocketTypeTable.getCurrent());
        socketsRelationship.setName(SOCKETTYPE_SOCKETS_RELATIONSHIP_NAME);
        // Name the relationship has when seen from the socket's side.
        socketsRelationship.setInverseName("socketType");
        socketsRelationship.setType(TableRelationshipType.OneToMany);
        // Deleting a socket type cascades to its sockets as a soft delete rather than a row
        // removal.
        socketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        socketsRelationship.addPrimaryKeyColumn(columnOid);
        // Pairs this table's oid with the socket table's columnSocketTypeId; the cast throws
        // ClassCastException unless database is a BaseMoviltikDatabase.
        socketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) this.database).chargePointSocketTable.columnSocketTypeId);

        addRelationship(socketsRelationship);
    }

    /**
     * @return TableRelationship
     */
    public TableRelationship getSocketsRelationship() {
        return socketsRelationship;
    }

    @Override
    public void initColumns() {

        /* OID COLUMN */
        this.columnOid = new DatabaseColumn();
        columnOid.setSqlName(SOCKETTYPE_SQL_COLUMN_OID);
        columnOid.setPropertyName(SOCKETTYPE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // Primary key, not nullable and auto-incremented, so new rows get their id from SQLite.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);

        addColumn(columnOid);

        /* NAME COLUMN */
        this.columnName = new DatabaseColumn();
        columnName.setSqlName(SOCKETTYPE_SQL_COLUMN_NAME);
        columnName.setPropertyName(SOCKETTYPE_PROPERTY_NAME);
        columnName.setLabel("Nombre");
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType((SqliteDatabaseColumnType.Varchar));
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        addColumn(columnName);

        /* STATUS COLUMN */
        this.columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(SOCKETTYPE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(SOCKETTYPE_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType((SqliteDatabaseColumnType.Char));
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        /* USERALTA COLUMN */
        this.columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(SOCKETTYPE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(SOCKETTYPE_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // Typed PKInteger at the framework level but stored as a SQLite integer and not marked as
        // a key; the same pattern is used for usermod and userbaja.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType((SqliteDatabaseColumnType.Integer));
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        /* USERMOD COLUMN */
        this.columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(SOCKETTYPE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(SOCKETTYPE_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType((SqliteDatabaseColumnType.Integer));
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);

        /* USERBAJA COLUMN */
        this.columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(SOCKETTYPE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(SOCKETTYPE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType((SqliteDatabaseColumnType.Integer));
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);


        /* FECHAALTA COLUMN */
        this.columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(SOCKETTYPE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(SOCKETTYPE_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // Stored as a long in an integer column; the modification and deletion dates below use the
        // same types.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType((SqliteDatabaseColumnType.Integer));
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        /* FECHAMOD COLUMN */
        this.columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(SOCKETTYPE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(SOCKETTYPE_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType((SqliteDatabaseColumnType.Integer));
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);

        /* FECHABAJA COLUMN */
        this.columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(SOCKETTYPE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(SOCKETTYPE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType((SqliteDatabaseColumnType.Integer));
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        /* SIN_VERSION COLUMN */
        this.columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(SOCKETTYPE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(SOCKETTYPE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType((SqliteDatabaseColumnType.Integer));
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Assigns the audit roles in the base class; the column lookups below filter rows with
        // getStatusColumn(), so that column must be set before any query runs.
        this.versionColumn      = columnSinVersion;
        this.createdAtColumn    = columnFechaalta;
        this.modifiedAtColumn   = columnFechamod;
        this.deletedAtColumn    = columnFechabaja;
        this.statusColumn       = columnStatus;
    }

    /**
     * Selection functions
     */
    @Override
    public SocketType buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor; otherwise a new
        // SocketType is filled from the current row.
        if (!this.cursorHasPrimaryKeyAndAlias(cursor)) { return null; }

        SocketType socketType = (SocketType) this.createNewObject();
        this.fillObjectWithNativeQueryCursor(socketType, cursor);

        return socketType;
    }

    @Override
    public SocketType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Same as the method above, except that the check and the fill both receive the alias
        // given for the cursor's columns.
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) { return null; }
        SocketType socketType = (SocketType) this.createNewObject();
        this.fillObjectWithNativeQueryCursor(socketType, cursor, alias);

        return socketType;
    }

    public SocketType findOneWithColumn(DatabaseColumn column, Object value){

        // Only the value is a bound parameter (value.toString(), so a null value throws); table
        // and column names go into the SQL text. For the name column it yields "SELECT * FROM
        // socket_type WHERE name = ? AND status != 'D' " followed by getOrderByPart(). In SQL, a
        // row whose status is NULL fails != 'D' as well, so such rows are not returned either.
        Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(),"D", this.getOrderByPart()),
                new String[] {value.toString()});
        try {
            // Only the first row in the order given by getOrderByPart() is used; with no match the
            // result is null. There is no catch here, so query errors reach the caller, unlike in
            // findWithColumn.
            if (cursor.moveToNext()){
                return this.buildObjectFromNativeQueryCursor(cursor);
            }else{
                return null;
            }
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    public ArrayList<SocketType> findWithColumn(DatabaseColumn column, Object value){

        ArrayList<SocketType> arraySockets = new ArrayList<SocketType>();

        // Same query as findOneWithColumn; every matching row is read.
        Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(),"D", this.getOrderByPart()),
                new String[] {value.toString()});
        try {
            // A row without the key columns produces null, and that null is still added to the
            // list.
            while (cursor.moveToNext()){
                arraySockets.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch(Exception e) {
            // Any exception while reading rows returns null instead of a list, so null means
            // failure and an empty list means no match; executeSelect runs before the try, so
            // errors it throws reach the caller.
            return null;
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }

        return arraySockets;

    }


    public ArrayList<SocketType> findWithNativeSql(String sql) {
        ArrayList<SocketType> arraySocketType = new ArrayList<SocketType>();

        // The SQL runs exactly as given, with no status filter and no parameters; rows must carry
        // the primary key columns or they become null entries.
        Cursor cursor = this.database.executeSelect(sql);
        try {
            while (cursor.moveToNext()){
                arraySocketType.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch(Exception e) {
            return null;
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }

        return arraySocketType;
    }

    public ArrayList<SocketType> findWithCriteria(Criteria criteria){
        ArrayList<SocketType> arraySocketType = new ArrayList<SocketType>();
        // Rows are loaded into the new list through the base class's criteria filling; the method
        // returns that list.
        this.fillArrayObjectsWithCriteria(criteria, arraySocketType);

        return arraySocketType;
    }

    public MDFCriteriaLazyArrayList<SocketType> findWithCriteriaLazy(Criteria criteria){
        // Gives the criteria and this table to MDFCriteriaLazyArrayList instead of filling a list
        // here.
        return new MDFCriteriaLazyArrayList<SocketType>(criteria, this);
    }

    public ArrayList<SocketType> findAll(){
        ArrayList<SocketType> arraySocketType = new ArrayList<SocketType>();
        // A Criteria built only from this table, with no conditions added.
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, arraySocketType);

        return arraySocketType;
    }

    public SocketType findOneWithCriteria(Criteria criteria){
        ArrayList<SocketType> arraySocketType = new ArrayList<SocketType>();
        this.fillArrayObjectsWithCriteria(criteria, arraySocketType);

        // Every match is loaded before the first is taken, so a criteria that matches many rows
        // costs as much as findWithCriteria.
        if (arraySocketType.size() > 0){
            return arraySocketType.get(0);
        }
        return null;
    }
}
