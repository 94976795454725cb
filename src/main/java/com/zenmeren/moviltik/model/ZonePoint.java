/*
 * Declares no members; every field and behaviour comes from BaseZonePoint.
 */
package com.zenmeren.moviltik.model;

public class ZonePoint extends BaseZonePoint
{

}
