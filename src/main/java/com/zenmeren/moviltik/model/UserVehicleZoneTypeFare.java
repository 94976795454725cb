/*
 * Declares no members; every field and behaviour comes from BaseUserVehicleZoneTypeFare.
 */
package com.zenmeren.moviltik.model;

public class UserVehicleZoneTypeFare extends BaseUserVehicleZoneTypeFare
{

}
