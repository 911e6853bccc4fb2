package com.baidu.location;

/**
 * Stand-in for Baidu location's BDLocationListener (a device location service; no registry serves
 * it).
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation pLocation);
}
