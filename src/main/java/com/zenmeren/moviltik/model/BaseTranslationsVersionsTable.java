/*
 * Maps the translations_versions SQLite table to TranslationsVersions records and provides typed
 * lookups over it. String constants pair each record property with its SQL column name. The
 * constructor sets the table's names and schema version. initColumns builds one DatabaseColumn per
 * constant pair, registers it, and then hands the status, version and date columns to the base
 * class. The finders work in one of two ways: some run SQL through the inherited database object
 * and turn each cursor row into a record with buildObjectFromNativeQueryCursor, and the others
 * delegate to the base class's criteria filling.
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
 * Abstract, so it is used through a subclass. It provides the column set and typed finders on top
 * of the inherited BaseTable state (name, sqlTableName, database and the audit column slots).
 */
public abstract class BaseTranslationsVersionsTable extends BaseTable {

    /**
     * Each field is assigned only in initColumns and stays null until that method runs, so passing
     * one to findOneWithColumn or findWithColumn before then fails.
     */
    public DatabaseColumn columnOid, columnTranslationLanguage, columnTranslationVersion, columnStatus, columnUseralta, columnUsermod, columnUserbaja, columnFechaalta, columnFechamod, columnFechabaja, columnSinVersion;

    public static final String TRANSLATIONSVERSIONS_TABLE_NAME = "TranslationsVersions";
    public static final String TRANSLATIONSVERSIONS_SQL_TABLE_NAME = "translations_versions";
    /**
     * Property and SQL names are identical for every column except the key: the property oid is
     * stored in the SQL column id.
     */
    public static final String TRANSLATIONSVERSIONS_PROPERTY_OID = "oid";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_OID = "id";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_TRANSLATION_LANGUAGE = "translation_language";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_TRANSLATION_LANGUAGE = "translation_language";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_TRANSLATION_VERSION = "translation_version";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_TRANSLATION_VERSION = "translation_version";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_STATUS = "status";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_STATUS = "status";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_USERALTA = "useralta";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_USERALTA = "useralta";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_USERMOD = "usermod";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_USERMOD = "usermod";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_USERBAJA = "userbaja";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_FECHAALTA = "fechaalta";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_FECHAMOD = "fechamod";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_FECHABAJA = "fechabaja";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String TRANSLATIONSVERSIONS_PROPERTY_SIN_VERSION = "sin_version";
    public static final String TRANSLATIONSVERSIONS_SQL_COLUMN_SIN_VERSION = "sin_version";
    /**
     * Sets only the table identity and schema version. It builds no columns; those come from
     * initColumns.
     */
    public BaseTranslationsVersionsTable() {
        super();

        // The trailing lowercase l makes 7 a long literal for the schema-version setter.
        setDatabaseSchemaVersion(7l);

        name = TRANSLATIONSVERSIONS_TABLE_NAME;
        sqlTableName = TRANSLATIONSVERSIONS_SQL_TABLE_NAME;
        // The display label reuses the logical table name, TranslationsVersions, not the SQL name
        // translations_versions.
        label = TRANSLATIONSVERSIONS_TABLE_NAME;
        syncMode = TableSyncMode.TableSyncModeNone;
    }

    @Override
    public com.zenmeren.moviltik.model.TranslationsVersions createNewObject() {
         return new com.zenmeren.moviltik.model.TranslationsVersions();
    }

    @Override
    public void initColumns() {
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_OID);
        columnOid.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // The key is the only column with pk set. It is also the only one marked non-nullable and
        // autoincrementing, so inserts can leave it for SQLite to assign.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);


        columnTranslationLanguage = new DatabaseColumn();
        columnTranslationLanguage.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_TRANSLATION_LANGUAGE);
        columnTranslationLanguage.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_TRANSLATION_LANGUAGE);
        columnTranslationLanguage.setLabel("Translation_language");
        // The two translation columns are the only ones using the TEXT type string; all the others
        // use a tag such as STATUS or USER_ALTA, or PKINT for the key.
        columnTranslationLanguage.setDbType(DatabaseColumnType.Text);
        columnTranslationLanguage.setDbTypeString("TEXT");
        columnTranslationLanguage.setSqliteType(SqliteDatabaseColumnType.Text);
        columnTranslationLanguage.setPk(false);
        columnTranslationLanguage.setAutoincrement(false);
        columnTranslationLanguage.setNullable(true);
        columnTranslationLanguage.setAutoincrement(false);
        addColumn(columnTranslationLanguage);

        columnTranslationVersion = new DatabaseColumn();
        columnTranslationVersion.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_TRANSLATION_VERSION);
        columnTranslationVersion.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_TRANSLATION_VERSION);
        columnTranslationVersion.setLabel("Translation_version");
        columnTranslationVersion.setDbType(DatabaseColumnType.Text);
        columnTranslationVersion.setDbTypeString("TEXT");
        columnTranslationVersion.setSqliteType(SqliteDatabaseColumnType.Text);
        columnTranslationVersion.setPk(false);
        columnTranslationVersion.setAutoincrement(false);
        columnTranslationVersion.setNullable(true);
        columnTranslationVersion.setAutoincrement(false);
        addColumn(columnTranslationVersion);

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        // The status column has the Char type and the tag STATUS. The finders compare its value
        // with 'D' to skip rows.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The user columns reuse the PKInteger type but have pk set to false, so they are stored
        // as plain integers and are not keys.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_USERBAJA);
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
        columnFechaalta.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // Date columns are declared as Long and stored with the SQLite Integer type.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_FECHABAJA);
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
        columnSinVersion.setSqlName(TRANSLATIONSVERSIONS_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(TRANSLATIONSVERSIONS_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        // The record version is the only column declared with DatabaseColumnType.Integer.
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Fills the base-class slots for version, creation, modification, deletion and status.
        // getStatusColumn() in the finders depends on this assignment having run.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    @Override
    public void initRelationships() {
    }

    @Override
    public TranslationsVersions buildObjectFromNativeQueryCursor(Cursor cursor) {

        if (!cursorHasPrimaryKeyAndAlias(cursor))
            return null;

        TranslationsVersions record = createNewObject();

        fillObjectWithNativeQueryCursor(record, cursor);

        return record;
    }

    @Override
    public TranslationsVersions buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {

        if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;

        TranslationsVersions record = createNewObject();

        fillObjectWithNativeQueryCursor(record, cursor, alias);

        return record;
    }

    /**
     * Returns the first row, in getOrderByPart order, where the column equals the value and the
     * status is not 'D'. With no match it returns null. A null value fails at toString.
     */
    public TranslationsVersions findOneWithColumn(DatabaseColumn column, Object columnValue) {

        // For example, columnTranslationLanguage with the value es gives SELECT * FROM
        // translations_versions WHERE translation_language = ? AND status != 'D' followed by the
        // order part, with es bound to the placeholder. In SQL, a NULL status fails the != test,
        // so rows without a status are also skipped.
        String selectSql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",  sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());

        // The value is bound as a parameter, as its toString text. Only the table and column names
        // are put into the SQL string itself.
        Cursor cursor = database.executeSelect(selectSql, new String[]{columnValue.toString()});

        try {
            // The loop body returns on the first row. The finally block still closes the cursor
            // before that return takes effect.
            while (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Runs the same filtered query as findOneWithColumn but collects every row. With no match it
     * returns an empty list. If building any row throws, it returns null rather than a partial
     * list.
     */
    public ArrayList<TranslationsVersions> findWithColumn(DatabaseColumn column, Object columnValue) {

        ArrayList<TranslationsVersions> all = new ArrayList<TranslationsVersions>();

        String selectSql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",  sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());

        // This call is outside the try block, so an exception thrown by executeSelect propagates
        // to the caller instead of producing null.
        Cursor cursor = database.executeSelect(selectSql, new String[]{columnValue.toString()});

        try {
            while (cursor.moveToNext()) {
                all.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return all;
    }

    /**
     * Runs the given SQL as is, with no bound arguments and no status filter. The selected columns
     * must pass the primary-key check in buildObjectFromNativeQueryCursor, or null entries are
     * added.
     */
    public ArrayList<TranslationsVersions> findWithNativeSql(String sql) {

        ArrayList<TranslationsVersions> all = new ArrayList<TranslationsVersions>();

        Cursor cursor = database.executeSelect(sql);

        try {
            while (cursor.moveToNext()) {
                all.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return all;
    }

    /**
     * Filling is delegated entirely to the base class. This method adds no status filter of its
     * own.
     */
    public ArrayList<TranslationsVersions> findWithCriteria(Criteria criteria) {

        ArrayList<TranslationsVersions> all = new ArrayList<TranslationsVersions>();

        fillArrayObjectsWithCriteria(criteria, all);

        return all;
    }

    /**
     * Builds no list and runs no query here: it passes the criteria and this table to
     * MDFCriteriaLazyArrayList.
     */
    public MDFCriteriaLazyArrayList<TranslationsVersions> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<TranslationsVersions>(criteria, this);
    }

    public ArrayList<TranslationsVersions> findAll() {

        ArrayList<TranslationsVersions> all = new ArrayList<TranslationsVersions>();

        // A new Criteria built on this table serves as the query, so any row filtering is whatever
        // that default criteria and the base fill apply.
        fillArrayObjectsWithCriteria(new Criteria(this), all);

        return all;
    }

    /**
     * Loads every matching row into a list and returns only the first, or null when the list is
     * empty, so a broad criteria still reads all of its rows.
     */
    public TranslationsVersions findOneWithCriteria(Criteria criteria) {

        ArrayList<TranslationsVersions> all = new ArrayList<TranslationsVersions>();

        fillArrayObjectsWithCriteria(criteria, all);

        if (all.size() > 0)
            return all.get(0);
        else
            return null;
    }

}
