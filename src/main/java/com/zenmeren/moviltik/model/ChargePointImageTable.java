/*
 * Table class whose constructor stores the newest instance in a static field; getCurrent returns
 * it, or null before any instance is built.
 */
package com.zenmeren.moviltik.model;

public class ChargePointImageTable extends BaseChargePointImageTable {

	private static ChargePointImageTable CURRENT;
	public static ChargePointImageTable getCurrent() { return CURRENT; }

	public ChargePointImageTable()
	{
		super();
		CURRENT = this;
	}
}
