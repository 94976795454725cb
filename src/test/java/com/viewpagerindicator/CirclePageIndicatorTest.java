/*
 * Checks that CirclePageIndicator picks up a page already selected on the ViewPager when it is
 * bound, and that it follows later page changes. The adapter serves three empty views, and each
 * view is its own key.
 */
package com.viewpagerindicator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CirclePageIndicatorTest {

    @Test
    public void followsThePagersPage() {
        Application context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        // Each page is a bare View that is added to the container and returned as its own key, so
        // isViewFromObject only has to compare identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The page is selected before the indicator exists, so the first assertion can only pass
        // if setViewPager reads the pager's current item.
        pager.setCurrentItem(1);
        CirclePageIndicator indicator = new CirclePageIndicator(context);

        indicator.setViewPager(pager);
        // Reads the indicator's currentPage field directly, so the test must sit in the same
        // package as CirclePageIndicator.
        assertEquals(1, indicator.currentPage);

        // A change made after binding must reach the indicator, which requires setViewPager to
        // have registered for the pager's page changes.
        pager.setCurrentItem(2);
        assertEquals(2, indicator.currentPage);
    }
}
