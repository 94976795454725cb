/*
 * Converts sizes between dp and pixels using the display metrics of the application or of a given
 * context.
 */
package com.zenmeren.moviltik.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zenmeren.moviltik.MoviltikApplication;

public class MetricUtils {

    public static int dpToPixel(int dp) {
        final float scale = MoviltikApplication.getCurrent().getResources().getDisplayMetrics().density;
        // Extra factor applied on top of the display density
        final float hack_scale = 0.5f;
        // E.g. dp 10 at density 2.0 gives 10 * 2.0 * 0.5 = 10 px; the cast drops any fraction.
        int px = (int) (dp * scale * hack_scale);
        return px;
    }

    public static int dp(int pixel) {
        DisplayMetrics displayMetrics = MoviltikApplication.getCurrent().getResources().getDisplayMetrics();
        // Scales by xdpi over the 160 baseline and rounds, e.g. 10 at xdpi 320 gives 20.
        int dp = Math.round(pixel * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return dp;
    }

    /**
     * Same formula, but read from the given context's metrics.
     */
    public static int dp(Context context, int pixel) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dp = Math.round(pixel * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return dp;
    }
}
