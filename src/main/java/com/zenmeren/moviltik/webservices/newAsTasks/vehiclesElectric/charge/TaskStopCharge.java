/*
 * Sends one charge id to the stop-charge endpoint and returns the charge from the reply as a
 * Charge model. The constructor fixes the id and turns on response logging, and getRequest adds
 * the id to the identification JSON.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge;

import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskStopCharge extends JsonWebServiceTask<Charge> {
    /**
     * A primitive, so charge_id is always sent; unlike the retrieve task, there is no optional
     * form.
     */
    private long mChargeId;

    public TaskStopCharge(long chargeId) {
        mChargeId = chargeId;
        setLogResponse(true);
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject json = LoginUtils.getIdentificationJsonCopy();
        json.put("charge_id", mChargeId);
        return json;
    }

    @Override
    protected Charge parseResponse(Object response) throws JSONException {
        // Expects a JSON object reply; anything else fails the cast.
        return new Charge((JSONObject) response);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/stop-charge";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
