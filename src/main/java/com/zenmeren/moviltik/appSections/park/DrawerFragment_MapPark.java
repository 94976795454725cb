/*
 * Runs the parking screen: a pager that cannot be swiped, with a map/zone page and a ticket page,
 * plus a third tab that opens complaints. The fragment is the shared park context for both child
 * pages. The map page pushes location, address and zones in through saveLocation, saveAddress and
 * setCurrentZone, and tab clicks check that state before moving to the ticket page. On resume it
 * looks for a stored ticket that is still running and, if one is found, hands its id to
 * replaceMeWithFragment; otherwise it runs a pending finish-loading callback. It also receives
 * park request outcomes and listens for city changes only between onResume and onPause.
 */
package com.zenmeren.moviltik.appSections.park;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.complaints.ComplaintsActivity;
import com.zenmeren.moviltik.appSections.park.activeParking.DrawerFragment_ListActiveTickets;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.TicketViewFragment;
import com.zenmeren.moviltik.appSections.park.sectionTabZone.MapViewFragment;
import com.zenmeren.moviltik.appSections.park.zoneSelector.DialogZoneSelector;
import com.zenmeren.moviltik.appSections.rateApp.DialogRateApp;
import com.zenmeren.moviltik.appSections.rateApp.ThanksForRatingDialog;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleActivity;
import com.zenmeren.moviltik.custom.MoviltikFragmentPagerAdapter;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.views.MoviltikPagerIndicator;
import com.zenmeren.moviltik.custom.views.MoviltikUnswipeableViewPager;
import com.zenmeren.moviltik.model.StarEvaluationTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.interfaces.ICurrentTabListener;
import com.zenmeren.moviltik.utils.interfaces.IParkContext;
import com.zenmeren.moviltik.webservices.oldAsServices.park.payment.IParkCarListener;
import com.google.android.gms.maps.model.LatLng;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import java9.util.Objects;
import java9.util.Optional;

/**
 * Implements the park context that both child fragments share, the park request callbacks, and the
 * rate-dialog dismissal callback, so this one object sits between the pages, the network result
 * and the rating flow.
 */
public class DrawerFragment_MapPark extends DrawerFragment implements IParkContext, IParkCarListener,
        DialogRateApp.IOnDismissRateDialogListener {

    public static final String ARGS_KEY_PARK_TICKET_ID = "args_key_park_ticket_id";
    /**
     * Boolean argument read in initViewPager, onResume and onBackPressed; missing arguments or a
     * missing key are treated as false.
     */
    public static final String ARGS_ADDITIONAL_PARKING = "ARGS_ADDITIONAL_PARKING";
    /**
     * Static, so a value set through setHasATicketFinished affects every instance and survives
     * this fragment being recreated; onResume reads it to decide on the rate dialog.
     */
    private static boolean sHasATicketFinished;
    private TextView mTextSelectedVehicle;
    private MoviltikPagerIndicator mPagerIndicator;
    private MoviltikPagerIndicator.MoviltikTab mTabPlace;
    private MoviltikPagerIndicator.MoviltikTab mTabTicket;
    private MoviltikPagerIndicator.MoviltikTab mTabUndoComplaint;
    private RelativeLayout mButtonChoseCar;
    private UpdatedBaseDialog<List<Zone>, Zone> mDialogZoneSelector;
    private MoviltikFragmentPagerAdapter mFragmentPagerAdapter;
    private MapViewFragment mMapFragment;
    private TicketViewFragment mTicketFragment;
    private MoviltikUnswipeableViewPager mViewPager;
    private DialogRateApp mDialogRateApp;
    private DialogUtils mDialogUtils;
    /**
     * Address, location and zone list are written by the child fragments through the context
     * methods; mZoneList stays null until setCurrentZone is first called.
     */
    private String mAddress;
    private LatLng mLocation;
    private List<Zone> mZoneList;
    /**
     * Holds a callback from onFinishLoading until checkIfTicketExists completes without finding a
     * ticket.
     */
    private Runnable mOnFinishLoadingCallback;
    private Runnable mOnCityChangedNotification;
    /**
     * Together these let onFinishLoading tell whether the ticket check has run yet and whether it
     * redirected away.
     */
    private boolean mTicketFound;
    private boolean mFinishedLoading;

    public DrawerFragment_MapPark() {
    }

    /**
     * Arguments and controller are both attached before the fragment is returned, so they are
     * available from onCreateView onward.
     */
    public static DrawerFragment newInstance(IFragmentController drawerFragmentListener, Bundle parameters) {

        DrawerFragment drawerFragment = new DrawerFragment_MapPark();
        drawerFragment.setArguments(parameters);
        drawerFragment.setFragmentController(drawerFragmentListener);

        return drawerFragment;
    }

    public static void setHasATicketFinished(boolean hasATicketFinished) {
        DrawerFragment_MapPark.sHasATicketFinished = hasATicketFinished;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initComponents must run first because the translation, font, pager, tab and button steps
        // all use the views it looks up and the tabs it creates.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initComponents();
        initTranslations();
        initFonts();
        initViewPager();
        initTabs();
        initButtons();
        initDialogs();
        initNotificationListener();
        checkConnection();
        return rootView;
    }

    private void initNotificationListener() {
        // Built once and kept in a field so that onResume and onPause pass the same instance to
        // subscribe and unsubscribe.
        mOnCityChangedNotification = () -> {
            clearDrawing();
            replaceMeWithFragment(0);
        };
    }

    private void initDialogs() {
        this.mDialogRateApp = new DialogRateApp(this.getContext());
        this.mDialogRateApp.setOnDismissrateDialogListener(this);

        mDialogUtils = new DialogUtils(getContext());

        // A null zone from the selector is ignored; a chosen zone is passed to the ticket page,
        // and then the pager moves to index 1, which is the ticket page.
        mDialogZoneSelector = new DialogZoneSelector(getActivity())
                .onResult(-1, (Zone zone) -> Optional.ofNullable(zone)
                        .ifPresent(nonNullZone -> {
                            notifyZoneChanged(nonNullZone);
                            changeTab(1);
                        })
                );
    }

    private void notifyZoneChanged(Zone zone) {
        // Does nothing while the ticket fragment does not exist.
        Optional.ofNullable(mTicketFragment)
                .ifPresent(parkTicketFragment -> parkTicketFragment.onZoneChanged(zone));
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_ESTACIONAR));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_park;
    }

    private void checkConnection() {
        // Only warns; setup continues without a connection.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            String message = I18nUtils.getTranslatedResource(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO);
            DialogUtils.showDialog(getContext(), message);
        }
    }

    /**
     * The first ticket whose end time is strictly after syncTime wins. With syncTime 1000 ms, a
     * ticket ending at 1500 ms is taken, while one ending at exactly 1000 ms is skipped.
     * mFinishedLoading is set whether or not a ticket was found, and the stored callback is not
     * cleared, so each later resume without a ticket runs it again.
     */
    private void checkIfTicketExists(Long syncTime) {
        mTicketFound = false;
        List<UserParkTicket> allTickets = UserParkTicketTable.getCurrent().findAll();
        for (UserParkTicket ticket : allTickets) {
            if (ticket.getEndTime().after(new Date(syncTime))) {
                Bundle args = new Bundle();
                args.putLong(DrawerFragment_ListActiveTickets.ARGS_KEY_TICKET_ID, ticket.getOid());
                replaceMeWithFragment(1, args);
                mTicketFound = true;
                break;
            }
        }
        if (!mTicketFound && mOnFinishLoadingCallback != null) mOnFinishLoadingCallback.run();
        mFinishedLoading = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the subscription in onResume, so city changes are only handled while the
        // fragment is in the foreground.
        MoviltikNotificationManager.unsubscribeToCityChangedEvents(mOnCityChangedNotification);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (sHasATicketFinished && StarEvaluationTable.shouldShowRateDialog()) {
            mDialogRateApp.show();
        }

        MoviltikNotificationManager.subscribeToCityChangedEvents(mOnCityChangedNotification);

        // In additional-parking mode the ticket check is skipped, so an existing ticket does not
        // redirect the user away from parking another vehicle.
        if (!Optional.ofNullable(getArguments()).map(bundle -> bundle.getBoolean(ARGS_ADDITIONAL_PARKING)).orElse(false)) {
            checkIfTicketExists(MoviltikApplication.getServerTimeInMS());
        }

        // An id of -1 means no vehicle is chosen. The first unparked vehicle is then picked and
        // persisted; if there is none, the label says so.
        if (LoginUtils.getCurrentUserVehicleId() == -1) {
            Optional<UserVehicle> optional =
                    Optional.ofNullable(UserVehicleTable.getFirstUnparkedVehicle());
            optional.ifPresentOrElse(
                    userVehicle -> LoginUtils.saveCurrentUserVehicleId(userVehicle.getOid()),
                    () -> mTextSelectedVehicle.setText(I18nUtils.getTranslatedResource(R.string.TR_NINGUN_VEHICULO_SELECCIONADO))
            );
        }

        // Reads the id again because the block above may have just saved one. The label shows the
        // plate and the name separated by a space.
        if (LoginUtils.getCurrentUserVehicleId() != -1L) {
            UserVehicle currentUserVehicle = UserVehicleTable.getCurrent()
                    .findOneWithColumn(UserVehicleTable.getCurrent().columnOid,
                            LoginUtils.getCurrentUserVehicleId());
            if (currentUserVehicle != null) {
                mTextSelectedVehicle.setText(MessageFormat.format("{0} {1}", currentUserVehicle.getLicplate(),
                        currentUserVehicle.getName()));
            }
        }
        // With no vehicles at all, both the pager and the indicator are forced back to the map
        // page.
        if (UserVehicleTable.getCurrent().findAll().isEmpty()) {
            mViewPager.setCurrentItem(0);
            mPagerIndicator.setCurrentTab(0);
        }
    }

    private void initButtons() {
        this.mButtonChoseCar.setOnClickListener(v -> {
            startActivityChoseCar();
            TrackerManager.getInstance().trackEvent(
                    "PARK",
                    "PARK_CHOSE_VEHICLE",
                    "");
        });
    }

    private void startActivityChoseCar() {
        // Started for a result, which onActivityResult handles.
        ChoseVehicleActivity.startForResult(this);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // REQ_CODE_CHANGE_VEHICLE is the request code used when choosing a vehicle
        boolean oneVehicleHasBeenSelected = requestCode == ChoseVehicleActivity.REQ_CODE_CHANGE_VEHICLE &&
                resultCode == Activity.RESULT_OK;

        // Prices are reloaded only when a vehicle was actually chosen and the ticket page is the
        // one showing.
        if (oneVehicleHasBeenSelected && mPagerIndicator.getCurrentItemPosition() == 1 && mTicketFragment != null) {
            mTicketFragment.loadTablePrices();
        }
    }

    private void initViewPager() {

        // The map page receives the additional-parking flag, and both pages receive this fragment
        // as their park context.
        mMapFragment = MapViewFragment.newInstance(Optional.ofNullable(getArguments()).map(bundle -> bundle.getBoolean(ARGS_ADDITIONAL_PARKING)).orElse(false));
        mTicketFragment = TicketViewFragment.newInstance(this);
        mMapFragment.setParkContext(this);
        mTicketFragment.setParkContext(this);
        mFragmentPagerAdapter = new MoviltikFragmentPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(mFragmentPagerAdapter);

        // The order of adding fixes the page indices: the map is page 0 and the ticket is page 1.
        mFragmentPagerAdapter.addFragment(mMapFragment);
        mFragmentPagerAdapter.addFragment(mTicketFragment);
        // The adapter was attached before any pages were added, so it must be told that its data
        // changed.
        mFragmentPagerAdapter.notifyDataSetChanged();

        TrackerManager.getInstance().trackScreen("PARK_TAB_PLACE");
    }

    private void initTabs() {
        mTabPlace.setImgResource(R.drawable.ic_map_marker_white);
        mTabPlace.setTabClickListener(v -> {
            onTabClicked(0);
            TrackerManager.getInstance().trackEvent(
                    "PARK",
                    "PARK_PLACE_TAB",
                    "");
        });

        mTabTicket.setImgResource(R.drawable.ic_ticket_white);
        mTabTicket.setTabClickListener(v -> {
            onTabClicked(1);
            TrackerManager.getInstance().trackEvent(
                    "PARK",
                    "PARK_TICKET_TAB",
                    "");
        });

        mTabUndoComplaint.setImgResource(R.drawable.ic_alert_white);
        // The complaints tab never changes the pager page; it opens a separate activity and does
        // nothing if the fragment is detached.
        mTabUndoComplaint.setTabClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), ComplaintsActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });


        // The order of adding sets the tab positions 0, 1 and 2, which line up with the page
        // indices used by onTabClicked.
        mPagerIndicator.addTab(mTabPlace);
        mPagerIndicator.addTab(mTabTicket);
        mPagerIndicator.addTab(mTabUndoComplaint);
    }

    /**
     * The map tab switches immediately. For any tab already showing, the method returns. Going to
     * the ticket page then passes through checks in order. No zones shows the position-required
     * dialog. More than one zone opens the selector, whose choice itself moves to tab 1. With
     * exactly one zone, it stops quietly while the address is loading, asks for a vehicle if none
     * is selected, and re-checks the zone and address before switching. For example, two zones in
     * range always open the selector, even when no vehicle is chosen yet.
     */
    private void onTabClicked(int fragmentId) {
        if (fragmentId == 0) {
            changeTab(0);
        }

        if (mPagerIndicator.getCurrentItemPosition() == fragmentId) {
            return;
        }

        if (isAddressInvalid()) {
            DialogUtils.showDialog(getContext(),
                    I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_UNA_POSICION));
        } else if (getZoneList().size() > 1) {
            showDialogZoneSelector();
        } else {
            if (isAddressLoading()) {
                return;
            }
            if (!isThereAnyVehicleSelected()) {
                // Dismissing this dialog opens the vehicle chooser.
                DialogUtils.showDialog(getContext(), dialogInterface -> startActivityChoseCar(),
                        I18nUtils.getTranslatedResource(R.string.TR_SIN_VEHICULOS_PARA_ESTACIONAR));
            } else {
                if (!isTheMapMarkerInsideParkingZone()) {
                    DialogUtils.showDialog(getContext(),
                            I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_UNA_POSICION));
                } else {
                    changeTab(fragmentId);
                }
            }
        }
    }

    /**
     * Returns true when the map fragment, its park context or that context's zone list is missing.
     * With a non-null list, Objects::isNull gives false, so the result is false.
     */
    private boolean isAddressLoading() {
        return Optional.ofNullable(mMapFragment)
                .map(MapViewFragment::getParkContext)
                .map(IParkContext::getZoneList).map(Objects::isNull).orElse(true);
    }

    /**
     * Treated as inside a zone once a zone list exists and the saved address is no longer the
     * translated loading placeholder.
     */
    private boolean isTheMapMarkerInsideParkingZone() {
        return mZoneList != null &&
                !StringUtils.getStringNullSafe(mAddress).equals(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_LOCALIZACION));
    }

    private boolean isThereAnyVehicleSelected() {
        return LoginUtils.getCurrentUserVehicleId() != -1L;
    }

    private void initTranslations() {
        mTabTicket.setText(I18nUtils.getTranslatedResource(R.string.TR_TICKET));
        mTabPlace.setText(I18nUtils.getTranslatedResource(R.string.TR_LUGAR));
        mTabUndoComplaint.setText(I18nUtils.getTranslatedResource(R.string.TR_ANULACION_DENUNCIAS));
    }

    private void initFonts() {
        FontUtils currentFontUtils = FontUtils.getInstance();
        Typeface montserratTypeface = currentFontUtils.getMontserratRegularTypeface();
        mTextSelectedVehicle.setTypeface(montserratTypeface);
        mTabPlace.setTextTypeface(montserratTypeface);
        mTabUndoComplaint.setTextTypeface(montserratTypeface);
        mTabTicket.setTextTypeface(montserratTypeface);
    }

    private void initComponents() {
        mTextSelectedVehicle = (TextView) findViewById(R.id.park_text_vehicle);
        mPagerIndicator = (MoviltikPagerIndicator) findViewById(R.id.park_viewpager_indicator);

        mButtonChoseCar = (RelativeLayout) findViewById(R.id.park_area_button_chose_vehicle);
        mTabTicket = new MoviltikPagerIndicator.MoviltikTab();

        mViewPager = (MoviltikUnswipeableViewPager) findViewById(R.id.park_viewpager);
        mTabPlace = new MoviltikPagerIndicator.MoviltikTab();
        mTabUndoComplaint = new MoviltikPagerIndicator.MoviltikTab();
    }

    @Override
    public LatLng getLocation() {
        return mLocation;
    }

    @Override
    public void saveLocation(LatLng latLng) {
        this.mLocation = latLng;
    }

    @Override
    public void setCurrentTabListener(ICurrentTabListener currentTabListener) {
        // Each call adds another listener without removing earlier ones, and only page selection
        // is forwarded.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTabListener.onTabChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getCurrentTab() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void showDialogZoneSelector() {
        // The selector is filled with the current zone list at the moment it is shown, so an empty
        // list is passed when no zones are set.
        mDialogZoneSelector.withArgs(getZoneList()).show();
    }

    @Override
    public void changeTab(int tabIndex) {
        // Both the indicator and the pager are updated so that the highlighted tab and the visible
        // page stay in step.
        mPagerIndicator.setCurrentTab(tabIndex);
        mViewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void setCurrentZone(List<Zone> list) {
        this.mZoneList = list;
        // The list must not be null. A single zone is pushed to the ticket page straight away;
        // several zones wait for a choice in the selector, and an empty list notifies nothing.
        if (list.size() == 1) {
            notifyZoneChanged(list.get(0));
        }
    }

    @Override
    public void saveAddress(String address) {
        this.mAddress = address;
    }


    @Override
    public List<Zone> getZoneList() {
        // Never returns null, so callers can check size and emptiness directly.
        return Optional.ofNullable(mZoneList).orElse(Collections.emptyList());
    }

    @Override
    public String getAddress() {
        return mAddress;
    }


    private void showDialogPinGuardado() {
        mDialogUtils.showDialog(I18nUtils.getTranslatedResource(R.string.TR_PIN), I18nUtils.getTranslatedResource(R.string.TR_PIN_GUARDADO));
    }

    @Override
    public void parkSuccess(UserParkTicket parkTicket) {
        // The loading dialog from parkRequestSent is closed first. The ticket is then saved
        // locally, so a later checkIfTicketExists can find it, and its id is passed on.
        dismissLoadingDialog();

        parkTicket.save();

        Bundle args = new Bundle();
        args.putLong(DrawerFragment_ListActiveTickets.ARGS_KEY_TICKET_ID, parkTicket.getOid());
        replaceMeWithFragment(1, args);
    }

    @Override
    public void parkFailed(Exception exception) {
        showSimpleErrorDialog(exception);
    }

    @Override
    public void parkRequestSent() {
        showLoadingDialog();
    }


    @Override
    public void onRateDialogDismissed(boolean didRate) {
        if (didRate) {
            try {
                new ThanksForRatingDialog(getContext()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On the ticket page, back returns to the map. In additional-parking mode, back from the
        // map goes to index 1 through replaceMeWithFragment. Otherwise the default handling
        // applies.
        boolean isParkingInProcessOrParked = Optional.ofNullable(mViewPager).map(
                MoviltikUnswipeableViewPager::getCurrentItem).map(integer -> integer == 2 || integer == 1).orElse(false);
        boolean isFromAdditionalParking = Optional.ofNullable(getArguments()).map(bundle -> bundle.getBoolean(ARGS_ADDITIONAL_PARKING)).orElse(false);
        if (isParkingInProcessOrParked) {
            changeTab(0);
        } else if (isFromAdditionalParking) {
            replaceMeWithFragment(1);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs the callback at once if the ticket check has finished without finding a ticket.
     * Otherwise it is stored, and only the latest stored callback is kept.
     */
    public void onFinishLoading(Runnable callback) {
        if (mFinishedLoading && !mTicketFound) {
            callback.run();
        } else {
            mOnFinishLoadingCallback = callback;
        }
    }

    /**
     * Invalid means no zones, which also covers a zone list that was never set.
     */
    public boolean isAddressInvalid() {
        return getZoneList().isEmpty();
    }

    /**
     * A one-method listener type for receiving a single selected zone.
     */
    public interface ZonesChangedListener {
        void onZoneChanged(Zone zone);
    }
}
