/*
 * Starts the given activity class from the current one with an explicit intent carrying no extras
 * or flags.
 */
package com.quaralin.ybirdsclient.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转
 */
public class ActivityUtils {

    public static void skip(Activity pActivity, Class<?> pTarget) {
        pActivity.startActivity(new Intent(pActivity, pTarget));
    }
}
