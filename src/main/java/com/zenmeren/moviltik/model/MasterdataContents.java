/*
 * Bundles the master data sets into one object: app info plus lists of zone types, cities, zones,
 * help images, suggestion types, disabled places, park machines, welcome messages, sectors,
 * underground parkings and their help images, vehicle types, connector and socket types, socket
 * statuses, phases types and charge statuses. Each setter stores the reference it receives without
 * copying, and each getter returns it unchanged.
 */
package com.zenmeren.moviltik.model;

import java.util.List;

public class MasterdataContents {
    /**
     * No field has an initializer, so a getter called before its setter returns null, not an empty
     * list.
     */
    private AppInfo mAppInfo;
    private List<ZoneType> mZoneTypeList;
    private List<City> mCityList;
    private List<Zone> mZoneList;
    private List<HelpImage> mHelpImages;
    private List<SuggestionType> mSuggestionTypes;
    private List<DisabledPlaces> mDisabledPlaces;
    private List<ParkMachines> mParkMachines;
    private List<WelcomeMessage> mWelcomeMessages;
    private List<VehicleDataSector> mSectors;
    private List<UndergroundParking> mUndergroundParkigns;
    /**
     * Help images for underground parking, held apart from the general list in mHelpImages.
     */
    private List<HelpImageUndergroundParking> mUndergroundHelpImages;
    private List<VehicleType> mVehicleTypeList;
    private List<ConnectorType> mConnectorTypes;
    private List<SocketType> mSocketTypes;
    private List<SocketStatus> mSocketStatuses;
    private List<PhasesType> mPhasesTypes;
    private List<ChargeStatus> mChargeStatuses;

    public void setAppInfo(AppInfo pAppInfo) {
        this.mAppInfo = pAppInfo;
    }

    public void setZoneTypeList(List<ZoneType> pZoneTypeList) {
        this.mZoneTypeList = pZoneTypeList;
    }

    public void setZoneList(List<Zone> pZoneList) {
        this.mZoneList = pZoneList;
    }

    public void setCityList(List<City> pCityList) {
        this.mCityList = pCityList;
    }

    public void setHelpImages(List<HelpImage> pHelpImages) {
        this.mHelpImages = pHelpImages;
    }

    public void setSuggestionTypes(List<SuggestionType> pSuggestionTypes) {
        this.mSuggestionTypes = pSuggestionTypes;
    }

    public void setDisabledPlaces(List<DisabledPlaces> pDisabledPlaces) {
        this.mDisabledPlaces = pDisabledPlaces;
    }

    public void setParkMachines(List<ParkMachines> pParkMachines) {
        this.mParkMachines = pParkMachines;
    }


    /**
     * Some getters are named differently from their setters. setSuggestionTypes pairs with
     * getSuggestionTypeList, and setDisabledPlaces, setParkMachines and setHelpImages pair with
     * getters ending in List.
     */
    public List<SuggestionType> getSuggestionTypeList() {
        return mSuggestionTypes;
    }

    public List<DisabledPlaces> getDisabledPlacesList() {
        return mDisabledPlaces;
    }
    public List<ParkMachines> getParkMachinesList() {
        return mParkMachines;
    }


    public List<HelpImage> getHelpImagesList() {
        return mHelpImages;
    }

    public List<ZoneType> getZoneTypeList() {
        return mZoneTypeList;
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    public List<City> getCityList() {
        return mCityList;
    }

    /**
     * Read side of setZoneList.
     */
    public List<Zone> getZones() {
        return mZoneList;
    }

    public void setWelcomeMessages( final List<WelcomeMessage> welcomeMessages) {
        // The parameter name differs from the field here, so no this. qualifier is needed.
        mWelcomeMessages = welcomeMessages;
    }

    public List<WelcomeMessage> getWelcomeMessages() {
        return mWelcomeMessages;
    }


    public void setSectors(List<VehicleDataSector> mSectors) {
        // The parameter shadows the field of the same name, so this. is what targets the field.
        // Without it the value would be assigned to itself and lost.
        this.mSectors = mSectors;
    }

    public List<VehicleDataSector> getSectors() {
        return mSectors;
    }



    public void setUndergroundParkigns(List<UndergroundParking> mUndergroundParkigns) {
        // Same shadowing as setSectors. This and each later setter relies on the this. qualifier
        // in the same way.
        this.mUndergroundParkigns = mUndergroundParkigns;
    }

    public List<UndergroundParking> getUndergroundParkigns() {
        return mUndergroundParkigns;
    }

    public void setUndergroundHelpImages(List<HelpImageUndergroundParking> mUndergroundHelpImages) {
        this.mUndergroundHelpImages = mUndergroundHelpImages;
    }

    public List<HelpImageUndergroundParking> getUndergroundHelpImages() {
        return mUndergroundHelpImages;
    }

    public void setVehicleTypeList(List<VehicleType> mVehicleTypeList) {
        this.mVehicleTypeList = mVehicleTypeList;
    }

    public List<VehicleType> getVehicleTypeList() {
        return mVehicleTypeList;
    }

    /**
     * From here on each pair lists the getter before the setter, but they work like the pairs
     * above.
     */
    public List<ConnectorType> getConnectorTypes() {
        return mConnectorTypes;
    }

    public void setConnectorTypes(List<ConnectorType> mConnectorTypes) {
        this.mConnectorTypes = mConnectorTypes;
    }

    public List<SocketType> getSocketTypes() {
        return mSocketTypes;
    }

    public void setSocketTypes(List<SocketType> mSocketTypes) {
        this.mSocketTypes = mSocketTypes;
    }

    public List<SocketStatus> getSocketStatuses() {
        return mSocketStatuses;
    }

    public void setSocketStatuses(List<SocketStatus> mSocketStatuses) {
        this.mSocketStatuses = mSocketStatuses;
    }

    public List<PhasesType> getPhasesTypes() {
        return mPhasesTypes;
    }

    public void setPhasesTypes(List<PhasesType> mPhasesTypes) {
        this.mPhasesTypes = mPhasesTypes;
    }

    public List<ChargeStatus> getChargeStatuses() {
        return mChargeStatuses;
    }

    public void setChargeStatuses(List<ChargeStatus> mChargeStatuses) {
        this.mChargeStatuses = mChargeStatuses;
    }
}
