package com.zenmeren.commons.utils;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Hex colour with or without the leading '#', e.g. "40FF0000" or "#40FF0000".
     */
    public static int parseColor(String color) {
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }
}
