/*
 * Sends removal requests to the remove-vehicle endpoint and hands each response, wrapped in
 * RemoveVehicleResponse, to the registered listener. A static flag shared by every instance drops
 * new calls while one is pending. The flag is set after the request is handed to the base class
 * and cleared once a response is processed.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class RemoveVehicleService extends BaseMoviltikService {

	private IRemoveVehicleListener mRemoveVehicleListener;
	/**
	 * Static, so a pending removal on any instance makes doRemoveVehicle return without sending.
	 */
	private static volatile boolean isProcessing = false;

	public RemoveVehicleService() {
		super("REMOVE-VEHICLE", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+"/remove-vehicle", false);
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_REMOVE_VEHICLE_WS_ERROR));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse rawResponse) {
		// With no listener set the response is discarded, but the flag below is still cleared.
		if (mRemoveVehicleListener != null) {
			mRemoveVehicleListener.onVehicleRemoved(new RemoveVehicleResponse(rawResponse));
		}
		isProcessing = false;
		
	}

	public void setRemoveVehicleListener(IRemoveVehicleListener removeVehicleListener) {
		mRemoveVehicleListener = removeVehicleListener;
	}

	public void doRemoveVehicle(RemoveVehicleRequest removeVehicleRequest){
		if( isProcessing ){
			return;
		}
		processServiceRequest(removeVehicleRequest);
		isProcessing = true;
	}

}
