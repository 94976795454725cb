/*
 * Sends a new user photo to the configured base URL plus the WS_UPDATE_USER_ICON path, under the
 * tag "UPDATE-USER-ICON". The answer is wrapped in UpdateUserIconResponse, which parses the
 * returned user the same way UserUpdateResponse does, and goes to the listener set with
 * setOnIconUpdated.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

/**
 * Posts the user's new photo to /moviltik-update-user-icon.
 */
public class UpdateUserIconService extends BaseMoviltikService {

	private IIconUpdateListener mIconUpdateListener;

	public UpdateUserIconService() {
		super("UPDATE-USER-ICON", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+"/"+StaticResources.WS_UPDATE_USER_ICON, false);
		// The generic translated error message, the same one UserUpdateService uses.
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse rawResponse) {
		// With no listener, the parsed user, including its new icon, never reaches the caller.
		if (mIconUpdateListener != null) {
			mIconUpdateListener.onIconUpdated(new UpdateUserIconResponse(rawResponse));
		}
	}

	public void setOnIconUpdated(IIconUpdateListener iconUpdateListener) {
		mIconUpdateListener = iconUpdateListener;
	}

	/**
	 * Register a listener with setOnIconUpdated before this call, or the answer is dropped.
	 */
	public void doUpdateIcon(UpdateUserIconRequest updateUserIconRequest) {
		processServiceRequest(updateUserIconRequest);
	}

}
