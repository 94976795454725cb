/*
 * Describes the SQLite table behind City objects and reads City rows back out of it. The string
 * constants pair each object property name with its SQL column name. The constructor sets the
 * table's name, SQL name, label and sync mode. initColumns builds and registers 58 DatabaseColumn
 * objects, then names the version, date and status columns, and initRelationships links 14 child
 * tables to the city id and the city to its country. initColumns must run on this table, and on
 * every table reached through the database object, before initRelationships, so that columnOid,
 * columnCountryId and the other tables' columnCityId hold columns rather than null.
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
 * Abstract, so instances come from a subclass. Table-level state such as name, database,
 * versionColumn and hasNotSyncColumns is inherited from BaseTable and written by the constructor
 * and initColumns. The City return types of createNewObject and the build methods fix the object
 * type that every finder yields.
 */
public abstract class BaseCityTable extends BaseTable {

	// columns constants
	
	public static final String CITY_TABLE_NAME = "City";
	/**
	 * Each column has a PROPERTY constant, its object-side name, and a SQL_COLUMN constant, its
	 * name in the SQLite table; initColumns passes both to the matching DatabaseColumn. The two
	 * hold the same text for every column except the primary key, whose property is oid while its
	 * SQL column is id. Hand-built SQL must therefore use the SQL_COLUMN constant.
	 */
	public static final String CITY_PROPERTY_OID = "oid";
	public static final String CITY_SQL_COLUMN_OID = "id";
	public static final String CITY_PROPERTY_NAME = "name";
	public static final String CITY_SQL_COLUMN_NAME = "name";
	public static final String CITY_PROPERTY_CODE = "code";
	public static final String CITY_SQL_COLUMN_CODE = "code";
	public static final String CITY_PROPERTY_COUNTRY_ID = "country_id";
	public static final String CITY_SQL_COLUMN_COUNTRY_ID = "country_id";
	public static final String CITY_PROPERTY_PHONE_NUMBER = "phone_number";
	public static final String CITY_SQL_COLUMN_PHONE_NUMBER = "phone_number";
	public static final String CITY_PROPERTY_ACTIVE = "active";
	public static final String CITY_SQL_COLUMN_ACTIVE = "active";
	public static final String CITY_PROPERTY_ACTIVE_UNDERGROUND = "active_underground";
	public static final String CITY_SQL_COLUMN_ACTIVE_UNDERGROUND = "active_underground";
	public static final String CITY_PROPERTY_IS_FREE_PERIOD = "is_free_period";
	public static final String CITY_SQL_COLUMN_IS_FREE_PERIOD = "is_free_period";
	public static final String CITY_PROPERTY_COMPLAINT_INFO = "complaint_info";
	public static final String CITY_SQL_COLUMN_COMPLAINT_INFO = "complaint_info";
	public static final String CITY_PROPERTY_ADDRESS = "address";
	public static final String CITY_SQL_COLUMN_ADDRESS = "address";
	public static final String CITY_PROPERTY_LOCATION_LATITUDE = "location_latitude";
	public static final String CITY_SQL_COLUMN_LOCATION_LATITUDE = "location_latitude";
	public static final String CITY_PROPERTY_LOCATION_LONGITUDE = "location_longitude";
	public static final String CITY_SQL_COLUMN_LOCATION_LONGITUDE = "location_longitude";
	public static final String CITY_PROPERTY_WEB = "web";
	public static final String CITY_SQL_COLUMN_WEB = "web";
	public static final String CITY_PROPERTY_TWITTER = "twitter";
	public static final String CITY_SQL_COLUMN_TWITTER = "twitter";
	public static final String CITY_PROPERTY_FACEBOOK = "facebook";
	public static final String CITY_SQL_COLUMN_FACEBOOK = "facebook";
	public static final String CITY_PROPERTY_ZONES_KML = "zones_kml";
	public static final String CITY_SQL_COLUMN_ZONES_KML = "zones_kml";
	/**
	 * The LocalPath pairs belong to the extra columns that initColumns creates beside the file and
	 * image columns. Their names are the file column's name with LocalPath appended, as with
	 * zones_kml and zones_kmlLocalPath.
	 */
	public static final String CITY_PROPERTY_ZONES_KMLLOCALPATH = "zones_kmlLocalPath";
	public static final String CITY_SQL_COLUMN_ZONES_KMLLOCALPATH = "zones_kmlLocalPath";
	public static final String CITY_PROPERTY_ZONES_CACHE_FILE = "zones_cache_file";
	public static final String CITY_SQL_COLUMN_ZONES_CACHE_FILE = "zones_cache_file";
	public static final String CITY_PROPERTY_ZONES_CACHE_FILELOCALPATH = "zones_cache_fileLocalPath";
	public static final String CITY_SQL_COLUMN_ZONES_CACHE_FILELOCALPATH = "zones_cache_fileLocalPath";
	public static final String CITY_PROPERTY_ENABLE_PAYMENT_WITHOUT_RETENTION = "enable_payment_without_retention";
	public static final String CITY_SQL_COLUMN_ENABLE_PAYMENT_WITHOUT_RETENTION = "enable_payment_without_retention";
	public static final String CITY_PROPERTY_SUGGESTION_ACK_BODY = "suggestion_ack_body";
	public static final String CITY_SQL_COLUMN_SUGGESTION_ACK_BODY = "suggestion_ack_body";
	public static final String CITY_PROPERTY_SUGGESTION_ACK_SUBJECT = "suggestion_ack_subject";
	public static final String CITY_SQL_COLUMN_SUGGESTION_ACK_SUBJECT = "suggestion_ack_subject";
	public static final String CITY_PROPERTY_SUGGESTION_EMAILS = "suggestion_emails";
	public static final String CITY_SQL_COLUMN_SUGGESTION_EMAILS = "suggestion_emails";
	public static final String CITY_PROPERTY_TIME_CANCEL_COMPLAINT = "time_cancel_complaint";
	public static final String CITY_SQL_COLUMN_TIME_CANCEL_COMPLAINT = "time_cancel_complaint";
	public static final String CITY_PROPERTY_PAVAPARK_ID_EMPRESA = "pavapark_id_empresa";
	public static final String CITY_SQL_COLUMN_PAVAPARK_ID_EMPRESA = "pavapark_id_empresa";
	public static final String CITY_PROPERTY_ENABLE_IMPORT_COMPLAINTS = "enable_import_complaints";
	public static final String CITY_SQL_COLUMN_ENABLE_IMPORT_COMPLAINTS = "enable_import_complaints";
	public static final String CITY_PROPERTY_ENABLE_RESIDENTE = "enable_residente";
	public static final String CITY_SQL_COLUMN_ENABLE_RESIDENTE = "enable_residente";
	public static final String CITY_PROPERTY_ENABLE_DISCOUNTS = "enable_discounts";
	public static final String CITY_SQL_COLUMN_ENABLE_DISCOUNTS = "enable_discounts";
	public static final String CITY_PROPERTY_ENABLE_DISCOUNTS_QR = "enable_discounts_qr";
	public static final String CITY_SQL_COLUMN_ENABLE_DISCOUNTS_QR = "enable_discounts_qr";
	public static final String CITY_PROPERTY_ENABLE_POPUP_LICENSE_PLATE = "enable_popup_license_plate";
	public static final String CITY_SQL_COLUMN_ENABLE_POPUP_LICENSE_PLATE = "enable_popup_license_plate";
	public static final String CITY_PROPERTY_ENABLE_MOVILIDAD_REDUCIDA = "enable_movilidad_reducida";
	public static final String CITY_SQL_COLUMN_ENABLE_MOVILIDAD_REDUCIDA = "enable_movilidad_reducida";
	public static final String CITY_PROPERTY_ENABLE_TARJETA_COMERCIANTE = "enable_tarjeta_comerciante";
	public static final String CITY_SQL_COLUMN_ENABLE_TARJETA_COMERCIANTE = "enable_tarjeta_comerciante";
	public static final String CITY_PROPERTY_ENABLE_TIPO_VEHICULO = "enable_tipo_vehiculo";
	public static final String CITY_SQL_COLUMN_ENABLE_TIPO_VEHICULO = "enable_tipo_vehiculo";
	public static final String CITY_PROPERTY_PDF_LOGO = "pdf_logo";
	public static final String CITY_SQL_COLUMN_PDF_LOGO = "pdf_logo";
	public static final String CITY_PROPERTY_PDF_LOGOLOCALPATH = "pdf_logoLocalPath";
	public static final String CITY_SQL_COLUMN_PDF_LOGOLOCALPATH = "pdf_logoLocalPath";
	public static final String CITY_PROPERTY_PDF_COMPANY_INFO = "pdf_company_info";
	public static final String CITY_SQL_COLUMN_PDF_COMPANY_INFO = "pdf_company_info";
	public static final String CITY_PROPERTY_MESSAGE_MINIMUM_TIME = "message_minimum_time";
	public static final String CITY_SQL_COLUMN_MESSAGE_MINIMUM_TIME = "message_minimum_time";
	public static final String CITY_PROPERTY_INFO_MOVILIDAD_REDUCIDA = "info_movilidad_reducida";
	public static final String CITY_SQL_COLUMN_INFO_MOVILIDAD_REDUCIDA = "info_movilidad_reducida";
	public static final String CITY_PROPERTY_INFO_UNDERGROUND_PARKING = "info_underground_parking";
	public static final String CITY_SQL_COLUMN_INFO_UNDERGROUND_PARKING = "info_underground_parking";
	public static final String CITY_PROPERTY_VAT = "vat";
	public static final String CITY_SQL_COLUMN_VAT = "vat";
	public static final String CITY_PROPERTY_HASH_SEND_LICENSE_NUMBERS = "hash_send_license_numbers";
	public static final String CITY_SQL_COLUMN_HASH_SEND_LICENSE_NUMBERS = "hash_send_license_numbers";
	public static final String CITY_PROPERTY_PAYLAND_ANDROID_CLIENT_ID = "payland_android_client_id";
	public static final String CITY_SQL_COLUMN_PAYLAND_ANDROID_CLIENT_ID = "payland_android_client_id";
	public static final String CITY_PROPERTY_PAYLAND_ANDROID_GATEWAY_ID = "payland_android_gateway_id";
	public static final String CITY_SQL_COLUMN_PAYLAND_ANDROID_GATEWAY_ID = "payland_android_gateway_id";
	public static final String CITY_PROPERTY_PAYLAND_ANDROID_KEY = "payland_android_key";
	public static final String CITY_SQL_COLUMN_PAYLAND_ANDROID_KEY = "payland_android_key";
	public static final String CITY_PROPERTY_PAYLAND_IOS_CLIENT_ID = "payland_ios_client_id";
	public static final String CITY_SQL_COLUMN_PAYLAND_IOS_CLIENT_ID = "payland_ios_client_id";
	public static final String CITY_PROPERTY_PAYLAND_IOS_GATEWAY_ID = "payland_ios_gateway_id";
	public static final String CITY_SQL_COLUMN_PAYLAND_IOS_GATEWAY_ID = "payland_ios_gateway_id";
	public static final String CITY_PROPERTY_PAYLAND_IOS_KEY = "payland_ios_key";
	public static final String CITY_SQL_COLUMN_PAYLAND_IOS_KEY = "payland_ios_key";
	public static final String CITY_PROPERTY_PAYLAND_TEST_MODE = "payland_test_mode";
	public static final String CITY_SQL_COLUMN_PAYLAND_TEST_MODE = "payland_test_mode";
	public static final String CITY_PROPERTY_CITY_LOGO = "city_logo";
	public static final String CITY_SQL_COLUMN_CITY_LOGO = "city_logo";
	public static final String CITY_PROPERTY_CITY_RADIUS = "city_radius";
	public static final String CITY_SQL_COLUMN_CITY_RADIUS = "city_radius";
	/**
	 * These are relationship names, not columns. initRelationships passes each one to setName for
	 * the 14 one-to-many links from a city to its child rows, and every one of those blocks sets
	 * the inverse name city.
	 */
	public static final String CITY_DISCOUNTSVOUCHERS_RELATIONSHIP_NAME = "discountsVouchers";
	public static final String CITY_ZONETYPES_RELATIONSHIP_NAME = "zoneTypes";
	public static final String CITY_PARKMACHINES_RELATIONSHIP_NAME = "parkMachines";
	public static final String CITY_VEHICLETYPECITIES_RELATIONSHIP_NAME = "vehicleTypeCities";
	public static final String CITY_DISABLEDPLACES_RELATIONSHIP_NAME = "disabledPlaces";
	public static final String CITY_USERPARKTICKETS_RELATIONSHIP_NAME = "userParkTickets";
	public static final String CITY_USERCOMPLAINTS_RELATIONSHIP_NAME = "userComplaints";
	public static final String CITY_PRICERULES_RELATIONSHIP_NAME = "priceRules";
	public static final String CITY_VEHICLEDATAS_RELATIONSHIP_NAME = "vehicleDatas";
	public static final String CITY_VEHICLEDATASECTORS_RELATIONSHIP_NAME = "vehicleDataSectors";
	public static final String CITY_SUGGESTIONS_RELATIONSHIP_NAME = "suggestions";
	public static final String CITY_HOLIDAYCITIES_RELATIONSHIP_NAME = "holidayCities";
	public static final String CITY_UNDERGROUNDPARKINGS_RELATIONSHIP_NAME = "undergroundParkings";
	public static final String CITY_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME = "userUndergroundParkingTickets";
	/**
	 * Eight column pairs run from here to sin_version. At the end of initColumns, five of them get
	 * a table role: status, the three date columns and sin_version. The three user columns are
	 * added as ordinary columns.
	 */
	public static final String CITY_PROPERTY_STATUS = "status";
	public static final String CITY_SQL_COLUMN_STATUS = "status";
	public static final String CITY_PROPERTY_USERALTA = "useralta";
	public static final String CITY_SQL_COLUMN_USERALTA = "useralta";
	public static final String CITY_PROPERTY_USERMOD = "usermod";
	public static final String CITY_SQL_COLUMN_USERMOD = "usermod";
	public static final String CITY_PROPERTY_USERBAJA = "userbaja";
	public static final String CITY_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String CITY_PROPERTY_FECHAALTA = "fechaalta";
	public static final String CITY_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String CITY_PROPERTY_FECHAMOD = "fechamod";
	public static final String CITY_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String CITY_PROPERTY_FECHABAJA = "fechabaja";
	public static final String CITY_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String CITY_PROPERTY_SIN_VERSION = "sin_version";
	public static final String CITY_SQL_COLUMN_SIN_VERSION = "sin_version";
	/**
	 * The SQL table name is lower case while CITY_TABLE_NAME is capitalised. The constructor
	 * writes both as literals, so changing either constant alone leaves the table's name or
	 * sqlTableName out of step with it.
	 */
	public static final String CITY_SQL_TABLE_NAME= "city";
	/**
	 * Names the single many-to-one link, from a city to its country, which initRelationships gives
	 * to countryRelationship.
	 */
	public static final String CITY_COUNTRY_RELATIONSHIP_NAME = "country";
	
	// relationship variables

	protected TableRelationship discountsVouchersRelationship;
	/**
	 * Each relationship field, from discountsVouchersRelationship above to countryRelationship
	 * below, stays null until initRelationships builds it and passes it to addRelationship. The
	 * getters further down return these fields as they are, so they return null if called before
	 * then.
	 */
	protected TableRelationship zoneTypesRelationship;
	protected TableRelationship parkMachinesRelationship;
	protected TableRelationship vehicleTypeCitiesRelationship;
	protected TableRelationship disabledPlacesRelationship;
	protected TableRelationship userParkTicketsRelationship;
	protected TableRelationship userComplaintsRelationship;
	protected TableRelationship priceRulesRelationship;
	protected TableRelationship vehicleDatasRelationship;
	protected TableRelationship vehicleDataSectorsRelationship;
	protected TableRelationship suggestionsRelationship;
	protected TableRelationship holidayCitiesRelationship;
	protected TableRelationship undergroundParkingsRelationship;
	protected TableRelationship userUndergroundParkingTicketsRelationship;
	/**
	 * This is the only relationship in which the city table is the foreign-key side: city rows
	 * hold the country id rather than being pointed at.
	 */
	protected TableRelationship countryRelationship;

	// column variables

	public DatabaseColumn columnOid; 
	/**
	 * The column fields stay null until initColumns assigns them, and addColumn runs there in this
	 * declaration order. They are public so code outside the class can reach a column object
	 * directly, the same way initRelationships reads columnCityId from the other tables.
	 */
	public DatabaseColumn columnName; 
	public DatabaseColumn columnCode; 
	public DatabaseColumn columnCountryId; 
	public DatabaseColumn columnActive; 
	public DatabaseColumn columnActiveUnderground; 
	public DatabaseColumn columnIsFreePeriod; 
	public DatabaseColumn columnComplaintInfo; 
	public DatabaseColumn columnPhoneNumber; 
	public DatabaseColumn columnAddress; 
	public DatabaseColumn columnLocationLatitude; 
	public DatabaseColumn columnLocationLongitude; 
	public DatabaseColumn columnWeb; 
	public DatabaseColumn columnTwitter; 
	public DatabaseColumn columnFacebook; 
	public DatabaseColumn columnZonesKml; 
	public DatabaseColumn columnZonesKmlLocalPath; 
	public DatabaseColumn columnZonesCacheFile; 
	public DatabaseColumn columnZonesCacheFileLocalPath; 
	public DatabaseColumn columnEnablePaymentWithoutRetention; 
	public DatabaseColumn columnSuggestionAckBody; 
	public DatabaseColumn columnSuggestionAckSubject; 
	public DatabaseColumn columnSuggestionEmails; 
	public DatabaseColumn columnTimeCancelComplaint; 
	public DatabaseColumn columnPavaparkIdEmpresa; 
	public DatabaseColumn columnEnableImportComplaints; 
	public DatabaseColumn columnEnableResidente; 
	public DatabaseColumn columnEnableDiscounts; 
	public DatabaseColumn columnEnableDiscountsQr; 
	public DatabaseColumn columnEnablePopupLicensePlate; 
	public DatabaseColumn columnEnableMovilidadReducida; 
	public DatabaseColumn columnEnableTarjetaComerciante; 
	public DatabaseColumn columnEnableTipoVehiculo; 
	public DatabaseColumn columnPdfLogo; 
	public DatabaseColumn columnPdfLogoLocalPath; 
	public DatabaseColumn columnPdfCompanyInfo; 
	public DatabaseColumn columnMessageMinimumTime; 
	public DatabaseColumn columnInfoMovilidadReducida; 
	public DatabaseColumn columnInfoUndergroundParking; 
	public DatabaseColumn columnVat; 
	public DatabaseColumn columnHashSendLicenseNumbers; 
	public DatabaseColumn columnPaylandAndroidClientId; 
	public DatabaseColumn columnPaylandAndroidGatewayId; 
	public DatabaseColumn columnPaylandAndroidKey; 
	public DatabaseColumn columnPaylandIosClientId; 
	public DatabaseColumn columnPaylandIosGatewayId; 
	public DatabaseColumn columnPaylandIosKey; 
	public DatabaseColumn columnPaylandTestMode; 
	public DatabaseColumn columnCityLogo; 
	public DatabaseColumn columnCityRadius; 
	public DatabaseColumn columnStatus; 
	public DatabaseColumn columnUseralta; 
	public DatabaseColumn columnUsermod; 
	public DatabaseColumn columnUserbaja; 
	public DatabaseColumn columnFechaalta; 
	public DatabaseColumn columnFechamod; 
	public DatabaseColumn columnFechabaja; 
	public DatabaseColumn columnSinVersion; 

    /**
     * Constructor de la tabla, donde estableceremos todos los datos necesarios de la misma, 
     * como nombre, label, etc.
     */
	public BaseCityTable() {

		// BaseTable's constructor runs first, so the assignments below replace any values it gave
		// name, sqlTableName, label or syncMode.
		super();

		// These literals repeat CITY_TABLE_NAME and CITY_SQL_TABLE_NAME. sqlTableName is the name
		// that findOneWithColumn and findWithColumn format into their SELECT, so it has to match
		// the real SQLite table.
		this.name = "City";
    	this.sqlTableName = "city";
    	this.label = "Ciudad";
    	// Sync is switched off for the table as a whole here. The setSync(false) calls in
    	// initColumns are separate flags on single columns, and they are set regardless of this
    	// mode.
    	this.syncMode = TableSyncMode.TableSyncModeNone;
        
	}

	/**
	 * Factory for a blank row object. Both build methods call it before copying cursor values in,
	 * and its City return type lets the finders return City without casts.
	 */
	public City createNewObject() {
	
		return new City();
				
	}
	
	/**
	 * Creación de las relaciones con las otras tablas.
	 */
    public void initRelationships() {

		// discountsVouchersRelationship
		this.discountsVouchersRelationship = new TableRelationship();
		// The 14 one-to-many blocks share one shape. The child table is the foreign-key side, and
		// whatever CityTable.getCurrent() returns (not this) is the primary-key side. The child's
		// columnCityId is matched against this table's columnOid. A city with oid 7 therefore owns
		// the discount-voucher rows whose city id column holds 7, and the child side sees the link
		// under the inverse name city.
		this.discountsVouchersRelationship.setForeignKeyTable(DiscountVoucherTable.getCurrent());
		this.discountsVouchersRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.discountsVouchersRelationship.setName(CITY_DISCOUNTSVOUCHERS_RELATIONSHIP_NAME);
		this.discountsVouchersRelationship.setInverseName("city");
		this.discountsVouchersRelationship.setType(TableRelationshipType.OneToMany);
        // Soft-delete cascade is set on every relationship here, including the country link. What
        // that cascade does to related rows is decided by the code that reads CascadeType, not by
        // this class.
        this.discountsVouchersRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // this.columnOid must already have been set by initColumns. Before that call the field is
        // null, and null would be handed over as the key column.
        this.discountsVouchersRelationship.addPrimaryKeyColumn(this.columnOid);
        // The cast needs the database field to hold a BaseMoviltikDatabase, or a
        // ClassCastException is thrown. The voucher table held there must already have run
        // initColumns, so that columnCityId is not null.
        this.discountsVouchersRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).discountVoucherTable.columnCityId);
		// Registering and keeping are separate steps. addRelationship hands the relationship to
		// BaseTable, while the field keeps its own reference for getDiscountsVouchersRelationship.
		this.addRelationship(this.discountsVouchersRelationship);

		// zoneTypesRelationship
		this.zoneTypesRelationship = new TableRelationship();
		// Zone types follow the same shape: for a city with oid 3, its zone types are the
		// ZoneTypeTable rows whose columnCityId is 3.
		this.zoneTypesRelationship.setForeignKeyTable(ZoneTypeTable.getCurrent());
		this.zoneTypesRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.zoneTypesRelationship.setName(CITY_ZONETYPES_RELATIONSHIP_NAME);
		this.zoneTypesRelationship.setInverseName("city");
		this.zoneTypesRelationship.setType(TableRelationshipType.OneToMany);
        this.zoneTypesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.zoneTypesRelationship.addPrimaryKeyColumn(this.columnOid);
        this.zoneTypesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).zoneTypeTable.columnCityId);
		this.addRelationship(this.zoneTypesRelationship);

		// parkMachinesRelationship
		this.parkMachinesRelationship = new TableRelationship();
		// Park machines use the same one-to-many link. Only the child table and its city-id column
		// differ from the voucher block.
		this.parkMachinesRelationship.setForeignKeyTable(ParkMachinesTable.getCurrent());
		this.parkMachinesRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.parkMachinesRelationship.setName(CITY_PARKMACHINES_RELATIONSHIP_NAME);
		this.parkMachinesRelationship.setInverseName("city");
		this.parkMachinesRelationship.setType(TableRelationshipType.OneToMany);
        this.parkMachinesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.parkMachinesRelationship.addPrimaryKeyColumn(this.columnOid);
        this.parkMachinesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).parkMachinesTable.columnCityId);
		this.addRelationship(this.parkMachinesRelationship);

		// vehicleTypeCitiesRelationship
		this.vehicleTypeCitiesRelationship = new TableRelationship();
		// The foreign key sits on the child. A vehicle-type-city row whose city id is null
		// therefore matches no city oid, and this link reaches it from no city.
		this.vehicleTypeCitiesRelationship.setForeignKeyTable(VehicleTypeCityTable.getCurrent());
		this.vehicleTypeCitiesRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.vehicleTypeCitiesRelationship.setName(CITY_VEHICLETYPECITIES_RELATIONSHIP_NAME);
		this.vehicleTypeCitiesRelationship.setInverseName("city");
		this.vehicleTypeCitiesRelationship.setType(TableRelationshipType.OneToMany);
        this.vehicleTypeCitiesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.vehicleTypeCitiesRelationship.addPrimaryKeyColumn(this.columnOid);
        this.vehicleTypeCitiesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).vehicleTypeCityTable.columnCityId);
		this.addRelationship(this.vehicleTypeCitiesRelationship);

		// disabledPlacesRelationship
		this.disabledPlacesRelationship = new TableRelationship();
		// Disabled places follow the same shape. The relationship is built fresh and kept in its
		// own field, so changing its cascade, type or inverse name affects only this child table's
		// link.
		this.disabledPlacesRelationship.setForeignKeyTable(DisabledPlacesTable.getCurrent());
		this.disabledPlacesRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.disabledPlacesRelationship.setName(CITY_DISABLEDPLACES_RELATIONSHIP_NAME);
		this.disabledPlacesRelationship.setInverseName("city");
		this.disabledPlacesRelationship.setType(TableRelationshipType.OneToMany);
        this.disabledPlacesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.disabledPlacesRelationship.addPrimaryKeyColumn(this.columnOid);
        this.disabledPlacesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).disabledPlacesTable.columnCityId);
		this.addRelationship(this.disabledPlacesRelationship);

		// userParkTicketsRelationship
		this.userParkTicketsRelationship = new TableRelationship();
		// Parking tickets hang off the city in the same way as configuration rows such as zone
		// types and price rules. They carry the same soft-delete cascade setting.
		this.userParkTicketsRelationship.setForeignKeyTable(UserParkTicketTable.getCurrent());
		this.userParkTicketsRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.userParkTicketsRelationship.setName(CITY_USERPARKTICKETS_RELATIONSHIP_NAME);
		this.userParkTicketsRelationship.setInverseName("city");
		this.userParkTicketsRelationship.setType(TableRelationshipType.OneToMany);
        this.userParkTicketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.userParkTicketsRelationship.addPrimaryKeyColumn(this.columnOid);
        this.userParkTicketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).userParkTicketTable.columnCityId);
		this.addRelationship(this.userParkTicketsRelationship);

		// userComplaintsRelationship
		this.userComplaintsRelationship = new TableRelationship();
		// User complaints: the city id column of each complaint row is compared with this table's
		// columnOid, exactly as for the tickets above.
		this.userComplaintsRelationship.setForeignKeyTable(UserComplaintTable.getCurrent());
		this.userComplaintsRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.userComplaintsRelationship.setName(CITY_USERCOMPLAINTS_RELATIONSHIP_NAME);
		this.userComplaintsRelationship.setInverseName("city");
		this.userComplaintsRelationship.setType(TableRelationshipType.OneToMany);
        this.userComplaintsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.userComplaintsRelationship.addPrimaryKeyColumn(this.columnOid);
        this.userComplaintsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).userComplaintTable.columnCityId);
		this.addRelationship(this.userComplaintsRelationship);

		// priceRulesRelationship
		this.priceRulesRelationship = new TableRelationship();
		// Price rules: for a city with oid 12, the rules it owns are the PriceRuleTable rows whose
		// columnCityId holds 12.
		this.priceRulesRelationship.setForeignKeyTable(PriceRuleTable.getCurrent());
		this.priceRulesRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.priceRulesRelationship.setName(CITY_PRICERULES_RELATIONSHIP_NAME);
		this.priceRulesRelationship.setInverseName("city");
		this.priceRulesRelationship.setType(TableRelationshipType.OneToMany);
        this.priceRulesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.priceRulesRelationship.addPrimaryKeyColumn(this.columnOid);
        this.priceRulesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).priceRuleTable.columnCityId);
		this.addRelationship(this.priceRulesRelationship);

		// vehicleDatasRelationship
		this.vehicleDatasRelationship = new TableRelationship();
		// Vehicle data rows link to the city the same way. The getter for this link is
		// getVehicleDatasRelationship, following the plural relationship name.
		this.vehicleDatasRelationship.setForeignKeyTable(VehicleDataTable.getCurrent());
		this.vehicleDatasRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.vehicleDatasRelationship.setName(CITY_VEHICLEDATAS_RELATIONSHIP_NAME);
		this.vehicleDatasRelationship.setInverseName("city");
		this.vehicleDatasRelationship.setType(TableRelationshipType.OneToMany);
        this.vehicleDatasRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.vehicleDatasRelationship.addPrimaryKeyColumn(this.columnOid);
        this.vehicleDatasRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).vehicleDataTable.columnCityId);
		this.addRelationship(this.vehicleDatasRelationship);

		// vehicleDataSectorsRelationship
		this.vehicleDataSectorsRelationship = new TableRelationship();
		// Vehicle data sectors keep their own link, separate from the vehicle data one above,
		// keyed on the sector table's columnCityId.
		this.vehicleDataSectorsRelationship.setForeignKeyTable(VehicleDataSectorTable.getCurrent());
		this.vehicleDataSectorsRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.vehicleDataSectorsRelationship.setName(CITY_VEHICLEDATASECTORS_RELATIONSHIP_NAME);
		this.vehicleDataSectorsRelationship.setInverseName("city");
		this.vehicleDataSectorsRelationship.setType(TableRelationshipType.OneToMany);
        this.vehicleDataSectorsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.vehicleDataSectorsRelationship.addPrimaryKeyColumn(this.columnOid);
        this.vehicleDataSectorsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).vehicleDataSectorTable.columnCityId);
		this.addRelationship(this.vehicleDataSectorsRelationship);

		// suggestionsRelationship
		this.suggestionsRelationship = new TableRelationship();
		// Suggestions link to the city like the other children; the suggestion e-mail columns on
		// the city itself are ordinary columns and play no part in this link.
		this.suggestionsRelationship.setForeignKeyTable(SuggestionTable.getCurrent());
		this.suggestionsRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.suggestionsRelationship.setName(CITY_SUGGESTIONS_RELATIONSHIP_NAME);
		this.suggestionsRelationship.setInverseName("city");
		this.suggestionsRelationship.setType(TableRelationshipType.OneToMany);
        this.suggestionsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.suggestionsRelationship.addPrimaryKeyColumn(this.columnOid);
        this.suggestionsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).suggestionTable.columnCityId);
		this.addRelationship(this.suggestionsRelationship);

		// holidayCitiesRelationship
		this.holidayCitiesRelationship = new TableRelationship();
		// Holiday-per-city rows link to the city like the other children. As everywhere here, the
		// primary-key column is this table's columnOid.
		this.holidayCitiesRelationship.setForeignKeyTable(HolidayCityTable.getCurrent());
		this.holidayCitiesRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.holidayCitiesRelationship.setName(CITY_HOLIDAYCITIES_RELATIONSHIP_NAME);
		this.holidayCitiesRelationship.setInverseName("city");
		this.holidayCitiesRelationship.setType(TableRelationshipType.OneToMany);
        this.holidayCitiesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.holidayCitiesRelationship.addPrimaryKeyColumn(this.columnOid);
        this.holidayCitiesRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).holidayCityTable.columnCityId);
		this.addRelationship(this.holidayCitiesRelationship);

		// undergroundParkingsRelationship
		this.undergroundParkingsRelationship = new TableRelationship();
		// Underground parkings are one of two underground-related children. The other, the
		// underground parking tickets link, follows this block.
		this.undergroundParkingsRelationship.setForeignKeyTable(UndergroundParkingTable.getCurrent());
		this.undergroundParkingsRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.undergroundParkingsRelationship.setName(CITY_UNDERGROUNDPARKINGS_RELATIONSHIP_NAME);
		this.undergroundParkingsRelationship.setInverseName("city");
		this.undergroundParkingsRelationship.setType(TableRelationshipType.OneToMany);
        this.undergroundParkingsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.undergroundParkingsRelationship.addPrimaryKeyColumn(this.columnOid);
        this.undergroundParkingsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).undergroundParkingTable.columnCityId);
		this.addRelationship(this.undergroundParkingsRelationship);

		// userUndergroundParkingTicketsRelationship
		this.userUndergroundParkingTicketsRelationship = new TableRelationship();
		// This is the last one-to-many block. Adding another child table takes a RELATIONSHIP_NAME
		// constant, a field, a block like this one and a getter.
		this.userUndergroundParkingTicketsRelationship.setForeignKeyTable(UserUndergroundParkingTicketTable.getCurrent());
		this.userUndergroundParkingTicketsRelationship.setPrimaryKeyTable(CityTable.getCurrent());
		this.userUndergroundParkingTicketsRelationship.setName(CITY_USERUNDERGROUNDPARKINGTICKETS_RELATIONSHIP_NAME);
		this.userUndergroundParkingTicketsRelationship.setInverseName("city");
		this.userUndergroundParkingTicketsRelationship.setType(TableRelationshipType.OneToMany);
        this.userUndergroundParkingTicketsRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.userUndergroundParkingTicketsRelationship.addPrimaryKeyColumn(this.columnOid);
        this.userUndergroundParkingTicketsRelationship.addForeignKeyColumn(((BaseMoviltikDatabase)this.database).userUndergroundParkingTicketTable.columnCityId);
		this.addRelationship(this.userUndergroundParkingTicketsRelationship);

		// countryRelationship
		this.countryRelationship = new TableRelationship();
		// The roles are reversed here. The city table is the foreign-key side and
		// CountryTable.getCurrent() is the primary-key side. A city whose country_id is 3 links to
		// the country row whose oid is 3, and many cities may point at the same country.
		this.countryRelationship.setForeignKeyTable(CityTable.getCurrent());
		this.countryRelationship.setPrimaryKeyTable(CountryTable.getCurrent());
		this.countryRelationship.setName(CITY_COUNTRY_RELATIONSHIP_NAME);
		// The inverse name is country, the same text as the relationship name, whereas the child
		// blocks above all use city.
		this.countryRelationship.setInverseName("country");
		this.countryRelationship.setType(TableRelationshipType.ManyToOne);
        this.countryRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The primary-key column comes from the country table held by the database object, so that
        // table must have run initColumns before this line. Otherwise columnOid there is still
        // null.
        this.countryRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)this.database).countryTable.columnOid);
        this.countryRelationship.addForeignKeyColumn(this.columnCountryId);
		this.addRelationship(this.countryRelationship);

	}

	// relationship getters

	public TableRelationship getDiscountsVouchersRelationship() {
	
		// Each getter only returns its field and never builds the relationship, so every one gives
		// null until initRelationships has run.
		return this.discountsVouchersRelationship;
				
	}
	
	public TableRelationship getZoneTypesRelationship() {
	
		return this.zoneTypesRelationship;
				
	}
	
	public TableRelationship getParkMachinesRelationship() {
	
		return this.parkMachinesRelationship;
				
	}
	
	public TableRelationship getVehicleTypeCitiesRelationship() {
	
		return this.vehicleTypeCitiesRelationship;
				
	}
	
	public TableRelationship getDisabledPlacesRelationship() {
	
		return this.disabledPlacesRelationship;
				
	}
	
	public TableRelationship getUserParkTicketsRelationship() {
	
		return this.userParkTicketsRelationship;
				
	}
	
	public TableRelationship getUserComplaintsRelationship() {
	
		return this.userComplaintsRelationship;
				
	}
	
	public TableRelationship getPriceRulesRelationship() {
	
		return this.priceRulesRelationship;
				
	}
	
	public TableRelationship getVehicleDatasRelationship() {
	
		return this.vehicleDatasRelationship;
				
	}
	
	public TableRelationship getVehicleDataSectorsRelationship() {
	
		return this.vehicleDataSectorsRelationship;
				
	}
	
	public TableRelationship getSuggestionsRelationship() {
	
		return this.suggestionsRelationship;
				
	}
	
	public TableRelationship getHolidayCitiesRelationship() {
	
		return this.holidayCitiesRelationship;
				
	}
	
	public TableRelationship getUndergroundParkingsRelationship() {
	
		return this.undergroundParkingsRelationship;
				
	}
	
	public TableRelationship getUserUndergroundParkingTicketsRelationship() {
	
		return this.userUndergroundParkingTicketsRelationship;
				
	}
	
	/**
	 * Returns the many-to-one link toward the country. Every other relationship getter returns a
	 * link in which the city is the parent.
	 */
	public TableRelationship getCountryRelationship() {
	
		return this.countryRelationship;
				
	}

    /**
     * Builds the columns one by one. Each gets a new DatabaseColumn with SQL and property names
     * from the constants, a label, a framework type and type string, a SQLite storage type, and
     * key, null and autoincrement flags, and is then handed to addColumn. The role fields are
     * assigned at the end, after every column exists.
     */
    public void initColumns() {
	
		// column variables

		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(CITY_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(CITY_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// The primary key is the only column built with setPk(true), setNullable(false) and
		// setAutoincrement(true). Every other column in this method is nullable and not a key.
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		
		this.addColumn(this.columnOid);
		// The ordinary columns follow this template: setPk(false), setNullable(true) and
		// setAutoincrement(false). Calling setAutoincrement(false) both before and after
		// setNullable leaves the flag false.
		this.columnName = new DatabaseColumn();
		this.columnName.setSqlName(CITY_SQL_COLUMN_NAME);
		this.columnName.setPropertyName(CITY_PROPERTY_NAME);
		this.columnName.setLabel("Nombre");
		this.columnName.setDbType(DatabaseColumnType.Varchar);
		this.columnName.setDbTypeString("VARCHAR");
		this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnName.setPk(false);
		this.columnName.setAutoincrement(false);
		this.columnName.setNullable(true);
		this.columnName.setAutoincrement(false);
		
		this.addColumn(this.columnName);
		this.columnCode = new DatabaseColumn();
		this.columnCode.setSqlName(CITY_SQL_COLUMN_CODE);
		this.columnCode.setPropertyName(CITY_PROPERTY_CODE);
		this.columnCode.setLabel("C\u00f3digo");
		this.columnCode.setDbType(DatabaseColumnType.Varchar);
		this.columnCode.setDbTypeString("VARCHAR");
		this.columnCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnCode.setPk(false);
		this.columnCode.setAutoincrement(false);
		this.columnCode.setNullable(true);
		this.columnCode.setAutoincrement(false);
		
		this.addColumn(this.columnCode);
		this.columnCountryId = new DatabaseColumn();
		this.columnCountryId.setSqlName(CITY_SQL_COLUMN_COUNTRY_ID);
		this.columnCountryId.setPropertyName(CITY_PROPERTY_COUNTRY_ID);
		this.columnCountryId.setLabel("Pa\u00eds");
		// country_id uses the PKInteger type and PKINT string, like the primary key, but is not a
		// key here. It holds the country id that countryRelationship matches against the country
		// table's columnOid.
		this.columnCountryId.setDbType(DatabaseColumnType.PKInteger);
		this.columnCountryId.setDbTypeString("PKINT");
		this.columnCountryId.setSqliteType(SqliteDatabaseColumnType.Integer);
		
		this.columnCountryId.setPk(false);
		this.columnCountryId.setAutoincrement(false);
		this.columnCountryId.setNullable(true);
		this.columnCountryId.setAutoincrement(false);
		
		this.addColumn(this.columnCountryId);
		this.columnActive = new DatabaseColumn();
		// Columns built with setDatabaseSchemaVersion carry a schema version number, 2 here.
		// Columns built without the call, such as name and code above, keep whatever
		// DatabaseColumn sets by default.
		this.columnActive.setDatabaseSchemaVersion(2L);
		this.columnActive.setSqlName(CITY_SQL_COLUMN_ACTIVE);
		this.columnActive.setPropertyName(CITY_PROPERTY_ACTIVE);
		this.columnActive.setLabel("Activa");
		this.columnActive.setDbType(DatabaseColumnType.Boolean);
		this.columnActive.setDbTypeString("BOOLEAN");
		this.columnActive.setSqliteType(SqliteDatabaseColumnType.Bool);
		
		this.columnActive.setPk(false);
		this.columnActive.setAutoincrement(false);
		this.columnActive.setNullable(true);
		this.columnActive.setAutoincrement(false);
		
		this.addColumn(this.columnActive);
		this.columnActiveUnderground = new DatabaseColumn();
		this.columnActiveUnderground.setDatabaseSchemaVersion(2L);
		this.columnActiveUnderground.setSqlName(CITY_SQL_COLUMN_ACTIVE_UNDERGROUND);
		this.columnActiveUnderground.setPropertyName(CITY_PROPERTY_ACTIVE_UNDERGROUND);
		this.columnActiveUnderground.setLabel("Activa parkings subterr\u00e1neos");
		this.columnActiveUnderground.setDbType(DatabaseColumnType.Boolean);
		this.columnActiveUnderground.setDbTypeString("BOOLEAN");
		this.columnActiveUnderground.setSqliteType(SqliteDatabaseColumnType.Bool);
		
		this.columnActiveUnderground.setPk(false);
		this.columnActiveUnderground.setAutoincrement(false);
		this.columnActiveUnderground.setNullable(true);
		this.columnActiveUnderground.setAutoincrement(false);
		
		this.addColumn(this.columnActiveUnderground);
		this.columnIsFreePeriod = new DatabaseColumn();
		this.columnIsFreePeriod.setDatabaseSchemaVersion(2L);
		this.columnIsFreePeriod.setSqlName(CITY_SQL_COLUMN_IS_FREE_PERIOD);
		this.columnIsFreePeriod.setPropertyName(CITY_PROPERTY_IS_FREE_PERIOD);
		this.columnIsFreePeriod.setLabel("Est\u00e1 en periodo gratuito");
		this.columnIsFreePeriod.setDbType(DatabaseColumnType.Boolean);
		this.columnIsFreePeriod.setDbTypeString("BOOLEAN");
		this.columnIsFreePeriod.setSqliteType(SqliteDatabaseColumnType.Bool);
		
		this.columnIsFreePeriod.setPk(false);
		this.columnIsFreePeriod.setAutoincrement(false);
		this.columnIsFreePeriod.setNullable(true);
		this.columnIsFreePeriod.setAutoincrement(false);
		
		this.addColumn(this.columnIsFreePeriod);
		this.columnComplaintInfo = new DatabaseColumn();
		this.columnComplaintInfo.setDatabaseSchemaVersion(2L);
		this.columnComplaintInfo.setSqlName(CITY_SQL_COLUMN_COMPLAINT_INFO);
		this.columnComplaintInfo.setPropertyName(CITY_PROPERTY_COMPLAINT_INFO);
		this.columnComplaintInfo.setLabel("Informaci\u00f3n sobre multas y denuncias");
		// Text and Varchar are separate types, both as the framework type and as the SQLite
		// storage type. Complaint information uses Text, while name, code and web above use
		// Varchar.
		this.columnComplaintInfo.setDbType(DatabaseColumnType.Text);
		this.columnComplaintInfo.setDbTypeString("TEXT");
		this.columnComplaintInfo.setSqliteType(SqliteDatabaseColumnType.Text);
		
		this.columnComplaintInfo.setPk(false);
		this.columnComplaintInfo.setAutoincrement(false);
		this.columnComplaintInfo.setNullable(true);
		this.columnComplaintInfo.setAutoincrement(false);
		
		this.addColumn(this.columnComplaintInfo);
		this.columnPhoneNumber = new DatabaseColumn();
		this.columnPhoneNumber.setSqlName(CITY_SQL_COLUMN_PHONE_NUMBER);
		this.columnPhoneNumber.setPropertyName(CITY_PROPERTY_PHONE_NUMBER);
		this.columnPhoneNumber.setLabel("Tel\u00e9fono");
		this.columnPhoneNumber.setDbType(DatabaseColumnType.Varchar);
		this.columnPhoneNumber.setDbTypeString("VARCHAR");
		this.columnPhoneNumber.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnPhoneNumber.setPk(false);
		this.columnPhoneNumber.setAutoincrement(false);
		this.columnPhoneNumber.setNullable(true);
		this.columnPhoneNumber.setAutoincrement(false);
		
		this.addColumn(this.columnPhoneNumber);
		this.columnAddress = new DatabaseColumn();
		this.columnAddress.setSqlName(CITY_SQL_COLUMN_ADDRESS);
		this.columnAddress.setPropertyName(CITY_PROPERTY_ADDRESS);
		this.columnAddress.setLabel("Direcci\u00f3n");
		this.columnAddress.setDbType(DatabaseColumnType.Varchar);
		this.columnAddress.setDbTypeString("VARCHAR");
		this.columnAddress.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnAddress.setPk(false);
		this.columnAddress.setAutoincrement(false);
		this.columnAddress.setNullable(true);
		this.columnAddress.setAutoincrement(false);
		
		this.addColumn(this.columnAddress);
		// Latitude and longitude are two separate nullable DOUBLE columns that share one label
		// text. Neither is tied to the other, so either can be null on its own.
		this.columnLocationLatitude = new DatabaseColumn();
		this.columnLocationLatitude.setSqlName(CITY_SQL_COLUMN_LOCATION_LATITUDE);
		this.columnLocationLatitude.setPropertyName(CITY_PROPERTY_LOCATION_LATITUDE);
		this.columnLocationLatitude.setLabel("Posici\u00f3n Direcci\u00f3n");
		this.columnLocationLatitude.setDbType(DatabaseColumnType.Double);
		this.columnLocationLatitude.setDbTypeString("DOUBLE");
		this.columnLocationLatitude.setSqliteType(SqliteDatabaseColumnType.Double);
		
		this.columnLocationLatitude.setPk(false);
		this.columnLocationLatitude.setAutoincrement(false);
		this.columnLocationLatitude.setNullable(true);
		
		this.addColumn(this.columnLocationLatitude);
		this.columnLocationLongitude = new DatabaseColumn();
		this.columnLocationLongitude.setSqlName(CITY_SQL_COLUMN_LOCATION_LONGITUDE);
		this.columnLocationLongitude.setPropertyName(CITY_PROPERTY_LOCATION_LONGITUDE);
		this.columnLocationLongitude.setLabel("Posici\u00f3n Direcci\u00f3n");
		this.columnLocationLongitude.setDbType(DatabaseColumnType.Double);
		this.columnLocationLongitude.setDbTypeString("DOUBLE");
		this.columnLocationLongitude.setSqliteType(SqliteDatabaseColumnType.Double);
		
		this.columnLocationLongitude.setPk(false);
		this.columnLocationLongitude.setAutoincrement(false);
		this.columnLocationLongitude.setNullable(true);
		
		this.addColumn(this.columnLocationLongitude);
		this.columnWeb = new DatabaseColumn();
		this.columnWeb.setSqlName(CITY_SQL_COLUMN_WEB);
		this.columnWeb.setPropertyName(CITY_PROPERTY_WEB);
		this.columnWeb.setLabel("Web");
		this.columnWeb.setDbType(DatabaseColumnType.Varchar);
		this.columnWeb.setDbTypeString("VARCHAR");
		this.columnWeb.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnWeb.setPk(false);
		this.columnWeb.setAutoincrement(false);
		this.columnWeb.setNullable(true);
		this.columnWeb.setAutoincrement(false);
		
		this.addColumn(this.columnWeb);
		this.columnTwitter = new DatabaseColumn();
		this.columnTwitter.setSqlName(CITY_SQL_COLUMN_TWITTER);
		this.columnTwitter.setPropertyName(CITY_PROPERTY_TWITTER);
		this.columnTwitter.setLabel("Twitter");
		this.columnTwitter.setDbType(DatabaseColumnType.Varchar);
		this.columnTwitter.setDbTypeString("VARCHAR");
		this.columnTwitter.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnTwitter.setPk(false);
		this.columnTwitter.setAutoincrement(false);
		this.columnTwitter.setNullable(true);
		this.columnTwitter.setAutoincrement(false);
		
		this.addColumn(this.columnTwitter);
		this.columnFacebook = new DatabaseColumn();
		this.columnFacebook.setSqlName(CITY_SQL_COLUMN_FACEBOOK);
		this.columnFacebook.setPropertyName(CITY_PROPERTY_FACEBOOK);
		this.columnFacebook.setLabel("Facebook");
		this.columnFacebook.setDbType(DatabaseColumnType.Varchar);
		this.columnFacebook.setDbTypeString("VARCHAR");
		this.columnFacebook.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnFacebook.setPk(false);
		this.columnFacebook.setAutoincrement(false);
		this.columnFacebook.setNullable(true);
		this.columnFacebook.setAutoincrement(false);
		
		this.addColumn(this.columnFacebook);
		this.columnZonesKml = new DatabaseColumn();
		this.columnZonesKml.setSqlName(CITY_SQL_COLUMN_ZONES_KML);
		this.columnZonesKml.setPropertyName(CITY_PROPERTY_ZONES_KML);
		this.columnZonesKml.setLabel("KML Zonas");
		// A File column keeps its value in SQLite as VARCHAR. The two flags set after addColumn
		// turn on automatic download and upload for this column, and the companion column typed
		// LocalFile is linked to it just below.
		this.columnZonesKml.setDbType(DatabaseColumnType.File);
		this.columnZonesKml.setDbTypeString("FILE");
		this.columnZonesKml.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnZonesKml.setPk(false);
		this.columnZonesKml.setAutoincrement(false);
		this.columnZonesKml.setNullable(true);
		this.columnZonesKml.setAutoincrement(false);
		
		this.addColumn(this.columnZonesKml);
		this.columnZonesKml.setAutoSyncDownloadFile(true);
		this.columnZonesKml.setAutoSyncUploadFile(true);
		
		// The companion gets no label and no type string, and setSync(false) leaves it out of
		// sync. It is linked to its file column through setLocalFileColumn and then registered as
		// a column of its own. Unlike the later unsynced columns, it does not set
		// hasNotSyncColumns.
		this.columnZonesKmlLocalPath = new DatabaseColumn();
		this.columnZonesKmlLocalPath.setSqlName(CITY_SQL_COLUMN_ZONES_KMLLOCALPATH);
		this.columnZonesKmlLocalPath.setPropertyName(CITY_PROPERTY_ZONES_KMLLOCALPATH);
		this.columnZonesKmlLocalPath.setDbType(DatabaseColumnType.LocalFile);
		this.columnZonesKmlLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnZonesKmlLocalPath.setPk(false);
		this.columnZonesKmlLocalPath.setAutoincrement(false);
		this.columnZonesKmlLocalPath.setNullable(true);
		this.columnZonesKmlLocalPath.setSync(false);
		
		this.columnZonesKml.setLocalFileColumn(this.columnZonesKmlLocalPath);
		this.addColumn(this.columnZonesKmlLocalPath);
		// Same File-plus-companion arrangement as the zones KML: zones_cache_file and
		// zones_cache_fileLocalPath, with automatic download and upload enabled on the file
		// column.
		this.columnZonesCacheFile = new DatabaseColumn();
		this.columnZonesCacheFile.setSqlName(CITY_SQL_COLUMN_ZONES_CACHE_FILE);
		this.columnZonesCacheFile.setPropertyName(CITY_PROPERTY_ZONES_CACHE_FILE);
		this.columnZonesCacheFile.setLabel("Zones_cache_file");
		this.columnZonesCacheFile.setDbType(DatabaseColumnType.File);
		this.columnZonesCacheFile.setDbTypeString("FILE");
		this.columnZonesCacheFile.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnZonesCacheFile.setPk(false);
		this.columnZonesCacheFile.setAutoincrement(false);
		this.columnZonesCacheFile.setNullable(true);
		this.columnZonesCacheFile.setAutoincrement(false);
		
		this.addColumn(this.columnZonesCacheFile);
		this.columnZonesCacheFile.setAutoSyncDownloadFile(true);
		this.columnZonesCacheFile.setAutoSyncUploadFile(true);
		
		this.columnZonesCacheFileLocalPath = new DatabaseColumn();
		this.columnZonesCacheFileLocalPath.setSqlName(CITY_SQL_COLUMN_ZONES_CACHE_FILELOCALPATH);
		this.columnZonesCacheFileLocalPath.setPropertyName(CITY_PROPERTY_ZONES_CACHE_FILELOCALPATH);
		this.columnZonesCacheFileLocalPath.setDbType(DatabaseColumnType.LocalFile);
		this.columnZonesCacheFileLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnZonesCacheFileLocalPath.setPk(false);
		this.columnZonesCacheFileLocalPath.setAutoincrement(false);
		this.columnZonesCacheFileLocalPath.setNullable(true);
		this.columnZonesCacheFileLocalPath.setSync(false);
		
		this.columnZonesCacheFile.setLocalFileColumn(this.columnZonesCacheFileLocalPath);
		this.addColumn(this.columnZonesCacheFileLocalPath);
		// From here on, each column marked setSync(false) also sets hasNotSyncColumns to true; 18
		// columns do so. Nothing in this method sets the flag back to false, so one such column is
		// enough to leave it true. This column also carries schema version 3.
		this.columnEnablePaymentWithoutRetention = new DatabaseColumn();
		this.columnEnablePaymentWithoutRetention.setDatabaseSchemaVersion(3L);
		this.columnEnablePaymentWithoutRetention.setSqlName(CITY_SQL_COLUMN_ENABLE_PAYMENT_WITHOUT_RETENTION);
		this.columnEnablePaymentWithoutRetention.setPropertyName(CITY_PROPERTY_ENABLE_PAYMENT_WITHOUT_RETENTION);
		this.columnEnablePaymentWithoutRetention.setLabel("Habilitar pago sin retenci\u00f3n");
		this.columnEnablePaymentWithoutRetention.setDbType(DatabaseColumnType.Boolean);
		this.columnEnablePaymentWithoutRetention.setDbTypeString("BOOLEAN");
		this.columnEnablePaymentWithoutRetention.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnEnablePaymentWithoutRetention.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnEnablePaymentWithoutRetention.setPk(false);
		this.columnEnablePaymentWithoutRetention.setAutoincrement(false);
		this.columnEnablePaymentWithoutRetention.setNullable(true);
		this.columnEnablePaymentWithoutRetention.setAutoincrement(false);
		
		this.addColumn(this.columnEnablePaymentWithoutRetention);
		this.columnSuggestionAckBody = new DatabaseColumn();
		this.columnSuggestionAckBody.setSqlName(CITY_SQL_COLUMN_SUGGESTION_ACK_BODY);
		this.columnSuggestionAckBody.setPropertyName(CITY_PROPERTY_SUGGESTION_ACK_BODY);
		this.columnSuggestionAckBody.setLabel("Texto correo respuesta sugerencia");
		// Html is a framework type of its own, but it is stored as SQLite TEXT, like the plain
		// Text columns.
		this.columnSuggestionAckBody.setDbType(DatabaseColumnType.Html);
		this.columnSuggestionAckBody.setDbTypeString("HTML");
		this.columnSuggestionAckBody.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnSuggestionAckBody.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnSuggestionAckBody.setPk(false);
		this.columnSuggestionAckBody.setAutoincrement(false);
		this.columnSuggestionAckBody.setNullable(true);
		this.columnSuggestionAckBody.setAutoincrement(false);
		
		this.addColumn(this.columnSuggestionAckBody);
		this.columnSuggestionAckSubject = new DatabaseColumn();
		this.columnSuggestionAckSubject.setSqlName(CITY_SQL_COLUMN_SUGGESTION_ACK_SUBJECT);
		this.columnSuggestionAckSubject.setPropertyName(CITY_PROPERTY_SUGGESTION_ACK_SUBJECT);
		this.columnSuggestionAckSubject.setLabel("Asunto correo respuesta sugerencia");
		this.columnSuggestionAckSubject.setDbType(DatabaseColumnType.Text);
		this.columnSuggestionAckSubject.setDbTypeString("TEXT");
		this.columnSuggestionAckSubject.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnSuggestionAckSubject.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnSuggestionAckSubject.setPk(false);
		this.columnSuggestionAckSubject.setAutoincrement(false);
		this.columnSuggestionAckSubject.setNullable(true);
		this.columnSuggestionAckSubject.setAutoincrement(false);
		
		this.addColumn(this.columnSuggestionAckSubject);
		this.columnSuggestionEmails = new DatabaseColumn();
		this.columnSuggestionEmails.setSqlName(CITY_SQL_COLUMN_SUGGESTION_EMAILS);
		this.columnSuggestionEmails.setPropertyName(CITY_PROPERTY_SUGGESTION_EMAILS);
		this.columnSuggestionEmails.setLabel("E-mails recepci\u00f3n sugerencia");
		this.columnSuggestionEmails.setDbType(DatabaseColumnType.Varchar);
		this.columnSuggestionEmails.setDbTypeString("VARCHAR");
		this.columnSuggestionEmails.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnSuggestionEmails.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnSuggestionEmails.setPk(false);
		this.columnSuggestionEmails.setAutoincrement(false);
		this.columnSuggestionEmails.setNullable(true);
		this.columnSuggestionEmails.setAutoincrement(false);
		
		this.addColumn(this.columnSuggestionEmails);
		// Stored as an INTEGER and kept out of sync like its neighbours. No unit for the time is
		// stated anywhere in this class.
		this.columnTimeCancelComplaint = new DatabaseColumn();
		this.columnTimeCancelComplaint.setSqlName(CITY_SQL_COLUMN_TIME_CANCEL_COMPLAINT);
		this.columnTimeCancelComplaint.setPropertyName(CITY_PROPERTY_TIME_CANCEL_COMPLAINT);
		this.columnTimeCancelComplaint.setLabel("Tiempo cancelaci\u00f3n denuncia");
		this.columnTimeCancelComplaint.setDbType(DatabaseColumnType.Integer);
		this.columnTimeCancelComplaint.setDbTypeString("INTEGER");
		this.columnTimeCancelComplaint.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnTimeCancelComplaint.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnTimeCancelComplaint.setPk(false);
		this.columnTimeCancelComplaint.setAutoincrement(false);
		this.columnTimeCancelComplaint.setNullable(true);
		this.columnTimeCancelComplaint.setAutoincrement(false);
		
		this.addColumn(this.columnTimeCancelComplaint);
		this.columnPavaparkIdEmpresa = new DatabaseColumn();
		this.columnPavaparkIdEmpresa.setSqlName(CITY_SQL_COLUMN_PAVAPARK_ID_EMPRESA);
		this.columnPavaparkIdEmpresa.setPropertyName(CITY_PROPERTY_PAVAPARK_ID_EMPRESA);
		this.columnPavaparkIdEmpresa.setLabel("Pavapark id empresa");
		this.columnPavaparkIdEmpresa.setDbType(DatabaseColumnType.Integer);
		this.columnPavaparkIdEmpresa.setDbTypeString("INTEGER");
		this.columnPavaparkIdEmpresa.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnPavaparkIdEmpresa.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnPavaparkIdEmpresa.setPk(false);
		this.columnPavaparkIdEmpresa.setAutoincrement(false);
		this.columnPavaparkIdEmpresa.setNullable(true);
		this.columnPavaparkIdEmpresa.setAutoincrement(false);
		
		this.addColumn(this.columnPavaparkIdEmpresa);
		this.columnEnableImportComplaints = new DatabaseColumn();
		this.columnEnableImportComplaints.setSqlName(CITY_SQL_COLUMN_ENABLE_IMPORT_COMPLAINTS);
		this.columnEnableImportComplaints.setPropertyName(CITY_PROPERTY_ENABLE_IMPORT_COMPLAINTS);
		this.columnEnableImportComplaints.setLabel("Habilitar importaci\u00f3n de denuncias");
		this.columnEnableImportComplaints.setDbType(DatabaseColumnType.Boolean);
		this.columnEnableImportComplaints.setDbTypeString("BOOLEAN");
		this.columnEnableImportComplaints.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnEnableImportComplaints.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnEnableImportComplaints.setPk(false);
		this.columnEnableImportComplaints.setAutoincrement(false);
		this.columnEnableImportComplaints.setNullable(true);
		this.columnEnableImportComplaints.setAutoincrement(false);
		
		this.addColumn(this.columnEnableImportComplaints);
		this.columnEnableResidente = new DatabaseColumn();
		this.columnEnableResidente.setSqlName(CITY_SQL_COLUMN_ENABLE_RESIDENTE);
		this.columnEnableResidente.setPropertyName(CITY_PROPERTY_ENABLE_RESIDENTE);
		this.columnEnableResidente.setLabel("Habilitar residentes");
		this.columnEnableResidente.setDbType(DatabaseColumnType.Boolean);
		this.columnEnableResidente.setDbTypeString("BOOLEAN");
		this.columnEnableResidente.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnEnableResidente.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnEnableResidente.setPk(false);
		this.columnEnableResidente.setAutoincrement(false);
		this.columnEnableResidente.setNullable(true);
		this.columnEnableResidente.setAutoincrement(false);
		
		this.addColumn(this.columnEnableResidente);
		this.columnEnableDiscounts = new DatabaseColumn();
		// Schema version numbers do not follow column order: 6 here, 12 and 13 on the next two
		// columns, then 2 and 3 again further down.
		this.columnEnableDiscounts.setDatabaseSchemaVersion(6L);
		this.columnEnableDiscounts.setSqlName(CITY_SQL_COLUMN_ENABLE_DISCOUNTS);
		this.columnEnableDiscounts.setPropertyName(CITY_PROPERTY_ENABLE_DISCOUNTS);
		this.columnEnableDiscounts.setLabel("Habilitar descuentos QR");
		this.columnEnableDiscounts.setDbType(DatabaseColumnType.Boolean);
		this.columnEnableDiscounts.setDbTypeString("BOOLEAN");
		this.columnEnableDiscounts.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnEnableDiscounts.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnEnableDiscounts.setPk(false);
		this.columnEnableDiscounts.setAutoincrement(false);
		this.columnEnableDiscounts.setNullable(true);
		this.columnEnableDiscounts.setAutoincrement(false);
		
		this.addColumn(this.columnEnableDiscounts);
		this.columnEnableDiscountsQr = new DatabaseColumn();
		this.columnEnableDiscountsQr.setDatabaseSchemaVersion(12L);
		this.columnEnableDiscountsQr.setSqlName(CITY_SQL_COLUMN_ENABLE_DISCOUNTS_QR);
		this.columnEnableDiscountsQr.setPropertyName(CITY_PROPERTY_ENABLE_DISCOUNTS_QR);
		this.columnEnableDiscountsQr.setLabel("Habilitar descuentos");
		this.columnEnableDiscountsQr.setDbType(DatabaseColumnType.Boolean);
		this.columnEnableDiscountsQr.setDbTypeString("BOOLEAN");
		this.columnEnableDiscountsQr.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnEnableDiscountsQr.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnEnableDiscountsQr.setPk(false);
		this.columnEnableDiscountsQr.setAutoincrement(false);
		this.columnEnableDiscountsQr.setNullable(true);
		this.columnEnableDiscountsQr.setAutoincrement(false);
		
		this.addColumn(this.columnEnableDiscountsQr);
		this.columnEnablePopupLicensePlate = new DatabaseColumn();
		this.columnEnablePopupLicensePlate.setDatabaseSchemaVersion(13L);
		this.columnEnablePopupLicensePlate.setSqlName(CITY_SQL_COLUMN_ENABLE_POPUP_LICENSE_PLATE);
		this.columnEnablePopupLicensePlate.setPropertyName(CITY_PROPERTY_ENABLE_POPUP_LICENSE_PLATE);
		this.columnEnablePopupLicensePlate.setLabel("Habilitar popup matr\u00edcula");
		this.columnEnablePopupLicensePlate.setDbType(DatabaseColumnType.Boolean);
		this.columnEnablePopupLicensePlate.setDbTypeString("BOOLEAN");
		this.columnEnablePopupLicensePlate.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnEnablePopupLicensePlate.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnEnablePopupLicensePlate.setPk(false);
		this.columnEnablePopupLicensePlate.setAutoincrement(false);
		this.columnEnablePopupLicensePlate.setNullable(true);
		this.columnEnablePopupLicensePlate.setAutoincrement(false);
		
		this.addColumn(this.columnEnablePopupLicensePlate);
		this.columnEnableMovilidadReducida = new DatabaseColumn();
		this.columnEnableMovilidadReducida.setSqlName(CITY_SQL_COLUMN_ENABLE_MOVILIDAD_REDUCIDA);
		this.columnEnableMovilidadReducida.setPropertyName(CITY_PROPERTY_ENABLE_MOVILIDAD_REDUCIDA);
		this.columnEnableMovilidadReducida.setLabel("Habilitar movilidad reducida");
		this.columnEnableMovilidadReducida.setDbType(DatabaseColumnType.Boolean);
		this.columnEnableMovilidadReducida.setDbTypeString("BOOLEAN");
		this.columnEnableMovilidadReducida.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnEnableMovilidadReducida.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnEnableMovilidadReducida.setPk(false);
		this.columnEnableMovilidadReducida.setAutoincrement(false);
		this.columnEnableMovilidadReducida.setNullable(true);
		this.columnEnableMovilidadReducida.setAutoincrement(false);
		
		this.addColumn(this.columnEnableMovilidadReducida);
		this.columnEnableTarjetaComerciante = new DatabaseColumn();
		this.columnEnableTarjetaComerciante.setDatabaseSchemaVersion(2L);
		this.columnEnableTarjetaComerciante.setSqlName(CITY_SQL_COLUMN_ENABLE_TARJETA_COMERCIANTE);
		this.columnEnableTarjetaComerciante.setPropertyName(CITY_PROPERTY_ENABLE_TARJETA_COMERCIANTE);
		this.columnEnableTarjetaComerciante.setLabel("Habilitar tarjeta comerciante");
		this.columnEnableTarjetaComerciante.setDbType(DatabaseColumnType.Boolean);
		this.columnEnableTarjetaComerciante.setDbTypeString("BOOLEAN");
		this.columnEnableTarjetaComerciante.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnEnableTarjetaComerciante.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnEnableTarjetaComerciante.setPk(false);
		this.columnEnableTarjetaComerciante.setAutoincrement(false);
		this.columnEnableTarjetaComerciante.setNullable(true);
		this.columnEnableTarjetaComerciante.setAutoincrement(false);
		
		this.addColumn(this.columnEnableTarjetaComerciante);
		this.columnEnableTipoVehiculo = new DatabaseColumn();
		this.columnEnableTipoVehiculo.setDatabaseSchemaVersion(3L);
		this.columnEnableTipoVehiculo.setSqlName(CITY_SQL_COLUMN_ENABLE_TIPO_VEHICULO);
		this.columnEnableTipoVehiculo.setPropertyName(CITY_PROPERTY_ENABLE_TIPO_VEHICULO);
		this.columnEnableTipoVehiculo.setLabel("Habilitar tipos de veh\u00edculo");
		this.columnEnableTipoVehiculo.setDbType(DatabaseColumnType.Boolean);
		this.columnEnableTipoVehiculo.setDbTypeString("BOOLEAN");
		this.columnEnableTipoVehiculo.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnEnableTipoVehiculo.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnEnableTipoVehiculo.setPk(false);
		this.columnEnableTipoVehiculo.setAutoincrement(false);
		this.columnEnableTipoVehiculo.setNullable(true);
		this.columnEnableTipoVehiculo.setAutoincrement(false);
		
		this.addColumn(this.columnEnableTipoVehiculo);
		this.columnPdfLogo = new DatabaseColumn();
		this.columnPdfLogo.setSqlName(CITY_SQL_COLUMN_PDF_LOGO);
		this.columnPdfLogo.setPropertyName(CITY_PROPERTY_PDF_LOGO);
		this.columnPdfLogo.setLabel("Logo PDF");
		// The PDF logo is an Image column stored as VARCHAR. Like the two File columns, it gets
		// auto download and upload flags and a LocalPath companion.
		this.columnPdfLogo.setDbType(DatabaseColumnType.Image);
		this.columnPdfLogo.setDbTypeString("IMAGE");
		this.columnPdfLogo.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnPdfLogo.setPk(false);
		this.columnPdfLogo.setAutoincrement(false);
		this.columnPdfLogo.setNullable(true);
		this.columnPdfLogo.setAutoincrement(false);
		
		this.addColumn(this.columnPdfLogo);
		this.columnPdfLogo.setAutoSyncDownloadFile(true);
		this.columnPdfLogo.setAutoSyncUploadFile(true);
		
		// Companion of the PDF logo, built exactly like the two zone companions. It is unsynced
		// and linked through setLocalFileColumn before addColumn.
		this.columnPdfLogoLocalPath = new DatabaseColumn();
		this.columnPdfLogoLocalPath.setSqlName(CITY_SQL_COLUMN_PDF_LOGOLOCALPATH);
		this.columnPdfLogoLocalPath.setPropertyName(CITY_PROPERTY_PDF_LOGOLOCALPATH);
		this.columnPdfLogoLocalPath.setDbType(DatabaseColumnType.LocalFile);
		this.columnPdfLogoLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnPdfLogoLocalPath.setPk(false);
		this.columnPdfLogoLocalPath.setAutoincrement(false);
		this.columnPdfLogoLocalPath.setNullable(true);
		this.columnPdfLogoLocalPath.setSync(false);
		
		this.columnPdfLogo.setLocalFileColumn(this.columnPdfLogoLocalPath);
		this.addColumn(this.columnPdfLogoLocalPath);
		// pdf_company_info is TEXT. Unlike the message and info columns after it, no
		// setSync(false) call is made on it, and it does not touch hasNotSyncColumns.
		this.columnPdfCompanyInfo = new DatabaseColumn();
		this.columnPdfCompanyInfo.setSqlName(CITY_SQL_COLUMN_PDF_COMPANY_INFO);
		this.columnPdfCompanyInfo.setPropertyName(CITY_PROPERTY_PDF_COMPANY_INFO);
		this.columnPdfCompanyInfo.setLabel("Informaci\u00f3n de la empresa en el PDF");
		this.columnPdfCompanyInfo.setDbType(DatabaseColumnType.Text);
		this.columnPdfCompanyInfo.setDbTypeString("TEXT");
		this.columnPdfCompanyInfo.setSqliteType(SqliteDatabaseColumnType.Text);
		
		this.columnPdfCompanyInfo.setPk(false);
		this.columnPdfCompanyInfo.setAutoincrement(false);
		this.columnPdfCompanyInfo.setNullable(true);
		this.columnPdfCompanyInfo.setAutoincrement(false);
		
		this.addColumn(this.columnPdfCompanyInfo);
		this.columnMessageMinimumTime = new DatabaseColumn();
		this.columnMessageMinimumTime.setSqlName(CITY_SQL_COLUMN_MESSAGE_MINIMUM_TIME);
		this.columnMessageMinimumTime.setPropertyName(CITY_PROPERTY_MESSAGE_MINIMUM_TIME);
		this.columnMessageMinimumTime.setLabel("Mensaje tiempo m\u00ednimo");
		this.columnMessageMinimumTime.setDbType(DatabaseColumnType.Text);
		this.columnMessageMinimumTime.setDbTypeString("TEXT");
		this.columnMessageMinimumTime.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnMessageMinimumTime.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnMessageMinimumTime.setPk(false);
		this.columnMessageMinimumTime.setAutoincrement(false);
		this.columnMessageMinimumTime.setNullable(true);
		this.columnMessageMinimumTime.setAutoincrement(false);
		
		this.addColumn(this.columnMessageMinimumTime);
		this.columnInfoMovilidadReducida = new DatabaseColumn();
		this.columnInfoMovilidadReducida.setDatabaseSchemaVersion(2L);
		this.columnInfoMovilidadReducida.setSqlName(CITY_SQL_COLUMN_INFO_MOVILIDAD_REDUCIDA);
		this.columnInfoMovilidadReducida.setPropertyName(CITY_PROPERTY_INFO_MOVILIDAD_REDUCIDA);
		this.columnInfoMovilidadReducida.setLabel("Informaci\u00f3n movilidad reducida");
		this.columnInfoMovilidadReducida.setDbType(DatabaseColumnType.Text);
		this.columnInfoMovilidadReducida.setDbTypeString("TEXT");
		this.columnInfoMovilidadReducida.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnInfoMovilidadReducida.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnInfoMovilidadReducida.setPk(false);
		this.columnInfoMovilidadReducida.setAutoincrement(false);
		this.columnInfoMovilidadReducida.setNullable(true);
		this.columnInfoMovilidadReducida.setAutoincrement(false);
		
		this.addColumn(this.columnInfoMovilidadReducida);
		this.columnInfoUndergroundParking = new DatabaseColumn();
		this.columnInfoUndergroundParking.setDatabaseSchemaVersion(2L);
		this.columnInfoUndergroundParking.setSqlName(CITY_SQL_COLUMN_INFO_UNDERGROUND_PARKING);
		this.columnInfoUndergroundParking.setPropertyName(CITY_PROPERTY_INFO_UNDERGROUND_PARKING);
		this.columnInfoUndergroundParking.setLabel("Informaci\u00f3n parkings subterr\u00e1neos");
		this.columnInfoUndergroundParking.setDbType(DatabaseColumnType.Text);
		this.columnInfoUndergroundParking.setDbTypeString("TEXT");
		this.columnInfoUndergroundParking.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnInfoUndergroundParking.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnInfoUndergroundParking.setPk(false);
		this.columnInfoUndergroundParking.setAutoincrement(false);
		this.columnInfoUndergroundParking.setNullable(true);
		this.columnInfoUndergroundParking.setAutoincrement(false);
		
		this.addColumn(this.columnInfoUndergroundParking);
		this.columnVat = new DatabaseColumn();
		this.columnVat.setDatabaseSchemaVersion(2L);
		this.columnVat.setSqlName(CITY_SQL_COLUMN_VAT);
		this.columnVat.setPropertyName(CITY_PROPERTY_VAT);
		this.columnVat.setLabel("IVA facturas");
		this.columnVat.setDbType(DatabaseColumnType.Integer);
		this.columnVat.setDbTypeString("INTEGER");
		this.columnVat.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnVat.setSync(false);
		this.hasNotSyncColumns = true;
		
		this.columnVat.setPk(false);
		this.columnVat.setAutoincrement(false);
		this.columnVat.setNullable(true);
		this.columnVat.setAutoincrement(false);
		
		this.addColumn(this.columnVat);
		// The hash column has schema version 2 and no setSync(false) call, unlike the unsynced
		// columns just above it.
		this.columnHashSendLicenseNumbers = new DatabaseColumn();
		this.columnHashSendLicenseNumbers.setDatabaseSchemaVersion(2L);
		this.columnHashSendLicenseNumbers.setSqlName(CITY_SQL_COLUMN_HASH_SEND_LICENSE_NUMBERS);
		this.columnHashSendLicenseNumbers.setPropertyName(CITY_PROPERTY_HASH_SEND_LICENSE_NUMBERS);
		this.columnHashSendLicenseNumbers.setLabel("Hash \u00faltimo env\u00edo licencias");
		this.columnHashSendLicenseNumbers.setDbType(DatabaseColumnType.Varchar);
		this.columnHashSendLicenseNumbers.setDbTypeString("VARCHAR");
		this.columnHashSendLicenseNumbers.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnHashSendLicenseNumbers.setPk(false);
		this.columnHashSendLicenseNumbers.setAutoincrement(false);
		this.columnHashSendLicenseNumbers.setNullable(true);
		this.columnHashSendLicenseNumbers.setAutoincrement(false);
		
		this.addColumn(this.columnHashSendLicenseNumbers);
		// The client id, gateway id and key columns, one set for each of two platforms, are six
		// nullable VARCHAR columns with schema version 2. None of them calls setSync(false).
		this.columnPaylandAndroidClientId = new DatabaseColumn();
		this.columnPaylandAndroidClientId.setDatabaseSchemaVersion(2L);
		this.columnPaylandAndroidClientId.setSqlName(CITY_SQL_COLUMN_PAYLAND_ANDROID_CLIENT_ID);
		this.columnPaylandAndroidClientId.setPropertyName(CITY_PROPERTY_PAYLAND_ANDROID_CLIENT_ID);
		this.columnPaylandAndroidClientId.setLabel("PayLand - Id Cliente - Android");
		this.columnPaylandAndroidClientId.setDbType(DatabaseColumnType.Varchar);
		this.columnPaylandAndroidClientId.setDbTypeString("VARCHAR");
		this.columnPaylandAndroidClientId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnPaylandAndroidClientId.setPk(false);
		this.columnPaylandAndroidClientId.setAutoincrement(false);
		this.columnPaylandAndroidClientId.setNullable(true);
		this.columnPaylandAndroidClientId.setAutoincrement(false);
		
		this.addColumn(this.columnPaylandAndroidClientId);
		this.columnPaylandAndroidGatewayId = new DatabaseColumn();
		this.columnPaylandAndroidGatewayId.setDatabaseSchemaVersion(2L);
		this.columnPaylandAndroidGatewayId.setSqlName(CITY_SQL_COLUMN_PAYLAND_ANDROID_GATEWAY_ID);
		this.columnPaylandAndroidGatewayId.setPropertyName(CITY_PROPERTY_PAYLAND_ANDROID_GATEWAY_ID);
		this.columnPaylandAndroidGatewayId.setLabel("PayLand - Carta de pago - Android");
		this.columnPaylandAndroidGatewayId.setDbType(DatabaseColumnType.Varchar);
		this.columnPaylandAndroidGatewayId.setDbTypeString("VARCHAR");
		this.columnPaylandAndroidGatewayId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnPaylandAndroidGatewayId.setPk(false);
		this.columnPaylandAndroidGatewayId.setAutoincrement(false);
		this.columnPaylandAndroidGatewayId.setNullable(true);
		this.columnPaylandAndroidGatewayId.setAutoincrement(false);
		
		this.addColumn(this.columnPaylandAndroidGatewayId);
		this.columnPaylandAndroidKey = new DatabaseColumn();
		this.columnPaylandAndroidKey.setDatabaseSchemaVersion(2L);
		this.columnPaylandAndroidKey.setSqlName(CITY_SQL_COLUMN_PAYLAND_ANDROID_KEY);
		this.columnPaylandAndroidKey.setPropertyName(CITY_PROPERTY_PAYLAND_ANDROID_KEY);
		this.columnPaylandAndroidKey.setLabel("PayLand - Key - Android");
		this.columnPaylandAndroidKey.setDbType(DatabaseColumnType.Varchar);
		this.columnPaylandAndroidKey.setDbTypeString("VARCHAR");
		this.columnPaylandAndroidKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnPaylandAndroidKey.setPk(false);
		this.columnPaylandAndroidKey.setAutoincrement(false);
		this.columnPaylandAndroidKey.setNullable(true);
		this.columnPaylandAndroidKey.setAutoincrement(false);
		
		this.addColumn(this.columnPaylandAndroidKey);
		this.columnPaylandIosClientId = new DatabaseColumn();
		this.columnPaylandIosClientId.setDatabaseSchemaVersion(2L);
		this.columnPaylandIosClientId.setSqlName(CITY_SQL_COLUMN_PAYLAND_IOS_CLIENT_ID);
		this.columnPaylandIosClientId.setPropertyName(CITY_PROPERTY_PAYLAND_IOS_CLIENT_ID);
		this.columnPaylandIosClientId.setLabel("PayLand - Id Cliente - iOS");
		this.columnPaylandIosClientId.setDbType(DatabaseColumnType.Varchar);
		this.columnPaylandIosClientId.setDbTypeString("VARCHAR");
		this.columnPaylandIosClientId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnPaylandIosClientId.setPk(false);
		this.columnPaylandIosClientId.setAutoincrement(false);
		this.columnPaylandIosClientId.setNullable(true);
		this.columnPaylandIosClientId.setAutoincrement(false);
		
		this.addColumn(this.columnPaylandIosClientId);
		this.columnPaylandIosGatewayId = new DatabaseColumn();
		this.columnPaylandIosGatewayId.setDatabaseSchemaVersion(2L);
		this.columnPaylandIosGatewayId.setSqlName(CITY_SQL_COLUMN_PAYLAND_IOS_GATEWAY_ID);
		this.columnPaylandIosGatewayId.setPropertyName(CITY_PROPERTY_PAYLAND_IOS_GATEWAY_ID);
		this.columnPaylandIosGatewayId.setLabel("PayLand - Carta de pago - iOS");
		this.columnPaylandIosGatewayId.setDbType(DatabaseColumnType.Varchar);
		this.columnPaylandIosGatewayId.setDbTypeString("VARCHAR");
		this.columnPaylandIosGatewayId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnPaylandIosGatewayId.setPk(false);
		this.columnPaylandIosGatewayId.setAutoincrement(false);
		this.columnPaylandIosGatewayId.setNullable(true);
		this.columnPaylandIosGatewayId.setAutoincrement(false);
		
		this.addColumn(this.columnPaylandIosGatewayId);
		this.columnPaylandIosKey = new DatabaseColumn();
		this.columnPaylandIosKey.setDatabaseSchemaVersion(2L);
		this.columnPaylandIosKey.setSqlName(CITY_SQL_COLUMN_PAYLAND_IOS_KEY);
		this.columnPaylandIosKey.setPropertyName(CITY_PROPERTY_PAYLAND_IOS_KEY);
		this.columnPaylandIosKey.setLabel("PayLand - Key - iOS");
		this.columnPaylandIosKey.setDbType(DatabaseColumnType.Varchar);
		this.columnPaylandIosKey.setDbTypeString("VARCHAR");
		this.columnPaylandIosKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnPaylandIosKey.setPk(false);
		this.columnPaylandIosKey.setAutoincrement(false);
		this.columnPaylandIosKey.setNullable(true);
		this.columnPaylandIosKey.setAutoincrement(false);
		
		this.addColumn(this.columnPaylandIosKey);
		// The test-mode flag is a Boolean stored as SQLite Bool, with schema version 2, and is not
		// marked unsynced.
		this.columnPaylandTestMode = new DatabaseColumn();
		this.columnPaylandTestMode.setDatabaseSchemaVersion(2L);
		this.columnPaylandTestMode.setSqlName(CITY_SQL_COLUMN_PAYLAND_TEST_MODE);
		this.columnPaylandTestMode.setPropertyName(CITY_PROPERTY_PAYLAND_TEST_MODE);
		this.columnPaylandTestMode.setLabel("Payland test mode");
		this.columnPaylandTestMode.setDbType(DatabaseColumnType.Boolean);
		this.columnPaylandTestMode.setDbTypeString("BOOLEAN");
		this.columnPaylandTestMode.setSqliteType(SqliteDatabaseColumnType.Bool);
		
		this.columnPaylandTestMode.setPk(false);
		this.columnPaylandTestMode.setAutoincrement(false);
		this.columnPaylandTestMode.setNullable(true);
		this.columnPaylandTestMode.setAutoincrement(false);
		
		this.addColumn(this.columnPaylandTestMode);
		// city_logo is a plain VARCHAR with schema version 5. Unlike pdf_logo, it has no LocalPath
		// companion and no auto-sync file flags.
		this.columnCityLogo = new DatabaseColumn();
		this.columnCityLogo.setDatabaseSchemaVersion(5L);
		this.columnCityLogo.setSqlName(CITY_SQL_COLUMN_CITY_LOGO);
		this.columnCityLogo.setPropertyName(CITY_PROPERTY_CITY_LOGO);
		this.columnCityLogo.setLabel("Logo de la ciudad");
		this.columnCityLogo.setDbType(DatabaseColumnType.Varchar);
		this.columnCityLogo.setDbTypeString("VARCHAR");
		this.columnCityLogo.setSqliteType(SqliteDatabaseColumnType.Varchar);
		
		this.columnCityLogo.setPk(false);
		this.columnCityLogo.setAutoincrement(false);
		this.columnCityLogo.setNullable(true);
		this.columnCityLogo.setAutoincrement(false);
		
		this.addColumn(this.columnCityLogo);
		// A FLOAT column with schema version 10. No unit for the radius is given in this class.
		this.columnCityRadius = new DatabaseColumn();
		this.columnCityRadius.setDatabaseSchemaVersion(10L);
		this.columnCityRadius.setSqlName(CITY_SQL_COLUMN_CITY_RADIUS);
		this.columnCityRadius.setPropertyName(CITY_PROPERTY_CITY_RADIUS);
		this.columnCityRadius.setLabel("Radio de la ciudad");
		this.columnCityRadius.setDbType(DatabaseColumnType.Float);
		this.columnCityRadius.setDbTypeString("FLOAT");
		this.columnCityRadius.setSqliteType(SqliteDatabaseColumnType.Float);
		
		this.columnCityRadius.setPk(false);
		this.columnCityRadius.setAutoincrement(false);
		this.columnCityRadius.setNullable(true);
		this.columnCityRadius.setAutoincrement(false);
		
		this.addColumn(this.columnCityRadius);
		// status has framework type Char, type string STATUS and SQLite Char storage. After all
		// columns are added it becomes the table's statusColumn. findOneWithColumn and
		// findWithColumn compare the status column against D.
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(CITY_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(CITY_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		
		this.addColumn(this.columnStatus);
		// The three user columns use PKInteger with their own type strings, USER_ALTA, USER_MOD
		// and USER_BAJA, and SQLite integer storage. Unlike the dates and the version, they get no
		// table role at the end of this method.
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(CITY_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(CITY_PROPERTY_USERALTA);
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
		this.columnUsermod.setSqlName(CITY_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(CITY_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificaci\u00f3n");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		
		this.addColumn(this.columnUsermod);
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(CITY_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(CITY_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		
		this.addColumn(this.columnUserbaja);
		// The three date columns are Long values stored as SQLite integers, with type strings
		// CREATION_DATE, MODIFICATION_DATE and DELETION_DATE. They become createdAtColumn,
		// modifiedAtColumn and deletedAtColumn below.
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(CITY_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(CITY_PROPERTY_FECHAALTA);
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
		this.columnFechamod.setSqlName(CITY_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(CITY_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificaci\u00f3n");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		
		this.addColumn(this.columnFechamod);
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(CITY_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(CITY_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		
		this.addColumn(this.columnFechabaja);
		// sin_version is an Integer column with type string VERSION, and it becomes versionColumn
		// below.
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(CITY_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(CITY_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versi\u00f3n registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		
		this.addColumn(this.columnSinVersion);
		// The role fields are set only after every addColumn call and refer to the same objects as
		// the column fields. Assigning a new object to a column field later would not change these
		// roles.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		
		// statusColumn is the last assignment. Both column finders call getSqlName() on
		// getStatusColumn() to build their WHERE clause, so that call must return a column
		// whenever they run.
		this.statusColumn = this.columnStatus;
		
	}

	/**
	 * Returns null, not an empty City, when cursorHasPrimaryKeyAndAlias rejects the cursor.
	 * Otherwise a fresh City from createNewObject is filled from the row the cursor points at, so
	 * the caller must already have moved the cursor onto a row.
	 */
	public City buildObjectFromNativeQueryCursor(Cursor cursor) {
	
		if(!this.cursorHasPrimaryKeyAndAlias(cursor)) return null;
		
		City newCity = this.createNewObject();
		
		this.fillObjectWithNativeQueryCursor(newCity, cursor);
		
		return newCity;
	
	}
    
	/**
	 * Works like the method above, except that both the check and the filling read the columns
	 * under the given alias. It also returns null when the check fails.
	 */
	public City buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		
		if(!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
		
		City newCity = this.createNewObject();
		
		this.fillObjectWithNativeQueryCursor(newCity, cursor, alias);
		
		return newCity;
	
	}	
	
	//
	// Finders: metodos 'findWith...' y 'findAll' para obtener objetos de la base de datos
	//

	public City findOneWithColumn(DatabaseColumn column, Object value){
		
		// Returns the first matching City, or null when no row matches. There is no catch here, so
		// a database exception reaches the caller after the finally block has closed the cursor.
		City city = null;
		
		// Formats the table name, the column's SQL name, the status column name, the literal D and
		// getOrderByPart() into the text; only value goes through the ? placeholder. With
		// columnCode and value ABC, the statement is SELECT * FROM city WHERE code = ? AND status
		// != 'D' followed by the order-by text, with ABC bound. SQL treats NULL != 'D' as unknown,
		// so rows whose status is NULL are left out too.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
				this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		// value.toString() means value must not be null, or a NullPointerException is thrown, so a
		// match on NULL cannot be requested. A number is bound as its text, so the Integer 5
		// becomes the string 5.
		Cursor c = this.database.executeSelect(sql, new String[]{value.toString()});
		
		try{
			
			// Only the first row is used even when several match, so getOrderByPart() decides
			// which one is returned.
			if(c.moveToNext()){

				city = this.buildObjectFromNativeQueryCursor(c);

			}
			
		}
		finally{
			
			// The cursor is closed on both the normal path and the exception path.
			if (c != null) {
									
				c.close();
			}
			
		}
		
		return city;
	}

	public ArrayList<City> findWithColumn(DatabaseColumn column, Object value){
		
		// Returns an empty list when nothing matches, but null when an exception is raised while
		// rows are read; any rows already built are then dropped. Callers have to check for null
		// separately from an empty result.
		ArrayList<City> citys = new ArrayList<City>();
		
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
				this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		
		// Same SQL and single bound value as findOneWithColumn, so rows with status D or NULL are
		// excluded here too. executeSelect runs before the try, so a failure of the query itself
		// is not turned into null but reaches the caller.
		Cursor c = this.database.executeSelect(sql, new String[]{value.toString()});
		
		try{
			
			while(c.moveToNext()){
				
				// A row that the primary-key check rejects is still added, as a null element,
				// because the build method's null return is not filtered out.
				citys.add(this.buildObjectFromNativeQueryCursor(c));
				
			}
			
		}
		catch (Exception e) {
			
			citys = null;
			
		}	
		
		finally{
			
			if (c != null) {
									
				c.close();
			}			
			
		}
		
		return citys;
	}

	/**
	 * Runs the caller's SQL as given, with no bound arguments and no status filter added, so the
	 * caller decides which rows come back. The selected columns must let
	 * cursorHasPrimaryKeyAndAlias pass, or the list fills with null elements.
	 */
	public ArrayList<City> findWithNativeSql(String sql){
		
		ArrayList<City> citys = new ArrayList<City>();
		
		// As in findWithColumn, a failure inside executeSelect happens outside the try and
		// propagates. A failure while reading rows makes the method return null instead.
		Cursor c = this.database.executeSelect(sql);
		
		try{

			while(c.moveToNext()){

				citys.add(this.buildObjectFromNativeQueryCursor(c));

			}

		}
		catch (Exception e) {

			citys = null;

		}			
		
		finally{
			
			if (c != null) {
									
				c.close();
			}			

			
		}
		
		return citys;		
		
	}
	
	/**
	 * Leaves both the query and the row building to the inherited fillArrayObjectsWithCriteria,
	 * which fills the list passed in. There is no catch here, so its exceptions reach the caller.
	 */
	public ArrayList<City> findWithCriteria(Criteria criteria) {
	
		ArrayList<City> citys = new ArrayList<City>();
		
		this.fillArrayObjectsWithCriteria(criteria, citys);
		
		return citys;
	}
	
	/**
	 * Hands the criteria and this table to MDFCriteriaLazyArrayList; this method runs no query of
	 * its own.
	 */
	public MDFCriteriaLazyArrayList<City> findWithCriteriaLazy(Criteria criteria) {
		
		return new MDFCriteriaLazyArrayList<City>(criteria, this);
	}	
	
	public ArrayList<City> findAll() {
	
		ArrayList<City> citys = new ArrayList<City>();
		// The Criteria is built from this table, and no condition is added to it here. Unlike
		// findWithColumn, this method adds no status filter, so which rows come back is left to
		// Criteria and fillArrayObjectsWithCriteria.
		Criteria criteria = new Criteria(this);
		
		this.fillArrayObjectsWithCriteria(criteria, citys);
		
		return citys;
	}	

	public City findOneWithCriteria(Criteria criteria) {
		
		ArrayList<City> result = new ArrayList<City>();
		
		this.fillArrayObjectsWithCriteria(criteria, result);
		
		// Every matching row is built before the first is taken. With three matches, three City
		// objects are created, element 0 is returned and the other two are discarded; with none,
		// the method returns null.
		if(result.size() > 0) {
		
			return result.get(0);
			
		}
		else {
		
			return null;
			
		}
		
	}	
	
	

}
