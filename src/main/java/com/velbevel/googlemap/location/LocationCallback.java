/*
 * Receives one successful fix together with the coordinate type reported on it.
 */
package com.velbevel.googlemap.location;

import com.baidu.location.BDLocation;

/**
 * 百度定位回调类
 */
public interface LocationCallback
{
    void locationResult(BDLocation location, String coordinateType);
}
