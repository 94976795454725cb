/*
 * Saves changes to one of the user's vehicles by posting it to "/edit-vehicle". The request wraps
 * the vehicle JSON with the current user's username and password, both taken from LoginUtils. The
 * response is turned into a UserVehicle through its JSONObject constructor, and it is not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehicles;

import android.webkit.URLUtil;

import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarea web service a request para editar un vehículo del usuario.
 * 
 */
public class TaskEditUserVehicle extends JsonWebServiceTask<UserVehicle> {

	private UserVehicle mVehicle;

	public TaskEditUserVehicle(UserVehicle vehicle) {
		mVehicle = vehicle;
	}

	@Override
	protected JSONObject getRequest() throws JSONException {
		final JSONObject vehicle = new JSONObject();
		vehicle.put("id", mVehicle.getOid());
		vehicle.put("licplate", mVehicle.getLicplate());
		// The city comes from the logged-in user, not from the vehicle being edited.
		vehicle.put("city_id", LoginUtils.getCurrentUserCityId());
		vehicle.put("has_tarjeta_comerciante", mVehicle.getAdditionalData().getHasTarjetaComerciante());
		vehicle.put("name", mVehicle.getName());
		// True only when a residential sector is set and is not -1; for example, sector 7 gives
		// true, while null or -1 give false.
		vehicle.put("is_residente", mVehicle.getAdditionalData().getResidentialSector() != null && mVehicle.getAdditionalData().getResidentialSector() != -1);
		// Reads back the "is_residente" value put on the line above, so it must follow it: sector
		// 7 is sent as [7], and a non-resident vehicle is sent as [].
		vehicle.put("sectors", new JSONArray((vehicle.optBoolean("is_residente") ? Collections.singleton(mVehicle.getAdditionalData().getResidentialSector()) : Collections.emptySet())));
		vehicle.put("is_movilidad_reducida", mVehicle.getAdditionalData().getIsMovilidadReducida());
		vehicle.put("accepts_underground_parking", mVehicle.getAcceptsUndergroundParking());
		vehicle.put("accepts_electrical", mVehicle.getAcceptsElectrical());
		// putOpt leaves the key out when the vehicle type id is null, instead of sending a JSON
		// null.
		vehicle.putOpt("vehicle_type_id", mVehicle.getVehicleTypeId());
		// Dado que puede llegar con la URL de la imagen de los vehículos, no enviamos si la image seleccionada es una URL
		if (!StringUtils.isEmpty(mVehicle.getImage()) && !URLUtil.isValidUrl(mVehicle.getImage())) {
			vehicle.putOpt("image", mVehicle.getImage());
		}
		final JSONObject request = new JSONObject();
		// The credentials sit at the top level and the vehicle is nested under "vehicle".
		request.put("username", LoginUtils.getCurrentUser());
		request.put("password", LoginUtils.getCurrentUserPassword());
		request.put("vehicle", vehicle);
		return request;
	}

	@Override
	protected UserVehicle parseResponse(Object jsonObject) throws JSONException {
		return new UserVehicle((JSONObject) jsonObject);
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/edit-vehicle";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		final WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
		config.setInstantiateMode(0);
		config.setSaveResponseToCache(false);
		return config;
	}
}
