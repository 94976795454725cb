package com.zenmeren.moviltik.appSections.undergroundparking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps of the underground parking jobs that their tests share. */
public final class Underground {

    private Underground() {
    }

    /**
     * Registers a user whose vehicle of that plate accepts underground parking at the stand-in (which
     * then ties the stays of that plate to the user), and logs in through the screens.
     */
    public static MoviltikDrawerActivity logInWithAssignedVehicle(String email, String plate) {
        AppDriver.registerUser(email, plate);
        AppDriver.post("edit-vehicle", "{" + AppDriver.credentials(email) + ",\"vehicle\":{\"id\":" + vehicleId(email)
                + ",\"accepts_underground_parking\":true}}");
        return AppDriver.logIn(email, plate); // the stand-in refuses to register the user and the plate twice
    }

    public static long vehicleId(String email) {
        try {
            return list("user-vehicle-list", email).getJSONObject(0).getLong("id");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the stand-in answers to the user at that endpoint. */
    public static JSONArray list(String endpoint, String email) {
        try {
            return new JSONObject(AppDriver.post(endpoint, "{" + AppDriver.credentials(email) + "}")).getJSONArray("data");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a card for the user at the stand-in; a number ending in 3220 needs a pass's purchase verified, not a stay paid with its exit QR (see the README). */
    public static void addCard(String email, String pan) {
        AppDriver.post("add-user-card", "{" + AppDriver.credentials(email) + ",\"user_card\":{\"payment_card_holder\":\"Ana Puig\",\"payment_card_pan\":\"" + pan + "\"}}");
    }

    /** Taps the drawer's underground parking button and returns the screen it opens. */
    @SuppressWarnings("unchecked")
    public static <T extends DrawerFragment> T open(MoviltikDrawerActivity drawer, Class<T> screen) {
        Object before = shown(drawer);
        AppDriver.click(drawer, R.id.drawer_button_underground_parking);
        AppDriver.waitUntil("the underground parking screen", () -> screen.isInstance(shown(drawer)) && shown(drawer) != before);
        return (T) shown(drawer);
    }

    private static Object shown(MoviltikDrawerActivity drawer) {
        return drawer.getSupportFragmentManager().findFragmentById(R.id.drawer_area_fragment);
    }

    /** Waits for a shown dialog of that type, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T dialog(Class<T> type) {
        AppDriver.waitUntil("a " + type.getSimpleName(), () -> shown(type) != null);
        return (T) shown(type);
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return dialog;
        }
        return null;
    }

    /** Waits for a dialog that shows the text, and taps its view. */
    public static void tapInDialog(String text, int id) {
        AppDriver.dialogShowing(text).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the card dialog that a payment opens, picks the card whose number ends in those digits (not the first card, which it picks itself). */
    public static void payWithCard(String lastDigits) {
        Dialog dialog = dialog(DialogFragmentChoseCreditCard.class);
        AppDriver.waitUntil("the user's cards", () -> AppDriver.shows(dialog.getWindow().getDecorView(), lastDigits) && LoginUtils.getCurrentUserCreditCard() != -1);
        ViewGroup cards = dialog.findViewById(R.id.billing_listview);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (AppDriver.shows(cards.getChildAt(i), lastDigits)) {
                long now = SystemClock.uptimeMillis();
                cards.getChildAt(i).findViewById(R.id.item_card_radio_button).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plays the web page that verifies a payment, which the screen opened: the user confirms the
     * payment at the stand-in's page, whose redirect reaches the page's WebViewClient; the page's
     * result goes back to the screen.
     */
    public static void confirmPayment(Activity screen) {
        PaymentVerificationWebViewActivity page = AppDriver.next(screen);
        try {
            HttpURLConnection form = (HttpURLConnection) new URL(page.getIntent().getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_URL)).openConnection();
            form.setInstanceFollowRedirects(false);
            form.setDoOutput(true);
            try (OutputStream out = form.getOutputStream()) {
                out.write("result=ok".getBytes(StandardCharsets.UTF_8));
            }
            WebView web = page.findViewById(R.id.wv_payment_verification_web_view);
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, form.getHeaderField("Location"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.returnResult(screen, page);
    }
}
