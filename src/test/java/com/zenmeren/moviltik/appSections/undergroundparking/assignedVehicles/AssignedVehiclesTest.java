package com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.undergroundparking.FragmentDrawer_UndergroundParking;
import com.zenmeren.moviltik.appSections.undergroundparking.Underground;

import org.json.JSONException;
import org.junit.Test;

/** Switching a vehicle on or off for underground parking. */
public class AssignedVehiclesTest extends AppTest {

    private static final String EMAIL = "ana@example.com";

    @Test
    public void aVehicleSwitchedOnAndOffIsSavedAtTheStandIn() throws JSONException {
        // A plain logIn leaves the vehicle off, so the first visit shows the instruction dialog
        // whose activate button opens the vehicles.
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "5678DEF");
        FragmentDrawer_UndergroundParking screen = Underground.open(drawer, FragmentDrawer_UndergroundParking.class);
        Underground.tapInDialog("Entra sin ticket", R.id.underground_instructions_button_activate);
        Activity_AssignedVehicles vehicles = AppDriver.next(drawer);
        AppDriver.waitUntil("the user's vehicles", () -> AppDriver.shows(vehicles.getWindow().getDecorView(), "5678DEF"));
        assertFalse(vehicleSwitch(vehicles).isChecked());

        AppDriver.clickText(vehicles.getWindow().getDecorView(), "5678DEF");
        // The confirmation dialog appears once the switch is saved.
        AppDriver.dialogShowing("Ya puedes acceder y pagar");
        assertTrue(vehicleSwitch(vehicles).isChecked());
        assertTrue(acceptsUndergroundParking());
        vehicles.onBackPressed();
        // The result is handed to the drawer by hand, and the screen then refreshes its count to
        // 1.
        AppDriver.returnResult(drawer, vehicles);
        AppDriver.waitUntil("Coches asignados: 1", () -> AppDriver.shows(screen.getView(), "Coches asignados: 1"));

        AppDriver.click(drawer, R.id.underground_parking_button_assigned_vehicles);
        Activity_AssignedVehicles again = AppDriver.next(drawer);
        // The reopened activity loads its state again, so the test waits until the switch shows
        // the saved on.
        AppDriver.waitUntil("the user's vehicles", () -> vehicleSwitch(again).isChecked());
        AppDriver.clickText(again.getWindow().getDecorView(), "5678DEF");
        AppDriver.waitUntil("the vehicle saved", () -> !acceptsUndergroundParking());
        assertFalse(vehicleSwitch(again).isChecked());
        again.onBackPressed();
        AppDriver.returnResult(drawer, again);
        AppDriver.waitUntil("Sin coches asignados", () -> AppDriver.shows(screen.getView(), "Sin coches asignados"));
    }

    @Test
    public void aSwitchTheStandInRefusesGoesBack() {
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "5678DEF");
        AppDriver.post("remove-vehicle", "{" + AppDriver.credentials(EMAIL) + ",\"vehicle\":{\"id\":" + Underground.vehicleId(EMAIL) + "}}");
        FragmentDrawer_UndergroundParking screen = Underground.open(drawer, FragmentDrawer_UndergroundParking.class);
        AppDriver.click(drawer, R.id.underground_parking_button_assigned_vehicles);
        Activity_AssignedVehicles vehicles = AppDriver.next(drawer);
        AppDriver.waitUntil("the user's vehicles", () -> AppDriver.shows(vehicles.getWindow().getDecorView(), "5678DEF"));

        AppDriver.clickText(vehicles.getWindow().getDecorView(), "5678DEF");
        AppDriver.dialogShowing("No se encuentra el vehículo");
        assertFalse(vehicleSwitch(vehicles).isChecked());
        vehicles.onBackPressed();
        AppDriver.returnResult(drawer, vehicles);
        // The count on the screen stays at none.
        AppDriver.waitUntil("Sin coches asignados", () -> AppDriver.shows(screen.getView(), "Sin coches asignados"));
    }

    private static CompoundButton vehicleSwitch(Activity_AssignedVehicles vehicles) {
        return vehicles.findViewById(R.id.assigned_vehicle_switch);
    }

    private static boolean acceptsUndergroundParking() {
        try {
            // Only the first vehicle of the list is read; an empty list throws a JSONException,
            // which is rethrown as IllegalStateException.
            return Underground.list("user-vehicle-list", EMAIL).getJSONObject(0).getBoolean("accepts_underground_parking");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
