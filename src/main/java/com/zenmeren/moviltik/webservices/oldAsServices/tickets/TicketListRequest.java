/*
 * Builds the JSON body for a park ticket list request: identification fields from LoginUtils, the
 * user's city and an empty criteria object.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.tickets;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketListRequest extends BaseMoviltikRequest {
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject ticketRecordJsonRequest = LoginUtils.getIdentificationJsonCopy();
		
		ticketRecordJsonRequest.put("city_id", LoginUtils.getCurrentUserCityId());
		// This is the same body shape as the complaints list request.
		ticketRecordJsonRequest.put("criteria", new JSONObject());
		
		return ticketRecordJsonRequest;
	}
}
