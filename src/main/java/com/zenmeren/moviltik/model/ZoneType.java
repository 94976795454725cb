/*
 * Declares no members; every field and behaviour comes from BaseZoneType.
 */
package com.zenmeren.moviltik.model;

public class ZoneType extends BaseZoneType
{

}
