/*
 * Logs a user in by posting the user's email and password to the "/moviltik-login" endpoint under
 * the configured base URL. The overridden hooks of JsonWebServiceTask supply the request body, the
 * URL and a configuration with response caching turned off. The JSON response is read into an
 * IdentificationData that pairs a User, built from the response's top-level fields, with the list
 * of vehicles found under "vehicles".
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.identification;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.AdditionalVehicleData;
import com.zenmeren.moviltik.model.IdentificationData;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarea para obtenir un usuario i información relacionada con el vehículo del usuario (só en caso que se tenga alguno)
 * 
 */
public class TaskLogin extends JsonWebServiceTask<IdentificationData> {

	private User mLoginData;

	/**
	 * Keeps the login data for getRequest and sets the translated login error text as the task's
	 * general error response.
	 */
	public TaskLogin(User loginData) {
		mLoginData = loginData;
		setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_LOGIN_WS_ERROR));
	}

	/**
	 * The email is sent under the "username" key, so the server expects the email as the user
	 * name.
	 */
	@Override
	protected JSONObject getRequest() throws JSONException {
		final JSONObject request = new JSONObject();
		request.put("username", mLoginData.getEmail());
		request.put("password", mLoginData.getPassword());
		return request;
	}

	/**
	 * The cast means the response must be a JSON object; a top-level array would throw
	 * ClassCastException.
	 */
	@Override
	protected IdentificationData parseResponse(Object jsonObject) throws JSONException {
		JSONObject responseObject = (JSONObject) jsonObject;
		IdentificationData identificationData = new IdentificationData();
		identificationData.setUser(parseUser(responseObject));
		identificationData.setVehicleList(parseVehicleList(responseObject));
		return identificationData;
	}

	private List<UserVehicle> parseVehicleList(JSONObject response) {
		final List<UserVehicle> vehicleList = new ArrayList<>();
		final JSONArray vehicleListJson = response.optJSONArray("vehicles");
		// The null check sits in the loop condition, so a response without "vehicles" yields an
		// empty list instead of failing.
		for (int i = 0; vehicleListJson != null && i < vehicleListJson.length(); i++) {
			final JSONObject vehicleJson = vehicleListJson.optJSONObject(i);

			final AdditionalVehicleData additionalVehicleData = new AdditionalVehicleData();
			additionalVehicleData.setIsMovilidadReducida(vehicleJson.optBoolean("is_movilidad_reducida"));
			// El sector residencial es el segundo elemento de "sectors"; -1 si no hay
			additionalVehicleData.setResidentialSector(vehicleJson.optJSONArray("sectors") != null ? vehicleJson.optJSONArray("sectors").optInt(1, -1) : -1);
			// Counts every entry in "sectors": for [3, 7] this gives 2, and the residential sector
			// above is 7; for [3] it gives 1 with a residential sector of -1; with no "sectors" it
			// gives 0 and -1.
			additionalVehicleData.setNumSectors(vehicleJson.optJSONArray("sectors") != null ? vehicleJson.optJSONArray("sectors").length() : 0);

			UserVehicle vehicle = new UserVehicle();
			// A missing "id" becomes 0, and a missing name or plate becomes an empty string.
			vehicle.setOid(vehicleJson.optLong("id"));
			vehicle.setName(vehicleJson.optString("name", ""));
			vehicle.setLicplate(vehicleJson.optString("licplate", ""));
			vehicle.setAdditionalData(additionalVehicleData);

			vehicleList.add(vehicle);
		}
		return vehicleList;
	}

	/**
	 * Reads the user from the top level of the response; missing text fields become "", a missing
	 * id becomes 0 and a missing "can_purchase_discounts" becomes false.
	 */
	private User parseUser(JSONObject response) {
		final User user = new User();
		user.setOid(response.optLong("id"));
		user.setName(response.optString("name", ""));
		user.setLastName(response.optString("last_name", ""));
		user.setDni(response.optString("dni", ""));
		user.setEmail(response.optString("email", ""));
		user.setPhone(response.optString("phone", ""));
		user.setIcon(response.optString("icon", ""));
		user.setCanPurchaseDiscounts(response.optBoolean("can_purchase_discounts", false));
		return user;
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/moviltik-login";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
		config.setSaveResponseToCache(false);
		config.setInstantiateMode(2);
		return config;
	}
}
