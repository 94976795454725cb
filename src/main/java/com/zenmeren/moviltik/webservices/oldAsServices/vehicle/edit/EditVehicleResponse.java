/*
 * Wraps the edit response and, on success, builds a UserVehicle from the returned data.
 * autoSaveUpdatedVehicle can then persist that vehicle through its save methods.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit;

import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import org.json.JSONObject;

public class EditVehicleResponse extends BaseMoviltikResponse {

	private UserVehicle mVehicle;

	public EditVehicleResponse(BaseMoviltikResponse rawResponse) {
		super(rawResponse);
		if (isSuccess()) {
			JSONObject jsonData = (JSONObject) rawResponse.getData();
			parseData(jsonData);
		}
	}

	private void parseData(JSONObject jsonData) {
		mVehicle = new UserVehicle(jsonData);
	}

	public UserVehicle getVehicle() {
		return mVehicle;
	}

	/**
	 * Call only after a successful response, because mVehicle is otherwise null. The additional
	 * data is saved before the vehicle itself.
	 */
	public void autoSaveUpdatedVehicle() {
		mVehicle.linkIfExists();
		mVehicle.getAdditionalData().save();
		mVehicle.save();
	}
}
