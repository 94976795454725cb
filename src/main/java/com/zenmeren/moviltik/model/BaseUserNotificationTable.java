/*
 * Maps the SQLite table user_notification to UserNotification objects through the mdf framework,
 * and reads rows of it back as objects. The constructor sets only the table's names, label and
 * sync mode. initColumns builds every DatabaseColumn field and registers it. initRelationships
 * then links this table to the read, complaint, park ticket and charge tables through those column
 * fields. Because initRelationships reads this table's column fields and the other tables' columns
 * through the shared database object, those columns must already exist when it runs. The query
 * methods issue SQL against the SQL table name, skip rows whose status is 'D', and turn each
 * cursor row into a UserNotification through createNewObject and the framework's fill methods.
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
 * Abstract base for the user notification table; initRelationships refers to this same table as
 * UserNotificationTable.getCurrent(), so the concrete singleton is expected to be that subclass.
 */
public abstract class BaseUserNotificationTable extends BaseTable {

	/**
	 * The logical name is stored in this.name, while the SQL name is the one interpolated into the
	 * FROM clause of the hand-written queries below.
	 */
	public static final String USERNOTIFICATION_TABLE_NAME = "UserNotification";
	public static final String USERNOTIFICATION_SQL_TABLE_NAME = "user_notification";

	//Relationship User Notifications Read TO User notification
	protected TableRelationship userNotificationsReadRelationship;
	//Relationship User Complaint TO User notification
	protected TableRelationship userComplaintRelationship;
	//Relationship User Park Ticket TO User notification
	protected TableRelationship userParkTicketRelationship;
	//Relationship USER CHARGE TO User notification
	protected TableRelationship chargeRelationship;

	/**
	 * Forward names of the four relationships built in initRelationships; the inverse names are
	 * passed there as literals.
	 */
	public static final String USERNOTIFICATION_USERNOTIFICATIONSREAD_RELATIONSHIP_NAME = "userNotificationsRead";
	public static final String USERNOTIFICATION_USERCOMPLAINT_RELATIONSHIP_NAME = "userComplaint";
	public static final String USERNOTIFICATION_USERPARKTICKET_RELATIONSHIP_NAME = "userParkTicket";
	public static final String USERNOTIFICATION_CHARGE_RELATIONSHIP_NAME = "charge";

	//Column Oid
	public DatabaseColumn columnOid;
	/**
	 * The property name "oid" maps to the SQL column "id"; this is the one pair in the class whose
	 * property and SQL names differ, so queries written by hand must use "id".
	 */
	public static final String USERNOTIFICATION_PROPERTY_OID = "oid";
	public static final String USERNOTIFICATION_SQL_COLUMN_OID = "id";

	//Column Date
	public DatabaseColumn columnDate;
	public static final String USERNOTIFICATION_PROPERTY_DATE = "date";
	public static final String USERNOTIFICATION_SQL_COLUMN_DATE = "date";

	//Column Title
	public DatabaseColumn columnTitle;
	public static final String USERNOTIFICATION_PROPERTY_TITLE = "title";
	public static final String USERNOTIFICATION_SQL_COLUMN_TITLE = "title";

	//Column Url
	public DatabaseColumn columnUrl;
	public static final String USERNOTIFICATION_PROPERTY_URL = "url";
	public static final String USERNOTIFICATION_SQL_COLUMN_URL = "url";


	//Column Notification Type
	public DatabaseColumn columnNotificationType;
	public static final String USERNOTIFICATION_PROPERTY_NOTIFICATION_TYPE = "notification_type";
	public static final String USERNOTIFICATION_SQL_COLUMN_NOTIFICATION_TYPE = "notification_type";

	//Column User Complaint Id
	public DatabaseColumn columnUserComplaintId;
	public static final String USERNOTIFICATION_PROPERTY_USER_COMPLAINT_ID = "user_complaint_id";
	public static final String USERNOTIFICATION_SQL_COLUMN_USER_COMPLAINT_ID = "user_complaint_id";

	//Column User Park Ticket Id
	public DatabaseColumn columnUserParkTicketId;
	public static final String USERNOTIFICATION_PROPERTY_USER_PARK_TICKET_ID = "user_park_ticket_id";
	public static final String USERNOTIFICATION_SQL_COLUMN_USER_PARK_TICKET_ID = "user_park_ticket_id";

	//Column Message
	public DatabaseColumn columnMessage;
	public static final String USERNOTIFICATION_PROPERTY_MESSAGE = "message";
	public static final String USERNOTIFICATION_SQL_COLUMN_MESSAGE = "message";

	//Column Payload
	public DatabaseColumn columnPayload;
	public static final String USERNOTIFICATION_PROPERTY_PAYLOAD = "payload";
	public static final String USERNOTIFICATION_SQL_COLUMN_PAYLOAD = "payload";

	//Column City Id
	public DatabaseColumn columnCityId;
	public static final String USERNOTIFICATION_PROPERTY_CITYID = "cityId";
	public static final String USERNOTIFICATION_SQL_COLUMN_CITYID = "cityId";

	//Column Charge Id
	public DatabaseColumn columnChargeId;
	public static final String USERNOTIFICATION_PROPERTY_CHARGEID = "chargeId";
	public static final String USERNOTIFICATION_SQL_COLUMN_CHARGEID = "chargeId";


	//Column Estado Registro
	public DatabaseColumn columnStatus;
	public static final String USERNOTIFICATION_PROPERTY_STATUS = "status";
	public static final String USERNOTIFICATION_SQL_COLUMN_STATUS = "status";

	//Column UserAlta
	public DatabaseColumn columnUseralta;
	public static final String USERNOTIFICATION_PROPERTY_USERALTA = "useralta";
	public static final String USERNOTIFICATION_SQL_COLUMN_USERALTA = "useralta";

	//Column UserMod
	public DatabaseColumn columnUsermod;
	public static final String USERNOTIFICATION_PROPERTY_USERMOD = "usermod";
	public static final String USERNOTIFICATION_SQL_COLUMN_USERMOD = "usermod";

	//Column UserBaja
	public DatabaseColumn columnUserbaja;
	public static final String USERNOTIFICATION_PROPERTY_USERBAJA = "userbaja";
	public static final String USERNOTIFICATION_SQL_COLUMN_USERBAJA = "userbaja";

	//Column FechaAlta
	public DatabaseColumn columnFechaalta;
	public static final String USERNOTIFICATION_PROPERTY_FECHAALTA = "fechaalta";
	public static final String USERNOTIFICATION_SQL_COLUMN_FECHAALTA = "fechaalta";

	//Column FechaMod
	public DatabaseColumn columnFechamod;
	public static final String USERNOTIFICATION_PROPERTY_FECHAMOD = "fechamod";
	public static final String USERNOTIFICATION_SQL_COLUMN_FECHAMOD = "fechamod";

	//Column FechaBaja
	public DatabaseColumn columnFechabaja;
	public static final String USERNOTIFICATION_PROPERTY_FECHABAJA = "fechabaja";
	public static final String USERNOTIFICATION_SQL_COLUMN_FECHABAJA = "fechabaja";

	//Column SinVersion
	public DatabaseColumn columnSinVersion;
	public static final String USERNOTIFICATION_PROPERTY_SIN_VERSION = "sin_version";
	public static final String USERNOTIFICATION_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Sets only identity and sync data; every column and relationship field stays null until
	 * initColumns and initRelationships run.
	 */
	public BaseUserNotificationTable() {
		this.name = USERNOTIFICATION_TABLE_NAME;
		this.sqlTableName = USERNOTIFICATION_SQL_TABLE_NAME;
		this.label = "Notificación enviada";
		// Uses the framework's read sync mode for this table.
		this.syncMode = TableSyncMode.TableSyncModeRead;
	}

	/**
	 * Factory used by both build methods, which fill the new, empty object from a cursor row.
	 */
	public UserNotification createNewObject() {
		return new UserNotification();
	} 

	/**
	 * Init table relationships
	 */
	public void initRelationships() {

		// One-to-many relationship where this table is the primary key side: each row of the read
		// table points back through its columnUserNotificationId to this table's oid.
		this.userNotificationsReadRelationship = new TableRelationship();
		this.userNotificationsReadRelationship.setForeignKeyTable(UserNotificationReadTable.getCurrent());
        this.userNotificationsReadRelationship.setPrimaryKeyTable(UserNotificationTable.getCurrent());
        this.userNotificationsReadRelationship.setName(USERNOTIFICATION_USERNOTIFICATIONSREAD_RELATIONSHIP_NAME);
        this.userNotificationsReadRelationship.setInverseName("userNotification");
        this.userNotificationsReadRelationship.setType(TableRelationshipType.OneToMany);
        this.userNotificationsReadRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // columnOid is null unless initColumns has already run, so calling this method first would
        // register a null key column.
        this.userNotificationsReadRelationship.addPrimaryKeyColumn(this.columnOid);
        // Casts the shared database to BaseMoviltikDatabase, which throws ClassCastException for
        // any other database type; the read table's columns must also be initialised by now.
        this.userNotificationsReadRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).userNotificationReadTable.columnUserNotificationId);
        this.addRelationship(this.userNotificationsReadRelationship);
		//Relationship User Complaint
		this.userComplaintRelationship = new TableRelationship();
		// Many-to-one relationship where this table holds the foreign key columnUserComplaintId,
		// which refers to the complaint table's oid.
		this.userComplaintRelationship.setForeignKeyTable(UserNotificationTable.getCurrent());
		this.userComplaintRelationship.setPrimaryKeyTable(UserComplaintTable.getCurrent());
		this.userComplaintRelationship.setName(USERNOTIFICATION_USERCOMPLAINT_RELATIONSHIP_NAME);
		// For all three many-to-one relationships, the inverse name equals the forward name.
		this.userComplaintRelationship.setInverseName("userComplaint");
		this.userComplaintRelationship.setType(TableRelationshipType.ManyToOne);
		this.userComplaintRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Reaches the complaint table through the database object rather than through
		// getCurrent(), so both paths must resolve to tables whose columns are built.
		this.userComplaintRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).userComplaintTable.columnOid);
		this.userComplaintRelationship.addForeignKeyColumn(this.columnUserComplaintId);
		this.addRelationship(this.userComplaintRelationship);
		//Relationship User Park Ticket
		this.userParkTicketRelationship = new TableRelationship();
		// Same shape as the complaint link: columnUserParkTicketId on this table refers to the
		// park ticket table's oid.
		this.userParkTicketRelationship.setForeignKeyTable(UserNotificationTable.getCurrent());
		this.userParkTicketRelationship.setPrimaryKeyTable(UserParkTicketTable.getCurrent());
		this.userParkTicketRelationship.setName(USERNOTIFICATION_USERPARKTICKET_RELATIONSHIP_NAME);
		this.userParkTicketRelationship.setInverseName("userParkTicket");
		this.userParkTicketRelationship.setType(TableRelationshipType.ManyToOne);
		this.userParkTicketRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.userParkTicketRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).userParkTicketTable.columnOid);
		this.userParkTicketRelationship.addForeignKeyColumn(this.columnUserParkTicketId);
		this.addRelationship(this.userParkTicketRelationship);
		//Relationship Charge
		this.chargeRelationship = new TableRelationship();
		// columnChargeId on this table refers to the charge table's oid; the cascade type is soft
		// delete, as for the other three relationships.
		this.chargeRelationship.setForeignKeyTable(UserNotificationTable.getCurrent());
		this.chargeRelationship.setPrimaryKeyTable(ChargeTable.getCurrent());
		this.chargeRelationship.setName(USERNOTIFICATION_CHARGE_RELATIONSHIP_NAME);
		this.chargeRelationship.setInverseName("charge");
		this.chargeRelationship.setType(TableRelationshipType.ManyToOne);
		this.chargeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.chargeRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).chargeTable.columnOid);
		this.chargeRelationship.addForeignKeyColumn(this.columnChargeId);
		this.addRelationship(this.chargeRelationship);
	}

	/**
	 * This getter and the three below return null until initRelationships has run.
	 */
	public TableRelationship getUserNotificationsReadRelationship() {
		return this.userNotificationsReadRelationship;
	}

	public TableRelationship getUserComplaintRelationship() {
		return this.userComplaintRelationship;
	}

	public TableRelationship getUserParkTicketRelationship() {
		return this.userParkTicketRelationship;
	}

	public TableRelationship getChargeRelationship() {
		return this.chargeRelationship;
	}


	/**
	 * Init columns
	 */
	public void initColumns() {

		//Column Oid
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(USERNOTIFICATION_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(USERNOTIFICATION_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

		//Column Date
		this.columnDate = new DatabaseColumn();
		this.columnDate.setSqlName(USERNOTIFICATION_SQL_COLUMN_DATE);
		this.columnDate.setPropertyName(USERNOTIFICATION_PROPERTY_DATE);
		this.columnDate.setLabel("Fecha");
		// The logical type is DateTime, but the value is stored in an SQLite INTEGER column.
		this.columnDate.setDbType(DatabaseColumnType.DateTime);
		this.columnDate.setDbTypeString("DATETIME");
		this.columnDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnDate.setPk(false);
		this.columnDate.setAutoincrement(false);
		this.columnDate.setNullable(true);
		this.columnDate.setAutoincrement(false);
		this.addColumn(columnDate);

		//Column Title
		this.columnTitle = new DatabaseColumn();
		this.columnTitle.setSqlName(USERNOTIFICATION_SQL_COLUMN_TITLE);
		this.columnTitle.setPropertyName(USERNOTIFICATION_PROPERTY_TITLE);
		this.columnTitle.setLabel("Título");
		this.columnTitle.setDbType(DatabaseColumnType.Text);
		this.columnTitle.setDbTypeString("TEXT");
		this.columnTitle.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnTitle.setPk(false);
		this.columnTitle.setAutoincrement(false);
		this.columnTitle.setNullable(true);
		this.columnTitle.setAutoincrement(false);
		this.addColumn(columnTitle);

		//Column Url
		this.columnUrl = new DatabaseColumn();
		this.columnUrl.setSqlName(USERNOTIFICATION_SQL_COLUMN_URL);
		this.columnUrl.setPropertyName(USERNOTIFICATION_PROPERTY_URL);
		this.columnUrl.setLabel("URL");
		// URL and notification type use Varchar, while title, message and payload use Text; the
		// logical and SQLite types are set in matching pairs.
		this.columnUrl.setDbType(DatabaseColumnType.Varchar);
		this.columnUrl.setDbTypeString("VARCHAR");
		this.columnUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnUrl.setPk(false);
		this.columnUrl.setAutoincrement(false);
		this.columnUrl.setNullable(true);
		this.columnUrl.setAutoincrement(false);
		this.addColumn(columnUrl);

		//Column Notification Type
		this.columnNotificationType = new DatabaseColumn();
		this.columnNotificationType.setSqlName(USERNOTIFICATION_SQL_COLUMN_NOTIFICATION_TYPE);
		this.columnNotificationType.setPropertyName(USERNOTIFICATION_PROPERTY_NOTIFICATION_TYPE);
		this.columnNotificationType.setLabel("Tipo de notificación");
		this.columnNotificationType.setDbType(DatabaseColumnType.Varchar);
		this.columnNotificationType.setDbTypeString("VARCHAR");
		this.columnNotificationType.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnNotificationType.setPk(false);
		this.columnNotificationType.setAutoincrement(false);
		this.columnNotificationType.setNullable(true);
		this.columnNotificationType.setAutoincrement(false);
		this.addColumn(columnNotificationType);

		//Column UserComplaint Id
		this.columnUserComplaintId = new DatabaseColumn();
		this.columnUserComplaintId.setSqlName(USERNOTIFICATION_SQL_COLUMN_USER_COMPLAINT_ID);
		this.columnUserComplaintId.setPropertyName(USERNOTIFICATION_PROPERTY_USER_COMPLAINT_ID);
		this.columnUserComplaintId.setLabel("Denuncia");
		// The foreign key id columns reuse the PKInteger type of the oid they reference but are
		// not primary keys and accept null, so a notification can exist without a complaint,
		// ticket or charge.
		this.columnUserComplaintId.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserComplaintId.setDbTypeString("PKINT");
		this.columnUserComplaintId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserComplaintId.setPk(false);
		this.columnUserComplaintId.setAutoincrement(false);
		this.columnUserComplaintId.setNullable(true);
		this.columnUserComplaintId.setAutoincrement(false);
		this.addColumn(columnUserComplaintId);

		//Column User Park Ticket Id
		this.columnUserParkTicketId = new DatabaseColumn();
		this.columnUserParkTicketId.setSqlName(USERNOTIFICATION_SQL_COLUMN_USER_PARK_TICKET_ID);
		this.columnUserParkTicketId.setPropertyName(USERNOTIFICATION_PROPERTY_USER_PARK_TICKET_ID);
		this.columnUserParkTicketId.setLabel("Ticket Parquing");
		this.columnUserParkTicketId.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserParkTicketId.setDbTypeString("PKINT");
		this.columnUserParkTicketId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserParkTicketId.setPk(false);
		this.columnUserParkTicketId.setAutoincrement(false);
		this.columnUserParkTicketId.setNullable(true);
		this.columnUserParkTicketId.setAutoincrement(false);
		this.addColumn(columnUserParkTicketId);

		//Column Message
		this.columnMessage = new DatabaseColumn();
		this.columnMessage.setSqlName(USERNOTIFICATION_SQL_COLUMN_MESSAGE);
		this.columnMessage.setPropertyName(USERNOTIFICATION_PROPERTY_MESSAGE);
		this.columnMessage.setLabel("Mensaje");
		this.columnMessage.setDbType(DatabaseColumnType.Text);
		this.columnMessage.setDbTypeString("TEXT");
		this.columnMessage.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnMessage.setPk(false);
		this.columnMessage.setAutoincrement(false);
		this.columnMessage.setNullable(true);
		this.columnMessage.setAutoincrement(false);
		this.addColumn(columnMessage);

		//Column Payload
		this.columnPayload = new DatabaseColumn();
		this.columnPayload.setSqlName(USERNOTIFICATION_SQL_COLUMN_PAYLOAD);
		this.columnPayload.setPropertyName(USERNOTIFICATION_PROPERTY_PAYLOAD);
		this.columnPayload.setLabel("Payload");
		this.columnPayload.setDbType(DatabaseColumnType.Text);
		this.columnPayload.setDbTypeString("TEXT");
		this.columnPayload.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnPayload.setPk(false);
		this.columnPayload.setAutoincrement(false);
		this.columnPayload.setNullable(true);
		this.columnPayload.setAutoincrement(false);
		this.addColumn(columnPayload);

		//Column City Id
		this.columnCityId = new DatabaseColumn();
		// cityId is typed like the foreign keys, but no relationship in this class uses it, so it
		// is a plain nullable integer here.
		this.columnCityId.setSqlName(USERNOTIFICATION_SQL_COLUMN_CITYID);
		this.columnCityId.setPropertyName(USERNOTIFICATION_PROPERTY_CITYID);
		this.columnCityId.setLabel("CityId");
		this.columnCityId.setDbType(DatabaseColumnType.PKInteger);
		this.columnCityId.setDbTypeString("PKINT");
		this.columnCityId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnCityId.setPk(false);
		this.columnCityId.setAutoincrement(false);
		this.columnCityId.setNullable(true);
		this.columnCityId.setAutoincrement(false);
		this.addColumn(columnCityId);

		//Column Charge Id
		this.columnChargeId = new DatabaseColumn();
		// The only column in this table given a database schema version through
		// setDatabaseSchemaVersion.
		this.columnChargeId.setDatabaseSchemaVersion(17L);
		this.columnChargeId.setSqlName(USERNOTIFICATION_SQL_COLUMN_CHARGEID);
		this.columnChargeId.setPropertyName(USERNOTIFICATION_PROPERTY_CHARGEID);
		this.columnChargeId.setLabel("Recarga");
		this.columnChargeId.setDbType(DatabaseColumnType.PKInteger);
		this.columnChargeId.setDbTypeString("PKINT");
		this.columnChargeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnChargeId.setPk(false);
		this.columnChargeId.setAutoincrement(false);
		this.columnChargeId.setNullable(true);
		this.columnChargeId.setAutoincrement(false);
		this.addColumn(columnChargeId);


		//Column Estado Registro
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(USERNOTIFICATION_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(USERNOTIFICATION_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		// For status and the audit columns below, the db type string is a marker such as STATUS,
		// USER_ALTA or CREATION_DATE rather than an SQL type name, while the SQLite type still
		// gives the storage class.
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);

		//Column UserAlta
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(USERNOTIFICATION_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(USERNOTIFICATION_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);

		//Column UserMod
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(USERNOTIFICATION_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(USERNOTIFICATION_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);

		//Column UserBaja
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(USERNOTIFICATION_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(USERNOTIFICATION_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);

		//Column Fechaalta
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(USERNOTIFICATION_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(USERNOTIFICATION_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// The audit dates use the Long type stored as SQLite INTEGER, unlike columnDate, which is
		// typed DateTime.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);

		//Column FechaMod
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(USERNOTIFICATION_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(USERNOTIFICATION_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);

		//Column FechaBaja
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(USERNOTIFICATION_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(USERNOTIFICATION_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);

		//Column SinVersion
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(USERNOTIFICATION_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(USERNOTIFICATION_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);


		// Hands the bookkeeping columns to BaseTable's version, created, modified, deleted and
		// status fields; this comes last so that every referenced column has been constructed and
		// registered first.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}

	/**
	 * Build an object with the cursor
	 * @param cursor
	 * @return the built object, or null if the cursor has no primary key
	 */
	public UserNotification buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null when the cursor row has no primary key, so the list builders below would
		// add a null element for such a row.
		if(!this.cursorHasPrimaryKeyAndAlias(cursor)) return null;
		UserNotification object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	/**
	 * Build an object with the cursor, reading the columns with the given alias
	 * @param cursor
	 * @param alias
	 * @return the built object, or null if the cursor has no primary key for the alias
	 */
	public UserNotification buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		// The same alias is passed to both the key check and the fill, so a joined query can be
		// read table by table under each alias.
		if(!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
		UserNotification object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	/**
	 * Find one object using the selected column and value
	 * @param column Selected column
	 * @param value Selected value
	 * @return UserNotification
	 */
	public UserNotification findOneWithColumn(DatabaseColumn column, Object value) {
		UserNotification object = null;
		// The table and column names are formatted into the text, and the value is bound through
		// the placeholder. For example, (columnUrl, "x") gives "SELECT * FROM user_notification
		// WHERE url = ? AND status != 'D' " followed by the order-by part. Under SQL comparison
		// rules, rows whose status is NULL are also excluded.
		String strQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		// value.toString() throws NullPointerException for a null value, and every value is bound
		// as a string.
		Cursor cursor = this.database.executeSelect(strQuery, new String[]{value.toString()});
		try {
			// Only the first matching row in the table's order is built; no match leaves the
			// result null.
			if (cursor.moveToNext()) {
				object = this.buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return object;
	}

	/**
	 * Find objects using the selected column and value
	 * @param column Selected column
	 * @param value Selected value
	 * @return ArrayList of UserNotifications
	 */
	public ArrayList<UserNotification> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<UserNotification> list = new ArrayList<UserNotification>();
		// Uses the same query as findOneWithColumn, with the same exclusion of status 'D' and the
		// same ordering.
		String strQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		Cursor cursor = this.database.executeSelect(strQuery, new String[]{value.toString()});
		try {
			// Every matching row is built in cursor order. A row without a primary key adds a null
			// entry.
			while (cursor.moveToNext()) {
				list.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch(Exception e) {
			// Any exception while reading discards the partial list and returns null, while no
			// matching rows gives an empty list; the finally block still closes the cursor.
			return null;
		} finally {
			if(cursor != null) cursor.close();
		}
		return list;
	}

	/**
	 * Get objects from native sql statement. It must return all the model columns!
	 * @param sql
	 * @return ArrayList<UserNotification>
	 */
	public ArrayList<UserNotification> findWithNativeSql(String sql) {
		ArrayList<UserNotification> list = new ArrayList<UserNotification>();
		// The SQL runs as given, with no bound parameters and no status filter. Each row is built
		// as a full object, so the select must include the primary key and the model columns.
		Cursor cursor = this.database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				list.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		} catch(Exception e) {
			// Errors are handled as in findWithColumn: null on an exception, an empty list when
			// there are no rows.
			return null;
		} finally {
			if(cursor != null) cursor.close();
		}
		return list;
	}

	/**
	 * Find objects that matches the selected criteria
	 * @param criteria Selected criteria
	 * @return ArrayList of UserNotifications
	 */
	public ArrayList<UserNotification> findWithCriteria(Criteria criteria) {
		ArrayList<UserNotification> list = new ArrayList<UserNotification>();
		// The inherited fillArrayObjectsWithCriteria appends the matching objects to the list
		// passed in, so this method only supplies an empty list and returns it.
		this.fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}
	
	/**
	 * Returns a lazily filled list with the result of executing the query
	 * @param criteria
	 * @return MDFCriteriaLazyArrayList of UserNotifications
	 */
	public MDFCriteriaLazyArrayList<UserNotification> findWithCriteriaLazy(Criteria criteria) {
		// Returns at once with the criteria and this table; the list fills itself from them when
		// it is read.
		return new MDFCriteriaLazyArrayList<UserNotification>(criteria, this);
	}

	/**
	 * Find all objects
	 * @return ArrayList of UserNotifications
	 */
	public ArrayList<UserNotification> findAll() {
		ArrayList<UserNotification> list = new ArrayList<UserNotification>();
		// A criteria built with only this table adds no conditions of its own, so the result is
		// whatever the framework returns for an unfiltered criteria on this table.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}

	/**
	 * Find one object that matches the selected criteria
	 * @param criteria Selected criteria
	 * @return UserNotification
	 */
	public UserNotification findOneWithCriteria(Criteria criteria) {
		ArrayList<UserNotification> list = new ArrayList<UserNotification>();
		// Builds the full result list and then keeps only its first element, so the criteria's
		// ordering decides which row wins; an empty result gives null.
		this.fillArrayObjectsWithCriteria(criteria, list);
		if (list.size() > 0){
			return list.get(0);
		} else {
			return null;
		}
	}

}
