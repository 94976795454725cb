/*
 * A five-star rating dialog. Each star ImageView carries a string tag holding its position.
 * Tapping a star stores that number and tints every star up to it yellow and the rest grey, and
 * show() resets the count to zero. "Not now" records a deferred rating. "Rate" saves the count,
 * notifies an optional listener and dismisses, and a five-star rating also opens the store page.
 * onCreate looks up the views before colours and listeners are wired, since both use them.
 */
package com.zenmeren.moviltik.appSections.rateApp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.StarEvaluationTable;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;

import java9.util.Optional;

public class DialogRateApp extends UpdatedBaseDialog<Void, Void> {

    /**
     * Called only from the Rate button, always with true; "Not now" dismisses without calling it.
     */
    public interface IOnDismissRateDialogListener {
        void onRateDialogDismissed(boolean rated);
    }

    /**
     * May stay null; setOnDismissrateDialogListener sets it.
     */
    private IOnDismissRateDialogListener mListener;

    public DialogRateApp(@NonNull Context context) {
        super(context);
    }

    public DialogRateApp(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private View mButtonNotNow, mButtonRate;

    private ImageView mButtonStar1, mButtonStar2, mButtonStar3, mButtonStar4, mButtonStar5;

    /**
     * mNumStars is 0 after show(), otherwise the tag of the last tapped star.
     */
    private int mNumStars, mColorStarYellow, mColorStarGrey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initColors();
        initStarButtons();
        initButtons();

    }

    private void initStarButtons() {
        mButtonStar1.setOnClickListener(this::onStarPressed);
        mButtonStar2.setOnClickListener(this::onStarPressed);
        mButtonStar3.setOnClickListener(this::onStarPressed);
        mButtonStar4.setOnClickListener(this::onStarPressed);
        mButtonStar5.setOnClickListener(this::onStarPressed);
    }

    private void initColors() {
        mColorStarYellow = ContextCompat.getColor(getContext(), R.color.color_FFAA20);
        mColorStarGrey = ContextCompat.getColor(getContext(), R.color.grey_D8D8D8);
    }

    @Override
    public void show() {
        super.show();
        // The reset runs after super.show() because the dialog's onCreate, which finds the star
        // views, runs on the first show; before that the views are null.
        setNumberStarts(0);
    }

    private void onStarPressed(@NonNull View view) {
        setNumberStarts(getTagForStar(view));
    }

    private int getTagForStar(@NonNull View view) {
        // The tag must be a String holding an integer, or the cast or the parse throws.
        return Integer.parseInt((String) view.getTag());
    }

    /**
     * For example, numStars 3 tints the stars tagged 1 to 3 yellow and 4 and 5 grey; 0 leaves all
     * grey. Optional.of needs each star view to be non-null.
     */
    private void setNumberStarts(int numStars) {
        mNumStars = numStars;
        Optional.of(mButtonStar1).ifPresent(x -> {
            x.setColorFilter(getTagForStar(x) <= numStars ? mColorStarYellow : mColorStarGrey);
        });
        Optional.of(mButtonStar2).ifPresent(x -> {
            x.setColorFilter(getTagForStar(x) <= numStars ? mColorStarYellow : mColorStarGrey);
        });
        Optional.of(mButtonStar3).ifPresent(x -> {
            x.setColorFilter(getTagForStar(x) <= numStars ? mColorStarYellow : mColorStarGrey);
        });
        Optional.of(mButtonStar4).ifPresent(x -> {
            x.setColorFilter(getTagForStar(x) <= numStars ? mColorStarYellow : mColorStarGrey);
        });
        Optional.of(mButtonStar5).ifPresent(x -> {
            x.setColorFilter(getTagForStar(x) <= numStars ? mColorStarYellow : mColorStarGrey);
        });
    }

    private void initButtons() {
        // The casts let no-argument methods serve as click listeners.
        mButtonNotNow.setOnClickListener((FIParameterlessClickListener) this::dismissWithRatingLater);
        mButtonRate.setOnClickListener((FIParameterlessClickListener) this::onRateButtonPressed);
    }

    private void dismissWithRatingLater() {
        StarEvaluationTable.saveForLater();
        dismiss();
    }

    private void onRateButtonPressed() {
        // Saves whatever count is selected, including 0 if no star was tapped.
        StarEvaluationTable.saveNow(mNumStars);
        if (mListener != null) {
            mListener.onRateDialogDismissed(true);
            dismiss();
        } else
            dismiss();
        // Runs after dismiss. Only exactly five stars opens the store; lower ratings just close.
        if (mNumStars == 5) openGooglePlayRatePage();
    }

    private void openGooglePlayRatePage() {
        try {
            // Tries the market: scheme first. On API 21 and above the flags open the store as a
            // separate document task that keeps no history entry.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.moviltik.app"))
                    .addFlags(Build.VERSION.SDK_INT >= 21 ? Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY : Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_NO_HISTORY));
        } catch (ActivityNotFoundException e) {
            // Fallback when no app handles market: links: the same listing on the web store.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.moviltik.app")));
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_rate_app;
    }

    private void initComponents() {
        mButtonNotNow = findViewById(R.id.dialog_rate_app_button_not_now);
        mButtonStar1 = findViewById(R.id.dialog_rate_app_button_star_1);
        mButtonStar2 = findViewById(R.id.dialog_rate_app_button_star_2);
        mButtonStar3 = findViewById(R.id.dialog_rate_app_button_star_3);
        mButtonStar4 = findViewById(R.id.dialog_rate_app_button_star_4);
        mButtonStar5 = findViewById(R.id.dialog_rate_app_button_star_5);
        mButtonRate = findViewById(R.id.dialog_rate_app_button_rate);
    }

    /**
     * Must be set before Rate is pressed for the callback to fire.
     */
    public void setOnDismissrateDialogListener(IOnDismissRateDialogListener listener) {
        mListener = listener;
    }
}
