/*
 * Describes the price_rule_date_condition table and loads rows from it as PriceRuleDateCondition
 * objects. The constructor sets the table names and sync mode. initColumns builds the column
 * descriptors and hands the audit, status and version columns to the base table. initRelationships
 * then ties the price_rule_id and date_condition_id columns to the oid columns of the price rule
 * and date condition tables, so it needs this table's columns and the database's other tables
 * already built. The finders either run SQL built here, which skips rows whose status is 'D', or
 * pass a Criteria to the base table's loading code.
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
 * Abstract base that holds the schema and finders; createNewObject fixes the row type to
 * PriceRuleDateCondition, and the concrete table that getCurrent() returns is what the
 * relationships point to as the foreign key side.
 */
public abstract class BasePriceRuleDateConditionTable extends BaseTable {

    /**
     * The logical name is stored in name, while the SQL name below is the one put into every query
     * string this class builds.
     */
    public static final String PRICERULEDATECONDITION_TABLE_NAME = "PriceRuleDateCondition";
    public static final String PRICERULEDATECONDITION_SQL_TABLE_NAME = "price_rule_date_condition";
    public static final String PRICERULEDATECONDITION_PROPERTY_OID = "oid";
    public static final String PRICERULEDATECONDITION_PROPERTY_PRICE_RULE_ID = "price_rule_id";
    public static final String PRICERULEDATECONDITION_PROPERTY_DATE_CONDITION_ID = "date_condition_id";
    public static final String PRICERULEDATECONDITION_PROPERTY_STATUS = "status";
    public static final String PRICERULEDATECONDITION_PROPERTY_USERALTA = "useralta";
    public static final String PRICERULEDATECONDITION_PROPERTY_USERMOD = "usermod";
    public static final String PRICERULEDATECONDITION_PROPERTY_USERBAJA = "userbaja";
    public static final String PRICERULEDATECONDITION_PROPERTY_FECHAALTA = "fechaalta";
    public static final String PRICERULEDATECONDITION_PROPERTY_FECHAMOD = "fechamod";
    public static final String PRICERULEDATECONDITION_PROPERTY_FECHABAJA = "fechabaja";
    /**
     * The only pair whose names differ: the oid property is stored in the SQL column "id", so raw
     * SQL must use "id" rather than "oid".
     */
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_OID = "id";
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_PRICE_RULE_ID = "price_rule_id";
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_DATE_CONDITION_ID = "date_condition_id";
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_STATUS = "status";
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_USERALTA = "useralta";
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_USERMOD = "usermod";
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_FECHABAJA = "fechabaja";
    /**
     * Handed to the base class as versionColumn at the end of initColumns.
     */
    public static final String PRICERULEDATECONDITION_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String PRICERULEDATECONDITION_PROPERTY_SIN_VERSION = "sin_version";
    /**
     * Each name is passed both as the relationship name and as its inverse name in
     * initRelationships.
     */
    public static final String PRICERULEDATECONDITION_PRICERULE_RELATIONSHIP_NAME = "priceRule";
    public static final String PRICERULEDATECONDITION_DATECONDITION_RELATIONSHIP_NAME = "dateCondition";

    /**
     * Public and null until initColumns runs; initRelationships reads the two foreign key columns,
     * so it must run after initColumns.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnPriceRuleId;
    public DatabaseColumn columnDateConditionId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Stay null until initRelationships runs, and the getters below return them as they are.
     */
    protected TableRelationship priceRuleRelationship;
    protected TableRelationship dateConditionRelationship;

    public BasePriceRuleDateConditionTable() {
        name = PRICERULEDATECONDITION_TABLE_NAME;
        sqlTableName = PRICERULEDATECONDITION_SQL_TABLE_NAME;
        label = "Condición fecha regla";
        // TableSyncModeNone is the sync mode set for this table; the label is the user-facing
        // Spanish caption.
        syncMode = TableSyncMode.TableSyncModeNone;
    }

    @Override
    public PriceRuleDateCondition createNewObject() {
        return new PriceRuleDateCondition();
    }

    @Override
    public void initRelationships() {

        priceRuleRelationship = new TableRelationship();
        priceRuleRelationship.setForeignKeyTable(PriceRuleDateConditionTable.getCurrent());
        priceRuleRelationship.setPrimaryKeyTable(PriceRuleTable.getCurrent());
        priceRuleRelationship.setName(PRICERULEDATECONDITION_PRICERULE_RELATIONSHIP_NAME);
        priceRuleRelationship.setInverseName(PRICERULEDATECONDITION_PRICERULE_RELATIONSHIP_NAME);
        priceRuleRelationship.setType(TableRelationshipType.ManyToOne);
        // Soft-delete cascade type: CascadeTypeSoftDelete is set on the link from this row to its
        // price rule.
        priceRuleRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        priceRuleRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).priceRuleTable.columnOid);
        // Primary and foreign key columns are added in matching order, so the price rule's oid
        // pairs with price_rule_id.
        priceRuleRelationship.addForeignKeyColumn(this.columnPriceRuleId);

        // Registered before the date condition link is built, so the base table holds the price
        // rule relationship first.
        this.addRelationship(priceRuleRelationship);
        dateConditionRelationship = new TableRelationship();
        dateConditionRelationship.setForeignKeyTable(PriceRuleDateConditionTable.getCurrent());
        dateConditionRelationship.setPrimaryKeyTable(DateConditionTable.getCurrent());
        dateConditionRelationship.setName(PRICERULEDATECONDITION_DATECONDITION_RELATIONSHIP_NAME);
        dateConditionRelationship.setInverseName(PRICERULEDATECONDITION_DATECONDITION_RELATIONSHIP_NAME);
        dateConditionRelationship.setType(TableRelationshipType.ManyToOne);
        dateConditionRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        dateConditionRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).dateConditionTable.columnOid);
        // The date condition's oid pairs with date_condition_id, the same way as the price rule
        // link above.
        dateConditionRelationship.addForeignKeyColumn(this.columnDateConditionId);

        this.addRelationship(dateConditionRelationship);
    }

    public TableRelationship getPriceRuleRelationship() {
        return priceRuleRelationship;
    }

    public TableRelationship getDateConditionRelationship() {
        return dateConditionRelationship;
    }

    @Override
    public void initColumns() {
        /* Primary Key */
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(PRICERULEDATECONDITION_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        addColumn(this.columnOid);

        // Uses the same PKInteger type as the key it points to but is not a key itself, and it is
        // nullable, so a row may lack its price rule.
        this.columnPriceRuleId = new DatabaseColumn();
        this.columnPriceRuleId.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_PRICE_RULE_ID);
        this.columnPriceRuleId.setPropertyName(PRICERULEDATECONDITION_PROPERTY_PRICE_RULE_ID);
        this.columnPriceRuleId.setLabel("Price_rule_id");
        this.columnPriceRuleId.setDbType(DatabaseColumnType.PKInteger);
        this.columnPriceRuleId.setDbTypeString("PKINT");
        this.columnPriceRuleId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnPriceRuleId.setPk(false);
        this.columnPriceRuleId.setAutoincrement(false);
        this.columnPriceRuleId.setNullable(true);
        this.columnPriceRuleId.setAutoincrement(false);
        addColumn(this.columnPriceRuleId);

        this.columnDateConditionId = new DatabaseColumn();
        this.columnDateConditionId.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_DATE_CONDITION_ID);
        this.columnDateConditionId.setPropertyName(PRICERULEDATECONDITION_PROPERTY_DATE_CONDITION_ID);
        this.columnDateConditionId.setLabel("Date_condition_id");
        this.columnDateConditionId.setDbType(DatabaseColumnType.PKInteger);
        this.columnDateConditionId.setDbTypeString("PKINT");
        this.columnDateConditionId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnDateConditionId.setPk(false);
        this.columnDateConditionId.setAutoincrement(false);
        this.columnDateConditionId.setNullable(true);
        this.columnDateConditionId.setAutoincrement(false);
        addColumn(this.columnDateConditionId);

        // Single-character record state; the column finders below exclude rows whose value is 'D'.
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(PRICERULEDATECONDITION_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        addColumn(this.columnStatus);

        // The three user audit columns share the integer key type, which suggests they store user
        // ids rather than names.
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(PRICERULEDATECONDITION_PROPERTY_USERALTA);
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
        this.columnUsermod.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(PRICERULEDATECONDITION_PROPERTY_USERMOD);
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
        this.columnUserbaja.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(PRICERULEDATECONDITION_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        addColumn(this.columnUserbaja);

        // The three date columns use the Long type and SQLite INTEGER storage; their dbTypeString
        // values mark creation, modification and deletion.
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(PRICERULEDATECONDITION_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        addColumn(this.columnFechaalta);

        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(PRICERULEDATECONDITION_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        addColumn(this.columnFechamod);

        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(PRICERULEDATECONDITION_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        addColumn(this.columnFechabaja);

        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(PRICERULEDATECONDITION_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(PRICERULEDATECONDITION_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        addColumn(this.columnSinVersion);

        // Links the audit and version columns to the base table's fields after all columns exist;
        // the finders read the status column through getStatusColumn().
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    @Override
    public PriceRuleDateCondition buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Returns null, with no object built, when cursorHasPrimaryKeyAndAlias rejects the current
        // row.
        if (!cursorHasPrimaryKeyAndAlias(cursor)) return null;
        PriceRuleDateCondition priceRuleDateCondition = createNewObject();
        fillObjectWithNativeQueryCursor(priceRuleDateCondition, cursor);
        return priceRuleDateCondition;
    }

    @Override
    public PriceRuleDateCondition buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
        PriceRuleDateCondition priceRuleDateCondition = createNewObject();
        fillObjectWithNativeQueryCursor(priceRuleDateCondition, cursor, alias);
        return priceRuleDateCondition;
    }

    /**
     * This method will execute a sql query statement and fill and return first occurrence found (if exists)
     *
     * @param column     DatabaseColumn object
     * @param value      Object value
     * @return null if not exists, or PriceRuleDateCondition object instance
     */
    public PriceRuleDateCondition findOneWithColumn(DatabaseColumn column, Object value) {
        // Table and column names are formatted into the SQL text, and only the value is bound. For
        // column price_rule_id and value 7 this gives "SELECT * FROM price_rule_date_condition
        // WHERE price_rule_id = ? AND status != 'D'" plus the order-by part, with argument "7".
        // Under SQLite rules, a NULL status makes != yield NULL, so rows with no status are also
        // skipped.
        String strQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(),
                "D", getOrderByPart());
        // The value is bound as its toString() text, and a null value throws NullPointerException
        // before any query runs.
        final Cursor cursor = database.executeSelect(strQuery, new String[]{value.toString()});
        try {
            // Only the first row in the order-by order is used; no row gives null.
            if (!cursor.moveToNext()) return null;
            // May still return null if the first row fails the primary key check.
            return buildObjectFromNativeQueryCursor(cursor);
        }finally {
            // Runs on both return paths, so the cursor is closed even when no row matches.
            if(null!=cursor) cursor.close();
        }
    }

    /**
     * This method will execute a sql query statement and fill array of results with all of them
     *
     * @param column     DatabaseColumn object
     * @param value      Object value
     * @return Array of PriceRuleDateCondition objects, or null on error
     */
    public ArrayList<PriceRuleDateCondition> findWithColumn(DatabaseColumn column, Object value) {
        // Uses the same filter as findOneWithColumn but collects every matching row.
        ArrayList<PriceRuleDateCondition> priceRuleDateConditions = new ArrayList<PriceRuleDateCondition>();
        String strQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(),
                "D", getOrderByPart());
        // Called outside the try block, so an exception from the query itself reaches the caller
        // instead of turning into null.
        final Cursor cursor = database.executeSelect(strQuery, new String[]{value.toString()});
        try {
            // A row rejected by the primary key check adds a null element, so callers may see
            // nulls in the list.
            for (; cursor.moveToNext(); ) priceRuleDateConditions.add(buildObjectFromNativeQueryCursor(cursor));
        } catch (Exception ex) {
            // Any exception while reading rows discards the partial list and returns null, so
            // callers must check for null as well as for an empty list.
            return null;
        }finally {
            if(null!=cursor) cursor.close();
        }
        return priceRuleDateConditions;
    }

    /**
     * This method will execute a sql query statement and fill array of results with all of them
     *
     * @param strSqlQuery SQL query
     * @return Array of PriceRuleDateCondition objects, or null on error
     */
    public ArrayList<PriceRuleDateCondition> findWithNativeSql(String strSqlQuery) {
        ArrayList<PriceRuleDateCondition> priceRuleDateConditions = new ArrayList<PriceRuleDateCondition>();
        // The SQL runs exactly as given, with no bound arguments and no status filter, so deleted
        // rows are returned unless the query excludes them. The result columns must match this
        // table's columns so the builder can fill objects.
        final Cursor cursor = database.executeSelect(strSqlQuery);
        try {
            // A row lacking the primary key check adds a null element here too.
            for (; cursor.moveToNext(); ) priceRuleDateConditions.add(buildObjectFromNativeQueryCursor(cursor));
        } catch (Exception ex) {
            return null;
        }finally {
            if(null!=cursor) cursor.close();
        }
        return priceRuleDateConditions;
    }

    /**
     * This method will execute a criteria and fill the array of results with all of them
     *
     * @param criteria Criteria instance
     * @return Array of PriceRuleDateCondition objects
     */
    public ArrayList<PriceRuleDateCondition> findWithCriteria(Criteria criteria) {
        // Nothing is caught here, so errors raised by fillArrayObjectsWithCriteria reach the
        // caller; no match gives an empty list.
        ArrayList<PriceRuleDateCondition> priceRuleDateConditions = new ArrayList<PriceRuleDateCondition>();
        fillArrayObjectsWithCriteria(criteria,priceRuleDateConditions);
        return priceRuleDateConditions;
    }

    /**
     * This method will return a lazy list of the results of a criteria
     *
     * @param criteria Criteria instance
     * @return MDFCriteriaLazyArrayList of PriceRuleDateCondition objects
     */
    public MDFCriteriaLazyArrayList<PriceRuleDateCondition> findWithCriteriaLazy(Criteria criteria) {
        // Returns at once; the list keeps the criteria and this table, and loading is left to the
        // list itself.
        return new MDFCriteriaLazyArrayList<PriceRuleDateCondition>(criteria, this);
    }

    /**
     * Find all results
     *
     * @return Array of PriceRuleDateCondition objects
     */
    public ArrayList<PriceRuleDateCondition> findAll() {
        ArrayList<PriceRuleDateCondition> priceRuleDateConditions = new ArrayList<PriceRuleDateCondition>();
        // A Criteria with no conditions added, so the result depends only on the base table's
        // default query.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria,priceRuleDateConditions);
        return priceRuleDateConditions;
    }
    /**
     * This method will execute a criteria and fill and result found (if exists). With this method we expect only one result of query
     *
     * @param criteria Criteria instance
     * @return null if not exists, or PriceRuleDateCondition object instance
     */
    public PriceRuleDateCondition findOneWithCriteria(Criteria criteria) {
        // Loads every row the criteria matches and keeps the first, so a broad criteria still
        // reads all matches. Add a limit to the criteria if only one row is needed.
        ArrayList<PriceRuleDateCondition> objects = new ArrayList<PriceRuleDateCondition>();
        fillArrayObjectsWithCriteria(criteria,objects);
        if(objects.size()>0)
            return objects.get(0);
        else
            return null;
    }
}
