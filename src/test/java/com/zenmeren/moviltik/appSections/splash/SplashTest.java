package com.zenmeren.moviltik.appSections.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.identification.IdentificationActivity;
import com.zenmeren.moviltik.model.CityTable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTest {

    @Test
    public void launcherReachesWelcomeScreenAndLogIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager messages = splash.findViewById(R.id.splash_viewpager);
        AppDriver.waitUntil("the welcome messages", () -> messages.getAdapter().getCount() == 2);
        assertTrue(AppDriver.shows(messages, "Aparca sin monedas"));
        assertEquals("Vilanova de Mar", CityTable.getCurrent().findAll().get(0).getName());

        AppDriver.click(splash, R.id.splash_button_iniciar_sesion);
        assertTrue(AppDriver.next(splash) instanceof IdentificationActivity);
    }
}
