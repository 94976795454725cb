/*
 * Table class that keeps its newest constructed instance in a static field; getCurrent returns it,
 * or null before any construction.
 */
package com.zenmeren.moviltik.model;

public class ChargePointReservationTable extends BaseChargePointReservationTable {

	private static ChargePointReservationTable CURRENT;

	public static ChargePointReservationTable getCurrent() { return CURRENT; }

	public ChargePointReservationTable()
	{
		super();
		CURRENT = this;
	}
}
