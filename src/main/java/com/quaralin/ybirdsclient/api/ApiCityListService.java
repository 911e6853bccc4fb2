/*
 * Posts to Api-{module}-{method} with query entries in the URL and fields in a form-encoded body,
 * returning an unexecuted Call whose raw ResponseBody the caller must parse.
 */
package com.quaralin.ybirdsclient.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiCityListService {

    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> postGetListByCountry(@Path("module")String module,
                                            @Path("method")String method,
                                            @QueryMap Map<String,String> query,
                                            @FieldMap Map<String,String> fields);
}
