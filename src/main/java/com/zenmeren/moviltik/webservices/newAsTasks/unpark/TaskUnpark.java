/*
 * Ends a parking session on the server and rebuilds the resulting ticket from the reply. The
 * request nests the ticket id, its current price and any discount codes under "unpark", next to
 * the user's city id in the identification JSON. Discount codes come from the second constructor
 * when it is used, otherwise from the ticket itself. parseResponse returns the server's ticket
 * paired with an analytics value.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.unpark;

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

public class TaskUnpark extends JsonWebServiceTask<Pair<UserParkTicket, Long>> {

    private UserParkTicket mTicket;
    private ArrayList<String> mDiscountCodes;

    public TaskUnpark(UserParkTicket ticket) {
        this.mTicket = ticket;
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_UNPARK_CAR_WS_ERROR));
    }

    public TaskUnpark(UserParkTicket ticket, ArrayList<String> discountCodes) {
        this(ticket);
        this.mDiscountCodes = discountCodes;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {

        JSONObject parkTicketJson = new JSONObject();
        parkTicketJson.put("park_ticket_id", this.mTicket.getOid());
        parkTicketJson.put("price", this.mTicket.getPrice());

        // A non-empty list is sent as a "discount_codes" array, and the ticket's own code is
        // ignored. A null list (from the one-argument constructor) or an empty list falls back to
        // a single "discount_code", which putOpt leaves out when the ticket has none.
        if (mDiscountCodes != null && !mDiscountCodes.isEmpty()) {
            JSONArray discountCodesArray = new JSONArray();
            for (String code : mDiscountCodes) {
                discountCodesArray.put(code);
            }
            parkTicketJson.put("discount_codes", discountCodesArray);
        } else {
            parkTicketJson.putOpt("discount_code", this.mTicket.getDiscountCode());
        }

        JSONObject raw = LoginUtils.getIdentificationJsonCopy();
        raw.put("city_id", LoginUtils.getCurrentUserCityId());
        raw.put("unpark", parkTicketJson);

        return raw;
    }

    @Override
    protected Pair<UserParkTicket, Long> parseResponse(Object object) throws JSONException {
        JSONObject jsonObject = (JSONObject)object;
        UserParkTicket ticket = new UserParkTicket();
        // These get calls throw JSONException on any missing required field, so a partial reply
        // fails the whole task instead of producing a half-filled ticket. Only commission and the
        // analytics value are optional.
        ticket.setOid(jsonObject.getLong("id"));
        ticket.setUserVehicleId(jsonObject.getLong("vehicle_id"));
        ticket.setZoneId(jsonObject.getLong("zone_id"));
        ticket.setMinutes(jsonObject.getInt("minutes"));
        ticket.setCommission((float)jsonObject.optDouble("commission"));
        // Times arrive in seconds and Date takes milliseconds. The end time is also moved one
        // minute earlier: an end_time of 1000 gives 1,000,000 - 60,000 = 940,000 ms.
        ticket.setStartTime(new Date(jsonObject.getLong("start_time") * 1000));
        ticket.setEndTime(new Date(jsonObject.getLong("end_time") * 1000 - 1000 * 60));
        ticket.setPositionName(jsonObject.getString("position_name"));
        ticket.setPrice((float)jsonObject.getDouble("price"));
        // position_location holds longitude at index 0 and latitude at index 1, so the indices are
        // swapped for LatLng, which takes latitude first.
        ticket.setPositionLocation(new LatLng((jsonObject.getJSONArray("position_location")).getDouble(1), (jsonObject.getJSONArray("position_location")).getDouble(0)));

        // optLong gives 0 when analytics_park_value is absent.
        return new Pair<>(ticket, jsonObject.optLong("analytics_park_value"));
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/unpark-car";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
        config.setSaveResponseToCache(false);
        config.setInstantiateMode(1);
        return config;
    }
}
