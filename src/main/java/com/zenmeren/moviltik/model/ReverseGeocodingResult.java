/*
 * Result placeholder whose getAddress always returns an empty string.
 */
package com.zenmeren.moviltik.model;

public class ReverseGeocodingResult {

    public String getAddress() { return ""; }
}
