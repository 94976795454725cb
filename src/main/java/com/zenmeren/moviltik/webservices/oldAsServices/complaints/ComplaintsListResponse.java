/*
 * Wraps a base service response and, when it reports success, turns its data array into a list of
 * UserComplaint objects filled from each element's fields.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.complaints;

import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComplaintsListResponse extends BaseMoviltikResponse {
	/**
	 * Stays null when the response did not succeed, so callers of getComplaintsList must check for
	 * null.
	 */
	private List<UserComplaint> mComplaintsList;
	
	public ComplaintsListResponse(BaseMoviltikResponse receivedResponse) {
		super(receivedResponse);
		if (isSuccess()) {
			parseData((JSONArray) receivedResponse.getData());
		}
	}

	private void parseData(JSONArray jArray) {
		mComplaintsList = new LinkedList<UserComplaint>();

		for (int i = 0; i < jArray.length(); i++) {
			JSONObject jo = jArray.optJSONObject(i);
			UserComplaint complaint = new UserComplaint();
			
			complaint.setPositionName(jo.optString("position_name"));
			// optDouble yields NaN for a missing key, so amount, reduced_amount and paid_amount
			// become Float.NaN rather than zero; missing ids become 0 and missing strings become
			// empty.
			complaint.setAmount((float) jo.optDouble("amount"));
			complaint.setUserVehicleId(jo.optLong("vehicle_id"));
			complaint.setOid(jo.optLong("id"));
			complaint.setReducedAmount((float) jo.optDouble("reduced_amount"));
			complaint.setZoneId(jo.optLong("zone_id"));
			complaint.setPdfUrl(jo.optString("pdf_url"));
			complaint.setPaid(jo.optBoolean("paid"));
			complaint.setPaidAmount((float) jo.optDouble("paid_amount"));
			// Times are sent in seconds
			complaint.setExpirationTime(new Date(jo.optLong("expiration_time") * 1000));
			complaint.setStartTime(new Date(jo.optLong("start_time") * 1000));

			mComplaintsList.add(complaint);
		}
	}

	public List<UserComplaint> getComplaintsList() {
		return mComplaintsList;
	}
}
