package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit;

/**
 * Callback that receives the parsed result of a vehicle edit call.
 */
public interface IEditVehicleListener {
	public void onVehicleEdited(EditVehicleResponse editVehicleResponse);
}
