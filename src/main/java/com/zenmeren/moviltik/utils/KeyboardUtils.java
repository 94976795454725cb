package com.zenmeren.moviltik.utils;

import android.app.Activity;

/**
 * The soft keyboard helper of one Activity, kept by UpdatedBaseDialog for the dialogs built on it.
 */
public class KeyboardUtils {
    private final Activity mActivity;

    public KeyboardUtils(Activity activity) {
        mActivity = activity;
    }
}
