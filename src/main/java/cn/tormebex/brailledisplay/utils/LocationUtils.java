/*
 * Keeps one static LocationListener and one static slot for the caller's callback, so only the
 * most recent register call receives updates. register chooses an enabled provider at coarse
 * accuracy, reports its last known fix at once if there is one, and then asks for updates.
 * unregister removes the shared listener and empties the slot.
 */
package cn.tormebex.brailledisplay.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Asks the system for location updates from the best enabled provider and hands them to one
 * listener until unregister. The caller holds the location permission.
 */
public class LocationUtils {

    /**
     * Shared by every caller: a later register overwrites it, and the static listener reads it on
     * each update.
     */
    private static OnLocationChangeListener changeListener;

    public interface OnLocationChangeListener {
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    private static final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The slot is empty once unregister has run, and then the update is dropped.
            if (changeListener != null) {
                changeListener.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (changeListener != null) {
                changeListener.onStatusChanged(provider, status, extras);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** Does nothing when no provider is enabled. */
    @SuppressLint("MissingPermission")
    public static void register(Context context, long minTime, long minDistance, OnLocationChangeListener listener) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // With enabledOnly true, only switched-on providers count. A null result means none is on,
        // and the method returns leaving the system and the old slot untouched.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null) {
            return;
        }
        changeListener = listener;
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            listener.getLastKnownLocation(location);
        }
        // The same static listener object is passed every time, which lets unregister remove it
        // without the caller keeping a reference. This overload delivers on the calling thread's
        // Looper, so call it from the UI thread or another Looper thread.
        locationManager.requestLocationUpdates(provider, minTime, minDistance, locationListener);
    }

    /** Stops the updates that register started and lets go of its listener. */
    public static void unregister(Context context) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(locationListener);
        changeListener = null;
    }
}
