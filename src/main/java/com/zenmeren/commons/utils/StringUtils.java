/*
 * Null-safe string tests for blank text, JSON-null text, and e-mail and phone formats checked
 * against Android's Patterns.
 */
package com.zenmeren.commons.utils;

import android.util.Patterns;

public class StringUtils {

    public static boolean isEmpty(String value) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return value == null || value.trim().length() == 0;
    }

    /**
     * True also for "null", the text org.json gives for a JSON null.
     */
    public static boolean isJSONEmpty(String value) {
        return isEmpty(value) || "null".equals(value);
    }

    public static String getStringNullSafe(String value) {
        return value == null ? "" : value;
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhoneNumber(String phone) {
        // matches() needs the whole text to fit the pattern, not just part of it.
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }
}
