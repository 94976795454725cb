/*
 * Wraps a base service response and, on success, parses its data array into UserParkTicket objects
 * with price, duration, times and map position.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.tickets;

import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketListResponse extends BaseMoviltikResponse {
	/**
	 * Null when the response did not succeed.
	 */
	private List<UserParkTicket> mTicketList;

	public TicketListResponse(BaseMoviltikResponse receivedResponse) {
		super(receivedResponse);
		if (isSuccess()) {
			try {
				parseData((JSONArray) receivedResponse.getData());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void parseData(JSONArray jsonTickets) throws JSONException {
		mTicketList = new LinkedList<UserParkTicket>();

		for (int i = 0; i < jsonTickets.length(); i++) {
			UserParkTicket userTicket = new UserParkTicket();
			JSONObject ticketJson = jsonTickets.getJSONObject(i);
			// Unlike the complaints parser, these getters throw JSONException on a missing or
			// mistyped key, which ends the loop.
			userTicket.setPositionName(ticketJson.getString("position_name"));
			userTicket.setUserVehicleId(ticketJson.getLong("vehicle_id"));
			userTicket.setOid(ticketJson.getLong("id"));
			userTicket.setPrice((float) ticketJson.getDouble("price"));
			userTicket.setZoneId(ticketJson.getLong("zone_id"));
			// Times are sent in seconds
			userTicket.setStartTime(new Date(ticketJson.getLong("start_time") * 1000));
			userTicket.setMinutes(ticketJson.getInt("minutes"));

			// Commission is the only optional field; when it is absent, it becomes Float.NaN.
			userTicket.setCommission((float) ticketJson.optDouble("commission"));

			// position_location is read as a two-element array, with index 0 as latitude and index
			// 1 as longitude, for example [40.4, -3.7].
			userTicket.setPositionLocation(new LatLng(ticketJson.getJSONArray("position_location").getDouble(0), ticketJson
					.getJSONArray("position_location").getDouble(1)));

			userTicket.setEndTime(new Date(ticketJson.getLong("end_time") * 1000));
			
			mTicketList.add(userTicket);
		}
	}

	public List<UserParkTicket> getTicketList() {
		return mTicketList;
	}
}
