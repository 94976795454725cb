/*
 * Tests the drawer's payment-method list: choosing a default card, deleting a card after
 * confirming, and refusing to change the default while offline. openPaymentMethods opens the list
 * and waits for exactly two rows. row finds a visible row by the card number's ending. checked
 * reads that row's radio button, and card reads the same card from the stored card list so the
 * screen and the stored data can be compared. The tall screen qualifier gives room for the rows.
 */
package com.zenmeren.moviltik.appSections.profile;

import static com.zenmeren.moviltik.appSections.park.ParkDriver.PLATE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.tr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.ParkDriver;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The user's cards under the drawer's payment methods, on a phone's screen with room for them. */
@Config(qualifiers = "w360dp-h760dp")
public class BillingTest extends AppTest {

    /**
     * The last card added starts as the default. A click makes the other card the default both on
     * screen and in the stored data. Deleting through the row's menu needs a confirmation and
     * leaves one card.
     */
    @Test
    public void theDefaultCardIsChangedAndACardDeletedAfterConfirming() throws Exception {
        ParkDriver park = ParkDriver.logIn(PLATE);
        ParkDriver.addCard("454881******0004");
        ParkDriver.addCard("540071******1111"); // the last one added is the default
        ListView cards = openPaymentMethods(park);
        assertTrue(checked(cards, "1111"));

        // The row's child index is passed as the position, which matches the adapter position only
        // while the first card is the first visible row.
        cards.performItemClick(row(cards, "0004"), cards.indexOfChild(row(cards, "0004")), 0);
        AppDriver.waitUntil("the new default card", () -> checked(cards, "0004"));
        JSONObject first = card("0004");
        assertTrue(first.getBoolean("is_default"));
        // The current user's card id follows the new default.
        assertEquals(first.getLong("id"), LoginUtils.getCurrentUserCreditCard());

        row(cards, "1111").findViewById(R.id.item_card_button_more).performClick();
        // The menu is a PopupWindow, so it is taken as the latest one Robolectric recorded and not
        // looked up in the activity's views.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.waitUntil("the card's menu", () -> menu.getContentView().findViewById(R.id.popup_card_button_eliminar) != null);
        menu.getContentView().findViewById(R.id.popup_card_button_eliminar).performClick();
        ParkDriver.accept(AppDriver.dialogShowing(tr(R.string.TR_CONFIRMACION_BORRADO_TARJETA)));
        AppDriver.waitUntil("one card left", () -> cards.getAdapter().getCount() == 1);
        // The stored list, not just the screen, must be down to the one card ending in 0004.
        JSONArray left = new JSONObject(ParkDriver.stored("user-card-list")).getJSONArray("data");
        assertEquals(1, left.length());
        assertTrue(left.getJSONObject(0).getString("payment_card_pan").endsWith("0004"));
    }

    /**
     * Without an active network, the click brings a dialog that asks for a connection. The radio
     * button and the stored default both stay on the card ending in 1111.
     */
    @Test
    public void offlineTheDefaultCardIsNotChanged() throws Exception {
        ParkDriver park = ParkDriver.logIn(PLATE);
        ParkDriver.addCard("454881******0004");
        ParkDriver.addCard("540071******1111");
        ListView cards = openPaymentMethods(park);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the app sees being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        cards.performItemClick(row(cards, "0004"), cards.indexOfChild(row(cards, "0004")), 0);
        AppDriver.dialogShowing(tr(R.string.TR_SE_REQUIERE_CONEXION_A_INTERNET_PARA_CAMBIAR_DE_TARJETA));
        assertTrue(checked(cards, "1111"));
        assertTrue(card("1111").getBoolean("is_default"));
    }

    /** Opens the payment methods from the drawer and waits for the user's cards. */
    private static ListView openPaymentMethods(ParkDriver park) {
        // The wait needs exactly two rows, so this helper suits only users with two cards.
        AppDriver.click(park.drawer, R.id.drawer_button_payment_methods);
        AppDriver.waitUntil("the cards", () -> park.drawer.findViewById(R.id.billing_listview) != null
                && ((ListView) park.drawer.findViewById(R.id.billing_listview)).getChildCount() == 2);
        return park.drawer.findViewById(R.id.billing_listview);
    }

    /** The row of the card whose number ends so. */
    private static View row(ListView cards, String ending) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            View row = cards.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_card_text_card_num)).getText().toString().endsWith(ending)) return row;
        }
        throw new AssertionError("no card ending in " + ending);
    }

    private static boolean checked(ListView cards, String ending) {
        return ((RadioButton) row(cards, ending).findViewById(R.id.item_card_radio_button)).isChecked();
    }

    /** The user's card as the stand-in holds it. */
    private static JSONObject card(String ending) throws Exception {
        JSONArray cards = new JSONObject(ParkDriver.stored("user-card-list")).getJSONArray("data");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("payment_card_pan").endsWith(ending)) return cards.getJSONObject(i);
        }
        throw new AssertionError("no card ending in " + ending);
    }
}
