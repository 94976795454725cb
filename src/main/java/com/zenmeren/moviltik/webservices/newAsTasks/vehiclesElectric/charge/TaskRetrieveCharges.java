/*
 * Fetches charges from the retrieve-charges endpoint, filtered by one charge id, by a set of
 * charge statuses, or by nothing, and turns the JSON array reply into a list of Charge models. A
 * constructor stores the filter. When the base task builds the request, getRequest adds that
 * filter to the identification JSON. parseResponse then maps each array element to a Charge in
 * order.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge;

import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskRetrieveCharges extends JsonWebServiceTask<List<Charge>> {
    /**
     * Boxed so that null means no id filter, and getRequest then leaves out charge_id.
     */
    private Long mChargeId;
    /**
     * Null unless the status constructor ran; it then holds each status's numeric id in argument
     * order.
     */
    private Integer[] mChargeStatusId;

    public TaskRetrieveCharges() {
    }

    /**
     * Only this constructor turns on response logging; the request carries the password and is
     * not logged.
     */
    public TaskRetrieveCharges(long chargeId) {
        mChargeId = chargeId;
        setLogRequest(false);
        setLogResponse(true);
    }

    public TaskRetrieveCharges(Charge.Status... chargeStatusId) {
        // Called with no statuses, this makes an empty array, so the request still carries
        // charge_status_ids as an empty list. Two statuses become their two ids in the order they
        // were passed.
        mChargeStatusId = new Integer[chargeStatusId.length];

        for (int i = 0; i < chargeStatusId.length; i++) {
            mChargeStatusId[i] = chargeStatusId[i].mChargeStatusId;
        }
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject json = LoginUtils.getIdentificationJsonCopy();

        if (mChargeId != null) {
            json.put("charge_id", mChargeId);
        }

        if (mChargeStatusId != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < mChargeStatusId.length; i++) {
                array.put(mChargeStatusId[i]);
            }
            json.put("charge_status_ids", array);
        }

        return json;
    }

    @Override
    protected List<Charge> parseResponse(Object response) throws JSONException {
        List<Charge> charges = new ArrayList<>();
        // The reply must be a JSON array, and any other type fails this cast. An element that is
        // not an object comes back as null from optJSONObject and is passed to Charge as null.
        JSONArray responseArray = (JSONArray) response;

        for (int i = 0; i < responseArray.length(); i++) {
            charges.add(new Charge(responseArray.optJSONObject(i)));
        }

        return charges;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-charges";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
