/*
 * Asks the web service to reserve a charging socket for a vehicle and turns the JSON object it
 * answers with into a ChargePointReservation. The identification object from LoginUtils is sent
 * with vehicle_id and socket_id added, to the base URL plus a fixed path, and the answer is
 * flagged to be saved to the response cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.reservations;

import com.zenmeren.moviltik.model.ChargePointReservation;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCreateChargeReservation extends JsonWebServiceTask<ChargePointReservation> {

    private long mSocketId;
    private long mVehicleId;

    /**
     * Note the argument order: vehicle id first, then socket id, the reverse of the field
     * declarations.
     */
    public TaskCreateChargeReservation(long vehicleId, long socketId) {
        mVehicleId = vehicleId;
        mSocketId = socketId;
        setLogResponse(true);
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject object = LoginUtils.getIdentificationJsonCopy();
        object.put("vehicle_id", mVehicleId);
        object.put("socket_id", mSocketId);
        return object;
    }

    @Override
    protected ChargePointReservation parseResponse(Object data) throws JSONException {
        return new ChargePointReservation((JSONObject) data);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/create-charge-reservation";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
