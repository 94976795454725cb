/*
 * Describes the VehicleTypeCity table for an Android SQLite mapping layer: eleven columns, two
 * many-to-one links (to City and to VehicleType) and typed finders that return VehicleTypeCity
 * objects. The constructor sets table names, label, schema version and sync mode. initColumns
 * builds the column descriptors and assigns the inherited audit and status role fields, and
 * initRelationships then ties columnCityId and columnVehicleTypeId to the other tables' oid
 * columns. The finders either run SQL through database.executeSelect and turn each cursor row into
 * an object via buildObjectFromNativeQueryCursor, or hand a Criteria to the inherited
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

public abstract class BaseVehicleTypeCityTable extends BaseTable{

    /**
     * Column descriptors are null until initColumns runs, and initRelationships reads columnCityId
     * and columnVehicleTypeId, so initColumns has to come first.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnVehicleTypeId;
    public DatabaseColumn columnCityId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Each relationship uses this one string as both its name and its inverse name.
     */
    public static final String VEHICLETYPECITY_CITY_RELATIONSHIP_NAME = "city";
    public static final String VEHICLETYPECITY_VEHICLETYPE_RELATIONSHIP_NAME = "vehicleType";

    /**
     * Property names match the SQL column names except for oid, which is stored in the SQL column
     * "id".
     */
    public static final String VEHICLETYPECITY_PROPERTY_OID = "oid";
    public static final String VEHICLETYPECITY_PROPERTY_VEHICLE_TYPE_ID = "vehicle_type_id";
    public static final String VEHICLETYPECITY_PROPERTY_CITY_ID = "city_id";
    public static final String VEHICLETYPECITY_PROPERTY_STATUS = "status";
    public static final String VEHICLETYPECITY_PROPERTY_USERALTA = "useralta";
    public static final String VEHICLETYPECITY_PROPERTY_USERMOD = "usermod";
    public static final String VEHICLETYPECITY_PROPERTY_USERBAJA = "userbaja";
    public static final String VEHICLETYPECITY_PROPERTY_FECHAALTA = "fechaalta";
    public static final String VEHICLETYPECITY_PROPERTY_FECHAMOD = "fechamod";
    public static final String VEHICLETYPECITY_PROPERTY_FECHABAJA = "fechabaja";
    public static final String VEHICLETYPECITY_PROPERTY_SIN_VERSION = "sin_version";

    public static final String VEHICLETYPECITY_SQL_COLUMN_OID = "id";
    public static final String VEHICLETYPECITY_SQL_COLUMN_VEHICLE_TYPE_ID = "vehicle_type_id";
    public static final String VEHICLETYPECITY_SQL_COLUMN_CITY_ID = "city_id";
    public static final String VEHICLETYPECITY_SQL_COLUMN_STATUS = "status";
    public static final String VEHICLETYPECITY_SQL_COLUMN_USERALTA = "useralta";
    public static final String VEHICLETYPECITY_SQL_COLUMN_USERMOD = "usermod";
    public static final String VEHICLETYPECITY_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String VEHICLETYPECITY_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String VEHICLETYPECITY_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String VEHICLETYPECITY_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String VEHICLETYPECITY_SQL_COLUMN_SIN_VERSION = "sin_version";

    public static final String VEHICLETYPECITY_TABLE_NAME = "VehicleTypeCity";
    public static final String VEHICLETYPECITY_SQL_TABLE_NAME = "vehicle_type_city";

    /**
     * Set only by initRelationships; the getters return null before it has run.
     */
    protected TableRelationship cityRelationship;
    protected TableRelationship vehicleTypeRelationship;

    public BaseVehicleTypeCityTable() {
        super();

        // Schema version 3 is passed to the base class as a long.
        setDatabaseSchemaVersion(3L);

                
        this.name = VEHICLETYPECITY_TABLE_NAME;

        this.sqlTableName = VEHICLETYPECITY_SQL_TABLE_NAME;
        this.label = "Tipo vehículo ciudad";

        // TableSyncModeNone is set for this table, unlike whatever other modes the enum offers.
        this.syncMode = TableSyncMode.TableSyncModeNone;
                
    }

    /**
     * Both cursor builders get their instance here, so overriding this changes the type of every
     * object the finders return.
     */
    public VehicleTypeCity createNewObject()
    {
        return new VehicleTypeCity();
    }

    /**
     * The two blocks share relationshipAux as a scratch variable, and each block also stores its
     * relationship in its own field before registering it with addRelationship. The primary-key
     * column is read from the other table's columnOid field at this moment, so City's and
     * VehicleType's columns must already be initialized, or a null column is added.
     */
    public void initRelationships()
    {
        TableRelationship relationshipAux = null;

        //City
        {

            cityRelationship = relationshipAux = new TableRelationship();

            relationshipAux.setForeignKeyTable(VehicleTypeCityTable.getCurrent());
            relationshipAux.setPrimaryKeyTable(CityTable.getCurrent());

            relationshipAux.setName(VEHICLETYPECITY_CITY_RELATIONSHIP_NAME);
            relationshipAux.setInverseName(VEHICLETYPECITY_CITY_RELATIONSHIP_NAME);

            // ManyToOne: many VehicleTypeCity rows may point at one City, and soft-delete is the
            // cascade type set for the link.
            relationshipAux.setType(TableRelationshipType.ManyToOne);
            relationshipAux.setCascadeType(CascadeType.CascadeTypeSoftDelete);
                    
            // The cast requires database to be a BaseMoviltikDatabase; any other database type
            // throws ClassCastException here.
            relationshipAux.addPrimaryKeyColumn( ((BaseMoviltikDatabase)database).cityTable.columnOid );
                        
                        
            // Pairs this table's city_id column with City's oid column as the join keys.
            relationshipAux.addForeignKeyColumn(columnCityId);

            addRelationship(relationshipAux);      
        }
        //Vehicle Type
        {

            // Same pattern as the City block, with vehicle_type_id as the foreign key to
            // VehicleType's oid.
            vehicleTypeRelationship = relationshipAux = new TableRelationship();

            relationshipAux.setForeignKeyTable(VehicleTypeCityTable.getCurrent());
            relationshipAux.setPrimaryKeyTable(VehicleTypeTable.getCurrent());

            relationshipAux.setName(VEHICLETYPECITY_VEHICLETYPE_RELATIONSHIP_NAME);
            relationshipAux.setInverseName(VEHICLETYPECITY_VEHICLETYPE_RELATIONSHIP_NAME);

            relationshipAux.setType(TableRelationshipType.ManyToOne);
            relationshipAux.setCascadeType(CascadeType.CascadeTypeSoftDelete);
                    
            relationshipAux.addPrimaryKeyColumn( ((BaseMoviltikDatabase)database).vehicleTypeTable.columnOid );
                        
                        
            relationshipAux.addForeignKeyColumn(columnVehicleTypeId);

            addRelationship(relationshipAux);      
        }

    }

    public TableRelationship getCityRelationship()
    {
        return cityRelationship;
    }

    public TableRelationship getVehicleTypeRelationship()
    {
        return vehicleTypeRelationship;
    }

    /**
     * Each column is configured inside its block and then registered with addColumn, so the
     * columns are added in declaration order: oid, the two foreign keys, status, the three user
     * fields, the three dates, and the version.
     */
    public void initColumns()
    {
        columnOid = new DatabaseColumn();
        {
            columnOid.setSqlName(VEHICLETYPECITY_SQL_COLUMN_OID);
            columnOid.setPropertyName(VEHICLETYPECITY_PROPERTY_OID);
            columnOid.setLabel("Oid");
            // Only oid is a non-null, autoincrementing primary key; every other column here is
            // nullable and not a key.
            columnOid.setDbType(DatabaseColumnType.PKInteger);
            columnOid.setDbTypeString("PKINT");
            columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnOid.setPk(true);
            columnOid.setNullable(false);
            columnOid.setAutoincrement(true);
        }
        addColumn(columnOid);
        columnVehicleTypeId = new DatabaseColumn();
        {
            columnVehicleTypeId.setSqlName(VEHICLETYPECITY_SQL_COLUMN_VEHICLE_TYPE_ID);
            columnVehicleTypeId.setPropertyName(VEHICLETYPECITY_PROPERTY_VEHICLE_TYPE_ID);
            columnVehicleTypeId.setLabel("Vehicle_type_id");
            // The foreign keys reuse the PKInteger type and "PKINT" type string of a key column
            // while staying nullable non-keys, so a row can exist without a city or vehicle type.
            columnVehicleTypeId.setDbType(DatabaseColumnType.PKInteger);
            columnVehicleTypeId.setDbTypeString("PKINT");
            columnVehicleTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnVehicleTypeId.setPk(false);
            columnVehicleTypeId.setAutoincrement(false);
            columnVehicleTypeId.setNullable(true);
            columnVehicleTypeId.setAutoincrement(false);
        }
        addColumn(columnVehicleTypeId);
        columnCityId = new DatabaseColumn();
        {
            columnCityId.setSqlName(VEHICLETYPECITY_SQL_COLUMN_CITY_ID);
            columnCityId.setPropertyName(VEHICLETYPECITY_PROPERTY_CITY_ID);
            columnCityId.setLabel("City_id");
            columnCityId.setDbType(DatabaseColumnType.PKInteger);
            columnCityId.setDbTypeString("PKINT");
            columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnCityId.setPk(false);
            columnCityId.setAutoincrement(false);
            columnCityId.setNullable(true);
            columnCityId.setAutoincrement(false);
        }
        addColumn(columnCityId);
        columnStatus = new DatabaseColumn();
        {
            columnStatus.setSqlName(VEHICLETYPECITY_SQL_COLUMN_STATUS);
            columnStatus.setPropertyName(VEHICLETYPECITY_PROPERTY_STATUS);
            columnStatus.setLabel("Estado registro");
            // Status is a Char column; findOneWithColumn and findWithColumn compare it against
            // 'D'.
            columnStatus.setDbType(DatabaseColumnType.Char);
            columnStatus.setDbTypeString("STATUS");
            columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
            columnStatus.setPk(false);
            columnStatus.setAutoincrement(false);
            columnStatus.setNullable(true);
            columnStatus.setAutoincrement(false);
        }
        addColumn(columnStatus);
        columnUseralta = new DatabaseColumn();
        {
            columnUseralta.setSqlName(VEHICLETYPECITY_SQL_COLUMN_USERALTA);
            columnUseralta.setPropertyName(VEHICLETYPECITY_PROPERTY_USERALTA);
            columnUseralta.setLabel("Usuario alta");
            // The user columns share the PKInteger type but differ in their type strings:
            // USER_ALTA, USER_MOD, USER_BAJA.
            columnUseralta.setDbType(DatabaseColumnType.PKInteger);
            columnUseralta.setDbTypeString("USER_ALTA");
            columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnUseralta.setPk(false);
            columnUseralta.setAutoincrement(false);
            columnUseralta.setNullable(true);
            columnUseralta.setAutoincrement(false);
        }
        addColumn(columnUseralta);
        columnUsermod = new DatabaseColumn();
        {
            columnUsermod.setSqlName(VEHICLETYPECITY_SQL_COLUMN_USERMOD);
            columnUsermod.setPropertyName(VEHICLETYPECITY_PROPERTY_USERMOD);
            columnUsermod.setLabel("Usuario modificación");
            columnUsermod.setDbType(DatabaseColumnType.PKInteger);
            columnUsermod.setDbTypeString("USER_MOD");
            columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnUsermod.setPk(false);
            columnUsermod.setAutoincrement(false);
            columnUsermod.setNullable(true);
            columnUsermod.setAutoincrement(false);
        }
        addColumn(columnUsermod);
        columnUserbaja = new DatabaseColumn();
        {
            columnUserbaja.setSqlName(VEHICLETYPECITY_SQL_COLUMN_USERBAJA);
            columnUserbaja.setPropertyName(VEHICLETYPECITY_PROPERTY_USERBAJA);
            columnUserbaja.setLabel("Usuario baja");
            columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
            columnUserbaja.setDbTypeString("USER_BAJA");
            columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnUserbaja.setPk(false);
            columnUserbaja.setAutoincrement(false);
            columnUserbaja.setNullable(true);
            columnUserbaja.setAutoincrement(false);
        }
        addColumn(columnUserbaja);
        columnFechaalta = new DatabaseColumn();
        {
            columnFechaalta.setSqlName(VEHICLETYPECITY_SQL_COLUMN_FECHAALTA);
            columnFechaalta.setPropertyName(VEHICLETYPECITY_PROPERTY_FECHAALTA);
            columnFechaalta.setLabel("Fecha alta");
            // The date columns are declared Long and stored as SQLite INTEGER values.
            columnFechaalta.setDbType(DatabaseColumnType.Long);
            columnFechaalta.setDbTypeString("CREATION_DATE");
            columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnFechaalta.setPk(false);
            columnFechaalta.setAutoincrement(false);
            columnFechaalta.setNullable(true);
            columnFechaalta.setAutoincrement(false);
        }
        addColumn(columnFechaalta);
        columnFechamod = new DatabaseColumn();
        {
            columnFechamod.setSqlName(VEHICLETYPECITY_SQL_COLUMN_FECHAMOD);
            columnFechamod.setPropertyName(VEHICLETYPECITY_PROPERTY_FECHAMOD);
            columnFechamod.setLabel("Fecha modificación");
            columnFechamod.setDbType(DatabaseColumnType.Long);
            columnFechamod.setDbTypeString("MODIFICATION_DATE");
            columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnFechamod.setPk(false);
            columnFechamod.setAutoincrement(false);
            columnFechamod.setNullable(true);
            columnFechamod.setAutoincrement(false);
        }
        addColumn(columnFechamod);
        columnFechabaja = new DatabaseColumn();
        {
            columnFechabaja.setSqlName(VEHICLETYPECITY_SQL_COLUMN_FECHABAJA);
            columnFechabaja.setPropertyName(VEHICLETYPECITY_PROPERTY_FECHABAJA);
            columnFechabaja.setLabel("Fecha baja");
            columnFechabaja.setDbType(DatabaseColumnType.Long);
            columnFechabaja.setDbTypeString("DELETION_DATE");
            columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnFechabaja.setPk(false);
            columnFechabaja.setAutoincrement(false);
            columnFechabaja.setNullable(true);
            columnFechabaja.setAutoincrement(false);
        }
        addColumn(columnFechabaja);
        columnSinVersion = new DatabaseColumn();
        {
            columnSinVersion.setSqlName(VEHICLETYPECITY_SQL_COLUMN_SIN_VERSION);
            columnSinVersion.setPropertyName(VEHICLETYPECITY_PROPERTY_SIN_VERSION);
            columnSinVersion.setLabel("Versión registro");
            columnSinVersion.setDbType(DatabaseColumnType.Integer);
            columnSinVersion.setDbTypeString("VERSION");
            columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
            columnSinVersion.setPk(false);
            columnSinVersion.setAutoincrement(false);
            columnSinVersion.setNullable(true);
            columnSinVersion.setAutoincrement(false);
        }
        addColumn(columnSinVersion);
        // These inherited role fields point at this table's columns only after this method has
        // run; before that they hold whatever the base class set.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    /**
     * Returns null without creating an object when cursorHasPrimaryKeyAndAlias rejects the current
     * row; otherwise it fills a new instance from the cursor's columns.
     */
    public  VehicleTypeCity buildObjectFromNativeQueryCursor(Cursor cursor) 
    {
        if (!cursorHasPrimaryKeyAndAlias(cursor))
            return null;

        VehicleTypeCity object = createNewObject();

        fillObjectWithNativeQueryCursor(object, cursor);

        return object;
    }
    /**
     * Same as the method above, but the alias is passed to both the check and the fill, so that
     * columns can be read from a joined query under an alias prefix.
     */
    public  VehicleTypeCity buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) 
    {
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;

        VehicleTypeCity object = createNewObject();

        fillObjectWithNativeQueryCursor(object, cursor, alias);

        return object;
    }

    /**
     * Returns the first non-deleted row whose column equals valor, or null when no row matches.
     * valor must be non-null because toString() is called on it. For example, columnCityId with
     * valor 7 binds "7" to "city_id = ?", and any ORDER BY text from getOrderByPart() is appended
     * at the end.
     */
    public VehicleTypeCity findOneWithColumn(DatabaseColumn column, Object valor)
    {
        VehicleTypeCity object = null;
        // rows with status "D" are soft-deleted
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { valor.toString() });
        // There is no catch here, so an exception from moveToNext or the builder reaches the
        // caller, and the finally block still closes the cursor.
        try
        {
            if (cursor.moveToNext())
                object = buildObjectFromNativeQueryCursor(cursor);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return object;
    }
    /**
     * Same query as findOneWithColumn, but every matching row is collected in cursor order. A row
     * the builder returns null for is still added as a null element.
     */
    public ArrayList<VehicleTypeCity> findWithColumn(DatabaseColumn column, Object valor)
    {
        ArrayList<VehicleTypeCity> lista = new ArrayList<VehicleTypeCity>();
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { valor.toString() });
        VehicleTypeCity object = null;
        try
        {
            while (cursor.moveToNext())
            {
                object = buildObjectFromNativeQueryCursor(cursor);                 
                lista.add(object);
            }
        }
        catch (Exception ex)
        {
            // If reading fails, the caller gets null instead of a partial list, so callers must
            // tell null apart from an empty result.
            lista = null;
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return lista;
    }
    /**
     * The SQL string is executed exactly as given, with no bound arguments and no status filter,
     * so deleted rows appear unless the query excludes them.
     */
    public ArrayList<VehicleTypeCity> findWithNativeSql(String sql)
    {
        ArrayList<VehicleTypeCity> lista = new ArrayList<VehicleTypeCity>();            
        Cursor cursor = database.executeSelect(sql);
        VehicleTypeCity object = null;
        try
        {
            while (cursor.moveToNext())
            {                    
                // Each row needs the primary-key columns that cursorHasPrimaryKeyAndAlias checks
                // for; a row without them turns into a null entry in the list.
                object = buildObjectFromNativeQueryCursor(cursor);                    
                lista.add(object);
            }
        }
        catch (Exception ex)
        {
            // As in findWithColumn, any exception while reading discards the rows already built
            // and returns null.
            lista = null;
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }

        return lista;
    }
    /**
     * The query, filtering and ordering are all left to the inherited
     * fillArrayObjectsWithCriteria, which fills the new list in place.
     */
    public ArrayList<VehicleTypeCity> findWithCriteria(Criteria criteria)
    {
        ArrayList<VehicleTypeCity> result = new ArrayList<VehicleTypeCity>();
                
        fillArrayObjectsWithCriteria(criteria, result);

        return result;
    }

    /**
     * Runs no query at this point; the list is created with the criteria and this table, so
     * loading happens inside MDFCriteriaLazyArrayList.
     */
    public MDFCriteriaLazyArrayList<VehicleTypeCity> findWithCriteriaLazy(Criteria criteria)
    {
        return new MDFCriteriaLazyArrayList<VehicleTypeCity>(criteria, this);
    }

    /**
     * A Criteria built from this table alone, with no conditions added, is run through the same
     * fill path as findWithCriteria.
     */
    public ArrayList<VehicleTypeCity> findAll()
    {
        ArrayList<VehicleTypeCity> result = new ArrayList();
        Criteria criteriaTemp = new Criteria(this);
                
        fillArrayObjectsWithCriteria(criteriaTemp, result);

        return result;
    }
    
    /**
     * Loads every row matching the criteria and then keeps only the first, so a broad criteria
     * costs a full load. Returns null when nothing matches, for example an empty result gives size
     * 0 and takes the null branch.
     */
    public VehicleTypeCity findOneWithCriteria(Criteria criteria)
    {
        ArrayList<VehicleTypeCity> results = new ArrayList<VehicleTypeCity>();
                
        fillArrayObjectsWithCriteria(criteria, results);

        if (results.size() > 0)
            return results.get(0);
        else
            return null;
    }
                
}
