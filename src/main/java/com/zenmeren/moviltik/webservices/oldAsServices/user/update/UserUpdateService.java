/*
 * Sends an update-user request to the configured webservice base URL plus the WS_UPDATE_USER path,
 * under the tag "UPDATE-USER". doUserUpdate passes the request to the base class. Once the base
 * class has a raw answer, processServiceResponse wraps it in UserUpdateResponse, which parses the
 * returned user only on success, and hands it to the listener.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

/**
 * Posts the user's contact fields to /moviltik-update-user.
 */
public class UserUpdateService extends BaseMoviltikService {

	private IUpdateUserListener mUserUpdateListener;

	public UserUpdateService() {
		// The URL is read from AppSettings when the service is constructed, so a later change to
		// the base URL does not affect an existing instance.
		super("UPDATE-USER", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+"/"+StaticResources.WS_UPDATE_USER, false);
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse rawResponse) {
		// With no listener set, the answer is built nowhere and dropped, so set the listener
		// before calling doUserUpdate.
		if (mUserUpdateListener != null) {
			mUserUpdateListener.onUpdateUserFinished(new UserUpdateResponse(rawResponse));
		}
	}

	public void setUserUpdateListener(IUpdateUserListener userUpdateListener) {
		mUserUpdateListener = userUpdateListener;
	}

	/**
	 * Takes a request that already holds its user; see UserUpdateRequest.setUser.
	 */
	public void doUserUpdate(UserUpdateRequest userUpdateRequest) {
		processServiceRequest(userUpdateRequest);
	}

}
