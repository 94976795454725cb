/*
 * Asks the unlock-chargepoint endpoint to unlock one socket on a charge point, and returns the
 * status string from its reply. Both ids are fixed at construction, and getRequest adds them to
 * the identification JSON.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.chargePoints;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskUnlockChargePoint extends JsonWebServiceTask<String> {
    private long mChargePointId;
    /**
     * Both ids are primitives, so the request always contains both keys.
     */
    private long mSocketId;

    public TaskUnlockChargePoint(long chargePointId, long socketId) {
        mChargePointId = chargePointId;
        mSocketId = socketId;
        setLogResponse(true);
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject json = LoginUtils.getIdentificationJsonCopy();
        json.put("charge_point_id", mChargePointId);
        json.put("socket_id", mSocketId);
        return json;
    }

    @Override
    protected String parseResponse(Object response) throws JSONException {
        // A missing status yields an empty string, and a reply that is not a JSON object fails the
        // cast.
        return ((JSONObject) response).optString("status");
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/unlock-chargepoint";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        // Uses the same settings as every other task in this document: the response is saved to
        // cache and the instantiate mode is 1.
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
