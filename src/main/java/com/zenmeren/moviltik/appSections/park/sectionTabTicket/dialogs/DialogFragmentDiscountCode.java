/*
 * Dialog where the user types a discount code and presses accept. An empty field shows an error
 * dialog, and otherwise the dialog closes with RESULT_OK and a bundle holding the typed text under
 * RESULT_CODE. Views are bound in onCreate before the accept listener is attached.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.utils.I18nUtils;

import java9.util.Optional;

public class DialogFragmentDiscountCode extends UpdatedBaseDialog {

    public static final String RESULT_CODE = "RESULT_CODE";

    private EditText mInputCode;
    private TextView mButtonAccept;

    public DialogFragmentDiscountCode(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initButtons();
    }

    /**
     * Needs mButtonAccept, so it must run after initComponents.
     */
    private void initButtons() {
        mButtonAccept.setOnClickListener(v -> tryToValidateTicket());
    }

    private void tryToValidateTicket() {
        // A non-null message means the input is rejected and shown; null means the code is sent
        // back.
        Optional.ofNullable(getFieldsValidationError())
                .ifPresentOrElse(this::showErrorDialog, this::dismissWithDiscountCode);
    }

    private void dismissWithDiscountCode() {
        dismissWithCode(Activity.RESULT_OK, generateResultBundle());
    }

    private Bundle generateResultBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_CODE, mInputCode.getText().toString());
        return bundle;
    }

    private String getFieldsValidationError() {
        // Only an empty field fails; the text is not trimmed, so a code of spaces alone passes.
        if (mInputCode.getText().toString().isEmpty())
            return I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_INTRODUCE_EL_CODIGO_DE_DESCUENTO);
        return null;
    }

    private void initComponents() {
        mInputCode = (EditText) findViewById(R.id.dialog_discount_input_discount_code);
        mButtonAccept = (TextView) findViewById(R.id.dialog_discount_button_accept);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_discount_code;
    }
}
