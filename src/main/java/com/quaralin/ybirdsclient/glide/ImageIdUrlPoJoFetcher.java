/*
 * Downloads the bytes for one ImageIdUrl on the thread Glide calls loadData from. Models of type
 * TYPE_RELATIVE go through the Retrofit image service, using the module and method as path parts
 * and the url and size as query values. All other types get a plain GET on the full url through
 * the shared OkHttpClient. The response body and stream are kept in fields so that cleanup can
 * close them after Glide has read them. A request cancelled before it starts, a non-200 reply or
 * an IOException all yield null.
 */
package com.quaralin.ybirdsclient.glide;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.api.ApiPrimeInnerImageService;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class ImageIdUrlPoJoFetcher implements DataFetcher<InputStream> {

    private static final String TAG = "ImageIdUrlPoJoFetcher";


    /**
     * These statics are shared by all fetchers; each load builds its own query map and request.
     */
    private static ApiPrimeInnerImageService mPrimeInnerService = YBirdsRetrofitUtils.getRetrofit().create(ApiPrimeInnerImageService.class);
    private static OkHttpClient mClient = YBirdsRetrofitUtils.getClient();


    private final ImageIdUrl mImageIdUrl;
    private InputStream mInputStream;
    private Call<ResponseBody> mAsyncGetImageCall;
    /**
     * Volatile because cancel may run on another thread. It is checked only once, before the
     * request starts.
     */
    private volatile boolean mIsCanceled;
    private ResponseBody mResponseBody;
    private Response mOkHttpResponse;

    public ImageIdUrlPoJoFetcher(ImageIdUrl pImageIdUrl) {
        mImageIdUrl = pImageIdUrl;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {

        String nUrl = mImageIdUrl.getUrl();

        if (mIsCanceled) {
            return null;
        }

        // Any type other than TYPE_RELATIVE, including unknown values, takes the full-url path.
        // Type 0 is still rejected there by the argument check.
        switch (mImageIdUrl.mUrlType) {
            case ImageIdUrl.TYPE_RELATIVE:
                return fetchRelativeUrlStream();
            case ImageIdUrl.TYPE_ABSOLUTE:
            default:
                return fetchAbsoluteUrlStream();
        }
    }

    private InputStream fetchRelativeUrlStream() throws Exception {

        // Throws IllegalArgumentException before any network work if a required field is missing.
        ensureArgumentsForRelative();

        // A fresh map is filled on each call, so overlapping calls keep their own parameters.
        ArrayMap<String, String> nQueryMap = new ArrayMap<>(4);
        nQueryMap.put(ApiConfig.mParameter_AppID_Key, "YOUR_APP_ID");
        nQueryMap.put(ApiConfig.mParameter_Src_key, mImageIdUrl.getUrl());
        nQueryMap.put(ApiConfig.mParameter_W_Key, String.valueOf(mImageIdUrl.getW()));
        nQueryMap.put(ApiConfig.mParameter_H_key, String.valueOf(mImageIdUrl.getH()));

        // Kept in a field so that cancel can abort this call while execute is blocking.
        mAsyncGetImageCall = mPrimeInnerService.asyncGetImage(mImageIdUrl.getModuleName(), mImageIdUrl.getMethodName(), nQueryMap);

        try {

            retrofit2.Response<ResponseBody> nResponse = mAsyncGetImageCall.execute();

            // Only exactly 200 yields a stream. For example, a 204 reply counts as successful but
            // leaves mInputStream null, so null is returned.
            if (nResponse != null && nResponse.isSuccessful() && nResponse.code() == HttpURLConnection.HTTP_OK) {
                mResponseBody = nResponse.body();
                if (mResponseBody != null)
                    mInputStream = ContentLengthInputStream.obtain(mResponseBody.byteStream(), mResponseBody.contentLength());
            }
        } catch (IOException pE) {
            // The IOException is logged and swallowed, so Glide receives null instead of an
            // exception. Other exceptions still propagate.
            Log.i(TAG, "fetchRelativeUrlStream: " + pE);
        }

        return mInputStream;
    }

    private InputStream fetchAbsoluteUrlStream() {

        ensureArgumentsForAbsolute();

        try {
            // A new builder is used for each request, so the URL is per-request.
            mOkHttpResponse = mClient.newCall(new Request.Builder().url(mImageIdUrl.mUrl).get().build()).execute();

            // Same acceptance rule as the relative path: a successful reply with a code other than
            // 200 returns null.
            if (mOkHttpResponse != null && mOkHttpResponse.isSuccessful() && mOkHttpResponse.code() == HttpURLConnection.HTTP_OK) {
                mResponseBody = mOkHttpResponse.body();
                if (mResponseBody != null)
                    mInputStream = ContentLengthInputStream.obtain(mResponseBody.byteStream(), mResponseBody.contentLength());
            }
        } catch (IOException pE) {
            Log.i(TAG, "fetchAbsoluteUrlStream: " + pE);
        }
        return mInputStream;
    }

    @Override
    public String getId() {

        // Glide uses this id as the cache key for the fetched data, so models with the same image
        // id share cached results whatever their url or size.
        return mImageIdUrl.getImgId();
    }

    @Override
    public void cancel() {
        mIsCanceled = true;
        // Null when the relative request has not been created yet or the full-url path is in use.
        // In those cases only the flag is set.
        if (mAsyncGetImageCall != null) {
            mAsyncGetImageCall.cancel();
        }
    }

    @Override
    public void cleanup() {
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException pE) {
                Log.i(TAG, "cleanup: " + pE.getMessage());
            } finally {
                // Nulling the field makes a second cleanup call skip closing the stream again.
                mInputStream = null;
            }
        }
        if (mResponseBody != null) {
            mResponseBody.close();
        }

        if (mOkHttpResponse != null) {
            mOkHttpResponse.close();
        }
    }

    private void ensureArgumentsForRelative() {
        // A relative request needs module and method for the path, plus the url, which is sent as
        // the source query value.
        if (TextUtils.isEmpty(mImageIdUrl.mModuleName)) {
            throw new IllegalArgumentException("String url's path part should not empty or null that called 'module'");
        }

        if (TextUtils.isEmpty(mImageIdUrl.mMethodName)) {
            throw new IllegalArgumentException("String url's path part should not empty or null that called 'method'");
        }

        if (mImageIdUrl.mUrlType == 0) {
            throw new IllegalArgumentException("Integer variable should not 0 that called 'url type'");
        }

        if (TextUtils.isEmpty(mImageIdUrl.mImgId)) {
            throw new IllegalArgumentException("String variable should not empty or null that called 'image url id'");
        }

        if (TextUtils.isEmpty(mImageIdUrl.mUrl)) {
            throw new IllegalArgumentException("String variable should not empty or null that called 'image url'");
        }
    }

    private void ensureArgumentsForAbsolute() {
        // A full-url request needs no module or method, only a nonzero type, an id and the url
        // itself.
        if (mImageIdUrl.mUrlType == 0) {
            throw new IllegalArgumentException("Integer variable should not 0 that called 'url type'");
        }

        if (TextUtils.isEmpty(mImageIdUrl.mImgId)) {
            throw new IllegalArgumentException("String variable should not empty or null that called 'image url id'");
        }

        if (TextUtils.isEmpty(mImageIdUrl.mUrl)) {
            throw new IllegalArgumentException("String variable should not empty or null that called 'image url'");
        }
    }

}
