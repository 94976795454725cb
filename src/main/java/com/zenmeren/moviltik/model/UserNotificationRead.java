/*
 * Notification read-marker entity; its fields and persistence all come from its base class.
 */
package com.zenmeren.moviltik.model;

public class UserNotificationRead extends BaseUserNotificationRead {

}
