package com.quaralin.ybirdsclient.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ReceiptShortInfoEntity;

/**
 * Login state and the cached short profile. A signed-in user is one whose short profile (the
 * login or register response body) is stored in SPUtils; logging out removes it.
 */
public class CheckReadSaveUserInfo {

    private static final String TAG = "CheckReadSaveUserInfo";

    public static boolean isLogin() {
        // Only the presence of the stored profile counts. It isn't parsed here, so a profile that
        // can't be read still counts as signed in.
        return !TextUtils.isEmpty(SPUtils.getString(ApiConfig.mParameter_User_Profile_Short_Key, ""));
    }

    public static void saveUserShortInfo(String pJson) {
        // What is stored here decides isLogin: any non-empty pJson means signed in, and an empty
        // string means signed out.
        SPUtils.put(ApiConfig.mParameter_User_Profile_Short_Key, pJson);
    }

    /**
     * Returns null when no one is signed in or the stored profile can't be read.
     */
    public static ReceiptShortInfoEntity parseUserShortInfo() {
        String nJson = SPUtils.getString(ApiConfig.mParameter_User_Profile_Short_Key, "");
        if (TextUtils.isEmpty(nJson)) {
            return null;
        }
        try {
            return new Gson().fromJson(nJson, ReceiptShortInfoEntity.class);
        } catch (JsonSyntaxException pE) {
            return null;
        }
    }
}
