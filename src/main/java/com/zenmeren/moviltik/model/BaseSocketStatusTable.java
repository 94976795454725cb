/*
 * Describes the SocketStatus table to the table framework and provides typed finders over it. The
 * constructor sets names, label, schema version and sync mode. initColumns builds and registers
 * the column descriptors and assigns the framework's version, timestamp and status roles.
 * initRelationships must run after it, because both one-to-many links reuse columnOid and read the
 * socket-status foreign-key columns of the charge point and charge point socket tables from the
 * shared database object. Finders either build SQL directly, skipping rows whose status is D, or
 * pass a Criteria to fillArrayObjectsWithCriteria; rows become SocketStatus objects through
 * createNewObject and the cursor fill methods.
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

public abstract class BaseSocketStatusTable extends BaseTable {

	/**Nombre de la tabla que contiene objetos de tipo "SocketStatus"**/
	public static final String SOCKETSTATUS_TABLE_NAME = "SocketStatus";
	
	/**Nombre de la tabla en la BBDD para los objetos de tipo "SocketStatus"**/
	public static final String SOCKETSTATUS_SQL_TABLE_NAME = "socket_status";

	/**Identificador del objeto, autonumérico**/
	public static final String SOCKETSTATUS_SQL_COLUMN_OID = "id";
	/** Propiedad "oid" (PK de entidad) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_OID = "oid";

	/**Nombre del estado**/
	public static final String SOCKETSTATUS_SQL_COLUMN_NAME = "name";
	/** Propiedad "name" (Nombre del estado) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_NAME = "name";
	/**Icono estado de socket visto desde mapa**/
	public static final String SOCKETSTATUS_SQL_COLUMN_MAP_ICON = "map_icon";
	/** Propiedad "map_icon" (Icono estado de socket visto desde mapa) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_MAP_ICON = "map_icon";
	/**Ruta local del fichero: Icono estado de socket visto desde mapa**/
	public static final String SOCKETSTATUS_SQL_COLUMN_MAP_ICONLOCALPATH = "map_iconLocalPath";
	/** Propiedad "map_iconLocalPath" (Ruta local del fichero: Icono estado de socket visto desde mapa) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_MAP_ICONLOCALPATH = "map_iconLocalPath";
	/**Usuario modificación**/
	public static final String SOCKETSTATUS_SQL_COLUMN_USERMOD = "usermod";
	/** Propiedad "usermod" (Usuario modificación) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_USERMOD = "usermod";
	/**Fecha baja**/
	public static final String SOCKETSTATUS_SQL_COLUMN_FECHABAJA = "fechabaja";
	/** Propiedad "fechabaja" (Fecha baja) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_FECHABAJA = "fechabaja";
	/**Fecha alta**/
	public static final String SOCKETSTATUS_SQL_COLUMN_FECHAALTA = "fechaalta";
	/** Propiedad "fechaalta" (Fecha alta) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_FECHAALTA = "fechaalta";
	/**Fecha de modificación**/
	public static final String SOCKETSTATUS_SQL_COLUMN_FECHAMOD = "fechamod";
	/** Propiedad "fechamod" (Fecha de modificación) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_FECHAMOD = "fechamod";
	/**
	 * Record status column, which initColumns makes the table's status column; findOneWithColumn
	 * and findWithColumn leave out rows whose value here is D.
	 */
	public static final String SOCKETSTATUS_SQL_COLUMN_STATUS = "status";
	/** Propiedad "status" (Campo de status) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_STATUS = "status";
	/**Usuario baja**/
	public static final String SOCKETSTATUS_SQL_COLUMN_USERBAJA = "userbaja";
	/** Propiedad "userbaja" (Usuario baja) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_USERBAJA = "userbaja";
	/**Usuario alta**/
	public static final String SOCKETSTATUS_SQL_COLUMN_USERALTA = "useralta";
	/** Propiedad "useralta" (Usuario alta) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_USERALTA = "useralta";
	/**Control de versión del registro**/
	public static final String SOCKETSTATUS_SQL_COLUMN_SIN_VERSION = "sin_version";
	/** Propiedad "sin_version" (Control de versión del registro) de un objeto "SocketStatus"**/
	public static final String SOCKETSTATUS_PROPERTY_SIN_VERSION = "sin_version";
	/**Puntos de carga**/
	public static final String SOCKETSTATUS_CHARGEPOINTS_RELATIONSHIP_NAME = "chargePoints";
	/**Sockets**/
	public static final String SOCKETSTATUS_SOCKETS_RELATIONSHIP_NAME = "sockets";

	/**
	 * Column descriptors, assigned only by initColumns; relationship setup and every typed getter
	 * rely on them being set first.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnName;
	public DatabaseColumn columnMapIcon;
	public DatabaseColumn columnMapIconLocalPath;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnSinVersion;
	

	protected TableRelationship chargePointsRelationship;
	protected TableRelationship socketsRelationship;
		
	/**
	 * Sets only identity and metadata; columns and relationships come from initColumns and
	 * initRelationships, not from this constructor.
	 */
	public BaseSocketStatusTable() {
		super();
		this.setDatabaseSchemaVersion(8L);
		this.name = SOCKETSTATUS_TABLE_NAME;
		this.sqlTableName = SOCKETSTATUS_SQL_TABLE_NAME;
		this.label = "Estado de socket";
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}
	
	@Override
	public SocketStatus createNewObject(){
		return new SocketStatus();
	}	
	
	@Override
	public void initRelationships() {
		// Both relationships are built the same way: the child table holds a socket-status id
		// foreign key pointing at this table's oid, and each link is registered with
		// addRelationship.
		this.chargePointsRelationship = new TableRelationship();
		this.chargePointsRelationship.setForeignKeyTable(ChargePointTable.getCurrent()); 
		this.chargePointsRelationship.setPrimaryKeyTable(SocketStatusTable.getCurrent());
		this.chargePointsRelationship.setName(SOCKETSTATUS_CHARGEPOINTS_RELATIONSHIP_NAME);
		this.chargePointsRelationship.setInverseName("socketStatus");
		this.chargePointsRelationship.setType(TableRelationshipType.OneToMany);		
		this.chargePointsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// columnOid comes from initColumns, so that method must already have run or a null key
		// column is added to the link.
		this.chargePointsRelationship.addPrimaryKeyColumn(this.columnOid);
		// Requires the database to be a BaseMoviltikDatabase whose chargePointTable already has
		// its columns built; otherwise the cast fails or a null foreign-key column is added.
		this.chargePointsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).chargePointTable.columnSocketStatusId);
		this.addRelationship(this.chargePointsRelationship);		
		this.socketsRelationship = new TableRelationship();
		this.socketsRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent()); 
		this.socketsRelationship.setPrimaryKeyTable(SocketStatusTable.getCurrent());
		this.socketsRelationship.setName(SOCKETSTATUS_SOCKETS_RELATIONSHIP_NAME);
		this.socketsRelationship.setInverseName("socketStatus");
		this.socketsRelationship.setType(TableRelationshipType.OneToMany);		
		this.socketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.socketsRelationship.addPrimaryKeyColumn(this.columnOid);
		// Same precondition as the charge point link, here for the chargePointSocketTable's
		// socket-status id column.
		this.socketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).chargePointSocketTable.columnSocketStatusId);
		this.addRelationship(this.socketsRelationship);		
	}
	public TableRelationship getChargePointsRelationship() {
		return this.chargePointsRelationship;
	}
	public TableRelationship getSocketsRelationship() {
		return this.socketsRelationship;
	}
	
	@Override
	public void initColumns() {
		
		// oid is the only column marked as primary key, and the only one that is non-nullable and
		// autoincremented; the two relationships join on it.
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(SOCKETSTATUS_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(SOCKETSTATUS_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);
		
		this.columnName = new DatabaseColumn();
		this.columnName.setSqlName(SOCKETSTATUS_SQL_COLUMN_NAME);
		this.columnName.setPropertyName(SOCKETSTATUS_PROPERTY_NAME);
		this.columnName.setLabel("Nombre");
		this.columnName.setDbType(DatabaseColumnType.Varchar);
		this.columnName.setDbTypeString("VARCHAR");
		this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnName.setPk(false);
		this.columnName.setAutoincrement(false);
		this.columnName.setNullable(true);
		this.columnName.setAutoincrement(false);
		this.addColumn(this.columnName);
		
		this.columnMapIcon = new DatabaseColumn();
		this.columnMapIcon.setSqlName(SOCKETSTATUS_SQL_COLUMN_MAP_ICON);
		this.columnMapIcon.setPropertyName(SOCKETSTATUS_PROPERTY_MAP_ICON);
		this.columnMapIcon.setLabel("Icono en mapa");
		// Declared as an image column but stored in SQLite as a varchar, as the local-path column
		// is.
		this.columnMapIcon.setDbType(DatabaseColumnType.Image);
		this.columnMapIcon.setDbTypeString("IMAGE");
		this.columnMapIcon.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnMapIcon.setPk(false);
		this.columnMapIcon.setAutoincrement(false);
		this.columnMapIcon.setNullable(true);
		this.columnMapIcon.setAutoincrement(false);
		this.addColumn(this.columnMapIcon);
		// The file auto-sync flags are set after the column is added, on the same descriptor
		// object that was registered.
		this.columnMapIcon.setAutoSyncDownloadFile(true);
		this.columnMapIcon.setAutoSyncUploadFile(true);
		
		this.columnMapIconLocalPath = new DatabaseColumn();
		this.columnMapIconLocalPath.setSqlName(SOCKETSTATUS_SQL_COLUMN_MAP_ICONLOCALPATH);
		this.columnMapIconLocalPath.setPropertyName(SOCKETSTATUS_PROPERTY_MAP_ICONLOCALPATH);
		// Companion column for the map icon: it has no label or type string, is marked with
		// setSync(false), and is tied to the icon column just below.
		this.columnMapIconLocalPath.setDbType(DatabaseColumnType.LocalFile);
		this.columnMapIconLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnMapIconLocalPath.setPk(false);
		this.columnMapIconLocalPath.setAutoincrement(false);
		this.columnMapIconLocalPath.setNullable(true);
		this.columnMapIconLocalPath.setSync(false);
		this.columnMapIcon.setLocalFileColumn(this.columnMapIconLocalPath);
		this.addColumn(this.columnMapIconLocalPath);
		
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(SOCKETSTATUS_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(SOCKETSTATUS_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);
		
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(SOCKETSTATUS_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(SOCKETSTATUS_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// The user columns are stored as SQLite integers and, although typed PKInteger, are not
		// keys of this table.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);
		
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(SOCKETSTATUS_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(SOCKETSTATUS_PROPERTY_USERMOD);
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
		this.columnUserbaja.setSqlName(SOCKETSTATUS_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(SOCKETSTATUS_PROPERTY_USERBAJA);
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
		this.columnFechaalta.setSqlName(SOCKETSTATUS_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(SOCKETSTATUS_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// The date columns hold Long values stored as SQLite integers.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);
		
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(SOCKETSTATUS_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(SOCKETSTATUS_PROPERTY_FECHAMOD);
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
		this.columnFechabaja.setSqlName(SOCKETSTATUS_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(SOCKETSTATUS_PROPERTY_FECHABAJA);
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
		this.columnSinVersion.setSqlName(SOCKETSTATUS_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(SOCKETSTATUS_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);
		
		// Gives the framework its version, created, modified, deleted and status columns; the
		// direct-SQL finders below read the status column's SQL name through getStatusColumn.
		this.versionColumn = this.columnSinVersion;		
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}
	
	/**
	 * Returns null instead of an object when the cursor lacks the primary key; otherwise creates a
	 * SocketStatus and fills it from the current row.
	 */
	@Override	
	public SocketStatus buildObjectFromNativeQueryCursor(Cursor cursor) {
		
		if (!this.cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		SocketStatus object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);			
		return object;
	}
	
	/**
	 * Same as the method above, but checks for and reads the columns under the given alias, for
	 * queries that select from more than one table.
	 */
	@Override
	public SocketStatus buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		
		if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		SocketStatus object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object,cursor, alias);			
		return object;
	}	
	
	/**
	 * Returns the first matching row in getOrderByPart order, or null when none match. For
	 * example, columnName with value "Libre" runs SELECT * FROM socket_status WHERE name = ? AND
	 * status != 'D' followed by the order part, with args {"Libre"}.
	 */
	public SocketStatus findOneWithColumn(com.zenmeren.mdf.DatabaseColumn column, Object value) {
		Cursor cursor = null;
		try {
			String sqlSelect = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
			// The value is bound as a string parameter, so a null value throws
			// NullPointerException here. Only the column name and the status literal are written
			// into the SQL text.
			String[] args = {value.toString()};
			 cursor = this.database.executeSelect(sqlSelect, args);			
			if (cursor.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
			return null;
		}
		finally {
			// The finally block closes the cursor on every exit, including the early return of a
			// built object.
			if (cursor!=null) {
				cursor.close();
			}
		}
		
		
	}
	
	/**
	 * Returns every non-D row where the column equals the value, and an empty list when none
	 * match. An exception while reading rows makes it return null instead of a list. A failure
	 * inside executeSelect is not caught, because that call sits outside the try.
	 */
	public ArrayList<SocketStatus> findWithColumn(com.zenmeren.mdf.DatabaseColumn column, Object value){
		
		ArrayList<SocketStatus> list = new ArrayList<SocketStatus>();
		String sqlSelect = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		String[] args = {value.toString()};
		Cursor cursor = this.database.executeSelect(sqlSelect, args);
		try {
			while (cursor.moveToNext()) {
				// A row without the primary key adds a null element, because
				// buildObjectFromNativeQueryCursor returns null for it.
				list.add(this.buildObjectFromNativeQueryCursor(cursor));				
			}			
			
		} catch (Exception e){
			return null;
		}
		finally {
			if (cursor!=null){
				cursor.close();
			}
		}		
		return list;		
	}
	
	/**
	 * Runs the given SQL unchanged, with no status filter or ordering added; the result must
	 * include this table's primary key for rows to become objects. As in findWithColumn, a read
	 * failure returns null.
	 */
	public ArrayList<SocketStatus> findWithNativeSql(String sql){
		
		ArrayList<SocketStatus> list = new ArrayList<SocketStatus>();
		Cursor cursor = this.database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				list.add(this.buildObjectFromNativeQueryCursor(cursor));				
			}			
			
		} catch (Exception e){
			return null;
		}
		finally {
			if (cursor!=null){
				cursor.close();
			}
		}		
		return list;
		
	}
	
	/**
	 * Loads every row the criteria matches into a new list in one pass.
	 */
	public ArrayList<SocketStatus> findWithCriteria(Criteria criteria){
		ArrayList<SocketStatus> result = new ArrayList<SocketStatus>();
		this.fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}
	
	/**
	 * Runs no query here; the lazy list keeps the criteria and this table and fetches through them
	 * later.
	 */
	public MDFCriteriaLazyArrayList<SocketStatus> findWithCriteriaLazy(Criteria criteria){
		return new MDFCriteriaLazyArrayList<SocketStatus>(criteria,this);
	}
	
	/**
	 * Uses a Criteria built only from this table, so the result depends on that class's default
	 * conditions.
	 */
	public ArrayList<SocketStatus> findAll(){
		ArrayList<SocketStatus> result = new ArrayList<SocketStatus>();
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, result);
		return result;				
	}
	
	/**
	 * Loads every match and then returns the first one, or null when the list is empty; the
	 * criteria's own ordering decides which row comes first.
	 */
	public SocketStatus findOneWithCriteria(Criteria criteria){
		
		ArrayList<SocketStatus> list = new ArrayList<SocketStatus>();
		this.fillArrayObjectsWithCriteria(criteria, list);
		
		if (list.size() > 0) {
			return list.get(0);
		}		
		return null;	
		
	}
}
