/*
 * Describes the help_image_underground_parking table and runs queries that return
 * HelpImageUndergroundParking objects. The constructor sets the names, schema version and sync
 * mode. initColumns builds fifteen DatabaseColumn objects and registers them with addColumn. It
 * links the image column to its local-path column, assigns the version, date and status roles, and
 * adds the default sort on sort_order. Rows become objects through createNewObject plus
 * fillObjectWithNativeQueryCursor. The column finders build their own SQL that excludes status
 * 'D', while the criteria finders delegate to fillArrayObjectsWithCriteria.
 */
package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Clase que representa la tabla HelpImageUndergroundParking con metadatos de las propiedades.
 * 
 * */
public abstract class BaseHelpImageUndergroundParkingTable extends BaseTable {

	/**
	 * Each column has a property-name constant and a SQL-name constant. Only the key differs
	 * between the two, with property "oid" mapped to SQL column "id"; every other pair is
	 * identical.
	 */
	public static final String HELPIMAGEUNDERGROUNDPARKING_TABLE_NAME = "HelpImageUndergroundParking"; 
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_TABLE_NAME = "help_image_underground_parking";

	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_OID = "oid";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_OID = "id";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_IMAGE = "image";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_IMAGE = "image";
	/**
	 * The local-path column gets no label and is marked not to sync in initColumns.
	 */
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_IMAGELOCALPATH = "imageLocalPath";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_IMAGELOCALPATH = "imageLocalPath";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_TITLE = "title";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_TITLE = "title";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_SUBTITLE = "subtitle";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_SUBTITLE = "subtitle";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_SORT_ORDER = "sort_order";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_SORT_ORDER = "sort_order";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_ACTIVE = "active";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_ACTIVE = "active";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_STATUS = "status";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_STATUS = "status";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_USERALTA = "useralta";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_USERALTA = "useralta";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_USERMOD = "usermod";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_USERMOD = "usermod";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_USERBAJA = "userbaja";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_FECHAALTA = "fechaalta";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_FECHAMOD = "fechamod";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_FECHABAJA = "fechabaja";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String HELPIMAGEUNDERGROUNDPARKING_PROPERTY_SIN_VERSION = "sin_version";
	public static final String HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_SIN_VERSION = "sin_version";
	

	/**
	 * These stay null until initColumns runs. Row objects use them as keys into their value maps,
	 * so each field has to keep pointing at the instance that was registered with addColumn.
	 */
	public DatabaseColumn columnOid;

	public DatabaseColumn columnImage;
	public DatabaseColumn columnImageLocalPath;

	public DatabaseColumn columnTitle;

	public DatabaseColumn columnSubtitle;

	public DatabaseColumn columnSortOrder;

	public DatabaseColumn columnActive;

	public DatabaseColumn columnStatus;

	public DatabaseColumn columnUseralta;

	public DatabaseColumn columnUsermod;

	public DatabaseColumn columnUserbaja;

	public DatabaseColumn columnFechaalta;

	public DatabaseColumn columnFechamod;

	public DatabaseColumn columnFechabaja;

	public DatabaseColumn columnSinVersion;
	

	
	/**
	 * Only names, schema version 2, the label and sync mode are set here; the columns are built
	 * separately in initColumns.
	 */
	public BaseHelpImageUndergroundParkingTable() {
		setDatabaseSchemaVersion(2L);
		name = HELPIMAGEUNDERGROUNDPARKING_TABLE_NAME;
		sqlTableName = HELPIMAGEUNDERGROUNDPARKING_SQL_TABLE_NAME;
		label = "Imagen ayuda parking subterráneo";

		// Sync mode for the whole table is set to none.
		syncMode = TableSyncMode.TableSyncModeNone;	
	}

	/**
	 * Used by both cursor builders below, so every object they return comes from here.
	 */
	@Override
	public HelpImageUndergroundParking createNewObject() {
		return new HelpImageUndergroundParking();
	}

	
	public void initColumns() {

		// The key column is typed PKInteger, not nullable and autoincrement, and is stored as a
		// SQLite integer.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_OID);
		columnOid.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);		
		addColumn(columnOid);
		

		// Typed Image for the framework but stored as a SQLite varchar, so the value held is a
		// string that MDFFileManager can resolve to a file.
		columnImage = new DatabaseColumn();
		columnImage.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_IMAGE);
		columnImage.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_IMAGE);
		columnImage.setLabel("Imagen");
		columnImage.setDbType(DatabaseColumnType.Image);
		columnImage.setDbTypeString("IMAGE");
		columnImage.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImage.setPk(false);
		columnImage.setAutoincrement(false);
		columnImage.setNullable(true);
		columnImage.setAutoincrement(false);		
		addColumn(columnImage);
		// Automatic download and upload of the referenced file are both turned off for this
		// column.
		columnImage.setAutoSyncDownloadFile(false);
		columnImage.setAutoSyncUploadFile(false);
	
		// The local path of the image file, typed LocalFile, with no label, and excluded from sync
		// by setSync(false).
		columnImageLocalPath = new DatabaseColumn();
		columnImageLocalPath.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_IMAGELOCALPATH);
		columnImageLocalPath.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_IMAGELOCALPATH);
		columnImageLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnImageLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImageLocalPath.setPk(false);
		columnImageLocalPath.setAutoincrement(false);
		columnImageLocalPath.setNullable(true);
		columnImageLocalPath.setSync(false);
		// Links the image column to this local-path column on the image column's own object; the
		// local-path column itself is registered only on the next line.
		columnImage.setLocalFileColumn(columnImageLocalPath);
		addColumn(columnImageLocalPath);
		
		columnTitle = new DatabaseColumn();
		columnTitle.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_TITLE);
		columnTitle.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_TITLE);
		columnTitle.setLabel("Título");
		columnTitle.setDbType(DatabaseColumnType.Text);
		columnTitle.setDbTypeString("TEXT");
		columnTitle.setSqliteType(SqliteDatabaseColumnType.Text);
		columnTitle.setPk(false);
		columnTitle.setAutoincrement(false);
		columnTitle.setNullable(true);
		columnTitle.setAutoincrement(false);		
		addColumn(columnTitle);
		
		columnSubtitle = new DatabaseColumn();
		columnSubtitle.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_SUBTITLE);
		columnSubtitle.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_SUBTITLE);
		columnSubtitle.setLabel("Subtítulo");
		columnSubtitle.setDbType(DatabaseColumnType.Text);
		columnSubtitle.setDbTypeString("TEXT");
		columnSubtitle.setSqliteType(SqliteDatabaseColumnType.Text);
		columnSubtitle.setPk(false);
		columnSubtitle.setAutoincrement(false);
		columnSubtitle.setNullable(true);
		columnSubtitle.setAutoincrement(false);		
		addColumn(columnSubtitle);
		
		// Integer column that is later added to sortColumns as the default order.
		columnSortOrder = new DatabaseColumn();
		columnSortOrder.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_SORT_ORDER);
		columnSortOrder.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_SORT_ORDER);
		columnSortOrder.setLabel("Orden");
		columnSortOrder.setDbType(DatabaseColumnType.Integer);
		columnSortOrder.setDbTypeString("INTEGER");
		columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSortOrder.setPk(false);
		columnSortOrder.setAutoincrement(false);
		columnSortOrder.setNullable(true);
		columnSortOrder.setAutoincrement(false);		
		addColumn(columnSortOrder);
		
		// A Boolean property stored with the SQLite Bool type and labelled "Visible".
		columnActive = new DatabaseColumn();
		columnActive.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_ACTIVE);
		columnActive.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_ACTIVE);
		columnActive.setLabel("Visible");
		columnActive.setDbType(DatabaseColumnType.Boolean);
		columnActive.setDbTypeString("BOOLEAN");
		columnActive.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnActive.setPk(false);
		columnActive.setAutoincrement(false);
		columnActive.setNullable(true);
		columnActive.setAutoincrement(false);		
		addColumn(columnActive);
	
		// A Char column. findOneWithColumn and findWithColumn compare it with the literal 'D' to
		// leave rows out.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);		
		addColumn(columnStatus);
		
		// The user columns are typed PKInteger but are not keys (setPk(false)). They differ only
		// by their type strings: USER_ALTA, USER_MOD and USER_BAJA.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);		
		addColumn(columnUserbaja);
		
		// The three date columns hold Long values stored as SQLite integers. They are told apart
		// by the type strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);		
		addColumn(columnFechabaja);
		
		// Integer column with type string VERSION, assigned as the table's versionColumn below.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(HELPIMAGEUNDERGROUNDPARKING_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(HELPIMAGEUNDERGROUNDPARKING_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);		
		addColumn(columnSinVersion);		
	
		// Assigns the inherited role fields to the columns built above. After that, sort_order is
		// added as the default sort column, and the finders build their ORDER BY clause through
		// getOrderByPart().
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		
		//Orden por defecto
		sortColumns.add(new SortColumn(columnSortOrder, true));
	}

	
	/**
	 * This table declares no relationships, so the body is empty.
	 */
	public void initRelationships() {
	}

	/**
	 * Returns null without reading any values when cursorHasPrimaryKeyAndAlias reports false.
	 * Callers that add the result to a list therefore add that null as an entry.
	 */
	public HelpImageUndergroundParking buildObjectFromNativeQueryCursor(Cursor cursor) {

		if(!cursorHasPrimaryKeyAndAlias(cursor)) return null;
		
		HelpImageUndergroundParking object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		
		return object;
	}

	/**
	 * Same as the method above, but the primary key check and the value filling both use the given
	 * alias.
	 */
	public HelpImageUndergroundParking buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {

		if(!cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
		
		HelpImageUndergroundParking object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
				
		return object;
	}
	
	public HelpImageUndergroundParking findOneWithColumn(DatabaseColumn column, Object value) {
		// The table name, column name and status column name are inserted as text, and only the
		// value is bound as a parameter. For example, findOneWithColumn(columnTitle, "Entrada")
		// runs SELECT * FROM help_image_underground_parking WHERE title = ? AND status != 'D'
		// followed by the order part, with "Entrada" bound. In SQL, a NULL status makes the !=
		// comparison NULL, so those rows are left out too.
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName,
				column.getSqlName(),
				getStatusColumn().getSqlName(),
				"D",
				getOrderByPart());
		// A null value throws NullPointerException here, before any query runs. A non-null value
		// is bound as its string form.
		String[] queryParams = {value.toString()};
		
		Cursor cursor = database.executeSelect(query, queryParams);
		try {
			// Only the first row in sort order is built. The finally block closes the cursor on
			// every path, including both returns.
			if (cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor); 
			} else {
				return null;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public ArrayList<HelpImageUndergroundParking> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<HelpImageUndergroundParking> object = new ArrayList<HelpImageUndergroundParking>();
		// Same query as findOneWithColumn, but every matching row is collected.
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName,
				column.getSqlName(),
				getStatusColumn().getSqlName(),
				"D",
				getOrderByPart());
		String[] queryParams = {value.toString()};
		
		Cursor cursor = database.executeSelect(query, queryParams);
		try {
			while (cursor.moveToNext()) {
				// A null from buildObjectFromNativeQueryCursor is added to the list as is.
				object.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			// Any exception while reading the rows makes the method return null rather than a
			// partial list. Callers must therefore tell null apart from an empty list, which means
			// no rows matched.
			object = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return object;
	}


	/**
	 * The SQL runs exactly as given. Unlike findWithColumn, no status filter or ordering is added,
	 * and each row must carry the primary key for buildObjectFromNativeQueryCursor to return an
	 * object.
	 */
	public ArrayList<HelpImageUndergroundParking> findWithNativeSql(String rawQuery) {
		ArrayList<HelpImageUndergroundParking> object = new ArrayList<HelpImageUndergroundParking>();
		
		Cursor cursor = database.executeSelect(rawQuery);
		try {
			while (cursor.moveToNext()) {
				HelpImageUndergroundParking o = buildObjectFromNativeQueryCursor(cursor);
				object.add(o);
			}
		} catch (Exception e) {
			// As in findWithColumn, an exception during iteration turns the result into null.
			object = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	
		return object;
	}

	/**
	 * Filtering, ordering and any exclusion by status depend on the criteria and on
	 * fillArrayObjectsWithCriteria, not on this method.
	 */
	public ArrayList<HelpImageUndergroundParking> findWithCriteria(Criteria criteria) {
		ArrayList<HelpImageUndergroundParking> objects = new ArrayList<HelpImageUndergroundParking>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	/**
	 * Returns immediately with a list that holds the criteria and this table; when its rows are
	 * loaded is decided inside MDFCriteriaLazyArrayList.
	 */
	public MDFCriteriaLazyArrayList<HelpImageUndergroundParking> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<HelpImageUndergroundParking>(criteria, this);
	}
	
	public ArrayList<HelpImageUndergroundParking> findAll() {
		ArrayList<HelpImageUndergroundParking> objects = new ArrayList<HelpImageUndergroundParking>();
		// A criteria built with only the table adds no conditions here, so the rows returned
		// depend on what fillArrayObjectsWithCriteria applies by default.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	public HelpImageUndergroundParking findOneWithCriteria(Criteria criteria) {
		ArrayList<HelpImageUndergroundParking> list = new ArrayList<HelpImageUndergroundParking>();
		fillArrayObjectsWithCriteria(criteria, list);
		// The whole result list is filled before the first element is taken, and the method
		// returns null when no row matched.
		return list.size() > 0 ? list.get(0) : null;
	}
}
