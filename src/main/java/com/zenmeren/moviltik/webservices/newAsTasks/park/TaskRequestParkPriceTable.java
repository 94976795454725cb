/*
 * Fetches the full price table for parking a given vehicle in a given zone from the
 * list-minutes-for-car-park endpoint. getRequest builds a park_ticket with the vehicle, zone and
 * discount data, then adds credentials and city id. Every field except discount_codes is written
 * with putOpt, so a null value is left out of the request rather than sent. parseResponse passes
 * the reply, which must be a JSON array, to ParkPriceTable. The task uses a configuration with no
 * settings changed.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.park;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.ParkPriceTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests to the webservice the price of a ticket. Creation of a priceTable.
 */
public class TaskRequestParkPriceTable extends JsonWebServiceTask<ParkPriceTable> {
    private UserParkTicket mParkTicket;
    /**
     * Stays null with the one-argument constructor; null and empty both fall back to the ticket's
     * own discount code.
     */
    private ArrayList<String> mDiscountCodes;

    public TaskRequestParkPriceTable(UserParkTicket ticket) {
        mParkTicket = ticket;
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CALCULATE_PRICE_WS_ERROR));
    }

    public TaskRequestParkPriceTable(UserParkTicket ticket, ArrayList<String> discountCodes) {
        this(ticket);
        mDiscountCodes = discountCodes;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject parkTicket = new JSONObject();
        parkTicket.putOpt("vehicle_id", mParkTicket.getUserVehicleId());
        parkTicket.putOpt("zone_id", mParkTicket.getZoneId());

        // Same rule as the park request: a non-empty list goes out as discount_codes, otherwise
        // the single discount_code, which is omitted when null.
        if (mDiscountCodes != null && !mDiscountCodes.isEmpty()) {
            JSONArray discCodesArray = new JSONArray();
            for (String discountCode : mDiscountCodes) {
                discCodesArray.put(discountCode);
            }
            parkTicket.put("discount_codes", discCodesArray);
        } else {
            parkTicket.putOpt("discount_code", mParkTicket.getDiscountCode());
        }

        JSONObject result = new JSONObject();
        result.putOpt("username", LoginUtils.getCurrentUser());
        result.putOpt("password", LoginUtils.getCurrentUserPassword());
        result.putOpt("city_id", LoginUtils.getCurrentUserCityId());
        result.putOpt("park_ticket", parkTicket);
        return result;
    }

    @Override
    protected ParkPriceTable parseResponse(Object json) throws JSONException {
        // Any reply other than a JSON array fails this cast with ClassCastException.
        return new ParkPriceTable((JSONArray) json);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/list-minutes-for-car-park";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        return new WebServiceTaskConfiguration();
    }
}
