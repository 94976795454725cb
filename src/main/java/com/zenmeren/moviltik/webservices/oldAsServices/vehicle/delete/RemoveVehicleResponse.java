/*
 * Wraps a raw removal response and, only when it reports success, reads the returned vehicle's id,
 * name and plate into a new UserVehicle.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete;

import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import org.json.JSONObject;

public class RemoveVehicleResponse extends BaseMoviltikResponse {

	/**
	 * Stays null when the raw response is not a success, so callers should check isSuccess before
	 * using getVehicle.
	 */
	private UserVehicle mVehicle;

	public RemoveVehicleResponse(BaseMoviltikResponse rawResponse) {
		super(rawResponse);
		if( rawResponse.isSuccess() ){
			JSONObject jsonData = (JSONObject) rawResponse.getData();
			parseData(jsonData);
		}
	}

	private void parseData(JSONObject jsonData) {
		mVehicle = new UserVehicle();
		
		// The opt getters return defaults for missing keys instead of throwing.
		mVehicle.setOid(jsonData.optLong("id"));
		mVehicle.setName(jsonData.optString("name"));
		mVehicle.setLicplate(jsonData.optString("licplate"));
	}

	public UserVehicle getVehicle() {
		return mVehicle;
	}

}
