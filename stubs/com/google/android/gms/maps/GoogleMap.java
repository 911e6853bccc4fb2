package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap (a map renderer; no pre-AndroidX play-services-maps is
 * served): draws no tiles, but keeps the markers and the camera target, and tells the camera-move
 * listener when the camera moves. Nothing is drawn to tap, so the click listeners are never called.
 */
public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng pLatLng);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final UiSettings mUiSettings = new UiSettings();
    private final List<MarkerOptions> mMarkers = new ArrayList<>();
    private LatLng mTarget = new LatLng(0, 0);
    private OnCameraMoveListener mCameraMoveListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Projection getProjection() {
        return new Projection(mTarget);
    }

    public void addMarker(MarkerOptions pOptions) {
        mMarkers.add(pOptions);
    }

    public List<MarkerOptions> getMarkers() {
        return mMarkers;
    }

    public void moveCamera(CameraUpdate pUpdate) {
        mTarget = pUpdate.mTarget;
        if (mCameraMoveListener != null) {
            mCameraMoveListener.onCameraMove();
        }
    }

    /**
     * Ignored here; Google Maps throws SecurityException when location permission is missing.
     */
    public void setMyLocationEnabled(boolean pEnabled) {
    }

    public void setOnMapClickListener(OnMapClickListener pListener) {
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener pListener) {
    }

    public void setOnCameraMoveListener(OnCameraMoveListener pListener) {
        mCameraMoveListener = pListener;
    }
}
