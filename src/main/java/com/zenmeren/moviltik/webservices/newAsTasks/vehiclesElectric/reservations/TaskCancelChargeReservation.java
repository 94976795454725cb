/*
 * Asks the web service to cancel one charge point reservation and turns the JSON object it answers
 * with into a ChargePointReservation. The request is the identification object from LoginUtils
 * with the reservation id added. The URL is the configured base URL plus a fixed path.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.reservations;

import com.zenmeren.moviltik.model.ChargePointReservation;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCancelChargeReservation extends JsonWebServiceTask<ChargePointReservation> {

    private long mChargePointReservationId;

    public TaskCancelChargeReservation(long reservationId) {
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
    protected ChargePointReservation parseResponse(Object data) throws JSONException {
        // Casts the payload to JSONObject, so a reply whose data is an array or another value
        // fails here with a ClassCastException.
        return new ChargePointReservation((JSONObject) data);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/cancel-charge-reservation";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
