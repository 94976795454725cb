/*
 * Asks the change-availability-chargepoint endpoint to set the availability of one socket on a
 * charge point, and returns the status string from the reply. The three values are fixed at
 * construction and added to the identification JSON in getRequest.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.chargePoints;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskChangeChargePointAvailability extends JsonWebServiceTask<String> {
    private long mChargePointId;
    private long mSocketId;
    /**
     * Passed through as given and not checked here, so the server decides which values are valid.
     */
    private String mAvailability_type;

    public TaskChangeChargePointAvailability(long chargePointId, long socketId, String availability_type) {
        mChargePointId = chargePointId;
        mSocketId = socketId;
        mAvailability_type = availability_type;
        setLogResponse(true);
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject json = LoginUtils.getIdentificationJsonCopy();
        json.put("charge_point_id", mChargePointId);
        json.put("socket_id", mSocketId);
        // With a null type, org.json's put removes the key instead of sending a null value.
        json.put("availability_type", mAvailability_type);
        return json;
    }

    @Override
    protected String parseResponse(Object response) throws JSONException {
        // Returns an empty string when the reply has no status field, so a missing status looks
        // the same as an empty one.
        return ((JSONObject) response).optString("status");
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/change-availability-chargepoint";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
