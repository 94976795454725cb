/*
 * Empty subclass of BaseUndergroundParkingDeviceType that adds no fields or methods.
 */
package com.zenmeren.moviltik.model;

public class UndergroundParkingDeviceType extends BaseUndergroundParkingDeviceType {
}
