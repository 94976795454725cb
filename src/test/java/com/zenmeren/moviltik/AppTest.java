package com.zenmeren.moviltik;

import android.os.AsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;

/** A test of the app run from its start against the backend stand-in, put back to its seed before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        AppDriver.startBackend();
    }

    @Before
    public void resetBackend() {
        AppDriver.resetBackend();
    }

    /**
     * What the test's screens started in the background ends with the test, as it would with the
     * app's process: else it would write into the next test's database.
     */
    @After
    public void letBackgroundWorkEnd() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Object serialTasks = AsyncTask.SERIAL_EXECUTOR;
        AppDriver.waitUntil("the background work", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty()
                && ReflectionHelpers.getField(serialTasks, "mActive") == null && ForkJoinPool.commonPool().isQuiescent()
                && java9.util.concurrent.ForkJoinPool.commonPool().isQuiescent());
    }
}
