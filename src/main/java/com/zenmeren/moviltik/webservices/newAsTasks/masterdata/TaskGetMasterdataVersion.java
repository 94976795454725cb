/*
 * Asks the server for the master-data version of the current user's city and returns the response
 * as a string. getRequest starts from the identification JSON that LoginUtils supplies and adds
 * the city id. parseResponse casts the response object directly to String, so a response of any
 * other type raises ClassCastException.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.masterdata;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetMasterdataVersion extends JsonWebServiceTask<String> {

	public TaskGetMasterdataVersion() {
		super();
		setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
	}

	@Override
	protected JSONObject getRequest() throws JSONException {
		JSONObject result = LoginUtils.getIdentificationJsonCopy();
		// put adds city_id, or replaces an existing one, in the object returned by
		// getIdentificationJsonCopy.
		result.put("city_id", LoginUtils.getCurrentUserCityId());
		return result;
	}

	@Override
	protected String parseResponse(Object response) throws JSONException {
		return (String) response;
	}
	
	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/master-data-version";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		WebServiceTaskConfiguration result = new WebServiceTaskConfiguration();
		result.setSaveResponseToCache(false);
		result.setInstantiateMode(1);
		return result;
	}

}
