/*
 * On each call, reads the position the LocationManager last cached, preferring the GPS provider
 * and falling back to the network one. It never asks for fresh updates. getLatitude and
 * getLongitude each query separately, so they can come from different fixes if a new one arrives
 * between the two calls.
 */
package com.go853.app.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from the GPS or else the network provider. Before the
 * location permission is granted, or with no fix yet, it reads 0.0.
 */
public class GPSTracker {

    private final LocationManager locationManager;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private Location getLocation() {
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public double getLatitude() {
        Location location = getLocation();
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = getLocation();
        return location == null ? 0.0 : location.getLongitude();
    }
}
