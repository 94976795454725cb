/*
 * Loads its rows through BaseTable.fillArrayObjectsWithCriteria the first time get or size is
 * called, then keeps serving that same list, so later database changes are not seen; add and set
 * throw, as AbstractList does.
 */
package com.zenmeren.mdf.collections;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * The rows of a table that match a criteria, read from the database on first use.
 */
public class MDFCriteriaLazyArrayList<T extends BaseTableObject> extends AbstractList<T> {

	private final Criteria criteria;
	private final BaseTable table;
	private ArrayList<T> rows;

	public MDFCriteriaLazyArrayList(Criteria criteria, BaseTable table) {
		this.criteria = criteria;
		this.table = table;
	}

	@Override
	public T get(int index) {
		return rows().get(index);
	}

	@Override
	public int size() {
		return rows().size();
	}

	private ArrayList<T> rows() {
		// Null only before first access; an empty result leaves an empty list, so the query still
		// runs once.
		if (rows == null) {
			rows = new ArrayList<>();
			table.fillArrayObjectsWithCriteria(criteria, rows);
		}
		return rows;
	}
}
