/*
 * Declares no members; every field and behaviour comes from BaseVehicleDataVehicleDataSector.
 */
package com.zenmeren.moviltik.model;

public class VehicleDataVehicleDataSector extends BaseVehicleDataVehicleDataSector
{

}
