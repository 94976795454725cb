/*
 * Describes the SQLite table user_notifications_read for an mdf BaseTable: ten column descriptors,
 * one many-to-one link to the user notification table, and lookups that turn cursor rows into
 * UserNotificationRead objects. The constructor sets names, schema version and sync mode.
 * initColumns must run before initRelationships, which reads columnUserNotificationId and the
 * database's userNotificationTable.columnOid. Column-based finders write their own SELECT, bind
 * one value and skip rows whose status is 'D'. Criteria finders pass the work to the inherited
 * fillArrayObjectsWithCriteria. Every row object is built by buildObjectFromNativeQueryCursor,
 * which can yield null.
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
 * Abstract, so only a concrete subclass can be instantiated; createNewObject and the find methods
 * tie the generic BaseTable machinery to the UserNotificationRead row type.
 */
public abstract class BaseUserNotificationReadTable extends BaseTable {

	/**
	 * The logical table name differs from the SQL table name on the next line; the constructor
	 * stores them in name and sqlTableName respectively.
	 */
	public static final String USERNOTIFICATIONREAD_TABLE_NAME					= "UserNotificationRead";
	public static final String USERNOTIFICATIONREAD_SQL_TABLE_NAME				= "user_notifications_read";
	/**
	 * Only the primary key has a SQL name ("id") that differs from its property name ("oid");
	 * every other column uses the same string for both.
	 */
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_OID				= "id";
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_USER_NOTIFICATION_ID				= "user_notification_id";
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_STATUS				= "status";
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_USERALTA				= "useralta";
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_USERMOD				= "usermod";
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_USERBAJA				= "userbaja";
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_FECHAALTA				= "fechaalta";
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_FECHAMOD				= "fechamod";
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_FECHABAJA				= "fechabaja";
	public static final String USERNOTIFICATIONREAD_SQL_COLUMN_SIN_VERSION				= "sin_version";
	public static final String USERNOTIFICATIONREAD_PROPERTY_OID				= "oid";
	public static final String USERNOTIFICATIONREAD_PROPERTY_USER_NOTIFICATION_ID				= "user_notification_id";
	public static final String USERNOTIFICATIONREAD_PROPERTY_STATUS				= "status";
	public static final String USERNOTIFICATIONREAD_PROPERTY_USERALTA				= "useralta";
	public static final String USERNOTIFICATIONREAD_PROPERTY_USERMOD				= "usermod";
	public static final String USERNOTIFICATIONREAD_PROPERTY_USERBAJA				= "userbaja";
	public static final String USERNOTIFICATIONREAD_PROPERTY_FECHAALTA				= "fechaalta";
	public static final String USERNOTIFICATIONREAD_PROPERTY_FECHAMOD				= "fechamod";
	public static final String USERNOTIFICATIONREAD_PROPERTY_FECHABAJA				= "fechabaja";
	public static final String USERNOTIFICATIONREAD_PROPERTY_SIN_VERSION				= "sin_version";
	/**
	 * The constructor never uses this; initRelationships passes it to setName and also sets the
	 * same literal as the inverse name.
	 */
	public static final String USERNOTIFICATIONREAD_USERNOTIFICATION_RELATIONSHIP_NAME				= "userNotification";

	/**
	 * Null until initRelationships runs, so getUserNotificationRelationship returns null if called
	 * earlier.
	 */
	protected TableRelationship userNotificationRelationship;

	/**
	 * These column fields stay null until initColumns assigns them; initRelationships and the
	 * special-column assignments both depend on them being set.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnUserNotificationId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	public BaseUserNotificationReadTable() {
		super();
		// Records schema version 2 on the table through BaseTable's setter.
		this.setDatabaseSchemaVersion(2L);
		this.name = USERNOTIFICATIONREAD_TABLE_NAME;
		this.sqlTableName = USERNOTIFICATIONREAD_SQL_TABLE_NAME;
		this.label = "Notificaciones recibidas usuario";
		// Sets the sync mode to TableSyncModeRead, the value the mdf TableSyncMode enum provides
		// for this table.
		this.syncMode = TableSyncMode.TableSyncModeRead;
	}

	/**
	 * Factory used by both cursor builders, so every object the finders return is a fresh
	 * UserNotificationRead.
	 */
	@Override
	public UserNotificationRead createNewObject() {
		return new UserNotificationRead();
	}

	@Override
	public void initRelationships() {
		this.userNotificationRelationship = new TableRelationship();
		// This table is the foreign-key (many) side and the notification table is the primary-key
		// (one) side, both taken from their getCurrent() accessors.
		this.userNotificationRelationship.setForeignKeyTable(UserNotificationReadTable.getCurrent());
		this.userNotificationRelationship.setPrimaryKeyTable(UserNotificationTable.getCurrent());
		this.userNotificationRelationship.setName(USERNOTIFICATIONREAD_USERNOTIFICATION_RELATIONSHIP_NAME);
		this.userNotificationRelationship.setInverseName("userNotification");
		this.userNotificationRelationship.setType(TableRelationshipType.ManyToOne);
		// Uses the soft-delete cascade type instead of a hard delete.
		this.userNotificationRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Casts this.database to BaseMoviltikDatabase, so any other database type throws
		// ClassCastException here. It pairs the notification table's oid with the local
		// user_notification_id added next.
		this.userNotificationRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).userNotificationTable.columnOid);
		this.userNotificationRelationship.addForeignKeyColumn(this.columnUserNotificationId);
		this.addRelationship(this.userNotificationRelationship);
	}

	public TableRelationship getUserNotificationRelationship() {
		return this.userNotificationRelationship;
	}

	/**
	 * Builds each DatabaseColumn, configures it and registers it with addColumn, then points the
	 * base class's special-column fields at the same objects.
	 */
	@Override
	public void initColumns() {
		//////////////////////////////////////////////////////////////////////////////////////////////
		// OID
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// The only primary key: non-nullable, autoincrementing and stored as a SQLite integer.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);

		//////////////////////////////////////////////////////////////////////////////////////////////
		// USER_NOTIFICATION_ID
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnUserNotificationId = new DatabaseColumn();
		this.columnUserNotificationId.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_USER_NOTIFICATION_ID);
		this.columnUserNotificationId.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_USER_NOTIFICATION_ID);
		this.columnUserNotificationId.setLabel("Id notificación usuario");
		// Uses the PKInteger type like the key it references but is not a primary key and is
		// nullable, so a row can exist without a linked notification.
		this.columnUserNotificationId.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserNotificationId.setDbTypeString("PKINT");
		this.columnUserNotificationId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserNotificationId.setPk(false);
		this.columnUserNotificationId.setAutoincrement(false);
		this.columnUserNotificationId.setNullable(true);
		this.columnUserNotificationId.setAutoincrement(false);
		this.addColumn(this.columnUserNotificationId);

		//////////////////////////////////////////////////////////////////////////////////////////////
		// STATUS
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		// Single-character status; the column finders exclude rows whose value is 'D'.
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);

		//////////////////////////////////////////////////////////////////////////////////////////////
		// USERALTA
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// This user column and the next two are stored as integers, each with its own type string
		// (USER_ALTA, USER_MOD, USER_BAJA).
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);

		//////////////////////////////////////////////////////////////////////////////////////////////
		// USERMOD
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);

		//////////////////////////////////////////////////////////////////////////////////////////////
		// USERBAJA
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);

		//////////////////////////////////////////////////////////////////////////////////////////////
		// FECHAALTA
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// This date column and the next two are typed Long but stored as SQLite integers.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);

		//////////////////////////////////////////////////////////////////////////////////////////////
		// FECHAMOD
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);

		//////////////////////////////////////////////////////////////////////////////////////////////
		// FECHABAJA
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);

		//////////////////////////////////////////////////////////////////////////////////////////////
		// SIN_VERSION
		//////////////////////////////////////////////////////////////////////////////////////////////
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(USERNOTIFICATIONREAD_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(USERNOTIFICATIONREAD_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		// Plain integer version counter, registered below as versionColumn.
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);

		// Special columns
		this.versionColumn = this.columnSinVersion;
		// Each special-column field points at a DatabaseColumn already passed to addColumn, so
		// both names refer to the same object.
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}

	/**
	 * Returns null without reading any field when cursorHasPrimaryKeyAndAlias rejects the cursor;
	 * callers that collect results can therefore get null entries.
	 */
	@Override
	public UserNotificationRead buildObjectFromNativeQueryCursor(Cursor cursor) {
		if (!this.cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		UserNotificationRead currentObject = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(currentObject, cursor);
		return currentObject;
	}

	/**
	 * Same as the method above, but the key check and the field filling both take the given alias.
	 */
	@Override
	public UserNotificationRead buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		UserNotificationRead currentObject = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(currentObject, cursor, alias);
		return currentObject;
	}

	/**
	 * Returns the first matching row after ordering, or null if none match. Exceptions are not
	 * caught here and reach the caller. A null value throws NullPointerException at
	 * value.toString() before any query runs.
	 */
	public UserNotificationRead findOneWithColumn(DatabaseColumn column, Object value) {
		// Only the value is bound as a parameter; the column's SQL name goes into the text as-is.
		// For column columnUserNotificationId the condition is "user_notification_id = ? AND
		// status != 'D'". Under SQL rules a NULL status makes the comparison NULL, so those rows
		// are left out as well.
		String condition = String.format("%s = ? AND %s != '%s'", 
				column.getSqlName(),
				this.getStatusColumn().getSqlName(),
				"D"
		); 

		// With the example above this gives "SELECT * FROM user_notifications_read WHERE
		// user_notification_id = ? AND status != 'D'", followed by whatever getOrderByPart
		// returns.
		String query = String.format("SELECT * FROM %s WHERE %s %s", 
				this.sqlTableName, 
				condition,
				this.getOrderByPart()
		);

		// The value is bound as its string form: for 42 the argument array is {"42"}.
		Cursor cursor = this.database.executeSelect(query, new String[]{value.toString()});

		try {
			// Returns inside the loop, so at most one row is read; the finally block still closes
			// the cursor on that return.
			while (cursor.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Builds the same SELECT as findOneWithColumn but collects every row. An empty list means no
	 * match, while null means an exception was thrown while reading.
	 */
	public ArrayList<UserNotificationRead> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<UserNotificationRead> result = new ArrayList<UserNotificationRead>();
		String condition = String.format("%s = ? AND %s != '%s'", 
				column.getSqlName(),
				this.getStatusColumn().getSqlName(),
				"D"
		); 
		String query = String.format("SELECT * FROM %s WHERE %s %s", 
				this.sqlTableName, 
				condition,
				this.getOrderByPart()
		);
		Cursor cursor = this.database.executeSelect(query, new String[]{value.toString()});
		try {
			while (cursor.moveToNext()) {
				result.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			// Swallows the exception and discards rows already added, so callers must check for
			// null before iterating.
			result = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Runs the caller's SQL without parameters or the 'D' status filter; rows the builder rejects
	 * are added as null entries.
	 */
	public ArrayList<UserNotificationRead> findWithNativeSql(String sql) {
		ArrayList<UserNotificationRead> result = new ArrayList<UserNotificationRead>();
		// Unlike the column finders, no arguments array is passed.
		Cursor cursor = this.database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				result.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			result = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Always returns a list, never null; the filling is done by the inherited
	 * fillArrayObjectsWithCriteria.
	 */
	public ArrayList<UserNotificationRead> findWithCriteria(Criteria criteria) {
		ArrayList<UserNotificationRead> result = new ArrayList<UserNotificationRead>();
		this.fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	/**
	 * Passes the criteria and this table to MDFCriteriaLazyArrayList; this method runs no query
	 * itself.
	 */
	public MDFCriteriaLazyArrayList<UserNotificationRead> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<UserNotificationRead>(criteria, this);
	}

	/**
	 * Uses a Criteria built only from this table with no added conditions. Any filtering comes
	 * from the Criteria and fillArrayObjectsWithCriteria, not from this method.
	 */
	public ArrayList<UserNotificationRead> findAll() {
		ArrayList<UserNotificationRead> result = new ArrayList<UserNotificationRead>();
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	/**
	 * Loads every matching row into the list and then keeps only the first, so a broad criteria
	 * reads all its rows to return one.
	 */
	public UserNotificationRead findOneWithCriteria(Criteria criteria) {
		ArrayList<UserNotificationRead> result = new ArrayList<UserNotificationRead>();
		// If nothing matches, the list stays empty and null is returned.
		this.fillArrayObjectsWithCriteria(criteria, result);
		if (result.size() > 0) {
			return result.get(0);
		}
		return null;
	}

}
