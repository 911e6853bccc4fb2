package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Places' Place (play-services-places is not served): a picked place's
 * position (null when unknown) and address.
 */
public class Place {

    private final LatLng mLatLng;
    private final CharSequence mAddress;

    public Place(LatLng pLatLng, CharSequence pAddress) {
        mLatLng = pLatLng;
        mAddress = pAddress;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public CharSequence getAddress() {
        return mAddress;
    }
}
