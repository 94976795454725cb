/*
 * Shows one purchasable bono received in the launching intent and runs its purchase as a chain of
 * dialogs. The buy button checks the legal checkbox, then opens a confirmation dialog, a vehicle
 * selector and, when the bono data asks for it, a start-date picker, each opening the next on
 * RESULT_OK. The chosen vehicles and date are stored in fields so the purchase can restart after
 * the user picks or adds a credit card. When no current card is set, the user's cards are fetched
 * first and the user chooses or adds one. Success comes either from the buy task or from payment
 * verification reported through onActivityResult; it enables the bonos section if it was off and
 * shows a confirmation message.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskBuyBono;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.Date;
import java.util.List;
import java.util.Set;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

/**
 * Activity that allows you to see the details of a purchasable bono
 * Allows the user to purchase the bono for the selected vehicles and, if required, a start date.
 */
public class Activity_BonoDetailsBuyable extends MoviltikBaseActivity {

    /**
     * Launches the screen without expecting a result; the bono travels as a parcelable extra under
     * ARGS_BONO_DATA, which initArgs reads back.
     */
    public static void start(Context from, BonoData bonoData) {
        Intent intent = new Intent(from, Activity_BonoDetailsBuyable.class);
        intent.putExtra(ARGS_BONO_DATA, bonoData);
        from.startActivity(intent);
    }

    /**
     * Same as start, but launched through the fragment so that the fragment receives
     * onActivityResult for requestCode.
     */
    public static void startForResult(Fragment fragment, BonoData bonoData, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), Activity_BonoDetailsBuyable.class);
        intent.putExtra(ARGS_BONO_DATA, bonoData);
        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * Intent extra key shared by both launchers and initArgs; changing it on one side alone sends
     * initArgs down its error path.
     */
    private static final String ARGS_BONO_DATA = "ARGS_BONO_DATA";


    private TextView mTextBonoFullDescription;
    private TextView mTextBonoDescription;
    private AppCompatCheckBox mCheckAgreeLegalInfo;
    private TextView mTextAgreeLegalInfo;
    private TextView mTextBonoPrice;
    private TextView mButtonBuyBono;
    private TextView mTextBonoName;
    private Toolbar mToolbar;


    /**
     * Set only by setBonoData; stays null when the intent carries no bono, in which case the
     * screen shows an error and finishes.
     */
    private BonoData mBonoData;
    private Long mBonoId;
    private Set<UserVehicle> mVehicles;
    private Date mDate;


    /**
     * Dialogs are created once in initDialogs and reused for every purchase attempt; each show
     * registers its RESULT_OK callback again.
     */
    private DialogBonoActivationConfirm mBonoActiviationConfirm;
    /**
     * Its result type is the set of vehicles that onVehiclesChosen receives.
     */
    private UpdatedBaseDialog<Void, Set<UserVehicle>> mDialogVehicleSelector;
    private Dialog_BonoActivationDateSelector mDialogDatePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bono_details_buyable);
        // initComponents must run first, since initSpecialTexts, initArgs and initToolbar write
        // into the views it looks up.
        initComponents();
        initSpecialTexts();
        initArgs();
        initToolbar();
        initDialogs();
        initButtons();
    }

    private void initDialogs() {
        mDialogDatePicker = new Dialog_BonoActivationDateSelector(getFragmentManager());
        mDialogVehicleSelector = new Dialog_CarSelector(getContext());
        mBonoActiviationConfirm = new DialogBonoActivationConfirm(getContext());
    }

    private void tryToBuyBonoForVehicles(Set<UserVehicle> vehicles, Date date) {
        // Kept in fields because the retry paths (card chosen, or result REQ_CODE_NEW_CARD) call
        // back without arguments and reuse these values.
        this.mVehicles = vehicles;
        this.mDate = date;

        // A -1 from the current card lookup stops the purchase here; the user's cards are fetched
        // instead, and the purchase restarts from the stored fields once a card is chosen or
        // added.
        if (LoginUtils.getCurrentUserCreditCard() == -1) {

            new TaskGetUserCreditCards()
                    .onSuccess(this::onUserCreditCardsReceived)
                    .onFail(this::showSimpleErrorMessage)
                    .execute();

            return;
        }

        // Only vehicle ids are sent, and the date is null when no picker was shown. The loading
        // dialog covers only this task, shown before it runs and dismissed after it ends.
        new TaskBuyBono(
                mBonoId,
                StreamSupport.stream(vehicles).map(UserVehicle::getOid).collect(Collectors.toList()),
                date)
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(this::onBonoBought)
                .onFail(error -> {
                    // Payment failures go to PaymentUtils together with this activity, while any
                    // other failure gets the generic error message.
                    if (error instanceof WebServicePaymentException) {
                        PaymentUtils.manageWebServicePaymentError((WebServicePaymentException) error, this);
                    } else {
                        showSimpleErrorMessage(error);
                    }
                })
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    private void onUserCreditCardsReceived(List<MoviltikCreditCard> cards) {
        // An empty list sends the user to add a card, and onActivityResult retries when that
        // returns RESULT_OK with REQ_CODE_NEW_CARD; otherwise the user picks one of the existing
        // cards.
        if (cards.isEmpty()) {
            PaymentUtils.startAddCardActivity(this, true);
        } else {
            showDialogChoseCreditCard();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQ_CODE_NEW_CARD: a credit card was added, retry the purchase
        if (resultCode == RESULT_OK && requestCode == StaticResources.REQ_CODE_NEW_CARD) {
            tryToBuyBonoForVehicles(mVehicles, mDate);
            return;
        }

        // REQUEST_CODE_PAYMENT_VERIFICATION: result of the payment verification
        if (requestCode != PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION) {
            return;
        }

        // Read before the switch because the dialog and toast branches both show it; it stays null
        // when no data intent came back.
        String message = data != null ? data.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE) : null;

        // RESULT_CODE_URL_OK means the verification completed; its operation id falls back to -1
        // when absent. RESULT_CODE_URL_KO and RESULT_CODE_NO_URL show the message in a dialog,
        // RESULT_CODE_BACK_PRESSED as a toast, and any other code is ignored.
        switch (resultCode) {
            case PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK:
                long operationId = data.getLongExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_COMPLETE_ID, -1);
                onBonoBought(operationId);
                break;
            case PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO:
            case PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL:
                DialogUtils.showDialog(getContext(), message);
                break;
            case PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED:
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void showDialogChoseCreditCard() {
        // Only a RESULT_OK from the card chooser retries, and the retry reads mVehicles and mDate
        // at that moment, so it reuses whatever the last attempt stored.
        new DialogFragmentChoseCreditCard(getActivity())
                .onResult(RESULT_OK, () -> tryToBuyBonoForVehicles(mVehicles, mDate))
                .show();
    }


    /**
     * Used when the bono needs no start date, so the purchase request goes out with a null date.
     */
    private void tryToBuyBonoForVehicles(Set<UserVehicle> vehicles) {
        tryToBuyBonoForVehicles(vehicles, null);
    }

    /**
     * Reached both from the buy task's success and from RESULT_CODE_URL_OK with the verified
     * operation id.
     */
    private void onBonoBought(final Object arg) {

        //Activamos la sección de bonos, y si lo activas por primera vez, muestras el dialogo.
        boolean isFirstActivation = !MoviltikApplicationCache.getInstance().isBonosSectionEnabled();

        if (isFirstActivation) {
            MoviltikApplicationCache.getInstance().setBonosSectionEnabled(true);
            MoviltikApplicationCache.getInstance().setShouldShowBonosNewSectionDialog(true);
        }

        // The success message is shown on every purchase, whether or not the section was already
        // enabled.
        DialogUtils.showDialog(
                getContext(),
                I18nUtils.getTranslatedResource(R.string.TR_ABONO_COMPRADO_CON_EXITO)
        );
    }


    private void initToolbar() {
        // getSupportActionBar is wrapped in Optional in case it returns null. The title is hidden
        // because the bono name has its own text view.
        setSupportActionBar(mToolbar);

        Optional.ofNullable(getSupportActionBar())
                .ifPresent(actionBar -> {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowTitleEnabled(false);
                });

    }

    private void initButtons() {
        // The checkbox is read at tap time: ticked opens the confirmation dialog, unticked shows
        // the terms-required message.
        mButtonBuyBono.setOnClickListener(e -> checkIfLegalInfoHasBeenAccepted(
                this::askForConfirmation,
                this::showDialogLegalInfoNeedsToBeAccepted
        ));
    }

    private void askForConfirmation() {
        // Confirmation RESULT_OK opens the vehicle selector, whose RESULT_OK passes the chosen set
        // to onVehiclesChosen.
        mBonoActiviationConfirm.onResult(RESULT_OK, this::showDialogVehicleSelector).show();
    }

    private void showDialogVehicleSelector() {
        mDialogVehicleSelector.onResult(RESULT_OK, this::onVehiclesChosen).show();
    }

    private void onVehiclesChosen(Set<UserVehicle> vehicles) {
        // A null flag from BonoData counts as false, so the purchase goes straight ahead with no
        // start date.
        boolean shouldShowDatePicker = Optional
                .ofNullable(mBonoData.getShouldShowDatepickerOnBuy())
                .orElse(false);

        if (shouldShowDatePicker) {
            // The picker receives the bono's expiration date as its argument, and the date picked
            // on RESULT_OK is sent with the chosen vehicles.
            mDialogDatePicker.withArgs(mBonoData.getBonoExpirationDate()).onResult(RESULT_OK, (date) -> {
                tryToBuyBonoForVehicles(vehicles, date);
            }).show();
        } else {
            tryToBuyBonoForVehicles(vehicles);
        }
    }

    /**
     * Exactly one of the two Runnables runs, chosen by the checkbox state at the time of the call.
     */
    private void checkIfLegalInfoHasBeenAccepted(Runnable runWhenAccepted, Runnable runWhenMissing) {
        if (mCheckAgreeLegalInfo.isChecked()) {
            runWhenAccepted.run();
        } else {
            runWhenMissing.run();
        }
    }


    public void showDialogLegalInfoNeedsToBeAccepted() {
        DialogUtils.showDialog(
                getContext(),
                I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_ACEPTAR_LOS_TERMINOS_Y_CONDICIONES_PARA_CONTINUAR)
        );
    }


    private void initSpecialTexts() {
        // Html.fromHtml renders the translated string's markup as styled text instead of showing
        // the raw tags.
        mTextAgreeLegalInfo.setText(
                Html.fromHtml(
                        I18nUtils.getTranslatedResource(
                                R.string.TR_ACEPTO_LAS_CONDICIONES_DE_CONTRATACION_DEL_ABONO_FORMATTED
                        )
                )
        );
    }

    private void initArgs() {
        // A missing intent or a missing extra both end in showBonoLoadingErrorAndFinish; the
        // Class.cast throws if the extra is not a BonoData.
        Optional.ofNullable(getIntent())
                .map(intent -> intent.getParcelableExtra(ARGS_BONO_DATA))
                .map(BonoData.class::cast)
                .ifPresentOrElse(
                        this::setBonoData,
                        this::showBonoLoadingErrorAndFinish
                );
    }

    private void setBonoData(BonoData bonoData) {

        // Each text falls back when its getter returns null: empty descriptions, a price formatted
        // from 0f, and the literal name "BONO". For example, a bono with a null price shows
        // BonoData.formatPrice(0f).
        mTextBonoDescription.setText(
                Optional.of(bonoData)
                        .map(BonoData::getBonoDescription)
                        .orElse("")
        );

        mTextBonoFullDescription.setText(
                Optional.of(bonoData)
                        .map(BonoData::getBonoFullDescription)
                        .orElse("")
        );

        mTextBonoPrice.setText(
                Optional.of(bonoData)
                        .map(BonoData::getBonoPrice)
                        .map(BonoData::formatPrice)
                        .orElse(BonoData.formatPrice(0f))
        );

        mTextBonoName.setText(
                Optional.of(bonoData)
                        .map(BonoData::getBonoName)
                        .orElse("BONO")
        );

        // mBonoData is read later by onVehiclesChosen for the date-picker flag and expiration
        // date, and mBonoId is sent to TaskBuyBono.
        mBonoData = bonoData;
        mBonoId = bonoData.getOid();

    }

    private void showBonoLoadingErrorAndFinish() {
        // The activity finishes only when the user answers the dialog, not when it is shown.
        DialogUtils.showDialogWithListener(getContext(), getString(R.string.app_name),
                I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_RECUPERAR_LA_INFORMACION_DEL_TICKET),
                (d, w) -> finish()
        );
    }

    private void initComponents() {
        mTextBonoFullDescription = findViewById(R.id.bono_details_buyable_text_bono_full_description);
        mTextBonoDescription = findViewById(R.id.bono_details_buyable_text_bono_description);
        mCheckAgreeLegalInfo = findViewById(R.id.bono_details_buyable_check_agree_legal_info);
        mTextAgreeLegalInfo = findViewById(R.id.bono_details_buyable_text_agree_legal_info);
        mTextBonoPrice = findViewById(R.id.bono_details_buyable_text_bono_price);
        mButtonBuyBono = findViewById(R.id.bono_details_buyable_button_buy_bono);
        mTextBonoName = findViewById(R.id.bono_details_buyable_text_bono_name);
        mToolbar = findViewById(R.id.bono_details_buyable_toolbar);
    }

}
