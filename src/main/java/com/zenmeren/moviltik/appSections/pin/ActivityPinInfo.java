/*
 * Screen that explains the PIN. It shows a custom toolbar with a back arrow and three translated
 * info texts, each in its own typeface. The toolbar arrow and the back key both close the screen
 * with a slide-to-the-right animation.
 */
package com.zenmeren.moviltik.appSections.pin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.utils.FontUtils;

public class ActivityPinInfo extends MoviltikBaseActivity {

    private TextView mToolbarTextTitle, mTextInfo1, mTextInfo2, mTextInfo3;
    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are looked up first because the toolbar, text and font steps all use the fields
        // set by initComponents.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_info);
        initComponents();
        initToolbar();
        initTranslations();
        initFonts();
    }

    /**
     * The title uses the medium rounded face, texts 1 and 3 the regular face and text 2 the light
     * face.
     */
    private void initFonts() {
        Typeface gothamRoundedMedium = FontUtils.getInstance().getGothamRoundedMediumTypeface();
        mToolbarTextTitle.setTypeface(gothamRoundedMedium);

        Typeface montserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextInfo1.setTypeface(montserratRegular);
        mTextInfo3.setTypeface(montserratRegular);

        Typeface typeLight = FontUtils.getInstance().getMontserratLightTypeface();
        mTextInfo2.setTypeface(typeLight);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; sending it to onBackPressed gives
        // it the same closing animation as the back key.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        switch (id) {
            case android.R.id.home: onBackPressed(); break;
        }
        // Every item, including home, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity already; the explicit finish keeps
        // the exit in place even if a base class intercepts back.
        super.onBackPressed();
        finish();
        // Must come right after finish so that it replaces the default exit animation; it reverses
        // the enter_from_right and exit_to_left pair used when the PIN dialog opens this screen.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Texts come from I18nUtils rather than straight from resources, so the layout's own text is
     * overwritten here.
     */
    private void initTranslations() {

        mToolbarTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TE_ACUERDAS_DEL_PIN));
        mTextInfo1.setText(I18nUtils.getTranslatedResource(R.string.TR_ESTE_PIN_SIRVE_PARA_QUE_NADIE));
        mTextInfo2.setText(I18nUtils.getTranslatedResource(R.string.TR_PIN_ELIMINAR_LA_APP_MOVILTIK_VOLVER_ENTRAR));
        mTextInfo3.setText(I18nUtils.getTranslatedResource(R.string.TR_TODO_ESTO_NO_AFECTARA));

    }

    /**
     * getSupportActionBar is non-null only after setSupportActionBar; the built-in title is hidden
     * because the title is shown in the toolbar's own TextView.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initComponents() {
        mToolbarTextTitle = (TextView) findViewById(R.id.toolbar_text_title);
        mTextInfo1 = (TextView) findViewById(R.id.pin_info_text_1);
        mTextInfo2 = (TextView) findViewById(R.id.pin_info_text_2);
        mTextInfo3 = (TextView) findViewById(R.id.pin_info_text_3);
        mToolbar = (Toolbar) findViewById(R.id.pin_info_toolbar);
    }
}
