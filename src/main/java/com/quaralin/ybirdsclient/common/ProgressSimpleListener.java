/*
 * Moves progress callbacks onto a looper thread. Each onProgress call packs its values into a
 * ProgressBean and posts it as a CASE_UPLOAD message. The message goes to the main looper unless
 * another looper is given, and handleMessage picks it up there.
 */
package com.quaralin.ybirdsclient.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ProgressSimpleListener extends Handler implements ProgressListener {

    private static final String TAG = ProgressSimpleListener.class.getSimpleName();

    // 上传
    public static final int CASE_UPLOAD = 0x01;

    public ProgressSimpleListener() {
        this(Looper.getMainLooper());
    }

    // 创建带Looper的Handler
    public ProgressSimpleListener(Looper pLooper) {
        super(pLooper);
    }

    @Override
    public void onProgress(int pProgressPercent, long pCurrCount, long pTotalWritten, long pContentLength, boolean pDone, long pNetworkSpeed) {

        ProgressBean nBean = new ProgressBean(pProgressPercent,pCurrCount,pTotalWritten,pContentLength,pDone,pNetworkSpeed);

        // Message.obtain takes a pooled message already targeted at this handler.
        Message nMsg = Message.obtain(this, CASE_UPLOAD, nBean);
        nMsg.sendToTarget();
    }
}
