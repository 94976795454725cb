/*
 * Builds the JSON body for a complaints list request: the identification fields from LoginUtils,
 * plus the user's city and an empty criteria object.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.complaints;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintsListRequest extends BaseMoviltikRequest {
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject ticketRecordJsonRequest = LoginUtils.getIdentificationJsonCopy();

		ticketRecordJsonRequest.put("city_id", LoginUtils.getCurrentUserCityId());
		// Criteria is always sent, even though no fields are set in it.
		ticketRecordJsonRequest.put("criteria", new JSONObject());

		return ticketRecordJsonRequest;
	}
}
