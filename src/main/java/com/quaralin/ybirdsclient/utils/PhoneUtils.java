/*
 * Places a direct phone call from an activity. tel strips characters from the number. Before
 * Android M it dials at once. On M and later it first asks for CALL_PHONE through
 * RxPermissionUtils and tries to dial when the request emits. An empty number only shows a toast.
 */
package com.quaralin.ybirdsclient.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.velbevel.googlemap.utils.RxPermissionUtils;

import rx.Observer;

/**
 * PhoneUtils
 * 打开电话拨号
 */

public class PhoneUtils {
    /**
     * Used both to request the permission and to start the call activity.
     */
    private Activity mActivity;

    private ToastUtils mToast;

    public PhoneUtils(Activity activity) {
        mActivity = activity;
        mToast = new ToastUtils(activity);
    }

    public PhoneUtils(Activity activity, ToastUtils toast) {
        mActivity = activity;
        mToast = toast;
    }

    /**
     * 拨号
     *
     * @param phoneNumber 电话号码
     */
    public void tel(String phoneNumber) {

        if (!TextUtils.isEmpty(phoneNumber)) {

            //去掉特殊字符
            final String phone = RegularUtils.replaceChar(phoneNumber);

            // Below M the permission is granted at install, so no runtime request is needed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//不需要动态申请权限
                doCall(phone);
            } else {//需要动态申请权限
                //申请权限
                RxPermissionUtils.requestRetryOne(mActivity, Manifest.permission.CALL_PHONE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // onNext runs whatever the result, so doCall checks the permission
                                // again and a denial ends with no call; errors reach the empty
                                // onError and are dropped.
                                doCall(phone);
                            }
                        });
            }
        } else {
            mToast.showShortToast("此条信息没有电话号码");
        }
    }

    private void doCall(String phone) {
        // Without the permission the method returns with no call and no message.
        if (RxPermissionUtils.checkPermission(mActivity, Manifest.permission.CALL_PHONE)) {
            Intent tent = new Intent(Intent.ACTION_CALL);
            tent.setData(Uri.parse("tel:".concat(phone)));
            mActivity.startActivity(tent);
        }
    }
}
