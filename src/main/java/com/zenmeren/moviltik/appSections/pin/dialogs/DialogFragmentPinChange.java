/*
 * Runs a two-step PIN dialog: the user types a PIN across four text fields, then types it again to
 * confirm. The accept button's click listener is swapped between the entry step and the
 * confirmation step, and mPin carries the first entry into the second step. A match stores the
 * PIN's MD5 hash through LoginUtils, clears the PIN-options flag and closes with the positive
 * code. A mismatch shows a message and sends the user back to the entry step.
 */
package com.zenmeren.moviltik.appSections.pin.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.AsteriskPasswordTransformationMethod;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.simple.TextWatcherAdapter;

public class DialogFragmentPinChange extends UpdatedBaseDialog<Void, Void> {

    /**
     * Moves focus between neighbouring fields as characters are added or removed; a null neighbour
     * marks an end of the chain.
     */
    private class OneInputNextFocusWatcher extends TextWatcherAdapter{

        private EditText mNextFocus, mPreviousFocus;

        public OneInputNextFocusWatcher(EditText previousFocus, EditText nextFocus){
            mNextFocus = nextFocus;
            mPreviousFocus = previousFocus;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // count 0 with after 1 means one character is about to be inserted, e.g. typing 7 into
            // an empty field, so focus jumps to the next field.
            if (count == 0 && after == 1 && mNextFocus != null)
                mNextFocus.requestFocus();
            // count 1 with after 0 means one character is about to be deleted, so focus goes back
            // to the previous field; this runs before the edit is applied.
            if(count == 1 && after == 0 && mPreviousFocus != null)
                mPreviousFocus.requestFocus();
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_change_pin;
    }

    private TextView mButtonAccept;
    private EditText mInputPin1;
    private EditText mInputPin2;
    private EditText mInputPin3;
    private EditText mInputPin4;
    private TextView mTextLabel;

    /**
     * Holds the first entry as typed between the entry and confirmation steps; savePin writes it
     * and pinMatches reads it.
     */
    private String mPin;

    public DialogFragmentPinChange(Context context){
        super(context);

        // initComponents must run first, because every later init step uses the views it looks up.
        initComponents();
        initTranslations();
        initFonts();
        initButtons();
        initPinInput();
    }

    private void initPinInput(){
        // Chains the four fields: the first has no previous field and the fourth has no next one.
        mInputPin1.addTextChangedListener(new OneInputNextFocusWatcher(null,mInputPin2));
        mInputPin2.addTextChangedListener(new OneInputNextFocusWatcher(mInputPin1,mInputPin3));
        mInputPin3.addTextChangedListener(new OneInputNextFocusWatcher(mInputPin2,mInputPin4));
        mInputPin4.addTextChangedListener(new OneInputNextFocusWatcher(mInputPin3,null));

        mInputPin1.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mInputPin2.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mInputPin3.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mInputPin4.setTransformationMethod(new AsteriskPasswordTransformationMethod());
    }

    private void initButtons(){
        mButtonAccept.setOnClickListener(v -> {
            // Every field must hold text before the entry is kept; the check is only that no field
            // is empty.
            if(!fieldsAreNotEmpty()){
                DialogUtils.showDialog
                        (
                                getContext(),
                                I18nUtils.getTranslatedResource(R.string.TR_PIN),
                                I18nUtils.getTranslatedResource(R.string.TR_EL_PIN_DEBE_CONTENER)
                        );
            }else {
                savePin();
                changeToVerify();
            }
        });
    }

    private boolean fieldsAreNotEmpty(){
        return !mInputPin1.getText().toString().isEmpty() && !mInputPin2.getText().toString().isEmpty()
                && !mInputPin3.getText().toString().isEmpty() && !mInputPin4.getText().toString().isEmpty();
    }

    private void savePin(){
        // Joins the fields in order, so fields holding 1, 2, 3 and 4 give 1234.
        mPin = String.valueOf(mInputPin1.getText().toString() + mInputPin2.getText().toString()
                + mInputPin3.getText().toString() + mInputPin4.getText().toString());
    }

    /**
     * Enters the confirmation step: it clears the fields, relabels the prompt and replaces the
     * accept listener, so the next click compares instead of saving.
     */
    private void changeToVerify(){
        clearInput();

        mTextLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_CONFIRMAR_PIN));

        mButtonAccept.setOnClickListener(v -> {
            if(pinMatches()){
                // Only the MD5 hash of the PIN is passed to LoginUtils, and the flag that asks for
                // PIN options is cleared before closing.
                LoginUtils.savePin(MD5Utils.calculateMD5(mPin));
                LoginUtils.setShouldAskForPinOptions(false);
                dismissWithCode(DialogInterface.BUTTON_POSITIVE);
            }else{
                // On a mismatch, e.g. 1234 then 1243, the user returns to the entry step when the
                // message dialog's listener fires.
                DialogUtils.showDialog(
                        getContext(), I18nUtils.getTranslatedResource(R.string.TR_PIN),
                        I18nUtils.getTranslatedResource(R.string.TR_EL_PIN_INTRODUCIDO_NO_COINCIDE),
                        (dialog, which) -> changeToNormal());
            }
        });
    }

    /**
     * Restores the entry step with the same check-then-save logic that initButtons installs, so
     * the user starts over.
     */
    private void changeToNormal() {
        clearInput();

        mTextLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_NUEVO_PIN));

        mButtonAccept.setOnClickListener(v -> {
            if(!fieldsAreNotEmpty()){
                DialogUtils.showDialog
                        (
                                getContext(),
                                I18nUtils.getTranslatedResource(R.string.TR_PIN),
                                I18nUtils.getTranslatedResource(R.string.TR_EL_PIN_DEBE_CONTENER)
                        );
            }else {
                savePin();
                changeToVerify();
            }
        });
    }

    /**
     * Compares the first entry with the current fields, joined in the same order as savePin.
     */
    private boolean pinMatches(){
        return mPin.equals(
                String.valueOf(
                    mInputPin1.getText().toString() + mInputPin2.getText().toString()
                + mInputPin3.getText().toString() + mInputPin4.getText().toString()));
    }

    private void clearInput(){
        mInputPin1.setText("");
        mInputPin2.setText("");
        mInputPin3.setText("");
        mInputPin4.setText("");
        // Focus returns to the first field so that typing follows the forward focus chain from the
        // start again.
        mInputPin1.requestFocus();
    }

    private void initFonts(){
        FontUtils fontUtils = FontUtils.getInstance();
        Typeface regular = fontUtils.getMontserratRegularTypeface();
        mButtonAccept.setTypeface(regular);
        mTextLabel.setTypeface(regular);
    }

    private void initTranslations(){
        mButtonAccept.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
        mTextLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_NUEVO_PIN));
    }

    private void initComponents(){
        mButtonAccept = findViewById(R.id.change_pin_button_aceptar);
        mInputPin1 = findViewById(R.id.change_pin_input_digit_1);
        mInputPin2 = findViewById(R.id.change_pin_input_digit_2);
        mInputPin3 = findViewById(R.id.change_pin_input_digit_3);
        mInputPin4 = findViewById(R.id.change_pin_input_digit_4);
        mTextLabel = findViewById(R.id.change_pin_text_label_pin);
    }
}
