/*
 * Asks the reset-chargepoint endpoint to reset one charge point with the given reset type, and
 * returns the reply's status string. The id and the type are set once in the constructor and
 * written into the identification JSON by getRequest.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.chargePoints;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskResetChargePoint extends JsonWebServiceTask<String> {
    private long mChargePointId;
    /**
     * Sent unchanged; which values are accepted is left to the server.
     */
    private String mResetType;

    public TaskResetChargePoint(long chargePointId, String resetType) {
        mChargePointId = chargePointId;
        mResetType = resetType;
        setLogResponse(true);
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject json = LoginUtils.getIdentificationJsonCopy();
        json.put("charge_point_id", mChargePointId);
        json.put("reset_type", mResetType);
        return json;
    }

    @Override
    protected String parseResponse(Object response) throws JSONException {
        // optString gives an empty string if status is absent, and the cast fails if the reply is
        // not a JSON object.
        return ((JSONObject) response).optString("status");
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/reset-chargepoint";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
