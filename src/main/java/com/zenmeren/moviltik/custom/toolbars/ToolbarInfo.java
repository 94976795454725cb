/*
 * Builds a toolbar with a centred title and a tinted info icon at the right edge. Clicks on the
 * icon go to the listener supplied at construction. format appends both views and sets the
 * background image. deFormat removes every child that is not an ImageButton, and that includes the
 * icon, since it is an ImageView.
 */
package com.zenmeren.moviltik.custom.toolbars;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

public class ToolbarInfo implements ToolbarOptions {
    @NonNull
    private final String mTitle;
    /**
     * Handed straight to the info icon; this class adds no click handling of its own.
     */
    private View.OnClickListener mOnClickListener;

    public ToolbarInfo(@NonNull String title, View.OnClickListener onClickListener) {
        mTitle = title;
        mOnClickListener = onClickListener;
    }

    @Override
    public void format(Context context, Toolbar toolbar, ImageView toolbarBackground) {
        View titleView = createTitleTextView(context);
        toolbar.addView(titleView);
        View infoButton = createInfoButton(context);
        toolbar.addView(infoButton);
        toolbarBackground.setImageResource(R.drawable.bg_toolbar);
    }

    @Override
    public void deFormat(Toolbar toolbar) {
        // Index advances only on a kept ImageButton; each removal shifts the next child into slot
        // x.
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
    private View createInfoButton(Context context) {
        // 70dp square with a 20dp right margin. Its gravity has no vertical part, unlike the
        // centred title.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(MetricUtils.dpToPixel(70), MetricUtils.dpToPixel(70));
        params.gravity = Gravity.RIGHT;
        params.rightMargin = MetricUtils.dpToPixel(20);
        ImageView info = new ImageView(context);
        info.setLayoutParams(params);
        // These are raw pixels, not dp-converted like the sizes above, so the inset shrinks on
        // denser screens.
        info.setPadding(5, 5, 5, 5);
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_info_white);
        // A missing drawable skips the tint and leaves the icon empty.
        if (icon != null) {
            // SRC_ATOP recolours only the icon's opaque pixels with the toolbar image colour.
            icon.setColorFilter(ContextCompat.getColor(context, R.color.toolbar_img_color), PorterDuff.Mode.SRC_ATOP);
        }
        info.setImageDrawable(icon);
        info.setBackgroundResource(R.drawable.bg_button_text_background_white);
        info.setOnClickListener(mOnClickListener);
        return info;
    }

    @NonNull
    private View createTitleTextView(final Context context) {
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        TextView textView = new TextView(context);
        textView.setLayoutParams(new Toolbar.LayoutParams(params));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_color));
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
