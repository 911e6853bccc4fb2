package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu location's LocationClient (a device location service; no registry serves it).
 * start() delivers one fix on the main thread to the registered listeners. Its position comes from
 * the system property "baidu.location" as "latitude,longitude" in the option's coordinate type; the
 * country follows from that position. Without the property (or with a malformed one) the fix is a
 * TypeCriteriaException failure.
 */
public class LocationClient {

    public static final String PROPERTY_LOCATION = "baidu.location";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            BDLocation nLocation = readFix();
            for (BDLocationListener nListener : new ArrayList<>(mListeners)) {
                nListener.onReceiveLocation(nLocation);
            }
        }
    };

    public LocationClient(Context pContext) {
    }

    public void registerLocationListener(BDLocationListener pListener) {
        if (!mListeners.contains(pListener)) {
            mListeners.add(pListener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener pListener) {
        mListeners.remove(pListener);
    }

    public void setLocOption(LocationClientOption pOption) {
        mOption = pOption;
    }

    public void start() {
        mHandler.removeCallbacks(mDeliver);
        mHandler.post(mDeliver);
    }

    public void stop() {
        mHandler.removeCallbacks(mDeliver);
    }

    private BDLocation readFix() {
        String nValue = System.getProperty(PROPERTY_LOCATION);
        String[] nParts = nValue == null ? new String[0] : nValue.split(",");
        if (nParts.length == 2) {
            try {
                return new BDLocation(BDLocation.TypeGpsLocation, mOption.mCoorType,
                        Double.parseDouble(nParts[0].trim()), Double.parseDouble(nParts[1].trim()));
            } catch (NumberFormatException e) {
                // falls through to the failure below
            }
        }
        return new BDLocation(BDLocation.TypeCriteriaException, mOption.mCoorType, 0, 0);
    }
}
