/*
 * Exposes the most recently constructed notification-read table through getCurrent; the field
 * stays null until one is built.
 */
package com.zenmeren.moviltik.model;

public class UserNotificationReadTable extends BaseUserNotificationReadTable {
	private static UserNotificationReadTable CURRENT;

	public static UserNotificationReadTable getCurrent() {
		return CURRENT;
	}

	public UserNotificationReadTable() {
		CURRENT = this;
	}

}
