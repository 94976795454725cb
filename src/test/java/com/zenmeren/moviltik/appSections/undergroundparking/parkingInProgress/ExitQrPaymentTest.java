/*
 * Checks paying a parking stay at the exit by scanning its ticket's QR. A user with a card opens
 * the scanner from the underground parking screen. Scanned texts are fed straight to the scanner's
 * result handler, and the outcome is read from the backend's ticket list and from the dialogs.
 * Entry times in the QR are computed from the backend's own clock, so the stay's length does not
 * depend on the test machine's clock. A valid stay is stored once as a paid ticket, while
 * rescanning it or scanning an unrelated text shows an error dialog.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.ActivityDiscountQR;
import com.zenmeren.moviltik.appSections.ticketRecords.Activity_UndergroundTicketDetails;
import com.zenmeren.moviltik.appSections.ticketRecords.TicketRecordsTest;
import com.zenmeren.moviltik.appSections.undergroundparking.FragmentDrawer_UndergroundParking;
import com.zenmeren.moviltik.appSections.undergroundparking.Underground;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.text.DecimalFormat;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * Paying a stay at the parking's exit by scanning the QR of its ticket, for a parking
 * without automatic access (the stand-in reads "UP:<parking>:<entry time in seconds>"). The camera's
 * part is played by handing the scanned text to the screen's result handler.
 */
public class ExitQrPaymentTest extends AppTest {

    private static final String EMAIL = "ana@example.com";

    @Test
    public void aStayPaidWithItsQrShowsItsPrice() throws JSONException {
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "5678DEF");
        ActivityDiscountQR scanner = openScanner(drawer);
        // 48630 s is 13 h 30 m 30 s, so the dialog still reads 13 h 30 m while the two clocks
        // differ by less than 30 s.
        scan(scanner, "UP:2:" + (standInTime() - 48630)); // a stay of thirteen and a half hours, give or take the clocks' seconds

        // Payment completes asynchronously, so the test waits until exactly one ticket is listed.
        AppDriver.waitUntil("the stay paid", () -> Underground.list("underground-park-ticket-list", EMAIL).length() == 1);
        JSONObject paid = Underground.list("underground-park-ticket-list", EMAIL).getJSONObject(0);
        // The ticket belongs to parking 2, the id written in the QR.
        assertEquals(2, paid.getInt("underground_parking_id"));
        assertTrue(paid.getLong("end_time") > 0);
        // Price with two decimals and the default locale's separator, so 3.5 shows as 3,50 € or
        // 3.50 €.
        Dialog exit = AppDriver.dialogShowing(new DecimalFormat("#0.00").format(paid.getDouble("price")) + " €");
        assertTrue(AppDriver.shows(exit.findViewById(R.id.dialog_unpark_text_time), "13 h 30 m"));

        AppDriver.click(drawer, R.id.drawer_button_records);
        // The paid stay becomes the first row of the records, whose details show plate and vehicle
        // type.
        Activity_UndergroundTicketDetails detail = TicketRecordsTest.openFirstRow(drawer, drawer.findViewById(R.id.ticket_list_viewpager), 1);
        assertTrue(AppDriver.shows(detail.getWindow().getDecorView(), "5678DEF Coche"));
    }

    @Test
    public void aQrThatIsNoStayOrIsPaidAlreadyIsRefused() throws JSONException {
        ActivityDiscountQR scanner = openScanner(AppDriver.logIn(EMAIL, "5678DEF"));
        // A text that is not in the UP:<parking>:<seconds> form.
        scan(scanner, "https://example.com/menu");
        AppDriver.dialogShowing("El código QR no es válido");

        // A one-hour stay; the same text is scanned twice so the second scan meets an already paid
        // ticket.
        String qr = "UP:2:" + (standInTime() - 3600);
        scan(scanner, qr);
        AppDriver.dialogShowing(" €");
        scan(scanner, qr);
        AppDriver.dialogShowing("Este ticket ya está pagado");
        // The repeated scan stores nothing new.
        assertEquals(1, Underground.list("underground-park-ticket-list", EMAIL).length());
    }

    /** A user without vehicles for underground parking opens the scanner from the toolbar's QR button. */
    private static ActivityDiscountQR openScanner(MoviltikDrawerActivity drawer) {
        // The card is what the exit payment is charged to.
        Underground.addCard(EMAIL, "454881******1234");
        FragmentDrawer_UndergroundParking screen = Underground.open(drawer, FragmentDrawer_UndergroundParking.class);
        // The screen first shows a dialog about entering without a ticket; dismissing it reveals
        // the scan hint.
        AppDriver.dialogShowing("Entra sin ticket").dismiss();
        assertTrue(AppDriver.shows(screen.getView(), "Escanea el código QR del ticket para salir del parking"));

        // Camera permission is granted up front so the scanner opens without a permission prompt.
        shadowOf(drawer.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ViewGroup toolbar = drawer.findViewById(R.id.drawer_toolbar);
        // Clicks each toolbar child that is an ImageView but not an ImageButton, which is how the
        // QR button is picked out among the toolbar's image buttons.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof ImageView && !(view instanceof ImageButton)) view.performClick();
        }
        Underground.tapInDialog("escanea el código QR de tu ticket", R.id.manual_payment_qr_scan_instructions_button_scan);
        // The scanner is the activity the instructions dialog starts next.
        return AppDriver.next(drawer);
    }

    private static void scan(ActivityDiscountQR scanner, String text) {
        Result result = new Result();
        result.setContents(text);
        try {
            // The private handler is read by reflection and called directly, in place of the
            // camera decoding a frame.
            java.lang.reflect.Field handler = ActivityDiscountQR.class.getDeclaredField("mSurfaceScannerResultHandler");
            handler.setAccessible(true);
            ((ZBarScannerView.ResultHandler) handler.get(scanner)).handleResult(result);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or read, the test fails with the cause attached.
            throw new IllegalStateException(e);
        }
        // Runs the main looper's pending tasks so work the handler posted, such as dialogs, is
        // done before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long standInTime() throws JSONException {
        // The backend's current time in seconds, used to build entry times on its clock.
        return new JSONObject(AppDriver.post("timestamp", "{}")).getJSONObject("data").getLong("timestamp");
    }
}
