/*
 * Shows a consent screen with a required terms checkbox and an optional commercial-communications
 * checkbox, and returns both choices to the caller. Either startForResult overload launches it.
 * Each label toggles its checkbox, and turning a box on opens the matching full text in
 * ScrollableInfoScreen. The accept button is usable only while the terms box is checked, and it
 * sets RESULT_OK with both booleans before finishing. The mRestoringState flag is set only inside
 * onRestoreInstanceState, so checks restored by the framework do not reopen the text screens.
 */
package com.zenmeren.moviltik.appSections.legal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.info.ScrollableInfoScreen;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;

public class LegalApprobationActivity extends MoviltikBaseActivity {

    /**
     * Result extra keys. The caller reads both booleans from the Intent that comes back with
     * RESULT_OK.
     */
    public static final String EXTRA_LEGAL_INFO_CHECKED = "EXTRA_LEGAL_INFO_CHECKED";
    public static final String EXTRA_COMERCIAL_COMMUNICATIONS_CHECKED = "EXTRA_COMERCIAL_COMMUNICATIONS_CHECKED";

    private AppCompatCheckBox mCheckComercialCommunications;
    private TextView mButtonComercialCommunications;
    private TextView mButtonLegalInfo;
    private AppCompatCheckBox mCheckLegalInfo;
    private TextView mButtonAccept;
    private View mButtonClose;
    private TextView mTextLegalInfoDescription;
    /**
     * True only while the framework restores view state. Restored checkboxes fire their change
     * listeners during that time, and this flag lets the listeners tell those calls apart from
     * user taps.
     */
    private boolean mRestoringState;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LegalApprobationActivity.class), requestCode);
    }

    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LegalApprobationActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_approbation);
        // initComponents must run first, because every later init step uses the view fields it
        // fills.
        initComponents();
        initButtons();
        initChecks();
        initTextLegalInfoDescription();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        mRestoringState = true;
        // The finally block clears the flag even if restoration throws. Without it, later user
        // checks would never open their screens.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } finally {
            mRestoringState = false;
        }
    }

    private void initTextLegalInfoDescription() {
        // The short summary is shown inline. The full text opens only when the terms box is turned
        // on.
        mTextLegalInfoDescription.setText(AppInfoTable.getCurrent().getAppInfo().getLegalInfoSummary());
    }

    private void initChecks() {
        // Checking either box opens its full text, unless the state is being restored. Unchecking
        // opens nothing.
        mCheckLegalInfo.setOnCheckedChangeListener((buttonView, isChecked) -> onLegalInfoCheckChanged(isChecked));
        mCheckComercialCommunications.setOnCheckedChangeListener((buttonView, isChecked) -> onComercialCommunicationsCheckChanged(isChecked));
    }

    private void onComercialCommunicationsCheckChanged(boolean isChecked) {
        if (isChecked && !mRestoringState) {
            openComercialCommunicationsScreen();
        }
    }

    private void openComercialCommunicationsScreen() {
        ScrollableInfoScreen.start(this, I18nUtils.getTranslatedResource(R.string.TR_COMUNICACIONES_COMERCIALES), AppInfoTable.getCurrent().getAppInfo().getCommercialInfo());
    }

    private void onLegalInfoCheckChanged(boolean isChecked) {
        if (isChecked && !mRestoringState) {
            openLegalInfoScreen();
        }
        // This runs even during restoration, so a restored checked terms box enables accept again.
        // Unchecking the box disables accept, so accept can only return true for the terms extra.
        mButtonAccept.setEnabled(isChecked);
    }

    private void openLegalInfoScreen() {
        ScrollableInfoScreen.start(this, I18nUtils.getTranslatedResource(R.string.TR_TERMINOS_Y_CONDICIONES), AppInfoTable.getCurrent().getAppInfo().getLegalInfo());
    }

    private void initButtons() {
        // A label tap toggles its checkbox and goes through the same change listener. Turning a
        // box on from its label therefore also opens the full text, just as a tap on the box does.
        mButtonComercialCommunications.setOnClickListener((FIParameterlessClickListener) mCheckComercialCommunications::toggle);
        mButtonLegalInfo.setOnClickListener((FIParameterlessClickListener) mCheckLegalInfo::toggle);
        mButtonAccept.setOnClickListener((FIParameterlessClickListener) this::onAcceptButtonPressed);
        // Finishing without setResult leaves the default RESULT_CANCELED, so the caller gets no
        // extras.
        mButtonClose.setOnClickListener((FIParameterlessClickListener) this::finish);
    }

    private void onAcceptButtonPressed() {
        // Both values are read at the moment of the press. The commercial choice may be either
        // true or false, while the terms choice is always true here because accept is disabled
        // otherwise.
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_LEGAL_INFO_CHECKED, mCheckLegalInfo.isChecked())
                .putExtra(EXTRA_COMERCIAL_COMMUNICATIONS_CHECKED, mCheckComercialCommunications.isChecked()));
        finish();
    }

    private void initComponents() {
        mButtonComercialCommunications = (TextView) findViewById(R.id.legal_approbation_label_comercial_communications);
        mCheckComercialCommunications = (AppCompatCheckBox) findViewById(R.id.legal_approbation_check_comercial_communications);
        mTextLegalInfoDescription = (TextView) findViewById(R.id.legal_approbation_text_legal_info_description);
        mButtonLegalInfo = (TextView) findViewById(R.id.legal_approbation_label_accept_legal_conditions);
        mCheckLegalInfo = (AppCompatCheckBox) findViewById(R.id.legal_approbation_check_legal_info);
        mButtonAccept = (TextView) findViewById(R.id.legal_approbation_button_accept);
        mButtonClose = findViewById(R.id.legal_approbation_button_close);
    }
}
