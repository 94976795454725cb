/*
 * Defines the SQLite schema for welcome messages and loads WelcomeMessage objects from it. The
 * constructor sets the table's logical name, SQL name and label. initColumns then registers twelve
 * column descriptors and points the inherited version, timestamp, status and sort settings at
 * them. The column finders build a SELECT that binds the value as a string, skips rows whose
 * status is 'D' and appends the inherited ORDER BY part. Each cursor row goes through
 * buildObjectFromNativeQueryCursor, which makes an object with createNewObject and fills it.
 * Criteria finders hand the work to the inherited fillArrayObjectsWithCriteria or to a lazy list.
 */
package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract table definition. Each column has a SQL-name constant and a property-name constant, and
 * the descriptor fields below are built from those pairs.
 */
public abstract class BaseWelcomeMessageTable extends BaseTable {

    /**
     * Logical table name, assigned to name in the constructor, as distinct from the SQL table name
     * below.
     */
    public static final String WELCOMEMESSAGE_TABLE_NAME = "WelcomeMessage";

    public static final String WELCOMEMESSAGE_SQL_TABLE_NAME = "welcome_message";

    /**
     * The oid pair is the only one whose SQL column ("id") and property ("oid") names differ;
     * every other pair uses the same string twice.
     */
    public static final String WELCOMEMESSAGE_SQL_COLUMN_OID = "id";
    public static final String WELCOMEMESSAGE_PROPERTY_OID = "oid";


    public static final String WELCOMEMESSAGE_SQL_COLUMN_TITLE = "title";
    public static final String WELCOMEMESSAGE_PROPERTY_TITLE = "title";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_SORT_ORDER = "sort_order";
    public static final String WELCOMEMESSAGE_PROPERTY_SORT_ORDER = "sort_order";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_MESSAGE = "message";
    public static final String WELCOMEMESSAGE_PROPERTY_MESSAGE = "message";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_STATUS = "status";
    public static final String WELCOMEMESSAGE_PROPERTY_STATUS = "status";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_USERALTA = "useralta";
    public static final String WELCOMEMESSAGE_PROPERTY_USERALTA = "useralta";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_USERMOD = "usermod";
    public static final String WELCOMEMESSAGE_PROPERTY_USERMOD = "usermod";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String WELCOMEMESSAGE_PROPERTY_USERBAJA = "userbaja";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String WELCOMEMESSAGE_PROPERTY_FECHAALTA = "fechaalta";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String WELCOMEMESSAGE_PROPERTY_FECHAMOD = "fechamod";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String WELCOMEMESSAGE_PROPERTY_FECHABAJA = "fechabaja";

    public static final String WELCOMEMESSAGE_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String WELCOMEMESSAGE_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * Column descriptors stay null until initColumns runs, so code that reads them must run after
     * it.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnTitle;
    public DatabaseColumn columnSortOrder;
    public DatabaseColumn columnMessage;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;



    //CONSTRUCTORS

    /** Constructor */
    public BaseWelcomeMessageTable() {
        this.name = WELCOMEMESSAGE_TABLE_NAME;
        this.sqlTableName = WELCOMEMESSAGE_SQL_TABLE_NAME;

        this.label = "Mensaje bienvenida";

        // Marks this table with TableSyncModeNone.
        this.syncMode = TableSyncMode.TableSyncModeNone;



    }

    @Override
    public WelcomeMessage createNewObject(){
        // Narrows the return type to WelcomeMessage, so both build methods below get a typed
        // object without casting.
        return new WelcomeMessage();
    }

    @Override
    public void initColumns() {
        // Columns are registered in the order of the addColumn calls: oid, sort_order, title,
        // message, status, then the audit columns. This is not the order of the constants above.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_OID);
        columnOid.setPropertyName(WELCOMEMESSAGE_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // The only column that is a primary key, not nullable and autoincrementing; all eleven
        // others are nullable.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        columnSortOrder = new DatabaseColumn();
        columnSortOrder.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_SORT_ORDER);
        columnSortOrder.setPropertyName(WELCOMEMESSAGE_PROPERTY_SORT_ORDER);
        columnSortOrder.setLabel("Orden");
        columnSortOrder.setDbType(DatabaseColumnType.Integer);
        columnSortOrder.setDbTypeString("INTEGER");
        columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSortOrder.setPk(false);
        columnSortOrder.setNullable(true);
        columnSortOrder.setAutoincrement(false);
        addColumn(columnSortOrder);

        columnTitle = new DatabaseColumn();
        columnTitle.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_TITLE);
        columnTitle.setPropertyName(WELCOMEMESSAGE_PROPERTY_TITLE);
        columnTitle.setLabel("Título");
        columnTitle.setDbType(DatabaseColumnType.Varchar);
        columnTitle.setDbTypeString("VARCHAR");
        columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnTitle.setPk(false);
        columnTitle.setNullable(true);
        columnTitle.setAutoincrement(false);
        addColumn(columnTitle);

        columnMessage = new DatabaseColumn();
        columnMessage.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_MESSAGE);
        columnMessage.setPropertyName(WELCOMEMESSAGE_PROPERTY_MESSAGE);
        columnMessage.setLabel("Mensaje");
        columnMessage.setDbType(DatabaseColumnType.Varchar);
        columnMessage.setDbTypeString("VARCHAR");
        columnMessage.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnMessage.setPk(false);
        columnMessage.setNullable(true);
        columnMessage.setAutoincrement(false);
        addColumn(columnMessage);

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(WELCOMEMESSAGE_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The type string is "STATUS" while the SQLite type is Char; status holds the marker the
        // finders compare with 'D'.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(WELCOMEMESSAGE_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The three user audit columns share the PKInteger type with oid but keep setPk(false), so
        // oid stays the only key column.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(WELCOMEMESSAGE_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);

        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(WELCOMEMESSAGE_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(WELCOMEMESSAGE_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The three date columns are Long in the model and are stored as SQLite Integer columns.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(WELCOMEMESSAGE_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);

        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(WELCOMEMESSAGE_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(WELCOMEMESSAGE_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(WELCOMEMESSAGE_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Hands the version, creation, modification and deletion columns to the inherited fields,
        // so base-class code can find them without knowing these names.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;

        // The finders below read this through getStatusColumn() to build their status != 'D'
        // filter.
        this.statusColumn = this.columnStatus;

        // sortColumns gets a single entry, sort_order with flag true.
        this.sortColumns.add(new SortColumn(columnSortOrder, true));

    }

    /**
     * Left empty: this table declares no relationships.
     */
    @Override
    public void initRelationships() {

    }

    @Override
    public WelcomeMessage buildObjectFromNativeQueryCursor(Cursor cursor){

        // Returns null instead of an object when the cursor lacks the primary key. The list
        // finders then add that null to their results.
        if(!cursorHasPrimaryKeyAndAlias(cursor)){
            return null;
        }

        WelcomeMessage object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    @Override
    public WelcomeMessage buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String _alias){

        // Same as the method above, but the primary-key check and the filling both use the column
        // alias given.
        if(!cursorHasPrimaryKeyAndAlias(cursor,  _alias)){
            return null;
        }

        WelcomeMessage object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor,  _alias);
        return object;
    }



    //FIND FUNCTIONS

    /**
     * FindOneWithColumn
     *
     * @param _column        {@link com.zenmeren.mdf.DatabaseColumn} with column
     * @param _value         {@link Object} with value
     * @return               {@link WelcomeMessage} with object
     */
    public WelcomeMessage findOneWithColumn(DatabaseColumn _column, Object _value) {

        // Example: findOneWithColumn(columnTitle, "Hola") gives "SELECT * FROM welcome_message
        // WHERE title = ? AND status != 'D' " plus the order-by part, with "Hola" bound to the ?.
        // The column name is formatted into the text and only the value is bound. Under SQL rules,
        // NULL != 'D' is not true, so rows with a NULL status are left out as well.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, _column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());

        String[] args = new String[1];
        // The value is bound as its toString() text, so 5 becomes "5". A null _value throws a
        // NullPointerException before any query runs.
        args[0] = _value.toString();

        // This call is outside the try block below, so an exception it throws reaches the caller.
        Cursor cursor = database.executeSelect(sql, args);

        try {
            // Only the first row is read, so the ORDER BY part decides which match comes back. No
            // row means null.
            if (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
            else
                return null;

        }
        finally {
            // Runs after the return expression has been evaluated, so the cursor is closed on
            // every path out of the try block.
            if(cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * FindWithColumn
     *
     * @param _column        {@link com.zenmeren.mdf.DatabaseColumn} with column
     * @param _value         {@link Object} with value
     * @return               {@link WelcomeMessage} with objects
     */
    public ArrayList<WelcomeMessage> findWithColumn(DatabaseColumn _column, Object _value) {

        ArrayList<WelcomeMessage> arrayResult = new ArrayList<>();

        // Same SQL and binding as findOneWithColumn, but every matching row is collected.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, _column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());

        String[] args = new String[1];
        args[0] = _value.toString();

        Cursor cursor = database.executeSelect(sql, args);

        try {
            // Rows are added in cursor order. A row without a primary key adds null rather than
            // being skipped.
            while (cursor.moveToNext()) {
                arrayResult.add(buildObjectFromNativeQueryCursor(cursor));

            }
            return arrayResult;
        }
        catch (Exception e){
            // Any exception while reading rows discards the partial results and returns null, not
            // an empty list. Callers must check for both.
            return null;
        }
        finally {
            if(cursor != null) {
                cursor.close();
            }
        }

    }


    /**
     * FindWithNativeSql
     *
     * @param sql            {@link String} with sql
     * @return               {@link WelcomeMessage} with objects
     */
    public ArrayList<WelcomeMessage> findWithNativeSql(String sql) {

        ArrayList<WelcomeMessage> arrayResult = new ArrayList<>();

        // The SQL runs as given, with no bound arguments, status filter or ordering added. The
        // caller's query must select the primary key for buildObjectFromNativeQueryCursor to
        // return non-null objects.
        Cursor cursor = database.executeSelect(sql);

        try {
            while (cursor.moveToNext()) {
                arrayResult.add(buildObjectFromNativeQueryCursor(cursor));

            }
            return arrayResult;
        }
        catch (Exception e){
            // As in findWithColumn, a failure while reading rows returns null and drops the rows
            // already built.
            return null;
        }
        finally {
            if(cursor != null) {
                cursor.close();
            }
        }

    }


    /**
     * FindWithCriteria
     *
     * @param criteria       {@link com.zenmeren.mdf.criteria.Criteria} Criteria object
     * @return               {@link WelcomeMessage} with objects
     */
    public ArrayList<WelcomeMessage> findWithCriteria(Criteria criteria) {

        ArrayList<WelcomeMessage> arrayResult = new ArrayList<>();

        // Filtering, ordering and row mapping are all left to the inherited
        // fillArrayObjectsWithCriteria. This method only supplies a typed list and returns it.
        fillArrayObjectsWithCriteria(criteria,  arrayResult);

        return arrayResult;
    }

    public MDFCriteriaLazyArrayList<WelcomeMessage> findWithCriteriaLazy(Criteria criteria) {

        // Returns at once with a list built from the criteria and this table, instead of filling
        // the list here as findWithCriteria does.
        MDFCriteriaLazyArrayList<WelcomeMessage> arrayResult = new MDFCriteriaLazyArrayList<WelcomeMessage>(criteria, this);

        return arrayResult;
    }


    public ArrayList<WelcomeMessage> findAll() {

        ArrayList<WelcomeMessage> arrayResult = new ArrayList<>();

        // A Criteria with no conditions added, so what findAll returns is what an unconstrained
        // criteria produces in fillArrayObjectsWithCriteria.
        Criteria criteria = new Criteria(this);

        fillArrayObjectsWithCriteria(criteria,  arrayResult);

        return arrayResult;
    }



    /**
     * FindOneWithCriteria
     *
     * @param criteria       {@link com.zenmeren.mdf.criteria.Criteria} Criteria object
     * @return               {@link WelcomeMessage} with object
     */
    public WelcomeMessage findOneWithCriteria(Criteria criteria) {

        ArrayList<WelcomeMessage> listResult = new ArrayList<>();

        // Every matching row is loaded even though only the first is returned. An empty result
        // gives null.
        fillArrayObjectsWithCriteria(criteria,  listResult);

        if(listResult.size() > 0)
            return listResult.get(0);
        else
            return null;

    }


}
