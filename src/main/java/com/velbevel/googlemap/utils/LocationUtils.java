package com.velbevel.googlemap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS state. An app can't switch GPS on itself, so autoTurnOnGPS opens the location settings for
 * the user.
 */
public class LocationUtils {

    public static boolean isProviderGPS(Activity pActivity) {
        LocationManager nManager = (LocationManager) pActivity.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service gives false, just as GPS being off does.
        return nManager != null && nManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void autoTurnOnGPS(Activity pActivity) {
        Intent nIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opens the settings only when some activity handles the intent; otherwise nothing
        // happens.
        if (nIntent.resolveActivity(pActivity.getPackageManager()) != null) {
            pActivity.startActivity(nIntent);
        }
    }
}
