/*
 * Checks buying a parking pass through the pass details screen. The user logs in with a vehicle
 * for underground parking and two cards, then opens a pass from the first parking's details. The
 * buy flow is: accept the terms, confirm, tick the vehicle, pick a start day if the pass asks for
 * one, then pay with the second card. Each helper clicks something that opens the dialog or screen
 * the next one looks for, so they must run in the order the tests use. Results are checked against
 * the passes the backend lists for the user and, in the first test, against the my-passes list.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.undergroundparking.FragmentDrawer_UndergroundParking;
import com.zenmeren.moviltik.appSections.undergroundparking.Underground;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails.Activity_UndergroundParkingDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Buying a pass of a parking. The user has two cards at the stand-in; the card dialog
 * picks the first one itself, and the user picks the other, which pays.
 */
@Config(qualifiers = "h1000dp")
public class BuyBonoTest extends AppTest {

    private static final String EMAIL = "ana@example.com";

    @Test
    public void aPassIsBoughtForTheChosenVehicleFromTheChosenDayAndShowsInMyPasses() throws JSONException {
        MoviltikDrawerActivity drawer = logInWithCards("454881******5678");
        // The monthly pass states on its details that it renews every 30 days.
        Activity_BonoDetailsBuyable pass = openPass(drawer, "Bono mensual 24 h");
        assertTrue(AppDriver.shows(pass.getWindow().getDecorView(), "Se renueva cada 30 días si la renovación automática está activa."));

        acceptTermsAndBuy(pass);
        chooseTheVehicle();
        // A start day ten days from today, on the device's calendar.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        // The start-date picker appears after the vehicle is chosen, for passes that take a start
        // date.
        DatePickerDialog picker = (DatePickerDialog) pass.getFragmentManager().findFragmentByTag("");
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // Pays with the second card, not the first one the dialog picks by itself.
        Underground.payWithCard("5678");
        AppDriver.dialogShowing("Abono comprado con éxito");

        JSONObject bought = Underground.list("retrieve-user-parking-passes", EMAIL).getJSONObject(0);
        // The monthly pass is pass 1 and is bought for the user's vehicle.
        assertEquals(1, bought.getInt("parking_pass_id"));
        assertEquals(Underground.vehicleId(EMAIL), bought.getJSONArray("vehicle_ids").getLong(0));
        // The start is the picked day at local midnight, since GregorianCalendar with no time
        // fields gives 00:00 in the default zone; dividing by 1000 gives the seconds the backend
        // stores.
        long start = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
        assertEquals(start / 1000, bought.getLong("start_date"));

        Activity_BonoListBought.start(drawer); // the ticket button of the Moviltik flavor's toolbar; this flavor has none
        Activity_BonoListBought myPasses = AppDriver.next(drawer);
        View list = myPasses.findViewById(R.id.my_bonos_recyclerview_bonos);
        // 720 h is 30 days after the start, so a start on the 1st of a 31-day month shows the 31st
        // as the next renewal.
        String renewal = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(start + 720 * 3600_000L);
        AppDriver.waitUntil("the pass in my passes", () -> AppDriver.shows(list, "Próxima renovación: " + renewal));
        assertTrue(AppDriver.shows(list, "Bono mensual 24 h"));
    }

    @Test
    public void theTermsAndAVehicleMustBeChosen() {
        MoviltikDrawerActivity drawer = logInWithCards("454881******5678");
        Activity_BonoDetailsBuyable pass = openPass(drawer, "Bono 10 entradas");

        // Buying with the terms unticked shows the terms dialog, and button1 is its positive
        // button.
        AppDriver.click(pass, R.id.bono_details_buyable_button_buy_bono);
        Underground.tapInDialog("Es necesario aceptar los términos y condiciones para continuar", android.R.id.button1);
        acceptTermsAndBuy(pass);
        // Accepting the car selector with no vehicle ticked shows an error and buys nothing.
        Underground.dialog(Dialog_CarSelector.class).findViewById(R.id.dialog_car_selector_button_accept).performClick();
        AppDriver.dialogShowing("Seleccione al menos un vehículo");
        assertEquals(0, Underground.list("retrieve-user-parking-passes", EMAIL).length());
    }

    @Test
    public void aCardThatNeedsVerificationPaysThroughTheVerificationPage() throws JSONException {
        // The second card here is one whose payment goes through a verification page.
        MoviltikDrawerActivity drawer = logInWithCards("454881******3220");
        Activity_BonoDetailsBuyable pass = openPass(drawer, "Bono 10 entradas");

        acceptTermsAndBuy(pass);
        chooseTheVehicle();
        assertNull(pass.getFragmentManager().findFragmentByTag("")); // this pass asks for no start date
        Underground.payWithCard("3220");
        // The verification step has to complete before the success dialog shows.
        Underground.confirmPayment(pass);
        AppDriver.dialogShowing("Abono comprado con éxito");
        JSONArray bought = Underground.list("retrieve-user-parking-passes", EMAIL);
        assertEquals(1, bought.length());
        // Pass 2 is the ten-entry pass chosen above.
        assertEquals(2, bought.getJSONObject(0).getInt("parking_pass_id"));
    }

    /** Logs in a user with a vehicle for underground parking, a card, and another of that number. */
    private static MoviltikDrawerActivity logInWithCards(String secondCard) {
        MoviltikDrawerActivity drawer = Underground.logInWithAssignedVehicle(EMAIL, "5678DEF");
        Underground.addCard(EMAIL, "454881******1234");
        // The second card varies per test and is the one each test pays with.
        Underground.addCard(EMAIL, secondCard);
        return drawer;
    }

    /** Opens the pass among those of the first parking's details. */
    private static Activity_BonoDetailsBuyable openPass(MoviltikDrawerActivity drawer, String name) {
        FragmentDrawer_UndergroundParking screen = Underground.open(drawer, FragmentDrawer_UndergroundParking.class);
        View list = screen.getView().findViewById(R.id.underground_parking_container_viewpager);
        // The parkings load from the backend, so the test waits for the first one before clicking
        // it.
        AppDriver.waitUntil("the parkings", () -> AppDriver.shows(list, "Parking Plaça de la Vila"));
        AppDriver.clickText(list, "Parking Plaça de la Vila");
        Activity_UndergroundParkingDetails details = AppDriver.next(drawer);
        View passes = details.findViewById(R.id.underground_parking_details_table_bonos);
        // The passes load separately on the details screen, so the test waits for the named one
        // before clicking.
        AppDriver.waitUntil("the parking's passes", () -> AppDriver.shows(passes, name));
        AppDriver.clickText(passes, name);
        return AppDriver.next(details);
    }

    private static void acceptTermsAndBuy(Activity pass) {
        ((CheckBox) pass.findViewById(R.id.bono_details_buyable_check_agree_legal_info)).performClick();
        AppDriver.click(pass, R.id.bono_details_buyable_button_buy_bono);
        // Accepting the activation confirmation is what opens the car selector.
        Underground.dialog(DialogBonoActivationConfirm.class).findViewById(R.id.tv_bono_activation_confirm_accept).performClick();
    }

    /**
     * Package-private so MyBonosTest reuses it when renewing a pass.
     */
    static void chooseTheVehicle() {
        Dialog cars = Underground.dialog(Dialog_CarSelector.class);
        RecyclerView list = cars.findViewById(R.id.dialog_car_selector_recyclerview_cars);
        // Ticks the vehicle in the first row before accepting.
        list.getChildAt(0).findViewById(R.id.view_car_item_checkbox).performClick();
        cars.findViewById(R.id.dialog_car_selector_button_accept).performClick();
        // Waits for the selector to close, since the date picker or card dialog that follows opens
        // after it.
        AppDriver.waitUntil("the vehicle chosen", () -> !cars.isShowing());
    }
}
