package com.zenmeren.moviltik.appSections.undergroundparking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.FakeGoogleMap;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails.Activity_UndergroundParkingDetails;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundSearch.Activity_UndergroundParkingSearch;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The city's underground parkings with their free places (the stand-in counts the stays
 * inside: the seed has one in Plaça de la Vila, of 120 places), their search and their details.
 * The pins that show free places are drawn, so they are compared with the pin of that number.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UndergroundParkingTest extends AppTest {

    private static final String EMAIL = "ana@example.com";

    @Test
    public void parkingsShowTheirFreePlacesInTheListAndOnTheMap() {
        // logInWithAssignedVehicle switches the vehicle on for underground parking, hence one
        // assigned car below.
        MoviltikDrawerActivity drawer = Underground.logInWithAssignedVehicle(EMAIL, "5678DEF");
        FragmentDrawer_UndergroundParking screen = Underground.open(drawer, FragmentDrawer_UndergroundParking.class);
        assertTrue(AppDriver.shows(screen.getView(), "Coches asignados: 1"));

        View list = page(screen, Fragment_UndergroundParkingList.class).getView();
        // One stay counted inside a parking of 120 places leaves 119. The pin is compared
        // repeatedly because the count arrives after the row is drawn.
        AppDriver.waitUntil("the free places in the list", () -> pin(list, "Parking Plaça de la Vila").sameAs(pin(drawer, "119")));
        // No wait is needed here, since the list's counts arrived together in the wait above.
        assertTrue(pin(list, "Parking Estació").sameAs(pin(drawer, "80")));

        Fragment_UndergroundParkingMap mapPage = page(screen, Fragment_UndergroundParkingMap.class);
        FakeGoogleMap map = loadMap(mapPage);
        // There is one marker per parking in the seed.
        assertEquals(3, map.markers.size());
        // The tap is repeated inside the wait because the free places may still be loading at the
        // first tap. Marker 1 is the Estació parking.
        AppDriver.waitUntil("the free places on the map", () -> {
            map.tap(map.markers.get(1));
            return AppDriver.shows(mapPage.getView(), "Plazas disponibles: 80");
        });
        assertTrue(AppDriver.shows(mapPage.getView(), "Parking Estació"));
    }

    @Test
    public void theSearchFiltersTheParkingsByTextAndShowsThePickedOneOnTheMap() {
        MoviltikDrawerActivity drawer = Underground.logInWithAssignedVehicle(EMAIL, "5678DEF");
        FragmentDrawer_UndergroundParking screen = Underground.open(drawer, FragmentDrawer_UndergroundParking.class);
        FakeGoogleMap map = loadMap(page(screen, Fragment_UndergroundParkingMap.class));

        AppDriver.click(drawer, R.id.underground_parking_button_magnifying_glass);
        Activity_UndergroundParkingSearch search = AppDriver.next(drawer);
        View results = search.findViewById(R.id.parking_search_list_parkings);
        // "plaça" matches both a parking name and an address, while "ESTACIO" later finds
        // "Estació", so the filter ignores case and this accent.
        type(search, "plaça");
        assertTrue(AppDriver.shows(results, "Parking Plaça de la Vila"));
        assertTrue(AppDriver.shows(results, "Plaça del Mercat 1. Vilanova de Mar."));
        assertFalse(AppDriver.shows(results, "Parking Estació"));
        type(search, "aeropuerto");
        // The empty-result text is looked for in the whole window rather than in the results list.
        assertTrue(AppDriver.shows(search.getWindow().getDecorView(), "Sin resultados"));

        type(search, "ESTACIO");
        AppDriver.clickText(results, "Parking Estació");
        // The picked parking goes back to the drawer as the search's result, and the drawer then
        // moves the map's camera.
        AppDriver.returnResult(drawer, search);
        // The last camera update holds the picked parking's position and zoom 16.
        assertArrayEquals(new Object[]{new LatLng(41.2262, 1.717), 16f}, map.cameraUpdates.get(map.cameraUpdates.size() - 1));
    }

    @Test
    public void aParkingsDetailsShowItsFreePlacesAndItsPassesOrThatItHasNone() {
        MoviltikDrawerActivity drawer = Underground.logInWithAssignedVehicle(EMAIL, "5678DEF");
        FragmentDrawer_UndergroundParking screen = Underground.open(drawer, FragmentDrawer_UndergroundParking.class);
        View list = page(screen, Fragment_UndergroundParkingList.class).getView();

        AppDriver.clickText(list, "Parking Plaça de la Vila");
        Activity_UndergroundParkingDetails details = AppDriver.next(drawer);
        AppDriver.waitUntil("its passes", () -> AppDriver.shows(details.findViewById(R.id.underground_parking_details_table_bonos), "Bono 10 entradas"));
        // The table lists each pass as name, description and price, in the order shown.
        assertEquals(Arrays.asList("Bono mensual 24 h", "Acceso ilimitado durante 30 días.", "60.00€",
                "Bono 10 entradas", "10 entradas de hasta 4 horas en 90 días.", "15.00€"),
                AppDriver.texts(details.findViewById(R.id.underground_parking_details_table_bonos)));
        assertTrue(AppDriver.shows(details.findViewById(R.id.underground_parking_details_text_place), "Plaça de la Vila 3"));
        // The details show the same drawn pin as the list, here for 119 free places.
        AppDriver.waitUntil("its free places", () -> bitmap(details.findViewById(R.id.underground_parking_details_image_parking_availability)).sameAs(pin(drawer, "119")));

        // Going back reuses the list view that was fetched before.
        details.onBackPressed();
        AppDriver.clickText(list, "Parking Mercat");
        Activity_UndergroundParkingDetails withoutPasses = AppDriver.next(drawer);
        AppDriver.waitUntil("that it has no passes", () -> AppDriver.shows(withoutPasses.getWindow().getDecorView(), "No hay abonos disponibles para este parking"));
    }

    @Test
    public void withoutAssignedVehiclesOnlyTheFirstVisitShowsTheInstructionsAndTheSearchIsRefused() {
        // A plain logIn leaves the vehicle unassigned, so the first visit shows the instruction
        // dialogs.
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "5678DEF");
        FragmentDrawer_UndergroundParking screen = Underground.open(drawer, FragmentDrawer_UndergroundParking.class);
        assertTrue(AppDriver.shows(screen.getView(), "Sin coches asignados"));
        AppDriver.dialogShowing("El importe se carga en tu tarjeta al salir.");
        ImageView picture = AppDriver.dialogShowing("Entra sin ticket").findViewById(R.id.underground_help_image_image);
        // The wait ends once the picture is a bitmap of width 1, which the test takes as the help
        // picture having replaced the dots.
        AppDriver.waitWhileTimePasses("the help picture in place of the dots", () -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 1);
        AppDriver.dialogShowing("Entra sin ticket").dismiss();

        AppDriver.click(drawer, R.id.underground_parking_button_magnifying_glass);
        // Without an assigned vehicle, the search opens this dialog instead, and button1 is its
        // positive button.
        Underground.tapInDialog("Debes asignar un vehículo para continuar", android.R.id.button1);

        Underground.open(drawer, FragmentDrawer_UndergroundParking.class);
        // The second visit to the screen shows no instructions.
        assertNull(AppDriver.showingDialog("Entra sin ticket"));
    }

    static FakeGoogleMap loadMap(Fragment_UndergroundParkingMap page) {
        FakeGoogleMap map = new FakeGoogleMap();
        // The page gets the fake's map as if it were ready, and load then plays the map's loading
        // so that markers and camera moves are recorded.
        page.onMapReady(map.map);
        map.load();
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentDrawer_UndergroundParking screen, Class<T> type) {
        // The first child fragment of the requested type is returned, and an AssertionError is
        // thrown when there is none.
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return (T) page;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static void type(Activity search, String text) {
        ((EditText) search.findViewById(R.id.parking_search_input_search)).setText(text);
        // Idling the main looper runs the filtering that the text change starts, before the
        // results are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pin of the list's row that shows the parking's name. */
    private static Bitmap pin(View list, String parking) {
        // Only rows that already exist as children are searched, and the first row whose texts
        // include the name wins.
        ViewGroup rows = (ViewGroup) list.findViewById(R.id.underground_parking_list_list_parkings);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (AppDriver.texts(row).contains(parking)) return bitmap(row.findViewById(R.id.underground_parking_place_icon_pin));
        }
        throw new AssertionError("no row of " + parking);
    }

    private static Bitmap bitmap(View image) {
        // Any view that is not an ImageView holding a BitmapDrawable fails here with a
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    private static Bitmap pin(Activity activity, String text) {
        return MoviltikMapUtils.createBitmapPin(activity, text);
    }
}
