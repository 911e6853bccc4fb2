/*
 * Converts coordinates between the WGS, GCJ and Baidu systems the method names refer to, and gives
 * a rough test for whether a point is in China. It also offers great-circle distance, distance
 * formatting and checks for a (0,0) point. WGS to GCJ adds the offset computed by delta. GCJ to
 * WGS either subtracts that offset or refines it by bisection through the forward transform. The
 * Baidu pair works from GCJ values with a small polar perturbation and a fixed shift.
 */
package com.velbevel.googlemap.utils;

import android.location.Location;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class LatLngCorrectUtils {

    private static final String TAG = "LatLngCorrectUtils";

    /**
     * π·3000/180, about 52.36. Used only by the Baidu pair, to scale the sine and cosine terms.
     */
    private static double mPI = 3.14159265358979324 * 3000.0 / 180.0;
    /**
     * Used in delta as the ellipsoid's axis length in metres.
     */
    private static double mFactor = 6378245.0;

    private static double mRate = 0.00669342162296594323;  //(1/298.3s) 椭球率
    /**
     * In kilometres, so distance returns kilometres; addPostfix relies on that unit.
     */
    private static double mEarthRadius = 6371.004; // 地球的平均半径

    public static double[] transformWGST2GCJ(double wgLat, double wgLon) {
        // The offset is evaluated at the input point and added on both axes. Index 0 is latitude,
        // index 1 is longitude.
        double[] array = delta(wgLat, wgLon);
        array[0] = array[0] + wgLat;
        array[1] = array[1] + wgLon;
        return array;
    }

    public static double[] transformGCJ2WGST(double gcLat, double gcLon) {
        // An approximation: the offset is taken at the GCJ point rather than at the unknown WGS
        // point, so a small residual error remains. The _Exactly variant refines it.
        double[] array = delta(gcLat, gcLon);
        array[0] = gcLat - array[0];
        array[1] = gcLon - array[1];
        return array;
    }

    /**
     * Bisects each axis separately inside a box 0.01 degrees either side of the input. Each loop
     * maps the midpoint forward and compares it with the input. It stops when both errors are
     * below 1e-9 degrees, or after 10001 iterations, whichever comes first.
     */
    public static double[] transformGCJ2WGST_Exactly(double gcLat, double gcLon) {
        //初始delta

        double initDelta = 0.01;
        double threshold = 0.000000001;
        double dLat = initDelta, dLon = initDelta;
        double mLat = gcLat - dLat, mLon = gcLon - dLon;
        double pLat = gcLat + dLat, pLon = gcLon + dLon;
        double wgsLat, wgsLon;
        int i = 0;
        double[] array;
        while (true) {
            wgsLat = (mLat + pLat) / 2;
            wgsLon = (mLon + pLon) / 2;
            array = transformWGST2GCJ(wgsLat, wgsLon);
            dLat = array[0] - gcLat;
            dLon = array[1] - gcLon;
            if ((Math.abs(dLat) < threshold) && (Math.abs(dLon) < threshold)) {
                break;
            }
            // A forward result above the target means the WGS guess is too high, so the upper
            // bound moves down to the midpoint.
            if (dLat > 0) {
                pLat = wgsLat;
            } else {
                mLat = wgsLat;
            }
            if (dLon > 0) {
                pLon = wgsLon;
            } else {
                mLon = wgsLon;
            }
            if (++i > 10000) {
                break;
            }
        }
        // Overwrites the last forward result with the final midpoint; that array is returned.
        array[0] = wgsLat;
        array[1] = wgsLon;
        return array;
    }

    // Encrypted latitude & longitude
    public static double[] baiduEncrypt(double lat, double lon) {
        // Perturbs the polar radius and angle, then shifts by 0.006 in latitude and 0.0065 in
        // longitude. The result is [lat, lon].
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * mPI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * mPI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    // decryption latitude & longitude
    public static double[] baiduDecrypt(double bdLat, double bdLon) {
        // Undoes the shift first, then subtracts perturbations evaluated at the shifted point, so
        // the round trip is approximate.
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * mPI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * mPI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    // Whether the location is within china
    public static boolean isInChina(double lat, double lon) {
        // A bounding rectangle with exclusive limits, not a border test.
        return lon > 72.004 && lon < 137.8347 && lat > 0.8293 && lat < 55.8271;
    }


    public static double transformLat(double x, double y) {
        // Called by delta with x = lon - 105 and y = lat - 35. Returns a latitude offset that
        // delta treats as metres.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLng(double x, double y) {
        // Same inputs as transformLat; returns the longitude offset in metres.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x));
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * The delta of latitude and longitude, and return double array[2]
     *
     * @param lat latitude
     * @param lon longitude
     * @return array[0]:latDelta array[1]:lonDelta
     */
    public static double[] delta(double lat, double lon) {
        // The polynomials are centred on (105, 35), so both get shifted coordinates.
        double latDelta = transformLat(lon - 105.0, lat - 35.0);
        double lonDelta = transformLng(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = sin(radLat);
        // magic = 1 - e²·sin²(lat), where mRate plays the role of e².
        magic = 1 - mRate * magic * magic;
        double sqrtMagic = sqrt(magic);
        // Divides by the meridian radius a(1-e²)/magic^1.5 times π/180, turning metres into
        // degrees of latitude.
        latDelta = (180.0 * latDelta) / ((mFactor * (1 - mRate)) / (magic * sqrtMagic) * PI);
        // For longitude, the divisor is the radius a/√magic times cos(lat) times π/180.
        lonDelta = (180.0 * lonDelta) / (mFactor / sqrtMagic * cos(radLat) * PI);
        return new double[]{latDelta, lonDelta};
    }

    public static Location makeLocation(double lat, double lng) {
        // TAG serves as the Location's provider name.
        Location location = new Location(TAG);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /**
     * @param latA user's latitude
     * @param lngA user's longitude
     * @param latB target's latitude
     * @param lngB target's longitude
     * @return distance between two point
     */
    public static double distance(double latA, double lngA, double latB, double lngB) {
        // Change to radians.
        latA *= (Math.PI / 180);
        // The parameters are converted to radians in place.
        lngA *= (Math.PI / 180);

        latB *= (Math.PI / 180);
        lngB *= (Math.PI / 180);

        // Spherical distance between two points
        double distance = Math.acos(Math.sin(latA) * Math.sin(latB) +
                Math.cos(latA) * Math.cos(latB) * Math.cos(lngB - lngA)) * mEarthRadius;
        // Spherical law of cosines, in kilometres. For example, two points one degree of latitude
        // apart give 6371.004·π/180 ≈ 111.19 km.
        return distance;
    }

    public static String addPostfix(double distances) {
        // Below 1 km the value is shown in metres, e.g. 0.25 gives "250.0米", and 1.5 gives
        // "1.5千米". Values are concatenated unrounded.
        if (distances < 1) {
            return distances * 1000 + "米";
        } else {
            return distances + "千米";
        }
    }


    /**
     * 判断经纬度是否存在 or 是否有效
     *
     * @param lat 纬度
     * @param lng 经度
     * @return 存在 true
     */
    public static boolean hasLatLng(String lat, String lng) {
        // Empty strings yield false. Double.valueOf throws NumberFormatException on non-numeric
        // text, and a null passes this check and then throws NullPointerException there.
        if ("".equals(lat) || "".equals(lng)) {
            return false;
        } else {
            // True when at least one value is non-zero: ("0", "5") gives true, ("0", "0") gives
            // false.
            if ((Double.valueOf(lat) != 0) || (Double.valueOf(lng) != 0)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断经纬度【坐标】是否为(0,0)
     *
     * @param lat 纬度
     * @param lng 经度
     * @return 经纬度均为0时 true
     */
    public static boolean hasLatLng(double lat, double lng) {
        // Returns true only when both are exactly 0. That is the reverse sense of the String
        // overload.
        return lat == 0 && lng == 0;
    }

}
