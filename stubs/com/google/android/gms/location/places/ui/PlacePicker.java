package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Places' PlacePicker (a host UI of the Google Play services app;
 * play-services-places is not served). The built Intent asks that app to pick a place, and fails
 * as not available when the app is not installed. The answer carries the place as the extras
 * "latitude", "longitude" (doubles, both or none) and "address".
 */
public class PlacePicker {

    private static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    public static Place getPlace(Context pContext, Intent pData) {
        LatLng nLatLng = pData.hasExtra("latitude") && pData.hasExtra("longitude")
                ? new LatLng(pData.getDoubleExtra("latitude", 0), pData.getDoubleExtra("longitude", 0)) : null;
        return new Place(nLatLng, pData.getCharSequenceExtra("address"));
    }

    public static class IntentBuilder {

        public Intent build(Activity pActivity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            try {
                pActivity.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Never throws the repairable exception, which Google Play services raises for an
                // outdated or disabled app.
                throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
            }
            return new Intent(ACTION_PICK_PLACE).setPackage(PLAY_SERVICES_PACKAGE);
        }
    }
}
