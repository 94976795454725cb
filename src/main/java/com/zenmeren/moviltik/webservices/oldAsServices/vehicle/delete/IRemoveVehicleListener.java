/*
 * Callback that receives the parsed result of a vehicle removal call.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete;

public interface IRemoveVehicleListener {
	public void onVehicleRemoved(RemoveVehicleResponse removeVehicleResponse);
}
