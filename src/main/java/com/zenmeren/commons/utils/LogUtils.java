/*
 * Writes debug and error lines to logcat under one shared tag, all silenced when LOG_ENABLED is
 * false.
 */
package com.zenmeren.commons.utils;

import android.util.Log;

public class LogUtils {

    public static boolean LOG_ENABLED = true;

    public static String LOG_TAG = "zenmeren";

    public static void d(String message) {
        if (LOG_ENABLED) {
            // String.valueOf writes a null message as the text "null".
            Log.d(LOG_TAG, String.valueOf(message));
        }
    }

    /**
     * Prefixes the message with the simple class name of the source, e.g. "NotificationsReceiver: ...".
     */
    public static void d(Object source, String message) {
        d(source.getClass().getSimpleName() + ": " + message);
    }

    public static void e(String message) {
        if (LOG_ENABLED) {
            Log.e(LOG_TAG, String.valueOf(message));
        }
    }

    public static void e(Exception exception) {
        if (LOG_ENABLED) {
            // An exception without a message logs as "null", with its stack trace attached.
            Log.e(LOG_TAG, String.valueOf(exception.getMessage()), exception);
        }
    }
}
