/*
 * Replaces locally stored data with objects passed in. Each method begins a MoviltikDatabase
 * transaction, does its work and commits within one call. Most methods truncate the matching
 * tables and then save every given object, so each table ends up holding exactly the passed list,
 * and an empty list leaves it empty. overrideMasterdata does this for the whole set of reference
 * tables and overrideAppInfo for a smaller subset. overrideTicket is the only one that saves a
 * single ticket without truncating.
 */
package com.zenmeren.moviltik.utils;

import com.zenmeren.moviltik.model.AdditionalVehicleDataTable;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.DisabledPlaces;
import com.zenmeren.moviltik.model.DisabledPlacesTable;
import com.zenmeren.moviltik.model.HelpImage;
import com.zenmeren.moviltik.model.HelpImageTable;
import com.zenmeren.moviltik.model.HelpImageUndergroundParking;
import com.zenmeren.moviltik.model.HelpImageUndergroundParkingTable;
import com.zenmeren.moviltik.model.MasterdataContents;
import com.zenmeren.moviltik.model.MoviltikDatabase;
import com.zenmeren.moviltik.model.ParkMachines;
import com.zenmeren.moviltik.model.ParkMachinesTable;
import com.zenmeren.moviltik.model.SuggestionType;
import com.zenmeren.moviltik.model.SuggestionTypeTable;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserComplaintTable;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleDataSectorTable;
import com.zenmeren.moviltik.model.VehicleType;
import com.zenmeren.moviltik.model.VehicleTypeCity;
import com.zenmeren.moviltik.model.VehicleTypeCityTable;
import com.zenmeren.moviltik.model.VehicleTypeTable;
import com.zenmeren.moviltik.model.WelcomeMessage;
import com.zenmeren.moviltik.model.WelcomeMessageTable;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.model.ZonePoint;
import com.zenmeren.moviltik.model.ZonePointTable;
import com.zenmeren.moviltik.model.ZoneTable;
import com.zenmeren.moviltik.model.ZoneType;
import com.zenmeren.moviltik.model.ZoneTypeTable;

import java.util.List;

public class MoviltikDatabaseUtils {

    /**
     * The truncate and all the saves sit between beginTransaction and commit, so the whole
     * replacement is committed together.
     */
    public static void overrideTickets(List<UserParkTicket> tickets) {
        MoviltikDatabase.getCurrent().beginTransaction();
        UserParkTicketTable.getCurrent().truncate();
        for (UserParkTicket ticket : tickets) ticket.save();
        MoviltikDatabase.getCurrent().commit();
    }

    public static void overrideUndergroundTickets(List<UserUndergroundParkingTicket> tickets) {
        MoviltikDatabase.getCurrent().beginTransaction();
        UserUndergroundParkingTicketTable.getCurrent().truncate();
        for (UserUndergroundParkingTicket ticket : tickets) ticket.save();
        MoviltikDatabase.getCurrent().commit();
    }

    /**
     * Additional data is truncated before vehicles. Each vehicle is saved before its additional
     * data is pointed back at it and saved, so the child is written after its parent. Every
     * vehicle must carry non-null additional data.
     */
    public static void overrideVehicles(List<UserVehicle> vehicles) {
        MoviltikDatabase.getCurrent().beginTransaction();
        AdditionalVehicleDataTable.getCurrent().truncate();
        UserVehicleTable.getCurrent().truncate();
        for (UserVehicle vehicle : vehicles) {
            vehicle.save();
            vehicle.getAdditionalData().setVehicle(vehicle);
            vehicle.getAdditionalData().save();
        }
        MoviltikDatabase.getCurrent().commit();
    }

    public static void overrideNotifications(List<UserNotification> notifications) {
        MoviltikDatabase.getCurrent().beginTransaction();
        UserNotificationTable.getCurrent().truncate();
        for (UserNotification notification : notifications) notification.save();
        MoviltikDatabase.getCurrent().commit();
    }

    public static void overrideComplaints(List<UserComplaint> complaints) {
        MoviltikDatabase.getCurrent().beginTransaction();
        UserComplaintTable.getCurrent().truncate();
        for (UserComplaint complaint : complaints) complaint.save();
        MoviltikDatabase.getCurrent().commit();
    }

    /**
     * Null contents returns before any transaction starts, leaving the stored master data as it
     * is.
     */
    public static void overrideMasterdata(MasterdataContents contents) {
        if (contents == null) {
            return;
        }
        MoviltikDatabase.getCurrent().beginTransaction();
        // Foreign key checks stay off from here until just before the commit, while the tables are
        // emptied and refilled in a fixed order.
        MoviltikDatabase.getCurrent().disableForeignKeyChecks();
        HelpImageUndergroundParkingTable.getCurrent().truncate();
        UndergroundParkingTable.getCurrent().truncate();

        VehicleDataSectorTable.getCurrent().truncate();
        VehicleTypeCityTable.getCurrent().truncate();
        SuggestionTypeTable.getCurrent().truncate();
        DisabledPlacesTable.getCurrent().truncate();
        WelcomeMessageTable.getCurrent().truncate();
        ParkMachinesTable.getCurrent().truncate();
        VehicleTypeTable.getCurrent().truncate();
        ZonePointTable.getCurrent().truncate();
        HelpImageTable.getCurrent().truncate();
        ZoneTypeTable.getCurrent().truncate();
        AppInfoTable.getCurrent().truncate();
        ZoneTable.getCurrent().truncate();
        CityTable.getCurrent().truncate();

        // Underground help images and parkings are truncated first and also refilled first.
        for (HelpImageUndergroundParking imageUndergroundParking : contents.getUndergroundHelpImages())
            imageUndergroundParking.save();

        for (UndergroundParking parking : contents.getUndergroundParkigns()) parking.save();
        for (SuggestionType suggestionType : contents.getSuggestionTypeList()) suggestionType.save();
        for (DisabledPlaces disabledPlace : contents.getDisabledPlacesList()) disabledPlace.save();
        for (WelcomeMessage welcomeMessage : contents.getWelcomeMessages()) welcomeMessage.save();
        for (ParkMachines parkMachine : contents.getParkMachinesList()) parkMachine.save();
        for (VehicleType vehicleType : contents.getVehicleTypeList()) vehicleType.save();
        for (HelpImage helpImage : contents.getHelpImagesList()) helpImage.save();
        for (ZoneType zoneType : contents.getZoneTypeList()) zoneType.save();
        // Each zone's points are saved before the zone itself.
        for (Zone zone : contents.getZones()) {
            for (ZonePoint zonePoint : zone.getZonePoints()) zonePoint.save();
            zone.save();
        }
        // Each city is saved before its vehicle-type links, which is the reverse of the order used
        // for zones and their points.
        for (City city : contents.getCityList()) {
            city.save();
            for (VehicleTypeCity vehicleTypeCity : city.getVehicleTypeCities())
                vehicleTypeCity.save();
        }
        for (VehicleDataSector vehicleDataSector : contents.getSectors()) vehicleDataSector.save();
        // App info is a single object rather than a list and must be non-null.
        contents.getAppInfo().save();
        // Checks are turned back on only after every save has run.
        MoviltikDatabase.getCurrent().enableForeignKeyChecks();
        MoviltikDatabase.getCurrent().commit();
    }

    /**
     * Replaces only welcome messages, app info and cities. Contents must be non-null here, and
     * foreign key checks stay on. Cities are saved without their vehicle-type links.
     */
    public static void overrideAppInfo(MasterdataContents contents) {
        MoviltikDatabase.getCurrent().beginTransaction();
        WelcomeMessageTable.getCurrent().truncate();
        AppInfoTable.getCurrent().truncate();
        CityTable.getCurrent().truncate();

        contents.getAppInfo().save();
        for (WelcomeMessage welcomeMessage : contents.getWelcomeMessages()) welcomeMessage.save();
        for (City city : contents.getCityList()) city.save();
        MoviltikDatabase.getCurrent().commit();
    }

    /**
     * Unlike the list methods, no table is truncated; this one ticket goes through linkIfExists
     * and is then saved inside its own transaction.
     */
    public static void overrideTicket(UserParkTicket ticket) {
        MoviltikDatabase.getCurrent().beginTransaction();
        ticket.linkIfExists();
        ticket.save();
        MoviltikDatabase.getCurrent().commit();
    }
}
