/*
 * Base for fragments that subscribe to RxJava streams. The fragment itself is the Observer, so
 * onCompleted and onError both close the loading dialog, and onError turns the throwable into a
 * toast; onNext does nothing here. showLoadDialog and dismissDialog act at the moment they are
 * called and return this as an Action0 whose call does nothing, so passing that action on triggers
 * nothing further.
 */
package com.quaralin.ybirdsclient.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.quaralin.ybirdsclient.api.EmptyBodyException;
import com.quaralin.ybirdsclient.api.ErrorBodyException;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.net.ConnectException;
import java.util.Map;

import rx.Observer;
import rx.functions.Action0;

public class RxBaseFragment<E> extends RxFragment implements Observer<E>, Action0 {
    private static final String TAG = "RxBaseFragment";

    protected Handler mHandler;
    protected Map<String, String> mPostPairs;
    protected ToastUtils mToast;
    protected Gson mGson;

    /**
     * The handler, post parameters and Gson come from HttpManager at construction; mToast waits
     * for onCreate because it needs the activity.
     */
    public RxBaseFragment() {
        mHandler = new Handler(Looper.getMainLooper());
        mPostPairs = HttpManager.getPostPairs();
        mGson = HttpManager.getGSON();
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        mToast = new ToastUtils(getActivity());
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    /**
     * Empty-body and error-body exceptions have their own message shown as is; a ConnectException
     * gets a fixed connection-error text, and anything else gets a general network-error text plus
     * a printed stack trace.
     */
    @Override
    public void onError(Throwable e) {
        dismissDialog();
        if (e instanceof EmptyBodyException || e instanceof ErrorBodyException) {
            showTip(e.getMessage());
        } else if (e instanceof ConnectException) {
            showTip("网络连接错误");
        } else {
            showTip("网络错误");
            e.printStackTrace();
        }

    }

    @Override
    public void onNext(E e) {
    }

    protected void showTip(@NonNull String tip) {
        // Before onCreate mToast is null, and the tip is dropped.
        if (mToast != null) {
            mToast.showShortToast(tip);
        }
    }

    protected void printResult(@NonNull String tag, @NonNull String method, E e) {

    }

    @Override
    public void call() {

    }

    public void releaseState() {
    }

    /**
     * 显示维持服务器交互的Dialog
     */
    protected Action0 showLoadDialog() {
        //显示加载Dialog，加载成功后再dismiss
        DialogFragmentUtils.showDialog(getActivity(), 0);
        return this;
    }

    protected Action0 showLoadDialog(int strId) {
        //显示加载Dialog，加载成功后再dismiss
        DialogFragmentUtils.showDialog(getActivity(), strId);
        return this;
    }

    /**
     * 关闭Dialog
     */
    protected Action0 dismissDialog() {
        DialogFragmentUtils.closeDialog(getActivity());
        return this;
    }

}
