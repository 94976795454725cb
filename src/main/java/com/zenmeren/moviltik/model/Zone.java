/*
 * Declares no members; every field and behaviour comes from BaseZone.
 */
package com.zenmeren.moviltik.model;

public class Zone extends BaseZone
{

}
