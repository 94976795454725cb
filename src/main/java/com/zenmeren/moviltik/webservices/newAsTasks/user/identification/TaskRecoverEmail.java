/*
 * Asks the server to start password recovery for one email by posting {"email": ...} to
 * "/moviltik-recover-password", with response caching off. The result is the server's "message"
 * text, which the caller can show to the user.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.identification;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarea para solicitar la recuperación de la contraseña de un email dado.
 * 
 */
public class TaskRecoverEmail extends JsonWebServiceTask<String> {

	private String mEmail;

	public TaskRecoverEmail(String email) {
		mEmail = email;
		setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_RECOVER_PASSWORD_WS_ERROR));
	}

	@Override
	protected JSONObject getRequest() throws JSONException {
		final JSONObject request = new JSONObject();
		request.put("email", mEmail);
		return request;
	}

	@Override
	protected String parseResponse(Object jsonObject) throws JSONException {
		final JSONObject responseObj = (JSONObject) jsonObject;
		return responseObj.optString("message", "");
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/moviltik-recover-password";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
		config.setSaveResponseToCache(false);
		config.setInstantiateMode(2);
		return config;
	}
}
