/*
 * Drives the forgotten-password steps through one form-encoded POST to Api-{module}-{method}; the
 * step is chosen by passing one of the constant names as the method segment.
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

public interface ApiForgotPwdService {

    /**
     * Values for asyncHandle's method path segment; each call's query and fields must suit the
     * chosen step.
     */
    String checkForgotUserAndEmail = "checkForgotUserAndEmail";
    String sendForgotPwdEmailCode = "sendForgotPwdEmailCode";
    String checkForgotPwdEmailCode = "checkForgotPwdEmailCode";
    String forgotPwdAction = "forgotPwdAction";

    @FormUrlEncoded
    @POST("Api-{module}-{method}")
    Call<ResponseBody> asyncHandle(@Path("module")String module,
                                   @Path("method")String method,
                                   @QueryMap Map<String,String> query,
                                   @FieldMap Map<String,String> fields);
}
