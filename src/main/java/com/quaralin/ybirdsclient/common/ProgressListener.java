package com.quaralin.ybirdsclient.common;

/**
 * Called on the thread that writes the body, not necessarily the UI thread.
 */
public interface ProgressListener {
    // 实时监听数据进度
    //pProcessPercent 发送数据的百分比
    //pCurrCount 当前写的字节数
    //pTotalWritten 已写的总字节数
    //pContentLength 负载长度
    //pDone 是否完成
    //pNetworkSpeed 网络传输的数据
    void onProgress(int pProcessPercent, long pCurrCount, long pTotalWritten, long pContentLength, boolean pDone, long pNetworkSpeed);
}
