package com.velbevel.googlemap.activity;

/**
 * 详情页面跳转地图页面: the address of one item (the one InfoData in the extras) on the same map
 * screen as the list's.
 */
public class GoogleMapActivity extends GoogleMapListActivity
{
    private static final String TAG = "GoogleMap";
}
