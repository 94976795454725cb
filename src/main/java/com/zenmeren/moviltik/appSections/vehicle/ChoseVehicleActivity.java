/*
 * Shows the vehicle chooser screen, with a toolbar whose title is translated and drawn in a custom
 * font. startForResult opens it from a Fragment with request code 135 and keeps the custom slide
 * animation on back. start opens it from any Context and sets an extra that turns that animation
 * off. onCreate must look up the views before the toolbar, font and translation steps use them.
 * vehicleHasBeenUpdated marks the result as OK, and the fragment receives it when the screen
 * closes.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.utils.FontUtils;

public class ChoseVehicleActivity extends MoviltikBaseActivity {

    private static final String EXTRA_KEY_DISABLE_CUSTOM_TRANSITION = "extra_disable_custom_transition";

    private TextView mToolbarTitle;
    private Toolbar mToolbar;
    private boolean mDisableCustomTransition;

    /**
     * The calling fragment matches this code in onActivityResult to recognise a return from this
     * screen.
     */
    public static final int REQ_CODE_CHANGE_VEHICLE = 135;

    public static void startForResult(Fragment fr) {
        Intent i = new Intent(fr.getContext(), ChoseVehicleActivity.class);
        fr.startActivityForResult(i, REQ_CODE_CHANGE_VEHICLE);
    }

    public static void start(Context context) {
        Intent i = new Intent(context, ChoseVehicleActivity.class);
        // This path expects no result, and the extra switches off the slide animation when the
        // user goes back.
        i.putExtra(EXTRA_KEY_DISABLE_CUSTOM_TRANSITION, true);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_vehicle);

        // Must run first, because the toolbar, font and translation steps use the views it looks
        // up.
        initComponents();
        initToolbar();
        initFonts();
        initTranslations();

        // The default is false, so the startForResult path keeps the slide animation.
        mDisableCustomTransition = getIntent().getBooleanExtra(EXTRA_KEY_DISABLE_CUSTOM_TRANSITION, false);
    }

    private void initTranslations() {
        mToolbarTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_VEHICULOS));
    }

    private void initFonts() {
        Typeface gothamRoundedMedium = FontUtils.getInstance().getGothamRoundedMediumTypeface();
        mToolbarTitle.setTypeface(gothamRoundedMedium);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden because the custom TextView shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
    }

    private void initComponents() {
        mToolbarTitle = findViewById(R.id.toolbar_text_title);
        mToolbar = findViewById(R.id.chose_vehicle_area_toolbar);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super.onBackPressed finishes the screen, so the slide animation
        // applies to this exit.
        if(!mDisableCustomTransition) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }

    public void vehicleHasBeenUpdated() {
        // Only sets the result, while the screen stays open until the user leaves it.
        setResult(RESULT_OK);
    }
}
