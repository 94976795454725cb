/*
 * Buys a parking pass for a list of vehicles, optionally from a given activation date, and returns
 * the resulting bought pass as BoughtBonoData. The request is built on the identification JSON
 * from LoginUtils and sent to the purchase-pass endpoint. Only one instance of this class runs at
 * a time, and its response is not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskBuyBono extends JsonWebServiceTask<BoughtBonoData> {


    private Long mParkingPassId;
    private List<Long> mVehicleIDs;
    private Date mActivationDate;

    public TaskBuyBono(Long PrakingPassId, List<Long> vehiclesIDs) {
        mParkingPassId = PrakingPassId;
        mVehicleIDs = vehiclesIDs;
    }

    /**
     * Without this constructor the activation date stays null, and start_time is left out of the
     * request.
     */
    public TaskBuyBono(Long PrakingPassId, List<Long> vehiclesIDs, Date activationDate) {
        this(PrakingPassId, vehiclesIDs);
        mActivationDate = activationDate;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        return LoginUtils.getIdentificationJsonCopy()
                .putOpt("parking_pass_id", mParkingPassId)
                .putOpt("start_time", Optional.ofNullable(mActivationDate)
                        .map(date -> date.getTime())
                        .map(TimeUnit.MILLISECONDS::toSeconds)
                        .map(seconds -> new Long(seconds))
                        .orElse(null))
                .putOpt("vehicle_ids", new JSONArray(mVehicleIDs));

    }


    @Override
    protected BoughtBonoData parseResponse(Object response) throws JSONException {
        // A null response gives an empty BoughtBonoData, and a response that is not a JSONObject
        // throws ClassCastException.
        return Optional.ofNullable(response)
                .map(JSONObject.class::cast)
                .map(BoughtBonoData::new)
                .orElse(new BoughtBonoData());
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/purchase-pass";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        // A purchase started while another purchase of this class is running is skipped, with no
        // callbacks; response caching is off.
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(WebServiceTaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_NEW);
        return configuration;
    }

}
