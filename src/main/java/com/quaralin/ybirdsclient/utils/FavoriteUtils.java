package com.quaralin.ybirdsclient.utils;

import com.quaralin.ybirdsclient.http.HttpManager;

import java.util.Map;

import rx.Observable;

/**
 * 收藏: sends the favourite request of a post; the caller binds and observes the answer.
 */
public class FavoriteUtils {

    public static Observable<String> favorite(String pModule, String pMethod, Map<String, String> pPostPairs) {
        // Nothing is sent until the caller subscribes. The answer and errors follow HttpManager's
        // status rules.
        return HttpManager.doRequest(pModule, pMethod, pPostPairs);
    }
}
