/*
 * Describes the SQLite table vehicle_data_vehicle_data_sector, whose rows link one VehicleData row
 * to one VehicleDataSector row, and loads those rows as VehicleDataVehicleDataSector objects. The
 * constructor sets the table names and label and sets the sync mode to none. initColumns builds
 * the eleven column descriptors and hands five of them to inherited fields for status, version and
 * audit dates. initRelationships wires the two foreign key columns to the key columns of the
 * linked tables, and because it reads fields that initColumns fills, initColumns must run first.
 * The find methods build a parameterized SELECT that skips rows whose status is 'D', run
 * caller-supplied SQL, or delegate to criteria queries in the base class.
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

public abstract class BaseVehicleDataVehicleDataSectorTable extends BaseTable {


    /**
     * Logical and SQL names of the table. The constructor assigns the same literals directly to
     * name and sqlTableName rather than reading these constants.
     */
    public static final String VEHICLEDATAVEHICLEDATASECTOR_TABLE_NAME = "VehicleDataVehicleDataSector";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_TABLE_NAME = "vehicle_data_vehicle_data_sector";

    /**
     * Each column has a property constant and an SQL constant. They are equal for every column
     * except the key, whose property oid maps to the SQL column id, so SQL built from a
     * DatabaseColumn must use getSqlName(), as the find methods do.
     */
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_OID = "oid";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_OID = "id";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_VEHICLE_DATA_ID = "vehicle_data_id";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_VEHICLE_DATA_ID = "vehicle_data_id";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_VEHICLE_DATA_SECTOR_ID = "vehicle_data_sector_id";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_VEHICLE_DATA_SECTOR_ID = "vehicle_data_sector_id";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_STATUS = "status";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_STATUS = "status";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_USERALTA = "useralta";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_USERALTA = "useralta";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_USERMOD = "usermod";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_USERMOD = "usermod";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_USERBAJA = "userbaja";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_FECHAALTA = "fechaalta";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_FECHAMOD = "fechamod";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_FECHABAJA = "fechabaja";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_SIN_VERSION = "sin_version";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * Each relationship name is used in initRelationships as both the forward and the inverse name
     * of its link.
     */
    public static final String VEHICLEDATAVEHICLEDATASECTOR_VEHICLEDATA_RELATIONSHIP_NAME = "vehicleData";
    public static final String VEHICLEDATAVEHICLEDATASECTOR_VEHICLEDATASECTOR_RELATIONSHIP_NAME = "vehicleDataSector";

    /**
     * Column descriptors are public and stay null until initColumns assigns them.
     * initRelationships and the inherited bookkeeping fields read them afterwards.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnVehicleDataId;
    public DatabaseColumn columnVehicleDataSectorId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    protected TableRelationship vehicleDataRelationship;	// Relación muchos a uno con tabla VehicleData
    protected TableRelationship vehicleDataSectorRelationship;	// Relación muchos a uno con tabla VehicleDataSector

	public BaseVehicleDataVehicleDataSectorTable()
	{
		super();
		name = "VehicleDataVehicleDataSector";
		sqlTableName = "vehicle_data_vehicle_data_sector";
		label = "Sector dato vehículo";
		syncMode = TableSyncMode.TableSyncModeNone;
	}


    @Override
	public VehicleDataVehicleDataSector createNewObject() {
		return new VehicleDataVehicleDataSector();
	}


	@Override
	public void initRelationships()
	{
		/* Relación VehicleDataVehicleDataSector(vehicleData) -> VehicleData */
		vehicleDataRelationship = new TableRelationship();
		// The foreign key side is the shared instance from getCurrent() and the primary key side
		// is VehicleDataTable's. The key column is read from database, which must be a
		// BaseMoviltikDatabase or the cast throws ClassCastException. That database's
		// vehicleDataTable must already have run its own initColumns, or its columnOid is still
		// null.
		vehicleDataRelationship.setForeignKeyTable(VehicleDataVehicleDataSectorTable.getCurrent());
		vehicleDataRelationship.setPrimaryKeyTable(VehicleDataTable.getCurrent());
		vehicleDataRelationship.setName(VEHICLEDATAVEHICLEDATASECTOR_VEHICLEDATA_RELATIONSHIP_NAME);
		// The inverse name repeats the forward name, so both directions of this link carry the
		// name vehicleData.
		vehicleDataRelationship.setInverseName(VEHICLEDATAVEHICLEDATASECTOR_VEHICLEDATA_RELATIONSHIP_NAME);
		vehicleDataRelationship.setType(TableRelationshipType.ManyToOne);
		vehicleDataRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		vehicleDataRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).vehicleDataTable.columnOid);
		// columnVehicleDataId is only assigned in initColumns, so it is still null here if
		// initColumns has not run yet.
		vehicleDataRelationship.addForeignKeyColumn(columnVehicleDataId);
		addRelationship(vehicleDataRelationship);
		
		/* Relación VehicleDataVehicleDataSector(vehicleDataSector) -> VehicleDataSector */
		vehicleDataSectorRelationship = new TableRelationship();
		// Same pattern for the sector link, pairing columnVehicleDataSectorId with the key column
		// of the vehicleDataSectorTable held by the database.
		vehicleDataSectorRelationship.setForeignKeyTable(VehicleDataVehicleDataSectorTable.getCurrent());
		vehicleDataSectorRelationship.setPrimaryKeyTable(VehicleDataSectorTable.getCurrent());
		vehicleDataSectorRelationship.setName(VEHICLEDATAVEHICLEDATASECTOR_VEHICLEDATASECTOR_RELATIONSHIP_NAME);
		vehicleDataSectorRelationship.setInverseName(VEHICLEDATAVEHICLEDATASECTOR_VEHICLEDATASECTOR_RELATIONSHIP_NAME);
		vehicleDataSectorRelationship.setType(TableRelationshipType.ManyToOne);
		vehicleDataSectorRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		vehicleDataSectorRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).vehicleDataSectorTable.columnOid);
		vehicleDataSectorRelationship.addForeignKeyColumn(columnVehicleDataSectorId);
		addRelationship(vehicleDataSectorRelationship);
		
	}


	public TableRelationship getVehicleDataRelationship()
	{
		return vehicleDataRelationship;
	}

	public TableRelationship getVehicleDataSectorRelationship()
	{
		return vehicleDataSectorRelationship;
	}

    @Override
	public void initColumns() {

		// This is the only column set as primary key, autoincrement and not nullable. Its SQL name
		// is id while its property name is oid.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_OID);
		columnOid.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");

		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		
		columnVehicleDataId = new DatabaseColumn();
		columnVehicleDataId.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_VEHICLE_DATA_ID);
		columnVehicleDataId.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_VEHICLE_DATA_ID);
		columnVehicleDataId.setLabel("Vehicle_data_id");
		// The foreign keys reuse the PKInteger type and PKINT marker of the key column, but they
		// are nullable and not primary keys, so a link row may lack either side.
		columnVehicleDataId.setDbType(DatabaseColumnType.PKInteger);
		columnVehicleDataId.setDbTypeString("PKINT");

		columnVehicleDataId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnVehicleDataId.setPk(false);
		columnVehicleDataId.setAutoincrement(false);
		columnVehicleDataId.setNullable(true);
		columnVehicleDataId.setAutoincrement(false);
		addColumn(columnVehicleDataId);
		
		columnVehicleDataSectorId = new DatabaseColumn();
		columnVehicleDataSectorId.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_VEHICLE_DATA_SECTOR_ID);
		columnVehicleDataSectorId.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_VEHICLE_DATA_SECTOR_ID);
		columnVehicleDataSectorId.setLabel("Vehicle_data_sector_id");
		columnVehicleDataSectorId.setDbType(DatabaseColumnType.PKInteger);
		columnVehicleDataSectorId.setDbTypeString("PKINT");

		columnVehicleDataSectorId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnVehicleDataSectorId.setPk(false);
		columnVehicleDataSectorId.setAutoincrement(false);
		columnVehicleDataSectorId.setNullable(true);
		columnVehicleDataSectorId.setAutoincrement(false);
		addColumn(columnVehicleDataSectorId);
		
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		// Status is a single-char column. The column-based find methods treat the value D as a
		// deleted row and skip it.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");

		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user columns are stored as SQLite integers with the PKInteger type. Their
		// dbTypeString values USER_ALTA, USER_MOD and USER_BAJA are what set them apart from plain
		// integer columns.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");

		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// The audit dates use the Long type stored as SQLite INTEGER. Their CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE markers match the inherited fields assigned at the
		// end of this method.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");

		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(VEHICLEDATAVEHICLEDATASECTOR_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(VEHICLEDATAVEHICLEDATASECTOR_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		// The version counter is a plain nullable integer, marked VERSION and registered below as
		// versionColumn.
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");

		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		
		// Hands the version, audit-date and status columns to fields inherited from the base
		// class, so code there can reach them without knowing this table's column names.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}


    @Override
    public VehicleDataVehicleDataSector buildObjectFromNativeQueryCursor(Cursor cursor)
    {
        // Returns null when cursorHasPrimaryKeyAndAlias rejects the current row. Otherwise a fresh
        // object from createNewObject is filled from that row.
        if(!cursorHasPrimaryKeyAndAlias(cursor))
        {
            return null;
        }
        // Creación del objeto
        VehicleDataVehicleDataSector vehicleDataVehicleDataSector = createNewObject();
        fillObjectWithNativeQueryCursor(vehicleDataVehicleDataSector, cursor);
        return vehicleDataVehicleDataSector;
    }

    @Override
    public VehicleDataVehicleDataSector buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String forePrimaryKeyAlias)
    {
        // Variant for queries where this table's key is read under forePrimaryKeyAlias. The same
        // alias is passed through to the fill step.
        if(!cursorHasPrimaryKeyAndAlias(cursor,forePrimaryKeyAlias))
        {
            return null;
        }
        // Creación del objeto
        VehicleDataVehicleDataSector vehicleDataVehicleDataSector = createNewObject();
        fillObjectWithNativeQueryCursor(vehicleDataVehicleDataSector, cursor, forePrimaryKeyAlias);
        return vehicleDataVehicleDataSector;
    }

    public VehicleDataVehicleDataSector findOneWithColumn(DatabaseColumn column, Object value)
    {
        // For columnVehicleDataId and value 7, this runs SELECT * FROM
        // vehicle_data_vehicle_data_sector WHERE vehicle_data_id = ? AND status != 'D' followed by
        // getOrderByPart(), with the argument "7". Only the value is bound; the column name goes
        // into the text. Rows with a NULL status are excluded too, since NULL != 'D' is not true
        // in SQL. A null value throws NullPointerException at value.toString().
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
        try
        {
            // Only the first row is read, so when several rows match, the order part decides which
            // one is returned. There is no catch here, so read errors reach the caller after the
            // finally block closes the cursor.
            if(cursor.moveToNext())
            {
                return buildObjectFromNativeQueryCursor(cursor);
            }
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }
        // Reached when no row matches. A matching row that fails the key check gives null through
        // buildObjectFromNativeQueryCursor instead.
        return null;
    }

    public ArrayList<VehicleDataVehicleDataSector> findWithColumn(DatabaseColumn column, Object value)
    {
        ArrayList<VehicleDataVehicleDataSector> collection = new ArrayList<VehicleDataVehicleDataSector>();
        // Same query and binding as findOneWithColumn, but every matching row is read.
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
        try
        {
            while(cursor.moveToNext())
            {
                // buildObjectFromNativeQueryCursor can return null, and such null entries are
                // added to the list as is.
                collection.add(buildObjectFromNativeQueryCursor(cursor));
            }
            return collection;
        }
        catch(Exception e)
        {
            // Any exception while reading rows yields null rather than a partial list, so null
            // means failure and an empty list means no match. executeSelect runs before the try,
            // so its own failures propagate.
            return null;
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }
    }

    public ArrayList<VehicleDataVehicleDataSector> findWithNativeSql(String sql)
    {
        ArrayList<VehicleDataVehicleDataSector> collection = new ArrayList<VehicleDataVehicleDataSector>();
        // Runs the caller's SQL unchanged, with no status filter and no parameters. Deleted rows
        // come back unless the SQL excludes them, and the selected columns must pass
        // cursorHasPrimaryKeyAndAlias or the list gets null entries.
        Cursor cursor = database.executeSelect(sql);
        try
        {
            while(cursor.moveToNext())
            {
                collection.add(buildObjectFromNativeQueryCursor(cursor));
            }
            return collection;
        }
        catch(Exception e)
        {
            return null;
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
            }
        }
    }

    public ArrayList<VehicleDataVehicleDataSector> findWithCriteria(Criteria criteria)
    {
        ArrayList<VehicleDataVehicleDataSector> collection = new ArrayList<VehicleDataVehicleDataSector>();
        // The base class runs the criteria query and fills the list. Unlike findWithColumn,
        // exceptions are not caught here.
        fillArrayObjectsWithCriteria(criteria, collection);
        return collection;
    }

    public MDFCriteriaLazyArrayList<VehicleDataVehicleDataSector> findWithCriteriaLazy(Criteria criteria)
    {
        // Returns a list object built from the criteria and this table; loading the rows is left
        // to MDFCriteriaLazyArrayList.
        return new MDFCriteriaLazyArrayList<VehicleDataVehicleDataSector>(criteria, this);
    }

    public ArrayList<VehicleDataVehicleDataSector> findAll()
    {
        ArrayList<VehicleDataVehicleDataSector> collection = new ArrayList<VehicleDataVehicleDataSector>();
        // A Criteria with no conditions added, so the result is whatever the base class's criteria
        // query returns for the bare table.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, collection);
        return collection;
    }

    public VehicleDataVehicleDataSector findOneWithCriteria(Criteria criteria)
    {
        ArrayList<VehicleDataVehicleDataSector> collection = new ArrayList<VehicleDataVehicleDataSector>();
        // All matching rows are loaded before the first one is taken. An empty result gives null.
        fillArrayObjectsWithCriteria(criteria, collection);
        if(collection.size() > 0)
        {
            return collection.get(0);
        }
        return null;
    }
}
