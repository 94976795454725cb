/*
 * Tests discount vouchers on a new street ticket in zone Centre. A shop account buys vouchers at
 * the backend and assigns one to the user's plate, and the user then picks it in the ticket tab's
 * voucher dialog. The first test checks the reduced price, the original price shown beside it and
 * the removal of the voucher. The second spends the code on another vehicle first, so the app's
 * apply is refused, the code is dropped, and the next price load goes without it.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket;

import static com.zenmeren.moviltik.appSections.park.ParkDriver.CENTRE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.PLATE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.tr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.ParkDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The user's discount vouchers on the price of a street ticket. */
public class TicketDiscountTest extends AppTest {

    /**
     * Account of the shop that buys the vouchers and hands one to the user's plate.
     */
    private static final String SHOP = "comercio@example.com";

    @Test
    public void aVoucherReducesThePriceUntilItIsRemoved() {
        ParkDriver park = ParkDriver.logIn(PLATE);
        // The voucher is given after logIn, which registers the vehicle with PLATE that the
        // assignment targets.
        giveVoucher();
        park.moveMapTo(CENTRE);
        park.next();
        assertEquals("2.45 €", park.text(R.id.park_ticket_tab_text_price));

        applyTheVoucher(park);
        // The 2.45 € full price less the voucher's 1 € gives 1.45 €.
        AppDriver.waitUntil("the reduced price", () -> park.text(R.id.park_ticket_tab_text_price).equals("1.45 €")); // 1 € off
        assertEquals("2.45 €", park.text(R.id.park_ticket_tab_text_original_price));

        AppDriver.click(park.drawer, R.id.park_ticket_tab_imagebutton_remove_discount);
        AppDriver.waitUntil("the full price", () -> park.text(R.id.park_ticket_tab_text_price).equals("2.45 €"));
        assertFalse(park.drawer.findViewById(R.id.park_ticket_tab_text_original_price).isShown());
    }

    @Test
    public void aVoucherTheStandInRefusesShowsItsMessageAndIsDropped() throws Exception {
        ParkDriver park = ParkDriver.logIn(PLATE);
        String code = giveVoucher();
        park.moveMapTo(CENTRE);
        park.next();
        AppDriver.waitUntil("the discount button", () -> park.drawer.findViewById(R.id.park_ticket_tab_textbutton_introducir_ticket_descuento).isShown());
        // Meanwhile the code is spent on another vehicle of the user.
        JSONObject other = new JSONObject(AppDriver.post("add-vehicle", "{" + AppDriver.credentials(ParkDriver.EMAIL)
                + ",\"vehicle\":{\"licplate\":\"5678DEF\",\"name\":\"Moto\",\"city_id\":1}}")).getJSONObject("data");
        ParkDriver.addCard("454881******0004");
        // The discount_codes list puts the voucher's code on this 30-minute ticket, which is what
        // uses it up.
        AppDriver.post("park-car", "{" + AppDriver.credentials(ParkDriver.EMAIL) + ",\"park_ticket\":{\"vehicle_id\":" + other.getLong("id")
                + ",\"zone_id\":1,\"minutes\":30,\"discount_codes\":[\"" + code + "\"]}}");

        applyTheVoucher(park);
        ParkDriver.accept(AppDriver.dialogShowing("El código de descuento " + code + " no es válido"));
        // After the refusal, the voucher dialog opens again and the user redeems none, so the
        // price stays at its full 2.45 €.
        AppDriver.dialogShowing(tr(R.string.TR_SELECCIONAR_VALE)).findViewById(R.id.tv_dialog_available_discount_no_redeem_any).performClick();
        assertEquals("2.45 €", park.text(R.id.park_ticket_tab_text_price));

        // The refused code is not sent again: the prices load anew without it.
        AppDriver.clickText(park.screen(), tr(R.string.TR_LUGAR));
        park.next();
        assertEquals("2.45 €", park.text(R.id.park_ticket_tab_text_price));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> AppDriver.shows(dialog.getWindow().getDecorView(), code)));
    }

    /**
     * Picks the voucher from the dialog's list rather than typing its code: it clicks the entry
     * bearing the select label, then taps apply.
     */
    private static void applyTheVoucher(ParkDriver park) {
        AppDriver.waitUntil("the discount button", () -> park.drawer.findViewById(R.id.park_ticket_tab_textbutton_introducir_ticket_descuento).isShown());
        AppDriver.click(park.drawer, R.id.park_ticket_tab_textbutton_introducir_ticket_descuento);
        Dialog vouchers = AppDriver.dialogShowing(tr(R.string.TR_SELECCIONAR_VALE));
        View content = vouchers.getWindow().getDecorView();
        AppDriver.clickText(content, tr(R.string.TR_SELECCIONAR_VALE));
        vouchers.findViewById(R.id.tv_dialog_available_discount_apply).performClick();
    }

    /** A shop buys vouchers of 1 € at the stand-in and hands one to the owner of the user's plate; returns its code. */
    private static String giveVoucher() {
        try {
            AppDriver.registerUser(SHOP, null);
            AppDriver.post("add-user-card", "{" + AppDriver.credentials(SHOP)
                    + ",\"user_card\":{\"payment_card_holder\":\"Comercio\",\"payment_card_pan\":\"454881******0004\"}}");
            // Buying discount 1 returns the bought vouchers under data, and the first one's id is
            // the voucher that is then assigned to PLATE.
            long voucher = new JSONObject(AppDriver.post("purchase-discount", "{" + AppDriver.credentials(SHOP) + ",\"discount_id\":1}"))
                    .getJSONArray("data").getJSONObject(0).getLong("id");
            return new JSONObject(AppDriver.post("assign-discount-code-user", "{" + AppDriver.credentials(SHOP)
                    + ",\"user_discount_id\":" + voucher + ",\"target_user_license_plate\":\"" + PLATE + "\"}")).getJSONObject("data").getString("code");
        } catch (Exception e) {
            // Every failure, from JSON parsing or a call, is rethrown unchecked, so the tests that
            // call giveVoucher need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
