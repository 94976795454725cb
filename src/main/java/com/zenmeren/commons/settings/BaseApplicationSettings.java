package com.zenmeren.commons.settings;

import android.content.Context;

import com.zenmeren.commons.BaseApplicationCache;

/**
 * String properties of the application, kept in its cache (SettingsManager fills them from a file).
 */
public abstract class BaseApplicationSettings {

    /** Where the application stores its build environment, e.g. "PROD". */
    public static final String KEY_CURRENT_ENVIRONMENT = "BAS_KEY_CURRENT_ENVIRONMENT";

    private final BaseApplicationCache mCache;

    protected BaseApplicationSettings(Context context, BaseApplicationCache cache) {
        mCache = cache;
    }

    public String getCurrentEnvironment() {
        return mCache.getString(KEY_CURRENT_ENVIRONMENT);
    }

    public String getStringProperty(String key) {
        return mCache.getString(key);
    }

    public void setStringProperty(String key, String value) {
        mCache.saveString(key, value);
    }
}
