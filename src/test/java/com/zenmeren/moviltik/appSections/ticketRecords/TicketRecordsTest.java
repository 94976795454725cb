package com.zenmeren.moviltik.appSections.ticketRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;

import org.json.JSONObject;
import org.junit.Test;

/** The history of street and underground tickets, each row opening its detail. */
public class TicketRecordsTest extends AppTest {

    private static final String EMAIL = "ana@example.com";

    @Test
    public void theRecordsListStreetAndUndergroundTicketsAndEachRowOpensItsDetail() throws Exception {
        AppDriver.registerUser(EMAIL, null);
        // The new vehicle's id is read from the answer's data and used in the park-car post.
        String vehicle = new JSONObject(AppDriver.post("add-vehicle", "{" + AppDriver.credentials(EMAIL) + ",\"vehicle\":{\"licplate\":\"1234ABC\","
                + "\"name\":\"Coche\",\"city_id\":1,\"vehicle_type_id\":1,\"accepts_underground_parking\":true}}")).getJSONObject("data").getString("id");
        AppDriver.post("add-user-card", "{" + AppDriver.credentials(EMAIL) + ",\"user_card\":{\"payment_card_holder\":\"Ana Puig\",\"payment_card_pan\":\"454881******0004\"}}");
        AppDriver.post("park-car", "{" + AppDriver.credentials(EMAIL) + ",\"park_ticket\":{\"vehicle_id\":" + vehicle
                + ",\"zone_id\":1,\"minutes\":30,\"position_name\":\"Carrer Major 3\"}}");
        // Login comes after the setup so that the app's sync brings in the ticket, the vehicle and
        // the card.
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, null);

        AppDriver.click(drawer, R.id.drawer_button_records);
        ViewPager pager = drawer.findViewById(R.id.ticket_list_viewpager);
        assertEquals(2, pager.getAdapter().getCount());

        Activity_ParkingTicketDetail street = openFirstRow(drawer, pager, 0);
        assertTrue(AppDriver.shows(street.getWindow().getDecorView(), "Carrer Major 3"));
        assertTrue(AppDriver.shows(street.getWindow().getDecorView(), "Centre"));
        assertTrue(AppDriver.shows(street.getWindow().getDecorView(), "0.65€"));

        Activity_UndergroundTicketDetails underground = openFirstRow(drawer, pager, 1);
        assertTrue(AppDriver.shows(underground.getWindow().getDecorView(), "Parking Plaça de la Vila"));
        assertTrue(AppDriver.shows(underground.getWindow().getDecorView(), "1234ABC Coche"));
    }

    /** Waits for the list on the page to show its ticket, taps the row and returns the detail it opens. */
    public static <T extends Activity> T openFirstRow(MoviltikDrawerActivity drawer, ViewPager pager, int page) {
        pager.setCurrentItem(page);
        View view = ((Adapter_ViewPagerTickets) pager.getAdapter()).getItem(page).getView();
        ListView list = view.findViewById(R.id.list_items_listview);
        // The wait ends only when the list holds exactly one ticket; a count of zero or two keeps
        // it waiting.
        AppDriver.waitUntil("the tickets of page " + page, () -> list.getAdapter().getCount() == 1);
        // Robolectric's ListView does not lay out its rows by itself; populateItems creates them,
        // so getChildAt(0) returns a row.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        // next returns the activity that the drawer started, typed as the caller expects.
        return AppDriver.next(drawer);
    }
}
