/*
 * One column and direction of a query's order; a list of them becomes the ORDER BY clause that
 * Criteria appends to its SELECT when any were added.
 */
package com.zenmeren.mdf;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SortColumn {

	private final DatabaseColumn column;
	private final boolean ascending;

	public SortColumn(DatabaseColumn column, boolean ascending) {
		this.column = column;
		this.ascending = ascending;
	}

	/**
	 * "ORDER BY table.column ASC, ..." for the given columns, or "" when there are none.
	 */
	public static String getOrderByPart(List<SortColumn> sortColumns) {
		if (sortColumns.isEmpty()) return "";
		List<String> parts = new ArrayList<>();
		for (SortColumn sortColumn : sortColumns) {
			// Qualified names keep the order unambiguous when joined tables share a column name.
			parts.add(sortColumn.column.getQualifiedSqlName() + (sortColumn.ascending ? " ASC" : " DESC"));
		}
		return "ORDER BY " + TextUtils.join(", ", parts);
	}
}
