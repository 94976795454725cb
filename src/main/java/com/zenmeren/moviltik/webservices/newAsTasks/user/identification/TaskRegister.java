/*
 * Registers a new user by posting the entered user data and the commercial-communications consent
 * to "/moviltik-register". The user fields are nested under a "user" object, and the response is
 * read back into a fresh User. A translated register error text is set as the general error
 * response, and responses are not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.identification;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarea para registar un usario en el WS de moviltik.
 * 
 */
public class TaskRegister extends JsonWebServiceTask<User> {

	private User mRegisterData;
	private boolean mCommercialCommunications;

	public TaskRegister(User registerData, boolean commercialCommunications) {
		mRegisterData = registerData;
		mCommercialCommunications = commercialCommunications;
		setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_REGISTER_WS_ERROR));
	}

	/**
	 * The email goes out as "username", and the consent flag as
	 * "accepts_commercial_communications" inside the same nested "user" object.
	 */
	@Override
	protected JSONObject getRequest() throws JSONException {
		final JSONObject userJson = new JSONObject();
		userJson.put("username", mRegisterData.getEmail());
		userJson.put("name", mRegisterData.getName());
		userJson.put("last_name", mRegisterData.getLastName());
		userJson.put("dni", mRegisterData.getDni());
		userJson.put("phone", mRegisterData.getPhone());
		userJson.put("password", mRegisterData.getPassword());
		userJson.put("accepts_commercial_communications", mCommercialCommunications);
		final JSONObject requestJson = new JSONObject();
		requestJson.put("user", userJson);
		return requestJson;
	}

	@Override
	protected User parseResponse(Object jsonObject) throws JSONException {
		final JSONObject responseObj = (JSONObject) jsonObject;
		final User user = new User();
		user.setOid(responseObj.optLong("id"));
		user.setName(responseObj.optString("name"));
		user.setLastName(responseObj.optString("last_name", ""));
		user.setDni(responseObj.optString("dni", ""));
		user.setEmail(responseObj.optString("email"));
		user.setPhone(responseObj.optString("phone"));
		user.setIcon(responseObj.optString("icon"));
		return user;
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/moviltik-register";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
		config.setSaveResponseToCache(false);
		config.setInstantiateMode(2);
		return config;
	}
}
