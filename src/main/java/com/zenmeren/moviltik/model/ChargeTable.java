/*
 * Table class that registers its newest instance statically and finds charges by id.
 */
package com.zenmeren.moviltik.model;

public class ChargeTable extends BaseChargeTable {

	private static ChargeTable CURRENT;
	public static ChargeTable getCurrent() { return CURRENT; }

	public ChargeTable()
	{
		super();
		CURRENT = this;
	}

	/**
	 * Matches on the oid column of the registered instance, so a table must have been constructed
	 * first.
	 */
	public static Charge findFromId(long charge_id) {
		return getCurrent().findOneWithColumn(ChargeTable.getCurrent().columnOid, charge_id);
	}
}
