/*
 * Describes the user_vehicle SQLite table to a table-mapping framework and queries it. Paired
 * constants give each object property name and its SQL column name. initColumns builds one
 * DatabaseColumn per column and registers it, and initRelationships links this table to other
 * tables through those column objects. The finder methods run SQL through the inherited database
 * and turn cursor rows into UserVehicle instances. initRelationships reads columnOid,
 * columnUserId, columnVehicleTypeId and columns of other tables, so those tables' initColumns must
 * run before it, or null columns get registered as keys.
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
 * Abstract base holding the schema and finders for UserVehicle rows; relationships refer to
 * UserVehicleTable.getCurrent() for this table's own side, so the concrete subclass supplies that
 * shared instance.
 */
public abstract class BaseUserVehicleTable extends BaseTable {

	//Constants for table and attribs names
	public static final String USERVEHICLE_TABLE_NAME = "UserVehicle";
	/**
	 * Each PROPERTY constant is the object-side name and each SQL_COLUMN constant is the column
	 * name in the user_vehicle table; initColumns hands both to every DatabaseColumn.
	 */
	public static final String USERVEHICLE_SQL_TABLE_NAME = "user_vehicle";
	public static final String USERVEHICLE_PROPERTY_OID = "oid";
	/**
	 * The key is the one pair whose names differ: property "oid" is stored in SQL column "id", so
	 * raw SQL must use "id" while property-based code uses "oid".
	 */
	public static final String USERVEHICLE_SQL_COLUMN_OID = "id";
	public static final String USERVEHICLE_PROPERTY_USER_ID = "user_id";
	public static final String USERVEHICLE_SQL_COLUMN_USER_ID = "user_id";
	public static final String USERVEHICLE_PROPERTY_NAME = "name";
	public static final String USERVEHICLE_SQL_COLUMN_NAME = "name";
	public static final String USERVEHICLE_PROPERTY_LICPLATE = "licplate";
	public static final String USERVEHICLE_SQL_COLUMN_LICPLATE = "licplate";
	public static final String USERVEHICLE_PROPERTY_ACCEPTS_UNDERGROUND_PARKING = "accepts_underground_parking";
	public static final String USERVEHICLE_SQL_COLUMN_ACCEPTS_UNDERGROUND_PARKING = "accepts_underground_parking";
	public static final String USERVEHICLE_PROPERTY_VEHICLE_TYPE_ID = "vehicle_type_id";
	public static final String USERVEHICLE_SQL_COLUMN_VEHICLE_TYPE_ID = "vehicle_type_id";
	public static final String USERVEHICLE_PROPERTY_ACCEPTS_ELECTRICAL = "accepts_electrical";
	public static final String USERVEHICLE_SQL_COLUMN_ACCEPTS_ELECTRICAL = "accepts_electrical";
	public static final String USERVEHICLE_PROPERTY_IMAGE = "image";
	public static final String USERVEHICLE_SQL_COLUMN_IMAGE = "image";
	/**
	 * The two LocalPath columns hold a file path on the device for the image column of the same
	 * stem, and initColumns links each to its image column.
	 */
	public static final String USERVEHICLE_PROPERTY_IMAGELOCALPATH = "imageLocalPath";
	public static final String USERVEHICLE_SQL_COLUMN_IMAGELOCALPATH = "imageLocalPath";
	public static final String USERVEHICLE_PROPERTY_DISTINTIVO_AMBIENTAL = "distintivo_ambiental";
	public static final String USERVEHICLE_SQL_COLUMN_DISTINTIVO_AMBIENTAL = "distintivo_ambiental";
	public static final String USERVEHICLE_PROPERTY_DISTINTIVO_AMBIENTAL_IMAGE = "distintivo_ambiental_image";
	public static final String USERVEHICLE_SQL_COLUMN_DISTINTIVO_AMBIENTAL_IMAGE = "distintivo_ambiental_image";
	public static final String USERVEHICLE_PROPERTY_DISTINTIVO_AMBIENTAL_IMAGELOCALPATH = "distintivo_ambiental_imageLocalPath";
	public static final String USERVEHICLE_SQL_COLUMN_DISTINTIVO_AMBIENTAL_IMAGELOCALPATH = "distintivo_ambiental_imageLocalPath";
	public static final String USERVEHICLE_PROPERTY_STATUS = "status";
	public static final String USERVEHICLE_SQL_COLUMN_STATUS = "status";
	public static final String USERVEHICLE_PROPERTY_USERALTA = "useralta";
	public static final String USERVEHICLE_SQL_COLUMN_USERALTA = "useralta";
	public static final String USERVEHICLE_PROPERTY_USERMOD = "usermod";
	public static final String USERVEHICLE_SQL_COLUMN_USERMOD = "usermod";
	public static final String USERVEHICLE_PROPERTY_USERBAJA = "userbaja";
	public static final String USERVEHICLE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String USERVEHICLE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String USERVEHICLE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String USERVEHICLE_PROPERTY_FECHAMOD = "fechamod";
	public static final String USERVEHICLE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String USERVEHICLE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String USERVEHICLE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String USERVEHICLE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String USERVEHICLE_SQL_COLUMN_SIN_VERSION = "sin_version";

	//Constants for related table names and attribs names
	public static final String USERVEHICLE_ADDITIONALDATALIST_RELATIONSHIP_NAME = "additionalDataList";
	/**
	 * Relationship names passed to setName in initRelationships; the five one-to-many names are
	 * collections on this table, while "user" and "vehicleType" name the single row this table
	 * points at.
	 */
	public static final String USERVEHICLE_USERPARKTICKETS_RELATIONSHIP_NAME = "userParkTickets";
	public static final String USERVEHICLE_USERCOMPLAINTS_RELATIONSHIP_NAME = "userComplaints";
	public static final String USERVEHICLE_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME = "userUndergroundParkingTickets";
	public static final String USERVEHICLE_CHARGES_RELATIONSHIP_NAME = "charges";
	public static final String USERVEHICLE_USER_RELATIONSHIP_NAME = "user";
	public static final String USERVEHICLE_VEHICLETYPE_RELATIONSHIP_NAME = "vehicleType";

	
	
	/**
	 * Column descriptors are public so other tables' relationships can use them as key columns;
	 * every one stays null until initColumns runs.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnName;
	public DatabaseColumn columnLicplate;
	public DatabaseColumn columnAcceptsUndergroundParking;
	public DatabaseColumn columnVehicleTypeId;
	public DatabaseColumn columnAcceptsElectrical;
	public DatabaseColumn columnImage;
	public DatabaseColumn columnImageLocalPath;
	public DatabaseColumn columnDistintivoAmbiental;
	public DatabaseColumn columnDistintivoAmbientalImage;
	public DatabaseColumn columnDistintivoAmbientalImageLocalPath;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	
	
	/**
	 * Relationship descriptors stay null until initRelationships runs, and the getters below just
	 * return these fields.
	 */
	protected TableRelationship additionalDataListRelationship;
	protected TableRelationship userParkTicketsRelationship;
	protected TableRelationship userComplaintsRelationship;
	protected TableRelationship userUndergroundParkingTicketsRelationship;
	protected TableRelationship chargesRelationship;
	protected TableRelationship userRelationship;
	protected TableRelationship vehicleTypeRelationship;

	
	/**
	 * Sets the logical name, the SQL table name used by the finders' SELECT text, the display
	 * label and the sync mode; columns and relationships are built later by initColumns and
	 * initRelationships.
	 */
	public BaseUserVehicleTable(){
		super();

		this.name = USERVEHICLE_TABLE_NAME;
		this.sqlTableName = USERVEHICLE_SQL_TABLE_NAME;
		this.label = "Vehículo Usuario";
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * Factory used by both build methods; returns an empty UserVehicle that the fill methods then
	 * populate from the current cursor row.
	 */
	public UserVehicle createNewObject() {
		return new UserVehicle();
	}

	
	
	/**
	 * Builds seven relationships and registers each with addRelationship; the first five make this
	 * table the primary-key side, and the last two make it the foreign-key side.
	 */
	public void initRelationships(){

		//Relationships
		additionalDataListRelationship = new TableRelationship();
		// One-to-many from this vehicle to additional vehicle data: this.columnOid is the primary
		// key, and the other table's columnUserVehicleId holds the reference back to it.
		additionalDataListRelationship.setForeignKeyTable(AdditionalVehicleDataTable.getCurrent());
		additionalDataListRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
		additionalDataListRelationship.setName(USERVEHICLE_ADDITIONALDATALIST_RELATIONSHIP_NAME);
		// The inverse name here is "vehicle", while the other child relationships use
		// "userVehicle"; code navigating back from the child must use this exact name.
		additionalDataListRelationship.setInverseName("vehicle");
		additionalDataListRelationship.setType(TableRelationshipType.OneToMany);
		// All seven relationships in this method use CascadeTypeSoftDelete, so the cascade setting
		// is the same whichever side this table is on.
		additionalDataListRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		additionalDataListRelationship.addPrimaryKeyColumn(this.columnOid);
		// The cast assumes the inherited database is a BaseMoviltikDatabase; any other type throws
		// ClassCastException here, before any relationship is added.
		additionalDataListRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).additionalVehicleDataTable.columnUserVehicleId);
		addRelationship(additionalDataListRelationship);
		// Park tickets follow the same one-to-many pattern: this table's oid against the ticket
		// table's columnUserVehicleId.
		userParkTicketsRelationship = new TableRelationship();
		userParkTicketsRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
		userParkTicketsRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
		userParkTicketsRelationship.setName(USERVEHICLE_USERPARKTICKETS_RELATIONSHIP_NAME);
		userParkTicketsRelationship.setInverseName("userVehicle");
		userParkTicketsRelationship.setType(TableRelationshipType.OneToMany);
		userParkTicketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		userParkTicketsRelationship.addPrimaryKeyColumn(this.columnOid);
		userParkTicketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).userParkTicketTable.columnUserVehicleId);
		addRelationship(userParkTicketsRelationship);
		// Complaints use the same one-to-many pattern, keyed through
		// userComplaintTable.columnUserVehicleId.
		userComplaintsRelationship = new TableRelationship();
		userComplaintsRelationship.setForeignKeyTable(UserComplaintTable.getCurrent());
		userComplaintsRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
		userComplaintsRelationship.setName(USERVEHICLE_USERCOMPLAINTS_RELATIONSHIP_NAME);
		userComplaintsRelationship.setInverseName("userVehicle");
		userComplaintsRelationship.setType(TableRelationshipType.OneToMany);
		userComplaintsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		userComplaintsRelationship.addPrimaryKeyColumn(this.columnOid);
		userComplaintsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).userComplaintTable.columnUserVehicleId);
		addRelationship(userComplaintsRelationship);
		// Underground parking tickets use the same one-to-many pattern, keyed through
		// userUndergroundParkingTicketTable.columnUserVehicleId.
		userUndergroundParkingTicketsRelationship = new TableRelationship();
		userUndergroundParkingTicketsRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
		userUndergroundParkingTicketsRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
		userUndergroundParkingTicketsRelationship.setName(USERVEHICLE_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME);
		userUndergroundParkingTicketsRelationship.setInverseName("userVehicle");
		userUndergroundParkingTicketsRelationship.setType(TableRelationshipType.OneToMany);
		userUndergroundParkingTicketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		userUndergroundParkingTicketsRelationship.addPrimaryKeyColumn(this.columnOid);
		userUndergroundParkingTicketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).userUndergroundParkingTicketTable.columnUserVehicleId);
		addRelationship(userUndergroundParkingTicketsRelationship);
		// Charges use the same one-to-many pattern, keyed through chargeTable.columnUserVehicleId.
		chargesRelationship = new TableRelationship();
		chargesRelationship.setForeignKeyTable(ChargeTable.getCurrent());
		chargesRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
		chargesRelationship.setName(USERVEHICLE_CHARGES_RELATIONSHIP_NAME);
		chargesRelationship.setInverseName("userVehicle");
		chargesRelationship.setType(TableRelationshipType.OneToMany);
		chargesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		chargesRelationship.addPrimaryKeyColumn(this.columnOid);
		chargesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).chargeTable.columnUserVehicleId);
		addRelationship(chargesRelationship);
		// Here the roles reverse: this table is the foreign-key side, many vehicles to one user,
		// and columnUserId points at userTable.columnOid.
		userRelationship = new TableRelationship();
		userRelationship.setForeignKeyTable(UserVehicleTable.getCurrent());
		userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userRelationship.setName(USERVEHICLE_USER_RELATIONSHIP_NAME);
		// Unlike the child relationships, the inverse name equals the relationship name, "user".
		userRelationship.setInverseName("user");
		userRelationship.setType(TableRelationshipType.ManyToOne);
		userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		userRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).userTable.columnOid);
		userRelationship.addForeignKeyColumn(columnUserId);
		addRelationship(userRelationship);
		// Vehicle type is declared OneToOne with this table as the foreign-key side;
		// columnVehicleTypeId holds the vehicleTypeTable oid.
		vehicleTypeRelationship = new TableRelationship();
		vehicleTypeRelationship.setForeignKeyTable(UserVehicleTable.getCurrent());
		vehicleTypeRelationship.setPrimaryKeyTable(VehicleTypeTable.getCurrent());
		vehicleTypeRelationship.setName(USERVEHICLE_VEHICLETYPE_RELATIONSHIP_NAME);
		vehicleTypeRelationship.setInverseName("vehicleType");
		vehicleTypeRelationship.setType(TableRelationshipType.OneToOne);
		vehicleTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		vehicleTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).vehicleTypeTable.columnOid);
		vehicleTypeRelationship.addForeignKeyColumn(columnVehicleTypeId);
		addRelationship(vehicleTypeRelationship);

	}

	
	/**
	 * Each getter returns null if called before initRelationships.
	 */
	public TableRelationship getAdditionalDataListRelationship(){
		return this.additionalDataListRelationship;
	}

	public TableRelationship getUserParkTicketsRelationship(){
		return this.userParkTicketsRelationship;
	}

	public TableRelationship getUserComplaintsRelationship(){
		return this.userComplaintsRelationship;
	}

	public TableRelationship getUserUndergroundParkingTicketsRelationship(){
		return this.userUndergroundParkingTicketsRelationship;
	}

	public TableRelationship getChargesRelationship(){
		return this.chargesRelationship;
	}

	public TableRelationship getUserRelationship(){
		return this.userRelationship;
	}

	public TableRelationship getVehicleTypeRelationship(){
		return this.vehicleTypeRelationship;
	}

	

	/**
	 * Creates and registers every column in a fixed order, links the image columns to their
	 * local-path columns, and then points the inherited version, created, modified, deleted and
	 * status fields at the matching columns.
	 */
	public void initColumns() {

		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(USERVEHICLE_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(USERVEHICLE_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// The primary key is an integer that is non-null and autoincrementing, so new rows get
		// their id from the database.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		addColumn(columnOid);
		
		this.columnUserId = new DatabaseColumn();
		this.columnUserId.setSqlName(USERVEHICLE_SQL_COLUMN_USER_ID);
		this.columnUserId.setPropertyName(USERVEHICLE_PROPERTY_USER_ID);
		this.columnUserId.setLabel("User_id");
		// user_id reuses the PKInteger type but is not a key here (setPk(false)); it is nullable,
		// so a vehicle row can exist without a user, and userRelationship uses it as the foreign
		// key.
		this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserId.setDbTypeString("PKINT");
		this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserId.setPk(false);
		this.columnUserId.setAutoincrement(false);
		this.columnUserId.setNullable(true);
		this.columnUserId.setAutoincrement(false);
		addColumn(columnUserId);
		
		this.columnName = new DatabaseColumn();
		this.columnName.setSqlName(USERVEHICLE_SQL_COLUMN_NAME);
		this.columnName.setPropertyName(USERVEHICLE_PROPERTY_NAME);
		this.columnName.setLabel("Nombre");
		this.columnName.setDbType(DatabaseColumnType.Varchar);
		this.columnName.setDbTypeString("VARCHAR");
		this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnName.setPk(false);
		this.columnName.setAutoincrement(false);
		this.columnName.setNullable(true);
		this.columnName.setAutoincrement(false);
		addColumn(columnName);
		
		this.columnLicplate = new DatabaseColumn();
		this.columnLicplate.setSqlName(USERVEHICLE_SQL_COLUMN_LICPLATE);
		this.columnLicplate.setPropertyName(USERVEHICLE_PROPERTY_LICPLATE);
		this.columnLicplate.setLabel("Matrícula");
		this.columnLicplate.setDbType(DatabaseColumnType.Varchar);
		this.columnLicplate.setDbTypeString("VARCHAR");
		this.columnLicplate.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnLicplate.setPk(false);
		this.columnLicplate.setAutoincrement(false);
		this.columnLicplate.setNullable(true);
		this.columnLicplate.setAutoincrement(false);
		addColumn(columnLicplate);
		
		this.columnAcceptsUndergroundParking = new DatabaseColumn();
		// Tags the column with schema version 2; later columns carry 3, 8 and 14, and the columns
		// before this one set no version.
		this.columnAcceptsUndergroundParking.setDatabaseSchemaVersion(2L);
		this.columnAcceptsUndergroundParking.setSqlName(USERVEHICLE_SQL_COLUMN_ACCEPTS_UNDERGROUND_PARKING);
		this.columnAcceptsUndergroundParking.setPropertyName(USERVEHICLE_PROPERTY_ACCEPTS_UNDERGROUND_PARKING);
		this.columnAcceptsUndergroundParking.setLabel("Acepta parking subterráneo");
		this.columnAcceptsUndergroundParking.setDbType(DatabaseColumnType.Boolean);
		this.columnAcceptsUndergroundParking.setDbTypeString("BOOLEAN");
		this.columnAcceptsUndergroundParking.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnAcceptsUndergroundParking.setPk(false);
		this.columnAcceptsUndergroundParking.setAutoincrement(false);
		this.columnAcceptsUndergroundParking.setNullable(true);
		this.columnAcceptsUndergroundParking.setAutoincrement(false);
		addColumn(columnAcceptsUndergroundParking);
		
		// vehicle_type_id is the foreign key for vehicleTypeRelationship; like user_id, it has the
		// PKInteger type without being a key, and it is nullable.
		this.columnVehicleTypeId = new DatabaseColumn();
		this.columnVehicleTypeId.setDatabaseSchemaVersion(3L);
		this.columnVehicleTypeId.setSqlName(USERVEHICLE_SQL_COLUMN_VEHICLE_TYPE_ID);
		this.columnVehicleTypeId.setPropertyName(USERVEHICLE_PROPERTY_VEHICLE_TYPE_ID);
		this.columnVehicleTypeId.setLabel("Vehicle_type_id");
		this.columnVehicleTypeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnVehicleTypeId.setDbTypeString("PKINT");
		this.columnVehicleTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnVehicleTypeId.setPk(false);
		this.columnVehicleTypeId.setAutoincrement(false);
		this.columnVehicleTypeId.setNullable(true);
		this.columnVehicleTypeId.setAutoincrement(false);
		addColumn(columnVehicleTypeId);
		
		this.columnAcceptsElectrical = new DatabaseColumn();
		this.columnAcceptsElectrical.setDatabaseSchemaVersion(8L);
		this.columnAcceptsElectrical.setSqlName(USERVEHICLE_SQL_COLUMN_ACCEPTS_ELECTRICAL);
		this.columnAcceptsElectrical.setPropertyName(USERVEHICLE_PROPERTY_ACCEPTS_ELECTRICAL);
		this.columnAcceptsElectrical.setLabel("Acepta eléctrico");
		this.columnAcceptsElectrical.setDbType(DatabaseColumnType.Boolean);
		this.columnAcceptsElectrical.setDbTypeString("BOOLEAN");
		this.columnAcceptsElectrical.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnAcceptsElectrical.setPk(false);
		this.columnAcceptsElectrical.setAutoincrement(false);
		this.columnAcceptsElectrical.setNullable(true);
		this.columnAcceptsElectrical.setAutoincrement(false);
		addColumn(columnAcceptsElectrical);
		
		this.columnImage = new DatabaseColumn();
		this.columnImage.setDatabaseSchemaVersion(14L);
		this.columnImage.setSqlName(USERVEHICLE_SQL_COLUMN_IMAGE);
		this.columnImage.setPropertyName(USERVEHICLE_PROPERTY_IMAGE);
		this.columnImage.setLabel("Image");
		// The Image type is stored in SQLite as Varchar, so the column holds text rather than
		// image bytes.
		this.columnImage.setDbType(DatabaseColumnType.Image);
		this.columnImage.setDbTypeString("IMAGE");
		this.columnImage.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnImage.setPk(false);
		this.columnImage.setAutoincrement(false);
		this.columnImage.setNullable(true);
		this.columnImage.setAutoincrement(false);
		addColumn(columnImage);
		// Both auto-sync file flags are set on the image column only; its local-path partner below
		// is the column marked setSync(false).
		this.columnImage.setAutoSyncDownloadFile(true);
		this.columnImage.setAutoSyncUploadFile(true);
		// The local-path column sets no label or dbTypeString, uses the LocalFile type and shares
		// schema version 14 with its image column.
		this.columnImageLocalPath = new DatabaseColumn();
		this.columnImageLocalPath.setSqlName(USERVEHICLE_SQL_COLUMN_IMAGELOCALPATH);
		this.columnImageLocalPath.setPropertyName(USERVEHICLE_PROPERTY_IMAGELOCALPATH);
		this.columnImageLocalPath.setDbType(DatabaseColumnType.LocalFile);
		this.columnImageLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnImageLocalPath.setDatabaseSchemaVersion(14L);
		this.columnImageLocalPath.setPk(false);
		this.columnImageLocalPath.setAutoincrement(false);
		this.columnImageLocalPath.setNullable(true);
		// Excluding this column from sync keeps the device-specific path on the device, while the
		// image column itself remains syncable.
		this.columnImageLocalPath.setSync(false);
		// Links the image column to the column holding its on-device file path; this column object
		// must exist before the link, which is why it is created first.
		this.columnImage.setLocalFileColumn(this.columnImageLocalPath);
		addColumn(columnImageLocalPath);
		
		// The environmental badge value is a plain nullable Varchar column added at schema version
		// 14, with no relationship or file link.
		this.columnDistintivoAmbiental = new DatabaseColumn();
		this.columnDistintivoAmbiental.setDatabaseSchemaVersion(14L);
		this.columnDistintivoAmbiental.setSqlName(USERVEHICLE_SQL_COLUMN_DISTINTIVO_AMBIENTAL);
		this.columnDistintivoAmbiental.setPropertyName(USERVEHICLE_PROPERTY_DISTINTIVO_AMBIENTAL);
		this.columnDistintivoAmbiental.setLabel("Distintivo ambiental");
		this.columnDistintivoAmbiental.setDbType(DatabaseColumnType.Varchar);
		this.columnDistintivoAmbiental.setDbTypeString("VARCHAR");
		this.columnDistintivoAmbiental.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnDistintivoAmbiental.setPk(false);
		this.columnDistintivoAmbiental.setAutoincrement(false);
		this.columnDistintivoAmbiental.setNullable(true);
		this.columnDistintivoAmbiental.setAutoincrement(false);
		addColumn(columnDistintivoAmbiental);
		
		// Same image and local-path pattern as above: an Image column stored as Varchar with
		// download and upload auto-sync, paired with a non-synced LocalFile path column.
		this.columnDistintivoAmbientalImage = new DatabaseColumn();
		this.columnDistintivoAmbientalImage.setDatabaseSchemaVersion(14L);
		this.columnDistintivoAmbientalImage.setSqlName(USERVEHICLE_SQL_COLUMN_DISTINTIVO_AMBIENTAL_IMAGE);
		this.columnDistintivoAmbientalImage.setPropertyName(USERVEHICLE_PROPERTY_DISTINTIVO_AMBIENTAL_IMAGE);
		this.columnDistintivoAmbientalImage.setLabel("Imagen etiqueta distintivo ambiental");
		this.columnDistintivoAmbientalImage.setDbType(DatabaseColumnType.Image);
		this.columnDistintivoAmbientalImage.setDbTypeString("IMAGE");
		this.columnDistintivoAmbientalImage.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnDistintivoAmbientalImage.setPk(false);
		this.columnDistintivoAmbientalImage.setAutoincrement(false);
		this.columnDistintivoAmbientalImage.setNullable(true);
		this.columnDistintivoAmbientalImage.setAutoincrement(false);
		addColumn(columnDistintivoAmbientalImage);
		this.columnDistintivoAmbientalImage.setAutoSyncDownloadFile(true);
		this.columnDistintivoAmbientalImage.setAutoSyncUploadFile(true);
		this.columnDistintivoAmbientalImageLocalPath = new DatabaseColumn();
		this.columnDistintivoAmbientalImageLocalPath.setSqlName(USERVEHICLE_SQL_COLUMN_DISTINTIVO_AMBIENTAL_IMAGELOCALPATH);
		this.columnDistintivoAmbientalImageLocalPath.setPropertyName(USERVEHICLE_PROPERTY_DISTINTIVO_AMBIENTAL_IMAGELOCALPATH);
		this.columnDistintivoAmbientalImageLocalPath.setDbType(DatabaseColumnType.LocalFile);
		this.columnDistintivoAmbientalImageLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnDistintivoAmbientalImageLocalPath.setDatabaseSchemaVersion(14L);
		this.columnDistintivoAmbientalImageLocalPath.setPk(false);
		this.columnDistintivoAmbientalImageLocalPath.setAutoincrement(false);
		this.columnDistintivoAmbientalImageLocalPath.setNullable(true);
		this.columnDistintivoAmbientalImageLocalPath.setSync(false);
		// Without this link the badge image column would have no column to hold its on-device
		// path.
		this.columnDistintivoAmbientalImage.setLocalFileColumn(this.columnDistintivoAmbientalImageLocalPath);
		addColumn(columnDistintivoAmbientalImageLocalPath);
		
		// The status column is a nullable Char; the finders below exclude rows whose status is 'D'
		// by comparing against the status column's SQL name.
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(USERVEHICLE_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(USERVEHICLE_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		
		// The audit user columns reuse the PKInteger type with their own type strings (USER_ALTA,
		// USER_MOD, USER_BAJA), which tell them apart from user_id's PKINT.
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(USERVEHICLE_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(USERVEHICLE_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(USERVEHICLE_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(USERVEHICLE_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);
		
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(USERVEHICLE_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(USERVEHICLE_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		
		// Creation, modification and deletion dates use the Long type and are stored as SQLite
		// Integer, each marked by its own type string.
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(USERVEHICLE_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(USERVEHICLE_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(USERVEHICLE_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(USERVEHICLE_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);
		
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(USERVEHICLE_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(USERVEHICLE_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		
		// The record version is a nullable Integer tagged with the VERSION type string.
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(USERVEHICLE_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(USERVEHICLE_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		
		
		// These assignments must come after the columns are created, or the inherited role fields
		// would point at null.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;

	}


	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor; otherwise it fills a new
	 * object from the cursor's current row and does not move the cursor.
	 */
	public UserVehicle buildObjectFromNativeQueryCursor(Cursor cursor) {

		if(! cursorHasPrimaryKeyAndAlias(cursor)) return null;
		UserVehicle instance = createNewObject();
		fillObjectWithNativeQueryCursor(instance, cursor);
		return instance;
	}

	/**
	 * Alias variant for joined queries: the primary-key check and the column lookup both use
	 * paramTableAlias, so one cursor can yield objects of several tables.
	 */
	public UserVehicle buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String paramTableAlias) {

		if(! cursorHasPrimaryKeyAndAlias(cursor, paramTableAlias)) return null;
		UserVehicle instance = createNewObject();
		fillObjectWithNativeQueryCursor(instance, cursor, paramTableAlias);
		return instance;
	}

	/**
	 * Returns the first row whose column equals value and whose status is not 'D', or null when
	 * none match; for columnLicplate, the SQL is SELECT * FROM user_vehicle WHERE licplate = ? AND
	 * <status column> != 'D' plus the order-by part.
	 */
	public UserVehicle findOneWithColumn(DatabaseColumn column, Object value) {

		// The value is bound as a parameter through toString, so a null value throws
		// NullPointerException. Under SQL comparison rules, rows with a NULL status fail != 'D'
		// and are left out.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
		// This method has no catch, so query and build exceptions reach the caller, and the
		// finally block still closes the cursor; a matching row can still give null if the build
		// check rejects it.
		try {
			if(cursor.moveToNext()){
				return buildObjectFromNativeQueryCursor(cursor);
			}else{
				return null;
			}
		} finally{
			if(cursor != null){
				cursor.close();
			}
		}

	}

	/**
	 * Same filter as findWithColumn but collects every matching row in order-by order; an empty
	 * list means no match.
	 */
	public ArrayList<UserVehicle> findWithColumn(DatabaseColumn pColumn, Object pValue) {

		ArrayList<UserVehicle> returnList = new ArrayList<UserVehicle>();
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, pColumn.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{pValue.toString()});
		try {
			while(cursor.moveToNext()){
				// Each row goes through the primary-key check, so the list can contain null
				// entries for rows it rejects.
				returnList.add(buildObjectFromNativeQueryCursor(cursor));
			}
			return returnList;
		} catch(Exception e){
			return null;
		} finally {
			if(cursor != null){
				cursor.close();
			}
		}
	}

	/**
	 * Runs the caller's SQL exactly as given, with no bound parameters and no status filter, so
	 * deleted rows are returned unless the SQL excludes them itself.
	 */
	public ArrayList<UserVehicle> findWithNativeSql(String pSql) {

		ArrayList<UserVehicle> returnList = new ArrayList<UserVehicle>();
		// The rows must include this table's primary key for the build step to produce objects
		// instead of nulls.
		Cursor cursor = database.executeSelect(pSql);
		try {
			while(cursor.moveToNext()){
				returnList.add(buildObjectFromNativeQueryCursor(cursor));
			}
			return returnList;
		} catch(Exception e){
			return null;
		} finally {
			if(cursor != null){
				cursor.close();
			}
		}
	}

	/**
	 * The criteria query fills the list created here, so the result is never null; any status
	 * filtering depends on the criteria.
	 */
	public ArrayList<UserVehicle> findWithCriteria(Criteria criteria) {

		ArrayList<UserVehicle> returnList = new ArrayList<UserVehicle>();
		fillArrayObjectsWithCriteria(criteria, returnList);
		return returnList;
	}

	/**
	 * Returns a list that keeps the criteria and this table instead of running the query here.
	 */
	public MDFCriteriaLazyArrayList<UserVehicle> findWithCriteriaLazy(Criteria criteria) {

		return new MDFCriteriaLazyArrayList<UserVehicle>(criteria, this);
	}

	/**
	 * Runs a Criteria built from this table with no conditions added, and returns every row that
	 * query yields.
	 */
	public ArrayList<UserVehicle> findAll() {

		ArrayList<UserVehicle> returnList = new ArrayList<UserVehicle>();
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, returnList);
		return returnList;
	}

	/**
	 * Loads every match into a list and returns the first, or null when the list is empty; a broad
	 * criteria still materializes all matching rows first.
	 */
	public UserVehicle findOneWithCriteria(Criteria criteria) {

		ArrayList<UserVehicle> returnList = new ArrayList<UserVehicle>();
		fillArrayObjectsWithCriteria(criteria, returnList);
		if(returnList.size() > 0){
			return returnList.get(0);
		}else{
			return null;
		}
	}

}
