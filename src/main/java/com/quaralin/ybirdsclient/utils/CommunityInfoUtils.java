package com.quaralin.ybirdsclient.utils;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;

/**
 * 社区资讯: the article page on the server, and the column a home shortcut opens.
 */
public class CommunityInfoUtils {

    /**
     * The page is served beside the API, so it follows the base-URL setting; "" without an id.
     */
    public static String makeUrl(String pId) {
        if (TextUtils.isEmpty(pId)) {
            return "";
        }
        // Retrofit's base URL ends in "/", so id 12 gives the base followed by
        // "SqInfo-detail-id-12.html".
        return YBirdsRetrofitUtils.getRetrofit1().baseUrl() + "SqInfo-detail-id-" + pId + ".html";
    }

    /**
     * A shortcut's tag holds its column as "id,title", e.g. "3,生活"; a tag without a comma is
     * both.
     */
    public static String[] getIdAndTitle(FragmentActivity pActivity, String pTag) {
        // pTag must not be null. The limit of 2 keeps later commas in the title, so "3,a,b" gives
        // id "3" and title "a,b".
        String[] nParts = pTag.split(",", 2);
        return nParts.length == 2 ? nParts : new String[]{pTag, pTag};
    }
}
