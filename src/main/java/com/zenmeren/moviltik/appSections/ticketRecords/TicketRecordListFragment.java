/*
 * Hosts the ticket history screen inside the drawer: a ViewPager of ticket lists tied to the host
 * activity's shared tab bar. onCreateView gets its view from the superclass, finds the pager,
 * gives it Adapter_ViewPagerTickets, links the activity's drawer_tabs to it, and then rebuilds the
 * tabs with translated upper-case titles. Underground parking and electric-vehicle tabs are added
 * only when CityTable and AppSettings enable them. onReplaced hides the shared tab bar again once
 * another fragment takes this one's place.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarTitle;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class TicketRecordListFragment extends DrawerFragment {


    private AppBarLayout mAppBarLayout;
    private RelativeLayout mAreaFragment;
    private Adapter_TicketList mRecordAdapter;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    // #####################################################################################
    // #####################################################################################
    // #####################################################################################
    // ###############                                             #########################
    // ###############                      FRAGMENT               #########################
    // ###############                                             #########################
    // #####################################################################################
    // #####################################################################################
    // #####################################################################################


    public static DrawerFragment newInstance(IFragmentController mFragmentController, Bundle args) {

        // The controller is set on the new instance, and the caller's Bundle is attached exactly
        // as passed.
        TicketRecordListFragment fragment = new TicketRecordListFragment();
        fragment.setFragmentController(mFragmentController);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This super call must come first because initComponents looks up the pager within the
        // view built here.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The pager must be found before initViewPager sets its adapter. The tabs are rebuilt
        // after setupWithViewPager, so the tabs added in initTabs replace the ones generated from
        // the pager.
        initComponents();
        initAdapter();
        initViewPager();
        initTabs();

        return view;

    }

    private void initTabs() {

        // The tab bar belongs to the host activity, not to this fragment's layout. When the
        // activity has no drawer_tabs view, all tab setup is skipped and the field stays null.
        mTabLayout = getActivity().findViewById(R.id.drawer_tabs);
        if (mTabLayout != null) {

            // Removes tabs left by setupWithViewPager or by an earlier screen, so the bar holds
            // only the tabs added below.
            mTabLayout.removeAllTabs();

            // Create tabs
            TabLayout.Tab tabRecords = mTabLayout.newTab();
            TabLayout.Tab tabUnderground = mTabLayout.newTab();

            // Set tabs text
            tabRecords.setText(I18nUtils.getTranslatedResource(R.string.TR_ESTACIONAR).toUpperCase());
            tabUnderground.setText(I18nUtils.getTranslatedResource(R.string.TR_PARKING).toUpperCase());

            // Add tabs
            mTabLayout.addTab(tabRecords);
            // The parking tab is always first, underground parking comes next only when a city
            // enables it, and electric vehicles come last when that section is enabled. For
            // example, with underground parking off, the electric-vehicle tab sits at position 1.
            if (CityTable.isThereAnyCityWithUndergroundParkingEnabled()) {
                mTabLayout.addTab(tabUnderground);
            }
            if (AppSettings.isElectricalVehiclesSectionEnabled()) {

                TabLayout.Tab tabElectricalVehicles = mTabLayout.newTab();
                tabElectricalVehicles.setText(I18nUtils.getTranslatedResource(R.string.TR_RECARGA_VE).toUpperCase());
                mTabLayout.addTab(tabElectricalVehicles);

            }

            // Set TabLayout visibility
            mTabLayout.setVisibility(View.VISIBLE);
            // Every TextView inside the TabLayout, at any depth, gets the font. Other
            // views keep their typeface.
            changeFonts(mTabLayout);

        }

    }


    /**
     * Goes through only the TabLayout's direct children and hands each one to applyTabFont, which
     * handles the deeper levels. The parameter hides the field of the same name.
     */
    private void changeFonts(TabLayout mTabLayout) {

        for (int i = 0; i < mTabLayout.getChildCount(); i++) {

            View firstTab = mTabLayout.getChildAt(i);

            applyTabFont(firstTab);

        }

    }

    private void applyTabFont(View view) {

        if (view instanceof TextView) {
            ((TextView)view).setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTabFont(group.getChildAt(i));
            }
        }

    }

    @Override
    public ToolbarOptions getToolbarOptions() {

        // The toolbar choice depends only on AppSettings.isMoviltikApp: a title-only toolbar for
        // that case and a bell toolbar otherwise, both titled with the translated history string.
        if(AppSettings.isMoviltikApp()){
            return new ToolbarTitle(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL));
        } else{
            return new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL));
        }

    }

    private void initViewPager() {


        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        mViewPager.setAdapter(new Adapter_ViewPagerTickets(getChildFragmentManager()));
        // The field is still unset at this point because initTabs runs later, so the tab bar is
        // looked up again locally.
        TabLayout mTabLayout = (TabLayout) getActivity().findViewById(R.id.drawer_tabs);
        if(mTabLayout != null) {
            mTabLayout.setupWithViewPager(mViewPager);
        }

    }

    private void initAdapter() {

        mRecordAdapter = new Adapter_TicketList();

    }

    private void initComponents() {

        // initViewPager uses mViewPager without a null check, so the layout must contain
        // ticket_list_viewpager.
        mViewPager = (ViewPager) findViewById(R.id.ticket_list_viewpager);

    }

    @Override
    public void onReplaced() {
        super.onReplaced();

        if(mAreaFragment != null){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mAreaFragment.getLayoutParams();
            params.topMargin = MetricUtils.dp(51);
        }

        // Hides the activity's shared tab bar when this screen is replaced; the field is null if
        // initTabs found no bar.
        if(mTabLayout != null) {
            mTabLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutResource() {
        // The layout this fragment reports to DrawerFragment; initComponents expects the pager id
        // to be in it.
        return R.layout.activity_ticket_list;
    }
}
