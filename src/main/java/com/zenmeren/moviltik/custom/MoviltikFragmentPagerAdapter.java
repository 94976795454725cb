/*
 * Supplies fragments to a ViewPager from a mutable list held in order. Each mutator calls
 * notifyDataSetChanged, so the pager asks getCount and getItemPosition again and drops, keeps or
 * moves its pages. The superclass keeps state only for pages it has removed. Because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.zenmeren.moviltik.custom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoviltikFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Reassigned by setData, so it may be a list the caller still holds.
     */
    private List<Fragment> mListFragments = new ArrayList<>();

    public MoviltikFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }


    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so each list entry should be a distinct fragment
        // that is not already added elsewhere.
        return mListFragments.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // When the list is empty, POSITION_NONE makes the pager drop every page. Otherwise pages
        // move to their current index, and a page no longer in the list is dropped.
        if (mListFragments.isEmpty()) {
            return POSITION_NONE;
        }

        int position = mListFragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }


    @Override
    public int getCount() {
        return mListFragments.size();
    }


    public void addFragment(Fragment fragment) {
        mListFragments.add(fragment);
        notifyDataSetChanged();
    }


    public void removeFragment(Fragment fragment) {
        // Removal matches by equals and drops only the first occurrence. A fragment not in the
        // list leaves it unchanged, though the pager is still notified.
        mListFragments.remove(fragment);
        notifyDataSetChanged();
    }


    public void setData(List<Fragment> fragments) {
        // The caller's list is kept as is, not copied. Later outside changes show up in the pager
        // only on the next notify, and removeAllFragments clears that same list.
        this.mListFragments = fragments;
        notifyDataSetChanged();
    }


    public void removeAllFragments() {
        this.mListFragments.clear();
        notifyDataSetChanged();
    }


    public boolean contains(Fragment fragment) {
        return mListFragments.contains(fragment);
    }
}
