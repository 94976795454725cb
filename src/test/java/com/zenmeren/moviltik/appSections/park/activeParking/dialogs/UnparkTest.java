/*
 * Tests ending a street ticket early from the active-ticket screen. The unpark button warns that
 * the zone's minimum time is charged, a second dialog shows the price, and accepting ends the
 * ticket both at the backend and in the local ticket table. With a single ticket the screen
 * returns to the map. With several tickets, the pager drops the ended one and each remaining
 * ticket keeps a page of its own.
 */
package com.zenmeren.moviltik.appSections.park.activeParking.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.park.ParkDriver;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;

/** Ending a street ticket before its time. */
public class UnparkTest extends AppTest {

    @Test
    public void theUserSeesThePriceOfTheTimeUsedAndEndsTheTicket() throws Exception {
        ParkDriver park = ParkDriver.logInParked(60);
        park.activeTickets();

        AppDriver.click(park.drawer, R.id.parked_vehicle_button_unpark);
        // Just parked: below the zone's minimum of 15 minutes, which is what is charged.
        ParkDriver.accept(AppDriver.dialogShowing("Se cobrará el tiempo mínimo de 15 minutos"));
        Dialog unpark = AppDriver.dialogShowing("¿Desea desaparcar el vehículo?");
        assertEquals("0.35 €", ((TextView) unpark.findViewById(R.id.dialog_unpark_text_price)).getText().toString()); // 15 min at 1.20 €/h and 0.05 € of fees

        unpark.findViewById(R.id.dialog_unpark_button_aceptar).performClick();
        AppDriver.waitUntil("the ticket ended", () -> !unpark.isShowing());
        JSONObject ticket = ParkDriver.storedTicket();
        // The backend cuts the 60-minute ticket down to the 15 minutes charged and their 0.35 €
        // price. Its end_time, in seconds, is no later than now.
        assertEquals(15, ticket.getInt("minutes"));
        assertEquals(0.35, ticket.getDouble("price"), 0.001);
        assertTrue(ticket.getLong("end_time") * 1000 <= System.currentTimeMillis());
        UserParkTicket saved = UserParkTicketTable.getCurrent().findAll().get(0);
        // The local copy's end time is the backend's end_time converted to milliseconds, minus one
        // minute.
        assertEquals(ticket.getLong("end_time") * 1000 - 60_000, saved.getEndTime().getTime());

        // The ticket leaves the screen, and with no ticket left the map comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.waitUntil("the map", () -> park.shownFragment() instanceof DrawerFragment_MapPark);
    }

    @Test
    public void afterAnUnparkEachRemainingTicketHasItsPage() throws Exception {
        // The user gets three vehicles: one at registration and two added at the backend. Each is
        // parked in zone 1 for 60 minutes before login, so the drawer opens on three tickets.
        AppDriver.registerUser(ParkDriver.EMAIL, "1111AAA");
        for (String plate : new String[]{"2222BBB", "3333CCC"}) {
            AppDriver.post("add-vehicle", "{" + AppDriver.credentials(ParkDriver.EMAIL) + ",\"vehicle\":{\"licplate\":\"" + plate + "\",\"name\":\"Coche\",\"city_id\":1,\"vehicle_type_id\":1}}");
        }
        ParkDriver.addCard("454881******0004");
        JSONArray vehicles = new JSONObject(ParkDriver.stored("user-vehicle-list")).getJSONArray("data");
        for (int i = 0; i < vehicles.length(); i++) {
            AppDriver.post("park-car", "{" + AppDriver.credentials(ParkDriver.EMAIL) + ",\"park_ticket\":{\"vehicle_id\":"
                    + vehicles.getJSONObject(i).getLong("id") + ",\"zone_id\":1,\"minutes\":60}}");
        }
        ParkDriver park = ParkDriver.logIn("1111AAA");
        park.activeTickets();
        ViewPager pager = park.drawer.findViewById(R.id.active_parking_viewpager_tickets);
        assertEquals(3, pager.getAdapter().getCount());

        // The unpark button is looked up inside the first page's own view, since each ticket page
        // shows one.
        AppDriver.click(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView(), R.id.parked_vehicle_button_unpark);
        ParkDriver.accept(AppDriver.dialogShowing("Se cobrará el tiempo mínimo de 15 minutos"));
        Dialog unpark = AppDriver.dialogShowing("¿Desea desaparcar el vehículo?");
        unpark.findViewById(R.id.dialog_unpark_button_aceptar).performClick();
        // The wait ends once the adapter counts two tickets; the extra second of idling lets the
        // pager's pending updates run.
        AppDriver.waitUntil("the ticket ended", () -> pager.getAdapter().getCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        String[] remaining = {"2222BBB", "3333CCC"};
        // Each remaining plate must be shown by the page at its index, in the order the second and
        // third vehicles were added. That page's view must also be attached to the pager itself,
        // not merely built by the adapter.
        for (int page = 0; page < remaining.length; page++) {
            View shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView();
            assertTrue(remaining[page], shown != null && shown.getParent() == pager && AppDriver.shows(shown, remaining[page]));
        }
    }
}
