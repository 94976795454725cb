/*
 * Dialog that asks for a four-digit PIN in four single-character fields. It hashes the joined
 * digits with MD5, compares the hash with the stored PIN and dismisses with RESULT_OK on a match.
 * On API 23 and later it also creates a fingerprint dialog, and when touch ID is enabled, showing
 * this dialog also requests USE_FINGERPRINT and opens the scan. A fingerprint match closes this
 * dialog with RESULT_OK as well. The forgot view opens ActivityPinInfo.
 */
package com.zenmeren.moviltik.appSections.pin.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.pin.ActivityPinInfo;
import com.zenmeren.moviltik.custom.AsteriskPasswordTransformationMethod;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.simple.TextWatcherAdapter;

public class DialogFragmentPinAuth extends UpdatedBaseDialog {

    private TextView mButtonAccept, mButtonForgot, mTextLabel;
    private EditText mInputPin1, mInputPin2, mInputPin3, mInputPin4;

    /**
     * Kept because starting an activity with a custom transition needs the Activity, not just the
     * dialog context.
     */
    private final Activity mActivity;
    private DialogFragmentFingerprintScan mDialogFingerprint;

    public DialogFragmentPinAuth(Activity activity) {
        super(activity);
        this.mActivity = activity;
        initComponents();
        initTranslations();
        initFonts();
        initPinInput();
        initButtons();
        this.setOnShowListener((dialog) -> clearPin());
        // The fingerprint dialog is created whenever the API allows it, even if touch ID is
        // disabled, so it is ready if showDialogScanFingerprint is ever called.
        if(Build.VERSION.SDK_INT >= 23) initDialogFingerprint();
        // Dialog keeps a single show listener, so this replaces the one set above and must repeat
        // clearPin; both conditions test API 23, so mDialogFingerprint is already set when the
        // scan is shown.
        if(Build.VERSION.SDK_INT >= 23 && MoviltikApplicationCache.getInstance().isTouchIdEnabled()) this.setOnShowListener((dialog) -> { clearPin(); showDialogScanFingerprint(); });
    }

    /**
     * Runs on every show so digits from an earlier attempt are gone. Each setText fires the focus
     * watchers: with all four fields filled, field 4 is cleared last and moves focus back to field
     * 3.
     */
    private void clearPin() {
        mInputPin1.setText("");
        mInputPin2.setText("");
        mInputPin3.setText("");
        mInputPin4.setText("");
    }

    private void initDialogFingerprint() {
        mDialogFingerprint = new DialogFragmentFingerprintScan(getContext());
        // Only RESULT_OK is forwarded; leaving the scan through its mButtonIntroducirContrasena
        // button returns the user to this PIN dialog.
        mDialogFingerprint.onResult(Activity.RESULT_OK, () -> this.dismissWithCode(Activity.RESULT_OK));
    }

    private void showDialogScanFingerprint() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard raised by the PIN fields so it does not remain over the fingerprint
        // dialog.
        imm.hideSoftInputFromWindow(mInputPin1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The scan opens whether the permission was already granted or is granted now; if it is
        // denied, only PIN entry remains.
        getPermissionsHelper().newPermissionRequest()
                .permissionsToRequest(Manifest.permission.USE_FINGERPRINT)
                .ifAlreadyGranted(() -> mDialogFingerprint.show())
                .onPermissionsGranted(() -> mDialogFingerprint.show())
                .request();
    }

    private void initButtons() {
        mButtonForgot.setOnClickListener(v -> startActivityPinInfo());
        mButtonAccept.setOnClickListener(v -> validatePin());
    }

    private void validatePin() {
        // A null stored PIN always fails. Otherwise the stored value must equal the MD5 of the
        // joined digits, for example the hash of "1234" for 1, 2, 3 and 4.
        if(LoginUtils.getPin() != null && LoginUtils.getPin().equals(MD5Utils.calculateMD5(generatePin()))) {
            dismissWithCode(Activity.RESULT_OK);
        } else {
            // A wrong PIN leaves the entered digits in place; they are cleared only the next time
            // the dialog is shown.
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_PIN), I18nUtils.getTranslatedResource(R.string.TR_EL_PIN_INTRODUCIDO_ES_INCORRECTO));
        }
    }

    /**
     * Joins the fields in order; empty fields add nothing, so entering 1, 2 and leaving the rest
     * blank gives "12", which is hashed like any other input.
     */
    private String generatePin() {
        return  mInputPin1.getText().toString()+
                mInputPin2.getText().toString()+
                mInputPin3.getText().toString()+
                mInputPin4.getText().toString();
    }

    /**
     * The dialog stays open under the new activity, so coming back from the info screen returns to
     * PIN entry.
     */
    private void startActivityPinInfo() {
        mActivity.startActivity(new Intent(getContext(), ActivityPinInfo.class));
        mActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Chains the four fields as neighbors: the first has no previous field and the last has no
     * next field, so focus stops at each end.
     */
    private void initPinInput() {
        mInputPin1.addTextChangedListener(new OneInputNextFocusWatcher(null, mInputPin2));
        mInputPin2.addTextChangedListener(new OneInputNextFocusWatcher(mInputPin1, mInputPin3));
        mInputPin3.addTextChangedListener(new OneInputNextFocusWatcher(mInputPin2, mInputPin4));
        mInputPin4.addTextChangedListener(new OneInputNextFocusWatcher(mInputPin3, null));
        // Shows each digit as an asterisk while keeping the real digit as the field text that
        // generatePin reads.
        mInputPin1.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mInputPin2.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mInputPin3.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mInputPin4.setTransformationMethod(new AsteriskPasswordTransformationMethod());
    }

    private void initFonts() {
        Typeface typeface = FontUtils.getInstance().getMontserratRegularTypeface();
        mButtonAccept.setTypeface(typeface);
        mButtonForgot.setTypeface(typeface);
        mTextLabel.setTypeface(typeface);
    }

    private void initTranslations() {
        // Button labels are shown in upper case; the label text keeps the translation's own case.
        mButtonForgot.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_LO_RECUERDAS).toUpperCase());
        mButtonAccept.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
        mTextLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_TU_PIN));
    }

    private void initComponents() {
        mButtonAccept = (TextView) findViewById(R.id.add_pin_button_aceptar);
        mButtonForgot = (TextView) findViewById(R.id.add_pin_button_no_lo_recuerdas);
        mInputPin1 = (EditText) findViewById(R.id.add_pin_input_digit_1);
        mInputPin2 = (EditText) findViewById(R.id.add_pin_input_digit_2);
        mInputPin3 = (EditText) findViewById(R.id.add_pin_input_digit_3);
        mInputPin4 = (EditText) findViewById(R.id.add_pin_input_digit_4);
        mTextLabel = (TextView) findViewById(R.id.add_pin_text_label_pin);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_add_pin;
    }

    /**
     * Moves focus between the PIN fields as single characters are typed or deleted.
     */
    private class OneInputNextFocusWatcher extends TextWatcherAdapter {

        private EditText mNextFocus, mPreviousFocus;

        public OneInputNextFocusWatcher(EditText previousFocus, EditText nextFocus) {
            this.mNextFocus = nextFocus;
            this.mPreviousFocus = previousFocus;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Typing one character into an empty field (count 0, after 1) jumps forward, so
            // entering 5 in field 2 moves focus to field 3. Deleting that character (count 1,
            // after 0) jumps back. Pastes and multi-character edits do not move focus.
            if(count == 0 && after == 1 && mNextFocus != null) mNextFocus.requestFocus();
            if(count == 1 && after == 0 && mPreviousFocus != null) mPreviousFocus.requestFocus();
        }
    }

}
