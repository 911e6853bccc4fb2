package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions (no pre-AndroidX play-services-maps is served): the
 * position of a marker; the stand-in map draws no marker, so the title is not kept.
 */
public class MarkerOptions {

    private LatLng mPosition;

    public MarkerOptions position(LatLng pPosition) {
        mPosition = pPosition;
        return this;
    }

    public MarkerOptions title(String pTitle) {
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
