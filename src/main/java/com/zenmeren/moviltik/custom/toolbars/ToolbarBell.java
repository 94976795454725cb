/*
 * Builds a toolbar with a centred title and a notification bell at the right edge that opens the
 * notification list. format appends both views after whatever children the toolbar already holds
 * and sets the shared background image. deFormat later strips every child that is not an
 * ImageButton, so the host's navigation button survives while the title and bell go. The optional
 * delay given to the constructor is passed unchanged to the bell when it is created, so it must be
 * set before format runs.
 */
package com.zenmeren.moviltik.custom.toolbars;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.MoviltikNotificationBell;
import com.zenmeren.moviltik.notifications.NotificationListActivity;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

public class ToolbarBell implements ToolbarOptions {
    private String mTitle;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private long mWebServiceCallDelay = 0;

    public ToolbarBell(String title) {
        mTitle = title;
    }

    public ToolbarBell(String title, long webServiceCallDelay) {
        mTitle = title;
        mWebServiceCallDelay = webServiceCallDelay;
    }

    @Override
    public void format(Context context, Toolbar toolbar, ImageView toolbarBackground) {
        // Children are appended, not inserted, so the title and bell sit after any navigation
        // button the toolbar already has.
        View titleView = createTitleTextView(context);
        toolbar.addView(titleView);
        View bellView = createNotificationBell(context);
        toolbar.addView(bellView);
        toolbarBackground.setImageResource(R.drawable.bg_toolbar);
    }

    @Override
    public void deFormat(Toolbar toolbar) {
        // The index only advances past a kept ImageButton, because removeView shifts later
        // children down one slot. Example: [ImageButton, title, bell] keeps index 0, removes the
        // title at 1, then finds the bell at 1 and removes it, leaving a count of 1 and ending the
        // loop.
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
    private View createNotificationBell(final Context context) {
        // A 60dp square pinned right and vertically centred, with a 15dp end margin.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(MetricUtils.dpToPixel(60), MetricUtils.dpToPixel(60));
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(0, 0, MetricUtils.dpToPixel(15), 0);

        MoviltikNotificationBell bell = new MoviltikNotificationBell(context);
        bell.setWebServiceCallDelay(mWebServiceCallDelay);
        bell.setPadding(MetricUtils.dpToPixel(3), MetricUtils.dpToPixel(3), MetricUtils.dpToPixel(3), MetricUtils.dpToPixel(3));
        bell.setGravity(Gravity.CENTER);
        bell.setBackgroundResource(R.drawable.bg_button_circular_background_dark);
        bell.setLayoutParams(layoutParams);
        // The cast below requires context to be an Activity, or a click throws ClassCastException;
        // the transition slides the list in from the right.
        bell.setOnClickListener(v -> {
            Intent intent = new Intent(context, NotificationListActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });
        return bell;
    }

    @NonNull
    private View createTitleTextView(final Context context) {
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        TextView textView = new I18nTextView(context);
        textView.setLayoutParams(new Toolbar.LayoutParams(params));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_color));
        // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
        // second time.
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
