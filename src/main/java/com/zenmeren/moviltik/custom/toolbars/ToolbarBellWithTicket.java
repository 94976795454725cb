/*
 * Builds a toolbar with a centred title plus two end-aligned controls: a notification bell that
 * opens the notification list, and a tinted ticket icon that starts the bought-bono list. format
 * appends the title, bell and ticket in that order and sets the background image. deFormat removes
 * every child that is not an ImageButton. Both controls use a theme-resolved borderless touch
 * feedback as their background, chosen by API level in one helper.
 */
package com.zenmeren.moviltik.custom.toolbars;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoListBought;
import com.zenmeren.moviltik.custom.views.MoviltikNotificationBell;
import com.zenmeren.moviltik.notifications.NotificationListActivity;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

public class ToolbarBellWithTicket implements ToolbarOptions {
    private String mTitle;

    public ToolbarBellWithTicket(String title) {
        mTitle = title;
    }

    @Override
    public void format(Context context, Toolbar toolbar, ImageView toolbarBackground) {
        // Append order is title, bell, ticket, so the toolbar lays the two end-gravity controls
        // out in that child order.
        View titleView = createTitleTextView(context);
        toolbar.addView(titleView);
        View bellView = createNotificationBell(context);
        toolbar.addView(bellView);
        View ticketButton = createTicket(context);
        toolbar.addView(ticketButton);
        toolbarBackground.setImageResource(R.drawable.bg_toolbar);
    }

    @Override
    public void deFormat(Toolbar toolbar) {
        // The ticket is a plain ImageView, so this loop removes it along with the title and bell.
        // Only ImageButton children advance the index; a removal shifts the next child into the
        // current slot.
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
    private View createTicket(final Context context) {
        // 60dp square with a 30dp end margin, double the bell's 15dp.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(MetricUtils.dpToPixel(60), MetricUtils.dpToPixel(60));
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(0, 0, MetricUtils.dpToPixel(30), 0);
        ImageView imageButton = new ImageView(context);
        Drawable ticketIcon = ContextCompat.getDrawable(context, R.drawable.ic_ticket_green);
        // getDrawable can return null; the tint is skipped then, and setImageDrawable(null) leaves
        // the view without an image.
        if (ticketIcon != null) {
            // SRC_ATOP recolours only the icon's opaque pixels with the secondary colour and keeps
            // its shape.
            ticketIcon.setColorFilter(ContextCompat.getColor(context, R.color.app_secondary_color), PorterDuff.Mode.SRC_ATOP);
        }
        imageButton.setImageDrawable(ticketIcon);
        // The ripple background from the theme replaces a fixed drawable, so the tap feedback
        // follows the theme.
        imageButton.setBackgroundResource(selectableItemBackgroundBorderless(context));
        imageButton.setLayoutParams(layoutParams);
        imageButton.setOnClickListener(v -> {
            Activity_BonoListBought.start(context);
        });
        imageButton.setPadding(MetricUtils.dp(4), MetricUtils.dp(4), MetricUtils.dp(4), MetricUtils.dp(4));
        return imageButton;
    }

    @NonNull
    private View createNotificationBell(final Context context) {
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(MetricUtils.dpToPixel(60), MetricUtils.dpToPixel(60));
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(0, 0, MetricUtils.dpToPixel(15), 0);

        MoviltikNotificationBell bell = new MoviltikNotificationBell(context);
        // Padding is 10dp left, 3dp top and bottom, and 0 right, shifting the bell's content right
        // within its 60dp box.
        bell.setPadding(MetricUtils.dpToPixel(10), MetricUtils.dpToPixel(3), 0, MetricUtils.dpToPixel(3));
        bell.setGravity(Gravity.CENTER);
        bell.setBackgroundResource(selectableItemBackgroundBorderless(context));
        bell.setLayoutParams(layoutParams);
        // The cast below requires context to be an Activity, or a click throws ClassCastException.
        bell.setOnClickListener(view -> {
            Intent intent = new Intent(context, NotificationListActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });
        return bell;
    }

    /**
     * Returns the drawable resource id that the current theme maps to a selectable-background
     * attribute, for use with setBackgroundResource.
     */
    private int selectableItemBackgroundBorderless(Context context) {
        int attr;
        final TypedValue value = new TypedValue();
        // The borderless ripple attribute only exists from Lollipop on, so older releases fall
        // back to the bordered one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            attr = android.R.attr.selectableItemBackgroundBorderless;
        }else{
            attr = android.R.attr.selectableItemBackground;
        }
        // With resolveRefs true the theme reference is followed to the final resource; if the
        // attribute does not resolve, resourceId stays 0, and setBackgroundResource(0) clears the
        // background.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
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
