/*
 * Prices one prospective ticket through the calculate-price-park-car endpoint. getRequest puts the
 * zone, vehicle, minutes and start time in seconds inside park_ticket, next to the identification
 * fields from LoginUtils. parseResponse takes price and end_time from the reply object and returns
 * them in a PriceResponse. Both keys are read with get*, so a missing one throws JSONException,
 * and the response is not saved to the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.park;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.PriceResponse;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests to the webservice the price of a ticket.
 * This task expect to receive as a result the price of a single ticket, not the price
 * table that would correspond to it
 */
public class TaskRequestParkPrice extends JsonWebServiceTask<PriceResponse> {
    private UserParkTicket mParkTicket;

    public TaskRequestParkPrice(UserParkTicket ticket) {
        mParkTicket = ticket;
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CALCULATE_PRICE_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject parkTicket = new JSONObject();
        parkTicket.put("zone_id", mParkTicket.getZoneId());
        parkTicket.put("vehicle_id", mParkTicket.getUserVehicleId());
        parkTicket.put("minutes", mParkTicket.getMinutes());
        // The start time goes out in seconds, so 120000 ms is sent as 120.
        parkTicket.put("start_time", mParkTicket.getStartTime().getTime() / 1000);

        JSONObject result = LoginUtils.getIdentificationJsonCopy();
        result.put("park_ticket", parkTicket);
        return result;
    }

    @Override
    protected PriceResponse parseResponse(Object json) throws JSONException {
        JSONObject result = (JSONObject) json;
        PriceResponse r = new PriceResponse();
        r.setPrice(result.getDouble("price"));
        // end_time is stored as the raw number from the server, without the
        // seconds-to-milliseconds step the park tasks apply.
        r.setEndTime(result.getLong("end_time"));
        return r;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/calculate-price-park-car";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
        conf.setSaveResponseToCache(false);
        conf.setInstantiateMode(2);
        return conf;
    }
}
