package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' LatLng (no pre-AndroidX play-services-maps is served): a position in
 * degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Not clamped or wrapped, unlike Google Maps' LatLng.
     */
    public LatLng(double pLatitude, double pLongitude) {
        latitude = pLatitude;
        longitude = pLongitude;
    }
}
