/*
 * Creates a new parking ticket through the park-car endpoint and returns the server's ticket
 * paired with an analytics value. getRequest turns the caller's ticket into a park_ticket object
 * holding vehicle, zone, minutes, start time in seconds, price, the user's current card, position
 * name and a latitude/longitude array. It then places that object next to the identification
 * fields and the city id. parseResponse reads required keys with get*, so any missing one throws
 * JSONException out of the task; commission, zone_name and the analytics value are optional. The
 * response is not saved to the cache.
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
 * The park webservice
 */
public class TaskPark extends JsonWebServiceTask<Pair<UserParkTicket, Long>> {

    /**
     * These keys are used both to build the request and to read the reply, so both sides share one
     * spelling.
     */
    private static final String JSON_KEY_TICKET_OBJECT = "park_ticket";
    private static final String JSON_KEY_TICKET_POSITION_NAME = "position_name";
    private static final String JSON_KEY_TICKET_PAYMENT_ID = "user_card_id";
    private static final String JSON_KEY_POSITION_VECTOR = "position_location";
    private static final String JSON_KEY_TICKET_VEHICLE_ID = "vehicle_id";
    private static final String JSON_KEY_TICKET_ZONE_ID = "zone_id";
    private static final String JSON_KEY_TICKET_MINUTES = "minutes";
    private static final String JSON_KEY_TICKET_START_TIME = "start_time";
    private static final String JSON_KEY_TICKET_PRICE = "price";
    private static final String JSON_KEY_CITY_ID = "city_id";
    private static final String JSON_KEY_DISCOUNT_CODE = "discount_code";



    /**
     * Ticket to park; it is only read.
     */
    private UserParkTicket mTicket;
    /**
     * Stays null with the one-argument constructor.
     */
    private ArrayList<String> mDiscountCodes;

    /**
     * The response of this task is logged; the request carries the password and is not.
     */
    public TaskPark(UserParkTicket ticket) {
        mTicket = ticket;
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_PARK_CAR_WS_ERROR));
        this.setLogRequest(false);
        this.setLogResponse(true);
    }

    public TaskPark(UserParkTicket ticket, ArrayList<String> discountCodes) {
        this(ticket);
        mDiscountCodes = discountCodes;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {

        // The position is sent as [latitude, longitude], and parseResponse reads it back in that
        // same order.
        JSONArray positions = new JSONArray();
        positions.put(mTicket.getPositionLocation().latitude);
        positions.put(mTicket.getPositionLocation().longitude);

        JSONObject ticket = new JSONObject();
        ticket.put(JSON_KEY_TICKET_VEHICLE_ID, mTicket.getUserVehicleId());
        ticket.put(JSON_KEY_TICKET_ZONE_ID, mTicket.getZoneId());
        ticket.put(JSON_KEY_TICKET_MINUTES, mTicket.getMinutes());
        ticket.put(JSON_KEY_TICKET_START_TIME, mTicket.getStartTime().getTime() / 1000);
        ticket.put(JSON_KEY_TICKET_PRICE, mTicket.getPrice());
        // The payment card comes from the logged-in user, not from the ticket.
        ticket.put(JSON_KEY_TICKET_PAYMENT_ID, LoginUtils.getCurrentUserCreditCard());
        ticket.put(JSON_KEY_TICKET_POSITION_NAME, mTicket.getPositionName());
        ticket.put(JSON_KEY_POSITION_VECTOR, positions);
        // With a non-empty code list, each code is copied into discount_codes; otherwise the
        // ticket's own single code is sent under discount_code.
        if (mDiscountCodes != null && !mDiscountCodes.isEmpty()) {
            JSONArray discCodesArray = new JSONArray();
            for (String discountCode : mDiscountCodes) {
                discCodesArray.put(discountCode);
            }
            ticket.put("discount_codes", discCodesArray);
        } else {
            // putOpt skips a null value, so a ticket with no code sends no discount_code key.
            ticket.putOpt(JSON_KEY_DISCOUNT_CODE, mTicket.getDiscountCode());
        }

        JSONObject result = LoginUtils.getIdentificationJsonCopy();
        result.put(JSON_KEY_CITY_ID, LoginUtils.getCurrentUserCityId());
        result.put(JSON_KEY_TICKET_OBJECT, ticket);
        return result;
    }

    @Override
    protected Pair<UserParkTicket, Long> parseResponse(Object json) throws JSONException {
        JSONObject result = (JSONObject) json;
        // The position array is read first, so a missing array fails before any ticket field is
        // set.
        JSONArray positionArray = result.getJSONArray(JSON_KEY_POSITION_VECTOR);
        UserParkTicket updatedTicket = new UserParkTicket();

        updatedTicket.setOid(result.getLong("id"));
        updatedTicket.setUserVehicleId(result.getLong("vehicle_id"));
        updatedTicket.setZoneId(result.getLong("zone_id"));
        updatedTicket.setMinutes(result.getInt(JSON_KEY_TICKET_MINUTES));
        // Commission is optional: a missing value becomes NaN after the float cast.
        updatedTicket.setCommission((float) result.optDouble("commission"));
        // Seconds from the server become milliseconds, so 90 becomes Date(90000).
        updatedTicket.setStartTime(new Date(result.getLong(JSON_KEY_TICKET_START_TIME) * 1000));
        updatedTicket.setPrice((float) result.getDouble(JSON_KEY_TICKET_PRICE));
        updatedTicket.setEndTime(new Date(result.getLong("end_time") * 1000));
        updatedTicket.setPositionName(result.getString("position_name"));
        updatedTicket.setPositionLocation(new LatLng(positionArray.getDouble(0), positionArray.getDouble(1)));
        // optString leaves the zone name as "" when it is absent.
        updatedTicket.setZoneName(result.optString("zone_name"));
        return new Pair<>(updatedTicket, result.optLong("analytics_park_value"));
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/park-car";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
        conf.setSaveResponseToCache(false);
        conf.setInstantiateMode(2);
        return conf;
    }

}
