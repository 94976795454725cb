/*
 * Opens About from the drawer and follows its two buttons: terms and conditions start
 * Info3Activity, which shows the legal text from the app's information, and help starts
 * HelpActivity, whose pager holds two pages and whose first picture must load.
 */
package com.zenmeren.moviltik.appSections.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.info.HelpActivity;
import com.zenmeren.moviltik.appSections.info.Info3Activity;

import org.junit.Test;

public class AboutTest extends AppTest {

    @Test
    public void aboutShowsLegalTextsAndHelpFromAppInfo() {
        MoviltikDrawerActivity drawer = AppDriver.logIn("ana@vilanova.example", "1234ABC");
        // About is a fragment inside the drawer activity, so its buttons are clicked through the
        // drawer, and AppDriver.next returns the activity each click started.
        AppDriver.click(drawer, R.id.drawer_button_about);

        AppDriver.click(drawer, R.id.about_button_terminos_y_condiciones);
        Info3Activity legal = AppDriver.next(drawer);
        assertTrue(AppDriver.shows(legal.getWindow().getDecorView(),
                "Condiciones de uso del servicio de aparcamiento de Vilanova de Mar. Los datos se tratan solo para gestionar"));

        AppDriver.click(drawer, R.id.about_button_ayuda);
        HelpActivity help = AppDriver.next(drawer);
        ViewPager pages = help.findViewById(R.id.help_viewflow);
        assertEquals(2, pages.getAdapter().getCount());
        // The first page's image is checked for a BitmapDrawable, the drawable type it holds once
        // its picture is set.
        AppDriver.waitWhileTimePasses("the help picture", () -> ((ImageView) pages.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
    }
}
