/*
 * Table class whose constructor records the newest instance for static access through getCurrent.
 */
package com.zenmeren.moviltik.model;

public class ChargeStatusTable extends BaseChargeStatusTable {

	private static ChargeStatusTable CURRENT;
	public static ChargeStatusTable getCurrent() { return CURRENT; }

	public ChargeStatusTable()
	{
		super();
		CURRENT = this;
	}
}
