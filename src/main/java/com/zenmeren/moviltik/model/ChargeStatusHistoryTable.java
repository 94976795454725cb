/*
 * Table class that stores its newest instance in a static field; getCurrent returns it, or null
 * before one exists.
 */
package com.zenmeren.moviltik.model;

public class ChargeStatusHistoryTable extends BaseChargeStatusHistoryTable {

	private static ChargeStatusHistoryTable CURRENT;
	public static ChargeStatusHistoryTable getCurrent() { return CURRENT; }

	public ChargeStatusHistoryTable()
	{
		super();
		CURRENT = this;
	}
}
