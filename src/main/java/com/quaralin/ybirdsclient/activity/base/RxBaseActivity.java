package com.quaralin.ybirdsclient.activity.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.quaralin.ybirdsclient.common.SimpleObserver;
import com.quaralin.ybirdsclient.fragment.DialogFragmentUtils;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

import rx.Observer;
import rx.functions.Action0;

/**
 * Base for Rx-driven screens, the activity twin of RxBaseFragment. It is the Observer of request
 * results and an Action0, so showLoadDialog can be passed directly as the subscribe hook; the
 * dialog is closed when the request completes or fails.
 */
public class RxBaseActivity<E> extends RxAppCompatActivity implements Observer<E>, Action0 {
    private static final String TAG = "RxBaseActivity";

    protected Map<String, String> mPostPairs = HttpManager.getPostPairs();
    protected ToastUtils mToast;
    protected Gson mGson = HttpManager.getGSON();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToast exists only from here on; showTip called earlier shows nothing.
        mToast = new ToastUtils(this);
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    /**
     * The tips of SimpleObserver: a server message as is, then generic network tips.
     */
    @Override
    public void onError(Throwable e) {
        // The dialog is closed before the tip so the two are not shown together.
        dismissDialog();
        new SimpleObserver<E>(mToast).onError(e);
    }

    @Override
    public void onNext(E e) {
    }

    @Override
    public void call() {
    }

    /**
     * Silently does nothing while mToast is still null.
     */
    protected void showTip(@NonNull String tip) {
        if (mToast != null) {
            mToast.showShortToast(tip);
        }
    }

    protected void printResult(@NonNull String tag, @NonNull String method, E e) {
    }

    /**
     * 显示维持服务器交互的Dialog
     */
    protected Action0 showLoadDialog() {
        return showLoadDialog(0);
    }

    /**
     * The dialog is shown at this call, not when the returned action runs: call() on this does
     * nothing.
     */
    protected Action0 showLoadDialog(int strId) {
        DialogFragmentUtils.showDialog(this, strId);
        return this;
    }

    /**
     * 关闭Dialog
     */
    protected Action0 dismissDialog() {
        // Also runs on every completion and failure, so it must be harmless when no dialog is
        // open.
        DialogFragmentUtils.closeDialog(this);
        return this;
    }
}
