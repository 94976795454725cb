/*
 * Table class whose constructor records the newest instance in a static field, which getCurrent
 * returns and which is null beforehand.
 */
package com.zenmeren.moviltik.model;

public class ChargePointSocketTable extends BaseChargePointSocketTable {

	private static ChargePointSocketTable CURRENT;
	public static ChargePointSocketTable getCurrent() { return CURRENT; }

	public ChargePointSocketTable()
	{
		super();
		CURRENT = this;
	}

}
