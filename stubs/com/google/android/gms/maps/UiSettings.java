package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings (no pre-AndroidX play-services-maps is served): keeps the
 * flags; the stand-in map draws no controls.
 */
public class UiSettings {

    private boolean mZoomControlsEnabled;
    private boolean mZoomGesturesEnabled;
    private boolean mScrollGesturesEnabled;
    private boolean mTiltGesturesEnabled;
    private boolean mRotateGesturesEnabled;
    private boolean mMyLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean pEnabled) {
        mZoomControlsEnabled = pEnabled;
    }

    public void setZoomGesturesEnabled(boolean pEnabled) {
        mZoomGesturesEnabled = pEnabled;
    }

    public void setScrollGesturesEnabled(boolean pEnabled) {
        mScrollGesturesEnabled = pEnabled;
    }

    public void setTiltGesturesEnabled(boolean pEnabled) {
        mTiltGesturesEnabled = pEnabled;
    }

    public void setRotateGesturesEnabled(boolean pEnabled) {
        mRotateGesturesEnabled = pEnabled;
    }

    public void setMyLocationButtonEnabled(boolean pEnabled) {
        mMyLocationButtonEnabled = pEnabled;
    }
}
