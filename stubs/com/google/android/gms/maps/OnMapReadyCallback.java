package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapReadyCallback (no pre-AndroidX play-services-maps is served).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap pMap);
}
