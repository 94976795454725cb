/*
 * Shows the user's active parking tickets as pages in a ViewPager with a dot indicator, and
 * replaces itself with another drawer fragment when nothing is left to show. onCreateView looks up
 * the views, builds the adapter and its observer, loads every active ticket from the table, jumps
 * to a requested ticket, and builds the city-change callback. That callback is subscribed in
 * onResume and unsubscribed in onPause. Ticket pages report unparking, expiry and removal through
 * the listener methods, which change the adapter and notify it so the observer can update the
 * indicator or leave.
 */
package com.zenmeren.moviltik.appSections.park.activeParking;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.views.DotViewPagerIndicator;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.utils.I18nUtils;

import java9.util.Optional;

public class DrawerFragment_ListActiveTickets extends DrawerFragment implements Fragment_ActiveTicket.OnTicketUpdatedListener {

    /**
     * Read by initCurrentTicket as a long and narrowed to an int before the adapter turns it into
     * a page position.
     */
    public static String ARGS_KEY_TICKET_ID = "args_key_ticket_id";

    //Instance variables
    private Adapter_ActiveTickets mViewPagerAdapter;
    private Runnable mOnCityChangedNotification;

    //Views
    private DotViewPagerIndicator mViewPagerIndicator;
    private View mButtonNewPark;
    private ViewPager mViewPager;

    public DrawerFragment_ListActiveTickets() {
    }

    /**
     * The bundle becomes the fragment arguments, so a ticket id under ARGS_KEY_TICKET_ID selects
     * the opening page.
     */
    public static DrawerFragment newInstance(IFragmentController fragmentManager, Bundle extras) {
        final DrawerFragment_ListActiveTickets newFragment = new DrawerFragment_ListActiveTickets();
        newFragment.setArguments(extras);
        newFragment.setFragmentController(fragmentManager);
        return newFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same Runnable instance is passed to unsubscribe in onPause, so the pair stays
        // balanced across resumes.
        MoviltikNotificationManager.subscribeToCityChangedEvents(mOnCityChangedNotification);
    }

    @Override
    public void onPause() {
        super.onPause();
        MoviltikNotificationManager.unsubscribeToCityChangedEvents(mOnCityChangedNotification);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.drawerfragment_active_parking;
    }

    /**
     * The order matters: views must exist before the pager is wired, and the observer is
     * registered before initData notifies. With zero active tickets, that first notification
     * already returns to the map. Page selection runs only after the data is loaded.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        initComponents();
        initViewPager();
        initButtons();
        initData();
        initCurrentTicket();
        initNotificationListener();
    }

    private void initNotificationListener() {
        // A city change discards this screen and shows fragment 0 with no extra arguments.
        mOnCityChangedNotification = () -> {
            clearDrawing();
            replaceMeWithFragment(0);
        };
    }

    private void initCurrentTicket() {
        // With no arguments nothing happens. A missing key makes getLong return 0, so id 0 is
        // looked up. An id of 42 maps to the int 42 and then to its adapter position. A null
        // position leaves the Optional empty and keeps the current page.
        Optional.ofNullable(getArguments())
                .map(args -> args.getLong(ARGS_KEY_TICKET_ID))
                .map(Long::intValue)
                .map(mViewPagerAdapter::getPositionFromId)
                .ifPresent(position -> mViewPager.setCurrentItem(position));
    }

    private void initButtons() {
        mButtonNewPark.setOnClickListener((View v) -> {
            clearDrawing();
            // Unlike a city change, this replacement passes a flag marking the new parking as an
            // additional one.
            replaceMeWithFragment(0, generateAdditionalParkBundle());
        });
    }

    private Bundle generateAdditionalParkBundle() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("ARGS_ADDITIONAL_PARKING", true);
        return bundle;
    }

    private void initData() {
        mViewPagerAdapter.setData(UserParkTicketTable.getAllActiveTickets());
        mViewPagerAdapter.notifyDataSetChanged();
    }

    private void initViewPager() {
        mViewPagerAdapter = new Adapter_ActiveTickets(getChildFragmentManager(), getFragmentManager());
        mViewPagerAdapter.registerDataSetObserver(createViewPagerAdapterObserver());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPagerIndicator.attachToViewPager(mViewPager);
    }

    private DataSetObserver createViewPagerAdapterObserver() {
        return new DataSetObserver() {
            @Override
            public void onChanged() {
                // Zero tickets leaves the screen, one ticket hides the dots, and two or more show
                // them.
                switch (mViewPagerAdapter.getCount()) {
                    case 0:
                        returnToMapView();
                        break;
                    case 1:
                        hideViewPagerIndicator();
                        break;
                    default:
                        showViewPagerIndicator();
                }
            }
        };
    }

    private void showViewPagerIndicator() {
        mViewPagerIndicator.setVisibility(View.VISIBLE);
    }

    private void hideViewPagerIndicator() {
        mViewPagerIndicator.setVisibility(View.GONE);
    }

    private void returnToMapView() {
        replaceMeWithFragment(0);
    }

    private void initComponents() {
        mViewPagerIndicator = (DotViewPagerIndicator) findViewById(R.id.active_parking_viewpager_indicator);
        mButtonNewPark = findViewById(R.id.active_parking_button_new_parking);
        mViewPager = (ViewPager) findViewById(R.id.active_parking_viewpager_tickets);
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_ESTACIONAR));
    }

    @Override
    public void onTicketUnparked(UserParkTicket ticket) {
        // Unparking is handled exactly like removal.
        onTicketRemoved(ticket);
    }

    @Override
    public void onTicketExpired(UserParkTicket ticket) {
        // The expired ticket stays in the adapter. Notifying lets its page redraw and the observer
        // recheck the count.
        mViewPagerAdapter.setItemAsExpired(ticket);
        mViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTicketRemoved(UserParkTicket ticket) {
        //Check the current position before the ticket is removed
        boolean lastTicketCloseToTheRight = (mViewPagerAdapter.getCount() > 1 && mViewPager.getCurrentItem() == mViewPagerAdapter.getCount() - 1);
        // Both flags must be read before removeItem changes the count. With 3 tickets and page 2
        // showing, the first flag is true. With a single ticket both are false, since the observer
        // leaves the screen instead.
        boolean firstTicketCloseToTheLeft = (mViewPagerAdapter.getCount() > 1 && mViewPager.getCurrentItem() == 0);

        mViewPagerAdapter.removeItem(ticket);
        mViewPagerAdapter.notifyDataSetChanged();

        // After removal the pager's current item is read again, so the page that slid into place
        // is the one animated.
        if (lastTicketCloseToTheRight) {
            mViewPagerAdapter.animateItemFromLeft(mViewPager.getCurrentItem());
        }

        if (firstTicketCloseToTheLeft) {
            mViewPagerAdapter.animateItemFromRight(mViewPager.getCurrentItem());
        }
    }
}
