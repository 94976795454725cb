/*
 * Downloads the translation table from "/retrieve-translations" with an empty request body and
 * flattens the response's "data" object into a key-to-text map, adding the server's "version"
 * under "LANGUAGES_VERSION". The constructor argument, if given, replaces the language the base
 * task would use, and responses are saved to the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.translations;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetTranslations extends JsonWebServiceTask<Map<String, String>>
{
	/**
	 * Stays null with the no-argument constructor, which makes getLanguage defer to the
	 * superclass.
	 */
	private String mLanguage;
	
	public TaskGetTranslations()
	{
		super();
	}
	
	public TaskGetTranslations(final String language)
	{
		mLanguage = language;
	}
	
	// Falls back to the default language when none was given
	@Override
	protected String getLanguage()
	{
		return mLanguage == null ? super.getLanguage() : mLanguage;
	}
	
	@Override
	protected JSONObject getRequest() throws JSONException
	{
		return // {}
				new JSONObject()
		;
	}
	
	@Override
	protected Map<String, String> parseResponse(Object response) throws JSONException
	{
		Map<String, String> retorno = new HashMap<>();
		JSONObject jsonResponse = (JSONObject) response;
		JSONObject jsonData = jsonResponse.optJSONObject("data");
		// A missing or non-object "data" leaves the map holding only the version entry.
		if (jsonData != null)
		{
			for (Iterator<String> keys = jsonData.keys(); keys.hasNext();)
			{
				String key = keys.next();
				String value = jsonData.optString(key, null);
				retorno.put(key, value);
			}
		}
		// Written after the loop, so it overwrites any "data" key of the same name, and a missing
		// "version" becomes an empty string.
		retorno.put("LANGUAGES_VERSION", jsonResponse.optString("version", ""));
		return retorno;
	}
	
	@Override
	protected String getUrl()
	{
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-translations";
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
