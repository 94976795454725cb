package com.zenmeren.mdf;

/**
 * The outcome of a change to the database (save, delete, truncate).
 */
public class QueryResult {

	/** The id of the inserted row for an insert, else the number of rows changed; -1 on failure. */
	final long value;

	QueryResult(long value) {
		this.value = value;
	}

	public boolean isSuccess() {
		return value >= 0;
	}
}
