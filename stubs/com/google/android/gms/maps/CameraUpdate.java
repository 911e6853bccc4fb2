package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' CameraUpdate (no pre-AndroidX play-services-maps is served): the
 * position a move points the camera at.
 */
public class CameraUpdate {

    final LatLng mTarget;

    CameraUpdate(LatLng pTarget) {
        mTarget = pTarget;
    }
}
