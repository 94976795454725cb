/*
 * Retrieves live availability of underground parkings in the logged-in user's city. The request is
 * a copy of the identification JSON plus "city_id", and the response array becomes a map from
 * parking id to UndergroundParkingAvailability. Only the instantiate mode is set on the
 * configuration.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings;

import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.JsonUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.HashMap;
import java.util.Map;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetUndergroundParkingAvailability extends JsonWebServiceTask<Map<Long, UndergroundParkingAvailability>>
{
	@Override
	protected JSONObject getRequest() throws JSONException
	{
		return
		LoginUtils.getIdentificationJsonCopy()
			.putOpt("city_id", LoginUtils.getCurrentUserCityId())
		;
	}
	
	// Maps parking id to its availability, skipping entries without availability
	@Override
	protected Map<Long, UndergroundParkingAvailability> parseResponse(Object response) throws JSONException
	{
		// The stream is parallel. Collectors.toMap throws IllegalStateException if two entries
		// share an id, and an entry without "id" gets key 0 from optLong. A null response yields
		// an empty HashMap.
		return Optional.ofNullable((JSONArray) response)
				.map(jsonArray -> StreamSupport.stream(JsonUtils.jsonArrayOfJsonObjectsSpliterator(jsonArray), true))
				.map(jsonObjectStream -> jsonObjectStream.filter(jsonObject -> !jsonObject.isNull("availability"))
						.collect(Collectors.toMap(jsonObject -> jsonObject.optLong("id"), jsonObject -> new UndergroundParkingAvailability(jsonObject))))
				.orElseGet(HashMap::new);
	}
	
	@Override
	protected String getUrl()
	{
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-underground-parking-availability";
	}
	
	@Override
	protected WebServiceTaskConfiguration getConfiguration()
	{
		WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
		configuration.setInstantiateMode(0);
		return configuration;
	}
}
