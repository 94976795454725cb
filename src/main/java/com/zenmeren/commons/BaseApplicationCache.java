package com.zenmeren.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent key-value cache of the application, kept in SharedPreferences. The last one created
 * is the current one.
 */
public abstract class BaseApplicationCache {

    private static final String PREFERENCES_NAME = "BaseApplicationCache";
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";

    private static BaseApplicationCache sCurrent;

    private final SharedPreferences mPreferences;

    protected BaseApplicationCache(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        sCurrent = this;
    }

    public static BaseApplicationCache getCurrent() {
        return sCurrent;
    }

    /**
     * A null value removes the key.
     */
    public void saveString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public void saveBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    /**
     * -1 when nothing is stored under the key.
     */
    public int getInt(String key) {
        return mPreferences.getInt(key, -1);
    }

    /**
     * A null value removes the key.
     */
    public void saveLong(String key, Long value) {
        if (value == null) {
            mPreferences.edit().remove(key).apply();
        } else {
            mPreferences.edit().putLong(key, value).apply();
        }
    }

    /**
     * Null when nothing is stored under the key.
     */
    public Long getLong(String key) {
        return mPreferences.contains(key) ? mPreferences.getLong(key, 0L) : null;
    }

    public String getLanguage() {
        return getString(KEY_LANGUAGE);
    }

    public void setLanguage(String language) {
        saveString(KEY_LANGUAGE, language);
    }
}
