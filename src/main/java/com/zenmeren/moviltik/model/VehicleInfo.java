/*
 * Declares no members; every field and behaviour comes from BaseVehicleInfo.
 */
package com.zenmeren.moviltik.model;

public class VehicleInfo extends BaseVehicleInfo
{

}
