/*
 * Turns off auto-renewal of one bought parking pass without archiving it, and returns the updated
 * pass as BoughtBonoData. The request adds the pass ID, with autorenew and archive both false, to
 * the identification JSON from LoginUtils and is sent to the same edit-user-pass endpoint as the
 * archive task.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java9.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCancelBonoSubscription extends JsonWebServiceTask<BoughtBonoData> {

    private Long mBoughBonoID;

    public TaskCancelBonoSubscription(Long bonoID) {
        mBoughBonoID = bonoID;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        // putOpt drops a null ID rather than sending it as null.
        return LoginUtils.getIdentificationJsonCopy()
                .putOpt("user_parking_pass_id", mBoughBonoID)
                .putOpt("autorenew", false)
                .putOpt("archive", false);
    }

    @Override
    protected BoughtBonoData parseResponse(Object response) throws JSONException {
        // A null response falls back to an empty BoughtBonoData; a response that is not a
        // JSONObject throws ClassCastException.
        return Optional.ofNullable(response).map(JSONObject.class::cast).map(BoughtBonoData::new)
                .orElse(new BoughtBonoData());
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/edit-user-pass";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        // Single instance per class: a cancellation started while another one is running is
        // skipped, and response caching is off.
        WebServiceTaskConfiguration mConfiguration = new WebServiceTaskConfiguration();
        mConfiguration.setInstantiateMode(WebServiceTaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_NEW);
        mConfiguration.setSaveResponseToCache(false);
        return mConfiguration;
    }

}
