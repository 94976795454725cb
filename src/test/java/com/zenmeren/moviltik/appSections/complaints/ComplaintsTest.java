/*
 * Each test prepares the user's data by posting straight to the backend through AppDriver
 * (registration, a card, a vehicle, paid fines), then logs in, opens the fines screen from the
 * park screen and checks what it shows. Active fines are pages of a ViewPager and past ones rows
 * of a ListView. After a payment, the backend's complaint-list is read back to confirm what
 * changed. After fines 1 and 2 are paid, the past list is expected to hold three rows.
 */
package com.zenmeren.moviltik.appSections.complaints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.profile.creditCard.NewCreditCardWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The user's fines, paying an active one at the amount its page shows, the past ones and their detail. */
public class ComplaintsTest extends AppTest {

    /**
     * credentials(EMAIL) gives the JSON fields that each direct backend request for this user
     * opens with.
     */
    private static final String EMAIL = "ana@example.com";

    @Test
    public void payingAnActiveFineWithAChosenCardRemovesItsPageAndShowsTheMessage() throws Exception {
        // A card is added at the backend before login, so the card chooser has exactly one card to
        // list.
        AppDriver.registerUser(EMAIL, null);
        addCard();
        ComplaintsActivity complaints = openComplaints(AppDriver.logIn(EMAIL, "1234ABC"));
        ViewPager pager = complaints.findViewById(R.id.complaints_viewpager);
        // The adapter can still be null while the fines load, so it is checked before its count.
        AppDriver.waitUntil("the two active fines", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertTrue(AppDriver.shows(pager, "Carrer Major 12"));

        AppDriver.click(complaints, R.id.complaints_button_nutify_complaint);
        AppDriver.waitUntil("the card chooser", () -> ShadowDialog.getLatestDialog() instanceof DialogFragmentChoseCreditCard);
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.billing_listview);
        AppDriver.waitUntil("the user's card", () -> cards.getAdapter().getCount() == 1);
        // populateItems lays out the list's rows, so that getChildAt(0) exists for the click.
        shadowOf(cards).populateItems();
        // Picking the only card pays the fine the current page shows.
        cards.performItemClick(cards.getChildAt(0), 0, cards.getAdapter().getItemId(0));

        // The paid fine's page is removed, leaving one, and the confirmation is the latest dialog
        // shown.
        AppDriver.waitUntil("one fine left", () -> pager.getAdapter().getCount() == 1);
        assertTrue(AppDriver.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Denuncia anulada"));
        assertTrue(AppDriver.shows(pager, "Passeig Marítim 40"));
        // Fine 1 is recorded as paid at 60.0, the amount its page showed, while fine 2 stays
        // unpaid.
        JSONObject paid = fine(1);
        assertTrue(paid.getBoolean("paid"));
        assertEquals(60.0, paid.getDouble("paid_amount"), 0);
        assertFalse(fine(2).getBoolean("paid"));
    }

    @Test
    public void withNoCardTheAddCardScreenOpens() {
        // No card is added in this test, so the pay button leads to NewCreditCardWebViewActivity
        // and not to the chooser.
        ComplaintsActivity complaints = openComplaints(AppDriver.logIn(EMAIL, "1234ABC"));
        ViewPager pager = complaints.findViewById(R.id.complaints_viewpager);
        AppDriver.waitUntil("the active fines", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        AppDriver.click(complaints, R.id.complaints_button_nutify_complaint);
        // getNextStartedActivity removes the intent it returns, so each check of the wait looks at
        // the next activity started.
        AppDriver.waitUntil("the add-card screen", () -> {
            Intent started = shadowOf(complaints).getNextStartedActivity();
            return started != null && new ComponentName(complaints, NewCreditCardWebViewActivity.class).equals(started.getComponent());
        });

    }

    @Test
    public void pastFinesAreListedAndTheirDetailShowsThePdfButtonOnlyWhereThereIsOne() throws Exception {
        // Both active fines are paid directly at the backend with a new card, so they show up as
        // past fines when the screen opens.
        AppDriver.registerUser(EMAIL, "1234ABC");
        AppDriver.post("add-vehicle", "{" + AppDriver.credentials(EMAIL) + ",\"vehicle\":{\"licplate\":\"5678DEF\",\"name\":\"Moto\",\"city_id\":1,\"vehicle_type_id\":2}}");
        // The new card's id is read from the reply's data.id and passed as user_card_id.
        String card = new JSONObject(addCard()).getJSONObject("data").getString("id");
        for (int id = 1; id <= 2; id++) {
            AppDriver.post("complaint-cancel", "{" + AppDriver.credentials(EMAIL) + ",\"complaint_id\":" + id + ",\"user_card_id\":" + card + "}");
        }
        ComplaintsActivity complaints = openComplaints(AppDriver.logIn(EMAIL, null));
        // The list view is looked up again on each check because it is absent until the screen
        // shows past fines.
        AppDriver.waitUntil("the past fines", () -> complaints.findViewById(R.id.complaints_listview) != null
                && ((ListView) complaints.findViewById(R.id.complaints_listview)).getAdapter().getCount() == 3);
        ListView list = complaints.findViewById(R.id.complaints_listview);
        shadowOf(list).populateItems();

        // The fine in the station zone has a PDF, and its button starts a VIEW intent at that
        // fine's PDF address.
        ComplaintDetail expired = openDetail(complaints, list, "Estació");
        assertTrue(AppDriver.shows(expired.getWindow().getDecorView(), "Plaça de l'Estació 2"));
        assertTrue(AppDriver.shows(expired.getWindow().getDecorView(), "60.00€"));
        expired.findViewById(R.id.complaint_button_ver_en_pdf).performClick();
        Intent pdf = shadowOf(expired).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("https://vilanova.example/denuncias/3.pdf", pdf.getDataString());

        // The Centre fine at Carrer Major 12 shows its amount, but it has no PDF, so its button is
        // hidden.
        ComplaintDetail paid = openDetail(complaints, list, "Centre");
        assertTrue(AppDriver.shows(paid.getWindow().getDecorView(), "Carrer Major 12"));
        assertTrue(AppDriver.shows(paid.getWindow().getDecorView(), "60.00€"));
        assertFalse(paid.findViewById(R.id.complaint_button_ver_en_pdf).isShown());
    }

    /** Adds a card for the user at the stand-in, as the card form would. */
    private static String addCard() {
        // Returns the backend's raw JSON reply so callers can read the new card's id from it.
        return AppDriver.post("add-user-card", "{" + AppDriver.credentials(EMAIL)
                + ",\"user_card\":{\"payment_card_holder\":\"Ana Puig\",\"payment_card_pan\":\"454881******0004\"}}");
    }

    /** Taps the park screen's fines tab. */
    private static ComplaintsActivity openComplaints(MoviltikDrawerActivity drawer) {
        AppDriver.clickText(drawer, "Anulación de denuncias");
        return AppDriver.next(drawer);
    }

    /** Taps the row of the list that shows the zone and returns the detail it opens. */
    private static ComplaintDetail openDetail(Activity from, ListView list, String zone) {
        // Every row whose text contains the zone is clicked, so the zone must pick out just one
        // row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.shows(list.getChildAt(i), zone)) list.getChildAt(i).performClick();
        }
        return AppDriver.next(from);
    }


    /**
     * Reads the user's fines back from the backend's complaint-list and returns the one with that
     * id; an absent id fails the test.
     */
    private static JSONObject fine(int id) throws Exception {
        JSONArray fines = new JSONObject(AppDriver.post("complaint-list", "{" + AppDriver.credentials(EMAIL) + "}")).getJSONArray("data");
        for (int i = 0; i < fines.length(); i++) {
            if (fines.getJSONObject(i).getInt("id") == id) return fines.getJSONObject(i);
        }
        throw new AssertionError("no fine " + id);
    }
}
