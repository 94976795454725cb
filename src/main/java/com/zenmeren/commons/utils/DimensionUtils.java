/*
 * Converts dp values to pixels using the display density.
 */
package com.zenmeren.commons.utils;

import android.content.Context;

import com.zenmeren.commons.BaseApplication;

public class DimensionUtils {

    public static int getPixelsFromDPI(int dpi) {
        return getPixelsFromDPI(BaseApplication.getCurrent(), dpi);
    }

    public static int getPixelsFromDPI(Context context, int dpi) {
        // Rounds half up, so 3 at density 1.5 gives 4.5, which becomes 5.
        return Math.round(dpi * context.getResources().getDisplayMetrics().density);
    }
}
