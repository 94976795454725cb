/*
 * Shows a title, a subtitle and a body read from intent extras under the ARGS_* keys, with a cross
 * button that finishes the activity. onCreate finds the views first, because initArgs and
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

public class InfoSubtitleActivity extends MoviltikBaseActivity {

    /**
     * Extra keys that the launching intent must use for the three texts.
     */
    public static final String ARGS_TITLE = "ARGS_TITLE";
    public static final String ARGS_SUBTITLE = "ARGS_SUBTITLE";
    public static final String ARGS_BODY = "ARGS_BODY";

    private ImageView mButtonCross;
    private TextView mTextSubtitle;
    private TextView mTextTitle;
    private TextView mTextBody;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_info_subtitle);

        this.initComponents();
        this.initArgs();
        this.initButtons();
        this.initFonts();
    }

    private void initFonts() {
        // Only the title and the body get Montserrat Regular; the subtitle keeps the typeface set
        // by the layout.
        Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();
        this.mTextTitle.setTypeface(montserratRegularTypeface);
        this.mTextBody.setTypeface(montserratRegularTypeface);
    }

    private void initButtons() { this.mButtonCross.setOnClickListener((View view) -> this.finish()); }

    private void initArgs() {
        // A key missing from the extras makes getString return null, which leaves that TextView
        // empty.
        Bundle bundle = this.getIntent().getExtras();
        this.mTextSubtitle.setText(bundle.getString(ARGS_SUBTITLE));
        this.mTextTitle.setText(bundle.getString(ARGS_TITLE));
        this.mTextBody.setText(bundle.getString(ARGS_BODY));
    }

    private void initComponents() {
        this.mTextSubtitle = this.findViewById(R.id.info_text_subtitle);
        this.mButtonCross = this.findViewById(R.id.info_icon_button_cross);
        this.mTextTitle = this.findViewById(R.id.info_text_title);
        this.mTextBody = this.findViewById(R.id.info_text_body);
    }
}
