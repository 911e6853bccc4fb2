package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' CameraUpdateFactory (no pre-AndroidX play-services-maps is served): the
 * stand-in map draws nothing, so the zoom changes nothing.
 */
public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng pLatLng, float pZoom) {
        return new CameraUpdate(pLatLng);
    }
}
