/*
 * Routes four collect and report actions through a single form-encoded POST to
 * Api-{module}-{method}, with the action chosen by the method path segment.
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

public interface ApiFavoriteReportService {

    /**
     * These names are meant for the method argument of asyncHandle, so one declaration serves
     * collecting, reporting and both checks.
     */
    String collectAction = "collectAction";
    String reportAction = "reportAction";
    String checkIsCollected = "checkIsCollected";
    String checkIsReported = "checkIsReported";

    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> asyncHandle(@Path("module")String module,
                                   @Path("method")String method,
                                   @QueryMap Map<String,String> query,
                                   @FieldMap Map<String,String> fields);
}
