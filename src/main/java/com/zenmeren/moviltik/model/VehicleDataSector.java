/*
 * Declares no members; every field and behaviour comes from BaseVehicleDataSector.
 */
package com.zenmeren.moviltik.model;

public class VehicleDataSector extends BaseVehicleDataSector
{

}
