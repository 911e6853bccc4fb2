/*
 * Hosts the four-tab home screen and works out where the device is. A FragmentTabHost drives a
 * ViewPager that cannot be swiped and also sets the toolbar. A Baidu locator sets the in-China
 * flag. When Play services exist, a GoogleApiClient puts a cached or fresh position into
 * BirdApplication. The Google path runs in order: connect in onStart, permission, last known
 * location, a settings check, then updates until one position arrives, with onPause and onResume
 * stopping and restarting those updates. The activity also handles the city picker result, the
 * search button and a two-press back exit.
 */
package com.quaralin.ybirdsclient.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velbevel.googlemap.location.BaiduLocationUtils;
import com.velbevel.googlemap.location.LocationCallback;
import com.velbevel.googlemap.utils.GooglePlayServiceHelper;
import com.velbevel.googlemap.utils.LatLngCorrectUtils;
import com.velbevel.googlemap.utils.RxPermissionUtils;
import com.baidu.location.BDLocation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;
import com.quaralin.ybirdsclient.adapter.IndexPagerAdapter;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.application.BirdApplication;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ExitEvent;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationSearch;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.PickCityEvent;
import com.quaralin.ybirdsclient.fragment.IndexClassifyFragment;
import com.quaralin.ybirdsclient.fragment.IndexLookFragment;
import com.quaralin.ybirdsclient.fragment.IndexMyFragment;
import com.quaralin.ybirdsclient.fragment.IndexPublishFragment2;
import com.quaralin.ybirdsclient.view.CustomFragmentTabHost;
import com.quaralin.ybirdsclient.view.CustomViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

public class IndexActivity extends RxBaseActivity implements TabHost.OnTabChangeListener
        , LocationCallback
        , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
        , LocationListener, ResultCallback<LocationSettingsResult> {
    private static final String TAG = "IndexActivity";

    /**
     * Shared by the pager; rebuilt on a "detach" ExitEvent and refreshed after the city changes.
     */
    private IndexPagerAdapter mAdapter;
    private FragmentManager mManager;
    /**
     * Read from a string array resource; entry i names tab i and must line up with mIndicators[i]
     * and mFrags[i].
     */
    private String[] mTabTags;
    /**
     * Holds the shared lat/lng, the hasLatLng flag and the in-China flag; each Google location
     * step checks hasLatLng first.
     */
    private BirdApplication mApplication;
    private BaiduLocationUtils mLocation;

    /*these field are for location*/
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Set true once an updates request is acknowledged, and cleared only when updates are removed
     * after a position exists, so onResume knows whether to restart them.
     */
    private boolean mLocationUpdate;
    /**
     * Holds only the most recent permission subscription, because getLocation overwrites whatever
     * onConnected stored; onDestroy unsubscribes it.
     */
    private Subscription mSubscription;

    @BindView(R.id.layout_index_main)
    public RelativeLayout mContainer;
    @BindView(R.id.layout_index_content)
    public CustomViewPager mPager;
    @BindView(android.R.id.tabhost)
    public CustomFragmentTabHost mTabHost;
    @BindView(R.id.layout_toolbar)
    public Toolbar mBar;
    @BindView(R.id.tv_country)
    public TextView mCountry;
    @BindView(R.id.tv_title_publish)
    public TextView mTitlePublish;
    @BindView(R.id.tv_title_highlight)
    public TextView mTitle;
    @BindView(R.id.btn_search)
    public ImageButton mSearch;

    public Unbinder mBinder;

    /**
     * The tab loop runs to mFrags.length, so this array and the tag array need at least as many
     * entries as mFrags.
     */
    private int[] mIndicators = {
            R.layout.index_classify_tab_item,
            R.layout.index_look_tab_item,
            R.layout.index_publish_tab_item,
            R.layout.index_my_tab_item
    };
    /**
     * Array order sets the tab index (0 to 3) that switchTopToolbar and checkViewVisibility switch
     * on.
     */
    private Class<?>[] mFrags = {
            IndexClassifyFragment.class,
            IndexLookFragment.class,
            IndexPublishFragment2.class,
            IndexMyFragment.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_container);
        // Binding must come before initTabHost, which uses mCountry, mPager and mTabHost.
        mBinder = ButterKnife.bind(this);
        initTabHost();

        // Only builds the client; connecting happens later, in onStart.
        buildGoogleApiClient();
    }

    private void initTabHost() {
        // Shows the configured city until the picker result replaces it.
        mCountry.setText(ApiConfig.CITY_NAME);

        mApplication = (BirdApplication) getApplication();
        mLocation = new BaiduLocationUtils(this);
        // Baidu location starts here whether or not Play services exist; its result arrives in
        // locationResult.
        mLocation.start(this);

        mManager = getSupportFragmentManager();
        mAdapter = new IndexPagerAdapter(mManager);
        // Swiping is off, so the pager moves only when onTabChanged sets its item.
        mPager.setCanScroll(false);
        mPager.setAdapter(mAdapter);

        mTabTags = getResources().getStringArray(R.array.index_fragment_tag);
        mTabHost.setup(this, mManager, R.id.layout_index_content);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.getTabWidget().setDividerDrawable(null);

        final LayoutInflater inflater = getLayoutInflater();
        final int len = mFrags.length;
        // For each index, inflate the indicator layout (no parent), take the tag from the array
        // and attach the fragment class under that tag.
        for (int i = 0; i < len; i++) {
            final View indicator = inflater.inflate(mIndicators[i], null);
            final TabHost.TabSpec spec = mTabHost.newTabSpec(mTabTags[i]).setIndicator(indicator);
            mTabHost.addTab(spec, mFrags[i], null);
        }
    }

    /**
     * Sticky delivery on the main thread means an ExitEvent posted before register in onStart is
     * still handled when the activity starts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        if (event != null && "detach".equals(event.mAction)) {
            mAdapter.recreate();
        }
    }

    @Override
    public void locationResult(BDLocation result, String coorType) {
        // A null result or an empty coordinate type leaves all application flags unchanged.
        if (result != null && !TextUtils.isEmpty(coorType)) {
            // Sets hasLatLng although this branch stores no lat/lng; the Google steps check this
            // flag, so once it is set they skip their work.
            mApplication.setHasLatLng(true);
            double lat, lng;
            // The type is lowercased first, so "GCJ02" and "gcj02" both go through the
            // LatLngCorrectUtils conversion; any other type is used as given.
            if ("gcj02".equals(coorType.toLowerCase())) {
                double[] latLng = LatLngCorrectUtils.transformGCJ2WGST_Exactly(result.getLatitude(), result.getLongitude());
                lat = latLng[0];
                lng = latLng[1];
            } else {
                lat = result.getLatitude();
                lng = result.getLongitude();
            }

            // The in-China flag is computed from the converted coordinates when conversion ran.
            mApplication.setInChina(LatLngCorrectUtils.isInChina(lat, lng));
        }
    }

    private void buildGoogleApiClient() {
        // Without Play services mGoogleApiClient stays null, and the lifecycle methods below then
        // skip the Google path.
        if (GooglePlayServiceHelper.hasPlayService(this)) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            // Order matters: the settings request is built from mLocationRequest, which must exist
            // first.
            createLocationRequest();
            buildLocationSettingRequest();
        }
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Asks for a position every 1000 ms, accepts one as often as every 500 ms, at high
        // accuracy.
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(500);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void buildLocationSettingRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on each start and unregistered in onStop, so events are received only while
        // the activity is started.
        EventBus.getDefault().register(this);
        // Connects only while no position is known; onConnected follows on success.
        if (mGoogleApiClient != null && !mApplication.hasLatLng()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts updates only if they were running before the pause (mLocationUpdate still true)
        // and no position has arrived.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && !mApplication.hasLatLng() && mLocationUpdate) {
            getLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing updates here while no position exists leaves mLocationUpdate true, which is
        // what lets onResume restart them.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && !mApplication.hasLatLng()) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Disconnects on stop; onStart connects again if a position is still needed.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // A position from Baidu or an earlier Google result makes connecting pointless.
        if (mApplication.hasLatLng()) {
            return;
        }

        // Below Android M the permission is granted at install, so the cached location is read at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getLastLocation();
            return;
        }

        // On M and later the permission request runs first; each emitted value, whatever its
        // Boolean, calls getLastLocation, which checks the permission again itself.
        mSubscription = RxPermissionUtils.requestRetryInfinite(this, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        getLastLocation();
                    }
                });
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects right away after a suspension.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * @Desrc : to get a cache from system for use!
     */
    private void getLastLocation() {
        // Without the permission nothing is read and no position is stored.
        if (RxPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            // A cached location is stored directly; if none is cached, the settings check leads on
            // to live updates.
            if (location != null) {
                mApplication.setLat(location.getLatitude());
                mApplication.setLng(location.getLongitude());
                mApplication.setHasLatLng(true);
            } else {
                checkLocationSettings();
            }
        }
    }

    private void checkLocationSettings() {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest);
        // The outcome is delivered to onResult on this activity.
        result.setResultCallback(this);
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // Settings already allow the request, so updates can start.
                getLocation();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Opens the system settings dialog; request code 0 brings the answer back to
                    // onActivityResult.
                    status.startResolutionForResult(this, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Settings cannot be changed, so no Google position will be fetched.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 0 is the settings dialog from onResult; only RESULT_OK goes on to request
            // updates.
            case 0:
                switch (resultCode) {
                    case RESULT_OK:
                        getLocation();
                        break;
                }
                break;
            // Code 10 is the city picker (SelectCountryCityActivity) request started from the tv_country click.
            case 10:
                if (data != null) {
                    // This assumes the picker always puts a PickCityEvent under
                    // PARCELABLE_KEY whenever data is non-null.
                    PickCityEvent event = data.getParcelableExtra(AppCommonValue.PARCELABLE_KEY);
                    String countryId = event.getCountryId();
                    String cityName = event.getCityName();

                    String locateCityId = event.getCityId();
                    // Picking the country and city already in ApiConfig changes nothing.
                    if (ApiConfig.COUNTRY_ID.equals(countryId) && ApiConfig.CITY_ID.equals(locateCityId)) {

                    } else {

                        // Updates the label and the ApiConfig country, city name and locate city
                        // id.
                        mCountry.setText(cityName);
                        ApiConfig.updateCountryId(countryId);
                        ApiConfig.updateCityName(cityName);
                        ApiConfig.updateLocateCityId(locateCityId);
                        ApiConfig.changeLocateCityId(locateCityId);

                        // The current index is saved before the adapter refresh and restored after
                        // it, so the same tab stays visible.
                        int currIndex = mPager.getCurrentItem();
                        mAdapter.notifyDataSetChanged();
                        mPager.setCurrentItem(currIndex);
                    }

                }
                break;
        }
    }

    private void getLocation() {
        // Below Android M updates start without a runtime permission request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startLocationUpdates();
            return;
        }
        // Replaces any subscription stored by onConnected with this one.
        mSubscription = RxPermissionUtils.requestRetryInfinite(this, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        startLocationUpdates();
                    }
                });
    }

    @SuppressWarnings({"MissingPermission"})
    private void startLocationUpdates() {
        if (RxPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Positions arrive in onLocationChanged; mLocationUpdate becomes true when the status
            // callback runs, whatever the status.
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this
            ).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    mLocationUpdate = true;
                }
            });
        }
    }

    private void stopLocationUpdates() {
        if (RxPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The callback clears mLocationUpdate only when a position exists, so a removal during
            // a pause keeps it set for onResume.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            if (mApplication.hasLatLng()) {
                                mLocationUpdate = false;
                            }
                        }
                    });
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The first non-null location is stored and updates are removed; with hasLatLng now true,
        // the removal callback clears mLocationUpdate.
        if (location != null) {
            mApplication.setLat(location.getLatitude());
            mApplication.setLng(location.getLongitude());
            mApplication.setHasLatLng(true);
            stopLocationUpdates();
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // The tab host's index drives both the toolbar and the pager; the index follows the order
        // of mFrags.
        final int index = mTabHost.getCurrentTab();
        switchTopToolbar(index);
        mPager.setCurrentItem(index);
    }

    @OnClick({R.id.tv_country, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_country://选择国家
                // Opens the picker with the "pick_city" action; the chosen city returns under
                // request code 10.
                Intent tent = new Intent(this, SelectCountryCityActivity.class).setAction("pick_city");
                startActivityForResult(tent, 10);
                break;
            case R.id.btn_search://搜索
                // The button's tag, "0" or "1", is set by switchTopToolbar and tells the search
                // screen which tab it came from; String.valueOf turns a tag that was never set
                // into "null".
                NavigationSearch nav = new NavigationSearch(String.valueOf(mSearch.getTag()), null, null);
                Intent search = new Intent(this, SearchActivity.class);
                search.putExtra(AppCommonValue.PARCELABLE_KEY, nav);
                startActivity(search);
                break;
        }
    }

    private void switchTopToolbar(int pager) {
        switch (pager) {
            case 0:
                mTitle.setText(R.string.index_classify_tab);
                // Read back by the search click to build NavigationSearch.
                mSearch.setTag("0");
                checkViewVisibility(pager);
                break;
            case 1:
                mTitle.setText(R.string.index_look_world_tab);
                mSearch.setTag("1");
                checkViewVisibility(pager);
                break;
            case 2:
                mTitle.setText(R.string.index_publish_tab);
                // The tag is left unchanged here because checkViewVisibility hides the search
                // button on this tab.
                checkViewVisibility(pager);
                break;
            case 3:
                // Tab 3 changes no title; it only hides the toolbar.
                checkViewVisibility(pager);
                break;
        }
    }

    private void checkViewVisibility(int position) {
        switch (position) {
            case 0:
                mBar.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.VISIBLE);
                mTitlePublish.setVisibility(View.GONE);
                mCountry.setVisibility(View.VISIBLE);
                mSearch.setVisibility(View.VISIBLE);
                break;
            case 1:
                mBar.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.VISIBLE);
                mTitlePublish.setVisibility(View.GONE);
                mCountry.setVisibility(View.VISIBLE);
                mSearch.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBar.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.GONE);
                mTitlePublish.setText(R.string.index_publish_tab);
                mTitlePublish.setVisibility(View.VISIBLE);
                mCountry.setVisibility(View.GONE);
                mSearch.setVisibility(View.GONE);
                break;
            case 3:
                // Only the toolbar is hidden, and its children keep their last visibility, so
                // cases 0 to 2 set every view explicitly.
                mBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last stored permission subscription is ended here.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Called once; the binding throws if unbind runs twice.
        mBinder.unbind();
    }

    /**
     * Time of the last back press; starting at 0 makes the first press show the toast.
     */
    private long mStartTime = 0;

    @Override
    public void onBackPressed() {
        final long currTime = System.currentTimeMillis();
        // Example: presses at 10000 and 12000 ms differ by 2000 (< 3000), so the second one exits;
        // at 10000 and 14000 ms the gap is 4000, so the toast shows again and the window restarts.
        if (currTime - mStartTime < 3000) {
            mStartTime = currTime;
            super.onBackPressed();
        } else {
            mStartTime = currTime;
            mToast.showShortToast("再按一次退出应用");
        }
    }

}
