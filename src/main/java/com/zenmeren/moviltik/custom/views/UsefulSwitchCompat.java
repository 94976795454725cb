/*
 * Switch that remembers its listener so a checked state can be set without notifying it.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class UsefulSwitchCompat extends SwitchCompat {

    private OnCheckedChangeListener mCheckListener;

    public UsefulSwitchCompat(Context context) {
        super(context);
    }

    public UsefulSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UsefulSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void silentlySetChecked(boolean checked) {
        // The stored listener is whatever was last passed to setOnCheckedChangeListener, null
        // included. Detaching must happen before setChecked, or the listener would fire;
        // reattaching afterwards restores normal notification.
        OnCheckedChangeListener temp = mCheckListener;
        setOnCheckedChangeListener(null);
        setChecked(checked);
        setOnCheckedChangeListener(temp);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        // CompoundButton offers no getter for its listener, so this copy is the only way to
        // restore it.
        mCheckListener = listener;
    }
}
