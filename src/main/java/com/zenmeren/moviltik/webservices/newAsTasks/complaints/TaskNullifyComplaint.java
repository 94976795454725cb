/*
 * Cancels one complaint by posting its id and a user card id with the identification JSON to the
 * complaint-cancel endpoint. It reads the returned object into a UserComplaint with the same field
 * mapping as the complaint list. The constructor sets a translated error text for failures, and
 * the response is not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.complaints;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskNullifyComplaint extends JsonWebServiceTask<UserComplaint> {

    private Long mComplaintId;
    private Long mCardId;

    public TaskNullifyComplaint(Long complaintId, Long cardId) {
        mComplaintId = complaintId;
        mCardId = cardId;
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CANCEL_COMPLAINT_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject requestAuth = LoginUtils.getIdentificationJsonCopy();
        // Because the value is a boxed Long, put takes the Object overload, which removes the key
        // on null instead of failing.
        requestAuth.put("complaint_id", mComplaintId);
        requestAuth.put("user_card_id", mCardId);
        return requestAuth;
    }

    @Override
    protected UserComplaint parseResponse(Object response) throws JSONException {
        // The response must be a single JSONObject, and a null response makes the first opt call
        // throw NullPointerException.
        JSONObject complaintJson = (JSONObject) response;
        UserComplaint complaint = new UserComplaint();
        complaint.setPositionName(complaintJson.optString("position_name"));
        // Missing keys take the org.json defaults: 0 for the ids, false for paid and NaN for the
        // three amounts.
        complaint.setAmount((float) complaintJson.optDouble("amount"));
        complaint.setUserVehicleId(complaintJson.optLong("vehicle_id"));
        complaint.setOid(complaintJson.optLong("id"));
        complaint.setReducedAmount((float) complaintJson.optDouble("reduced_amount"));
        complaint.setZoneId(complaintJson.optLong("zone_id"));
        complaint.setPdfUrl(complaintJson.optString("pdf_url"));
        complaint.setPaid(complaintJson.optBoolean("paid"));
        complaint.setPaidAmount((float) complaintJson.optDouble("paid_amount"));
        // Both times arrive in seconds, so 90 becomes a Date 90000 ms after the epoch.
        complaint.setExpirationTime(new Date(complaintJson.optLong("expiration_time")*1000L));
        complaint.setStartTime(new Date(complaintJson.optLong("start_time")*1000L));
        return complaint;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/complaint-cancel";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
