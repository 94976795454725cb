/*
 * Holds the fields for a new vehicle and serializes them into the add-vehicle request body, which
 * is the login identification JSON copy with a nested "vehicle" object. No vehicle id is sent.
 * is_residente is derived from whether any sectors were chosen, and city_id comes from the current
 * user's login data.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleRegisterRequest extends BaseMoviltikRequest {

	private boolean mAcceptsUndergroundParking;
	private String mPlateNumber;
	private String mVehicleName;
	private List<Long> mSectors;
	private boolean mDisabled;
	private boolean mHasTarjetaComerciante;
	private boolean mAcceptsElectrical;
	private long mVehicleTypeId;
	private String mImageB64;

	public void setPlateNumber(String plateNumber) {
		mPlateNumber = plateNumber;
	}

	public void setVehicleName(String vehicleName) {
		mVehicleName = vehicleName;
	}

	@Override
	public JSONObject getJSONObject() throws JSONException {

		// A null sector list still yields an empty "sectors" array.
		JSONArray jsonSectors = new JSONArray();
		if (mSectors != null) {
			for (Long sector : mSectors) {
				jsonSectors.put(sector);
			}
		}

		JSONObject jsonVehicle = new JSONObject();
		// putOpt drops null values, so an unset plate, name or image is left out of the body.
		jsonVehicle.putOpt("licplate", mPlateNumber);
		jsonVehicle.putOpt("name", mVehicleName);
		jsonVehicle.putOpt("city_id", LoginUtils.getCurrentUserCityId());
		// Example: sectors [5] gives true; a null or empty list gives false.
		jsonVehicle.putOpt("is_residente", (mSectors != null && !mSectors.isEmpty()));
		jsonVehicle.putOpt("sectors", jsonSectors);
		// The disabled flag is sent under the is_movilidad_reducida key.
		jsonVehicle.putOpt("is_movilidad_reducida", mDisabled);
		jsonVehicle.putOpt("has_tarjeta_comerciante", mHasTarjetaComerciante);
		jsonVehicle.putOpt("accepts_underground_parking", mAcceptsUndergroundParking);
		jsonVehicle.putOpt("accepts_electrical", mAcceptsElectrical);
		// getVehicleTypeId returns a primitive, so the type id is always sent, as 0 when never
		// set.
		jsonVehicle.putOpt("vehicle_type_id", getVehicleTypeId());
		jsonVehicle.putOpt("image", mImageB64);

		JSONObject jsonData = LoginUtils.getIdentificationJsonCopy();
		jsonData.put("vehicle", jsonVehicle);

		return jsonData;
	}

	public void setDisabled(boolean disabled) {
		mDisabled = disabled;
	}

	public void setSectors(List<Long> selectedSectors) {
		mSectors = selectedSectors;
	}

	public void setAcceptsUndergroundParking(boolean acceptsUnderground) {
		mAcceptsUndergroundParking = acceptsUnderground;
	}

	public void setHasTarjetaComerciante(boolean state) {
		mHasTarjetaComerciante = state;
	}

	/**
	 * A null argument is ignored and the earlier value is kept.
	 */
	public void setVehicleTypeId(Long vehicleTypeId) {
		if ( vehicleTypeId == null ) return;
		
		mVehicleTypeId = vehicleTypeId;
	}

	public long getVehicleTypeId() {
		return mVehicleTypeId;
	}

	public void setAcceptsElectrical(boolean acceptsElectrical) {
		mAcceptsElectrical = acceptsElectrical;
	}

	public boolean isAcceptsElectrical() {
		return mAcceptsElectrical;
	}

	public void setImageB64(String imageB64) {
		mImageB64 = imageB64;
	}

}
