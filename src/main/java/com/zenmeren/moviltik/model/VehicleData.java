/*
 * Declares no members; every field and behaviour comes from BaseVehicleData.
 */
package com.zenmeren.moviltik.model;

public class VehicleData extends BaseVehicleData
{

}
