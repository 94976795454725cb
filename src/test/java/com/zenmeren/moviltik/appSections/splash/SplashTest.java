package com.zenmeren.moviltik.appSections.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.identification.IdentificationActivity;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.model.VehicleTypeTable;
import com.zenmeren.moviltik.model.WelcomeMessageTable;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppTest {

    @Test
    public void launcherReachesWelcomeScreenAndLogIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager messages = splash.findViewById(R.id.splash_viewpager);
        // The adapter fills once the messages arrive, so the count of 2 is polled rather than read
        // right after setup.
        AppDriver.waitUntil("the welcome messages", () -> messages.getAdapter().getCount() == 2);
        assertTrue(AppDriver.shows(messages, "Aparca sin monedas"));
        assertEquals("Vilanova de Mar", CityTable.getCurrent().findAll().get(0).getName());

        // tapWelcome returns the activity that the button starts.
        assertTrue(AppDriver.tapWelcome(splash, R.id.splash_button_iniciar_sesion) instanceof IdentificationActivity);
    }

    @Test
    public void offlineWithNoEarlierSyncSaysThereIsNoConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and with no earlier sync there is
        // nothing stored to start from.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AppDriver.dialogShowing("Error iniciando la aplicación. Comprueba tu conexión");
        // No activity is started, so the app stays on the splash behind the error.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesToDrawerOnceCitysMasterdataTicketsAndVehiclesLoad() {
        AppDriver.logIn("ana@vilanova.example", "1234ABC");
        // Meanwhile, elsewhere: a second vehicle, and a ticket.
        AppDriver.post("add-vehicle", "{" + AppDriver.credentials("ana@vilanova.example") + ",\"vehicle\":{\"licplate\":\"5678DEF\",\"name\":\"Moto\"}}");
        // These are posted after login and before the launch, so 2 vehicles and 1 ticket below can
        // only come from the splash's own fetch.
        AppDriver.parkAtStandIn("ana@vilanova.example", 1, 30);

        startLoggedIn();

        assertEquals(2, UserVehicleTable.getCurrent().findAll().size());
        assertEquals(1, UserParkTicketTable.getCurrent().findAll().size());
        // The version recorded after this launch is "1", and the failed-download test below
        // expects it to stay at that value.
        assertEquals("1", MoviltikApplicationCache.getInstance().getAppVersionLastSync());
    }

    @Test
    public void masterdataIsFetchedAgainOnlyWhenItsVersionChanges() {
        AppDriver.logIn("ana@vilanova.example", "1234ABC");
        startLoggedIn();
        // A third message is seeded while the masterdata version stays the same.
        AppDriver.post("__seed", "{\"welcome_messages\": [{\"id\": 3, \"title\": \"Recarga tu coche\", \"message\": \"Puntos de recarga municipales.\"}]}");

        startLoggedIn();
        // Still 2: an unchanged version skips the masterdata download.
        assertEquals(2, WelcomeMessageTable.getCurrent().findAll().size());

        AppDriver.post("__seed", "{\"masterdata_version\": \"2\"}");
        startLoggedIn();
        // With the version raised to "2", the next launch downloads again and picks up the seeded
        // message, making 3.
        assertEquals(3, WelcomeMessageTable.getCurrent().findAll().size());
    }

    @Test
    public void aMasterdataVersionWhoseDownloadFailsIsNotRecordedAsSynced() {
        AppDriver.logIn("ana@vilanova.example", "1234ABC");
        startLoggedIn();
        // The version is raised together with charge_statuses data that the test expects to make
        // this download fail.
        AppDriver.post("__seed", "{\"masterdata_version\": \"2\", \"charge_statuses\": [0]}");

        Robolectric.buildActivity(SplashActivity.class).setup();
        AppDriver.waitUntil("the masterdata download", () -> ShadowDialog.getLatestDialog().isShowing());
        // Pending work is allowed to finish, so a late write of the version would show up in the
        // assertion below.
        letBackgroundWorkEnd();
        // The version stays at "1", so the next launch will try version "2" again.
        assertEquals("1", MoviltikApplicationCache.getInstance().getAppVersionLastSync());
    }

    @Test
    public void theWelcomeScreensAppInfoKeepsTheVehicleTypesOfTheMasterdata() {
        AppDriver.logIn("ana@vilanova.example", "1234ABC");
        // The count comes from the data that login loaded.
        int vehicleTypes = VehicleTypeTable.getCurrent().findAll().size();
        assertTrue(vehicleTypes > 0);
        LoginUtils.logOut();

        // After logout, the welcome flow loads the app info again, and the vehicle types must come
        // through it unchanged.
        AppDriver.welcome(R.id.splash_button_registrate);
        assertEquals(vehicleTypes, VehicleTypeTable.getCurrent().findAll().size());
    }

    @Test
    public void translationsFromStandInReplaceBundledOnesOnScreen() {
        // The seeded translation file has version "2" and overrides the English text of
        // TR_ACEPTAR.
        AppDriver.post("__seed", "{\"translations\": {\"version\": \"2\", \"en\": {\"TR_ACEPTAR\": \"Enter\"}}}");

        IdentificationActivity login = AppDriver.welcome(R.id.splash_button_iniciar_sesion);

        // The button shows the seeded text in upper case, not the bundled one.
        assertEquals("ENTER", ((TextView) login.findViewById(R.id.map_button_siguiente)).getText().toString());
    }

    /** Starts the app from the launcher with the user logged in, and waits for the drawer. */
    private static void startLoggedIn() {
        // Activities started earlier are drained, so the next started activity below can only be
        // one that this launch opened.
        AppDriver.passOverStartedActivities();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDriver.waitUntil("the drawer", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        assertEquals(MoviltikDrawerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
