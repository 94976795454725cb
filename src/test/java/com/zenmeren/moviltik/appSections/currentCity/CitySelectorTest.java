/*
 * Tests that when two cities exist, the one the user picks by hand at login decides the drawer's
 * city and the loaded zones, and that switching city later from the drawer reloads them.
 * SECOND_CITY is posted to the server's seed endpoint before anything else, so the city list
 * offers it beside the default city. row scans a city list's adapter for a row by its city text.
 * clickCity clicks that row and drains the main looper, so its effects are visible at once.
 * zoneNames reads the names from the current zone table, which is how the test tells which city's
 * data was loaded.
 */
package com.zenmeren.moviltik.appSections.currentCity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.identification.IdentificationActivity;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.model.ZoneTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

public class CitySelectorTest extends AppTest {

    /** A second city for the stand-in, with a zone of its own. */
    private static final String SECOND_CITY = "{\"cities\": [{\"id\": 2, \"name\": \"Sant Pere de Riu\", \"code\": \"SPR\", \"phone_number\": \"937000000\","
            + " \"address\": \"Plaça Major 1\", \"web\": \"\", \"twitter\": \"\", \"facebook\": \"\", \"location_latitude\": 41.6, \"location_longitude\": 2.7,"
            + " \"radius\": 3000, \"active\": true, \"active_underground\": false, \"vehicle_types_ids\": [1],"
            + " \"commission\": 0.05, \"sectors\": [], \"park_machines\": [], \"disabled_places\": [], \"underground_parkings\": [],"
            + " \"zone_types\": [{\"id\": 4, \"name\": \"Zona blava\", \"minimum_time\": 15, \"maximum_time\": 120, \"step_minutes\": 15,"
            + " \"color\": \"2A7FFF\", \"fares\": [{\"price_per_hour\": 1.0}]}],"
            + " \"zones\": [{\"id\": 4, \"zone_type_id\": 4, \"name\": \"Platja de Sant Pere\", \"can_unpark\": true,"
            + " \"coordinates\": [[2.70, 41.60], [2.71, 41.60], [2.71, 41.61], [2.70, 41.61], [2.70, 41.60]]}]}]}";

    @Test
    public void withTwoCitiesTheChosenOnesMasterdataLoadsAndTheDrawerShowsIt() {
        // The seed must come before registration and login, or the city list the app shows later
        // would not include the second city.
        AppDriver.post("__seed", SECOND_CITY);
        AppDriver.registerUser("ana@vilanova.example", "1234ABC");
        // Login goes through the splash screen's button rather than AppDriver.logIn, so the
        // location question and the city list are reached.
        IdentificationActivity login = AppDriver.welcome(R.id.splash_button_iniciar_sesion);
        ((TextView) login.findViewById(R.id.login_input_email)).setText("ana@vilanova.example");
        ((TextView) login.findViewById(R.id.login_input_contrasena)).setText(AppDriver.PASSWORD);
        AppDriver.click(login, R.id.map_button_siguiente);

        // Where the user is: typed by hand from the list of cities.
        AlertDialog location = (AlertDialog) AppDriver.dialogShowing("Necesitamos saber tu localización");
        // The negative answer to the location question leads to the list of cities; idling the
        // main looper lets that dialog be shown before getLatestDialog reads it.
        location.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog cities = ShadowDialog.getLatestDialog();
        View secondCity = row(cities.findViewById(R.id.city_selector_listview), "Sant Pere de Riu");
        // These two assertions fix which icons the seeded city's row shows: the park machine image
        // is visible and the P image is gone.
        assertEquals(View.VISIBLE, secondCity.findViewById(R.id.item_city_selector_image_park_machine).getVisibility());
        assertEquals(View.GONE, secondCity.findViewById(R.id.item_city_selector_image_p).getVisibility());
        clickCity(cities.findViewById(R.id.city_selector_listview), "Sant Pere de Riu");
        // peekNextStartedActivity leaves the intent in place, so AppDriver.next can still take it
        // on the next line.
        AppDriver.waitUntil("the drawer", () -> shadowOf(login).peekNextStartedActivity() != null);
        MoviltikDrawerActivity drawer = AppDriver.next(login);

        assertEquals("Sant Pere de Riu", ((TextView) drawer.findViewById(R.id.drawer_text_city)).getText().toString());
        // Only the seeded city's single zone is in the table, so the default city's zones are not
        // loaded alongside it.
        assertEquals(List.of("Platja de Sant Pere"), zoneNames());

        // The drawer has its own city list, opened by the other-cities label, and it is clicked
        // the same way as the login list.
        AppDriver.click(drawer, R.id.drawer_text_label_other_cities);
        clickCity(drawer.findViewById(R.id.city_selector_listview), "Vilanova de Mar");
        TextView city = drawer.findViewById(R.id.drawer_text_city);
        // The test waits for the drawer label to change before reading zones, so the check below
        // sees the table after the switch.
        AppDriver.waitUntil("the city in the drawer", () -> city.getText().toString().equals("Vilanova de Mar"));
        // The four zone names of the default city, in the order findAll returns them.
        assertEquals(List.of("Centre", "Platja", "Estació", "Mercat"), zoneNames());
    }

    private static void clickCity(ListView list, String name) {
        row(list, name).performClick();
        // Idling runs the work the click posted to the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is called with no view to recycle, so each row is a freshly built view and
            // not the one on screen; a click on it only reaches listeners the adapter sets on the
            // row itself, not the ListView's item click.
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row.findViewById(R.id.item_city_selector_text_city);
            // Rows whose layout lacks the city text view are skipped instead of failing.
            if (text != null && text.getText().toString().equals(name)) return row;
        }
        // A missing city fails the test with the city's name rather than with a null.
        throw new AssertionError("no city " + name + " in the list");
    }

    private static List<String> zoneNames() {
        // Names come from ZoneTable.getCurrent() in findAll order, which the exact list
        // comparisons in the test depend on.
        return ZoneTable.getCurrent().findAll().stream().map(Zone::getName).collect(Collectors.toList());
    }
}
