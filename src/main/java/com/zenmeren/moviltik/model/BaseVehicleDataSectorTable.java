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
 * Table metadata for VehicleDataSector rows in the SQLite table vehicle_data_sector. It maps each
 * property name to its SQL column and declares three relationships: zones and vehicle links that
 * point to a sector, and the sector's city. The class is abstract, and the concrete
 * VehicleDataSectorTable is what initRelationships reaches through getCurrent().
 */
public abstract class BaseVehicleDataSectorTable extends BaseTable {

    public BaseVehicleDataSectorTable() {
        super();
        name = VEHICLEDATASECTOR_TABLE_NAME;
        sqlTableName = VEHICLEDATASECTOR_SQL_TABLE_NAME;
        label = "Sector";
        syncMode = TableSyncMode.TableSyncModeNone;
    }

    @Override
    public VehicleDataSector createNewObject() {
        return new VehicleDataSector();
    }

    public static final String VEHICLEDATASECTOR_TABLE_NAME = "VehicleDataSector";
    public static final String VEHICLEDATASECTOR_SQL_TABLE_NAME  = "vehicle_data_sector";

    /**
     * This is the only column whose property name differs from its SQL name. The property is
     * "oid", but the SQL column is "id", and the queries below go through getSqlName(), so they
     * use "id".
     */
    public static final String VEHICLEDATASECTOR_PROPERTY_OID = "oid";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_OID = "id";

    public static final String VEHICLEDATASECTOR_PROPERTY_CITY_ID = "city_id";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_CITY_ID = "city_id";

    public static final String VEHICLEDATASECTOR_PROPERTY_NAME = "name";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_NAME = "name";

    public static final String VEHICLEDATASECTOR_PROPERTY_CODE = "code";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_CODE = "code";

    public static final String VEHICLEDATASECTOR_PROPERTY_STATUS = "status";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_STATUS = "status";

    public static final String VEHICLEDATASECTOR_PROPERTY_USERALTA = "useralta";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_USERALTA = "useralta";

    public static final String VEHICLEDATASECTOR_PROPERTY_USERMOD = "usermod";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_USERMOD = "usermod";

    public static final String VEHICLEDATASECTOR_PROPERTY_USERBAJA = "userbaja";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_USERBAJA = "userbaja";

    public static final String VEHICLEDATASECTOR_PROPERTY_FECHAALTA = "fechaalta";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_FECHAALTA = "fechaalta";

    public static final String VEHICLEDATASECTOR_PROPERTY_FECHAMOD = "fechamod";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_FECHAMOD = "fechamod";

    public static final String VEHICLEDATASECTOR_PROPERTY_FECHABAJA = "fechabaja";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_FECHABAJA = "fechabaja";

    public static final String VEHICLEDATASECTOR_PROPERTY_SIN_VERSION = "sin_version";
    public static final String VEHICLEDATASECTOR_SQL_COLUMN_SIN_VERSION = "sin_version";

    protected TableRelationship vehicleDataSectorZonesRelationship;
    public static final String VEHICLEDATASECTOR_VEHICLEDATASECTORZONES_RELATIONSHIP_NAME = "vehicleDataSectorZones";

    protected TableRelationship vehicleDataVehicleDataSectoresRelationship;
    public static final String VEHICLEDATASECTOR_VEHICLEDATAVEHICLEDATASECTORES_RELATIONSHIP_NAME = "vehicleDataVehicleDataSectores";

    protected TableRelationship cityRelationship;
    public static final String VEHICLEDATASECTOR_CITY_RELATIONSHIP_NAME = "city";

    @Override
    public void initRelationships() {
        vehicleDataSectorZonesRelationship = new TableRelationship();
        // This table is the primary-key side here. Each zone row holds this sector's oid in its
        // columnVehicleDataSectorId.
        vehicleDataSectorZonesRelationship.setForeignKeyTable(VehicleDataSectorZoneTable.getCurrent());
        vehicleDataSectorZonesRelationship.setPrimaryKeyTable(VehicleDataSectorTable.getCurrent());
        vehicleDataSectorZonesRelationship.setName(VEHICLEDATASECTOR_VEHICLEDATASECTORZONES_RELATIONSHIP_NAME);
        // This is the name of the same link as seen from the zone side, so it has to match the
        // relationship name used there.
        vehicleDataSectorZonesRelationship.setInverseName("vehicleDataSector");
        vehicleDataSectorZonesRelationship.setType(TableRelationshipType.OneToMany);
        // The cascade is the soft-delete type. The queries in this class also leave out rows whose
        // status is 'D'.
        vehicleDataSectorZonesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        vehicleDataSectorZonesRelationship.addPrimaryKeyColumn(this.columnOid);
        vehicleDataSectorZonesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).vehicleDataSectorZoneTable.columnVehicleDataSectorId);
        addRelationship(vehicleDataSectorZonesRelationship);
        vehicleDataVehicleDataSectoresRelationship = new TableRelationship();
        // This has the same shape as the zone relationship. Vehicle link rows carry this sector's
        // oid in their own columnVehicleDataSectorId.
        vehicleDataVehicleDataSectoresRelationship.setForeignKeyTable(VehicleDataVehicleDataSectorTable.getCurrent());
        vehicleDataVehicleDataSectoresRelationship.setPrimaryKeyTable(VehicleDataSectorTable.getCurrent());
        vehicleDataVehicleDataSectoresRelationship.setName(VEHICLEDATASECTOR_VEHICLEDATAVEHICLEDATASECTORES_RELATIONSHIP_NAME);
        vehicleDataVehicleDataSectoresRelationship.setInverseName("vehicleDataSector");
        vehicleDataVehicleDataSectoresRelationship.setType(TableRelationshipType.OneToMany);
        vehicleDataVehicleDataSectoresRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        vehicleDataVehicleDataSectoresRelationship.addPrimaryKeyColumn(this.columnOid);
        vehicleDataVehicleDataSectoresRelationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).vehicleDataVehicleDataSectorTable.columnVehicleDataSectorId);
        addRelationship(vehicleDataVehicleDataSectoresRelationship);
        cityRelationship = new TableRelationship();
        // The roles are reversed compared with the two relationships above. This table holds the
        // foreign key city_id, and the city table's oid is the referenced primary key.
        cityRelationship.setForeignKeyTable(VehicleDataSectorTable.getCurrent());
        cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
        cityRelationship.setName(VEHICLEDATASECTOR_CITY_RELATIONSHIP_NAME);
        // The inverse name is the same as the forward name, "city".
        cityRelationship.setInverseName("city");
        cityRelationship.setType(TableRelationshipType.ManyToOne);
        cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).cityTable.columnOid);
        cityRelationship.addForeignKeyColumn(this.columnCityId);
        addRelationship(cityRelationship);
    }

    public TableRelationship getVehicleDataSectorZonesRelationship() {
        return vehicleDataSectorZonesRelationship;
    }

    public TableRelationship getVehicleDataVehicleDataSectoresRelationship() {
        return vehicleDataVehicleDataSectoresRelationship;
    }

    public TableRelationship getCityRelationship() {
        return cityRelationship;
    }

    /** Columns of this table, modeled as DatabaseColumn objects. See class DatabaseColumn for more info */
    public DatabaseColumn columnOid;
    /**
     * These fields stay null until initColumns runs. initRelationships and the special-column
     * assignments depend on them.
     */
    public DatabaseColumn columnCityId;
    public DatabaseColumn columnName;
    public DatabaseColumn columnCode;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     *  Initializes columns for this table. Configures each column with a sqlName, propertyName
     *  and sqltype. Finally, it also sets the special columns versionColumn, createdAtColumn,
     *  modifiedAtColumn, deletedAtColumn and statusColumn.
     */
    @Override
    public void initColumns() {
        //Create columns
        columnOid = new DatabaseColumn();
        //Set sqlname column
        columnOid.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_OID);
        //Set property name
        columnOid.setPropertyName(VEHICLEDATASECTOR_PROPERTY_OID);
        //Set user friendly name
        columnOid.setLabel("Oid");
        //Set column's type
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        // The oid is the non-null, autoincrementing integer primary key that both one-to-many
        // relationships reference.
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        //Set as primary key or not
        columnOid.setPk(true);
        columnOid.setNullable(false);
        //Set as autoincrement or not
        columnOid.setAutoincrement(true);
        //Add to table
        addColumn(columnOid);
        //Create columns
        columnCityId = new DatabaseColumn();
        //Set sqlname column
        columnCityId.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_CITY_ID);
        //Set property name
        columnCityId.setPropertyName(VEHICLEDATASECTOR_PROPERTY_CITY_ID);
        //Set user friendly name
        columnCityId.setLabel("Ciudad");
        //Set column's type
        columnCityId.setDbType(DatabaseColumnType.PKInteger);
        columnCityId.setDbTypeString("PKINT");
        columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        //Set as primary key or not
        columnCityId.setPk(false);
        columnCityId.setAutoincrement(false);
        //Set if column input can be null
        columnCityId.setNullable(true);
        //Set as autoincrement or not
        columnCityId.setAutoincrement(false);
        //Add to table
        addColumn(columnCityId);
        //Create columns
        columnName = new DatabaseColumn();
        //Set sqlname column
        columnName.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_NAME);
        //Set property name
        columnName.setPropertyName(VEHICLEDATASECTOR_PROPERTY_NAME);
        //Set user friendly name
        columnName.setLabel("Nombre");
        //Set column's type
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        //Set as primary key or not
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        //Set if column input can be null
        columnName.setNullable(true);
        //Set as autoincrement or not
        columnName.setAutoincrement(false);
        //Add to table
        addColumn(columnName);
        //Create columns
        columnCode = new DatabaseColumn();
        //Set sqlname column
        columnCode.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_CODE);
        //Set property name
        columnCode.setPropertyName(VEHICLEDATASECTOR_PROPERTY_CODE);
        //Set user friendly name
        columnCode.setLabel("Código");
        //Set column's type
        columnCode.setDbType(DatabaseColumnType.Varchar);
        columnCode.setDbTypeString("VARCHAR");
        columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        //Set as primary key or not
        columnCode.setPk(false);
        columnCode.setAutoincrement(false);
        //Set if column input can be null
        columnCode.setNullable(true);
        //Set as autoincrement or not
        columnCode.setAutoincrement(false);
        //Add to table
        addColumn(columnCode);
        //Create columns
        columnStatus = new DatabaseColumn();
        //Set sqlname column
        columnStatus.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_STATUS);
        //Set property name
        columnStatus.setPropertyName(VEHICLEDATASECTOR_PROPERTY_STATUS);
        //Set user friendly name
        columnStatus.setLabel("Estado registro");
        //Set column's type
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The "STATUS" type string and the statusColumn assignment below make this the column
        // compared against 'D' in findOneWithColumn and findWithColumn.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        //Set as primary key or not
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        //Set if column input can be null
        columnStatus.setNullable(true);
        //Set as autoincrement or not
        columnStatus.setAutoincrement(false);
        //Add to table
        addColumn(columnStatus);
        //Create columns
        columnUseralta = new DatabaseColumn();
        //Set sqlname column
        columnUseralta.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_USERALTA);
        //Set property name
        columnUseralta.setPropertyName(VEHICLEDATASECTOR_PROPERTY_USERALTA);
        //Set user friendly name
        columnUseralta.setLabel("Usuario alta");
        //Set column's type
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        // The user columns are integers typed PKInteger. Only their type strings (USER_ALTA,
        // USER_MOD, USER_BAJA) tell them apart.
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        //Set as primary key or not
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        //Set if column input can be null
        columnUseralta.setNullable(true);
        //Set as autoincrement or not
        columnUseralta.setAutoincrement(false);
        //Add to table
        addColumn(columnUseralta);
        //Create columns
        columnUsermod = new DatabaseColumn();
        //Set sqlname column
        columnUsermod.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_USERMOD);
        //Set property name
        columnUsermod.setPropertyName(VEHICLEDATASECTOR_PROPERTY_USERMOD);
        //Set user friendly name
        columnUsermod.setLabel("Usuario modificación");
        //Set column's type
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        //Set as primary key or not
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        //Set if column input can be null
        columnUsermod.setNullable(true);
        //Set as autoincrement or not
        columnUsermod.setAutoincrement(false);
        //Add to table
        addColumn(columnUsermod);
        //Create columns
        columnUserbaja = new DatabaseColumn();
        //Set sqlname column
        columnUserbaja.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_USERBAJA);
        //Set property name
        columnUserbaja.setPropertyName(VEHICLEDATASECTOR_PROPERTY_USERBAJA);
        //Set user friendly name
        columnUserbaja.setLabel("Usuario baja");
        //Set column's type
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        //Set as primary key or not
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        //Set if column input can be null
        columnUserbaja.setNullable(true);
        //Set as autoincrement or not
        columnUserbaja.setAutoincrement(false);
        //Add to table
        addColumn(columnUserbaja);
        //Create columns
        columnFechaalta = new DatabaseColumn();
        //Set sqlname column
        columnFechaalta.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_FECHAALTA);
        //Set property name
        columnFechaalta.setPropertyName(VEHICLEDATASECTOR_PROPERTY_FECHAALTA);
        //Set user friendly name
        columnFechaalta.setLabel("Fecha alta");
        //Set column's type
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        // Dates are stored as Long values in SQLite integer columns, not as text.
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        //Set as primary key or not
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        //Set if column input can be null
        columnFechaalta.setNullable(true);
        //Set as autoincrement or not
        columnFechaalta.setAutoincrement(false);
        //Add to table
        addColumn(columnFechaalta);
        //Create columns
        columnFechamod = new DatabaseColumn();
        //Set sqlname column
        columnFechamod.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_FECHAMOD);
        //Set property name
        columnFechamod.setPropertyName(VEHICLEDATASECTOR_PROPERTY_FECHAMOD);
        //Set user friendly name
        columnFechamod.setLabel("Fecha modificación");
        //Set column's type
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        //Set as primary key or not
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        //Set if column input can be null
        columnFechamod.setNullable(true);
        //Set as autoincrement or not
        columnFechamod.setAutoincrement(false);
        //Add to table
        addColumn(columnFechamod);
        //Create columns
        columnFechabaja = new DatabaseColumn();
        //Set sqlname column
        columnFechabaja.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_FECHABAJA);
        //Set property name
        columnFechabaja.setPropertyName(VEHICLEDATASECTOR_PROPERTY_FECHABAJA);
        //Set user friendly name
        columnFechabaja.setLabel("Fecha baja");
        //Set column's type
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        //Set as primary key or not
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        //Set if column input can be null
        columnFechabaja.setNullable(true);
        //Set as autoincrement or not
        columnFechabaja.setAutoincrement(false);
        //Add to table
        addColumn(columnFechabaja);
        //Create columns
        columnSinVersion = new DatabaseColumn();
        //Set sqlname column
        columnSinVersion.setSqlName(VEHICLEDATASECTOR_SQL_COLUMN_SIN_VERSION);
        //Set property name
        columnSinVersion.setPropertyName(VEHICLEDATASECTOR_PROPERTY_SIN_VERSION);
        //Set user friendly name
        columnSinVersion.setLabel("Versión registro");
        //Set column's type
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        //Set as primary key or not
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        //Set if column input can be null
        columnSinVersion.setNullable(true);
        //Set as autoincrement or not
        columnSinVersion.setAutoincrement(false);
        //Add to table
        addColumn(columnSinVersion);
        //Remaining special fields
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }



    @Override
    public VehicleDataSector buildObjectFromNativeQueryCursor(Cursor c) {
        // When the check fails, this returns null instead of an object. The list finders add
        // whatever this returns, so their lists can contain null entries.
        if (!cursorHasPrimaryKeyAndAlias(c))
            return null;
        VehicleDataSector newObject = createNewObject();

        fillObjectWithNativeQueryCursor(newObject, c);

        return newObject;
    }

    @Override
    public VehicleDataSector buildObjectFromNativeQueryCursorAndAlias(Cursor c, String alias) {
        // The alias is passed to both the check and the fill, so the cursor is read under that
        // alias.
        if (!cursorHasPrimaryKeyAndAlias(c, alias))
            return null;
        VehicleDataSector newObject = createNewObject();

        fillObjectWithNativeQueryCursor(newObject, c, alias);

        return newObject;
    }


    /**
     * Finds the first object passing a single column filter
     * @param column The column used
     * @param value The value
     */
    public VehicleDataSector findOneWithColumn(DatabaseColumn column, Object value) {
        // Table and column names are formatted into the SQL, and the value is bound to "?". For
        // columnCode and the value "A1", this gives "SELECT * FROM vehicle_data_sector WHERE code
        // = ? AND status != 'D'" followed by the order-by part, with args ["A1"]. Rows with a NULL
        // status are left out too, because a comparison with NULL is never true in SQL.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(),
                "D", getOrderByPart());
        // The value is bound as its toString() text. A null value throws NullPointerException
        // before any query runs.
        Cursor c = database.executeSelect(sql, new String[]{value.toString()});
        try {
            // Only the first row is read, so the order-by part decides which match is returned.
            // When there is no match, the result is null.
            if (c.moveToNext())
                return buildObjectFromNativeQueryCursor(c);
        } finally {
            if (c != null)
                c.close();
        }
        return null;
    }

    /**
     * Finds all objects passing a single column filter
     * @param column The column used
     * @param value The value
     */
    public ArrayList<VehicleDataSector> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<VehicleDataSector> newArray = new ArrayList<VehicleDataSector>();
        // This uses the same SQL and binding as findOneWithColumn, but reads every matching row.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(),
                "D", getOrderByPart());
        Cursor c = database.executeSelect(sql, new String[]{value.toString()});
        try {
            while (c.moveToNext()) {
                newArray.add(buildObjectFromNativeQueryCursor(c));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null)
                c.close();
        }
        return newArray;
    }

    /**
     * Finds all objects returned by a native sql statement
     * @param sql The sql statement
     */
    public ArrayList<VehicleDataSector> findWithNativeSql(String sql) {
        ArrayList<VehicleDataSector> newArray = new ArrayList<>();
        // The SQL runs exactly as given. There is no status filter and no bound arguments, so the
        // statement must select this table's columns for the rows to be built.
        Cursor c = database.executeSelect(sql);
        try {
            while (c.moveToNext()) {
                newArray.add(buildObjectFromNativeQueryCursor(c));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null)
                c.close();
        }
        return newArray;
    }

    /**
     * Finds all objects with criteria filter
     * @param criteria The criteria object
     */
    public ArrayList<VehicleDataSector> findWithCriteria(Criteria criteria) {
        ArrayList<VehicleDataSector> newArray;

        newArray = new ArrayList<>();
        // The base class fills the list from the criteria. An empty result leaves an empty list,
        // never null.
        fillArrayObjectsWithCriteria(criteria, newArray);

        return newArray;
    }

    public MDFCriteriaLazyArrayList<VehicleDataSector> findWithCriteriaLazy(Criteria criteria) {
        // The lazy list keeps the criteria and this table instead of loading rows here.
        return new MDFCriteriaLazyArrayList<>(criteria, this);

    }
    /**
     * Finds all objects
     */
    public ArrayList<VehicleDataSector> findAll() {
        ArrayList<VehicleDataSector> newArray;

        newArray = new ArrayList<>();
        // The criteria is built for this table alone, with no conditions added.
        fillArrayObjectsWithCriteria(new Criteria(this), newArray);

        return newArray;
    }

    /**
     * Finds first object with criteria
     * @param Criteria The criteria object
     */
    public VehicleDataSector findOneWithCriteria(Criteria Criteria) {
        ArrayList<VehicleDataSector> ArrayList;

        ArrayList = new ArrayList<>();
        // Every matching row is loaded before the first one is taken, so the cost grows with the
        // number of matches. An empty result returns null.
        fillArrayObjectsWithCriteria(Criteria, ArrayList);

        if (ArrayList.size() > 0)
            return ArrayList.get(0);
        return null;
    }

}
