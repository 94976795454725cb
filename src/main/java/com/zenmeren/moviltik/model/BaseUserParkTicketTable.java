/*
 * Describes the user_park_ticket SQLite table for a table-mapping layer and maps its rows to
 * UserParkTicket objects. The constructor fixes the table's names and sync mode. initColumns
 * builds one DatabaseColumn per property and assigns the version, creation, modification, deletion
 * and status columns to base-table fields. initRelationships links this table to five others
 * through those column objects, so initColumns must run first. The find methods build
 * parameterised SQL that skips rows whose status is 'D', run caller SQL unchanged, or pass a
 * Criteria to the base class, and they turn each cursor row into an object via createNewObject and
 * the base fill methods.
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

//UserParkTicket
public abstract class BaseUserParkTicketTable extends BaseTable
{
	//sql
	public static final String USERPARKTICKET_TABLE_NAME = "UserParkTicket";
	/**
	 * The logical name is stored in name by the constructor. The SQL name goes into sqlTableName,
	 * which is the table name interpolated into the SELECT built by findOneWithColumn and
	 * findWithColumn.
	 */
	public static final String USERPARKTICKET_SQL_TABLE_NAME = "user_park_ticket";
	
	
	//properties
	public static final String USERPARKTICKET_PROPERTY_OID = "oid";
	/**
	 * Each property constant pairs with an SQL column constant. oid is the only pair whose two
	 * strings differ, so the object property oid is read from and written to the SQL column id.
	 */
	public static final String USERPARKTICKET_SQL_COLUMN_OID = "id";
	/**
	 * Like every DatabaseColumn field in this class, this stays null until initColumns assigns it,
	 * and initRelationships dereferences it.
	 */
	public DatabaseColumn columnOid;
	public static final String USERPARKTICKET_PROPERTY_CITY_ID = "city_id";
	public static final String USERPARKTICKET_SQL_COLUMN_CITY_ID = "city_id";
	/**
	 * Set by initRelationships to the many-to-one link from columnCityId to the city table's
	 * columnOid. It is null before that call, as are the other relationship fields.
	 */
	protected TableRelationship cityRelationship;
	public DatabaseColumn columnCityId;
	/**
	 * Declared after city_id, but initColumns adds this column after zone_id, so field order here
	 * does not match the order of the addColumn calls.
	 */
	public static final String USERPARKTICKET_PROPERTY_COMMISSION = "commission";
	public static final String USERPARKTICKET_SQL_COLUMN_COMMISSION = "commission";
	public DatabaseColumn columnCommission;
	public static final String USERPARKTICKET_PROPERTY_ZONE_ID = "zone_id";
	public static final String USERPARKTICKET_SQL_COLUMN_ZONE_ID = "zone_id";
	/**
	 * zoneRelationship is built the same way as cityRelationship, as are the user, userVehicle and
	 * zoneTypeFare fields below. In each, this table holds the foreign key column.
	 */
	protected TableRelationship zoneRelationship;
	public DatabaseColumn columnZoneId;
	public static final String USERPARKTICKET_PROPERTY_ZONE_TYPE_FARE_ID = "zone_type_fare_id";
	public static final String USERPARKTICKET_SQL_COLUMN_ZONE_TYPE_FARE_ID = "zone_type_fare_id";
	protected TableRelationship zoneTypeFareRelationship;
	public DatabaseColumn columnZoneTypeFareId;
	/**
	 * Ticket number is a nullable INTEGER column tagged with schema version 2 in initColumns.
	 */
	public static final String USERPARKTICKET_PROPERTY_TICKET_NUMBER = "ticket_number";
	public static final String USERPARKTICKET_SQL_COLUMN_TICKET_NUMBER = "ticket_number";
	public DatabaseColumn columnTicketNumber;
	/**
	 * Latitude and longitude are two separate nullable Double columns that initColumns gives the
	 * same label string; no single column holds the whole position.
	 */
	public static final String USERPARKTICKET_PROPERTY_POSITION_LOCATION_LATITUDE = "position_location_latitude";
	public static final String USERPARKTICKET_SQL_COLUMN_POSITION_LOCATION_LATITUDE = "position_location_latitude";
	public DatabaseColumn columnPositionLocationLatitude;
	public static final String USERPARKTICKET_PROPERTY_POSITION_LOCATION_LONGITUDE = "position_location_longitude";
	public static final String USERPARKTICKET_SQL_COLUMN_POSITION_LOCATION_LONGITUDE = "position_location_longitude";
	public DatabaseColumn columnPositionLocationLongitude;
	public static final String USERPARKTICKET_PROPERTY_USER_ID = "user_id";
	public static final String USERPARKTICKET_SQL_COLUMN_USER_ID = "user_id";
	/**
	 * The user relationship links columnUserId to the user table's columnOid.
	 */
	protected TableRelationship userRelationship;
	public DatabaseColumn columnUserId;
	public static final String USERPARKTICKET_PROPERTY_USER_VEHICLE_ID = "user_vehicle_id";
	public static final String USERPARKTICKET_SQL_COLUMN_USER_VEHICLE_ID = "user_vehicle_id";
	protected TableRelationship userVehicleRelationship;
	public DatabaseColumn columnUserVehicleId;
	/**
	 * user_card_id is typed PKInteger like the other *_id columns, but initRelationships builds no
	 * relationship for it. It therefore has no TableRelationship field or getter and is a plain
	 * integer column.
	 */
	public static final String USERPARKTICKET_PROPERTY_USER_CARD_ID = "user_card_id";
	public static final String USERPARKTICKET_SQL_COLUMN_USER_CARD_ID = "user_card_id";
	public DatabaseColumn columnUserCardId;
	/**
	 * minutes and num_days are both nullable INTEGER columns. Nothing in this class relates them
	 * to each other or to start_time and end_time.
	 */
	public static final String USERPARKTICKET_PROPERTY_MINUTES = "minutes";
	public static final String USERPARKTICKET_SQL_COLUMN_MINUTES = "minutes";
	public DatabaseColumn columnMinutes;
	public static final String USERPARKTICKET_PROPERTY_NUM_DAYS = "num_days";
	public static final String USERPARKTICKET_SQL_COLUMN_NUM_DAYS = "num_days";
	public DatabaseColumn columnNumDays;
	/**
	 * start_time and end_time are declared DATETIME but stored with the SQLite Integer type, the
	 * same pairing used for payment_retain_date, payment_date and refund_date.
	 */
	public static final String USERPARKTICKET_PROPERTY_START_TIME = "start_time";
	public static final String USERPARKTICKET_SQL_COLUMN_START_TIME = "start_time";
	public DatabaseColumn columnStartTime;
	public static final String USERPARKTICKET_PROPERTY_END_TIME = "end_time";
	public static final String USERPARKTICKET_SQL_COLUMN_END_TIME = "end_time";
	public DatabaseColumn columnEndTime;
	/**
	 * has_unparked is the only boolean column; it maps to the SQLite Bool type.
	 */
	public static final String USERPARKTICKET_PROPERTY_HAS_UNPARKED = "has_unparked";
	public static final String USERPARKTICKET_SQL_COLUMN_HAS_UNPARKED = "has_unparked";
	public DatabaseColumn columnHasUnparked;
	public static final String USERPARKTICKET_PROPERTY_POSITION_NAME = "position_name";
	public static final String USERPARKTICKET_SQL_COLUMN_POSITION_NAME = "position_name";
	public DatabaseColumn columnPositionName;
	/**
	 * price and commission are given the same label string in initColumns. original_price is a
	 * separate FLOAT column tagged with schema version 2.
	 */
	public static final String USERPARKTICKET_PROPERTY_PRICE = "price";
	public static final String USERPARKTICKET_SQL_COLUMN_PRICE = "price";
	public DatabaseColumn columnPrice;
	public static final String USERPARKTICKET_PROPERTY_ORIGINAL_PRICE = "original_price";
	public static final String USERPARKTICKET_SQL_COLUMN_ORIGINAL_PRICE = "original_price";
	public DatabaseColumn columnOriginalPrice;
	/**
	 * vat is marked not to sync in initColumns, and the table-level hasNotSyncColumns flag is
	 * raised at the same point.
	 */
	public static final String USERPARKTICKET_PROPERTY_VAT = "vat";
	public static final String USERPARKTICKET_SQL_COLUMN_VAT = "vat";
	public DatabaseColumn columnVat;
	public static final String USERPARKTICKET_PROPERTY_PDF_URL = "pdf_url";
	public static final String USERPARKTICKET_SQL_COLUMN_PDF_URL = "pdf_url";
	public DatabaseColumn columnPdfUrl;
	/**
	 * pdf_ticket and pdf_ticketLocalPath work as a pair. The first is a FILE column with automatic
	 * upload and download flags set. The second holds the local path, is marked not to sync, and
	 * is attached to the first through setLocalFileColumn.
	 */
	public static final String USERPARKTICKET_PROPERTY_PDF_TICKET = "pdf_ticket";
	public static final String USERPARKTICKET_SQL_COLUMN_PDF_TICKET = "pdf_ticket";
	public DatabaseColumn columnPdfTicket;
	/**
	 * This property keeps its mixed-case spelling in both the property name and the SQL column
	 * name.
	 */
	public static final String USERPARKTICKET_PROPERTY_PDF_TICKETLOCALPATH = "pdf_ticketLocalPath";
	public static final String USERPARKTICKET_SQL_COLUMN_PDF_TICKETLOCALPATH = "pdf_ticketLocalPath";
	public DatabaseColumn columnPdfTicketLocalPath;
	public static final String USERPARKTICKET_PROPERTY_ZONE_NAME = "zone_name";
	public static final String USERPARKTICKET_SQL_COLUMN_ZONE_NAME = "zone_name";
	public DatabaseColumn columnZoneName;
	public static final String USERPARKTICKET_PROPERTY_DISCOUNT_CODE = "discount_code";
	public static final String USERPARKTICKET_SQL_COLUMN_DISCOUNT_CODE = "discount_code";
	public DatabaseColumn columnDiscountCode;
	/**
	 * The payment_retain_* group holds a date, a TEXT info field, an INTEGER amount and a VARCHAR
	 * order number. payment_order_num and the payment_card_* columns are separate VARCHAR fields.
	 */
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_RETAIN_DATE = "payment_retain_date";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_RETAIN_DATE = "payment_retain_date";
	public DatabaseColumn columnPaymentRetainDate;
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_RETAIN_INFO = "payment_retain_info";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_RETAIN_INFO = "payment_retain_info";
	public DatabaseColumn columnPaymentRetainInfo;
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_RETAIN_AMOUNT = "payment_retain_amount";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_RETAIN_AMOUNT = "payment_retain_amount";
	public DatabaseColumn columnPaymentRetainAmount;
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_RETAIN_ORDER_NUM = "payment_retain_order_num";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_RETAIN_ORDER_NUM = "payment_retain_order_num";
	public DatabaseColumn columnPaymentRetainOrderNum;
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_ORDER_NUM = "payment_order_num";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_ORDER_NUM = "payment_order_num";
	public DatabaseColumn columnPaymentOrderNum;
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_CARD_PAN = "payment_card_pan";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_CARD_PAN = "payment_card_pan";
	public DatabaseColumn columnPaymentCardPan;
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_CARD_HASH = "payment_card_hash";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_CARD_HASH = "payment_card_hash";
	public DatabaseColumn columnPaymentCardHash;
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_INFO = "payment_info";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_INFO = "payment_info";
	public DatabaseColumn columnPaymentInfo;
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_DATE = "payment_date";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_DATE = "payment_date";
	public DatabaseColumn columnPaymentDate;
	/**
	 * payment_retries, refund_date and refund_info are each tagged with schema version 2 in
	 * initColumns.
	 */
	public static final String USERPARKTICKET_PROPERTY_PAYMENT_RETRIES = "payment_retries";
	public static final String USERPARKTICKET_SQL_COLUMN_PAYMENT_RETRIES = "payment_retries";
	public DatabaseColumn columnPaymentRetries;
	public static final String USERPARKTICKET_PROPERTY_REFUND_DATE = "refund_date";
	public static final String USERPARKTICKET_SQL_COLUMN_REFUND_DATE = "refund_date";
	public DatabaseColumn columnRefundDate;
	public static final String USERPARKTICKET_PROPERTY_REFUND_INFO = "refund_info";
	public static final String USERPARKTICKET_SQL_COLUMN_REFUND_INFO = "refund_info";
	public DatabaseColumn columnRefundInfo;
	/**
	 * Registered as statusColumn at the end of initColumns. findOneWithColumn and findWithColumn
	 * read the status column's SQL name through getStatusColumn and exclude rows whose value is
	 * 'D'.
	 */
	public static final String USERPARKTICKET_PROPERTY_STATUS = "status";
	public static final String USERPARKTICKET_SQL_COLUMN_STATUS = "status";
	public DatabaseColumn columnStatus;
	/**
	 * useralta, usermod and userbaja are PKInteger columns that differ only by the type strings
	 * USER_ALTA, USER_MOD and USER_BAJA set in initColumns, plus their names and labels. None of
	 * them is linked by a relationship.
	 */
	public static final String USERPARKTICKET_PROPERTY_USERALTA = "useralta";
	public static final String USERPARKTICKET_SQL_COLUMN_USERALTA = "useralta";
	public DatabaseColumn columnUseralta;
	public static final String USERPARKTICKET_PROPERTY_USERMOD = "usermod";
	public static final String USERPARKTICKET_SQL_COLUMN_USERMOD = "usermod";
	public DatabaseColumn columnUsermod;
	public static final String USERPARKTICKET_PROPERTY_USERBAJA = "userbaja";
	public static final String USERPARKTICKET_SQL_COLUMN_USERBAJA = "userbaja";
	public DatabaseColumn columnUserbaja;
	/**
	 * fechaalta, fechamod and fechabaja are Long columns. At the end of initColumns they are
	 * assigned to createdAtColumn, modifiedAtColumn and deletedAtColumn, and each is also tagged
	 * with its own type string.
	 */
	public static final String USERPARKTICKET_PROPERTY_FECHAALTA = "fechaalta";
	public static final String USERPARKTICKET_SQL_COLUMN_FECHAALTA = "fechaalta";
	public DatabaseColumn columnFechaalta;
	public static final String USERPARKTICKET_PROPERTY_FECHAMOD = "fechamod";
	public static final String USERPARKTICKET_SQL_COLUMN_FECHAMOD = "fechamod";
	public DatabaseColumn columnFechamod;
	public static final String USERPARKTICKET_PROPERTY_FECHABAJA = "fechabaja";
	public static final String USERPARKTICKET_SQL_COLUMN_FECHABAJA = "fechabaja";
	public DatabaseColumn columnFechabaja;
	/**
	 * sin_version becomes versionColumn at the end of initColumns, with VERSION as its type
	 * string.
	 */
	public static final String USERPARKTICKET_PROPERTY_SIN_VERSION = "sin_version";
	public static final String USERPARKTICKET_SQL_COLUMN_SIN_VERSION = "sin_version";
	public DatabaseColumn columnSinVersion;
	//relationships
	public static final String USERPARKTICKET_USERNOTIFICATIONS_RELATIONSHIP_NAME = "userNotifications";
	/**
	 * This is the only relationship whose other side holds the foreign key: it runs one-to-many
	 * from this table's columnOid to the notification table's columnUserParkTicketId. Unlike the
	 * other relationship fields, it has no matching property constant above.
	 */
	protected TableRelationship userNotificationsRelationship;
	/**
	 * These names are passed to setName. initRelationships also passes the same string as the
	 * inverse name for each of the five many-to-one links, while userNotifications gets the
	 * inverse name userParkTicket.
	 */
	public static final String USERPARKTICKET_CITY_RELATIONSHIP_NAME = "city";
	public static final String USERPARKTICKET_ZONE_RELATIONSHIP_NAME = "zone";
	public static final String USERPARKTICKET_USERVEHICLE_RELATIONSHIP_NAME = "userVehicle";
	public static final String USERPARKTICKET_USER_RELATIONSHIP_NAME = "user";
	public static final String USERPARKTICKET_ZONETYPEFARE_RELATIONSHIP_NAME = "zoneTypeFare";


	
	//constructor
	public BaseUserParkTicketTable()
	{
		// The constructor only sets identity fields. No columns or relationships exist until
		// initColumns and initRelationships are called.
		name = USERPARKTICKET_TABLE_NAME;
		sqlTableName = USERPARKTICKET_SQL_TABLE_NAME;
		this.label = "Tíquet parking";
		// The whole table uses TableSyncModeNone, while per-column sync flags are still set on vat
		// and on the PDF local path column in initColumns.
		this.syncMode = TableSyncMode.TableSyncModeNone;
	}

	//creates new table object
	public UserParkTicket createNewObject()
	{
		// Returns a new, empty UserParkTicket on each call. Both cursor builders call it before
		// filling, so every row in a result list is a distinct instance.
		return new UserParkTicket();
	}

	//initializes table relationship objects
	public void initRelationships()
	{
		// Relationship userNotifications
		userNotificationsRelationship = new TableRelationship();
		// Builds five relationships, each with soft-delete cascade, and registers them with
		// addRelationship. It reads this.columnOid and the five foreign key column fields, which
		// only initColumns assigns. It also reads other tables' columns through database, so those
		// tables must be initialised and database must be set before this runs. Both table sides
		// come from the static getCurrent() accessors, not from this.
		userNotificationsRelationship.setForeignKeyTable(UserNotificationTable.getCurrent());
		userNotificationsRelationship.setPrimaryKeyTable(UserParkTicketTable.getCurrent());
		userNotificationsRelationship.setName(USERPARKTICKET_USERNOTIFICATIONS_RELATIONSHIP_NAME);
		userNotificationsRelationship.setInverseName("userParkTicket");
		// This link is OneToMany with this table as the primary key table: one ticket's columnOid
		// can match the columnUserParkTicketId of any number of notification rows.
		userNotificationsRelationship.setType(TableRelationshipType.OneToMany);
	    userNotificationsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		userNotificationsRelationship.addPrimaryKeyColumn(this.columnOid);
        // database is cast to the concrete database class to reach the notification table object.
        // If database is of any other type, the cast throws ClassCastException.
        userNotificationsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)database).userNotificationTable.columnUserParkTicketId);
		this.addRelationship(userNotificationsRelationship);

		// Relationship city
		cityRelationship = new TableRelationship();
		// For city, and likewise for zone, userVehicle, user and zoneTypeFare below, the roles are
		// reversed. This table is the foreign key table and the other table owns the primary key,
		// giving a ManyToOne link in which many tickets can point at one city row.
		cityRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
		cityRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		cityRelationship.setName(USERPARKTICKET_CITY_RELATIONSHIP_NAME);
		cityRelationship.setInverseName("city");
		cityRelationship.setType(TableRelationshipType.ManyToOne);
	    cityRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// The primary key column is the city table's columnOid and the foreign key is this table's
		// columnCityId. For example, a ticket with city_id 7 relates to the city row whose
		// columnOid value is 7.
		cityRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).cityTable.columnOid);
		cityRelationship.addForeignKeyColumn(this.columnCityId);
		this.addRelationship(cityRelationship);

		// Relationship zone
		zoneRelationship = new TableRelationship();
		// Zone follows the same ManyToOne pattern as city, joining columnZoneId to the zone
		// table's columnOid with soft-delete cascade.
		zoneRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
		zoneRelationship.setPrimaryKeyTable(ZoneTable.getCurrent());
		zoneRelationship.setName(USERPARKTICKET_ZONE_RELATIONSHIP_NAME);
		zoneRelationship.setInverseName("zone");
		zoneRelationship.setType(TableRelationshipType.ManyToOne);
	    zoneRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		zoneRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).zoneTable.columnOid);
		zoneRelationship.addForeignKeyColumn(this.columnZoneId);
		this.addRelationship(zoneRelationship);

		// Relationship userVehicle
		userVehicleRelationship = new TableRelationship();
		// The vehicle link joins columnUserVehicleId to the user vehicle table's columnOid; its
		// inverse name is the same string as its name.
		userVehicleRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
		userVehicleRelationship.setPrimaryKeyTable(UserVehicleTable.getCurrent());
		userVehicleRelationship.setName(USERPARKTICKET_USERVEHICLE_RELATIONSHIP_NAME);
		userVehicleRelationship.setInverseName("userVehicle");
		userVehicleRelationship.setType(TableRelationshipType.ManyToOne);
	    userVehicleRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		userVehicleRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).userVehicleTable.columnOid);
		userVehicleRelationship.addForeignKeyColumn(this.columnUserVehicleId);
		this.addRelationship(userVehicleRelationship);

		// Relationship user
		userRelationship = new TableRelationship();
		// The user link joins columnUserId to the user table's columnOid, through the same cast of
		// database as the other links.
		userRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
		userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userRelationship.setName(USERPARKTICKET_USER_RELATIONSHIP_NAME);
		userRelationship.setInverseName("user");
		userRelationship.setType(TableRelationshipType.ManyToOne);
	    userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		userRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).userTable.columnOid);
		userRelationship.addForeignKeyColumn(this.columnUserId);
		this.addRelationship(userRelationship);

		// Relationship zoneTypeFare
		zoneTypeFareRelationship = new TableRelationship();
		// The fare link joins columnZoneTypeFareId to the zone type fare table's columnOid. It is
		// the last of the five relationships added.
		zoneTypeFareRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
		zoneTypeFareRelationship.setPrimaryKeyTable(ZoneTypeFareTable.getCurrent());
		zoneTypeFareRelationship.setName(USERPARKTICKET_ZONETYPEFARE_RELATIONSHIP_NAME);
		zoneTypeFareRelationship.setInverseName("zoneTypeFare");
		zoneTypeFareRelationship.setType(TableRelationshipType.ManyToOne);
	    zoneTypeFareRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		zoneTypeFareRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).zoneTypeFareTable.columnOid);
		zoneTypeFareRelationship.addForeignKeyColumn(this.columnZoneTypeFareId);
		this.addRelationship(zoneTypeFareRelationship);

	}

	/**
	 * These getters return the fields set by initRelationships, so each one returns null if that
	 * method has not been called yet.
	 */
	public TableRelationship getUserNotificationsRelationship(){
		return userNotificationsRelationship;
	}

	public TableRelationship getCityRelationship(){
		return cityRelationship;
	}

	public TableRelationship getZoneRelationship(){
		return zoneRelationship;
	}

	public TableRelationship getUserVehicleRelationship(){
		return userVehicleRelationship;
	}

	public TableRelationship getUserRelationship(){
		return userRelationship;
	}

	public TableRelationship getZoneTypeFareRelationship(){
		return zoneTypeFareRelationship;
	}



	//initializes column objects
	public void initColumns()
	{
        // Creates one DatabaseColumn per property and passes each to addColumn. Each column gets
        // its names, label, declared type, type string, SQLite type, key, nullability and
        // autoincrement flags. The method ends by assigning five of these columns to base-table
        // fields. initRelationships dereferences the column fields set here, so this method must
        // run first.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName( USERPARKTICKET_SQL_COLUMN_OID );
        columnOid.setPropertyName( USERPARKTICKET_PROPERTY_OID );
        columnOid.setLabel("Oid");
		// The oid column is the primary key: PKInteger, non-nullable and autoincrementing. It is
		// the only column here with setPk(true) or setNullable(false), so every other column
		// accepts null.
		columnOid.setDbType( DatabaseColumnType.PKInteger );
        columnOid.setDbTypeString( "PKINT" );
		columnOid.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnOid.setPk( true );
		columnOid.setNullable( false );
		columnOid.setAutoincrement( true );
        addColumn( columnOid );

        columnCityId = new DatabaseColumn();
        // Tagged with schema version 2. Columns with no setDatabaseSchemaVersion call here carry
        // no explicit version; the tagged ones use 2, 4, 6 or 11.
        columnCityId.setDatabaseSchemaVersion( 2L );
        columnCityId.setSqlName( USERPARKTICKET_SQL_COLUMN_CITY_ID );
        columnCityId.setPropertyName( USERPARKTICKET_PROPERTY_CITY_ID );
        columnCityId.setLabel("City_id");
		// Foreign key columns use the PKInteger type and the PKINT string even though setPk is
		// false. The primary key is therefore marked by setPk, not by the PKInteger type.
		columnCityId.setDbType( DatabaseColumnType.PKInteger );
        columnCityId.setDbTypeString( "PKINT" );
		columnCityId.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnCityId.setPk( false );
		columnCityId.setAutoincrement( false );
		columnCityId.setNullable( true );
		columnCityId.setAutoincrement( false );
        addColumn( columnCityId );

        // zone_id has no schema version tag, unlike city_id above, although both are nullable
        // PKInteger foreign keys.
        columnZoneId = new DatabaseColumn();
        columnZoneId.setSqlName( USERPARKTICKET_SQL_COLUMN_ZONE_ID );
        columnZoneId.setPropertyName( USERPARKTICKET_PROPERTY_ZONE_ID );
        columnZoneId.setLabel("Zone_id");
		columnZoneId.setDbType( DatabaseColumnType.PKInteger );
        columnZoneId.setDbTypeString( "PKINT" );
		columnZoneId.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnZoneId.setPk( false );
		columnZoneId.setAutoincrement( false );
		columnZoneId.setNullable( true );
		columnZoneId.setAutoincrement( false );
        addColumn( columnZoneId );

        columnCommission = new DatabaseColumn();
        // commission carries schema version 11, the highest used in this table, and is a nullable
        // FLOAT like price.
        columnCommission.setDatabaseSchemaVersion( 11L );
        columnCommission.setSqlName( USERPARKTICKET_SQL_COLUMN_COMMISSION );
        columnCommission.setPropertyName( USERPARKTICKET_PROPERTY_COMMISSION );
        columnCommission.setLabel("Precio ticket");
		columnCommission.setDbType( DatabaseColumnType.Float );
        columnCommission.setDbTypeString( "FLOAT" );
		columnCommission.setSqliteType( SqliteDatabaseColumnType.Float );
        columnCommission.setPk( false );
		columnCommission.setAutoincrement( false );
		columnCommission.setNullable( true );
		columnCommission.setAutoincrement( false );
        addColumn( columnCommission );

        // zone_type_fare_id is a nullable PKInteger foreign key column without a schema version
        // tag.
        columnZoneTypeFareId = new DatabaseColumn();
        columnZoneTypeFareId.setSqlName( USERPARKTICKET_SQL_COLUMN_ZONE_TYPE_FARE_ID );
        columnZoneTypeFareId.setPropertyName( USERPARKTICKET_PROPERTY_ZONE_TYPE_FARE_ID );
        columnZoneTypeFareId.setLabel("Zone_type_fare_id");
		columnZoneTypeFareId.setDbType( DatabaseColumnType.PKInteger );
        columnZoneTypeFareId.setDbTypeString( "PKINT" );
		columnZoneTypeFareId.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnZoneTypeFareId.setPk( false );
		columnZoneTypeFareId.setAutoincrement( false );
		columnZoneTypeFareId.setNullable( true );
		columnZoneTypeFareId.setAutoincrement( false );
        addColumn( columnZoneTypeFareId );

        columnTicketNumber = new DatabaseColumn();
        columnTicketNumber.setDatabaseSchemaVersion( 2L );
        columnTicketNumber.setSqlName( USERPARKTICKET_SQL_COLUMN_TICKET_NUMBER );
        columnTicketNumber.setPropertyName( USERPARKTICKET_PROPERTY_TICKET_NUMBER );
        columnTicketNumber.setLabel("Número de ticket");
		columnTicketNumber.setDbType( DatabaseColumnType.Integer );
        columnTicketNumber.setDbTypeString( "INTEGER" );
		columnTicketNumber.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnTicketNumber.setPk( false );
		columnTicketNumber.setAutoincrement( false );
		columnTicketNumber.setNullable( true );
		columnTicketNumber.setAutoincrement( false );
        addColumn( columnTicketNumber );

        columnPositionLocationLatitude = new DatabaseColumn();
        columnPositionLocationLatitude.setSqlName( USERPARKTICKET_SQL_COLUMN_POSITION_LOCATION_LATITUDE );
        columnPositionLocationLatitude.setPropertyName( USERPARKTICKET_PROPERTY_POSITION_LOCATION_LATITUDE );
        columnPositionLocationLatitude.setLabel("Posición vehículo");
		// Coordinates use Double for both the declared and the SQLite type, so they are kept as
		// floating point values, with latitude and longitude in separate columns.
		columnPositionLocationLatitude.setDbType( DatabaseColumnType.Double );
        columnPositionLocationLatitude.setDbTypeString( "DOUBLE" );
		columnPositionLocationLatitude.setSqliteType( SqliteDatabaseColumnType.Double );
        columnPositionLocationLatitude.setPk( false );
		columnPositionLocationLatitude.setAutoincrement( false );
		columnPositionLocationLatitude.setNullable( true );
        addColumn( columnPositionLocationLatitude );

        columnPositionLocationLongitude = new DatabaseColumn();
        columnPositionLocationLongitude.setSqlName( USERPARKTICKET_SQL_COLUMN_POSITION_LOCATION_LONGITUDE );
        columnPositionLocationLongitude.setPropertyName( USERPARKTICKET_PROPERTY_POSITION_LOCATION_LONGITUDE );
        columnPositionLocationLongitude.setLabel("Posición vehículo");
		columnPositionLocationLongitude.setDbType( DatabaseColumnType.Double );
        columnPositionLocationLongitude.setDbTypeString( "DOUBLE" );
		columnPositionLocationLongitude.setSqliteType( SqliteDatabaseColumnType.Double );
        columnPositionLocationLongitude.setPk( false );
		columnPositionLocationLongitude.setAutoincrement( false );
		columnPositionLocationLongitude.setNullable( true );
        addColumn( columnPositionLocationLongitude );

        // user_id is tagged with schema version 2 and is the foreign key used by the user
        // relationship.
        columnUserId = new DatabaseColumn();
        columnUserId.setDatabaseSchemaVersion( 2L );
        columnUserId.setSqlName( USERPARKTICKET_SQL_COLUMN_USER_ID );
        columnUserId.setPropertyName( USERPARKTICKET_PROPERTY_USER_ID );
        columnUserId.setLabel("Usuario");
		columnUserId.setDbType( DatabaseColumnType.PKInteger );
        columnUserId.setDbTypeString( "PKINT" );
		columnUserId.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnUserId.setPk( false );
		columnUserId.setAutoincrement( false );
		columnUserId.setNullable( true );
		columnUserId.setAutoincrement( false );
        addColumn( columnUserId );

        columnUserVehicleId = new DatabaseColumn();
        columnUserVehicleId.setSqlName( USERPARKTICKET_SQL_COLUMN_USER_VEHICLE_ID );
        columnUserVehicleId.setPropertyName( USERPARKTICKET_PROPERTY_USER_VEHICLE_ID );
        columnUserVehicleId.setLabel("Vehículo");
		columnUserVehicleId.setDbType( DatabaseColumnType.PKInteger );
        columnUserVehicleId.setDbTypeString( "PKINT" );
		columnUserVehicleId.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnUserVehicleId.setPk( false );
		columnUserVehicleId.setAutoincrement( false );
		columnUserVehicleId.setNullable( true );
		columnUserVehicleId.setAutoincrement( false );
        addColumn( columnUserVehicleId );

        // user_card_id is built exactly like the foreign key columns, but initRelationships never
        // references it.
        columnUserCardId = new DatabaseColumn();
        columnUserCardId.setSqlName( USERPARKTICKET_SQL_COLUMN_USER_CARD_ID );
        columnUserCardId.setPropertyName( USERPARKTICKET_PROPERTY_USER_CARD_ID );
        columnUserCardId.setLabel("Tarjeta del usuario");
		columnUserCardId.setDbType( DatabaseColumnType.PKInteger );
        columnUserCardId.setDbTypeString( "PKINT" );
		columnUserCardId.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnUserCardId.setPk( false );
		columnUserCardId.setAutoincrement( false );
		columnUserCardId.setNullable( true );
		columnUserCardId.setAutoincrement( false );
        addColumn( columnUserCardId );

        // Minutes and number of days are plain nullable INTEGER columns; no range or default is
        // set on them here.
        columnMinutes = new DatabaseColumn();
        columnMinutes.setSqlName( USERPARKTICKET_SQL_COLUMN_MINUTES );
        columnMinutes.setPropertyName( USERPARKTICKET_PROPERTY_MINUTES );
        columnMinutes.setLabel("Tiempo parking");
		columnMinutes.setDbType( DatabaseColumnType.Integer );
        columnMinutes.setDbTypeString( "INTEGER" );
		columnMinutes.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnMinutes.setPk( false );
		columnMinutes.setAutoincrement( false );
		columnMinutes.setNullable( true );
		columnMinutes.setAutoincrement( false );
        addColumn( columnMinutes );

        columnNumDays = new DatabaseColumn();
        columnNumDays.setSqlName( USERPARKTICKET_SQL_COLUMN_NUM_DAYS );
        columnNumDays.setPropertyName( USERPARKTICKET_PROPERTY_NUM_DAYS );
        columnNumDays.setLabel("Número de días");
		columnNumDays.setDbType( DatabaseColumnType.Integer );
        columnNumDays.setDbTypeString( "INTEGER" );
		columnNumDays.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnNumDays.setPk( false );
		columnNumDays.setAutoincrement( false );
		columnNumDays.setNullable( true );
		columnNumDays.setAutoincrement( false );
        addColumn( columnNumDays );

        columnStartTime = new DatabaseColumn();
        columnStartTime.setSqlName( USERPARKTICKET_SQL_COLUMN_START_TIME );
        columnStartTime.setPropertyName( USERPARKTICKET_PROPERTY_START_TIME );
        columnStartTime.setLabel("Fecha inicio ticket");
		// DATETIME is the declared type but the SQLite storage type is Integer, so the time is
		// kept as an integer value. Every DATETIME column in this method uses the same pairing.
		columnStartTime.setDbType( DatabaseColumnType.DateTime );
        columnStartTime.setDbTypeString( "DATETIME" );
		columnStartTime.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnStartTime.setPk( false );
		columnStartTime.setAutoincrement( false );
		columnStartTime.setNullable( true );
		columnStartTime.setAutoincrement( false );
        addColumn( columnStartTime );

        columnEndTime = new DatabaseColumn();
        columnEndTime.setSqlName( USERPARKTICKET_SQL_COLUMN_END_TIME );
        columnEndTime.setPropertyName( USERPARKTICKET_PROPERTY_END_TIME );
        columnEndTime.setLabel("Fecha finalización ticket");
		columnEndTime.setDbType( DatabaseColumnType.DateTime );
        columnEndTime.setDbTypeString( "DATETIME" );
		columnEndTime.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnEndTime.setPk( false );
		columnEndTime.setAutoincrement( false );
		columnEndTime.setNullable( true );
		columnEndTime.setAutoincrement( false );
        addColumn( columnEndTime );

        columnHasUnparked = new DatabaseColumn();
        columnHasUnparked.setSqlName( USERPARKTICKET_SQL_COLUMN_HAS_UNPARKED );
        columnHasUnparked.setPropertyName( USERPARKTICKET_PROPERTY_HAS_UNPARKED );
        columnHasUnparked.setLabel("Ha desaparcado");
		// The boolean flag uses the BOOLEAN declared type with SQLite Bool storage.
		columnHasUnparked.setDbType( DatabaseColumnType.Boolean );
        columnHasUnparked.setDbTypeString( "BOOLEAN" );
		columnHasUnparked.setSqliteType( SqliteDatabaseColumnType.Bool );
        columnHasUnparked.setPk( false );
		columnHasUnparked.setAutoincrement( false );
		columnHasUnparked.setNullable( true );
		columnHasUnparked.setAutoincrement( false );
        addColumn( columnHasUnparked );

        columnPositionName = new DatabaseColumn();
        columnPositionName.setSqlName( USERPARKTICKET_SQL_COLUMN_POSITION_NAME );
        columnPositionName.setPropertyName( USERPARKTICKET_PROPERTY_POSITION_NAME );
        columnPositionName.setLabel("Nombre de la calle");
		// Short strings use Varchar, and the *_info columns below use Text. The declared type and
		// the SQLite type agree in both cases.
		columnPositionName.setDbType( DatabaseColumnType.Varchar );
        columnPositionName.setDbTypeString( "VARCHAR" );
		columnPositionName.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnPositionName.setPk( false );
		columnPositionName.setAutoincrement( false );
		columnPositionName.setNullable( true );
		columnPositionName.setAutoincrement( false );
        addColumn( columnPositionName );

        // price is a nullable FLOAT with no schema version tag, unlike original_price, which
        // follows with version 2.
        columnPrice = new DatabaseColumn();
        columnPrice.setSqlName( USERPARKTICKET_SQL_COLUMN_PRICE );
        columnPrice.setPropertyName( USERPARKTICKET_PROPERTY_PRICE );
        columnPrice.setLabel("Precio ticket");
		columnPrice.setDbType( DatabaseColumnType.Float );
        columnPrice.setDbTypeString( "FLOAT" );
		columnPrice.setSqliteType( SqliteDatabaseColumnType.Float );
        columnPrice.setPk( false );
		columnPrice.setAutoincrement( false );
		columnPrice.setNullable( true );
		columnPrice.setAutoincrement( false );
        addColumn( columnPrice );

        columnOriginalPrice = new DatabaseColumn();
        // original_price is tagged with schema version 2 and stored as FLOAT like price.
        columnOriginalPrice.setDatabaseSchemaVersion( 2L );
        columnOriginalPrice.setSqlName( USERPARKTICKET_SQL_COLUMN_ORIGINAL_PRICE );
        columnOriginalPrice.setPropertyName( USERPARKTICKET_PROPERTY_ORIGINAL_PRICE );
        columnOriginalPrice.setLabel("Precio guardado inicialmente");
		columnOriginalPrice.setDbType( DatabaseColumnType.Float );
        columnOriginalPrice.setDbTypeString( "FLOAT" );
		columnOriginalPrice.setSqliteType( SqliteDatabaseColumnType.Float );
        columnOriginalPrice.setPk( false );
		columnOriginalPrice.setAutoincrement( false );
		columnOriginalPrice.setNullable( true );
		columnOriginalPrice.setAutoincrement( false );
        addColumn( columnOriginalPrice );

        columnVat = new DatabaseColumn();
        columnVat.setDatabaseSchemaVersion( 2L );
        columnVat.setSqlName( USERPARKTICKET_SQL_COLUMN_VAT );
        columnVat.setPropertyName( USERPARKTICKET_PROPERTY_VAT );
        columnVat.setLabel("IVA factura");
		// vat is an INTEGER column, not FLOAT like the price columns.
		columnVat.setDbType( DatabaseColumnType.Integer );
        columnVat.setDbTypeString( "INTEGER" );
		columnVat.setSqliteType( SqliteDatabaseColumnType.Integer );
		// The column is marked not to sync, and the table flag hasNotSyncColumns is set alongside
		// it. The flag stays true for the rest of initialisation.
		columnVat.setSync( false );
		this.hasNotSyncColumns = true;
		columnVat.setPk( false );
		columnVat.setAutoincrement( false );
		columnVat.setNullable( true );
		columnVat.setAutoincrement( false );
        addColumn( columnVat );

        // pdf_url is a plain nullable VARCHAR and has no link to the pdf_ticket file columns
        // below.
        columnPdfUrl = new DatabaseColumn();
        columnPdfUrl.setSqlName( USERPARKTICKET_SQL_COLUMN_PDF_URL );
        columnPdfUrl.setPropertyName( USERPARKTICKET_PROPERTY_PDF_URL );
        columnPdfUrl.setLabel("URL Pdf denuncia");
		columnPdfUrl.setDbType( DatabaseColumnType.Varchar );
        columnPdfUrl.setDbTypeString( "VARCHAR" );
		columnPdfUrl.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnPdfUrl.setPk( false );
		columnPdfUrl.setAutoincrement( false );
		columnPdfUrl.setNullable( true );
		columnPdfUrl.setAutoincrement( false );
        addColumn( columnPdfUrl );

        columnPdfTicket = new DatabaseColumn();
        columnPdfTicket.setSqlName( USERPARKTICKET_SQL_COLUMN_PDF_TICKET );
        columnPdfTicket.setPropertyName( USERPARKTICKET_PROPERTY_PDF_TICKET );
        columnPdfTicket.setLabel("PDF Ticket");
		// pdf_ticket is declared as FILE but stored as SQLite Varchar, so the value kept in the
		// row is text.
		columnPdfTicket.setDbType( DatabaseColumnType.File );
        columnPdfTicket.setDbTypeString( "FILE" );
		columnPdfTicket.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnPdfTicket.setPk( false );
		columnPdfTicket.setAutoincrement( false );
		columnPdfTicket.setNullable( true );
		columnPdfTicket.setAutoincrement( false );
        addColumn( columnPdfTicket );
        // The download and upload flags are set after addColumn, on the same object reference that
        // was just added.
        columnPdfTicket.setAutoSyncDownloadFile(true);
        columnPdfTicket.setAutoSyncUploadFile(true);

        columnPdfTicketLocalPath = new DatabaseColumn();
        columnPdfTicketLocalPath.setSqlName( USERPARKTICKET_SQL_COLUMN_PDF_TICKETLOCALPATH );
        columnPdfTicketLocalPath.setPropertyName( USERPARKTICKET_PROPERTY_PDF_TICKETLOCALPATH );
		// The local path column gets the LocalFile type, no label and no type string, and it is
		// marked not to sync.
		columnPdfTicketLocalPath.setDbType( DatabaseColumnType.LocalFile );
		columnPdfTicketLocalPath.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnPdfTicketLocalPath.setPk( false );
		columnPdfTicketLocalPath.setAutoincrement( false );
		columnPdfTicketLocalPath.setNullable( true );
		columnPdfTicketLocalPath.setSync(false);
		// setLocalFileColumn attaches the local path column to pdf_ticket before the local path
		// column itself is passed to addColumn.
		columnPdfTicket.setLocalFileColumn(columnPdfTicketLocalPath);
        addColumn( columnPdfTicketLocalPath );

        columnZoneName = new DatabaseColumn();
        // zone_name is tagged with schema version 4; discount_code below is tagged with version 6.
        columnZoneName.setDatabaseSchemaVersion( 4L );
        columnZoneName.setSqlName( USERPARKTICKET_SQL_COLUMN_ZONE_NAME );
        columnZoneName.setPropertyName( USERPARKTICKET_PROPERTY_ZONE_NAME );
        columnZoneName.setLabel("Zone_name");
		columnZoneName.setDbType( DatabaseColumnType.Varchar );
        columnZoneName.setDbTypeString( "VARCHAR" );
		columnZoneName.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnZoneName.setPk( false );
		columnZoneName.setAutoincrement( false );
		columnZoneName.setNullable( true );
		columnZoneName.setAutoincrement( false );
        addColumn( columnZoneName );

        columnDiscountCode = new DatabaseColumn();
        columnDiscountCode.setDatabaseSchemaVersion( 6L );
        columnDiscountCode.setSqlName( USERPARKTICKET_SQL_COLUMN_DISCOUNT_CODE );
        columnDiscountCode.setPropertyName( USERPARKTICKET_PROPERTY_DISCOUNT_CODE );
        columnDiscountCode.setLabel("Discount_code");
		columnDiscountCode.setDbType( DatabaseColumnType.Varchar );
        columnDiscountCode.setDbTypeString( "VARCHAR" );
		columnDiscountCode.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnDiscountCode.setPk( false );
		columnDiscountCode.setAutoincrement( false );
		columnDiscountCode.setNullable( true );
		columnDiscountCode.setAutoincrement( false );
        addColumn( columnDiscountCode );

        // The retain date follows the same DATETIME-over-Integer pairing as start_time.
        columnPaymentRetainDate = new DatabaseColumn();
        columnPaymentRetainDate.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_RETAIN_DATE );
        columnPaymentRetainDate.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_RETAIN_DATE );
        columnPaymentRetainDate.setLabel("Fecha retención importe");
		columnPaymentRetainDate.setDbType( DatabaseColumnType.DateTime );
        columnPaymentRetainDate.setDbTypeString( "DATETIME" );
		columnPaymentRetainDate.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnPaymentRetainDate.setPk( false );
		columnPaymentRetainDate.setAutoincrement( false );
		columnPaymentRetainDate.setNullable( true );
		columnPaymentRetainDate.setAutoincrement( false );
        addColumn( columnPaymentRetainDate );

        columnPaymentRetainInfo = new DatabaseColumn();
        columnPaymentRetainInfo.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_RETAIN_INFO );
        columnPaymentRetainInfo.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_RETAIN_INFO );
        columnPaymentRetainInfo.setLabel("Información de la retención");
		// Retain info is TEXT rather than VARCHAR, as are payment_info and refund_info.
		columnPaymentRetainInfo.setDbType( DatabaseColumnType.Text );
        columnPaymentRetainInfo.setDbTypeString( "TEXT" );
		columnPaymentRetainInfo.setSqliteType( SqliteDatabaseColumnType.Text );
        columnPaymentRetainInfo.setPk( false );
		columnPaymentRetainInfo.setAutoincrement( false );
		columnPaymentRetainInfo.setNullable( true );
		columnPaymentRetainInfo.setAutoincrement( false );
        addColumn( columnPaymentRetainInfo );

        columnPaymentRetainAmount = new DatabaseColumn();
        columnPaymentRetainAmount.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_RETAIN_AMOUNT );
        columnPaymentRetainAmount.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_RETAIN_AMOUNT );
        columnPaymentRetainAmount.setLabel("Cantidad retenida");
		// The retained amount is INTEGER, while price and original_price are FLOAT.
		columnPaymentRetainAmount.setDbType( DatabaseColumnType.Integer );
        columnPaymentRetainAmount.setDbTypeString( "INTEGER" );
		columnPaymentRetainAmount.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnPaymentRetainAmount.setPk( false );
		columnPaymentRetainAmount.setAutoincrement( false );
		columnPaymentRetainAmount.setNullable( true );
		columnPaymentRetainAmount.setAutoincrement( false );
        addColumn( columnPaymentRetainAmount );

        columnPaymentRetainOrderNum = new DatabaseColumn();
        columnPaymentRetainOrderNum.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_RETAIN_ORDER_NUM );
        columnPaymentRetainOrderNum.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_RETAIN_ORDER_NUM );
        columnPaymentRetainOrderNum.setLabel("Número operación de la retención");
		columnPaymentRetainOrderNum.setDbType( DatabaseColumnType.Varchar );
        columnPaymentRetainOrderNum.setDbTypeString( "VARCHAR" );
		columnPaymentRetainOrderNum.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnPaymentRetainOrderNum.setPk( false );
		columnPaymentRetainOrderNum.setAutoincrement( false );
		columnPaymentRetainOrderNum.setNullable( true );
		columnPaymentRetainOrderNum.setAutoincrement( false );
        addColumn( columnPaymentRetainOrderNum );

        // The payment and retain order numbers are separate VARCHAR columns, so a ticket can hold
        // both values at once.
        columnPaymentOrderNum = new DatabaseColumn();
        columnPaymentOrderNum.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_ORDER_NUM );
        columnPaymentOrderNum.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_ORDER_NUM );
        columnPaymentOrderNum.setLabel("Número operación del pago (o cancelación)");
		columnPaymentOrderNum.setDbType( DatabaseColumnType.Varchar );
        columnPaymentOrderNum.setDbTypeString( "VARCHAR" );
		columnPaymentOrderNum.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnPaymentOrderNum.setPk( false );
		columnPaymentOrderNum.setAutoincrement( false );
		columnPaymentOrderNum.setNullable( true );
		columnPaymentOrderNum.setAutoincrement( false );
        addColumn( columnPaymentOrderNum );

        columnPaymentCardPan = new DatabaseColumn();
        columnPaymentCardPan.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_CARD_PAN );
        columnPaymentCardPan.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_CARD_PAN );
        columnPaymentCardPan.setLabel("Número de tarjeta asociada al pago");
		columnPaymentCardPan.setDbType( DatabaseColumnType.Varchar );
        columnPaymentCardPan.setDbTypeString( "VARCHAR" );
		columnPaymentCardPan.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnPaymentCardPan.setPk( false );
		columnPaymentCardPan.setAutoincrement( false );
		columnPaymentCardPan.setNullable( true );
		columnPaymentCardPan.setAutoincrement( false );
        addColumn( columnPaymentCardPan );

        // The card hash is a VARCHAR kept alongside payment_card_pan; neither is linked to
        // user_card_id.
        columnPaymentCardHash = new DatabaseColumn();
        columnPaymentCardHash.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_CARD_HASH );
        columnPaymentCardHash.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_CARD_HASH );
        columnPaymentCardHash.setLabel("Identificador interno tarjeta");
		columnPaymentCardHash.setDbType( DatabaseColumnType.Varchar );
        columnPaymentCardHash.setDbTypeString( "VARCHAR" );
		columnPaymentCardHash.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnPaymentCardHash.setPk( false );
		columnPaymentCardHash.setAutoincrement( false );
		columnPaymentCardHash.setNullable( true );
		columnPaymentCardHash.setAutoincrement( false );
        addColumn( columnPaymentCardHash );

        columnPaymentInfo = new DatabaseColumn();
        columnPaymentInfo.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_INFO );
        columnPaymentInfo.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_INFO );
        columnPaymentInfo.setLabel("Información del pago");
		columnPaymentInfo.setDbType( DatabaseColumnType.Text );
        columnPaymentInfo.setDbTypeString( "TEXT" );
		columnPaymentInfo.setSqliteType( SqliteDatabaseColumnType.Text );
        columnPaymentInfo.setPk( false );
		columnPaymentInfo.setAutoincrement( false );
		columnPaymentInfo.setNullable( true );
		columnPaymentInfo.setAutoincrement( false );
        addColumn( columnPaymentInfo );

        columnPaymentDate = new DatabaseColumn();
        columnPaymentDate.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_DATE );
        columnPaymentDate.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_DATE );
        columnPaymentDate.setLabel("Fecha del pago");
		columnPaymentDate.setDbType( DatabaseColumnType.DateTime );
        columnPaymentDate.setDbTypeString( "DATETIME" );
		columnPaymentDate.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnPaymentDate.setPk( false );
		columnPaymentDate.setAutoincrement( false );
		columnPaymentDate.setNullable( true );
		columnPaymentDate.setAutoincrement( false );
        addColumn( columnPaymentDate );

        // payment_retries is a nullable INTEGER tagged with schema version 2; nothing here sets a
        // starting value.
        columnPaymentRetries = new DatabaseColumn();
        columnPaymentRetries.setDatabaseSchemaVersion( 2L );
        columnPaymentRetries.setSqlName( USERPARKTICKET_SQL_COLUMN_PAYMENT_RETRIES );
        columnPaymentRetries.setPropertyName( USERPARKTICKET_PROPERTY_PAYMENT_RETRIES );
        columnPaymentRetries.setLabel("Reintentos pagos");
		columnPaymentRetries.setDbType( DatabaseColumnType.Integer );
        columnPaymentRetries.setDbTypeString( "INTEGER" );
		columnPaymentRetries.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnPaymentRetries.setPk( false );
		columnPaymentRetries.setAutoincrement( false );
		columnPaymentRetries.setNullable( true );
		columnPaymentRetries.setAutoincrement( false );
        addColumn( columnPaymentRetries );

        // The refund date and refund info columns are both tagged with schema version 2.
        columnRefundDate = new DatabaseColumn();
        columnRefundDate.setDatabaseSchemaVersion( 2L );
        columnRefundDate.setSqlName( USERPARKTICKET_SQL_COLUMN_REFUND_DATE );
        columnRefundDate.setPropertyName( USERPARKTICKET_PROPERTY_REFUND_DATE );
        columnRefundDate.setLabel("Fecha de devolución");
		columnRefundDate.setDbType( DatabaseColumnType.DateTime );
        columnRefundDate.setDbTypeString( "DATETIME" );
		columnRefundDate.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnRefundDate.setPk( false );
		columnRefundDate.setAutoincrement( false );
		columnRefundDate.setNullable( true );
		columnRefundDate.setAutoincrement( false );
        addColumn( columnRefundDate );

        columnRefundInfo = new DatabaseColumn();
        columnRefundInfo.setDatabaseSchemaVersion( 2L );
        columnRefundInfo.setSqlName( USERPARKTICKET_SQL_COLUMN_REFUND_INFO );
        columnRefundInfo.setPropertyName( USERPARKTICKET_PROPERTY_REFUND_INFO );
        columnRefundInfo.setLabel("Información devolución");
		columnRefundInfo.setDbType( DatabaseColumnType.Text );
        columnRefundInfo.setDbTypeString( "TEXT" );
		columnRefundInfo.setSqliteType( SqliteDatabaseColumnType.Text );
        columnRefundInfo.setPk( false );
		columnRefundInfo.setAutoincrement( false );
		columnRefundInfo.setNullable( true );
		columnRefundInfo.setAutoincrement( false );
        addColumn( columnRefundInfo );

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName( USERPARKTICKET_SQL_COLUMN_STATUS );
        columnStatus.setPropertyName( USERPARKTICKET_PROPERTY_STATUS );
        columnStatus.setLabel("Estado registro");
		columnStatus.setDbType( DatabaseColumnType.Char );
        // status is a single CHAR with the type string STATUS; the find methods compare it with
        // 'D'.
        columnStatus.setDbTypeString( "STATUS" );
		columnStatus.setSqliteType( SqliteDatabaseColumnType.Char );
        columnStatus.setPk( false );
		columnStatus.setAutoincrement( false );
		columnStatus.setNullable( true );
		columnStatus.setAutoincrement( false );
        addColumn( columnStatus );

        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName( USERPARKTICKET_SQL_COLUMN_USERALTA );
        columnUseralta.setPropertyName( USERPARKTICKET_PROPERTY_USERALTA );
        columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType( DatabaseColumnType.PKInteger );
        // The user bookkeeping columns use PKInteger and are distinguished only by the type
        // strings USER_ALTA, USER_MOD and USER_BAJA, besides their names and labels.
        columnUseralta.setDbTypeString( "USER_ALTA" );
		columnUseralta.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnUseralta.setPk( false );
		columnUseralta.setAutoincrement( false );
		columnUseralta.setNullable( true );
		columnUseralta.setAutoincrement( false );
        addColumn( columnUseralta );

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName( USERPARKTICKET_SQL_COLUMN_USERMOD );
        columnUsermod.setPropertyName( USERPARKTICKET_PROPERTY_USERMOD );
        columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType( DatabaseColumnType.PKInteger );
        columnUsermod.setDbTypeString( "USER_MOD" );
		columnUsermod.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnUsermod.setPk( false );
		columnUsermod.setAutoincrement( false );
		columnUsermod.setNullable( true );
		columnUsermod.setAutoincrement( false );
        addColumn( columnUsermod );

        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName( USERPARKTICKET_SQL_COLUMN_USERBAJA );
        columnUserbaja.setPropertyName( USERPARKTICKET_PROPERTY_USERBAJA );
        columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType( DatabaseColumnType.PKInteger );
        columnUserbaja.setDbTypeString( "USER_BAJA" );
		columnUserbaja.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnUserbaja.setPk( false );
		columnUserbaja.setAutoincrement( false );
		columnUserbaja.setNullable( true );
		columnUserbaja.setAutoincrement( false );
        addColumn( columnUserbaja );

        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName( USERPARKTICKET_SQL_COLUMN_FECHAALTA );
        columnFechaalta.setPropertyName( USERPARKTICKET_PROPERTY_FECHAALTA );
        columnFechaalta.setLabel("Fecha alta");
		// fechaalta uses the Long type with CREATION_DATE as its type string, unlike the DATETIME
		// columns above. fechamod and fechabaja follow with MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta.setDbType( DatabaseColumnType.Long );
        columnFechaalta.setDbTypeString( "CREATION_DATE" );
		columnFechaalta.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnFechaalta.setPk( false );
		columnFechaalta.setAutoincrement( false );
		columnFechaalta.setNullable( true );
		columnFechaalta.setAutoincrement( false );
        addColumn( columnFechaalta );

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName( USERPARKTICKET_SQL_COLUMN_FECHAMOD );
        columnFechamod.setPropertyName( USERPARKTICKET_PROPERTY_FECHAMOD );
        columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType( DatabaseColumnType.Long );
        columnFechamod.setDbTypeString( "MODIFICATION_DATE" );
		columnFechamod.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnFechamod.setPk( false );
		columnFechamod.setAutoincrement( false );
		columnFechamod.setNullable( true );
		columnFechamod.setAutoincrement( false );
        addColumn( columnFechamod );

        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName( USERPARKTICKET_SQL_COLUMN_FECHABAJA );
        columnFechabaja.setPropertyName( USERPARKTICKET_PROPERTY_FECHABAJA );
        columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType( DatabaseColumnType.Long );
        columnFechabaja.setDbTypeString( "DELETION_DATE" );
		columnFechabaja.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnFechabaja.setPk( false );
		columnFechabaja.setAutoincrement( false );
		columnFechabaja.setNullable( true );
		columnFechabaja.setAutoincrement( false );
        addColumn( columnFechabaja );

        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName( USERPARKTICKET_SQL_COLUMN_SIN_VERSION );
        columnSinVersion.setPropertyName( USERPARKTICKET_PROPERTY_SIN_VERSION );
        columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType( DatabaseColumnType.Integer );
        // The row version column is an INTEGER marked with the VERSION type string.
        columnSinVersion.setDbTypeString( "VERSION" );
		columnSinVersion.setSqliteType( SqliteDatabaseColumnType.Integer );
        columnSinVersion.setPk( false );
		columnSinVersion.setAutoincrement( false );
		columnSinVersion.setNullable( true );
		columnSinVersion.setAutoincrement( false );
        addColumn( columnSinVersion );

		// These assignments hand five columns that have already been added to the base table:
		// sin_version as version, fechaalta as created, fechamod as modified, fechabaja as
		// deleted, and status as status. They come last because each referenced field must already
		// hold its DatabaseColumn.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;

	}

	///////NATIVE QUERIES AND FIND WITH SQL FILTER

	public UserParkTicket buildObjectFromNativeQueryCursor(Cursor cursor){
		// Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor, so callers must handle
		// a null object. Otherwise a new object is filled from the cursor's current row.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor)){
			return null;
		}
		UserParkTicket object = this.createNewObject();
		// The cursor is not moved here; it must already be positioned on a row.
		this.fillObjectWithNativeQueryCursor(object, cursor);

		return object;
	}

	public UserParkTicket buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
		// Works like the method above, but it checks and fills through the alias overloads, using
		// the given alias.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias)){
			return null;
		}
		UserParkTicket object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor, alias);

		return object;
	}

	/////FILTER BY ONE COLUMN
	public UserParkTicket findOneWithColumn(DatabaseColumn column, Object value){
		// Looks up one row where the given column equals value and status is not 'D'; returns null
		// if there is none.
		UserParkTicket result = null;
		// For example, with column = columnUserId and value = 42, the format yields SELECT * FROM
		// user_park_ticket WHERE user_id = ? AND <status column> != 'D' followed by
		// getOrderByPart(), with {"42"} bound. A row whose status is NULL is also skipped, because
		// a comparison with NULL is never true in SQL.
		String selectClause = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		// The value is bound through toString(), so a null value throws NullPointerException
		// before any query runs, and a Long 42 and a String "42" bind the same. executeSelect runs
		// outside the try, so its failures propagate.
		Cursor cursor = this.database.executeSelect(selectClause, new String[]{ value.toString() });
		try{
			// Only the first row, in getOrderByPart() order, is used; further matches are ignored.
			// There is no catch here, so an exception while reading propagates after the finally
			// block closes the cursor.
			if (cursor.moveToNext()){
				//found
				result = this.buildObjectFromNativeQueryCursor(cursor);
			}
		}finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		// The result is null both when no row matches and when the only matching row is rejected
		// by buildObjectFromNativeQueryCursor.
		return result;
	}


	//FILTER BY COLUMN
	public ArrayList<UserParkTicket> findWithColumn(DatabaseColumn column, Object value){
		ArrayList<UserParkTicket> result = new ArrayList<UserParkTicket>();
		// Builds the same filtered, ordered query as findOneWithColumn, with the value bound the
		// same way.
		String selectClause = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		Cursor cursor = this.database.executeSelect(selectClause, new String[]{ value.toString() });
		try{
			// Every row is converted. A row that buildObjectFromNativeQueryCursor rejects adds a
			// null element instead of being skipped.
			while (cursor.moveToNext()){
				result.add(this.buildObjectFromNativeQueryCursor(cursor));
		  	}
		}catch (Exception e){
			// Any exception while reading rows makes the method return null instead of a partial
			// list, so callers must tell null (failure) apart from an empty list (no match). The
			// finally block still closes the cursor.
			return null;
		}finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return result;
	}



	//FILTER WITH SQL
	public ArrayList<UserParkTicket> findWithNativeSql(String sqlQuery){
		ArrayList<UserParkTicket> result = new ArrayList<UserParkTicket>();
		// The caller's SQL runs as given, with no parameters, no status filter and no ordering
		// added. Rows are built with buildObjectFromNativeQueryCursor, so each must pass
		// cursorHasPrimaryKeyAndAlias or it appears as null. An exception from executeSelect
		// itself propagates, because the call is outside the try.
		Cursor cursor = this.database.executeSelect(sqlQuery);
		try{
			while (cursor.moveToNext()){
				result.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}catch (Exception e){
			// As in findWithColumn, a failure while iterating returns null and discards the rows
			// read so far.
			return null;
		}finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return result;
	}


	////FIND WITH CRITERIA
	public ArrayList<UserParkTicket> findWithCriteria(Criteria criteria){
		// Eager variant: fillArrayObjectsWithCriteria loads every match into the new list before
		// it is returned.
		ArrayList<UserParkTicket> result = new ArrayList<UserParkTicket>();
		this.fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	public MDFCriteriaLazyArrayList<UserParkTicket> findWithCriteriaLazy(Criteria criteria){
		// Lazy variant: wraps the criteria and this table in MDFCriteriaLazyArrayList; no query
		// runs in this method.
		return new MDFCriteriaLazyArrayList<UserParkTicket>(criteria, this);
	}

	//FIND ALL
	public ArrayList<UserParkTicket> findAll(){
		ArrayList<UserParkTicket> result = new ArrayList<UserParkTicket>();
		// findAll passes a Criteria built for this table with no conditions added here, so the
		// result covers whatever that plain Criteria selects.
		this.fillArrayObjectsWithCriteria(new Criteria(this), result);
		return result;
	}


	////FIND ONE WITH CRITERIA
	public UserParkTicket findOneWithCriteria(Criteria criteria){
		ArrayList<UserParkTicket> result = new ArrayList<UserParkTicket>();
		// All matches are loaded into the list before the first one is taken, so the work grows
		// with the number of matches, not just one.
		this.fillArrayObjectsWithCriteria(criteria, result);
		// An empty result yields null; otherwise the first element in the order produced by
		// fillArrayObjectsWithCriteria is returned.
		if (result.size() > 0){
			return result.get(0);
		}else{
			return null;
		}
	}


}
