/*
 * Wraps an OkHttp request body so that writing it reports upload progress. Content type and length
 * come straight from the wrapped body. writeTo routes the wrapped body's output through a
 * CountingSink, which counts bytes. It calls the ProgressListener when at least 200 ms have passed
 * since the last report, or when the total reaches the content length.
 */
package com.quaralin.ybirdsclient.common;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class RequestBodyWrapper extends RequestBody {

    private static final String TAG = RequestBodyWrapper.class.getSimpleName();

    //实际请求体
    protected RequestBody mOriginBody;

    //进度监听
    protected ProgressListener mListener;

    //自定义CountingSink，统计输出字节数
    protected CountingSink mCountingSink;

    /**
     * 重新定义包装一下
     */
    public RequestBodyWrapper(@NonNull RequestBody originBody, @NonNull ProgressListener listener) {
        mOriginBody = originBody;
        mListener = listener;
    }

    /**
     * 内容类型，原样返回即可
     */
    @Override
    public MediaType contentType() {
        return mOriginBody.contentType();
    }

    /**
     * 内容长度
     */
    @Override
    public long contentLength() throws IOException {
        return mOriginBody.contentLength();
    }

    /**
     * 重点写入操作：利用CountingSink类包装输出流
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        //在此将sink包装后，后面只有BufferedSink输出的数据都会经过CountingSink处理
        mCountingSink = new CountingSink(sink, contentLength(), mListener);
        // Each writeTo call makes a new CountingSink, so counting restarts from zero if the body
        // is written again.
        BufferedSink buffered = Okio.buffer(mCountingSink);
        mOriginBody.writeTo(buffered);
        // Flushing pushes the last buffered bytes through the counting sink before writeTo
        // returns, so the report with done set to true is made.
        buffered.flush();
    }

    //一个将写入的数据自动记录的内部类
    protected final class CountingSink extends ForwardingSink {

        private static final String TAG = "CountingSink";

        private long mContentLength;
        private long mTotalWritten;
        private long mLastWritten;
        /**
         * Starts at 0, so the first write always passes the 200 ms check and reports at once, with
         * its speed spread over the whole time since the epoch.
         */
        private long mLastRefreshUiTime;

        //进度回调接口
        private ProgressListener mListener;

        public CountingSink(Sink delegate, long pContentLength, ProgressListener pListener) {
            super(delegate);
            mContentLength = pContentLength;
            mListener = pListener;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            mTotalWritten += byteCount != -1 ? byteCount : 0;
            //是否完成
            boolean nDone = (mTotalWritten == mContentLength);

            //调用回调接口
            long nCurrMills = System.currentTimeMillis();
            // For example, 300 bytes written 250 ms after the previous report give 300 * 1000 /
            // 250 = 1200 bytes/s. With a content length of 3000 and 1500 bytes written, the
            // percent is 50.
            if (nCurrMills - mLastRefreshUiTime >= 200 || nDone) {
                // Milliseconds since the last report; 0 is raised to 1, so speed
                // is bytes since the last report per second, rounded.
                long nDiffTime = (nCurrMills - mLastRefreshUiTime);
                if (nDiffTime == 0) nDiffTime += 1;

                long nDiff = (mTotalWritten - mLastWritten);

                // bytes/s
                long nNetSpeed = nDiff * 1000 / nDiffTime;

                if (mListener != null)
                    mListener.onProgress((int) (100.0f * mTotalWritten / mContentLength), byteCount, mTotalWritten, mContentLength, nDone, nNetSpeed);

                mLastRefreshUiTime = System.currentTimeMillis();
                mLastWritten = mTotalWritten;
            }
        }
    }
}
