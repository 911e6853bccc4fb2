/*
 * Holds shared string keys, action names, user-facing messages and integer codes in one place, so
 * senders and readers of extras agree on them.
 */
package com.velbevel.googlemap.common;

public class Constants
{
    public static final String PACKAGE_NAME = "com.velbevel.googlemap";

    /**
     * GoogleMapListActivity writes the same "is_jump" literal directly, so both must change
     * together.
     */
    public static final String IS_JUMP_KEY = "is_jump";

    public static final String EVENT_TYPE_KEY = "event_key";

    public static final String MAX_RESULT_NUMBER_KEY = "max_number";

    /**
     * No separator is inserted, so the key reads "com.velbevel.googlemapparcelable", unlike
     * RECEIVER and RESULT_DATA_KEY.
     */
    public static final String PARCELABLE_KEY = PACKAGE_NAME + "parcelable";

    public static final String PICK_ACTION = "pick_address";

    public static final String DISPLAY_ACTION = "display_address";

    public static final String DECODE_ACTION = "decode_by_lat_lng";

    public static final String ENCODE_ACTION = "encode_by_address";

    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";

    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";

    public static final String GEOCODER_ADDRESS_KEY = "location_address";

    public static final String GEOCODER_COORDINATE_LAT_KEY = "coordinate_lat";

    public static final String GEOCODER_COORDINATE_LNG_KEY = "coordinate_lng";

    public static final String COORDINATE_INVALIDATION = "经纬度坐标无效";

    public static final String EMPTY = "";

    public static final String ADDRESS_INVALIDATION = "地址无效";

    public static final String NOT_FOUND = "没有查找到结果！";

    /**
     * These result values belong to the app and differ from the platform's Activity.RESULT_OK (-1)
     * and RESULT_CANCELED (0). Results must be compared against these constants, not the platform
     * ones.
     */
    public static final int RESULT_OK = -11;

    public static final int RESULT_FAILURE = -22;

    public static final int REQUEST_PICKER_CODE = 11;
}
