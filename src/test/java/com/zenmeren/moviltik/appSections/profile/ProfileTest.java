/*
 * Tests the profile contact form. Valid data is saved to the backend and the name appears in the
 * drawer. Invalid fields each produce an error in a dialog and the fields revert to the saved
 * values. openProfile logs in and waits for the form, fill types the four fields, and storedUser
 * reads the user back from the backend login call so each assertion checks what was really saved.
 */
package com.zenmeren.moviltik.appSections.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h800dp")
public class ProfileTest extends AppTest {

    @Test
    public void savesContactDataAndShowsNameInDrawer() throws Exception {
        MoviltikDrawerActivity drawer = openProfile();
        fill(drawer, "Marta", "Soler", "87654321X", "611222333");
        AppDriver.click(drawer, R.id.contact_button_guardar);
        // The save is confirmed by a dialog reading "Data saved".
        AppDriver.dialogShowing("Data saved");

        JSONObject stored = storedUser();
        assertEquals("Marta", stored.getString("name"));
        assertEquals("Soler", stored.getString("last_name"));
        assertEquals("87654321X", stored.getString("dni"));
        assertEquals("611222333", stored.getString("phone"));
        // The drawer's user name updates to the new first name.
        assertEquals("Marta", text(drawer, R.id.drawer_text_user_name));
        assertTrue(AppDriver.shows(drawer.findViewById(R.id.my_profile_text_name), "Marta"));
    }

    /**
     * Empty name fields, a short DNI and a non-numeric phone all fail together. Every error
     * appears in the same dialog, the inputs go back to the user's saved data, and the backend
     * keeps the old name.
     */
    @Test
    public void invalidFieldsShowTheirErrorsAndAreReset() throws Exception {
        MoviltikDrawerActivity drawer = openProfile();
        fill(drawer, "", "", "1234", "abc");
        AppDriver.click(drawer, R.id.contact_button_guardar);

        for (String error : new String[]{"The field Nombre is required", "The field Apellidos is required",
                "Introduce un DNI válido", "El teléfono no es válido"}) {
            assertTrue(error, AppDriver.shows(AppDriver.dialog(), error));
        }
        // These are the logged-in user's saved values, which the form restores after the failed
        // save.
        assertEquals("Ana", text(drawer, R.id.contact_input_name));
        assertEquals("Puig", text(drawer, R.id.contact_input_last_name));
        assertEquals("12345678Z", text(drawer, R.id.contact_input_dni));
        assertEquals("600000000", text(drawer, R.id.contact_input_phone_number));
        assertEquals("Ana", storedUser().getString("name"));
    }

    /**
     * openProfile and storedUser both use EMAIL, so the user that is checked is the one that is
     * logged in.
     */
    private static final String EMAIL = "ana@example.com";

    private static MoviltikDrawerActivity openProfile() {
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "1234ABC");
        AppDriver.click(drawer, R.id.drawer_button_my_profile);
        // The profile is loaded once its name input exists.
        AppDriver.waitUntil("the profile", () -> drawer.findViewById(R.id.contact_input_name) != null);
        return drawer;
    }

    private static void fill(MoviltikDrawerActivity drawer, String name, String lastName, String dni, String phone) {
        ((TextView) drawer.findViewById(R.id.contact_input_name)).setText(name);
        ((TextView) drawer.findViewById(R.id.contact_input_last_name)).setText(lastName);
        ((TextView) drawer.findViewById(R.id.contact_input_dni)).setText(dni);
        ((TextView) drawer.findViewById(R.id.contact_input_phone_number)).setText(phone);
    }

    private static String text(MoviltikDrawerActivity drawer, int id) {
        return ((TextView) drawer.findViewById(id)).getText().toString();
    }

    static JSONObject storedUser() throws Exception {
        // The user is read by logging in again with its credentials, so the data comes from the
        // backend and not from the app's cache.
        return new JSONObject(AppDriver.post("moviltik-login", "{" + AppDriver.credentials(EMAIL) + "}")).getJSONObject("data");
    }
}
