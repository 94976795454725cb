/*
 * Empty space view whose layout height comes from DimensionUtils.getPixelsFromDPI with 24 on
 * KitKat and later, and 0 before that.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;

import com.zenmeren.commons.utils.DimensionUtils;

public class StatusBar extends Space {

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusBar(Context context) {
        super(context);
        init();
    }

    private void init() {
        int height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            height = DimensionUtils.getPixelsFromDPI(getContext(), 24);
        else
            height = DimensionUtils.getPixelsFromDPI(getContext(), 0);
        // Width is 0 and the params are set in every constructor, but a parent that assigns its
        // own layout params when adding the view would override this height.
        setLayoutParams(new ViewGroup.LayoutParams(0, height));
    }
}
