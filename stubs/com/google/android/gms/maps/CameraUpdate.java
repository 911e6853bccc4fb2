package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for Google Maps' CameraUpdate (no pre-AndroidX play-services-maps is served): the camera
 * position a move goes to.
 */
public class CameraUpdate {

    final CameraPosition mPosition;

    CameraUpdate(CameraPosition pPosition) {
        mPosition = pPosition;
    }
}
