package com.quaralin.ybirdsclient.http;

import com.google.gson.Gson;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.api.ApiContract;
import com.quaralin.ybirdsclient.api.ApiService;
import com.quaralin.ybirdsclient.api.EmptyBodyException;
import com.quaralin.ybirdsclient.api.ErrorBodyException;
import com.quaralin.ybirdsclient.api.TokenInvalidException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The Rx calls of the app: every request goes through ApiService ("Api2-" paths) with the common
 * check parameters as its query. Status "1000" emits the body (or the entity parsed from it),
 * "1003" takes the new token from the reply and sends the request once more, any other status
 * fails with ErrorBodyException carrying the server's msg, and an empty body with
 * EmptyBodyException.
 */
public class HttpManager {
    private static final String TAG = "HttpManager";

    /**
     * Gson instances can be shared across threads, so one instance serves every parse and every
     * caller of getGSON.
     */
    private static final Gson S_GSON = new Gson();

    /**
     * Built on first use, so the base-URL setting is read when the first request is made.
     */
    private static final class ServiceHolder {
        /**
         * The JVM runs this initializer once, even when the first requests come from several
         * threads.
         */
        private static final ApiService S_SERVICE =
                YBirdsRetrofitUtils.getRetrofit1().create(ApiService.class);
    }

    public static Observable<String> doRequest(String pModule, String pMethod) {
        return send(ServiceHolder.S_SERVICE.operate(pModule, pMethod,
                ApiConfig.getCommonCheckParameters()));
    }

    public static Observable<String> doRequest(String pModule, String pMethod,
                                               Map<String, String> pPostPairs) {
        return send(ServiceHolder.S_SERVICE.operate(pModule, pMethod,
                ApiConfig.getCommonCheckParameters(), pPostPairs));
    }

    public static <T> Observable<T> doRequest(String pModule, String pMethod, Class<T> pClass) {
        // parse runs after check, so only a "1000" body reaches Gson. The entity is read from the
        // whole reply, status included.
        return doRequest(pModule, pMethod).map(parse(pClass));
    }

    public static <T> Observable<T> doRequest(String pModule, String pMethod,
                                              Map<String, String> pPostPairs, Class<T> pClass) {
        return doRequest(pModule, pMethod, pPostPairs).map(parse(pClass));
    }

    public static Observable<String> doRequestAndPic(String pModule, String pMethod,
                                                     Map<String, String> pPostPairs,
                                                     List<String> pPicUrls) {
        return send(ServiceHolder.S_SERVICE.operate(pModule, pMethod,
                ApiConfig.getCommonCheckParameters(), pPostPairs, pPicUrls));
    }

    public static Observable<String> doUpload(String pModule, String pMethod,
                                              MultipartBody.Part pPart) {
        return send(ServiceHolder.S_SERVICE.upload(pModule, pMethod,
                ApiConfig.getCommonCheckParameters(), pPart));
    }

    public static void updateToken(String pToken) {
        ApiConfig.changeToken(pToken);
    }

    public static Map<String, String> getPostPairs() {
        // Returns a new map on every call, so the pairs of one request never carry over into
        // another.
        return new HashMap<>();
    }

    public static Gson getGSON() {
        return S_GSON;
    }

    /**
     * The query map is the live instance of ApiConfig, and Retrofit reads it again when the call
     * is resubscribed, so the resend carries the refreshed token.
     */
    private static Observable<String> send(Observable<ResponseBody> pCall) {
        // check runs on the io thread, because subscribeOn below applies to the whole chain.
        return pCall.map(new Func1<ResponseBody, String>() {
            @Override
            public String call(ResponseBody pBody) {
                return check(pBody);
            }
        }).retry(new Func2<Integer, Throwable, Boolean>() {
            @Override
            public Boolean call(Integer pCount, Throwable pError) {
                // pCount is 1 on the first failure, so this allows exactly one resend. A second
                // 1003 reaches the subscriber as TokenInvalidException.
                return pCount <= 1 && pError instanceof TokenInvalidException;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String check(ResponseBody pBody) {
        String nContent;
        try {
            // string() reads the whole body into memory and can only be read once. trim makes a
            // body of only whitespace count as empty.
            nContent = pBody.string().trim();
        } catch (IOException e) {
            // Wrapped as unchecked so that Rx delivers it to onError.
            throw new RuntimeException(e);
        } finally {
            pBody.close();
        }
        if (nContent.isEmpty()) {
            throw new EmptyBodyException("没有数据");
        }
        String nStatus;
        String nMsg;
        try {
            JSONObject nObject = new JSONObject(nContent);
            // A missing "status" throws and becomes the format error below. A missing msg gives
            // "".
            nStatus = nObject.getString("status");
            nMsg = nObject.optString("msg");
        } catch (JSONException e) {
            throw new ErrorBodyException("数据格式错误", e);
        }
        switch (nStatus) {
            case ApiContract.CODE_SUCCEED:
                return nContent;
            case ApiContract.CODE_TOKEN_INVALID:
                // The token changes before the throw, so the single retry in send already carries
                // the new one.
                ApiConfig.changeTokenForInvalid(nContent);
                throw new TokenInvalidException(nMsg);
            default:
                throw new ErrorBodyException(nMsg);
        }
    }

    private static <T> Func1<String, T> parse(final Class<T> pClass) {
        return new Func1<String, T>() {
            @Override
            public T call(String pContent) {
                // Fields the class lacks are ignored, and fields absent from the JSON keep their
                // defaults.
                return S_GSON.fromJson(pContent, pClass);
            }
        };
    }
}
