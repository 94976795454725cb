/*
 * Describes the user_discount_voucher table to the BaseTable framework: its columns, a many-to-one
 * link to the discount voucher table, and finders that turn query cursors into UserDiscountVoucher
 * objects. The constructor sets the table names, label, sync mode and schema version. initColumns
 * builds and registers each DatabaseColumn, then assigns the version, created, modified, deleted
 * and status roles. initRelationships reads columns that initColumns sets, here and on the
 * discount voucher table, so it depends on that having run first. Finders either build SQL that
 * skips rows whose status is 'D', run caller SQL as given, or hand a Criteria to
 * fillArrayObjectsWithCriteria.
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
 * Abstract base whose concrete table is reached through UserDiscountVoucherTable.getCurrent(),
 * which initRelationships uses as the foreign-key side of the discount link.
 */
public abstract class BaseUserDiscountVoucherTable extends
		BaseTable {

	/**
	 * Each column has a field, a property-name constant and an SQL-name constant; oid is the only
	 * one where they differ, mapping property "oid" to SQL column "id".
	 */
	public DatabaseColumn columnOid;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_OID = "oid";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_OID = "id";

	public DatabaseColumn columnDiscountId;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_DISCOUNT_ID = "discount_id";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_DISCOUNT_ID = "discount_id";

	public DatabaseColumn columnUsedDate;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_USED_DATE = "used_date";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_USED_DATE = "used_date";

	public DatabaseColumn columnCode;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_CODE = "code";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_CODE = "code";

	public DatabaseColumn columnShopName;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_SHOP_NAME = "shop_name";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_SHOP_NAME = "shop_name";

	public DatabaseColumn columnStatus;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_STATUS = "status";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_STATUS = "status";

	public DatabaseColumn columnUseralta;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_USERALTA = "useralta";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_USERALTA = "useralta";

	public DatabaseColumn columnUsermod;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_USERMOD = "usermod";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_USERMOD = "usermod";

	public DatabaseColumn columnUserbaja;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_USERBAJA = "userbaja";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_USERBAJA = "userbaja";

	public DatabaseColumn columnFechaalta;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_FECHAALTA = "fechaalta";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_FECHAALTA = "fechaalta";

	public DatabaseColumn columnFechamod;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_FECHAMOD = "fechamod";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_FECHAMOD = "fechamod";

	public DatabaseColumn columnFechabaja;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_FECHABAJA = "fechabaja";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_FECHABAJA = "fechabaja";

	public DatabaseColumn columnSinVersion;
	public static final String USERDISCOUNTVOUCHER_PROPERTY_SIN_VERSION = "sin_version";
	public static final String USERDISCOUNTVOUCHER_SQL_COLUMN_SIN_VERSION = "sin_version";
	/**
	 * Stays null until initRelationships runs, so getDiscountRelationship returns null before
	 * that.
	 */
	protected TableRelationship discountRelationship;
	public static final String USERDISCOUNTVOUCHER_DISCOUNT_RELATIONSHIP_NAME = "discount";
	public static final String USERDISCOUNTVOUCHER_SQL_TABLE_NAME = "user_discount_voucher";
	public static final String USERDISCOUNTVOUCHER_TABLE_NAME = "UserDiscountVoucher";

	public BaseUserDiscountVoucherTable() {
		// The whole table is tagged with schema version 14, while columnShopName sets its own
		// version 18 in initColumns.
		super.setDatabaseSchemaVersion(14);
		this.name = "UserDiscountVoucher";
		this.sqlTableName = "user_discount_voucher";
		this.label = "Cupon del usuario";
		// No sync mode, so this table is set up as local-only as far as the framework's sync is
		// concerned.
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	@Override
	public UserDiscountVoucher createNewObject() {
		return new UserDiscountVoucher();
	}

	/**
	 * Inicializa las relaciones de la clase y de las superclases
	 */
	@Override
	public void initRelationships() {

		// //////////// discount //////////////
		this.discountRelationship = new TableRelationship();
		// Many vouchers (foreign-key side, this table) point to one discount voucher (primary-key
		// side), matched by discount_id against the discount voucher table's oid.
		this.discountRelationship.setForeignKeyTable(UserDiscountVoucherTable
				.getCurrent());
		this.discountRelationship.setPrimaryKeyTable(DiscountVoucherTable
				.getCurrent());
		this.discountRelationship
				.setName(USERDISCOUNTVOUCHER_DISCOUNT_RELATIONSHIP_NAME);
		// The inverse name equals the forward name, "discount".
		this.discountRelationship.setInverseName("discount");
		this.discountRelationship.setType(TableRelationshipType.ManyToOne);
		// Cascades are soft deletes rather than row removal, in line with the finders that filter
		// out status 'D'.
		this.discountRelationship
				.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Casts the shared database to BaseMoviltikDatabase to reach its discountVoucherTable; any
		// other database type throws ClassCastException here.
		discountRelationship
				.addPrimaryKeyColumn(((BaseMoviltikDatabase) this.database).discountVoucherTable.columnOid);
		discountRelationship.addForeignKeyColumn(this.columnDiscountId);
		this.addRelationship(this.discountRelationship);

	}

	public TableRelationship getDiscountRelationship() {
		return this.discountRelationship;
	}

	/**
	 * Inicializa las columnas de la clase y de las superclases
	 */
	@Override
	public void initColumns() {

		// columna OID
		columnOid = new DatabaseColumn();
		// oid is the only column marked as primary key, non-null and autoincrement; its SQL name
		// is "id".
		columnOid.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_OID);
		columnOid.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);

		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);

		this.addColumn(columnOid);

		// columna discount_id
		columnDiscountId = new DatabaseColumn();
		columnDiscountId
				.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_DISCOUNT_ID);
		columnDiscountId
				.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_DISCOUNT_ID);
		columnDiscountId.setLabel("Descuento");
		// Uses the same PKInteger type as the oid it references but is neither a key nor required,
		// so a voucher row may have no discount.
		columnDiscountId.setDbType(DatabaseColumnType.PKInteger);
		columnDiscountId.setDbTypeString("PKINT");
		columnDiscountId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnDiscountId.setPk(false);

		columnDiscountId.setAutoincrement(false);

		columnDiscountId.setNullable(true);
		columnDiscountId.setAutoincrement(false);

		this.addColumn(columnDiscountId);

		// columna used_date
		columnUsedDate = new DatabaseColumn();
		columnUsedDate.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_USED_DATE);
		columnUsedDate.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_USED_DATE);
		columnUsedDate.setLabel("Fecha de uso");
		// Declared as DateTime but stored in an SQLite INTEGER column.
		columnUsedDate.setDbType(DatabaseColumnType.DateTime);
		columnUsedDate.setDbTypeString("DATETIME");
		columnUsedDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsedDate.setPk(false);

		columnUsedDate.setAutoincrement(false);

		columnUsedDate.setNullable(true);
		columnUsedDate.setAutoincrement(false);

		this.addColumn(columnUsedDate);

		// columna code
		columnCode = new DatabaseColumn();
		columnCode.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_CODE);
		columnCode.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_CODE);
		columnCode.setLabel("Código del cupón");
		columnCode.setDbType(DatabaseColumnType.Varchar);
		columnCode.setDbTypeString("VARCHAR");
		columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnCode.setPk(false);

		columnCode.setAutoincrement(false);

		columnCode.setNullable(true);
		columnCode.setAutoincrement(false);

		this.addColumn(columnCode);

		// columna shop_name
		columnShopName = new DatabaseColumn();
		// The only column given its own schema version; every other column keeps the table's
		// default.
		columnShopName.setDatabaseSchemaVersion(18);
		columnShopName.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_SHOP_NAME);
		columnShopName.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_SHOP_NAME);
		columnShopName.setLabel("Nombre del comercio");
		columnShopName.setDbType(DatabaseColumnType.Varchar);
		columnShopName.setDbTypeString("VARCHAR");
		columnShopName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnShopName.setPk(false);

		columnShopName.setAutoincrement(false);

		columnShopName.setNullable(true);
		columnShopName.setAutoincrement(false);

		this.addColumn(columnShopName);

		// columna status
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// The framework marker "STATUS" plus the later statusColumn assignment let the finders
		// below compare this column against 'D'.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);

		columnStatus.setAutoincrement(false);

		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);

		this.addColumn(columnStatus);

		// columna useralta
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		// The audit user columns share the PKInteger type and differ only in their marker strings
		// USER_ALTA, USER_MOD and USER_BAJA.
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);

		columnUseralta.setAutoincrement(false);

		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);

		this.addColumn(columnUseralta);

		// columna usermod
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);

		columnUsermod.setAutoincrement(false);

		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);

		this.addColumn(columnUsermod);

		// columna userbaja
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);

		columnUserbaja.setAutoincrement(false);

		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);

		this.addColumn(columnUserbaja);

		// columna fechaalta
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Creation, modification and deletion timestamps are Long values in INTEGER columns,
		// tagged CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);

		columnFechaalta.setAutoincrement(false);

		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);

		this.addColumn(columnFechaalta);

		// columna fechamod
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);

		columnFechamod.setAutoincrement(false);

		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);

		this.addColumn(columnFechamod);

		// columna fechabaja
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_FECHABAJA);
		columnFechabaja
				.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);

		columnFechabaja.setAutoincrement(false);

		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);

		this.addColumn(columnFechabaja);

		// columna sin_version
		columnSinVersion = new DatabaseColumn();
		columnSinVersion
				.setSqlName(USERDISCOUNTVOUCHER_SQL_COLUMN_SIN_VERSION);
		columnSinVersion
				.setPropertyName(USERDISCOUNTVOUCHER_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);

		columnSinVersion.setAutoincrement(false);

		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);

		this.addColumn(columnSinVersion);

		// These role assignments must follow the column setup above, since they copy the fields
		// just created; done earlier they would copy nulls. The finders read the status role back
		// through getStatusColumn().
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}

	/**
	 * Construye un UserDiscountVoucher a partir de un cursor devuelto por query
	 * 
	 * @param Cursor
	 *            cursor con contenidos a cargar en el objeto
	 * @return UserDiscountVoucher instanciado con los datos
	 */
	@Override
	public UserDiscountVoucher buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null instead of an object when the cursor check fails, so callers that collect
		// rows can end up with null entries.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		UserDiscountVoucher obj = createNewObject();
		this.fillObjectWithNativeQueryCursor(obj, cursor);

		return obj;
	}

	/**
	 * Construye un UserDiscountVoucher a partir de un cursor devuelto por
	 * query. Necesario cuando interviene alias para claves primarias de la tabla
	 * 
	 * @param Cursor
	 *            cursor con contenidos a cargar en el objeto
	 * @param String
	 *            alias con el que vienen los campos en el query
	 * @return UserDiscountVoucher instanciado con los datos
	 */
	@Override
	public UserDiscountVoucher buildObjectFromNativeQueryCursorAndAlias(
			Cursor cursor, String alias) {
		// Same as the no-alias variant, but the check and the field reads use the prefix under
		// which the columns appear in a joined query.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		UserDiscountVoucher obj = createNewObject();
		this.fillObjectWithNativeQueryCursor(obj, cursor, alias);

		return obj;
	}

	public UserDiscountVoucher findOneWithColumn(DatabaseColumn column,
			Object value) {
		// For columnCode and "ABC" this runs SELECT * FROM user_discount_voucher WHERE code = ?
		// AND status != 'D' followed by the order-by part, with "ABC" bound to the placeholder. A
		// null value throws on toString(), and by SQL rules a row whose status is NULL fails the
		// != test and is skipped too.
		Cursor cursor = this.database.executeSelect(String.format(
				"SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				this.sqlTableName, column.getSqlName(),
				this.getStatusColumn().getSqlName(),
				"D", this.getOrderByPart()), new String[]{value.toString()});
        UserDiscountVoucher obj = null;
		try {
			// Only the first row is read, so the order-by part decides which match wins when
			// several rows share the value.
			if (cursor.moveToNext())
				obj = (UserDiscountVoucher) this
						.buildObjectFromNativeQueryCursor(cursor);
		} finally {
			// The cursor is closed whether or not building the object throws.
			if (cursor != null) {
				cursor.close();
			}
		}

		return obj;
	}

	/**
	 * Runs the same filtered query as findOneWithColumn but builds an object for every row.
	 */
	public ArrayList<UserDiscountVoucher> findWithColumn(DatabaseColumn column,
			Object value) {
        ArrayList<UserDiscountVoucher> objects = new ArrayList<UserDiscountVoucher>();
		Cursor cursor = this.database.executeSelect(String.format(
				"SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				this.sqlTableName, column.getSqlName(),
				this.getStatusColumn().getSqlName(),
				"D", this.getOrderByPart()),
				new String[]{value.toString()});
		try {
			while (cursor.moveToNext()) {
				objects.add((UserDiscountVoucher) this
						.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			// Any failure while reading rows turns the result into null rather than a partial
			// list; a query with no matches still returns an empty list, so callers must tell null
			// from empty.
			objects = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return objects;
	}

	/**
	 * Busca UserDiscountVoucher con una consulta pasada en string
	 * 
	 * @param String
	 *            con la consulta a ejecutar
	 * @return Array en el que cada componente es un UserDiscountVoucher
	 */
	public ArrayList<UserDiscountVoucher> findWithNativeSql(String query) {
        ArrayList<UserDiscountVoucher> objects = new ArrayList<UserDiscountVoucher>();
		// The query is run exactly as given, with no bound parameters and no status filter, so
		// deleted rows come back unless the query excludes them itself.
		Cursor cursor = this.database.executeSelect(query);
		try {
			while (cursor.moveToNext()) {
				// A row that fails the primary-key check adds a null element instead of being
				// skipped.
				objects.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			objects = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return objects;

	}

	/**
	 * Busca UserDiscountVoucher con un criteria
	 * 
	 * @param Criteria
	 *            criteria a usar
	 * @return Array en el que cada componente es un UserDiscountVoucher
	 */
	public ArrayList<UserDiscountVoucher> findWithCriteria(Criteria criteria) {
        ArrayList<UserDiscountVoucher> array = new ArrayList<UserDiscountVoucher>();
		// The list is filled in place; which rows come back, and in what order, depends entirely
		// on the criteria.
		this.fillArrayObjectsWithCriteria(criteria, array);
		return array;
	}

	public MDFCriteriaLazyArrayList<UserDiscountVoucher> findWithCriteriaLazy(
			Criteria criteria) {
		// Only wraps the criteria and this table; no query runs in this method.
		return new MDFCriteriaLazyArrayList<UserDiscountVoucher>(criteria, this);
	}

	/**
	 * Busca todos los UserDiscountVoucher
	 * 
	 * @return Array en el que cada componente es un UserDiscountVoucher
	 */
	public ArrayList<UserDiscountVoucher> findAll() {
        ArrayList<UserDiscountVoucher> array = new ArrayList<UserDiscountVoucher>();
		// A new Criteria built on this table with no conditions added, so whether deleted rows are
		// included is left to the framework's defaults.
		this.fillArrayObjectsWithCriteria(new Criteria(this), array);
		return array;
	}

	public UserDiscountVoucher findOneWithCriteria(Criteria criteria) {
        ArrayList<UserDiscountVoucher> array = new ArrayList<UserDiscountVoucher>();
		this.fillArrayObjectsWithCriteria(criteria, array);

		// The full result is loaded before the first element is taken; an empty result gives null.
		if (array.size() > 0)
			return array.get(0);

		return null;
	}

}
