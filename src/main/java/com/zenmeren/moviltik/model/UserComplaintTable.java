/*
 * Records the last constructed complaint table in a static field so getCurrent can return it.
 */
package com.zenmeren.moviltik.model;

public class UserComplaintTable extends BaseUserComplaintTable {
	private static UserComplaintTable CURRENT;

	public static UserComplaintTable getCurrent() {
		return CURRENT;
	}

	public UserComplaintTable() {
		CURRENT = this;
	}

}
