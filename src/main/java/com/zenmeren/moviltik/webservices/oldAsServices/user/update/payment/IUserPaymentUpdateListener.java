package com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment;

/**
 * Receives the outcome of an update-user-payment call, successful or failed.
 */
public interface IUserPaymentUpdateListener {
	public void onPaymentUpdated(UserPaymentUpdateResponse userPaymentUpdateResponse);
}
