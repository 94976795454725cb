/*
 * Table class that registers its newest instance for static access and looks up charge points by
 * oid.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.criteria.Criteria;

public class ChargePointTable extends BaseChargePointTable {

	private static ChargePointTable CURRENT;
	public static ChargePointTable getCurrent() { return CURRENT; }

	public ChargePointTable()
	{
		super();
		CURRENT = this;
	}

	/**
	 * Works through the registered instance, so a table must have been constructed first; it
	 * returns the single row whose oid column matches.
	 */
	public static ChargePoint getFromOid(long chargePointId) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnOid, chargePointId);
		return getCurrent().findOneWithCriteria(criteria);
	}
}
