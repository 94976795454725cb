/*
 * Drives the drawer of a logged-in user item by item and checks which fragment each tap puts in
 * the drawer's content area, then logs out through the confirmation dialog. open taps an item,
 * waits until the fragment in drawer_area_fragment is of the expected class and returns it, so
 * each tap starts from a settled screen. profileTab reads which page of the profile's ViewPager is
 * selected. All taps run in order on one drawer, each replacing the previous screen.
 */
package com.zenmeren.moviltik.appDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.about.AboutFragment;
import com.zenmeren.moviltik.appSections.configuration.ConfigurationFragment;
import com.zenmeren.moviltik.appSections.contact.ContactFragment;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.discountVouchers.FragmentDiscountVouchers;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.profile.MyProfileFragment;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.appSections.ticketRecords.TicketRecordListFragment;
import com.zenmeren.moviltik.appSections.undergroundparking.FragmentDrawer_UndergroundParking;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.junit.Test;

public class MoviltikDrawerActivityTest extends AppTest {

    @Test
    public void eachDrawerItemOpensItsScreen() {
        // A shop's user: the voucher shop is in the drawer too.
        MoviltikDrawerActivity drawer = AppDriver.logIn("comercio@example.com", "1234ABC");

        // The same MyProfileFragment opens at pages 2, 1 and 0; going down from the highest page
        // means each check sees the page change, so a fragment that kept its previous page would
        // fail.
        assertEquals(2, profileTab(open(drawer, R.id.drawer_button_vehicles, MyProfileFragment.class)));
        assertEquals(1, profileTab(open(drawer, R.id.drawer_button_payment_methods, MyProfileFragment.class)));
        assertEquals(0, profileTab(open(drawer, R.id.drawer_button_my_profile, MyProfileFragment.class)));
        open(drawer, R.id.drawer_button_records, TicketRecordListFragment.class);
        open(drawer, R.id.drawer_text_label_other_cities, CitySelectorFragment.class);
        open(drawer, R.id.drawer_button_configuration, ConfigurationFragment.class);
        open(drawer, R.id.drawer_button_contact_us, ContactFragment.class);
        open(drawer, R.id.drawer_button_about, AboutFragment.class);
        // Both voucher items open FragmentDiscountVouchers and differ only in the arg_type
        // argument, 1 for the plain vouchers item and 2 for the shop's.
        assertEquals(1, open(drawer, R.id.ll_drawer_discount_vouchers, FragmentDiscountVouchers.class).getArguments().getInt("arg_type"));
        assertEquals(2, open(drawer, R.id.ll_drawer_discount_vouchers_shop, FragmentDiscountVouchers.class).getArguments().getInt("arg_type"));
        open(drawer, R.id.drawer_button_underground_parking, FragmentDrawer_UndergroundParking.class);
        open(drawer, R.id.drawer_button_parking, DrawerFragment_MapPark.class);
    }

    @Test
    public void logOutClearsSessionAndGoesBackToWelcomeScreen() {
        MoviltikDrawerActivity drawer = AppDriver.logIn("ana@vilanova.example", "1234ABC");

        AppDriver.click(drawer, R.id.drawer_button_log_out);
        // The dialog is found by its confirmation text, and its positive button confirms the
        // logout.
        AlertDialog confirm = (AlertDialog) AppDriver.dialogShowing("¿Está seguro de que desea cerrar la sesión?");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the confirmation left queued on it before the session
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(LoginUtils.isUserLogged());
        // With no one logged in, LoginUtils gives -1 for both the user id and the city id.
        assertEquals(-1, LoginUtils.getCurrentUserId());
        assertEquals(-1L, (long) LoginUtils.getCurrentUserCityId());
        assertTrue(drawer.isFinishing());
        // The drawer finishes, and the activity it started next is the welcome screen.
        assertTrue(AppDriver.next(drawer) instanceof SplashActivity);
    }

    /** Taps the drawer's item and returns the screen it shows, which must be of the given type. */
    private static Fragment open(MoviltikDrawerActivity drawer, int item, Class<? extends Fragment> screen) {
        AppDriver.click(drawer, item);
        // The fragment transaction may not have run when the click returns, so the test waits; the
        // screen's simple name describes the wait.
        AppDriver.waitUntil(screen.getSimpleName(), () -> screen.isInstance(drawer.getSupportFragmentManager().findFragmentById(R.id.drawer_area_fragment)));
        // The fragment is read again after the wait so that the one returned is the one that
        // passed the check.
        return drawer.getSupportFragmentManager().findFragmentById(R.id.drawer_area_fragment);
    }

    private static int profileTab(Fragment profile) {
        // Returns the selected page index of the profile's ViewPager, found in the fragment's
        // view.
        return ((ViewPager) profile.getView().findViewById(R.id.my_profile_viewpager)).getCurrentItem();
    }
}
