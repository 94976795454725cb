/*
 * Collects the editable fields of an existing vehicle and serializes them into the edit request
 * body, which is the login identification JSON copy with a nested "vehicle" object. is_residente
 * is derived from whether any sectors were chosen. city_id comes from the current user's login
 * data rather than from a setter.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditVehicleRequest extends BaseMoviltikRequest {

	private String mLicPlate;
	private String mName;
	private List<Long> mSectors;
	private boolean mMovilidadReducida;
	private boolean mHasTarjetaComerciante;
	private boolean mAcceptsUndergroundParking;
	private long mVehicleId;
	private boolean mAcceptsElectrical;
	private long mVehicleTypeId;
	private String mPhotoB64;

	@Override
	public JSONObject getJSONObject() throws JSONException {
		// A null sector list produces an empty array, so "sectors" is always present in the body.
		JSONArray jsonSectors = new JSONArray();
		if (mSectors != null) {
			for (Long sector : mSectors) {
				jsonSectors.put(sector);
			}
		}

		JSONObject jsonVehicle = new JSONObject();
		// putOpt skips null values, so unset String fields such as licplate, name and image are
		// left out rather than sent as null.
		jsonVehicle.putOpt("id", mVehicleId);
		jsonVehicle.putOpt("licplate", mLicPlate);
		jsonVehicle.putOpt("name", mName);
		jsonVehicle.putOpt("city_id", LoginUtils.getCurrentUserCityId());
		// Example: sectors [3, 7] gives true; a null or empty list gives false.
		jsonVehicle.putOpt("is_residente", (mSectors != null && !mSectors.isEmpty()));
		jsonVehicle.putOpt("sectors", jsonSectors);
		jsonVehicle.putOpt("is_movilidad_reducida", mMovilidadReducida);
		jsonVehicle.putOpt("has_tarjeta_comerciante", mHasTarjetaComerciante);
		jsonVehicle.putOpt("accepts_underground_parking", mAcceptsUndergroundParking);
		jsonVehicle.putOpt("accepts_electrical", mAcceptsElectrical);
		jsonVehicle.putOpt("vehicle_type_id", getVehicleTypeId());
		jsonVehicle.putOpt("image", mPhotoB64);

		JSONObject jsonData = LoginUtils.getIdentificationJsonCopy();
		jsonData.put("vehicle", jsonVehicle);

		return jsonData;
	}

	public void setHasTarjetaComerciante(boolean hasTarjetaComerciante) {
		mHasTarjetaComerciante = hasTarjetaComerciante;
	}

	public void setLicPlate(String plateNumber) {
		mLicPlate = plateNumber;
	}

	public void setName(String vehicleName) {
		mName = vehicleName;
	}

	public void setVehicleId(long vehicleId) {
		mVehicleId = vehicleId;
	}

	public void setSectors(List<Long> selectedSectors) {
		mSectors = selectedSectors;
	}

	public void setMovilidadReducida(boolean enabled) {
		mMovilidadReducida = enabled;
	}

	public void setAcceptsUndergroundParking(boolean selected) {
		mAcceptsUndergroundParking = selected;
	}

	/**
	 * A null argument is ignored and the previous type id is kept.
	 */
	public void setVehicleTypeId(Long vehicleTypeId) {
		if ( vehicleTypeId == null ) return;
		
		mVehicleTypeId = vehicleTypeId;
	}

	/**
	 * Only Long.MIN_VALUE maps to null, which putOpt then omits. A type id that was never set
	 * keeps the field default 0 and is sent as 0.
	 */
	public Long getVehicleTypeId() {
		return (mVehicleTypeId == Long.MIN_VALUE) ? null : mVehicleTypeId;
	}

	public void setAcceptsElectrical(boolean acceptsElectrical) {
		mAcceptsElectrical = acceptsElectrical;
	}

	public void setPhotoB64(String photoB64) {
		mPhotoB64 = photoB64;
	}

}
