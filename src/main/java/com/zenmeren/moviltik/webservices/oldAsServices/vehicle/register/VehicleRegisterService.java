/*
 * Posts new-vehicle requests to the add-vehicle endpoint and passes each response, wrapped in
 * VehicleRegisterResponse, to the registered listener.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class VehicleRegisterService extends BaseMoviltikService {

	private IVehicleRegisterListener mVehicleRegisterListener;

	public VehicleRegisterService() {
		super("VEHICLE_REGISTER", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+"/add-vehicle", false);
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ADD_VEHICLE_WS_ERROR));
	}

	public void setVehicleRegisterListener(IVehicleRegisterListener vRegisterListener) {
		mVehicleRegisterListener = vRegisterListener;
	}

	public void doVehicleRegister(VehicleRegisterRequest vRegisterRequest) {
		// A call made before the previous request has finished, as reported by the base class,
		// returns silently without sending anything.
		if( !hasFinished() ){
			return;
		}
		processServiceRequest(vRegisterRequest);
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse rawResponse) {
		// There is no null check here, so setVehicleRegisterListener must be called before any
		// response arrives.
		mVehicleRegisterListener.vehicleRegisterFinished(new VehicleRegisterResponse(rawResponse));
	}
}
