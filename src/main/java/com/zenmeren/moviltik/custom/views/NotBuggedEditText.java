/*
 * Edit text that drops focus when back is pressed before the input method sees the key.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Works as a normal AppCompatEditText, but clears its focus when the back key is pressed.
 */
public class NotBuggedEditText extends AppCompatEditText {
    public NotBuggedEditText(Context context) {
        super(context);
    }

    public NotBuggedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotBuggedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Clearing focus does not consume the event; the superclass result still decides whether
        // the back key is handled.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            clearFocus();
        return super.onKeyPreIme(keyCode, event);
    }
}
