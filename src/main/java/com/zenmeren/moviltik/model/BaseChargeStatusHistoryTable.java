/*
 * Describes the charge status history table to the data framework and loads its rows as
 * ChargeStatusHistory objects. The constructor sets the table's names, label, schema version and
 * sync mode. initColumns builds the column descriptors and tells the base table which ones hold
 * the version, the audit dates and the record status. initRelationships then links the two
 * foreign-key columns to the charge and charge status tables; it reads columnChargeId and
 * columnChargeStatusId, so it relies on initColumns having set them first. The finders either run
 * SQL over a cursor, turning each row into an object through createNewObject and
 * fillObjectWithNativeQueryCursor, or pass a Criteria to the base class's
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
 * Abstract base for this table's metadata and finders. The concrete table used as the foreign-key
 * side of both relationships is obtained through ChargeStatusHistoryTable.getCurrent().
 */
public abstract class BaseChargeStatusHistoryTable extends BaseTable
{
	/**  Nombre interno de la tabla */
	public static final String CHARGESTATUSHISTORY_TABLE_NAME = "ChargeStatusHistory";
	/**  Nombre SQL de la tabla */
	public static final String CHARGESTATUSHISTORY_SQL_TABLE_NAME = "charge_status_history";
	/** Nombre SQL de la columna Oid */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_OID = "id";
	/** Nombre SQL de la columna ChargeId */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_CHARGE_ID = "charge_id";
	/** Nombre SQL de la columna ChargeStatusId */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_CHARGE_STATUS_ID = "charge_status_id";
	/** Nombre SQL de la columna Date */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_DATE = "date";
	/** Nombre SQL de la columna Status */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_STATUS = "status";
	/** Nombre SQL de la columna Useralta */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_USERALTA = "useralta";
	/** Nombre SQL de la columna Usermod */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_USERMOD = "usermod";
	/** Nombre SQL de la columna Userbaja */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_USERBAJA = "userbaja";
	/** Nombre SQL de la columna Fechaalta */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_FECHAALTA = "fechaalta";
	/** Nombre SQL de la columna Fechamod */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_FECHAMOD = "fechamod";
	/** Nombre SQL de la columna Fechabaja */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_FECHABAJA = "fechabaja";
	/** Nombre SQL de la columna SinVersion */
	public static final String CHARGESTATUSHISTORY_SQL_COLUMN_SIN_VERSION = "sin_version";

	/** Nombre de la propiedad Oid */
	public static final String CHARGESTATUSHISTORY_PROPERTY_OID = "oid";
	/** Nombre de la propiedad ChargeId */
	public static final String CHARGESTATUSHISTORY_PROPERTY_CHARGE_ID = "charge_id";
	/** Nombre de la propiedad ChargeStatusId */
	public static final String CHARGESTATUSHISTORY_PROPERTY_CHARGE_STATUS_ID = "charge_status_id";
	/** Nombre de la propiedad Date */
	public static final String CHARGESTATUSHISTORY_PROPERTY_DATE = "date";
	/** Nombre de la propiedad Status */
	public static final String CHARGESTATUSHISTORY_PROPERTY_STATUS = "status";
	/** Nombre de la propiedad Useralta */
	public static final String CHARGESTATUSHISTORY_PROPERTY_USERALTA = "useralta";
	/** Nombre de la propiedad Usermod */
	public static final String CHARGESTATUSHISTORY_PROPERTY_USERMOD = "usermod";
	/** Nombre de la propiedad Userbaja */
	public static final String CHARGESTATUSHISTORY_PROPERTY_USERBAJA = "userbaja";
	/** Nombre de la propiedad Fechaalta */
	public static final String CHARGESTATUSHISTORY_PROPERTY_FECHAALTA = "fechaalta";
	/** Nombre de la propiedad Fechamod */
	public static final String CHARGESTATUSHISTORY_PROPERTY_FECHAMOD = "fechamod";
	/** Nombre de la propiedad Fechabaja */
	public static final String CHARGESTATUSHISTORY_PROPERTY_FECHABAJA = "fechabaja";
	/** Nombre de la propiedad SinVersion */
	public static final String CHARGESTATUSHISTORY_PROPERTY_SIN_VERSION = "sin_version";

	/**  Columna Oid */
	public DatabaseColumn columnOid;
	/**  Columna ChargeId */
	public DatabaseColumn columnChargeId;
	/**  Columna ChargeStatusId */
	public DatabaseColumn columnChargeStatusId;
	/**  Columna Date */
	public DatabaseColumn columnDate;
	/**  Columna Status */
	public DatabaseColumn columnStatus;
	/**  Columna Useralta */
	public DatabaseColumn columnUseralta;
	/**  Columna Usermod */
	public DatabaseColumn columnUsermod;
	/**  Columna Userbaja */
	public DatabaseColumn columnUserbaja;
	/**  Columna Fechaalta */
	public DatabaseColumn columnFechaalta;
	/**  Columna Fechamod */
	public DatabaseColumn columnFechamod;
	/**  Columna Fechabaja */
	public DatabaseColumn columnFechabaja;
	/**  Columna SinVersion */
	public DatabaseColumn columnSinVersion;
	/**
	 * Many-to-one link from this table to the charge table. It stays null until initRelationships
	 * runs, and getChargeRelationship returns it as it is.
	 */
	protected TableRelationship chargeRelationship;
	/**
	 * Matches the literal "charge" passed to setName and setInverseName in initRelationships, so a
	 * rename must change both places.
	 */
	public static final String CHARGESTATUSHISTORY_CHARGE_RELATIONSHIP_NAME = "charge";
	/**
	 * Many-to-one link to the charge status table. It is null until initRelationships runs.
	 */
	protected TableRelationship chargeStatusRelationship;
	/**
	 * Matches the literal passed to setName and setInverseName for chargeStatusRelationship, so
	 * the two must be kept in step.
	 */
	public static final String CHARGESTATUSHISTORY_CHARGESTATUS_RELATIONSHIP_NAME = "chargeStatus";

	/**
	 * Sets only table-level metadata. Columns and relationships are not built here; they come from
	 * the separate initColumns and initRelationships calls.
	 */
	public BaseChargeStatusHistoryTable()
	{
		super();
		setDatabaseSchemaVersion(8);
		// name is the internal table name, while sqlTableName is the name used in the SQL built by
		// the finders below.
		name = CHARGESTATUSHISTORY_TABLE_NAME;
		sqlTableName = CHARGESTATUSHISTORY_SQL_TABLE_NAME;
		label = "Estado de carga";
		syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * Returns a new, empty entity each time. Both cursor builders start from this, so every row
	 * read from a cursor becomes a separate instance.
	 */
	@Override
	public ChargeStatusHistory createNewObject()
	{
		ChargeStatusHistory newObject = new ChargeStatusHistory();
		return newObject;
	}

	/**
	 * Both relationships follow the same pattern: this table is the foreign-key side, the
	 * referenced table is the primary-key side, and its columnOid is paired with a local id
	 * column.
	 */
	@Override
	public void initRelationships()
	{
		chargeRelationship = new TableRelationship();
		chargeRelationship.setForeignKeyTable(ChargeStatusHistoryTable.getCurrent());
		chargeRelationship.setPrimaryKeyTable(ChargeTable.getCurrent());
		chargeRelationship.setName("charge");
		chargeRelationship.setInverseName("charge");
		chargeRelationship.setType(TableRelationshipType.ManyToOne);
		// Marks the link with the soft-delete cascade type.
		chargeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// The cast makes this method throw ClassCastException if database is not a
		// BaseMoviltikDatabase. The referenced table's columnOid must already exist when this
		// runs.
		chargeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).chargeTable.columnOid);
		// columnChargeId is null here unless initColumns has already run.
		chargeRelationship.addForeignKeyColumn(this.columnChargeId);
		this.addRelationship(chargeRelationship);
		chargeStatusRelationship = new TableRelationship();
		chargeStatusRelationship.setForeignKeyTable(ChargeStatusHistoryTable.getCurrent());
		chargeStatusRelationship.setPrimaryKeyTable(ChargeStatusTable.getCurrent());
		chargeStatusRelationship.setName("chargeStatus");
		chargeStatusRelationship.setInverseName("chargeStatus");
		chargeStatusRelationship.setType(TableRelationshipType.ManyToOne);
		chargeStatusRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Same cast requirement as for the charge link; the primary key comes from the database's
		// chargeStatusTable.
		chargeStatusRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).chargeStatusTable.columnOid);
		chargeStatusRelationship.addForeignKeyColumn(this.columnChargeStatusId);
		this.addRelationship(chargeStatusRelationship);
	}

	/**
	 * Returns null if initRelationships has not run yet.
	 */
	public TableRelationship getChargeRelationship() {
		return chargeRelationship;
	}

	/**
	 * Returns null if initRelationships has not run yet.
	 */
	public TableRelationship getChargeStatusRelationship() {
		return chargeStatusRelationship;
	}

	/**
	 * Columns are registered with addColumn in the order they are built. Each one pairs an SQL
	 * name with a property name. Only Oid is marked as a non-nullable, autoincrementing primary
	 * key; every other column is nullable.
	 */
	@Override
	public void initColumns()
	{
		/** *************************************  */
		/**  Oid */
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
		/** *************************************  */
		/**  ChargeId */
		this.columnChargeId = new DatabaseColumn();
		this.columnChargeId.setSqlName("charge_id");
		this.columnChargeId.setPropertyName("charge_id");
		this.columnChargeId.setLabel("Recarga");
		// Typed PKInteger like the id column, which matches it to the key type of the table it
		// points to.
		this.columnChargeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnChargeId.setDbTypeString("PKINT");
		this.columnChargeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnChargeId.setPk(false);
		this.columnChargeId.setAutoincrement(false);
		this.columnChargeId.setNullable(true);
		this.columnChargeId.setAutoincrement(false);
		this.addColumn(this.columnChargeId);
		/** *************************************  */
		/**  ChargeStatusId */
		this.columnChargeStatusId = new DatabaseColumn();
		this.columnChargeStatusId.setSqlName("charge_status_id");
		this.columnChargeStatusId.setPropertyName("charge_status_id");
		this.columnChargeStatusId.setLabel("Estado de recarga");
		// Same PKInteger typing as columnChargeId, for the key of the charge status table.
		this.columnChargeStatusId.setDbType(DatabaseColumnType.PKInteger);
		this.columnChargeStatusId.setDbTypeString("PKINT");
		this.columnChargeStatusId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnChargeStatusId.setPk(false);
		this.columnChargeStatusId.setAutoincrement(false);
		this.columnChargeStatusId.setNullable(true);
		this.columnChargeStatusId.setAutoincrement(false);
		this.addColumn(this.columnChargeStatusId);
		/** *************************************  */
		/**  Date */
		this.columnDate = new DatabaseColumn();
		this.columnDate.setSqlName("date");
		this.columnDate.setPropertyName("date");
		this.columnDate.setLabel("Fecha");
		// The framework type is DateTime, but the SQLite storage type set below is Integer.
		this.columnDate.setDbType(DatabaseColumnType.DateTime);
		this.columnDate.setDbTypeString("DATETIME");
		this.columnDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnDate.setPk(false);
		this.columnDate.setAutoincrement(false);
		this.columnDate.setNullable(true);
		this.columnDate.setAutoincrement(false);
		this.addColumn(this.columnDate);
		/** *************************************  */
		/**  Status */
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName("status");
		this.columnStatus.setPropertyName("status");
		this.columnStatus.setLabel("Estado registro");
		// The status column is stored as a char. Once it is registered as statusColumn, the column
		// finders below skip rows whose value is 'D'.
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);
		/** *************************************  */
		/**  Useralta */
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName("useralta");
		this.columnUseralta.setPropertyName("useralta");
		this.columnUseralta.setLabel("Usuario alta");
		// The three user audit columns share the PKInteger type and differ only in name, label and
		// type string.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);
		/** *************************************  */
		/**  Usermod */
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
		/** *************************************  */
		/**  Userbaja */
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
		/** *************************************  */
		/**  Fechaalta */
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName("fechaalta");
		this.columnFechaalta.setPropertyName("fechaalta");
		this.columnFechaalta.setLabel("Fecha alta");
		// The creation, modification and deletion dates are typed Long and stored as SQLite
		// integers.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);
		/** *************************************  */
		/**  Fechamod */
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
		/** *************************************  */
		/**  Fechabaja */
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
		/** *************************************  */
		/**  SinVersion */
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName("sin_version");
		this.columnSinVersion.setPropertyName("sin_version");
		this.columnSinVersion.setLabel("Versión registro");
		// Plain integer column. It is registered below as the table's version column.
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);
		// These assignments tell the base table which columns play the version, created, modified,
		// deleted and status roles. Renaming or removing one of these columns means updating its
		// assignment here.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}

	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor. The list finders add that
	 * null to their results without checking, so their lists can hold null entries.
	 */
	@Override
	public ChargeStatusHistory buildObjectFromNativeQueryCursor(Cursor nativeQueryCursor)
	{
		if (!cursorHasPrimaryKeyAndAlias(nativeQueryCursor))
		{
			return(null);
		}
		else
		{
			ChargeStatusHistory newObject = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(newObject, nativeQueryCursor);
			return(newObject);
		}
	}

	/**
	 * Same as the variant above, but the primary-key check and the column lookup both use the
	 * given alias.
	 */
	@Override
	public ChargeStatusHistory buildObjectFromNativeQueryCursorAndAlias(Cursor nativeQueryCursor, String alias)
	{
		if (!cursorHasPrimaryKeyAndAlias(nativeQueryCursor, alias))
		{
			return(null);
		}
		else
		{
			ChargeStatusHistory newObject = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(newObject, nativeQueryCursor, alias);
			return(newObject);
		}
	}

	/**
	 * Obtiene el primer registro con el valor indicado en el campo indicado
	 * @param column
	 * @param value
	 * @return Un registro ChargeStatusHistory o null
	 */
	public ChargeStatusHistory findOneWithColumn(DatabaseColumn column, Object value)
	{
		// For example, with column columnChargeId and value 5 this builds "SELECT * FROM
		// charge_status_history WHERE charge_id = ? AND status != 'D' " followed by
		// getOrderByPart(), and binds "5" as its only parameter. In SQL, a row whose status is
		// NULL also fails the != test, so it is left out.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart());
		// The value is always bound as text through toString, so a null value throws
		// NullPointerException before any query runs.
		String[] params = {value.toString()};
		Cursor cursor = database.executeSelect(sql, params);
		try
		{
			// Reads at most one row, in the order set by getOrderByPart. If there are no rows, the
			// code falls through and returns null.
			if(cursor.moveToNext())
			{
				ChargeStatusHistory chargeStatusHistory = buildObjectFromNativeQueryCursor(cursor);
				return(chargeStatusHistory);
			}
		}
		finally
		{
			// The finally block closes the cursor on the early return as well as on the
			// fall-through path.
			if(cursor != null)
				cursor.close();
		}
		return(null);
	}

	/**
	 * Obtiene los registros con el valor indicado en el campo indicado
	 * @param column
	 * @param value
	 * @return Una lista de ChargeStatusHistory
	 */
	public ArrayList<ChargeStatusHistory> findWithColumn(DatabaseColumn column, Object value)
	{
		// Uses the same SQL and binding as findOneWithColumn, but collects every matching row.
		ArrayList<ChargeStatusHistory> result = new ArrayList<ChargeStatusHistory>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart());
		String[] params = {value.toString()};
		Cursor cursor = database.executeSelect(sql, params);
		try
		{
			while(cursor.moveToNext())
			{
				ChargeStatusHistory chargeStatusHistory = buildObjectFromNativeQueryCursor(cursor);
				result.add(chargeStatusHistory);
			}
		}
		catch(Exception e)
		{
			// Any exception while reading rows makes the method return null instead of a partial
			// list, so callers must tell null apart from an empty list.
			return(null);
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return(result);
	}

	/**
	 * Obtiene varios registros ejecutando una consulta SQL
	 * @param sql
	 */
	public ArrayList<ChargeStatusHistory> findWithNativeSql(String sql)
	{
		ArrayList<ChargeStatusHistory> result = new ArrayList<ChargeStatusHistory>();
		// The SQL runs exactly as given, with no bound parameters. Each row must carry the primary
		// key for buildObjectFromNativeQueryCursor to return an object; otherwise a null entry is
		// added.
		Cursor cursor = database.executeSelect(sql);
		try
		{
			while(cursor.moveToNext())
			{
				ChargeStatusHistory chargeStatusHistory = buildObjectFromNativeQueryCursor(cursor);
				result.add(chargeStatusHistory);
			}
		}
		catch(Exception e)
		{
			// As in findWithColumn, a failure while iterating returns null rather than the rows
			// read so far.
			return(null);
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return(result);
	}

	/**
	 * Devuelve una lista de ChargeStatusHistory con los datos recopilados a partir del criteria indicado. Esta lista
	 * contiene todos los registros con todas las columnas y es la adecuada para recorrer los datos de una sola vez.
	 * @param criteria
	 */
	public ArrayList<ChargeStatusHistory> findWithCriteria(Criteria criteria)
	{
		ArrayList<ChargeStatusHistory> result = new ArrayList<ChargeStatusHistory>();
		// All matching rows are loaded into result at once by the base class.
		this.fillArrayObjectsWithCriteria(criteria, result);
		return(result);
	}

	/**
	 * Devuelve una lista de ChargeStatusHistory con los datos recopilados a partir del criteria indicado. Esta lista
	 * se carga de forma diferida o lazy, por lo tanto solo se cargan en memoria de forma efectiva los datos que vayan a
	 * recorrerse y no todos los datos de la selección.
	 * @param criteria
	 */
	public MDFCriteriaLazyArrayList<ChargeStatusHistory> findWithCriteriaLazy(Criteria criteria)
	{
		// Returns straight away without querying. The list keeps the criteria and this table so
		// that rows can be loaded as the list is traversed.
		MDFCriteriaLazyArrayList<ChargeStatusHistory> lazyList = new MDFCriteriaLazyArrayList<ChargeStatusHistory>(criteria, this);
		return lazyList;
	}

	/**
	 * Devuelve una lista de ChargeStatusHistory con todos los registros de la table.
	 */
	public ArrayList<ChargeStatusHistory> findAll()
	{
		ArrayList<ChargeStatusHistory> result = new ArrayList<ChargeStatusHistory>();
		// A Criteria built only from this table carries no conditions added here, so the result is
		// whatever the base class returns for an empty criteria.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, result);
		return(result);
	}

	/**
	 * Devuelve el primer ChargeStatusHistory con los datos recopilados a partir del criteria indicado, o null si no hay ninguno.
	 * @param criteria
	 */
	public ChargeStatusHistory findOneWithCriteria(Criteria criteria)
	{
		ArrayList<ChargeStatusHistory> result = new ArrayList<ChargeStatusHistory>();
		// Loads every row that matches before taking the first, so the cost grows with the number
		// of matches; an empty result yields null.
		this.fillArrayObjectsWithCriteria(criteria, result);
		if(result.size() > 0)
		{
			return(result.get(0));
		}
		return(null);
	}
}
