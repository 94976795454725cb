/*
 * Drives the drawer screen for the user's active underground parking ticket, showing the parking,
 * vehicle, start date and discount state, with entry points to tariffs, a details dialog, discount
 * vouchers and pedestrian access. onCreateView finds views, wires buttons, loads the stored active
 * ticket and builds a broadcast receiver, in that order. onResume then rebuilds the toolbar,
 * fetches the user's vouchers asynchronously and may show the new-bonos announcement.
 * initDiscounts recomputes the discount display whenever vouchers arrive or a voucher is applied,
 * and it also pushes that state into the details dialog. Underground-type notifications and the
 * receiver both refetch all tickets, overwrite the stored copies and replace this screen.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.ActivityDiscountQR;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogAvailableDiscountVouchers;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Dialog_UndergroundBonosNowAvailable;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails.Activity_UndergroundParkingDetails;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBellWithTicket;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarQRScan;
import com.zenmeren.moviltik.model.IDiscountVoucher;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.AsyncDatabaseUtils;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetDiscountsUserList;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskAssociateDiscountCodeUndergroundParkTicket;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;

import java.util.ArrayList;

import java9.util.Optional;

public class FragmentDrawer_ActiveUndergroundParking extends DrawerFragment {

    /**
     * Created only when a stored active ticket exists; it stays null otherwise, which is why the
     * more-info click checks it.
     */
    private Dialog_ActiveUndergroundParking mDialogMoreInfo;
    private UserUndergroundParkingTicket mActiveTicket;

    private BroadcastReceiver mBroadcastReceiver;

    private TextView mButtonAvailableTariffs;
    private TextView mTextParkingName;
    private TextView mButtonMoreInfo;
    private TextView mTextParkingPlace;
    private TextView mTextVehicleLicPlate;
    private TextView mTextVehicleModel;
    private TextView mTextDate;

    private TextView mTvDiscountAmountApplied;
    private View mLlDiscountInfo;
    private View mLlApplyDiscount;

    public static FragmentDrawer_ActiveUndergroundParking newInstance(IFragmentController controller, Bundle arguments) {
        FragmentDrawer_ActiveUndergroundParking parking = new FragmentDrawer_ActiveUndergroundParking();
        parking.setArguments(arguments);
        parking.setFragmentController(controller);
        return parking;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Order matters: initData fills views found by initComponents, and the more-info click
        // depends on the dialog that initData creates.
        initComponents();
        initButtons();
        initData();
        initEventListener();
    }

    private void checkIfBonoSectionIsNowActive() {
        // Returning here also skips clearing the flag below, so it stays set for a later check.
        if (!AppSettings.isMoviltikApp()) {
            return;
        }

        if (MoviltikApplicationCache.getInstance().shouldShowBonosNewSectionDialog()) {
            Dialog_UndergroundBonosNowAvailable dialogUndergroundBonosNowAvailable = new Dialog_UndergroundBonosNowAvailable(getContext());
            dialogUndergroundBonosNowAvailable.show();
        }

        // Cleared after every check that gets this far, so the announcement appears at most once
        // until the flag is set again.
        MoviltikApplicationCache.getInstance().setShouldShowBonosNewSectionDialog(false);
    }

    private void initData() {
        mActiveTicket = UserUndergroundParkingTicketTable.getActiveParkingTicket();

        // Without a stored active ticket an error is shown and the fields keep their layout text;
        // initDiscounts and both button listeners check for null afterwards.
        if (mActiveTicket == null) {
            DialogUtils.showDialog(
                    getContext(),
                    I18nUtils.getTranslatedResource(R.string.TR_ERROR),
                    I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO)
            );
            return;
        }

        initMoreInfoDialog();

        mTextDate.setText(StaticResources.FORMAT_DATE_DASH_HOUR_H.format(mActiveTicket.getStartTime()));
        mTextParkingName.setText(mActiveTicket.getUndergroundParking().getName());
        mTextParkingPlace.setText(mActiveTicket.getUndergroundParking().getAddress());

        UserVehicle userVehicle = mActiveTicket.getUserVehicle();

        // A ticket may have no vehicle, in which case the plate and model views are left
        // untouched.
        if (userVehicle != null) {
            mTextVehicleLicPlate.setText(userVehicle.getLicplate());
            mTextVehicleModel.setText(userVehicle.getName());
        }
    }

    @Override
    public void manageNotification(UserNotification msgUser) {
        // Only types "ups" and "upf" are handled; any other type, a null message or a null type is
        // ignored.
        if (!isUndergroundNotification(msgUser)) {
            return;
        }

        showLoadingDialog();

        // The screen is replaced with fragment 9 and the loading dialog hidden only after the
        // stored tickets have been overwritten; a failed fetch shows an error instead.
        new TaskGetUndergroundParkingTickets(true)
                .onSuccess(tickets ->
                        AsyncDatabaseUtils.overrideUndergroundTickets(tickets)
                                .onFinish(() -> {
                                    replaceMeWithFragment(9);
                                    dismissLoadingDialog();
                                }))
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    private boolean isUndergroundNotification(UserNotification msgUser) {
        // The Optional chain turns a null message or null type into false instead of throwing.
        return Optional
                .ofNullable(msgUser)
                .map(UserNotification::getNotificationType)
                .map(event -> "ups".equals(event) || "upf".equals(event))
                .orElse(false);
    }

    private void initEventListener() {
        // Same refetch as manageNotification, except that the loading dialog is hidden as soon as
        // the fetch succeeds, while the replacement still waits for the database write.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showLoadingDialog();

                new TaskGetUndergroundParkingTickets(true)
                        .onSuccess(tickets ->
                        {
                            AsyncDatabaseUtils.overrideUndergroundTickets(tickets)
                                    .onFinish(() -> replaceMeWithFragment(9));
                            dismissLoadingDialog();
                        })
                        .execute();
            }
        };
    }

    private void initMoreInfoDialog() {
        // Result code -1 from the dialog replaces this screen with fragment 7.
        mDialogMoreInfo = (Dialog_ActiveUndergroundParking) new Dialog_ActiveUndergroundParking(getContext(), mActiveTicket)
                .onResult(-1, () -> replaceMeWithFragment(7));
    }

    private void initButtons() {
        mButtonMoreInfo.setOnClickListener(v -> {
            if (mDialogMoreInfo != null) {
                mDialogMoreInfo.show();
            }
        });
        mButtonAvailableTariffs.setOnClickListener(v -> {
            if (mActiveTicket != null) {
                Activity_UndergroundParkingDetails.startActivity(
                        getContext(),
                        mActiveTicket.getUndergroundParkingId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        reloadToolbar();
        // Vouchers are fetched on every resume, and the discount views update only once the fetch
        // returns.
        loadUserDiscountVouchers();

        checkIfBonoSectionIsNowActive();
    }

    /**
     * Cleared and refilled in place on each fetch; an empty list hides the apply row and makes its
     * tap do nothing.
     */
    private ArrayList<IDiscountVoucher> mDiscountVouchers = new ArrayList<>();

    private void loadUserDiscountVouchers() {
        new TaskGetDiscountsUserList()
                .onSuccess(results -> {
                    mDiscountVouchers.clear();
                    mDiscountVouchers.addAll(results);
                    initDiscounts();
                })
                .execute();
    }

    /**
     * Reads the discount only from mActiveTicket, so after a voucher is applied the returned
     * ticket drives the redraw.
     */
    private void initDiscounts() {
        if (mActiveTicket == null) {
            return;
        }
        String amount = mActiveTicket.getDiscountAppliedFormatted();
        mLlDiscountInfo.setVisibility(mActiveTicket.hasDiscount() ? View.VISIBLE : View.GONE);

        mDialogMoreInfo.setHasDiscount(mActiveTicket.hasDiscount(), amount);

        mTvDiscountAmountApplied.setText(amount);
        mTvDiscountAmountApplied.setVisibility(mActiveTicket.hasDiscount() ? View.VISIBLE : View.GONE);

        boolean noAvailableDiscounts = mDiscountVouchers.isEmpty();
        boolean hasDiscount = mActiveTicket.hasDiscount();

        // The apply row shows only when at least one voucher exists and no discount is applied:
        // two vouchers and no discount show it, while an applied discount or an empty list hides
        // it.
        if (noAvailableDiscounts || hasDiscount) {
            mLlApplyDiscount.setVisibility(View.GONE);
        } else {
            if (!hasDiscount) {
                mLlApplyDiscount.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initComponents() {
        mButtonAvailableTariffs = (TextView) findViewById(R.id.active_underground_parking_button_available_tariffs);
        mTextVehicleLicPlate = (TextView) findViewById(R.id.active_underground_parking_text_vehicle_licplate);
        mTextVehicleModel = (TextView) findViewById(R.id.active_underground_parking_Text_vehicle_model);
        mTextParkingPlace = (TextView) findViewById(R.id.active_underground_parking_text_place);
        mTextParkingName = (TextView) findViewById(R.id.active_underground_parking_text_name);
        mButtonMoreInfo = (TextView) findViewById(R.id.active_underground_parking_button_more_info);
        mTextDate = (TextView) findViewById(R.id.active_underground_parking_text_date);

        mLlDiscountInfo = findViewById(R.id.ll_active_underground_parking_discount_info);
        mTvDiscountAmountApplied = (TextView) findViewById(R.id.tv_active_underground_parking_discount);
        mLlApplyDiscount = findViewById(R.id.ll_active_underground_parking_apply_discount);
        mLlApplyDiscount.setOnClickListener(v -> showDiscountVouchersIfAvailable());

        mLlPeatonalAccess = findViewById(R.id.ll_active_underground_parking_peaton_access);
        // The pedestrian access row appears only when the QR ticket scan exit setting is on.
        mLlPeatonalAccess.setVisibility(AppSettings.isUndergroundQrTicketScanExitEnabled() ? View.VISIBLE : View.GONE);

        // The view's tag toggles between the "ok" and "ERROR" states on each click
        mLlPeatonalAccess.setOnClickListener(v -> {
            // A missing or non-Boolean tag counts as not opened, so the first click shows "ok" and
            // stores true.
            boolean opened = (mLlPeatonalAccess.getTag() instanceof Boolean && (Boolean) mLlPeatonalAccess.getTag());

            new DialogOpeningPeatonAccess(getContext(), opened ? "ERROR" : "ok").show();
            mLlPeatonalAccess.setTag(!opened);
        });
    }

    private void showDiscountVouchersIfAvailable() {
        // The codes chosen in the dialog go to tryToApplyDiscount only when it returns result code
        // -1.
        if (!mDiscountVouchers.isEmpty()) {
            new DialogAvailableDiscountVouchers(getContext())
                    .withArgs(mDiscountVouchers)
                    .onResult(-1, this::tryToApplyDiscount)
                    .show();
        }
    }

    /**
     * The ticket returned by the server replaces mActiveTicket, and the redraw is posted through
     * mHandler rather than run inside the task callback.
     */
    private void tryToApplyDiscount(ArrayList<String> codes) {
        new TaskAssociateDiscountCodeUndergroundParkTicket(mActiveTicket.getOid(), codes)
                .onSuccess(result -> {
                    mActiveTicket = result;
                    mHandler.post(this::initDiscounts);
                })
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    private View mLlPeatonalAccess;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_active_underground_parking;
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        // Picks a bell toolbar, with the ticket variant only when the bonos section is enabled;
        // the other branch uses a QR scan toolbar that receives this fragment.
        if (AppSettings.isMoviltikApp()) {
            return MoviltikApplicationCache.getInstance().isBonosSectionEnabled()
                    ? new ToolbarBellWithTicket(I18nUtils.getTranslatedResource(R.string.TR_PARKING))
                    : new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_PARKING));
        } else {
            return new ToolbarQRScan(com.zenmeren.moviltik.utils.I18nUtils
                    .getTranslatedResource(R.string.TR_PARKING),
                    this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code REQ_CODE_CAMERA_PERMISSION is handled here. Other codes go to super
        // only.
        if (requestCode == StaticResources.REQ_CODE_CAMERA_PERMISSION) {
            // An empty grantResults array, as after an interrupted request, counts as denied and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityDiscountQR.start(getContext(), ActivityDiscountQR.SCAN_MODE_PARKING_MANUAL_PAYMENT);
            } else {
                Toast.makeText(getContext(), com.zenmeren.moviltik.utils.I18nUtils
                        .getTranslatedResource(R.string.TR_PERMISO_NEGADO), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }
}
