/*
 * Collects a card's holder, number, expiry and CVV, and submits them to PayLand for the current
 * user. After PayLand accepts the card, it registers the card with the app backend through
 * TaskNewCard. PayLand results are received only between onResume and onPause, when the listener
 * is registered. On full success the card id is stored, RESULT_OK is set and the activity
 * finishes. Any failure shows an error message. Outside production mode, a snackbar offers to fill
 * the form with PayLand's dummy card.
 */
package com.zenmeren.moviltik.appSections.profile.creditCard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.copayland.PayLandManager;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.copayland.model.DummyCreditCard;
import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardResponse;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.views.FourDigitCardFormatWatcher;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskNewCard;
import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.TimeUnit;

public class NewCreditCardActivity extends MoviltikBaseActivity {
    /**
     * Boolean extra. When true, onCreate shows a dialog saying a card must be registered before
     * continuing.
     */
    public static final String ARG_NO_CARD_DIALOG = "arg_no_card_dialog";


    private TextView mTextLabelHolder;
    private TextView mTextTitle;
    private EditText mInputCVV;
    private ImageView mButtonCross;
    private EditText mInputPan;
    private EditText mInputHolder;
    private TextView mTextLabelCVV;
    private TextView mTextLabelExp;
    private TextView mButtonAccept;
    private EditText mInputExpMonth;
    private EditText mInputExpYear;
    private TextView mTextLabelPan;
    private ImageView mButtonInfo;

    /**
     * Starts the activity without the extra and without a request code, so no dialog is shown and
     * no result is delivered.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, NewCreditCardActivity.class);
        context.startActivity(i);
    }

    /**
     * Both startForResult overloads use request code REQ_CODE_NEW_CARD. RESULT_OK is set only after
     * the card is stored by both PayLand and TaskNewCard.
     */
    public static void startForResult(Activity context, boolean showNoCardDialog) {
        Intent i = new Intent(context, NewCreditCardActivity.class);
        i.putExtra(ARG_NO_CARD_DIALOG, showNoCardDialog);
        context.startActivityForResult(i, StaticResources.REQ_CODE_NEW_CARD);
    }

    /**
     * With the Fragment overload, the result goes to the fragment's onActivityResult rather than
     * the hosting activity's.
     */
    public static void startForResult(Fragment fragment, boolean showNoCardDialog) {
        Intent i = new Intent(fragment.getContext(), NewCreditCardActivity.class);
        i.putExtra(ARG_NO_CARD_DIALOG, showNoCardDialog);
        fragment.startActivityForResult(i, StaticResources.REQ_CODE_NEW_CARD);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_card);
        // Configures PayLandManager before the views are wired, so the manager is set up before
        // the Accept button can call addCreditCardToUser.
        initPayland();
        initComponents();
        initFonts();
        initTranslations();
        initButtons();
        checkIfDialogNeeded();
        // The fixed five-second duration set below replaces LENGTH_LONG. The action fills the form
        // through rellenarDatos.
        if (!AppSettings.getInstance().isProductionMode())
            Snackbar.make(mButtonAccept, "Solo se admite la tarjeta de prueba.", Snackbar.LENGTH_LONG)
                    .setDuration((int) TimeUnit.SECONDS.toMillis(5))
                    .setAction("Rellenar", view -> rellenarDatos())
                    .show();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so this activity is a PayLand listener only
        // while in the foreground.
        PayLandManager.getInstance().removePayLandListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PayLandManager.getInstance().addPayLandListener(this);
    }

    public void initPayland() {
        AppInfoTable.getCurrent();
        AppInfo appInfo = AppInfoTable.getAppInfo();
        // Passes the client id, gateway id, key and test-mode flag from the stored AppInfo.
        PayLandManager.getInstance().configureManager(appInfo.getPaylandAndroidClientId(),
                appInfo.getPaylandAndroidGatewayId(),
                appInfo.getPaylandAndroidKey(),
                appInfo.getPaylandTestMode());
    }

    private void checkIfDialogNeeded() {
        Intent i = getIntent();
        // A missing extra counts as false.
        if (i.getBooleanExtra(ARG_NO_CARD_DIALOG, false)) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NECESITAS_REGISTRAR_UNA_TARJETA_PARA_PODER_CONTINUAR));
        }
    }

    private void rellenarDatos() {
        // Every input is overwritten with the dummy card. The number is grouped in fours so it
        // matches what the watcher on mInputPan produces when typing.
        DummyCreditCard _dummy = new DummyCreditCard();
        mInputHolder.setText(_dummy.getCardHolder());
        mInputPan.setText(FourDigitCardFormatWatcher.formatToFourDigits(_dummy.getCardPan()));
        mInputCVV.setText(_dummy.getCardCVV2());
        mInputExpMonth.setText(_dummy.getCardExpireMonth());
        mInputExpYear.setText(_dummy.getCardExpireYear());
    }

    @Override
    public void onPayLandUserCreditCardAdded(AddCreditCardResponse response) {
        // The base class is called first, before this activity reacts to the response.
        super.onPayLandUserCreditCardAdded(response);
        if (response.isSuccess()) {
            // The card accepted by PayLand is passed on to the app backend. The activity finishes
            // only if that call also succeeds.
            new TaskNewCard(response.getCreditCard())
                    .onSuccess(card -> {
                        // The card id is saved and the result is set before finish(), so the
                        // caller sees RESULT_OK.
                        LoginUtils.saveCurrentUserCreditCard(card.getId());
                        setResult(RESULT_OK);
                        // Closes the loading dialog opened in tryToCreateNewCard.
                        dismissLoadingDialog();
                        TrackerManager.getInstance().trackEvent("PROFILE", "PROFILE_CREDIT_CARD_SAVE", "");
                        NewCreditCardActivity.this.finish();
                    })
                    .onFail(this::showSimpleErrorMessage)
                    .execute();
        } else {

            // The PayLand message is logged only. The user sees a generic translated error.
            Log.e("PAYLAND ERRROR:\t", " " + response.getErrorMessage());
            // Posted to the UI thread so the message is shown there, whatever thread delivers the
            // callback.
            this.runOnUiThread(
                    () -> showSimpleErrorMessage(new Exception(I18nUtils.getTranslatedResource(R.string.TR_ERROR_AL_GUARDAR_LA_TARJETA)))
            );
        }
    }

    private void initButtons() {
        mButtonCross.setOnClickListener(view -> finish());
        mButtonAccept.setOnClickListener(view -> tryToCreateNewCard());
        mButtonInfo.setOnClickListener(view -> showDialogVCCInfo());
    }

    private void showDialogVCCInfo() {
        CVVInfoDialogFragment fragment = CVVInfoDialogFragment.newInstance();
        // Uses the platform fragment manager because CVVInfoDialogFragment extends
        // android.app.DialogFragment.
        fragment.show(getFragmentManager(), "CVVINFO");
    }

    /**
     * The inputs are not checked locally. PayLand's answer arrives in
     * onPayLandUserCreditCardAdded, and the user id is sent as its decimal string.
     */
    private void tryToCreateNewCard() {
        showLoadingDialog();
        CreditCard creditCard = createCreditCardFromInput();
        PayLandManager.getInstance().addCreditCardToUser(String.valueOf(LoginUtils.getCurrentUserId()), creditCard);
    }

    private CreditCard createCreditCardFromInput() {
        CreditCard cc = new CreditCard(
                mInputHolder.getText().toString(),
                mInputPan.getText().toString().replace(" ", ""),
                mInputExpMonth.getText().toString(),
                mInputExpYear.getText().toString(),
                mInputCVV.getText().toString());

        return cc;
    }


    private void initTranslations() {
        mTextLabelHolder.setText(I18nUtils.getTranslatedResource(R.string.TR_TITULAR));
        mTextLabelPan.setText(I18nUtils.getTranslatedResource(R.string.TR_NUMERO_DE_TARJETA));
        mTextLabelCVV.setText(I18nUtils.getTranslatedResource(R.string.TR_CVV));
        mTextLabelExp.setText(I18nUtils.getTranslatedResource(R.string.TR_FECHA_EXPIRACION));
        mButtonAccept.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
        mTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVA_TARJETA));
    }

    /**
     * Labels, title and button use the regular weight, and the input fields use the light weight.
     */
    private void initFonts() {
        Typeface montserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextLabelHolder.setTypeface(montserratRegular);
        mTextLabelPan.setTypeface(montserratRegular);
        mTextLabelCVV.setTypeface(montserratRegular);
        mButtonAccept.setTypeface(montserratRegular);
        mTextLabelExp.setTypeface(montserratRegular);
        mTextTitle.setTypeface(montserratRegular);

        Typeface montserratLight = FontUtils.getInstance().getMontserratLightTypeface();
        mInputExpMonth.setTypeface(montserratLight);
        mInputExpYear.setTypeface(montserratLight);
        mInputHolder.setTypeface(montserratLight);
        mInputPan.setTypeface(montserratLight);
        mInputCVV.setTypeface(montserratLight);

    }

    /**
     * Must run before initFonts, initTranslations and initButtons, which use these views.
     */
    private void initComponents() {
        mTextLabelHolder = findViewById(R.id.new_card_text_label_titular);
        mInputExpMonth = findViewById(R.id.new_card_input_exp_month);
        mButtonAccept = findViewById(R.id.new_card_button_aceptar);
        mTextLabelCVV = findViewById(R.id.new_card_text_label_cvv);
        mTextLabelPan = findViewById(R.id.new_card_text_label_numero_tarjeta);
        mTextLabelExp = findViewById(R.id.new_card_text_label_exp);
        mInputExpYear = findViewById(R.id.new_card_input_exp_year);
        mInputHolder = findViewById(R.id.new_card_input_titular);
        mButtonCross = findViewById(R.id.new_card_icon_button_cross);
        mButtonInfo = findViewById(R.id.new_card_button_info);

        mTextTitle = findViewById(R.id.new_card_text_title);
        mInputPan = findViewById(R.id.new_card_input_numero_tarjeta);
        mInputCVV = findViewById(R.id.new_card_input_cvv);

        // 4-Digit format watcher
        mInputPan.addTextChangedListener(new FourDigitCardFormatWatcher());

    }
}
