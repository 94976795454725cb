/*
 * Declares the `charge_point_image` table and queries it, building `ChargePointImage` objects from
 * the rows. The constructor sets the names, schema version and sync mode. `initColumns` builds
 * twelve column descriptors and gives some of them version, timestamp and status roles.
 * `initRelationships` links `columnChargePointId` to the charge point table's `columnOid`, so it
 * needs `initColumns` to have assigned that field. The lookups by column skip rows whose status
 * column is `'D'`, and the cursor-based methods return null for rows that lack a primary key.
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

public abstract class BaseChargePointImageTable extends BaseTable {
	/**
	 * Property names and SQL names are the same for every column except the oid, which is property
	 * `"oid"` but SQL column `"id"`.
	 */
	public static final String CHARGEPOINTIMAGE_PROPERTY_OID = "oid";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_OID = "id";
	public static final String CHARGEPOINTIMAGE_PROPERTY_CHARGE_POINT_ID = "charge_point_id";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_CHARGE_POINT_ID = "charge_point_id";
	public static final String CHARGEPOINTIMAGE_PROPERTY_IMAGE = "image";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_IMAGE = "image";
	public static final String CHARGEPOINTIMAGE_PROPERTY_IMAGELOCALPATH = "imageLocalPath";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_IMAGELOCALPATH = "imageLocalPath";
	public static final String CHARGEPOINTIMAGE_PROPERTY_STATUS = "status";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_STATUS = "status";
	public static final String CHARGEPOINTIMAGE_PROPERTY_USERALTA = "useralta";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_USERALTA = "useralta";
	public static final String CHARGEPOINTIMAGE_PROPERTY_USERMOD = "usermod";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_USERMOD = "usermod";
	public static final String CHARGEPOINTIMAGE_PROPERTY_USERBAJA = "userbaja";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String CHARGEPOINTIMAGE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String CHARGEPOINTIMAGE_PROPERTY_FECHAMOD = "fechamod";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String CHARGEPOINTIMAGE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String CHARGEPOINTIMAGE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String CHARGEPOINTIMAGE_SQL_COLUMN_SIN_VERSION = "sin_version";

	public static final String CHARGEPOINTIMAGE_CHARGEPOINT_RELATIONSHIP_NAME = "chargePoint";

	
	public static final String CHARGEPOINTIMAGE_TABLE_NAME = "ChargePointImage";
	public static final String CHARGEPOINTIMAGE_SQL_TABLE_NAME = "charge_point_image";

	/**
	 * These descriptors are null until `initColumns` runs; the entity accessors use them as keys
	 * into each object's value map.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnChargePointId;
	public DatabaseColumn columnImage;
	public DatabaseColumn columnImageLocalPath;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	
	/**
	 * Assigned by `initRelationships`; null before that.
	 */
	protected TableRelationship chargePointRelationship;
	
	/**
	 * The schema version is fixed at 8, and `TableSyncModeNone` is set for the table as a whole,
	 * while the image column still carries its own file sync flags.
	 */
	public BaseChargePointImageTable() {
		setDatabaseSchemaVersion(8L);
		
		name = "ChargePointImage";
		sqlTableName = "charge_point_image";
		label = "Imagen punto de recarga";
		syncMode = TableSyncMode.TableSyncModeNone;
	}
	@Override
	public ChargePointImage createNewObject() {
		return new ChargePointImage();
	}
	
	@Override
	public void initRelationships() {
		// chargePoint
		chargePointRelationship = new TableRelationship();
		// This table holds the foreign key and `ChargePointTable` holds the primary key, in a
		// many-to-one link with soft-delete cascade.
		chargePointRelationship.setForeignKeyTable(ChargePointImageTable.getCurrent());
		chargePointRelationship.setPrimaryKeyTable(ChargePointTable.getCurrent());
		chargePointRelationship.setName("chargePoint");
		chargePointRelationship.setInverseName("chargePoint");
		chargePointRelationship.setType(TableRelationshipType.ManyToOne);
		chargePointRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// `database` is cast to `BaseMoviltikDatabase` to reach the charge point table's oid
		// column; any other database type throws `ClassCastException`.
		chargePointRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).chargePointTable.columnOid);
		chargePointRelationship.addForeignKeyColumn(columnChargePointId);
		addRelationship(chargePointRelationship);
	}
	
	
	public TableRelationship getChargePointRelationship() {
		return chargePointRelationship;
	}
	
	
	@Override
	public void initColumns() {
	
		// The primary key is a non-null autoincrement integer stored under the SQL name `id`.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName("id");
		columnOid.setPropertyName("oid");
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);	
		// The foreign key shares the `PKInteger` type of the key it points to but is nullable, so
		// an image may have no charge point.
		columnChargePointId = new DatabaseColumn();
		columnChargePointId.setSqlName("charge_point_id");
		columnChargePointId.setPropertyName("charge_point_id");
		columnChargePointId.setLabel("Punto de recarga");
		columnChargePointId.setDbType(DatabaseColumnType.PKInteger);
		columnChargePointId.setDbTypeString("PKINT");
		columnChargePointId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnChargePointId.setPk(false);
		columnChargePointId.setAutoincrement(false);
		columnChargePointId.setNullable(true);
		columnChargePointId.setAutoincrement(false);
		addColumn(columnChargePointId);	
		columnImage = new DatabaseColumn();
		columnImage.setSqlName("image");
		columnImage.setPropertyName("image");
		columnImage.setLabel("Imagen");
		columnImage.setDbType(DatabaseColumnType.Image);
		columnImage.setDbTypeString("IMAGE");
		columnImage.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImage.setPk(false);
		columnImage.setAutoincrement(false);
		columnImage.setNullable(true);
		columnImage.setAutoincrement(false);
		addColumn(columnImage);	
		// The file sync flags are set after `addColumn`, so they change the same descriptor object
		// that was already registered.
		columnImage.setAutoSyncDownloadFile(true);
		columnImage.setAutoSyncUploadFile(true);
		// The local path column has no label, uses the `LocalFile` type and is kept out of sync by
		// `setSync(false)`; it is then attached to the image column as that column's local file,
		// which the entity's `getImageLocalFile` checks first.
		columnImageLocalPath = new DatabaseColumn();
		columnImageLocalPath.setSqlName("imageLocalPath");
		columnImageLocalPath.setPropertyName("imageLocalPath");
		columnImageLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnImageLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImageLocalPath.setPk(false);
		columnImageLocalPath.setAutoincrement(false);
		columnImageLocalPath.setNullable(true);
		columnImageLocalPath.setSync(false);
		columnImage.setLocalFileColumn(columnImageLocalPath);
		addColumn(columnImageLocalPath);	
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName("status");
		columnStatus.setPropertyName("status");
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);	
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName("useralta");
		columnUseralta.setPropertyName("useralta");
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
		columnUsermod.setSqlName("usermod");
		columnUsermod.setPropertyName("usermod");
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
		columnUserbaja.setSqlName("userbaja");
		columnUserbaja.setPropertyName("userbaja");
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
		columnFechaalta.setSqlName("fechaalta");
		columnFechaalta.setPropertyName("fechaalta");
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
		columnFechamod.setSqlName("fechamod");
		columnFechamod.setPropertyName("fechamod");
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
		columnFechabaja.setSqlName("fechabaja");
		columnFechabaja.setPropertyName("fechabaja");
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
		columnSinVersion.setSqlName("sin_version");
		columnSinVersion.setPropertyName("sin_version");
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);	
		
		// These role assignments tell the base table which columns hold the record version, the
		// creation, modification and deletion times, and the record status.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;

	}
	
	
	/**
	 * Returns null when the cursor lacks the primary key column, and otherwise creates a fresh
	 * object and fills it from the current row.
	 */
	public ChargePointImage buildObjectFromNativeQueryCursor(Cursor cursor) {
		if(!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}

		ChargePointImage object;
		object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	
	/**
	 * Same as the unaliased builder, but checks and reads columns under the given alias.
	 */
	public ChargePointImage buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if(!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}

		ChargePointImage object;
		object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}
	
	
	public ChargePointImage findOneWithColumn(DatabaseColumn column, Object value) {
		ChargePointImage object;
		// For example, `findOneWithColumn(columnChargePointId, 12L)` runs `SELECT * FROM
		// charge_point_image WHERE charge_point_id = ? AND status != 'D'`, then the ordering, with
		// `"12"` bound. Rows with a NULL status do not match, because a comparison with NULL is
		// not true in SQL. A null value throws on `toString`.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] {value.toString()});
	
		try {
			// Only the first row is read, so with several matches the ordering part decides which
			// one is returned.
			if(cursor.moveToNext()) {
				object = buildObjectFromNativeQueryCursor(cursor);
			} else {
				object = null;
			}
		} finally {
			if(cursor != null)  { cursor.close(); }
		}
		return object;
	}
	
	/**
	 * Any exception while reading rows makes this return null instead of a partial list, so
	 * callers must tell null apart from an empty list.
	 */
	public ArrayList<ChargePointImage> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<ChargePointImage> list = new ArrayList<ChargePointImage>();
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] {value.toString()});
		try {
			while(cursor.moveToNext()) {
				list.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch(Exception e) {
			return null;
		} finally {
			if(cursor != null) { cursor.close(); }
		}
		return list;
	}
	
	/**
	 * The SQL runs exactly as given; rows without a primary key are added as null entries, and any
	 * exception while reading rows returns null.
	 */
	public ArrayList<ChargePointImage> findWithNativeSql(String nativeSql) {
		ArrayList<ChargePointImage> list = new ArrayList<ChargePointImage>();
		Cursor cursor = database.executeSelect(nativeSql);
		try {
			while(cursor.moveToNext()) {
				list.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch(Exception e) {
			return null;
		} finally {
			if(cursor != null) { cursor.close(); }
		}
		return list;
	}
	
	/**
	 * Filling is left to the base table's criteria handling; no status filter is added here.
	 */
	public ArrayList<ChargePointImage> findWithCriteria(Criteria criteria) {
		ArrayList<ChargePointImage> list = new ArrayList<ChargePointImage>();
		fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}
	
	/**
	 * Returns at once; loading the rows is left to the lazy list.
	 */
	public MDFCriteriaLazyArrayList<ChargePointImage> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<ChargePointImage>(criteria, this);
	}


	/**
	 * Runs a default `Criteria` built for this table, so the rows returned depend on that
	 * criteria's defaults.
	 */
	public ArrayList<ChargePointImage> findAll() {
		ArrayList<ChargePointImage> list = new ArrayList<ChargePointImage>();
		fillArrayObjectsWithCriteria(new Criteria(this), list);
		return list;
	}
	
	/**
	 * Loads every match and then takes the first one; with no match the result is null.
	 */
	public ChargePointImage findOneWithCriteria(Criteria criteria) {
		ArrayList<ChargePointImage> list = new ArrayList<ChargePointImage>();
		fillArrayObjectsWithCriteria(criteria, list);
		if(list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
	
}
