/*
 * Builds and hands out three preconfigured OkHttp clients, each paired with a Retrofit instance:
 * two point at the app server base URL and one at the map API. All three are created together in
 * one static initializer the first time any getter touches the holder class. Every client runs the
 * same header interceptor on each request. The main method shows the intended call path: take a
 * Retrofit instance, create a service interface, fill the parameter maps from ApiConfig and
 * enqueue the call asynchronously.
 */
package com.quaralin.ybirdsclient.http;

import com.quaralin.ybirdsclient.api.ApiCommunityListOfCategoryService;
import com.quaralin.ybirdsclient.api.ApiConfig;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class YBirdsRetrofitUtils {
    private static final String TAG = "YBirdsRetrofitUtils";
    /**
     * Keeping the instances in a nested class delays their creation until a getter first reads one
     * of its fields. JVM class initialization runs the static block once, even under concurrent
     * first calls, and that single run builds all three sets.
     */
    public static final class SingletonHolder {
        /**
         * First set: long timeouts (60 s connect, 300 s read and write) with Gson conversion and
         * RxJava call adaptation, returned by getRetrofit1.
         */
        private static final OkHttpClient S_CLIENT;
        private static final Retrofit.Builder S_BUILDER;
        private static final Retrofit S_RETROFIT;

        /**
         * Second set: shorter timeouts (45 s connect, 60 s read and write) and no converter
         * factory, so services created from it must use Retrofit's built-in types such as
         * ResponseBody or eager validation rejects them in create().
         */
        private static final OkHttpClient S_CLIENT2;
        private static final Retrofit.Builder S_BUILDER2;
        private static final Retrofit S_RETROFIT2;

        /**
         * Third set: same timeouts as the first but bound to the map API base URL, again without
         * converter factories.
         */
        private static final OkHttpClient S_CLIENT3;
        private static final Retrofit.Builder S_BUILDER3;
        private static final Retrofit S_RETROFIT3;

        static {
            // The system property "ybirds.base.url" points the app at another server (e.g. the
            // replacement server on this machine).
            String nBaseUrl = System.getProperty("ybirds.base.url", "http://www.app-service.example/");
            okhttp3.OkHttpClient.Builder nClientBuilder = new OkHttpClient.Builder();
            nClientBuilder.connectTimeout(60_000, TimeUnit.MILLISECONDS);
            nClientBuilder.readTimeout(300_000, TimeUnit.MILLISECONDS);
            nClientBuilder.writeTimeout(300_000, TimeUnit.MILLISECONDS);
            nClientBuilder.retryOnConnectionFailure(true);
            nClientBuilder.addInterceptor(new AddHeadersInterceptor());
            S_CLIENT = nClientBuilder.build();
            S_BUILDER = new Retrofit.Builder();
            S_BUILDER.baseUrl(nBaseUrl).
                    addConverterFactory(GsonConverterFactory.create()).
                    addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                    validateEagerly(true). // 即时发现API中的错误
                    client(S_CLIENT);
            S_RETROFIT = S_BUILDER.build();


            okhttp3.OkHttpClient.Builder nClientBuilder2 = new okhttp3.OkHttpClient.Builder();
            nClientBuilder2.connectTimeout(45_000, TimeUnit.MILLISECONDS);
            nClientBuilder2.readTimeout(60_000, TimeUnit.MILLISECONDS);
            nClientBuilder2.writeTimeout(60_000, TimeUnit.MILLISECONDS);
            nClientBuilder2.retryOnConnectionFailure(true);
            nClientBuilder2.addInterceptor(new AddHeadersInterceptor());
            S_CLIENT2 = nClientBuilder2.build();
            S_BUILDER2 = new Retrofit.Builder();
            S_BUILDER2.baseUrl(nBaseUrl).
                    validateEagerly(true). // 即时发现API中的错误
                    client(S_CLIENT2);
            S_RETROFIT2 = S_BUILDER2.build();


            okhttp3.OkHttpClient.Builder nClientBuilder3 = new okhttp3.OkHttpClient.Builder();
            nClientBuilder3.connectTimeout(60_000, TimeUnit.MILLISECONDS);
            nClientBuilder3.readTimeout(300_000, TimeUnit.MILLISECONDS);
            nClientBuilder3.writeTimeout(300_000, TimeUnit.MILLISECONDS);
            nClientBuilder3.retryOnConnectionFailure(true);
            nClientBuilder3.addInterceptor(new AddHeadersInterceptor());
            S_CLIENT3 = nClientBuilder3.build();
            S_BUILDER3 = new Retrofit.Builder();
            S_BUILDER3.baseUrl("https://maps.googleapis.com/maps/api/").
                    validateEagerly(true). // 即时发现API中的错误
                    client(S_CLIENT3);
            S_RETROFIT3 = S_BUILDER3.build();

        }
    }

    public static Retrofit getRetrofit1(){
        return SingletonHolder.S_RETROFIT;
    }

    /**
     * Returns the second client, the one behind getRetrofit, not the long-timeout client behind
     * getRetrofit1.
     */
    public static okhttp3.OkHttpClient getClient(){
        return SingletonHolder.S_CLIENT2;
    }

    public static Retrofit getRetrofit(){
        return SingletonHolder.S_RETROFIT2;
    }

    /**
     * Returns the shared builder itself, not a copy, so any change a caller makes to it, such as a
     * new base URL or converter, is seen by every later caller that builds from it.
     */
    public static Retrofit.Builder getRetrofitBuilder(){
        return SingletonHolder.S_BUILDER2;
    }

    /**
     * This is the one instance whose base URL ignores the ybirds.base.url property.
     */
    public static Retrofit getRetrofitForMap(){
        return SingletonHolder.S_RETROFIT3;
    }

    public static void main(String[] args) {
        Map<String, String> nCheckParameters = ApiConfig.getCommonCheckParameters();//计算类似下面的参数集合
        Map<String, String> nPostPairs = ApiConfig.getDynamicParameters();//动态参数集合
        ApiCommunityListOfCategoryService nListOfCategory = getRetrofit().create(ApiCommunityListOfCategoryService.class);
        //post Pairs
        nPostPairs.clear();
        nPostPairs.put(ApiConfig.mParameter_CatId_Key, "0");
        nPostPairs.put(ApiConfig.mParameter_Page_Key, "1");
        Call<ResponseBody> nBodyCall = nListOfCategory.getListOfCategory(ApiConfig.mModule_SqInfo,ApiConfig.mMethod_GetListOfCategory,nCheckParameters,nPostPairs);
        // enqueue returns at once; the callback runs later on an OkHttp worker thread.
        nBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(null != response && response.isSuccessful()){
                    int nCode = response.code();
                    // isSuccessful accepts any 2xx code, so this narrows it further: a 204
                    // response, for example, is skipped here.
                    if(nCode == 200){
                        ResponseBody nBody = response.body();
                        if(null != nBody){
                            try {
                                // string() reads the whole body into memory and consumes it, so it
                                // can be called only once per response.
                                String nResponseContent = nBody.string();
                                if (!"".equals(nResponseContent)) {
                                    System.out.println(nResponseContent);
                                }
                            } catch (IOException pE) {
                                pE.printStackTrace();
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Registered as an application interceptor on all three clients, so every request through them
     * gets these headers before OkHttp's own retry and redirect handling.
     */
    private static final class AddHeadersInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain pChain) throws IOException {
            Request nOriginalRequest = pChain.request();
            Request.Builder nRequestBuilder = nOriginalRequest.newBuilder();
            // addHeader appends instead of replacing, so a request that already sets one of these
            // names is sent with both values.
            nRequestBuilder.addHeader("User-Agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/49.0.2623.110 Safari/537.36");
            nRequestBuilder.addHeader("Accept", "text/html,text/plain,application/json,image/png,image/jpeg");
            nRequestBuilder.addHeader("Accept-Language", "zh-cn,zh,en-US,en");
            nRequestBuilder.addHeader("Accept-Charset", "utf-8, GB2312");
            nRequestBuilder.addHeader("Connection", "keep-alive");
            return pChain.proceed(nRequestBuilder.build());

        }
        private RequestBody gzip(final RequestBody pBody) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return pBody.contentType();
                }
                @Override
                public long contentLength() throws IOException {
                    return -1; //无法知道压缩后的数据大小 因此取-1
                }
                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    // Closing the gzip sink is what finishes the deflate stream and writes the
                    // gzip trailer; without it the receiver would get truncated compressed data.
                    BufferedSink nGzipSink = Okio.buffer(new GzipSink(sink));
                    pBody.writeTo(nGzipSink);
                    nGzipSink.close();
                }
            };
        }
    }
}
