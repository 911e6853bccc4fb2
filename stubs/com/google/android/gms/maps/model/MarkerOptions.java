package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions (no pre-AndroidX play-services-maps is served): the
 * position and title of a marker.
 */
public class MarkerOptions {

    private LatLng mPosition;
    private String mTitle;

    public MarkerOptions position(LatLng pPosition) {
        mPosition = pPosition;
        return this;
    }

    public MarkerOptions title(String pTitle) {
        mTitle = pTitle;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }
}
