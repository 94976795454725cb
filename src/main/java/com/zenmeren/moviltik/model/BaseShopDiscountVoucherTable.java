/*
 * Describes the SQLite table shop_discount_voucher to the mdf framework and offers typed lookups
 * that return ShopDiscountVoucher objects. The constructor sets names and schema version,
 * initColumns builds one DatabaseColumn per field and hands the audit and status columns to the
 * base class, and initRelationships links user_id and discount_id to the oid columns of the user
 * and discount voucher tables. The column fields are shared state, so initColumns must run before
 * initRelationships reads columnUserId and columnDiscountId. The finders either run hand-built SQL
 * that excludes status 'D' or pass a Criteria to the inherited fill routine, and each row becomes
 * an object through buildObjectFromNativeQueryCursor.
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
 * Abstract, so it is only used through a concrete subclass; createNewObject and every finder here
 * are already typed to ShopDiscountVoucher.
 */
public abstract class BaseShopDiscountVoucherTable extends BaseTable {

    /**
     * Each field has a property-name constant and a SQL-column constant, and the two are equal for
     * every field except the key, whose property is oid while its column is id, so SQL written by
     * hand must use the SQL_COLUMN constants.
     */
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_OID = "oid";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_OID = "id";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_PURCHASE_DATE = "purchase_date";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_PURCHASE_DATE = "purchase_date";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_NUM_PURCHASED = "num_purchased";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_NUM_PURCHASED = "num_purchased";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_NUM_USED = "num_used";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_NUM_USED = "num_used";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_STATUS = "status";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_STATUS = "status";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_USERALTA = "useralta";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_USERALTA = "useralta";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_USERMOD = "usermod";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_USERMOD = "usermod";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_USERBAJA = "userbaja";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_FECHAALTA = "fechaalta";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_FECHAMOD = "fechamod";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_FECHABAJA = "fechabaja";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_SIN_VERSION = "sin_version";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_USER_ID = "user_id";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_USER_ID = "user_id";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_SHOP_ID = "shop_id";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_SHOP_ID = "shop_id";
    public static final String SHOPDISCOUNTVOUCHER_PROPERTY_DISCOUNT_ID = "discount_id";
    public static final String SHOPDISCOUNTVOUCHER_SQL_COLUMN_DISCOUNT_ID = "discount_id";

    /**
     * The logical name ShopDiscountVoucher goes into name, while shop_discount_voucher goes into
     * sqlTableName, which is the one formatted into the hand-built queries below.
     */
    public static final String SHOPDISCOUNTVOUCHER_TABLE_NAME = "ShopDiscountVoucher";
    public static final String SHOPDISCOUNTVOUCHER_SQL_TABLE_NAME = "shop_discount_voucher";
    /**
     * Passed to setName in initRelationships; the inverse names set there use the same literals.
     */
    public static final String SHOPDISCOUNTVOUCHER_USER_RELATIONSHIP_NAME = "user";
    public static final String SHOPDISCOUNTVOUCHER_DISCOUNT_RELATIONSHIP_NAME = "discount";

    /**
     * Column descriptors, null until initColumns runs; callers pass them to findWithColumn and
     * findOneWithColumn, and initRelationships reads the foreign key ones.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnPurchaseDate;
    public DatabaseColumn columnNumPurchased;
    public DatabaseColumn columnNumUsed;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnShopId;
    public DatabaseColumn columnDiscountId;

    /**
     * Set by initRelationships and returned by the two getters; null before that call.
     */
    protected TableRelationship userRelationship;
    protected TableRelationship discountRelationship;

    /**
     * Sets metadata only: no column or relationship exists after construction, since those are
     * created by initColumns and initRelationships. The schema version is passed as the long 14,
     * and syncMode is set to TableSyncModeNone.
     */
    public BaseShopDiscountVoucherTable() {
        super();
        this.setDatabaseSchemaVersion(14L);
        this.name = SHOPDISCOUNTVOUCHER_TABLE_NAME;
        this.sqlTableName = SHOPDISCOUNTVOUCHER_SQL_TABLE_NAME;
        this.label = "Cupon descuento comprado por el comercio";
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    /**
     * Both build methods get their instance here, so a subclass overriding this changes the type
     * of every object the finders return.
     */
    @Override
    public ShopDiscountVoucher createNewObject() {
        return new ShopDiscountVoucher();
    }

    /**
     * Requires this.database to be a BaseMoviltikDatabase whose userTable and discountVoucherTable
     * already have their columns built, or the cast fails or a null column is added; this table's
     * own initColumns must also have run. Both relationships are many-to-one with soft-delete
     * cascade, each pairing one foreign key column here with the other table's oid column.
     */
    @Override
    public void initRelationships() {
        this.userRelationship = new TableRelationship();
        // The foreign key side comes from ShopDiscountVoucherTable.getCurrent() rather than this,
        // so that call must already yield a table when this method runs.
        this.userRelationship.setForeignKeyTable(ShopDiscountVoucherTable.getCurrent());
        this.userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        this.userRelationship.setName(SHOPDISCOUNTVOUCHER_USER_RELATIONSHIP_NAME);
        this.userRelationship.setInverseName("user");
        this.userRelationship.setType(TableRelationshipType.ManyToOne);
        this.userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Key columns are added as one pair per relationship: the user table's oid on the primary
        // side, this table's user_id on the foreign side.
        this.userRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).userTable.columnOid);
        this.userRelationship.addForeignKeyColumn(this.columnUserId);
        this.addRelationship(this.userRelationship);
        // Same pattern for discount_id against the discount voucher table's oid; shop_id gets no
        // relationship in this method and stays a plain integer column.
        this.discountRelationship = new TableRelationship();
        this.discountRelationship.setForeignKeyTable(ShopDiscountVoucherTable.getCurrent());
        this.discountRelationship.setPrimaryKeyTable(DiscountVoucherTable.getCurrent());
        this.discountRelationship.setName(SHOPDISCOUNTVOUCHER_DISCOUNT_RELATIONSHIP_NAME);
        this.discountRelationship.setInverseName("discount");
        this.discountRelationship.setType(TableRelationshipType.ManyToOne);
        this.discountRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.discountRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).discountVoucherTable.columnOid);
        this.discountRelationship.addForeignKeyColumn(this.columnDiscountId);
        this.addRelationship(this.discountRelationship);
    }

    /**
     * Null until initRelationships has run.
     */
    public TableRelationship getUserRelationship() {
        return this.userRelationship;
    }

    /**
     * Like getUserRelationship, null before initRelationships.
     */
    public TableRelationship getDiscountRelationship() {
        return this.discountRelationship;
    }

    /**
     * Creates each column and registers it with addColumn, in this order: key, the three foreign
     * keys, the data columns, then the audit columns. Every column except oid is nullable. The
     * closing assignments hand the version, creation, modification, deletion and status columns to
     * inherited base class fields.
     */
    @Override
    public void initColumns() {
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        // The only primary key here, and the only column set non-nullable and autoincrement.
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);
        this.columnUserId = new DatabaseColumn();
        this.columnUserId.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_USER_ID);
        this.columnUserId.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_USER_ID);
        this.columnUserId.setLabel("Usuario");
        // Foreign keys reuse the PKInteger type and PKINT type string of a key column but with
        // setPk(false), so they are integer ids that are not this table's key.
        this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserId.setDbTypeString("PKINT");
        this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserId.setPk(false);
        this.columnUserId.setAutoincrement(false);
        this.columnUserId.setNullable(true);
        this.columnUserId.setAutoincrement(false);
        this.addColumn(this.columnUserId);
        this.columnShopId = new DatabaseColumn();
        this.columnShopId.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_SHOP_ID);
        this.columnShopId.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_SHOP_ID);
        this.columnShopId.setLabel("Comercio");
        this.columnShopId.setDbType(DatabaseColumnType.PKInteger);
        this.columnShopId.setDbTypeString("PKINT");
        this.columnShopId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnShopId.setPk(false);
        this.columnShopId.setAutoincrement(false);
        this.columnShopId.setNullable(true);
        this.columnShopId.setAutoincrement(false);
        this.addColumn(this.columnShopId);
        this.columnDiscountId = new DatabaseColumn();
        this.columnDiscountId.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_DISCOUNT_ID);
        this.columnDiscountId.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_DISCOUNT_ID);
        this.columnDiscountId.setLabel("Descuento");
        this.columnDiscountId.setDbType(DatabaseColumnType.PKInteger);
        this.columnDiscountId.setDbTypeString("PKINT");
        this.columnDiscountId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnDiscountId.setPk(false);
        this.columnDiscountId.setAutoincrement(false);
        this.columnDiscountId.setNullable(true);
        this.columnDiscountId.setAutoincrement(false);
        this.addColumn(this.columnDiscountId);
        this.columnPurchaseDate = new DatabaseColumn();
        this.columnPurchaseDate.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_PURCHASE_DATE);
        this.columnPurchaseDate.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_PURCHASE_DATE);
        this.columnPurchaseDate.setLabel("Fecha de compra");
        // Declared DateTime at the framework level yet stored in a SQLite Integer column, so the
        // value is held as a number rather than as text.
        this.columnPurchaseDate.setDbType(DatabaseColumnType.DateTime);
        this.columnPurchaseDate.setDbTypeString("DATETIME");
        this.columnPurchaseDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnPurchaseDate.setPk(false);
        this.columnPurchaseDate.setAutoincrement(false);
        this.columnPurchaseDate.setNullable(true);
        this.columnPurchaseDate.setAutoincrement(false);
        this.addColumn(this.columnPurchaseDate);
        this.columnNumPurchased = new DatabaseColumn();
        this.columnNumPurchased.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_NUM_PURCHASED);
        this.columnNumPurchased.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_NUM_PURCHASED);
        this.columnNumPurchased.setLabel("Número de cupones comprados");
        this.columnNumPurchased.setDbType(DatabaseColumnType.Integer);
        this.columnNumPurchased.setDbTypeString("INTEGER");
        this.columnNumPurchased.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnNumPurchased.setPk(false);
        this.columnNumPurchased.setAutoincrement(false);
        this.columnNumPurchased.setNullable(true);
        this.columnNumPurchased.setAutoincrement(false);
        this.addColumn(this.columnNumPurchased);
        this.columnNumUsed = new DatabaseColumn();
        this.columnNumUsed.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_NUM_USED);
        this.columnNumUsed.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_NUM_USED);
        this.columnNumUsed.setLabel("Número de cupones usados");
        this.columnNumUsed.setDbType(DatabaseColumnType.Integer);
        this.columnNumUsed.setDbTypeString("INTEGER");
        this.columnNumUsed.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnNumUsed.setPk(false);
        this.columnNumUsed.setAutoincrement(false);
        this.columnNumUsed.setNullable(true);
        this.columnNumUsed.setAutoincrement(false);
        this.addColumn(this.columnNumUsed);
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        // The single Char column in the table; it is the one assigned to statusColumn at the end
        // of this method.
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        // Audit columns are told apart from ordinary ones by their type strings (USER_ALTA,
        // USER_MOD, USER_BAJA, CREATION_DATE, MODIFICATION_DATE, DELETION_DATE, VERSION), while
        // their db types stay PKInteger, Long or Integer.
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);
        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usuario modificación");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        this.addColumn(this.columnUsermod);
        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(this.columnUserbaja);
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        // The three audit timestamps are Long at the framework level and Integer in SQLite, unlike
        // purchase_date, which uses DateTime.
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        this.addColumn(this.columnFechamod);
        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(this.columnFechabaja);
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(SHOPDISCOUNTVOUCHER_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(SHOPDISCOUNTVOUCHER_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);
        // These assignments must stay after the columns they refer to are created, or the base
        // class fields receive null.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    /**
     * Returns null instead of an object when cursorHasPrimaryKeyAndAlias rejects the cursor;
     * otherwise a fresh object from createNewObject is filled from the cursor's current row, and
     * the cursor is not moved here.
     */
    @Override
    public ShopDiscountVoucher buildObjectFromNativeQueryCursor(Cursor cursor) {
        if(!this.cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }

        ShopDiscountVoucher object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    /**
     * Same as the method above, but the alias is passed to both the check and the fill call.
     */
    @Override
    public ShopDiscountVoucher buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if(!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }

        ShopDiscountVoucher object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }

    /**
     * Returns the first row whose given column equals value, or null when none matches. Table and
     * column names are formatted into the SQL text while value is bound as a string parameter, so
     * a null value throws NullPointerException from toString. Exceptions are rethrown unchanged,
     * after the finally block has closed the cursor.
     */
    public ShopDiscountVoucher findOneWithColumn(DatabaseColumn databaseColumn, Object value) {
        Cursor cursor = null;
        ShopDiscountVoucher object = null;
        try {
            // Rows soft-deleted with status 'D' are skipped
            String sql  = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, databaseColumn.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
            // Example: findOneWithColumn(columnUserId, 7) runs SELECT * FROM shop_discount_voucher
            // WHERE user_id = ? AND status != 'D' followed by getOrderByPart(), with argument "7".
            // Under SQL comparison rules a row whose status is NULL also fails status != 'D', so
            // such rows are not returned either.
            cursor = this.database.executeSelect(sql, new String[]{value.toString()});
            // Only the first row is read, so when several rows share the value the order-by part
            // decides which one is returned.
            if (cursor.moveToNext()) {
                object = buildObjectFromNativeQueryCursor(cursor);
            }
        } catch(Exception e) {
            throw e;
        } finally {
            if(cursor != null)cursor.close();
        }
        return object;
    }

    /**
     * Same query as findOneWithColumn, but every matching row is collected and no match gives an
     * empty list. executeSelect sits outside the try, so its exceptions propagate, whereas an
     * exception while reading rows makes the method return null rather than a partial list.
     */
    public ArrayList<ShopDiscountVoucher> findWithColumn(DatabaseColumn databaseColumn, Object value) {
        Cursor cursor = null;
        ArrayList<ShopDiscountVoucher> objects = new ArrayList<ShopDiscountVoucher>();
        String sql  = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, databaseColumn.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        cursor = this.database.executeSelect(sql, new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                // buildObjectFromNativeQueryCursor can return null, and that null is added as a
                // list element.
                objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch(Exception e) {
            return null;
        } finally {
            if(cursor != null)cursor.close();
        }
        return objects;
    }

    /**
     * Runs the caller's SQL exactly as given, with no bound arguments and no status filter, so any
     * exclusion of status 'D' must be written into nativeSql. Each row is built the same way as in
     * findWithColumn, so the SELECT must return the columns that step checks and reads. An
     * exception from executeSelect propagates; one while iterating returns null.
     */
    public ArrayList<ShopDiscountVoucher> findWithNativeSql(String nativeSql) {
        Cursor cursor = null;
        ArrayList<ShopDiscountVoucher> objects = new ArrayList<ShopDiscountVoucher>();
        cursor = this.database.executeSelect(nativeSql);
        try {
            while (cursor.moveToNext()) {
                objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch(Exception e) {
            return null;
        } finally {
            if(cursor != null)cursor.close();
        }
        return objects;
    }

    /**
     * Matching and row conversion are left to the inherited fillArrayObjectsWithCriteria, which
     * fills the fresh list; whether rows with status 'D' are excluded depends on that routine and
     * the criteria, not on code in this method.
     */
    public ArrayList<ShopDiscountVoucher> findWithCriteria(Criteria criteria) {
        ArrayList<ShopDiscountVoucher> objects = new ArrayList<ShopDiscountVoucher>();
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

    /**
     * Runs no query itself; the returned list is built from the criteria and this table and handed
     * straight to the caller.
     */
    public MDFCriteriaLazyArrayList<ShopDiscountVoucher> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<ShopDiscountVoucher>(criteria, this);
    }

    /**
     * Uses a Criteria built from this table with no conditions added.
     */
    public ArrayList<ShopDiscountVoucher> findAll() {
        ArrayList<ShopDiscountVoucher> objects = new ArrayList<ShopDiscountVoucher>();
        fillArrayObjectsWithCriteria(new Criteria(this), objects);
        return objects;
    }

    /**
     * Loads every match into a list and keeps element 0, so the criteria's ordering picks the
     * result and the whole match set is read first; an empty result gives null.
     */
    public ShopDiscountVoucher findOneWithCriteria(Criteria criteria) {
        ArrayList<ShopDiscountVoucher> objects = new ArrayList<ShopDiscountVoucher>();
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects.size() > 0 ? objects.get(0) : null;
    }

}
