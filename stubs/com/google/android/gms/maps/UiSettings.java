package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings (no pre-AndroidX play-services-maps is served): the stand-in
 * map draws no controls and takes no gestures, so the flags change nothing.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean pEnabled) {
    }

    public void setZoomGesturesEnabled(boolean pEnabled) {
    }

    public void setScrollGesturesEnabled(boolean pEnabled) {
    }

    public void setTiltGesturesEnabled(boolean pEnabled) {
    }

    public void setRotateGesturesEnabled(boolean pEnabled) {
    }

    public void setMyLocationButtonEnabled(boolean pEnabled) {
    }
}
