/*
 * Checks for the two Google packages the map features need, and opens InstallationHelpActivity to
 * guide installation when they are missing.
 */
package com.velbevel.googlemap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velbevel.googlemap.activity.InstallationHelpActivity;

public class GooglePlayServiceHelper {

    /**
     * 检查设备是否已经安装GoogleFramework服务和Google内部市场
     *
     * @param context context
     * @return true 已经拥有
     */
    public static boolean hasPlayService(Context context) {
        // Both packages must be available; either one missing yields false.
        return (ApkUtils.isAvailable(context, "com.google.android.gms") &&
                ApkUtils.isAvailable(context, "com.android.vending"));
    }

    public static void startGuide(Activity activity) {
        Intent tent = new Intent(activity, InstallationHelpActivity.class);
        activity.startActivity(tent);
    }

    public static void startGuide(Fragment fragment) {
        // The fragment's activity is used as the Intent's context, so the fragment must be
        // attached when this is called.
        Intent tent = new Intent(fragment.getActivity(), InstallationHelpActivity.class);
        fragment.startActivity(tent);
    }
}
