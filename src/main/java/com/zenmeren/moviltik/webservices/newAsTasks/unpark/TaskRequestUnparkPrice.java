/*
 * Asks the server what unparking a given ticket would cost, without ending the parking session.
 * getRequest nests the ticket id under "park_ticket" inside the identification JSON from
 * LoginUtils, and getUrl points at the price endpoint. parseResponse turns the JSON reply into a
 * PriceResponse, and the JsonWebServiceTask base calls these methods.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.unpark;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.PriceResponse;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskRequestUnparkPrice extends JsonWebServiceTask<PriceResponse> {

    /**
     * Only its oid is read, in getRequest, so it must be non-null by the time the request is
     * built.
     */
    private UserParkTicket mTicket;

    public TaskRequestUnparkPrice(UserParkTicket ticket) {
        this.mTicket = ticket;
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CALCULATE_PRICE_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject parkTicketJson = new JSONObject();
        parkTicketJson.put("park_ticket_id", this.mTicket.getOid());

        JSONObject raw = LoginUtils.getIdentificationJsonCopy();
        raw.put("park_ticket", parkTicketJson);

        return raw;
    }

    @Override
    protected PriceResponse parseResponse(Object object) throws JSONException {
        JSONObject jsonResponse = (JSONObject)object;
        PriceResponse response = new PriceResponse();
        // Every field is read with an opt call, so a missing key never throws. A missing price
        // becomes NaN, a missing end_time becomes 0, and an absent message stays null rather than
        // becoming an empty string.
        response.setPrice(jsonResponse.optDouble("price"));
        response.setEndTime(jsonResponse.optLong("end_time"));
        response.setBelowMinimumMessage(jsonResponse.optString("message", null));
        return response;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/calculate-price-unpark-car";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
        config.setSaveResponseToCache(false);
        // Uses instantiate mode 2, like the add and edit card tasks; the other tasks here use 1.
        config.setInstantiateMode(2);
        return config;
    }
}
