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
 * Clase base que contiene tods los objetos tipo campo de la tabla de SQLite correspondiente
 * a la entidad <b>StarEvaluation</b>.
 *
 */
public abstract class BaseStarEvaluationTable extends BaseTable {

	/**
	 * Nombre SQL de la columna <b>id</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_OID = "id";
	
	/**
	 * Nombre interno de la propiedad <b>oid</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_OID = "oid";
	
	/**
	 * Nombre SQL de la columna <b>date</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_DATE = "date";
	
	/**
	 * Nombre interno de la propiedad <b>date</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_DATE = "date";
	
	/**
	 * Nombre SQL de la columna <b>stars</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_STARS = "stars";
	
	/**
	 * Nombre interno de la propiedad <b>stars</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_STARS = "stars";
	
	/**
	 * Nombre SQL de la columna <b>isRemindLaterEvaluation</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_ISREMINDLATEREVALUATION = "isRemindLaterEvaluation";
	
	/**
	 * Nombre interno de la propiedad <b>isRemindLaterEvaluation</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_ISREMINDLATEREVALUATION = "isRemindLaterEvaluation";
	
	/**
	 * Nombre SQL de la columna <b>status</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_STATUS = "status";
	
	/**
	 * Nombre interno de la propiedad <b>status</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_STATUS = "status";
	
	/**
	 * Nombre SQL de la columna <b>useralta</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_USERALTA = "useralta";
	
	/**
	 * Nombre interno de la propiedad <b>useralta</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_USERALTA = "useralta";
	
	/**
	 * Nombre SQL de la columna <b>usermod</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_USERMOD = "usermod";
	
	/**
	 * Nombre interno de la propiedad <b>usermod</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_USERMOD = "usermod";
	
	/**
	 * Nombre SQL de la columna <b>userbaja</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_USERBAJA = "userbaja";
	
	/**
	 * Nombre interno de la propiedad <b>userbaja</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_USERBAJA = "userbaja";
	
	/**
	 * Nombre SQL de la columna <b>fechaalta</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_FECHAALTA = "fechaalta";
	
	/**
	 * Nombre interno de la propiedad <b>fechaalta</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_FECHAALTA = "fechaalta";
	
	/**
	 * Nombre SQL de la columna <b>fechamod</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_FECHAMOD = "fechamod";
	
	/**
	 * Nombre interno de la propiedad <b>fechamod</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_FECHAMOD = "fechamod";
	
	/**
	 * Nombre SQL de la columna <b>fechabaja</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_FECHABAJA = "fechabaja";
	
	/**
	 * Nombre interno de la propiedad <b>fechabaja</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_FECHABAJA = "fechabaja";
	
	/**
	 * Nombre SQL de la columna <b>sin_version</b>.
	 */
	public static final String STAREVALUATION_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	/**
	 * Nombre interno de la propiedad <b>sin_version</b>.
	 */
	public static final String STAREVALUATION_PROPERTY_SIN_VERSION = "sin_version";
	
	/**
	 * Nombre interno (no SQL) de la tabla de la entidad <b>"StarEvaluation"</b>.
	 */
	public static final String STAREVALUATION_TABLE_NAME = "StarEvaluation";
	
	/**
	 * Nombre SQL de la tabla de la entidad <b>"StarEvaluation"</b>.
	 */
	public static final String STAREVALUATION_SQL_TABLE_NAME = "star_evaluation";	

	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>id</b>.
	 */
	public DatabaseColumn columnOid;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>date</b>.
	 */
	public DatabaseColumn columnDate;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>stars</b>.
	 */
	public DatabaseColumn columnStars;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>isRemindLaterEvaluation</b>.
	 */
	public DatabaseColumn columnIsRemindLaterEvaluation;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>status</b>.
	 */
	public DatabaseColumn columnStatus;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>useralta</b>.
	 */
	public DatabaseColumn columnUseralta;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>usermod</b>.
	 */
	public DatabaseColumn columnUsermod;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>userbaja</b>.
	 */
	public DatabaseColumn columnUserbaja;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>fechaalta</b>.
	 */
	public DatabaseColumn columnFechaalta;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>fechamod</b>.
	 */
	public DatabaseColumn columnFechamod;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>fechabaja</b>.
	 */
	public DatabaseColumn columnFechabaja;
	
	/**
	 * Objeto tipo campo que referencia a la columna de SQLite <b>sin_version</b>.
	 */
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Sets the names and sync mode only; the column fields stay null until initColumns runs.
	 */
	public BaseStarEvaluationTable() {

		super();

		setDatabaseSchemaVersion(10L);

		// name is the internal entity name; sqlTableName is the value the find methods below
		// format into the FROM clause.
		this.name = STAREVALUATION_TABLE_NAME;
		this.sqlTableName = STAREVALUATION_SQL_TABLE_NAME;
		this.label = "StarEvaluation";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	/**
	 * Factory used by both buildObject methods; each call returns a new, empty StarEvaluation.
	 */
	@Override
	public StarEvaluation createNewObject() {

		return new StarEvaluation();
	}
	
	/**
	 * Creates and registers the twelve columns, then points the base-class version, created-at,
	 * modified-at, deleted-at and status fields at them.
	 */
	@Override
	public void initColumns() {

		// Oid
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(STAREVALUATION_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(STAREVALUATION_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// oid is the only primary key column: a non-null, autoincrementing integer.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		
		this.addColumn(this.columnOid);
		
		// Date
		this.columnDate = new DatabaseColumn();
		this.columnDate.setSqlName(STAREVALUATION_SQL_COLUMN_DATE);
		this.columnDate.setPropertyName(STAREVALUATION_PROPERTY_DATE);
		this.columnDate.setLabel("Date");
		this.columnDate.setDbType(DatabaseColumnType.DateTime);
		this.columnDate.setDbTypeString("DATETIME");
		// date is declared as DATETIME but stored with the SQLite integer type.
		this.columnDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnDate.setPk(false);
		this.columnDate.setAutoincrement(false);
		this.columnDate.setNullable(true);
		this.columnDate.setAutoincrement(false);
		
		this.addColumn(this.columnDate);
		
		// Stars
		this.columnStars = new DatabaseColumn();
		this.columnStars.setSqlName(STAREVALUATION_SQL_COLUMN_STARS);
		this.columnStars.setPropertyName(STAREVALUATION_PROPERTY_STARS);
		this.columnStars.setLabel("Stars");
		this.columnStars.setDbType(DatabaseColumnType.Integer);
		this.columnStars.setDbTypeString("INTEGER");
		this.columnStars.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnStars.setPk(false);
		this.columnStars.setAutoincrement(false);
		this.columnStars.setNullable(true);
		this.columnStars.setAutoincrement(false);
		
		this.addColumn(this.columnStars);
		
		// IsRemindLaterEvaluation
		this.columnIsRemindLaterEvaluation = new DatabaseColumn();
		this.columnIsRemindLaterEvaluation.setSqlName(STAREVALUATION_SQL_COLUMN_ISREMINDLATEREVALUATION);
		this.columnIsRemindLaterEvaluation.setPropertyName(STAREVALUATION_PROPERTY_ISREMINDLATEREVALUATION);
		this.columnIsRemindLaterEvaluation.setLabel("IsRemindLaterEvaluation");
		this.columnIsRemindLaterEvaluation.setDbType(DatabaseColumnType.Boolean);
		this.columnIsRemindLaterEvaluation.setDbTypeString("BOOLEAN");
		this.columnIsRemindLaterEvaluation.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnIsRemindLaterEvaluation.setPk(false);
		this.columnIsRemindLaterEvaluation.setAutoincrement(false);
		this.columnIsRemindLaterEvaluation.setNullable(true);
		this.columnIsRemindLaterEvaluation.setAutoincrement(false);
		
		this.addColumn(this.columnIsRemindLaterEvaluation);
		
		// Status
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(STAREVALUATION_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(STAREVALUATION_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		// status holds a single character; findOneWithColumn and findWithColumn treat "D" as
		// deleted and skip those rows.
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		
		this.addColumn(this.columnStatus);
		
		// Useralta
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(STAREVALUATION_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(STAREVALUATION_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// The user audit columns reuse the PKInteger type but are not primary keys and may be
		// null.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		
		this.addColumn(this.columnUseralta);
		
		// Usermod
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(STAREVALUATION_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(STAREVALUATION_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificaci\u00f3n");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		
		this.addColumn(this.columnUsermod);
		
		// Userbaja
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(STAREVALUATION_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(STAREVALUATION_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		
		this.addColumn(this.columnUserbaja);
		
		// Fechaalta
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(STAREVALUATION_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(STAREVALUATION_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// The three fecha columns hold Long values in integer columns, unlike date, which uses the
		// DATETIME type.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		
		this.addColumn(this.columnFechaalta);
		
		// Fechamod
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(STAREVALUATION_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(STAREVALUATION_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificaci\u00f3n");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		
		this.addColumn(this.columnFechamod);
		
		// Fechabaja
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(STAREVALUATION_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(STAREVALUATION_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		
		this.addColumn(this.columnFechabaja);
		
		// SinVersion
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(STAREVALUATION_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(STAREVALUATION_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versi\u00f3n registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		
		this.addColumn(this.columnSinVersion);

		// These assignments must come after the columns are created; placed earlier they would
		// store null. The find methods read the status column name through getStatusColumn().
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}

	// Query methods
	
	@Override
	public StarEvaluation buildObjectFromNativeQueryCursor(Cursor cursor) {
		// A row without the primary key, as cursorHasPrimaryKeyAndAlias checks it, yields null
		// rather than an empty object.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor))
			return null;
		
		StarEvaluation object = this.createNewObject();
		
		this.fillObjectWithNativeQueryCursor(object, cursor);
		
		return object;
	}
	
	@Override
	public StarEvaluation buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias) {
		// Same as above, but the check and the column reads go through tableAlias.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor, tableAlias))
			return null;
		
		StarEvaluation object = this.createNewObject();
		
		this.fillObjectWithNativeQueryCursor(object, cursor, tableAlias);
		
		return object;
	}
	
	@Override
	public void initRelationships() {
		// Do nothing. Entity without relationships
	}
	
	/**
	 * Returns the first non-deleted row whose column equals value, in the order getOrderByPart()
	 * gives, or null when none matches. Only value is bound as a parameter; the table and column
	 * names are formatted into the SQL text. value must not be null, because toString() is called
	 * on it. Exceptions while reading rows propagate, unlike in findWithColumn.
	 */
	public StarEvaluation findOneWithColumn(DatabaseColumn column, Object value) {
		// Excludes rows whose status is "D" (deleted)
		Cursor cursor = this.database.executeSelect(
				String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
						this.sqlTableName, 
						column.getSqlName(),
						this.getStatusColumn().getSqlName(),
						"D",
						this.getOrderByPart()
						),
						new String[]{value.toString()});
		// The finally block closes the cursor both on the early return inside the loop and when no
		// row is found.
		try {
			while (cursor.moveToNext()) {
				StarEvaluation object = this.buildObjectFromNativeQueryCursor(cursor);
				// The return inside the loop stops at the first row; if that row lacks a primary
				// key the result is null even when later rows match.
				return object;
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return null;
	}
	
	/**
	 * Runs the same query as findOneWithColumn but collects every matching non-deleted row.
	 * Returns an empty list when nothing matches and null when reading the rows throws; an
	 * exception from executeSelect itself is not caught.
	 */
	public ArrayList<StarEvaluation> findWithColumn(DatabaseColumn column, Object value) {
		
		ArrayList<StarEvaluation> objects = new ArrayList<StarEvaluation>();
		
		Cursor cursor = this.database.executeSelect(
				String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
						this.sqlTableName, 
						column.getSqlName(),
						this.getStatusColumn().getSqlName(),
						"D",
						this.getOrderByPart()
						),
				new String[]{value.toString()});
		
		try {
			while (cursor.moveToNext()) {
				// A row that buildObjectFromNativeQueryCursor rejects is added as a null entry, so
				// the list can contain nulls.
				StarEvaluation object = this.buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return objects;
	}
	
	/**
	 * Returns the StarEvaluation objects built from the rows of a native SQL query,
	 * or null if reading the rows fails.
	 */
	public ArrayList<StarEvaluation> findWithNativeSql(String sql) {
		
		ArrayList<StarEvaluation> objects = new ArrayList<StarEvaluation>();
		
		// The SQL runs exactly as given, with no bound arguments, and outside the try, so a
		// failure here propagates instead of producing null.
		Cursor cursor = this.database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				// As in findWithColumn, rows without a primary key become null entries.
				StarEvaluation object = this.buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objects;
	}

	/**
	 * Returns an empty list, never null, when the criteria match nothing.
	 */
	public ArrayList<StarEvaluation> findWithCriteria(Criteria criteria) {
		ArrayList<StarEvaluation> objects = new ArrayList<StarEvaluation>();
		this.fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Passes the criteria and this table to MDFCriteriaLazyArrayList; no query runs in this
	 * method.
	 */
	public MDFCriteriaLazyArrayList<StarEvaluation> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<StarEvaluation>(criteria, this);
	}

	public ArrayList<StarEvaluation> findAll() {
		// No conditions are added to this Criteria before it is used.
		Criteria startingCriteria = new Criteria(this);
		ArrayList<StarEvaluation> objects = new ArrayList<StarEvaluation>();
		
		this.fillArrayObjectsWithCriteria(startingCriteria, objects);
		return objects;
	}
	
	/**
	 * Loads every match into a list and keeps only the first, so the criteria decide which row
	 * wins; returns null when nothing matches.
	 */
	public StarEvaluation findOneWithCriteria(Criteria criteria) {
		ArrayList<StarEvaluation> objects = new ArrayList<StarEvaluation>();
		this.fillArrayObjectsWithCriteria(criteria, objects);

		if (objects.size() > 0) {
			
			return objects.get(0);
		}
		return null;
	}
}
