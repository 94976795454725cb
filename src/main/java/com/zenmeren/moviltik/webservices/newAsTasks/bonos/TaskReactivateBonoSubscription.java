/*
 * Turns automatic renewal back on for one bought pass. It posts the pass id with autorenew true
 * and archive false to the edit-user-pass endpoint, then wraps the returned object in a
 * BoughtBonoData. Unlike the lookup tasks, its response is not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java9.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskReactivateBonoSubscription extends JsonWebServiceTask<BoughtBonoData> {

    /**
     * A null id is dropped by putOpt, so the request then carries only the two flags.
     */
    private Long mBoughBonoID;

    public TaskReactivateBonoSubscription(Long oid){
        mBoughBonoID = oid;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        return LoginUtils.getIdentificationJsonCopy()
                .putOpt("user_parking_pass_id", mBoughBonoID)
                .putOpt("autorenew", true)
                .putOpt("archive", false);
    }

    @Override
    protected BoughtBonoData parseResponse(Object response) throws JSONException {
        // A null response falls back to an empty BoughtBonoData.
        return Optional.ofNullable(response)
                .map(JSONObject.class::cast)
                .map(BoughtBonoData::new)
                .orElse(new BoughtBonoData());
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() +
                "/edit-user-pass";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setInstantiateMode(1);
        configuration.setSaveResponseToCache(false);
        return  configuration;
    }
}
