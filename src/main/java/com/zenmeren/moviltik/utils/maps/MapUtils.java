/*
 * Offers a reverse-geocoding call plus static helpers that fit a map to a bounding box. A lookup
 * cancels any lookup still pending on the same instance, then starts an AsyncTask that asks the
 * Geocoder for one address in the background and passes the result, or null, to every listener on
 * the main thread. The zoom helpers project latitudes with Mercator, take each axis's share of the
 * world, and turn that into a power-of-two zoom against a 256-pixel world.
 */
package com.zenmeren.moviltik.utils.maps;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

public class MapUtils {

    private final static int WORLD_PX_HEIGHT = 256;
    private final static int WORLD_PX_WIDTH = 256;

    private final static int ZOOM_MAX = 21;
    private static final double LN2 = 0.6931471805599453;

    private static MapUtils s_Instance;

    private Geocoder mGeocoder;
    private AsyncTask<LatLng, Void, Address> mTaskGetRawAddress;

    public MapUtils(Context context) {
        mGeocoder = new Geocoder(context, Locale.getDefault());
    }

    /**
     * Created lazily, without locking; the context from the first call builds the Geocoder, and
     * contexts passed later are ignored.
     */
    public static MapUtils getInstance(Context context) {
        if (s_Instance == null) {
            s_Instance = new MapUtils(context);
        }

        return s_Instance;
    }

    /**
     * Only the newest request reaches its listeners, because a cancelled AsyncTask skips
     * onPostExecute.
     */
    public void getCurrentRawAddressFromLocation(LatLng coords, IRawAddressRetrievedListener... requestAddressCallback) {
        if (mTaskGetRawAddress != null)
            mTaskGetRawAddress.cancel(true);

        mTaskGetRawAddress = new TaskGetRawAddress(requestAddressCallback).execute(coords);
    }

    public static int getBoundsZoomLevel(LatLngBounds bounds, int mapWidthPx, int mapHeightPx) {
        LatLng ne = bounds.northeast;
        LatLng sw = bounds.southwest;

        double latFraction = (latRad(ne.latitude) - latRad(sw.latitude)) / Math.PI;

        double lngDiff = ne.longitude - sw.longitude;
        // A negative difference means the box crosses the 180th meridian; e.g. sw 170 and ne -170
        // give -340 + 360 = 20 degrees, a fraction of 20/360.
        double lngFraction = ((lngDiff < 0) ? (lngDiff + 360) : lngDiff) / 360;

        double latZoom = zoom(mapHeightPx, WORLD_PX_HEIGHT, latFraction);
        double lngZoom = zoom(mapWidthPx, WORLD_PX_WIDTH, lngFraction);

        // The smaller zoom makes the box fit on both axes. An empty box gives an infinite zoom,
        // which the int cast turns into Integer.MAX_VALUE, so 21 is returned.
        return Math.min(Math.min((int) latZoom, (int) lngZoom), ZOOM_MAX);
    }

    private static double latRad(double lat) {
        double sin = Math.sin(lat * Math.PI / 180);
        double radX2 = Math.log((1 + sin) / (1 - sin)) / 2;
        // Clamping to ±π keeps the poles finite, where the log alone would be infinite.
        return Math.max(Math.min(radX2, Math.PI), -Math.PI) / 2;
    }

    private static double zoom(int mapPx, int worldPx, double fraction) {
        double d = mapPx / (double) worldPx;
        // Floor of log2 of the map-to-world size ratio divided by the fraction; e.g. 1024 px over
        // 256 is 4, and with fraction 0.25 that gives log2(16) = 4.
        return Math.floor(Math.log(d / fraction) / LN2);
    }

    public static LatLng getBoundCenter(LatLngBounds bounds) {
        double minLat = bounds.northeast.latitude;
        double maxLat = bounds.southwest.latitude;
        double minLong = bounds.northeast.longitude;
        double maxLong = bounds.southwest.longitude;

        return new LatLng((minLat + maxLat) / 2, (minLong + maxLong) / 2);
    }

    private class TaskGetRawAddress extends AsyncTask<LatLng, Void, Address> {
        private IRawAddressRetrievedListener[] mRawAddressRetrievedListeners;

        public TaskGetRawAddress(IRawAddressRetrievedListener[] requestRawAddressRetrieved) {
            mRawAddressRetrievedListeners = requestRawAddressRetrieved;
        }

        @Override
        protected Address doInBackground(LatLng... params) {
            LatLng location = params[0];

            try {
                List<Address> listAddresses = mGeocoder.getFromLocation(location.latitude, location.longitude, 1);
                // An empty or null list throws here and lands in the catch, so listeners get null
                // as for any other geocoder failure.
                return listAddresses.get(0);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Address result) {
            // Listeners are called in the order they were passed, and none are called if the
            // varargs were empty.
            for (IRawAddressRetrievedListener listener : mRawAddressRetrievedListeners)
                listener.onAddressCalculated(result);
        }
    }

}
