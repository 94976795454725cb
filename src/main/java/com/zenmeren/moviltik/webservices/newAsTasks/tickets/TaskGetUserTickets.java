/*
 * Fetches the current user's park tickets from a web service and turns the JSON array reply into
 * UserParkTicket objects. It overrides the hooks of JsonWebServiceTask: getRequest builds the body
 * from the login identification, getUrl names the endpoint, parseResponse maps each array element
 * field by field, and getConfiguration turns on response caching.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.tickets;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.lambda.AdvPredicate;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetUserTickets extends JsonWebServiceTask<List<UserParkTicket>> {


        /**
         * Sets the translated message used as the general error, and logs the response but not the
         * request, which carries the identification data.
         */
        public TaskGetUserTickets() {
            setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_PARK_TICKETS_WS_ERROR));
            setLogRequest(false);
            setLogResponse(true);
        }

        @Override
        protected JSONObject getRequest() throws JSONException {
            // Adds the user's city id and an empty criteria object to the identification JSON from
            // LoginUtils.
            JSONObject json = LoginUtils.getIdentificationJsonCopy();
            json.put("city_id", LoginUtils.getCurrentUserCityId());
            json.put("criteria", new JSONObject());
            return json;
        }

        @Override
        protected List<UserParkTicket> parseResponse(Object response) throws JSONException {
            // The reply must be a JSON array; any other type fails this cast with a
            // ClassCastException. An empty array yields an empty list.
            final JSONArray json = (JSONArray) response;
            final List<UserParkTicket> lista = new LinkedList<>();
            for (int j = 0; j < json.length(); j++ ) {
                final UserParkTicket tk = new UserParkTicket();
                final JSONObject jsonTicket = json.getJSONObject(j);
                // Each field is only read when present and not null in the ticket JSON
                Optional.of("position_location").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optJSONArray).map(pos -> new LatLng(pos.optDouble(0), pos.optDouble(1))).ifPresent(tk::setPositionLocation);
                Optional.of("position_name").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optString).ifPresent(tk::setPositionName);
                // Times arrive as seconds and are scaled to milliseconds before building the Date,
                // so 90 becomes 90000 ms after the epoch.
                Optional.of("payment_date").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optLong).map(TimeUnit.SECONDS::toMillis).map(Date::new).ifPresent(tk::setPaymentDate);
                Optional.of("vehicle_id").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optLong).ifPresent(tk::setUserVehicleId);
                Optional.of("pdf_ticket").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optString).ifPresent(tk::setPdfUrl);
                // The commission is parsed as a double and narrowed to float, so very precise
                // values lose digits.
                Optional.of("commission").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optDouble).map(Double::floatValue).ifPresent(tk::setCommission);
                Optional.of("start_time").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optLong).map(TimeUnit.SECONDS::toMillis).map(Date::new).ifPresent(tk::setStartTime);
                Optional.of("zone_name").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optString).ifPresent(tk::setZoneName);
                Optional.of("end_time").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optLong).map(TimeUnit.SECONDS::toMillis).map(Date::new).ifPresent(tk::setEndTime);
                // Minutes go through optInt, so a non-numeric value becomes 0 rather than being
                // skipped.
                Optional.of("minutes").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optInt).ifPresent(tk::setMinutes);
                Optional.of("zone_id").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optLong).ifPresent(tk::setZoneId);
                Optional.of("price").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optDouble).map(Double::floatValue).ifPresent(tk::setPrice);
                // The JSON "id" is stored as the ticket's oid.
                Optional.of("id").filter(((AdvPredicate<String>) jsonTicket::isNull).not()).map(jsonTicket::optLong).ifPresent(tk::setOid);
                // Every element adds one ticket in array order, even if all its fields were null,
                // leaving those setters uncalled.
                lista.add(tk);
            }

            return lista;
        }

        @Override
        protected String getUrl() {
            // The endpoint path is appended to the configured base URL.
            return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/park-ticket-list";
        }

        @Override
        protected WebServiceTaskConfiguration getConfiguration() {
            WebServiceTaskConfiguration c = new WebServiceTaskConfiguration();
            // The parsed reply is saved to the cache.
            c.setSaveResponseToCache(true);
            c.setInstantiateMode(1);
            return c;
        }
    }
