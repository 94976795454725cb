/*
 * Defines the Moviltik database schema as one public field per table. The constructor sets the
 * schema version and database name, creates each table, stores it in its field and registers it
 * with addTable, and calls initRelationships last. Table classes reach their sibling tables
 * through these fields; BaseHolidayTable, for example, reads holidayCityTable.columnHolidayId.
 * Every field must therefore be assigned before relationships are built, which is why
 * initRelationships comes after the last addTable.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.BaseDatabase;

public abstract class BaseMoviltikDatabase extends BaseDatabase
{
	/**
	 * Each table field is public and is assigned exactly once, in the constructor, so other tables
	 * can read columns of their siblings from it.
	 */
	public AdditionalVehicleDataTable additionalVehicleDataTable;	
	public BonoDataTable bonoDataTable;	
	public TranslationsTable translationsTable;	
	public TranslationsVersionsTable translationsVersionsTable;	
	public AppInfoTable appInfoTable;	
	public StarEvaluationTable starEvaluationTable;	
	public HelpImageTable helpImageTable;	
	public HelpImageUndergroundParkingTable helpImageUndergroundParkingTable;	
	public WelcomeMessageTable welcomeMessageTable;	
	public CityTable cityTable;	
	public CountryTable countryTable;	
	public ZoneTypeTable zoneTypeTable;	
	public ZoneTypeFareTable zoneTypeFareTable;	
	public ZoneTable zoneTable;	
	public ZonePointTable zonePointTable;	
	public ParkMachinesTable parkMachinesTable;	
	public DisabledPlacesTable disabledPlacesTable;	
	public VehicleTypeTable vehicleTypeTable;	
	public VehicleTypeCityTable vehicleTypeCityTable;	
	public UserVehicleTable userVehicleTable;	
	public VehicleDataTable vehicleDataTable;	
	public VehicleDataSectorTable vehicleDataSectorTable;	
	public VehicleDataSectorZoneTable vehicleDataSectorZoneTable;	
	public VehicleDataZoneTable vehicleDataZoneTable;	
	public VehicleDataVehicleDataSectorTable vehicleDataVehicleDataSectorTable;	
	public UserParkTicketTable userParkTicketTable;	
	public UserComplaintTable userComplaintTable;	
	public PriceRuleTable priceRuleTable;	
	public PriceRuleFareTable priceRuleFareTable;	
	public PriceRuleDateConditionTable priceRuleDateConditionTable;	
	public DateConditionTable dateConditionTable;	
	public SuggestionTable suggestionTable;	
	public SuggestionTypeTable suggestionTypeTable;	
	public HolidayTable holidayTable;	
	public HolidayCityTable holidayCityTable;	
	public ParkTimeTypeTable parkTimeTypeTable;	
	public UndergroundParkingTable undergroundParkingTable;	
	public UndergroundParkingDeviceTable undergroundParkingDeviceTable;	
	public UndergroundParkingDeviceTypeTable undergroundParkingDeviceTypeTable;	
	public UserUndergroundParkingTicketTable userUndergroundParkingTicketTable;	
	public ChargePointTable chargePointTable;	
	public ChargePointSocketTable chargePointSocketTable;	
	public ChargePointReservationTable chargePointReservationTable;	
	public ChargeTable chargeTable;	
	public ChargeStatusHistoryTable chargeStatusHistoryTable;	
	public ChargePointImageTable chargePointImageTable;	
	public SocketTypeTable socketTypeTable;	
	public PublicTypeTable publicTypeTable;	
	public PhasesTypeTable phasesTypeTable;	
	public SocketStatusTable socketStatusTable;	
	public ChargeStatusTable chargeStatusTable;	
	public ConnectorTypeTable connectorTypeTable;	
	public DiscountVoucherTable discountVoucherTable;	
	public ShopDiscountVoucherTable shopDiscountVoucherTable;	
	public UserDiscountVoucherTable userDiscountVoucherTable;	
	public UserTable userTable;	
	public UserNotificationReadTable userNotificationReadTable;	
	public UserNotificationTable userNotificationTable;	
	public UserCardTable userCardTable;	
	
	public BaseMoviltikDatabase()
	{
		// The base constructor runs first, so its setup exists before the version, name and tables
		// are set.
		super();
		// Sets the MDF schema version to 20 before any table is registered.
		setMdfDatabaseSchemaVersion(20L);
		// The database name is set directly on the inherited field.
		databaseName = "Moviltik";
		// Each statement assigns the field and passes the same instance to addTable, so the field
		// and the registered table are the same object. Registration follows statement order;
		// holidayTable is added just before holidayCityTable.
		addTable(additionalVehicleDataTable = new AdditionalVehicleDataTable());
		addTable(bonoDataTable = new BonoDataTable());
		addTable(translationsTable = new TranslationsTable());
		addTable(translationsVersionsTable = new TranslationsVersionsTable());
		addTable(appInfoTable = new AppInfoTable());
		addTable(starEvaluationTable = new StarEvaluationTable());
		addTable(helpImageTable = new HelpImageTable());
		addTable(helpImageUndergroundParkingTable = new HelpImageUndergroundParkingTable());
		addTable(welcomeMessageTable = new WelcomeMessageTable());
		addTable(cityTable = new CityTable());
		addTable(countryTable = new CountryTable());
		addTable(zoneTypeTable = new ZoneTypeTable());
		addTable(zoneTypeFareTable = new ZoneTypeFareTable());
		addTable(zoneTable = new ZoneTable());
		addTable(zonePointTable = new ZonePointTable());
		addTable(parkMachinesTable = new ParkMachinesTable());
		addTable(disabledPlacesTable = new DisabledPlacesTable());
		addTable(vehicleTypeTable = new VehicleTypeTable());
		addTable(vehicleTypeCityTable = new VehicleTypeCityTable());
		addTable(userVehicleTable = new UserVehicleTable());
		addTable(vehicleDataTable = new VehicleDataTable());
		addTable(vehicleDataSectorTable = new VehicleDataSectorTable());
		addTable(vehicleDataSectorZoneTable = new VehicleDataSectorZoneTable());
		addTable(vehicleDataZoneTable = new VehicleDataZoneTable());
		addTable(vehicleDataVehicleDataSectorTable = new VehicleDataVehicleDataSectorTable());
		addTable(userParkTicketTable = new UserParkTicketTable());
		addTable(userComplaintTable = new UserComplaintTable());
		addTable(priceRuleTable = new PriceRuleTable());
		addTable(priceRuleFareTable = new PriceRuleFareTable());
		addTable(priceRuleDateConditionTable = new PriceRuleDateConditionTable());
		addTable(dateConditionTable = new DateConditionTable());
		addTable(suggestionTable = new SuggestionTable());
		addTable(suggestionTypeTable = new SuggestionTypeTable());
		// HolidayTable is the only table here whose base class is shown; its relationship setup
		// needs holidayCityTable, created on the next line, to be in place before
		// initRelationships.
		addTable(holidayTable = new HolidayTable());
		addTable(holidayCityTable = new HolidayCityTable());
		addTable(parkTimeTypeTable = new ParkTimeTypeTable());
		addTable(undergroundParkingTable = new UndergroundParkingTable());
		addTable(undergroundParkingDeviceTable = new UndergroundParkingDeviceTable());
		addTable(undergroundParkingDeviceTypeTable = new UndergroundParkingDeviceTypeTable());
		addTable(userUndergroundParkingTicketTable = new UserUndergroundParkingTicketTable());
		addTable(chargePointTable = new ChargePointTable());
		addTable(chargePointSocketTable = new ChargePointSocketTable());
		addTable(chargePointReservationTable = new ChargePointReservationTable());
		addTable(chargeTable = new ChargeTable());
		addTable(chargeStatusHistoryTable = new ChargeStatusHistoryTable());
		addTable(chargePointImageTable = new ChargePointImageTable());
		addTable(socketTypeTable = new SocketTypeTable());
		addTable(publicTypeTable = new PublicTypeTable());
		addTable(phasesTypeTable = new PhasesTypeTable());
		addTable(socketStatusTable = new SocketStatusTable());
		addTable(chargeStatusTable = new ChargeStatusTable());
		addTable(connectorTypeTable = new ConnectorTypeTable());
		addTable(discountVoucherTable = new DiscountVoucherTable());
		addTable(shopDiscountVoucherTable = new ShopDiscountVoucherTable());
		addTable(userDiscountVoucherTable = new UserDiscountVoucherTable());
		addTable(userTable = new UserTable());
		addTable(userNotificationReadTable = new UserNotificationReadTable());
		addTable(userNotificationTable = new UserNotificationTable());
		addTable(userCardTable = new UserCardTable());
		// Called only after all 59 tables are created and registered. Relationship setup reads
		// sibling tables through these fields (for example holidayCityTable), and if it ran
		// earlier those fields could still be null.
		initRelationships();
	}
}
