/*
 * Makes the toolbar background fully transparent without adding any views, and reports false from
 * isAbove where the other toolbar options return true.
 */
package com.zenmeren.moviltik.custom.toolbars;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

public class ToolbarTransparent implements ToolbarOptions {
    public ToolbarTransparent() {
    }

    @Override
    public void format(Context context, Toolbar toolbar, ImageView toolbarBackground) {
        toolbarBackground.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Left empty because format adds no children to the toolbar.
     */
    @Override
    public void deFormat(Toolbar toolbar) {

    }

    @Override
    public boolean isAbove() {
        return false;
    }
}
