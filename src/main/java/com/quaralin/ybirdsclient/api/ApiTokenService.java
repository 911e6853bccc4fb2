/*
 * Fetches a token with a GET to Api-{module}-{method}, sending the app id as the only query
 * parameter, named appid.
 */
package com.quaralin.ybirdsclient.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiTokenService {
    @GET("Api-{module}-{method}")
    Call<ResponseBody> asyncFetchToken(@Path("module")String module,
                                       @Path("method")String method,
                                       @Query("appid")String appId);
}
