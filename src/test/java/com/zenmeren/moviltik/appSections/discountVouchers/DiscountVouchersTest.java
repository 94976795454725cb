/*
 * Tests the discount voucher flow between a shop account and customers. The shop buys a voucher
 * pack with a stored card, shows a voucher's QR code, and sends a code to a licence plate; a
 * customer lists its codes and receives one by scanning. Setup goes straight to the server through
 * AppDriver.post (registration, card, purchase, assignment) before the screens are driven. Results
 * are then checked with data, which reads an endpoint's list for one account. openShop and
 * shopWithVouchers give the shop's drawer on its voucher screen. credentials returns an unclosed
 * JSON object that every caller extends and closes.
 */
package com.zenmeren.moviltik.appSections.discountVouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

@Config(qualifiers = "w360dp-h800dp")
public class DiscountVouchersTest extends AppTest {

    /**
     * The shop account; openShop asserts that logging in with it shows the shop voucher entry in
     * the drawer.
     */
    private static final String SHOP = "comercio@example.com";
    private static final String CUSTOMER = "ana@example.com";

    @Test
    public void shopBuysVouchersWithItsCard() throws Exception {
        AppDriver.registerUser(SHOP, "7777SHP");
        // The shop gets a stored card before it reaches the purchase screen, since the test buys
        // with that card.
        addCard(SHOP);
        MoviltikDrawerActivity drawer = openShop();
        AppDriver.click(drawer, R.id.tv_discount_vouchers_action);
        Activity buy = AppDriver.next(drawer);
        // The wait is on the offer's button text, which also gives the text clicked on the next
        // line.
        AppDriver.waitUntil("the vouchers for sale", () -> AppDriver.shows(buy.findViewById(R.id.rv_buy_discount_vouchers), "Comprar vale por 9.00 €"));

        AppDriver.clickText(buy, "Comprar vale por 9.00 €");
        // The purchase activity finishing marks the end of the buy, and only then is the shop's
        // list read from the server.
        AppDriver.waitUntil("the purchase", buy::isFinishing);
        JSONObject bought = data("discounts-shop-list", SHOP).getJSONObject(0);
        assertEquals(1, bought.getJSONObject("discount").getInt("id"));
        // Buying discount 1 once is stored with num_purchased 10.
        assertEquals(10, bought.getInt("num_purchased"));
        // Back on the drawer, the voucher list must now show the bought voucher's send action.
        AppDriver.back(drawer);
        AppDriver.waitUntil("the bought voucher", () -> AppDriver.shows(drawer.findViewById(R.id.rv_discount_vouchers), "Enviar vale"));
    }

    @Test
    public void shopSendsCodeToPlateWithItsQr() throws Exception {
        AppDriver.registerUser(CUSTOMER, "1234ABC");
        MoviltikDrawerActivity drawer = shopWithVouchers();
        AppDriver.clickText(drawer, "Enviar vale");
        AppDriver.dialogShowing("1.00 €");
        // The QR image already has a drawable when the send dialog appears.
        assertNotNull(((ImageView) AppDriver.dialog().findViewById(R.id.img_dialog_send_discount_voucher_qr_code)).getDrawable());

        AppDriver.click(AppDriver.dialog(), R.id.tv_dialog_send_discount_voucher_send_discount);
        View plateDialog = AppDriver.dialog();
        ((TextView) plateDialog.findViewById(R.id.et_dialog_request_lickplate)).setText("1234ABC");
        AppDriver.click(plateDialog, R.id.tv_dialog_request_lickplate_accept);
        AppDriver.dialogShowing("El descuento ha sido asignado correctamente");
        // The customer's code list holds exactly one code after the plate was accepted.
        assertEquals(1, data("discount-codes-user-list", CUSTOMER).length());
    }

    @Test
    public void shortPlateIsRefusedAndSharedPlateAsksWhichUser() throws Exception {
        AppDriver.registerUser(CUSTOMER, "1234ABC");
        AppDriver.registerUser("pau@example.com", "1234ABC");
        MoviltikDrawerActivity drawer = shopWithVouchers();
        AppDriver.clickText(drawer, "Enviar vale");
        AppDriver.dialogShowing("1.00 €");
        AppDriver.click(AppDriver.dialog(), R.id.tv_dialog_send_discount_voucher_send_discount);
        View plateDialog = AppDriver.dialog();

        ((TextView) plateDialog.findViewById(R.id.et_dialog_request_lickplate)).setText("1234AB");
        AppDriver.click(plateDialog, R.id.tv_dialog_request_lickplate_accept);
        AppDriver.dialogShowing("Introduce una matrícula válida");
        AppDriver.clickText(AppDriver.dialog(), "Accept");

        ((TextView) plateDialog.findViewById(R.id.et_dialog_request_lickplate)).setText("1234ABC");
        AppDriver.click(plateDialog, R.id.tv_dialog_request_lickplate_accept);
        // Both customers were registered with 1234ABC, so the plate matches two accounts and the
        // dialog asks which user to send to.
        AppDriver.waitUntil("the users of the plate", () -> AppDriver.shows(plateDialog, "Selecciona el usuario"));
        // The sum over both accounts is zero, so no code is assigned while the choice of user is
        // pending.
        assertEquals(0, data("discount-codes-user-list", CUSTOMER).length() + data("discount-codes-user-list", "pau@example.com").length());
        // Picking the first customer's displayed name assigns the code to that account alone, as
        // the next two assertions check.
        AppDriver.clickText(plateDialog, "Ana Puig");
        AppDriver.dialogShowing("El descuento ha sido asignado correctamente");
        assertEquals(1, data("discount-codes-user-list", CUSTOMER).length());
        assertEquals(0, data("discount-codes-user-list", "pau@example.com").length());
    }

    @Test
    public void customerSeesItsCodesAndReceivesOneByQr() throws Exception {
        AppDriver.registerUser(SHOP, "7777SHP");
        addCard(SHOP);
        AppDriver.registerUser(CUSTOMER, "1234ABC");
        // The id in the first element of the purchase response names the bought voucher pack and
        // is passed as user_discount_id below.
        long voucher = AppDriver.postData("purchase-discount", credentials(SHOP) + ",\"discount_id\":2}").getJSONObject(0).getLong("id");
        // Assigns one code to plate 1234ABC on the server, so the customer already has a code
        // before the scan.
        AppDriver.post("assign-discount-code-user", credentials(SHOP) + ",\"user_discount_id\":" + voucher + ",\"target_user_license_plate\":\"1234ABC\"}");
        // The data field of the response is an unused code string, which the scanner below is
        // given to read.
        String code = new JSONObject(AppDriver.post("get-unused-discount-code", credentials(SHOP) + ",\"user_discount_id\":" + voucher + "}")).getString("data");

        MoviltikDrawerActivity drawer = AppDriver.logIn(CUSTOMER, "1234ABC");
        AppDriver.click(drawer, R.id.ll_drawer_discount_vouchers);
        AppDriver.waitUntil("the customer's code", () -> AppDriver.shows(drawer.findViewById(R.id.rv_discount_vouchers), "Comercio Ejemplo"));
        AppDriver.click(drawer, R.id.tv_discount_vouchers_action);
        Activity scanner = AppDriver.next(drawer);
        // No camera scan happens: a Result holding the code is handed to the handler the activity
        // keeps in its mSurfaceScannerResultHandler field, which is read by reflection.
        Result read = new Result();
        read.setContents(code);
        ((ZBarScannerView.ResultHandler) ReflectionHelpers.getField(scanner, "mSurfaceScannerResultHandler")).handleResult(read);
        AppDriver.waitUntil("the code to be received", scanner::isFinishing);

        // Two codes: the one assigned by plate above and the one received by the scan.
        assertEquals(2, data("discount-codes-user-list", CUSTOMER).length());
        // The scanner's result is delivered to the drawer before going back, so the drawer sees
        // the outcome of the scan.
        AppDriver.returnResult(drawer, scanner);
        AppDriver.back(drawer);
        // The customer's list must show the shop's name twice, once for each code it now holds.
        AppDriver.waitUntil("both codes", () -> AppDriver.texts(drawer.findViewById(R.id.rv_discount_vouchers)).stream().filter("Comercio Ejemplo"::equals).count() == 2);
    }

    /** The shop, with a card and the 1 € vouchers bought, on its voucher shop. */
    private static MoviltikDrawerActivity shopWithVouchers() throws Exception {
        AppDriver.registerUser(SHOP, "7777SHP");
        addCard(SHOP);
        // Buys discount 1 on the server, so the shop's list already has a voucher with a send
        // action when the screen opens.
        AppDriver.post("purchase-discount", credentials(SHOP) + ",\"discount_id\":1}");
        MoviltikDrawerActivity drawer = openShop();
        AppDriver.waitUntil("the shop's vouchers", () -> AppDriver.shows(drawer.findViewById(R.id.rv_discount_vouchers), "Enviar vale"));
        return drawer;
    }

    private static MoviltikDrawerActivity openShop() {
        MoviltikDrawerActivity drawer = AppDriver.logIn(SHOP, "7777SHP");
        // openShop fails at once if this account's drawer does not show the shop voucher entry.
        assertTrue(drawer.findViewById(R.id.ll_drawer_discount_vouchers_shop).getVisibility() == View.VISIBLE);
        AppDriver.click(drawer, R.id.ll_drawer_discount_vouchers_shop);
        return drawer;
    }

    private static void addCard(String email) {
        // The body opened by credentials is closed twice here: once for user_card and once for the
        // whole request.
        AppDriver.post("add-user-card", credentials(email) + ",\"user_card\":{\"payment_card_holder\":\"Comercio\",\"payment_card_pan\":\"453955******1111\"}}");
    }

    private static String credentials(String email) {
        // Returns an opening brace plus AppDriver.credentials with no closing brace; for example,
        // data appends only a closing brace, while the purchase calls append their fields first.
        return "{" + AppDriver.credentials(email);
    }

    private static JSONArray data(String endpoint, String email) throws Exception {
        // Posts only the account's credentials to the endpoint and returns its data array.
        return AppDriver.postData(endpoint, credentials(email) + "}");
    }
}
