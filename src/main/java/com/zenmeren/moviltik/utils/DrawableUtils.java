package com.zenmeren.moviltik.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.MoviltikApplication;

/**
 * Turns drawables of the app into bitmaps, e.g. for map marker icons, which take no vector drawable.
 */
public class DrawableUtils {

    /**
     * Draws the drawable at its intrinsic size onto a new bitmap.
     */
    public static Bitmap getBitmapFromVectorDrawable(@DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(MoviltikApplication.getCurrent(), drawableId);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
