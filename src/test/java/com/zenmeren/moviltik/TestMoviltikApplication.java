package com.zenmeren.moviltik;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.settings.AppSettings;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric, the app's host here, creates this in place of MoviltikApplication (its test class
 * by name). It plays the one part of Android's start that Robolectric leaves out: the content
 * providers of the manifest (Firebase's and Picasso's) are created before Application.onCreate.
 * Robolectric keeps the app's classes, and so their static fields, from one test to the next: as in a
 * new process, a new application starts without the singletons that hold the last one's state.
 */
public class TestMoviltikApplication extends MoviltikApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(MoviltikApplicationCache.class, "_instance", null);
        ReflectionHelpers.setStaticField(AppSettings.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(UserTable.class, "mCachedUser", null);
        ReflectionHelpers.setStaticField(MDFFileManager.class, "instance", null);
        try {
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
