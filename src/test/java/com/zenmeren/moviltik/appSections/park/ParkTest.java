/*
 * Parking tests driven through ParkDriver, which logs a user in through the screens and plays the
 * map's part. Each test moves the map camera to one of ParkDriver's fixed positions, then taps
 * Next to load the zone's price table, picks a time and pays. The zones at the position decide
 * what follows: Centre alone leads to its price table, two zones bring a chooser first, and no
 * zone disables Next. Results are checked both on screen and in what the backend stores, read back
 * with ParkDriver.storedTicket.
 */
package com.zenmeren.moviltik.appSections.park;

import static com.zenmeren.moviltik.appSections.park.ParkDriver.CENTRE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.CENTRE_AND_MERCAT;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.NOWHERE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.PLATE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.tr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.profile.creditCard.NewCreditCardWebViewActivity;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleActivity;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;

import org.json.JSONObject;
import org.junit.Test;

/** Parking a car in the zone at the centre of the map, and the steps refused on the way. */
public class ParkTest extends AppTest {

    @Test
    public void aUserParksInTheZoneAtTheMapCentreAndSeesTheNewTicket() throws Exception {
        ParkDriver park = ParkDriver.logIn(PLATE);
        // The card is saved at the backend before paying, so payment goes straight through instead
        // of opening the add-card screen as in the card test below.
        ParkDriver.addCard("454881******0004");
        // The city asks to confirm the plate before paying.
        City city = CityTable.getCurrentCity();
        city.setEnablePopupLicensePlate(true);
        city.save();

        park.moveMapTo(CENTRE);
        park.next();
        assertEquals("Centre", park.text(R.id.park_ticket_tab_text_parking_zone));
        assertEquals("15 min", park.text(R.id.park_ticket_tab_text_minimal_minutes));
        assertEquals("2 h", park.text(R.id.park_ticket_tab_text_maximum_minutes));
        assertEquals("2.45 €", park.text(R.id.park_ticket_tab_text_price)); // 2 h at 1.20 €/h and 0.05 € of fees

        park.pickTime(0.3f);
        assertEquals("0:45", park.text(R.id.park_ticket_tab_text_seekbar_tooltip));
        // 45 minutes at 1.20 €/h is 0.90 €, and the 0.05 € of fees brings it to 0.95 €.
        assertEquals("0.95 €", park.text(R.id.park_ticket_tab_text_price));

        park.pay();
        AppDriver.dialogShowing(PLATE).findViewById(R.id.tv_dialog_confirm_licplate_confirm).performClick();
        // This is the user's first payment, so the PIN offer and its reminder both appear and are
        // declined.
        park.declinePin();

        park.activeTickets();
        assertTrue(AppDriver.shows(park.screen(), "1234ABC Coche"));
        assertTrue(AppDriver.shows(park.screen(), "0.95 €"));
        JSONObject ticket = ParkDriver.storedTicket();
        assertEquals(1, ticket.getInt("zone_id"));
        assertEquals(45, ticket.getInt("minutes"));
        assertEquals(0.95, ticket.getDouble("price"), 0.001);
        // The ticket keeps the position where the map camera came to rest, CENTRE, as sent with
        // the payment.
        assertEquals("[41.221,1.721]", ticket.getJSONArray("position_location").toString());
    }

    @Test
    public void outsideEveryZoneTheNextStepIsRefused() {
        ParkDriver park = ParkDriver.logIn(PLATE);
        park.moveMapTo(NOWHERE);

        TextView next = park.drawer.findViewById(R.id.map_button_siguiente);
        // Outside every zone, the Next view shows the out-of-zone label in upper case and is
        // disabled. Tapping the Ticket tab is refused with a dialog asking for a position, and the
        // pager stays on its first page.
        assertEquals(tr(R.string.TR_FUERA_DE_ZONA).toUpperCase(), next.getText().toString());
        assertFalse(next.isEnabled());
        AppDriver.clickText(park.screen(), tr(R.string.TR_TICKET));
        AppDriver.dialogShowing(tr(R.string.TR_ES_NECESARIO_TENER_UNA_POSICION));
        assertEquals(0, ((ViewPager) park.drawer.findViewById(R.id.park_viewpager)).getCurrentItem());
    }

    @Test
    public void withoutAVehicleTheUserIsSentToChooseOne() {
        // A null plate logs in a user with no vehicle. Next is then answered with a dialog, and
        // accepting it opens ChoseVehicleActivity.
        ParkDriver park = ParkDriver.logIn(null);
        park.moveMapTo(CENTRE);

        AppDriver.click(park.drawer, R.id.map_button_siguiente);
        ParkDriver.accept(AppDriver.dialogShowing(tr(R.string.TR_SIN_VEHICULOS_PARA_ESTACIONAR)));
        AppDriver.next(park.drawer, ChoseVehicleActivity.class);
    }

    @Test
    public void withoutAChosenCardTheAddCardScreenOpensOrTheCardsAreListed() {
        ParkDriver park = ParkDriver.logIn(PLATE);
        park.moveMapTo(CENTRE);
        park.next();

        park.pay();
        // With no card saved, paying opens the card screen and a dialog saying a card is needed;
        // the screen is finished before the second attempt.
        NewCreditCardWebViewActivity addCard = AppDriver.next(park.drawer, NewCreditCardWebViewActivity.class);
        AppDriver.dialogShowing(tr(R.string.TR_NECESITAS_REGISTRAR_UNA_TARJETA_PARA_PODER_CONTINUAR));
        addCard.finish();

        // Both cards are saved at the backend after the first attempt and still show up in the
        // selector. The wait passes once exactly two of the selector's texts end in the two cards'
        // last digits.
        ParkDriver.addCard("454881******0004");
        ParkDriver.addCard("540071******1111");
        park.pay();
        Dialog cards = AppDriver.dialogShowing(tr(R.string.TR_POR_FAVOR_SELECCIONE_LA_TARJETA_CON_LA_QUE_QUIERE_REALIZAR_LA_TRANSACCION));
        AppDriver.waitUntil("the two cards", () -> AppDriver.texts(cards.getWindow().getDecorView()).stream()
                .filter(text -> text.endsWith("0004") || text.endsWith("1111")).count() == 2);
    }

    @Test
    public void withSeveralZonesAtTheMapCentreTheUserChoosesOne() {
        ParkDriver park = ParkDriver.logIn(PLATE);
        park.moveMapTo(CENTRE_AND_MERCAT);

        // Next is tapped directly rather than through ParkDriver.next, because a zone chooser
        // comes before any price table.
        AppDriver.click(park.drawer, R.id.map_button_siguiente);
        Dialog zones = AppDriver.dialogShowing("Mercat");
        assertTrue(AppDriver.shows(zones.getWindow().getDecorView(), "Centre"));
        AppDriver.clickText(zones.getWindow().getDecorView(), "Mercat");
        zones.findViewById(R.id.dialog_zone_selector_button_accept).performClick();

        // Waiting for Mercat's maximum of 1 h, unlike Centre's 2 h, shows that the table now
        // belongs to the chosen zone.
        AppDriver.waitUntil("the price table of Mercat", () -> park.text(R.id.park_ticket_tab_text_maximum_minutes).equals("1 h"));
        assertEquals("Mercat", park.text(R.id.park_ticket_tab_text_parking_zone));
        assertEquals("2.05 €", park.text(R.id.park_ticket_tab_text_price)); // 1 h at 2 €/h and 0.05 € of fees
    }
}
