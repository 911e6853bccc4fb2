/*
 * Declares a GET to Api-{module}-{method}; every parameter beyond the two path segments travels in
 * the query map.
 */
package com.quaralin.ybirdsclient.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiCommunityInfoListService {

    @GET("Api-{module}-{method}")
    Call<ResponseBody> getList(@Path("module")String module,
                               @Path("method")String method,
                               @QueryMap Map<String,String> query);
}
