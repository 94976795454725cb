/*
 * Describes the ZoneTypeFare table to the mdf persistence layer and reads its rows back as
 * ZoneTypeFare objects. initColumns builds one DatabaseColumn per field, pairing a property name
 * with an SQL column name, type, nullability and sync flag, and then hands the version, creation,
 * modification, deletion and status columns to inherited role fields. initRelationships then links
 * this table to the zone, price rule fare, user park ticket, zone type, park time type and vehicle
 * type tables through those column objects, so it depends on initColumns having run first. The
 * finders run SQL through the shared database object and turn each cursor row into an entity with
 * buildObjectFromNativeQueryCursor, which fills a fresh object from createNewObject. The
 * Criteria-based finders hand the query to fillArrayObjectsWithCriteria or to a lazy list instead.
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
 * Each DatabaseColumn field starts null and is only assigned in initColumns. The pair of static
 * strings beside each field gives the property name used on the entity and the SQL column name
 * used in queries.
 */
public abstract class BaseZoneTypeFareTable extends BaseTable {
	/**
	 * Logical table name stored in name by the constructor; SQL text uses the separate
	 * ZONETYPEFARE_SQL_TABLE_NAME instead.
	 */
	public static final String ZONETYPEFARE_TABLE_NAME = "ZoneTypeFare";
	public DatabaseColumn columnOid;
	/**
	 * The entity property is oid but the SQL column is id, so hand-written SQL must use the SQL
	 * name, as the finders below do through getSqlName.
	 */
	public static final String ZONETYPEFARE_PROPERTY_OID = "oid";
	public static final String ZONETYPEFARE_SQL_COLUMN_OID = "id";
	public DatabaseColumn columnZoneTypeId;
	public static final String ZONETYPEFARE_PROPERTY_ZONE_TYPE_ID = "zone_type_id";
	public static final String ZONETYPEFARE_SQL_COLUMN_ZONE_TYPE_ID = "zone_type_id";
	public DatabaseColumn columnIsDefault;
	public static final String ZONETYPEFARE_PROPERTY_IS_DEFAULT = "is_default";
	public static final String ZONETYPEFARE_SQL_COLUMN_IS_DEFAULT = "is_default";
	public DatabaseColumn columnName;
	public static final String ZONETYPEFARE_PROPERTY_NAME = "name";
	public static final String ZONETYPEFARE_SQL_COLUMN_NAME = "name";
	public DatabaseColumn columnCode;
	public static final String ZONETYPEFARE_PROPERTY_CODE = "code";
	public static final String ZONETYPEFARE_SQL_COLUMN_CODE = "code";
	public DatabaseColumn columnCodeControladores;
	public static final String ZONETYPEFARE_PROPERTY_CODE_CONTROLADORES = "code_controladores";
	public static final String ZONETYPEFARE_SQL_COLUMN_CODE_CONTROLADORES = "code_controladores";
	public DatabaseColumn columnIsResidente;
	public static final String ZONETYPEFARE_PROPERTY_IS_RESIDENTE = "is_residente";
	public static final String ZONETYPEFARE_SQL_COLUMN_IS_RESIDENTE = "is_residente";
	public DatabaseColumn columnIsMovilidadReducida;
	public static final String ZONETYPEFARE_PROPERTY_IS_MOVILIDAD_REDUCIDA = "is_movilidad_reducida";
	public static final String ZONETYPEFARE_SQL_COLUMN_IS_MOVILIDAD_REDUCIDA = "is_movilidad_reducida";
	public DatabaseColumn columnIsComerciante;
	public static final String ZONETYPEFARE_PROPERTY_IS_COMERCIANTE = "is_comerciante";
	public static final String ZONETYPEFARE_SQL_COLUMN_IS_COMERCIANTE = "is_comerciante";
	public DatabaseColumn columnParkTimeTypeId;
	public static final String ZONETYPEFARE_PROPERTY_PARK_TIME_TYPE_ID = "park_time_type_id";
	public static final String ZONETYPEFARE_SQL_COLUMN_PARK_TIME_TYPE_ID = "park_time_type_id";
	public DatabaseColumn columnVehicleTypeId;
	public static final String ZONETYPEFARE_PROPERTY_VEHICLE_TYPE_ID = "vehicle_type_id";
	public static final String ZONETYPEFARE_SQL_COLUMN_VEHICLE_TYPE_ID = "vehicle_type_id";
	public DatabaseColumn columnStatus;
	public static final String ZONETYPEFARE_PROPERTY_STATUS = "status";
	public static final String ZONETYPEFARE_SQL_COLUMN_STATUS = "status";
	public DatabaseColumn columnUseralta;
	public static final String ZONETYPEFARE_PROPERTY_USERALTA = "useralta";
	public static final String ZONETYPEFARE_SQL_COLUMN_USERALTA = "useralta";
	public DatabaseColumn columnUsermod;
	public static final String ZONETYPEFARE_PROPERTY_USERMOD = "usermod";
	public static final String ZONETYPEFARE_SQL_COLUMN_USERMOD = "usermod";
	public DatabaseColumn columnUserbaja;
	public static final String ZONETYPEFARE_PROPERTY_USERBAJA = "userbaja";
	public static final String ZONETYPEFARE_SQL_COLUMN_USERBAJA = "userbaja";
	public DatabaseColumn columnFechaalta;
	public static final String ZONETYPEFARE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String ZONETYPEFARE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public DatabaseColumn columnFechamod;
	public static final String ZONETYPEFARE_PROPERTY_FECHAMOD = "fechamod";
	public static final String ZONETYPEFARE_SQL_COLUMN_FECHAMOD = "fechamod";
	public DatabaseColumn columnFechabaja;
	public static final String ZONETYPEFARE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String ZONETYPEFARE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public DatabaseColumn columnSinVersion;
	public static final String ZONETYPEFARE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String ZONETYPEFARE_SQL_COLUMN_SIN_VERSION = "sin_version";
	/**
	 * Relationship fields stay null until initRelationships runs, and the getters below return
	 * them as they are, so calling a getter earlier yields null.
	 */
	protected TableRelationship zonesRelationship;
	public static final String ZONETYPEFARE_ZONES_RELATIONSHIP_NAME = "zones";
	protected TableRelationship priceRuleFaresRelationship;
	public static final String ZONETYPEFARE_PRICERULEFARES_RELATIONSHIP_NAME = "priceRuleFares";
	protected TableRelationship userParkTicketsRelationship;
	public static final String ZONETYPEFARE_USERPARKTICKETS_RELATIONSHIP_NAME = "userParkTickets";
	protected TableRelationship zoneTypeRelationship;
	public static final String ZONETYPEFARE_ZONETYPE_RELATIONSHIP_NAME = "zoneType";
	protected TableRelationship parkTimeTypeRelationship;
	public static final String ZONETYPEFARE_PARKTIMETYPE_RELATIONSHIP_NAME = "parkTimeType";
	protected TableRelationship vehicleTypeRelationship;
	public static final String ZONETYPEFARE_VEHICLETYPE_RELATIONSHIP_NAME = "vehicleType";
	/**
	 * Physical table name placed into every SQL string built by findOneWithColumn and
	 * findWithColumn via sqlTableName.
	 */
	public static final String ZONETYPEFARE_SQL_TABLE_NAME = "zone_type_fare";

	/**
	 * Sets only the identifying fields; no columns or relationships exist after construction,
	 * since initColumns and initRelationships are not called here.
	 */
	public BaseZoneTypeFareTable() {
		name = ZONETYPEFARE_TABLE_NAME;
		sqlTableName = ZONETYPEFARE_SQL_TABLE_NAME;
		label = "Tarifa tipo zona";
		// Sync is switched off for the whole table, while initColumns also marks three columns as
		// not synced one by one.
		syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * Returns a fresh, empty entity; both cursor builders below start from it before copying row
	 * values in.
	 */
	@Override
	public ZoneTypeFare createNewObject() {
		return new ZoneTypeFare();
	}

	/**
	 * Builds six relationships, all with soft-delete cascade. In the first three this table is the
	 * primary-key side of a OneToMany whose rows in the other table hold a zone type fare id
	 * column; in the last three this table holds the foreign key of a ManyToOne to zone type, park
	 * time type and vehicle type.
	 */
	@Override
	public void initRelationships() {
		zonesRelationship = new TableRelationship();
		zonesRelationship.setForeignKeyTable(ZoneTable.getCurrent());
		zonesRelationship.setPrimaryKeyTable(ZoneTypeFareTable.getCurrent());
		zonesRelationship.setName(ZONETYPEFARE_ZONES_RELATIONSHIP_NAME);
		zonesRelationship.setInverseName("zoneTypeFare");
		zonesRelationship.setType(TableRelationshipType.OneToMany);
		zonesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// columnOid is assigned in initColumns, so that method must have run before this one or a
		// null key column is registered.
		zonesRelationship.addPrimaryKeyColumn(columnOid);
		// The referencing column belongs to another table, reached through the database field cast
		// to BaseMoviltikDatabase; that table's column must already be built for the value here to
		// be non-null.
		zonesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).zoneTable.columnZoneTypeFareId);
		addRelationship(zonesRelationship);

		priceRuleFaresRelationship = new TableRelationship();
		priceRuleFaresRelationship.setForeignKeyTable(PriceRuleFareTable.getCurrent());
		priceRuleFaresRelationship.setPrimaryKeyTable(ZoneTypeFareTable.getCurrent());
		priceRuleFaresRelationship.setName(ZONETYPEFARE_PRICERULEFARES_RELATIONSHIP_NAME);
		priceRuleFaresRelationship.setInverseName("zoneTypeFare");
		priceRuleFaresRelationship.setType(TableRelationshipType.OneToMany);
		priceRuleFaresRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		priceRuleFaresRelationship.addPrimaryKeyColumn(columnOid);
		priceRuleFaresRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).priceRuleFareTable.columnZoneTypeFareId);
		addRelationship(priceRuleFaresRelationship);

		userParkTicketsRelationship = new TableRelationship();
		userParkTicketsRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
		userParkTicketsRelationship.setPrimaryKeyTable(ZoneTypeFareTable.getCurrent());
		userParkTicketsRelationship.setName(ZONETYPEFARE_USERPARKTICKETS_RELATIONSHIP_NAME);
		userParkTicketsRelationship.setInverseName("zoneTypeFare");
		userParkTicketsRelationship.setType(TableRelationshipType.OneToMany);
		userParkTicketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		userParkTicketsRelationship.addPrimaryKeyColumn(columnOid);
		userParkTicketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).userParkTicketTable.columnZoneTypeFareId);
		addRelationship(userParkTicketsRelationship);

		// From here the roles flip: this table is the foreign-key table and the other table
		// supplies the primary key.
		zoneTypeRelationship = new TableRelationship();
		zoneTypeRelationship.setForeignKeyTable(ZoneTypeFareTable.getCurrent());
		zoneTypeRelationship.setPrimaryKeyTable(ZoneTypeTable.getCurrent());
		zoneTypeRelationship.setName(ZONETYPEFARE_ZONETYPE_RELATIONSHIP_NAME);
		zoneTypeRelationship.setInverseName("zoneType");
		zoneTypeRelationship.setType(TableRelationshipType.ManyToOne);
		zoneTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// The key column is the zone type table's oid and the referencing column is this table's
		// zone_type_id, which initColumns declares nullable, so a fare row may carry no zone type
		// at the column level.
		zoneTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).zoneTypeTable.columnOid);
		zoneTypeRelationship.addForeignKeyColumn(columnZoneTypeId);
		addRelationship(zoneTypeRelationship);

		parkTimeTypeRelationship = new TableRelationship();
		parkTimeTypeRelationship.setForeignKeyTable(ZoneTypeFareTable.getCurrent());
		parkTimeTypeRelationship.setPrimaryKeyTable(ParkTimeTypeTable.getCurrent());
		parkTimeTypeRelationship.setName(ZONETYPEFARE_PARKTIMETYPE_RELATIONSHIP_NAME);
		parkTimeTypeRelationship.setInverseName("parkTimeType");
		parkTimeTypeRelationship.setType(TableRelationshipType.ManyToOne);
		parkTimeTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		parkTimeTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).parkTimeTypeTable.columnOid);
		parkTimeTypeRelationship.addForeignKeyColumn(columnParkTimeTypeId);
		addRelationship(parkTimeTypeRelationship);

		vehicleTypeRelationship = new TableRelationship();
		vehicleTypeRelationship.setForeignKeyTable(ZoneTypeFareTable.getCurrent());
		vehicleTypeRelationship.setPrimaryKeyTable(VehicleTypeTable.getCurrent());
		vehicleTypeRelationship.setName(ZONETYPEFARE_VEHICLETYPE_RELATIONSHIP_NAME);
		vehicleTypeRelationship.setInverseName("vehicleType");
		vehicleTypeRelationship.setType(TableRelationshipType.ManyToOne);
		vehicleTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		vehicleTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).vehicleTypeTable.columnOid);
		vehicleTypeRelationship.addForeignKeyColumn(columnVehicleTypeId);
		addRelationship(vehicleTypeRelationship);

	}

	/**
	 * Plain accessors for the relationships built in initRelationships; each returns null before
	 * that method has run.
	 */
	public TableRelationship getZonesRelationship() {
		return zonesRelationship;
	}

	public TableRelationship getPriceRuleFaresRelationship() {
		return priceRuleFaresRelationship;
	}

	public TableRelationship getUserParkTicketsRelationship() {
		return userParkTicketsRelationship;
	}

	public TableRelationship getZoneTypeRelationship() {
		return zoneTypeRelationship;
	}

	public TableRelationship getParkTimeTypeRelationship() {
		return parkTimeTypeRelationship;
	}

	public TableRelationship getVehicleTypeRelationship() {
		return vehicleTypeRelationship;
	}

	/**
	 * Builds and registers the columns in a fixed order; each block sets SQL name, property name,
	 * display label, abstract and SQLite types, key flag, nullability and autoincrement, then
	 * calls addColumn. Only the oid column is a non-null, autoincrementing primary key; every
	 * other column is nullable.
	 */
	@Override
	public void initColumns() {
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(ZONETYPEFARE_SQL_COLUMN_OID);
		columnOid.setPropertyName(ZONETYPEFARE_PROPERTY_OID);
	    columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		// Holds a zone type oid for zoneTypeRelationship; it reuses the PKInteger type and PKINT
		// string of a key column, but setPk(false) keeps it out of this table's key.
		columnZoneTypeId = new DatabaseColumn();
		columnZoneTypeId.setSqlName(ZONETYPEFARE_SQL_COLUMN_ZONE_TYPE_ID);
		columnZoneTypeId.setPropertyName(ZONETYPEFARE_PROPERTY_ZONE_TYPE_ID);
	    columnZoneTypeId.setLabel("Zone_type_id");
		columnZoneTypeId.setDbType(DatabaseColumnType.PKInteger);
		columnZoneTypeId.setDbTypeString("PKINT");
		columnZoneTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnZoneTypeId.setPk(false);
		columnZoneTypeId.setAutoincrement(false);
		columnZoneTypeId.setNullable(true);
		columnZoneTypeId.setAutoincrement(false);
		addColumn(columnZoneTypeId);

		columnIsDefault = new DatabaseColumn();
		columnIsDefault.setSqlName(ZONETYPEFARE_SQL_COLUMN_IS_DEFAULT);
		columnIsDefault.setPropertyName(ZONETYPEFARE_PROPERTY_IS_DEFAULT);
	    columnIsDefault.setLabel("Tarifa por defecto");
		columnIsDefault.setDbType(DatabaseColumnType.Boolean);
		columnIsDefault.setDbTypeString("BOOLEAN");
		columnIsDefault.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnIsDefault.setPk(false);
		columnIsDefault.setAutoincrement(false);
		columnIsDefault.setNullable(true);
		columnIsDefault.setAutoincrement(false);
		addColumn(columnIsDefault);

		columnName = new DatabaseColumn();
		columnName.setSqlName(ZONETYPEFARE_SQL_COLUMN_NAME);
		columnName.setPropertyName(ZONETYPEFARE_PROPERTY_NAME);
	    columnName.setLabel("Nombre");
		columnName.setDbType(DatabaseColumnType.Varchar);
		columnName.setDbTypeString("VARCHAR");
		columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		addColumn(columnName);

		columnCode = new DatabaseColumn();
		columnCode.setSqlName(ZONETYPEFARE_SQL_COLUMN_CODE);
		columnCode.setPropertyName(ZONETYPEFARE_PROPERTY_CODE);
	    columnCode.setLabel("Código");
		columnCode.setDbType(DatabaseColumnType.Varchar);
		columnCode.setDbTypeString("VARCHAR");
		columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnCode.setPk(false);
		columnCode.setAutoincrement(false);
		columnCode.setNullable(true);
		columnCode.setAutoincrement(false);
		addColumn(columnCode);

		columnCodeControladores = new DatabaseColumn();
		// Passes schema version 2 to this column, as is also done for is_comerciante;
		// vehicle_type_id receives 3 and the remaining columns set no version.
		columnCodeControladores.setDatabaseSchemaVersion(2L);
		columnCodeControladores.setSqlName(ZONETYPEFARE_SQL_COLUMN_CODE_CONTROLADORES);
		columnCodeControladores.setPropertyName(ZONETYPEFARE_PROPERTY_CODE_CONTROLADORES);
	    columnCodeControladores.setLabel("Código controladores");
		columnCodeControladores.setDbType(DatabaseColumnType.Varchar);
		columnCodeControladores.setDbTypeString("VARCHAR");
		columnCodeControladores.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnCodeControladores.setPk(false);
		columnCodeControladores.setAutoincrement(false);
		columnCodeControladores.setNullable(true);
		columnCodeControladores.setAutoincrement(false);
		addColumn(columnCodeControladores);

		columnIsResidente = new DatabaseColumn();
		columnIsResidente.setSqlName(ZONETYPEFARE_SQL_COLUMN_IS_RESIDENTE);
		columnIsResidente.setPropertyName(ZONETYPEFARE_PROPERTY_IS_RESIDENTE);
	    columnIsResidente.setLabel("Residente");
		columnIsResidente.setDbType(DatabaseColumnType.Boolean);
		columnIsResidente.setDbTypeString("BOOLEAN");
		columnIsResidente.setSqliteType(SqliteDatabaseColumnType.Bool);
		// Marks this column as not synced and raises the table-wide hasNotSyncColumns flag; the
		// same two steps are repeated for is_movilidad_reducida and is_comerciante, so the flag is
		// true once any of them has been built.
		columnIsResidente.setSync(false);
		hasNotSyncColumns = true;
		columnIsResidente.setPk(false);
		columnIsResidente.setAutoincrement(false);
		columnIsResidente.setNullable(true);
		columnIsResidente.setAutoincrement(false);
		addColumn(columnIsResidente);

		columnIsMovilidadReducida = new DatabaseColumn();
		columnIsMovilidadReducida.setSqlName(ZONETYPEFARE_SQL_COLUMN_IS_MOVILIDAD_REDUCIDA);
		columnIsMovilidadReducida.setPropertyName(ZONETYPEFARE_PROPERTY_IS_MOVILIDAD_REDUCIDA);
	    columnIsMovilidadReducida.setLabel("Movilidad reducida");
		columnIsMovilidadReducida.setDbType(DatabaseColumnType.Boolean);
		columnIsMovilidadReducida.setDbTypeString("BOOLEAN");
		columnIsMovilidadReducida.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnIsMovilidadReducida.setSync(false);
		hasNotSyncColumns = true;
		columnIsMovilidadReducida.setPk(false);
		columnIsMovilidadReducida.setAutoincrement(false);
		columnIsMovilidadReducida.setNullable(true);
		columnIsMovilidadReducida.setAutoincrement(false);
		addColumn(columnIsMovilidadReducida);

		columnIsComerciante = new DatabaseColumn();
		columnIsComerciante.setDatabaseSchemaVersion(2L);
		columnIsComerciante.setSqlName(ZONETYPEFARE_SQL_COLUMN_IS_COMERCIANTE);
		columnIsComerciante.setPropertyName(ZONETYPEFARE_PROPERTY_IS_COMERCIANTE);
	    columnIsComerciante.setLabel("Comerciante");
		columnIsComerciante.setDbType(DatabaseColumnType.Boolean);
		columnIsComerciante.setDbTypeString("BOOLEAN");
		columnIsComerciante.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnIsComerciante.setSync(false);
		hasNotSyncColumns = true;
		columnIsComerciante.setPk(false);
		columnIsComerciante.setAutoincrement(false);
		columnIsComerciante.setNullable(true);
		columnIsComerciante.setAutoincrement(false);
		addColumn(columnIsComerciante);

		// Referencing column for parkTimeTypeRelationship, typed like zone_type_id as a non-key
		// PKInteger.
		columnParkTimeTypeId = new DatabaseColumn();
		columnParkTimeTypeId.setSqlName(ZONETYPEFARE_SQL_COLUMN_PARK_TIME_TYPE_ID);
		columnParkTimeTypeId.setPropertyName(ZONETYPEFARE_PROPERTY_PARK_TIME_TYPE_ID);
	    columnParkTimeTypeId.setLabel("Tipo de tiempo de parking");
		columnParkTimeTypeId.setDbType(DatabaseColumnType.PKInteger);
		columnParkTimeTypeId.setDbTypeString("PKINT");
		columnParkTimeTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnParkTimeTypeId.setPk(false);
		columnParkTimeTypeId.setAutoincrement(false);
		columnParkTimeTypeId.setNullable(true);
		columnParkTimeTypeId.setAutoincrement(false);
		addColumn(columnParkTimeTypeId);

		columnVehicleTypeId = new DatabaseColumn();
		// Referencing column for vehicleTypeRelationship, the only column given schema version 3.
		columnVehicleTypeId.setDatabaseSchemaVersion(3L);
		columnVehicleTypeId.setSqlName(ZONETYPEFARE_SQL_COLUMN_VEHICLE_TYPE_ID);
		columnVehicleTypeId.setPropertyName(ZONETYPEFARE_PROPERTY_VEHICLE_TYPE_ID);
	    columnVehicleTypeId.setLabel("Tipo de vehículo");
		columnVehicleTypeId.setDbType(DatabaseColumnType.PKInteger);
		columnVehicleTypeId.setDbTypeString("PKINT");
		columnVehicleTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnVehicleTypeId.setPk(false);
		columnVehicleTypeId.setAutoincrement(false);
		columnVehicleTypeId.setNullable(true);
		columnVehicleTypeId.setAutoincrement(false);
		addColumn(columnVehicleTypeId);

		// Stored as a single Char under the type string STATUS; findOneWithColumn and
		// findWithColumn skip rows whose status column equals D.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(ZONETYPEFARE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(ZONETYPEFARE_PROPERTY_STATUS);
	    columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		// The three user columns hold integer ids under the type strings USER_ALTA, USER_MOD and
		// USER_BAJA, each nullable.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(ZONETYPEFARE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(ZONETYPEFARE_PROPERTY_USERALTA);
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
		columnUsermod.setSqlName(ZONETYPEFARE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(ZONETYPEFARE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(ZONETYPEFARE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(ZONETYPEFARE_PROPERTY_USERBAJA);
	    columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);

		// The three date columns are Long values stored as SQLite integers, tagged CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(ZONETYPEFARE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(ZONETYPEFARE_PROPERTY_FECHAALTA);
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
		columnFechamod.setSqlName(ZONETYPEFARE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(ZONETYPEFARE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(ZONETYPEFARE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(ZONETYPEFARE_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(ZONETYPEFARE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(ZONETYPEFARE_PROPERTY_SIN_VERSION);
	    columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// Assigns the role fields only after every column block has run; moving any of these lines
		// above the matching block would store null.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor; otherwise a new entity
	 * filled from the current row. Callers that loop over rows may therefore receive null for a
	 * row.
	 */
	@Override
	public ZoneTypeFare buildObjectFromNativeQueryCursor(Cursor cursor) {
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		ZoneTypeFare tempZoneTypeFare;
		tempZoneTypeFare = createNewObject();
		fillObjectWithNativeQueryCursor(tempZoneTypeFare, cursor);
		return tempZoneTypeFare;
	}

	/**
	 * Same check and fill as the method above, with the given alias passed through to both calls.
	 */
	@Override
	public ZoneTypeFare buildObjectFromNativeQueryCursorAndAlias(Cursor cursor,
			String alias) {
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		ZoneTypeFare tempZoneTypeFare;
		tempZoneTypeFare = createNewObject();
		fillObjectWithNativeQueryCursor(tempZoneTypeFare, cursor, alias);
		return tempZoneTypeFare;
	}


	/**
	 * Returns the first non-deleted row whose column equals value, or null when none matches; the
	 * loop returns on its first pass, so at most one row is read. Unlike findWithColumn,
	 * exceptions are not caught here and reach the caller.
	 */
	public ZoneTypeFare findOneWithColumn(DatabaseColumn columnToSearch, Object value) {
		// The value is bound as a string parameter, so a null value throws NullPointerException
		// before any query runs. For example, with columnCode, value A1 and a status column named
		// status, the text is SELECT * FROM zone_type_fare WHERE code = ? AND status != 'D'
		// followed by the order-by part, with A1 bound to the placeholder.
		Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, columnToSearch.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
		try {
			while (c.moveToNext()) {
				ZoneTypeFare zoneTypeFare;
				zoneTypeFare = buildObjectFromNativeQueryCursor(c);
				return zoneTypeFare;
			}
			return null;
		} finally {
			// Runs on every exit from the try, including the early return inside the loop, so the
			// cursor is closed before the entity reaches the caller.
			if (c != null) {
				c.close();
				c = null;
			}
		}
	}

	/**
	 * Collects every non-deleted row whose column equals value, in the order set by
	 * getOrderByPart, returning an empty list when nothing matches. Rows the builder rejects are
	 * added as null entries.
	 */
	public ArrayList<ZoneTypeFare> findWithColumn(DatabaseColumn columnToSearch, Object value) {
		ArrayList<ZoneTypeFare> result = new ArrayList<ZoneTypeFare>();
		// The select runs before the try, so a null value or a failure here propagates instead of
		// producing the null return below.
		Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, columnToSearch.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
		try {
			while (c.moveToNext()) {
				ZoneTypeFare zoneTypeFare;
				zoneTypeFare = buildObjectFromNativeQueryCursor(c);
				result.add(zoneTypeFare);
			}
			return result;
		} catch (Exception ex) {
			return null;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
	}

	/**
	 * Runs the given SQL unchanged, with no deleted-row filter and no bound parameters; each row
	 * passes through buildObjectFromNativeQueryCursor, so rows failing its check become null
	 * entries.
	 */
	public ArrayList<ZoneTypeFare> findWithNativeSql(String sql) {
		ArrayList<ZoneTypeFare> result = new ArrayList<ZoneTypeFare>();
		Cursor c = database.executeSelect(sql);
		try {
			while (c.moveToNext()) {
				ZoneTypeFare zoneTypeFare;
				zoneTypeFare = buildObjectFromNativeQueryCursor(c);
				result.add(zoneTypeFare);
			}
			return result;
		} catch (Exception ex) {
			// An exception while reading rows returns null rather than the rows read so far; the
			// cursor is still closed below.
			return null;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
	}

	/**
	 * Eager counterpart of findWithCriteriaLazy: fillArrayObjectsWithCriteria fills the list in
	 * place, and that list is returned even when empty.
	 */
	public ArrayList<ZoneTypeFare> findWithCriteria(Criteria criteria) {
		ArrayList<ZoneTypeFare> result = new ArrayList<ZoneTypeFare>();
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	/**
	* Ejecuta un {@link Criteria} y devuelve una lista perezosa que no contiene resultados hasta que no le pediremos el objeto i-esimo.
	*/
	public MDFCriteriaLazyArrayList<ZoneTypeFare> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<ZoneTypeFare>(criteria, this);
	}

   /**
    * Recupera todos los elementos de la tabla sin aplicar ningún criterio.
    */
	public ArrayList<ZoneTypeFare> findAll() {
		ArrayList<ZoneTypeFare> result = new ArrayList<ZoneTypeFare>();
		// A Criteria built on this table with no conditions added; unlike findWithColumn, no
		// explicit status != 'D' condition is placed here.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	/**
	 * Fills a full list and returns element 0, or null when it is empty; when several rows match,
	 * all but the first are discarded.
	 */
	public ZoneTypeFare findOneWithCriteria(Criteria criteria) {
		ArrayList<ZoneTypeFare> result = new ArrayList<ZoneTypeFare>();
		fillArrayObjectsWithCriteria(criteria, result);
		if (result.size() > 0) {
			return result.get(0);
		} else {
			return null;
		}
	}

}
