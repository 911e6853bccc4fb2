package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Google Maps' SupportMapFragment (served versions extend the AndroidX Fragment, the
 * app uses the support library's): an empty grey area that hands its one {@link GoogleMap} to
 * getMapAsync callers on the main thread.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap mMap = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View nView = new View(pInflater.getContext());
        nView.setBackgroundColor(Color.LTGRAY);
        return nView;
    }

    public void getMapAsync(final OnMapReadyCallback pCallback) {
        // Any thread works here; Google Maps requires the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pCallback.onMapReady(mMap);
            }
        });
    }
}
