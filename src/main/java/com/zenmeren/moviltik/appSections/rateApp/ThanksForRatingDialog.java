/*
 * A thank-you dialog that closes on a tap. After the base dialog's onCreate, the mParent view held
 * by the base class gets a listener that dismisses the dialog, and getLayoutResource supplies the
 * layout.
 */
package com.zenmeren.moviltik.appSections.rateApp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;

public class ThanksForRatingDialog extends UpdatedBaseDialog<Void, Void> {

    public ThanksForRatingDialog(@NonNull Context context) {
        super(context);
    }

    public ThanksForRatingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initButtons();
    }

    private void initButtons() {
        // The cast lets the no-argument dismiss serve as the click listener, so a tap anywhere on
        // mParent closes the dialog.
        mParent.setOnClickListener((FIParameterlessClickListener) this::dismiss);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_thanks_for_rating;
    }

}
