/*
 * Fetches the passes offered for one underground parking and turns each JSON entry into a BonoData
 * with a nested BonoPrice. getRequest adds the parking id to the login identification JSON, getUrl
 * points at the retrieve-passes endpoint, and parseResponse streams the returned array through
 * fromJSON. The configuration caches the response and uses instantiate mode 2.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.BonoPrice;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.JsonUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.Date;
import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetBonosForUndergroundParking extends JsonWebServiceTask<List<BonoData>>{

    /**
     * This is null when the task is built with the no-argument constructor, and putOpt then leaves
     * the underground_parking_id key out of the request.
     */
    private Long mUndergroundParkingId;

    public TaskGetBonosForUndergroundParking (Long undergroundParkingOid){
        mUndergroundParkingId = undergroundParkingOid;
    }

    public TaskGetBonosForUndergroundParking(){}

    @Override
    protected JSONObject getRequest() throws JSONException {
        return LoginUtils.getIdentificationJsonCopy()
                .putOpt("underground_parking_id", mUndergroundParkingId);
    }

    @Override
    protected List<BonoData> parseResponse(Object response) throws JSONException {
        // A null response yields an empty list, and a response that is not a JSONArray fails the
        // cast with ClassCastException. Null elements from the spliterator are filtered out first,
        // so fromJSON never receives null.
        return Optional.ofNullable(response)
                .map(JSONArray.class::cast)
                .map(JsonUtils::jsonArrayOfJsonObjectsSpliterator)
                .map(spliterator -> StreamSupport.stream(spliterator, false))
                .orElse(Stream.empty())
                .filter(Objects::nonNull)
                .map(TaskGetBonosForUndergroundParking::fromJSON)
                .collect(Collectors.toList());
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-passes";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(2);
        return  configuration;
    }

    /**
     * Missing keys take the org.json defaults: 0 for the ints and longs, false for the booleans
     * and NaN for price.
     */
    private static BonoData fromJSON(JSONObject json){
        BonoData bono = new BonoData(json);

        BonoPrice price = new BonoPrice();
        price.setHours(json.optInt("time"));
        price.setName(json.optString("name"));
        price.setOid(json.optLong("id"));
        price.setPrice((float) json.optDouble("price"));
        price.setEntries(json.optInt("segments"));
        price.setHoursPerEntry(json.optInt("hours_entries"));

        bono.setPrice(price);
        // Both times arrive in seconds and are multiplied by 1000 for Date, so 90 becomes 90000 ms
        // and a missing value gives the epoch.
        bono.setBonoExpirationDate(new Date(json.optLong("expiration_time")*1000));
        bono.setExpired(json.optBoolean("expired"));
        bono.setUsed(json.optInt("used_segments"));
        bono.setUnpaidTickets(json.optInt("unpaid_tickets"));
        bono.setRemaining(json.optInt("remaining_segments"));
        bono.setBonoActivationDate(new Date(json.optLong("start_time")*1000));
        bono.setAutorenew(json.optBoolean("autorenew"));

        return bono;
    }


}
