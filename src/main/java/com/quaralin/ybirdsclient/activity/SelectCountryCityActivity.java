/*
 * Lets the user pick a city within one of the countries offered as radio buttons and hands the
 * pick back to whoever opened the screen. Checking a country button sends a POST through Retrofit
 * for that country. A good reply fills a grid of popular cities and a flat list of cities grouped
 * under letters, while any failure empties both. Tapping a city, or pressing back with the current
 * ApiConfig location, posts a sticky PickCityEvent, sets it as the result and finishes, but only
 * when the launching intent carries an action. mTempCountryId holds the last checked country and
 * feeds both retries and picks.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.adapter.ListCityAdapter;
import com.quaralin.ybirdsclient.adapter.PopularCityAdapter;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.api.ApiPopularCityListService;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CityBean;
import com.quaralin.ybirdsclient.domain.model.bean.entity.PopularCityBean;
import com.quaralin.ybirdsclient.domain.model.bean.entity.PopularCityListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.PickCityEvent;
import com.quaralin.ybirdsclient.fragment.DialogFragmentUtils;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 热门城市页
 */

public class SelectCountryCityActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ListCityAdapter.CityItemOnClickListener {
    private static final String TAG = "SelectCountryCity";
    @BindView(R.id.layout_country_switch_group)
    RadioGroup mSwitchGroup;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.gv_select_country_city_popular_city_container)
    GridView mPopularContainer;
    @BindView(R.id.rv_select_country_city_list_city_container)
    RecyclerView mListContainer;
    @BindView(R.id.text_default_selected)
    TextView mLocation;


    /**
     * Flat list fed to ListCityAdapter: each group's letter value followed by that group's
     * CityBean entries, so groups A with [x, y] and B with [z] become [A, x, y, B, z]. It is
     * created on the first good reply and rebuilt in place on each later one.
     */
    private LinkedList<Object> mCityList;
    private List<PopularCityBean> mPopularCityList;
    private Retrofit mRetrofit;
    private ToastUtils mToastUtils;
    private DialogFragmentUtils mLoadingDialog;
    /**
     * Query parameters shared by every request from this screen; doRequest overwrites the same
     * three keys each time instead of building a new map, and the token retry does the same.
     */
    private Map<String, String> mCommonCheckParameters;
    /**
     * Tag of the last checked country button; it stays empty until a button is checked, and picks
     * and retries do nothing until then.
     */
    private String mTempCountryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country_city);
        ButterKnife.bind(this);
        // init must run before onResume, which may start a request that uses mRetrofit, the
        // loading dialog and the parameter map created there.
        init();
        initView();
    }

    private void init() {
        mRetrofit = YBirdsRetrofitUtils.getRetrofit();
        mCommonCheckParameters = new ArrayMap<>(3);
        mTempCountryId = "";
        mLoadingDialog = DialogFragmentUtils.newInstance(R.string.app_common_loading_tip);
        mToastUtils = new ToastUtils(this);
    }

    private void initView() {
        mSwitchGroup.setOnCheckedChangeListener(this);


        // Both adapters start with no data; later replies and failures swap their contents through
        // refreshPopularCityGrid and refreshCityListLayout, which cast back to these exact adapter
        // types.
        PopularCityAdapter nPCAdapter = new PopularCityAdapter(this, null);
        mPopularContainer.setAdapter(nPCAdapter);

        LinearLayoutManager nLinearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ListCityAdapter nCityAdapter = new ListCityAdapter(this, null);
        mListContainer.setLayoutManager(nLinearManager);
        mListContainer.setAdapter(nCityAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSwitchGroup != null) {
            initViewTriggerLoading();
        }
    }

    /**
     * Restores the saved location only when country id, city name and city id in ApiConfig are all
     * non-empty: it shows the city name and checks the button whose tag equals the country id. If
     * that button was not already checked, the RadioGroup calls onCheckedChanged, which loads that
     * country's cities; if it was, nothing reloads.
     */
    private void initViewTriggerLoading() {
        if (!TextUtils.isEmpty(ApiConfig.COUNTRY_ID)
                && !TextUtils.isEmpty(ApiConfig.CITY_NAME)
                && !TextUtils.isEmpty(ApiConfig.CITY_ID)) {
            mLocation.setText(ApiConfig.CITY_NAME);

            for (int i = 0; i < mSwitchGroup.getChildCount(); i++) {
                RadioButton nRadioButton = (RadioButton) mSwitchGroup.getChildAt(i);
                if (nRadioButton.getTag().equals(ApiConfig.COUNTRY_ID)) {
                    nRadioButton.setChecked(true);
                }
            }
        }
    }


    /**
     * Builds and enqueues the popular-city request for pCountryId, sending the app id, the current
     * token and pLocateCityId as query parameters and the country id as the POST field. Retrofit
     * delivers the callback on the main thread, where both lists and the loading dialog are
     * updated.
     */
    private void doRequest(String pCountryId, String pLocateCityId) {
        ApiPopularCityListService nPopularCityService = mRetrofit.create(ApiPopularCityListService.class);

        mCommonCheckParameters.put(ApiConfig.mParameter_AppID_Key, "YOUR_APP_ID");
        mCommonCheckParameters.put(ApiConfig.mParameter_Token_Key, ApiConfig.TOKEN_VALUE);
        mCommonCheckParameters.put(ApiConfig.mParameter_LocateCityId_Key, pLocateCityId);

        ArrayMap<String, String> nPostPair = new ArrayMap<>(1);
        nPostPair.put(ApiConfig.mParameter_CountryId_Key, pCountryId);

        Call<ResponseBody> nPopularCityCall = nPopularCityService.postGetPositionList(
                ApiConfig.mModule_City,
                ApiConfig.mMethod_GetPositionList_Post,
                mCommonCheckParameters,
                nPostPair);

        nPopularCityCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 counts; any other status, including other 2xx codes, falls through
                // to the failure path at the bottom.
                if (response != null && response.isSuccessful() && response.code() == 200) {
                    ResponseBody nBody = response.body();
                    if (nBody != null) {
                        try {
                            // string() consumes the body, so the content is read once here and
                            // reused for both the JSONObject check and the Gson parse. A body that
                            // is empty after trimming takes no branch, so the lists and the dialog
                            // are left as they are.
                            String nResponseContent = nBody.string().trim();
                            if (!TextUtils.isEmpty(nResponseContent)) {
                                JSONObject nJsonObj = new JSONObject(nResponseContent);
                                // getString throws JSONException when status or msg is missing,
                                // and the catch below handles that like any other failed load.
                                String nReturnCode = nJsonObj.getString("status");
                                String nReturnMsg = nJsonObj.getString("msg");

                                switch (nReturnCode) {
                                    case "1000":
                                        PopularCityListEntity nEntity =
                                                new Gson().fromJson(nResponseContent, PopularCityListEntity.class);
                                        // 刷新
                                        mPopularCityList = nEntity.getData().getHotCitys();
                                        List<PopularCityListEntity.DataBean.CityListBean> nCityList =
                                                nEntity.getData().getCityList();
                                        if (mCityList == null) mCityList = new LinkedList<>();
                                        mCityList.clear();
                                        for (PopularCityListEntity.DataBean.CityListBean nCityListBean : nCityList) {
                                            mCityList.add(nCityListBean.getLetter());
                                            List<CityBean> nListBean = nCityListBean.getLists();
                                            for (int i = 0; i < nListBean.size(); i++) {
                                                mCityList.add(nListBean.get(i));
                                            }
                                        }
                                        // The dialog closes before the adapters are refreshed;
                                        // both refreshes take the lists just built from this
                                        // reply.
                                        closeDialog();
                                        refreshPopularCityGrid(mPopularCityList);
                                        refreshCityListLayout(mCityList);
                                        break;
                                    case "1003":
                                        // token invalid: refresh it and retry
                                        ApiConfig.changeTokenForInvalid(nResponseContent);
                                        // The retry reuses the same country and city ids and goes
                                        // through this same callback, so another 1003 reply
                                        // refreshes the token and requests again.
                                        doRequest(pCountryId, pLocateCityId);
                                        break;
                                    default:
                                        closeDialog();
                                        // For a server-side error both views are emptied and the
                                        // server's msg is shown instead of the generic failure
                                        // text.
                                        dealFailure();
                                        mToastUtils.showLongToast(nReturnMsg);
                                        break;
                                }
                            }
                        } catch (IOException | JSONException e) {
                            Log.i(TAG, "onResponse: Exception --> " + e.getMessage());
                            closeDialog();
                            dealFailure();
                            mToastUtils.showLongToastByRes(R.string.app_api_data_load_failure);
                        }
                    } else {
                        closeDialog();
                        dealFailure();
                        mToastUtils.showLongToastByRes(R.string.app_api_data_load_failure);
                    }
                } else {
                    closeDialog();
                    dealFailure();
                    mToastUtils.showLongToastByRes(R.string.app_api_data_load_failure);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                closeDialog();
                dealFailure();
                mToastUtils.showLongToastByRes(R.string.app_api_data_load_failure);
                Log.i(TAG, "onFailure: call.isExecuted = " + call.isExecuted()
                        + "; Message = " + t.getMessage());
            }
        });
    }

    /**
     * Every failure path of doRequest ends here: both adapters get empty lists rather than null.
     */
    private void dealFailure() {
        refreshPopularCityGrid(new ArrayList<PopularCityBean>(1));
        refreshCityListLayout(new LinkedList<>());
    }

    /**
     * Does nothing when the view is not bound; otherwise hands the list to the adapter installed
     * in initView. refreshCityListLayout below works the same way for the city list.
     */
    private void refreshPopularCityGrid(@Nullable List<PopularCityBean> pPopularCity) {
        if (mPopularContainer != null) {
            PopularCityAdapter nAdapter = (PopularCityAdapter) mPopularContainer.getAdapter();
            nAdapter.setPopularCityList(pPopularCity);
        }
    }

    private void refreshCityListLayout(@Nullable LinkedList<Object> pCityList) {
        if (mListContainer != null) {
            ListCityAdapter nAdapter = (ListCityAdapter) mListContainer.getAdapter();
            nAdapter.setListCity(pCityList);
        }
    }

    /**
     * isAdded keeps the same DialogFragment from being shown twice, because adding a fragment that
     * is already added throws.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog != null && !mLoadingDialog.isAdded()) {
            mLoadingDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    private void closeDialog() {
        if (mLoadingDialog != null) {
            // dismissAllowingStateLoss lets a late callback close the dialog even after the
            // activity has saved its state, where a plain dismiss would throw.
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }


    @OnClick({R.id.btn_back, R.id.text_default_selected})
    public void onClick(View pView) {
        // text_default_selected is bound to this handler but has no case; only the back button
        // does anything.
        switch (pView.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // postEvent may already finish the activity; super then calls finish again, which is
        // harmless.
        postEvent(ApiConfig.COUNTRY_ID, ApiConfig.CITY_NAME, ApiConfig.CITY_ID);
        super.onBackPressed();
    }

    @OnItemClick(R.id.gv_select_country_city_popular_city_container)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag on the item view decides what a tap means. The loading text ignores it. The
        // click-to-load text retries the request for mTempCountryId. Anything else is read as a
        // popular city and posted with the current country.
        String nTagStr = String.valueOf(view.getTag());
        if (!getString(R.string.app_api_data_loading).equals(nTagStr)) {
            if (getString(R.string.app_api_data_click_loading).equals(nTagStr)) {
                if (!TextUtils.isEmpty(mTempCountryId)) {
                    showLoadingDialog();
                    doRequestAgain();
                }
            } else {
                PopularCityBean nPopularCityBean = (PopularCityBean) parent.getAdapter().getItem(position);
                if (nPopularCityBean != null && !TextUtils.isEmpty(mTempCountryId)) {
                    postEvent(mTempCountryId, nPopularCityBean.getName(), nPopularCityBean.getId());
                }
            }
        }
    }

    /**
     * Only posts when the activity was started with an action; without one the pick is dropped and
     * the screen stays open. The sticky event outlives this activity for a later subscriber; the
     * same event is the result for a caller that started this screen for a result.
     */
    private void postEvent(@NonNull String pCountryId, @NonNull String pName, @NonNull String pLocateCityId) {
        // The event takes country id, city id and name in that order, unlike this method, whose
        // parameters put the name second.
        Intent nIntent = getIntent();
        String nAction = nIntent.getAction();
        if (!TextUtils.isEmpty(nAction)) {
            PickCityEvent nEvent = new PickCityEvent(pCountryId, pLocateCityId, pName);
            EventBus.getDefault().postSticky(nEvent);
            setResult(RESULT_OK, new Intent().putExtra(AppCommonValue.PARCELABLE_KEY, nEvent));
            finish();
        }
    }

    /**
     * Re-sends the request for the last checked country with its default city id; any other
     * mTempCountryId, including an empty one, sends nothing.
     */
    private void doRequestAgain() {
        switch (mTempCountryId) {
            case "1":
                doRequest(mTempCountryId, ApiConfig.UK_DEFAULT_CITY_ID);
                break;
            case "6":
                doRequest(mTempCountryId, ApiConfig.US_DEFAULT_CITY_ID);
                break;
            case "7":
                doRequest(mTempCountryId, ApiConfig.IE_DEFAULT_CITY_ID);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 arrives when the group is cleared, and that needs no request.
        if (checkedId != -1) {
            // Buttons carry their country id as a String tag; the switch pairs "1", "6" and "7"
            // with the matching ApiConfig default city id, and any other tag sends no request.
            String nTag = (String) group.findViewById(checkedId).getTag();

            showLoadingDialog();

            switch (nTag) {
                case "1":
                    mTempCountryId = "1";
                    doRequest("1", ApiConfig.UK_DEFAULT_CITY_ID);
                    break;
                case "6":
                    mTempCountryId = "6";
                    doRequest("6", ApiConfig.US_DEFAULT_CITY_ID);
                    break;
                case "7":
                    mTempCountryId = "7";
                    doRequest("7", ApiConfig.IE_DEFAULT_CITY_ID);
                    break;
            }
        }
    }

    @Override
    public void onCityItemClick(View pView, int pPosition) {
        switch (pView.getId()) {
            case R.id.text_all_city:
                CityBean nBean = (CityBean) pView.getTag();
                if (!TextUtils.isEmpty(mTempCountryId)) {
                    postEvent(mTempCountryId, nBean.getName(), nBean.getId());
                }
                break;
            case R.id.tv_select_country_city_loading_failure:
                String nTag = String.valueOf(pView.getTag());
                if (!getString(R.string.app_api_data_loading).equals(nTag)) {
                    if (getString(R.string.app_api_data_click_loading).equals(nTag)) {
                        showLoadingDialog();
                        doRequestAgain();
                    }
                }
                break;
        }
    }

    /**
     * Drops this activity's references to both lists once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPopularCityList != null) {
            mPopularCityList = null;
        }
        if (mCityList != null) {
            mCityList = null;
        }
    }

}
