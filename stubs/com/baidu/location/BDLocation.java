package com.baidu.location;

/**
 * Stand-in for Baidu location's BDLocation (a device location service; no registry serves it): one
 * fix, its result type, coordinate type and position.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeOffLineLocationNetworkFail = 68;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    /**
     * These values are fixed at construction in this stub, unlike Baidu's BDLocation, which also
     * has setters such as setLocType, setLatitude and setLongitude.
     */
    private final int mLocType;
    private final String mCoorType;
    private final double mLatitude;
    private final double mLongitude;

    BDLocation(int pLocType, String pCoorType, double pLatitude, double pLongitude) {
        mLocType = pLocType;
        mCoorType = pCoorType;
        mLatitude = pLatitude;
        mLongitude = pLongitude;
    }

    public int getLocType() {
        return mLocType;
    }

    public String getCoorType() {
        return mCoorType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
