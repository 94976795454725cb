/*
 * Describes the underground parking table to the mdf framework and offers typed finders that
 * return UndergroundParking objects. The constructor sets the table's identity. initColumns builds
 * one DatabaseColumn per field and hands the version, date and status columns to the base class.
 * initRelationships then links this table to the ticket, device and city tables through those
 * column objects, so it needs initColumns (and the other tables' columns) to have run first, or
 * null columns are registered. The column-based finders build SQL that skips rows whose status is
 * 'D' and map each cursor row through buildObjectFromNativeQueryCursor, while the criteria-based
 * finders delegate to fillArrayObjectsWithCriteria.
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
 * Tablas para parkings subterráneos
 */
public abstract class BaseUndergroundParkingTable extends BaseTable
{
    public BaseUndergroundParkingTable()
    {
        // The logical name and the SQL name differ; both are repeated in the
        // UNDERGROUNDPARKING_TABLE_NAME and UNDERGROUNDPARKING_SQL_TABLE_NAME constants, so
        // renaming the table means changing both places.
        setDatabaseSchemaVersion(2L);
        name = "UndergroundParking";
        sqlTableName = "underground_parking";
        
        label = "Parking subterráneo";
        syncMode = TableSyncMode.TableSyncModeNone;
    }
    
    
    // Columnas
    public static final String UNDERGROUNDPARKING_PROPERTY_CODE = "code";
    /**
     * Property names are what the framework uses on the object side, and the SQL_COLUMN constants
     * below are the real column names; each pair holds the same text except the primary key.
     */
    public static final String UNDERGROUNDPARKING_PROPERTY_CITY_ID = "city_id";
    public static final String UNDERGROUNDPARKING_PROPERTY_FECHAALTA = "fechaalta";
    public static final String UNDERGROUNDPARKING_PROPERTY_SIN_VERSION = "sin_version";
    public static final String UNDERGROUNDPARKING_PROPERTY_ADDRESS = "address";
    public static final String UNDERGROUNDPARKING_PROPERTY_LOCATION_LATITUDE = "location_latitude";
    public static final String UNDERGROUNDPARKING_PROPERTY_FECHAMOD = "fechamod";
    public static final String UNDERGROUNDPARKING_PROPERTY_DETAIL = "detail";
    public static final String UNDERGROUNDPARKING_PROPERTY_USERALTA = "useralta";
    public static final String UNDERGROUNDPARKING_PROPERTY_LOCATION_LONGITUDE = "location_longitude";
    public static final String UNDERGROUNDPARKING_PROPERTY_ACTIVE = "active";
    public static final String UNDERGROUNDPARKING_PROPERTY_FECHABAJA = "fechabaja";
    public static final String UNDERGROUNDPARKING_PROPERTY_USERBAJA = "userbaja";
    public static final String UNDERGROUNDPARKING_PROPERTY_STATUS = "status";
    public static final String UNDERGROUNDPARKING_PROPERTY_USERMOD = "usermod";
    public static final String UNDERGROUNDPARKING_PROPERTY_OID = "oid";
    public static final String UNDERGROUNDPARKING_PROPERTY_NAME = "name";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_CODE = "code";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_CITY_ID = "city_id";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_ADDRESS = "address";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_LOCATION_LATITUDE = "location_latitude";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_DETAIL = "detail";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_USERALTA = "useralta";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_LOCATION_LONGITUDE = "location_longitude";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_ACTIVE = "active";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_STATUS = "status";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_USERMOD = "usermod";
    /**
     * This is the only pair that differs: the property "oid" maps to the SQL column "id", so raw
     * SQL must use "id" while property-based code uses "oid".
     */
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_OID = "id";
    public static final String UNDERGROUNDPARKING_SQL_COLUMN_NAME = "name";
    public static final String UNDERGROUNDPARKING_SQL_TABLE_NAME = "underground_parking";
    public static final String UNDERGROUNDPARKING_TABLE_NAME = "UndergroundParking";
    
    
    // Columnas
    public DatabaseColumn columnCode;
    /**
     * These descriptors stay null until initColumns runs. initRelationships reads columnOid and
     * columnCityId, so calling it earlier registers null columns in the relationships.
     */
    public DatabaseColumn columnCityId;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnSinVersion;
    public DatabaseColumn columnAddress;
    public DatabaseColumn columnLocationLatitude;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnDetail;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnLocationLongitude;
    public DatabaseColumn columnActive;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnOid;
    public DatabaseColumn columnName;
    
    
    @Override
    public UndergroundParking createNewObject()
    {
        // Gives a new, empty entity that the build methods below then fill from a cursor row.
        return new UndergroundParking();
    }
    
    
    /******** RELACIONES ********/
    
    // Relaciones
    protected TableRelationship userUndergroundParkingTicketsRelationship;
    /**
     * Filled by initRelationships, so the getters below return null until that method has run.
     */
    protected TableRelationship undergroundParkingDevicesRelationship;
    protected TableRelationship cityRelationship;
    
    // Nombres de las relaciones
    public final static String UNDERGROUNDPARKING_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME = "userUndergroundParkingTickets";
    public final static String UNDERGROUNDPARKING_UNDERGROUNDPARKINGDEVICES_RELATIONSHIP_NAME = "undergroundParkingDevices";
    public final static String UNDERGROUNDPARKING_CITY_RELATIONSHIP_NAME = "city";
    
    
    @Override
    public void initRelationships()
    {
        TableRelationship relationship;
        
        // Relación con UserUndergroundParkingTicketTable
        relationship = new TableRelationship();
        // The ticket table holds the foreign key and this table is the primary key side. Each
        // parking row's columnOid is matched against the ticket's columnUndergroundParkingId,
        // giving one parking to many tickets, with a soft-delete cascade.
        relationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
        relationship.setPrimaryKeyTable( UndergroundParkingTable.getCurrent());
        relationship.setName(UNDERGROUNDPARKING_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME);
        relationship.setInverseName("undergroundParking");
        relationship.setType(TableRelationshipType.OneToMany);
        relationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        relationship.addPrimaryKeyColumn(this.columnOid);
        // The database must be a BaseMoviltikDatabase or this cast throws ClassCastException; the
        // ticket table's column must already exist or a null column is added.
        relationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).userUndergroundParkingTicketTable.columnUndergroundParkingId);
        addRelationship(relationship);
        userUndergroundParkingTicketsRelationship = relationship;
        
        
        // Relación con UndergroundParkingDeviceTable
        relationship = new TableRelationship();
        // Same shape as the ticket link: devices point back to this table through their
        // columnUndergroundParkingId, one parking to many devices, with a soft-delete cascade.
        relationship.setForeignKeyTable(UndergroundParkingDeviceTable.getCurrent());
        relationship.setPrimaryKeyTable( UndergroundParkingTable.getCurrent());
        relationship.setName(UNDERGROUNDPARKING_UNDERGROUNDPARKINGDEVICES_RELATIONSHIP_NAME);
        relationship.setInverseName("undergroundParking");
        relationship.setType(TableRelationshipType.OneToMany);
        relationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        relationship.addPrimaryKeyColumn(this.columnOid);
        relationship.addForeignKeyColumn(((BaseMoviltikDatabase) database).undergroundParkingDeviceTable.columnUndergroundParkingId);
        addRelationship(relationship);
        undergroundParkingDevicesRelationship = relationship;
        
        
        // Relación con CityTable
        relationship = new TableRelationship();
        // The direction is reversed here: this table holds the foreign key. Its city_id is matched
        // against the city table's columnOid, so many parkings share one city, and the inverse
        // name is the same "city" as the relationship name.
        relationship.setForeignKeyTable( UndergroundParkingTable.getCurrent() );
        relationship.setPrimaryKeyTable(CityTable.getCurrent());
        relationship.setName(UNDERGROUNDPARKING_CITY_RELATIONSHIP_NAME);
        relationship.setInverseName("city");
        relationship.setType(TableRelationshipType.ManyToOne);
        relationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        relationship.addPrimaryKeyColumn(((BaseMoviltikDatabase) database).cityTable.columnOid);
        relationship.addForeignKeyColumn(this.columnCityId);
        addRelationship(relationship);
        cityRelationship = relationship;
        
        
    }
    
    
    /**
     * Recupera userUndergroundParkingTicketsRelationship
     * @return userUndergroundParkingTicketsRelationship
     */
    public TableRelationship getUserUndergroundParkingTicketsRelationship()
    {
        return userUndergroundParkingTicketsRelationship;
    }
    
    
    /**
     * Recupera undergroundParkingDevicesRelationship
     * @return undergroundParkingDevicesRelationship
     */
    public TableRelationship getUndergroundParkingDevicesRelationship()
    {
        return undergroundParkingDevicesRelationship;
    }
    
    
    /**
     * Recupera cityRelationship
     * @return cityRelationship
     */
    public TableRelationship getCityRelationship()
    {
        return cityRelationship;
    }
    
    
    @Override
    public void initColumns()
    {
        // Creamos la columna columnOid
        columnOid = new DatabaseColumn();
        // The SQL name resolves to "id" while the property name is "oid". This is the only column
        // marked as primary key, autoincrement and not nullable.
        columnOid.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_OID);
        columnOid.setPropertyName(UNDERGROUNDPARKING_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        
        // Creamos la columna columnCityId
        columnCityId = new DatabaseColumn();
        columnCityId.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_CITY_ID);
        columnCityId.setPropertyName(UNDERGROUNDPARKING_PROPERTY_CITY_ID);
        columnCityId.setLabel("Ciudad");
        // It shares the integer primary key type so it can hold a city's oid, but setPk(false)
        // keeps it an ordinary column. Being nullable, a parking can exist without a city.
        columnCityId.setDbType(DatabaseColumnType.PKInteger);
        columnCityId.setDbTypeString("PKINT");
        columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnCityId.setPk(false);
        columnCityId.setAutoincrement(false);
        columnCityId.setNullable(true);
        columnCityId.setAutoincrement(false);
        addColumn(columnCityId);
        
        // Creamos la columna columnActive
        columnActive = new DatabaseColumn();
        columnActive.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_ACTIVE);
        columnActive.setPropertyName(UNDERGROUNDPARKING_PROPERTY_ACTIVE);
        columnActive.setLabel("Activo");
        // Declared as a framework Boolean that SQLite stores with the Bool mapping; null is
        // allowed, so a row can have no active value at all.
        columnActive.setDbType(DatabaseColumnType.Boolean);
        columnActive.setDbTypeString("BOOLEAN");
        columnActive.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnActive.setPk(false);
        columnActive.setAutoincrement(false);
        columnActive.setNullable(true);
        columnActive.setAutoincrement(false);
        addColumn(columnActive);
        
        // Creamos la columna columnName
        columnName = new DatabaseColumn();
        columnName.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_NAME);
        columnName.setPropertyName(UNDERGROUNDPARKING_PROPERTY_NAME);
        columnName.setLabel("Nombre");
        columnName.setDbType(DatabaseColumnType.Varchar);
        columnName.setDbTypeString("VARCHAR");
        columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnName.setPk(false);
        columnName.setAutoincrement(false);
        columnName.setNullable(true);
        columnName.setAutoincrement(false);
        addColumn(columnName);
        
        // Creamos la columna columnLocationLatitude
        columnLocationLatitude = new DatabaseColumn();
        columnLocationLatitude.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_LOCATION_LATITUDE);
        columnLocationLatitude.setPropertyName(UNDERGROUNDPARKING_PROPERTY_LOCATION_LATITUDE);
        columnLocationLatitude.setLabel("Posición");
        // Latitude and longitude are two separate nullable doubles that share the label
        // "Posición", so a UI built from labels shows the same caption for both.
        columnLocationLatitude.setDbType(DatabaseColumnType.Double);
        columnLocationLatitude.setDbTypeString("DOUBLE");
        columnLocationLatitude.setSqliteType(SqliteDatabaseColumnType.Double);
        columnLocationLatitude.setPk(false);
        columnLocationLatitude.setAutoincrement(false);
        columnLocationLatitude.setNullable(true);
        addColumn(columnLocationLatitude);
        
        // Creamos la columna columnLocationLongitude
        columnLocationLongitude = new DatabaseColumn();
        columnLocationLongitude.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_LOCATION_LONGITUDE);
        columnLocationLongitude.setPropertyName(UNDERGROUNDPARKING_PROPERTY_LOCATION_LONGITUDE);
        columnLocationLongitude.setLabel("Posición");
        columnLocationLongitude.setDbType(DatabaseColumnType.Double);
        columnLocationLongitude.setDbTypeString("DOUBLE");
        columnLocationLongitude.setSqliteType(SqliteDatabaseColumnType.Double);
        columnLocationLongitude.setPk(false);
        columnLocationLongitude.setAutoincrement(false);
        columnLocationLongitude.setNullable(true);
        addColumn(columnLocationLongitude);
        
        // Creamos la columna columnAddress
        columnAddress = new DatabaseColumn();
        columnAddress.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_ADDRESS);
        columnAddress.setPropertyName(UNDERGROUNDPARKING_PROPERTY_ADDRESS);
        columnAddress.setLabel("Dirección");
        columnAddress.setDbType(DatabaseColumnType.Varchar);
        columnAddress.setDbTypeString("VARCHAR");
        columnAddress.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnAddress.setPk(false);
        columnAddress.setAutoincrement(false);
        columnAddress.setNullable(true);
        columnAddress.setAutoincrement(false);
        addColumn(columnAddress);
        
        // Creamos la columna columnDetail
        columnDetail = new DatabaseColumn();
        columnDetail.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_DETAIL);
        columnDetail.setPropertyName(UNDERGROUNDPARKING_PROPERTY_DETAIL);
        columnDetail.setLabel("Descripción");
        // The framework type is HTML but SQLite stores it as plain Text, so the markup is kept as
        // an ordinary string.
        columnDetail.setDbType(DatabaseColumnType.Html);
        columnDetail.setDbTypeString("HTML");
        columnDetail.setSqliteType(SqliteDatabaseColumnType.Text);
        columnDetail.setPk(false);
        columnDetail.setAutoincrement(false);
        columnDetail.setNullable(true);
        columnDetail.setAutoincrement(false);
        addColumn(columnDetail);
        
        // Creamos la columna columnCode
        columnCode = new DatabaseColumn();
        columnCode.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_CODE);
        columnCode.setPropertyName(UNDERGROUNDPARKING_PROPERTY_CODE);
        columnCode.setLabel("Código");
        columnCode.setDbType(DatabaseColumnType.Varchar);
        columnCode.setDbTypeString("VARCHAR");
        columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCode.setPk(false);
        columnCode.setAutoincrement(false);
        columnCode.setNullable(true);
        columnCode.setAutoincrement(false);
        addColumn(columnCode);
        
        // Creamos la columna columnStatus
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(UNDERGROUNDPARKING_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        // The type string "STATUS" marks this char column as the record state. The finders below
        // compare it with 'D' to hide rows.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        
        // Creamos la columna columnUseralta
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(UNDERGROUNDPARKING_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The creating, modifying and deleting users are stored as integer ids typed like primary
        // keys; their type strings USER_ALTA, USER_MOD and USER_BAJA tell them apart.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);
        
        // Creamos la columna columnUsermod
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(UNDERGROUNDPARKING_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);
        
        // Creamos la columna columnUserbaja
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(UNDERGROUNDPARKING_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);
        
        // Creamos la columna columnFechaalta
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(UNDERGROUNDPARKING_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The creation, modification and deletion dates are Long values kept in SQLite Integer
        // columns, and their type strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE tell
        // them apart.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);
        
        // Creamos la columna columnFechamod
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(UNDERGROUNDPARKING_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);
        
        // Creamos la columna columnFechabaja
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(UNDERGROUNDPARKING_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);
        
        // Creamos la columna columnSinVersion
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(UNDERGROUNDPARKING_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(UNDERGROUNDPARKING_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        
        
        // These assignments have to come after the columns are built above; moving them earlier
        // would hand null to the base class's version, date and status fields.
        versionColumn = columnSinVersion;
        
        createdAtColumn = columnFechaalta;
        
        modifiedAtColumn = columnFechamod;
        
        deletedAtColumn = columnFechabaja;
        
        statusColumn = columnStatus;
        
    }
    
    
    @Override
    public UndergroundParking buildObjectFromNativeQueryCursor(Cursor cursor)
    {
        // When the cursor row fails the primary key check, null is returned instead of an object,
        // and callers that add results to a list then store that null.
        if (!cursorHasPrimaryKeyAndAlias(cursor))
        {
            return null;
        }
        
        UndergroundParking object = createNewObject();
        
        fillObjectWithNativeQueryCursor(object, cursor);
        
        return object;
    }
    
    @Override
    public UndergroundParking buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
    {
        // Works like the method above, but the check and the column reads use the given alias, for
        // rows whose columns come under a table alias.
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
        {
            return null;
        }
        
        UndergroundParking object = createNewObject();
        
        fillObjectWithNativeQueryCursor(object, cursor, alias);
        
        return object;
    }
    
    
    /**
     * Busca un único objeto en la tabla UndergroundParking que tenga el valor value en la columna column
     * @param column La columna por la que se filtra
     * @param value Expresion del registro a buscar
     * @return El objeto encontrado
     */
    public UndergroundParking findOneWithColumn(DatabaseColumn column, Object value)
    {
        UndergroundParking result = null;
        
        // For columnCode this builds "SELECT * FROM underground_parking WHERE code = ? AND status
        // != 'D'" followed by the order-by part. The column name is pasted into the text and only
        // the value is bound. Rows whose status is NULL also drop out, because NULL != 'D' is not
        // true in SQL.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        // The value is bound as its toString() text, so a null value throws NullPointerException
        // before any query runs.
        Cursor cursor = database.executeSelect(sql, new String []{value.toString()});
        
        try
        {
            // The loop reads only the first row and then breaks, so when several rows match, the
            // order-by part decides which one is returned; no match leaves result null.
            while (cursor.moveToNext())
            {
                result = buildObjectFromNativeQueryCursor(cursor);
                break;
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return result;
    }
    
    
    /**
     * Busca todos los registros de la tabla UndergroundParking que tengan el valor value en la columna column
     * @param column La columna por la que se filtra
     * @param value Expresion del registro a buscar
     * @return El array de objetos encontrados
     */
    public ArrayList<UndergroundParking> findWithColumn(DatabaseColumn column, Object value)
    {
        ArrayList<UndergroundParking> result = new ArrayList<UndergroundParking>();
        
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        // The query is the same as in findOneWithColumn: equality on the given column, status not
        // 'D', then the order-by part.
        Cursor cursor = database.executeSelect(sql, new String []{value.toString()});
        
        try
        {
            // Every matching row is mapped in cursor order; no match gives an empty list.
            while (cursor.moveToNext())
            {
                UndergroundParking object = buildObjectFromNativeQueryCursor(cursor);
                
                result.add(object);
            }
        }
        catch (Exception exception)
        {
            // Any exception while reading rows turns the result into null rather than a partial
            // list, so callers must tell null apart from an empty list.
            result = null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return result;
    }
    
    
    /**
     * Busca objetos dentro de la tabla UndergroundParking a partir de un SQL nativo.
     * La consulta SQL debe de ser del tipo SELECT * FROM UndergroundParking WHERE ...
     *
     * @param nativeSql Línea de sql a ejecutar
     * @return La lista de objetos encontrados
     */
    public ArrayList<UndergroundParking> findWithNativeSql(String nativeSql)
    {
        ArrayList<UndergroundParking> result = new ArrayList<UndergroundParking>();
        
        String sql = nativeSql;
        
        // The text is run exactly as given, with no bound parameters and no status filter added,
        // so rows marked 'D' come back unless the query itself excludes them. A failure inside
        // executeSelect is outside the try and propagates.
        Cursor cursor = database.executeSelect(sql);
        
        try
        {
            while (cursor.moveToNext())
            {
                // The query must return this table's columns, including the primary key; a row
                // without it is stored as null.
                UndergroundParking object = buildObjectFromNativeQueryCursor(cursor);
                
                result.add(object);
            }
        }
        catch (Exception exception)
        {
            // As in findWithColumn, any failure during reading yields null instead of the rows
            // read so far.
            result = null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
            
        }
        
        return result;
    }
    
    /**
     * Busca objetos dentro de la tabla UndergroundParking a partir de un criteria.
     *
     * @param criteria criterio de búsqueda
     * @return La lista de objetos encontrados
     */
    public ArrayList<UndergroundParking> findWithCriteria(Criteria criteria)
    {
        ArrayList<UndergroundParking> result = new ArrayList<UndergroundParking>();
        // The framework fills the list passed to it in place, and the same list is returned.
        fillArrayObjectsWithCriteria(criteria, result);
        return result;
    }
    
    
    /**
     * Busca objetos dentro de la tabla UndergroundParking a partir de un criteria.
     *
     * @param criteria criterio de búsqueda
     * @return La lista de objetos encontrados
     */
    public MDFCriteriaLazyArrayList<UndergroundParking> findWithCriteriaLazy(Criteria criteria)
    {
        // Returns at once; the list receives the criteria and this table to fetch rows later.
        return new MDFCriteriaLazyArrayList<UndergroundParking>(criteria, this);
    }
    
    
    /**
     * Busca todos los objetos dentro de la tabla UndergroundParking.
     * @return La lista de objetos encontrados
     */
    public ArrayList<UndergroundParking> findAll()
    {
        ArrayList<UndergroundParking> result = new ArrayList<UndergroundParking>();
        // A Criteria built only from this table carries no conditions of its own; any status
        // filtering comes from fillArrayObjectsWithCriteria.
        fillArrayObjectsWithCriteria(new Criteria(this), result);
        return result;
    }
    
    /**
     * Busca un objeto dentro de la tabla UndergroundParking a partir de un criteria.
     *
     * @param criteria criterio de búsqueda
     * @return El objeto encontrado
     */
    public UndergroundParking findOneWithCriteria(Criteria criteria)
    {
        UndergroundParking result = null;
        
        ArrayList<UndergroundParking> arrayResult = new ArrayList<UndergroundParking>();
        // Every match is loaded into memory even though only one is returned.
        fillArrayObjectsWithCriteria(criteria, arrayResult);
        
        // When nothing matches, result stays null; otherwise the first element in the criteria's
        // order is returned.
        if (arrayResult.size() > 0)
        {
            result = arrayResult.get(0);
        }
        
        return result;
    }
}
