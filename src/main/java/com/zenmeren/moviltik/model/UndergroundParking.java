/*
 * Parking entity that checks whether its city id equals the oid of CityTable's current city,
 * giving false when no current city is set.
 */
package com.zenmeren.moviltik.model;

import java9.util.Optional;

public class UndergroundParking extends BaseUndergroundParking {

    // <editor-fold desc="METHODS">
    public boolean doesParkingBelongToTheCurrentCity() {
        return Optional.ofNullable(CityTable.getCurrent().getCurrentCity())
                .map(City::getOid).map(cityId -> cityId.equals(getCityId())).orElse(false);
    }
    // </editor-fold>
}
