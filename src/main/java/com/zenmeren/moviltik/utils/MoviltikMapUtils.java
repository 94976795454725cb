/*
 * Wraps Google Maps and Android location helpers: drawing a filled polygon, animating the camera
 * to a fix, reverse-geocoding a coordinate, rendering a numbered pin bitmap and testing whether
 * two points lie within 10 metres. The instance methods go through one lazily created shared
 * object, while the geocoder, pin and distance helpers are static. The static geocoder is built
 * when the class loads, from the application's current context, so that context must exist before
 * any member of this class is first used.
 */
package com.zenmeren.moviltik.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import java9.util.Optional;

public class MoviltikMapUtils {
    private static MoviltikMapUtils s_Instance;
    private static final int DEFAULT_MAP_ZOOM = 20;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static MoviltikMapUtils getInstance() {
        return s_Instance != null
                ? s_Instance
                : (s_Instance = new MoviltikMapUtils());
    }

    public PolygonOptions drawPolygon(GoogleMap map, List<LatLng> locations, int color) {
        // A polygon needs at least three vertices, so a shorter list draws nothing and returns
        // null; callers must check for null.
        if (locations.size() < 3) return null;

        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng location : locations)
            polygonOptions.add(location);

        polygonOptions.strokeWidth(4);
        polygonOptions.strokeColor(0xFF000000 | color); // Opaque version of the fill color
        polygonOptions.fillColor(color);
        // The Polygon returned by addPolygon is discarded, so the caller gets back only the
        // options.
        map.addPolygon(polygonOptions);

        return polygonOptions;
    }

    /**
     * Animates the camera rather than jumping it. Any failure, including a null location, is
     * caught and printed, and the camera stays where it was.
     */
    public void zoomToLocation(GoogleMap map, Location location, int zoomLevel) {
        try
        {
            CameraPosition cameraPosition =  new CameraPosition.Builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude()))
                    .zoom(zoomLevel)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void zoomToLocation(GoogleMap map, Location location) {
        zoomToLocation(map, location, DEFAULT_MAP_ZOOM);
    }

    /**
     * The locale is read once, at class load, so later changes to the default locale do not reach
     * this geocoder.
     */
    public static final Geocoder mGeocoder = new Geocoder(MoviltikApplication.getCurrent(), Locale.getDefault());

    public static Address getLocationFormGoogle(double lat, double lng) {
        try {
            // Asks for at most one result. A null list, an empty list or an IOException all yield
            // null, so the caller gets either the first address or null.
            return Optional.ofNullable(mGeocoder.getFromLocation(lat, lng, 1)).filter(lst -> !lst.isEmpty()).map(lst -> lst.get(0)).orElse(null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getGoogleMapsKey() {
        try {
            return MoviltikApplication.getCurrent().getPackageManager()
                    .getApplicationInfo(MoviltikApplication.getCurrent().getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getString("com.google.android.maps.v2.API_KEY", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Bitmap createBitmapPin(Context context, String text) {
        // The drawable is loaded through AppCompat so that vector resources load on older
        // platforms. Below Lollipop it is wrapped and mutated, so changes to it do not alter the
        // shared drawable state.
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, R.drawable.ic_pin_with_number);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            drawable = DrawableCompat.wrap(drawable).mutate();

        // The bitmap takes the drawable's intrinsic size, which must be positive or createBitmap
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        Paint paint = new Paint();
        paint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.pin_with_number_txt_color, null));
        paint.setTextSize(context.getResources().getDimension(R.dimen.textsize_24px));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(FontUtils.getInstance().getRobotoBlack());
        paint.setAntiAlias(true);

        // With centre alignment, x is the midpoint and y is the text baseline. Example: for a
        // 100×120 pin the text centres on x=50, with its baseline at y≈51.7.
        canvas.drawText(text, canvas.getWidth()/2f, canvas.getHeight() * .431f, paint);
        return bitmap;
    }

    public static boolean areLocationsNear(LatLng latLng1, LatLng latLng2) {
        // distanceBetween writes the distance in metres to results[0]. Points 10 metres or closer,
        // inclusive, count as near.
        float[] results = new float[2];
        Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude, results);
        return results[0] <= 10;
    }
}
