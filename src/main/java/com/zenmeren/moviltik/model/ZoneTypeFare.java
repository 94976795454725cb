/*
 * Declares no members; every field and behaviour comes from BaseZoneTypeFare.
 */
package com.zenmeren.moviltik.model;

public class ZoneTypeFare extends BaseZoneTypeFare
{

}
