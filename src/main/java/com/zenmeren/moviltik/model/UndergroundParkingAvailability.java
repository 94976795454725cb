/*
 * Plain holder, with no base class, for a parking id and a free-space count read from a JSON
 * object.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class UndergroundParkingAvailability {

    private Integer mId;
    private Integer mNumberOfParkings;

    public UndergroundParkingAvailability(JSONObject object) {

        // A missing or null key leaves its field null, and the object itself must not be null.
        if (!object.isNull("id")) setId(object.optInt("id"));
        if (!object.isNull("availability")) setNumberOfParkings(object.optInt("availability"));
    }

    private void setId(Integer id) {
        mId = id;
    }

    public Integer getNumberOfParkings() {
        return mNumberOfParkings;
    }

    public void setNumberOfParkings(Integer parkings) {
        mNumberOfParkings = parkings;
    }

    public Integer getId() {
        return mId;
    }
}
