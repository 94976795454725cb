/*
 * Fetches charge point reservations from the web service and converts the JSON array it returns
 * into a list of ChargePointReservation objects. The request carries the identification object
 * from LoginUtils plus a reservation id, and the response is flagged for caching like the other
 * reservation tasks.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.reservations;

import com.zenmeren.moviltik.model.ChargePointReservation;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskRetrieveChargeReservations extends JsonWebServiceTask<List<ChargePointReservation>> {

    private long mChargePointReservationId;

    /**
     * Without an id the field keeps its default of 0, and getRequest still sends
     * charge_point_reservation_id as 0.
     */
    public TaskRetrieveChargeReservations() {
        setLogResponse(true);
    }

    public TaskRetrieveChargeReservations(long reservationId) {
        mChargePointReservationId = reservationId;
        setLogResponse(true);
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject object = LoginUtils.getIdentificationJsonCopy();
        object.put("charge_point_reservation_id", mChargePointReservationId);
        return object;
    }

    @Override
    protected List<ChargePointReservation> parseResponse(Object data) throws JSONException {
        List<ChargePointReservation> reservations = new ArrayList<ChargePointReservation>();
        JSONArray array = (JSONArray) data;
        // Keeps the array order; an empty array yields an empty list, and optJSONObject gives null
        // for an entry that is not an object, which is passed to the constructor as is.
        for (int i = 0; i < array.length(); i++) {
            reservations.add(new ChargePointReservation(array.optJSONObject(i)));
        }

        return reservations;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-charge-reservations";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
