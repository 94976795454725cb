package com.zenmeren.moviltik.appSections.park;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.FakeGoogleMap;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.park.activeParking.DrawerFragment_ListActiveTickets;
import com.zenmeren.moviltik.appSections.park.sectionTabZone.MapViewFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the street-parking screens of a user logged in through the screens, with the map's part
 * played by FakeGoogleMap.
 */
public final class ParkDriver {

    public static final String EMAIL = "ana@example.com";
    public static final String PLATE = "1234ABC";
    /** Map positions: inside zone Centre only, inside Centre and Mercat, outside every zone. */
    public static final double[] CENTRE = {41.221, 1.721}, CENTRE_AND_MERCAT = {41.2235, 1.725}, NOWHERE = {41.200, 1.700};

    public final MoviltikDrawerActivity drawer;
    private final FakeGoogleMap host = new FakeGoogleMap();
    private MapViewFragment servedMap;

    private ParkDriver(MoviltikDrawerActivity drawer) {
        this.drawer = drawer;
    }

    /** Logs in through the screens a user with a vehicle of that plate (none if null); the drawer opens on the park screen. */
    public static ParkDriver logIn(String plate) {
        return new ParkDriver(AppDriver.logIn(EMAIL, plate));
    }

    /**
     * Logs in through the screens a user whose car the stand-in has parked in zone Centre for that
     * many minutes, paid with the user's card; the drawer opens on the active ticket.
     */
    public static ParkDriver logInParked(int minutes) {
        AppDriver.registerUser(EMAIL, PLATE);
        addCard("454881******0004");
        try {
            long vehicle = new JSONObject(stored("user-vehicle-list")).getJSONArray("data").getJSONObject(0).getLong("id");
            AppDriver.post("park-car", "{" + AppDriver.credentials(EMAIL) + ",\"park_ticket\":{\"vehicle_id\":" + vehicle
                    + ",\"zone_id\":1,\"minutes\":" + minutes + ",\"position_location\":[" + CENTRE[0] + "," + CENTRE[1] + "]}}");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return logIn(PLATE); // which registers the user again: the stand-in refuses the duplicates
    }

    /** How many street tickets the stand-in holds for the user. */
    public static int storedTickets() {
        try {
            return new JSONObject(stored("park-ticket-list")).getJSONArray("data").length();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's only street ticket as the stand-in holds it. */
    public static JSONObject storedTicket() {
        try {
            return new JSONObject(stored("park-ticket-list")).getJSONArray("data").getJSONObject(0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves a card for the user at the stand-in; one whose number ends in 3220 asks for verification when it pays a new ticket, not an extension (see the README). */
    public static void addCard(String pan) {
        AppDriver.post("add-user-card", "{" + AppDriver.credentials(EMAIL)
                + ",\"user_card\":{\"payment_card_holder\":\"Ana Puig\",\"payment_card_pan\":\"" + pan + "\"}}");
    }

    /** What the stand-in answers the user at that endpoint. */
    public static String stored(String endpoint) {
        return AppDriver.post(endpoint, "{" + AppDriver.credentials(EMAIL) + "}");
    }

    public View screen() {
        return drawer.getWindow().getDecorView();
    }

    public Fragment shownFragment() {
        return drawer.getSupportFragmentManager().findFragmentById(R.id.drawer_area_fragment);
    }

    public String text(int id) {
        return ((TextView) drawer.findViewById(id)).getText().toString();
    }

    /** The map of the park screen now shown is ready, and its camera comes to rest at the position. */
    public void moveMapTo(double[] position) {
        Fragment park = shownFragment();
        AppDriver.waitUntil("the map", () -> park.getChildFragmentManager().getFragments().stream().anyMatch(MapViewFragment.class::isInstance));
        MapViewFragment map = (MapViewFragment) park.getChildFragmentManager().getFragments().stream()
                .filter(MapViewFragment.class::isInstance).findFirst().get();
        if (map != servedMap) {
            map.onMapReady(host.map);
            host.load();
            servedMap = map;
        }
        host.moveTo(position[0], position[1]);
        AppDriver.waitUntil("the map at rest", () -> true);
    }

    /** Taps Next on the map and waits for the price table of the zone. */
    public void next() {
        AppDriver.click(drawer, R.id.map_button_siguiente);
        AppDriver.waitUntil("the price table", () -> text(R.id.park_ticket_tab_text_end_date).matches(".*\\d\\d:\\d\\d.*"));
    }

    /** Drags the thumb of the seek bar from its end to that fraction of the bar, and lets it go. */
    public void drag(SeekBar bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float from = bar.getWidth() * 0.95f;
        float to = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, y, 0));
        AppDriver.waitUntil("the seek bar let go", () -> true);
    }

    /** On the ticket tab: the time at that fraction of the bar. */
    public void pickTime(float fraction) {
        drag(drawer.findViewById(R.id.park_ticket_tab_seekbar), fraction);
        AppDriver.waitUntil("the price of the time picked", () -> text(R.id.park_ticket_tab_text_price).contains("€"));
    }

    /** Says no to the PIN that the first payment offers, and to its reminder. */
    public void declinePin() {
        AppDriver.dialogShowing(tr(R.string.TR_QUIERES_INCLUIR_UN_PIN)).findViewById(R.id.pin_options_button_cancelar).performClick();
        accept(AppDriver.dialogShowing(tr(R.string.TR_SI_CAMBIAS_DE_IDEA)));
    }

    /** Waits for the active tickets, which open once a ticket is paid. */
    public DrawerFragment_ListActiveTickets activeTickets() {
        AppDriver.waitUntil("the active tickets", () -> shownFragment() instanceof DrawerFragment_ListActiveTickets
                && AppDriver.shows(screen(), tr(R.string.TR_AMPLIAR_PLAZO)));
        return (DrawerFragment_ListActiveTickets) shownFragment();
    }

    public static void accept(Dialog dialog) {
        dialog.findViewById(android.R.id.button1).performClick();
        AppDriver.waitUntil("the dialog closed", () -> true);
    }

    public static String tr(int id) {
        return I18nUtils.getTranslatedResource(id);
    }

    public void pay() {
        AppDriver.click(drawer, R.id.park_ticket_tab_button_confirmar_pago);
    }
}
