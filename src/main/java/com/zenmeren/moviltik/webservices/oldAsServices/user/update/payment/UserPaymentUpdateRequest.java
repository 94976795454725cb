/*
 * Builds the body of the update-user-payment call. The card's pan, holder and hash go in a "user"
 * object, which is added to the identification JSON from LoginUtils. putOpt leaves out any null
 * field; a user with no card hash, for example, sends no "payment_card_hash" key.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment;

import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPaymentUpdateRequest extends BaseMoviltikRequest {

	/**
	 * Must be set before getJSONObject, or the getter calls throw a NullPointerException.
	 */
	private User mUser;

	/**
	 * Sends the user's saved card inside "user" next to the identification fields.
	 */
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject jsonUser = new JSONObject();
		jsonUser.putOpt("payment_card_pan", mUser.getPaymentCardPan());
		jsonUser.putOpt("payment_card_holder", mUser.getPaymentCardHolder());
		jsonUser.putOpt("payment_card_hash", mUser.getPaymentCardHash());

		// put overwrites any "user" key in the identification object.
		JSONObject jsonData = LoginUtils.getIdentificationJsonCopy();
		jsonData.put("user", jsonUser);

		return jsonData;
	}

	public void setUser(User user) {
		mUser = user;
	}

}
