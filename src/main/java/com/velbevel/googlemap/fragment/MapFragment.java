package com.velbevel.googlemap.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velbevel.googlemap.common.Constants;
import com.velbevel.googlemap.common.DistanceComparator;
import com.velbevel.googlemap.common.InfoData;
import com.velbevel.googlemap.utils.LatLngCorrectUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The items of a list on a map: one marker for each item that has coordinates, nearest first,
 * with the camera on the city, or on the nearest item when the city position is not known.
 */
public class MapFragment extends SupportMapFragment implements OnMapReadyCallback
{
    private static final String TAG = "MapFragment";

    private static final float ZOOM = 12;

    public static MapFragment newInstance(Bundle args)
    {
        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The map is built asynchronously; markers are added only in onMapReady.
        getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map)
    {
        ArrayList<InfoData> datas = getArguments().getParcelableArrayList(Constants.PARCELABLE_KEY);
        // With no items there are no markers and the camera stays where it is.
        if (datas == null || datas.isEmpty())
            return;

        // Nearest first, so the first marked item is the nearest one with coordinates, and
        // datas.get(0) is the nearest item of all.
        Collections.sort(datas, new DistanceComparator());
        LatLng nearest = null;
        for (InfoData data : datas)
        {
            // hasLatLng(double, double) is true for (0, 0), the position of an item without one.
            if (LatLngCorrectUtils.hasLatLng(data.getInfoLat(), data.getInfoLng()))
                continue;
            LatLng position = new LatLng(data.getInfoLat(), data.getInfoLng());
            map.addMarker(new MarkerOptions().position(position).title(data.getInfoTitle()));
            if (nearest == null)
                nearest = position;
        }

        // Only the first item's city is read.
        InfoData first = datas.get(0);
        // With no city position, the nearest marked item is used; if no item has coordinates
        // either, center is null and the camera does not move.
        LatLng center = LatLngCorrectUtils.hasLatLng(first.getCityLat(), first.getCityLng()) ?
                nearest : new LatLng(first.getCityLat(), first.getCityLng());
        if (center != null)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, ZOOM));
    }
}
