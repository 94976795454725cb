package com.zenmeren.moviltik.custom.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the user cannot swipe: pages change only through setCurrentItem, so a screen
 * can check its conditions (such as its tab indicator's) before moving.
 */
public class MoviltikUnswipeableViewPager extends ViewPager {

    public MoviltikUnswipeableViewPager(Context context) {
        super(context);
    }

    public MoviltikUnswipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The pages' own views still get their touches.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
