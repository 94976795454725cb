package com.zenmeren.mdf.criteria;

import android.text.TextUtils;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.TableRelationship;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A query for rows of one table: inner joins along its relationships, conditions joined with AND,
 * and an order (the table's default order when none is added). Every value is a bound parameter.
 */
public class Criteria {

	private final BaseTable table;
	private final StringBuilder joins = new StringBuilder();
	private final List<String> conditions = new ArrayList<>();
	private final List<String> parameters = new ArrayList<>();
	private final List<SortColumn> sortColumns = new ArrayList<>();

	public Criteria(BaseTable table) {
		this.table = table;
	}

	public void addInnerJoin(TableRelationship relationship) {
		joins.append(relationship.getInnerJoin(table));
	}

	/**
	 * A null value matches no row, as in SQL.
	 */
	public void addWhereEquals(DatabaseColumn column, Object value) {
		addComparison(column, "=", value);
	}

	public void addWhereGreatThan(DatabaseColumn column, Object value) {
		addComparison(column, ">", value);
	}

	/**
	 * SQL LIKE with the pattern as given (% and _ are wildcards).
	 */
	public void addWhereLike(DatabaseColumn column, String pattern) {
		addCondition(column.getQualifiedSqlName() + " LIKE ?", pattern);
	}

	public void addWhereLikeIgnoreCase(DatabaseColumn column, String pattern) {
		addCondition("UPPER(" + column.getQualifiedSqlName() + ") LIKE UPPER(?)", pattern);
	}

	public void addWhereNotInListLong(DatabaseColumn column, List<Long> values) {
		conditions.add(column.getQualifiedSqlName() + " NOT IN (" + TextUtils.join(", ", Collections.nCopies(values.size(), "?")) + ")");
		for (Long value : values) parameters.add(String.valueOf(value));
	}

	public void addOrderBy(DatabaseColumn column, boolean ascending) {
		sortColumns.add(new SortColumn(column, ascending));
	}

	private void addComparison(DatabaseColumn column, String operator, Object value) {
		if (value == null) {
			conditions.add(column.getQualifiedSqlName() + " " + operator + " NULL");
		} else {
			addCondition(column.getQualifiedSqlName() + " " + operator + " ?", String.valueOf(DatabaseColumn.toSqlValue(value)));
		}
	}

	private void addCondition(String condition, String parameter) {
		conditions.add(condition);
		parameters.add(parameter);
	}

	/**
	 * SELECT of the table's columns, each matching row once.
	 */
	public String getSelectSql() {
		String sql = "SELECT DISTINCT " + table.getSqlTableName() + ".* FROM " + table.getSqlTableName() + joins;
		if (!conditions.isEmpty()) sql += " WHERE " + TextUtils.join(" AND ", conditions);
		return sql + " " + (sortColumns.isEmpty() ? table.getOrderByPart() : SortColumn.getOrderByPart(sortColumns));
	}

	/**
	 * The values for the ? of getSelectSql(), in order.
	 */
	public String[] getParameters() {
		return parameters.toArray(new String[0]);
	}
}
