/*
 * Shows a map screen that either lets the user search for an address or displays a given address,
 * chosen by the launching intent's action. Creation inflates the toolbar, requests the map
 * asynchronously and builds a location client that connects in onStart and disconnects in onStop.
 * Location updates start only once the client is connected, the fine-location permission is
 * granted and the map is ready, so each of those callbacks retries startLocationUpdates. Address
 * lookups go to a background service through an intent carrying a ResultReceiver, whose callbacks
 * run on the main thread and move the camera or add markers.
 */
package com.quaralin.ybirdsclient.map;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.velbevel.googlemap.service.ParseService;
import com.quaralin.ybirdsclient.utils.PermissionUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.velbevel.googlemap.utils.RxPermissionUtils;

import java.util.ArrayList;

/**
 * Acts as its own listener for the map, the location client, location updates and the search
 * field, so every callback works on the shared fields below.
 */
public class GoogleMapActivity extends FragmentActivity
                               implements OnMapReadyCallback,
                                          GoogleMap.OnMapClickListener,
                                          GoogleMap.OnMyLocationButtonClickListener,
                                          GoogleApiClient.ConnectionCallbacks,
                                          GoogleApiClient.OnConnectionFailedListener,
                                          LocationListener,
                                          TextWatcher {

    /**
     * Null until onMapReady; until then startLocationUpdates does nothing.
     */
    private GoogleMap      mMap;
    private UiSettings     mUiSettings;
    private GoogleApiClient mApiClient;
    /**
     * Built once by createLocationRequest and reused for both the settings check and the update
     * requests.
     */
    private LocationRequest mLocationRequest;

    /**
     * Created lazily by whichever code first needs a toast, then shared.
     */
    private ToastUtils mToast;

    /**
     * Set when the permission prompt is refused. It blocks location updates and goes back to false
     * once the error dialog is shown in onResumeFragments.
     */
    private boolean mPermissionDenied = false;
    /**
     * Latest fix from onLocationChanged; the my-location button and the receiver's -2 case need it
     * to be non-null.
     */
    private Location mLastLocation;
    private static final String TAG = "GoogleMapActivity";

    private ToolbarViewHolder mBarHolder;
    /**
     * Stays null unless the action is pick_address and the client has connected, because
     * onConnected inflates it.
     */
    private SearchViewHolder  mSearchHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map_demo);
        ButterKnife.bind(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady, which may come before or after the location client
        // connects.
        mapFragment.getMapAsync(this);

        initView();
        initMapClient();
    }

    private void initView() {
        ViewStub nStub = (ViewStub) findViewById(R.id.vs_google_map_top_bar);
        // Inflating replaces the stub with the toolbar layout, and the holder binds that layout's
        // views.
        mBarHolder = new ToolbarViewHolder(nStub.inflate());

        mBarHolder.nBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent nIntent = getIntent();
        if (nIntent != null) {
            // The action picks the title: pick_address shows a fixed hint, display_address shows
            // the title extra only when it is non-empty, and any other action keeps the layout's
            // title.
            switch (nIntent.getAction()) {
                case "pick_address":
                    mBarHolder.mTvTitle.setText(R.string.double_click_select);
                    break;

                case "display_address":
                    String nInfoTitle = nIntent.getStringExtra(ApiConfig.mParameter_Title_Key);
                    if (!TextUtils.isEmpty(nInfoTitle)) {
                        mBarHolder.mTvTitle.setText(nInfoTitle);
                    }
                    break;
            }
        }
    }

    private void initMapClient() {
        // The client is only built here; onStart connects it.
        mApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Asks whether the device settings allow the high-accuracy request; the answer arrives
        // later through the callback.
        PendingResult<LocationSettingsResult> nResult = LocationServices
                .SettingsApi.checkLocationSettings(mApiClient, getLocationSettingsRequest());
        nResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status nStatus = result.getStatus();
                result.getLocationSettingsStates();
                switch (nStatus.getStatusCode()) {
                    // The user can change the settings: a system dialog opens and its outcome
                    // comes back to onActivityResult with request code 2.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "onResult: => 6");
                        try {
                            nStatus.startResolutionForResult(GoogleMapActivity.this, 2);
                        } catch (IntentSender.SendIntentException pE) {
                            Log.i(TAG, "onResult: " + pE.getMessage());
                        }
                        break;

                    // Other status codes, such as settings that cannot be changed, fall through
                    // with no action.
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(TAG, "onResult: => 0");
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocationSettingsStates nStates = LocationSettingsStates.fromIntent(data);
        if (requestCode == 2) {
            switch (resultCode) {
                default:
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        // Connecting leads to onConnected, which starts updates and sets up the views for the
        // intent's action.
        mApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes updates after a pause; while the client is still disconnected, onConnected
        // starts them instead.
        if (mApiClient.isConnected()
                && RxPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates are stopped only when they could have been started, that is with the client
        // connected and the permission held.
        if (mApiClient.isConnected()
                && RxPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        // onStart connects again later, which runs onConnected once more.
        if (mApiClient.isConnected()) {
            mApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is the one startLocationUpdates and stopLocationUpdates use to request the
        // permission; other codes are ignored.
        if (requestCode != 2) {
            return;
        }
        // On a grant, updates start at once; on a refusal, the flag defers the error dialog to
        // onResumeFragments.
        if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                                                Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocationUpdates();
        } else {
            mPermissionDenied = true;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Showing the dialog here rather than in the permission callback commits the dialog
        // fragment after the activity's fragments have resumed. Clearing the flag shows the dialog
        // once per refusal and lets a later startLocationUpdates proceed.
        if (mPermissionDenied) {
            showMissingPermissionError();
            mPermissionDenied = false;
        }
    }

    private void performSearch(CharSequence pCharSeq) {
        // An empty query shows a toast instead of starting a lookup.
        if (!TextUtils.isEmpty(pCharSeq)) {
            // The handler on the main looper makes onReceiveResult run on the UI thread. This
            // receiver reads code -2 as an error message and code 2 as an address list, both under
            // the same result key.
            ResultReceiver nReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    switch (resultCode) {
                        case -2:
                            String errorMessage =
                                    resultData.getString("com.quaralin.ybirdsclient.RESULT_DATA_KEY");
                            break;

                        case 2:
                            ArrayList<Address> nAddresses =
                                    resultData.getParcelableArrayList("com.quaralin.ybirdsclient.RESULT_DATA_KEY");
                            break;
                    }
                }
            };
            // Forward geocoding of the typed text, asking for up to 20 matches; the coordinates
            // are null because the text is the input.
            startIntentService("encode_by_address",
                               "pick_address",
                               nReceiver, 20, pCharSeq.toString(), null, null);
        } else {
            if (mToast == null) {
                mToast = new ToastUtils(this);
            }
            mToast.showShortToastByRes(R.string.must_input_address);
        }
    }

    // ************************************* search text change listener *********************************************
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing the first character shows the clear button and the result list, and
        // deleting the last one hides both again, which is also what happens after the clear
        // button empties the field.
        if (!TextUtils.isEmpty(s)) {
            mSearchHolder.mClear.setVisibility(View.VISIBLE);
            mSearchHolder.mResultList.setVisibility(View.VISIBLE);
        } else {
            mSearchHolder.mClear.setVisibility(View.INVISIBLE);
            mSearchHolder.mResultList.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // **************************************** connect listener *****************************************************
    @Override
    public void onConnected(@Nullable Bundle pBundle) {
        Log.i(TAG, "onConnected: ");
        // Runs again after every reconnect, so the "pick_address" branch inflates its ViewStub only
        // the first time. A ViewStub that has already been inflated throws IllegalStateException.
        startLocationUpdates();
        Intent nIntent = getIntent();
        if (nIntent != null) {
            // pick_address adds the search bar, and display_address places the given address on
            // the map.
            switch (nIntent.getAction()) {
                case "pick_address":
                    if (mSearchHolder != null) {
                        break;
                    }
                    ViewStub nStub = (ViewStub) findViewById(R.id.vs_search_map_container);
                    mSearchHolder = new SearchViewHolder(nStub.inflate());
                    mSearchHolder.mSearchKey.addTextChangedListener(this);

                    // One listener serves both buttons and tells them apart by view id.
                    View.OnClickListener nListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_search:
                                    performSearch(mSearchHolder.mSearchKey.getText());
                                    break;
                                case R.id.btn_clear_text:
                                    Editable nText = mSearchHolder.mSearchKey.getText();
                                    // Clearing an already empty field is skipped; a real clear
                                    // fires onTextChanged, which hides the button and the list.
                                    if (!TextUtils.isEmpty(nText)) {
                                        mSearchHolder.mSearchKey.setText("");
                                    }
                                    break;
                            }
                        }
                    };
                    mSearchHolder.mClear.setOnClickListener(nListener);
                    mSearchHolder.mSearch.setOnClickListener(nListener);
                    break;

                case "display_address":
                    String nAddress = nIntent.getStringExtra(ApiConfig.mParameter_Address_Key);
                    // A missing coordinate extra reads as 0.0, so zero stands for no coordinate.
                    double nLat = nIntent.getDoubleExtra("coordinate_lat", 0.00);
                    double nLng = nIntent.getDoubleExtra("coordinate_lng", 0.00);
                    // Example: lat 0 and lng 0 with an address go to geocoding the address; lat
                    // 22.5 with any lng places the marker directly; lat 0, lng 10 and an empty
                    // address fall to the else branch, which then does nothing because the address
                    // is empty.
                    if (nLat != 0.00 || (nLng != 0.00 && !TextUtils.isEmpty(nAddress))) {
                        final LatLng nLatLng = getLatLng(nLat, nLng);
                        // The map may not be ready yet, so the marker waits for getMapAsync.
                        SupportMapFragment nMapFragment = (SupportMapFragment) getSupportFragmentManager()
                                .findFragmentById(R.id.map);
                        nMapFragment.getMapAsync(new OnMapReadyCallback() {
                            @Override
                            public void onMapReady(GoogleMap pMap) {
                                // Zoom 15 frames the marker at street scale.
                                pMap.addMarker(new MarkerOptions().position(nLatLng).title(nAddress));
                                pMap.moveCamera(CameraUpdateFactory.newLatLngZoom(nLatLng, 15));
                            }
                        });
                    } else {
                        // Geocoder.isPresent reports whether the device has a geocoding backend,
                        // and without one no lookup is attempted; mReceiver handles the reply.
                        if (!TextUtils.isEmpty(nAddress) && Geocoder.isPresent()) {
                            startIntentService("encode_by_address",
                                               "display_address",
                                               mReceiver, 1, nAddress, null, null);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onConnectionSuspended(int pI) {
        Log.i(TAG, "onConnectionSuspended: ");
        // Reconnecting runs onConnected again, which restarts updates.
        mApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult pConnectionResult) {
        Log.i(TAG, "onConnectionFailed: " + pConnectionResult.getErrorCode()
                + " conn error message: " + pConnectionResult.getErrorMessage());
    }

    @Override
    public void onLocationChanged(Location pLocation) {
        Log.i(TAG, "onLocationChanged: ");
        // Stored before the null check, so a null update clears the last fix and turns off the
        // my-location lookup.
        mLastLocation = pLocation;
        if (mLastLocation != null) {
            if (mToast == null) {
                mToast = new ToastUtils(this);
            }
            mToast.showShortToast("Latitude => " + pLocation.getLatitude()
                                    + "; Longitude => " + pLocation.getLongitude());
            Log.i(TAG, "onLocationChanged: Latitude => " + pLocation.getLatitude()
                    + "; Longitude => " + pLocation.getLongitude());
        }
    }

    // **************************************** MAP listener *********************************************************
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;

        mUiSettings = googleMap.getUiSettings();
        mMap.setOnMapClickListener(this);
        mMap.setOnMyLocationButtonClickListener(this);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setTiltGesturesEnabled(true);
        mUiSettings.setRotateGesturesEnabled(true);

        // Screen centre in pixels, e.g. (540, 960) on a 1080 by 1920 display; each camera move
        // converts it to the coordinate under that point.
        final int nX = getResources().getDisplayMetrics().widthPixels / 2;
        final int nY = getResources().getDisplayMetrics().heightPixels / 2;
        mMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                Log.i(TAG, "onCameraMove: ");
                LatLng nLatLng = mMap.getProjection().fromScreenLocation(new Point(nX, nY));
                if (nLatLng != null) {
                    Log.i(TAG, "onCameraMove: lat => " + nLatLng.latitude);
                    Log.i(TAG, "onCameraMove: lng => " + nLatLng.longitude);
                }
            }
        });

        // Covers the case where the client connected before the map was ready, when onConnected's
        // attempt found mMap null.
        if (mApiClient.isConnected()
                && RxPermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocationUpdates();
        }
    }

    @Override
    public void onMapClick(LatLng pLatLng) {
        Log.i(TAG, "onMapClick: " + pLatLng);
    }

    @Override
    public boolean onMyLocationButtonClick() {
        Log.i(TAG, "onMyLocationButtonClick: mLastLocation == null => " + (mLastLocation == null));
        // Returning true consumes the click, so the map skips its default move to the user's
        // location and the receiver moves the camera instead. With no fix or no geocoder, false
        // keeps the default behaviour.
        boolean nResult = false;
        if (mLastLocation != null && Geocoder.isPresent()) {
            startIntentService("decode_by_lat_lng",
                               "current_location",
                               mReceiver, 1, null,
                               mLastLocation.getLatitude(),
                               mLastLocation.getLongitude());
            nResult = true;
        }
        return nResult;
    }

    private void startIntentService(@NonNull String pAction, @NonNull String pEventType,
                                    @NonNull ResultReceiver pReceiver, @NonNull Integer pMaxResult,
                                    @Nullable String pAddress, @Nullable Double pLat,
                                    @Nullable Double pLng) {
        // Address, latitude and longitude are always attached: address lookups pass null
        // coordinates, and the reverse lookup passes a null address.
        Intent nIntent = new Intent(this, ParseService.class);
        nIntent.setAction(pAction);
        nIntent.putExtra("event_key", pEventType);
        nIntent.putExtra("com.quaralin.ybirdsclient.RECEIVER", pReceiver);
        nIntent.putExtra("max_number", pMaxResult);
        nIntent.putExtra("location_address", pAddress);
        nIntent.putExtra("coordinate_lat", pLat);
        nIntent.putExtra("coordinate_lng", pLng);
        startService(nIntent);
    }

    private CameraPosition getNewCamraPosition(Location pCurrLocation) {
        // Create a CameraPosition object
        CameraPosition.Builder nBuilder = new CameraPosition.Builder();
        // set zoom
        nBuilder.zoom(20);
        // set direction
        nBuilder.bearing(pCurrLocation.getBearing());
        // set coordinate
        nBuilder.target(getLatLng(pCurrLocation.getLatitude(), pCurrLocation.getLongitude()));

        return nBuilder.build();
    }

    private LatLng getLatLng(double pLat, double pLng) {
        return new LatLng(pLat, pLng);
    }

    // show permission deny dialog
    private void showMissingPermissionError() {
        PermissionUtils.PermissionDeniedDialog
                .newInstance(true).show(getSupportFragmentManager(), "dialog");
    }
    
    private LocationRequest createLocationRequest() {
        // Built on the first call and reused after that, with a 10 s interval, a 5 s fastest
        // interval and high accuracy.
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(10000);
            mLocationRequest.setFastestInterval(5000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
        return mLocationRequest;
    }

    private LocationSettingsRequest getLocationSettingsRequest() {
        return new LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest()).build();
    }

    private void startLocationUpdates() {
        // Without the permission this asks for it with code 2, and a grant comes back through
        // onRequestPermissionsResult, which calls here again. With the permission, nothing happens
        // until the map exists and no refusal is pending.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this, 2, Manifest.permission.ACCESS_FINE_LOCATION,
                                              true);
        } else if (!mPermissionDenied && mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
            mUiSettings.setMyLocationButtonEnabled(true);
            // Updates are delivered to this activity's onLocationChanged.
            LocationServices.FusedLocationApi.requestLocationUpdates(mApiClient,
                                                                     createLocationRequest(), this);
        }
    }

    private void stopLocationUpdates() {
        // Asking for the permission while stopping would bring up the permission prompt, so
        // onPause calls this only once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this, 2, Manifest.permission.ACCESS_FINE_LOCATION,
                                              true);
        } else if (!mPermissionDenied && mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);
            LocationServices.FusedLocationApi.removeLocationUpdates(mApiClient, this);
        }
    }

    /**
     * Shared by the display_address lookup and the my-location reverse lookup; the main-looper
     * handler keeps the map calls on the UI thread.
     */
    ResultReceiver mReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            switch (resultCode) {
                // Code -2 reads an address string but uses only mLastLocation, centring the camera
                // on it at zoom 15.
                case -2:
                    String nLocationAddress = resultData.getString("com.quaralin.ybirdsclient.RESULT_DATA_KEY");
                    if (mLastLocation != null) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                        getLatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), 15));
                    }
                    break;

                case -1:
                    // Only the first address is used, and only when it carries both coordinates.
                    ArrayList<Address> nList = resultData.getParcelableArrayList("com.quaralin.ybirdsclient.RESULT_DATA_KEY");
                    if (nList != null && !nList.isEmpty()) {
                        Address nAddress = nList.get(0);
                        if (nAddress.hasLatitude() && nAddress.hasLongitude()) {
                            LatLng nLatLng = getLatLng(nAddress.getLatitude(), nAddress.getLongitude());
                            // Adds the marker when there is at least one address line (index 0 or
                            // more), titled with the first line. The camera still moves.
                            if (nAddress.getMaxAddressLineIndex() >= 0) {
                                String nName = nAddress.getAddressLine(0);
                                mMap.addMarker(new MarkerOptions().position(nLatLng).title(nName));
                            }
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(nLatLng, 15));
                        }
                    }
                    break;
            }
        }
    };

    // toolbar view holder
    public class ToolbarViewHolder {
        /**
         * Bound to the views of the inflated toolbar stub, not to the activity layout.
         */
        @BindView(R.id.btn_back)     ImageButton nBtnBack;
        @BindView(R.id.tv_top_title) TextView    mTvTitle;

        public ToolbarViewHolder(View pItemView) {
            ButterKnife.bind(this, pItemView);
        }
    }

    // search bar view holder
    public class SearchViewHolder {
        /**
         * Filled from the inflated search stub; onConnected attaches the text listener and the
         * listener for both buttons.
         */
        @BindView(R.id.et_search_key)         EditText    mSearchKey;
        @BindView(R.id.btn_clear_text)        ImageButton mClear;
        @BindView(R.id.btn_search)            ImageButton mSearch;
        @BindView(R.id.lv_search_result_list) ListView    mResultList;

        public SearchViewHolder(View pItemView) {
            ButterKnife.bind(this, pItemView);
        }
    }

}
