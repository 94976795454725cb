package com.zenmeren.moviltik.webservices.oldAsServices.user.update;

import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import org.json.JSONObject;

public class UserUpdateResponse extends BaseMoviltikResponse {

	private User mUser;

	public UserUpdateResponse(BaseMoviltikResponse rawResponse) {
		super(rawResponse);
		if (isSuccess()) {
			JSONObject jsonData = (JSONObject) rawResponse.getData();
			parseData(jsonData);
		}
	}

	/**
	 * The server answers with the whole user; missing text fields become empty strings.
	 */
	private void parseData(JSONObject jsonData) {
		mUser = new User();
		mUser.setOid(jsonData.optLong("id"));
		mUser.setName(jsonData.optString("name", ""));
		mUser.setLastName(jsonData.optString("last_name", ""));
		mUser.setDni(jsonData.optString("dni", ""));
		mUser.setEmail(jsonData.optString("email", ""));
		mUser.setPhone(jsonData.optString("phone", ""));
		mUser.setIcon(jsonData.optString("icon", ""));
	}

	/**
	 * Only valid on a successful response; otherwise null.
	 */
	public User getUser() {
		return mUser;
	}
}
