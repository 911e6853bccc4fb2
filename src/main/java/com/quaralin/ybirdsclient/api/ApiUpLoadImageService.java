/*
 * Uploads one image as a multipart POST to Api-{module}-{method}; the MultipartBody.Part must
 * carry its own form name and file name, since the annotation gives none.
 */
package com.quaralin.ybirdsclient.api;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiUpLoadImageService {

    @Multipart
    @POST("Api-{module}-{method}")
    Call<ResponseBody> uploadImgAction(@Path("module")String module,
                                       @Path("method")String method,
                                       @QueryMap Map<String,String> query,
                                       @Part MultipartBody.Part file);
}
