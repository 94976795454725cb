/*
 * Fetches the current user's vehicles from "/user-vehicle-list". The request is the identification
 * JSON from LoginUtils plus an empty "criteria" object. The response is a JSON array, and each
 * element is turned into a UserVehicle. This is the only task here that saves its response to the
 * cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehicles;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarea web service a request para obtener los vehículos de un usuario.
 * 
 */
public class TaskGetUserVehicles extends JsonWebServiceTask<List<UserVehicle>> {

	/**
	 * The response is logged in full; the request carries the password and is not logged.
	 */
	public TaskGetUserVehicles() {
		setLogRequest(false);
		setLogResponse(true);
		setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_USER_VEHICLES_WS_ERROR));
	}

	@Override
	protected JSONObject getRequest() throws JSONException {
		// "criteria" is sent as an empty object, so no filter is applied to the list.
		final JSONObject identificationJson = LoginUtils.getIdentificationJsonCopy();
		identificationJson.put("criteria", new JSONObject());
		return identificationJson;
	}

	@Override
	protected List<UserVehicle> parseResponse(Object jsonObject) throws JSONException {
		// The response must be a JSON array; an empty array yields an empty list.
		final JSONArray resultArray = (JSONArray) jsonObject;
		final List<UserVehicle> vehicleList = new LinkedList<UserVehicle>();
		// The array length is read once, before the loop starts.
		for (int i = 0, l = resultArray.length(); i < l; i++) {
			vehicleList.add(new UserVehicle(resultArray.optJSONObject(i)));
		}
		return vehicleList;
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/user-vehicle-list";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		final WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
		config.setSaveResponseToCache(true);
		config.setInstantiateMode(1);
		return config;
	}
}
