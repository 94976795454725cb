/*
 * Fetches the full master data for the logged-in user's city and maps every section of the
 * response into one MasterdataContents. getRequest sends the stored username, password and city id
 * with version 2, to the same endpoint TaskGetAppInfo uses. parseResponse casts the response to a
 * JSONObject and passes it to one private parser per section; each parser reads its own key from
 * the root and returns a new list or object. Fields are read with opt accessors, so absent values
 * become 0, NaN, false, an empty string or a given default instead of exceptions. Geographic
 * points arrive as two-element arrays with longitude first.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.masterdata;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.ChargeStatus;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.ConnectorType;
import com.zenmeren.moviltik.model.DisabledPlaces;
import com.zenmeren.moviltik.model.HelpImage;
import com.zenmeren.moviltik.model.HelpImageUndergroundParking;
import com.zenmeren.moviltik.model.MasterdataContents;
import com.zenmeren.moviltik.model.ParkMachines;
import com.zenmeren.moviltik.model.PhasesType;
import com.zenmeren.moviltik.model.SocketStatus;
import com.zenmeren.moviltik.model.SocketType;
import com.zenmeren.moviltik.model.SuggestionType;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleType;
import com.zenmeren.moviltik.model.VehicleTypeCity;
import com.zenmeren.moviltik.model.WelcomeMessage;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.model.ZonePoint;
import com.zenmeren.moviltik.model.ZoneType;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetMasterdata extends JsonWebServiceTask<MasterdataContents> {

	public TaskGetMasterdata() {
		super();
		setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
	}

	@Override
	protected JSONObject getRequest() throws JSONException {
		JSONObject result = new JSONObject();
		// Username, password and city id are read from LoginUtils when the request is built, so
		// they reflect whoever is logged in at that moment.
		result.put("username", LoginUtils.getCurrentUser());
		result.put("password", LoginUtils.getCurrentUserPassword());
		result.put("city_id", LoginUtils.getCurrentUserCityId());
		result.put("version", 2);
		return result;
	}

	@Override
	protected MasterdataContents parseResponse(Object response) throws JSONException {
		JSONObject rootObject = (JSONObject) response;
		MasterdataContents result = new MasterdataContents();

		// Each parser reads only from rootObject and shares no state with the others, so the order
		// of these calls does not change the result.
		result.setUndergroundHelpImages(parseUndergroundHelpImages(rootObject));
		result.setUndergroundParkigns(parseUndergroundParkings(rootObject));
		result.setWelcomeMessages(parseWelcomeMessages(rootObject));
		result.setSuggestionTypes(parseSuggestionTypes(rootObject));
		result.setDisabledPlaces(parseDisabledPlaces(rootObject));
		result.setVehicleTypeList(parseVehicleTypes(rootObject));
		result.setParkMachines(parseParkMachines(rootObject));
		result.setZoneTypeList(parseZoneTypes(rootObject));
		result.setHelpImages(parseHelpImages(rootObject));
		result.setAppInfo(parseAppInfo(rootObject));
		result.setCityList(parseCities(rootObject));
		result.setSectors(parseSectors(rootObject));
		result.setZoneList(parseZones(rootObject));
		result.setConnectorTypes(parseConnectorTypes(rootObject));
		result.setSocketTypes(parseSocketTypes(rootObject));
		result.setSocketStatuses(parseSocketStatuses(rootObject));
		result.setPhasesTypes(parsePhaseTypes(rootObject));
		result.setChargeStatuses(parseChargeStatuses(rootObject));

		return result;
	}

	/**
	 * Maps each entry of "vehicle_types" to a VehicleType with its id and name. optLong gives 0
	 * and optString an empty string when a field is missing.
	 */
	private List<VehicleType> parseVehicleTypes(JSONObject rootObject) {
		List<VehicleType> result = new LinkedList<VehicleType>();

		JSONArray vehicle_types_JSONArray = rootObject.optJSONArray("vehicle_types");
		for (int i = 0; i < vehicle_types_JSONArray.length(); i++) {
			JSONObject model_JSONObject = vehicle_types_JSONArray.optJSONObject(i);
			VehicleType model = new VehicleType();
			model.setOid(model_JSONObject.optLong("id"));
			model.setName(model_JSONObject.optString("name"));

			result.add(model);
		}
		return result;
	}

	/**
	 * Builds help images for underground parking from "help_images_underground_parking", keeping
	 * id, image, title and subtitle.
	 */
	private List<HelpImageUndergroundParking> parseUndergroundHelpImages(JSONObject rootObject) {
		List<HelpImageUndergroundParking> result = new LinkedList<HelpImageUndergroundParking>();
		JSONArray help_images_underground_parking_JSONArray = rootObject.optJSONArray("help_images_underground_parking");
		for (int i = 0; i < help_images_underground_parking_JSONArray.length(); i++) {
			JSONObject model_JSONObject = help_images_underground_parking_JSONArray.optJSONObject(i);
			HelpImageUndergroundParking model = new HelpImageUndergroundParking();
			model.setOid(model_JSONObject.optLong("id"));
			model.setImage(model_JSONObject.optString("image"));
			// isNull is true both for a missing key and for an explicit JSON null. Either case
			// stores an empty string instead of whatever optString would produce for a null value.
			model.setTitle(model_JSONObject.isNull("title") ? "" : model_JSONObject.optString("title"));
			model.setSubtitle(model_JSONObject.isNull("subtitle") ? "" : model_JSONObject.optString("subtitle"));
			result.add(model);
		}
		return result;
	}

	/**
	 * Keeps latitude and longitude as separate doubles rather than a LatLng. A missing coordinate
	 * becomes NaN through optDouble, and a missing city_id becomes 0.
	 */
	private List<UndergroundParking> parseUndergroundParkings(JSONObject rootObject) {
		List<UndergroundParking> result = new LinkedList<UndergroundParking>();

		JSONArray underground_parkings_JSONArray = rootObject.optJSONArray("underground_parkings");
		for (int i = 0; i < underground_parkings_JSONArray.length(); i++) {
			JSONObject model_JSONObject = underground_parkings_JSONArray.optJSONObject(i);
			UndergroundParking model = new UndergroundParking();
			model.setOid(model_JSONObject.optLong("id"));
			model.setCityId(model_JSONObject.optLong("city_id"));
			model.setName(model_JSONObject.optString("name"));
			model.setDetail(model_JSONObject.optString("detail"));
			model.setLocationLatitude(model_JSONObject.optDouble("location_latitude"));
			model.setLocationLongitude(model_JSONObject.optDouble("location_longitude"));
			model.setAddress(model_JSONObject.optString("address"));
			result.add(model);
		}
		return result;
	}

	private List<VehicleDataSector> parseSectors(JSONObject rootObject) {
		List<VehicleDataSector> result = new LinkedList<VehicleDataSector>();

		JSONArray sectors_JSONArray = rootObject.optJSONArray("sectors");
		// An absent or non-array "sectors" key yields an empty list. The welcome message, park
		// machine, disabled place and charging-related parsers below follow the same rule.
		if (sectors_JSONArray == null) {
			return result;
		}
		for (int i = 0; i < sectors_JSONArray.length(); i++) {
			JSONObject model_JSONObject = sectors_JSONArray.optJSONObject(i);
			VehicleDataSector model = new VehicleDataSector();
			model.setOid(model_JSONObject.optLong("id"));
			model.setName(model_JSONObject.optString("name"));
			result.add(model);
		}
		return result;
	}

	private List<WelcomeMessage> parseWelcomeMessages(JSONObject rootObject) {
		List<WelcomeMessage> result = new LinkedList<>();

		JSONArray welcome_messages_JSONArray = rootObject.optJSONArray("welcome_messages");
		if (welcome_messages_JSONArray == null) {
			return result;
		}
		for (int i = 0; i < welcome_messages_JSONArray.length(); i++) {
			JSONObject model_JSONObject = welcome_messages_JSONArray.optJSONObject(i);
			WelcomeMessage model = new WelcomeMessage();
			model.setOid(model_JSONObject.optLong("id"));
			model.setTitle(model_JSONObject.optString("title"));
			model.setMessage(model_JSONObject.optString("message"));
			result.add(model);
		}

		return result;
	}

	private List<ParkMachines> parseParkMachines(JSONObject rootObject) {
		List<ParkMachines> result = new LinkedList<>();

		JSONArray park_machines_JSONArray = rootObject.optJSONArray("park_machines");
		if (park_machines_JSONArray == null) {
			return result;
		}
		for (int i = 0; i < park_machines_JSONArray.length(); i++) {
			// Each park machine is a bare two-number array, not an object, in
			// longitude-then-latitude order. For [-3.70, 40.41], index 1 gives latitude 40.41 and
			// index 0 gives longitude -3.70, producing LatLng(40.41, -3.70).
			JSONArray model_JSONObjectArray = park_machines_JSONArray.optJSONArray(i);
			ParkMachines model = new ParkMachines();
			model.setLocation(new LatLng(model_JSONObjectArray.optDouble(1), model_JSONObjectArray.optDouble(0)));
			result.add(model);
		}
		return result;
	}

	private List<DisabledPlaces> parseDisabledPlaces(JSONObject rootObject) {
		List<DisabledPlaces> result = new LinkedList<>();

		JSONArray disabled_places_JSONArray = rootObject.optJSONArray("disabled_places");
		if (disabled_places_JSONArray == null) {
			return result;
		}
		for (int i = 0; i < disabled_places_JSONArray.length(); i++) {
			JSONArray model_JSONObjectArray = disabled_places_JSONArray.optJSONArray(i);
			DisabledPlaces model = new DisabledPlaces();
			// Disabled places use the same longitude-first pairs as park machines and keep only
			// the location.
			model.setLocation(new LatLng(model_JSONObjectArray.optDouble(1), model_JSONObjectArray.optDouble(0)));
			result.add(model);
		}
		return result;
	}

	/**
	 * Suggestion types carry only an id and a name, defaulting to 0 and an empty string.
	 */
	private List<SuggestionType> parseSuggestionTypes(JSONObject rootObject) {
		List<SuggestionType> result = new LinkedList<SuggestionType>();
		JSONArray suggestion_types_JSONArray = rootObject.optJSONArray("suggestion_types");
		for (int i = 0; i < suggestion_types_JSONArray.length(); i++) {
			JSONObject model_JSONObject = suggestion_types_JSONArray.optJSONObject(i);
			SuggestionType model = new SuggestionType();
			model.setOid(model_JSONObject.optLong("id"));
			model.setName(model_JSONObject.optString("name"));
			result.add(model);
		}
		return result;
	}

	/**
	 * Help images carry only an id and an image string.
	 */
	private List<HelpImage> parseHelpImages(JSONObject rootObject) {
		List<HelpImage> result = new LinkedList<HelpImage>();

		JSONArray help_images_JSONArray = rootObject.optJSONArray("help_images");
		for (int i = 0; i < help_images_JSONArray.length(); i++) {
			JSONObject model_JSONObject = help_images_JSONArray.optJSONObject(i);
			HelpImage model = new HelpImage();
			model.setOid(model_JSONObject.optLong("id"));
			model.setImage(model_JSONObject.optString("image"));
			result.add(model);
		}
		return result;
	}

	/**
	 * Unlike TaskGetAppInfo, cities here store latitude and longitude as separate doubles, and
	 * every field uses opt, so no single missing field rejects the response. Flags read without an
	 * explicit default still fall back to false.
	 */
	private List<City> parseCities(JSONObject rootObject) {
		List<City> result = new LinkedList<City>();

		JSONArray city_list_JSONArray = rootObject.optJSONArray("cities");
		for (int i = 0; i < city_list_JSONArray.length(); i++) {
			JSONObject model_JSONObject = city_list_JSONArray.optJSONObject(i);
			City model = new City();
			model.setAddress(model_JSONObject.optString("address"));
			model.setLocationLongitude(model_JSONObject.optDouble("location_longitude"));
			model.setOid(model_JSONObject.optLong("id"));
			model.setTwitter(model_JSONObject.optString("twitter"));
			model.setWeb(model_JSONObject.optString("web"));
			model.setLocationLatitude(model_JSONObject.optDouble("location_latitude"));
			model.setPhoneNumber(model_JSONObject.optString("phone_number"));
			model.setName(model_JSONObject.optString("name"));
			model.setFacebook(model_JSONObject.optString("facebook"));
			model.setEnableMovilidadReducida(model_JSONObject.optBoolean("enable_movilidad_reducida", false));
			model.setEnableResidente(model_JSONObject.optBoolean("enable_residente", false));
			model.setMessageMinimumTime(model_JSONObject.optString("message_minimum_time"));
			model.setInfoMovilidadReducida(model_JSONObject.optString("info_movilidad_reducida"));
			model.setInfoUndergroundParking(model_JSONObject.optString("info_underground_parking"));
			model.setActive(model_JSONObject.optBoolean("active", false));
			model.setActiveUnderground(model_JSONObject.optBoolean("active_underground", false));
			// model.getOid() is read here, so setOid must stay earlier in this loop; otherwise the
			// vehicle-type links would not carry the id parsed for this city.
			model.setVehicleTypeCities(parseCityVehicleTypes(model.getOid(), model_JSONObject.optJSONArray("vehicle_types_ids")));
			model.setEnableTarjetaComerciante(model_JSONObject.optBoolean("enable_tarjeta_comerciante"));
			model.setEnableTipoVehiculo(model_JSONObject.optBoolean("enable_tipo_vehiculo"));
			model.setCityLogo(model_JSONObject.optString("city_logo"));
			model.setEnableDiscounts(model_JSONObject.optBoolean("enable_discounts"));
			model.setEnableDiscountsQr(model_JSONObject.optBoolean("enable_qr_discounts"));
			model.setEnablePopupLicensePlate(model_JSONObject.optBoolean("enable_popup_license_plate", false));
			// radius is read as a double with default 0 and narrowed to float. For example, 1500.5
			// becomes 1500.5f, and a missing radius becomes 0f.
			model.setCityRadius((float) model_JSONObject.optDouble("radius", 0));
			result.add(model);
		}
		return result;
	}

	/**
	 * Turns a city's array of vehicle type ids into link records, one per id and in array order. A
	 * city with id 7 and [1, 3] gives (7, 1) and (7, 3). Duplicate ids give duplicate links, and a
	 * non-numeric entry becomes 0 through optLong.
	 */
	private ArrayList<VehicleTypeCity> parseCityVehicleTypes(Long cityId, JSONArray vehicleTypes_JSONArray) {
		ArrayList<VehicleTypeCity> vehicleTypeCities = new ArrayList<VehicleTypeCity>();
		for (int i = 0; i < vehicleTypes_JSONArray.length(); i++) {
			long vehicleType_JSONObject = vehicleTypes_JSONArray.optLong(i);
			VehicleTypeCity vehicleTypeCity = new VehicleTypeCity();
			vehicleTypeCity.setCityId(cityId);
			vehicleTypeCity.setVehicleTypeId(vehicleType_JSONObject);
			vehicleTypeCities.add(vehicleTypeCity);
		}
		return vehicleTypeCities;
	}

	private List<Zone> parseZones(JSONObject rootObject) {
		List<Zone> result = new LinkedList<Zone>();

		JSONArray zone_list_JSONArray = rootObject.optJSONArray("zones");
		for (int i = 0; i < zone_list_JSONArray.length(); i++) {
			JSONObject model_JSONObject = zone_list_JSONArray.optJSONObject(i);
			Zone model = new Zone();
			model.setOid(model_JSONObject.optLong("id"));
			model.setZoneTypeId(model_JSONObject.optLong("zone_type_id"));
			model.setName(model_JSONObject.optString("name"));
			model.setCanUnpark(model_JSONObject.optBoolean("can_unpark", false));

			// A zone's polygon comes from "coordinates", a list of longitude-first pairs. A zone
			// without that key gets an empty point list.
			ArrayList<ZonePoint> points = new ArrayList<ZonePoint>();
			JSONArray points_JSONArray = model_JSONObject.optJSONArray("coordinates");
			if (points_JSONArray != null) {
				for (int j = 0; j < points_JSONArray.length(); j++) {
					JSONArray point_JSONArray = points_JSONArray.optJSONArray(j);
					ZonePoint zonePoint = new ZonePoint();
					// Every point records its zone's id, so the point can be matched back to its
					// zone after the lists are separated.
					zonePoint.setZoneId(model_JSONObject.optLong("id"));
					// Index 1 is latitude and index 0 is longitude, the same swap used for park
					// machines.
					zonePoint.setLocation(new LatLng(point_JSONArray.optDouble(1), point_JSONArray.optDouble(0)));
					points.add(zonePoint);
				}
			}
			model.setZonePoints(points);

			result.add(model);
		}

		return result;
	}

	private List<ZoneType> parseZoneTypes(JSONObject rootObject) {
		List<ZoneType> result = new LinkedList<ZoneType>();

		JSONArray zone_types_JSONArray = rootObject.optJSONArray("zone_types");
		for (int i = 0; i < zone_types_JSONArray.length(); i++) {
			JSONObject model_JSONObject = zone_types_JSONArray.optJSONObject(i);
			ZoneType model = new ZoneType();
			model.setMinimumTime(model_JSONObject.optInt("minimum_time"));
			// A zone type without an id gets -1, and a missing detail shows " - ". A missing
			// minimum or maximum time becomes 0 through optInt.
			model.setOid(model_JSONObject.optLong("id", -1L));
			model.setDetail(model_JSONObject.optString("detail", " - "));
			model.setMaximumTime(model_JSONObject.optInt("maximum_time"));
			model.setName(model_JSONObject.optString("name"));
			model.setColor(model_JSONObject.optString("color"));

			result.add(model);
		}
		return result;
	}

	private AppInfo parseAppInfo(JSONObject rootObject) {
		AppInfo appinfo_model = new AppInfo();
		// Reads the same fields as TaskGetAppInfo.
		JSONObject appinfo_JSONObject = rootObject.optJSONObject("appinfo");
		appinfo_model.setLegalInfo(appinfo_JSONObject.optString("legal_info"));
		appinfo_model.setComplaintInfo(appinfo_JSONObject.optString("complaint_info"));
		appinfo_model.setPaylandAndroidClientId(appinfo_JSONObject.optString("payland_android_client_id"));
		appinfo_model.setPaylandAndroidKey(appinfo_JSONObject.optString("payland_android_key"));
		appinfo_model.setPaylandAndroidGatewayId(appinfo_JSONObject.optString("payland_android_gateway_id"));
		appinfo_model.setPaylandTestMode(appinfo_JSONObject.optBoolean("payland_test_mode"));
		appinfo_model.setInfoVehiculoElectrico(appinfo_JSONObject.optString("info_vehiculo_electrico", ""));
		appinfo_model.setLegalInfoSummary(appinfo_JSONObject.optString("legal_info_summary"));
		appinfo_model.setCommercialInfo(appinfo_JSONObject.optString("commercial_info"));
		appinfo_model.setPaymentServiceId(appinfo_JSONObject.optString("payment_service_id"));
		return appinfo_model;
	}

	/**
	 * Connector types, socket types, socket statuses, phase types and charge statuses each return
	 * an empty list when their key is absent. Each defaults a missing id to -1 and missing strings
	 * to an empty string.
	 */
	private List<ConnectorType> parseConnectorTypes(JSONObject rootObject) {
		List<ConnectorType> result = new LinkedList<>();

		JSONArray connector_types_JSONArray = rootObject.optJSONArray("connector_types");
		if (connector_types_JSONArray == null) {
			return result;
		}
		for (int i = 0; i < connector_types_JSONArray.length(); i++) {
			JSONObject connector_type_JSONObject = connector_types_JSONArray.optJSONObject(i);
			ConnectorType ConnectorType = new ConnectorType();
			ConnectorType.setOid(connector_type_JSONObject.optLong("id", -1L));
			ConnectorType.setName(connector_type_JSONObject.optString("name", ""));
			ConnectorType.setUnselectedImage(connector_type_JSONObject.optString("unselected_image", ""));
			ConnectorType.setSelectedImage(connector_type_JSONObject.optString("selected_image", ""));
			result.add(ConnectorType);
		}

		return result;
	}

	private List<SocketType> parseSocketTypes(JSONObject rootObject) {
		ArrayList<SocketType> result = new ArrayList<>();
		JSONArray connector_types_JSONArray = rootObject.optJSONArray("socket_types");
		if (connector_types_JSONArray == null) {
			return result;
		}

		for (int i = 0; i < connector_types_JSONArray.length(); i++) {
			JSONObject connector_type_JSONObject = connector_types_JSONArray.optJSONObject(i);
			SocketType SocketType = new SocketType();
			SocketType.setOid(connector_type_JSONObject.optLong("id", -1L));
			SocketType.setName(connector_type_JSONObject.optString("name", ""));
			result.add(SocketType);
		}
		return result;
	}

	private List<SocketStatus> parseSocketStatuses(JSONObject rootObject) {
		ArrayList<SocketStatus> result = new ArrayList<>();
		JSONArray connector_status_JSONArray = rootObject.optJSONArray("socket_statuses");
		if (connector_status_JSONArray == null) {
			return result;
		}

		for (int i = 0; i < connector_status_JSONArray.length(); i++) {
			JSONObject connector_status_JSONObject = connector_status_JSONArray.optJSONObject(i);
			SocketStatus socketStatus = new SocketStatus();
			socketStatus.setOid(connector_status_JSONObject.optLong("id", -1L));
			socketStatus.setName(connector_status_JSONObject.optString("name", ""));
			// map_icon is kept only for socket statuses and defaults to an empty string.
			socketStatus.setMapIcon(connector_status_JSONObject.optString("map_icon", ""));
			result.add(socketStatus);
		}
		return result;
	}

	private List<PhasesType> parsePhaseTypes(JSONObject rootObject) {
		ArrayList<PhasesType> result = new ArrayList<>();
		JSONArray phases_types_JSONArray = rootObject.optJSONArray("phase_types");
		if (phases_types_JSONArray == null) {
			return result;
		}

		for (int i = 0; i < phases_types_JSONArray.length(); i++) {
			JSONObject phases_types_JSONObject = phases_types_JSONArray.optJSONObject(i);
			PhasesType PhasesType = new PhasesType();
			PhasesType.setOid(phases_types_JSONObject.optLong("id", -1L));
			PhasesType.setName(phases_types_JSONObject.optString("name", ""));
			PhasesType.setUnselectedImage(phases_types_JSONObject.optString("unselected_image", ""));
			PhasesType.setSelectedImage(phases_types_JSONObject.optString("selected_image", ""));
			result.add(PhasesType);
		}

		return result;
	}

	private List<ChargeStatus> parseChargeStatuses(JSONObject rootObject) {
		ArrayList<ChargeStatus> result = new ArrayList<>();

		JSONArray charge_status_JSONArray = rootObject.optJSONArray("charge_statuses");
		if (charge_status_JSONArray == null) {
			return result;
		}

		for (int i = 0; i < charge_status_JSONArray.length(); i++) {
			JSONObject charge_status_JSONObject = charge_status_JSONArray.optJSONObject(i);
			ChargeStatus chargeStatus = new ChargeStatus();
			chargeStatus.setOid(charge_status_JSONObject.optLong("id", -1L));
			chargeStatus.setName(charge_status_JSONObject.optString("name", ""));
			result.add(chargeStatus);
		}

		return result;
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-master-data";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		WebServiceTaskConfiguration result = new WebServiceTaskConfiguration();
		// Caching is off, and instantiate mode 1 matches the value set by TaskGetAppInfo and
		// TaskGetMasterdataVersion.
		result.setSaveResponseToCache(false);
		result.setInstantiateMode(1);
		return result;
	}

}
