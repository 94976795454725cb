/*
 * Static holder for the latest constructed user card table, returned by getCurrent.
 */
package com.zenmeren.moviltik.model;

public class UserCardTable extends BaseUserCardTable {
	private static UserCardTable CURRENT;

	public static UserCardTable getCurrent() {
		return CURRENT;
	}

	public UserCardTable() {
		CURRENT = this;
	}

}
