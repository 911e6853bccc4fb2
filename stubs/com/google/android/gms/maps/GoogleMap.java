package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap (a map renderer; no pre-AndroidX play-services-maps is
 * served): draws no tiles, but keeps the markers, the camera and the listeners the app sets, and
 * tells the camera-move listener when the camera moves.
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
    private CameraPosition mCameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
    private boolean mMyLocationEnabled;
    private OnMapClickListener mMapClickListener;
    private OnMyLocationButtonClickListener mMyLocationButtonClickListener;
    private OnCameraMoveListener mCameraMoveListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Projection getProjection() {
        return new Projection(mCameraPosition.target);
    }

    public void addMarker(MarkerOptions pOptions) {
        mMarkers.add(pOptions);
    }

    public List<MarkerOptions> getMarkers() {
        return mMarkers;
    }

    public void moveCamera(CameraUpdate pUpdate) {
        mCameraPosition = pUpdate.mPosition;
        if (mCameraMoveListener != null) {
            mCameraMoveListener.onCameraMove();
        }
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void setMyLocationEnabled(boolean pEnabled) {
        mMyLocationEnabled = pEnabled;
    }

    public void setOnMapClickListener(OnMapClickListener pListener) {
        mMapClickListener = pListener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener pListener) {
        mMyLocationButtonClickListener = pListener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener pListener) {
        mCameraMoveListener = pListener;
    }
}
