/*
 * Drives the screen of a parking stay in progress and checks it against the stay as the backend
 * lists it. The checks cover the header (parking, address, entry time, plate, vehicle type), the
 * estimated fee in the details dialog, a discount voucher applied to the stay, and opening the
 * pedestrian access. Each test opens the screen through openStay and reads the stay again with
 * stay() after acting. Expected prices and times therefore come from the backend at that moment
 * rather than from fixed numbers.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogAvailableDiscountVouchers;
import com.zenmeren.moviltik.appSections.undergroundparking.Underground;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The stay of the user's vehicle in a parking, which the stand-in has from its plate (the
 * seed's car 1234ABC entered Plaça de la Vila 90 minutes ago).
 */
public class ActiveUndergroundParkingTest extends AppTest {

    /**
     * Account every test logs in as, and whose tickets and vouchers the backend lists.
     */
    private static final String EMAIL = "ana@example.com";

    @Test
    public void theStayOfTheAssignedVehicleShowsWithItsEstimatedFee() throws JSONException {
        FragmentDrawer_ActiveUndergroundParking screen = openStay();
        // start_time is in seconds, so it is multiplied by 1000 for Date before formatting in the
        // device's default locale.
        long start = stay().getLong("start_time");
        // Only the first five texts of the screen are compared, in this order; later texts are not
        // checked.
        assertEquals(Arrays.asList("Parking Plaça de la Vila", "Plaça de la Vila 3",
                new SimpleDateFormat("dd/MM/yyyy' - 'HH:mm'h'", Locale.getDefault()).format(new Date(start * 1000)), "1234ABC", "Coche"),
                AppDriver.texts(screen.getView()).subList(0, 5));

        AppDriver.clickText(screen.getView(), "Más info");
        Dialog more = Underground.dialog(Dialog_ActiveUndergroundParking.class);
        // The fee fills in after the dialog opens, so the test waits for any euro amount before
        // comparing.
        AppDriver.waitUntil("the estimated fee", () -> AppDriver.shows(more.getWindow().getDecorView(), " €"));
        // Builds the text the way the dialog shows it: at most two decimals, no padding, comma
        // separator, so a price of 2.5 gives "2,5 €".
        String fee = new DecimalFormat("##.##").format(stay().getDouble("price")).replace(".", ",") + " €";
        assertTrue(AppDriver.texts(more.getWindow().getDecorView()).contains(fee));
        // Ninety minutes after entry the elapsed time starts with 01:30:, and the seconds are left
        // out because they keep ticking.
        assertTrue(AppDriver.shows(more.getWindow().getDecorView(), "01:30:"));
    }

    @Test
    public void aVoucherAppliedToTheStayLowersItsPrice() throws JSONException {
        // The voucher is given before the screen opens; the apply control then shows once the
        // user's vouchers are loaded.
        String code = giveVoucherCode("1234ABC");
        FragmentDrawer_ActiveUndergroundParking screen = openStay();
        // Price read before the discount, to compare with the one after it.
        double price = stay().getDouble("price");
        View apply = screen.getView().findViewById(R.id.ll_active_underground_parking_apply_discount);
        AppDriver.waitUntil("the user's voucher", apply::isShown);

        apply.performClick();
        Dialog vouchers = Underground.dialog(DialogAvailableDiscountVouchers.class);
        RecyclerView list = vouchers.findViewById(R.id.rv_dialog_available_discount);
        // Redeems the voucher in the first row, the only one this test gives the user.
        list.getChildAt(0).findViewById(R.id.tv_discount_voucher_redeem_discount).performClick();
        vouchers.findViewById(R.id.tv_dialog_available_discount_apply).performClick();
        // The discount shows as "-1.0 €", which is why the price below is expected to drop by one.
        AppDriver.waitUntil("the discount", () -> AppDriver.shows(screen.getView(), "-1.0 €"));
        assertEquals(code, stay().getString("discount_code"));
        // the stay costs more each minute: allow for a minute passing between the two readings
        assertEquals(price - 1, stay().getDouble("price"), 0.05);
    }

    @Test
    public void thePedestrianAccessOpensOnlyWhileTheVehicleIsInside() {
        FragmentDrawer_ActiveUndergroundParking screen = openStay();
        AppDriver.clickText(screen.getView(), "Abrir acceso peatonal");
        AppDriver.waitUntil("the access opened", () -> "Acceso abierto".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.post("edit-vehicle", "{" + AppDriver.credentials(EMAIL) + ",\"vehicle\":{\"id\":" + Underground.vehicleId(EMAIL)
                + ",\"accepts_underground_parking\":false}}"); // the stand-in no longer has a vehicle of the user inside
        // The same button on the same open screen now fails, because the backend answer has
        // changed.
        AppDriver.clickText(screen.getView(), "Abrir acceso peatonal");
        AppDriver.dialogShowing("No ha sido posible abrir el acceso. Vuelva a intentarlo");
    }

    private static FragmentDrawer_ActiveUndergroundParking openStay() {
        // The plate given here is the vehicle whose stay the screen shows.
        MoviltikDrawerActivity drawer = Underground.logInWithAssignedVehicle(EMAIL, "1234ABC");
        return Underground.open(drawer, FragmentDrawer_ActiveUndergroundParking.class);
    }

    /** The user's stay, as the stand-in has it now. */
    private static JSONObject stay() throws JSONException {
        // First row of the user's ticket list; each test here has a single stay.
        return Underground.list("underground-park-ticket-list", EMAIL).getJSONObject(0);
    }

    /** The seed's shop buys a pack of vouchers at the stand-in and gives one of its codes to the user, the owner of the plate. */
    private static String giveVoucherCode(String plate) throws JSONException {
        String shop = "comercio@example.com";
        // The shop is registered with no plate, since it only buys and hands out vouchers.
        AppDriver.registerUser(shop, null);
        // The shop needs a card to pay for the pack.
        Underground.addCard(shop, "454881******1111");
        // The first entry of the purchase answer's data is the bought pack, whose id the
        // assignment below refers to.
        long pack = new JSONObject(AppDriver.post("purchase-discount", "{" + AppDriver.credentials(shop) + ",\"discount_id\":1}"))
                .getJSONArray("data").getJSONObject(0).getLong("id");
        // The user must own the plate so the assignment can find them by it.
        AppDriver.registerUser(EMAIL, plate);
        // The assignment answer's data holds the single code handed to the user.
        return new JSONObject(AppDriver.post("assign-discount-code-user", "{" + AppDriver.credentials(shop) + ",\"user_discount_id\":" + pack
                + ",\"target_user_license_plate\":\"" + plate + "\"}")).getJSONObject("data").getString("code");
    }
}
