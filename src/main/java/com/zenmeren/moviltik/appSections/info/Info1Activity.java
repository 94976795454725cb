/*
 * Shows a title and a body taken from the launching intent, both set in Montserrat Regular, with a
 * cross button that finishes the activity. onCreate finds the views first, because initArgs and
 * initFonts write to them.
 */
package com.zenmeren.moviltik.appSections.info;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.utils.FontUtils;

public class Info1Activity extends MoviltikBaseActivity {

    /**
     * Extra keys that callers use for the two texts; Info2Activity and Info3Activity define the
     * same strings.
     */
    public final static String BUNDLE_KEY_TITLE = "infokey";
    public final static String BUNDLE_KEY_BODY = "infobody";

    private ImageView mButtonCross;
    private TextView mTextTitle;
    private TextView mTextBody;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_info1);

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

    private void initButtons() { this.mButtonCross.setOnClickListener((View view) -> this.finish()); }

    private void initArgs() {
        // Texts come only from the intent extras, and a missing key makes getString return null,
        // so that TextView shows empty text.
        Bundle bundle = this.getIntent().getExtras();
        this.mTextTitle.setText(bundle.getString(BUNDLE_KEY_TITLE));
        this.mTextBody.setText(bundle.getString(BUNDLE_KEY_BODY));
    }

    private void initComponents() {
        this.mButtonCross = this.findViewById(R.id.info1_icon_button_cross);
        this.mTextTitle = this.findViewById(R.id.info1_text_title);
        this.mTextBody = this.findViewById(R.id.info1_text_body);
    }
}
