/*
 * Shows swipeable help images from HelpImageTable, with a circle indicator under the pager and a
 * cross button that closes the screen. onCreate finds the views, builds ImageAdapter from the
 * stored images, gives it to the ViewPager and then binds the indicator to that pager. Each page
 * is an ImageView filled by Picasso, and a loading dialog stays up until that load succeeds or
 * fails. Closing with the cross or the back button finishes the activity with a left-to-right
 * slide.
 */
package com.zenmeren.moviltik.appSections.info;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.HelpImage;
import com.zenmeren.moviltik.model.HelpImageTable;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class HelpActivity extends MoviltikBaseActivity {

    private ViewPager mFlowView;
    private CirclePageIndicator mIndicator;

    private ImageAdapter mImageAdapter;

    private ImageView mButtonCross;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help);

        this.initComponents();
        // initAdapter must run before initViewPager, because the pager gets this adapter and the
        // indicator reads its pages from the pager's adapter.
        this.initAdapter();
        this.initViewPager();
        this.initButtons();
    }

    private void initButtons() { this.mButtonCross.setOnClickListener((View v) -> this.onBackPressed()); }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes the activity, the exit uses the
        // enter_from_left/exit_to_right animation pair.
        super.onBackPressed();

        this.finish();
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private void initViewPager() {
        this.mFlowView.setAdapter(this.mImageAdapter);
        this.mIndicator.setViewPager(this.mFlowView);
    }

    private void initAdapter() {
        List<HelpImage> helpImages = HelpImageTable.getCurrent().findAll();
        this.mImageAdapter = new ImageAdapter(helpImages);
    }

    private void initComponents() {
        this.mButtonCross = this.findViewById(R.id.help_icon_cross);
        this.mIndicator = this.findViewById(R.id.help_indicator);
        this.mFlowView = this.findViewById(R.id.help_viewflow);
    }

    /**
     * Creates one full-size ImageView per page on demand, and ViewPager calls destroyItem for
     * pages it drops.
     */
    private class ImageAdapter extends PagerAdapter {

        private List<HelpImage> mImageList;

        public ImageAdapter(List<HelpImage> imageList) { this.mImageList = imageList; }

        @Override
        public int getCount() { return this.mImageList.size(); }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(HelpActivity.this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);

            // Every page that is created opens the loading dialog, and the Picasso callback below
            // closes it on success and on error alike.
            HelpActivity.this.showLoadingDialog();

            DisplayMetrics metrics = new DisplayMetrics();

            HelpActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Loads the image reference held by the HelpImage at this position into the page
            // asynchronously.
            Picasso.get().load(this.mImageList.get(position).getImage()).into(imageView, new Callback() {
                @Override
                public void onSuccess() { HelpActivity.this.dismissLoadingDialog(); }

                @Override
                public void onError(Exception e) { HelpActivity.this.dismissLoadingDialog(); }
            });

            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((ImageView) object); }

        @Override
        public boolean isViewFromObject(View view, Object object) { return view == object; }

        /**
         * Replaces the image list and tells the pager that getCount may have changed.
         */
        public void setData(List<HelpImage> helpImages) {
            this.mImageList = helpImages;
            this.notifyDataSetChanged();
        }
    }
}
