package com.zenmeren.moviltik;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
