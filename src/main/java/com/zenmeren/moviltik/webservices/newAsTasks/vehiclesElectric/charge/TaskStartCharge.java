/*
 * Asks the start-charge endpoint to begin charging a vehicle at a given socket, and parses the
 * returned JSON object into a Charge. The two ids are fixed at construction. getRequest adds them,
 * together with the current user's card, to the identification JSON.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge;

import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskStartCharge extends JsonWebServiceTask<Charge> {
    private long mVehicleId;
    private long mSocketId;

    public TaskStartCharge(long vehicleId, long socketId) {
        mVehicleId = vehicleId;
        mSocketId = socketId;
        setLogResponse(true);
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject json = LoginUtils.getIdentificationJsonCopy();
        json.put("vehicle_id", mVehicleId);
        json.put("socket_id", mSocketId);
        // The card is read when the request is built, not when the task is constructed, so a card
        // change in between is picked up.
        json.put("user_card_id", LoginUtils.getCurrentUserCreditCard());
        return json;
    }

    @Override
    protected Charge parseResponse(Object response) throws JSONException {
        // The reply must be a single JSON object; an array fails this cast.
        return new Charge((JSONObject) response);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/start-charge";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
