/*
 * Asks "/retrieve-translations-version" for the current translations version, posting an empty
 * JSON object and caching the response.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.translations;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java9.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetTranslationsVersion extends JsonWebServiceTask<String>
{
	@Override
	protected JSONObject getRequest() throws JSONException
	{
		return // {}
				new JSONObject()
		;
	}
	
	@Override
	protected String parseResponse(Object response) throws JSONException
	{
		// Accepts the response only when it is a String, so null or any other type, such as a
		// JSONObject, gives an empty string instead of throwing.
		return Optional.ofNullable(response)
				.filter(String.class::isInstance)
				.map(String.class::cast)
				.orElse("")
				;
	}
	
	@Override
	protected String getUrl()
	{
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-translations-version";
	}
	
	@Override
	protected WebServiceTaskConfiguration getConfiguration()
	{
		WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
		configuration.setSaveResponseToCache(true);
		configuration.setInstantiateMode(1);
		return configuration;
	}
}
