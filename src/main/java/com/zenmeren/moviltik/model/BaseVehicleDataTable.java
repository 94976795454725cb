/*
 * Describes the vehicle_data SQLite table to the mdf framework and reads VehicleData rows from it.
 * The constructor sets the table's identity. initColumns builds one DatabaseColumn per column and
 * hands the audit columns (status, version, dates) to inherited fields. initRelationships then
 * links this table to its zone, sector and city tables through those column objects, so
 * initColumns must run first. The find methods either build SQL or pass a Criteria to inherited
 * helpers, walk the resulting Cursor, and turn each row into a VehicleData through createNewObject
 * and the cursor-fill helpers. The column-keyed lookups skip rows whose status is 'D'.
 */
package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Table descriptor whose typed find methods return VehicleData instead of a generic object.
 * Inherited fields such as name, sqlTableName, database and versionColumn are filled by the
 * constructor and the two init methods.
 */
public abstract class BaseVehicleDataTable extends BaseTable {

    //
    // constantes para las columnas
    //

    /**
     * Columna id::
     * Nombre de mdf propiedad: oid
     * Nombre sql propiedad: id
     */
    public final static String VEHICLEDATA_SQL_COLUMN_OID = "id";
    /**
     * This is the only pair whose mdf property name differs from its SQL name: the property oid is
     * stored in the SQL column id. SQL text must use the SQL_COLUMN constant, and code addressing
     * object properties must use the PROPERTY one.
     */
    public final static String VEHICLEDATA_PROPERTY_OID = "oid";


    /**
     * Columna city_id::
     * Nombre de mdf propiedad: city_id
     * Nombre sql propiedad: city_id
     */
    public final static String VEHICLEDATA_SQL_COLUMN_CITY_ID = "city_id";
    /**
     * city_id holds the oid of a City row; initRelationships uses columnCityId as the foreign-key
     * column of the city relationship.
     */
    public final static String VEHICLEDATA_PROPERTY_CITY_ID = "city_id";


    /**
     * Columna licplate::
     * Nombre de mdf propiedad: licplate
     * Nombre sql propiedad: licplate
     */
    public final static String VEHICLEDATA_SQL_COLUMN_LICPLATE = "licplate";
    public final static String VEHICLEDATA_PROPERTY_LICPLATE = "licplate";


    /**
     * Columna card_number::
     * Nombre de mdf propiedad: card_number
     * Nombre sql propiedad: card_number
     */
    public final static String VEHICLEDATA_SQL_COLUMN_CARD_NUMBER = "card_number";
    public final static String VEHICLEDATA_PROPERTY_CARD_NUMBER = "card_number";


    /**
     * Columna brand::
     * Nombre de mdf propiedad: brand
     * Nombre sql propiedad: brand
     */
    public final static String VEHICLEDATA_SQL_COLUMN_BRAND = "brand";
    public final static String VEHICLEDATA_PROPERTY_BRAND = "brand";


    /**
     * Columna model::
     * Nombre de mdf propiedad: model
     * Nombre sql propiedad: model
     */
    public final static String VEHICLEDATA_SQL_COLUMN_MODEL = "model";
    public final static String VEHICLEDATA_PROPERTY_MODEL = "model";


    /**
     * Columna is_residente::
     * Nombre de mdf propiedad: is_residente
     * Nombre sql propiedad: is_residente
     */
    public final static String VEHICLEDATA_SQL_COLUMN_IS_RESIDENTE = "is_residente";
    public final static String VEHICLEDATA_PROPERTY_IS_RESIDENTE = "is_residente";


    /**
     * Columna is_movilidad_reducida::
     * Nombre de mdf propiedad: is_movilidad_reducida
     * Nombre sql propiedad: is_movilidad_reducida
     */
    public final static String VEHICLEDATA_SQL_COLUMN_IS_MOVILIDAD_REDUCIDA = "is_movilidad_reducida";
    public final static String VEHICLEDATA_PROPERTY_IS_MOVILIDAD_REDUCIDA = "is_movilidad_reducida";


    /**
     * Columna has_tarjeta_comerciante::
     * Nombre de mdf propiedad: has_tarjeta_comerciante
     * Nombre sql propiedad: has_tarjeta_comerciante
     */
    public final static String VEHICLEDATA_SQL_COLUMN_HAS_TARJETA_COMERCIANTE = "has_tarjeta_comerciante";
    /**
     * Its column is the only one initColumns tags with a database schema version.
     */
    public final static String VEHICLEDATA_PROPERTY_HAS_TARJETA_COMERCIANTE = "has_tarjeta_comerciante";


    /**
     * Columna status::
     * Nombre de mdf propiedad: status
     * Nombre sql propiedad: status
     */
    public final static String VEHICLEDATA_SQL_COLUMN_STATUS = "status";
    /**
     * The column-keyed finders compare this column against 'D' and leave those rows out.
     */
    public final static String VEHICLEDATA_PROPERTY_STATUS = "status";


    /**
     * Columna useralta::
     * Nombre de mdf propiedad: useralta
     * Nombre sql propiedad: useralta
     */
    public final static String VEHICLEDATA_SQL_COLUMN_USERALTA = "useralta";
    public final static String VEHICLEDATA_PROPERTY_USERALTA = "useralta";


    /**
     * Columna usermod::
     * Nombre de mdf propiedad: usermod
     * Nombre sql propiedad: usermod
     */
    public final static String VEHICLEDATA_SQL_COLUMN_USERMOD = "usermod";
    public final static String VEHICLEDATA_PROPERTY_USERMOD = "usermod";


    /**
     * Columna userbaja::
     * Nombre de mdf propiedad: userbaja
     * Nombre sql propiedad: userbaja
     */
    public final static String VEHICLEDATA_SQL_COLUMN_USERBAJA = "userbaja";
    public final static String VEHICLEDATA_PROPERTY_USERBAJA = "userbaja";


    /**
     * Columna fechaalta::
     * Nombre de mdf propiedad: fechaalta
     * Nombre sql propiedad: fechaalta
     */
    public final static String VEHICLEDATA_SQL_COLUMN_FECHAALTA = "fechaalta";
    public final static String VEHICLEDATA_PROPERTY_FECHAALTA = "fechaalta";


    /**
     * Columna fechamod::
     * Nombre de mdf propiedad: fechamod
     * Nombre sql propiedad: fechamod
     */
    public final static String VEHICLEDATA_SQL_COLUMN_FECHAMOD = "fechamod";
    public final static String VEHICLEDATA_PROPERTY_FECHAMOD = "fechamod";


    /**
     * Columna fechabaja::
     * Nombre de mdf propiedad: fechabaja
     * Nombre sql propiedad: fechabaja
     */
    public final static String VEHICLEDATA_SQL_COLUMN_FECHABAJA = "fechabaja";
    public final static String VEHICLEDATA_PROPERTY_FECHABAJA = "fechabaja";


    /**
     * Columna sin_version::
     * Nombre de mdf propiedad: sin_version
     * Nombre sql propiedad: sin_version
     */
    public final static String VEHICLEDATA_SQL_COLUMN_SIN_VERSION = "sin_version";
    public final static String VEHICLEDATA_PROPERTY_SIN_VERSION = "sin_version";


    //
    // constantes representando el nombre de cada tabla de la database
    //
    public final static String VEHICLEDATA_TABLE_NAME = "VehicleData";
    public final static String VEHICLEDATA_SQL_TABLE_NAME = "vehicle_data";
    /**
     * Each relationship-name constant must match a setName call in initRelationships: city,
     * vehicleDataVehicleDataSectores and vehicleDataZones.
     */
    public final static String VEHICLEDATA_CITY_RELATIONSHIP_NAME = "city";
    public final static String VEHICLEDATA_VEHICLEDATAVEHICLEDATASECTORES_RELATIONSHIP_NAME = "vehicleDataVehicleDataSectores";
    public final static String VEHICLEDATA_VEHICLEDATAZONES_RELATIONSHIP_NAME = "vehicleDataZones";
    
    //
    // References to each column
    //
    public DatabaseColumn columnOid;
    /**
     * Every column field stays null until initColumns runs. initRelationships reads columnOid and
     * columnCityId, so it must be called afterwards.
     */
    public DatabaseColumn columnCityId;
    public DatabaseColumn columnLicplate;
    public DatabaseColumn columnCardNumber;
    public DatabaseColumn columnBrand;
    public DatabaseColumn columnModel;
    public DatabaseColumn columnIsResidente;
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
    
    //
    // constructors
    //
    public BaseVehicleDataTable()
    {
        super();
    
        // Same strings as VEHICLEDATA_TABLE_NAME and VEHICLEDATA_SQL_TABLE_NAME, written out as
        // literals.
        this.name = "VehicleData";
        this.sqlTableName = "vehicle_data";
        this.label = "Datos de vehículo";
        // TableSyncModeNone is set for the whole table, while initColumns still marks three
        // boolean columns individually with setSync(false).
        this.syncMode = TableSyncMode.TableSyncModeNone;
    }
    
    /**
     * Factory used by both build methods and, through them, by the find methods. The covariant
     * VehicleData return type spares callers a cast.
     */
    @Override
    public VehicleData createNewObject() {
        return new VehicleData();
    }
    
    //
    // relationships
    //
    /**
     * Relación existente entre VehicleData y VehicleDataZone
     */
    protected com.zenmeren.mdf.TableRelationship vehicleDataZonesRelationship;
    /**
     * Relación existente entre VehicleData y VehicleDataVehicleDataSector
     */
    protected com.zenmeren.mdf.TableRelationship vehicleDataVehicleDataSectoresRelationship;
    /**
     * Relación existente entre VehicleData y City
     */
    protected com.zenmeren.mdf.TableRelationship cityRelationship;

    /**
     * Creates and registers three relationships. It passes column fields of this table and of the
     * zone, sector and city tables, so initColumns must already have run on all four or null
     * columns get added. database is cast to BaseMoviltikDatabase, so a database of any other type
     * throws ClassCastException here.
     */
    public void initRelationships() {
    
        // One VehicleData owns many VehicleDataZone rows: this table's oid is the primary-key
        // column, matched against columnVehicleDataId of the zone table, and deletion cascades as
        // a soft delete.
        this.vehicleDataZonesRelationship = new TableRelationship();
        this.vehicleDataZonesRelationship.setForeignKeyTable(VehicleDataZoneTable.getCurrent());
        this.vehicleDataZonesRelationship.setPrimaryKeyTable(VehicleDataTable.getCurrent());
        this.vehicleDataZonesRelationship.setName("vehicleDataZones");
        this.vehicleDataZonesRelationship.setInverseName("vehicleData");
        this.vehicleDataZonesRelationship.setType(com.zenmeren.mdf.TableRelationshipType.OneToMany);
        this.vehicleDataZonesRelationship.setCascadeType(com.zenmeren.mdf.CascadeType.CascadeTypeSoftDelete);
        this.vehicleDataZonesRelationship.addPrimaryKeyColumn(this.columnOid);
        this.vehicleDataZonesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).vehicleDataZoneTable.columnVehicleDataId);
    
        addRelationship(this.vehicleDataZonesRelationship);
    
        // Same shape as the zone relationship, built against VehicleDataVehicleDataSector and its
        // columnVehicleDataId.
        this.vehicleDataVehicleDataSectoresRelationship = new TableRelationship();
        this.vehicleDataVehicleDataSectoresRelationship.setForeignKeyTable(VehicleDataVehicleDataSectorTable.getCurrent());
        this.vehicleDataVehicleDataSectoresRelationship.setPrimaryKeyTable(VehicleDataTable.getCurrent());
        this.vehicleDataVehicleDataSectoresRelationship.setName("vehicleDataVehicleDataSectores");
        this.vehicleDataVehicleDataSectoresRelationship.setInverseName("vehicleData");
        this.vehicleDataVehicleDataSectoresRelationship.setType(com.zenmeren.mdf.TableRelationshipType.OneToMany);
        this.vehicleDataVehicleDataSectoresRelationship.setCascadeType(com.zenmeren.mdf.CascadeType.CascadeTypeSoftDelete);
        this.vehicleDataVehicleDataSectoresRelationship.addPrimaryKeyColumn(this.columnOid);
        this.vehicleDataVehicleDataSectoresRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).vehicleDataVehicleDataSectorTable.columnVehicleDataId);
    
        // Each relationship is registered with addRelationship right after it is configured, in
        // the order zones, sectors, city.
        addRelationship(this.vehicleDataVehicleDataSectoresRelationship);
    
        // Direction is reversed here: vehicle_data holds the foreign key city_id pointing at
        // City's oid, so many vehicles share one city. The foreign-key table and column come from
        // this table, and the primary-key ones come from CityTable.
        this.cityRelationship = new TableRelationship();
        this.cityRelationship.setForeignKeyTable(VehicleDataTable.getCurrent());
        this.cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
        this.cityRelationship.setName("city");
        this.cityRelationship.setInverseName("city");
        this.cityRelationship.setType(com.zenmeren.mdf.TableRelationshipType.ManyToOne);
        this.cityRelationship.setCascadeType(com.zenmeren.mdf.CascadeType.CascadeTypeSoftDelete);
        // Reads cityTable.columnOid through the database, so the city table's columns must be
        // initialized before this call.
        this.cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).cityTable.columnOid);
        this.cityRelationship.addForeignKeyColumn(this.columnCityId);
    
        addRelationship(this.cityRelationship);
        
        
    }

    /**
     * This getter and the next two return null until initRelationships has run.
     */
    public com.zenmeren.mdf.TableRelationship getVehicleDataZonesRelationship(){
        return this.vehicleDataZonesRelationship;
    }

    
    public com.zenmeren.mdf.TableRelationship getVehicleDataVehicleDataSectoresRelationship(){
        return this.vehicleDataVehicleDataSectoresRelationship;
    }

    
    public com.zenmeren.mdf.TableRelationship getCityRelationship(){
        return this.cityRelationship;
    }

    
    /**
     * Builds each DatabaseColumn, sets its SQL name, property name, display label and types, and
     * registers it with addColumn in the order written. oid is the only primary key and the only
     * non-nullable, autoincremented column; every other column is set nullable.
     */
    public void initColumns() {
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName("id");
        this.columnOid.setPropertyName("oid");
        this.columnOid.setLabel("Oid");
        // city_id and the three user columns also use PKInteger, but only oid calls setPk(true).
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        addColumn(this.columnOid);
        this.columnCityId = new DatabaseColumn();
        this.columnCityId.setSqlName("city_id");
        this.columnCityId.setPropertyName("city_id");
        this.columnCityId.setLabel("City_id");
        this.columnCityId.setDbType(DatabaseColumnType.PKInteger);
        this.columnCityId.setDbTypeString("PKINT");
        this.columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnCityId.setPk(false);
        this.columnCityId.setAutoincrement(false);
        this.columnCityId.setNullable(true);
        this.columnCityId.setAutoincrement(false);
        addColumn(this.columnCityId);
        this.columnLicplate = new DatabaseColumn();
        this.columnLicplate.setSqlName("licplate");
        this.columnLicplate.setPropertyName("licplate");
        this.columnLicplate.setLabel("Matrícula");
        this.columnLicplate.setDbType(DatabaseColumnType.Varchar);
        this.columnLicplate.setDbTypeString("VARCHAR");
        this.columnLicplate.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnLicplate.setPk(false);
        this.columnLicplate.setAutoincrement(false);
        this.columnLicplate.setNullable(true);
        this.columnLicplate.setAutoincrement(false);
        addColumn(this.columnLicplate);
        this.columnCardNumber = new DatabaseColumn();
        this.columnCardNumber.setSqlName("card_number");
        this.columnCardNumber.setPropertyName("card_number");
        this.columnCardNumber.setLabel("Número de tarjeta");
        this.columnCardNumber.setDbType(DatabaseColumnType.Varchar);
        this.columnCardNumber.setDbTypeString("VARCHAR");
        this.columnCardNumber.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnCardNumber.setPk(false);
        this.columnCardNumber.setAutoincrement(false);
        this.columnCardNumber.setNullable(true);
        this.columnCardNumber.setAutoincrement(false);
        addColumn(this.columnCardNumber);
        this.columnBrand = new DatabaseColumn();
        this.columnBrand.setSqlName("brand");
        this.columnBrand.setPropertyName("brand");
        this.columnBrand.setLabel("Marca");
        this.columnBrand.setDbType(DatabaseColumnType.Varchar);
        this.columnBrand.setDbTypeString("VARCHAR");
        this.columnBrand.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnBrand.setPk(false);
        this.columnBrand.setAutoincrement(false);
        this.columnBrand.setNullable(true);
        this.columnBrand.setAutoincrement(false);
        addColumn(this.columnBrand);
        this.columnModel = new DatabaseColumn();
        this.columnModel.setSqlName("model");
        this.columnModel.setPropertyName("model");
        this.columnModel.setLabel("Modelo");
        this.columnModel.setDbType(DatabaseColumnType.Varchar);
        this.columnModel.setDbTypeString("VARCHAR");
        this.columnModel.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnModel.setPk(false);
        this.columnModel.setAutoincrement(false);
        this.columnModel.setNullable(true);
        this.columnModel.setAutoincrement(false);
        addColumn(this.columnModel);
        this.columnIsResidente = new DatabaseColumn();
        this.columnIsResidente.setSqlName("is_residente");
        this.columnIsResidente.setPropertyName("is_residente");
        this.columnIsResidente.setLabel("Residente");
        this.columnIsResidente.setDbType(DatabaseColumnType.Boolean);
        this.columnIsResidente.setDbTypeString("BOOLEAN");
        this.columnIsResidente.setSqliteType(SqliteDatabaseColumnType.Bool);
        // setSync(false) marks this column as not synced, and hasNotSyncColumns records on the
        // table that such a column exists. The same pair repeats for is_movilidad_reducida and
        // has_tarjeta_comerciante.
        this.columnIsResidente.setSync(false); this.hasNotSyncColumns = true;
        this.columnIsResidente.setPk(false);
        this.columnIsResidente.setAutoincrement(false);
        this.columnIsResidente.setNullable(true);
        this.columnIsResidente.setAutoincrement(false);
        addColumn(this.columnIsResidente);
        this.columnIsMovilidadReducida = new DatabaseColumn();
        this.columnIsMovilidadReducida.setSqlName("is_movilidad_reducida");
        this.columnIsMovilidadReducida.setPropertyName("is_movilidad_reducida");
        this.columnIsMovilidadReducida.setLabel("Movilidad reducida");
        this.columnIsMovilidadReducida.setDbType(DatabaseColumnType.Boolean);
        this.columnIsMovilidadReducida.setDbTypeString("BOOLEAN");
        this.columnIsMovilidadReducida.setSqliteType(SqliteDatabaseColumnType.Bool);
        this.columnIsMovilidadReducida.setSync(false); this.hasNotSyncColumns = true;
        this.columnIsMovilidadReducida.setPk(false);
        this.columnIsMovilidadReducida.setAutoincrement(false);
        this.columnIsMovilidadReducida.setNullable(true);
        this.columnIsMovilidadReducida.setAutoincrement(false);
        addColumn(this.columnIsMovilidadReducida);
        this.columnHasTarjetaComerciante = new DatabaseColumn();
        // This is the only column given a database schema version, 2 as a long literal; all other
        // columns leave it unset.
        this.columnHasTarjetaComerciante.setDatabaseSchemaVersion(2l);
        this.columnHasTarjetaComerciante.setSqlName("has_tarjeta_comerciante");
        this.columnHasTarjetaComerciante.setPropertyName("has_tarjeta_comerciante");
        this.columnHasTarjetaComerciante.setLabel("Tiene tarjeta comerciante");
        this.columnHasTarjetaComerciante.setDbType(DatabaseColumnType.Boolean);
        this.columnHasTarjetaComerciante.setDbTypeString("BOOLEAN");
        this.columnHasTarjetaComerciante.setSqliteType(SqliteDatabaseColumnType.Bool);
        this.columnHasTarjetaComerciante.setSync(false); this.hasNotSyncColumns = true;
        this.columnHasTarjetaComerciante.setPk(false);
        this.columnHasTarjetaComerciante.setAutoincrement(false);
        this.columnHasTarjetaComerciante.setNullable(true);
        this.columnHasTarjetaComerciante.setAutoincrement(false);
        addColumn(this.columnHasTarjetaComerciante);
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName("status");
        this.columnStatus.setPropertyName("status");
        this.columnStatus.setLabel("Estado registro");
        // status is a Char column with dbTypeString STATUS; the find queries compare its value
        // with 'D'.
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        addColumn(this.columnStatus);
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName("useralta");
        this.columnUseralta.setPropertyName("useralta");
        this.columnUseralta.setLabel("Usuario alta");
        // The three user audit columns share the PKInteger type and are told apart by their
        // dbTypeString values: USER_ALTA, USER_MOD and USER_BAJA.
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        addColumn(this.columnUseralta);
        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName("usermod");
        this.columnUsermod.setPropertyName("usermod");
        this.columnUsermod.setLabel("Usuario modificación");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        addColumn(this.columnUsermod);
        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName("userbaja");
        this.columnUserbaja.setPropertyName("userbaja");
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        addColumn(this.columnUserbaja);
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName("fechaalta");
        this.columnFechaalta.setPropertyName("fechaalta");
        this.columnFechaalta.setLabel("Fecha alta");
        // The three date columns are Long values stored as SQLite Integer, tagged CREATION_DATE,
        // MODIFICATION_DATE and DELETION_DATE.
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        addColumn(this.columnFechaalta);
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName("fechamod");
        this.columnFechamod.setPropertyName("fechamod");
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        addColumn(this.columnFechamod);
        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName("fechabaja");
        this.columnFechabaja.setPropertyName("fechabaja");
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        addColumn(this.columnFechabaja);
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName("sin_version");
        this.columnSinVersion.setPropertyName("sin_version");
        this.columnSinVersion.setLabel("Versión registro");
        // sin_version is a plain Integer column with dbTypeString VERSION.
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        addColumn(this.columnSinVersion);
        // These lines hand the audit columns to inherited fields by reference, so inherited code
        // reading versionColumn, createdAtColumn, modifiedAtColumn, deletedAtColumn and
        // statusColumn sees the very objects registered above. They must follow the column
        // creation, or the fields would store null.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
        
    }

    /**
     * Returns null without creating anything when cursorHasPrimaryKeyAndAlias rejects the cursor.
     * Otherwise it creates an empty VehicleData and lets fillObjectWithNativeQueryCursor copy the
     * current row into it, so the cursor must already be positioned on a row.
     */
    public VehicleData buildObjectFromNativeQueryCursor(Cursor mCursor) {
        if (!this.cursorHasPrimaryKeyAndAlias(mCursor)) return null;
        VehicleData value = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(value, mCursor);
        return value;
    }
    
    /**
     * Same as the method above, but alias is passed to both the check and the fill.
     */
    public VehicleData buildObjectFromNativeQueryCursorAndAlias(Cursor mCursor, String alias) {
        if (!this.cursorHasPrimaryKeyAndAlias(mCursor, alias)) return null;
        VehicleData value = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(value, mCursor, alias);
        return value;
    }
    

    
    public VehicleData findOneWithColumn(DatabaseColumn column, Object value) {
        // Example: with column licplate and a status column named status, this yields SELECT *
        // FROM vehicle_data WHERE licplate = ? AND status != 'D', followed by getOrderByPart().
        // Table and column names are formatted into the text; the value is bound as the single ?
        // parameter.
        String sqlInstructions = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // The bound argument is value.toString(), so a null value throws NullPointerException
        // before the query runs, and numbers and other objects are compared by their string form.
        Cursor mCursor = this.database.executeSelect(sqlInstructions, new String[] { value.toString() });
        try {
            // Only the first row is read. When several rows match, getOrderByPart() decides which
            // one returns; no match gives null. Exceptions are not caught here, unlike in
            // findWithColumn.
            if (mCursor.moveToNext()) {
                VehicleData obj = this.buildObjectFromNativeQueryCursor(mCursor);
                return obj;
            } else {
                return null;
            }
        } finally {
            // The cursor is closed on every path, including both returns.
            if (mCursor != null) mCursor.close();
        }
    }

    public ArrayList<VehicleData> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<VehicleData> array = new ArrayList<VehicleData>();
        // Same query as findOneWithColumn, hiding status 'D' rows and binding value.toString().
        String sqlInstructions = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        Cursor mCursor = this.database.executeSelect(sqlInstructions, new String[] { value.toString() });
        try {
            // Every matching row is appended. A row the cursor check rejects becomes a null entry
            // in the list.
            while (mCursor.moveToNext()) {
                VehicleData obj = this.buildObjectFromNativeQueryCursor(mCursor);
                array.add(obj);
            }
            return array;
        } catch (Exception e) {
            return null;
        } finally {
            if (mCursor != null) mCursor.close();
        }

    }
    
    /**
     * Runs the caller's SQL exactly as given, with no bound parameters and no status filter, so
     * rows marked 'D' come back unless the SQL itself excludes them.
     */
    public ArrayList<VehicleData> findWithNativeSql(String nativeSql) {
        ArrayList<VehicleData> array = new ArrayList<VehicleData>();
        Cursor mCursor = this.database.executeSelect(nativeSql);
        try {
            while (mCursor.moveToNext()) {
                // Rows the cursor check rejects are added as null entries.
                VehicleData obj = this.buildObjectFromNativeQueryCursor(mCursor);
                array.add(obj);
            }
            return array;
        } catch (Exception e) {
            // Any exception returns null instead of the rows read so far.
            return null;
        } finally {
            if (mCursor != null) mCursor.close();
        }
    }

    /**
     * Query building and row mapping are left to fillArrayObjectsWithCriteria; an empty list means
     * nothing matched.
     */
    public ArrayList<VehicleData> findWithCriteria(Criteria criteria) {
        ArrayList<VehicleData> array = new ArrayList<VehicleData>();
        this.fillArrayObjectsWithCriteria(criteria, array);
        return array;
    }

    /**
     * No query runs in this method; the criteria and this table are handed to
     * MDFCriteriaLazyArrayList.
     */
    public MDFCriteriaLazyArrayList<VehicleData> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<VehicleData>(criteria, this);
    }

    public ArrayList<VehicleData> findAll() {
        ArrayList<VehicleData> array = new ArrayList<VehicleData>();
        // findAll is findWithCriteria with a fresh Criteria(this) to which nothing is added here.
        this.fillArrayObjectsWithCriteria(new Criteria(this), array);
        return array;
    }

    /**
     * Builds every row the criteria match, then returns the first, or null when the list is empty.
     * All matches are materialized before the rest are dropped.
     */
    public VehicleData findOneWithCriteria(Criteria criteria) {
        ArrayList<VehicleData> array = new ArrayList<VehicleData>();
        this.fillArrayObjectsWithCriteria(criteria, array);
        if (array.size() > 0) return array.get(0);
        return null;
    }


}
