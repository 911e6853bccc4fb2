/*
 * Reports failures of an RxJava stream as short toast messages. Successful items and completion
 * are ignored, so a subclass overrides onNext to use results. The toast helper is passed in at
 * construction and may be null, in which case tips are dropped.
 */
package com.quaralin.ybirdsclient.common;

import android.support.annotation.NonNull;

import com.quaralin.ybirdsclient.api.EmptyBodyException;
import com.quaralin.ybirdsclient.api.ErrorBodyException;
import com.quaralin.ybirdsclient.utils.ToastUtils;

import java.net.ConnectException;

import rx.Observer;

/**
 * 简单处理Observe
 */

public class SimpleObserver<T> implements Observer<T> {
    private static final String TAG = "SimpleObserver";
    private ToastUtils mToast;

    public SimpleObserver(ToastUtils pToast) {
        mToast = pToast;
    }

    @Override
    public void onCompleted() {}

    @Override public void onError(Throwable e) {

        // Exceptions of the two body types carry their own message, which is shown as is. A
        // connection failure gets a fixed text, and any other error gets a generic text plus a
        // stack trace.
        if ((e instanceof EmptyBodyException)
                || (e instanceof ErrorBodyException)) {
            showTip(e.getMessage());
        } else if (e instanceof ConnectException) {
            showTip("网络连接错误");
        } else {
            showTip("网络错误");
            e.printStackTrace();
        }
    }

    @Override public void onNext(T t) {
    }

    protected void showTip(@NonNull String tip) {
        if (mToast != null) {
            mToast.showShortToast(tip);
        }
    }

    protected void printResult(@NonNull String tag, @NonNull String method,
                               T t) {
    }
}
