/*
 * The process-wide application object. onCreate publishes the instance through a static field,
 * opens the SharedPreferences helper, installs the default EventBus with a generated subscriber
 * index and starts the Mob SDK. Plain getters and setters hold a shared latitude/longitude and two
 * flags for other code.
 */
package com.quaralin.ybirdsclient.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.velbevel.googlemap.location.BaiduLocationUtils;
import com.mob.MobSDK;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.MyEventBusIndex;
import com.quaralin.ybirdsclient.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class BirdApplication extends Application {

    private static final String TAG = "BirdApplication";

    private static BirdApplication birdApp;

    private BaiduLocationUtils mLocation;

    private boolean mIsInChina;

    private boolean mHasLatLng;

    private double mLat;

    private double mLng;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        birdApp = this;

        //初始化SharedPreferences
        SPUtils.init(getApplicationContext(), "user_profile_data");

        //初始化EventBus
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();

        // 通过代码注册你的AppKey和AppSecret
        MobSDK.init(this, "YOUR_MOB_APP_KEY",
                "YOUR_MOB_APP_SECRET");

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Using multidex
        super.attachBaseContext(base);
        // MultiDex.install comes after super.attachBaseContext, which supplies the base context.
        // It runs here, before onCreate, so classes in secondary dex files can load from then on.
        MultiDex.install(this);
    }

    public static BirdApplication getInstance(){
        return birdApp;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double pLat) {
        mLat = pLat;
    }

    public double getLng() {
        return mLng;
    }

    public void setLng(double pLng) {
        mLng = pLng;
    }

    /**
     * Latitude and longitude default to 0.0, so this flag tells a stored position apart from an
     * unset one.
     */
    public boolean hasLatLng() {
        return mHasLatLng;
    }

    public void setHasLatLng(boolean pHasLatLng) {
        mHasLatLng = pHasLatLng;
    }

    public boolean isInChina() {
        return mIsInChina;
    }

    public void setInChina(boolean pInChina) {
        mIsInChina = pInChina;
    }
}
