/*
 * Replaces the toolbar's first child with a back arrow and adds a centred white title and a
 * notification bell. format saves child 0, clears the toolbar, and builds the arrow by copying
 * that child's layout params, background and bounds, so the arrow appears in the same spot. The
 * arrow's click goes to the listener given at construction. deFormat clears the toolbar again and
 * puts the saved child back. This means format must run before deFormat on the same instance.
 */
package com.zenmeren.moviltik.custom.toolbars;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.MoviltikNotificationBell;
import com.zenmeren.moviltik.notifications.NotificationListActivity;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

public class ToolbarBellOverrideBack implements ToolbarOptions {
    private String mTitle;
    /**
     * Null until format runs; deFormat dereferences it.
     */
    private View mDrawerButton;
    private View.OnClickListener mOnBackClickListener;

    public ToolbarBellOverrideBack(String title, View.OnClickListener onBackClickListener) {
        mTitle = title;
        mOnBackClickListener = onBackClickListener;
    }

    @Override
    public void format(Context context, Toolbar toolbar, ImageView toolbarBackground) {
        // Expects at least one child: on an empty toolbar this is null, and createBackButton then
        // throws NullPointerException.
        mDrawerButton = toolbar.getChildAt(0);
        toolbar.removeAllViews();
        View buttonView = createBackButton(context);
        toolbar.addView(buttonView);
        View titleView = createTitleTextView(context);
        toolbar.addView(titleView);
        View bellView = createNotificationBell(context);
        toolbar.addView(bellView);
        toolbarBackground.setImageResource(R.drawable.bg_toolbar);
    }

    @NonNull
    private View createBackButton(Context context) {
        ImageButton button = new ImageButton(context);
        // The saved view's Drawable object itself is given to the new button, so the two share it
        // until deFormat.
        button.setLayoutParams(mDrawerButton.getLayoutParams());
        button.setImageResource(R.drawable.ic_arrow_back);
        button.setBackgroundDrawable(mDrawerButton.getBackground());
        // Copies the old bounds so the arrow is placed where the saved view was until the next
        // layout pass sets them again.
        button.setRight(mDrawerButton.getRight());
        button.setLeft(mDrawerButton.getLeft());
        button.setTop(mDrawerButton.getTop());
        button.setBottom(mDrawerButton.getBottom());
        // Padding is 55dp on the left and top and zero on the right and bottom, shifting the arrow
        // icon within the copied bounds.
        button.setPadding(MetricUtils.dpToPixel(55), MetricUtils.dpToPixel(55), 0, 0);
        button.setOnClickListener(mOnBackClickListener);
        return button;
    }

    @Override
    public void deFormat(Toolbar toolbar) {
        // Removes the back arrow, title and bell together before restoring the saved view.
        toolbar.removeAllViews();
        toolbar.addView(mDrawerButton);
        // Setting the shared background on the arrow made the arrow the drawable's callback.
        // Pointing the callback back at the restored view makes that view redraw again when the
        // drawable changes.
        Drawable background = mDrawerButton.getBackground();
        if (background != null) {
            background.setCallback(mDrawerButton);
        }
    }

    @NonNull
    private View createNotificationBell(final Context context) {
        // 65dp square with 5dp padding, right-aligned and vertically centred, with a 15dp end
        // margin.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(MetricUtils.dpToPixel(65), MetricUtils.dpToPixel(65));
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(0, 0, MetricUtils.dpToPixel(15), 0);

        MoviltikNotificationBell bell = new MoviltikNotificationBell(context);
        bell.setPadding(MetricUtils.dpToPixel(5), MetricUtils.dpToPixel(5), MetricUtils.dpToPixel(5), MetricUtils.dpToPixel(5));
        bell.setGravity(Gravity.CENTER);
        bell.setBackgroundResource(R.drawable.bg_button_circular_background_dark);
        bell.setLayoutParams(layoutParams);
        bell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the notification list with the default transition; no cast of context is
                // done here.
                Intent intent = new Intent(context, NotificationListActivity.class);
                context.startActivity(intent);
            }
        });
        return bell;
    }

    @NonNull
    private View createTitleTextView(final Context context) {
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        TextView textView = new TextView(context);
        textView.setLayoutParams(new Toolbar.LayoutParams(params));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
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
