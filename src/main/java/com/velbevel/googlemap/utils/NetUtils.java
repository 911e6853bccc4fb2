/*
 * Answers questions about the active network through ConnectivityManager and TelephonyManager, and
 * offers a dialog that sends the user to the wireless settings screen. It can also try to switch
 * mobile data on by reflection into the ConnectivityManager's internal service object. Each check
 * looks up the system service itself, so the methods are independent and can be called in any
 * order.
 */
package com.velbevel.googlemap.utils;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NetUtils {
    public static final int NETWORK_SET_REQUEST_CODE = 100;

    public static boolean isConnected(Context pContext) {
        // The checks below look only at the active default network; another network that is
        // connected but not default doesn't count.
        ConnectivityManager connManager = (ConnectivityManager) pContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, e.g. in airplane
        // mode, which reads as not connected.
        if (info != null) {
            return info.isConnected();
        }
        return false;
    }

    public static void askUserToOpenNetwork(final Context pContext) {
        // Showing an AlertDialog needs an Activity context.
        AlertDialog.Builder builder = new AlertDialog.Builder(pContext);
        builder.setTitle("网络设置提示");
        builder.setMessage("网络连接没有打开，是否进行设置？");
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent netIntent = null;
                // From API 11 the public settings action is used. Older versions target the
                // settings app's wireless screen by explicit component.
                if (Build.VERSION.SDK_INT >= 11) {
                    netIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    netIntent = new Intent();
                    ComponentName component = new ComponentName(
                            "com.android.settings",
                            "com.android.settings.WirelessSettings");
                    netIntent.setAction("android.intent.action.VIEW");
                    netIntent.setComponent(component);
                }
                pContext.startActivity(netIntent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; nothing is reported to the caller.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public static boolean isMobile(Context pContext) {
        ConnectivityManager connManager = (ConnectivityManager) pContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null) {
            // Only TYPE_MOBILE counts; other types, and no network at all, yield false.
            return info.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        return false;
    }

    public static boolean isWifi(Context pContext) {
        ConnectivityManager connManager = (ConnectivityManager) pContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null) {
            // Only TYPE_WIFI counts; no active network yields false.
            return info.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    public static String ConnType(Context pContext) {
        ConnectivityManager _connManager = (ConnectivityManager) pContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo _info = _connManager.getActiveNetworkInfo();

        if (null != _info) {
            // Returns the network's extra info text, which may itself be null. The method also
            // returns null when no network is active.
            return _info.getExtraInfo();
        }
        return null;
    }

    public static boolean isDataConnected(Context pContext) {
        TelephonyManager _teleManager = (TelephonyManager) pContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only DATA_CONNECTED counts; states such as connecting or suspended yield false.
        return TelephonyManager.DATA_CONNECTED == _teleManager.getDataState();
    }

    public static void setMobileDataEnabled(Context pContext) {
        // Does nothing when data is already connected.
        if (!isDataConnected(pContext)) {
            ConnectivityManager _connManager = (ConnectivityManager) pContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                // Reads the manager's private mService field and calls its
                // setMobileDataEnabled(true) by reflection.
                Field _mServiceField = _connManager.getClass().getDeclaredField("mService");
                _mServiceField.setAccessible(true);
                Object _connManagerValue = _mServiceField.get(_connManager);
                Method _setMobileDataEnabledMethod = _connManagerValue.getClass().getDeclaredMethod(
                        "setMobileDataEnabled", boolean.class);
                _setMobileDataEnabledMethod.setAccessible(true);
                _setMobileDataEnabledMethod.invoke(_connManagerValue, true);
            } catch (NoSuchFieldException e) {
                // The four reflection failures are printed and swallowed. The method returns void,
                // so callers can't tell whether data was enabled.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
