/*
 * Fetches the app-wide master data without user credentials and turns it into a MasterdataContents
 * holding app info, welcome messages and cities; every other collection is set to an empty list.
 * getRequest builds a JSON body that carries only a version number. getUrl names the master-data
 * endpoint, and getConfiguration turns response caching off. parseResponse casts the response to a
 * JSONObject and reads it section by section. The list sections are strict: a missing array or a
 * missing required field raises JSONException out of parseResponse. App info fields instead fall
 * back to defaults.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.masterdata;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.MasterdataContents;
import com.zenmeren.moviltik.model.WelcomeMessage;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;
import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetAppInfo extends JsonWebServiceTask<MasterdataContents> {

	public TaskGetAppInfo() {
		super();
		// Registers a translated text as this task's general error response.
		setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
	}

	@Override
	protected JSONObject getRequest() throws JSONException {
		JSONObject request = new JSONObject();
		// Version 2 is the only field sent; unlike TaskGetMasterdata, the request has no username,
		// password or city id.
		request.put("version", 2);
		return request;
	}

	@Override
	protected MasterdataContents parseResponse(Object response) throws JSONException {
		MasterdataContents result = new MasterdataContents();

		JSONObject response_JSONObject = (JSONObject) response;
		// APPINFO
		JSONObject appinfo_JSONObject = response_JSONObject.optJSONObject("appinfo");

		AppInfo appinfo = new AppInfo();
		
		// optString yields an empty string for a missing key and optBoolean yields false, so a
		// sparse appinfo block still produces a populated AppInfo.
		appinfo.setLegalInfo(appinfo_JSONObject.optString("legal_info"));
		appinfo.setComplaintInfo(appinfo_JSONObject.optString("complaint_info"));
		appinfo.setPaylandAndroidClientId(appinfo_JSONObject.optString("payland_android_client_id"));
		appinfo.setPaylandAndroidKey(appinfo_JSONObject.optString("payland_android_key"));
		appinfo.setPaylandAndroidGatewayId(appinfo_JSONObject.optString("payland_android_gateway_id"));
		appinfo.setPaylandTestMode(appinfo_JSONObject.optBoolean("payland_test_mode"));
		appinfo.setInfoVehiculoElectrico(appinfo_JSONObject.optString("info_vehiculo_electrico", ""));
		appinfo.setLegalInfoSummary(appinfo_JSONObject.optString("legal_info_summary"));
		appinfo.setCommercialInfo(appinfo_JSONObject.optString("commercial_info"));
		appinfo.setPaymentServiceId(appinfo_JSONObject.optString("payment_service_id"));

		result.setAppInfo(appinfo);
		
		
		// WELCOME_MESSAGES
		JSONArray welcome_messages_JSONArray = response_JSONObject.getJSONArray("welcome_messages");
		List<WelcomeMessage> welcome_messages_List = new LinkedList<>();
		// getJSONArray above throws JSONException when "welcome_messages" is missing, which aborts
		// the whole parse. Inside the loop, getLong and getString also throw for any message that
		// lacks id, title or message.
		for (int i = 0; i < welcome_messages_JSONArray.length(); i++) {
			WelcomeMessage welcome_message = new WelcomeMessage();
			JSONObject model_JSONObject = welcome_messages_JSONArray.getJSONObject(i);
			welcome_message.setOid(model_JSONObject.getLong("id"));
			welcome_message.setTitle(model_JSONObject.getString("title"));
			welcome_message.setMessage(model_JSONObject.getString("message"));
			welcome_messages_List.add(welcome_message);
		}
		result.setWelcomeMessages(welcome_messages_List);

		// CITY_LIST
		JSONArray city_list_JSONArray = response_JSONObject.getJSONArray("cities");
		List<City> city_list_List = new LinkedList<>();
		// Each city needs id, name, code, phone number, address, web, twitter and facebook,
		// because getString throws for any of them that is missing. The flags and texts read with
		// opt fall back to false or an empty string.
		for (int i = 0; i < city_list_JSONArray.length(); i++){
			JSONObject model_JSONObject = city_list_JSONArray.getJSONObject(i);

			City city = new City();
			city.setOid(model_JSONObject.getLong("id"));
			city.setName(model_JSONObject.getString("name"));
			city.setCode(model_JSONObject.getString("code"));
			city.setPhoneNumber(model_JSONObject.getString("phone_number"));
			city.setAddress(model_JSONObject.getString("address"));
			// optDouble returns NaN for a missing coordinate, so a city without location_latitude
			// gets a LatLng built from NaN rather than an exception.
			city.setLocation(new LatLng(model_JSONObject.optDouble("location_latitude"), model_JSONObject.optDouble("location_longitude")));
			city.setWeb(model_JSONObject.getString("web"));
			city.setTwitter(model_JSONObject.getString("twitter"));
			city.setFacebook(model_JSONObject.getString("facebook"));
			city.setMessageMinimumTime(model_JSONObject.optString("message_minimum_time"));
			city.setEnableMovilidadReducida(model_JSONObject.optBoolean("enable_movilidad_reducida"));
			city.setEnableResidente(model_JSONObject.optBoolean("enable_residente"));
			city.setInfoMovilidadReducida(model_JSONObject.optString("info_movilidad_reducida"));
			// active and active_underground default to false explicitly, so a city that lacks them
			// is stored as inactive.
			city.setActive(model_JSONObject.optBoolean("active", false));
			city.setActiveUnderground(model_JSONObject.optBoolean("active_underground", false));
			city_list_List.add(city);
		}
		result.setCityList(city_list_List);
		
		// DISABLED PLACES
		result.setDisabledPlaces(new LinkedList<>());

		// PARK MACHINES
		result.setParkMachines(new LinkedList<>());

		// ZONE TYPES
		result.setZoneTypeList(new LinkedList<>());

		// SUGGESTION TYPES
		result.setSuggestionTypes(new LinkedList<>());

		// HELP_IMAGES
		result.setHelpImages(new LinkedList<>());

		// ZONE_LIST
		result.setZoneList(new LinkedList<>());
		
		// Disabled places, park machines, zone types, suggestion types, help images and zones were
		// each given a fresh empty LinkedList above instead of parsed data.
		return result;
	}
	
	@Override
	protected String getUrl() {
		// This is the same path TaskGetMasterdata uses; the two tasks differ in the request body
		// and in how much of the response they read.
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-master-data";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		WebServiceTaskConfiguration result = new WebServiceTaskConfiguration();
		// Response caching is switched off. Instantiate mode 1 is the same value the other
		// master-data tasks in this package set.
		result.setSaveResponseToCache(false);
		result.setInstantiateMode(1);
		return result;
	}

}
