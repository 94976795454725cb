/*
 * Checks the list and details of passes the user already holds, with the passes bought directly at
 * the backend rather than through the screens. One is a monthly subscription starting now; the
 * other is a "Bono 10 entradas" pass that started 100 days ago and is past its 90 days. The first
 * test checks the list's order and texts, then cancels and reactivates the subscription, reading
 * the autorenew flag back each time. The second test renews the expired pass, pays with a second
 * card, and archives the old pass. NOW is taken once when the class loads, so start times and the
 * later end-date check share one instant.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.undergroundparking.Underground;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The user's passes, bought at the stand-in: a monthly subscription bought now and a pass
 * of entries bought 100 days ago, whose 90 days have run out. Started as the Moviltik flavor's
 * toolbar does (this flavor's toolbar has no button for it).
 */
@Config(qualifiers = "h1000dp")
public class MyBonosTest extends AppTest {

    private static final String EMAIL = "ana@example.com";
    /**
     * Seconds since the epoch, fixed at class load.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    @Test
    public void aSubscriptionShowsItsNextRenewalAndIsCancelledAndReactivated() throws JSONException {
        MoviltikDrawerActivity drawer = Underground.logInWithAssignedVehicle(EMAIL, "5678DEF");
        // The subscription's end date is the day the screen shows both as its next renewal and,
        // once cancelled, as its validity end.
        long end = buyAtStandIn(1, NOW).getLong("end_date");
        // 100 days back in seconds: 100 × 86400 = 8,640,000.
        buyAtStandIn(2, NOW - 100 * 86400);
        Activity_BonoListBought myPasses = open(drawer);
        View list = myPasses.findViewById(R.id.my_bonos_recyclerview_bonos);
        // Active passes come first, then an "Abonos caducados" heading and the expired pass;
        // prices have two decimals and no space before the euro sign.
        assertEquals(Arrays.asList("Bono mensual 24 h", "60.00€", "Parking Plaça de la Vila", "Plaça de la Vila 3", "Próxima renovación: " + day(end),
                "5678DEF COCHE", "Abonos caducados", "Bono 10 entradas", "15.00€", "Parking Plaça de la Vila", "Plaça de la Vila 3", "Caducado",
                "5678DEF COCHE"), AppDriver.texts(list));

        AppDriver.clickText(list, "Bono mensual 24 h");
        Activity_BonoDetailsBought pass = AppDriver.next(myPasses);
        AppDriver.clickText(pass.getWindow().getDecorView(), "Cancelar suscripción");
        Underground.tapInDialog("¿Está seguro de cancelar la suscripción de Bono mensual 24 h?", R.id.dialog_cancel_bono_confirmation_button_accept);
        // Cancelling keeps the pass valid until its end date, so the same day moves from the
        // renewal line to the validity line.
        AppDriver.waitUntil("the subscription cancelled", () -> AppDriver.shows(pass.getWindow().getDecorView(), "Validez hasta " + day(end)));
        // Index 0 is the subscription, bought first.
        assertFalse(bought().getJSONObject(0).getBoolean("autorenew"));

        AppDriver.clickText(pass.getWindow().getDecorView(), "Reactivar suscripción");
        // button1 is the confirmation dialog's positive button.
        Underground.tapInDialog("¿Estás seguro de querer volver a activar la suscripción?", android.R.id.button1);
        AppDriver.waitUntil("the subscription reactivated", () -> AppDriver.shows(pass.getWindow().getDecorView(), "Próxima renovación: " + day(end)));
        assertTrue(bought().getJSONObject(0).getBoolean("autorenew"));
    }

    @Test
    public void anExpiredPassIsRenewedAndArchived() throws JSONException {
        MoviltikDrawerActivity drawer = Underground.logInWithAssignedVehicle(EMAIL, "5678DEF");
        buyAtStandIn(2, NOW - 100 * 86400);
        // A second card for the renewal, beside the one buyAtStandIn added.
        Underground.addCard(EMAIL, "454881******5678");
        Activity_BonoListBought myPasses = open(drawer);
        View list = myPasses.findViewById(R.id.my_bonos_recyclerview_bonos);
        AppDriver.clickText(list, "Bono 10 entradas");
        Activity_BonoDetailsBought pass = AppDriver.next(myPasses);

        AppDriver.clickText(pass.getWindow().getDecorView(), "Renovar abono");
        Underground.tapInDialog("Vas a adquirir un nuevo bono: Bono 10 entradas", R.id.tv_bono_activation_confirm_accept);
        BuyBonoTest.chooseTheVehicle();
        // The renewal is paid with the card added in this test.
        Underground.payWithCard("5678");
        AppDriver.dialogShowing("Abono comprado con éxito");
        // The renewal is a new purchase listed after the expired one, hence index 1.
        JSONObject renewed = bought().getJSONObject(1);
        assertEquals(2, renewed.getInt("parking_pass_id"));
        // A pass bought now ends after NOW, unlike the expired one.
        assertTrue(renewed.getLong("end_date") > NOW);

        AppDriver.clickText(pass.getWindow().getDecorView(), "Archivar abono");
        Underground.tapInDialog("Un bono archivado dejará de estar visible en la aplicación", android.R.id.button1);
        // Archiving closes the details screen.
        AppDriver.waitUntil("the pass archived", pass::isFinishing);
        assertTrue(bought().getJSONObject(0).getBoolean("archived"));
        // Hands the closed screen's result back to the list, which the test then waits on to show
        // the renewed pass.
        AppDriver.returnResult(myPasses, pass);
        String validity = "Validez hasta " + day(renewed.getLong("end_date"));
        AppDriver.waitUntil("my passes again", () -> AppDriver.shows(list, validity));
        // The archived expired pass no longer appears in the list.
        assertFalse(AppDriver.shows(list, "Caducado"));
    }

    /** Buys the pass at the stand-in for the user's vehicle, from that time, paid with a card the user is given there. */
    private static JSONObject buyAtStandIn(int pass, long start) throws JSONException {
        // Adds the card on every call, so two purchases add the same card number twice.
        Underground.addCard(EMAIL, "454881******1234");
        // start_time is in seconds and vehicle_ids holds the user's vehicle; the answer's data
        // object is the bought pass with its end_date.
        return new JSONObject(AppDriver.post("purchase-pass", "{" + AppDriver.credentials(EMAIL) + ",\"parking_pass_id\":" + pass
                + ",\"vehicle_ids\":[" + Underground.vehicleId(EMAIL) + "],\"start_time\":" + start + "}")).getJSONObject("data");
    }

    private static JSONArray bought() {
        return Underground.list("retrieve-user-parking-passes", EMAIL);
    }

    private static Activity_BonoListBought open(MoviltikDrawerActivity drawer) {
        Activity_BonoListBought.start(drawer);
        Activity_BonoListBought myPasses = AppDriver.next(drawer);
        // Both tests buy "Bono 10 entradas", so its name showing means the list has loaded.
        AppDriver.waitUntil("my passes", () -> AppDriver.shows(myPasses.findViewById(R.id.my_bonos_recyclerview_bonos), "Bono 10 entradas"));
        return myPasses;
    }

    private static String day(long seconds) {
        // Seconds to dd/MM/yyyy in the default locale and time zone, as the screen writes dates.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
