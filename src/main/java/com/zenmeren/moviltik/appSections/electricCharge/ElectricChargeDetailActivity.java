/*
 * Shows one charge-point socket for the user's vehicle and lets the user reserve the socket or
 * cancel a reservation, start or stop a charge, and follow its progress. One of the two start
 * methods launches the screen. onCreate reads the intent extras, and each onResume reconciles the
 * chosen vehicle and looks for a charge already running. The fields mCurrentUserVehicle,
 * mCurrentCharge and mChargePointReservation are shared by every handler and decide what the two
 * action buttons do. Once a charge is known, a Timer re-fetches it every 30 seconds.
 * updateChargingStateData redraws the charge panel and stops that polling when the charge
 * completes.
 */
package com.zenmeren.moviltik.appSections.electricCharge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.electricCharge.dialogs.ElectricActionFinishedDialog;
import com.zenmeren.moviltik.appSections.electricCharge.dialogs.ElectricChargeStartConfirmDialog;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.model.ChargePointReservation;
import com.zenmeren.moviltik.model.ChargePointSocket;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.model.SocketStatus;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskEditUserVehicle;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskRetrieveCharges;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskStartCharge;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskStopCharge;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.reservations.TaskCancelChargeReservation;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.reservations.TaskCreateChargeReservation;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.reservations.TaskRetrieveChargeReservations;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import java9.util.function.Consumer;

public class ElectricChargeDetailActivity extends MoviltikBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by the two start methods and read in onCreate. Only the
     * Charge-based start fills the current-charge and vehicle keys, so on the socket-only path
     * those reads return null.
     */
    private static final String EXTRA_KEY_CHARGE_POINT = "extra_charge_point";
    private static final String EXTRA_KEY_CHARGE_POINT_SOCKET = "extra_charge_point_socket";
    private static final String EXTRA_KEY_CURRENT_CHARGE = "extra_current_charge";
    private static final String EXTRA_KEY_USER_VEHICLE = "extra_user_vehicle";

    /**
     * Non-null while a polling timer exists. startCheckChargeStatusTimerTask refuses to create a
     * second one, and clearCheckChargeStatusTimer resets the field to null.
     */
    private Timer mCheckChargeStatusTimer;
    /**
     * Set in onDestroy and checked first in checkIfIsAnyChargeActive, so re-checks posted with a
     * 30 second delay do nothing once the screen is gone.
     */
    private boolean mDestroyed;

    private ImageView mImg_carChargingState, mImg_selectedSocketImage, mImg_manageSocketReservation;
    private TextView mTv_carChargingState, mTv_carChargingTime, mTv_carChargingPercentage,
            mTv_manageCarCharge, mTv_selectedCarName, mTv_selectedSocketName,
            mTv_selectedSocketVolts, mTv_selectedSocketConnectorName, mTv_manageSocketReservation,
            mTv_reservationUntil;
    private ProgressBar mPb_carCharge, mPb_carChargingPercentage, mPb_selectedCar,
            mPb_socketReservation;
    private ViewGroup mLl_manageCarCharge, mLl_manageSocketReservation, mLl_reservationUntil;

    private DecimalFormat df;

    /**
     * Vehicle whose id is sent with reservation and charge requests. While it is null, both action
     * buttons only show the "vehicle needed" dialog.
     */
    private UserVehicle mCurrentUserVehicle;
    private ChargePoint mSelectedChargePoint;
    private ChargePointSocket mSelectedChargePointSocket;
    /**
     * Charge shown on the panel. When it is charging or preparing, the charge button stops it
     * instead of starting one, and the timer polls it by id.
     */
    private Charge mCurrentCharge;
    /**
     * Active reservation for this socket. Null makes the reservation button create one; non-null
     * makes it cancel this one.
     */
    private ChargePointReservation mChargePointReservation;

    /**
     * Opens the screen for a socket with no known charge or vehicle; onResume then takes the
     * stored vehicle and searches for a running charge.
     */
    public static void start(Context pContext, ChargePoint pChargePoint, ChargePointSocket pChargePointSocket) {
        Intent screenIntent = new Intent(pContext, ElectricChargeDetailActivity.class);
        screenIntent.putExtra(EXTRA_KEY_CHARGE_POINT, pChargePoint);
        screenIntent.putExtra(EXTRA_KEY_CHARGE_POINT_SOCKET, pChargePointSocket);
        pContext.startActivity(screenIntent);
    }

    /**
     * Opens the screen for an existing charge. pCharge must be non-null, since its point, vehicle
     * and socket are copied into the extras.
     */
    public static void start(Context pContext, Charge pCharge) {
        Intent screenIntent = new Intent(pContext, ElectricChargeDetailActivity.class);
        screenIntent.putExtra(EXTRA_KEY_CURRENT_CHARGE, pCharge);
        screenIntent.putExtra(EXTRA_KEY_CHARGE_POINT, pCharge.getChargePoint());
        screenIntent.putExtra(EXTRA_KEY_USER_VEHICLE, pCharge.getUserVehicle());
        screenIntent.putExtra(EXTRA_KEY_CHARGE_POINT_SOCKET, pCharge.getChargePointSocket());
        pContext.startActivity(screenIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_electric_charge_car_detail);

        // Views must be bound before the extras are read, because updateChargingStateData and
        // updateSocketData write straight into them.
        initUI();

        mCurrentCharge = getIntent().getParcelableExtra(EXTRA_KEY_CURRENT_CHARGE);
        // A null charge draws the UNKNOWN state: discharged image, zero time, zero progress and
        // "-- kWh".
        updateChargingStateData(mCurrentCharge);
        mSelectedChargePoint = getIntent().getParcelableExtra(EXTRA_KEY_CHARGE_POINT);
        mCurrentUserVehicle = getIntent().getParcelableExtra(EXTRA_KEY_USER_VEHICLE);
        mSelectedChargePointSocket = getIntent().getParcelableExtra(EXTRA_KEY_CHARGE_POINT_SOCKET);
        if (mSelectedChargePointSocket != null) {
            updateSocketData(mSelectedChargePointSocket);

            // Reservations are fetched only for a socket reported as RESERVED. For any other
            // socket, mChargePointReservation stays null, so the button offers to reserve.
            if (mSelectedChargePointSocket.getSocketAvailability() == SocketStatus.Status.RESERVED)
                tryToRetrieveChargeReservations();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The vehicle is reconciled first, because the charge search filters by
        // mCurrentUserVehicle. updateUserVehicle may also drop a charge of another vehicle and
        // start a search itself.
        updateAndCheckUserVehicleData();
        checkIfIsAnyChargeActive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        // Stops polling so the timer task no longer fires after the activity is destroyed.
        clearCheckChargeStatusTimer();
    }

    private void clearCheckChargeStatusTimer() {
        if (mCheckChargeStatusTimer != null) {
            // purge removes cancelled tasks from the queue and cancel ends the timer thread.
            // Nulling the field lets a later start create a fresh timer.
            mCheckChargeStatusTimer.purge();
            mCheckChargeStatusTimer.cancel();
            mCheckChargeStatusTimer = null;
        }
    }

    /**
     * Compares the screen's vehicle with the one stored as current (for example after returning
     * from ChoseVehicleActivity) and passes the stored one through checkForElectricVehicle, which
     * adopts it if it is electric or can be made so.
     */
    private void updateAndCheckUserVehicleData() {
        UserVehicle currentUserVehicle = UserVehicleTable.getCurrentUserVehicle();
        if (mCurrentUserVehicle == null) {
            // With no vehicle on screen, a declined or missing stored vehicle leaves the label
            // asking the user to select one.
            checkForElectricVehicle(currentUserVehicle, (dialog, which) -> mTv_selectedCarName.setText(I18nUtils.getTranslatedResource(R.string.TR_SELECCIONE_VEHICULO)));
        } else if (!mCurrentUserVehicle.equals(currentUserVehicle))
            checkForElectricVehicle(currentUserVehicle, (dialog, which) -> LoginUtils.saveCurrentUserVehicleId(mCurrentUserVehicle.getOid()));
    }

    private void checkForElectricVehicle(UserVehicle pNewUserVehicle, DialogInterface.OnClickListener pOnDissmisListener) {
        if (pNewUserVehicle == null) {
            // A null vehicle runs the decline listener at once, with a null dialog and 0 as the
            // button, as if the user had refused.
            pOnDissmisListener.onClick(null, 0);
            return;
        }

        if (!pNewUserVehicle.getAcceptsElectrical()) {
            // Accepting marks the vehicle electric on the server. On success it is adopted; on
            // failure only an error dialog appears and the decline listener is not run. Cancelling
            // runs pOnDissmisListener.
            DialogUtils.showDialogWithAceptCancelButton(this, false, getString(R.string.app_name), I18nUtils.getTranslatedResource(R.string.TR_VEHICULO_SELECCIONADO_NO_ES_ELECTRICO), (dialogInterface, i) ->
                    tryToUpdateUserVehicleAsElectric(pNewUserVehicle, updated -> {
                        if (updated) {
                            Toast.makeText(getContext(), I18nUtils.getTranslatedResource(R.string.TR_VEHICULO_ACTUALIZADO_COMO_ELECTRICO), Toast.LENGTH_LONG).show();
                            updateUserVehicle(pNewUserVehicle);
                        } else {
                            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_VEHICULO_ACTUALIZADO_COMO_ELECTRICO));
                        }
                    }), pOnDissmisListener);
        } else {
            updateUserVehicle(pNewUserVehicle);
        }
    }

    private void showUserVehicleIsNeeded() {
        // Accepting opens the vehicle chooser; the vehicle picked there is applied by the next
        // onResume. The cancel listener is empty.
        DialogUtils.showDialogWithAceptCancelButton(getContext(), getString(R.string.app_name), I18nUtils.getTranslatedResource(R.string.TR_DEBES_ASIGNAR_UN_VEHICULO_PARA_CONTINUAR), (dialog, which) -> ChoseVehicleActivity.start(ElectricChargeDetailActivity.this), (dialog, which) -> {
        });
    }

    /**
     * Adopts a vehicle for this screen and shows its plate and name.
     */
    private void updateUserVehicle(UserVehicle pNewUserVehicle) {
        mCurrentUserVehicle = pNewUserVehicle;
        mTv_selectedCarName.setText(pNewUserVehicle.getLicplateAndNameFormatted());

        // A charge that belongs to another vehicle no longer applies. It is dropped, the panel is
        // reset to UNKNOWN, and the server is asked for this vehicle's running charge.
        if (mCurrentCharge != null && mCurrentCharge.getUserVehicle() != null &&
                !mCurrentCharge.getUserVehicle().getOid().equals(pNewUserVehicle.getOid())) {
            mCurrentCharge = null;
            updateChargingStateData(null);
            checkIfIsAnyChargeActive();
        }
    }

    private void updateSocketData(ChargePointSocket pChargePointSocket) {
        // The connector image is loaded asynchronously from the URL or URI the socket returns.
        ImageLoader.getInstance().displayImage(pChargePointSocket.getConnectorTypeImage(), mImg_selectedSocketImage);
        mTv_selectedSocketName.setText(pChargePointSocket.getConnectorTypeName());
        // The socket's integer power is the single argument of the translated kW template.
        mTv_selectedSocketVolts.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResource(R.string.TR_KW_PLACEHOLDER), pChargePointSocket.getPowerInt()));
        // An empty socket name falls back to the generic translated "connector" label.
        mTv_selectedSocketConnectorName.setText(StringUtils.isEmpty(pChargePointSocket.getName()) ? I18nUtils.getTranslatedResource(R.string.TR_CONECTOR) : pChargePointSocket.getName());
    }

    private void updateChargingStateData(Charge pCharge) {
        // The status decides the text, its colour and which branch below draws the rest; a null
        // charge counts as UNKNOWN.
        Charge.Status chargingStatus = pCharge != null ? pCharge.getCurrentChargeStatus() : Charge.Status.UNKNOWN;
        mTv_carChargingState.setText(I18nUtils.getTranslatedResource(chargingStatus.mTr_text));
        mTv_carChargingState.setTextColor(getResources().getColor(chargingStatus.mTextColor));
        switch (chargingStatus) {
            case PREPARING:
            case CHARGING:
                mImg_carChargingState.setImageResource(R.drawable.img_electric_car_charging);
                updateChargingTimeProgressSpanned(pCharge.getHoursCharging(), pCharge.getMinutesCharging());
                updateChargingProgress(pCharge.getChargePercentage());
                // updateChargingProgress leaves the bar determinate. Only CHARGING switches it to
                // indeterminate, so PREPARING shows the real percentage.
                mPb_carChargingPercentage.setIndeterminate(chargingStatus == Charge.Status.CHARGING);
                // Formatted with the default locale to three decimals, for example 12.3456 becomes
                // "12.346 kWh", or "12,346 kWh" where a comma is the decimal separator.
                mTv_carChargingPercentage.setText(String.format("%.3f kWh", pCharge.getTotalMeterFloat()));
                mLl_manageCarCharge.setBackgroundResource(R.drawable.bg_circle_clickable_red);
                mTv_manageCarCharge.setText(I18nUtils.getTranslatedResource(R.string.TR_FINALIZAR_REGARGA));
                break;
            case COMPLETED:
                mImg_carChargingState.setImageResource(R.drawable.img_electric_car_charged);
                updateChargingTimeProgressSpanned(pCharge.getHoursCharging(), pCharge.getMinutesCharging());
                // A completed charge always shows a full bar. The kWh text is left as the last
                // value drawn.
                updateChargingProgress(100);
                mPb_carChargingPercentage.setIndeterminate(false);
                mLl_manageCarCharge.setBackgroundResource(R.drawable.bg_circle_clickable_green);
                mTv_manageCarCharge.setText(I18nUtils.getTranslatedResource(R.string.TR_INICIAR_REGARGA));
                try {
                    // Dismissing the dialog clears mCurrentCharge, so the next press of the button
                    // starts a new charge instead of referring to the finished one.
                    new ElectricActionFinishedDialog(getContext(), ElectricActionFinishedDialog.Action.CHARGE_FINISHED)
                            .onDismiss(dialog -> mCurrentCharge = null).show();
                } catch (WindowManager.BadTokenException pE) {
                    // BadTokenException means the dialog window could not be attached, for example
                    // when the activity is no longer running; it is caught so the redraw still
                    // finishes.
                    clearCheckChargeStatusTimer();
                }
                // Polling ends in both branches once the charge is complete.
                clearCheckChargeStatusTimer();
                break;
            case UNKNOWN:
            default:
                mImg_carChargingState.setImageResource(R.drawable.img_electric_car_discharged);
                // The hours and minutes are passed as strings so the idle state reads as zero
                // hours and "00" minutes.
                updateChargingTimeProgressSpanned("0", "00");
                updateChargingProgress(0);
                mPb_carChargingPercentage.setIndeterminate(false);
                mLl_manageCarCharge.setBackgroundResource(R.drawable.bg_circle_clickable_green);
                mTv_manageCarCharge.setText(I18nUtils.getTranslatedResource(R.string.TR_INICIAR_REGARGA));
                mTv_carChargingPercentage.setText("-- kWh");
                break;
        }
    }

    private void updateChargingProgress(int pProgress) {
        // An indeterminate bar ignores progress, so the bar is made determinate first; the callers
        // then set the mode the state shows.
        mPb_carChargingPercentage.setIndeterminate(false);
        mPb_carChargingPercentage.setProgress(pProgress);
    }

    /**
     * Fills the translated time template with hours and minutes and bolds both numbers. This
     * requires the hours to open the text and the minutes to be two characters. For a text such as
     * "2 h 05 min", the hours span is [0,1) and the minutes span is [4,6).
     */
    private void updateChargingTimeProgressSpanned(String pHours, String pMinutes) {
        String progressText = String.format(Locale.getDefault(), I18nUtils.getTranslatedResource(R.string.TR_TIEMPO_CARGA_PLACEHOLDER), pHours, pMinutes);
        SpannableString progressSpanned = new SpannableString(progressText);
        progressSpanned.setSpan(new StyleSpan(Typeface.BOLD), 0, pHours.length(), 0);
        // The search starts after the hours, so when both numbers are equal (for example "10 h 10
        // min") the hours are not matched again; here the result is 5.
        int indexOfProgressMinutes = progressText.indexOf(pMinutes, pHours.length());
        // The end index is found again from index 2 and two characters are added. In the "2 h 05
        // min" example, indexOf("05", 2) is 4, giving an end of 6.
        progressSpanned.setSpan(new StyleSpan(Typeface.BOLD), indexOfProgressMinutes, progressText.indexOf(pMinutes, 2) + 2, 0);

        mTv_carChargingTime.setText(progressSpanned);
    }

    /**
     * Null draws the "reserve" look and hides the expiry row; a reservation draws the "cancel"
     * look and shows its end time.
     */
    private void updateChargePointReservationState(ChargePointReservation pChargePointReservation) {
        if (pChargePointReservation == null) {
            mLl_manageSocketReservation.setBackgroundResource(R.drawable.bg_circle_clickable_black);
            mImg_manageSocketReservation.setImageResource(R.drawable.ic_lock_open);
            mTv_manageSocketReservation.setTextColor(getResources().getColor(R.color.app_primary_color));
            mTv_manageSocketReservation.setText(I18nUtils.getTranslatedResource(R.string.TR_RESERVAR_PUNTO));
            // Animates only on an actual change of visibility, so repeated calls with the same
            // state do not replay the animation.
            if (mLl_reservationUntil.getVisibility() == View.VISIBLE) {
                mLl_reservationUntil.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down));
                mLl_reservationUntil.setVisibility(View.GONE);
            }
        } else {
            mLl_manageSocketReservation.setBackgroundResource(R.drawable.bg_circle_clickable_red);
            mImg_manageSocketReservation.setImageResource(R.drawable.ic_lock_closed);
            mTv_manageSocketReservation.setTextColor(getResources().getColor(R.color.white_fff));
            mTv_manageSocketReservation.setText(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR_RESERVA));
            mTv_reservationUntil.setText(pChargePointReservation.getPointReservationUntilTimeFormatted());
            // The row is slid in only when it was hidden, which matches the check in the other
            // branch.
            if (mLl_reservationUntil.getVisibility() == View.GONE) {
                mLl_reservationUntil.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up));
                mLl_reservationUntil.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View pView) {
        // The ids handled here are those whose views get this listener in initUI.
        switch (pView.getId()) {
            case R.id.img_electric_charge_car_close:
                ElectricChargeDetailActivity.this.onBackPressed();
                break;
            case R.id.ll_electric_charge_car_selected_car:
                ChoseVehicleActivity.start(ElectricChargeDetailActivity.this);
                break;
            case R.id.ll_electric_charge_car_socket_reservation_management:
                manageElectricVehicleSocketReservation();
                break;
            case R.id.ll_electric_charge_car_socket_charge_management:
                manageElectricVehicleCharge();
                break;
            case R.id.ll_electric_charge_car_socket_get_to:
                // Directions need a charge point; without one the tap is ignored.
                if (mSelectedChargePoint != null)
                    LaunchUtils.launchMapsWithDestination(ElectricChargeDetailActivity.this, mSelectedChargePoint.getLocation());
                break;
        }
    }

    /**
     * A vehicle is required. mChargePointReservation decides whether the button creates or
     * cancels a reservation; creating also needs a socket.
     */
    private void manageElectricVehicleSocketReservation() {
        if (mCurrentUserVehicle == null) {
            showUserVehicleIsNeeded();
            return;
        }

        if (mChargePointReservation == null && mSelectedChargePointSocket == null)
            return;

        if (mChargePointReservation == null)
            tryToCreateReservation(mCurrentUserVehicle.getOid(), mSelectedChargePointSocket.getOid());
        else
            tryToCancelReservation(mChargePointReservation.getOid());
    }

    /**
     * Requires a vehicle. If a charge is running it stops it; otherwise it starts a charge once a
     * payment card is stored and the user confirms.
     */
    private void manageElectricVehicleCharge() {
        if (mCurrentUserVehicle == null) {
            showUserVehicleIsNeeded();
            return;
        }

        // isChargingOrPreparing decides the button's role, which matches the red "finish" look
        // drawn for PREPARING and CHARGING.
        if (mCurrentCharge != null && mCurrentCharge.isChargingOrPreparing())
            tryToStopCharge(mCurrentCharge.getOid());
        else if (mSelectedChargePointSocket != null && mSelectedChargePoint != null) {
            // -1 means no card is stored. The cards are fetched under a loading dialog and the
            // flow re-enters this method once a card has been settled.
            if (LoginUtils.getCurrentUserCreditCard() == -1) {
                showLoadingDialog();
                tryToGetUserCreditCardsAndManage();
            } else {
                // Only a RESULT_OK from the confirmation dialog sends the start request, using the
                // current vehicle and socket ids.
                new ElectricChargeStartConfirmDialog(ElectricChargeDetailActivity.this,
                        mSelectedChargePointSocket, mSelectedChargePoint.getName())
                        .onResult(Activity.RESULT_OK, () -> tryToStartCharge(mCurrentUserVehicle.getOid(),
                                mSelectedChargePointSocket.getOid())).show();
            }
        }
    }

    /**
     * No cards opens the add-card screen. One card is stored and the flow re-enters
     * manageElectricVehicleCharge, which now reaches the confirm dialog. Several cards show a
     * chooser. A card chosen re-enters the flow; closing it re-enters only if a card is stored.
     */
    private void tryToGetUserCreditCardsAndManage() {
        new TaskGetUserCreditCards().onSuccess(moviltikCreditCards -> {
            // Dismissed first, because each branch below opens another screen, another dialog or
            // re-enters the flow.
            dismissLoadingDialog();
            if (moviltikCreditCards.isEmpty())
                PaymentUtils.startAddCardActivity(ElectricChargeDetailActivity.this, true);
            else if (moviltikCreditCards.size() == 1) {
                // With exactly one card it is stored without asking, so the re-entry passes the -1
                // check.
                LoginUtils.saveCurrentUserCreditCard(((MoviltikCreditCard) moviltikCreditCards.get(0)).getId());
                manageElectricVehicleCharge();
            } else {
                new DialogFragmentChoseCreditCard(getActivity())
                        .onResult(Activity.RESULT_OK, this::manageElectricVehicleCharge)
                        .onResult(Activity.RESULT_CANCELED, () -> {
                            if (LoginUtils.getCurrentUserCreditCard() != -1) manageElectricVehicleCharge();
                        })
                        .show();
            }
        }).onFail(this::showSimpleErrorMessage).execute();
    }

    /**
     * Marks the vehicle as electric on the server and then reports true or false to pActionHandler
     * on the UI thread, hiding the vehicle spinner in both cases.
     */
    private void tryToUpdateUserVehicleAsElectric(UserVehicle pNewUserVehicle, Consumer<Boolean> pActionHandler) {
        mPb_selectedCar.setVisibility(View.VISIBLE);
        // The flag is set on the object passed to TaskEditUserVehicle, so the edit request carries
        // it.
        pNewUserVehicle.setAcceptsElectrical(true);

        new TaskEditUserVehicle(pNewUserVehicle).onSuccess(userVehicle -> {
            // The edited vehicle returned by the server is linked and saved locally. The caller
            // then adopts pNewUserVehicle, not this returned object.
            userVehicle.linkIfExists();
            userVehicle.save();
            runOnUiThread(() -> {
                pActionHandler.accept(true);
                mPb_selectedCar.setVisibility(View.GONE);
            });
        }).onFail(pE -> runOnUiThread(() -> {
            pActionHandler.accept(false);
            mPb_selectedCar.setVisibility(View.GONE);
        })).execute();
    }

    /**
     * Looks for an active reservation of the selected point and socket and applies it to the
     * button.
     */
    private void tryToRetrieveChargeReservations() {
        mPb_socketReservation.setVisibility(View.VISIBLE);
        new TaskRetrieveChargeReservations().onSuccess(chargePointReservations -> {
            if (!chargePointReservations.isEmpty()) {
                for (ChargePointReservation chargePointReservation : chargePointReservations)
                    if (chargePointReservation.isFor(mSelectedChargePoint, mSelectedChargePointSocket) && !chargePointReservation.isExpired()) {
                        updateChargePointReservationState(chargePointReservation);
                        mChargePointReservation = chargePointReservation;
                    }
            }
            // The spinner is hidden whether or not a match was found.
            runOnUiThread(() -> mPb_socketReservation.setVisibility(View.GONE));
        }).onFail(pE -> runOnUiThread(() -> mPb_socketReservation.setVisibility(View.GONE))).execute();
    }

    private void tryToCreateReservation(long pUserVehicle, long pSocket) {
        mPb_socketReservation.setVisibility(View.VISIBLE);

        // The returned reservation turns the button into "cancel" and becomes the one cancelled on
        // the next press.
        new TaskCreateChargeReservation(pUserVehicle, pSocket).onSuccess(chargePointReservation -> {
            updateChargePointReservationState(chargePointReservation);
            mChargePointReservation = chargePointReservation;
            runOnUiThread(() -> mPb_socketReservation.setVisibility(View.GONE));
            // The confirmation dialog is shown only after the state and spinner are updated.
            new ElectricActionFinishedDialog(getContext(), ElectricActionFinishedDialog.Action.CHARGE_POINT_RESERVED).show();
        }).onFail(pE -> {
            runOnUiThread(() -> mPb_socketReservation.setVisibility(View.GONE));
            // A server message is shown when present; otherwise the translated generic error is
            // used.
            if (!StringUtils.isEmpty(pE.getMessage()))
                DialogUtils.showDialog(getContext(), pE.getMessage());
            else
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CREATE_CHARGE_RESERVATION_WS_ERROR));
        }).execute();
    }

    private void tryToCancelReservation(long pChargePointReservationId) {
        mPb_socketReservation.setVisibility(View.VISIBLE);

        // On success the button goes back to "reserve" and the stored reservation is forgotten.
        new TaskCancelChargeReservation(pChargePointReservationId).onSuccess(object -> {
            updateChargePointReservationState(null);
            mChargePointReservation = null;
            runOnUiThread(() -> mPb_socketReservation.setVisibility(View.GONE));
        }).onFail(pE -> {
            runOnUiThread(() -> mPb_socketReservation.setVisibility(View.GONE));
            if (!StringUtils.isEmpty(pE.getMessage()))
                DialogUtils.showDialog(getContext(), pE.getMessage());
            else
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CANCEL_CHARGE_RESERVATION_WS_ERROR));
        }).execute();
    }

    private void tryToStartCharge(long pUserVehicleId, long pChargePointSocketId) {
        mPb_carCharge.setVisibility(View.VISIBLE);
        // Draws and stores the new charge, then schedules the first status check.
        new TaskStartCharge(pUserVehicleId, pChargePointSocketId).onSuccess(charge -> {
            updateChargingStateData(charge);
            mCurrentCharge = charge;
            // The local reservation state is cleared once a charge starts on the socket.
            if (mChargePointReservation != null) {
                updateChargePointReservationState(null);
                mChargePointReservation = null;
            }

            runOnUiThread(() -> mPb_carCharge.setVisibility(View.GONE));
            // After 30 seconds mCurrentCharge is non-null, so checkIfIsAnyChargeActive starts the
            // polling timer instead of searching again.
            getHandler().postDelayed(this::checkIfIsAnyChargeActive, STATUS_CHECK_INTERVAL_TIME);
        }).onFail(pE -> {
            runOnUiThread(() -> mPb_carCharge.setVisibility(View.GONE));

            // Payment errors are handed to PaymentUtils; any other failure shows the server
            // message or the translated fallback.
            if (pE instanceof WebServicePaymentException)
                PaymentUtils.manageWebServicePaymentError((WebServicePaymentException) pE, ElectricChargeDetailActivity.this);
            else if (!StringUtils.isEmpty(pE.getMessage()))
                DialogUtils.showDialog(getContext(), pE.getMessage());
            else
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_START_CHARGE_WS_ERROR));
        }).execute();
    }

    private void tryToStopCharge(long pChargeId) {
        mPb_carCharge.setVisibility(View.VISIBLE);
        new TaskStopCharge(pChargeId).onSuccess(charge -> {
            runOnUiThread(() -> mPb_carCharge.setVisibility(View.GONE));
            // Polling stops before the returned charge is drawn. mCurrentCharge is not replaced
            // here; a COMPLETED result clears it when its dialog is dismissed.
            clearCheckChargeStatusTimer();
            updateChargingStateData(charge);
        }).onFail(pE -> {
            runOnUiThread(() -> mPb_carCharge.setVisibility(View.GONE));
            if (!StringUtils.isEmpty(pE.getMessage()))
                DialogUtils.showDialog(getContext(), pE.getMessage());
            else
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_STOP_CHARGE_WS_ERROR));
        }).execute();
    }

    /**
     * 30 000 ms, which is 30 seconds, used both as the delay of one-off re-checks and as the
     * polling period.
     */
    private final long STATUS_CHECK_INTERVAL_TIME = 30_000;

    /**
     * With a known charge this starts polling, which is a no-op if polling already runs. Without
     * one it asks the server for charges in CHARGING or PREPARING.
     */
    private void checkIfIsAnyChargeActive() {
        if (mDestroyed)
            return;
        if (mCurrentCharge != null) {
            startCheckChargeStatusTimerTask();
        } else {
            mPb_carCharge.setVisibility(View.VISIBLE);
            new TaskRetrieveCharges(Charge.Status.CHARGING, Charge.Status.PREPARING)
                    .onSuccess(charges -> {
                        for (Charge charge : charges)
                            if (charge.isChargingOrPreparing() && charge.isChargingUsingSocket(mSelectedChargePointSocket) && charge.isChargingUsingVehicle(mCurrentUserVehicle)) {
                                updateChargingStateData(charge);
                                mCurrentCharge = charge;
                                getHandler().postDelayed(this::checkIfIsAnyChargeActive, STATUS_CHECK_INTERVAL_TIME);
                            }
                        // The spinner is hidden whether or not a running charge was found.
                        runOnUiThread(() -> mPb_carCharge.setVisibility(View.GONE));
                    }).onFail(pE -> runOnUiThread(() -> mPb_carCharge.setVisibility(View.GONE))).execute();
        }
    }

    /**
     * Starts at most one polling timer, because of the null guard.
     */
    private void startCheckChargeStatusTimerTask() {
        if (mCheckChargeStatusTimer != null)
            return;

        TimerTask checkChargeTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread. It skips the request whenever
                // mCurrentCharge has been cleared, for example by the finished dialog or a vehicle
                // change.
                if (mCurrentCharge != null)
                    new TaskRetrieveCharges(mCurrentCharge.getOid())
                            .onSuccess(ElectricChargeDetailActivity.this::onStatusChargeDataChanged).onFail(pE -> {
                        if (mPb_carCharge.getVisibility() == View.VISIBLE)
                            mPb_carCharge.setVisibility(View.GONE);
                    }).execute();
            }
        };
        mCheckChargeStatusTimer = new Timer();
        // An initial delay of 0 fetches the status at once, then every 30 seconds until the timer
        // is cancelled.
        mCheckChargeStatusTimer.scheduleAtFixedRate(checkChargeTask, 0, STATUS_CHECK_INTERVAL_TIME);
    }


    /**
     * Merges a polling result into mCurrentCharge and redraws the panel.
     */
    private void onStatusChargeDataChanged(List<Charge> pUpdatedCharges) {
        search:
        {
            // A single result is taken as the polled charge. With several, the first whose oid
            // matches wins and the labelled break leaves the block. An empty list keeps the
            // previous charge.
            if (pUpdatedCharges.size() == 1)
                mCurrentCharge = pUpdatedCharges.get(0);
            else if (pUpdatedCharges.size() > 1)
                for (Charge updatedCharge : pUpdatedCharges)
                    if (updatedCharge.getOid().equals(mCurrentCharge.getOid())) {
                        mCurrentCharge = updatedCharge;
                        break search;
                    }
        }
        // Redrawing a COMPLETED charge shows the finished dialog and cancels the timer, which ends
        // polling.
        updateChargingStateData(mCurrentCharge);
        if (mPb_carCharge.getVisibility() == View.VISIBLE)
            mPb_carCharge.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        // Result of the payment verification screen
        if (pRequestCode == PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION && pData != null) {
            String errorMessage = pData.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE);
            // Only results with request code REQUEST_CODE_PAYMENT_VERIFICATION and data are handled
            // here. Result codes other than the four RESULT_CODE_* ones are ignored.
            switch (pResultCode) {
                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK:
                    // After a result of RESULT_CODE_URL_OK, the server is asked again so a charge
                    // that is now running appears and is polled.
                    checkIfIsAnyChargeActive();
                    break;
                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO:
                case PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL:
                    // Both failure codes show the returned message in a dialog.
                    DialogUtils.showDialog(getContext(), errorMessage);
                    break;
                case PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED:
                    // Leaving the verification screen with back shows the message only as a short
                    // toast.
                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        } else
            super.onActivityResult(pRequestCode, pResultCode, pData);
    }

    private void initUI() {
        df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        df.applyPattern("#,###,###,###");

        // Each listener registered in this method routes to onClick, whose switch covers these
        // five ids.
        findViewById(R.id.img_electric_charge_car_close).setOnClickListener(this);

        mImg_carChargingState = (ImageView) findViewById(R.id.img_electric_charge_car_state);
        mTv_carChargingState = (TextView) findViewById(R.id.tv_electric_charge_car_charge_status);
        mTv_carChargingTime = (TextView) findViewById(R.id.tv_electric_charge_car_charge_time);
        mPb_carChargingPercentage = (ProgressBar) findViewById(R.id.pb_electric_charge_car_charge_percentage);
        // The bar starts determinate; only updateChargingStateData switches it to indeterminate
        // for CHARGING.
        mPb_carChargingPercentage.setIndeterminate(false);
        mTv_carChargingPercentage = (TextView) findViewById(R.id.tv_electric_charge_car_charge_percentage);

        findViewById(R.id.ll_electric_charge_car_selected_car).setOnClickListener(this);
        mTv_selectedCarName = (TextView) findViewById(R.id.tv_electric_charge_car_selected_car_name);
        mPb_selectedCar = (ProgressBar) findViewById(R.id.pb_electric_charge_car_selected_car);

        mImg_selectedSocketImage = (ImageView) findViewById(R.id.img_electric_charge_car_selected_socket);
        mTv_selectedSocketName = (TextView) findViewById(R.id.tv_electric_charge_car_selected_socket_name);
        mTv_selectedSocketVolts = (TextView) findViewById(R.id.tv_electric_charge_car_selected_socket_volts);
        mTv_selectedSocketConnectorName = (TextView) findViewById(R.id.tv_electric_charge_car_conector_name);

        mLl_manageSocketReservation = (ViewGroup) findViewById(R.id.ll_electric_charge_car_socket_reservation_management);
        mLl_manageSocketReservation.setOnClickListener(this);
        mImg_manageSocketReservation = (ImageView) findViewById(R.id.img_electric_charge_car_socket_reservation);
        mTv_manageSocketReservation = (TextView) findViewById(R.id.tv_electric_charge_car_socket_reservation);
        mPb_socketReservation = (ProgressBar) findViewById(R.id.pb_electric_charge_car_socket_reservation_management);

        mLl_manageCarCharge = (ViewGroup) findViewById(R.id.ll_electric_charge_car_socket_charge_management);
        mLl_manageCarCharge.setOnClickListener(this);
        mTv_manageCarCharge = (TextView) findViewById(R.id.tv_electric_charge_car_socket_charge_management);
        mPb_carCharge = (ProgressBar) findViewById(R.id.pb_electric_charge_car_socket_charge_management);

        findViewById(R.id.ll_electric_charge_car_socket_get_to).setOnClickListener(this);

        mLl_reservationUntil = (ViewGroup) findViewById(R.id.ll_electric_charge_car_reservation_until);
        mTv_reservationUntil = (TextView) findViewById(R.id.tv_electric_charge_car_socket_reservation_until);
    }
}
