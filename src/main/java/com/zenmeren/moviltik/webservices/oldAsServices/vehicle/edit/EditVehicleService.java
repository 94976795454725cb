/*
 * Posts edit requests to the edit-vehicle endpoint and hands each response, wrapped in
 * EditVehicleResponse, to the registered listener. No flag or finished check guards against
 * overlapping calls, so every call to editVehicle is sent.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class EditVehicleService extends BaseMoviltikService {

	private IEditVehicleListener mEditVehicleListener;

	public EditVehicleService() {
		super("EDIT-VEHICLE", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+"/edit-vehicle", false);
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_EDIT_VEHICLE_WS_ERROR));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse rawResponse) {
		// Without a listener the response is built nowhere and dropped.
		if (mEditVehicleListener != null) {
			mEditVehicleListener.onVehicleEdited(new EditVehicleResponse(rawResponse));
		}
	}

	public void setEditVehicleListener(IEditVehicleListener editVehicleListener) {
		mEditVehicleListener = editVehicleListener;
	}

	public void editVehicle(EditVehicleRequest editVehicleRequest) {
		processServiceRequest(editVehicleRequest);

	}

}
