/*
 * Checks the application's start and its app-wide services, each test beginning from a freshly
 * started app and a reset backend as AppTest sets up. The first test reads what the start sequence
 * left behind: the backend URL, the environment, the database file, an empty city table and the
 * bundled English texts. The second compares the server time the app keeps with the timestamp the
 * backend reports. The third registers a recording ITrackerProvider before logging in, then looks
 * for the screen, event and dimension strings the login produced.
 */
package com.zenmeren.moviltik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.ITrackerProvider;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.settings.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MoviltikApplicationTest extends AppTest {

    @Test
    public void startSequenceRunsWhole() {
        // Robolectric creates the application and runs its onCreate before the test method, so
        // every assertion here checks the state after the whole start sequence.
        MoviltikApplication app = MoviltikApplication.getCurrent();

        // The app must point at the URL AppDriver's backend listens on, or none of the later
        // requests in any test would reach it.
        assertEquals(AppDriver.BACKEND, AppSettings.getInstance().getCOMoviltikWebserviceBaseURL());
        assertEquals("PROD", MoviltikApplicationCache.getInstance().getString("BAS_KEY_CURRENT_ENVIRONMENT"));
        assertTrue(new File(app.getExternalFilesDir(null), "database/moviltik.sqlite").exists());
        assertTrue(CityTable.getCurrent().findAll().isEmpty());
        // The device's language (Robolectric's, English) is one the app offers: its bundled texts.
        assertEquals("en", app.getLanguage());
        assertEquals("Settings", I18nUtils.getTranslatedResource(R.string.TR_CONFIGURACION));
    }

    @Test
    public void serverTimeIsTakenFromStandIn() throws JSONException {
        // The backend answers in whole seconds, so its value is multiplied by 1000 to compare with
        // the app's milliseconds; for example, 5 becomes 5000.
        long standIn = new JSONObject(AppDriver.post("timestamp", "{}")).getJSONObject("data").getLong("timestamp") * 1000;

        // The stand-in tells the time in whole seconds; the device's clock, which the app keeps
        // until then, does not.
        AppDriver.waitUntil("the stand-in's time", () -> MoviltikApplication.getServerTimeInMS() % 1000 == 0);
        // Two seconds of slack cover the time between the app's own request and this one.
        assertEquals(standIn, MoviltikApplication.getServerTimeInMS(), 2000);
    }

    @Test
    public void trackedEventsReachTheTrackerProviders() {
        List<String> tracked = new ArrayList<>();
        // The recorder is added before logIn so that whatever the login tracks reaches it along
        // with the app's own providers.
        TrackerManager.getInstance().addTrackerProvider(recorder(tracked));

        AppDriver.logIn("ana@vilanova.example", "1234ABC");

        // The whole recorded list is the failure message, so a missing entry can be compared with
        // what did arrive.
        assertTrue(tracked.toString(), tracked.contains("screen USER_LOGIN"));
        assertTrue(tracked.toString(), tracked.contains("event IDENTIFICATION IDENTIFICATION_LOGIN"));
        assertTrue(tracked.toString(), tracked.contains("dimension 1 Vilanova de Mar"));
    }

    /** An analytics service: the app registers its own at start; this one notes what it gets. */
    private static ITrackerProvider recorder(List<String> tracked) {
        // Each call the assertions look at becomes one string of its kind and arguments;
        // trackEvent keeps only category and action, so labels and values are never checked.
        return new ITrackerProvider() {
            @Override
            public void trackEvent(String category, String action, String label, Long value) {
                tracked.add("event " + category + " " + action);
            }

            @Override
            public void trackScreen(String screenName, String customDimension) {
                tracked.add("screen " + screenName);
            }

            @Override
            public void setDimension(Integer key, String value) {
                tracked.add("dimension " + key + " " + value);
            }

            // The setters the assertions don't look at do nothing.
            @Override
            public void setTrackerName(String name) {
            }

            @Override
            public void setUserId(String userId) {
            }

            @Override
            public void setMetric(Integer id, String value) {
            }

            @Override
            public String getTrackerName() {
                return "recorder";
            }
        };
    }
}
