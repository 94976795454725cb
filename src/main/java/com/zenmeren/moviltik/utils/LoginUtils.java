/*
 * Keeps the logged-in user's session state in MoviltikApplicationCache under the string keys
 * declared at the end of the class: the user, vehicle, credit card and city ids, the last login
 * time, the pin and the pin and fingerprint flags. saveCurrentUserId handles both login and
 * logout. Besides storing the id, it sets or clears the Parse installation's user and push
 * channels, sets the AppCenter user and records a server timestamp before calling back. The
 * getters check stored ids against UserTable, UserVehicleTable or CityTable. When nothing matches
 * they fall back to -1, 0, an empty string or an exception. logOut resets the user, credit card,
 * city and pin state through the same setters.
 */
package com.zenmeren.moviltik.utils;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.webservices.newAsTasks.timestamp.TaskGetTimestamp;
import com.microsoft.appcenter.AppCenter;
import com.parse.ParseInstallation;
import com.parse.ParsePush;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtils {

    /**
     * True only when a user id is stored and a row with that oid exists in UserTable; -1 means
     * logged out, and any lookup exception is printed and reported as not logged in.
     */
    public static boolean isUserLogged() {
        try {
            if (getCurrentUserId() == -1L) return false;
            User user = UserTable.getCurrent().findOneWithColumn(
                    UserTable.getCurrent().columnOid,
                    Integer.valueOf(getCurrentUserId())
            );
            return user != null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Login passes a real id and logout passes -1. userId must be non-null because intValue is
     * called on it first, and it is stored as an int. For -1 the installation's USER_ID and all
     * three push channels are removed; otherwise each channel is subscribed only if its
     * notification setting is on. onFinish may be null, and it runs after the timestamp task
     * whether that succeeds or fails.
     */
    public static void saveCurrentUserId(Long userId, Runnable onFinish) {
        MoviltikApplicationCache.getInstance().saveInt("c_user_id", userId.intValue());
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        if (installation != null) {
            if (userId.longValue() == -1L) {
                installation.remove("USER_ID");
                ParsePush.unsubscribeInBackground("ALLOW_NOTIFICATIONS");
                ParsePush.unsubscribeInBackground("COMPLAINT");
                ParsePush.unsubscribeInBackground("PARKING_TICKET_FINISHED");
                installation.saveInBackground();
            } else {
                installation.put("USER_ID", userId);
                if (MoviltikApplicationCache.getInstance().isNotificationsEnabled())
                    ParsePush.subscribeInBackground("ALLOW_NOTIFICATIONS");
                if (MoviltikApplicationCache.getInstance().isComplaintNotificationEnabled())
                    ParsePush.subscribeInBackground("COMPLAINT");
                if (MoviltikApplicationCache.getInstance().isParkEndNotificationEnabled())
                    ParsePush.subscribeInBackground("PARKING_TICKET_FINISHED");
                installation.saveInBackground();
            }
        }
        // The AppCenter user is only set on login; logout leaves it unchanged.
        if (userId.longValue() != -1L) AppCenter.setUserId(String.valueOf(userId));
        new TaskGetTimestamp().onSuccess(time -> {
            // The timestamp is multiplied by 1000 before saving, e.g. 1500 becomes 1500000, and
            // getLastTimeUserLogged returns this stored value.
            MoviltikApplicationCache.getInstance().saveLong(KEY_LAST_TIME_LOGIN, Long.valueOf(time.longValue() * 1000L));
            if (onFinish != null) onFinish.run();
        }).onFail(e -> {
            if (onFinish != null) onFinish.run();
        }).execute();
    }

    /**
     * Reads the same key that saveCurrentUserId writes; -1 marks the logged-out state.
     */
    public static int getCurrentUserId() {
        return MoviltikApplicationCache.getInstance().getInt("c_user_id");
    }

    /**
     * Builds a new object on every call from UserTable's current user; with no current user it
     * throws JSONException carrying a translated message instead of returning null.
     */
    public static JSONObject getIdentificationJsonCopy() throws JSONException {
        User currentUser = UserTable.getCurrentUser();
        if (currentUser == null) {
            throw new JSONException(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HAN_PODIDO_ENCONTRAR_LAS_CREDENCIALES));
        } else {
            JSONObject json = new JSONObject();
            json.put(LoginUtils.JSON_KEY_USERNAME, currentUser.getEmail());
            json.put(LoginUtils.JSON_KEY_PASSWORD, currentUser.getPassword());
            return json;
        }
    }

    /**
     * Returns the email of the user whose oid matches the stored id, or an empty string when none
     * does, e.g. after logOut has stored -1.
     */
    public static String getCurrentUser() {
        User user = UserTable.getCurrent().findOneWithColumn(
                UserTable.getCurrent().columnOid,
                getCurrentUserId()
        );
        if (user == null) return "";
        return user.getEmail();
    }

    public static String getCurrentUserPassword() {
        User user = UserTable.getCurrent().findOneWithColumn(
                UserTable.getCurrent().columnOid,
                getCurrentUserId()
        );
        // Unlike getCurrentUser, a missing user is an error here rather than an empty value.
        if (user == null) throw new RuntimeException("Usuario identificado no en db");
        return user.getPassword();
    }

    /**
     * -1L is the fallback passed to coalesce for when no city has been stored.
     */
    public static Long getCurrentUserCityId() {
        return ObjectUtils.coalesce(
                MoviltikApplicationCache.getInstance().getLong(KEY_CURRENT_USER_CITY),
                -1L
        );
    }

    /**
     * The stored id is returned only if that vehicle still exists in UserVehicleTable; a missing
     * key or a vanished vehicle both give -1.
     */
    public static Long getCurrentUserVehicleId() {
        Long vehicleId = MoviltikApplicationCache.getInstance().getLong("c_user_vehicle_id");
        if (vehicleId == null) return -1L;

        UserVehicle vehicle = UserVehicleTable.getCurrent().findOneWithColumn(
                UserVehicleTable.getCurrent().columnOid,
                vehicleId
        );
        if (vehicle != null) return vehicleId;
        else return -1L;
    }

    /**
     * Pin options are switched back on first, so shouldAskForPinOptions returns true again.
     * saveCurrentUserId(-1, null) then drops the push subscriptions without a callback, and the
     * cached user, card, city and pin are cleared. The vehicle id key is not written here, but
     * getCurrentUserVehicleId checks it against the table.
     */
    public static void logOut() {
        setShouldAskForPinOptions(true);
        Long invalidId = -1L;
        saveCurrentUserId(invalidId, null);
        UserTable.clearCachedUser();
        saveCurrentUserCreditCard(invalidId);
        setUserCityId(invalidId);
        savePin(null);
    }

    public static void saveCurrentUserVehicleId(Long vehicleId) {
        MoviltikApplicationCache.getCurrent().saveLong("c_user_vehicle_id", vehicleId);
    }

    public static void saveCurrentUserCreditCard(Long creditCardId) {
        MoviltikApplicationCache.getCurrent().saveLong(KEY_CURRENT_USER_CREDIT_CARD_ID, creditCardId);
    }

    /**
     * A missing value maps to -1, the same value logOut writes.
     */
    public static long getCurrentUserCreditCard() {
        Long value = MoviltikApplicationCache.getInstance().getLong(KEY_CURRENT_USER_CREDIT_CARD_ID);
        return value == null ? -1L : value;
    }

    /**
     * Returns 0 when no login time has been recorded.
     */
    public static Long getLastTimeUserLogged() {
        Long lastTimeUserLogged = MoviltikApplicationCache.getInstance().getLong(LoginUtils.KEY_LAST_TIME_LOGIN);
        return lastTimeUserLogged == null ? 0L : lastTimeUserLogged.longValue();
    }

    /**
     * Tracker dimension 1 is updated only when the id matches a city, but the id is saved either
     * way, including the -1 written by logOut.
     */
    public static void setUserCityId(Long cityId) {
        City city = (City) CityTable.getCurrent().findOneByPk(cityId);
        if (city != null) TrackerManager.getInstance().setDimension(1, city.getName());
        MoviltikApplicationCache.getInstance().saveLong(KEY_CURRENT_USER_CITY, cityId);
    }


    //region Pin Utils

    public static boolean isPinSetUP() {
        // A pin counts as set whenever the stored string is non-null; logOut calls savePin(null).
        return MoviltikApplicationCache.getInstance().getString(KEY_PIN) != null;
    }

    public static void savePin(String pin) {
        MoviltikApplicationCache.getInstance().saveString(KEY_PIN, pin);
    }

    public static String getPin() {
        return MoviltikApplicationCache.getInstance().getString(KEY_PIN);
    }

    public static boolean shouldAskForPinOptions() {
        // Defaults to true when nothing is stored, so a user who never answered is asked.
        return MoviltikApplicationCache.getInstance().getBoolean(KEY_ASK_PIN_OPTIONS, true);
    }

    public static void setShouldAskForPinOptions(boolean shouldAskForPinOptions) {
        MoviltikApplicationCache.getInstance().saveBoolean(KEY_ASK_PIN_OPTIONS, Boolean.valueOf(shouldAskForPinOptions));
    }

    public static boolean isFingerprintEnabled() {
        // Defaults to false when nothing is stored.
        return MoviltikApplicationCache.getInstance().getBoolean(KEY_FINGERPRINT_ENABLED, false);
    }

    //endregion

    public static boolean isCommercialUserType() {
        // Exceptions, such as a null discount flag failing to unbox, are printed and reported as
        // false.
        try {
            User currentUser = UserTable.getCurrentUser();
            return currentUser != null && currentUser.getCanPurchaseDiscounts().booleanValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private static final String JSON_KEY_USERNAME = "username";
    private static final String JSON_KEY_PASSWORD = "password";
    /**
     * Same literal that getCurrentUserId and saveCurrentUserId use inline.
     */
    private static final String KEY_CURRENT_USER_ID = "c_user_id";
    /**
     * Same literal that the vehicle id getter and setter use inline.
     */
    private static final String KEY_CURRENT_USER_VEHICLE_ID = "c_user_vehicle_id";
    private static final String KEY_CURRENT_USER_CREDIT_CARD_ID = "current_user_credit_card";
    private static final String KEY_CURRENT_USER_CITY = "KEY_CURRENT_USER_CITY";
    private static final String KEY_LAST_TIME_LOGIN = "KEY_LAST_TIME_LOGIN";

    private static final String KEY_PIN = "KEY_PIN";
    private static final String KEY_ASK_PIN_OPTIONS = "KEY_ASK_PIN_OPTIONS";
    private static final String KEY_FINGERPRINT_ENABLED = "KEY_FINGERPRINT_ENABLED";
}
