/*
 * Exercises the vehicle section: adding a vehicle with type, sector and photo, form validation,
 * editing and deleting after a confirmation, and choosing the current vehicle. Each test logs in
 * with a plate that gives the user one vehicle and opens the vehicle list from the drawer. After
 * acting through the screens, each test reads the user's vehicles back from the backend with
 * storedVehicles, so checks rest on what was saved and not only on what is shown. row, openRowMenu
 * and popup find a list row by the plate it shows and work its overflow menu, read as the latest
 * popup window Robolectric recorded.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Width and height qualifiers fix the screen size in dp for every test here.
 */
@Config(qualifiers = "w360dp-h800dp")
public class VehiclesTest extends AppTest {

    private static final String EMAIL = "ana@example.com";

    @Test
    public void addsVehicleWithTypeSectorAndPhoto() throws Exception {
        MoviltikDrawerActivity drawer = openVehicles();
        AppDriver.click(drawer, R.id.chose_vehicle_button_nuevo_coche);
        NewVehicleActivity form = AppDriver.next(drawer);
        AppDriver.click(form, R.id.vehicle_form_button_mas_info_electric_charge);
        Activity electricInfo = AppDriver.next(form);
        // The electric charge info screen is checked before returning to fill the form.
        assertTrue(AppDriver.shows(electricInfo.getWindow().getDecorView(), "Los puntos de recarga municipales admiten pago con tarjeta desde la aplicación."));
        // The repeat is typed in lower case, yet the form saves, and the stored plate below is
        // upper case.
        fill(form, "5678DEF", "5678def", "Furgo");

        AppDriver.click(form, R.id.vehicle_form_area_vehicle_type);
        Activity types = AppDriver.next(form);
        AppDriver.clickText(types, "Furgoneta");
        // The chosen type is handed back to the form, which then shows it in the type area.
        AppDriver.returnResult(form, types);
        AppDriver.click(form, R.id.vehicle_form_area_tarjeta_de_residente);
        Activity sectors = AppDriver.next(form);
        AppDriver.clickText(sectors, "Sector Platja");
        AppDriver.returnResult(form, sectors);
        // A gallery pick supplies the vehicle photo.
        AppDriver.pickFromGallery(form, R.id.ll_vehicle_form_add_photo);
        assertTrue(AppDriver.shows(form.findViewById(R.id.vehicle_form_area_vehicle_type), "Furgoneta"));
        assertTrue(AppDriver.shows(form.findViewById(R.id.vehicle_form_text_current_sector), "Sector Platja"));

        AppDriver.click(form, R.id.new_vehicle_button_guardar);
        AppDriver.waitUntil("the form to close", form::isFinishing);
        // Index 1: the new vehicle follows the one the login created.
        JSONObject stored = storedVehicles().getJSONObject(1);
        assertEquals("5678DEF", stored.getString("licplate"));
        assertEquals("Furgo", stored.getString("name"));
        // "Furgoneta" is stored as type 3 and "Sector Platja" as sector 2.
        assertEquals(3, stored.getInt("vehicle_type_id"));
        assertEquals(2, stored.getJSONArray("sectors").getInt(0));
        // The photo is stored as a backend image URL ending in jpg.
        assertTrue(stored.getString("image").matches(AppDriver.BACKEND + "/images/vehicle-.*jpg"));
        AppDriver.back(drawer);
        assertTrue(AppDriver.shows(drawer.findViewById(R.id.chose_vehicle_listview), "5678DEF"));
    }

    @Test
    public void invalidFormShowsItsErrorAndSendsNothing() {
        MoviltikDrawerActivity drawer = openVehicles();
        AppDriver.click(drawer, R.id.chose_vehicle_button_nuevo_coche);
        NewVehicleActivity form = AppDriver.next(drawer);

        // Each row is plate, repeated plate, name, and the expected dialog text: empty fields, a
        // plate with three digits instead of four, plates that differ, then an empty name.
        String[][] cases = {
                {"", "", "Furgo", "Por favor, completa todos los campos"},
                {"567DEF", "567DEF", "Furgo", "El formato de la matrícula es incorrecto"},
                {"5678DEF", "5678DEG", "Furgo", "Las matrículas no coinciden"},
                {"5678DEF", "5678DEF", "", "The field Descripción is required"},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2]);
            AppDriver.click(form, R.id.new_vehicle_button_guardar);
            // The expected text is the assertion message, so a failing case names itself.
            assertTrue(c[3], AppDriver.shows(AppDriver.dialog(), c[3]));
            // Each dialog is dismissed before the next case reuses the same form.
            AppDriver.clickText(AppDriver.dialog(), "Accept");
        }
        // A wait met at once, letting pending work run before the backend is counted.
        AppDriver.waitUntil("the stand-in", () -> true);
        assertFalse(form.isFinishing());
        // Only the login's vehicle is stored, so no case sent a vehicle.
        assertEquals(1, storedVehicles().length());
    }

    @Test
    public void editsVehicleThenDeletesItAfterConfirming() throws Exception {
        MoviltikDrawerActivity drawer = openVehicles();
        openRowMenu(drawer, "1234ABC");
        // Edit is reached through the row's overflow menu.
        AppDriver.clickText(popup(), "Editar");
        EditVehicleActivity edit = AppDriver.next(drawer);
        ((TextView) edit.findViewById(R.id.vehicle_form_input_nombre)).setText("Coche rojo");
        AppDriver.click(edit, R.id.edit_vehicle_button_guardar);
        AppDriver.waitUntil("the edit to close", edit::isFinishing);
        // Index 0 is the login's vehicle, the one edited.
        assertEquals("Coche rojo", storedVehicles().getJSONObject(0).getString("name"));
        AppDriver.back(drawer);
        assertTrue(AppDriver.shows(drawer.findViewById(R.id.chose_vehicle_listview), "Coche rojo"));

        openRowMenu(drawer, "1234ABC");
        AppDriver.clickText(popup(), "Eliminar");
        assertTrue(AppDriver.shows(AppDriver.dialog(), "¿Seguro que quieres borrar este vehículo?"));
        // Cancelling leaves the vehicle stored.
        AppDriver.clickText(AppDriver.dialog(), "Cancel");
        assertEquals(1, storedVehicles().length());
        // The menu is opened again because the first choice closed it.
        openRowMenu(drawer, "1234ABC");
        AppDriver.clickText(popup(), "Eliminar");
        AppDriver.clickText(AppDriver.dialog(), "Accept");
        AppDriver.waitUntil("the vehicle to go", () -> !AppDriver.shows(drawer.findViewById(R.id.chose_vehicle_listview), "1234ABC"));
        assertEquals(0, storedVehicles().length());
    }

    @Test
    public void choosesCurrentVehicleButNotAParkedOne() throws Exception {
        // The user is registered before login so a second vehicle can be added and a parking made
        // first.
        AppDriver.registerUser(EMAIL, "1234ABC");
        AppDriver.post("add-vehicle", "{" + AppDriver.credentials(EMAIL) + ",\"vehicle\":{\"licplate\":\"5678DEF\",\"name\":\"Moto\",\"city_id\":1,\"vehicle_type_id\":2}}");
        // After this the 1234ABC row offers no radio button, which is how a parked vehicle shows
        // in the list.
        AppDriver.parkAtStandIn(EMAIL, 1, 60);
        MoviltikDrawerActivity drawer = openVehicles();
        // Index 1 is 5678DEF, the vehicle that is not parked.
        long free = storedVehicles().getJSONObject(1).getLong("id");

        assertNull(row(drawer, "1234ABC").findViewById(R.id.chose_vehicle_radio_button));
        row(drawer, "5678DEF").findViewById(R.id.chose_vehicle_radio_button).performClick();
        // Tapping its radio button makes it the current vehicle kept by LoginUtils.
        assertEquals(free, (long) LoginUtils.getCurrentUserVehicleId());
        assertTrue(((RadioButton) row(drawer, "5678DEF").findViewById(R.id.chose_vehicle_radio_button)).isChecked());
    }

    private static MoviltikDrawerActivity openVehicles() {
        // Logging in with 1234ABC gives the user that vehicle.
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "1234ABC");
        AppDriver.click(drawer, R.id.drawer_button_vehicles);
        // The list fills from the backend, so the test waits for the login vehicle's plate.
        AppDriver.waitUntil("the vehicle list", () -> AppDriver.shows(drawer.findViewById(R.id.chose_vehicle_listview), "1234ABC"));
        return drawer;
    }

    /**
     * Sets the form's three text fields; an empty string leaves a field blank for the validation
     * cases.
     */
    private static void fill(Activity form, String plate, String repeat, String name) {
        ((TextView) form.findViewById(R.id.vehicle_form_input_matricula)).setText(plate);
        ((TextView) form.findViewById(R.id.vehicle_form_input_matricula_repeat)).setText(repeat);
        ((TextView) form.findViewById(R.id.vehicle_form_input_nombre)).setText(name);
    }

    /**
     * Searches only the rows currently laid out as children of the list, returning the first that
     * shows the plate.
     */
    private static View row(Activity drawer, String plate) {
        ListView list = drawer.findViewById(R.id.chose_vehicle_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.shows(list.getChildAt(i), plate)) return list.getChildAt(i);
        }
        // No matching row fails the test, naming the plate.
        throw new AssertionError("no row shows " + plate);
    }

    private static void openRowMenu(Activity drawer, String plate) {
        // The row's more button opens its popup menu.
        row(drawer, plate).findViewById(R.id.chose_vehicle_button_more).performClick();
    }

    private static View popup() {
        // A wait met at once lets the menu's popup show before it is read.
        AppDriver.waitUntil("the menu", () -> true);
        // The content of the latest popup window Robolectric recorded, which is the menu just
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static JSONArray storedVehicles() {
        // The user's vehicles as the backend stores them, in the order the indexes in these tests
        // rely on.
        return AppDriver.postData("user-vehicle-list", "{" + AppDriver.credentials(EMAIL) + "}");
    }
}
