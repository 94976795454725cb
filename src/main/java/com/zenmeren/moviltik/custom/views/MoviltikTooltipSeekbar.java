/*
 * Seek bar that keeps its own reference to the thumb drawable, so getThumb returns whatever
 * setThumb last received, and can paint a tooltip drawable sized from the thumb's bounds;
 * drawTooltip needs the tooltip drawable and its aspect ratio set first.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MoviltikTooltipSeekbar extends AppCompatSeekBar {

    private Drawable mTooltipDrawable;
    private Drawable mThumb;
    private float mTooltipDrawableAspectRatio;

    public MoviltikTooltipSeekbar(Context context) {
        super(context);
        init();
    }

    public MoviltikTooltipSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoviltikTooltipSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    public void setThumb(Drawable thumb) {
        mThumb = thumb;
        super.setThumb(thumb);
    }

    @Override
    public Drawable getThumb() {
        return mThumb;
    }

    /**
     * Widens the thumb bounds by 15 px on each side, shifts them by padding minus thumb offset and
     * derives the height from the ratio: thumb 100–140, padding 20, offset 10 give 95–165, width
     * 70, height 35 at ratio 0.5.
     */
    private void drawTooltip(Canvas canvas) {
        int saveCount = canvas.save();
        int left = mThumb.getBounds().left - 15 + (getPaddingLeft() - getThumbOffset());
        int right = mThumb.getBounds().right + 15 + (getPaddingLeft() - getThumbOffset());
        int top = 0;
        int bottom = (int) ((right - left) * mTooltipDrawableAspectRatio);
        mTooltipDrawable.setBounds(left, top, right, bottom);
        mTooltipDrawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    private int avg(int a, int b) { return (a+b)/2; }
}
