/*
 * Wraps the raw answer without reading any data from it, so callers get only what the base
 * response offers, such as isSuccess.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment;

import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

public class UserPaymentUpdateResponse extends BaseMoviltikResponse {

	public UserPaymentUpdateResponse(BaseMoviltikResponse rawResponse) {
		super(rawResponse);
	}
}
