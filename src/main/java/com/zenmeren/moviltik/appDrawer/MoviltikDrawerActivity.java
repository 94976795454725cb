/*
 * Hosts a navigation drawer whose buttons swap a single content fragment inside the
 * drawer_area_fragment container, keeping the toolbar, the drawer highlight and the current
 * fragment id in step. Switches driven by the drawer, the city change and restored state go
 * through replaceCurrentFragment, which asks the inner FragmentFactory for a DrawerFragment by
 * integer id, undoes the old fragment's toolbar formatting, sets the toolbar layout rule, commits
 * the transaction and re-highlights the matching button. The header shows the current user and
 * city from UserTable and CityTable and is refreshed by local broadcasts while the activity is
 * resumed. On each resume the device location is checked and, while the park map is shown, a
 * city-change dialog can be offered; accepting it reloads or swaps the fragment depending on
 * whether the new city has parking meters. Back presses and incoming notifications are forwarded
 * to the current fragment.
 */
package com.zenmeren.moviltik.appDrawer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.about.AboutFragment;
import com.zenmeren.moviltik.appSections.complaints.ComplaintsFragment;
import com.zenmeren.moviltik.appSections.configuration.ConfigurationFragment;
import com.zenmeren.moviltik.appSections.contact.ContactFragment;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.currentCity.DialogChangeCity;
import com.zenmeren.moviltik.appSections.discountVouchers.FragmentDiscountVouchers;
import com.zenmeren.moviltik.appSections.electricCharge.ElectricChargeMapPointsFragment;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.park.activeParking.DrawerFragment_ListActiveTickets;
import com.zenmeren.moviltik.appSections.profile.MyProfileFragment;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.appSections.ticketRecords.TicketRecordListFragment;
import com.zenmeren.moviltik.appSections.undergroundparking.FragmentDrawer_UndergroundParking;
import com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress.FragmentDrawer_ActiveUndergroundParking;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.AsyncDatabaseUtils;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessConsumer;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import java9.util.Optional;
import java9.util.function.Predicate;

/**
 * Implements IFragmentController so the hosted fragments can ask it to switch, blank or reformat
 * the screen and can reach the activity.
 */
public class MoviltikDrawerActivity extends MoviltikBaseActivity implements IFragmentController {

    /**
     * Intent extra holding the FRAGMENT_* id to open first; when absent, initArgs picks park or
     * underground parking from the current city.
     */
    public static final String ARGS_DRAWER_FIRST_FRAGMENT = "ARGS_DRAWER_FIRST_FRAGMENT";
    /**
     * Intent extra with the oid of a UserNotification to look up and handle while the activity is
     * created.
     */
    public static final String ARGS_NOTIFICATION_ID = "ARGS_NOTIFICATION_ID";

    /**
     * Ids accepted by FragmentFactory and stored in the intent extra and the saved state, so their
     * values must stay distinct and stable; FRAGMENT_PARK is 0, the value mCurrentFragmentId holds
     * before initArgs runs.
     */
    public static final int FRAGMENT_PARK = 0;
    public static final int FRAGMENT_UPDATE_PARK = 1;
    public static final int FRAGMENT_PROFILE = 2;
    public static final int FRAGMENT_COMPLAINTS = 3;
    public static final int FRAGMENT_CONTACT = 4;
    public static final int FRAGMENT_CONFIGURATION = 5;
    public static final int FRAGMENT_TICKET_LIST = 6;
    public static final int FRAGMENT_ABOUT = 7;
    public static final int FRAGMENT_CITY_SELECTOR = 8;
    public static final int FRAGMENT_UNDERGROUND_PARKING = 9;
    public static final int FRAGMENT_MAP_ELECTRIC_CHARGE = 10;
    public static final int FRAGMENT_DISCOUNT_VOUCHERS = 11;
    public static final int FRAGMENT_DISCOUNT_VOUCHERS_SHOP = 12;

    /**
     * One static instance shared by every instance of this activity, shown by clearDrawing in
     * place of the current fragment.
     */
    public static final Fragment BLANK_FRAGMENT = new Fragment();
    private static final String STATE_FRAGMENT_ID = "STATE_FRAGMENT_ID";

    private FragmentFactory mFragmentFactory;

    private DrawerLayout mDrawerLayout;
    private Toolbar mDrawerToolbar;
    /**
     * The fragment in the container and the id it was requested with; the id is stored before the
     * factory runs, so an id that falls into the factory's default branch is still kept as
     * requested.
     */
    private DrawerFragment mCurrentFragment;
    private int mCurrentFragmentId;

    private ImageView mToolbarBackground;
    private RelativeLayout mDrawerAreaFragment;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Set in onDestroy so replaceCurrentFragment ignores late callbacks, such as the underground
     * ticket request finishing after the activity is gone.
     */
    private boolean mIsDestroyed;

    /* User profile photo */
    private ImageView mImageUserProfilePhoto;
    private TextView mTextUserName;

    /* City selection */
    @Nullable
    private UpdatedBaseDialog<Long, Void> mDialogChangeCity;
    private TextView mTextCity;

    /* Drawer Buttons */
    private View mButtonLogOut;
    private View mButtonParking;
    private View mButtonUndergroundParking;
    private View mButtonElectricRecharges;
    private View mButtonRecords;
    private View mButtonVehicles;
    private View mButtonMyProfile;
    private View mButtonContactUs;
    private View mButtonOtherCities;
    private View mButtonConfiguration;
    private View mButtonPaymentMethods;
    private View mButtonAbout;
    private View mButtonDiscountVouchers;
    private View mButtonDiscountVouchersShop;
    private View mVCommercialGreenPoint;
    private View mTvCommercialText;

    /**
     * The init order matters: initComponents creates the views and mFragmentFactory that
     * initButtons and initArgs use, initArgs must create mCurrentFragment before initFragment
     * commits it and initFragmentToolbar formats its toolbar, and initDialogs runs before onResume
     * can start the location check that uses the dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);

        initComponents();
        initButtons();
        initArgs();
        initFragment();
        initFragmentToolbar();
        initDrawer();
        initData();
        initDialogs();
        initBroadcastReceiver();
    }

    private void initDialogs() {
        // runOnUiThread makes onCityChanged touch views and fragments on the main thread whichever
        // thread delivers the dialog result.
        mDialogChangeCity = new DialogChangeCity(this)
                .onResult(Activity.RESULT_OK, () -> runOnUiThread(this::onCityChanged));
    }

    /**
     * After a city change, a city with active parking meters keeps the current fragment but
     * rebuilds its view; otherwise the screen moves to underground parking.
     */
    private void onCityChanged() {
        if(hasCurrentCityParkingMeters())
            reloadCurrentFragment();
        else
            changeCurrentFragmentWithPublicParkings();
    }

    private void changeCurrentFragmentWithPublicParkings() {
        replaceCurrentFragment(FRAGMENT_UNDERGROUND_PARKING, null, false);
    }

    /**
     * True only when a current city exists and its active flag is true; a missing city gives
     * false.
     */
    private boolean hasCurrentCityParkingMeters(){
        return Optional.ofNullable(CityTable.getCurrentCity()).map(City::getActive).orElse(false);
    }

    private void initBroadcastReceiver() {
        // Every broadcast, whatever its action, just refreshes the header and button visibility
        // through reloadData.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MoviltikDrawerActivity.this.reloadData();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so header updates only arrive while the
        // activity is in the foreground; one receiver serves the user image, user name and city
        // change actions.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("INTENT_FILTER_USER_IMAGE_UPDATED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("INTENT_FILTER_USER_NAME_UPDATED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("INTENT_FILTER_CITY_CHANGED"));

        // Checked on every resume, so returning to the app in another city can prompt for a
        // change.
        checkLocationChanges();
    }

    private void checkLocationChanges() {
        // A failure to get a location goes to the noop consumer and is ignored; only a found
        // location reaches checkIfLocationChanged.
        MoviltikLocationUtils.newLocationRequest(
                this,
                this::checkIfLocationChanged,
                FIParameterlessConsumer::noop,
                true
                ).tryToObtainMyLocation();
    }

    private void checkIfLocationChanged(@NonNull Location location) {
        // Only the park map triggers the prompt. The chain finds the city whose bounds contain the
        // location, drops it if it is already current, and passes its oid to the dialog before
        // showing it; no matching city, or the current one, shows nothing.
        if(mCurrentFragmentId == FRAGMENT_PARK) { // TODO que hacer si estan en cualquier otro?
             Optional.ofNullable(CityTable.getCityWithLocationInBounds(location))
                .filter(Not(City::isCurrentCity))
                .map(City::getOid)
                .map(mDialogChangeCity::withArgs)
                .ifPresent(UpdatedBaseDialog::show);
        }
    }

    private void reloadCurrentFragment() {
        // Child fragments are detached in their own transaction first; then detaching and
        // reattaching the current fragment destroys and recreates its view without creating a new
        // fragment instance. commitAllowingStateLoss lets both run even after state has been
        // saved.
        if(!mCurrentFragment.getChildFragmentManager().getFragments().isEmpty()){
            FragmentTransaction ft = mCurrentFragment.getChildFragmentManager().beginTransaction();
            for(Fragment fragment : mCurrentFragment.getChildFragmentManager().getFragments())
                ft.detach(fragment);
            ft.commitAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction()
                .detach(mCurrentFragment)
                .attach(mCurrentFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Runs once at creation. The vouchers shop button and both commercial marker views are shown
     * only when the vouchers section is enabled and the user is commercial; with the section
     * disabled the vouchers button is hidden, and for an enabled section with a non-commercial
     * user nothing here changes visibility.
     */
    private void initData() {
        reloadData();
        if (AppSettings.isDiscountVouchersSectionEnabled()) {
            if (LoginUtils.isCommercialUserType()) {
                mButtonDiscountVouchersShop.setVisibility(View.VISIBLE);
                mVCommercialGreenPoint.setVisibility(View.VISIBLE);
                mTvCommercialText.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (mButtonDiscountVouchers.getVisibility() == View.VISIBLE)
                mButtonDiscountVouchers.setVisibility(View.GONE);
        }
    }

    /**
     * Each part is optional: a missing user leaves name and photo unchanged, an empty icon skips
     * the photo load, and an empty city name keeps the previous text. The underground button
     * follows the city's underground flag and is left untouched when there is no city, whereas the
     * parking button is hidden then, because hasCurrentCityParkingMeters returns false.
     */
    private void reloadData() {
        Optional.ofNullable(UserTable.getCurrentUser())
                .map(User::getName)
                .ifPresent(mTextUserName::setText);
        Optional.ofNullable(UserTable.getCurrentUser()).map(User::getIcon).filter(Not(StringUtils::isEmpty)).ifPresent(this::updateUserPhoto);
        
        Optional.ofNullable(CityTable.getCurrentCity()).ifPresent(city -> {
            if (!StringUtils.isEmpty(city.getName()))
                mTextCity.setText(city.getName());
            
            mButtonUndergroundParking.setVisibility(city.getActiveUnderground() ? View.VISIBLE : View.GONE);
        });
        
        mButtonParking.setVisibility(hasCurrentCityParkingMeters() ? View.VISIBLE : View.GONE);
    }

    /**
     * Wraps a predicate in its negation for Optional.filter; for example Not(StringUtils::isEmpty)
     * keeps only non-empty strings.
     */
    private <W> Predicate<W> Not(Predicate<W> condition){
        return W -> !condition.test(W);
    }

    /**
     * A tint or color filter left on the view would color the loaded photo, so it is removed
     * first: on API 21 and above a non-null tint list is cleared, and in every other case a color
     * filter, if set, is cleared. Picasso then loads the value scaled to fit the view.
     */
    private void updateUserPhoto(String value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mImageUserProfilePhoto.getImageTintList() != null)
            mImageUserProfilePhoto.setImageTintList(null);
        else if (mImageUserProfilePhoto.getColorFilter() != null)
            mImageUserProfilePhoto.clearColorFilter();

        Picasso.get().load(value).fit().into(mImageUserProfilePhoto);
    }

    /**
     * Only the accept button logs out; the splash activity is started before this one finishes, so
     * the user lands on the entry screen.
     */
    private void tryToLogOut() {
        DialogUtils.showDialogWithAceptCancelButton(
                this,
                I18nUtils.getTranslatedResource(R.string.TR_CERRAR_SESION),
                I18nUtils.getTranslatedResource(R.string.TR_ESTA_SEGURO_QUE_DESEA_CERRAR_LA_SESION),
                (dialog, which) -> {
                    LoginUtils.logOut();
                    startActivity(new Intent(this, SplashActivity.class));
                    finish();
        });
    }

    private void initButtons() {
        // Tickets are fetched and written to the database before switching because the factory
        // picks the active-parking or the plain underground fragment from the stored tickets. On
        // failure the switch still happens with the tickets already stored, followed by the error
        // message.
        mButtonUndergroundParking.setOnClickListener(view -> {
            showLoadingDialog();

            new TaskGetUndergroundParkingTickets(true)
                    .onSuccess(response -> AsyncDatabaseUtils.overrideUndergroundTickets(response).onFinish(() -> {
                        dismissLoadingDialog();
                        this.replaceCurrentFragment(FRAGMENT_UNDERGROUND_PARKING, null, false);
                    }))
                    .onFail(exception -> {
                        this.replaceCurrentFragment(FRAGMENT_UNDERGROUND_PARKING, null, false);
                        showSimpleErrorMessage(exception);
                    })
                    .execute();
        });
        mButtonElectricRecharges.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_MAP_ELECTRIC_CHARGE, null, false));
        // Payment methods, my profile and vehicles all open the profile fragment; the bundle picks
        // its first tab, and updateDrawerButtons reads that tab back to decide which button to
        // highlight.
        mButtonPaymentMethods.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_PROFILE, MyProfileFragment.ProfileFirstShownTab.FRAGMENT_PAYMENT_DATA.getBundle(), false));
        mButtonConfiguration.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_CONFIGURATION, null, false));
        mButtonOtherCities.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_CITY_SELECTOR, null, false));
        mButtonContactUs.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_CONTACT, null, false));
        mButtonMyProfile.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_PROFILE, MyProfileFragment.ProfileFirstShownTab.FRAGMENT_CONTACT.getBundle(), false));
        mButtonVehicles.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_PROFILE, MyProfileFragment.ProfileFirstShownTab.FRAGMENT_VEHICLES.getBundle(), false));
        mButtonRecords.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_TICKET_LIST, null, false));
        mButtonParking.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_PARK, null, false));
        mButtonAbout.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_ABOUT, null, false));
        mButtonDiscountVouchers.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_DISCOUNT_VOUCHERS, null, false));
        mButtonDiscountVouchersShop.setOnClickListener(view -> this.replaceCurrentFragment(FRAGMENT_DISCOUNT_VOUCHERS_SHOP, null, false));
        // The cast selects the parameterless listener interface so a no-argument method reference
        // can serve as a click listener.
        mButtonLogOut.setOnClickListener((FIParameterlessClickListener) this::tryToLogOut);

        // Runs before initArgs, so mCurrentFragmentId still holds 0 (FRAGMENT_PARK) and
        // mCurrentFragment is null here; initFragment repeats the call once the real id is known.
        updateDrawerButtons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the saved id with an empty bundle, so tab arguments are not restored: a saved
        // profile screen reopens with no first-tab argument, and neither the payment nor the
        // vehicles button is highlighted.
        if (savedInstanceState.containsKey(STATE_FRAGMENT_ID)) {
            replaceCurrentFragment(savedInstanceState.getInt(STATE_FRAGMENT_ID), new Bundle(), false);
        }
    }

    private void initDrawer() {
        // Both accessibility descriptions use R.string.ok. The arrow is tinted with the drawer
        // background color, syncState matches the icon to the drawer's current open state, and
        // registering the toggle as a listener keeps the icon animating as the drawer slides.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mDrawerToolbar, R.string.ok, R.string.ok);

        drawerToggle.getDrawerArrowDrawable().setColorFilter(ContextCompat.getColor(this, R.color.drawer_background_color), PorterDuff.Mode.SRC_ATOP);

        drawerToggle.syncState();
        mDrawerLayout.addDrawerListener(drawerToggle);
    }

    private void initFragmentToolbar() {
        // Applies the first fragment's toolbar options; later switches do this inside
        // replaceCurrentFragment and reloadToolbar.
        mCurrentFragment.getToolbarOptions().format(this, mDrawerToolbar, mToolbarBackground);
    }

    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the commit go through even if the activity state has
        // already been saved, at the cost of the change being lost if that state is restored.
        fragmentTransaction.replace(R.id.drawer_area_fragment, mCurrentFragment);
        fragmentTransaction.commitAllowingStateLoss();
        updateDrawerButtons();
    }

    private void initArgs() {
        // Without the extra, the first screen is the park map when the current city exists and is
        // active, and underground parking otherwise, including when there is no current city; for
        // example an inactive city gives FRAGMENT_UNDERGROUND_PARKING.
        mCurrentFragmentId = getIntent().getIntExtra(ARGS_DRAWER_FIRST_FRAGMENT, Optional.ofNullable(CityTable.getCurrentCity()).map(City::getActive).filter(p -> p).map(i -> FRAGMENT_PARK).orElse(FRAGMENT_UNDERGROUND_PARKING));
        mCurrentFragment = mFragmentFactory.getFragment(mCurrentFragmentId, new Bundle());

        if(getIntent().hasExtra(ARGS_NOTIFICATION_ID)) {
            // The extra is known to be present, so the Long.MIN_VALUE default applies only when
            // the stored value cannot be read as a long; a missing row is ignored.
            UserNotification userNotification = UserNotificationTable.getCurrent().findOneWithColumn(UserNotificationTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_NOTIFICATION_ID, Long.MIN_VALUE));
            if (userNotification != null) {
                // The notification's type is overwritten with txt before it is handed on, with the
                // third argument false.
                userNotification.setNotificationType("txt");
                MoviltikNotificationManager.newInstance().manageNotification(this, userNotification, false);
            }
        }
    }

    private void initComponents() {
        mDrawerAreaFragment = (RelativeLayout) findViewById(R.id.drawer_area_fragment);
        mToolbarBackground = (ImageView) findViewById(R.id.drawer_toolbar_background);
        mDrawerToolbar = (Toolbar) findViewById(R.id.drawer_toolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Created here because initArgs, which runs later, needs it to build the first fragment.
        mFragmentFactory = new FragmentFactory();

        mButtonUndergroundParking = findViewById(R.id.drawer_button_underground_parking);
        mButtonElectricRecharges = findViewById(R.id.drawer_button_map_electric_charge);
        mImageUserProfilePhoto = (ImageView) findViewById(R.id.drawer_icon_profile_photo);
        mButtonPaymentMethods = findViewById(R.id.drawer_button_payment_methods);
        mButtonConfiguration = findViewById(R.id.drawer_button_configuration);
        mButtonOtherCities = findViewById(R.id.drawer_text_label_other_cities);
        mButtonContactUs = findViewById(R.id.drawer_button_contact_us);
        mButtonMyProfile = findViewById(R.id.drawer_button_my_profile);
        mButtonVehicles = findViewById(R.id.drawer_button_vehicles);
        mButtonParking = findViewById(R.id.drawer_button_parking);
        mButtonRecords = findViewById(R.id.drawer_button_records);
        mButtonLogOut = findViewById(R.id.drawer_button_log_out);
        mTextUserName = (TextView) findViewById(R.id.drawer_text_user_name);
        mButtonAbout = findViewById(R.id.drawer_button_about);
        mTextCity = (TextView) findViewById(R.id.drawer_text_city);
        mVCommercialGreenPoint = findViewById(R.id.v_drawer_commercial_point);
        mTvCommercialText = findViewById(R.id.tv_drawer_commercial);
        mButtonDiscountVouchersShop = findViewById(R.id.ll_drawer_discount_vouchers_shop);
        mButtonDiscountVouchers = findViewById(R.id.ll_drawer_discount_vouchers);

        // The electric recharges button is only ever made visible here; with the section disabled
        // its visibility stays as the layout set it.
        if (AppSettings.isElectricalVehiclesSectionEnabled()) {
            mButtonElectricRecharges.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void replaceCurrentFragment(@FragmentId int newFragmentId, Bundle args, boolean addToBackStack) {
        // Switches requested by late async callbacks after onDestroy are dropped instead of
        // committing transactions on a finished activity.
        if (mIsDestroyed)
            return;

        // A park request is redirected to underground parking only when a current city exists and
        // is inactive; with no current city the park map still opens. The redirect keeps the args
        // and back-stack flag and, since its target is not FRAGMENT_PARK, recurses only once.
        if (newFragmentId == FRAGMENT_PARK && Optional.ofNullable(CityTable.getCurrentCity()).map(City::getActive).map(p -> !p).orElse(false)) {
            this.replaceCurrentFragment(FRAGMENT_UNDERGROUND_PARKING, args, addToBackStack);
            return;
        }

        // Leaving either underground fragment tags the args with a return flag, creating a bundle
        // when null. The flag is written into the bundle passed in, and is lost for targets whose
        // factory branch builds its own bundle: contact, complaints and both vouchers screens.
        if(mCurrentFragment instanceof FragmentDrawer_ActiveUndergroundParking || mCurrentFragment instanceof FragmentDrawer_UndergroundParking) {

            if(args == null)
                args = new Bundle();

            args.putBoolean("ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING", true);
        }

        mCurrentFragmentId = newFragmentId;

        // The old fragment's toolbar changes are undone and it is told it is being replaced before
        // the new fragment is built, so its formatting does not mix with the new one's.
        mCurrentFragment.getToolbarOptions().deFormat(mDrawerToolbar);
        mCurrentFragment.onReplaced();
        mCurrentFragment = mFragmentFactory.getFragment(newFragmentId, args);

        // When the toolbar is above, the fragment area sits below it; otherwise the BELOW rule is
        // removed and the fragment area starts at the top of its parent.
        if (mCurrentFragment.getToolbarOptions().isAbove()) {
            putToolbarAbove();
        }
        else {
            putToolbarOn();
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.drawer_area_fragment, mCurrentFragment);

        if (addToBackStack)  {
            // Only when asked; back presses themselves are routed to the fragment's onBackPressed
            // rather than the activity's default handling.
            fragmentTransaction.addToBackStack(null);
        }

        fragmentTransaction.commitAllowingStateLoss();

        // Formatting follows the commit so the toolbar reflects the new fragment's options;
        // highlighting and closing the drawer come last.
        mCurrentFragment.getToolbarOptions().format(this, mDrawerToolbar, mToolbarBackground);

        updateDrawerButtons();

        mDrawerLayout.closeDrawers();
    }

    /**
     * Each button is highlighted when the current id matches its screen. For the profile id, my
     * profile is always highlighted, and payment methods or vehicles as well when the fragment's
     * ARG_FIRST_SHOWN_TAB argument equals their tab; a null fragment or missing arguments count as
     * no tab. The complaints and update-park ids highlight no button.
     */
    private void updateDrawerButtons() {
        mButtonUndergroundParking.setSelected(mCurrentFragmentId == FRAGMENT_UNDERGROUND_PARKING);
        mButtonElectricRecharges.setSelected(mCurrentFragmentId == FRAGMENT_MAP_ELECTRIC_CHARGE);
        mButtonPaymentMethods.setSelected(mCurrentFragmentId == FRAGMENT_PROFILE && Optional.ofNullable(mCurrentFragment).map(DrawerFragment::getArguments).map(b -> b.getSerializable("ARG_FIRST_SHOWN_TAB")).map(MyProfileFragment.ProfileFirstShownTab.FRAGMENT_PAYMENT_DATA::equals).orElse(false));
        mButtonConfiguration.setSelected(mCurrentFragmentId == FRAGMENT_CONFIGURATION);
        mButtonOtherCities.setSelected(mCurrentFragmentId == FRAGMENT_CITY_SELECTOR);
        mButtonContactUs.setSelected(mCurrentFragmentId == FRAGMENT_CONTACT);
        mButtonMyProfile.setSelected(mCurrentFragmentId == FRAGMENT_PROFILE);
        mButtonVehicles.setSelected(mCurrentFragmentId == FRAGMENT_PROFILE && Optional.ofNullable(mCurrentFragment).map(DrawerFragment::getArguments).map(b -> b.getSerializable("ARG_FIRST_SHOWN_TAB")).map(MyProfileFragment.ProfileFirstShownTab.FRAGMENT_VEHICLES::equals).orElse(false));
        mButtonRecords.setSelected(mCurrentFragmentId == FRAGMENT_TICKET_LIST);
        mButtonParking.setSelected(mCurrentFragmentId == FRAGMENT_PARK);
        mButtonAbout.setSelected(mCurrentFragmentId == FRAGMENT_ABOUT);
        mButtonDiscountVouchers.setSelected(mCurrentFragmentId == FRAGMENT_DISCOUNT_VOUCHERS);
        mButtonDiscountVouchersShop.setSelected(mCurrentFragmentId == FRAGMENT_DISCOUNT_VOUCHERS_SHOP);
    }

    /**
     * Anchor 0 removes the RelativeLayout BELOW rule, so the fragment area is laid out from the
     * top of its parent.
     */
    private void putToolbarOn() {
        ((RelativeLayout.LayoutParams) mDrawerAreaFragment.getLayoutParams()).addRule(RelativeLayout.BELOW, 0);
    }

    /**
     * Anchors the fragment area below drawer_area_toolbar.
     */
    private void putToolbarAbove() {
        ((RelativeLayout.LayoutParams) mDrawerAreaFragment.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.drawer_area_toolbar);
    }

    @Override
    public void clearDrawing() {
        // Shows the shared blank fragment but leaves mCurrentFragment and mCurrentFragmentId
        // unchanged, so back presses, notifications and toolbar reloads still go to the fragment
        // that was replaced.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.drawer_area_fragment, BLANK_FRAGMENT);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void reloadToolbar() {
        // Re-applies the current fragment's toolbar options and layout rule in the same order as
        // replaceCurrentFragment, for a fragment whose options change while it stays in place.
        mCurrentFragment.getToolbarOptions().deFormat(mDrawerToolbar);

        if (mCurrentFragment.getToolbarOptions().isAbove())
            putToolbarAbove();
        else
            putToolbarOn();

        mCurrentFragment.getToolbarOptions().format(this, mDrawerToolbar, mToolbarBackground);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        // Written before super so it is part of the bundle that onRestoreInstanceState later
        // reads.
        outState.putInt(STATE_FRAGMENT_ID, mCurrentFragmentId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void manageNotification(UserNotification notification){
        // The app-wide handler runs first; then the current fragment, if any, gets the same
        // notification.
        MoviltikNotificationManager.newInstance().manageNotification(this, notification);
        Optional.ofNullable(mCurrentFragment).ifPresent(fragment -> fragment.manageNotification(notification));
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the fragment; super.onBackPressed is never called, so
        // this method never finishes the activity by itself.
        mCurrentFragment.onBackPressed();
    }

    @Override
    public Activity getActivity(){
        // Lets fragments reach the host activity through the IFragmentController interface.
        return this;
    }

    /**
     * FRAGMENT FACTORY
     */
    private class FragmentFactory {

        /**
         * Builds a new fragment instance on every call; FRAGMENT_PARK and any id without its own
         * case fall through to the park map.
         */
        public DrawerFragment getFragment(@FragmentId int fragmentId, Bundle args) {
            switch (fragmentId) {
                case FRAGMENT_UPDATE_PARK:
                    return DrawerFragment_ListActiveTickets.newInstance(MoviltikDrawerActivity.this, args);
                case FRAGMENT_PROFILE:
                    return MyProfileFragment.newInstance(MoviltikDrawerActivity.this, args);
                case FRAGMENT_COMPLAINTS:
                    // Complaints and contact ignore the given args and get an empty bundle.
                    return ComplaintsFragment.newInstance(MoviltikDrawerActivity.this, new Bundle());
                case FRAGMENT_TICKET_LIST:
                    return TicketRecordListFragment.newInstance(MoviltikDrawerActivity.this, args);
                case FRAGMENT_CONTACT:
                    return ContactFragment.newInstance(MoviltikDrawerActivity.this, new Bundle());
                case FRAGMENT_CONFIGURATION:
                    return ConfigurationFragment.newInstance(MoviltikDrawerActivity.this, args);
                case FRAGMENT_ABOUT:
                    return AboutFragment.newInstance(MoviltikDrawerActivity.this, args);
                case FRAGMENT_CITY_SELECTOR:
                    return CitySelectorFragment.newInstance(MoviltikDrawerActivity.this, args);
                case FRAGMENT_UNDERGROUND_PARKING:
                    // The stored tickets decide the variant: any active ticket gives the
                    // in-progress screen, otherwise the plain underground screen.
                    return UserUndergroundParkingTicketTable.isThereAnyTicketActive()
                            ? FragmentDrawer_ActiveUndergroundParking.newInstance(MoviltikDrawerActivity.this, args)
                            : FragmentDrawer_UndergroundParking.newInstance(MoviltikDrawerActivity.this, args);
                case FRAGMENT_MAP_ELECTRIC_CHARGE:
                    return ElectricChargeMapPointsFragment.newInstance(MoviltikDrawerActivity.this, args);
                case FRAGMENT_DISCOUNT_VOUCHERS: {
                    // Both vouchers ids share one fragment class and differ only in the arg_type
                    // value; the caller's args are replaced, so extras such as the underground
                    // return flag are dropped.
                    args = new Bundle();
                    args.putInt("arg_type", 1);
                    return FragmentDiscountVouchers.Companion.newInstance(MoviltikDrawerActivity.this, args);
                }
                case FRAGMENT_DISCOUNT_VOUCHERS_SHOP: {
                    args = new Bundle();
                    args.putInt("arg_type", 2);
                    return FragmentDiscountVouchers.Companion.newInstance(MoviltikDrawerActivity.this, args);
                }
                case FRAGMENT_PARK:
                default:
                    return DrawerFragment_MapPark.newInstance(MoviltikDrawerActivity.this, args);
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FRAGMENT_PARK, FRAGMENT_UPDATE_PARK, FRAGMENT_PROFILE, FRAGMENT_COMPLAINTS, FRAGMENT_CONTACT, FRAGMENT_CONFIGURATION, FRAGMENT_TICKET_LIST, FRAGMENT_ABOUT, FRAGMENT_CITY_SELECTOR, FRAGMENT_UNDERGROUND_PARKING, FRAGMENT_MAP_ELECTRIC_CHARGE,
            FRAGMENT_DISCOUNT_VOUCHERS, FRAGMENT_DISCOUNT_VOUCHERS_SHOP})
    public @interface FragmentId {

    }
}
