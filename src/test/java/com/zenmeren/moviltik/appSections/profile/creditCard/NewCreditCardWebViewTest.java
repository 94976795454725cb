/*
 * Tests the web card page that the park screen opens when a user with no card pays.
 * openedFromThePark logs in and pays without a card, which starts NewCreditCardWebViewActivity.
 * pageOf waits for its WebView to load. A full form saves a masked card, and once the result
 * returns, the park goes on with that card as the current one. An empty CVV ends in an error
 * dialog, the activity finishes, and no card is stored.
 */
package com.zenmeren.moviltik.appSections.profile.creditCard;

import static com.zenmeren.moviltik.appSections.park.ParkDriver.CENTRE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.PLATE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.tr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.ParkDriver;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A card added through the card page, which the park screen asks for. */
public class NewCreditCardWebViewTest extends AppTest {

    @Test
    public void thePageSavesTheCardAndTheParkGoesOnWithIt() throws Exception {
        ParkDriver park = openedFromThePark();
        NewCreditCardWebViewActivity addCard = AppDriver.next(park.drawer, NewCreditCardWebViewActivity.class);
        WebView page = pageOf(addCard);

        // The card number is sent with spaces, and the form fields are URL-encoded.
        AppDriver.submitPage(page, "holder=Ana+Puig&pan=4548+8100+0000+0004&month=12&year=30&cvv=123");
        assertEquals(tr(R.string.TR_DATOS_GUARDADOS), ShadowToast.getTextOfLatestToast());
        // The main looper is run one second ahead so that delayed work finishes before the stored
        // card list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JSONObject card = new JSONObject(ParkDriver.stored("user-card-list")).getJSONArray("data").getJSONObject(0);
        // Only the first six and last four digits of the card are kept.
        assertEquals("454881******0004", card.getString("payment_card_pan"));

        // After the result is handed back, the park screen asks about a PIN. Declining it lets the
        // payment go on with the new card.
        AppDriver.returnResult(park.drawer, addCard);
        park.declinePin();
        assertEquals(card.getLong("id"), LoginUtils.getCurrentUserCreditCard());
        park.activeTickets();
        assertEquals(1, ParkDriver.storedTickets());
    }

    @Test
    public void anEmptyFieldOnThePageComesBackAsTheError() throws Exception {
        ParkDriver park = openedFromThePark();
        NewCreditCardWebViewActivity addCard = AppDriver.next(park.drawer, NewCreditCardWebViewActivity.class);

        // The CVV is left empty while every other field is filled.
        AppDriver.submitPage(pageOf(addCard), "holder=Ana+Puig&pan=4548+8100+0000+0004&month=12&year=30&cvv=");
        ParkDriver.accept(AppDriver.dialogShowing(tr(R.string.TR_ERROR_AL_GUARDAR_LA_TARJETA)));
        // The card activity closes on the error, and the card list stays empty.
        assertTrue(addCard.isFinishing());
        assertEquals(0, new JSONObject(ParkDriver.stored("user-card-list")).getJSONArray("data").length());
    }

    /** A user with no card pays on the park screen, which opens the card screen. */
    private static ParkDriver openedFromThePark() {
        // No card is added before paying, which is why paying opens the card screen.
        ParkDriver park = ParkDriver.logIn(PLATE);
        park.moveMapTo(CENTRE);
        park.next();
        park.pay();
        return park;
    }

    private static WebView pageOf(NewCreditCardWebViewActivity addCard) {
        // The page is ready once the WebView has loaded some URL.
        WebView page = addCard.findViewById(R.id.wv_new_card_web_view);
        AppDriver.waitUntil("the card page", () -> shadowOf(page).getLastLoadedUrl() != null);
        return page;
    }
}
