/*
 * App-wide constants: intent, bundle and preference keys, action names, result codes and paging
 * hint texts. Two helpers build keys prefixed with the package name. Most fields are final, but
 * the few non-final statics are shared defaults that any code can reassign at run time.
 */
package com.quaralin.ybirdsclient.common;

public final class AppCommonValue {

    public static final String PACKAGE_NAME = "com.quaralin.ybirdsclient";

    public static final String PREFIX_CACHE_JSON = "prefix_cache_";

    public static final String EVENT_TYPE_KEY = "event_key";

    public static final String USER_INFO_REFRESH_ACTION = "user_avatar_refresh";

    public static final String ACTION_UPDATE_NICK_NAME = "user_nick_name_refresh";

    public static final String CLICK_SIGN_UP_ACTION = "click_sign_up";

    public static final String ENTER_PERSONAL_INFO_ACTION = "enter_personal_info";

    public static final String EMPTY = "";

    public static final String LAST_INDEX_KEY = "last_tab_index";

    public static final String APP_USED_COUNTER_KEY = "app_used_counter";

    public static final String MAX_RESULT_NUMBER_KEY = "max_number";

    public static final String POST_NUM_LIMIT_TIMESTAMP = "get_timestamp";

    public static final String COLUMN_RECOMMEND = "column_recommend";

    public static final String COLUMN_ADDED = "column_added";

    public static final String CUSTOM_COLUMN = "custom_column";

    public static final String COMMA_ZH_CN_SYMBOL = "，";

    public static final String MY_COLLECTION_ACTION = "我的收藏";

    public static final String MY_POST_ACTION = "我的帖子";

    public static final String PICK_ACTION = "pick_address";

    public static final String DISPLAY_ACTION = "display_address";

    public static final String DECODE_ACTION = "decode_by_lat_lng";

    public static final String ENCODE_ACTION = "encode_by_address";

    public static final String OBTAIN_UPDATE_ACTION = "obtain_update";

    public static final String SWITCH_ACTION = "switch";

    public static final String DETACH_ACTION = "detach";

    public static final String ADD_ACTION = "add";

    public static final String EDIT_ACTION = "edit";

    public static final String SELECT_ACTION = "select";

    /**
     * RESULT_OK and RESULT_CANCELED equal Android's Activity.RESULT_OK (-1) and RESULT_CANCELED
     * (0), so they compare directly with activity result codes. RESULT_FAILURE uses -2 to stay
     * distinct from both.
     */
    public static final int RESULT_OK = -1;

    public static final int RESULT_CANCELED = 0;

    public static final int RESULT_FAILURE = -2;

    public static final String RESULT_DATA_KEY = "com.quaralin.ybirdsclient.RESULT_DATA_KEY";

    public static final String GEOCODER_COORDINATE_LAT_KEY = "coordinate_lat";

    public static final String GEOCODER_COORDINATE_LNG_KEY = "coordinate_lng";

    public static final String GEOCODER_ADDRESS_KEY = "location_address";

    public static final String RECEIVER = "com.quaralin.ybirdsclient.RECEIVER";

    public static final int REQUEST_CODE = 0x02;

    /**
     * This field and the non-final ones below only start with these values. Reassigning one
     * changes it globally for every reader.
     */
    public static int APP_USED_COUNTER_VALUE = 0x00;

    public static int LAST_INDEX_VALUE = -1;

    /**
     * PagingState copies this text into its field when an instance is created, so reassigning it
     * later affects only instances built afterwards.
     */
    public static String LATER_ON_PULL_DOWN = "稍后下拉刷新";

    public static String LATER_ON_PULL_UP = "稍后上拉加载";

    public static String BEHAVIOR_KEY = "behavior";

    public static String FILE_FORM_NAME_KEY = "file_form_name";

    public static String PARCELABLE_KEY = "parcel_key";

    /**
     * Example: makeKey("Main") gives "com.quaralin.ybirdsclient_Main".
     */
    public static String makeKey(String pClassName) {
        // String.concat throws NullPointerException when pClassName is null.
        return PACKAGE_NAME.concat("_").concat(pClassName);
    }

    /**
     * Example: makeKey("Main", "list") gives "com.quaralin.ybirdsclient_Main_list".
     */
    public static String makeKey(String pClassName, String pFileName) {
        // As with the one-argument form, a null argument throws NullPointerException; the parts
        // are joined with underscores in the order given.
        return PACKAGE_NAME.concat("_").concat(pClassName).concat("_").concat(pFileName);
    }
}
