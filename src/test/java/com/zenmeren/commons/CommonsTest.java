/*
 * Robolectric tests of the shared library against the app context. They cover the preferences
 * cache, settings loaded from an asset, the MD5 helper, the order of translation lookups, and
 * forwarding to tracker providers. SettingsManager, TrackerManager and
 * MoviltikApplication.getCurrent are process-wide, so these tests change shared state that other
 * tests may see.
 */
package com.zenmeren.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.settings.SettingsManager;
import com.zenmeren.commons.tracker.ITrackerProvider;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.BaseAppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cacheKeepsValuesAcrossInstances() {
        // Two instances that are thrown away write the values and a third reads them, so the test
        // passes only if the cache keeps values in storage shared across instances, not in fields.
        new BaseApplicationCache(context) {}.saveString("user", "ana@example.com");
        new BaseApplicationCache(context) {}.saveLong("city", 7L);

        BaseApplicationCache cache = new BaseApplicationCache(context) {};
        assertEquals("ana@example.com", cache.getString("user"));
        assertEquals(Long.valueOf(7L), cache.getLong("city"));
        // Missing keys follow different rules per getter: a missing long gives null, while a
        // missing int gives -1.
        assertNull(cache.getLong("missing"));
        assertEquals(-1, cache.getInt("missing"));
    }

    @Test
    public void settingsAssetComesBackThroughTheGetters() throws Exception {
        BaseAppSettings settings = new BaseAppSettings(context, new BaseApplicationCache(context) {}) {};
        // Sets a different base URL first, so the assertion below proves the asset overwrote it.
        settings.setCOMoviltikWebserviceBaseURL("https://old.example");

        // Loads the bundled settings asset into the settings object through the manager singleton.
        SettingsManager.getInstance().configureCacheWithFile(settings, context.getAssets().open("settings/settings.xml"), true);

        assertEquals("http://localhost:8765", settings.getCOMoviltikWebserviceBaseURL());
        assertEquals("LOCAL_PUSH_CLIENT_KEY", settings.getCOMoviltikPushClientKey());
    }

    @Test
    public void md5IsLowerCaseHexOfTheUtf8Bytes() {
        // echo -n secreto | md5sum; echo -n contraseña | md5sum
        assertEquals("e2491c8dc94130b6cea68b028b62102e", MD5Utils.calculateMD5("secreto"));
        // The second input has a non-ASCII letter, so this expected hex also checks that the
        // string is hashed as UTF-8.
        assertEquals("4c882dcb24bcb1bc225391a602feca7c", MD5Utils.calculateMD5("contraseña"));
    }

    @Test
    public void translationComesFromRemoteElseBundleElseStringResourceElseKey() {
        MoviltikApplication application = MoviltikApplication.getCurrent();
        // The language is set to Catalan, and the remote table holds only TR_ACEPTAR, so each
        // assertion below stops at a different level of the lookup.
        application.setCurrentLanguage("ca");
        application.setRemoteLanguageTables(Map.of("TR_ACEPTAR", "D'acord"));

        // The remote table wins for TR_ACEPTAR; TR_CANCELAR falls to the Catalan bundle;
        // TR_DATOS_GUARDADOS falls to the string resource; and a key with no entry anywhere comes
        // back as itself.
        assertEquals("D'acord", I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
        assertEquals("Cancel·lar", I18nUtils.getTranslatedResource(R.string.TR_CANCELAR));
        assertEquals("Datos guardados", I18nUtils.getTranslatedResource(R.string.TR_DATOS_GUARDADOS));
        assertEquals("TR_UNKNOWN", I18nUtils.getTranslatedResource("TR_UNKNOWN"));
    }

    @Test
    public void trackerHandsEventsToTheRegisteredProvider() throws Exception {
        List<String> tracked = new ArrayList<>();
        TrackerManager tracker = TrackerManager.getInstance();
        // Loads the analytics asset before the provider is registered, so the events tracked below
        // go through a manager that is already configured.
        tracker.configureWithFile(context.getAssets().open("analytics/analytics.xml"));
        tracker.addTrackerProvider(new ITrackerProvider() {
            public void trackEvent(String category, String action, String label, Long value) {
                tracked.add(category + "/" + action + "/" + label + "/" + value);
            }
            public void trackScreen(String screenName, String customDimension) {
                tracked.add(screenName);
            }
            public void setTrackerName(String name) {}
            public void setDimension(Integer key, String value) {}
            public void setUserId(String userId) {}
            public void setMetric(Integer id, String value) {}
            public String getTrackerName() { return "test"; }
        });

        // An event without a value reaches the provider with a null value; the empty label shows
        // up as "//null" in the recorded string.
        tracker.trackEvent("PROFILE", "PROFILE_CONTACT_SAVE", "");
        tracker.trackEventWithValue("PARK", "PARK_TICKET_CONFIRM_PAYMENT", "30", 150L);
        // Only the screen name is recorded, because the fake provider ignores the custom
        // dimension.
        tracker.trackScreen("PARK_TAB_PLACE");

        // The order of the list matches the order of the calls, so each event must reach the
        // provider before its tracking call returns.
        assertEquals(List.of("PROFILE/PROFILE_CONTACT_SAVE//null", "PARK/PARK_TICKET_CONFIRM_PAYMENT/30/150", "PARK_TAB_PLACE"), tracked);
    }
}
