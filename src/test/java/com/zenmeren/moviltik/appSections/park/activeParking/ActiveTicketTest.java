/*
 * Tests the active-ticket screen of a user whose car ParkDriver.logInParked has parked in zone
 * Centre, so the drawer opens on that ticket. It covers the countdown, the extension dialog and
 * the two cases where extending is refused. Robolectric's clock moves only when the main looper is
 * idled or when ShadowSystemClock advances it. That is how the countdown and the expiry are
 * reached without real waiting.
 */
package com.zenmeren.moviltik.appSections.park.activeParking;

import static com.zenmeren.moviltik.appSections.park.ParkDriver.tr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.ParkDriver;
import com.zenmeren.moviltik.utils.FormatUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** An active street ticket, the time it has left and its extension. */
public class ActiveTicketTest extends AppTest {

    @Test
    public void theTicketShowsItsTimeLeftAndIsExtended() throws Exception {
        ParkDriver park = ParkDriver.logInParked(30);
        park.activeTickets();
        // Idling one second lets the countdown tick, so a 30-minute ticket reads 00:29 and some
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(park.text(R.id.parked_vehicle_text_time_left), park.text(R.id.parked_vehicle_text_time_left).matches("00:29:\\d\\d"));

        Dialog extend = openExtension(park);
        assertEquals("5 min", text(extend, R.id.extend_text_minimal_minutes));
        // Centre allows 2 h and 30 minutes are already paid, so at most 1 h 30 min can be added.
        assertEquals("1 h 30 min", text(extend, R.id.extend_text_maximum_minutes));
        park.drag(extend.findViewById(R.id.extend_seekbar), 0.31f);
        // 30 more minutes at 1.20 €/h is 0.60 €, and the 0.05 € of fees brings it to 0.65 €.
        AppDriver.waitUntil("the price of 30 more minutes", () -> text(extend, R.id.extend_text_price).equals("0.65 €"));
        extend.findViewById(R.id.extend_button_confirmar_pago).performClick();

        AppDriver.waitUntil("the extended ticket", () -> !extend.isShowing());
        JSONObject ticket = ParkDriver.storedTicket();
        // 30 minutes parked plus 30 added gives 60 minutes. 0.65 € for the first half hour plus
        // 0.65 € for the extension gives 1.30 €.
        assertEquals(60, ticket.getInt("minutes"));
        assertEquals(1.30, ticket.getDouble("price"), 0.001);
        // The backend's end_time is in seconds, hence the factor of 1000 before it is formatted as
        // the screen formats it.
        assertEquals(FormatUtils.formatEndDate(ticket.getLong("end_time") * 1000), park.text(R.id.parked_vehicle_text_ending_date));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(park.text(R.id.parked_vehicle_text_time_left).matches("00:59:\\d\\d"));
    }

    @Test
    public void anExpiredTicketIsNotExtended() throws Exception {
        ParkDriver park = ParkDriver.logInParked(30);
        park.activeTickets();
        Dialog extend = openExtension(park);

        // Moving the clock 31 minutes puts the 30-minute ticket past its end while the extension
        // dialog is still open. Confirming is then refused, and the stored ticket keeps its 30
        // minutes.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        extend.findViewById(R.id.extend_button_confirmar_pago).performClick();
        AppDriver.dialogShowing(tr(R.string.TR_EL_TICKET_HA_EXPIRADO));
        assertEquals(30, ParkDriver.storedTicket().getInt("minutes"));
    }

    @Test
    public void atTheMaximumTimeThereIsNothingToExtend() {
        // 120 minutes is Centre's maximum of 2 h, so the extend button brings a refusal dialog
        // instead of the extension dialog.
        ParkDriver park = ParkDriver.logInParked(120);
        park.activeTickets();

        AppDriver.click(park.drawer, R.id.parked_vehicle_button_extend_time);
        AppDriver.dialogShowing(tr(R.string.TR_TICKET_MAXIMO_TIEMPO_PERMITIDO));
    }

    private static Dialog openExtension(ParkDriver park) {
        AppDriver.click(park.drawer, R.id.parked_vehicle_button_extend_time);
        Dialog extend = AppDriver.dialogShowing(tr(R.string.TR_AMPLIAR_PLAZO).toUpperCase());
        AppDriver.waitUntil("the extension prices", () -> text(extend, R.id.extend_text_price).contains("€"));
        // Robolectric keeps a dialog's window at the size of its first layout, before the prices
        // filled it; a device's window manager gives it the room they take.
        extend.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The condition holds at once; the call only gives the main thread a turn to lay the
        // dialog out at its new size.
        AppDriver.waitUntil("the dialog laid out again", () -> true);
        return extend;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
