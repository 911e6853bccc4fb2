package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' Projection (no pre-AndroidX play-services-maps is served): nothing is
 * drawn, so every screen point maps to the camera target.
 */
public class Projection {

    private final LatLng mTarget;

    Projection(LatLng pTarget) {
        mTarget = pTarget;
    }

    public LatLng fromScreenLocation(Point pPoint) {
        return mTarget;
    }
}
