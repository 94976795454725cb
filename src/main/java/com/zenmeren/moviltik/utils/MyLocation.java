/*
 * Obtains one location fix by listening to the GPS and network providers together, and falls back
 * to the last known fixes after 20 seconds. getLocation registers the listeners and schedules a
 * timer task. Whichever of the two listeners or the timer first wins claim() delivers the result
 * once, and later arrivals are ignored. The winner cancels the timer and unregisters the
 * listeners. The fallback can deliver null, so callers must accept a null location.
 */
package com.zenmeren.moviltik.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class MyLocation {
    private Timer mFallbackTimer;
    private TimerTask mTask;
    private LocationManager mLocationManager;
    private LocationResult mLocationResult;
    private boolean gps_enabled = false;
    private boolean network_enabled = false;

    public interface LocationResult{
        void gotLocation(Location location);
    }

    public boolean getLocation(Context context, LocationResult result) {
        //I use LocationResult callback class to pass location value from MyLocation to user code.
        mLocationResult=result;
        if (mLocationManager == null)
            mLocationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);


        // If a provider check throws, the flag keeps its value from the previous call, which is
        // false on the first call.
        try { gps_enabled=mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); } catch(Exception ex) { }
        try { network_enabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); } catch(Exception ex) {}

        // With no provider enabled, nothing is registered and the callback never runs, so the
        // false return is the only signal.
        if(!gps_enabled && !network_enabled)
        {
            return false;
        }

        // Zero time and distance intervals ask for updates as often as possible. The caller must
        // already hold location permission, or the platform throws SecurityException.
        if(gps_enabled)
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocationListenerGps);
        if(network_enabled)
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListenerNetwork);

        // Replacing mTask under the lock makes any task left over from an earlier call fail
        // claim(), so it cannot deliver a second result.
        synchronized (this) {
            if (mFallbackTimer != null)
                mFallbackTimer.cancel();
            mFallbackTimer = new Timer();
            mTask = new GetLastLocation();
            mFallbackTimer.schedule(mTask, 20000);
        }
        return true;
    }

    /**
     * Listeners pass null and win whenever a request is pending. The timer passes itself and wins
     * only while it is still the current task. Clearing mTask makes every later claim fail.
     */
    private synchronized boolean claim(TimerTask task) {
        if (mTask == null || (task != null && task != mTask))
            return false;
        mTask = null;
        mFallbackTimer.cancel();
        return true;
    }

    private LocationListener mLocationListenerGps = new LocationListener() {
        public void onLocationChanged(Location mLocation) {
            if (!claim(null)) return;
            mLocationResult.gotLocation(mLocation);
            mLocationManager.removeUpdates(this);
            mLocationManager.removeUpdates(mLocationListenerNetwork);
        }
        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };

    LocationListener mLocationListenerNetwork = new LocationListener() {
        public void onLocationChanged(Location mLocation) {
            if (!claim(null)) return;
            mLocationResult.gotLocation(mLocation);
            mLocationManager.removeUpdates(this);
            mLocationManager.removeUpdates(mLocationListenerGps);
        }
        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };

    class GetLastLocation extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer's background thread, so in this path the callback arrives off
            // the main thread.
            if (!claim(this)) return;
            mLocationManager.removeUpdates(mLocationListenerGps);
            mLocationManager.removeUpdates(mLocationListenerNetwork);

            Location gpsLocation = null;
            if (gps_enabled)
                gpsLocation=mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            Location mLocationNet=null;
            if (network_enabled)
                mLocationNet=mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);


            //if there are both values use the latest one
            if(gpsLocation!=null && mLocationNet!=null){
                // The newer fix, judged by timestamp, wins. When the times are equal, the network
                // fix is chosen.
                if(gpsLocation.getTime()>mLocationNet.getTime())
                    mLocationResult.gotLocation(gpsLocation);
                else
                    mLocationResult.gotLocation(mLocationNet);
                return;
            }

            if(gpsLocation!=null){
                mLocationResult.gotLocation(gpsLocation);
                return;
            }
            if (mLocationNet!=null) {
                mLocationResult.gotLocation(mLocationNet);
                return;
            }
            mLocationResult.gotLocation(null);
        }
    }
}
