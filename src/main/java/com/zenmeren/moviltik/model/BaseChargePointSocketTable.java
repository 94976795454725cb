/*
 * Describes the ChargePointSocket table to the mdf persistence layer and gives typed finders that
 * return ChargePointSocket objects. The constructor sets the table names and schema version.
 * initColumns builds one DatabaseColumn per property and assigns the audit and status roles.
 * initRelationships links this table to seven others through those column fields, so initColumns
 * must have run on this table and on the related tables first. The finders run SQL or a Criteria
 * through the shared database object and turn each cursor row into an entity through
 * buildObjectFromNativeQueryCursor; only the two per-column finders add a filter on status "D"
 * themselves.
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
 * Declared abstract, so it is used through a subclass; initRelationships uses
 * ChargePointSocketTable.getCurrent() as this table's side of every relationship.
 */
public abstract class BaseChargePointSocketTable extends BaseTable
{
	/**
	 * Each property constant is paired with an SQL column constant. The property name goes to
	 * setPropertyName in initColumns. The SQL name goes to setSqlName and is what
	 * findOneWithColumn and findWithColumn place in their WHERE clause. Every pair holds the same
	 * text except the key, whose property is "oid" while its SQL column is "id", so code that
	 * builds SQL must use the SQL constant.
	 */
	public static final String CHARGEPOINTSOCKET_PROPERTY_OID = "oid";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_OID = "id";

	public static final String CHARGEPOINTSOCKET_PROPERTY_CHARGE_POINT_ID = "charge_point_id";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_CHARGE_POINT_ID = "charge_point_id";

	public static final String CHARGEPOINTSOCKET_PROPERTY_SOCKET_ID = "socket_id";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_SOCKET_ID = "socket_id";

	public static final String CHARGEPOINTSOCKET_PROPERTY_CONNECTOR_TYPE_ID = "connector_type_id";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_CONNECTOR_TYPE_ID = "connector_type_id";

	public static final String CHARGEPOINTSOCKET_PROPERTY_POWER = "power";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_POWER = "power";

	public static final String CHARGEPOINTSOCKET_PROPERTY_SOCKET_TYPE_ID = "socket_type_id";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_SOCKET_TYPE_ID = "socket_type_id";

	public static final String CHARGEPOINTSOCKET_PROPERTY_SOCKET_STATUS_ID = "socket_status_id";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_SOCKET_STATUS_ID = "socket_status_id";

	public static final String CHARGEPOINTSOCKET_PROPERTY_PHASES_TYPE_ID = "phases_type_id";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_PHASES_TYPE_ID = "phases_type_id";

	public static final String CHARGEPOINTSOCKET_PROPERTY_VOLTS = "volts";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_VOLTS = "volts";

	public static final String CHARGEPOINTSOCKET_PROPERTY_PAY_FOR_USE = "pay_for_use";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_PAY_FOR_USE = "pay_for_use";

	public static final String CHARGEPOINTSOCKET_PROPERTY_RATE_DESCRIPTION = "rate_description";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_RATE_DESCRIPTION = "rate_description";

	public static final String CHARGEPOINTSOCKET_PROPERTY_NAME = "name";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_NAME = "name";

	public static final String CHARGEPOINTSOCKET_PROPERTY_STATUS = "status";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_STATUS = "status";

	public static final String CHARGEPOINTSOCKET_PROPERTY_USERALTA = "useralta";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_USERALTA = "useralta";

	public static final String CHARGEPOINTSOCKET_PROPERTY_USERMOD = "usermod";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_USERMOD = "usermod";

	public static final String CHARGEPOINTSOCKET_PROPERTY_USERBAJA = "userbaja";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_USERBAJA = "userbaja";

	public static final String CHARGEPOINTSOCKET_PROPERTY_FECHAALTA = "fechaalta";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_FECHAALTA = "fechaalta";

	public static final String CHARGEPOINTSOCKET_PROPERTY_FECHAMOD = "fechamod";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_FECHAMOD = "fechamod";

	public static final String CHARGEPOINTSOCKET_PROPERTY_FECHABAJA = "fechabaja";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_FECHABAJA = "fechabaja";

	/**
	 * Becomes the table's versionColumn at the end of initColumns.
	 */
	public static final String CHARGEPOINTSOCKET_PROPERTY_SIN_VERSION = "sin_version";

	public static final String CHARGEPOINTSOCKET_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Passed to setName in initRelationships; the two plural names belong to the one-to-many
	 * relationships and the five singular names to the many-to-one relationships.
	 */
	public static final String CHARGEPOINTSOCKET_CHARGES_RELATIONSHIP_NAME = "charges";

	public static final String CHARGEPOINTSOCKET_CHARGEPOINTRESERVATIONS_RELATIONSHIP_NAME = "chargePointReservations";

	public static final String CHARGEPOINTSOCKET_CHARGEPOINT_RELATIONSHIP_NAME = "chargePoint";

	public static final String CHARGEPOINTSOCKET_CONNECTORTYPE_RELATIONSHIP_NAME = "connectorType";

	public static final String CHARGEPOINTSOCKET_PHASESTYPE_RELATIONSHIP_NAME = "phasesType";

	public static final String CHARGEPOINTSOCKET_SOCKETTYPE_RELATIONSHIP_NAME = "socketType";

	public static final String CHARGEPOINTSOCKET_SOCKETSTATUS_RELATIONSHIP_NAME = "socketStatus";

	/**
	 * TABLE_NAME is the logical name assigned to name in the constructor, while SQL_TABLE_NAME
	 * becomes sqlTableName, the table that every FROM clause in the finders reads.
	 */
	public static final String CHARGEPOINTSOCKET_TABLE_NAME = "ChargePointSocket";

	public static final String CHARGEPOINTSOCKET_SQL_TABLE_NAME = "charge_point_socket";

	/**
	 * Public column fields stay null until initColumns runs; initRelationships reads columnOid and
	 * the foreign key columns from here, so it depends on them being set.
	 */
	public DatabaseColumn columnOid;

	public DatabaseColumn columnChargePointId;

	public DatabaseColumn columnSocketId;

	public DatabaseColumn columnConnectorTypeId;

	public DatabaseColumn columnPower;

	public DatabaseColumn columnSocketTypeId;

	public DatabaseColumn columnSocketStatusId;

	public DatabaseColumn columnPhasesTypeId;

	public DatabaseColumn columnVolts;

	public DatabaseColumn columnPayForUse;

	public DatabaseColumn columnRateDescription;

	public DatabaseColumn columnName;

	public DatabaseColumn columnStatus;

	public DatabaseColumn columnUseralta;

	public DatabaseColumn columnUsermod;

	public DatabaseColumn columnUserbaja;

	public DatabaseColumn columnFechaalta;

	public DatabaseColumn columnFechamod;

	public DatabaseColumn columnFechabaja;

	public DatabaseColumn columnSinVersion;

	/**
	 * Relationship fields stay null until initRelationships runs, and the getters below return
	 * them as they are, so a getter called earlier yields null.
	 */
	protected TableRelationship chargesRelationship;

	protected TableRelationship chargePointReservationsRelationship;

	protected TableRelationship chargePointRelationship;

	protected TableRelationship connectorTypeRelationship;

	protected TableRelationship phasesTypeRelationship;

	protected TableRelationship socketTypeRelationship;

	protected TableRelationship socketStatusRelationship;

	/**
	 * The body sets identity, label, version and sync metadata only; it builds no columns or
	 * relationships itself.
	 */
	public BaseChargePointSocketTable()
	{
		super();

		// Table-level schema version is 8; columnName is the only column that sets its own
		// version, 9, in initColumns.
		setDatabaseSchemaVersion(8L);

		this.name = CHARGEPOINTSOCKET_TABLE_NAME;
		this.sqlTableName = CHARGEPOINTSOCKET_SQL_TABLE_NAME;
		// label is a display string, while name and sqlTableName are the identifiers the rest of
		// the class uses.
		this.label = "Socket de recarga";

		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	/**
	 * Factory that both buildObject methods call to get a blank entity before filling it from the
	 * cursor; it is declared to return ChargePointSocket so the finders here need no cast.
	 */
	@Override
	public ChargePointSocket createNewObject()
	{
		return new ChargePointSocket();
	}

	/**
	 * Builds seven relationships and registers each with addRelationship only after it is fully
	 * configured. It reads this table's columns and other tables' columns through database cast to
	 * BaseMoviltikDatabase. The cast throws ClassCastException if database is any other type.
	 * initColumns must have run here and on each related table, or null columns are passed in.
	 */
	@Override
	public void initRelationships()
	{
		// One-to-many: this table is the primary key side, and Charge rows point back through
		// chargeTable.columnChargePointSocketId; "chargePointSocket" names the reverse direction.
		this.chargesRelationship = new TableRelationship();
		this.chargesRelationship.setForeignKeyTable(ChargeTable.getCurrent());
		this.chargesRelationship.setPrimaryKeyTable(ChargePointSocketTable.getCurrent());
		this.chargesRelationship.setName(BaseChargePointSocketTable.CHARGEPOINTSOCKET_CHARGES_RELATIONSHIP_NAME);
		this.chargesRelationship.setInverseName("chargePointSocket");
		this.chargesRelationship.setType(TableRelationshipType.OneToMany);
		// All seven relationships here use CascadeTypeSoftDelete.
		this.chargesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// columnOid is set in initColumns, so this line reads null if initColumns has not run.
		this.chargesRelationship.addPrimaryKeyColumn(columnOid);
		this.chargesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).chargeTable.columnChargePointSocketId);
		this.addRelationship(this.chargesRelationship);
		
		// Same shape as charges: reservation rows reference this table through
		// chargePointReservationTable.columnChargePointSocketId.
		this.chargePointReservationsRelationship = new TableRelationship();
		this.chargePointReservationsRelationship.setForeignKeyTable(ChargePointReservationTable.getCurrent());
		this.chargePointReservationsRelationship.setPrimaryKeyTable(ChargePointSocketTable.getCurrent());
		this.chargePointReservationsRelationship.setName(BaseChargePointSocketTable.CHARGEPOINTSOCKET_CHARGEPOINTRESERVATIONS_RELATIONSHIP_NAME);
		this.chargePointReservationsRelationship.setInverseName("chargePointSocket");
		this.chargePointReservationsRelationship.setType(TableRelationshipType.OneToMany);
		this.chargePointReservationsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.chargePointReservationsRelationship.addPrimaryKeyColumn(columnOid);
		this.chargePointReservationsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).chargePointReservationTable.columnChargePointSocketId);
		this.addRelationship(this.chargePointReservationsRelationship);
		
		// Many-to-one: the roles flip, so this table becomes the foreign key table and
		// columnChargePointId points at chargePointTable.columnOid; the four relationships after
		// it follow the same pattern with their own id column.
		this.chargePointRelationship = new TableRelationship();
		this.chargePointRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent());
		this.chargePointRelationship.setPrimaryKeyTable(ChargePointTable.getCurrent());
		this.chargePointRelationship.setName(BaseChargePointSocketTable.CHARGEPOINTSOCKET_CHARGEPOINT_RELATIONSHIP_NAME);
		this.chargePointRelationship.setInverseName("chargePoint");
		this.chargePointRelationship.setType(TableRelationshipType.ManyToOne);
		this.chargePointRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.chargePointRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).chargePointTable.columnOid);
		this.chargePointRelationship.addForeignKeyColumn(columnChargePointId);
		this.addRelationship(this.chargePointRelationship);
		
		// Links columnConnectorTypeId to connectorTypeTable.columnOid.
		this.connectorTypeRelationship = new TableRelationship();
		this.connectorTypeRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent());
		this.connectorTypeRelationship.setPrimaryKeyTable(ConnectorTypeTable.getCurrent());
		this.connectorTypeRelationship.setName(BaseChargePointSocketTable.CHARGEPOINTSOCKET_CONNECTORTYPE_RELATIONSHIP_NAME);
		this.connectorTypeRelationship.setInverseName("connectorType");
		this.connectorTypeRelationship.setType(TableRelationshipType.ManyToOne);
		this.connectorTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.connectorTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).connectorTypeTable.columnOid);
		this.connectorTypeRelationship.addForeignKeyColumn(columnConnectorTypeId);
		this.addRelationship(this.connectorTypeRelationship);
		
		// Links columnPhasesTypeId to phasesTypeTable.columnOid.
		this.phasesTypeRelationship = new TableRelationship();
		this.phasesTypeRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent());
		this.phasesTypeRelationship.setPrimaryKeyTable(PhasesTypeTable.getCurrent());
		this.phasesTypeRelationship.setName(BaseChargePointSocketTable.CHARGEPOINTSOCKET_PHASESTYPE_RELATIONSHIP_NAME);
		this.phasesTypeRelationship.setInverseName("phasesType");
		this.phasesTypeRelationship.setType(TableRelationshipType.ManyToOne);
		this.phasesTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.phasesTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).phasesTypeTable.columnOid);
		this.phasesTypeRelationship.addForeignKeyColumn(columnPhasesTypeId);
		this.addRelationship(this.phasesTypeRelationship);
		
		// Links columnSocketTypeId to socketTypeTable.columnOid.
		this.socketTypeRelationship = new TableRelationship();
		this.socketTypeRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent());
		this.socketTypeRelationship.setPrimaryKeyTable(SocketTypeTable.getCurrent());
		this.socketTypeRelationship.setName(BaseChargePointSocketTable.CHARGEPOINTSOCKET_SOCKETTYPE_RELATIONSHIP_NAME);
		this.socketTypeRelationship.setInverseName("socketType");
		this.socketTypeRelationship.setType(TableRelationshipType.ManyToOne);
		this.socketTypeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.socketTypeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).socketTypeTable.columnOid);
		this.socketTypeRelationship.addForeignKeyColumn(columnSocketTypeId);
		this.addRelationship(this.socketTypeRelationship);
		
		// Links columnSocketStatusId to socketStatusTable.columnOid.
		this.socketStatusRelationship = new TableRelationship();
		this.socketStatusRelationship.setForeignKeyTable(ChargePointSocketTable.getCurrent());
		this.socketStatusRelationship.setPrimaryKeyTable(SocketStatusTable.getCurrent());
		this.socketStatusRelationship.setName(BaseChargePointSocketTable.CHARGEPOINTSOCKET_SOCKETSTATUS_RELATIONSHIP_NAME);
		this.socketStatusRelationship.setInverseName("socketStatus");
		this.socketStatusRelationship.setType(TableRelationshipType.ManyToOne);
		this.socketStatusRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.socketStatusRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).socketStatusTable.columnOid);
		this.socketStatusRelationship.addForeignKeyColumn(columnSocketStatusId);
		this.addRelationship(this.socketStatusRelationship);
		
	}

	public TableRelationship getChargesRelationship()
	{
		return this.chargesRelationship;
	}

	public TableRelationship getChargePointReservationsRelationship()
	{
		return this.chargePointReservationsRelationship;
	}

	public TableRelationship getChargePointRelationship()
	{
		return this.chargePointRelationship;
	}

	public TableRelationship getConnectorTypeRelationship()
	{
		return this.connectorTypeRelationship;
	}

	public TableRelationship getPhasesTypeRelationship()
	{
		return this.phasesTypeRelationship;
	}

	public TableRelationship getSocketTypeRelationship()
	{
		return this.socketTypeRelationship;
	}

	public TableRelationship getSocketStatusRelationship()
	{
		return this.socketStatusRelationship;
	}


	/**
	 * Builds twenty columns and registers each with addColumn right after configuring it, in the
	 * order written, then binds the inherited role fields. Each column pairs a logical
	 * DatabaseColumnType, a dbTypeString and a SqliteDatabaseColumnType. For most columns the
	 * dbTypeString names the type. The audit columns use markers such as "USER_ALTA",
	 * "CREATION_DATE" or "VERSION" instead.
	 */
	@Override
	public void initColumns()
	{
		// columnOid is the only column marked as primary key, non-nullable and autoincrement;
		// every other column here sets nullable to true.
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);

		// The foreign key columns use PKInteger with SQLite Integer, the same types as this
		// table's own key; initRelationships pairs each with another table's columnOid.
		this.columnChargePointId = new DatabaseColumn();
		this.columnChargePointId.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_CHARGE_POINT_ID);
		this.columnChargePointId.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_CHARGE_POINT_ID);
		this.columnChargePointId.setLabel("Punto de recarga");
		this.columnChargePointId.setDbType(DatabaseColumnType.PKInteger);
		this.columnChargePointId.setDbTypeString("PKINT");
		this.columnChargePointId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnChargePointId.setPk(false);
		this.columnChargePointId.setAutoincrement(false);
		this.columnChargePointId.setNullable(true);
		this.columnChargePointId.setAutoincrement(false);
		this.addColumn(this.columnChargePointId);

		// socket_id is VARCHAR rather than an integer key, and no relationship here uses it.
		this.columnSocketId = new DatabaseColumn();
		this.columnSocketId.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_SOCKET_ID);
		this.columnSocketId.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_SOCKET_ID);
		this.columnSocketId.setLabel("Número de socket");
		this.columnSocketId.setDbType(DatabaseColumnType.Varchar);
		this.columnSocketId.setDbTypeString("VARCHAR");
		this.columnSocketId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnSocketId.setPk(false);
		this.columnSocketId.setAutoincrement(false);
		this.columnSocketId.setNullable(true);
		this.columnSocketId.setAutoincrement(false);
		this.addColumn(this.columnSocketId);

		this.columnConnectorTypeId = new DatabaseColumn();
		this.columnConnectorTypeId.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_CONNECTOR_TYPE_ID);
		this.columnConnectorTypeId.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_CONNECTOR_TYPE_ID);
		this.columnConnectorTypeId.setLabel("Tipo de conector");
		this.columnConnectorTypeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnConnectorTypeId.setDbTypeString("PKINT");
		this.columnConnectorTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnConnectorTypeId.setPk(false);
		this.columnConnectorTypeId.setAutoincrement(false);
		this.columnConnectorTypeId.setNullable(true);
		this.columnConnectorTypeId.setAutoincrement(false);
		this.addColumn(this.columnConnectorTypeId);

		// Power and volts are both Float in the logical and the SQLite type.
		this.columnPower = new DatabaseColumn();
		this.columnPower.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_POWER);
		this.columnPower.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_POWER);
		this.columnPower.setLabel("Potencia");
		this.columnPower.setDbType(DatabaseColumnType.Float);
		this.columnPower.setDbTypeString("FLOAT");
		this.columnPower.setSqliteType(SqliteDatabaseColumnType.Float);
		this.columnPower.setPk(false);
		this.columnPower.setAutoincrement(false);
		this.columnPower.setNullable(true);
		this.columnPower.setAutoincrement(false);
		this.addColumn(this.columnPower);

		this.columnSocketTypeId = new DatabaseColumn();
		this.columnSocketTypeId.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_SOCKET_TYPE_ID);
		this.columnSocketTypeId.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_SOCKET_TYPE_ID);
		this.columnSocketTypeId.setLabel("Tipo de punto de recarga");
		this.columnSocketTypeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnSocketTypeId.setDbTypeString("PKINT");
		this.columnSocketTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSocketTypeId.setPk(false);
		this.columnSocketTypeId.setAutoincrement(false);
		this.columnSocketTypeId.setNullable(true);
		this.columnSocketTypeId.setAutoincrement(false);
		this.addColumn(this.columnSocketTypeId);

		this.columnSocketStatusId = new DatabaseColumn();
		this.columnSocketStatusId.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_SOCKET_STATUS_ID);
		this.columnSocketStatusId.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_SOCKET_STATUS_ID);
		this.columnSocketStatusId.setLabel("Estado del socket");
		this.columnSocketStatusId.setDbType(DatabaseColumnType.PKInteger);
		this.columnSocketStatusId.setDbTypeString("PKINT");
		this.columnSocketStatusId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSocketStatusId.setPk(false);
		this.columnSocketStatusId.setAutoincrement(false);
		this.columnSocketStatusId.setNullable(true);
		this.columnSocketStatusId.setAutoincrement(false);
		this.addColumn(this.columnSocketStatusId);

		this.columnPhasesTypeId = new DatabaseColumn();
		this.columnPhasesTypeId.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_PHASES_TYPE_ID);
		this.columnPhasesTypeId.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_PHASES_TYPE_ID);
		this.columnPhasesTypeId.setLabel("Tipo de fase");
		this.columnPhasesTypeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnPhasesTypeId.setDbTypeString("PKINT");
		this.columnPhasesTypeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnPhasesTypeId.setPk(false);
		this.columnPhasesTypeId.setAutoincrement(false);
		this.columnPhasesTypeId.setNullable(true);
		this.columnPhasesTypeId.setAutoincrement(false);
		this.addColumn(this.columnPhasesTypeId);

		this.columnVolts = new DatabaseColumn();
		this.columnVolts.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_VOLTS);
		this.columnVolts.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_VOLTS);
		this.columnVolts.setLabel("Voltios");
		this.columnVolts.setDbType(DatabaseColumnType.Float);
		this.columnVolts.setDbTypeString("FLOAT");
		this.columnVolts.setSqliteType(SqliteDatabaseColumnType.Float);
		this.columnVolts.setPk(false);
		this.columnVolts.setAutoincrement(false);
		this.columnVolts.setNullable(true);
		this.columnVolts.setAutoincrement(false);
		this.addColumn(this.columnVolts);

		// The logical Boolean is stored through SqliteDatabaseColumnType.Bool.
		this.columnPayForUse = new DatabaseColumn();
		this.columnPayForUse.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_PAY_FOR_USE);
		this.columnPayForUse.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_PAY_FOR_USE);
		this.columnPayForUse.setLabel("Pago por uso");
		this.columnPayForUse.setDbType(DatabaseColumnType.Boolean);
		this.columnPayForUse.setDbTypeString("BOOLEAN");
		this.columnPayForUse.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnPayForUse.setPk(false);
		this.columnPayForUse.setAutoincrement(false);
		this.columnPayForUse.setNullable(true);
		this.columnPayForUse.setAutoincrement(false);
		this.addColumn(this.columnPayForUse);

		this.columnRateDescription = new DatabaseColumn();
		this.columnRateDescription.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_RATE_DESCRIPTION);
		this.columnRateDescription.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_RATE_DESCRIPTION);
		this.columnRateDescription.setLabel("Información tarifa");
		this.columnRateDescription.setDbType(DatabaseColumnType.Varchar);
		this.columnRateDescription.setDbTypeString("VARCHAR");
		this.columnRateDescription.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnRateDescription.setPk(false);
		this.columnRateDescription.setAutoincrement(false);
		this.columnRateDescription.setNullable(true);
		this.columnRateDescription.setAutoincrement(false);
		this.addColumn(this.columnRateDescription);

		this.columnName = new DatabaseColumn();
		// Sets its own schema version, 9, before the other properties; this is the only column
		// that does.
		this.columnName.setDatabaseSchemaVersion(9L);
		this.columnName.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_NAME);
		this.columnName.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_NAME);
		this.columnName.setLabel("Nombre del conector");
		this.columnName.setDbType(DatabaseColumnType.Varchar);
		this.columnName.setDbTypeString("VARCHAR");
		this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnName.setPk(false);
		this.columnName.setAutoincrement(false);
		this.columnName.setNullable(true);
		this.columnName.setAutoincrement(false);
		this.addColumn(this.columnName);

		// A Char column with dbTypeString "STATUS"; the per-column finders exclude rows whose
		// status column holds 'D'.
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);

		// The three user audit columns share PKInteger with SQLite Integer and differ only in
		// their dbTypeString markers, "USER_ALTA", "USER_MOD" and "USER_BAJA"; no relationship
		// here uses them.
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);

		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);

		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);

		// The three date columns are logical Long stored as SQLite Integer, tagged CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE.
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);

		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);

		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);

		// Logical Integer tagged "VERSION", bound to versionColumn below.
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(CHARGEPOINTSOCKET_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(CHARGEPOINTSOCKET_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);
		
		// Binds the inherited version, created, modified, deleted and status role fields to the
		// columns just built; this must come after they are created, or the roles would get null.
		this.versionColumn                  = this.columnSinVersion;
		this.createdAtColumn                = this.columnFechaalta;
		this.modifiedAtColumn               = this.columnFechamod;
		this.deletedAtColumn                = this.columnFechabaja;
		this.statusColumn                   = this.columnStatus;
	}

	/**
	 * Turns the row the cursor currently points at into an entity without moving the cursor, so
	 * callers position it first. When cursorHasPrimaryKeyAndAlias rejects the cursor, the method
	 * returns null rather than an empty object, so the list-building finders can end up with null
	 * entries.
	 */
	@Override
	public ChargePointSocket buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		if (!cursorHasPrimaryKeyAndAlias(cursor))
		{
			return null;
		}

		ChargePointSocket entity = createNewObject();
		fillObjectWithNativeQueryCursor(entity, cursor);

		return entity;
	}

	/**
	 * Same as the method above, but the alias goes to both the check and the fill, so both read
	 * the same aliased column set.
	 */
	@Override
	public ChargePointSocket buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
		{
			return null;
		}

		ChargePointSocket entity = createNewObject();
		fillObjectWithNativeQueryCursor(entity, cursor, alias);

		return entity;
	}

	/**
	 * Returns the first matching row that is not marked "D", in getOrderByPart() order, or null.
	 * Only the value is bound as an argument, through value.toString(), so a null value throws
	 * NullPointerException before the query runs. Table and column names and the order part are
	 * formatted into the SQL text. Example: columnSocketId and 7 give "SELECT * FROM
	 * charge_point_socket WHERE socket_id = ? AND <status column> != 'D'" plus the order part,
	 * with argument "7".
	 */
	public ChargePointSocket findOneWithColumn(DatabaseColumn column, Object value)
    {
		// Rows whose status is "D" (soft-deleted) are excluded
		Cursor cursor = database.executeSelect(
				String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
						sqlTableName,
						column.getSqlName(),
						getStatusColumn().getSqlName(),
						"D",
						getOrderByPart()
						),
				new String[] { value.toString() });

		// There is no catch, so an exception while reading propagates to the caller, unlike
		// findWithColumn, which returns null; the finally block still closes the cursor.
		try
		{
			if (cursor.moveToNext())
			{
				// Can still return null when buildObjectFromNativeQueryCursor rejects the row, so
				// null means either no match or a row that failed the key check.
				return buildObjectFromNativeQueryCursor(cursor);
			}
			else
			{
				return null;
			}
		}
		finally
		{
			// executeSelect runs before the try, so if it throws, there is no cursor here to
			// close.
			if (cursor != null)
			{
				cursor.close();
			}
		}
    }

	/**
	 * Runs the same query as findOneWithColumn but collects every matching row. Returns an empty
	 * list when nothing matches, null when reading throws, and a list that may hold null entries
	 * for rows that fail the key check, so callers must handle all three cases.
	 */
	public ArrayList<ChargePointSocket> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<ChargePointSocket> result = new ArrayList<ChargePointSocket>();
		
		Cursor cursor = database.executeSelect(
				String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
						sqlTableName,
						column.getSqlName(),
						getStatusColumn().getSqlName(),
						"D",
						getOrderByPart()
						),
				new String[] { value.toString() });

		try
		{
			// Each iteration builds from the current row, so the order of the list follows
			// getOrderByPart().
			while (cursor.moveToNext())
			{
				result.add(buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e)
		{
			// Returning null throws away any rows already collected; the finally block still
			// closes the cursor before the method returns.
			return null;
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
	 * Runs sqlQuery exactly as given, with no bound arguments and no status filter, so rows marked
	 * "D" come back unless the query excludes them. A row that fails cursorHasPrimaryKeyAndAlias
	 * yields a null entry, and any exception while reading returns null, as in findWithColumn.
	 */
	public ArrayList<ChargePointSocket> findWithNativeSql(String sqlQuery)
	{
		ArrayList<ChargePointSocket> result = new ArrayList<ChargePointSocket>();
		
		Cursor cursor = database.executeSelect(sqlQuery);

		try
		{
			while (cursor.moveToNext())
			{
				result.add(buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e)
		{
			return null;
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
	 * Passes the criteria and an empty list to the inherited fillArrayObjectsWithCriteria and
	 * returns that list; no status filter is added here.
	 */
	public ArrayList<ChargePointSocket> findWithCriteria(Criteria criteria)
	{
		ArrayList<ChargePointSocket> result = new ArrayList<ChargePointSocket>();
		
		fillArrayObjectsWithCriteria(criteria, result);
		
		return result;
	}

	/**
	 * Runs no query itself; it hands the criteria and this table to MDFCriteriaLazyArrayList,
	 * which does whatever loading happens.
	 */
	public MDFCriteriaLazyArrayList<ChargePointSocket> findWithCriteriaLazy(Criteria criteria)
	{
		return new MDFCriteriaLazyArrayList<ChargePointSocket>(criteria, this);
	}

	/**
	 * Uses a new Criteria(this) with no conditions added here, filled the same way as
	 * findWithCriteria.
	 */
	public ArrayList<ChargePointSocket> findAll()
	{
		ArrayList<ChargePointSocket> result = new ArrayList<ChargePointSocket>();
		
		fillArrayObjectsWithCriteria(new Criteria(this), result);
		
		return result;
	}

	/**
	 * Loads every match into a list and then keeps the first one, so a broad criteria still reads
	 * all matching rows to return a single one; an empty result gives null.
	 */
	public ChargePointSocket findOneWithCriteria(Criteria criteria)
	{
		ArrayList<ChargePointSocket> results = new ArrayList<ChargePointSocket>();
		
		fillArrayObjectsWithCriteria(criteria, results);
		
		if (results.size() > 0)
		{
			return results.get(0);
		}
		
		return null;
	}
}
