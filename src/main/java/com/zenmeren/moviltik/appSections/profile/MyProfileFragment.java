/*
 * Shows the signed-in user's profile: a name, a photo and three child pages (contact, payment
 * data, vehicles) in a ViewPager kept in step with a custom tab indicator. onCreateView runs a
 * fixed chain of init steps that loads the user from the local UserTable, builds the pages and
 * tabs, then opens the tab requested in the arguments. A picked photo is downsampled, shown,
 * JPEG-encoded and uploaded as Base64, and the icon returned by the server is saved locally.
 * Callbacks from the contact page, the card service and the payment-update service save the user
 * locally, push changes to the server or show a dialog. Listeners learn of changes through local
 * broadcasts.
 */
package com.zenmeren.moviltik.appSections.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.copayland.IPayLandManagerListener;
import com.zenmeren.copayland.PayLandManager;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardResponse;
import com.zenmeren.copayland.webservice.creditcard.list.ListCreditCardResponse;
import com.zenmeren.copayland.webservice.payment.PaymentResponse;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleFragment;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarTransparent;
import com.zenmeren.moviltik.custom.views.MoviltikPagerIndicator;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.PhotoManager;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment.IUserPaymentUpdateListener;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment.UserPaymentUpdateRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment.UserPaymentUpdateResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment.UserPaymentUpdateService;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.IIconUpdateListener;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.UpdateUserIconRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.UpdateUserIconResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.UpdateUserIconService;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.LinkedList;
import java.util.List;

import java9.util.Optional;

public class MyProfileFragment extends DrawerFragment implements
        IProfileUpdateListener,
        IUserPaymentUpdateListener,
        IPayLandManagerListener,
        IIconUpdateListener {

    /**
     * Action of the local broadcast sent from onIconUpdated once the new icon has been saved.
     */
    public static final String INTENT_FILTER_USER_IMAGE_UPDATED = "INTENT_FILTER_USER_IMAGE_UPDATED";
    /**
     * Action of the local broadcast sent from profileUpdated after a name change.
     */
    public static final String INTENT_FILTER_USER_NAME_UPDATED = "INTENT_FILTER_USER_NAME_UPDATED";

    /**
     * Bundle key whose value is a ProfileFirstShownTab; initArgs reads it to choose the page shown
     * first.
     */
    public static final String ARGS_FIRST_SHOWN_TAB = "ARG_FIRST_SHOWN_TAB";

    private ImageView mImageProfile;
    private ViewPager mViewPager;
    private MoviltikPagerIndicator mIndicator;
    private ProfileAdapter mViewPagerAdapter;
    private TextView mTextName;

    private PhotoManager mPhotoPicker;

    private MoviltikPagerIndicator.MoviltikTab mTabBillingData;
    private MoviltikPagerIndicator.MoviltikTab mTabVehicles;
    private MoviltikPagerIndicator.MoviltikTab mTabContact;

    private BillingFragment mFragmentBillingData;
    private ChoseVehicleFragment mFragmentVehicles;
    private ContactFragment mFragmentContact;

    /**
     * Each constant holds a page index, and it must match the order used both in
     * initFragmentAdapter and initIndicator: contact 0, payment data 1, vehicles 2.
     */
    public enum ProfileFirstShownTab {
        FRAGMENT_CONTACT(0),
        FRAGMENT_PAYMENT_DATA(1),
        FRAGMENT_VEHICLES(2);

        private int mTabPosition;

        ProfileFirstShownTab(int pValue) {
            this.mTabPosition = pValue;
        }

        /**
         * Puts the constant itself under ARGS_FIRST_SHOWN_TAB, so the result can be passed as
         * pBundle to newInstance.
         */
        public Bundle getBundle() {
            Bundle result = new Bundle();
            result.putSerializable(ARGS_FIRST_SHOWN_TAB, this);
            return result;
        }

        public int getTabPosition() {
            return mTabPosition;
        }
    }

    /**
     * pBundle may be null; initArgs then keeps the default page.
     */
    public static DrawerFragment newInstance(IFragmentController pController, Bundle pBundle) {
        DrawerFragment result = new MyProfileFragment();
        result.setFragmentController(pController);
        result.setArguments(pBundle);

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View result = super.onCreateView(pInflater, pContainer, pSavedInstanceState);

        // The order matters: initComponents must run first because every later step uses the views
        // and tab objects it creates, the adapter must exist before initViewPager sets it, and the
        // tabs must be added by initIndicator before initArgs can select one.
        initComponents();
        initData();
        initFonts();
        initTranslations();
        initFragmentAdapter();
        initViewPager();
        initIndicator();
        initPhotoPicker();
        initButtons();
        initArgs();
        setUpSoftKeyboardManagment(result);

        return result;
    }

    private void initArgs() {
        // A null bundle, a missing key or a value of another type leaves the chain empty, and
        // nothing changes. For example, FRAGMENT_VEHICLES maps to 2, which leads to
        // tryToGoToTab(2).
        Optional.ofNullable(getArguments())
                .map(args -> args.getSerializable(ARGS_FIRST_SHOWN_TAB))
                .filter(ProfileFirstShownTab.class::isInstance)
                .map(ProfileFirstShownTab.class::cast)
                .map(ProfileFirstShownTab::getTabPosition)
                .ifPresent(this::tryToGoToTab);
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarTransparent();
    }

    @Override
    public void onRequestPermissionsResult(int pRequestCode, String[] pPermissions, int[] pGrantResults) {
        super.onRequestPermissionsResult(pRequestCode, pPermissions, pGrantResults);

        // Passes the permission result to PhotoManager so it can go on with the photo request it
        // started; mPhotoPicker is set in onCreateView.
        mPhotoPicker.manageRequestPermissionsResult(pRequestCode, pPermissions, pGrantResults);
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);

        // Passes the result of the picker or camera activity to PhotoManager, which then calls the
        // IOnImageRetrieved callback given in tryToChangeProfileImage.
        mPhotoPicker.manageActivityResult(pRequestCode, pResultCode, pData);
    }

    private void initPhotoPicker() {
        mPhotoPicker = new PhotoManager(this);
    }

    private void initButtons() {
        // The tracking event is sent on every click, even if the user then cancels or the image
        // fails to load.
        mImageProfile.setOnClickListener(v -> {
            tryToChangeProfileImage();
            TrackerManager.getInstance().trackEvent(
                    "PROFILE",
                    "PROFILE_PHOTO_CHANGED",
                    ""
            );
        });
    }

    private void tryToChangeProfileImage() {
        // The error callback is empty, so a failed pick leaves the current photo as it is and
        // sends nothing.
        mPhotoPicker.addImageToHolder(new PhotoManager.IOnImageRetrieved() {
            @Override
            public void onGetImageFile(String pImage) {
                setImageProfile(pImage);
            }

            @Override
            public void onGetImageError() {

            }
        });
    }

    /**
     * Each of these checks compares the indicator's active tab with the enum index of its page.
     */
    public boolean isActiveTabVehicles() {
        return mIndicator.getActiveTab() == ProfileFirstShownTab.FRAGMENT_VEHICLES.getTabPosition();
    }

    public boolean isActiveTabContact() {
        return mIndicator.getActiveTab() == ProfileFirstShownTab.FRAGMENT_CONTACT.getTabPosition();
    }

    public boolean isActiveTabPaymentData() {
        return mIndicator.getActiveTab() == ProfileFirstShownTab.FRAGMENT_PAYMENT_DATA.getTabPosition();
    }

    /**
     * Decodes the file in two passes: first only the bounds, then the pixels at a reduced size. It
     * shows the bitmap and uploads it. A path with no file does nothing.
     */
    public void setImageProfile(String pImage) {
        File profileImageFile = new File(pImage);

        if (profileImageFile.exists()) {
            BitmapFactory.Options loadSizeChecker = new BitmapFactory.Options();
            loadSizeChecker.inJustDecodeBounds = true;

            // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixel
            // memory is allocated.
            BitmapFactory.decodeFile(pImage, loadSizeChecker);

            int samplingFactor = 1;

            int width = loadSizeChecker.outWidth;
            int height = loadSizeChecker.outHeight;

            float finalSize = 1024;

            // Halve the sampling size until the image fits within the maximum size
            while (width > finalSize || height > finalSize) {
                // Example: 4000x3000 becomes 2000x1500 (factor 2), then 1000x750 (factor 4). Both
                // sides are now at most 1024, so the loop stops and the image is decoded at a
                // quarter of each side.
                samplingFactor *= 2;

                width /= 2;
                height /= 2;
            }

            BitmapFactory.Options loadBitmapOptions = new BitmapFactory.Options();
            loadBitmapOptions.inJustDecodeBounds = false;
            loadBitmapOptions.inSampleSize = samplingFactor;

            Bitmap resultBitmap = BitmapFactory.decodeFile(pImage, loadBitmapOptions);

            // The decode returns null if the file can't be read as an image; returning here leaves
            // the view unchanged and sends nothing.
            if (resultBitmap == null) {
                return;
            }

            mImageProfile.setImageBitmap(resultBitmap);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes the downsampled bitmap at full JPEG quality, so the upload has the
            // reduced size but no added compression loss.
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();

            tryToUpdateUserIcon(imageBytes);
        }
    }

    private void tryToUpdateUserIcon(byte[] pImageBytes) {
        // Base64.DEFAULT wraps lines every 76 characters. The service reports back through
        // onIconUpdated, because this fragment is set as its listener.
        UpdateUserIconRequest request = new UpdateUserIconRequest(Base64.encodeToString(pImageBytes, Base64.DEFAULT));

        UpdateUserIconService service = new UpdateUserIconService();
        service.setOnIconUpdated(this);
        service.doUpdateIcon(request);
    }

    private void initViewPager() {
        mViewPager.setAdapter(mViewPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so the child fragments are not
        // torn down and rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pPosition, float pPositionOffset, int pPositionOffsetPixels) {
                //do nothing
            }

            @Override
            public void onPageSelected(int pPosition) {
                // Swiping changes only the ViewPager, so the indicator is updated here. Tab clicks
                // go through tryToGoToTab, which updates both.
                mIndicator.setCurrentTab(pPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do nothing
            }
        });
    }

    private void initFragmentAdapter() {
        mFragmentBillingData = new BillingFragment();
        mFragmentVehicles = new ChoseVehicleFragment();
        mViewPagerAdapter = new ProfileAdapter(getChildFragmentManager());
        // setProfileListener returns the same ContactFragment, which lets it be chained. Its
        // profile edits come back through profileUpdated.
        mFragmentContact = new ContactFragment().setProfileListener(this);

        // The order in which pages are added sets their indexes, which must match
        // ProfileFirstShownTab and the tab order in initIndicator.
        mViewPagerAdapter.addFragment(mFragmentContact);
        mViewPagerAdapter.addFragment(mFragmentBillingData);
        mViewPagerAdapter.addFragment(mFragmentVehicles);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base handling, the back press is passed to all three pages. The null checks
        // cover a back press before onCreateView has built them.
        if (mFragmentBillingData != null) {
            mFragmentBillingData.onBackPressed();
        }
        if (mFragmentVehicles != null) {
            mFragmentVehicles.onBackPressed();
        }
        if (mFragmentContact != null) {
            mFragmentContact.onBackPressed();
        }
    }

    private void initTranslations() {
        mTabBillingData.setText(I18nUtils.getTranslatedResource(R.string.TR_DATOS_DE_PAGO));
        mTabVehicles.setText(I18nUtils.getTranslatedResource(R.string.TR_VEHICULOS));
        mTabContact.setText(I18nUtils.getTranslatedResource(R.string.TR_CONTACTO));
    }

    private void initIndicator() {
        // The width and height of each icon are given in dp and converted to pixels by
        // MetricUtils.dp.
        mTabBillingData.setImgResource(R.drawable.ic_card_white, MetricUtils.dp(23), MetricUtils.dp(19));
        mTabVehicles.setImgResource(R.drawable.ic_car_white_advanced, MetricUtils.dp(28), MetricUtils.dp(19));
        mTabContact.setImgResource(R.drawable.ic_phone_white, MetricUtils.dp(32), MetricUtils.dp(20));

        mTabBillingData.setTabClickListener(v -> tryToGoToTab(ProfileFirstShownTab.FRAGMENT_PAYMENT_DATA.getTabPosition()));
        mTabVehicles.setTabClickListener(v -> tryToGoToTab(ProfileFirstShownTab.FRAGMENT_VEHICLES.getTabPosition()));
        mTabContact.setTabClickListener(v -> tryToGoToTab(ProfileFirstShownTab.FRAGMENT_CONTACT.getTabPosition()));

        // Tabs are added in the same order as the adapter pages, so each tab index equals its page
        // index.
        mIndicator.addTab(mTabContact);
        mIndicator.addTab(mTabBillingData);
        mIndicator.addTab(mTabVehicles);
    }

    private void tryToGoToTab(int pTabPosition) {
        // Compares against the indicator's current position and skips the work when the target
        // page is already selected.
        if (mIndicator.getCurrentItemPosition() != pTabPosition) {
            mIndicator.setCurrentTab(pTabPosition);
            mViewPager.setCurrentItem(pTabPosition);
        }
    }

    private void initData() {
        // The result is used without a check, so a stored row for the logged-in user id must exist
        // before the screen opens.
        User currentUser = UserTable.getCurrent().findOneWithColumn(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId());

        mTextName.setText(currentUser.getName());

        // Shows the placeholder while the stored icon loads, and fit() scales the image to the
        // size of the ImageView.
        Picasso
                .get()
                .load(currentUser.getIcon())
                .placeholder(getResources().getDrawable(R.drawable.ic_profile_image_placeholder))
                .fit()
                .into(mImageProfile);

        // The commercial marker is shown only in this app variant and only for commercial users;
        // otherwise it keeps the visibility set in the layout.
        if (AppSettings.isVilanovaApp()) {
            if (LoginUtils.isCommercialUserType()) {
                findViewById(R.id.v_my_profile_commercial_point).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_my_profile_commercial).setVisibility(View.VISIBLE);
            }
        }
    }

    private void initFonts() {
        Typeface regularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();

        //Tab fonts
        mTabBillingData.setTextTypeface(regularTypeface);
        mTabVehicles.setTextTypeface(regularTypeface);
        mTabContact.setTextTypeface(regularTypeface);

        //Components
        mTextName.setTypeface(regularTypeface);
    }

    /**
     * The tabs are created empty here and get their text, typeface, icon and click handler later,
     * from initTranslations, initFonts and initIndicator.
     */
    private void initComponents() {
        mImageProfile = (ImageView) findViewById(R.id.my_profile_photo);
        mViewPager = (ViewPager) findViewById(R.id.my_profile_viewpager);
        mIndicator = (MoviltikPagerIndicator) findViewById(R.id.my_profile_indicator);
        mTextName = (TextView) findViewById(R.id.my_profile_text_name);

        mTabBillingData = new MoviltikPagerIndicator.MoviltikTab();
        mTabVehicles = new MoviltikPagerIndicator.MoviltikTab();
        mTabContact = new MoviltikPagerIndicator.MoviltikTab();
    }

    /**
     * The name is shown at once. Five fields are then copied onto the stored current user and
     * saved. If there is no current user, the save is skipped but the broadcast is still sent. A
     * detached fragment has no context, so no broadcast is sent then.
     */
    @Override
    public void profileUpdated(User pUser) {
        mTextName.setText(pUser.getName());

        Optional.ofNullable(UserTable.getCurrentUser())
                .ifPresent(user -> {
                    user.setEmail(pUser.getEmail());
                    user.setPhone(pUser.getPhone());
                    user.setName(pUser.getName());
                    user.setLastName(pUser.getLastName());
                    user.setDni(pUser.getDni());

                    user.save();
                });

        Optional.ofNullable(getContext())
                .map(LocalBroadcastManager::getInstance)
                .ifPresent(localBroadcastManager -> localBroadcastManager.sendBroadcast(new Intent(INTENT_FILTER_USER_NAME_UPDATED)));
    }

    @Override
    public void onPaymentUpdated(final UserPaymentUpdateResponse pPaymentResponse) {
        // On success a translated confirmation is shown; otherwise the dialog shows the error text
        // from the server response.
        if (pPaymentResponse.isSuccess()) {
            DialogUtils
                    .showDialog(
                            getContext(),
                            I18nUtils.getTranslatedResource(R.string.TR_DATOS_DE_PAGO_ACTUALIZADOS)
                    );
        } else {
            DialogUtils
                    .showDialog(
                            getContext(),
                            pPaymentResponse.getErrorMessage()
                    );
        }
    }

    @Override
    public void onPayLandPaymentDone(PaymentResponse pPaymentResponse) {

    }

    @Override
    public void onPayLandUserCreditCardAdded(AddCreditCardResponse pAddCreditCardResponse) {
        // On success the card is first saved on the local user, and then that user is sent to the
        // server; onPaymentUpdated shows the result. On failure only the error dialog appears and
        // nothing is stored.
        if (pAddCreditCardResponse.isSuccess()) {
            updateCurrentUser(pAddCreditCardResponse.getCreditCard());
            tryToSaveUserBillingData();
        } else {
            DialogUtils
                    .showDialog(
                            getContext(),
                            pAddCreditCardResponse.getErrorMessage());
        }
    }

    /**
     * Reads the user row again and overwrites only the card number, holder and hash, then saves.
     * tryToSaveUserBillingData relies on that save, because it reads the row again.
     */
    private void updateCurrentUser(CreditCard pCreditCard) {
        User currentUser = UserTable.getCurrent().findOneWithColumn(
                UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId()
        );
        currentUser.setPaymentCardPan(pCreditCard.getCardPan());
        currentUser.setPaymentCardHolder(pCreditCard.getCardHolder());
        currentUser.setPaymentCardHash(pCreditCard.getCardHash());

        currentUser.save();
    }

    private void tryToSaveUserBillingData() {
        UserPaymentUpdateRequest request = new UserPaymentUpdateRequest();
        // The row is loaded again here instead of being passed in, so the request carries whatever
        // updateCurrentUser has just saved.
        request.setUser(
                UserTable.getCurrent().findOneWithColumn(
                        UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId()
                )
        );

        UserPaymentUpdateService service = new UserPaymentUpdateService();
        service.setUserPaymentUpdateListener(this);
        service.doUpdatePayment(request);
    }

    @Override
    public void onPayLandUserCreditCardsRetrieved(ListCreditCardResponse pListCreditCardResponse) {
        //ignore callback
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the removal in onPause: PayLand callbacks reach this fragment only while it
        // is resumed, and it is never left registered after it pauses.
        PayLandManager.getInstance().addPayLandListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        PayLandManager.getInstance().removePayLandListener(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_my_profile;
    }

    @Override
    public void onIconUpdated(UpdateUserIconResponse pResponse) {
        // Copies the icon returned by the server onto the stored user and saves it before the
        // broadcast, so receivers that reload the user see the new icon.
        User currentUser = UserTable.getCurrentUser();

        currentUser.setIcon(pResponse.getUser().getIcon());
        currentUser.save();

        Optional.ofNullable(getContext())
                .map(LocalBroadcastManager::getInstance)
                .ifPresent(localBroadcastManager -> localBroadcastManager.sendBroadcast(new Intent(INTENT_FILTER_USER_IMAGE_UPDATED)));

    }

    /**
     * Holds the child fragments in the order they are added and returns the same instances, with
     * no recreation by index.
     */
    private class ProfileAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentList = new LinkedList<>();

        public ProfileAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Valid indexes run from 0 to getCount() - 1, here contact, payment data and vehicles.
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
