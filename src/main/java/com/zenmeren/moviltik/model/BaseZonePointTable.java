/*
 * Describes the zone_point table for the mdf framework: its logical and SQL names, twelve
 * DatabaseColumn definitions with types, labels and flags, and a many-to-one relationship to the
 * zone table. initColumns creates and registers the columns and names the ones the base table uses
 * as version, creation, modification, deletion and status markers; initRelationships links zone_id
 * to the zone table's key. BaseZonePoint uses these same column instances as keys for its values,
 * so they must exist before any record is read or written. The finder methods run SQLite queries
 * through the inherited database and build ZonePoint objects from cursor rows, or delegate to
 * inherited criteria-based loading.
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

public abstract class BaseZonePointTable extends BaseTable
{
	// TABLA ZonePoint

	public static final String ZONEPOINT_TABLE_NAME = "ZonePoint";
	/**
	 * Physical name used in the SQL queries below through the inherited sqlTableName, while
	 * ZONEPOINT_TABLE_NAME is the logical name given to the base table.
	 */
	public static final String ZONEPOINT_SQL_TABLE_NAME = "zone_point";

	// Propiedades
	public static final String ZONEPOINT_PROPERTY_OID = "oid";
	/**
	 * Property names match the SQL column names below except for the primary key, whose property
	 * oid maps to the column named id.
	 */
	public static final String ZONEPOINT_PROPERTY_ZONE_ID = "zone_id";
	public static final String ZONEPOINT_PROPERTY_LOCATION_LATITUDE = "location_latitude";
	public static final String ZONEPOINT_PROPERTY_LOCATION_LONGITUDE = "location_longitude";
	public static final String ZONEPOINT_PROPERTY_STATUS = "status";
	public static final String ZONEPOINT_PROPERTY_USERALTA = "useralta";
	public static final String ZONEPOINT_PROPERTY_USERMOD = "usermod";
	public static final String ZONEPOINT_PROPERTY_USERBAJA = "userbaja";
	public static final String ZONEPOINT_PROPERTY_FECHAALTA = "fechaalta";
	public static final String ZONEPOINT_PROPERTY_FECHAMOD = "fechamod";
	public static final String ZONEPOINT_PROPERTY_FECHABAJA = "fechabaja";
	public static final String ZONEPOINT_PROPERTY_SIN_VERSION = "sin_version";

	// Columnas SQL
	public static final String ZONEPOINT_SQL_COLUMN_OID = "id";
	public static final String ZONEPOINT_SQL_COLUMN_ZONE_ID = "zone_id";
	public static final String ZONEPOINT_SQL_COLUMN_LOCATION_LATITUDE = "location_latitude";
	public static final String ZONEPOINT_SQL_COLUMN_LOCATION_LONGITUDE = "location_longitude";
	public static final String ZONEPOINT_SQL_COLUMN_STATUS = "status";
	public static final String ZONEPOINT_SQL_COLUMN_USERALTA = "useralta";
	public static final String ZONEPOINT_SQL_COLUMN_USERMOD = "usermod";
	public static final String ZONEPOINT_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String ZONEPOINT_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String ZONEPOINT_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String ZONEPOINT_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String ZONEPOINT_SQL_COLUMN_SIN_VERSION = "sin_version";

	// Columnas
	public DatabaseColumn columnOid;
	/**
	 * Null until initColumns runs; the entity class reads and writes its values by these exact
	 * instances.
	 */
	public DatabaseColumn columnZoneId;
	public DatabaseColumn columnLocationLatitude;
	public DatabaseColumn columnLocationLongitude;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	// Relaciones
	protected TableRelationship zoneRelationship;
	/**
	 * Used as both name and inverse name of the zone relationship, and matches the key
	 * BaseZonePoint passes when recording relationship changes.
	 */
	public static final String ZONEPOINT_ZONE_RELATIONSHIP_NAME = "zone";

	public BaseZonePointTable()
	{
		super();
		this.name = ZONEPOINT_TABLE_NAME;
		this.sqlTableName = ZONEPOINT_SQL_TABLE_NAME;
		this.label = "Punto Zona";
		// Sync mode is set to none for this table; the constructor sets only metadata, and columns
		// and relationships are built later by the init methods.
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	// GESTION COLUMNAS
	@Override
	public void initColumns()
	{
		// Columna oid
		this.columnOid = new DatabaseColumn();
		// Primary key: non-null and autoincrement, stored as an SQLite integer.
		this.columnOid.setSqlName(ZONEPOINT_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(ZONEPOINT_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

		// Columna zone_id
		this.columnZoneId = new DatabaseColumn();
		this.columnZoneId.setSqlName(ZONEPOINT_SQL_COLUMN_ZONE_ID);
		this.columnZoneId.setPropertyName(ZONEPOINT_PROPERTY_ZONE_ID);
		this.columnZoneId.setLabel("Zone_id");
		// Given the same key type as the primary key, which matches BaseZonePoint storing it as an
		// MDFTableKey; nullable so a point may have no zone.
		this.columnZoneId.setDbType(DatabaseColumnType.PKInteger);
		this.columnZoneId.setDbTypeString("PKINT");
		this.columnZoneId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnZoneId.setPk(false);
		this.columnZoneId.setAutoincrement(false);
		this.columnZoneId.setNullable(true);
		this.columnZoneId.setAutoincrement(false);
		this.addColumn(columnZoneId);

		// Columna location_latitude
		this.columnLocationLatitude = new DatabaseColumn();
		this.columnLocationLatitude.setSqlName(ZONEPOINT_SQL_COLUMN_LOCATION_LATITUDE);
		this.columnLocationLatitude.setPropertyName(ZONEPOINT_PROPERTY_LOCATION_LATITUDE);
		// Both coordinate columns share the label Location; the entity combines them into one
		// LatLng.
		this.columnLocationLatitude.setLabel("Location");
		this.columnLocationLatitude.setDbType(DatabaseColumnType.Double);
		this.columnLocationLatitude.setDbTypeString("DOUBLE");
		this.columnLocationLatitude.setSqliteType(SqliteDatabaseColumnType.Double);
		this.columnLocationLatitude.setPk(false);
		this.columnLocationLatitude.setAutoincrement(false);
		this.columnLocationLatitude.setNullable(true);
		this.addColumn(columnLocationLatitude);

		// Columna location_longitude
		this.columnLocationLongitude = new DatabaseColumn();
		this.columnLocationLongitude.setSqlName(ZONEPOINT_SQL_COLUMN_LOCATION_LONGITUDE);
		this.columnLocationLongitude.setPropertyName(ZONEPOINT_PROPERTY_LOCATION_LONGITUDE);
		this.columnLocationLongitude.setLabel("Location");
		this.columnLocationLongitude.setDbType(DatabaseColumnType.Double);
		this.columnLocationLongitude.setDbTypeString("DOUBLE");
		this.columnLocationLongitude.setSqliteType(SqliteDatabaseColumnType.Double);
		this.columnLocationLongitude.setPk(false);
		this.columnLocationLongitude.setAutoincrement(false);
		this.columnLocationLongitude.setNullable(true);
		this.addColumn(columnLocationLongitude);

		// Columna status
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(ZONEPOINT_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(ZONEPOINT_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		// Status column; findOneWithColumn and findWithColumn skip rows whose status is D.
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);

		// Columna useralta
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(ZONEPOINT_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(ZONEPOINT_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// Audit user columns reuse the key type but are read by the entity as plain Long values.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);

		// Columna usermod
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(ZONEPOINT_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(ZONEPOINT_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);

		// Columna userbaja
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(ZONEPOINT_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(ZONEPOINT_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);

		// Columna fechaalta
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(ZONEPOINT_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(ZONEPOINT_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// Date columns are Long values kept as SQLite integers.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);

		// Columna fechamod
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(ZONEPOINT_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(ZONEPOINT_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);

		// Columna fechabaja
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(ZONEPOINT_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(ZONEPOINT_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);

		// Columna sin_version
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(ZONEPOINT_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(ZONEPOINT_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);
		// Registers special-purpose columns on the base table; these assignments must stay after
		// the columns are created, or the base table would receive null references.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;

	}

	// GESTION RELACIONES
	@Override
	public void initRelationships()
	{
		// Points are the foreign-key side, zones the primary-key side; the relationship is
		// many-to-one with soft-delete cascade.
		this.zoneRelationship = new TableRelationship();
		this.zoneRelationship.setForeignKeyTable(ZonePointTable.getCurrent());
		this.zoneRelationship.setPrimaryKeyTable(ZoneTable.getCurrent());
		this.zoneRelationship.setName(ZONEPOINT_ZONE_RELATIONSHIP_NAME);
		this.zoneRelationship.setInverseName(ZONEPOINT_ZONE_RELATIONSHIP_NAME);
		this.zoneRelationship.setType(TableRelationshipType.ManyToOne);
		this.zoneRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Reads the zone table's key column through the database, so the database must be a
		// BaseMoviltikDatabase and its zoneTable columns must already exist when this runs.
		this.zoneRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).zoneTable.columnOid);
		this.zoneRelationship.addForeignKeyColumn(columnZoneId);
		this.addRelationship(this.zoneRelationship);
	}

	public TableRelationship getZoneRelationship()
	{
		// Public accessor for the protected relationship field.
		return zoneRelationship;
	}

	// CREAR NUEVO OBJETO
	@Override
	public ZonePoint createNewObject()
	{
		// Factory used by the builders below to create each row's object.
		return new ZonePoint();
	}

	// CARGAR DATOS DE OBJETOS
	@Override
	public ZonePoint buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		// Check PK
		if (cursorHasPrimaryKeyAndAlias(cursor))
		{
			// Reached only when the cursor row carries a primary key; a row without one yields
			// null instead of an empty object.
			ZonePoint obj = createNewObject();
			fillObjectWithNativeQueryCursor(obj, cursor);
			return obj;
		}
		return null;
	}

	@Override
	public ZonePoint buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		// Check PK
		if (cursorHasPrimaryKeyAndAlias(cursor, alias))
		{
			ZonePoint obj = createNewObject();
			// Same as above, but columns are read under the given alias prefix.
			fillObjectWithNativeQueryCursor(obj, cursor, alias);
			return obj;
		}
		return null;
	}

	// ** Obtener datos **
	public ZonePoint findOneWithColumn(DatabaseColumn column, Object value)
	{
		// Query
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		// For column zone_id and value 7 this runs SELECT * FROM zone_point WHERE zone_id = ? AND
		// status != 'D' followed by the ordering part, binding "7". A null value throws before any
		// query, since toString is called on it.
		Cursor cursor = database.executeSelect(query, new String[] { value.toString() });
		try
		{
			// Returns on the first row, so at most one object is built; the finally block still
			// closes the cursor. With no catch here, errors propagate to the caller.
			while (cursor.moveToNext())
			{
				// Coger sólo el primer elemento
				return buildObjectFromNativeQueryCursor(cursor);
			}
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Encuentra una lista de elementos que coinciden con un valor de una columna.
	 * La lista puede contener 0 o N elementos
	 * Si ocurre algún error en la búsqueda, el método devolverá null
	 *
	 * @param column Columna de búsqueda
	 * @param value  Valor que debe tener la columna
	 * @return Lista de objetos
	 */
	public ArrayList<ZonePoint> findWithColumn(DatabaseColumn column, Object value)
	{
		// Lista de objetos
		ArrayList<ZonePoint> lista = new ArrayList<ZonePoint>();
		// Query
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		// Same filtered query as findOneWithColumn, but every row is added; rows without a primary
		// key add null entries, because the builder returns null for them.
		Cursor cursor = database.executeSelect(query, new String[] { value.toString() });
		try
		{
			// Any exception while reading rows gives null instead of a partial list, so callers
			// must tell null (failure) from empty (no match). Errors thrown by executeSelect
			// itself occur before the try and propagate.
			while (cursor.moveToNext())
			{
				// Añadir elemento
				lista.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e)
		{
			// Ha ocurrido un error
			return null;
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return lista;
	}

	/**
	 * Devuelve una lista de objetos
	 *
	 * @param nativeSql Consulta en lenguaje nativo (SQLite)
	 * @return lista de objetos que cumple la consulta. Devuelve null si se produce algún error en
	 *         la consulta
	 */
	public ArrayList<ZonePoint> findWithNativeSql(String nativeSql)
	{
		// Lista de objetos
		ArrayList<ZonePoint> lista = new ArrayList<ZonePoint>();
		// Query
		Cursor cursor = database.executeSelect(nativeSql);
		// The SQL runs exactly as given, with no status filter added, so rows marked D are
		// returned unless the query excludes them.
		try
		{
			while (cursor.moveToNext())
			{
				// Añadir elemento
				lista.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e)
		{
			// Ha ocurrido un error
			return null;
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return lista;
	}

	/**
	 * Este método buscará objetos según los criterios especificados.
	 *
	 * @param criteria Criterias de la búsqueda
	 * @return lista de elementos
	 */
	public ArrayList<ZonePoint> findWithCriteria(Criteria criteria)
	{
		ArrayList<ZonePoint> resultArrayObjects = new ArrayList<ZonePoint>();
		// Loading is done by the inherited fillArrayObjectsWithCriteria into the new list; there
		// is no catch here, so failures propagate.
		fillArrayObjectsWithCriteria(criteria, resultArrayObjects);
		return resultArrayObjects;
	}

	/**
	 * Este metodo buscará objetos de la tabla x que cumpla los criterios y se los cargará según se vayan necesitando.
	 *
	 * @param criteria criterios de búsqueda
	 * @return lista de elementos
	 */
	public MDFCriteriaLazyArrayList<ZonePoint> findWithCriteriaLazy(Criteria criteria)
	{
		// Rows are not fetched here; the list keeps the criteria and this table and loads objects
		// as they are accessed.
		MDFCriteriaLazyArrayList<ZonePoint> lista = new MDFCriteriaLazyArrayList<ZonePoint>(criteria, this);
		return lista;
	}

	/**
	 * @return lista de objetos
	 */
	public ArrayList<ZonePoint> findAll()
	{
		// Lista de objetos
		ArrayList<ZonePoint> resultArrayObjects = new ArrayList<ZonePoint>();
		// Criterias
		Criteria criteria = new Criteria(this);
		// A Criteria built with only this table adds no conditions of its own, so the result is
		// whatever the inherited loader returns for an unrestricted query.
		fillArrayObjectsWithCriteria(criteria, resultArrayObjects);
		return resultArrayObjects;
	}

	/**
	 * Devuelve sólo el primer objeto que cumple los criterios. Lo ideal sería utilizar un límite de
	 * 1 elemento en el criteria de
	 * búsqueda
	 *
	 * @param criteria Criteria de búsqueda
	 * @return Elemento encontrado. Devuelve null si no encuentra nada
	 */
	public ZonePoint findOneWithCriteria(Criteria criteria)
	{
		ArrayList<ZonePoint> resultArrayObjects = new ArrayList<ZonePoint>();
		fillArrayObjectsWithCriteria(criteria, resultArrayObjects);
		// The whole result is loaded before the first element is taken, so without a limit in the
		// criteria all matches are built; an empty result gives null.
		if (resultArrayObjects.size() > 0)
		{
			return resultArrayObjects.get(0);
		} else
		{
			return null;
		}
	}


}
