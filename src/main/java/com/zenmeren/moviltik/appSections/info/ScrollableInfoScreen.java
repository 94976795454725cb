/*
 * Full-screen text page showing a title and a description, with an accept button that closes it.
 * Callers launch it through start, which puts both strings into the intent as extras. onCreate
 * finds the views, wires the button and then copies the extras into the TextViews.
 */
package com.zenmeren.moviltik.appSections.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;

public class ScrollableInfoScreen extends MoviltikBaseActivity {

    public static final String EXTRA_ARGS_TITLE = "EXTRA_ARGS_TITLE";
    public static final String EXTRA_ARGS_DESCRIPTION = "EXTRA_ARGS_DESCRIPTION";

    private TextView mButtonAccept;
    private TextView mTextDescription;
    private TextView mTextTitle;

    /**
     * Builds an explicit intent carrying both strings under the same keys that initArgs reads, so
     * callers need not know those keys.
     */
    public static void start(Context context, String title, String description) {
        Intent intent = new Intent(context, ScrollableInfoScreen.class);
        intent.putExtra(EXTRA_ARGS_TITLE, title);
        intent.putExtra(EXTRA_ARGS_DESCRIPTION, description);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scrollable_info);

        this.initComponents();
        this.initButtons();
        this.initArgs();
    }

    private void initArgs() {
        // getStringExtra returns null for a missing extra, which shows as empty text.
        this.mTextDescription.setText(this.getIntent().getStringExtra(EXTRA_ARGS_DESCRIPTION));
        this.mTextTitle.setText(this.getIntent().getStringExtra(EXTRA_ARGS_TITLE));
    }

    /**
     * The cast lets finish, which takes no arguments, serve as the click listener through
     * FIParameterlessClickListener.
     */
    private void initButtons() { this.mButtonAccept.setOnClickListener((FIParameterlessClickListener) this::finish); }

    private void initComponents() {
        this.mTextDescription = this.findViewById(R.id.scrollable_info_text_description);
        this.mButtonAccept = this.findViewById(R.id.scrollable_info_button_accept);
        this.mTextTitle = this.findViewById(R.id.scrollable_info_text_title);
    }
}
