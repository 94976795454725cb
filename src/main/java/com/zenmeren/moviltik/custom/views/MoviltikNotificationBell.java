/*
 * A bell image filling the layout, with a round badge pinned to its top end corner that stays
 * hidden until there are unread notifications. Attaching to a window posts mRequestNotifications
 * after mWebServiceCallDelay, and detaching removes it. When it runs and a user is logged in,
 * TaskGetUserNotifications fetches the list and hands it to
 * MoviltikDatabaseUtils::overrideNotifications and to showUnreadCount. showUnreadCount counts the
 * entries that have no row in UserNotificationReadTable and shows that number on the badge.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationReadTable;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.notifications.TaskGetUserNotifications;

import java.util.List;

/**
 * The toolbar's notification bell: a bell icon with a badge that counts the user's unread
 * notifications. Each time it is attached to a window it asks the webservice for the
 * notifications, after the configured delay, stores them and counts those with no read record.
 */
public class MoviltikNotificationBell extends RelativeLayout {

    /**
     * The badge: it holds the unread count as text, and its visibility shows whether any
     * notification is unread.
     */
    private final TextView mTextUnreadCount;
    /**
     * Read only in onAttachedToWindow, so the setter must be called before attaching to affect
     * that attach. The default of 0 still runs the request through the message queue, not inline.
     */
    private long mWebServiceCallDelay = 0;
    /**
     * One instance for the view's whole life, because removeCallbacks matches the exact Runnable
     * that was posted; a fresh lambda here would never be removed.
     */
    private final Runnable mRequestNotifications = this::requestNotifications;

    public MoviltikNotificationBell(Context context) {
        super(context);

        ImageView bellIcon = new ImageView(context);
        bellIcon.setImageResource(R.drawable.ic_notification);
        bellIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(bellIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(ContextCompat.getColor(context, R.color.app_secondary_color));

        mTextUnreadCount = new TextView(context);
        mTextUnreadCount.setBackground(badge);
        mTextUnreadCount.setGravity(Gravity.CENTER);
        mTextUnreadCount.setTextColor(ContextCompat.getColor(context, R.color.white_fff));
        mTextUnreadCount.setTextSize(10);
        mTextUnreadCount.setVisibility(View.GONE);
        // A 24dp square; with the oval shape of its background, the badge draws as a circle.
        LayoutParams badgeParams = new LayoutParams(MetricUtils.dpToPixel(24), MetricUtils.dpToPixel(24));
        badgeParams.addRule(ALIGN_PARENT_TOP);
        badgeParams.addRule(ALIGN_PARENT_END);
        addView(mTextUnreadCount, badgeParams);
    }

    /**
     * Milliseconds to wait, once attached, before asking for the notifications.
     */
    public void setWebServiceCallDelay(long webServiceCallDelay) {
        mWebServiceCallDelay = webServiceCallDelay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach posts a new request, so detaching and attaching again asks the webservice
        // again.
        postDelayed(mRequestNotifications, mWebServiceCallDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This only drops a request that is still waiting on the queue; it does not stop one that
        // has already run.
        removeCallbacks(mRequestNotifications);
        super.onDetachedFromWindow();
    }

    private void requestNotifications() {
        // Only a signed-in user has notifications.
        if (!LoginUtils.isUserLogged()) return;

        // The method references are handed to onSuccess.
        new TaskGetUserNotifications()
                .onSuccess(MoviltikDatabaseUtils::overrideNotifications, this::showUnreadCount)
                .execute();
    }

    private void showUnreadCount(List<UserNotification> notifications) {
        int unread = 0;
        for (UserNotification notification : notifications) {
            // One read-table lookup per notification, by its oid; null means the notification has
            // no read record. For example, 5 notifications with 2 read records give a count of 3.
            if (UserNotificationReadTable.getCurrent().findOneWithColumn(UserNotificationReadTable.getCurrent().columnUserNotificationId, notification.getOid()) == null) {
                unread++;
            }
        }
        mTextUnreadCount.setText(String.valueOf(unread));
        // A count of 0 hides the badge, even though its text is still set to "0".
        mTextUnreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
