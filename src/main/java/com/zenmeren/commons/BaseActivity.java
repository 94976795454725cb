package com.zenmeren.commons;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * May be called from any thread (e.g. a JavaScript interface); the dialog shows on the UI thread.
     */
    public void showErrorMessage(String message) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                new AlertDialog.Builder(this)
                        .setTitle(getApplicationInfo().loadLabel(getPackageManager()))
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
