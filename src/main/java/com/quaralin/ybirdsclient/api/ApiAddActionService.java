/*
 * Declares the form-encoded POST used to add records at Api-{module}-{method}. The module and
 * method arguments fill the path, query entries go into the URL, and fields go into the form body.
 */
package com.quaralin.ybirdsclient.api;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiAddActionService {

    /**
     * Retrofit sends each element of files as its own repeated picurl[] form field.
     */
    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> addAction(@Path("module")String module,
                                 @Path("method")String method,
                                 @QueryMap Map<String,String> query,
                                 @FieldMap Map<String,String> fields,
                                 @Field("picurl[]")ArrayList<String> files);

    /**
     * Same endpoint without the picture list, for requests that carry no picture URLs.
     */
    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> addAction(@Path("module")String module,
                                 @Path("method")String method,
                                 @QueryMap Map<String,String> query,
                                 @FieldMap Map<String,String> fields);
}
