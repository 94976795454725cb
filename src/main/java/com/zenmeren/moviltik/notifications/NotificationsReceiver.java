/*
 * Handles incoming push broadcasts by first fetching a server timestamp, then parsing the JSON in
 * the intent's "com.parse.Data" extra into a UserNotification, saving it and branching on its
 * type. Some types reload the user's complaints or tickets before going on. When the app is not in
 * the foreground, the user gets a system notification that opens SplashActivity. Otherwise a local
 * broadcast carries the notification id to in-app listeners. Both paths put that id under
 * KEY_NOTIFICATION_ID.
 */
package com.zenmeren.moviltik.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.timestamp.TaskGetTimestamp;

import java.util.Date;

import java9.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsReceiver extends BroadcastReceiver {
		/**
		 * The builder in showNotification and createChannel must use this same id, or
		 * notifications on Android 8+ have no channel to post to.
		 */
		private static final String CHANNEL_ID = "moviltik-default-notifications";
		public static final String UNDERGROUND_NOTIFICATION_RECEIVED = "UNDERGROUND_NOTIFICATION_RECEIVED";
		/**
		 * Extra key for the notification's oid, used in both the local broadcast and the launch
		 * intent, so readers on either side look up the same key.
		 */
		public static final String KEY_NOTIFICATION_ID = "notification_id";

		@Override
		public void onReceive(Context context, Intent intent) {
			// All work waits for the server timestamp, and the callback multiplies it by 1000,
			// reading it as seconds and storing milliseconds, e.g. 1700000000 becomes
			// 1700000000000.
			new TaskGetTimestamp().onSuccess(timestamp -> {
				try {
					JSONObject jsonData = new JSONObject(intent.getExtras().getString("com.parse.Data"));
					LogUtils.d(this, jsonData.toString());
					// The notification is saved here for every type, so even the ignored default
					// branch leaves a stored record.
					UserNotification notification = saveNotificationFrom(jsonData, timestamp * 1000L);
					switch (notification.getNotificationType()) {
						case "d":
							// For "d" the complaints are reloaded and written to the database
							// first, so showing or broadcasting happens only once that reload
							// succeeds.
							new TaskGetUserComplaints().onSuccess(token ->
							{
								MoviltikDatabaseUtils.overrideComplaints(token);
								if (!MoviltikApplication.getCurrent().isApplicationInForeground()) {
									showNotification(context, notification, SplashActivity.class);
								} else {
									spreadNotification(context, notification);
								}
							}).execute();
							break;
						case "taf":
						case "tf":
							// "taf" and "tf" follow the same order with the user's tickets.
							new TaskGetUserTickets().onSuccess(token ->
							{
								MoviltikDatabaseUtils.overrideTickets(token);
								if (!MoviltikApplication.getCurrent().isApplicationInForeground()) {
									showNotification(context, notification, SplashActivity.class);
								} else {
									spreadNotification(context, notification);
								}
							}).execute();
							break;
						case "txt":

							if (!MoviltikApplication.getCurrent().isApplicationInForeground()) {
								showNotification(context, notification, SplashActivity.class);
							} else {
								spreadNotification(context, notification);
							}
							break;
						case "upf":
						case "ups":
							if (!MoviltikApplication.getCurrent().isApplicationInForeground()) {
								showNotification(context, notification, SplashActivity.class);
							} else {
								// In the foreground these types are saved a second time before the
								// broadcast, while in the background only the earlier save
								// applies.
								notification.save();
								spreadNotification(context, notification);
							}
							break;
						default:
							break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}).execute();
		}

		/**
		 * Only "tp" and "t" are required, since getString throws when they are absent. "url" and
		 * "alert" default to "", "nid" to -1, and "id" and "cid" to 0. The one "id" value fills
		 * both the complaint id and the park ticket id.
		 */
		private UserNotification saveNotificationFrom(JSONObject jsonData, Long timestamp) throws JSONException {
			UserNotification notification = new UserNotification();
			notification.setNotificationType(jsonData.getString("tp"));
			notification.setTitle(jsonData.getString("t"));
			notification.setUrl(jsonData.optString("url", ""));
			notification.setMessage(jsonData.optString("alert", ""));
			notification.setOid(jsonData.optLong("nid", -1));
			notification.setUserComplaintId(jsonData.optLong("id"));
			notification.setUserParkTicketId(jsonData.optLong("id"));
			notification.setCityId(jsonData.optLong("cid"));
			notification.setDate(new Date(timestamp));
			notification.save();
			return notification;
		}

		private void spreadNotification(Context context, UserNotification notification) {
			// Only receivers registered through LocalBroadcastManager for this exact action string
			// get the update, and it never leaves the app process.
			Intent intent = new Intent("com.zenmeren.moviltk.UPDATE_STATUS");
			intent.putExtra(KEY_NOTIFICATION_ID, notification.getOid());
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}

		private void showNotification(Context context, UserNotification notification, Class activityToStart) {
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Intent notificationIntent = new Intent(context, activityToStart);
			notificationIntent.putExtra(KEY_NOTIFICATION_ID, notification.getOid());
			// NEW_TASK lets an activity start from a receiver context, and CLEAR_TASK drops any
			// existing task so SplashActivity starts fresh.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// The request code is the notification id, so each notification keeps its own
			// PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras when that id repeats.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, notification.getOid().intValue(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification androidNotification = new NotificationCompat.Builder(context, CHANNEL_ID)
					.setContentTitle(notification.getTitle())
					.setAutoCancel(true)
					.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
					.setContentText(notification.getMessage())
					.setColor(context.getResources().getColor(R.color.primary))
					.setContentIntent(pendingIntent)
					.setSmallIcon(R.drawable.ic_notification)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.build();
			// The manager may be null, so the channel is created and the notification posted only
			// when it exists. The channel comes first because Android 8+ needs it before notify.
			Optional.ofNullable(notificationManager).ifPresent(it -> {
				createChannel(context, it);
				createNotification(it, notification, androidNotification);
			});
		}

		private void createNotification(NotificationManager notificationManager, UserNotification notification, Notification androidNotification) {
			// The oid doubles as the notification id, so a repeated oid replaces the shown
			// notification. Every payload without "nid" maps to -1, so such notifications replace
			// one another.
			notificationManager.notify(notification.getOid().intValue(), androidNotification);
		}

		private void createChannel(Context context, NotificationManager notificationManager) {
			// Channels exist only from API 26, and creating one with an existing id adds no
			// duplicate, so calling this before every post is harmless.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
						context.getString(R.string.app_name),
						NotificationManager.IMPORTANCE_DEFAULT));
			}
		}
	}
