/*
 * Declares no members; every field and behaviour comes from BaseVehicleTypeCity.
 */
package com.zenmeren.moviltik.model;

public class VehicleTypeCity extends BaseVehicleTypeCity
{

}
