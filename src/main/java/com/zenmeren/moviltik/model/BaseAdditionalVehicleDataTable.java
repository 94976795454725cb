/*
 * Describes the SQLite-backed AdditionalVehicleData table and turns its rows into
 * AdditionalVehicleData objects. The constructor sets the table names and sync mode. initColumns
 * builds one DatabaseColumn per field and assigns the audit and version roles. initRelationships
 * then links user_vehicle_id many-to-one to the user vehicle table's oid, so it needs
 * columnUserVehicleId and userVehicleTable.columnOid to exist first. The column-value finders run
 * parameterised SQL that skips rows whose status is 'D', while the criteria finders fill lists
 * through the base class.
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
 * Abstract, so instances come from the concrete AdditionalVehicleDataTable, which
 * initRelationships also reaches through getCurrent().
 */
public abstract class BaseAdditionalVehicleDataTable extends BaseTable {

	/**
	 * The logical name stays paired with the SQL name on the next line; the finders build their
	 * SQL from sqlTableName, which comes from the SQL constant.
	 */
	public static final String ADDITIONALVEHICLEDATA_TABLE_NAME = "AdditionalVehicleData";
	public static final String ADDITIONALVEHICLEDATA_SQL_TABLE_NAME = "additional_vehicle_data";
	
	/**
	 * The primary key is the only pair whose property name ("oid") differs from its SQL column
	 * name ("id").
	 */
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_OID = "oid";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_OID = "id";
	
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_RESIDENTIAL_SECTOR = "residential_sector";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_RESIDENTIAL_SECTOR = "residential_sector";
	
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_NUM_SECTORS = "num_sectors";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_NUM_SECTORS = "num_sectors";
	
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_IS_MOVILIDAD_REDUCIDA = "is_movilidad_reducida";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_IS_MOVILIDAD_REDUCIDA = "is_movilidad_reducida";
	
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_HAS_TARJETA_COMERCIANTE = "has_tarjeta_comerciante";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_HAS_TARJETA_COMERCIANTE = "has_tarjeta_comerciante";
	
	/**
	 * Status, the user and date triples, and sin_version are the audit and versioning columns that
	 * initColumns assigns to the base-class role fields.
	 */
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_STATUS = "status";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_STATUS = "status";
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_USERALTA = "useralta";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_USERALTA = "useralta";
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_USERMOD = "usermod";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_USERMOD = "usermod";
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_USERBAJA = "userbaja";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_FECHAALTA = "fechaalta";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_FECHAMOD = "fechamod";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_FECHABAJA = "fechabaja";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_SIN_VERSION = "sin_version";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	public static final String ADDITIONALVEHICLEDATA_PROPERTY_USER_VEHICLE_ID = "user_vehicle_id";
	public static final String ADDITIONALVEHICLEDATA_SQL_COLUMN_USER_VEHICLE_ID = "user_vehicle_id";
	
	/**
	 * Stays null until initRelationships runs, so getVehicleRelationship returns null before then.
	 */
	protected TableRelationship vehicleRelationship;
	public static final String ADDITIONALVEHICLEDATA_VEHICLE_RELATIONSHIP_NAME = "vehicle";
	
	/**
	 * Every column field stays null until initColumns creates it.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnResidentialSector;
	public DatabaseColumn columnNumSectors;
	public DatabaseColumn columnIsMovilidadReducida;
	public DatabaseColumn columnHasTarjetaComerciante;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	public DatabaseColumn columnUserVehicleId;
	
	public BaseAdditionalVehicleDataTable() {

		// The table declares schema version 2, while the num_sectors column declares its own
		// version of 19 in initColumns.
		setDatabaseSchemaVersion(2L);
		name = ADDITIONALVEHICLEDATA_TABLE_NAME;
		sqlTableName = ADDITIONALVEHICLEDATA_SQL_TABLE_NAME;
		label = "AdditionalVehicleData";
		syncMode = TableSyncMode.TableSyncModeReadWrite;
		
	}
	
	/*
	 * Object creation
	 */
	@Override
	public AdditionalVehicleData createNewObject() {
		// Both cursor-building methods below start from this empty instance and then fill it from
		// the row.
		return new AdditionalVehicleData();
	}
	
	@Override
	public void initRelationships() {
			
		vehicleRelationship = new TableRelationship();
		// This table is the foreign-key side; it is taken from getCurrent() rather than this, so
		// the relationship points at whatever instance getCurrent() returns.
		vehicleRelationship.setForeignKeyTable(AdditionalVehicleDataTable.getCurrent());
		vehicleRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
		vehicleRelationship.setName("vehicle");
		vehicleRelationship.setInverseName("vehicle");
		// Many AdditionalVehicleData rows can refer to one user vehicle, and a delete on that side
		// is applied as a soft delete.
		vehicleRelationship.setType(TableRelationshipType.ManyToOne);
		vehicleRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		
		// The cast throws ClassCastException unless the database this table belongs to is a
		// BaseMoviltikDatabase.
		BaseMoviltikDatabase basedb = (BaseMoviltikDatabase)database;
		// The key pair is userVehicleTable.columnOid with this.columnUserVehicleId, and both come
		// from initColumns, so both tables' columns must be built before this runs or null columns
		// get registered.
		vehicleRelationship.addPrimaryKeyColumn(basedb.userVehicleTable.columnOid);
		vehicleRelationship.addForeignKeyColumn(this.columnUserVehicleId);
				
		// Add relationship after filling it's props
		this.addRelationship(vehicleRelationship);
				
	}
	
	public TableRelationship getVehicleRelationship() {
		return vehicleRelationship;
	}
	
	@Override
	public void initColumns() {

		// The single primary key: an integer that cannot be null and is autoincremented, so new
		// rows get their id from SQLite.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_OID);
		columnOid.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);
		
		// Each data column below is nullable and not a key; its property name and SQL name are the
		// same string.
		columnResidentialSector = new DatabaseColumn();
		columnResidentialSector.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_RESIDENTIAL_SECTOR);
		columnResidentialSector.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_RESIDENTIAL_SECTOR);
		columnResidentialSector.setLabel("Residential_sector");
		columnResidentialSector.setDbType(DatabaseColumnType.Integer);
		columnResidentialSector.setDbTypeString("INTEGER");
		columnResidentialSector.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnResidentialSector.setPk(false);
		columnResidentialSector.setAutoincrement(false);
		columnResidentialSector.setNullable(true);
		columnResidentialSector.setAutoincrement(false);
		this.addColumn(columnResidentialSector);
		
		columnNumSectors = new DatabaseColumn();
		// The only column given its own schema version (19), unlike the table-level version 2 set
		// in the constructor.
		columnNumSectors.setDatabaseSchemaVersion(19);
		columnNumSectors.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_NUM_SECTORS);
		columnNumSectors.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_NUM_SECTORS);
		columnNumSectors.setLabel("Número de sectores a los que pertenece el coche");
		columnNumSectors.setDbType(DatabaseColumnType.Integer);
		columnNumSectors.setDbTypeString("INTEGER");
		columnNumSectors.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumSectors.setPk(false);
		columnNumSectors.setAutoincrement(false);
		columnNumSectors.setNullable(true);
		columnNumSectors.setAutoincrement(false);
		this.addColumn(columnNumSectors);
		
		// The two flags use the Boolean type and map to the SQLite Bool type.
		columnIsMovilidadReducida = new DatabaseColumn();
		columnIsMovilidadReducida.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_IS_MOVILIDAD_REDUCIDA);
		columnIsMovilidadReducida.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_IS_MOVILIDAD_REDUCIDA);
		columnIsMovilidadReducida.setLabel("Is_movilidad_reducida");
		columnIsMovilidadReducida.setDbType(DatabaseColumnType.Boolean);
		columnIsMovilidadReducida.setDbTypeString("BOOLEAN");
		columnIsMovilidadReducida.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnIsMovilidadReducida.setPk(false);
		columnIsMovilidadReducida.setAutoincrement(false);
		columnIsMovilidadReducida.setNullable(true);
		columnIsMovilidadReducida.setAutoincrement(false);
		this.addColumn(columnIsMovilidadReducida);
		
		columnHasTarjetaComerciante = new DatabaseColumn();
		columnHasTarjetaComerciante.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_HAS_TARJETA_COMERCIANTE);
		columnHasTarjetaComerciante.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_HAS_TARJETA_COMERCIANTE);
		columnHasTarjetaComerciante.setLabel("Has_tarjeta_comerciante");
		columnHasTarjetaComerciante.setDbType(DatabaseColumnType.Boolean);
		columnHasTarjetaComerciante.setDbTypeString("BOOLEAN");
		columnHasTarjetaComerciante.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnHasTarjetaComerciante.setPk(false);
		columnHasTarjetaComerciante.setAutoincrement(false);
		columnHasTarjetaComerciante.setNullable(true);
		columnHasTarjetaComerciante.setAutoincrement(false);
		this.addColumn(columnHasTarjetaComerciante);
		
		// Typed PKInteger like the primary key but with pk false; it holds a user vehicle oid and
		// is the foreign-key column initRelationships wires up. Because it is nullable, a row may
		// have no vehicle.
		columnUserVehicleId = new DatabaseColumn();
		columnUserVehicleId.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_USER_VEHICLE_ID);
		columnUserVehicleId.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_USER_VEHICLE_ID);
		columnUserVehicleId.setLabel("Vehículo");
		columnUserVehicleId.setDbType(DatabaseColumnType.PKInteger);
		columnUserVehicleId.setDbTypeString("PKINT");
		columnUserVehicleId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserVehicleId.setPk(false);
		columnUserVehicleId.setAutoincrement(false);
		columnUserVehicleId.setNullable(true);
		columnUserVehicleId.setAutoincrement(false);
		this.addColumn(columnUserVehicleId);
		
		// One character per row; findOneWithColumn and findWithColumn treat 'D' as deleted and
		// leave it out.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);
		
		// The three user audit columns are PKInteger values whose type strings USER_ALTA, USER_MOD
		// and USER_BAJA mark their role.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);
		
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);
		
		// The three date columns hold Long values, stored as SQLite integers, and are tagged
		// CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);
		
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);
		
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);
		
		// An integer tagged VERSION, which becomes the table's version column below.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(ADDITIONALVEHICLEDATA_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(ADDITIONALVEHICLEDATA_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);
		
		
		// These role assignments must stay after the columns are created, or the base-class role
		// fields would be set to null.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		
	}
	
	@Override
	public AdditionalVehicleData buildObjectFromNativeQueryCursor(Cursor cursor) {
		
		// A row without the primary key gives null instead of a half-filled object, so callers and
		// the list finders can receive null.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		
		AdditionalVehicleData object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);
		return object;
		
	}
	
	@Override
	public AdditionalVehicleData buildObjectFromNativeQueryCursorAndAlias(Cursor cursor,String alias) {
		
		// Same as above, but the key check and the column reads use the given alias.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		
		AdditionalVehicleData object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object,cursor,alias);
		return object;
		
	}
	    
	public AdditionalVehicleData findOneWithColumn(DatabaseColumn column, Object value) {
		
		// For column columnOid and value 5 this runs "SELECT * FROM additional_vehicle_data WHERE
		// id = ? AND status != 'D'" plus the order-by part, binding "5". The value is bound via
		// toString(), so a null value throws. In SQL, NULL != 'D' is not true, so rows with a NULL
		// status are left out as well.
		Cursor searchCursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
		// The finally block closes the cursor on every path, including the early returns.
		try {
			// Only the first row in the order-by order is used; later matches are ignored.
			if (searchCursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(searchCursor);
			}
			else {
				return null;
			}
		} finally {
			if (searchCursor != null) {
				searchCursor.close();
			}
		}
		
	}
	
	public ArrayList<AdditionalVehicleData> findWithColumn(DatabaseColumn column, Object value) {
		
        ArrayList<AdditionalVehicleData> items = new ArrayList<AdditionalVehicleData>();
		// Same filter as findOneWithColumn but collects every matching row. No match gives an
		// empty list. An exception while reading the rows gives null, but executeSelect is called
		// before the try, so a failure there propagates.
		Cursor searchCursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
		try {
			while (searchCursor.moveToNext()) {
				// The list can hold null entries for rows that fail the primary-key check.
				items.add(buildObjectFromNativeQueryCursor(searchCursor));
			}
			return items;
		} catch(Exception e) {
			return null;
		} finally {
			if (searchCursor != null) {
				searchCursor.close();
			}
		}
		
	}
	
	public ArrayList<AdditionalVehicleData> findWithNativeSql(String stringQuery) {
		
        ArrayList<AdditionalVehicleData> items = new ArrayList<AdditionalVehicleData>();
		// The caller's SQL runs as given, with no bound arguments and no status filter. Each row
		// must carry this table's primary key, or its entry comes back null.
		Cursor searchCursor = database.executeSelect(stringQuery);
		try {
			while (searchCursor.moveToNext()) {
				items.add(buildObjectFromNativeQueryCursor(searchCursor));
			}
			return items;
		} catch(Exception e) {
			return null;
		} finally {
			if (searchCursor != null) {
				searchCursor.close();
			}
		}
		
	}
	
	public ArrayList<AdditionalVehicleData> findWithCriteria(Criteria criteria) {
		
        ArrayList<AdditionalVehicleData> items = new ArrayList<AdditionalVehicleData>();
		// The criteria decide the filter and order; this method only supplies the list to fill.
		fillArrayObjectsWithCriteria(criteria, items);
		return items;
	}
	
	public MDFCriteriaLazyArrayList<AdditionalVehicleData> findWithCriteriaLazy(Criteria criteria) {
		// Holds the criteria and this table, so rows can be loaded later rather than all at once
		// here.
		return new MDFCriteriaLazyArrayList<>(criteria, this);
	}
	
	public ArrayList<AdditionalVehicleData> findAll() {
		
        ArrayList<AdditionalVehicleData> items = new ArrayList<AdditionalVehicleData>();
        // A Criteria built with only the table adds no conditions of its own, so what findAll
        // returns depends on how fillArrayObjectsWithCriteria treats empty criteria.
        Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, items);
		return items;
	}
	
	public AdditionalVehicleData findOneWithCriteria(Criteria criteria) {
		ArrayList<AdditionalVehicleData> items = new ArrayList<AdditionalVehicleData>();
		// Every match is loaded even though only the first is returned; an empty result gives
		// null.
		fillArrayObjectsWithCriteria(criteria, items);
		if (items.size() > 0) {
			return (AdditionalVehicleData) items.get(0);
		}
		else {
			return null;
		}
	}
	      	  
}
