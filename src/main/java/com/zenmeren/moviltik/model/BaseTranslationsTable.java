/*
 * Maps the Translations entity onto the SQLite table "translations" and offers typed finders that
 * return Translations objects. The constructor sets the table metadata, initColumns builds the
 * twelve DatabaseColumn descriptors and hands the audit, version and status columns to the base
 * class, and the finders turn query rows into objects through buildObjectFromNativeQueryCursor.
 * The column-based finders read the status column's SQL name, so they need initColumns to have run
 * first. The criteria finders delegate to the base class's fillArrayObjectsWithCriteria.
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

public abstract class BaseTranslationsTable extends BaseTable {

    /**
     * Property names are the keys the object layer uses, and the TRANSLATIONS_SQL_COLUMN_*
     * constants below are the real column names. The two sets match except the key, which is "oid"
     * as a property but "id" in SQL.
     */
    public static final String TRANSLATIONS_PROPERTY_OID = "oid";
    public static final String TRANSLATIONS_PROPERTY_TRANSLATION_KEY = "translation_key";
    public static final String TRANSLATIONS_PROPERTY_TRANSLATION_LANG = "translation_lang";
    public static final String TRANSLATIONS_PROPERTY_TRANSLATION_VALUE = "translation_value";
    public static final String TRANSLATIONS_PROPERTY_STATUS = "status";
    public static final String TRANSLATIONS_PROPERTY_USERALTA = "useralta";
    public static final String TRANSLATIONS_PROPERTY_USERMOD = "usermod";
    public static final String TRANSLATIONS_PROPERTY_USERBAJA = "userbaja";
    public static final String TRANSLATIONS_PROPERTY_FECHAALTA = "fechaalta";
    public static final String TRANSLATIONS_PROPERTY_FECHAMOD = "fechamod";
    public static final String TRANSLATIONS_PROPERTY_FECHABAJA = "fechabaja";
    public static final String TRANSLATIONS_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * The logical name differs from the SQL name only in case; queries built here use the
     * lowercase sqlTableName.
     */
    public static final String TRANSLATIONS_TABLE_NAME = "Translations";
    public static final String TRANSLATIONS_SQL_TABLE_NAME = "translations";

    public static final String TRANSLATIONS_SQL_COLUMN_OID = "id";
    public static final String TRANSLATIONS_SQL_COLUMN_TRANSLATION_KEY = "translation_key";
    public static final String TRANSLATIONS_SQL_COLUMN_TRANSLATION_LANG = "translation_lang";
    public static final String TRANSLATIONS_SQL_COLUMN_TRANSLATION_VALUE = "translation_value";
    public static final String TRANSLATIONS_SQL_COLUMN_STATUS = "status";
    public static final String TRANSLATIONS_SQL_COLUMN_USERALTA = "useralta";
    public static final String TRANSLATIONS_SQL_COLUMN_USERMOD = "usermod";
    public static final String TRANSLATIONS_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String TRANSLATIONS_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String TRANSLATIONS_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String TRANSLATIONS_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String TRANSLATIONS_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * These stay null until initColumns runs, and Translations objects use them as keys into their
     * value maps.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnTranslationKey;
    public DatabaseColumn columnTranslationLang;
    public DatabaseColumn columnTranslationValue;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    public BaseTranslationsTable() {
        super();
        // The table declares schema version 7, and sync mode None marks the table as not taking
        // part in synchronisation.
        setDatabaseSchemaVersion(7L);
        name = TRANSLATIONS_TABLE_NAME;
        sqlTableName = TRANSLATIONS_SQL_TABLE_NAME;
        label = "Translations";
        syncMode = TableSyncMode.TableSyncModeNone;
    }

    /**
     * Crea una instancia de un nuevo objeto de la tabla.
     *
     * @return Nuevo objeto.
     */
    @Override
    public Translations createNewObject() {

        // The table builds its row objects through this method, so
        // buildObjectFromNativeQueryCursor and its alias variant return this subclass type.
        Translations item = new Translations();
        return item;
    }

    /**
     * Sobreescribir el método para dar valores y configurar las propiedades de las columnas.
     */
    @Override
    public void initColumns() {

        // Each block follows the same pattern of creating the descriptor, setting SQL name,
        // property name, label and types, and then registering it with addColumn.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(TRANSLATIONS_SQL_COLUMN_OID);
        columnOid.setPropertyName(TRANSLATIONS_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // The key is the only column that is non-nullable, marked pk and autoincremented, so
        // inserts can leave it out and let SQLite assign it.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // The key, language and value columns are all nullable TEXT, so nothing here stops a row
        // from lacking any of them.
        columnTranslationKey = new DatabaseColumn();
        columnTranslationKey.setSqlName(TRANSLATIONS_SQL_COLUMN_TRANSLATION_KEY);
        columnTranslationKey.setPropertyName(TRANSLATIONS_PROPERTY_TRANSLATION_KEY);
        columnTranslationKey.setLabel("Translation_key");
        columnTranslationKey.setDbType(DatabaseColumnType.Text);
        columnTranslationKey.setDbTypeString("TEXT");
        columnTranslationKey.setSqliteType(SqliteDatabaseColumnType.Text);
        columnTranslationKey.setPk(false);
        columnTranslationKey.setAutoincrement(false);
        columnTranslationKey.setNullable(true);
        columnTranslationKey.setAutoincrement(false);
        addColumn(columnTranslationKey);

        columnTranslationLang = new DatabaseColumn();
        columnTranslationLang.setSqlName(TRANSLATIONS_SQL_COLUMN_TRANSLATION_LANG);
        columnTranslationLang.setPropertyName(TRANSLATIONS_PROPERTY_TRANSLATION_LANG);
        columnTranslationLang.setLabel("Translation_lang");
        columnTranslationLang.setDbType(DatabaseColumnType.Text);
        columnTranslationLang.setDbTypeString("TEXT");
        columnTranslationLang.setSqliteType(SqliteDatabaseColumnType.Text);
        columnTranslationLang.setPk(false);
        columnTranslationLang.setAutoincrement(false);
        columnTranslationLang.setNullable(true);
        columnTranslationLang.setAutoincrement(false);
        addColumn(columnTranslationLang);

        columnTranslationValue = new DatabaseColumn();
        columnTranslationValue.setSqlName(TRANSLATIONS_SQL_COLUMN_TRANSLATION_VALUE);
        columnTranslationValue.setPropertyName(TRANSLATIONS_PROPERTY_TRANSLATION_VALUE);
        columnTranslationValue.setLabel("Translation_value");
        columnTranslationValue.setDbType(DatabaseColumnType.Text);
        columnTranslationValue.setDbTypeString("TEXT");
        columnTranslationValue.setSqliteType(SqliteDatabaseColumnType.Text);
        columnTranslationValue.setPk(false);
        columnTranslationValue.setAutoincrement(false);
        columnTranslationValue.setNullable(true);
        columnTranslationValue.setAutoincrement(false);
        addColumn(columnTranslationValue);

        // Stored as a single Char, and the column finders below treat the value 'D' as a row to
        // skip.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(TRANSLATIONS_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(TRANSLATIONS_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // The three user columns are plain nullable integers, and setPk(false) keeps them out of
        // the primary key despite their PKInteger type.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(TRANSLATIONS_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(TRANSLATIONS_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(TRANSLATIONS_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(TRANSLATIONS_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(TRANSLATIONS_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(TRANSLATIONS_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // The three date columns hold Long values in SQLite INTEGER columns.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(TRANSLATIONS_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(TRANSLATIONS_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(TRANSLATIONS_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(TRANSLATIONS_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(TRANSLATIONS_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(TRANSLATIONS_PROPERTY_FECHABAJA);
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
        columnSinVersion.setSqlName(TRANSLATIONS_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(TRANSLATIONS_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        // These assignments tell the base class which registered columns hold the row version, the
        // creation, modification and deletion times, and the status. They must follow the
        // addColumn calls because they refer to the objects just built.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;

        this.statusColumn = columnStatus;
    }

    /**
     * No hay relaciones en la tabla.
     */
    @Override
    public void initRelationships() {
    }

    /**
     * Construye el objeto, con los datos del cursor recibido, usando la clave primaria, sin tener en cuenta relaciones.
     *
     * @param cursor Cursor con el punto y fila de la query.
     * @return Objeto construido o null si no ha sido posible.
     */
    @Override
    public Translations buildObjectFromNativeQueryCursor(Cursor cursor) {
        // A row with no primary key value for this table yields null instead of an empty object,
        // and callers must allow for that.
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        Translations item = createNewObject();
        fillObjectWithNativeQueryCursor(item, cursor);
        return item;
    }

    /**
     * Construye el objeto, con los datos del cursor recibido, para un alias determinado.
     *
     * @param cursor Cursor con la posición y fila de la query.
     * @param alias  Alias con el q se ha ejecutado la query.
     * @return objeto construido o null si no ha sido posible.
     */
    @Override
    public Translations buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Same check as above, but the column names are looked up under the given alias, for rows
        // from joined queries.
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }
        Translations item = createNewObject();
        fillObjectWithNativeQueryCursor(item, cursor, alias);
        return item;
    }

    public Translations findOneWithColumn(DatabaseColumn column, Object valueToSearch) {
        // For column columnTranslationKey this produces "SELECT * FROM translations WHERE
        // translation_key = ? AND status != 'D'" followed by the order-by part. Under SQL rules
        // status != 'D' is not true when status is NULL, so rows with a NULL status are left out
        // as well.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        // The value is bound as a parameter through toString, so a null valueToSearch throws here,
        // before the try block.
        Cursor cursor = database.executeSelect(sql, new String[] { valueToSearch.toString() });
        try {
            // Only the first row in the order-by order is used, and no rows gives null. Exceptions
            // are not caught here, unlike in findWithColumn.
            if (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
            return null;
        } finally {
            // The finally block closes the cursor after the return value has been built, on both
            // the found and the not-found path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<Translations> findWithColumn(DatabaseColumn column, Object valueToSearch) {
        ArrayList<Translations> items = new ArrayList<Translations>();
        // Uses the same filter as findOneWithColumn, excluding status 'D' and NULL, but collects
        // every matching row.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor cursor = database.executeSelect(sql, new String[] { valueToSearch.toString() });
        try {
            while (cursor.moveToNext()) {
                // If a row has no primary key, buildObjectFromNativeQueryCursor returns null and
                // that null is added to the list as it is.
                items.add(buildObjectFromNativeQueryCursor(cursor));
            }
            return items;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The caller's SQL runs as written, with no parameters and no status filter, and each row must
     * carry this table's primary key to become an object.
     */
    public ArrayList<Translations> findWithNativeSql(String sql) {
        ArrayList<Translations> items = new ArrayList<Translations>();
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                items.add(buildObjectFromNativeQueryCursor(cursor));
            }
            return items;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns an empty list, never null, when the criteria match nothing.
     */
    public ArrayList<Translations> findWithCriteria(Criteria criteria) {
        ArrayList<Translations> items = new ArrayList<Translations>();
        fillArrayObjectsWithCriteria(criteria, items);
        return items;
    }

    public MDFCriteriaLazyArrayList<Translations> findWithCriteriaLazy(Criteria criteria) {
        // No query runs in this method, since the returned list only holds the criteria and this
        // table.
        return new MDFCriteriaLazyArrayList<Translations>(criteria, this);
    }

    public ArrayList<Translations> findAll() {
        ArrayList<Translations> items = new ArrayList<Translations>();
        // A Criteria with no conditions added is passed through, so whatever rows
        // fillArrayObjectsWithCriteria returns for it become the result.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, items);
        return items;
    }

    public Translations findOneWithCriteria(Criteria criteria) {
        ArrayList<Translations> arrayResult = new ArrayList<Translations>();
        // All matching rows are loaded and only the first is kept, so narrow criteria keep this
        // cheap. For 3 matches it returns index 0, and for none it returns null.
        fillArrayObjectsWithCriteria(criteria, arrayResult);
        return (arrayResult.size() > 0) ? arrayResult.get(0) : null;
    }
}
