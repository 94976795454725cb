/*
 * Describes the vehicle_Info table, covering its names, its sync mode and eleven column
 * definitions, and offers typed queries that turn cursor rows into VehicleInfo objects.
 * initColumns builds each DatabaseColumn, registers it with addColumn, and then hands the base
 * class the columns it uses for version, creation, modification, deletion and status. The criteria
 * finders delegate to the inherited fillArrayObjectsWithCriteria. The column and native-SQL
 * finders run SQL through the inherited database and build each row with
 * buildObjectFromNativeQueryCursor. That method returns null for rows whose cursor lacks the
 * primary key, so the list finders can hold null entries.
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
 * Concrete subclasses inherit the column fields and finders; only createNewObject ties it to
 * VehicleInfo.
 */
abstract public class BaseVehicleInfoTable extends BaseTable {

	// **********************************************************************
	// Properties names
	// **********************************************************************
	public static final String VEHICLEINFO_PROPERTY_OID = "oid";
	/**
	 * Property names match the SQL column names except for oid, which maps to the SQL column "id".
	 */
	public static final String VEHICLEINFO_PROPERTY_IS_MOVILIDAD_REDUCIDA = "is_movilidad_reducida";
	public static final String VEHICLEINFO_PROPERTY_CURRENT_SECTOR = "current_sector";
	public static final String VEHICLEINFO_PROPERTY_STATUS = "status";
	public static final String VEHICLEINFO_PROPERTY_USERALTA = "useralta";
	public static final String VEHICLEINFO_PROPERTY_USERMOD = "usermod";
	public static final String VEHICLEINFO_PROPERTY_USERBAJA = "userbaja";
	public static final String VEHICLEINFO_PROPERTY_FECHAALTA = "fechaalta";
	public static final String VEHICLEINFO_PROPERTY_FECHAMOD = "fechamod";
	public static final String VEHICLEINFO_PROPERTY_FECHABAJA = "fechabaja";
	public static final String VEHICLEINFO_PROPERTY_SIN_VERSION = "sin_version";

	// **********************************************************************
	// SQL table name and columns
	// **********************************************************************
	public static final String VEHICLEINFO_SQL_TABLE_NAME = "vehicle_Info";
	public static final String VEHICLEINFO_SQL_COLUMN_OID = "id";
	public static final String VEHICLEINFO_SQL_COLUMN_IS_MOVILIDAD_REDUCIDA = "is_movilidad_reducida";
	public static final String VEHICLEINFO_SQL_COLUMN_CURRENT_SECTOR = "current_sector";
	public static final String VEHICLEINFO_SQL_COLUMN_STATUS = "status";
	public static final String VEHICLEINFO_SQL_COLUMN_USERALTA = "useralta";
	public static final String VEHICLEINFO_SQL_COLUMN_USERMOD = "usermod";
	public static final String VEHICLEINFO_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String VEHICLEINFO_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String VEHICLEINFO_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String VEHICLEINFO_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String VEHICLEINFO_SQL_COLUMN_SIN_VERSION = "sin_version";

	// **********************************************************************
	// Table name
	// **********************************************************************
	public static final String VEHICLEINFO_TABLE_NAME = "VehicleInfo";

	// **********************************************************************
	// Columns
	// **********************************************************************
	public DatabaseColumn columnOid;
	/**
	 * Column fields stay null until initColumns runs; VehicleInfo accessors key their values by
	 * these references.
	 */
	public DatabaseColumn columnIsMovilidadReducida;
	public DatabaseColumn columnCurrentSector;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Sets only the names, label and sync mode; columns are created later by initColumns, not
	 * here.
	 */
	public BaseVehicleInfoTable() {
		super();
		name = VEHICLEINFO_TABLE_NAME;
		sqlTableName = VEHICLEINFO_SQL_TABLE_NAME;
		label = "Informacion de vehiculo";
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	/**
	 * Returns an empty VehicleInfo that the cursor builders below fill.
	 */
	@Override
	public VehicleInfo createNewObject() {
		return new VehicleInfo();
	}


	/**
	 * Each column is fully configured before addColumn registers it, and the columns are
	 * registered in the order written here.
	 */
	@Override
	public void initColumns() {
		columnOid = new DatabaseColumn();
			columnOid.setSqlName(VEHICLEINFO_SQL_COLUMN_OID);
			columnOid.setPropertyName(VEHICLEINFO_PROPERTY_OID);
			columnOid.setLabel("Oid");
			// The only primary key, non-nullable and not autoincrement, so nothing in this class
			// generates ids; an object gets one through VehicleInfo.setOid.
			columnOid.setDbType(DatabaseColumnType.PKInteger);
			columnOid.setDbTypeString("PKINT");
			columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnOid.setPk(true);
			columnOid.setNullable(false);
			columnOid.setAutoincrement(false);
			this.addColumn(columnOid);

		columnIsMovilidadReducida = new DatabaseColumn();
			columnIsMovilidadReducida.setSqlName(VEHICLEINFO_SQL_COLUMN_IS_MOVILIDAD_REDUCIDA);
			columnIsMovilidadReducida.setPropertyName(VEHICLEINFO_PROPERTY_IS_MOVILIDAD_REDUCIDA);
			columnIsMovilidadReducida.setLabel("Is_movilidad_reducida");
			columnIsMovilidadReducida.setDbType(DatabaseColumnType.Boolean);
			columnIsMovilidadReducida.setDbTypeString("BOOLEAN");
			columnIsMovilidadReducida.setSqliteType(SqliteDatabaseColumnType.Bool);
			columnIsMovilidadReducida.setPk(false);
			columnIsMovilidadReducida.setAutoincrement(false);
			columnIsMovilidadReducida.setNullable(true);
			columnIsMovilidadReducida.setAutoincrement(false);
			this.addColumn(columnIsMovilidadReducida);

		columnCurrentSector = new DatabaseColumn();
			columnCurrentSector.setSqlName(VEHICLEINFO_SQL_COLUMN_CURRENT_SECTOR);
			columnCurrentSector.setPropertyName(VEHICLEINFO_PROPERTY_CURRENT_SECTOR);
			columnCurrentSector.setLabel("Current_sector");
			columnCurrentSector.setDbType(DatabaseColumnType.Integer);
			columnCurrentSector.setDbTypeString("INTEGER");
			columnCurrentSector.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnCurrentSector.setPk(false);
			columnCurrentSector.setAutoincrement(false);
			columnCurrentSector.setNullable(true);
			columnCurrentSector.setAutoincrement(false);
			this.addColumn(columnCurrentSector);

		columnStatus = new DatabaseColumn();
			columnStatus.setSqlName(VEHICLEINFO_SQL_COLUMN_STATUS);
			columnStatus.setPropertyName(VEHICLEINFO_PROPERTY_STATUS);
			columnStatus.setLabel("Estado registro");
			columnStatus.setDbType(DatabaseColumnType.Char);
			// Status is a Char column; the column finders below exclude rows whose status equals
			// 'D'.
			columnStatus.setDbTypeString("STATUS");
			columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
			columnStatus.setPk(false);
			columnStatus.setAutoincrement(false);
			columnStatus.setNullable(true);
			columnStatus.setAutoincrement(false);
			this.addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
			columnUseralta.setSqlName(VEHICLEINFO_SQL_COLUMN_USERALTA);
			columnUseralta.setPropertyName(VEHICLEINFO_PROPERTY_USERALTA);
			columnUseralta.setLabel("Usuario alta");
			// The user columns share the PKInteger type with oid but are marked non-key, and
			// VehicleInfo exposes them as Long.
			columnUseralta.setDbType(DatabaseColumnType.PKInteger);
			columnUseralta.setDbTypeString("USER_ALTA");
			columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnUseralta.setPk(false);
			columnUseralta.setAutoincrement(false);
			columnUseralta.setNullable(true);
			columnUseralta.setAutoincrement(false);
			this.addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
			columnUsermod.setSqlName(VEHICLEINFO_SQL_COLUMN_USERMOD);
			columnUsermod.setPropertyName(VEHICLEINFO_PROPERTY_USERMOD);
			columnUsermod.setLabel("Usuario modificación");
			columnUsermod.setDbType(DatabaseColumnType.PKInteger);
			columnUsermod.setDbTypeString("USER_MOD");
			columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnUsermod.setPk(false);
			columnUsermod.setAutoincrement(false);
			columnUsermod.setNullable(true);
			columnUsermod.setAutoincrement(false);
			this.addColumn(columnUsermod);

		columnUserbaja = new DatabaseColumn();
			columnUserbaja.setSqlName(VEHICLEINFO_SQL_COLUMN_USERBAJA);
			columnUserbaja.setPropertyName(VEHICLEINFO_PROPERTY_USERBAJA);
			columnUserbaja.setLabel("Usuario baja");
			columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
			columnUserbaja.setDbTypeString("USER_BAJA");
			columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnUserbaja.setPk(false);
			columnUserbaja.setAutoincrement(false);
			columnUserbaja.setNullable(true);
			columnUserbaja.setAutoincrement(false);
			this.addColumn(columnUserbaja);

		columnFechaalta = new DatabaseColumn();
			columnFechaalta.setSqlName(VEHICLEINFO_SQL_COLUMN_FECHAALTA);
			columnFechaalta.setPropertyName(VEHICLEINFO_PROPERTY_FECHAALTA);
			columnFechaalta.setLabel("Fecha alta");
			columnFechaalta.setDbType(DatabaseColumnType.Integer);
			// The three date columns are Integer columns, distinguished only by their type strings
			// for creation, modification and deletion.
			columnFechaalta.setDbTypeString("CREATION_DATE");
			columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnFechaalta.setPk(false);
			columnFechaalta.setAutoincrement(false);
			columnFechaalta.setNullable(true);
			columnFechaalta.setAutoincrement(false);
			this.addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
			columnFechamod.setSqlName(VEHICLEINFO_SQL_COLUMN_FECHAMOD);
			columnFechamod.setPropertyName(VEHICLEINFO_PROPERTY_FECHAMOD);
			columnFechamod.setLabel("Fecha modificación");
			columnFechamod.setDbType(DatabaseColumnType.Integer);
			columnFechamod.setDbTypeString("MODIFICATION_DATE");
			columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnFechamod.setPk(false);
			columnFechamod.setAutoincrement(false);
			columnFechamod.setNullable(true);
			columnFechamod.setAutoincrement(false);
			this.addColumn(columnFechamod);

		columnFechabaja = new DatabaseColumn();
			columnFechabaja.setSqlName(VEHICLEINFO_SQL_COLUMN_FECHABAJA);
			columnFechabaja.setPropertyName(VEHICLEINFO_PROPERTY_FECHABAJA);
			columnFechabaja.setLabel("Fecha baja");
			columnFechabaja.setDbType(DatabaseColumnType.Integer);
			columnFechabaja.setDbTypeString("DELETION_DATE");
			columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnFechabaja.setPk(false);
			columnFechabaja.setAutoincrement(false);
			columnFechabaja.setNullable(true);
			columnFechabaja.setAutoincrement(false);
			this.addColumn(columnFechabaja);

		columnSinVersion = new DatabaseColumn();
			columnSinVersion.setSqlName(VEHICLEINFO_SQL_COLUMN_SIN_VERSION);
			columnSinVersion.setPropertyName(VEHICLEINFO_PROPERTY_SIN_VERSION);
			columnSinVersion.setLabel("Versión registro");
			columnSinVersion.setDbType(DatabaseColumnType.Integer);
			columnSinVersion.setDbTypeString("VERSION");
			columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnSinVersion.setPk(false);
			columnSinVersion.setAutoincrement(false);
			columnSinVersion.setNullable(true);
			columnSinVersion.setAutoincrement(false);
			this.addColumn(columnSinVersion);

		// These are plain references, so they must be assigned after the columns above are
		// created; assigning them earlier would store nulls in the base class.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	/**
	 * VehicleInfo has no relationships to other tables, so nothing is set up here.
	 */
	@Override
	public void initRelationships() {
	}

	/**
	 * Returns null instead of an object when cursorHasPrimaryKeyAndAlias rejects the cursor, so
	 * callers must allow null results.
	 */
	@Override
	public VehicleInfo buildObjectFromNativeQueryCursor(Cursor c) {
		if(!cursorHasPrimaryKeyAndAlias(c)) {
			return null;
		}
		VehicleInfo obj = (VehicleInfo) createNewObject();
		fillObjectWithNativeQueryCursor(obj, c);
		return obj;
	}

	/**
	 * Same as the method above, but the primary-key check and the column reads use the given
	 * alias.
	 */
	@Override
	public VehicleInfo buildObjectFromNativeQueryCursorAndAlias(Cursor c, String alias) {
		if(!cursorHasPrimaryKeyAndAlias(c, alias)) {
			return null;
		}

		VehicleInfo obj = (VehicleInfo) createNewObject();
		fillObjectWithNativeQueryCursor(obj, c, alias);
		return obj;
	}

	/**
	 * Loads every match eagerly into a new list; with no matches it returns an empty list, not
	 * null.
	 */
	public ArrayList<VehicleInfo> findWithCriteria(Criteria criteria) {
		ArrayList<VehicleInfo> list = new ArrayList<VehicleInfo>();
		fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}

	/**
	 * Builds no rows here; the returned list keeps the criteria and this table and is left to
	 * fetch rows itself.
	 */
	public MDFCriteriaLazyArrayList<VehicleInfo> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<VehicleInfo>(criteria, this);
	}

	/**
	 * Loads all matching rows and keeps only the first, so ordering comes from the criteria; it
	 * returns null when nothing matches.
	 */
	public VehicleInfo findOneWithCriteria(Criteria criteria) {
		ArrayList<VehicleInfo> list = new ArrayList<VehicleInfo>();
		fillArrayObjectsWithCriteria(criteria, list);
		if(list.size()>0) {
			return list.get(0);
		} else {
			return null;
		}
	}

	public VehicleInfo findOneWithColumn(DatabaseColumn column, Object value) {
		// With columnCurrentSector and value 3 this yields "SELECT * FROM vehicle_Info WHERE
		// current_sector = ? AND status != 'D' " followed by getOrderByPart(), with the argument
		// "3". Under SQL rules, rows whose status is NULL also fail the != test and are left out.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		// Starts as null so the finally block can tell whether executeSelect produced a cursor
		// before failing.
		Cursor c = null;
		try {
			// The value is bound as its toString() text, so a null value throws
			// NullPointerException before any query runs.
			c = database.executeSelect(sql, new String[]{value.toString()});
			// Only the first row is read. The finally block closes the cursor after the object is
			// built, so the return still gets a filled object.
			if (c.moveToNext()) {
				return buildObjectFromNativeQueryCursor(c);
			} else {
				return null;
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	public ArrayList<VehicleInfo> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<VehicleInfo> resultList = new ArrayList<VehicleInfo>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		// Unlike findOneWithColumn, the select runs outside the try, so a failure in executeSelect
		// propagates instead of returning null.
		Cursor c = database.executeSelect(sql, new String[]{value.toString()});
		try {
			while(c.moveToNext()) {
				// A row rejected by the primary-key check adds a null element rather than being
				// skipped.
				resultList.add(buildObjectFromNativeQueryCursor(c));
			}
		} catch(Exception e) {
			// Any exception during iteration discards the partial list and returns null, so
			// callers must tell null apart from an empty list; the finally block still closes the
			// cursor.
			return null;
		} finally {
			if(c!=null) {
				c.close();
			}
		}
		return resultList;
	}

	/**
	 * Runs the caller's SQL verbatim with no bound arguments and no status filter. The rows must
	 * carry the table's primary key, or they come back as null elements.
	 */
	public ArrayList<VehicleInfo> findWithNativeSql(String sql) {
		ArrayList<VehicleInfo> resultList = new ArrayList<VehicleInfo>();
		Cursor c = database.executeSelect(sql);
		try {
			while(c.moveToNext()) {
				resultList.add(buildObjectFromNativeQueryCursor(c));
			}
		} catch(Exception e) {
			// As in findWithColumn, a failure while reading rows yields null rather than the rows
			// read so far.
			return null;
		} finally {
			if(c!=null) {
				c.close();
			}
		}
		return resultList;
	}

	/**
	 * Uses a Criteria built only from this table, with no added restrictions, and loads every
	 * match eagerly.
	 */
	public ArrayList<VehicleInfo> findAll() {
		ArrayList<VehicleInfo> list = new ArrayList<VehicleInfo>();
		fillArrayObjectsWithCriteria(new Criteria(this), list);
		return list;
	}

}
