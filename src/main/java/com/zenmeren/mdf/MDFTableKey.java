package com.zenmeren.mdf;

/**
 * The value of a key column (a primary key or a foreign key) together with the table whose
 * primary key it is.
 */
public class MDFTableKey {

	private final Long value;
	private final BaseTable table;

	public MDFTableKey(Long value, BaseTable table) {
		this.value = value;
		this.table = table;
	}

	public Long getValue() {
		return value;
	}
}
