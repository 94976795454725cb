/*
 * Describes the SQLite table that stores public types and maps its rows to PublicType objects. The
 * constructor sets the table names, schema version and no sync. initColumns builds ten column
 * descriptors and assigns the audit, version and status roles. initRelationships then links this
 * table's primary key to the charge point table's public type column. Because of that link,
 * initColumns must already have run on both tables, or a null column is registered. The finder
 * methods run SQL or Criteria through the shared database and turn each cursor row into a
 * PublicType with buildObjectFromNativeQueryCursor.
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
 * BasePublicTypeTable
 * @see com.zenmeren.moviltik.model.PublicTypeTable
 * 
 */
public abstract class BasePublicTypeTable extends BaseTable {

	/**
	 * Null until initRelationships runs, so getChargePointsRelationship returns null before then.
	 */
	protected TableRelationship chargePointsRelationship;

	/**
	 * Each column descriptor stays null until initColumns creates it. The relationship setup and
	 * the finders read these descriptors, so they depend on that call having run.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;


	/**
	 * Each property name has a matching SQL column name. Only the key differs: the object property
	 * "oid" is stored in the SQL column "id", so code must use the SQL constant when building raw
	 * SQL.
	 */
	public static final String PUBLICTYPE_TABLE_NAME = "PublicType";
	public static final String PUBLICTYPE_SQL_TABLE_NAME = "public_type";
	public static final String PUBLICTYPE_PROPERTY_OID = "oid";
	public static final String PUBLICTYPE_SQL_COLUMN_OID = "id";
	public static final String PUBLICTYPE_PROPERTY_NAME = "name";
	public static final String PUBLICTYPE_SQL_COLUMN_NAME = "name";
	public static final String PUBLICTYPE_PROPERTY_STATUS = "status";
	public static final String PUBLICTYPE_SQL_COLUMN_STATUS = "status";
	public static final String PUBLICTYPE_PROPERTY_USERALTA = "useralta";
	public static final String PUBLICTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String PUBLICTYPE_PROPERTY_USERMOD = "usermod";
	public static final String PUBLICTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String PUBLICTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String PUBLICTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String PUBLICTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String PUBLICTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String PUBLICTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String PUBLICTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String PUBLICTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String PUBLICTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String PUBLICTYPE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String PUBLICTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	/**
	 * The charge point side of this relationship is reached as "publicType", which is the inverse
	 * name set in initRelationships.
	 */
	public static final String PUBLICTYPE_CHARGEPOINTS_RELATIONSHIP_NAME = "chargePoints";

	
	public BasePublicTypeTable() {
		// The schema version is set first, before the identity fields that the base table uses.
		this.setDatabaseSchemaVersion(8L);
		
		this.name = PUBLICTYPE_TABLE_NAME;
		this.sqlTableName = PUBLICTYPE_SQL_TABLE_NAME;
		this.label = "Tipo de público";
		// With TableSyncModeNone, rows of this table are marked as not taking part in
		// synchronisation.
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}
	
	/**
	 * Serves as the factory for both build methods, so every row read from a cursor starts as an
	 * empty PublicType.
	 */
	public PublicType createNewObject() {
		return new PublicType();
	}
	
	public void initRelationships() {
		// The charge point table holds the foreign key and this table holds the primary key, so
		// the relationship is one public type to many charge points. Deleting a public type
		// soft-deletes the charge points linked to it rather than removing their rows.
		chargePointsRelationship = new TableRelationship();
		chargePointsRelationship.setForeignKeyTable(ChargePointTable.getCurrent());
		chargePointsRelationship.setPrimaryKeyTable(PublicTypeTable.getCurrent());
		chargePointsRelationship.setName(PUBLICTYPE_CHARGEPOINTS_RELATIONSHIP_NAME);
		chargePointsRelationship.setInverseName("publicType");
		chargePointsRelationship.setType(TableRelationshipType.OneToMany);
		chargePointsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		chargePointsRelationship.addPrimaryKeyColumn(columnOid);
		// The database is cast to BaseMoviltikDatabase to reach the charge point table. The charge
		// point table's columns must be initialised first, or a null foreign key column is added.
		chargePointsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).chargePointTable.columnPublicTypeId);
		addRelationship(chargePointsRelationship);
	}
	
	public TableRelationship getChargePointsRelationship() {
		return chargePointsRelationship;
	}

	
	public void initColumns() {
		
		// The key column is the only non-nullable column in the table. It autoincrements, so new
		// rows get their id from SQLite.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(PUBLICTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(PUBLICTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		
		columnName = new DatabaseColumn();
		columnName.setSqlName(PUBLICTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(PUBLICTYPE_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);
		
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(PUBLICTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(PUBLICTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		// The finders compare this column against 'D' to hide rows marked that way.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(PUBLICTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(PUBLICTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user audit columns share the PKInteger type with the key and are stored as SQLite
		// integers.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(PUBLICTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(PUBLICTYPE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(PUBLICTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(PUBLICTYPE_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(PUBLICTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(PUBLICTYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// The three date columns are stored as SQLite integers and read back as Long values, not
		// as Date objects.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(PUBLICTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(PUBLICTYPE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(PUBLICTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(PUBLICTYPE_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(PUBLICTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(PUBLICTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		// These assignments hand the version, creation, modification, deletion and status roles to
		// the inherited base-table fields. They must run after the matching columns have been
		// built.
		versionColumn = columnSinVersion;
		
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		
	}
	
	public PublicType buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null when the cursor row has no primary key, so callers must handle a null
		// result.
		PublicType object = null;
		
		// Verificar que el cursor contiene la clave primaria y el alias (si lo hay) antes de continuar
		if(cursorHasPrimaryKeyAndAlias(cursor)) {
			// El cursor pasado tiene la clave primaria sin alias, creamos objeto y lo rellenamos
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor);
		}
		
		return object;
	}

	
	/**
	 * Works like the method above, but reads the key and columns under the given SQL alias. This
	 * is for rows coming from joins where column names are prefixed.
	 */
	public PublicType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String sqlAlias) {
		PublicType object = null;
		
		// Verificar que el cursor contiene la clave primaria y el alias (si lo hay) antes de continuar
		if(cursorHasPrimaryKeyAndAlias(cursor, sqlAlias)) {
			// El cursor pasado tiene la clave primaria con alias, creamos objeto y lo rellenamos
			object = createNewObject();
			fillObjectWithNativeQueryCursor(object, cursor, sqlAlias);
		}
		
		return object;
	}
	
	public PublicType findOneWithColumn(DatabaseColumn column, Object value) {
		PublicType object = null;
		// The query is built, for example, as SELECT * FROM public_type WHERE name = ? AND status
		// != 'D' followed by the order part. The value is bound as a parameter, not inlined. In
		// SQL a NULL status also fails the != test, so rows with NULL status are not returned.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		// The value is converted with toString, so a null value throws before the query runs.
		Cursor cursor = database.executeSelect(sql,new String[]{ value.toString() });
		
		try {
			// Only the first matching row is read, and the order part decides which row that is.
			if(cursor.moveToNext()) {
				object = buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			// The cursor is closed in finally, so it is released even if building the object
			// throws. That exception still reaches the caller here.
			if(cursor !=null) {
				cursor.close();
			}
		}
		
		return object;
	}
	
	public ArrayList<PublicType> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<PublicType> objects = new ArrayList<PublicType>();
		// Uses the same filtered query as findOneWithColumn, but collects every matching row.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		Cursor cursor = database.executeSelect(sql,new String[]{ value.toString() });
		
		try {
			while(cursor.moveToNext()) {
				PublicType object = buildObjectFromNativeQueryCursor(cursor);
				// A row without a primary key yields null, and that null is still added to the
				// list.
				objects.add(object);
			}
		} catch(Exception ex) {
			objects = null;
		} finally {
			if(cursor !=null) {
				cursor.close();
			}
		}
		
		return objects;
	}
	
	
	public ArrayList<PublicType> findWithNativeSql(String sql) {
		ArrayList<PublicType> objects = new ArrayList<PublicType>();
		// The caller's SQL runs exactly as given, with no status filter and no bound parameters.
		// Its rows must include the primary key column, or the list fills with nulls.
		Cursor cursor = database.executeSelect(sql);
		
		try {
			while(cursor.moveToNext()) {
				PublicType object = buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		} catch(Exception ex) {
			objects = null;
		} finally {
			if(cursor !=null) {
				cursor.close();
			}
		}
		
		return objects;
	}
	
	
	public ArrayList<PublicType> findWithCriteria(Criteria criteria) {
		ArrayList<PublicType> objects = new ArrayList<PublicType>();
		// The inherited helper runs the criteria and appends the matching objects to the supplied
		// list.
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	public MDFCriteriaLazyArrayList<PublicType> findWithCriteriaLazy(Criteria criteria) {
		// Nothing is queried here. The returned list keeps the criteria and this table so that
		// rows can be loaded later.
		return new MDFCriteriaLazyArrayList<PublicType>(criteria, this);
	}
	
	public ArrayList<PublicType> findAll() {
		ArrayList<PublicType> objects = new ArrayList<PublicType>();
		// Builds a Criteria with no added conditions for this table and loads all of its matches.
		fillArrayObjectsWithCriteria(new Criteria(this), objects);
		return objects;
	}
	
	public PublicType findOneWithCriteria(Criteria criteria) {
		ArrayList<PublicType> objects = new ArrayList<PublicType>();
		fillArrayObjectsWithCriteria(criteria, objects);
		// Every match is loaded before the first one is taken. With no matches the method returns
		// null.
		return objects.size() > 0?objects.get(0):null;
	}
	
}
