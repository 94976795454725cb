package com.zenmeren.commons.tracker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Hands events, screens and dimensions to every registered ITrackerProvider. The configuration file
 * (a Java properties XML file) names the screen of each activity or fragment that is tracked on its
 * own, by class name:
 * <pre>
 * &lt;entry key="com.example.LoginFragment"&gt;USER_LOGIN&lt;/entry&gt;
 * </pre>
 * Activities and fragments it does not name are not tracked.
 */
public class TrackerManager {

    private static TrackerManager sInstance;

    private final List<ITrackerProvider> mProviders = new ArrayList<>();
    private final Properties mScreenNames = new Properties();

    public static TrackerManager getInstance() {
        if (sInstance == null) {
            sInstance = new TrackerManager();
        }
        return sInstance;
    }

    public void configureWithFile(InputStream file) throws IOException {
        mScreenNames.loadFromXML(file);
    }

    public void addTrackerProvider(ITrackerProvider provider) {
        mProviders.add(provider);
    }

    public void trackEvent(String category, String action, String label) {
        trackEventWithValue(category, action, label, null);
    }

    public void trackEventWithValue(String category, String action, String label, Long value) {
        for (ITrackerProvider provider : mProviders) {
            provider.trackEvent(category, action, label, value);
        }
    }

    public void trackScreen(String screenName) {
        for (ITrackerProvider provider : mProviders) {
            provider.trackScreen(screenName, null);
        }
    }

    public void trackScreenWithActivity(Activity activity) {
        trackScreenOf(activity);
    }

    public void trackScreenWithFragment(Fragment fragment) {
        trackScreenOf(fragment);
    }

    private void trackScreenOf(Object screen) {
        String screenName = mScreenNames.getProperty(screen.getClass().getName());
        if (screenName != null) {
            trackScreen(screenName);
        }
    }

    public void setDimension(int index, String value) {
        for (ITrackerProvider provider : mProviders) {
            provider.setDimension(index, value);
        }
    }
}
