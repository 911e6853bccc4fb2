package com.quaralin.ybirdsclient.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.domain.model.bean.entity.PostNumLimitEntity;

/**
 * The posting quota cached in SPUtils. It is kept with the day it was fetched ("get_timestamp"),
 * so a quota from an earlier day counts as absent and is fetched again.
 */
public class CheckPostNumLimit {

    public static PostNumLimitEntity getClassifyLimit() {
        return getLimit(ApiConfig.mParameter_Classify_Limit_Key);
    }

    public static PostNumLimitEntity getCommunityLimit() {
        return getLimit(ApiConfig.mParameter_Community_Limit_Key);
    }

    private static PostNumLimitEntity getLimit(String pKey) {
        String nJson = SPUtils.getString(pKey, "");
        long nDay = SPUtils.getLong("get_timestamp", 0L);
        // Null means the quota must be fetched again: either nothing is stored or the stamp is not
        // today's midnight. The stamp has to be written as DateHelper.getTodayDate().getTime() for
        // it to match.
        if (TextUtils.isEmpty(nJson) || nDay != DateHelper.getTodayDate().getTime()) {
            return null;
        }
        return new Gson().fromJson(nJson, PostNumLimitEntity.class);
    }
}
