/*
 * Fetches a server timestamp by posting an empty JSON object to the web-service base URL plus
 * "/timestamp" and reading the "timestamp" field as a long, with response caching switched off.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.timestamp;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetTimestamp extends JsonWebServiceTask<Long>
{
	@Override
	protected JSONObject getRequest() throws JSONException
	{
		return new JSONObject();
	}
	
	@Override
	protected Long parseResponse(Object response) throws JSONException
	{
		// The cast is unchecked, so a response that is not an object throws ClassCastException,
		// and getLong throws JSONException when "timestamp" is missing or not numeric.
		JSONObject jsonResponse = (JSONObject) response;
		return jsonResponse.getLong("timestamp");
	}
	
	@Override
	protected String getUrl()
	{
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/timestamp";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration()
	{
		WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
		configuration.setSaveResponseToCache(false);
		configuration.setInstantiateMode(0);
		return configuration;
	}
}
