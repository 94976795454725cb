/*
 * Builds the body of the update-user call. The user's name, last name, dni, phone and email go in
 * a "user" object, which is added to the identification JSON from LoginUtils. putOpt skips null
 * values, so an unset field is left out instead of being sent as null.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update;

import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateRequest extends BaseMoviltikRequest {

	/**
	 * Must be set before getJSONObject; otherwise the first getter call throws a
	 * NullPointerException.
	 */
	private User mUser;

	/**
	 * Sends the contact fields inside "user" next to the identification fields of the stored user.
	 */
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject jsonUser = new JSONObject();
		jsonUser.putOpt("name", mUser.getName());
		jsonUser.putOpt("last_name", mUser.getLastName());
		jsonUser.putOpt("dni", mUser.getDni());
		jsonUser.putOpt("phone", mUser.getPhone());
		jsonUser.putOpt("email", mUser.getEmail());

		JSONObject jsonData = LoginUtils.getIdentificationJsonCopy();
		// put replaces any "user" key the identification object may already hold.
		jsonData.put("user", jsonUser);

		return jsonData;
	}

	public void setUser(User user) {
		mUser = user;
	}

}
