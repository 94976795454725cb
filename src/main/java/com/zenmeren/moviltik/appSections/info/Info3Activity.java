/*
 * Works like Info2Activity over the activity_info3 layout: it shows a title and a body from intent
 * extras in Montserrat Regular and tracks a screen name by type on every resume. It also replaces
 * the exit animation with a left-to-right slide. The cross button goes through onBackPressed, so
 * closing with the cross or with back animates the same way.
 */
package com.zenmeren.moviltik.appSections.info;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.utils.FontUtils;

public class Info3Activity extends MoviltikBaseActivity {

    public final static String BUNDLE_KEY_TITLE = "infokey";
    public final static String BUNDLE_KEY_BODY = "infobody";
    public final static String BUNDLE_KEY_TYPE = "infotype";

    public static final int TYPE_LEGAL_INFO = 0;
    public static final int TYPE_COMPLAINT_INFO = 1;

    private ImageView mButtonCross;
    private TextView mTextTitle;
    private TextView mTextBody;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_info3);

        this.initComponents();
        this.initArgs();
        this.initButtons();
        this.initFonts();
    }

    private void initFonts() {
        Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();
        this.mTextTitle.setTypeface(montserratRegularTypeface);
        this.mTextBody.setTypeface(montserratRegularTypeface);
    }

    /**
     * Routes through onBackPressed instead of finish so the cross also gets the slide-out
     * animation.
     */
    private void initButtons() { this.mButtonCross.setOnClickListener((View v) -> this.onBackPressed()); }

    @Override
    public void onResume() {
        super.onResume();
        // Type 0 reports INFO_LEGAL and type 1 reports INFO_COMPLAINTS; a missing extra defaults
        // to -1 and reports nothing.
        if (this.getIntent().getIntExtra(BUNDLE_KEY_TYPE, -1) == TYPE_LEGAL_INFO) TrackerManager.getInstance().trackScreen("INFO_LEGAL");
        else if (this.getIntent().getIntExtra(BUNDLE_KEY_TYPE, -1) == TYPE_COMPLAINT_INFO) TrackerManager.getInstance().trackScreen("INFO_COMPLAINTS");
    }

    private void initArgs() {
        Bundle bundle = this.getIntent().getExtras();
        this.mTextTitle.setText(bundle.getString(BUNDLE_KEY_TITLE));
        this.mTextBody.setText(bundle.getString(BUNDLE_KEY_BODY));
    }

    private void initComponents() {
        this.mButtonCross = this.findViewById(R.id.info2_icon_button_cross);
        this.mTextTitle = this.findViewById(R.id.info2_text_title);
        this.mTextBody = this.findViewById(R.id.info2_text_body);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the custom enter_from_left/exit_to_right
        // transition is applied after finish.
        super.onBackPressed();

        this.finish();
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
