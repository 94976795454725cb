/*
 * Declares no members; every field and behaviour comes from BaseVehicleDataSectorZone.
 */
package com.zenmeren.moviltik.model;

public class VehicleDataSectorZone extends BaseVehicleDataSectorZone
{

}
