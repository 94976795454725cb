/*
 * Dialog that runs fingerprint authentication while it is visible. FingerprintsUtils starts
 * listening when the dialog is shown and stops when it is dismissed, so the sensor is used only
 * while the dialog is on screen. A match dismisses the dialog with RESULT_OK. A failed match
 * switches the views to an error look and reveals the mButtonIntroducirContrasena button. Errors
 * from FingerprintsUtils appear in a separate dialog while scanning continues.
 */
package com.zenmeren.moviltik.appSections.pin.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FingerprintsUtils;
import com.zenmeren.moviltik.utils.FontUtils;

public class DialogFragmentFingerprintScan extends UpdatedBaseDialog {

    private TextView mButtonIntroducirContrasena, mTextEscanearHuella, mTextSituaTuHuella;
    private ImageView mIconFingerprint;

    private FingerprintsUtils mFingerprintsUtils;

    /**
     * The views must exist before fonts and texts are applied; the show and dismiss listeners call
     * into mFingerprintsUtils, which is created before they can run.
     */
    public DialogFragmentFingerprintScan(Context context) {
        super(context);
        initComponents();
        initFonts();
        initTranslations();
        initFingerprintManager();
        initButtons();
        setOnShowListener((di) -> mFingerprintsUtils.startListening());
        setOnDismissListener((di) -> mFingerprintsUtils.stopListening());
    }

    private void initButtons() {
        // Plain dismiss with no result code, so a caller's RESULT_OK handler does not run and the
        // caller's own screen stays in control.
        mButtonIntroducirContrasena.setOnClickListener(v -> dismiss());
    }

    private void initFingerprintManager() {
        mFingerprintsUtils = new FingerprintsUtils(getContext());
        // dismissWithCode also dismisses the dialog, so the dismiss listener stops listening after
        // a match.
        mFingerprintsUtils.onAuthenticated(() -> dismissWithCode(Activity.RESULT_OK));
        mFingerprintsUtils.onAuthenticationFailed(this::changeToError);
        // Only shows the message; the scan dialog stays open and its state is not changed.
        mFingerprintsUtils.onError(s -> DialogUtils.showDialog(getContext(), s));
    }

    /**
     * Can run on every failed match; each call reapplies the same red icon, text color, hint and
     * visible button, so repeated failures look the same as the first.
     */
    private void changeToError() {
        changeImage();
        changeColors();
        changeTranslation();
        showButton();
    }

    private void showButton() {
        mButtonIntroducirContrasena.setVisibility(View.VISIBLE);
    }

    private void changeTranslation() {
        // Replaces the hint set in initTranslations; it is not switched back after a later
        // successful read.
        mTextSituaTuHuella.setText(I18nUtils.getTranslatedResource(R.string.TR_COMPRUEBA_LA_POSICION));
    }

    private void changeColors() {
        mTextEscanearHuella.setTextColor(getContext().getResources().getColor(R.color.color_F2606F));
    }

    private void changeImage() {
        mIconFingerprint.setImageResource(R.drawable.ic_fingerprint_red);
    }

    private void initTranslations() {

        mTextEscanearHuella.setText(I18nUtils.getTranslatedResource(R.string.TR_ESCANEAR_HUELLA));
        // Sets the text shown before any failure; changeTranslation overwrites it.
        mTextSituaTuHuella.setText(I18nUtils.getTranslatedResource(R.string.SITUA_TU_HUELLA));

    }

    private void initFonts() {
        Typeface typeMontserratBold = FontUtils.getInstance().getMontserratBoldTypeface();
        mTextEscanearHuella.setTypeface(typeMontserratBold);
    }

    private void initComponents() {

        mButtonIntroducirContrasena = (TextView) findViewById(R.id.fingerprint_button_introducir_contrasena);
        mTextEscanearHuella = (TextView) findViewById(R.id.fingerprint_text_escanear_huella);
        mTextSituaTuHuella = (TextView) findViewById(R.id.fingerprint_text_situa_tu_huella);
        mIconFingerprint = (ImageView) findViewById(R.id.fingerprint_icon_fingerprint);

    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_fingerprint;
    }
}
