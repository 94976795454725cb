/*
 * Tests a street-ticket payment whose card asks for verification, driving the park screen through
 * ParkDriver and the verification web page through AppDriver. payWithACardThatAsksForVerification
 * logs in, adds CARD, places the map, pays and declines the PIN, so the next activity is
 * PaymentVerificationWebViewActivity. pageOf waits for its WebView to load a page. Each test then
 * submits a result and hands the activity's result back to the drawer. Only an "ok" result leads
 * to a stored ticket.
 */
package com.zenmeren.moviltik.appSections.payment;

import static com.zenmeren.moviltik.appSections.park.ParkDriver.CENTRE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.PLATE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.tr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.ParkDriver;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A payment whose card asks for verification, here that of a street ticket. */
public class PaymentVerificationTest extends AppTest {

    /** A card that asks for verification when it pays a new ticket at the stand-in. */
    private static final String CARD = "454881******3220";

    /**
     * A verified payment keeps no ticket until the page reports success; after that the ticket
     * shows in the active list with its plate, price and minutes.
     */
    @Test
    public void onceThePageCompletesThePaidTicketIsFoundAndShown() throws Exception {
        ParkDriver park = payWithACardThatAsksForVerification();
        PaymentVerificationWebViewActivity verification = AppDriver.next(park.drawer, PaymentVerificationWebViewActivity.class);
        WebView page = pageOf(verification);
        // The page comes from the backend's verify-payment path, and nothing is stored yet at this
        // point.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(AppDriver.BACKEND + "/verify-payment/"));
        assertEquals(0, ParkDriver.storedTickets());

        AppDriver.submitPage(page, "result=ok");
        // The drawer only learns the outcome once the verification activity's result is returned
        // to it.
        AppDriver.returnResult(park.drawer, verification);
        park.activeTickets();
        assertTrue(AppDriver.shows(park.screen(), "1234ABC Coche"));
        assertTrue(AppDriver.shows(park.screen(), "2.45 €"));
        // Two hours are stored, which is 120 minutes.
        assertEquals(120, ParkDriver.storedTicket().getInt("minutes"));
    }

    /**
     * A "ko" result and a page closed by the user give different messages. The first is shown in a
     * dialog and the second as a toast.
     */
    @Test
    public void aPageThatFailsOrIsLeftShowsItsError() throws Exception {
        ParkDriver park = payWithACardThatAsksForVerification();
        PaymentVerificationWebViewActivity failed = AppDriver.next(park.drawer, PaymentVerificationWebViewActivity.class);
        AppDriver.submitPage(pageOf(failed), "result=ko");
        AppDriver.returnResult(park.drawer, failed);
        AppDriver.dialogShowing(tr(R.string.TR_VERIFICACION_DE_PAGO_INCORRECTA));

        // The same park screen pays again, which opens a fresh verification page.
        park.pay();
        PaymentVerificationWebViewActivity left = AppDriver.next(park.drawer, PaymentVerificationWebViewActivity.class);
        AppDriver.click(left, R.id.img_payment_verification_web_view_close);
        AppDriver.returnResult(park.drawer, left);
        assertEquals(tr(R.string.TR_VERIFICACION_DE_PAGO_CANCELADA), ShadowToast.getTextOfLatestToast());
        // Neither the failed page nor the closed one leaves a ticket behind.
        assertEquals(0, ParkDriver.storedTickets());
    }

    /**
     * The PIN is declined after paying so that the flow goes on to verification, not to setting a
     * PIN.
     */
    private static ParkDriver payWithACardThatAsksForVerification() {
        ParkDriver park = ParkDriver.logIn(PLATE);
        ParkDriver.addCard(CARD);
        park.moveMapTo(CENTRE);
        park.next();
        park.pay();
        park.declinePin();
        return park;
    }

    /**
     * Callers read or submit the page, so this waits until the WebView has loaded some URL.
     */
    private static WebView pageOf(PaymentVerificationWebViewActivity verification) {
        WebView page = verification.findViewById(R.id.wv_payment_verification_web_view);
        AppDriver.waitUntil("the verification page", () -> shadowOf(page).getLastLoadedUrl() != null);
        return page;
    }
}
