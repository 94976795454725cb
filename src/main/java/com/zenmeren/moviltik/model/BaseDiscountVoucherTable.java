/*
 * Describes the discount_voucher SQLite table to the mdf framework and maps its rows to
 * DiscountVoucher objects. The constructor sets the table's names, schema version and sync mode.
 * initColumns then builds the fifteen DatabaseColumn fields and hands the audit columns to the
 * base class, and initRelationships links this table to three child tables and to the city table
 * using those column objects. Lookup methods either run SQL through this.database and turn each
 * cursor row into a DiscountVoucher via createNewObject and the cursor-filling helpers, or
 * delegate to the base class's criteria filling. initColumns has to run before initRelationships,
 * since the relationships read columnOid, columnCityId and other tables' column fields, which stay
 * null until their own initColumns has run.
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

public abstract class BaseDiscountVoucherTable extends BaseTable {
    /**
     * Each relationship field stays null until initRelationships assigns it, and the four getters
     * below only return these fields, so a getter called earlier yields null.
     */
    protected TableRelationship userDiscountsVouchersRelationship;
    protected TableRelationship userUndergroundParkingTicketRelationship;
    protected TableRelationship shopDiscountsVouchersRelationship;
    protected TableRelationship cityRelationship;
    /**
     * The constructor assigns the same two literals to name and sqlTableName, so renaming the
     * table means changing both places.
     */
    public static final String DISCOUNTVOUCHER_TABLE_NAME = "DiscountVoucher";
    public static final String DISCOUNTVOUCHER_SQL_TABLE_NAME = "discount_voucher";
    /**
     * SQL column names pair one to one with the property names below; oid is the only pair whose
     * strings differ (id in SQL, oid as property).
     */
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_OID = "id";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_CITY_ID = "city_id";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_TITLE = "title";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_PRICE = "price";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_DISCOUNT_PRICE = "discount_price";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_NUM_CODES = "num_codes";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_END_DATE = "end_date";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_STATUS = "status";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_USERALTA = "useralta";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_USERMOD = "usermod";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String DISCOUNTVOUCHER_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String DISCOUNTVOUCHER_PROPERTY_OID = "oid";
    public static final String DISCOUNTVOUCHER_PROPERTY_CITY_ID = "city_id";
    public static final String DISCOUNTVOUCHER_PROPERTY_TITLE = "title";
    public static final String DISCOUNTVOUCHER_PROPERTY_PRICE = "price";
    public static final String DISCOUNTVOUCHER_PROPERTY_DISCOUNT_PRICE = "discount_price";
    public static final String DISCOUNTVOUCHER_PROPERTY_NUM_CODES = "num_codes";
    public static final String DISCOUNTVOUCHER_PROPERTY_END_DATE = "end_date";
    public static final String DISCOUNTVOUCHER_PROPERTY_STATUS = "status";
    public static final String DISCOUNTVOUCHER_PROPERTY_USERALTA = "useralta";
    public static final String DISCOUNTVOUCHER_PROPERTY_USERMOD = "usermod";
    public static final String DISCOUNTVOUCHER_PROPERTY_USERBAJA = "userbaja";
    public static final String DISCOUNTVOUCHER_PROPERTY_FECHAALTA = "fechaalta";
    public static final String DISCOUNTVOUCHER_PROPERTY_FECHAMOD = "fechamod";
    public static final String DISCOUNTVOUCHER_PROPERTY_FECHABAJA = "fechabaja";
    public static final String DISCOUNTVOUCHER_PROPERTY_SIN_VERSION = "sin_version";
    /**
     * These match the setName values used in initRelationships.
     */
    public static final String DISCOUNTVOUCHER_USERDISCOUNTSVOUCHERS_RELATIONSHIP_NAME = "userDiscountsVouchers";
    public static final String DISCOUNTVOUCHER_USERUNDERGROUNDPARKINGTICKET_RELATIONSHIP_NAME = "userUndergroundParkingTicket";
    public static final String DISCOUNTVOUCHER_SHOPDISCOUNTSVOUCHERS_RELATIONSHIP_NAME = "shopDiscountsVouchers";
    public static final String DISCOUNTVOUCHER_CITY_RELATIONSHIP_NAME = "city";
    /**
     * Column descriptors, null until initColumns creates them; relationships and the find methods
     * read them, e.g. columnOid is the primary-key side of the three one-to-many links.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnCityId;
    public DatabaseColumn columnTitle;
    public DatabaseColumn columnPrice;
    public DatabaseColumn columnDiscountPrice;
    public DatabaseColumn columnNumCodes;
    public DatabaseColumn columnEndDate;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    public BaseDiscountVoucherTable() {
        // Version 14 applies to the table as a whole; columnEndDate sets its own version, 18, in
        // initColumns.
        this.setDatabaseSchemaVersion(14);
        this.name = "DiscountVoucher";
        this.sqlTableName = "discount_voucher";
        this.label = "Cupon descuento";
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }

    /**
     * Covariant override returning a new DiscountVoucher; both buildObject methods start from it,
     * so a subclass overriding it changes the type of every object this table builds.
     */
    public DiscountVoucher createNewObject() {
        return new DiscountVoucher();
    }

    /**
     * Creates four relationships and adds each to the table. this.database must be a
     * BaseMoviltikDatabase or the casts throw ClassCastException, and initColumns must already
     * have run here and on the user discount voucher, user underground parking ticket, shop
     * discount voucher and city tables, because their column fields are read.
     */
    public void initRelationships() {
        // One-to-many from this table, keyed by columnOid, to UserDiscountVoucherTable rows whose
        // columnDiscountId holds a voucher's id; the child side reaches it under the inverse name
        // discount. All four links here use the soft-delete cascade type.
        this.userDiscountsVouchersRelationship = new TableRelationship();
        this.userDiscountsVouchersRelationship.setForeignKeyTable(UserDiscountVoucherTable.getCurrent());
        this.userDiscountsVouchersRelationship.setPrimaryKeyTable(DiscountVoucherTable.getCurrent());
        this.userDiscountsVouchersRelationship.setName("userDiscountsVouchers");
        this.userDiscountsVouchersRelationship.setInverseName("discount");
        this.userDiscountsVouchersRelationship.setType(TableRelationshipType.OneToMany);
        this.userDiscountsVouchersRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.userDiscountsVouchersRelationship.addPrimaryKeyColumn(this.columnOid);
        this.userDiscountsVouchersRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).userDiscountVoucherTable.columnDiscountId);
        this.addRelationship(this.userDiscountsVouchersRelationship);
        // Same shape as the link above but aimed at UserUndergroundParkingTicketTable, again with
        // inverse name discount, so each child table refers back to the voucher under the same
        // name.
        this.userUndergroundParkingTicketRelationship = new TableRelationship();
        this.userUndergroundParkingTicketRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        this.userUndergroundParkingTicketRelationship.setPrimaryKeyTable(DiscountVoucherTable.getCurrent());
        this.userUndergroundParkingTicketRelationship.setName("userUndergroundParkingTicket");
        this.userUndergroundParkingTicketRelationship.setInverseName("discount");
        this.userUndergroundParkingTicketRelationship.setType(TableRelationshipType.OneToMany);
        this.userUndergroundParkingTicketRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.userUndergroundParkingTicketRelationship.addPrimaryKeyColumn(this.columnOid);
        this.userUndergroundParkingTicketRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).userUndergroundParkingTicketTable.columnDiscountId);
        this.addRelationship(this.userUndergroundParkingTicketRelationship);
        // Third one-to-many link, to ShopDiscountVoucherTable through its columnDiscountId.
        this.shopDiscountsVouchersRelationship = new TableRelationship();
        this.shopDiscountsVouchersRelationship.setForeignKeyTable(ShopDiscountVoucherTable.getCurrent());
        this.shopDiscountsVouchersRelationship.setPrimaryKeyTable(DiscountVoucherTable.getCurrent());
        this.shopDiscountsVouchersRelationship.setName("shopDiscountsVouchers");
        this.shopDiscountsVouchersRelationship.setInverseName("discount");
        this.shopDiscountsVouchersRelationship.setType(TableRelationshipType.OneToMany);
        this.shopDiscountsVouchersRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.shopDiscountsVouchersRelationship.addPrimaryKeyColumn(this.columnOid);
        this.shopDiscountsVouchersRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).shopDiscountVoucherTable.columnDiscountId);
        this.addRelationship(this.shopDiscountsVouchersRelationship);
        // Roles flip here: this table is the foreign-key side, holding columnCityId, and
        // CityTable's columnOid is the primary key, so many vouchers can point at one city; name
        // and inverse name are both city.
        this.cityRelationship = new TableRelationship();
        this.cityRelationship.setForeignKeyTable(DiscountVoucherTable.getCurrent());
        this.cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
        this.cityRelationship.setName("city");
        this.cityRelationship.setInverseName("city");
        this.cityRelationship.setType(TableRelationshipType.ManyToOne);
        this.cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).cityTable.columnOid);
        this.cityRelationship.addForeignKeyColumn(this.columnCityId);
        this.addRelationship(this.cityRelationship);
    }

    public TableRelationship getUserDiscountsVouchersRelationship() {
        return this.userDiscountsVouchersRelationship;
    }

    public TableRelationship getUserUndergroundParkingTicketRelationship() {
        return this.userUndergroundParkingTicketRelationship;
    }

    public TableRelationship getShopDiscountsVouchersRelationship() {
        return this.shopDiscountsVouchersRelationship;
    }

    public TableRelationship getCityRelationship() {
        return this.cityRelationship;
    }

    /**
     * Builds each column in declaration order and passes it to addColumn, then points the base
     * class's version, created-at, modified-at, deleted-at and status slots at the matching
     * columns. Every column except columnOid is nullable.
     */
    public void initColumns() {
        // columnOid is the only primary key and the only autoincrementing column; its SQL name is
        // id while its property name is oid.
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName("id");
        this.columnOid.setPropertyName("oid");
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);
        // city_id shares the PKInteger type with the primary key but is not a key itself; it is
        // the foreign-key column cityRelationship joins to the city table's oid.
        this.columnCityId = new DatabaseColumn();
        this.columnCityId.setSqlName("city_id");
        this.columnCityId.setPropertyName("city_id");
        this.columnCityId.setLabel("Ciudad");
        this.columnCityId.setDbType(DatabaseColumnType.PKInteger);
        this.columnCityId.setDbTypeString("PKINT");
        this.columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnCityId.setPk(false);
        this.columnCityId.setAutoincrement(false);
        this.columnCityId.setNullable(true);
        this.columnCityId.setAutoincrement(false);
        this.addColumn(this.columnCityId);
        this.columnTitle = new DatabaseColumn();
        this.columnTitle.setSqlName("title");
        this.columnTitle.setPropertyName("title");
        this.columnTitle.setLabel("Título");
        this.columnTitle.setDbType(DatabaseColumnType.Varchar);
        this.columnTitle.setDbTypeString("VARCHAR");
        this.columnTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnTitle.setPk(false);
        this.columnTitle.setAutoincrement(false);
        this.columnTitle.setNullable(true);
        this.columnTitle.setAutoincrement(false);
        this.addColumn(this.columnTitle);
        // price and discount_price are both FLOAT in SQLite and nullable, so either can be missing
        // on a row.
        this.columnPrice = new DatabaseColumn();
        this.columnPrice.setSqlName("price");
        this.columnPrice.setPropertyName("price");
        this.columnPrice.setLabel("Precio del vale descuento");
        this.columnPrice.setDbType(DatabaseColumnType.Float);
        this.columnPrice.setDbTypeString("FLOAT");
        this.columnPrice.setSqliteType(SqliteDatabaseColumnType.Float);
        this.columnPrice.setPk(false);
        this.columnPrice.setAutoincrement(false);
        this.columnPrice.setNullable(true);
        this.columnPrice.setAutoincrement(false);
        this.addColumn(this.columnPrice);
        this.columnDiscountPrice = new DatabaseColumn();
        this.columnDiscountPrice.setSqlName("discount_price");
        this.columnDiscountPrice.setPropertyName("discount_price");
        this.columnDiscountPrice.setLabel("Descuento que aplica cada código");
        this.columnDiscountPrice.setDbType(DatabaseColumnType.Float);
        this.columnDiscountPrice.setDbTypeString("FLOAT");
        this.columnDiscountPrice.setSqliteType(SqliteDatabaseColumnType.Float);
        this.columnDiscountPrice.setPk(false);
        this.columnDiscountPrice.setAutoincrement(false);
        this.columnDiscountPrice.setNullable(true);
        this.columnDiscountPrice.setAutoincrement(false);
        this.addColumn(this.columnDiscountPrice);
        this.columnNumCodes = new DatabaseColumn();
        this.columnNumCodes.setSqlName("num_codes");
        this.columnNumCodes.setPropertyName("num_codes");
        this.columnNumCodes.setLabel("Cantidad de códigos que contiene el vale");
        this.columnNumCodes.setDbType(DatabaseColumnType.Integer);
        this.columnNumCodes.setDbTypeString("INTEGER");
        this.columnNumCodes.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnNumCodes.setPk(false);
        this.columnNumCodes.setAutoincrement(false);
        this.columnNumCodes.setNullable(true);
        this.columnNumCodes.setAutoincrement(false);
        this.addColumn(this.columnNumCodes);
        // end_date carries its own schema version, 18, separate from the table's 14; its declared
        // type is DATETIME but SQLite stores it as Integer.
        this.columnEndDate = new DatabaseColumn();
        this.columnEndDate.setDatabaseSchemaVersion(18);
        this.columnEndDate.setSqlName("end_date");
        this.columnEndDate.setPropertyName("end_date");
        this.columnEndDate.setLabel("Fecha caducidad");
        this.columnEndDate.setDbType(DatabaseColumnType.DateTime);
        this.columnEndDate.setDbTypeString("DATETIME");
        this.columnEndDate.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnEndDate.setPk(false);
        this.columnEndDate.setAutoincrement(false);
        this.columnEndDate.setNullable(true);
        this.columnEndDate.setAutoincrement(false);
        this.addColumn(this.columnEndDate);
        // status is stored as Char and becomes statusColumn at the end of this method; the
        // findWithColumn queries compare the status column against 'D'.
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName("status");
        this.columnStatus.setPropertyName("status");
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);
        // useralta, usermod and userbaja use the PKInteger type with type strings USER_ALTA,
        // USER_MOD and USER_BAJA; no relationship in this class uses them.
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName("useralta");
        this.columnUseralta.setPropertyName("useralta");
        this.columnUseralta.setLabel("Usuario alta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);
        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName("usermod");
        this.columnUsermod.setPropertyName("usermod");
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
        this.columnUserbaja.setSqlName("userbaja");
        this.columnUserbaja.setPropertyName("userbaja");
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(this.columnUserbaja);
        // fechaalta, fechamod and fechabaja hold Long values in SQLite Integer columns, with type
        // strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName("fechaalta");
        this.columnFechaalta.setPropertyName("fechaalta");
        this.columnFechaalta.setLabel("Fecha alta");
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName("fechamod");
        this.columnFechamod.setPropertyName("fechamod");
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
        this.columnFechabaja.setSqlName("fechabaja");
        this.columnFechabaja.setPropertyName("fechabaja");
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
        this.columnSinVersion.setSqlName("sin_version");
        this.columnSinVersion.setPropertyName("sin_version");
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);
        // These assignments tie the base class's version, created-at, modified-at, deleted-at and
        // status slots to this table's columns; they sit after every column is built because each
        // slot needs a non-null column.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    public DiscountVoucher buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Returns null instead of an object when cursorHasPrimaryKeyAndAlias rejects the cursor,
        // so callers that loop over rows can receive null entries.
        if (!this.cursorHasPrimaryKeyAndAlias(cursor))
            return null;
        DiscountVoucher voucher = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(voucher, cursor);

        return voucher;
    }

    /**
     * Same as above but checks and reads this table's columns under the given alias, for result
     * sets where they are selected that way.
     */
    public DiscountVoucher buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;
        DiscountVoucher voucher = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(voucher, cursor, alias);

        return voucher;
    }

    /**
     * Returns the first matching row, or null when no row matches or that row fails the
     * primary-key check. E.g. columnCityId with value 7 and a status column named status gives
     * SELECT * FROM discount_voucher WHERE city_id = ? AND status != 'D' plus getOrderByPart(),
     * bound to "7"; the order part decides which row comes first.
     */
    public DiscountVoucher findOneWithColumn(DatabaseColumn column, Object value) {
        Cursor cursor = null;
        try {
            // value is bound as a string, so a null value throws NullPointerException at toString
            // before any query. Under SQL rules, NULL != 'D' is not true, so rows whose status is
            // NULL are excluded too.
            cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });
            if (cursor.moveToNext()) {
                DiscountVoucher voucher = this.buildObjectFromNativeQueryCursor(cursor);
                return voucher;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Runs the same query as findOneWithColumn but keeps every row. An empty list means nothing
     * matched; null means an exception was thrown while reading rows. executeSelect runs before
     * the try, so an exception from it propagates instead of producing null.
     */
    public ArrayList<DiscountVoucher> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList list = new ArrayList();
        Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] { value.toString() });
        try {
            while (cursor.moveToNext()) {
                DiscountVoucher voucher = this.buildObjectFromNativeQueryCursor(cursor);
                list.add(voucher);
            }
            return list;
        } catch (Exception e) {

            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Runs caller-supplied SQL unchanged: no status filter or ordering is added, so rows with
     * status 'D' come back unless the SQL excludes them. The select list must include what
     * cursorHasPrimaryKeyAndAlias looks for, or every entry added is null.
     */
    public ArrayList<DiscountVoucher> findWithNativeSql(String sql) {
        ArrayList list = new ArrayList();
        Cursor cursor = this.database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                DiscountVoucher voucher = this.buildObjectFromNativeQueryCursor(cursor);
                list.add(voucher);
            }
        } catch (Exception e) {
            // Returning null here skips the return of the list below, while the finally still
            // closes the cursor.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * fillArrayObjectsWithCriteria runs the query and fills the supplied list; this method itself
     * always returns a list and never null.
     */
    public ArrayList<DiscountVoucher> findWithCriteria(Criteria criteria) {
        ArrayList<DiscountVoucher> list = new ArrayList<DiscountVoucher>();
        this.fillArrayObjectsWithCriteria(criteria, list);

        return list;
    }

    /**
     * Passes the criteria and this table to MDFCriteriaLazyArrayList without calling
     * fillArrayObjectsWithCriteria here, unlike findWithCriteria.
     */
    public MDFCriteriaLazyArrayList<DiscountVoucher> findWithCriteriaLazy(Criteria criteria)
    {
        return new MDFCriteriaLazyArrayList<>(criteria, this);
    }

    public ArrayList<DiscountVoucher> findAll() {
        ArrayList<DiscountVoucher> list = new ArrayList<DiscountVoucher>();
        // No conditions are added to this Criteria, so which rows come back depends only on
        // fillArrayObjectsWithCriteria and the Criteria defaults.
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, list);

        return list;
    }

    /**
     * Builds every match into a list, then returns the first or null when the list is empty; the
     * criteria's ordering decides which object that is, and the other matches are built and then
     * dropped.
     */
    public DiscountVoucher findOneWithCriteria(Criteria criteria) {
        ArrayList list = new ArrayList();
        this.fillArrayObjectsWithCriteria(criteria, list);
        if (list.size() > 0)
            return (DiscountVoucher) list.get(0);
        return null;
    }
}
