/*
 * Gets a single location fix from the Baidu location client and hands it to a LocationCallback.
 * start() stores the callback, creates the client if needed and registers this object as its
 * listener. With no network, it first enables mobile data; on Android 6.0 and later it does so
 * only after a permission grant. startLocation starts the client only when GPS is on. A successful
 * fix goes to the callback and stops the client at once, while an error shows a toast and
 * schedules the stop ten minutes later.
 */
package com.velbevel.googlemap.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velbevel.googlemap.utils.LocationUtils;
import com.velbevel.googlemap.utils.NetUtils;
import com.velbevel.googlemap.utils.RxPermissionUtils;
import com.velbevel.googlemap.utils.ToastUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * 百度定位工具类，坐标类型为gcj02
 ***/
public class BaiduLocationUtils implements BDLocationListener
{
    private static final String TAG = "BaiduLocationUtils";
    private Context mContext;

    private ToastUtils mToast;

    private LocationClient mClient;

    private Activity mActivity;

    private LocationClientOption mOption;

    private LocationCallback mCallback;

    public BaiduLocationUtils(Activity activity)
    {
        mActivity = activity;
        // The client and the toast helper get the application context, while the network,
        // permission and GPS helpers get the activity itself.
        mContext = this.mActivity.getApplicationContext();
        mToast = new ToastUtils(mContext);
        // 定位服务客户端
        mClient = new LocationClient(mContext);
        // 设置定位参数
        mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
        mOption.setCoorType("gcj02"); // 返回的定位结果为国测局经纬度
        mOption.setScanSpan(2);
        mOption.setIsNeedAddress(false); // 返回的定位结果不包含地址信息
        mOption.setOpenGps(true); // 设置为true,为使用gps
        mOption.setLocationNotify(true); // 设置是否当GPS有效即时定位，默认为false

        mOption.setIgnoreKillProcess(false); //设置定位的后台Service是否随APP一起被杀死

        mOption.setEnableSimulateGps(true); //设置是否需要过滤gps仿真结果，默认为false

        mOption.setIsNeedLocationDescribe(false);//可选，位置语义化描述信息

        mOption.setIsNeedLocationPoiList(false); //可选,是否需要POI结果,默认false

        mOption.SetIgnoreCacheException(false);//可选，是否收集Crash信息
    }

    /**
     * Each call registers this listener again and replaces the callback. After a successful fix
     * the client is set to null, so calling start() again creates a new client.
     */
    public void start(@NonNull LocationCallback callback)
    {
        mCallback = callback;

        if (mClient == null)
            mClient = new LocationClient(mContext);
        mClient.registerLocationListener(this);
        mClient.setLocOption(mOption);
        if (!NetUtils.isConnected(mActivity))
        {
            // Below API 23, no runtime permission is requested before mobile data is enabled.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) // lower 23:6.0
            {
                NetUtils.setMobileDataEnabled(mActivity);
                startLocation();
            }
            else
            {
                Observable<Boolean> phone = RxPermissionUtils.requestRetryOne(mActivity, Manifest
                        .permission.READ_PHONE_STATE);

                // concatMap requests the second permission once the first request emits, whatever
                // its result, so only the CHANGE_NETWORK_STATE result reaches the filter.
                phone.concatMap(new Func1<Boolean, Observable<Boolean>>()
                {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean)
                    {
                        return RxPermissionUtils.requestRetryOne(mActivity, Manifest
                                .permission.CHANGE_NETWORK_STATE);
                    }
                }).filter(new Func1<Boolean, Boolean>()
                {
                    // Denied results are dropped here, so onNext runs only for a grant, and a
                    // denial never starts location.
                    @Override
                    public Boolean call(Boolean aBoolean)
                    {
                        return aBoolean;
                    }
                }).subscribe(new Observer<Boolean>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(Boolean aBoolean)
                    {
                        if (aBoolean)
                        {
                            NetUtils.setMobileDataEnabled(mActivity);
                            startLocation();
                        }
                    }
                });
            }
        }
        else
            startLocation();
    }

    private void startLocation()
    {
        // When GPS is off, the client is not started in this call; only the helper that turns GPS
        // on runs.
        if (LocationUtils.isProviderGPS(mActivity))
            mClient.start();
        else
            LocationUtils.autoTurnOnGPS(mActivity);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation)
    {
        String errorInfo = "";

        // Codes 505 and 601 are raw values given their own messages. Any type not listed falls to
        // default and is also handled as an error.
        switch (bdLocation.getLocType())
        {
            case BDLocation.TypeGpsLocation: // GPS定位结果
            case BDLocation.TypeOffLineLocation: // Offline location
            case BDLocation.TypeNetWorkLocation: // Network location
                if (mCallback != null)
                {
                    mCallback.locationResult(bdLocation, bdLocation.getCoorType());
                }

                // Stopping right after the first successful fix makes each start() a one-shot
                // request, so another fix needs a new start().
                killBaiDuLocProcess();
                break;
            case BDLocation.TypeCriteriaException: // 检查错误
                errorInfo = "手机可能处于飞行模式，关闭后重试";
                break;
            case BDLocation.TypeNetWorkException: // Network connection error
                errorInfo = "网络连接异常，请检查手机是否能够正常上网";
                break;
            case BDLocation.TypeOffLineLocationFail: // 离线定位失败
                errorInfo = "离线定位失败";
                break;
            case BDLocation.TypeOffLineLocationNetworkFail: // NetWork location failed
                errorInfo = "网络连接失败，请求离线定位错误";
                break;
            case BDLocation.TypeServerError: // Server error
                errorInfo = "服务器端错误，没有对应的位置信息";
                break;
            case 505:
                errorInfo = "AK不存在或者非法";
                break;
            case 601:
                errorInfo = "AK服务被开发者自己禁用";
                break;
            default:
                errorInfo = "定位失败";
                break;

        }

        // Only the error branches leave errorInfo non-empty, so a success skips the toast and the
        // delayed stop.
        if (!TextUtils.isEmpty(errorInfo))
        {
            mToast.showShortToast(errorInfo);
            // After an error, the client keeps running until the delayed stop, so it may still
            // report a later fix. A later success stops it at once.
            delayKillBaiDuLocProcess();
        }
    }

    // 停止定位
    private void killBaiDuLocProcess()
    {
        // The null check makes a repeated call do nothing, for example when the delayed stop runs
        // after a successful fix has already cleared the client.
        if (mClient != null)
        {
            // Unregistering before stop keeps this listener from receiving further results from
            // this client.
            mClient.unRegisterLocationListener(this);
            mClient.stop();
            mClient = null;
        }
    }

    // 延迟10分钟后停止定位
    private void delayKillBaiDuLocProcess()
    {
        // The main-looper handler runs the stop on the main thread. The delay 10 * 60 * 1000L is
        // 600,000 ms, and the L suffix keeps the product a long.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The task reads mClient when it runs. If start() created a new client within
                // those ten minutes, that newer client is the one stopped.
                killBaiDuLocProcess();
            }
        }, 10 * 60 * 1000L);
    }
}
