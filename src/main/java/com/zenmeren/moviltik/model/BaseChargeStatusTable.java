/*
 * Describes the charge_status table for the mdf framework and reads its rows back as ChargeStatus
 * objects. The constructor sets the table's identity. initColumns builds the column descriptors
 * and hands five of them to inherited role fields. initRelationships links this table one-to-many
 * to ChargeStatusHistoryTable and ChargeTable through columnOid, so it needs initColumns to have
 * run first, or it registers a null primary key column. The finders query by column, raw SQL or
 * Criteria, and each cursor row becomes an object through buildObjectFromNativeQueryCursor.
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
 * Tabla base de la entidad ChargeStatus.
 */
public abstract class BaseChargeStatusTable extends BaseTable {

    /**
     * Constants come in property/SQL-column pairs. The pairs match except oid, whose SQL column is
     * "id", so code building raw SQL must use the SQL_COLUMN constant rather than the property
     * name.
     */
    public static final String CHARGESTATUS_TABLE_NAME = "ChargeStatus";
    public static final String CHARGESTATUS_SQL_TABLE_NAME = "charge_status";
    public static final String CHARGESTATUS_PROPERTY_OID = "oid";
    public static final String CHARGESTATUS_SQL_COLUMN_OID = "id";
    public static final String CHARGESTATUS_PROPERTY_NAME = "name";
    public static final String CHARGESTATUS_SQL_COLUMN_NAME = "name";
    public static final String CHARGESTATUS_PROPERTY_STATUS = "status";
    public static final String CHARGESTATUS_SQL_COLUMN_STATUS = "status";
    public static final String CHARGESTATUS_PROPERTY_USERALTA = "useralta";
    public static final String CHARGESTATUS_SQL_COLUMN_USERALTA = "useralta";
    public static final String CHARGESTATUS_PROPERTY_USERMOD = "usermod";
    public static final String CHARGESTATUS_SQL_COLUMN_USERMOD = "usermod";
    public static final String CHARGESTATUS_PROPERTY_USERBAJA = "userbaja";
    public static final String CHARGESTATUS_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String CHARGESTATUS_PROPERTY_FECHAALTA = "fechaalta";
    public static final String CHARGESTATUS_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String CHARGESTATUS_PROPERTY_FECHAMOD = "fechamod";
    public static final String CHARGESTATUS_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String CHARGESTATUS_PROPERTY_FECHABAJA = "fechabaja";
    public static final String CHARGESTATUS_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String CHARGESTATUS_PROPERTY_SIN_VERSION = "sin_version";
    public static final String CHARGESTATUS_SQL_COLUMN_SIN_VERSION = "sin_version";
    /**
     * Relationship names registered in initRelationships. Both relationships use "chargeStatus" as
     * their inverse name.
     */
    public static final String CHARGESTATUS_CHARGESTATUSHISTORIES_RELATIONSHIP_NAME = "chargeStatusHistories";
    public static final String CHARGESTATUS_CHARGE_RELATIONSHIP_NAME = "charge";

    /**
     * Set only by initRelationships; the getters below return null before it runs.
     */
    protected TableRelationship chargeStatusHistoriesRelationship;
    protected TableRelationship chargeRelationship;
    /**
     * Null until initColumns runs. initRelationships and the finders read them afterwards.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnName;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Sets the table identity, schema version 8, a display label and TableSyncModeNone. Columns
     * and relationships are not built here but in the separate init methods.
     */
    public BaseChargeStatusTable() {
        setDatabaseSchemaVersion(8L);
        name = CHARGESTATUS_TABLE_NAME;
        sqlTableName = CHARGESTATUS_SQL_TABLE_NAME;
        label = "Estado de carga";

        syncMode = TableSyncMode.TableSyncModeNone;
    }

    /**
     * Factory used by both build methods, so every row read through this class becomes a
     * ChargeStatus.
     */
    public ChargeStatus createNewObject() {
        return new ChargeStatus();
    }

    /**
     * Each relationship takes this table's columnOid as the primary key column and a
     * chargeStatusId column of the child table as the foreign key. Both child tables must already
     * have their columns initialized.
     */
    public void initRelationships() {
        chargeStatusHistoriesRelationship = new TableRelationship();
        chargeStatusHistoriesRelationship.setForeignKeyTable(ChargeStatusHistoryTable.getCurrent());
        // The primary-key side is resolved through ChargeStatusTable.getCurrent() rather than this
        // instance.
        chargeStatusHistoriesRelationship.setPrimaryKeyTable(ChargeStatusTable.getCurrent());
        chargeStatusHistoriesRelationship.setName(CHARGESTATUS_CHARGESTATUSHISTORIES_RELATIONSHIP_NAME);
        chargeStatusHistoriesRelationship.setInverseName("chargeStatus");
        chargeStatusHistoriesRelationship.setType(TableRelationshipType.OneToMany);
        // Both links use soft-delete cascading rather than a physical delete of child rows.
        chargeStatusHistoriesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        chargeStatusHistoriesRelationship.addPrimaryKeyColumn(columnOid);
        // Casts the inherited database to BaseMoviltikDatabase to reach the child table's column.
        // Any other database type makes this throw ClassCastException.
        chargeStatusHistoriesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).chargeStatusHistoryTable.columnChargeStatusId);
        addRelationship(chargeStatusHistoriesRelationship);
        // Built like the history relationship, but with ChargeTable and its columnChargeStatusId
        // as the child side.
        chargeRelationship = new TableRelationship();
        chargeRelationship.setForeignKeyTable(ChargeTable.getCurrent());
        chargeRelationship.setPrimaryKeyTable(ChargeStatusTable.getCurrent());
        chargeRelationship.setName(CHARGESTATUS_CHARGE_RELATIONSHIP_NAME);
        chargeRelationship.setInverseName("chargeStatus");
        chargeRelationship.setType(TableRelationshipType.OneToMany);
        chargeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        chargeRelationship.addPrimaryKeyColumn(columnOid);
        chargeRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).chargeTable.columnChargeStatusId);
        addRelationship(chargeRelationship);
    }

    public TableRelationship getChargeStatusHistoriesRelationship() {
        return chargeStatusHistoriesRelationship;
    }

    public TableRelationship getChargeRelationship() {
        return chargeRelationship;
    }

    public void initColumns() {
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(CHARGESTATUS_SQL_COLUMN_OID);
        columnOid.setPropertyName(CHARGESTATUS_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // The oid is the only non-nullable column, and the only one marked as primary key and
        // autoincrement.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        columnName = new DatabaseColumn();
        columnName.setSqlName(CHARGESTATUS_SQL_COLUMN_NAME);
        columnName.setPropertyName(CHARGESTATUS_PROPERTY_NAME);
        columnName.setLabel("Nombre");
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        addColumn(columnName);

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(CHARGESTATUS_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(CHARGESTATUS_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        // findOneWithColumn and findWithColumn skip rows whose value in this column is 'D'.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(CHARGESTATUS_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(CHARGESTATUS_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The three user columns share the PKInteger type without being primary keys. Only their
        // type strings (USER_ALTA, USER_MOD, USER_BAJA) tell them apart.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(CHARGESTATUS_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(CHARGESTATUS_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(CHARGESTATUS_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(CHARGESTATUS_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(CHARGESTATUS_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(CHARGESTATUS_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The three date columns hold Long values in SQLite INTEGER storage.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(CHARGESTATUS_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(CHARGESTATUS_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(CHARGESTATUS_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(CHARGESTATUS_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(CHARGESTATUS_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(CHARGESTATUS_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Assigns roles to the inherited version, created, modified, deleted and status fields.
        // These lines must stay after the descriptors above are created, or the roles get null
        // columns.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    /**
     * Returns null, without creating an object, when cursorHasPrimaryKeyAndAlias rejects the
     * cursor. The list finders then add that null as an element.
     */
    public ChargeStatus buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        ChargeStatus object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    /**
     * Same as buildObjectFromNativeQueryCursor, but the key check and the filling both use
     * tableAlias.
     */
    public ChargeStatus buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias) {
        if (!cursorHasPrimaryKeyAndAlias(cursor, tableAlias)) {
            return null;
        }
        ChargeStatus object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, tableAlias);
        return object;
    }

    public ChargeStatus findOneWithColumn(DatabaseColumn column, Object value) {
        // For columnName this yields "SELECT * FROM charge_status WHERE name = ? AND status != 'D'
        // " plus getOrderByPart(). Only the value is bound as a parameter, through toString(), so
        // a null value throws NullPointerException before any query runs.
        String rawSqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor cursor = database.executeSelect(rawSqlQuery, new String[]{value.toString()});
        try {
            // Only the first row in the chosen order is read. With no rows, control falls through
            // to return null. There is no catch here, so errors during reading propagate.
            if (cursor.moveToNext()) {
                ChargeStatus object = buildObjectFromNativeQueryCursor(cursor);
                return object;
            }
        }
        finally {
            // The finally block closes the cursor even on the early return above.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Runs the same query as findOneWithColumn but collects every row. No rows gives an empty
     * list.
     */
    public ArrayList<ChargeStatus> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<ChargeStatus> objects = new ArrayList<ChargeStatus>();
        String rawSqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        // executeSelect runs outside the try, so its exceptions propagate. Only failures while
        // iterating are turned into a null result.
        Cursor cursor = database.executeSelect(rawSqlQuery, new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                ChargeStatus object = buildObjectFromNativeQueryCursor(cursor);
                objects.add(object);
            }
        }
        catch (Exception e) {
            // A failure partway through discards the rows already read and returns null instead of
            // a partial list.
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return objects;
    }

    /**
     * Runs the caller's SQL unchanged, without the status filter the column finders add. Rows
     * rejected by buildObjectFromNativeQueryCursor become null entries.
     */
    public ArrayList<ChargeStatus> findWithNativeSql(String sql) {
        ArrayList<ChargeStatus> objects = new ArrayList<ChargeStatus>();
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                ChargeStatus object = buildObjectFromNativeQueryCursor(cursor);
                objects.add(object);
            }
        }
        catch (Exception e) {
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return objects;
    }

    /**
     * Delegates filtering and row building to the inherited fillArrayObjectsWithCriteria. The
     * result starts as an empty list, so it is never null here.
     */
    public ArrayList<ChargeStatus> findWithCriteria(Criteria criteria) {
        ArrayList<ChargeStatus> objects = new ArrayList<ChargeStatus>();
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

    /**
     * Returns at once with the criteria and this table. When rows are fetched is left to
     * MDFCriteriaLazyArrayList.
     */
    public MDFCriteriaLazyArrayList<ChargeStatus> findWithCriteriaLazy(Criteria criteria) {
        MDFCriteriaLazyArrayList<ChargeStatus> objects = new MDFCriteriaLazyArrayList<ChargeStatus>(criteria, this);
        return objects;
    }

    public ArrayList<ChargeStatus> findAll() {
        ArrayList<ChargeStatus> objects = new ArrayList<ChargeStatus>();
        // A Criteria built with only this table adds no conditions of its own.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

    /**
     * Builds the whole matching list and keeps only its first element. It returns null when
     * nothing matches.
     */
    public ChargeStatus findOneWithCriteria(Criteria criteria) {
        ArrayList<ChargeStatus> objects = new ArrayList<ChargeStatus>();
        fillArrayObjectsWithCriteria(criteria, objects);
        if (objects.size() > 0) {
            return objects.get(0);
        }
        return null;
    }

}
