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
 * La clase base BaseConnectorTypeTable
 * <p>
 * Table class for ConnectorType domain object. Table columns map to the ConnectorType object properties as indicated below:
 * <p>
 * - id => oid - name => name - unselected_image => unselected_image - selected_image => selected_image - status => status - useralta => useralta - usermod => usermod - userbaja => userbaja - fechaalta => fechaalta - fechamod =>
 * fechamod - fechabaja => fechabaja - sin_version => sin_version
 **/
public abstract class BaseConnectorTypeTable extends BaseTable {

	// Table SqlName
	public static final String CONNECTORTYPE_TABLE_NAME = "ConnectorType";
	/**
	 * SQL table name used in the queries below; CONNECTORTYPE_TABLE_NAME is the object name, and
	 * the two must not be swapped.
	 */
	public static final String CONNECTORTYPE_SQL_TABLE_NAME = "connector_type";

	// Columns names
	// Column oid
	public static final String CONNECTORTYPE_SQL_COLUMN_OID = "id";
	/**
	 * The property name oid differs from the SQL column name id; queries use the SQL name.
	 */
	public static final String CONNECTORTYPE_PROPERTY_OID = "oid";
	// Column name
	public static final String CONNECTORTYPE_SQL_COLUMN_NAME = "name";
	public static final String CONNECTORTYPE_PROPERTY_NAME = "name";
	// Column unselectedImage
	public static final String CONNECTORTYPE_SQL_COLUMN_UNSELECTED_IMAGE = "unselected_image";
	public static final String CONNECTORTYPE_PROPERTY_UNSELECTED_IMAGE = "unselected_image";
	/**
	 * Companion column of unselected_image that holds the local file path. It has no label and no
	 * dbTypeString.
	 */
	public static final String CONNECTORTYPE_SQL_COLUMN_UNSELECTED_IMAGELOCALPATH = "unselected_imageLocalPath";
	public static final String CONNECTORTYPE_PROPERTY_UNSELECTED_IMAGELOCALPATH = "unselected_imageLocalPath";
	// Column selectedImage
	public static final String CONNECTORTYPE_SQL_COLUMN_SELECTED_IMAGE = "selected_image";
	public static final String CONNECTORTYPE_PROPERTY_SELECTED_IMAGE = "selected_image";
	public static final String CONNECTORTYPE_SQL_COLUMN_SELECTED_IMAGELOCALPATH = "selected_imageLocalPath";
	public static final String CONNECTORTYPE_PROPERTY_SELECTED_IMAGELOCALPATH = "selected_imageLocalPath";
	// Column status
	public static final String CONNECTORTYPE_SQL_COLUMN_STATUS = "status";
	public static final String CONNECTORTYPE_PROPERTY_STATUS = "status";
	// Column useralta
	public static final String CONNECTORTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String CONNECTORTYPE_PROPERTY_USERALTA = "useralta";
	// Column usermod
	public static final String CONNECTORTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String CONNECTORTYPE_PROPERTY_USERMOD = "usermod";
	// Column userbaja
	public static final String CONNECTORTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String CONNECTORTYPE_PROPERTY_USERBAJA = "userbaja";
	// Column fechaalta
	public static final String CONNECTORTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String CONNECTORTYPE_PROPERTY_FECHAALTA = "fechaalta";
	// Column fechamod
	public static final String CONNECTORTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String CONNECTORTYPE_PROPERTY_FECHAMOD = "fechamod";
	// Column fechabaja
	public static final String CONNECTORTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String CONNECTORTYPE_PROPERTY_FECHABAJA = "fechabaja";
	// Column sinVersion
	public static final String CONNECTORTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String CONNECTORTYPE_PROPERTY_SIN_VERSION = "sin_version";

	public static final String CONNECTORTYPE_SOCKETS_RELATIONSHIP_NAME = "sockets";

	/** Database column for oid column. */
	public DatabaseColumn columnOid;

	/** Database column for name column. */
	public DatabaseColumn columnName;

	/** Database column for unselectedImage column. */
	public DatabaseColumn columnUnselectedImage;

	/** Database column for unselectedImageLocalPath column. */
	public DatabaseColumn columnUnselectedImageLocalPath;

	/** Database column for selectedImage column. */
	public DatabaseColumn columnSelectedImage;

	/** Database column for selectedImageLocalPath column. */
	public DatabaseColumn columnSelectedImageLocalPath;

	/** Database column for status column. */
	public DatabaseColumn columnStatus;

	/** Database column for useralta column. */
	public DatabaseColumn columnUseralta;

	/** Database column for usermod column. */
	public DatabaseColumn columnUsermod;

	/** Database column for userbaja column. */
	public DatabaseColumn columnUserbaja;

	/** Database column for fechaalta column. */
	public DatabaseColumn columnFechaalta;

	/** Database column for fechamod column. */
	public DatabaseColumn columnFechamod;

	/** Database column for fechabaja column. */
	public DatabaseColumn columnFechabaja;

	/** Database column for sinVersion column. */
	public DatabaseColumn columnSinVersion;

	protected TableRelationship socketsRelationship;

	public BaseConnectorTypeTable() {
		super();
		this.setDatabaseSchemaVersion(8L);
		this.name = CONNECTORTYPE_TABLE_NAME;
		this.sqlTableName = CONNECTORTYPE_SQL_TABLE_NAME;
		this.label = "Tipo de conector";
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * Called by the cursor builders above; every object built from a cursor starts as a fresh
	 * ConnectorType.
	 */
	public ConnectorType createNewObject() {
		return new ConnectorType();
	}

	/**
	 * Initializes the specific relationships.
	 */
	@Override
	public void initRelationships() {
		// Sockets Relationship
		socketsRelationship = new TableRelationship();
		// One connector type owns many sockets. The socket table holds the foreign key and this
		// table holds the primary key.
		socketsRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent());
		socketsRelationship.setPrimaryKeyTable(ConnectorTypeTable.getCurrent());
		socketsRelationship.setName(CONNECTORTYPE_SOCKETS_RELATIONSHIP_NAME);
		socketsRelationship.setInverseName("connectorType");
		socketsRelationship.setType(TableRelationshipType.OneToMany);
		socketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// columnOid is created in initColumns; if relationships are initialized first, a null
		// column is added here.
		socketsRelationship.addPrimaryKeyColumn(columnOid);
		// The foreign key column comes from the database's chargePointSocketTable, so that table's
		// initColumns must have run before this method. database must be a BaseMoviltikDatabase,
		// or the cast throws ClassCastException.
		socketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).chargePointSocketTable.columnConnectorTypeId);
		addRelationship(socketsRelationship);
	}

	public TableRelationship getSocketsRelationship() {
		return socketsRelationship;
	}

	/**
	 * Initializes the Columns.
	 */
	@Override
	public void initColumns() {
		// oid - Column
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(CONNECTORTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(CONNECTORTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		// oid is the only primary key column of this table. It is non-null and autoincremented.
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);

		addColumn(columnOid);

		// name - Column
		columnName = new DatabaseColumn();
		columnName.setSqlName(CONNECTORTYPE_SQL_COLUMN_NAME);
		columnName.setPropertyName(CONNECTORTYPE_PROPERTY_NAME);
		columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);

		addColumn(columnName);

		// unselectedImage - Column
		columnUnselectedImage = new DatabaseColumn();
		columnUnselectedImage.setSqlName(CONNECTORTYPE_SQL_COLUMN_UNSELECTED_IMAGE);
		columnUnselectedImage.setPropertyName(CONNECTORTYPE_PROPERTY_UNSELECTED_IMAGE);
		columnUnselectedImage.setLabel("Icono no seleccionado");
		columnUnselectedImage.setDbType(DatabaseColumnType.Image);
		columnUnselectedImage.setDbTypeString("IMAGE");
		columnUnselectedImage.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUnselectedImage.setPk(false);
		columnUnselectedImage.setAutoincrement(false);
		columnUnselectedImage.setNullable(true);
		columnUnselectedImage.setAutoincrement(false);

		addColumn(columnUnselectedImage);

		// Set after addColumn. With both flags on, the image file is transferred automatically in
		// both directions, and its device path goes to columnUnselectedImageLocalPath.
		columnUnselectedImage.setAutoSyncDownloadFile(true);
		columnUnselectedImage.setAutoSyncUploadFile(true);

		columnUnselectedImageLocalPath = new DatabaseColumn();
		columnUnselectedImageLocalPath.setSqlName(CONNECTORTYPE_SQL_COLUMN_UNSELECTED_IMAGELOCALPATH);
		columnUnselectedImageLocalPath.setPropertyName(CONNECTORTYPE_PROPERTY_UNSELECTED_IMAGELOCALPATH);
		columnUnselectedImageLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnUnselectedImageLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUnselectedImageLocalPath.setPk(false);
		columnUnselectedImageLocalPath.setAutoincrement(false);
		columnUnselectedImageLocalPath.setNullable(true);
		// Excluded from sync because it holds a path on this device only.
		columnUnselectedImageLocalPath.setSync(false);
		// Pairs the image column with the column that stores its local file path.
		columnUnselectedImage.setLocalFileColumn(columnUnselectedImageLocalPath);

		addColumn(columnUnselectedImageLocalPath);

		// selectedImage - Column
		columnSelectedImage = new DatabaseColumn();
		columnSelectedImage.setSqlName(CONNECTORTYPE_SQL_COLUMN_SELECTED_IMAGE);
		columnSelectedImage.setPropertyName(CONNECTORTYPE_PROPERTY_SELECTED_IMAGE);
		columnSelectedImage.setLabel("Icono seleccionado");
		columnSelectedImage.setDbType(DatabaseColumnType.Image);
		columnSelectedImage.setDbTypeString("IMAGE");
		columnSelectedImage.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnSelectedImage.setPk(false);
		columnSelectedImage.setAutoincrement(false);
		columnSelectedImage.setNullable(true);
		columnSelectedImage.setAutoincrement(false);

		addColumn(columnSelectedImage);

		// Same automatic file transfer as for the unselected image.
		columnSelectedImage.setAutoSyncDownloadFile(true);
		columnSelectedImage.setAutoSyncUploadFile(true);

		columnSelectedImageLocalPath = new DatabaseColumn();
		columnSelectedImageLocalPath.setSqlName(CONNECTORTYPE_SQL_COLUMN_SELECTED_IMAGELOCALPATH);
		columnSelectedImageLocalPath.setPropertyName(CONNECTORTYPE_PROPERTY_SELECTED_IMAGELOCALPATH);
		columnSelectedImageLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnSelectedImageLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnSelectedImageLocalPath.setPk(false);
		columnSelectedImageLocalPath.setAutoincrement(false);
		columnSelectedImageLocalPath.setNullable(true);
		columnSelectedImageLocalPath.setSync(false);
		// Same pairing as for the unselected image: the image column points to its local-path
		// column.
		columnSelectedImage.setLocalFileColumn(columnSelectedImageLocalPath);

		addColumn(columnSelectedImageLocalPath);

		// status - Column
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(CONNECTORTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(CONNECTORTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);

		addColumn(columnStatus);

		// useralta - Column
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(CONNECTORTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(CONNECTORTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// PKInteger only sets the integer type here; setPk(false) keeps useralta out of the
		// primary key. usermod and userbaja follow the same pattern.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);

		addColumn(columnUseralta);

		// usermod - Column
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(CONNECTORTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(CONNECTORTYPE_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);

		addColumn(columnUsermod);

		// userbaja - Column
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(CONNECTORTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(CONNECTORTYPE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);

		addColumn(columnUserbaja);

		// fechaalta - Column
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(CONNECTORTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(CONNECTORTYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);

		addColumn(columnFechaalta);

		// fechamod - Column
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(CONNECTORTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(CONNECTORTYPE_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);

		addColumn(columnFechamod);

		// fechabaja - Column
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(CONNECTORTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(CONNECTORTYPE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);

		addColumn(columnFechabaja);

		// sinVersion - Column
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(CONNECTORTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(CONNECTORTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);

		addColumn(columnSinVersion);

		// Gives the base table its version, audit-date and status columns. findOneWithColumn and
		// findWithColumn read the status column through getStatusColumn(), so they need
		// initColumns to have run first.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// B A S E C O N N E C T O R T Y P E T A B L E R E C O R D S
	// ///////////////////////////////////////////////////////////////////////////////////////

	// /////////////////////////////////////////
	// Build from native query
	
	/**
	 * Builds an instance of ConnectorType from a given Cursor object obtained from a manual select query done using a standard android.database.sqlite.SQLiteDatabase. This cursor must include the primary keys with the default aliases names.
	 * 
	 * @param cursor
	 *            The cursor with the values for all the columns of the object.
	 * 
	 * @return An instance of ConnectorType.
	 */
	public ConnectorType buildObjectFromNativeQueryCursor(Cursor cursor) {
		// The cursor must expose the primary key under the default alias; otherwise no object is
		// built and null is returned.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}

		ConnectorType connectorType = createNewObject();
		fillObjectWithNativeQueryCursor(connectorType, cursor);
		return connectorType;
	}

	/**
	 * Builds an instance of ConnectorType from a given Cursor object obtained from a manual select query done using a standard android.database.sqlite.SQLiteDatabase. This cursor must include the primary keys with the given aliases names.
	 * 
	 * @param cursor
	 *            The cursor with the values for all the columns of the object.
	 * @param alias
	 *            the Alias used for all the columns of the table in the query.
	 * 
	 * @return An instance of ConnectorType.
	 */
	public ConnectorType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		// Same check, but the key and the other columns are read under the given alias.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}

		ConnectorType connectorType = createNewObject();
		fillObjectWithNativeQueryCursor(connectorType, cursor, alias);
		return connectorType;
	}

	// /////////////////////////////////////////
	// Find with a column
	
	/**
	 * Finds one ConnectorType given a column and its value.
	 * 
	 * @param column
	 *            the field column.
	 * @param value
	 *            the value searched.
	 * 
	 * @return An instance of ConnectorType.
	 */
	public ConnectorType findOneWithColumn(DatabaseColumn column, Object value) {
		// Builds e.g. "SELECT * FROM connector_type WHERE name = ? AND status != 'D' " followed by
		// the order-by part. Only the value is bound; the column and table names are inserted as
		// text. Rows marked 'D' are skipped. Rows whose status is NULL are skipped too, because in
		// SQL NULL != 'D' is not true.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] {
			value.toString()
		});
		try {
			// Only the first row is returned. When several rows match, the order-by part decides
			// which one.
			if (cursor.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(cursor);
			} else {
				return null;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Finds a list of ConnectorType given a column and its value.
	 * 
	 * @param column
	 *            the field column.
	 * @param value
	 *            the value searched.
	 * 
	 * @return An ArrayList of instances of ConnectorType.
	 */
	public ArrayList<ConnectorType> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<ConnectorType> connectorTypes = new ArrayList<>();

		// Uses the same filter and ordering as findOneWithColumn. In both methods a null value
		// throws NullPointerException at value.toString() before the query runs.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[] {
			value.toString()
		});

		try {
			while (cursor.moveToNext()) {
				ConnectorType connectorType = this.buildObjectFromNativeQueryCursor(cursor);
				connectorTypes.add(connectorType);
			}
		} catch (Exception e) {
			// Any exception while reading discards the rows already collected and returns null.
			// Callers must tell null (failure) apart from an empty list (no match).
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return connectorTypes;
	}

	// /////////////////////////////////////////
	// Find with Native SQL

	/**
	 * Finds a list of ConnectorType given a native SQL query. The SQL query must return all columns of the table, in order to build objects properly. Use SELECT *.
	 * 
	 * @param nativeSql
	 *            the native sql query.
	 * 
	 * @return An ArrayList of instances of ConnectorType.
	 */
	public ArrayList<ConnectorType> findWithNativeSql(String nativeSql) {
		ArrayList<ConnectorType> connectorTypes = new ArrayList<>();

		// The SQL runs exactly as given, with no status filter added. Rows marked 'D' are
		// therefore included unless the query excludes them.
		Cursor cursor = database.executeSelect(nativeSql);
		try {
			// Each row goes through buildObjectFromNativeQueryCursor. If the query does not return
			// the primary key under its default alias, that call returns null, and the null is
			// added to the list rather than skipped.
			while (cursor.moveToNext()) {
				ConnectorType connectorType = this.buildObjectFromNativeQueryCursor(cursor);
				connectorTypes.add(connectorType);
			}
		} catch (Exception e) {
			// As in findWithColumn, a failure while reading returns null instead of a partial
			// list.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return connectorTypes;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////
	// Find with Criteria
	// ///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Finds all ConnectorType records that match the given Criteria. Returns the result in an ArrayList.
	 * 
	 * @param criteria
	 *            The criteria instance.
	 * 
	 * @return A ArrayList with instances of ConnectorType.
	 */
	public ArrayList<ConnectorType> findWithCriteria(Criteria criteria) {
		ArrayList<ConnectorType> objectsToReturn = new ArrayList<ConnectorType>();
		// The list is filled in place, so the result is never null, at worst empty.
		this.fillArrayObjectsWithCriteria(criteria, objectsToReturn);
		return objectsToReturn;
	}

	/**
	 * Returns a collection that contains ConnectorType objects, given a criteria. It does not load all objects until data is needed. This method should be used if there's a suspect that large amount of data will be retrieved.
	 * 
	 * @param criteria
	 *            The criteria instance.
	 * 
	 * @return A MDFCriteriaLazyArrayList.
	 */
	public MDFCriteriaLazyArrayList<ConnectorType> findWithCriteriaLazy(Criteria criteria) {
		// Records are loaded only when they are accessed. The list keeps the criteria and this
		// table so it can query later.
		MDFCriteriaLazyArrayList<ConnectorType> list = new MDFCriteriaLazyArrayList<ConnectorType>(criteria, this);
		return list;
	}

	// ///////////////////////////////////////////////////////////////////
	// FindAll
	// ///////////////////////////////////////////////////////////////////
	
	/**
	 * Returns an ArrayList that contains all ConnectorType objects.
	 * 
	 * @return A ArrayList.
	 */
	public ArrayList<ConnectorType> findAll() {
		ArrayList<ConnectorType> objectsToReturn = new ArrayList<ConnectorType>();
		// Uses a Criteria with no conditions added, so everything it returns is loaded at once.
		// For large tables, findWithCriteriaLazy avoids that.
		this.fillArrayObjectsWithCriteria(new Criteria(this), objectsToReturn);

		return objectsToReturn;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////
	// FIND ONE WITH CRITERIA

	/**
	 * Finds one ConnectorType record using the given Criteria. Returns the result in an instance of ConnectorType.
	 * 
	 * @param criteria
	 *            The criteria instance.
	 * 
	 * @return A ConnectorType.
	 */
	public ConnectorType findOneWithCriteria(Criteria criteria) {
		ArrayList<ConnectorType> objectsToReturn = new ArrayList<>();

		this.fillArrayObjectsWithCriteria(criteria, objectsToReturn);

		// All matching records are loaded and only the first is returned; null when none match.
		if (objectsToReturn.size() > 0) {
			return objectsToReturn.get(0);
		} else {
			return null;
		}
	}

}
