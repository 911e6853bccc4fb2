package com.velbevel.googlemap.application;

import android.support.multidex.MultiDexApplication;

/**
 * 全局Application源
 */
public class MapApplication extends MultiDexApplication
{
}
