package com.zenmeren.moviltik.appSections.park.activeParking.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.park.ParkDriver;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;

/** Job 12: ending a street ticket before its time. */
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
        assertEquals(15, ticket.getInt("minutes"));
        assertEquals(0.35, ticket.getDouble("price"), 0.001);
        assertTrue(ticket.getLong("end_time") * 1000 <= System.currentTimeMillis());
        UserParkTicket saved = UserParkTicketTable.getCurrent().findAll().get(0);
        assertEquals(ticket.getLong("end_time") * 1000 - 60_000, saved.getEndTime().getTime());

        // The ticket leaves the screen, and with no ticket left the map comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.waitUntil("the map", () -> park.shownFragment() instanceof DrawerFragment_MapPark);
    }
}
