/*
 * On each broadcast, asks the LocationManager whether the GPS provider is on and writes the answer
 * to the error log under the tag "About GPS". It changes no state and ignores the intent's
 * contents.
 */
package com.go853.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

/**
 * Registered by the map screen for android.location.PROVIDERS_CHANGED: notes whether GPS is on.
 */
public class GpsLocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Log.e("About GPS", locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? "GPS is Enabled in your device" : "GPS is Disabled in your device");
    }
}
