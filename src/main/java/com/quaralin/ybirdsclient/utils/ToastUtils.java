/*
 * Wraps one reusable centered Toast made on the application context. Each show call replaces the
 * text of that same Toast, so quick calls update the shown message instead of queuing new ones.
 * showTip accepts either a String or a string resource id.
 */
package com.quaralin.ybirdsclient.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast
 */
public class ToastUtils {
    /**
     * 消息框Toast
     */
    private Toast mToast;

    public ToastUtils(@NonNull Context pContext) {
        // The application context is used so the Toast does not hold on to the caller's context;
        // it starts with empty text.
        mToast = Toast.makeText(pContext.getApplicationContext(), "", Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * 显示短时间的消息框
     *
     * @param pMessageText 显示的文字内容
     */
    public void showShortToast(String pMessageText) {
        mToast.setText(pMessageText);
        mToast.show();
    }

    public void showShortToastByRes(@StringRes int stringResId) {
        mToast.setText(stringResId);
        mToast.show();
    }

    /**
     * 显示较长时间的消息框
     *
     * @param pMessageText 显示的文字内容
     */
    public void showLongToast(String pMessageText) {
        mToast.setText(pMessageText);
        // The long duration stays set on the shared Toast, so later short calls on this instance
        // also show it for the long time.
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    public void showLongToastByRes(@StringRes int stringResId) {
        mToast.setText(stringResId);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * 显示提示内容, 调用此方法
     * @param pTip 字符串资源ID 或 字符串
     */
    public void showTip(Object pTip) {
        // mToast is set in the constructor, so this check always passes; values that are neither a
        // String nor an Integer show nothing.
        if (mToast != null) {
            if (pTip instanceof String)
                showShortToast(pTip.toString());
            else if (pTip instanceof Integer)
                showShortToastByRes((Integer)pTip);
        }
    }

}
