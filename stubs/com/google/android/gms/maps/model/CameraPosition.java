package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' CameraPosition (no pre-AndroidX play-services-maps is served): where
 * the camera looks, its zoom and bearing.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float bearing;

    private CameraPosition(LatLng pTarget, float pZoom, float pBearing) {
        target = pTarget;
        zoom = pZoom;
        bearing = pBearing;
    }

    public static class Builder {
        private LatLng mTarget;
        private float mZoom;
        private float mBearing;

        public Builder target(LatLng pTarget) {
            mTarget = pTarget;
            return this;
        }

        public Builder zoom(float pZoom) {
            mZoom = pZoom;
            return this;
        }

        public Builder bearing(float pBearing) {
            mBearing = pBearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(mTarget, mZoom, mBearing);
        }
    }
}
