/*
 * Fetches the data of a single underground parking ticket by id. It posts to the same
 * "/underground-park-ticket-list" endpoint as the ticket list, but with criteria {"id": ticketId}.
 * The result is still a list with one ticket per element of the response array, empty when the
 * array is empty, and responses are not cached.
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

public class TaskGetUndergroundTicketData extends JsonWebServiceTask<List<UserUndergroundParkingTicket>>
{
	/**
	 * Copied into criteria.id each time getRequest builds the body.
	 */
	private long mTicketId;
	
	public TaskGetUndergroundTicketData(final long ticketId)
	{
		mTicketId = ticketId;
	}
	
	@Override
	protected JSONObject getRequest() throws JSONException
	{
		JSONObject jsonCriteria = new JSONObject()
					.put("id", mTicketId);
		return
			LoginUtils.getIdentificationJsonCopy()
					.put("criteria", jsonCriteria)
		;
	}
	
	@Override
	protected List<UserUndergroundParkingTicket> parseResponse(Object response) throws JSONException
	{
		List<UserUndergroundParkingTicket> tickets = new LinkedList<>();
		// The cast is unchecked, so a response that is not a JSONArray throws ClassCastException
		// before any ticket is built.
		JSONArray jsonArray = (JSONArray) response;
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
