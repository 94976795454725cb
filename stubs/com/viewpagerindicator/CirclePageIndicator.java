// Stand-in for com.viewpagerindicator.CirclePageIndicator (ViewPagerIndicator, whose served builds take the old support ViewPager): one dot per page of an androidx ViewPager, the current page's dot darker.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots in a centred row, one per page of the pager's adapter (read at each draw, so added pages show),
 * following the pager's selected page.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final float radius;
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(Color.LTGRAY);
        currentPaint.setColor(Color.DKGRAY);
    }

    /**
     * Unlike ViewPagerIndicator, which throws IllegalStateException when the pager has no adapter,
     * this stub accepts such a pager and draws no dots.
     */
    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = view.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float step = 3 * radius;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (count * step - radius)) / 2 + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, i == currentPage ? currentPaint : pagePaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    /**
     * Empty in this stub. The library's version records the scroll position and offset and
     * redraws, so here the dot moves only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
