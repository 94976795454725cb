/*
 * Builds the body of the update-user-icon call: the base64 image string, added as "icon" to the
 * identification JSON from LoginUtils.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserIconRequest extends BaseMoviltikRequest {

	private String mIconB64;

	public UpdateUserIconRequest(String iconB64) {
		// With org.json, putting a null value removes the key, so a null string sends the
		// identification fields without any "icon".
		mIconB64 = iconB64;
	}

	/**
	 * Sends the image, base64-encoded, as "icon" next to the identification fields.
	 */
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject jsonData = LoginUtils.getIdentificationJsonCopy();
		jsonData.put("icon", mIconB64);

		return jsonData;
	}

}
