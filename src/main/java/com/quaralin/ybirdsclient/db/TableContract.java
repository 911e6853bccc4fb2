/*
 * Holds the constant names shared by a content provider and its callers for one city table: the
 * authority, the table and column names, the content URIs and the MIME types. Everything is
 * static, and neither the outer class nor the nested column class can be instantiated.
 */
package com.quaralin.ybirdsclient.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 创建数据库表的契约类，统一路径，可以通过此类获取数据库的所用信息
 * 创建内部类实现 BaseColumns，来获取所有字段
 */

public class TableContract {
    /**
     * 唯一标识ContentProvider
     * 此处一般填写包名，防止和其他应用的 ContentProvider冲突
     */
    public static final String AUTHORITY = "com.quaralin.ybirdsclient" +
            ".provider" +
            ".CityProvider";

    /**
     * Throws rather than only being private, so even reflective construction fails.
     */
    private TableContract() {
        throw new UnsupportedOperationException("不支持此操作");
    }

    public static class YBirds implements BaseColumns {
        /**
         * 协议类型头
         */
        public static final String SCHEME = "content://";

        /**
         * 表名
         */
        public static final String TABLE_NAME = "ie_city";

        /**
         * 用于匹配URI路径，返回特定的code值
         */
        public static final String PATH = "/" + TABLE_NAME;
        /**
         * Ends with a slash so that an id can be appended directly, giving /ie_city/5.
         */
        public static final String PATH_ID = "/" + TABLE_NAME + "/";

        /**
         * 获取内容URI
         */
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH);
        public static final Uri CONTENT_ID_URI = Uri.parse(SCHEME + AUTHORITY + PATH_ID);
        /**
         * Appends UriMatcher's # wildcard, which matches one numeric path segment, so the pattern
         * is the table path followed by /#.
         */
        public static final Uri CONTENT_ID_URI_PATTERN
                = Uri.parse(CONTENT_ID_URI + "#");
        /**
         * For a URI built from the id pattern with 5 in place of #, path segment 0 is ie_city and
         * segment 1 is the id 5.
         */
        public static final int ID_POSITION = 1;

        /**
         * 当UriMatcher.match() 方法满足相应的URI就会返回该 CONTENT_TYPE 值
         * 此处返回的是多记录类型
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor" +
                ".dir/" +
                "vnd.com.newtrip.ybirdsclient.provider.cityprovider.uk_city";
        /**
         * 内容类型，当返回单条记录的时候
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android" +
                ".cursor.item" +
                "/vnd.com.newtrip.ybirdsclient.provider.cityprovider.uk_city"
                ;

        /**
         * 这里是根据数据库表的列名来提供的。
         * 如果列名要改变，这里也要跟着改变。
         */
        public static final String _ID = "_id";
        /**
         * 省/州id
         */
        public static final String COUNTRY_ID = "country_id";
        /**
         * 省/州
         */
        public static final String COUNTRY_NAME = "country_name";
        /**
         * 城市 id
         */
        public static final String CITY_ID = "city_id";
        /**
         * 城市英文
         */
        public static final String CITY_EN = "city_en";

        /**
         * 城市中文
         */
        public static final String CITY_CN = "city_cn";
        /**
         * 简称
         */
        public static final String LETTER = "letter";

        /**
         * 地图经度
         */
        public static final String COORD_X = "coord_x";
        /**
         * 地图纬度
         */
        public static final String COORD_Y = "coord_y";

        /**
         * Private so the column class serves only as a holder of constants.
         */
        private YBirds() {}
    }
}
