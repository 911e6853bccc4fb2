/*
 * Declares a GET to Api-{module}-{method} carrying all extra parameters in the query map and
 * returning the raw ResponseBody.
 */
package com.quaralin.ybirdsclient.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiCountryPopularCityListService {

    @GET("Api-{module}-{method}")
    Call<ResponseBody> getPositionList(@Path("module")String module,
                                       @Path("method")String method,
                                       @QueryMap Map<String,String> query);
}
