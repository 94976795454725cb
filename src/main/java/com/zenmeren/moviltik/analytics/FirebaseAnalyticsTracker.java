/*
 * Reports app events, screen views and the user id to Firebase Analytics through the
 * ITrackerProvider interface. Each call fetches the FirebaseAnalytics instance for the application
 * context, so the class keeps no state of its own. Tracker name, dimension and metric setters do
 * nothing here.
 */
package com.zenmeren.moviltik.analytics;

import android.os.Bundle;

import com.zenmeren.commons.tracker.ITrackerProvider;
import com.zenmeren.moviltik.MoviltikApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsTracker implements ITrackerProvider {

    /**
     * Construction turns analytics collection on, and each new instance does so again.
     */
    public FirebaseAnalyticsTracker() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MoviltikApplication.getCurrent());
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    @Override
    public void trackEvent(String category, String action, String label, Long value) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.VALUE, label);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        // The action also becomes the Firebase event name, so it is cut to 40 characters. It must
        // not be null, because length() is called on it.
        if (action.length() > 40) action = action.substring(0, 40);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, action);
        FirebaseAnalytics mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(MoviltikApplication.getCurrent());
        mFirebaseAnalytics.logEvent(action, bundle);
    }

    @Override
    public void trackScreen(String screenName, String customDimension) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.VALUE, screenName);
        // Every screen view is logged as the one event screen_name, with the screen carried in
        // VALUE.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_name");
        FirebaseAnalytics mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(MoviltikApplication.getCurrent());
        mFirebaseAnalytics.logEvent("screen_name", bundle);
    }

    @Override
    public void setTrackerName(String name) {
        // Empty implementation
    }

    @Override
    public void setDimension(Integer key, String value) {
        // Empty implementation
    }

    @Override
    public void setUserId(String userId) {
        FirebaseAnalytics mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(MoviltikApplication.getCurrent());
        mFirebaseAnalytics.setUserId(userId);
    }

    @Override
    public void setMetric(Integer id, String value) {
        // Empty implementation
    }

    @Override
    public String getTrackerName() {
        // This returns the simple class name, FirebaseAnalyticsTracker, or a subclass's own name.
        return this.getClass().getSimpleName();
    }
}
