package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.MetricUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs, each an icon over a text, where the current tab is highlighted.
 * A tap on a tab only calls that tab's listener: the screen decides whether to move there and
 * calls setCurrentTab, so that the pager and the indicator stay in step.
 */
public class MoviltikPagerIndicator extends LinearLayout {

    private final List<MoviltikTab> mTabs = new ArrayList<>();
    private int mCurrentTab = 0;

    public MoviltikPagerIndicator(Context context) {
        super(context);
        initialize();
    }

    public MoviltikPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
    }

    /**
     * Tabs take positions in the order they are added, from 0. The tab's icon, text, font and
     * listener must be set before it is added.
     */
    public void addTab(MoviltikTab tab) {
        mTabs.add(tab);
        addView(tab.createView(getContext()), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        updateSelection();
    }

    public int getNumTabs() {
        return mTabs.size();
    }

    /**
     * A position with no tab, such as -1, leaves every tab unhighlighted.
     */
    public void setCurrentTab(int position) {
        mCurrentTab = position;
        updateSelection();
    }

    public int getCurrentItemPosition() {
        return mCurrentTab;
    }

    public int getActiveTab() {
        return getCurrentItemPosition();
    }

    private void updateSelection() {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == mCurrentTab);
        }
    }

    /**
     * One tab of the indicator: holds its icon, text and listener until the indicator builds its
     * view.
     */
    public static class MoviltikTab {
        private String mText;
        private Typeface mTextTypeface;
        private int mImgResource;
        private int mImgWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mImgHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private View.OnClickListener mTabClickListener;
        private View mView;

        public void setText(String text) {
            mText = text;
        }

        public void setTextTypeface(Typeface typeface) {
            mTextTypeface = typeface;
        }

        public void setImgResource(@DrawableRes int imgResource) {
            mImgResource = imgResource;
        }

        /**
         * The icon is drawn at the given size in pixels.
         */
        public void setImgResource(@DrawableRes int imgResource, int width, int height) {
            mImgResource = imgResource;
            mImgWidth = width;
            mImgHeight = height;
        }

        public void setTabClickListener(View.OnClickListener tabClickListener) {
            mTabClickListener = tabClickListener;
        }

        private View createView(Context context) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int padding = MetricUtils.dpToPixel(16);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(mTabClickListener);

            if (mImgResource != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(mImgResource);
                icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tab.addView(icon, new LayoutParams(mImgWidth, mImgHeight));
            }

            TextView text = new TextView(context);
            text.setText(mText);
            text.setTypeface(mTextTypeface);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            tab.addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mView = tab;
            return tab;
        }

        private void setSelected(boolean selected) {
            mView.setBackgroundColor(selected ? ContextCompat.getColor(mView.getContext(), R.color.bg_button_tab_selected) : Color.TRANSPARENT);
        }
    }
}
