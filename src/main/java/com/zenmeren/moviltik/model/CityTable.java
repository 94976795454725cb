/*
 * Gives static access to the city table through the most recently constructed instance and adds
 * city queries: the logged-in user's city, the nearest city whose bounds contain a location,
 * whether any city has the underground column set, and rows whose active column is 1. Every static
 * helper goes through getCurrent(), so a CityTable must be built first.
 */
package com.zenmeren.moviltik.model;

import android.location.Location;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.moviltik.utils.LoginUtils;

import java.util.ArrayList;

import java9.util.stream.StreamSupport;

public class CityTable extends BaseCityTable {

    /**
     * Set by each constructor call, so it holds the latest instance and stays null until one
     * exists.
     */
    private static CityTable CURRENT;

    public static CityTable getCurrent() {
        return CURRENT;
    }

    public CityTable() {
        CURRENT = this;
    }

    public static City getCurrentCity() {
        // Looks up the row whose oid column equals the city id that LoginUtils reports for the
        // current user.
        return getCurrent().findOneWithColumn (getCurrent().columnOid, LoginUtils.getCurrentUserCityId());
    }

    public static City getCityWithLocationInBounds( final Location location ) {
        // Only cities whose bounds contain the location are candidates. Among them the smallest
        // distance in km wins, and null is returned when none contains it.
        return StreamSupport.stream (getCurrent().findAll())
                .filter (city -> city.isLocationInBounds (location))
                .min ((city, city1) -> {
                    final Float distance = city.getDistanceFromLocationInKM (location);
                    final Float otherDistance = city1.getDistanceFromLocationInKM (location);

                    return Float.compare (distance, otherDistance);
                })
                .orElse (null);
    }

    public static boolean isThereAnyCityWithUndergroundParkingEnabled() {
        final Criteria criteria = new Criteria (getCurrent());
        // Counts rows where the underground column equals true. Any count above zero answers yes.
        criteria.addWhereEquals (getCurrent().columnActiveUnderground, true);
        return getCurrent().countWithCriteria (criteria) > 0;
    }

    public ArrayList<City> getActives(){
        return findWithColumn(columnActive, 1);
    }
}
