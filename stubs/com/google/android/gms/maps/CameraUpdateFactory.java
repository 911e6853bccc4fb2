package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' CameraUpdateFactory (no pre-AndroidX play-services-maps is served).
 */
public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng pLatLng, float pZoom) {
        return new CameraUpdate(new CameraPosition.Builder().target(pLatLng).zoom(pZoom).build());
    }
}
