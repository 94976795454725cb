/*
 * Tests of the electric charge section: charge points found near a location on the map and one
 * point's details, a socket reserved and cancelled, a charge started, polled and stopped, and the
 * card chooser when offline. The map fragment is given a FakeGoogleMap, whose markers are then
 * looked up by exact position. Vehicles, cards and charge points are set up or read through
 * AppDriver.post and postData. stored reads a named server list to check the reservations and
 * charges the screens made. openSocket builds the point from the server's own search result and
 * starts the socket's charge screen with it.
 */
package com.zenmeren.moviltik.appSections.electricCharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.FakeGoogleMap;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.model.ChargePointSocket;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.List;

/** The section is off in this flavor (its drawer button keeps the layout's visibility): its screens are opened with the intents the code builds. */
@Config(qualifiers = "w360dp-h800dp")
public class ElectricChargeTest extends AppTest {

    /**
     * One account is used by every test; openSocket and vehicleAcceptsElectrical also send its
     * credentials.
     */
    private static final String EMAIL = "ana@example.com";

    @Test
    public void chargePointsNearAPositionAndOnePointsDetails() {
        AppDriver.logIn(EMAIL, "1234ABC");
        // The extra makes the electric charge map the drawer's first fragment.
        Intent intent = new Intent().putExtra(MoviltikDrawerActivity.ARGS_DRAWER_FIRST_FRAGMENT, MoviltikDrawerActivity.FRAGMENT_MAP_ELECTRIC_CHARGE);
        MoviltikDrawerActivity drawer = Robolectric.buildActivity(MoviltikDrawerActivity.class, intent).setup().get();
        ElectricChargeMapPointsFragment fragment = (ElectricChargeMapPointsFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.drawer_area_fragment);
        FakeGoogleMap host = new FakeGoogleMap();
        // The fragment receives the fake host's map first, and only then does the host load.
        fragment.onMapReady(host.map);
        host.load();
        // The device's location, 1 km east of the port's charge point: the host's part, handed to the callback the fragment gives its location request.
        Location here = new Location("gps");
        here.setLatitude(41.2145);
        here.setLongitude(1.7425);
        // onLocationObtained is called by reflection with the position built above, which starts
        // the search for points around it.
        ReflectionHelpers.callInstanceMethod(fragment, "onLocationObtained", ClassParameter.from(Location.class, here));
        // Both charge points must have markers, at the exact coordinates where the server's data
        // places them.
        AppDriver.waitUntil("the charge points", () -> marker(host, 41.2145, 1.7305) != null && marker(host, 41.2215, 1.7245) != null);

        // The tapped point lies about 0.012 degrees of longitude west of the device, which the
        // card shows as 1.01 km.
        host.tap(marker(host, 41.2145, 1.7305));
        View card = drawer.findViewById(R.id.cl_frgm_map_electric_charge_card);
        // The card's texts, in layout order: name, distance, status and connector.
        assertEquals(List.of("Recarga Port", "1.01 km", "Available", "Conector"), AppDriver.texts(card));
        card.performClick();
        ElectricChargeMapPointDetailActivity point = AppDriver.next(drawer);
        AppDriver.waitUntil("the point's sockets", () -> AppDriver.shows(point.findViewById(R.id.rv_electric_point_detail_list), "Rápida"));
        // The detail screen repeats the name and distance, then lists the socket's price,
        // connector, power, speed and status.
        assertEquals(List.of("Recarga Port", "1.01 km", "Ir", "0,45 €/kWh", "CCS", "50 kW", "Rápida", "Available"), AppDriver.texts(point.getWindow().getDecorView()));
    }

    @Test
    public void reservationMadeAndCancelled() throws Exception {
        AppDriver.registerUser(EMAIL, null);
        // Gives the account a vehicle flagged accepts_electrical, which this test's reservation is
        // made with.
        AppDriver.post("add-vehicle", "{" + AppDriver.credentials(EMAIL) + ",\"vehicle\":{\"licplate\":\"1234ABC\",\"name\":\"Eléctrico\",\"accepts_electrical\":true}}");
        // Point 1 and its socket 11; the socket id is checked again in the stored reservation.
        ElectricChargeDetailActivity socket = openSocket(AppDriver.logIn(EMAIL, null), 1, 11);

        AppDriver.click(socket, R.id.ll_electric_charge_car_socket_reservation_management);
        AppDriver.dialogShowing("Punto de recarga reservado con éxito");
        assertTrue(AppDriver.shows(socket.findViewById(R.id.tv_electric_charge_car_socket_reservation), "Cancelar reserva"));
        JSONObject reservation = stored("reservations").getJSONObject(0);
        assertEquals(11, reservation.getInt("socket_id"));
        // An active reservation has a cancel_date of 0, and cancelling sets a positive one, as
        // checked below.
        assertEquals(0, reservation.getLong("cancel_date"));

        // The same control toggles: with a reservation in place, a second click cancels it.
        AppDriver.click(socket, R.id.ll_electric_charge_car_socket_reservation_management);
        AppDriver.waitUntil("the reservation to be cancelled", () -> AppDriver.shows(socket.findViewById(R.id.tv_electric_charge_car_socket_reservation), "Reservar punto"));
        assertTrue(stored("reservations").getJSONObject(0).getLong("cancel_date") > 0);
    }

    @Test
    public void chargeStartedPolledAndStopped() throws Exception {
        AppDriver.registerUser(EMAIL, "1234ABC");
        AppDriver.post("add-user-card", "{" + AppDriver.credentials(EMAIL) + ",\"user_card\":{\"payment_card_holder\":\"Ana Puig\",\"payment_card_pan\":\"453955******1111\"}}");
        ElectricChargeDetailActivity socket = openSocket(AppDriver.logIn(EMAIL, "1234ABC"), 2, 21);
        // This account has no vehicle flagged as electric, so the screen warns; accepting switches
        // to 1234ABC, and the server then reports it as accepting electrical charge.
        AppDriver.clickText(AppDriver.dialogShowing("El vehículo seleccionado no es eléctrico").getWindow().getDecorView(), "Accept");
        AppDriver.waitUntil("the vehicle switched", () -> AppDriver.shows(socket.findViewById(R.id.tv_electric_charge_car_selected_car_name), "1234ABC"));
        assertTrue(vehicleAcceptsElectrical());

        AppDriver.click(socket, R.id.ll_electric_charge_car_socket_charge_management);
        // The confirmation names the socket's connector, its power and the point.
        View confirm = AppDriver.dialogShowing("¿Seguro que quieres iniciar la recarga en el conector CCS de 50 kW de Recarga Port?").getWindow().getDecorView();
        AppDriver.click(confirm, R.id.tv_dialog_electric_charge_start_confirm_accept);
        TextView energy = socket.findViewById(R.id.tv_electric_charge_car_charge_percentage);
        AppDriver.waitUntil("the charge", () -> AppDriver.shows(socket.findViewById(R.id.tv_electric_charge_car_socket_charge_management), "Finalizar recarga"));
        assertTrue(AppDriver.shows(socket.findViewById(R.id.tv_electric_charge_car_charge_status), "Cargando"));
        assertEquals("0.000 kWh", energy.getText().toString());
        // The stored charge has status 2 while running and 3 once stopped.
        assertEquals(2, stored("charges").getJSONObject(0).getInt("status"));

        Thread.sleep(2000); // the stand-in charges by its own clock: some energy by the time of the poll
        // Advancing the main looper by 30 seconds runs any poll the screen scheduled in that time,
        // and the sleep before it lets real time pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AppDriver.waitUntil("the charge's progress", () -> !energy.getText().toString().equals("0.000 kWh"));

        AppDriver.click(socket, R.id.ll_electric_charge_car_socket_charge_management);
        AppDriver.dialogShowing("¡Enhorabuena! Carga completada con éxito");
        assertEquals(3, stored("charges").getJSONObject(0).getInt("status"));
        assertTrue(AppDriver.shows(socket.findViewById(R.id.tv_electric_charge_car_charge_status), "Carga completada"));
        // The progress bar shows 100 once the charge is completed.
        assertEquals(100, ((ProgressBar) socket.findViewById(R.id.pb_electric_charge_car_charge_percentage)).getProgress());
    }

    @Test
    public void offlineTheCardChooserClosedWithNoCardStoredIsNotShownAgain() {
        AppDriver.registerUser(EMAIL, null);
        AppDriver.post("add-vehicle", "{" + AppDriver.credentials(EMAIL) + ",\"vehicle\":{\"licplate\":\"1234ABC\",\"name\":\"Eléctrico\",\"accepts_electrical\":true}}");
        // Two cards are stored, so the chooser's list is expected to hold two entries.
        for (String pan : new String[] {"453955******1111", "454881******0004"}) {
            AppDriver.post("add-user-card", "{" + AppDriver.credentials(EMAIL) + ",\"user_card\":{\"payment_card_holder\":\"Ana Puig\",\"payment_card_pan\":\"" + pan + "\"}}");
        }
        ElectricChargeDetailActivity socket = openSocket(AppDriver.logIn(EMAIL, null), 2, 21);
        new TaskGetUserCreditCards().execute(); // the card list that an earlier visit online kept
        // Background work is run to its end before the network is cut, so the card list is fetched
        // while still online.
        letBackgroundWorkEnd();
        ConnectivityManager connectivity = (ConnectivityManager) socket.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline to the screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AppDriver.click(socket, R.id.ll_electric_charge_car_socket_charge_management);
        AppDriver.waitUntil("the card chooser", () -> ShadowDialog.getLatestDialog() instanceof DialogFragmentChoseCreditCard);
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView cards = chooser.findViewById(R.id.billing_listview);
        AppDriver.waitUntil("the kept cards", () -> cards.getAdapter().getCount() == 2);
        // Pressing the new-card button while offline is the action under test.
        AppDriver.click(chooser.getWindow().getDecorView(), R.id.billing_button_nueva_tarjeta);
        letBackgroundWorkEnd();
        // Only one chooser was ever shown, so closing it this way does not bring it back.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogFragmentChoseCreditCard).count());
    }

    /** The marker at the position (a charge point's, as the stand-in's seed places it). */
    private static Marker marker(FakeGoogleMap host, double latitude, double longitude) {
        // LatLng equality is exact, so the coordinates must match the data exactly; null means no
        // marker yet, which the wait above keeps checking.
        return host.markers.stream().filter(m -> m.getPosition().equals(new LatLng(latitude, longitude))).findFirst().orElse(null);
    }

    /** The charge screen of a point's socket, as the point's detail opens it. */
    private static ElectricChargeDetailActivity openSocket(MoviltikDrawerActivity drawer, long pointId, long socketId) {
        // optJSONObject(0) gives null if the search finds no point with that id.
        ChargePoint point = new ChargePoint(AppDriver.postData("search-chargepoints",
                "{" + AppDriver.credentials(EMAIL) + ",\"criteria\":{\"id\":" + pointId + "}}").optJSONObject(0));
        // get() throws NoSuchElementException if the point has no socket with that id.
        ChargePointSocket socket = point.getSockets().stream().filter(s -> s.getOid() == socketId).findFirst().get();
        ElectricChargeDetailActivity.start(drawer, point, socket);
        return AppDriver.next(drawer);
    }

    private static boolean vehicleAcceptsElectrical() {
        // Reads the first vehicle in the account's list; a missing flag reads as false.
        return AppDriver.postData("user-vehicle-list", "{" + AppDriver.credentials(EMAIL) + "}").optJSONObject(0).optBoolean("accepts_electrical");
    }

    private static JSONArray stored(String name) {
        // Asks the __stored endpoint for the named list, as the reservation and charge checks
        // need.
        return AppDriver.postData("__stored", "{\"name\":\"" + name + "\"}");
    }
}
