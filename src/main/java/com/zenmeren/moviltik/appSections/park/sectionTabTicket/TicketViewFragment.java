/*
 * Lets the user pick a parking duration on a seek bar, shows the price and end time for the
 * selected zone, applies discount codes or vouchers, and sends the park request. Each price table
 * comes from TaskRequestParkPriceTable built by generateParkTicket, and initSeekBarWithTable turns
 * it into minute bounds, thumb position and price texts through requestPrice. Zone, minutes,
 * discount codes and the last table are fields that every request shares. Loading happens only
 * while the park context reports tab 1, and a one-minute Timer refreshes prices while resumed.
 * Paying passes through plate confirmation, PIN, card selection and payment verification before
 * the listener hears the outcome.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogApplyingDiscountVoucher;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogAvailableDiscountVouchers;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogConfirmLicPlate;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogFragmentDiscountCode;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinAuth;
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinChange;
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinOptions;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.IDiscountVoucher;
import com.zenmeren.moviltik.model.ParkPriceTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.utils.interfaces.ICurrentTabListener;
import com.zenmeren.moviltik.utils.interfaces.IParkContext;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetDiscountsUserList;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskPark;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskRequestParkPriceTable;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;
import com.zenmeren.moviltik.webservices.oldAsServices.park.payment.IParkCarListener;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import java9.util.Objects;
import java9.util.Optional;

/**
 * Acts as the ticket tab of a park screen: it is told about tab switches through
 * ICurrentTabListener and about zone selection through ZonesChangedListener, and both paths end in
 * loadTablePrices.
 */
public class TicketViewFragment extends MoviltikBaseFragment implements ICurrentTabListener, DrawerFragment_MapPark.ZonesChangedListener {

    /**
     * Upper and lower usable bounds of the seek bar, whose max is 1000; user progress is clamped
     * into 50..950 so the ends of the track map onto the table's min and max minutes.
     */
    private static final int SEEK_BAR_MAX_PROGRESS_VALUE = 950;
    private static final int SEEK_BAR_MIN_PROGRESS_VALUE = 50;

    /**
     * Created by initTimer and cancelled by stopTimer; a new Timer is made on each start because a
     * cancelled Timer cannot be scheduled again.
     */
    private Timer mTimer; //Currently for automatic updating the price
    private TextView mButtonDiscountCode;
    private TextView mButtonConfirmPayment;
    private ImageView mButtonRemoveDiscount;
    private ImageView mImageChevronParkZone;
    private TextView mTextLabelSelectZone;
    private ViewGroup mButtonDiscountQR;
    private TextView mTextAsteriskPrice;
    private View mButtonSelectedZone;
    private TextView mTextAdministrationFees; //Coste de administracion
    private TextView mTextOriginalPrice;
    private Group mGroupDiscountApplied;
    private Group mGroupPriceAndDuration;
    private TextView mTextSeekBarHint;
    private TextView mTextMinMinutes;
    private TextView mTextMaxMinutes;
    private TextView mTextParkZone;
    private TextView mTextEndDate;
    private SeekBar mSeekBar;
    private TextView mTextPrice;

    /**
     * Taken from the parent fragment in onCreateView or given by setParkContext; supplies the
     * current tab, zone list, address and location.
     */
    private IParkContext mParkContext;
    /**
     * May be null, so every call on it is guarded.
     */
    private IParkCarListener mParkCarListener;

    private LatLng mLocation;
    private Zone mZone;

    /**
     * Price sent in the park ticket, set by requestPrice to the reduced or full price of the
     * chosen step.
     */
    private double mPrice = 0.0;
    /**
     * Chosen duration, always snapped to a minutes value of the table once a table is loaded; 0
     * means nothing chosen yet, and initSeekBarWithTable then uses the maximum.
     */
    private int mMinutes;
    private int mMinMinutes;
    /**
     * Minutes of the first and last table steps; mMaxMinutes stays 0 until a non-empty table
     * arrives, which requestPrice uses as its not-loaded check.
     */
    private int mMaxMinutes;
    private Date mEndDate;

    private boolean mDiscountQREnabled;
    private boolean mDiscountsEnabled;
    /**
     * Last price table received; null until the first success, and the seek bar ignores drags
     * while it is null.
     */
    private ParkPriceTable mTablePrices;
    /**
     * Codes sent with every price and park request; only the first one is written into the ticket
     * itself, and the list is cleared on removal, on a failed table load and on an invalid code.
     */
    private ArrayList<String> mDiscountCodes = new ArrayList<>();
    /**
     * Vouchers of the user, filled only when not running as the Moviltik app; a non-empty list is
     * what turns discounts on there.
     */
    private ArrayList<IDiscountVoucher> mDiscountVouchers = new ArrayList<>();

    private DialogConfirmLicPlate mDialogConfirmLicPlate;
    private DialogAvailableDiscountVouchers mDialogDiscountVouchers;
    private DialogApplyingDiscountVoucher mDialogApplyingDiscountCode;
    private DialogFragmentDiscountCode mDialogDiscountCode;
    private DialogFragmentPinOptions mDialogPinOptions;
    private DialogFragmentPinChange mDialogPinCreate;
    private DialogFragmentPinAuth mDialogPinAuth;

    /**
     * Gate for the confirm button: false while a table loads or the thumb is being dragged, true
     * once either finishes.
     */
    private boolean mButtonParkIsEnabled;

    /**
     * The listener may be null; the fragment then still parks but reports nothing.
     */
    public static TicketViewFragment newInstance(IParkCarListener listenerNullable) {
        TicketViewFragment fragment = new TicketViewFragment();
        fragment.setParkCarListener(listenerNullable);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ticket, container, false);

        initComponents(rootView);

        initParkContext();

        initSeekBar();

        initDialogs();

        initButtons();

        initZones();

        initDiscounts();

        return rootView;
    }

    private void initParkContext() {
        // Resets mParkContext to the parent fragment when it implements IParkContext, otherwise to
        // null, replacing any context given earlier through setParkContext.
        mParkContext = getParentFragment() instanceof IParkContext ? (IParkContext) getParentFragment() : null;
    }

    private void initZones() {
        // The zone picker is only interactive when there is more than one zone; with one zone the
        // chevron hides, the label reads as already selected and the button is disabled.
        mImageChevronParkZone.setVisibility(mParkContext.getZoneList().size() > 1 ? View.VISIBLE : View.GONE);
        mTextLabelSelectZone.setText(mParkContext.getZoneList().size() > 1 ?
                I18nUtils.getTranslatedResource(R.string.TR_SELECCIONA_LA_ZONA) :
                I18nUtils.getTranslatedResource(R.string.TR_ZONA_SELECCIONADA));
        mButtonSelectedZone.setEnabled(mParkContext.getZoneList().size() > 1);
    }

    private void initDiscounts() {

        // In the Moviltik app the current city decides both flags, and a missing city leaves both
        // false; the QR button needs both flags on.
        if (AppSettings.isMoviltikApp()) {
            mDiscountsEnabled = Optional.ofNullable(CityTable.getCurrentCity())
                    .map(City::getEnableDiscounts)
                    .orElse(false);

            mDiscountQREnabled = Optional.ofNullable(CityTable.getCurrentCity())
                    .map(City::getEnableDiscountsQr)
                    .orElse(false);

            mButtonDiscountQR.setVisibility(mDiscountsEnabled && mDiscountQREnabled ? View.VISIBLE : View.GONE);

        }

        else {
            // Elsewhere discounts depend on vouchers alone, so this stays false until
            // loadUserDiscountVouchers fills the list and calls this method again.
            mDiscountsEnabled = !this.mDiscountVouchers.isEmpty();
        }

        mButtonDiscountCode.setVisibility(mDiscountsEnabled ? View.VISIBLE : View.GONE);
    }

    private void initDialogs() {
        // Dialog objects are built once per view and reused; their onResult handlers are set again
        // before each show.
        mDialogConfirmLicPlate = new DialogConfirmLicPlate(getActivity());
        mDialogDiscountVouchers = new DialogAvailableDiscountVouchers(getActivity());
        mDialogApplyingDiscountCode = new DialogApplyingDiscountVoucher(getActivity());
        mDialogDiscountCode = new DialogFragmentDiscountCode(getActivity());
        mDialogPinOptions = new DialogFragmentPinOptions(getActivity());
        mDialogPinCreate = new DialogFragmentPinChange(getActivity());
        mDialogPinAuth = new DialogFragmentPinAuth(getActivity());
    }

    private void initTimer() {
        // Cancels a running timer first so repeated calls from onResume and onTabChanged never
        // leave two timers firing.
        Optional.ofNullable(mTimer).ifPresent(Timer::cancel);

        this.mTimer = new Timer();
        this.mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. Off the ticket tab the refresh is skipped but the
                // timer keeps firing until stopTimer. With no zone there is nothing to price. UI
                // work is posted back with runOnUiThread.
                if (mParkContext.getCurrentTab() != 1 || mZone == null) {
                    return;
                }

                // The request is skipped when the fragment is detached; on success the table is
                // stored first and requestPrice is then posted to the UI thread so the price and
                // end date follow the new server time.
                Optional.ofNullable(getActivity()).ifPresent(activity ->
                new TaskRequestParkPriceTable(generateParkTicket(MoviltikApplication.getServerTimeInMS()), mDiscountCodes)
                        .onFail(e -> activity.runOnUiThread(() -> showSimpleErrorDialog(e)))
                        .onSuccess(table -> mTablePrices = table,
                                table -> activity.runOnUiThread(TicketViewFragment.this::requestPrice))
                        .execute());
            }
        }, TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(1));
    }

    /**
     * Voucher dialog path used outside the Moviltik app; its positive result passes the chosen
     * codes to requestDiscountCodeValidation.
     */
    private void showDiscountVouchersDialog() {
        mDialogDiscountVouchers.withArgs(mDiscountVouchers)
                .onResult(DialogInterface.BUTTON_POSITIVE, this::requestDiscountCodeValidation)
                .show();
    }

    private void initButtons() {
        mButtonDiscountCode.setOnClickListener(view -> {
            // The Moviltik app asks for a typed code, read from the "RESULT_CODE" extra; other
            // builds offer the loaded vouchers.
            if (AppSettings.isMoviltikApp()) {
                mDialogDiscountCode.onResult(DialogInterface.BUTTON_POSITIVE, (Bundle extras) ->
                        checkIfDiscountCodeIsValid(extras.getString("RESULT_CODE")))
                        .show();
            }

            else {
                showDiscountVouchersDialog();
            }
        });

        mButtonDiscountQR.setOnClickListener(view -> {
            // With the camera permission granted the scanner starts at once; otherwise the request
            // result comes back in onRequestPermissionsResult, which starts it on grant.
            if (cameraPermissionIsGranted())
                startActivityScanQR();

            else
                requestCameraPermission();
        });

        mButtonConfirmPayment.setOnClickListener(view -> {

            // Blocks payment while a price is loading or the thumb is moving, so the ticket is not
            // sent with a stale mMinutes or mPrice.
            if (!mButtonParkIsEnabled) {
                Log.d("TicketViewFragment", "Button Park is not Enabled");
                return;
            }

            City currentCity = CityTable.getCurrentCity();
            // Plate confirmation only when the city asks for it; result 1 opens vehicle selection,
            // whose result is handled in onActivityResult and reloads prices.
            if (currentCity != null && Boolean.TRUE.equals(currentCity.getEnablePopupLicensePlate())) {
                mDialogConfirmLicPlate
                        .onResult(DialogInterface.BUTTON_POSITIVE, this::confirmPayment)
                        .onResult(1, () -> ChoseVehicleActivity.startForResult(this))
                        .show();
            } else {
                confirmPayment();
            }
        });

        // Clears every code and reloads so the table comes back without discount.
        mButtonRemoveDiscount.setOnClickListener(view -> {
            mDiscountCodes.clear();
            loadTablePrices();
        });

        mButtonSelectedZone.setOnClickListener(view -> {
            // Ignored with a single zone, matching the disabled state set by initZones.
            if (mParkContext.getZoneList().size() > 1)
                mParkContext.showDialogZoneSelector();
        });
    }

    private void confirmPayment() {
        // A configured PIN must be entered before requestPark runs; without one the request goes
        // straight on.
        if(LoginUtils.isPinSetUP()) {
            mDialogPinAuth.onResult(DialogInterface.BUTTON_POSITIVE, this::requestPark).show();
        } else {
            requestPark();
        }
    }

    private void requestCameraPermission() {
        final int requestCode = StaticResources.REQ_CODE_CAMERA_PERMISSION;
        requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    private boolean cameraPermissionIsGranted() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startActivityScanQR() {
        // Start time 0L gives a ticket dated at the epoch; the scanner only needs the other ticket
        // fields.
        ActivityDiscountQR.startForResult(this, generateParkTicket(0L));
    }

    private void checkIfDiscountCodeIsValid(String discountCode) {
        // An empty code is rejected without a server call; a non-empty one is wrapped in a
        // one-element list.
        if (!StringUtils.isEmpty(discountCode)) {
            ArrayList<String> discountCodes = new ArrayList<>();
            discountCodes.add(discountCode);
            requestDiscountCodeValidation(discountCodes);
        }

        else {
            showDialogDiscountCodeIsInvalid();
        }
    }

    private void requestDiscountCodeValidation(ArrayList<String> discountCodes) {
        // Replaces rather than adds, so only the codes being validated go with the request.
        mDiscountCodes.clear();
        mDiscountCodes.addAll(discountCodes);

        new TaskRequestParkPriceTable(generateParkTicket(MoviltikApplication.getServerTimeInMS()), mDiscountCodes)
                .onPreExecution(() -> mDialogApplyingDiscountCode.show())
                .onSuccess(this::initSeekBarWithTable)
                .onFail(this::showDialogDiscountCodeIsInvalid)
                .onPostExecution(() -> mDialogApplyingDiscountCode.hide())
                .execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the camera request starts the scanner; a denial or empty result does
        // nothing.
        if (requestCode == StaticResources.REQ_CODE_CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startActivityScanQR();
    }

    private void showDialogDiscountCodeIsInvalid() {
        // Clears the codes so later price and park requests go without the rejected code; the
        // callback reopens code entry.
        mDiscountCodes.clear();

        DialogUtils.showDialog(getActivity(),
                dialog -> mDialogDiscountCode.show(),
                I18nUtils.getTranslatedResource(R.string.TR_EL_CODIGO_DE_DESCUENTO_INTRODUCIDO_NO_ES_CORRECTO));
    }

    private void showDialogDiscountCodeIsInvalid(Exception e) {
        mDiscountCodes.clear();

        DialogUtils.showDialog(getActivity(),
                dialog -> {
                    if(AppSettings.isMoviltikApp()) {
                        mDialogDiscountCode.show();
                    }

                    else {
                        showDiscountVouchersDialog();
                    }
                },
                e.getMessage());
    }

    private void requestPark() {
        // Without a location read by initSeekBarWithTable the ticket cannot be built, so an error
        // is shown.
        if (mLocation == null) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_HA_OCURRIDO_UN_ERROR_AL_LEER_LA_POSICION));
            return;
        }

        // With no stored card (-1) the cards are fetched: none opens the add-card screen, whose
        // success re-enters through onActivityResult; one is stored and the request restarts;
        // several open the chooser.
        if (LoginUtils.getCurrentUserCreditCard() == -1) {
            new TaskGetUserCreditCards()
                    .onSuccess(creditCardList -> {
                        //If has no credit card associated we start the AddCardActivity
                        //If has one we select the one as current
                        //If has more than one we open a dialog so the user can chose which one he will use
                        if (creditCardList.isEmpty())
                            PaymentUtils.startAddCardActivity(this, true);
                        else if (creditCardList.size() == 1) {
                            LoginUtils.saveCurrentUserCreditCard(creditCardList.get(0).getId());
                            requestPark();
                        }
                        else {
                            showDialogChoseCreditCard();
                        }
                    })
                    .onFail(this::showSimpleErrorDialog)
                    .execute();
            return;
        }

        // The PIN options prompt appears once: the flag is cleared before showing, so re-entering
        // requestPark from either result skips this step.
        if (LoginUtils.shouldAskForPinOptions()) {
            LoginUtils.setShouldAskForPinOptions(false);

            mDialogPinOptions.onResult(DialogInterface.BUTTON_POSITIVE, () -> {
                mDialogPinCreate.onResult(DialogInterface.BUTTON_POSITIVE, this::requestPark).show();
            }).onResult(0, this::requestPark).show();
            return;
        }

        // The listener is told before the request goes out, and again on success or failure.
        if (mParkCarListener != null)
            mParkCarListener.parkRequestSent();

        new TaskPark(generateParkTicket(MoviltikApplication.getServerTimeInMS()), mDiscountCodes)
                .onSuccess(userParkTicketPair -> manageParkTaskSuccessResponse(userParkTicketPair.first, userParkTicketPair.second))
                .onFail(e -> {
                    // Payment errors go to PaymentUtils with this fragment; other failures are
                    // reported to the listener.
                    if (e instanceof WebServicePaymentException){
                        PaymentUtils.manageWebServicePaymentError((WebServicePaymentException)e, this);
                    }else if (mParkCarListener != null){
                        mParkCarListener.parkFailed(e);
                    }
                })
                .execute();
    }

    private void manageParkTaskSuccessResponse(UserParkTicket response, long trackingValue){
        // The server response is tagged with the first applied code so the listener sees which
        // discount was used.
        if (!mDiscountCodes.isEmpty())
            response.setDiscountCode(mDiscountCodes.get(0));

        if (mParkCarListener != null)
            mParkCarListener.parkSuccess(response);
        // A trackingValue of -1 skips the event; the post-payment path passes -1.
        if (trackingValue != -1){
            TrackerManager.getInstance().trackEventWithValue(
                    "PARK",
                    "PARK_TICKET_CONFIRM_PAYMENT",
                    String.valueOf(response.getMinutes()),
                    trackingValue);
        }

    }

    private void showDialogChoseCreditCard() {
        // Both results restart requestPark; if the chooser stored no card the card check runs
        // again.
        new DialogFragmentChoseCreditCard(getActivity())
                .onResult(DialogInterface.BUTTON_POSITIVE, () -> {
                    requestPark();
                })
                .onResult(0, () -> {
                    requestPark();
                })
                .show();
    }

    private void initSeekBar() {
        // Max 1000 with the 50..950 window; the thumb starts at 950, the end that maps to the
        // maximum minutes.
        mSeekBar.setMax(1000);
        mSeekBar.setProgress(SEEK_BAR_MAX_PROGRESS_VALUE);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                //If the table still loading, the listener should be ignored.
                if (!fromUser || mTablePrices == null) return;

                // Clamp, map to minutes, snap to a table step, then move the thumb to that step's
                // exact position, so the thumb jumps between steps rather than sliding freely.
                progress = Math.min(Math.max(progress, SEEK_BAR_MIN_PROGRESS_VALUE), SEEK_BAR_MAX_PROGRESS_VALUE);
                mMinutes = convertSeekBarProgressIntoMinutes(progress);
                mMinutes = convertMinutesIntoTableMinutes(mMinutes);
                updateSeekBarThumbPosition();
                updateSeekBarTooltipPositionAndText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging blanks the price and locks the button until release, when requestPrice
                // refills the texts for the final mMinutes.
                setPriceTextsToLoading();
                mButtonParkIsEnabled = false;
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> requestPrice());

                mButtonParkIsEnabled = true;
            }
        });
    }

    private void setPriceTextsToLoading() {
        mTextPrice.setText("...");
        mTextEndDate.setText("...");
        mTextOriginalPrice.setPaintFlags(0); //Remove strike trough
        mTextOriginalPrice.setText("...");
        mTextAsteriskPrice.setVisibility(View.INVISIBLE);
        mTextAdministrationFees.setVisibility(View.INVISIBLE);
    }

    private Integer convertMinutesIntoTableMinutes(Integer mMinutes) {
        // Falls back to mMaxMinutes when no table is loaded or no closest step is found.
        return Optional.ofNullable(mTablePrices).map(table ->
                table.getWithMinutesClosest(mMinutes)).map(ParkPriceTable.PriceStep::getMinutes).orElse(mMaxMinutes);
    }

    private int convertMinutesIntoSeekBarProgress(int minutes) {
        // Inverse of the mapping below; with min 30 and max 120, 75 minutes gives
        // ceil(45/90*900+50) = 500.
        return (int) Math.ceil(((float) (minutes - mMinMinutes) / (mMaxMinutes - mMinMinutes)) * (SEEK_BAR_MAX_PROGRESS_VALUE - SEEK_BAR_MIN_PROGRESS_VALUE) + SEEK_BAR_MIN_PROGRESS_VALUE);
    }

    private int convertSeekBarProgressIntoMinutes(int progress) {
        // Linear map of the 50..950 window onto min..max minutes, truncated; with min 30 and max
        // 120, progress 500 gives 0.5*90+30 = 75.
        return (int) (((float) (progress - SEEK_BAR_MIN_PROGRESS_VALUE) / (SEEK_BAR_MAX_PROGRESS_VALUE - SEEK_BAR_MIN_PROGRESS_VALUE)) * (mMaxMinutes - mMinMinutes) + mMinMinutes);
    }

    private void requestPrice() {
        // Nothing is drawn off the ticket tab or before a table has set mMaxMinutes.
        if (mParkContext.getCurrentTab() != 1) {
            return;
        }

        if (mMaxMinutes == 0) {
            return;
        }

        // mMinutes must already be a table value, which the snapping in initSeekBarWithTable and
        // in the seek bar listener ensures.
        ParkPriceTable.PriceStep step = mTablePrices.getWithMinutes(mMinutes);
        mEndDate = step.getEndDate();

        SimpleDateFormat dateDF = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String date = dateDF.format(mEndDate);

        SimpleDateFormat hoursDF = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String hours = hoursDF.format(mEndDate);

        mTextEndDate.setText(String.format(I18nUtils.getTranslatedResource(R.string.TR_HORA_DE_FIN_PLACEHOLDER), date, hours));
        // The price sent in the ticket is the reduced price when discounts are on and the step has
        // one (not -1), else the full price.
        mPrice = this.mDiscountsEnabled && step.getReducedPrice() != -1 ? step.getReducedPrice() : step.getPrice();

        // The large price text shows the reduced price only when discounts are on and a code is
        // applied; the struck-through text below always shows the full step price.
        mTextPrice.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_EUROS_PLACEHOLDER), new DecimalFormat("0.00").format(mDiscountsEnabled && !mDiscountCodes.isEmpty() ? step.getReducedPrice() : step.getPrice())));
        mTextOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTextOriginalPrice.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_EUROS_PLACEHOLDER), new DecimalFormat("0.00").format(step.getPrice())));
        // The asterisk and the fee note appear only when the step has a commission above zero.
        mTextAsteriskPrice.setVisibility(step.getCommission() > 0 ? View.VISIBLE : View.INVISIBLE);
        mTextAdministrationFees.setVisibility(step.getCommission() > 0 ? View.VISIBLE : View.INVISIBLE);
        mTextAdministrationFees.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_GASTOS_DE_GESTION_INCLUIDOS_PLACEHOLDER).format((float) step.getCommission()));
    }

    /**
     * Any exception inside the block is swallowed and the partly filled ticket is returned; with
     * no zone, getOid throws first and the ticket comes back empty.
     */
    private UserParkTicket generateParkTicket(Long initTime) {
        UserParkTicket ticket = new UserParkTicket();
        try {
            ticket.setZoneId(mZone.getOid());
            ticket.setUserVehicleId(LoginUtils.getCurrentUserVehicleId());
            ticket.setMinutes(mMinutes);
            ticket.setStartTime(new Date(initTime));
            ticket.setPrice((float) mPrice);
            ticket.setPositionLocation(mLocation);
            ticket.setPositionName("");
            ticket.setEndTime(mEndDate);

            if (!mDiscountCodes.isEmpty())
                ticket.setDiscountCode(mDiscountCodes.get(0));

        } catch (Exception ignore) {}

        return ticket;
    }

    private String computeTime(int progress) {
        // Same mapping as convertSeekBarProgressIntoMinutes, but from the raw progress, so the
        // tooltip text is not snapped to a table step.
        int minutes = (int) (((float) (progress - SEEK_BAR_MIN_PROGRESS_VALUE) / (SEEK_BAR_MAX_PROGRESS_VALUE - SEEK_BAR_MIN_PROGRESS_VALUE)) * (mMaxMinutes - mMinMinutes)) + mMinMinutes;
        return minutesToFormatedHoursCompact(minutes);
    }

    private String minutesToFormatedHoursCompact(int minutes) {
        // 125 minutes gives 2 hours and 5 minutes, shown as "2:05"; from 24 hours up only whole
        // days are shown, so 1500 minutes (25 hours) shows "1".
        int hours = minutes / 60;
        minutes = minutes % 60;

        if (hours >= 24)
            return String.valueOf(TimeUnit.HOURS.toDays(hours)); //Converts hours into whole days
        return hours + ":" + (minutes >= 10 ? minutes : "0" + minutes);
    }

    private void initComponents(View rootView) {
        this.mButtonRemoveDiscount = rootView.findViewById(R.id.park_ticket_tab_imagebutton_remove_discount);
        this.mImageChevronParkZone = rootView.findViewById(R.id.park_ticket_tab_image_parking_zone_chevron);
        this.mTextAdministrationFees = rootView.findViewById(R.id.park_ticket_tab_text_administration_fees);
        this.mGroupPriceAndDuration = rootView.findViewById(R.id.park_ticket_tab_group_price_and_duration);
        this.mGroupDiscountApplied = rootView.findViewById(R.id.park_ticket_tab_group_disccount_applied);
        this.mButtonConfirmPayment = rootView.findViewById(R.id.park_ticket_tab_button_confirmar_pago);
        this.mTextLabelSelectZone = rootView.findViewById(R.id.park_ticket_tab_label_select_parking_zone);
        this.mButtonDiscountCode = rootView.findViewById(R.id.park_ticket_tab_textbutton_introducir_ticket_descuento);
        this.mButtonSelectedZone = rootView.findViewById(R.id.park_ticket_tab_button_select_zone);
        this.mTextAsteriskPrice = rootView.findViewById(R.id.park_ticket_tab_text_price_asterisk);
        this.mTextOriginalPrice = rootView.findViewById(R.id.park_ticket_tab_text_original_price);
        this.mButtonDiscountQR = rootView.findViewById(R.id.park_ticket_tab_area_qr);
        this.mTextSeekBarHint = rootView.findViewById(R.id.park_ticket_tab_text_seekbar_tooltip);
        this.mTextMinMinutes = rootView.findViewById(R.id.park_ticket_tab_text_minimal_minutes);
        this.mTextMaxMinutes = rootView.findViewById(R.id.park_ticket_tab_text_maximum_minutes);
        this.mTextParkZone = rootView.findViewById(R.id.park_ticket_tab_text_parking_zone);
        this.mTextEndDate = rootView.findViewById(R.id.park_ticket_tab_text_end_date);
        this.mTextPrice = rootView.findViewById(R.id.park_ticket_tab_text_price);
        this.mSeekBar = rootView.findViewById(R.id.park_ticket_tab_seekbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flags are refreshed on each resume before the guards, so discount views follow the
        // current city even with no zone or address.
        initDiscounts();

        // Timer, vouchers and prices start only with a park context, an address and at least one
        // zone; prices also need a selected zone.
        if (mParkContext == null) return;
        if (mParkContext.getAddress() == null) return;
        if (mParkContext.getZoneList().isEmpty()) return;
        initTimer();
        loadUserDiscountVouchers();
        if (mZone != null)
            loadTablePrices();
    }

    private void loadUserDiscountVouchers() {
        if (!AppSettings.isMoviltikApp())
            new TaskGetDiscountsUserList()
                    .onSuccess(discountVouchers -> {
                        this.mDiscountVouchers.clear();
                        this.mDiscountVouchers.addAll(discountVouchers);
                        initDiscounts();
                    })
                    .execute();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the minute refresh while the fragment is not in the foreground.
        stopTimer();
    }

    private void stopTimer() {
        Optional.ofNullable(this.mTimer).ifPresent(Timer::cancel);
    }

    private void setTextsToLoading() {
        setPriceTextsToLoading();
        mTextMinMinutes.setText("...");
        mTextMaxMinutes.setText("...");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the tab-shown path once the view exists.
        onTabChanged(1);
    }

    public void setParkContext(IParkContext parkContext) {
        this.mParkContext = parkContext;
        // Registers this fragment so tab switches reach onTabChanged.
        parkContext.setCurrentTabListener(this);
    }

    @Override
    public void onTabChanged(int currentTab) {
        // Tab 1 is this ticket tab; leaving it only stops the timer, and returning restarts the
        // timer and reloads prices when context, address, zones and zone are all present.
        if (currentTab != 1) {
            stopTimer();
            return;
        }

        if (mParkContext == null) return;
        if (mParkContext.getAddress() == null) return;
        if (mParkContext.getZoneList().isEmpty()) return;
        if (mZone == null) return;

        initTimer();
        loadTablePrices();
        TrackerManager.getInstance().trackScreen("PARK_TAB_TICKET");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After a card is added the park request restarts from the card check.
        if (requestCode == StaticResources.REQ_CODE_NEW_CARD && resultCode == Activity.RESULT_OK) {
            requestPark();
        }

        else if (requestCode == StaticResources.REQ_CODE_SCAN_QR && resultCode == Activity.RESULT_OK) {
            // The scanned code is only queued; it goes out with the next price request, such as
            // the one onResume makes when a zone is selected.
            mDiscountCodes.add(data.getStringExtra(ActivityDiscountQR.RESULT_CODE));
        }

        else if (requestCode == ChoseVehicleActivity.REQ_CODE_CHANGE_VEHICLE && resultCode == Activity.RESULT_OK) {
            // Result REQ_CODE_CHANGE_VEHICLE switches back to this tab before reloading so
            // loadTablePrices does not return early.
            mParkContext.changeTab(1);
            loadTablePrices();
        }

        else if (requestCode == PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION) {
            // Codes from payment verification: RESULT_CODE_URL_OK means paid, RESULT_CODE_URL_KO
            // and RESULT_CODE_NO_URL show a dialog, RESULT_CODE_BACK_PRESSED a toast. Other codes
            // do nothing.
            String errorMsg = data != null ? data.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE) : null;

            switch (resultCode) {
                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO:
                case PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL:
                    // Both error codes show the message from the verification screen, which may be
                    // null if no data came back.
                    DialogUtils.showDialog(getContext(), errorMsg);
                    break;
                case PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED:
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK: {
                    showLoadingDialog();

                    // The completed ticket is found among the user's tickets by this id; -1 is
                    // used when the extra is absent.
                    long completeId = data.getLongExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_COMPLETE_ID, -1);
                    new TaskGetUserTickets()
                            .onSuccess(userTicketList -> manageGetUserTicketsSuccessAfterPayment(userTicketList, completeId))
                            .onFail(this::showSimpleErrorDialog)
                            .execute();
                }
                break;
            }
        }
    }

    private void manageGetUserTicketsSuccessAfterPayment(List<UserParkTicket> userTicketList, long completeId) {
        dismissLoadingDialog();
        // An empty list means the payment left no ticket, so a generic park error is shown.
        if (!userTicketList.isEmpty()) {
            UserParkTicket relatedParkTicket = null;

            //Looking for the related ticket
            try {
                for (int i = 0; i < userTicketList.size(); i++) {
                    // Matches by id; the catch keeps a ticket without an id from ending the
                    // search.
                    if (userTicketList.get(i).getOid().equals(completeId)) {
                        relatedParkTicket = userTicketList.get(i);
                        break;
                    }
                }
            } catch (Exception e) { /*Do nothing*/ }

            //If the ticket was not found, looking for the latest one.
            if (relatedParkTicket == null) {
                for (UserParkTicket userParkTicket : userTicketList) {
                    // With no id match the ticket with the latest start time is taken.
                    if (relatedParkTicket == null || userParkTicket.getStartTime().after(relatedParkTicket.getStartTime())) {
                        relatedParkTicket = userParkTicket;
                    }
                }
            }
            manageParkTaskSuccessResponse(relatedParkTicket,-1);
        }

        else {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_PARK_CAR_WS_ERROR));
        }
    }

    public void loadTablePrices() {
        Log.d("TicketViewFragment", "loadTablePrices");

        // Prices load only on tab 1 and with a selected vehicle (not -1).
        if (mParkContext.getCurrentTab() != 1) {
            return;
        }

        if (LoginUtils.getCurrentUserVehicleId() == -1) return;

        new TaskRequestParkPriceTable(generateParkTicket(MoviltikApplication.getServerTimeInMS()), mDiscountCodes)
                .onPreExecution(this::showLoadingDialog, this::disableParkButton, this::setTextsToLoading)
                .onSuccess(this::initSeekBarWithTable, table -> mTextSeekBarHint.setVisibility(View.VISIBLE))
                .onFail(this::showSimpleErrorDialog, e -> mDiscountCodes.clear())
                .onPostExecution(this::dismissLoadingDialog, this::enableParkButton)
                .execute();
    }

    private void enableParkButton() {
        // Releases the park button lock once the price request has finished.
        mButtonParkIsEnabled = true;
    }

    private void disableParkButton() {
        // Locks the park button while the price request is being done.
        mButtonParkIsEnabled = false;
    }

    private void initSeekBarWithTable(ParkPriceTable table) {
        // Discount views change only when discounts are on; with codes applied the code and QR
        // buttons hide and the applied group shows.
        if (mDiscountsEnabled) {
            if (!mDiscountCodes.isEmpty()) {
                swapViewsWithDiscountApplied(true);
            }

            else {
                swapViewsWithDiscountApplied(false);
            }
        }

        // An empty table leaves minutes and texts untouched and offers a retry that calls
        // loadTablePrices again.
        if (table.isEmpty()) {
            DialogUtils.showDialog(getContext(),
                    I18nUtils.getTranslatedResource(R.string.TR_ERROR),
                    I18nUtils.getTranslatedResource(R.string.TR_CALCULATE_PRICE_WS_ERROR),
                    I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, which) -> dialog.dismiss(),
                    I18nUtils.getTranslatedResource(R.string.TR_REINTENTAR), (dialog, which) -> {
                        loadTablePrices();
                        dialog.dismiss();
                    });
            return;
        }

        mMinMinutes = table.getFirst().getMinutes();
        mMaxMinutes = table.getLast().getMinutes();
        mTextMinMinutes.setText(table.getFirst().getLabel());
        mTextMaxMinutes.setText(table.getLast().getLabel());
        mButtonRemoveDiscount.setVisibility(mDiscountsEnabled ? View.VISIBLE : View.GONE);
        mTextOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through original price shows only with discounts on, a code applied and a
        // zone selected.
        mTextOriginalPrice.setVisibility(!mDiscountsEnabled || mDiscountCodes.isEmpty() || mZone == null ? View.GONE : View.VISIBLE);

        mTablePrices = table;
        // Keeps the user's choice across reloads: a previous value is clamped into the new
        // min..max and snapped to a step, and 0 becomes the maximum; e.g. 150 with max 120 becomes
        // 120.
        if (mMinutes == 0)
            mMinutes = mMaxMinutes;
        mMinutes = Math.max(mMinMinutes, mMinutes);
        mMinutes = Math.min(mMaxMinutes, mMinutes);
        mMinutes = convertMinutesIntoTableMinutes(mMinutes);
        // The location is read here, so requestPark has one only after a table has loaded.
        mLocation = mParkContext.getLocation();

        updateSeekBarThumbPosition();
        updateSeekBarTooltipPositionAndText();

        requestPrice();
    }

    //Swaps between "All" views associated with the discount codes
    private void swapViewsWithDiscountApplied(boolean discountCodeIsApplied) {
        // QR stays hidden while a code is applied or when the city disables QR discounts.
        mButtonDiscountQR.setVisibility(!discountCodeIsApplied && mDiscountQREnabled ? View.VISIBLE : View.GONE);
        mButtonDiscountCode.setVisibility(discountCodeIsApplied ? View.GONE : View.VISIBLE);
        mGroupDiscountApplied.setVisibility(!discountCodeIsApplied ? View.GONE : View.VISIBLE);
    }

    private void updateSeekBarTooltipPositionAndText() {
        int paddingLeft = mSeekBar.getLeft() + mSeekBar.getPaddingLeft();
        int totalWidth = mSeekBar.getRight() - mSeekBar.getPaddingRight() - paddingLeft;
        // Thumb x on the track; with left 20, paddings 10, right 1020 and progress 500 the width
        // is 980 and x = 490+20 = 510, then the tooltip is centred there and moved right by 34 dp.
        int xValue = ((totalWidth * mSeekBar.getProgress()) / (mSeekBar.getMax())) + mSeekBar.getLeft();

        mTextSeekBarHint.setX(xValue - (mTextSeekBarHint.getWidth() / 2f) + MetricUtils.dpToPixel(34));
        mTextSeekBarHint.setText(computeTime(mSeekBar.getProgress()));
    }

    private void updateSeekBarThumbPosition() {
        int progress = convertMinutesIntoSeekBarProgress(mMinutes);
        mSeekBar.setProgress(progress);
    }

    public void setParkCarListener(IParkCarListener parkCarListener) {
        this.mParkCarListener = parkCarListener;
    }

    /**
     * Called when the selected zone changes
     */
    @Override
    public void onZoneChanged(Zone zone) {
        // A null zone clears the tab; a new zone loads prices; the zone controls are refreshed
        // either way.
        Optional.ofNullable(zone)
        .ifPresentOrElse(this::updateCurrentZone, this::clearCurrentZone);
        initZones();
    }

    private void clearCurrentZone() {
        this.mZone = null;
        this.mTextParkZone.setText(I18nUtils.getTranslatedResource(R.string.TR_NINGUNA_ZONA_SELECCIONADA));
        // Hiding price, discount and QR views prevents choosing a duration with no zone.
        this.mGroupPriceAndDuration.setVisibility(View.GONE);
        this.mGroupDiscountApplied.setVisibility(View.GONE);
        this.mButtonDiscountCode.setVisibility(View.GONE);
        this.mButtonDiscountQR.setVisibility(View.GONE);
    }

    private void updateCurrentZone(Zone zone) {
        // Selecting the same zone again does not reload prices.
        if(Objects.equals(zone, this.mZone))
            return;

        try {
            this.mZone = zone;
            this.mTextParkZone.setText(StringUtils.getStringNullSafe(mZone.getName()));
            this.mGroupPriceAndDuration.setVisibility(View.VISIBLE);
            // Exceptions from updating views or loading are printed and the zone stays set.
            loadTablePrices();
        } catch (Exception e) { e.printStackTrace(); }
    }
}
