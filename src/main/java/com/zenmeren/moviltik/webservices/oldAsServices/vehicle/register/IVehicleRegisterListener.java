package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register;

/**
 * Callback invoked with the parsed outcome of a vehicle registration.
 */
public interface IVehicleRegisterListener {
	public void vehicleRegisterFinished(VehicleRegisterResponse vRegisterResponse);
}
