/*
 * Asks whether the user wants to include a PIN and reports the answer through the dialog's close
 * code. Accept closes at once with the positive code. Cancel first shows a message and closes with
 * code 0 from that message's callback, so a caller tells the two outcomes apart by the code.
 */
package com.zenmeren.moviltik.appSections.pin.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;

public class DialogFragmentPinOptions extends UpdatedBaseDialog<Void, Void> {

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_options_include_pin;
    }

    private TextView mButtonAccept;
    private TextView mButtonCancel;
    private TextView mTextPinLabel;

    public DialogFragmentPinOptions(Context context){
        super(context);

        // Views are looked up first because the later steps set text, fonts and listeners on them.
        initComponents();
        initTranslations();
        initFonts();
        initButtons();
    }

    private void initButtons(){
        // Cancel does not close the dialog directly: the dismissal with code 0 runs in the
        // callback passed to the message dialog, after the user has seen the message.
        mButtonCancel.setOnClickListener(v ->
                DialogUtils.showDialog(
                        getContext(),
                        dialog -> dismissWithCode(0),
                        I18nUtils.getTranslatedResource(R.string.TR_SI_CAMBIAS_DE_IDEA)));

        // BUTTON_POSITIVE marks acceptance, which sets it apart from the 0 returned by the cancel
        // path.
        mButtonAccept.setOnClickListener(v -> dismissWithCode(DialogInterface.BUTTON_POSITIVE));
    }

    private void initFonts(){
        FontUtils fontUtils = FontUtils.getInstance();
        Typeface regular = fontUtils.getMontserratRegularTypeface();
        mButtonAccept.setTypeface(regular);
        mButtonCancel.setTypeface(regular);
        mTextPinLabel.setTypeface(regular);
    }

    private void initTranslations(){
        mButtonAccept.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
        mButtonCancel.setText(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR).toUpperCase());
        mTextPinLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_QUIERES_INCLUIR_UN_PIN));
    }

    private void initComponents(){
        mButtonAccept = findViewById(R.id.pin_options_button_aceptar);
        mButtonCancel = findViewById(R.id.pin_options_button_cancelar);
        mTextPinLabel = findViewById(R.id.pin_options_text_quieres_incluir_un_pin);
    }
}
