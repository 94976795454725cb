/*
 * Shows one bought parking bono passed in through the intent, fills the views from it and offers
 * actions that depend on the bono type: cancel or reactivate a subscription, or archive or renew
 * an expired bono. Each action is confirmed in a dialog and then sent as a chained web task whose
 * pre- and post-execution hooks show and dismiss the loading dialog. Renewal runs from a confirm
 * dialog to a vehicle selector, an optional activation-date picker, a credit-card check and the
 * purchase. The chosen vehicles and date are kept in fields so the purchase can be retried after a
 * card is picked. A purchase that needs payment verification returns through onActivityResult,
 * which reloads the user's bonos to find the new one.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskArchiveBono;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskBuyBono;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskCancelBonoSubscription;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetUserBonos;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskReactivateBonoSubscription;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.Date;
import java.util.List;
import java.util.Set;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

/**
 * Needs a BoughtBonoData extra under ARGS_BONO_DATA; the static launchers below put it under that
 * key, and without it the screen only shows an error dialog that finishes it.
 */
public class Activity_BonoDetailsBought extends MoviltikBaseActivity {

    /**
     * Kept private, so callers have to go through start or startForResult to supply the bono.
     */
    private static final String ARGS_BONO_DATA = "ARGS_BONO_DATA";
    public static final String ARGS_RESULTS = "ARGS_RESULTS";
    public static final String ACTION_UPDATED = "ACTION_UPDATED";
    public static final String ACTION_ARCHIVED = "ACTION_ARCHIVED";
    public static final String ACTION_ADDED = "ACTION_ADDED";

    private TextView mButtonReactivateSuscription;
    private ImageView mImageMinicarSecondVechile;
    private TextView mTextLicplateSecondVehicle;
    private TextView mTextLicplateFirstVehicle;
    private ImageView mImageMinicarFirstVehicle;
    private TextView mButtonArchiveExpiredBono;
    private TextView mButtonCancelSuscription;
    private TextView mTextBonoFullDescription;
    private TextView mTextBonoParkingLocation;
    private TextView mTextBonoExpirationDate;
    private TextView mButtonRenewExpiredBono;
    private TextView mTextBonoParkingName;
    private ImageView mButtonMoreVehicles;
    private TextView mButtonRenewBono;
    private TextView mTextBonoPrice;
    private TextView mTextBonoName;
    private Toolbar mToolbar;

    /**
     * Typed as the base dialog so that withArgs takes the bono and onResult can chain the cancel
     * request; the concrete dialog is Dialog_CancelBonoConfirmation.
     */
    private UpdatedBaseDialog<BoughtBonoData, Void> mDialogCancelSubscriptionConfirmation;
    private DialogBonoActivationConfirm mDialogBonoActivationConfirm;
    private Dialog_CarVehicleList mDialogShowAssignedVehicles;
    private Dialog_BonoActivationDateSelector mDialogActivationDateSelector;
    private Dialog_CarSelector mDialogVehicleSelector;
    /**
     * The bono currently on screen; it is replaced by the server's copy after a reactivate or
     * cancel succeeds.
     */
    private BoughtBonoData mBonoBoughData;
    /**
     * Copied from the bono's oid on every render in setCommonData and used only by the archive
     * request, while cancel and reactivate read mBonoBoughData.getOid() directly.
     */
    private Long mBonoId;

    // Field used to try to buy a bono again
    private Set<UserVehicle> mVehicles;
    /**
     * Null when the bono does not ask for an activation date on purchase.
     */
    private Date mDate;

    /**
     * Plain start: the caller gets no result, so it is not told when the bono is archived, bought,
     * cancelled or reactivated.
     */
    public static void start(Context context, BoughtBonoData bonoData) {
        Intent intent = new Intent(context, Activity_BonoDetailsBought.class);
        intent.putExtra(ARGS_BONO_DATA, bonoData);
        context.startActivity(intent);
    }

    /**
     * The activity sets RESULT_OK after an archive, purchase, cancel or reactivate succeeds, and
     * also when payment verification could not find the bought bono.
     */
    public static void startForResult(Fragment fragment, BoughtBonoData bonoData, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), Activity_BonoDetailsBought.class);
        intent.putExtra(ARGS_BONO_DATA, bonoData);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, BoughtBonoData bonoData, int requestCode) {
        Intent intent = new Intent(activity, Activity_BonoDetailsBought.class);
        intent.putExtra(ARGS_BONO_DATA, bonoData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bono_details_bought);
        initComponents();
        initArgs();
        initToolbar();
        initDialogs();
        initButtons();
    }

    /**
     * The date selector takes the framework fragment manager; the other dialogs take only a
     * context.
     */
    private void initDialogs() {
        mDialogCancelSubscriptionConfirmation = new Dialog_CancelBonoConfirmation(getContext());
        mDialogBonoActivationConfirm = new DialogBonoActivationConfirm(getContext());
        mDialogActivationDateSelector = new Dialog_BonoActivationDateSelector(getFragmentManager());
        mDialogShowAssignedVehicles = new Dialog_CarVehicleList(getContext());
        mDialogVehicleSelector = new Dialog_CarSelector(getContext());
    }

    /**
     * Turns on the up arrow and hides the default title; the Optional skips this if no action bar
     * was installed.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        Optional.ofNullable(getSupportActionBar())
                .ifPresent(actionBar -> {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowTitleEnabled(false);
                });
    }

    /**
     * Renew is wired only to the expired-bono button; the buttons' visibility is set separately,
     * by the type-specific setters.
     */
    private void initButtons() {
        mButtonReactivateSuscription.setOnClickListener(view -> tryToReactivateBonoSubscription());
        mButtonArchiveExpiredBono.setOnClickListener(view -> tryToArchiveBono());
        mButtonCancelSuscription.setOnClickListener(view -> tryToCancelBonoSubscription());
        mButtonRenewExpiredBono.setOnClickListener(view -> tryToRenewBono());
    }

    /**
     * The archive request is sent only from the accept button; cancel just dismisses the dialog.
     */
    private void tryToArchiveBono() {
        DialogUtils.showDialogWithAceptCancelButton(getContext(),
                getString(R.string.app_name),
                I18nUtils.getTranslatedResource(R.string.TR_UN_BONO_ARCHIVADO_DEJARA_DE_ESTAR_VISIBLE_EN_LA_APLICACION),
                (dialog, which) -> sendArchiveRequest(),
                (dialog, which) -> dialog.dismiss());
    }

    private void sendArchiveRequest() {
        new TaskArchiveBono(mBonoId)
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(this::onArchiveSuccess)
                .onFail(this::showSimpleErrorMessage)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    /**
     * The returned bono is not used: archiving sets RESULT_OK and closes the screen so the caller
     * can refresh its list.
     */
    private void onArchiveSuccess(BoughtBonoData bono) {
        // The bono was archived, so we return to the previous screen
        Activity_BonoDetailsBought.this.setResult(RESULT_OK);
        this.finish();

    }


    /**
     * Fills the bono name into the translated placeholder text. An OK in this dialog opens the
     * vehicle selector, and its OK passes the chosen vehicles to onVehiclesSelected.
     */
    private void tryToRenewBono() {
        mDialogBonoActivationConfirm.setDescriptionTxt(I18nUtils.getTransltedResourceForFormatting(R.string.TR_VAS_A_ADQUIRIR_UN_NUEVO_BONO_PLACEHOLDER).format(mBonoBoughData.getBonoData().getBonoName()))
                .onResult(Activity.RESULT_OK, () -> mDialogVehicleSelector.onResult(RESULT_OK, this::onVehiclesSelected).show())
                .show();
    }

    private void onVehiclesSelected(Set<UserVehicle> userVehicles) {
        // A null BonoData or a null flag counts as false, and the purchase then goes ahead with no
        // date. The picker opens on the BonoData expiration date, or on the bought bono's end date
        // when that is null.
        if (Optional.ofNullable(mBonoBoughData.getBonoData()).map(BonoData::getShouldShowDatepickerOnBuy).orElse(false)) {
            // The bono requires choosing the activation date
            mDialogActivationDateSelector.withArgs(Optional.ofNullable(mBonoBoughData.getBonoData().getBonoExpirationDate()).orElse(mBonoBoughData.getEndDate()))
                    .onResult(RESULT_OK, (date) -> sendRenewRequest(userVehicles, date))
                    .show();
        } else {
            sendRenewRequest(userVehicles);
        }
    }

    private void sendRenewRequest(Set<UserVehicle> userVehicles) {
        sendRenewRequest(userVehicles, null);
    }

    /**
     * The vehicles and date are stored before the card check, so showDialogChoseCreditCard can
     * replay this same call after a card is chosen. A stored card value of -1 means no card is
     * selected, so the cards are fetched first instead of buying.
     */
    private void sendRenewRequest(Set<UserVehicle> userVehicles, Date date) {
        this.mVehicles = userVehicles;
        this.mDate = date;
        if (LoginUtils.getCurrentUserCreditCard() == -1) {
            // No credit card selected: fetch the user's cards to continue.
            new TaskGetUserCreditCards()
                    .onSuccess(this::onUserCreditCardsReceived)
                    .onFail(this::showSimpleErrorMessage)
                    .execute();

        } else { // continue buying process with current credit card
            // Sends the BonoData oid, not the bought bono's oid, together with the vehicle oids in
            // the set's iteration order and the date, which may be null.
            new TaskBuyBono(mBonoBoughData.getBonoData().getOid(), StreamSupport.stream(userVehicles).map(UserVehicle::getOid).collect(Collectors.toList()), date)
                    .onPreExecution(this::showLoadingDialog)
                    .onSuccess(this::onBonoBought)
                    .onFail(e -> {
                        // Payment errors get their own handling
                        if (e instanceof WebServicePaymentException) {
                            // The payment error handler gets this activity, and its verification
                            // result arrives in onActivityResult under
                            // REQUEST_CODE_PAYMENT_VERIFICATION.
                            PaymentUtils.manageWebServicePaymentError((WebServicePaymentException) e, Activity_BonoDetailsBought.this);
                        } else {
                            showSimpleErrorMessage(e);
                        }
                    })
                    .onPostExecution(this::dismissLoadingDialog)
                    .execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code REQUEST_CODE_PAYMENT_VERIFICATION is handled here, and only when extras
        // came back. The four RESULT_CODE_* codes each read their own extras, and any other result
        // code under that request is dropped without reaching super.
        if (requestCode == PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION && data != null) {
            // Read once and shared by the KO, no-URL and back-pressed branches; getStringExtra
            // gives null if the extra is absent.
            String messages = data.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE);
            switch (resultCode) {
                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK:
                    // the payment verification completed, look for the bought bono
                    showLoadingDialog();
                    // Defaults to -1 when the extra is missing, so the search below then finds no
                    // bono unless one has that oid, and the error dialog is shown. The loading
                    // dialog is opened by hand here because this task has no pre-execution hook.
                    long completeId = data.getLongExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_COMPLETE_ID, -1);
                    new TaskGetUserBonos()
                            .onSuccess(userBonos -> {
                                // The null check on getOid comes before the comparison because the
                                // boxed oid is unboxed to compare it with completeId.
                                BoughtBonoData bonoBought = StreamSupport.stream(userBonos)
                                        .filter(bono -> bono.getOid() != null && bono.getOid() == completeId)
                                        .findFirst()
                                        .orElse(null);
                                if (bonoBought != null) {
                                    // The bono has been bought sucessfully at this point
                                    onBonoBought(bonoBought);
                                } else { // show error and finish activity with ok result
                                    // The caller still gets RESULT_OK when the bono can't be
                                    // matched, and the screen closes only once this dialog is
                                    // dismissed.
                                    DialogUtils.showDialog(Activity_BonoDetailsBought.this.getContext(), dialog -> {
                                        Activity_BonoDetailsBought.this.setResult(RESULT_OK);
                                        Activity_BonoDetailsBought.this.finish();
                                    }, I18nUtils.getTranslatedResource(R.string.TR_VERIFICACION_DE_PAGO_INCORRECTA));
                                }
                            })
                            .onFail(this::showSimpleErrorMessage)
                            .onPostExecution(this::dismissLoadingDialog)
                            .execute();
                    break;

                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO:
                case PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL:
                    // KO and no-URL results both show the returned message in a dialog, while a
                    // back press shows it only as a short toast.
                    DialogUtils.showDialog(getContext(), messages);
                    break;

                case PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED:
                    Toast.makeText(getContext(), messages, Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onUserCreditCardsReceived(List<MoviltikCreditCard> creditCards) {
        // An empty list opens the add-card activity, with the flag passed through as true. Any
        // card at all opens the chooser instead.
        if (creditCards.isEmpty()) { // the user has no associated cards. We neead to create one
            PaymentUtils.startAddCardActivity(this, true);
        } else { // show card selector
            showDialogChoseCreditCard();
        }
    }

    /**
     * An OK in the chooser replays sendRenewRequest with the stored vehicles and date, and that
     * call checks the current card again before buying.
     */
    private void showDialogChoseCreditCard() {
        new DialogFragmentChoseCreditCard(getActivity())
                .onResult(RESULT_OK, () -> sendRenewRequest(mVehicles, mDate))
                .show();
    }

    /**
     * Marks the result for the caller but keeps the screen open, with only a success dialog. The
     * displayed bono is not swapped for bonoBought.
     */
    private void onBonoBought(BoughtBonoData bonoBought) {

        // Everything ok at this point, the bono is bought
        setResult(RESULT_OK);
        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ABONO_COMPRADO_CON_EXITO));
    }


    /**
     * The confirmation dialog gets the current bono, and only its OK result sends the cancel
     * request.
     */
    private void tryToCancelBonoSubscription() {
        mDialogCancelSubscriptionConfirmation
                .withArgs(mBonoBoughData)
                .onResult(RESULT_OK, this::sendCancelBonoSubscriptionRequest)
                .show();
    }

    private void tryToReactivateBonoSubscription() {
        DialogUtils.showDialogWithAceptCancelButton(getContext(),
                getString(R.string.app_name),
                I18nUtils.getTranslatedResource(R.string.TR_ESTAS_SEGURO_DE_QUERER_VOLVER_A_ACTIVAR_LA_SUSCRIPCION),
                (dialog, which) -> sendReactivateBonoSubscriptionRequest(),
                (dialog, which) -> dialog.dismiss());
    }

    private void sendReactivateBonoSubscriptionRequest() {
        // Uses the oid of the bono currently shown, so after an earlier cancel or reactivate it is
        // the server's updated copy.
        new TaskReactivateBonoSubscription(mBonoBoughData.getOid())
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(this::onBonoSubscriptionReactivated)
                .onFail(this::showSimpleErrorMessage)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    private void sendCancelBonoSubscriptionRequest() {
        new TaskCancelBonoSubscription(mBonoBoughData.getOid())
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(this::onBonoSubscriptionCanceled)
                .onFail(this::showSimpleErrorMessage)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    /**
     * Re-rendering with the server's bono recomputes the button visibility. For example, after a
     * reactivation with auto-renew now true, cancel appears and reactivate hides.
     */
    private void onBonoSubscriptionReactivated(BoughtBonoData updatedBono) {
        setResult(RESULT_OK);
        setBoughBonoData(updatedBono);
    }

    /**
     * Same refresh as reactivation. With auto-renew now false on a bono that has not expired, only
     * the reactivate button stays visible.
     */
    private void onBonoSubscriptionCanceled(BoughtBonoData updatedBono) {
        setResult(RESULT_OK);
        setBoughBonoData(updatedBono);
    }

    private void initArgs() {
        // A null intent or a missing extra shows the error dialog. The cast throws if the extra
        // holds some other Parcelable type.
        Optional.ofNullable(getIntent())
                .map(intent -> intent.getParcelableExtra(ARGS_BONO_DATA))
                .map(BoughtBonoData.class::cast)
                .ifPresentOrElse(this::setBoughBonoData, this::showBonoLoadingErrorAndFinish);
    }

    /**
     * Common fields are always drawn first. Type codes 0, 1 and 2 pick the button layout; any
     * other value changes no buttons.
     */
    private void setBoughBonoData(BoughtBonoData bonoBoughData) {
        mBonoBoughData = bonoBoughData;
        // set all data that is coomon for bonos
        setCommonData(bonoBoughData);
        switch (bonoBoughData.getBonoType()) {
            case 0: // bono with subscription
                setBonoWithSubscriptionData(bonoBoughData);
                break;
            case 1: // bono without subscription
                setBonoWithoutSubscriptionData(bonoBoughData);
                break;
            case 2: // expired bono
                setBonoExpiredData(bonoBoughData);
                break;
        }
    }

    private void setBonoWithSubscriptionData(BoughtBonoData bonoBought) {
        // Cancel appears only while auto-renew is on. Reactivate appears only when auto-renew is
        // off and the bought bono has not expired, so autoRenew false on a bono that has not
        // expired shows reactivate alone.
        hideAllButtons();
        // Show the cancelation for contrated bons
        mButtonCancelSuscription.setVisibility(bonoBought.getAutoRenew() ? View.VISIBLE : View.GONE);
        // Reactivation is only allowed while the bono hasn't expired
        if (!mBonoBoughData.hasExpired()) {
            // show reactivate button only if the suscription is not active
            mButtonReactivateSuscription.setVisibility(bonoBought.getAutoRenew() ? View.GONE : View.VISIBLE);
        } else {
            mButtonReactivateSuscription.setVisibility(View.GONE);
        }
    }

    /**
     * hideAllButtons leaves the reactivate button untouched, so in this branch it keeps whatever
     * visibility it already had.
     */
    private void setBonoExpiredData(BoughtBonoData bonoBought) {
        hideAllButtons();
        // show the archive button
        mButtonArchiveExpiredBono.setVisibility(View.VISIBLE);
        // Show the renew bono button only if the bono hasn't expired
        mButtonRenewExpiredBono.setVisibility(mBonoBoughData.getBonoData().hasExpired() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the four buttons in hideAllButtons are hidden; this type offers none of them.
     */
    private void setBonoWithoutSubscriptionData(BoughtBonoData bonoBought) {
        hideAllButtons();
    }

    private void setCommonData(BoughtBonoData bonoBought) {
        // assigned vehicles info
        if (bonoBought.getAssignedVehicles().size() >= 1) {
            String vehicleName = bonoBought.getAssignedVehicles().get(0).getName();
            String licPlate = bonoBought.getAssignedVehicles().get(0).getLicplate();

            mImageMinicarFirstVehicle.setVisibility(View.VISIBLE);
            mTextLicplateFirstVehicle.setVisibility(View.VISIBLE);
            mTextLicplateFirstVehicle.setText(TextUtils.join(" ", new String[]{licPlate, vehicleName}));
        } else {
            mImageMinicarFirstVehicle.setVisibility(View.GONE);
        }

        if (bonoBought.getAssignedVehicles().size() >= 2) {
            String vehicleName = bonoBought.getAssignedVehicles().get(1).getName();
            String licPlate = bonoBought.getAssignedVehicles().get(1).getLicplate();
            mImageMinicarSecondVechile.setVisibility(View.VISIBLE);
            mTextLicplateSecondVehicle.setVisibility(View.VISIBLE);
            mTextLicplateSecondVehicle.setText(TextUtils.join(" ", new String[]{licPlate, vehicleName}));
        } else {
            mImageMinicarSecondVechile.setVisibility(View.GONE);
        }
        if (bonoBought.getAssignedVehicles().size() >= 3) {
            mButtonMoreVehicles.setVisibility(View.VISIBLE);
            // The listener is set again on every render, so it always opens the list of the bono
            // drawn last.
            mButtonMoreVehicles.setOnClickListener(v -> mDialogShowAssignedVehicles.withArgs(bonoBought.getAssignedVehicles()).show());
        } else {
            mButtonMoreVehicles.setVisibility(View.GONE);
        }
        // Each missing value falls back: an empty string for the texts, a formatted 0 for the
        // price and "BONO" for the name.
        mTextBonoParkingLocation.setText(Optional.of(bonoBought).map(BoughtBonoData::getAssignedUndergoundParking).map(UndergroundParking::getAddress).orElse(""));
        mTextBonoFullDescription.setText(Optional.of(bonoBought).map(BoughtBonoData::getBonoData).map(BonoData::getBonoFullDescription).orElse(""));
        mTextBonoExpirationDate.setText(Optional.of(bonoBought).map(BoughtBonoData::getExpirationDateAsString).orElse(""));
        mTextBonoParkingName.setText(Optional.of(bonoBought).map(BoughtBonoData::getAssignedUndergoundParking).map(UndergroundParking::getName).orElse(""));
        mTextBonoPrice.setText(Optional.of(bonoBought).map(BoughtBonoData::getBonoData).map(BonoData::getBonoPrice).map(BonoData::formatPrice).orElse(BonoData.formatPrice(0f)));
        mTextBonoName.setText(Optional.of(bonoBought).map(BoughtBonoData::getBonoData).map(BonoData::getBonoName).orElse("BONO"));
        mBonoId = bonoBought.getOid();
    }


    /**
     * The reactivate button is not in this list; setBonoWithSubscriptionData sets it on its own.
     */
    private void hideAllButtons() {
        mButtonArchiveExpiredBono.setVisibility(View.GONE);
        mButtonRenewExpiredBono.setVisibility(View.GONE);
        mButtonCancelSuscription.setVisibility(View.GONE);
        mButtonRenewBono.setVisibility(View.GONE);
    }

    private void showBonoLoadingErrorAndFinish() {
        // The screen closes only when the user presses the dialog's button, and onCreate keeps
        // going with no bono loaded until then.
        DialogUtils.showDialogWithListener(getContext(),
                getString(R.string.app_name),
                I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_RECUPERAR_LA_INFORMACION_DEL_TICKET),
                (dialog, which) -> finish());
    }

    /**
     * Every lookup depends on the activity_bono_details_bought layout set just before in onCreate;
     * each lookup would return null under any other layout.
     */
    private void initComponents() {
        mButtonReactivateSuscription = (TextView) findViewById(R.id.bono_details_bought_button_reactivate_subscription);
        mImageMinicarSecondVechile = (ImageView) findViewById(R.id.bono_details_bought_image_car_white_2);
        mTextLicplateSecondVehicle = (TextView) findViewById(R.id.bono_details_bought_text_bono_car_licplate_2);
        mTextLicplateFirstVehicle = (TextView) findViewById(R.id.bono_details_bought_text_bono_car_licplate);
        mImageMinicarFirstVehicle = (ImageView) findViewById(R.id.bono_details_bought_image_car_white);
        mButtonArchiveExpiredBono = (TextView) findViewById(R.id.bono_details_bought_button_archive_expired_bono);
        mButtonCancelSuscription = (TextView) findViewById(R.id.bono_details_bought_button_cancel_subscription);
        mTextBonoFullDescription = (TextView) findViewById(R.id.bono_details_bought_text_bono_full_description);
        mTextBonoParkingLocation = (TextView) findViewById(R.id.bono_details_bought_text_bono_parking_location);
        mTextBonoExpirationDate = (TextView) findViewById(R.id.bono_details_bought_text_expiration_date);
        mButtonRenewExpiredBono = (TextView) findViewById(R.id.bono_details_bought_button_renew_expired_bono);
        mTextBonoParkingName = (TextView) findViewById(R.id.bono_details_bought_text_bono_parking_name);
        mButtonMoreVehicles = (ImageView) findViewById(R.id.bono_details_bought_button_show_more_vehicles);
        mButtonRenewBono = (TextView) findViewById(R.id.bono_details_bought_button_renew_bono);
        mTextBonoPrice = (TextView) findViewById(R.id.bono_details_bought_text_bono_price);
        mTextBonoName = (TextView) findViewById(R.id.bono_details_bought_text_bono_name);
        mToolbar = (Toolbar) findViewById(R.id.bono_details_bought_toolbar);
    }
}
