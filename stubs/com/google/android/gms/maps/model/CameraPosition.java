package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' CameraPosition (no pre-AndroidX play-services-maps is served): only its
 * Builder is called, by a method of the older map screen that nothing calls; nothing reads a built
 * position, so it holds nothing.
 */
public class CameraPosition {

    public static class Builder {

        public Builder target(LatLng pTarget) {
            return this;
        }

        public Builder zoom(float pZoom) {
            return this;
        }

        public Builder bearing(float pBearing) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
