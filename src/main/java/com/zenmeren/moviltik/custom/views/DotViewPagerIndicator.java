/*
 * Shows one dot per page of an attached ViewPager's adapter, tinting the dot at the selected page
 * with the active colour and every other dot with the inactive colour. attachToViewPager registers
 * three listeners: page selection on the pager, adapter swaps on the pager, and data-set changes
 * on the adapter. Each of them ends in notifyDatasetChanged, which resizes the child list to the
 * adapter's count and recolours every dot. XML attributes are read before initialize, so size,
 * margin and colours are in place before any dot is created; in the layout editor two sample dots
 * stand in for real pages.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.MetricUtils;

import java9.util.Optional;

public class DotViewPagerIndicator extends LinearLayout {

    // region PRIVATE PROPERTIES
    private ViewPager mAttachedViewPager;
    private PagerAdapter mAttachedAdapter;
    private DataSetObserver mAdapterDatasetObserver;
    private ViewPager.OnPageChangeListener mViewPagerPageObserver;
    private ViewPager.OnAdapterChangeListener mViewPagerAdapterObserver;
    /**
     * Index of the dot drawn active; it is reset to 0 whenever it is not below the adapter's
     * current count.
     */
    private int mCurrentlySelectedPosition;

    /**
     * ARGB defaults, kept unless the layout sets the matching circle colour attributes.
     */
    private int mColorActive = 0xFFC1C1C1;
    private int mColorInactive = 0xFFD8D8D8;
    /**
     * Field initialisers run after the superclass constructor, so getContext() is already
     * available here; XML attributes may later override these pixel values.
     */
    private int mSizeInPX = MetricUtils.dp(getContext(), 7);
    private int mMarginInPX = MetricUtils.dp(getContext(), 3);
    // endregion

    // region CONSTRUCTORS
    public DotViewPagerIndicator(Context context) {
        super(context);
        initialize();
    }

    public DotViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initialize so that preview dots already use the size and colours from
        // XML.
        initAttrs(attrs);
        initialize();
    }

    public DotViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initialize();
    }

    public DotViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs);
        initialize();
    }
    // endregion

    // region PRIVATE METHODS

    private void initAttrs(AttributeSet attrs) {

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DotViewPagerIndicator);
        // Each chain applies a value only when the attribute is present, so missing attributes
        // keep the field defaults.
        Optional.of(R.styleable.DotViewPagerIndicator_inactive_circle_color)
                .filter(attributes::hasValue)
                .map(index -> attributes.getColor(index, mColorInactive))
                .ifPresent(this::setInactiveColor);

        Optional.of(R.styleable.DotViewPagerIndicator_active_circle_color)
                .filter(attributes::hasValue)
                .map(index -> attributes.getColor(index, mColorActive))
                .ifPresent(this::setActiveColor);

        Optional.of(R.styleable.DotViewPagerIndicator_circle_margin)
                .filter(attributes::hasValue)
                .map(index -> attributes.getDimension(index, mMarginInPX))
                .ifPresent(this::setCircleMargin);

        Optional.of(R.styleable.DotViewPagerIndicator_circle_size)
                .filter(attributes::hasValue)
                .map(index -> attributes.getDimension(index, mSizeInPX))
                .ifPresent(this::setCircleSize);

        attributes.recycle();
    }

    private void setCircleSize(Float size) {
        // The boxed Float from the Optional is unboxed first, then truncated toward zero.
        mSizeInPX = (int) (float) size;
    }

    private void setCircleMargin(Float margin) {
        mMarginInPX = (int) (float) margin;
    }

    private void setActiveColor(Integer color) {
        mColorActive = color;
    }

    private void setInactiveColor(Integer color) {
        mColorInactive = color;
    }


    private void initialize() {

        // The observers are created once so that attaching and detaching can register and
        // unregister the very same instances.
        initAdapterDatasetObserver();
        initViewPagerAdapterObserver();
        initViewPagerPageObserver();

        // True only inside the layout editor, where no ViewPager exists, so two fixed dots show
        // one active and one inactive colour.
        if (isInEditMode()) {
            initPreviewMode();
        }
    }

    private void initPreviewMode() {

        ImageView selected = createCircleImageView();
        selected.setColorFilter(mColorActive);
        addView(selected);

        ImageView unSelected = createCircleImageView();
        unSelected.setColorFilter(mColorInactive);
        addView(unSelected);
    }

    private void initViewPagerPageObserver() {
        mViewPagerPageObserver = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the new page and recolours; the dot count is left unchanged unless the
                // adapter count differs.
                mCurrentlySelectedPosition = position;
                notifyDatasetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    private void initViewPagerAdapterObserver() {
        mViewPagerAdapterObserver = (viewPager, oldAdapter, newAdapter) -> {

            // The old adapter is taken from the tracked field rather than the oldAdapter argument;
            // a null newAdapter leaves no adapter, which clears all dots.
            if (mAttachedAdapter != null) {
                mAttachedAdapter.unregisterDataSetObserver(mAdapterDatasetObserver);
            }

            mAttachedAdapter = newAdapter;

            if (mAttachedAdapter != null) {
                mAttachedAdapter.registerDataSetObserver(mAdapterDatasetObserver);
            }

            notifyDatasetChanged();

        };
    }

    private void initAdapterDatasetObserver() {
        mAdapterDatasetObserver = new DataSetObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                notifyDatasetChanged();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                notifyDatasetInvalidated();
            }
        };
    }

    private void notifyDatasetInvalidated() {
        // Dropping every dot first means the rebuild creates fresh views for the full adapter
        // count.
        removeAllViews();
        notifyDatasetChanged();
    }

    // endregion

    // region PUBLIC METHODS

    public void attachToViewPager(ViewPager viewPager) {

        // Detaches from any earlier pager and adapter so the indicator follows only one pager;
        // viewPager itself must be non-null because it is dereferenced right away.
        clearPreviousAttaching();

        if (viewPager.getAdapter() != null) {
            mAttachedAdapter = viewPager.getAdapter();
            mAttachedAdapter.registerDataSetObserver(mAdapterDatasetObserver);
        }

        mAttachedViewPager = viewPager;
        // The first render marks the pager's current page instead of always starting at 0.
        mCurrentlySelectedPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(mViewPagerPageObserver);
        mAttachedViewPager.addOnAdapterChangeListener(mViewPagerAdapterObserver);

        notifyDatasetChanged();
    }

    private void clearPreviousAttaching() {
        if (mAttachedViewPager != null) {
            mAttachedViewPager.removeOnAdapterChangeListener(mViewPagerAdapterObserver);
            mAttachedViewPager.removeOnPageChangeListener(mViewPagerPageObserver);
        }

        if (mAttachedAdapter != null) {
            mAttachedAdapter.unregisterDataSetObserver(mAdapterDatasetObserver);
            mAttachedAdapter = null;
        }
    }

    private void notifyDatasetChanged() {

        // Without an adapter there are no pages, so no dots are shown
        if (mAttachedAdapter == null) {
            removeAllViews();
            return;
        }

        // Counts can differ after attaching, an adapter swap or a data change.
        if (getChildCount() != mAttachedAdapter.getCount()) {
            adjustNumOfViews();
        }

        // Zero pages leaves nothing to colour, so the position is left untouched.
        if (getChildCount() == 0) {
            return;
        }

        // Guards against a shrunken adapter, e.g. with 5 pages at position 4 and the count
        // dropping to 3, the first dot becomes active.
        if (mCurrentlySelectedPosition >= mAttachedAdapter.getCount()) {
            mCurrentlySelectedPosition = 0;
        }

        for (int i = 0; i < getChildCount(); i++) {
            if (mCurrentlySelectedPosition == i) {
                ((ImageView)getChildAt(i)).setColorFilter(mColorActive);
            }
            else {
                ((ImageView)getChildAt(i)).setColorFilter(mColorInactive);
            }
        }
    }

    private void adjustNumOfViews() {
        while (getChildCount() > mAttachedAdapter.getCount()) {
            // Dots are removed from the front; which views go does not matter because every
            // remaining dot is recoloured afterwards.
            removeViewAt(0);
        }
        while (getChildCount() < mAttachedAdapter.getCount()) {
            addView(createCircleImageView());
        }
    }

    private ImageView createCircleImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.bg_circle_red);
        // Dots are square at mSizeInPX with the margin on both sides, so two neighbours with a 3px
        // margin sit 6px apart.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(mSizeInPX, mSizeInPX);
        layoutParams.leftMargin = mMarginInPX;
        layoutParams.rightMargin = mMarginInPX;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    // endregion
}
