/*
 * Returns the value, or the default when the value is null.
 */
package com.zenmeren.moviltik.utils;

public class ObjectUtils {
    public static <ReturnType> ReturnType coalesce(ReturnType value, ReturnType defaultValue) {
        return value != null ? value : defaultValue;
    }
}
