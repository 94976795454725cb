/*
 * Sends search criteria to the search-chargepoints endpoint and builds a ChargePoint list from the
 * JSON array reply. The criteria are nested under a criteria key rather than placed beside the
 * identification fields. A constructor picks the criterion, getRequest writes whichever field is
 * set, and parseResponse wraps each element in order.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.chargePoints;

import android.location.Location;

import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches charge points near a location or by id. Each constructor sets only one criterion, and
 * only the location search logs the response. Its request carries the password and is not logged.
 */
public class TaskSearchChargePoints extends JsonWebServiceTask<List<ChargePoint>> {
    private Location mLocation;
    /**
     * Boxed so that null marks a location search; likewise, mLocation stays null for an id search.
     */
    private Long mChargePointId;

    public TaskSearchChargePoints(Location location) {
        mLocation = location;
        setLogRequest(false);
        setLogResponse(true);
    }

    public TaskSearchChargePoints(long chargePointId) {
        mChargePointId = chargePointId;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject json = LoginUtils.getIdentificationJsonCopy();

        // An id search produces an object holding only id. A location search produces latitude and
        // longitude as doubles in degrees from Location. A null Location passed to the first
        // constructor leaves this object empty.
        JSONObject criteria = new JSONObject();

        if (mLocation != null) {
            criteria.put("latitude", mLocation.getLatitude());
            criteria.put("longitude", mLocation.getLongitude());
        }

        if (mChargePointId != null) {
            criteria.put("id", mChargePointId);
        }

        json.put("criteria", criteria);
        return json;
    }

    @Override
    protected List<ChargePoint> parseResponse(Object response) throws JSONException {
        List<ChargePoint> chargePoints = new LinkedList<>();
        // The reply must be a JSON array; an empty array yields an empty list.
        JSONArray responseArray = (JSONArray) response;

        for (int i = 0; i < responseArray.length(); i++) {
            chargePoints.add(new ChargePoint(responseArray.optJSONObject(i)));
        }

        return chargePoints;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/search-chargepoints";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
