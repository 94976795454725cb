package com.zenmeren.moviltik;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.lang.reflect.Field;

/**
 * Robolectric, the app's host here, creates this in place of MoviltikApplication (its test class
 * by name). It plays the one part of Android's start that Robolectric leaves out: the content
 * providers of the manifest (Firebase's and Picasso's) are created before Application.onCreate.
 * As each test starts the app anew, as a new process would, the cache of an earlier test's
 * preferences, a static of the app that outlives it in the test JVM, is dropped first.
 */
public class TestMoviltikApplication extends MoviltikApplication {

    @Override
    public void onCreate() {
        try {
            Field cache = MoviltikApplicationCache.class.getDeclaredField("_instance");
            cache.setAccessible(true);
            cache.set(null, null);
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
