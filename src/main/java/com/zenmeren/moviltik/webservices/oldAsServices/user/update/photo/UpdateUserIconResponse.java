package com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo;

import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.UserUpdateResponse;

/**
 * The server answers with the whole user, whose icon is the URL of the uploaded image.
 */
public class UpdateUserIconResponse extends UserUpdateResponse {

	public UpdateUserIconResponse(BaseMoviltikResponse rawResponse) {
		super(rawResponse);
	}
}
