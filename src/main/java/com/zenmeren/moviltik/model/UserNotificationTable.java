/*
 * Static access point to the latest constructed notification table, through getCurrent.
 */
package com.zenmeren.moviltik.model;

public class UserNotificationTable extends BaseUserNotificationTable {
	private static UserNotificationTable CURRENT;

	public static UserNotificationTable getCurrent() {
		return CURRENT;
	}

	public UserNotificationTable() {
		CURRENT = this;
	}

}
