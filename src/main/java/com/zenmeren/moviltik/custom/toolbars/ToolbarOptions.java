package com.zenmeren.moviltik.custom.toolbars;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.moviltik.utils.MetricUtils;

/**
 * format adds an option's views and background, and deFormat takes them off again.
 */
public interface ToolbarOptions {

    /**
     * Evaluated once when the interface is initialised.
     */
    int TOOLBAR_IMG_SIZE = MetricUtils.dpToPixel(60);


    void format(Context context, Toolbar toolbar, ImageView toolbarBackground);

    void deFormat(Toolbar toolbar);

    boolean isAbove();

}
