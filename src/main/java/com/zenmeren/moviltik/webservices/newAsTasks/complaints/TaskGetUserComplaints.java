/*
 * Fetches the current user's complaints for their city and copies each JSON entry into a
 * UserComplaint. The constructor sets a translated general error text and the logging choices.
 * getRequest adds the city id and a criteria object to the identification JSON, and parseResponse
 * walks the returned array in order. Responses are cached with instantiate mode 1.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.complaints;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task to retrieve complaints
 */

public class TaskGetUserComplaints extends JsonWebServiceTask<List<UserComplaint>> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject requestAuth = LoginUtils.getIdentificationJsonCopy();
        requestAuth.put("city_id", LoginUtils.getCurrentUserCityId());
        // The criteria key is always present, here as an empty object.
        requestAuth.put("criteria", new JSONObject());
        return requestAuth;
    }

    @Override
    protected List<UserComplaint> parseResponse(Object response) throws JSONException {
        // The response must be a JSONArray, and any other type fails this cast with
        // ClassCastException.
        JSONArray responseJson = (JSONArray)response;

        // The server's order is kept, so entry i becomes element i.
        List<UserComplaint> filled = new LinkedList<>();

        for (int i = 0; i < responseJson.length(); i++) {
            JSONObject complaintJson = responseJson.optJSONObject(i);
            UserComplaint complaint = new UserComplaint();
            complaint.setPositionName(complaintJson.optString("position_name"));
            // Missing numeric keys give 0 for the longs and NaN for the amounts, and the float
            // cast keeps NaN.
            complaint.setAmount((float) complaintJson.optDouble("amount"));
            complaint.setUserVehicleId(complaintJson.optLong("vehicle_id"));
            complaint.setOid(complaintJson.optLong("id"));
            complaint.setReducedAmount((float) complaintJson.optDouble("reduced_amount"));
            complaint.setZoneId(complaintJson.optLong("zone_id"));
            complaint.setPdfUrl(complaintJson.optString("pdf_url"));
            complaint.setPaid(complaintJson.optBoolean("paid"));
            complaint.setPaidAmount((float) complaintJson.optDouble("paid_amount"));
            // Converts seconds to milliseconds, so 90 becomes 90000 ms and a missing time gives
            // the epoch.
            complaint.setExpirationTime(new Date(complaintJson.optLong("expiration_time")*1000L));
            complaint.setStartTime(new Date(complaintJson.optLong("start_time")*1000L));
            filled.add(complaint);
        }

        return filled;
    }

    /**
     * Sets a translated error text for failures and logs the response; the request carries the
     * password and is not logged.
     */
    public TaskGetUserComplaints(){
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_COMPLAINTS_WS_ERROR));
        setLogRequest(false);
        setLogResponse(true);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/complaint-list";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
