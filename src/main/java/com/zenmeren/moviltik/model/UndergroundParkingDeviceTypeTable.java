/*
 * Holds the most recently constructed device type table in a static field that getCurrent returns;
 * the field is null until one is built.
 */
package com.zenmeren.moviltik.model;

public class UndergroundParkingDeviceTypeTable extends BaseUndergroundParkingDeviceTypeTable {
	private static UndergroundParkingDeviceTypeTable CURRENT;

	public static UndergroundParkingDeviceTypeTable getCurrent() {
		return CURRENT;
	}

	public UndergroundParkingDeviceTypeTable() {
		CURRENT = this;
	}

}
