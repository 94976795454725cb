/*
 * Asks the list-minutes-for-car-update endpoint for the extension price table of one existing
 * ticket, given only its id. getRequest sends username, password and city id from LoginUtils
 * together with that id. parseResponse hands the reply, which must be a JSON array, to the
 * ParkPriceTable constructor. The task uses a configuration with no settings changed.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.park;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.ParkPriceTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request the prices table for the given ticket.
 */
public class TaskRequestParkExtendTable extends JsonWebServiceTask<ParkPriceTable>{
    private Long mParkTicketId;

    public TaskRequestParkExtendTable(Long parkTicketId) {
        mParkTicketId = parkTicketId;
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CALCULATE_PRICE_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject parkTicket = new JSONObject();
        // The ticket id is the only ticket field the server receives here.
        parkTicket.put("park_ticket_id", mParkTicketId);
        JSONObject result = new JSONObject();
        result.put("username", LoginUtils.getCurrentUser());
        result.put("password", LoginUtils.getCurrentUserPassword());
        result.put("city_id", LoginUtils.getCurrentUserCityId());
        result.put("park_ticket", parkTicket);
        return result;
    }

    @Override
    protected ParkPriceTable parseResponse(Object json) throws JSONException {
        // A reply that is not a JSON array fails this cast with ClassCastException.
        return new ParkPriceTable((JSONArray) json);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/list-minutes-for-car-update";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        return new WebServiceTaskConfiguration();
    }
}
