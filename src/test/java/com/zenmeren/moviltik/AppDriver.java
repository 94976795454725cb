package com.zenmeren.moviltik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.identification.IdentificationActivity;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does, under Robolectric, against the backend stand-in
 * (stubs/backend/server.js), which it starts once per test run on the port that the settings asset
 * names, and stops when the run ends.
 */
public final class AppDriver {

    public static final String BACKEND = "http://localhost:8765";

    private static Process backend;

    private AppDriver() {
    }

    /** Starts the backend stand-in if nothing answers on its port: before the application starts, as it asks for the time. */
    public static synchronized void startBackend() {
        if (backend == null && !backendAnswers()) {
            try {
                backend = new ProcessBuilder("node", "stubs/backend/server.js")
                        .redirectErrorStream(true)
                        .redirectOutput(new File("target/backend.log"))
                        .start();
            } catch (IOException e) {
                throw new IllegalStateException("node is needed to run the backend stand-in", e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
            long end = System.currentTimeMillis() + 15000;
            while (!backendAnswers()) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException("backend stand-in did not start");
                sleep(100);
            }
        }
    }

    /** Puts the stand-in back to its seed. */
    public static void resetBackend() {
        startBackend();
        post("__reset", "{}");
    }

    private static boolean backendAnswers() {
        try (Socket ignored = new Socket("localhost", 8765)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Posts a JSON body to an endpoint of the stand-in and returns its answer. */
    public static String post(String endpoint, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BACKEND + "/" + endpoint).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list the stand-in answers that endpoint with. */
    public static JSONArray postData(String endpoint, String json) {
        try {
            return new JSONObject(post(endpoint, json)).getJSONArray("data");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final String PASSWORD = "secreto1";

    /** The credentials the app sends for a user of the stand-in: its email and the MD5 of PASSWORD. */
    public static String credentials(String email) {
        return "\"username\":\"" + email + "\",\"password\":\"" + MD5Utils.calculateMD5(PASSWORD) + "\"";
    }

    /** Registers a user at the stand-in, with a vehicle of that plate when one is given. */
    public static void registerUser(String email, String plate) {
        post("moviltik-register", "{\"user\":{\"username\":\"" + email + "\",\"password\":\"" + MD5Utils.calculateMD5(PASSWORD)
                + "\",\"name\":\"Ana\",\"last_name\":\"Puig\",\"dni\":\"12345678Z\",\"phone\":\"600000000\"}}");
        if (plate != null) {
            post("add-vehicle", "{" + credentials(email) + ",\"vehicle\":{\"licplate\":\"" + plate + "\",\"name\":\"Coche\",\"city_id\":1,\"vehicle_type_id\":1}}");
        }
    }

    /**
     * Parks the user's first vehicle at the stand-in for the minutes in the zone, paid with a card
     * the user is given there, and returns the ticket's id.
     */
    public static long parkAtStandIn(String email, int zone, int minutes) {
        try {
            post("add-user-card", "{" + credentials(email) + ",\"user_card\":{\"payment_card_holder\":\"Ana Puig\",\"payment_card_pan\":\"454881******0004\"}}");
            long vehicle = new JSONObject(post("user-vehicle-list", "{" + credentials(email) + "}")).getJSONArray("data").getJSONObject(0).getLong("id");
            String ticket = post("park-car", "{" + credentials(email) + ",\"park_ticket\":{\"vehicle_id\":" + vehicle
                    + ",\"zone_id\":" + zone + ",\"minutes\":" + minutes + "}}");
            return new JSONObject(ticket).getJSONObject("data").getLong("id");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers a user with a vehicle of that plate at the stand-in, then logs in through the
     * screens from the launcher, and returns the drawer the app then opens.
     */
    public static MoviltikDrawerActivity logIn(String email, String plate) {
        registerUser(email, plate);
        IdentificationActivity identification = welcome(R.id.splash_button_iniciar_sesion);
        ((TextView) identification.findViewById(R.id.login_input_email)).setText(email);
        ((TextView) identification.findViewById(R.id.login_input_contrasena)).setText(PASSWORD);
        click(identification, R.id.map_button_siguiente);
        return next(identification, MoviltikDrawerActivity.class);
    }

    /**
     * What the screens before asked for (the drawer's location permission) is done with: the
     * started intents are the app's, not the activity's, and next() would wait behind them.
     */
    public static void passOverStartedActivities() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
    }

    /**
     * Starts the app from the launcher, waits for the welcome messages, taps the welcome screen's
     * button (log in or register) and returns the screen it opens.
     */
    public static <T extends Activity> T welcome(int button) {
        passOverStartedActivities();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the welcome messages", () -> ((ViewPager) splash.findViewById(R.id.splash_viewpager)).getAdapter().getCount() > 0);
        return tapWelcome(splash, button);
    }

    /** Taps the welcome screen's button (log in or register) and returns the screen it opens. */
    public static <T extends Activity> T tapWelcome(SplashActivity splash, int button) {
        click(splash, button);
        if (shadowOf(splash).peekNextStartedActivity() == null) {
            // a tap before the rest of the loading has finished only shows the loading dialog: tap again once it has gone
            Dialog loading = ShadowDialog.getLatestDialog();
            waitUntil("the welcome screen's loading", () -> !loading.isShowing());
            click(splash, button);
        }
        return next(splash);
    }

    /**
     * As waitUntil, while the app's clock runs on as the real one does: for what the app does after
     * a delay (a poll, a batch of images).
     */
    public static void waitWhileTimePasses(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            sleep(20);
        }
    }

    /** Lets the main looper and the background tasks run until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            sleep(20);
        }
    }

    /** Starts the activity that the given one asks for (waiting for it), as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] intent = new Intent[1];
        waitUntil("an activity started by " + from, () -> {
            intent[0] = shadowOf(from).getNextStartedActivity();
            // what is not an activity of the app, e.g. the host's permission dialog, is passed over
            while (intent[0] != null && intent[0].getComponent() == null) intent[0] = shadowOf(from).getNextStartedActivity();
            return intent[0] != null;
        });
        try {
            Class<T> type = (Class<T>) Class.forName(intent[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until the activity has asked for one of that type, passing over the others it asked
     * for (such as the system's permission requests), and starts it as Android would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil("an activity of type " + type.getSimpleName(), () -> {
            for (Intent intent; found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) found[0] = intent;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The texts that the shown views of the tree hold, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Whether a shown view of the tree holds the text. */
    public static boolean shows(View view, String text) {
        return texts(view).stream().anyMatch(shown -> shown.contains(text));
    }

    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text of the tree, on the nearest view around it that listens for taps, or on the list row it is in. */
    public static void clickText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(root, text);
        if (view == null) throw new AssertionError("no shown text " + text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) view = (View) view.getParent();
        if (view.hasOnClickListeners() || !(view.getParent() instanceof AdapterView)) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until a shown dialog holds the text, and returns it. */
    public static Dialog dialogShowing(String text) {
        try {
            waitUntil("a dialog showing " + text, () -> showingDialog(text) != null);
        } catch (AssertionError e) {
            List<List<String>> shown = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) shown.add(texts(dialog.getWindow().getDecorView()));
            throw new AssertionError(e.getMessage() + "; the dialogs show " + shown);
        }
        return showingDialog(text);
    }

    /** The shown dialog that holds the text, or null (without waiting). */
    public static Dialog showingDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) return dialog;
        }
        return null;
    }

    /** Hands the result that the finished activity set back to the activity that started it, as Android does. */
    public static void returnResult(Activity from, Activity finished) {
        if (!finished.isFinishing()) throw new AssertionError(finished + " has not finished");
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plays the web view's part, which Robolectric lacks: submits the form of the page that the view
     * last loaded with the fields given, as a browser does, and hands the address that the server
     * sends it on to to the app's WebViewClient.
     */
    public static void submitPage(WebView view, String form) {
        String location;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            location = connection.getHeaderField("Location");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Uri url = Uri.parse(location);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views of the dialog shown last. */
    public static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog is shown");
        return dialog.getWindow().getDecorView();
    }

    /** The user is back on the activity once the one it started has finished: it is paused and resumed. */
    public static void back(Activity activity) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent with that action that the activity has started last, for a host to answer. */
    public static Intent started(Activity activity, String action) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (action.equals(intent.getAction())) return intent;
        }
        throw new AssertionError(activity + " has started no " + action);
    }

    /** The user picks a picture from the device's gallery (the host's part: storage permission and the picked file). */
    public static void pickFromGallery(Activity screen, int photoButton) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, photoButton);
        clickText(dialog(), I18nUtils.getTranslatedResource(R.string.TR_IMAGEN_DE_GALERIA));
        Intent chooser = started(screen, Intent.ACTION_CHOOSER);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        waitUntil("the picture", () -> true);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
