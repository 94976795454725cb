/*
 * Builds the removal request body: a copy of the login identification JSON with a nested "vehicle"
 * object that holds only the vehicle id.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveVehicleRequest extends BaseMoviltikRequest {

	/**
	 * Stays 0 if setVehicleId is never called, and 0 is then sent as the id.
	 */
	private long mVehicleId;

	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", mVehicleId);

		JSONObject jsonData = LoginUtils.getIdentificationJsonCopy();
		jsonData.put("vehicle", json);

		return jsonData;
	}

	public void setVehicleId(long vehicleId) {
		mVehicleId = vehicleId;
	}
}
