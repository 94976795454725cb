package com.zenmeren.commons.utils;

public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static String getStringNullSafe(String value) {
        return value == null ? "" : value;
    }
}
