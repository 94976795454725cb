/*
 * Sends a card update to the configured base URL plus the WS_UPDATE_USER_PAYMENT path, under the
 * tag "UPDATE-USER-PAYMENT". doUpdatePayment passes the request to the base class.
 * processServiceResponse wraps whatever answer comes back in UserPaymentUpdateResponse and gives
 * it to the listener.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

/**
 * Posts the user's card to /moviltik-update-user-payment.
 */
public class UserPaymentUpdateService extends BaseMoviltikService {

	private IUserPaymentUpdateListener mUserPaymentUpdateListener;

	public UserPaymentUpdateService() {
		super("UPDATE-USER-PAYMENT", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+"/"+StaticResources.WS_UPDATE_USER_PAYMENT, false);
		// The general error message is the translated card-saving error, not the generic one that
		// the other update services use.
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_AL_GUARDAR_LA_TARJETA));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse rawResponse) {
		// If no listener is set, the outcome is lost; set one before calling doUpdatePayment.
		if (mUserPaymentUpdateListener != null) {
			mUserPaymentUpdateListener.onPaymentUpdated(new UserPaymentUpdateResponse(rawResponse));
		}
	}

	public void setUserPaymentUpdateListener(IUserPaymentUpdateListener userPaymentUpdateListener) {
		mUserPaymentUpdateListener = userPaymentUpdateListener;
	}

	/**
	 * The request must already hold its user, because the body is built from it.
	 */
	public void doUpdatePayment(UserPaymentUpdateRequest userPaymentUpdateRequest) {
		processServiceRequest(userPaymentUpdateRequest);
	}

}
