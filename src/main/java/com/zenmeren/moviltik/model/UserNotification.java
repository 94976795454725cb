/*
 * Notification entity that defines the short type codes for each kind of notification: text,
 * complaint, ticket and underground parking events, and finished electric vehicle parking.
 */
package com.zenmeren.moviltik.model;

public class UserNotification extends BaseUserNotification {

	public static final String TYPE_TEXT = "txt";
	public static final String TYPE_COMPLAINT = "d";
	public static final String TYPE_TICKET = "tf";
	public static final String TYPE_TICKET_FINISHED = "taf";
	public static final String TYPE_UNDERGROUND_PARK = "ups";
	public static final String TYPE_UNDERGROUND_UNPARK = "upf";
	public static final String TYPE_ELECTRIC_VEHICLE_PARK_FINISHED = "cf";
}
