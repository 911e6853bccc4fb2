package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (a vendor share/sign-in service; no registry serves it): keeps the
 * application context for the ShareSDK stand-in; the key and secret are not checked.
 */
public class MobSDK {

    private static Context sContext;

    public static void init(Context pContext, String pAppKey, String pAppSecret) {
        sContext = pContext.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
