/*
 * Tests that a picture picked from the gallery for the profile is sent, stored as a backend image
 * URL, and shown both on the profile and in the drawer. isBlue tells the picked blue picture from
 * the grey placeholder by its colour channels.
 */
package com.zenmeren.moviltik.appSections.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.model.UserTable;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives the bitmaps real pixels, which isBlue needs.
 */
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePhotoTest extends AppTest {

    @Test
    public void pictureFromGalleryIsSentAndShown() throws Exception {
        MoviltikDrawerActivity drawer = AppDriver.logIn("ana@example.com", "1234ABC");
        AppDriver.click(drawer, R.id.drawer_button_my_profile);
        AppDriver.pickFromGallery(drawer, R.id.my_profile_photo);

        // The upload is finished once the current user's icon points at a user image path.
        AppDriver.waitUntil("the photo to be stored", () -> UserTable.getCurrentUser().getIcon().contains("/images/user-"));
        String icon = ProfileTest.storedUser().getString("icon");
        // The stored icon must be a backend URL under /images/user- that ends in jpg.
        assertTrue(icon.matches(AppDriver.BACKEND + "/images/user-.*jpg"));
        assertEquals(icon, UserTable.getCurrentUser().getIcon());
        BitmapDrawable profilePhoto = (BitmapDrawable) ((ImageView) drawer.findViewById(R.id.my_profile_photo)).getDrawable();
        assertTrue(isBlue(profilePhoto.getBitmap().getPixel(10, 10)));
        ImageView drawerPhoto = drawer.findViewById(R.id.drawer_icon_profile_photo);
        // The drawer photo can appear later than the profile photo, so this keeps waiting while
        // time passes until it is a bitmap and blue.
        AppDriver.waitWhileTimePasses("the photo in the drawer", () -> drawerPhoto.getDrawable() instanceof BitmapDrawable
                && isBlue(((BitmapDrawable) drawerPhoto.getDrawable()).getBitmap().getPixel(32, 32)));
    }

    /** The picked picture is blue; the placeholder grey. */
    private static boolean isBlue(int pixel) {
        // Blue needs a blue channel above 200 and a red channel below 50. This rules out the grey
        // placeholder, whose channels are about equal.
        return Color.blue(pixel) > 200 && Color.red(pixel) < 50;
    }
}
