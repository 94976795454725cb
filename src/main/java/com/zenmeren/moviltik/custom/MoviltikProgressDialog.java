/*
 * An indeterminate progress dialog styled with CustomAlertDialogStyle unless a theme is given.
 * dismiss swallows any exception, so a dismiss that fails, for example after the dialog's window
 * is gone, does not reach the caller.
 */
package com.zenmeren.moviltik.custom;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenmeren.moviltik.R;

public class MoviltikProgressDialog extends ProgressDialog {

    public MoviltikProgressDialog(Context context) {
        super(context, R.style.CustomAlertDialogStyle);
        setIndeterminate(true);
    }

    public MoviltikProgressDialog(Context context, int theme) {
        super(context, theme);
        setIndeterminate(true);
    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {

        }
    }
}
