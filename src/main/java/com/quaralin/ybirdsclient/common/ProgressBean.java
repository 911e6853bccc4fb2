/*
 * Value object for one transfer progress report. ProgressSimpleListener builds it from the
 * arguments of onProgress and sends it as the object of a handler message.
 */
package com.quaralin.ybirdsclient.common;

// 封装进度条信息
public class ProgressBean {

    /**
     * Percent written, computed by RequestBodyWrapper's CountingSink as (int)(100 * written /
     * content length).
     */
    private int mProgressPercent;

    // 已下载字节数
    private long mCurrBytes;

    // 获取数据负载
    private long mTotalBytesWritten;

    // 数据总长度
    private long mContentLength;

    // 是否完成
    private boolean mIsDone;

    /**
     * Bytes per second over the interval since the previous report, as computed by the counting
     * sink.
     */
    private long mNetworkSpeed;

    public ProgressBean() {
    }

    /**
     * The argument order matches ProgressListener.onProgress, so a listener's parameters pass
     * straight through.
     */
    public ProgressBean(int pProgressPercent, long pCurrBytes, long pTotalBytesWritten, long pContentLength, boolean pIsDone, long pNetworkSpeed) {
        mProgressPercent = pProgressPercent;
        mCurrBytes = pCurrBytes;
        mTotalBytesWritten = pTotalBytesWritten;
        mContentLength = pContentLength;
        mIsDone = pIsDone;
        mNetworkSpeed = pNetworkSpeed;
    }

    public int getProgressPercent() {
        return mProgressPercent;
    }

    public void setProgressPercent(int pProgressPercent) {
        mProgressPercent = pProgressPercent;
    }

    public long getCurrBytes() {
        return mCurrBytes;
    }

    public void setCurrBytes(long pCurrBytes) {
        mCurrBytes = pCurrBytes;
    }

    public long getTotalBytesWritten() {
        return mTotalBytesWritten;
    }

    public void setTotalBytesWritten(long pTotalBytesWritten) {
        mTotalBytesWritten = pTotalBytesWritten;
    }

    public long getContentLength() {
        return mContentLength;
    }

    public void setContentLength(long pContentLength) {
        mContentLength = pContentLength;
    }

    public boolean isDone() {
        return mIsDone;
    }

    public void setDone(boolean pDone) {
        mIsDone = pDone;
    }

    public long getNetworkSpeed() {
        return mNetworkSpeed;
    }

    public void setNetworkSpeed(long pNetworkSpeed) {
        mNetworkSpeed = pNetworkSpeed;
    }
}
