/*
 * Declares the member-account calls against the shared Api-{module}-{method} path: two are GETs
 * with only query parameters, five are form-encoded POSTs, and one is a multipart upload. Every
 * method returns an unexecuted Call of the raw ResponseBody, so the caller chooses execute or
 * enqueue and parses the body.
 */
package com.quaralin.ybirdsclient.api;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiMemberService {

    /**
     * A GET has no body, so everything besides module and method must go in query.
     */
    @GET("Api-{module}-{method}")
    Call<ResponseBody> getPerInfo(@Path("module")String module,
                                  @Path("method")String method,
                                  @QueryMap Map<String,String> query);

    /**
     * Query entries land in the URL and fields in an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> updatePerInfoAction(@Path("module")String module,
                                           @Path("method")String method,
                                           @QueryMap Map<String,String> query,
                                           @FieldMap Map<String,String> fields);

    /**
     * Sent as multipart/form-data. With a MultipartBody.Part, Retrofit requires the annotation to
     * name nothing, so the part must carry its own form name and file name.
     */
    @Multipart
    @POST("Api-{module}-{method}")
    Call<ResponseBody> updateAvatarAction(@Path("module")String module,
                                          @Path("method")String method,
                                          @QueryMap Map<String,String> query,
                                          @Part MultipartBody.Part file);

    /**
     * A GET, so any data for this call goes in the query map only.
     */
    @GET("Api-{module}-{method}")
    Call<ResponseBody> logOff(@Path("module")String module,
                              @Path("method")String method,
                              @QueryMap Map<String,String> query);

    /**
     * Form-encoded POST; fields go in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> changePwdAction(@Path("module")String module,
                                       @Path("method")String method,
                                       @QueryMap Map<String,String> query,
                                       @FieldMap Map<String,String> fields);

    /**
     * Form-encoded POST with the same query and fields split as the other POSTs here.
     */
    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> feedBackAction(@Path("module")String module,
                                      @Path("method")String method,
                                      @QueryMap Map<String,String> query,
                                      @FieldMap Map<String,String> fields);

    /**
     * Although it returns a list, this is a form POST, so list parameters go in fields rather than
     * in the URL.
     */
    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> myCollectionPostList(@Path("module")String module,
                                            @Path("method")String method,
                                            @QueryMap Map<String,String> query,
                                            @FieldMap Map<String,String> fields);

    /**
     * Form-encoded POST; the fields map carries whatever identifies the entries to delete.
     */
    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> deleteCollectionPostList(@Path("module")String module,
                                                @Path("method")String method,
                                                @QueryMap Map<String,String> query,
                                                @FieldMap Map<String,String> fields);
}
