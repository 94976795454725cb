/*
 * Contract for a shared screen context: the current tab and tab switching with a change listener,
 * the zone list, a zone selector dialog, and a saved location and address read back by their
 * getters.
 */
package com.zenmeren.moviltik.utils.interfaces;

import com.zenmeren.moviltik.model.Zone;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface IParkContext {
    int getCurrentTab();

    void changeTab(int tabIndex);

    void setCurrentZone(List<Zone> zoneList);

    void showDialogZoneSelector();

    void setCurrentTabListener(ICurrentTabListener listener);

    void saveLocation(LatLng location);

    LatLng getLocation();

    void saveAddress(String address);

    String getAddress();

    List<Zone> getZoneList();
}
