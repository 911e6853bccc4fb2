/*
 * Tells whether a package is installed and enabled, and hands a request to uninstall it to the
 * system.
 */
package com.velbevel.googlemap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Installed packages: whether one is there and enabled, and asking the system to uninstall it.
 */
public class ApkUtils {

    public static boolean isAvailable(Context pContext, String pPackageName) {
        try {
            ApplicationInfo nInfo = pContext.getPackageManager().getApplicationInfo(pPackageName, 0);
            // An installed but disabled package counts as unavailable, and a missing one does too,
            // through the exception.
            return nInfo.enabled;
        } catch (PackageManager.NameNotFoundException pE) {
            return false;
        }
    }

    public static void uninstall(Activity pActivity, String pPackageName) {
        // The delete intent with a package URI asks the system to uninstall; startActivity returns
        // at once, so the caller can't tell from it whether the package was removed.
        Intent nIntent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pPackageName));
        pActivity.startActivity(nIntent);
    }
}
