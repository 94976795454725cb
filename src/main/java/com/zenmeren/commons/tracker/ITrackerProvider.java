package com.zenmeren.commons.tracker;

/**
 * An analytics service that TrackerManager hands every event and screen to.
 */
public interface ITrackerProvider {

    void trackEvent(String category, String action, String label, Long value);

    void trackScreen(String screenName, String customDimension);

    void setTrackerName(String name);

    void setDimension(Integer key, String value);

    void setUserId(String userId);

    void setMetric(Integer id, String value);

    String getTrackerName();
}
