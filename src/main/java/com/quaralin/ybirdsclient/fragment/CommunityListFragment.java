/*
 * Shows a paged, pull-to-refresh list of community posts for one category and opens a detail
 * screen when a row is tapped. onStart posts a delayed first load, and onRefresh turns top and
 * bottom swipe gestures into calls to doRequest, which builds the page parameters and handles the
 * reply asynchronously. Rows from every page pile up in mTotalRecords, while mPagingState holds
 * the current page, the total pages and the index range; notifyChanged hands the list to the
 * adapter. While mIsLoading is set, onRefresh ignores new gestures until turnOffSwipeRefresh
 * clears it. Each callback checks isVisible and mUnBinder, so no view is touched after
 * onDestroyView.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.CommunityDetailActivity;
import com.quaralin.ybirdsclient.adapter.CommunityListAdapter;
import com.quaralin.ybirdsclient.api.ApiCommunityListOfCategoryService;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.PagingState;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CommunityListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 社区列表
 */

public class CommunityListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener , CommunityListAdapter.ListItemClickListener{

    private static final String TAG = "CommunityListFragment";

    @BindView(R.id.sr_community_list_container)
    public SwipyRefreshLayout mSrContainer;

    @BindView(R.id.rv_community_list)
    public RecyclerView mRvContent;

    /**
     * Read from the arguments in onCreate; it supplies the category id that is sent as "catId".
     */
    private NavigationCommunity mNavigationData;
    private String mCatId;
    /**
     * Set in onRefresh and cleared only by turnOffSwipeRefresh, which every reply path that does
     * not return early reaches.
     */
    private boolean mIsLoading;

    private Unbinder mUnBinder;
    private Retrofit mRetrofit;

    private ApiCommunityListOfCategoryService mListCategoryService;

    /**
     * Sent unchanged with every request. mPageRowsPair is rebuilt by each doRequest with the
     * category and page number, and it is cleared after a success or a tip.
     */
    private Map<String, String> mCommonCheckParameters;
    private Map<String, String> mPageRowsPair;

    /**
     * Rows from every page since the last reset. Only a successful reset request clears it, and
     * onDestroy sets it to null.
     */
    private List<CommunityListEntity.DataBean.ListsBean> mTotalRecords;

    /**
     * Nothing in this class ever adds to this list. Error paths pass it to notifyChanged, which
     * leaves existing rows on screen.
     */
    private List<CommunityListEntity.DataBean.ListsBean> mTempList;

    private PagingState mPagingState;

    /**
     * Bound to the main looper, so the delayed first load in onStart runs on the UI thread.
     */
    private Handler mPostHandler;

    private ToastUtils mToast;

    /**
     * Service, maps, lists and paging state are created once per fragment instance, so they
     * outlive the view when it is destroyed and created again.
     */
    public CommunityListFragment() {

        mRetrofit = YBirdsRetrofitUtils.getRetrofit();

        mListCategoryService = mRetrofit.create(ApiCommunityListOfCategoryService.class);

        mCommonCheckParameters = ApiConfig.getCommonCheckParameters();

        mPageRowsPair = ApiConfig.getDynamicParameters();

        mTotalRecords = new ArrayList<>();

        mTempList = new ArrayList<>(1);

        mPagingState = new PagingState();

        mPostHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * pArgs is expected to hold a NavigationCommunity under AppCommonValue.PARCELABLE_KEY, which
     * onCreate reads.
     */
    public static CommunityListFragment newInstance(@NonNull Bundle pArgs){

        CommunityListFragment nFragment = new  CommunityListFragment();

        nFragment.setArguments(pArgs);

        return nFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mToast = new ToastUtils(getActivity());

        Bundle nArgs = getArguments();

        if( nArgs != null ){

            mNavigationData = nArgs.getParcelable(AppCommonValue.PARCELABLE_KEY);

            if( mNavigationData != null ){

                // An empty id becomes "0". If the arguments or the parcelable are missing, mCatId
                // stays null.
                mCatId = !TextUtils.isEmpty(mNavigationData.getId()) ? mNavigationData.getId() : "0";
            }
        }
    }

    /**
     * True only before anything has loaded: no rows kept and a total row count of 0. pullUpRequest
     * then treats a bottom swipe as a first load.
     */
    private boolean ensureInit(){

        return mTotalRecords != null && mTotalRecords.isEmpty()
                && mPagingState != null && mPagingState.mTotalRows == 0;
    }

    /**
     * pCurrAction is compared with mPagingState.mPullDown to choose the page, and it is also
     * handed to the adapter as the refresh state. The reply updates the records, the paging state,
     * the spinner and any tips.
     */
    private void doRequest( @Nullable final String pCurrAction ){

        final String nCurrAction = pCurrAction;

        // A pull-down or a new-data request asks for page 1. Paging is reset only on success.
        final boolean nReset = mPagingState.mPullDown.equals(nCurrAction) || mPagingState.mRequestNewData;

        mPageRowsPair.clear();

        mPageRowsPair.put("catId", mCatId);

        // Worked example: with mCurrPage 2 and no reset the page sent is "3"; with a reset it is
        // "1".
        mPageRowsPair.put(ApiConfig.mParameter_Page_Key, String.valueOf(nReset ? 1 : mPagingState.mCurrPage + 1));

        Call<ResponseBody> nCall = mListCategoryService.getListOfCategory(
                ApiConfig.mModule_SqInfo, ApiConfig.mMethod_GetListOfCategory, mCommonCheckParameters, mPageRowsPair);

        nCall.enqueue(new Callback<ResponseBody>() {
            // A null action becomes "". It is appended to failure tips and passed to the adapter.
            String mUserAction = !TextUtils.isEmpty(nCurrAction) ? nCurrAction : "";
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // If the fragment is hidden but its view is still bound, only the spinner is
                // stopped. After onDestroyView, mUnBinder is null and nothing is touched.
                if( !isVisible() || mUnBinder == null ){

                    if( mUnBinder != null ){
                        turnOffSwipeRefresh(0);
                    }
                    return;
                }

                // A 200 body is read as JSON. Status "1000" means data, "1003" triggers a token
                // update and a retry, and any other status shows the server's msg.
                if (response != null && response.isSuccessful() && response.code() == 200) {
                    ResponseBody nBody = response.body();
                    if (nBody != null) {
                        try {
                            String nResponseContent = nBody.string();
                            if (!TextUtils.isEmpty(nResponseContent)) {
                                JSONObject nObject = new JSONObject(nResponseContent);
                                String nReturnCode = nObject.getString("status");
                                String nReturnMsg = nObject.getString("msg");
                                switch (nReturnCode) {
                                    case "1000": {
                                        if( isVisible() && mUnBinder != null ) {
                                            // The old rows and paging are dropped only once a
                                            // reset request succeeds, so a failed pull-down keeps
                                            // the list that is already shown.
                                            if (nReset) {
                                                mTotalRecords.clear();
                                                mPagingState.clear();
                                            }
                                            turnOffSwipeRefresh(0);
                                            CommunityListEntity nEntity = new Gson().fromJson(nResponseContent, CommunityListEntity.class);
                                            List<CommunityListEntity.DataBean.ListsBean> nLists = nEntity.getData().getLists();
                                            mTotalRecords.addAll(nLists);
                                            // Totals are worked out only for the first page after
                                            // a reset. Example: 23 rows gives 23/10 = 2 with
                                            // remainder 3, so mTotalPages = 3.
                                            if (mPagingState.mTotalPages == 0) {
                                                mPagingState.mTotalRows = Integer.decode(nEntity.getData().getTotalRows());
                                                // 10 rows per page
                                                int nDivision = mPagingState.mTotalRows / 10;
                                                int nMod = mPagingState.mTotalRows % 10;
                                                mPagingState.mTotalPages = (nMod > 0 ? (nDivision + 1) : nDivision);
                                                mPagingState.mCurrStartIndex = 0;
                                                mPagingState.mCurrEndIndex = mTotalRecords.size();
                                            } else {
                                                // Worked example: a first page of 10 rows gives
                                                // start 0, end 10. A second page of 10 more gives
                                                // start 11, end 20.
                                                mPagingState.mCurrStartIndex = mPagingState.mCurrEndIndex + 1;
                                                mPagingState.mCurrEndIndex = mTotalRecords.size();
                                            }
                                            // Counts the pages received since the last reset.
                                            // pullUpRequest compares it with mTotalPages.
                                            mPagingState.mCurrPage++;
                                            notifyChanged(mTotalRecords, mUserAction);
                                            mPageRowsPair.clear();
                                        }else{

                                            return;
                                        }
                                        break;
                                    }
                                    case "1003": {
                                        // ApiConfig updates the token from this reply, then the
                                        // same action is requested again with freshly built
                                        // parameters.
                                        ApiConfig.changeTokenForInvalid(nResponseContent);
                                        if( isVisible() && mUnBinder != null ) {
                                            doRequest(nCurrAction);
                                            break;
                                        }else{

                                            return;
                                        }
                                    }
                                    default: {
                                        if( isVisible() && mUnBinder != null ) {
                                            turnOffSwipeRefresh(0);
                                            // An empty list replaces the adapter's data only when
                                            // the adapter is empty too, so rows already shown
                                            // stay.
                                            notifyChanged(mTempList, mUserAction);
                                            showTip(nReturnMsg);
                                            break;
                                        }else{

                                            return;
                                        }
                                    }
                                }
                            }
                        } catch (IOException e) {
                            if( isVisible() && mUnBinder != null ) {
                                turnOffSwipeRefresh(0);
                                notifyChanged(mTempList, mUserAction);
                                showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                                Log.i(TAG, "onResponse: " + e.getMessage());
                            }else{

                                return;
                            }
                        } catch (JSONException e) {
                            if( isVisible() && mUnBinder != null ) {
                                turnOffSwipeRefresh(0);
                                notifyChanged(mTempList, mUserAction);
                                showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                                Log.i(TAG, "onResponse: " + e.getMessage());
                            }else{

                                return;
                            }
                        }
                        // Runs after the switch or after a caught exception. It stops the spinner
                        // and closes the body; the early return paths do not reach it.
                        turnOffSwipeRefresh(0);
                        nBody.close();
                    }
                }else{
                    // Covers a null response or a status other than 200.
                    if( isVisible() && mUnBinder != null ) {

                        turnOffSwipeRefresh(0);
                        notifyChanged(mTempList, mUserAction);
                        showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                    }else{

                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Same guard as onResponse: a hidden fragment with a bound view only loses the
                // spinner.
                if ( !isVisible() || mUnBinder == null ){

                    if( mUnBinder != null ){
                        turnOffSwipeRefresh(0);
                    }
                    return;

                }else{

                    turnOffSwipeRefresh(0);
                    notifyChanged(mTempList, mUserAction);
                    showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                    Log.i(TAG, "onFailure: " + t.getMessage());
                }

            }
        });
    }

    /**
     * pTip may be text (String) or a string resource id (Integer); other types show nothing.
     * Nothing happens unless the fragment is visible and bound.
     */
    private void showTip(Object pTip){

        if( !isVisible() || mUnBinder == null ){

            return;
        }

        if( mToast != null ) {

            if( pTip instanceof String ) {

                mToast.showShortToast(pTip.toString());
            }else if( pTip instanceof Integer ){

                mToast.showShortToastByRes((Integer)pTip);
            }
        }

        // Page parameters are dropped after a tip; the next doRequest rebuilds them anyway.
        if( mPageRowsPair != null ) {
            mPageRowsPair.clear();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View nContentView = inflater.inflate(R.layout.community_list_container, container, false);

        mUnBinder = ButterKnife.bind(this, nContentView);

        mSrContainer.setColorSchemeResources(R.color.colorPrimary);

        // 55dp converted to pixels: with a density of 2.0 the spinner stops at 110px.
        mSrContainer.setProgressViewEndTarget(false, (int)(getResources().getDisplayMetrics().density * 55));

        mSrContainer.setOnRefreshListener(this);

        // The adapter starts with no list and in the pull-down state until the first reply
        // arrives.
        CommunityListAdapter nAdapter = new CommunityListAdapter(this, null);

        nAdapter.setCurrRefreshState(mPagingState.mPullDown);

        LinearLayoutManager nManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mRvContent.setLayoutManager(nManager);

        mRvContent.setAdapter(nAdapter);

        // Glide requests pause while the list moves. When scrolling stops, Glide's memory cache is
        // cleared and requests resume.
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        GlideManager.clearMemoryCache(getActivity());
                        GlideManager.resume(CommunityListFragment.this);
                        break;

                    default:
                        GlideManager.pause(CommunityListFragment.this);
                        break;
                }
            }
        });

        return nContentView;
    }

    @Override
    public void onStart() {

        super.onStart();

        // Loads only when no rows are kept or the totals are still unknown, so returning to an
        // already-loaded fragment does not reload it.
        if (mTotalRecords != null && mPagingState != null
                && (mTotalRecords.isEmpty() || mPagingState.mTotalPages == 0)) {

            mPostHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The 300ms delay means the view may already be destroyed by now; mUnBinder is
                    // null in that case.
                    if (mUnBinder != null) {

                        turnOnSwipeRefresh();

                        doRequest(mPagingState.mPullDown);
                    }
                }

            }, 300);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        GlideManager.resume(CommunityListFragment.this);
    }

    @Override
    public void onPause() {

        super.onPause();

        GlideManager.pause(CommunityListFragment.this);
    }

    /**
     * Setting mUnBinder to null is the signal that every async callback checks before touching
     * views.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();

        if (mUnBinder != null) {

            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * The paging state and records become null here; pullDownRequest checks for this before it
     * requests.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        if (mPagingState != null) {

            mPagingState.clear();
            mPagingState = null;
        }

        if (mTotalRecords != null) {

            mTotalRecords = null;
        }

    }

    /**
     * A second gesture during a load is ignored. setBothDirection(false) blocks further swipes
     * until turnOffSwipeRefresh turns both directions back on.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        if (!mIsLoading) {
            mIsLoading = true;
            mSrContainer.setBothDirection(false);
        } else {
            return;
        }

        if (SwipyRefreshLayoutDirection.TOP == direction) {

            pullDownRequest();
        }

        if (SwipyRefreshLayoutDirection.BOTTOM == direction) {

            pullUpRequest();
        }
    }

    private void pullDownRequest() {

        if (mPagingState == null || mTotalRecords == null) {

            return;

        } else {

            doRequest(mPagingState.mPullDown);
        }
    }

    /**
     * Three cases. Nothing has loaded yet: page 1 is requested as a pull-down. Pages remain (1 ≤
     * mCurrPage < mTotalPages): the next page is requested. All pages are shown (for example page
     * 3 of 3): the spinner stops and a no-more-data tip appears.
     */
    private void pullUpRequest() {

        if (ensureInit()) {

            doRequest(mPagingState.mPullDown);

        } else if (!ensureInit()
                && (mPagingState.mCurrPage >= 1 && mPagingState.mCurrPage < mPagingState.mTotalPages)) {

            doRequest(mPagingState.mPullUp);

        } else if (mPagingState.mCurrPage == mPagingState.mTotalPages) {

            turnOffSwipeRefresh(0);

            showTip(R.string.app_api_no_more_data);
        }
    }

    private void turnOnSwipeRefresh() {

        if (mSrContainer != null) {

            if (!mSrContainer.isRefreshing()) {

                mSrContainer.setRefreshing(true);
            }
        }
    }

    /**
     * Always clears mIsLoading. Both swipe directions come back only if the layout was still
     * refreshing.
     */
    private void turnOffSwipeRefresh(long pDelayMills) {

        mIsLoading = false;

        if (mSrContainer != null) {

            if (mSrContainer.isRefreshing()) {

                mSrContainer.setRefreshing(false);
                mSrContainer.setBothDirection(true);
            }
        }
    }

    /**
     * The adapter's list is replaced when pBeanList has rows, or when both lists are empty.
     * Example: an empty error list with 20 rows on screen changes nothing.
     */
    private void notifyChanged(List<CommunityListEntity.DataBean.ListsBean> pBeanList, String pUserAction) {

        if (mRvContent != null) {

            CommunityListAdapter nListAdapter = (CommunityListAdapter) mRvContent.getAdapter();

            List<CommunityListEntity.DataBean.ListsBean> nList = nListAdapter.getPagingList();

            if( !pBeanList.isEmpty() || ( pBeanList.isEmpty() && (nList == null || nList.isEmpty())) ) {

                nListAdapter.setCurrRefreshState(pUserAction);

                nListAdapter.setPagingList(pBeanList);
            }
        }
    }

    /**
     * Opens the detail screen with the tapped row's id and title. CLEAR_TOP with SINGLE_TOP reuses
     * a detail activity that is already in the task instead of stacking another one.
     */
    @Override
    public void recyclerItemClick(View pView, int pPosition) {

        CommunityListAdapter nListAdapter = (CommunityListAdapter) ((RecyclerView)mRvContent).getAdapter();

        CommunityListEntity.DataBean.ListsBean nBean = (CommunityListEntity.DataBean.ListsBean) nListAdapter.getItem(pPosition);

        if( nBean != null ){

            NavigationCommunity nData = new NavigationCommunity(nBean.getId(), nBean.getTitle());

            Intent nDisplay = new Intent(getActivity(), CommunityDetailActivity.class);

            nDisplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            nDisplay.putExtra(AppCommonValue.PARCELABLE_KEY, nData);

            startActivity(nDisplay);
        }
    }
}
