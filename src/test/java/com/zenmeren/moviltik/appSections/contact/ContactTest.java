/*
 * Robolectric tests of the contact section. Each test logs in, opens the contact screen from the
 * drawer, and either follows its entries or opens the suggestion form. The first test checks that
 * the phone, place and web entries start dial, map and browser intents. The other two fill the
 * form and check what reaches the server. They do this by reading the list returned when
 * storedSuggestions asks the __stored endpoint for the suggestions store. openForm builds on
 * openContact, so every test starts from a logged-in drawer.
 */
package com.zenmeren.moviltik.appSections.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Runs every test in this class on a 360 by 800 dp screen configuration.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ContactTest extends AppTest {

    @Test
    public void cityPhoneAddressAndWebOpenTheirIntents() {
        MoviltikDrawerActivity drawer = openContact();
        assertTrue(AppDriver.shows(drawer.findViewById(R.id.contact_text_whatsapp), "938000000"));

        AppDriver.click(drawer, R.id.contact_text_whatsapp);
        // getNextStartedActivity takes the oldest recorded intent off the shadow's queue, so each
        // click's intent is read in the order the clicks happen; if a click started nothing, it
        // returns null and the next line throws instead of failing the assertion.
        Intent dial = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:938000000", dial.getDataString());

        AppDriver.click(drawer, R.id.contact_text_place);
        Intent map = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=Pla%C3%A7a%20de%20la%20Vila%201%2C%2008800%20Vilanova%20de%20Mar", map.getData().toString());

        // The web entry is found by its visible text inside the indicator view rather than by an
        // id.
        AppDriver.clickText(drawer.findViewById(R.id.contact_indicator), "Web");
        Intent web = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://vilanova.example", web.getDataString());
    }

    @Test
    public void sendsSuggestionOfChosenType() throws Exception {
        FormActivity form = openForm();
        ((Spinner) form.findViewById(R.id.form_spinner)).setSelection(1);
        ((TextView) form.findViewById(R.id.form_body)).setText("La máquina de la plaza no funciona");
        // The test expects the second spinner entry, selected at position 1, to be stored as
        // suggestion_type_id 2.
        AppDriver.click(form, R.id.form_button_enviar);
        // The stored suggestion is read while the confirmation dialog is still open; the form only
        // finishes once Accept is pressed below.
        AppDriver.dialogShowing("Mensaje enviado correctamente");

        JSONObject sent = storedSuggestions().getJSONObject(0);
        assertEquals(2, sent.getInt("suggestion_type_id"));
        assertEquals("La máquina de la plaza no funciona", sent.getString("text"));
        AppDriver.clickText(AppDriver.dialog(), "Accept");
        assertTrue(form.isFinishing());
    }

    @Test
    public void emptyTextSendsNothing() throws Exception {
        FormActivity form = openForm();
        assertFalse(form.findViewById(R.id.form_button_enviar).isEnabled());
        ((TextView) form.findViewById(R.id.form_body)).setText("x");
        ((TextView) form.findViewById(R.id.form_body)).setText("");
        // Typing and then clearing the text checks that the button disables again after text was
        // present, not only in its first state.
        assertFalse(form.findViewById(R.id.form_button_enviar).isEnabled());
        // The click goes to a disabled button, and the checks below confirm that it sent nothing
        // and left the form open.
        AppDriver.click(form, R.id.form_button_enviar);
        // The condition is always true, so this wait sets no requirement of its own before the
        // stored list is read.
        AppDriver.waitUntil("the stand-in", () -> true);
        assertEquals(0, storedSuggestions().length());
        assertFalse(form.isFinishing());
    }

    private static MoviltikDrawerActivity openContact() {
        MoviltikDrawerActivity drawer = AppDriver.logIn("ana@example.com", "1234ABC");
        AppDriver.click(drawer, R.id.drawer_button_contact_us);
        // openContact waits until the form link exists, so callers can click it straight away.
        AppDriver.waitUntil("the contact screen", () -> drawer.findViewById(R.id.contact_text_form) != null);
        return drawer;
    }

    private static FormActivity openForm() {
        MoviltikDrawerActivity drawer = openContact();
        AppDriver.click(drawer, R.id.contact_text_form);
        // AppDriver.next returns the activity the drawer started, as the form the caller expects.
        return AppDriver.next(drawer);
    }

    private static JSONArray storedSuggestions() {
        // The request body names the suggestions store, and each element of the returned array is
        // one suggestion the form sent.
        return AppDriver.postData("__stored", "{\"name\":\"suggestions\"}");
    }
}
