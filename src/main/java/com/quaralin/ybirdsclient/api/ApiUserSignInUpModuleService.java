/*
 * Declares a form-encoded POST to Api-{module}-{method}; the method segment chooses the call, and
 * query and fields carry its parameters to the URL and the body.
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

public interface ApiUserSignInUpModuleService {

    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> asyncCheckOrLogin(@Path("module")String module,
                                         @Path("method")String method,
                                         @QueryMap Map<String,String> query,
                                         @FieldMap Map<String,String> fields);
}
