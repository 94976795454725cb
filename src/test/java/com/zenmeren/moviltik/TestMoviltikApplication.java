package com.zenmeren.moviltik;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.RunningTaskManager;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric, the app's host here, creates this in place of MoviltikApplication (its test class
 * by name). It plays the parts of Android's start that Robolectric leaves out: each test's
 * application starts as in a new process, and the content providers of the manifest (Firebase's
 * and Picasso's) are created before Application.onCreate.
 */
public class TestMoviltikApplication extends MoviltikApplication {

    @Override
    public void onCreate() {
        startAsNewProcess();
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

    /**
     * Robolectric runs every test's application in one process, where the static state of the
     * last one would stay: the cache bound to its preferences, the settings, the cached user, the
     * file manager, the trackers, the tasks it left running, the receivers its screens registered
     * for local broadcasts, the screens' flags.
     */
    private static void startAsNewProcess() {
        ReflectionHelpers.setStaticField(MoviltikApplicationCache.class, "_instance", null);
        ReflectionHelpers.setStaticField(AppSettings.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(UserTable.class, "mCachedUser", null);
        ReflectionHelpers.setStaticField(MDFFileManager.class, "instance", null);
        ReflectionHelpers.setStaticField(TrackerManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(RunningTaskManager.class, "s_Instance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        DrawerFragment_MapPark.setHasATicketFinished(false);
        CitySelectorFragment.setCityChanged(false);
    }
}
