/*
 * Fetches the current user's notifications from the notification-list endpoint and turns them into
 * UserNotification objects. getRequest sends the identification object from LoginUtils plus a
 * criteria whose start_time is the user's last login time in seconds. getUrl names the endpoint,
 * and parseResponse turns the reply, which must be a JSON array, into a list. getConfiguration
 * asks for the response to be saved to the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.notifications;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class reads the notifications given the user identification and a timestamp.
 */
public class TaskGetUserNotifications extends JsonWebServiceTask<List<UserNotification>> {
    public TaskGetUserNotifications() {
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_NOTIFICATIONS_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject criteria = new JSONObject();
        // The login time is divided by 1000 to send seconds, so 1500000 ms goes out as 1500.
        criteria.put("start_time", LoginUtils.getLastTimeUserLogged() / 1000);
        JSONObject request = LoginUtils.getIdentificationJsonCopy();
        request.put("criteria", criteria);
        return request;
    }

    @Override
    protected List<UserNotification> parseResponse(Object response) throws JSONException {
        JSONArray notificationsListJson = (JSONArray) response;

        List<UserNotification> notificationList = new LinkedList<>();

        for (int i = 0; i < notificationsListJson.length(); i++) {
            // optJSONObject yields null for an element that is not an object, and the reads below
            // would then throw NullPointerException.
            JSONObject notificationJson = notificationsListJson.optJSONObject(i);
            UserNotification notification = new UserNotification();
            // optString gives "" for a missing key, so the type check below never sees null.
            notification.setNotificationType(notificationJson.optString("tp"));
            notification.setMessage(notificationJson.optString("alert"));
            // The server sends seconds; multiplying by 1000 gives the milliseconds Date needs, so
            // 90 becomes Date(90000). A missing date becomes 0.
            notification.setDate(new Date(notificationJson.optLong("date") * 1000));
            notification.setOid(notificationJson.optLong("nid"));
            notification.setTitle(notificationJson.optString("t"));
            notification.setUrl(notificationJson.optString("url", ""));
            // The single "id" value is stored as complaint id, park ticket id and charge id alike;
            // optLong gives 0 when it is missing.
            notification.setUserComplaintId(notificationJson.optLong("id"));
            notification.setUserParkTicketId(notificationJson.optLong("id"));
            notification.setChargeId(notificationJson.optLong("id"));
            notification.setOid(notificationJson.optLong("nid"));
            notification.setCityId(notificationJson.optLong("cid"));

            // The "ups" and "upf" types are shown as plain "txt" notifications.
            if (notification.getNotificationType().equals("ups")
                    || notification.getNotificationType().equals("upf")) {
                notification.setNotificationType("txt");
            }

            notificationList.add(notification);
        }

        return notificationList;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/notification-list";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
        conf.setSaveResponseToCache(true);
        conf.setInstantiateMode(1);
        return conf;
    }
}
