/*
 * Lists the user's underground parking tickets from "/underground-park-ticket-list", optionally
 * limited by the currently-parked flag. The request is a copy of the identification JSON with a
 * "criteria" object holding "currently_parked". Each element of the response array becomes a
 * UserUndergroundParkingTicket, in array order, and responses are not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings;

import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetUndergroundParkingTickets extends JsonWebServiceTask<List<UserUndergroundParkingTicket>>
{
	/**
	 * Fixed at construction and sent unchanged as criteria.currently_parked on every request.
	 */
	private boolean mOnlyParked;
	
	public TaskGetUndergroundParkingTickets(final boolean onlyParked)
	{
		mOnlyParked = onlyParked;
		// Every instance logs the response; the request carries the password and is not logged.
		setLogRequest(false);
		setLogResponse(true);
	}
	
	@Override
	protected JSONObject getRequest() throws JSONException
	{
		return
			LoginUtils.getIdentificationJsonCopy()
				.put("criteria",	new JSONObject()
						.put("currently_parked", mOnlyParked)
				)
		;
	}
	
	@Override
	protected List<UserUndergroundParkingTicket> parseResponse(Object response) throws JSONException
	{
		List<UserUndergroundParkingTicket> tickets = new LinkedList<>();
		JSONArray jsonArray = (JSONArray) response;
		// The length is read once. optJSONObject returns null for an element that is not an
		// object, and that null is passed straight to the ticket constructor. An empty array gives
		// an empty list.
		for (int i = 0, ss = jsonArray.length(); i < ss; i++)
		{
			tickets.add(new UserUndergroundParkingTicket(jsonArray.optJSONObject(i)));
		}
		return tickets;
	}

	
	@Override
	protected String getUrl()
	{
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/underground-park-ticket-list";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration()
	{
		WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
		configuration.setSaveResponseToCache(false);
		configuration.setInstantiateMode(2);
		return configuration;
	}
}
