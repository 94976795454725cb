/*
 * Wraps the add-vehicle response and tries to build a UserVehicle from its data whether or not the
 * call succeeded.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register;

import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import org.json.JSONObject;

public class VehicleRegisterResponse extends BaseMoviltikResponse {

	private UserVehicle mVehicle;

	public VehicleRegisterResponse(BaseMoviltikResponse rawResponse) {
		super(rawResponse);
		// Any exception while casting or parsing the data is swallowed, which leaves getVehicle
		// returning null.
		try {
			JSONObject jsonData = (JSONObject) rawResponse.getData();
			parseData(jsonData);
		}
		catch (Exception ex) {
		}
	}

	private void parseData(JSONObject jsonData) {
		mVehicle = new UserVehicle(jsonData);
	}

	public UserVehicle getVehicle() {
		return mVehicle;
	}
}
