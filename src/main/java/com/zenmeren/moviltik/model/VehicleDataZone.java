/*
 * Declares no members; every field and behaviour comes from BaseVehicleDataZone.
 */
package com.zenmeren.moviltik.model;

public class VehicleDataZone extends BaseVehicleDataZone
{

}
