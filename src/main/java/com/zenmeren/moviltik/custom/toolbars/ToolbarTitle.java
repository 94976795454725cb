/*
 * Adds a single centred title to the toolbar, using the app's translating text view, and sets the
 * background image. The optional second constructor argument is passed to that view through
 * setTranslation before the title text is set. deFormat removes every child that is not an
 * ImageButton, so only the title goes and a navigation button is kept.
 */
package com.zenmeren.moviltik.custom.toolbars;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.utils.FontUtils;

public class ToolbarTitle implements ToolbarOptions {
    private String mTitle;
    /**
     * Stays null with the one-argument constructor, and that null is passed to setTranslation as
     * is.
     */
    private String mTr;

    public ToolbarTitle(String title) {
        mTitle = title;
    }

    public ToolbarTitle(String title, String tr) {
        mTitle = title;
        mTr = tr;
    }

    @Override
    public void format(Context context, Toolbar toolbar, ImageView toolbarBackground) {
        View titleView = createTitleTextView(context);
        toolbar.addView(titleView);
        toolbarBackground.setImageResource(R.drawable.bg_toolbar);
    }

    @Override
    public void deFormat(Toolbar toolbar) {
        // Index advances only past a kept ImageButton; a removal shifts the next child down into
        // slot x.
        for (int x = 0; x < toolbar.getChildCount(); ) {
            View view = toolbar.getChildAt(x);
            if (view instanceof ImageButton) {
                x++;
            } else {
                toolbar.removeView(view);
            }
        }
    }

    @NonNull
    private View createTitleTextView(final Context context) {
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        I18nTextView textView = new I18nTextView(context);
        // Set before setText below, so the text view already holds the translation value when it
        // receives the title.
        textView.setTranslation(mTr);
        textView.setLayoutParams(new Toolbar.LayoutParams(params));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_color));
        // getDimension returns pixels, so the PX unit keeps the size from being scaled twice.
        textView.setTextSize(COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textsize_37px));

        textView.setTypeface(FontUtils.getInstance().getGothamRoundedMediumTypeface());

        textView.setText(mTitle);
        return textView;
    }

    @Override
    public boolean isAbove() {
        return true;
    }
}
