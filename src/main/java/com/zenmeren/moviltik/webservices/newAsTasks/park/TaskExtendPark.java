/*
 * Extends an existing parking ticket through the update-park-car endpoint and returns the updated
 * ticket paired with an analytics value. The constructors store the ticket and optional discount
 * codes. getRequest reads the ticket's oid, minutes, start time and price into a park_ticket
 * object, which it places next to the identification fields and the city id. parseResponse builds
 * a new UserParkTicket from the reply object using opt reads, so most missing fields become 0, NaN
 * or "" instead of throwing. The response is not saved to the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.park;

import android.util.Pair;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The extend park webservice
 */
public class TaskExtendPark extends JsonWebServiceTask<Pair<UserParkTicket, Long>> {


    /**
     * Ticket supplied by the caller; it is only read, to build the request.
     */
    private UserParkTicket mParkTicket;
    /**
     * Stays null with the one-argument constructor, which getRequest handles the same way as an
     * empty list.
     */
    private ArrayList<String> mDiscountCodes;

    /**
     * The response of this task is logged; the request carries the password and is not.
     */
    public TaskExtendPark(UserParkTicket parkTicket) {
        mParkTicket = parkTicket;
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_UPDATE_PARK_CAR_WS_ERROR));
        this.setLogRequest(false);
        this.setLogResponse(true);
    }

    public TaskExtendPark(UserParkTicket parkTicket, ArrayList<String> discountCodes) {
        this(parkTicket);
        mDiscountCodes = discountCodes;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject ticket = new JSONObject();
        // The ticket to extend is identified by its oid, with the new minutes, price and any
        // discount codes sent alongside it.
        ticket.put("park_ticket_id", mParkTicket.getOid());
        ticket.put("minutes", mParkTicket.getMinutes());
        // Milliseconds become seconds: a start of 90000 ms is sent as 90.
        ticket.put("start_time", mParkTicket.getStartTime().getTime() / 1000);
        ticket.put("price", mParkTicket.getPrice());
        if (mDiscountCodes != null && !mDiscountCodes.isEmpty()) {
            // The whole list is wrapped in a JSONArray, and the key is sent only when at least one
            // code exists.
            ticket.put("discount_codes", new JSONArray(mDiscountCodes));
        }

        JSONObject result = LoginUtils.getIdentificationJsonCopy();
        result.put("city_id", LoginUtils.getCurrentUserCityId());
        result.put("park_ticket", ticket);
        return result;
    }

    @Override
    protected Pair<UserParkTicket, Long> parseResponse(Object json) throws JSONException {
        JSONObject result = (JSONObject) json;

        UserParkTicket updatedTicket = new UserParkTicket();
        updatedTicket.setOid(result.optLong("id"));
        updatedTicket.setUserVehicleId(result.optLong("vehicle_id"));
        updatedTicket.setZoneId(result.optLong("zone_id"));
        updatedTicket.setMinutes(result.optInt("minutes"));
        // optDouble gives NaN for a missing value, and the float cast keeps it as NaN.
        updatedTicket.setCommission((float) result.optDouble("commission"));
        updatedTicket.setStartTime(new Date(result.optLong("start_time") * 1000));
        updatedTicket.setEndTime(new Date(result.optLong("end_time") * 1000));
        updatedTicket.setPrice((float) result.optDouble("price"));
        updatedTicket.setPositionName(result.optString("position_name"));
        // Element 1 of position_location becomes the first LatLng argument (latitude) and element
        // 0 the second. optJSONArray yields null when the key is absent, and that case throws
        // NullPointerException here.
        LatLng position = new LatLng(result.optJSONArray("position_location").optDouble(1), result.optJSONArray("position_location").optDouble(0));
        updatedTicket.setPositionLocation(position);

        // analytics_park_value falls back to 0 when it is absent.
        return new Pair<>(updatedTicket, result.optLong("analytics_park_value"));
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/update-park-car";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
        conf.setSaveResponseToCache(false);
        conf.setInstantiateMode(2);
        return conf;
    }

}
