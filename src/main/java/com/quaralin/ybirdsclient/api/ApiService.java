/*
 * Gathers the generic RxJava endpoints: every method targets the same Api2-{module}-{method} path
 * and returns an Observable of the raw body, so callers subscribe instead of executing a Call.
 * Overloads of operate cover a plain GET, a form POST, and a form POST with picture URLs.
 * Overloads of upload cover a map of parts and a single file part.
 */
package com.quaralin.ybirdsclient.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * These names must match the placeholders in PATH; if one changes without the other, Retrofit
     * fails to bind the path parameters.
     */
    String METHOD = "method";
    String MODULE = "module";
    /**
     * Unlike the Call-based services, which use the Api- prefix, this path begins with Api2-.
     */
    String PATH = "Api2-{module}-{method}";

    /**
     * A GET, so everything besides the path segments travels in query.
     */
    @GET(PATH)
    Observable<ResponseBody> operate(@Path(MODULE)String module,
                                     @Path(METHOD)String method,
                                     @QueryMap Map<String,String> query);

    @FormUrlEncoded
    @POST(PATH)
    Observable<ResponseBody> operate(@Path(MODULE)String module,
                                     @Path(METHOD)String method,
                                     @QueryMap Map<String,String> query,
                                     @FieldMap Map<String,String> fields);

    /**
     * Each entry of files becomes its own repeated picurl[] field in the form body.
     */
    @FormUrlEncoded
    @POST(PATH)
    Observable<ResponseBody> operate(@Path(MODULE)String module,
                                     @Path(METHOD)String method,
                                     @QueryMap Map<String,String> query,
                                     @FieldMap Map<String,String> fields,
                                     @Field("picurl[]")List<String> files);

    /**
     * Each map key becomes a part name, and each RequestBody value carries its own media type.
     */
    @Multipart
    @POST(PATH)
    Observable<ResponseBody> upload(@Path(MODULE)String module,
                                    @Path(METHOD)String method,
                                    @QueryMap Map<String,String> query,
                                    @PartMap Map<String, RequestBody> params);

    @Multipart
    @POST(PATH)
    Observable<ResponseBody> upload(@Path(MODULE)String module,
                                    @Path(METHOD)String method,
                                    @QueryMap Map<String,String> query,
                                    @Part MultipartBody.Part file);
}
