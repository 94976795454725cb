package com.zenmeren.moviltik.appSections.park.activeParking;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.utils.LambdaUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

public class Adapter_ActiveTickets extends FragmentStatePagerAdapter {
    private final FragmentManager mFragmentManager;
    private SparseArray<Fragment> mSparseArrayFragments;
    private Handler mTimerHandler;
    private Runnable mTimerRunnable;
    private boolean mTimerShouldContinueRunning;
    private FragmentManager.FragmentLifecycleCallbacks mFragmentManagerLifecycleCallbacks;

    public Adapter_ActiveTickets(FragmentManager fm, FragmentManager fragmentManager) {
        super(fm);
        mFragmentManager = fragmentManager;
        initialize();
    }

    // --- initialization ------------------------------------------------------------------------
    private void initialize() {
        initializeSparseArrayOfFragments();
        initializeTimer();
    }

    private void initializeTimer() {
        createTimerTask();
        // the timer runs while the fragments are resumed and stops when they are paused
        createLifeCycleCallbacks();
        attachTimerTaskToFragmentLifeCycle();
    }

    private void createLifeCycleCallbacks() {
        mFragmentManagerLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                tryToStartTimer();
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                tryToStopTimer();
            }

            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm,
                                            @NonNull Fragment f) {
                // Remove myself from the fragment manager once the tickets screen is gone, not when
                // the screen it replaced is destroyed.
                if (f instanceof DrawerFragment_ListActiveTickets) fm.unregisterFragmentLifecycleCallbacks(this);
            }
        };
    }

    private void attachTimerTaskToFragmentLifeCycle() {
        // false: only fragments directly managed by this manager are followed, not their child
        // fragments.
        mFragmentManager.registerFragmentLifecycleCallbacks(mFragmentManagerLifecycleCallbacks, false);
    }

    private void createTimerTask() {
        // Each run ticks first, then posts itself again one second later, but only while the flag
        // is still set.
        mTimerRunnable = LambdaUtils.combine(this::notifyTick, this::reScheduleTimerTask);
        mTimerHandler = new Handler(Looper.getMainLooper());
    }

    private void reScheduleTimerTask() {
        if (mTimerShouldContinueRunning) {
            mTimerHandler.postDelayed(mTimerRunnable, TimeUnit.SECONDS.toMillis(1));
        }
    }

    private void initializeSparseArrayOfFragments() {
        mSparseArrayFragments = new SparseArray<>();
    }

    // --- PagerAdapter overrides ----------------------------------------------------------------
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mSparseArrayFragments.valueAt(position);
    }

    @Override
    public int getCount() {
        return mSparseArrayFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The pager asks this after notifyDataSetChanged. The state pager keeps its pages by
        // position, so a page that moves (after a removal before it) or was replaced (for example
        // by setItemAsExpired) can't keep its place: every page gets POSITION_NONE, and the pager
        // destroys it and asks getItem again for each position.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    // ------------------------------------------------------------------------------------------
    private void tryToStopTimer() {
        // Posts already queued still run once, but that run does not reschedule, so the loop ends
        // within about a second.
        mTimerShouldContinueRunning = false;
    }

    private void tryToStartTimer() {
        mTimerShouldContinueRunning = true;
        // Posts right away so the first tick does not wait a full second.
        mTimerHandler.removeCallbacks(mTimerRunnable);
        mTimerHandler.post(mTimerRunnable);
    }

    /**
     * Notify fragments to tick
     */
    private void notifyTick() {
        for (int i = 0; i < mSparseArrayFragments.size(); i++) {
            // Only Fragment_ActiveTicket instances receive the tick.
            Optional.of(mSparseArrayFragments.valueAt(i))
                    .filter(Fragment_ActiveTicket.class::isInstance)
                    .map(Fragment_ActiveTicket.class::cast)
                    .ifPresent(Fragment_ActiveTicket::notifyTick);
        }
    }

    /**
     * Adds an item to the array of items
     *
     * @param item the new item
     */
    public void addItem(UserParkTicket item) {
        // The key is the ticket oid cut to an int, so positions follow ascending ticket id, not
        // insertion order. Adding an id that is already present replaces its fragment instead of
        // adding a second page. A null item or null oid adds nothing.
        Optional.ofNullable(item)
                .map(UserParkTicket::getOid)
                .map(Long::intValue)
                .ifPresent(ticketId ->
                        mSparseArrayFragments.append(ticketId, Fragment_ActiveTicket.newInstance(item)));
    }

    /**
     * Removes some item from the array of items based on its position
     *
     * @param position position in the array of the item to be removed
     */
    public void removeItem(int position) {
        // Out-of-range positions are ignored.
        if (position < mSparseArrayFragments.size() && position >= 0) {
            mSparseArrayFragments.removeAt(position);
        }
    }

    /**
     * Removes some item from the array of items based on the ID of the item to be removed
     *
     * @param item the item to be removed
     */
    public void removeItem(UserParkTicket item) {
        Optional.ofNullable(item)
                .map(UserParkTicket::getOid)
                .map(Long::intValue)
                .ifPresent(mSparseArrayFragments::remove);
    }

    public void setData(List<UserParkTicket> items) {
        // Adds to what is already stored; nothing is cleared first.
        for (UserParkTicket item : items) {
            addItem(item);
        }
    }

    public void setItemAsExpired(UserParkTicket ticket) {
        Optional.ofNullable(ticket)
                .map(UserParkTicket::getOid)
                .map(Long::intValue)
                .map(mSparseArrayFragments::indexOfKey)
                .filter(position -> position >= 0)
                .ifPresent(indexValue ->
                        mSparseArrayFragments.setValueAt(indexValue, Fragment_ActiveTicketExpired.newInstance(ticket)));
    }

    public void animateItemFromLeft(int oid) {
        // The argument is used as a position in the array (valueAt), not as a key.
        Optional.of(oid)
                .map(mSparseArrayFragments::valueAt)
                .filter(MoviltikBaseFragment.class::isInstance)
                .map(MoviltikBaseFragment.class::cast)
                .map(MoviltikBaseFragment::getRootView)
                .ifPresent(this::animateFromLeft);
    }

    private void animateFromLeft(View view) {
        // Starts one view width off to the left, e.g. -1080 px for a 1080 px wide page, then
        // slides back to 0 over 500 ms.
        view.setTranslationX(-view.getWidth());
        view.animate()
                .translationX(0f)
                .setDuration(500)
                .start();
    }

    public void animateItemFromRight(int ticketId) {
        Optional.of(ticketId)
                .map(mSparseArrayFragments::valueAt)
                .filter(MoviltikBaseFragment.class::isInstance)
                .map(MoviltikBaseFragment.class::cast)
                .map(MoviltikBaseFragment::getRootView)
                .ifPresent(this::animateFromRight);
    }

    private void animateFromRight(View view) {
        view.setTranslationX(view.getWidth());
        view.animate()
                .translationX(0f)
                .setDuration(500)
                .start();
    }

    public Integer getPositionFromId(Integer ticketId) {
        // null when no page has this ticket id.
        return Optional.of(mSparseArrayFragments.indexOfKey(ticketId))
                .filter(position -> position >= 0)
                .orElse(null);
    }
}
