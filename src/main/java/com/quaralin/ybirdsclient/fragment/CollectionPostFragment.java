/*
 * Shows one paged list of the member's saved items or own posts, with two sub-types: "0"
 * (classify) or "1" (community). onCreate reads the arguments once and fixes the action, API
 * method, parameter key and type value. Those values decide which record list and which adapter
 * exist. Pull gestures, the visibility hint and a delayed handler all call doRequest. It fills the
 * shared PagingState and the record list and pushes them to the adapter through notifyChanged. Row
 * taps open a detail screen, and the swipe menu's delete item calls deleteRequest. mUnBinder being
 * non-null is the sign used everywhere that the view still exists.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quaralin.ybirdsclient.activity.ClassifyDetailActivity;
import com.quaralin.ybirdsclient.activity.CommunityDetailActivity;
import com.quaralin.ybirdsclient.adapter.CollectionPostAdapter;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.api.ApiMemberService;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.PagingState;
import com.quaralin.ybirdsclient.common.RecyclerItemClickListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CollectionPostClassifyEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CollectionPostCommunityEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.OpenMenuEvent;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.quaralin.ybirdsclient.view.ListViewDecoration;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A pull-to-refresh page for one member list, supporting both pull-down refresh and pull-up
 * paging. It also acts as the adapter's row click listener.
 */
@SuppressWarnings("all")
public class CollectionPostFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, RecyclerItemClickListener {

    private static final String TAG = "CollectionPostFragment";

    /**
     * Created in onCreate from the activity, so it is null before that. showTip checks it for that
     * reason.
     */
    private ToastUtils mToast;
    private Retrofit mRetrofit;
    private Unbinder mUnBinder;
    /**
     * Fixed once in onCreate. mAction decides the empty-list text and the delete method.
     * mRequestType and mRequestTypeValue are sent with every list and delete request.
     */
    private String mAction, mMethod, mRequestType, mRequestTypeValue;
    /**
     * Bound to the main looper, so delayed runnables touch the views on the UI thread. It is set
     * to null in onDestroy so that no new delayed work is posted.
     */
    private Handler mPostHandler;
    private PagingState mPagingState;
    private ApiMemberService mMemberService;
    /**
     * mPostPair is one map reused by every list and delete request. Each request clears and
     * refills it before the call is built.
     */
    private Map<String, String> mCommonCheckParameters, mPostPair;
    /**
     * Set by onRefresh to drop repeat gestures while a request is in flight. turnOffSwipeRefresh
     * clears it, and so does the list callback when the view is gone.
     */
    private boolean mIsLoading;

    @BindView(R.id.sp_collection_post_container)
    SwipyRefreshLayout mSpContainer;

    @BindView(R.id.sr_content_view)
    SwipeMenuRecyclerView mSrContentView;

    /**
     * At most one of the two adapters is created, matching mRequestTypeValue. deleteRequest,
     * recyclerItemClick and openMenuEvent rely on this by checking the classify adapter first.
     */
    private CollectionPostAdapter<CollectionPostClassifyEntity.DataBean.ListsBean> mClassifyAdapter;
    private CollectionPostAdapter<CollectionPostCommunityEntity.DataBean.ListsBean> mCommunityAdapter;
    /**
     * The "Empty" lists stay empty. They are passed to notifyChanged on failure so that the
     * adapter state is updated without adding rows.
     */
    private List<CollectionPostClassifyEntity.DataBean.ListsBean> mClassifyRecords, mClassifyEmpty;
    private List<CollectionPostCommunityEntity.DataBean.ListsBean> mCommunityRecords, mCommunityEmpty;

    /**
     * Mirrors the sticky OpenMenuEvent state. While it is true, tapping a row does not open a
     * detail screen.
     */
    private boolean mFlag;

    /**
     * Builds the API service, the common check parameters and the paging state when the fragment
     * is constructed. Because of this, they exist before setUserVisibleHint or onCreate run.
     */
    public CollectionPostFragment() {
        mRetrofit = YBirdsRetrofitUtils.getRetrofit();
        mMemberService = mRetrofit.create(ApiMemberService.class);
        mCommonCheckParameters = ApiConfig.getCommonCheckParameters();
        mPostPair = ApiConfig.getDynamicParameters();
        mPagingState = new PagingState();
        mPostHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The Bundle must carry one of the two Chinese keys and the country id key. onCreate and
     * doRequest read them from it.
     */
    public static CollectionPostFragment newInstance(Bundle pArgs) {
        CollectionPostFragment fragment = new CollectionPostFragment();
        fragment.setArguments(pArgs);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化吐丝工具类。
        mToast = new ToastUtils(getActivity());
        // If both keys are non-empty, the "我的帖子" block runs second and wins. If neither is set,
        // mRequestTypeValue stays null, and switching on a null String throws
        // NullPointerException.
        String collType = getArguments().getString("我的收藏", "");
        String postType = getArguments().getString("我的帖子", "");
        if (!TextUtils.isEmpty(collType)) {
            mAction = "我的收藏";
            mMethod = ApiConfig.mMethod_MyCollectionList;
            mRequestType = ApiConfig.mParameter_CollectType_Key;
            mRequestTypeValue = collType;//0:分类，1:社区。
        }
        if (!TextUtils.isEmpty(postType)) {
            mAction = "我的帖子";
            mMethod = ApiConfig.mMethod_MyPostList;
            mRequestType = ApiConfig.mParameter_PostType_Key;
            mRequestTypeValue = postType;
        }
        // Only the list for the chosen sub-type is created. A type value other than "0" or "1"
        // leaves both lists null, so later requests are skipped.
        switch (mRequestTypeValue) {
            case "0"://分类。
                mClassifyRecords = new ArrayList<>();
                mClassifyEmpty = new ArrayList<>(1);
                break;
            case "1"://社区。
                mCommunityRecords = new ArrayList<>();
                mCommunityEmpty = new ArrayList<>(1);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void doRequest(@NonNull final String pCurrAction) {
        if (mPagingState == null || mPostPair == null) return;
        if (mPagingState.mPullDown.equals(pCurrAction) || mPagingState.mRequestNewData) {
            mPagingState.clear();//先初始化分页参数。
        }
        mPostPair.clear();//先清空一次Post请求参数键值对集合。
        // With mCurrPage at 0, the page parameter sent is "1". After each loaded page, mCurrPage
        // is incremented, so the next pull-up asks for the following page.
        mPostPair.put(ApiConfig.mParameter_CountryId_Key, getArguments().getString(ApiConfig.mParameter_CountryId_Key));
        mPostPair.put(mRequestType, mRequestTypeValue);
        mPostPair.put(ApiConfig.mParameter_Page_Key, String.valueOf(mPagingState.mCurrPage + 1));//组装请求的分页参数。
        Call<ResponseBody> nResponseBodyCall = mMemberService.myCollectionPostList(ApiConfig.mModule_Member, mMethod, mCommonCheckParameters, mPostPair);
        nResponseBodyCall.enqueue(new Callback<ResponseBody>() {
            // Keeps the action of this call, so the adapter is told whether the rows came from a
            // pull-down or a pull-up.
            String mUserAction = pCurrAction;

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response may arrive after the view was destroyed or hidden. In that case
                // nothing is touched, and only the loading flag is released so a later gesture can
                // start a request.
                if (!isVisible() || mUnBinder == null) {//先判断当前的fragment是否可见。
                    mIsLoading = false;
                    return;
                }
                // A transport-level failure shows the load failure tip and pushes an empty list.
                // Rows already shown stay in place, because notifyChanged ignores empty lists when
                // the adapter has data.
                if (response == null || !response.isSuccessful() || response.code() != 200) {
                    handlerFailure(mUserAction);
                    return;
                }
                ResponseBody nBody = response.body();
                if (nBody == null) {
                    turnOffSwipeRefresh(0L);
                    return;
                }
                try {
                    // The body is read once as text. It is first checked with org.json for status,
                    // msg and the emptiness of data.lists, then parsed again with Gson into the
                    // typed entity. A missing "status" or "msg" throws JSONException and goes to
                    // handlerFailure.
                    String nResponseContent = nBody.string();
                    if (!TextUtils.isEmpty(nResponseContent)) {
                        JSONObject nObject = new JSONObject(nResponseContent);
                        String nReturnCode = nObject.getString("status");
                        String nReturnMsg = nObject.getString("msg");
                        switch (nReturnCode) {
                            case "1000":
                                if (!isVisible() || mUnBinder == null) return;//先判断当前的fragment是否可见。
                                turnOffSwipeRefresh(0L);//先关闭刷新。
                                JSONObject nData = nObject.getJSONObject("data");
                                JSONArray nArray = nData.getJSONArray("lists");
                                // An empty "lists" array only shows a toast; the text depends on
                                // mAction. The records and paging state are left unchanged.
                                if (nArray == null || nArray.length() == 0) {//返回数据为空。
                                    String tip = "我的收藏".equals(mAction) ? "您当前没有收藏信息！" : "您没有发过帖子！";
                                    mToast.showShortToast(tip);
                                    return;
                                } else {
                                    // On pull-down or new-data requests, the old records are
                                    // cleared before addAll, so the new page replaces the list. On
                                    // pull-up, the page is appended instead.
                                    if (mPagingState.mPullDown.equals(pCurrAction) || mPagingState.mRequestNewData) {//下拉、请求新数据。
                                        ensureClear();//先清除一下。
                                    }
                                    switch (mRequestTypeValue) {
                                        case "0"://分类。
                                            CollectionPostClassifyEntity nEntity = new Gson().fromJson(nResponseContent, CollectionPostClassifyEntity.class);
                                            List<CollectionPostClassifyEntity.DataBean.ListsBean> nLists = nEntity.getData().getLists();
                                            mClassifyRecords.addAll(nLists);
                                            // Total rows and pages are computed only for the first
                                            // page after a reset. Page count uses 10 rows per
                                            // page, rounded up. For example, 23 rows gives 23/10 =
                                            // 2, plus 1 for the remainder 3, so 3 pages.
                                            if (mPagingState.mTotalPages == 0) {//此时需要设置总的分页参数。
                                                mPagingState.mTotalRows = Integer.decode(nEntity.getData().getTotalRows());//设置总的行数。
                                                mPagingState.mTotalPages = ((mPagingState.mTotalRows / 10) + ((mPagingState.mTotalRows % 10 > 0) ? 1 : 0));
                                                mPagingState.mCurrStartIndex = 0;//设置起始索引。
                                                mPagingState.mCurrEndIndex = mClassifyRecords.size();//结束索引。
                                            } else {//此时正常设置start、end索引即可。
                                                // For later pages, the start index continues one
                                                // past the previous end index, and the end index
                                                // follows the grown list size.
                                                mPagingState.mCurrStartIndex = mPagingState.mCurrEndIndex + 1;
                                                mPagingState.mCurrEndIndex = mClassifyRecords.size();
                                            }
                                            mPagingState.mCurrPage++;//当前页索引自增1。
                                            notifyChanged(mClassifyRecords, mUserAction);
                                            break;
                                        case "1"://社区。
                                            CollectionPostCommunityEntity cEntity = new Gson().fromJson(nResponseContent, CollectionPostCommunityEntity.class);
                                            List<CollectionPostCommunityEntity.DataBean.ListsBean> cLists = cEntity.getData().getLists();
                                            mCommunityRecords.addAll(cLists);
                                            // Same paging setup as the classify branch. Here the
                                            // end index is the last valid position, size - 1.
                                            if (mPagingState.mTotalPages == 0) {//此时需要设置总的分页参数。
                                                mPagingState.mTotalRows = Integer.decode(cEntity.getData().getTotalRows());//设置总的行数。
                                                mPagingState.mTotalPages = ((mPagingState.mTotalRows / 10) + ((mPagingState.mTotalRows % 10 > 0) ? 1 : 0));
                                                mPagingState.mCurrStartIndex = 0;//设置起始索引。
                                                mPagingState.mCurrEndIndex = mCommunityRecords.size() - 1;//结束索引。
                                            } else {//此时正常设置start、end索引即可。
                                                mPagingState.mCurrStartIndex = mPagingState.mCurrEndIndex + 1;
                                                mPagingState.mCurrEndIndex = mCommunityRecords.size() - 1;
                                            }
                                            mPagingState.mCurrPage++;//当前页索引自增1。
                                            notifyChanged(mCommunityRecords, mUserAction);
                                            break;
                                    }
                                }
                                break;
                            // For status 1003, ApiConfig refreshes the token from this response,
                            // and the same request is sent again with the same action. mIsLoading
                            // stays true until that retry completes.
                            case "1003":
                                ApiConfig.changeTokenForInvalid(nResponseContent);//因token无效而重新刷新token的值。
                                if (!isVisible() || mUnBinder == null) return;//先判断当前的fragment是否可见。
                                doRequest(pCurrAction);//重新请求一次。
                                break;
                            // Any other status turns off the spinner, shows the server's msg and
                            // pushes an empty list for the current type.
                            default:
                                if (!isVisible() || mUnBinder == null) return;//先判断当前的fragment是否可见。
                                turnOffSwipeRefresh(0L);
                                showTip(nReturnMsg);
                                switch (mRequestTypeValue) {
                                    case "0"://分类。
                                        notifyChanged(mClassifyEmpty, mUserAction);
                                        break;
                                    case "1"://社区。
                                        notifyChanged(mCommunityEmpty, mUserAction);
                                        break;
                                }
                                break;
                        }
                    }
                } catch (IOException | JSONException e) {
                    if (!isVisible() || mUnBinder == null) return;//先判断当前的fragment是否可见。
                    handlerFailure(mUserAction);
                    Log.i(TAG, "onResponse: " + e.getMessage());
                }
                // Reached after a handled status or a caught exception. It stops the spinner and
                // releases the response body.
                turnOffSwipeRefresh(0L);
                nBody.close();//一定要记得关闭资源。
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // handlerFailure checks visibility and binding itself, so a network error after
                // the view is gone only logs.
                handlerFailure(mUserAction);
                Log.i(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * 确保Adapter中新的数据是有效的。
     */
    private void ensureClear() {
        switch (mRequestTypeValue) {
            case "0"://分类。
                if (mClassifyRecords != null && !mClassifyRecords.isEmpty()) {
                    mClassifyRecords.clear();
                }
                break;
            case "1"://社区。
                if (mCommunityRecords != null && !mCommunityRecords.isEmpty()) {
                    mCommunityRecords.clear();
                }
                break;
        }
    }

    /**
     * 关闭刷新等操作之后需要清空Post请求参数键值对集合。
     */
    private void showTip(Object pTip) {
        if (mToast != null) {
            if (pTip instanceof String) {
                mToast.showShortToast(pTip.toString());
            } else if (pTip instanceof Integer) {
                mToast.showShortToastByRes((int) pTip);
            }
        }
        if (mPostPair != null) {
            mPostPair.clear();
        }
    }

    /**
     * 出现请求失败的情况时调用。
     */
    private void handlerFailure(String pUserAction) {
        if (!isVisible() || mUnBinder == null) return;
        turnOffSwipeRefresh(0L);
        showTip(getString(R.string.app_api_data_load_failure) + pUserAction);
        switch (mRequestTypeValue) {
            case "0"://分类。
                notifyChanged(mClassifyEmpty, pUserAction);
                break;
            case "1"://社区。
                notifyChanged(mCommunityEmpty, pUserAction);
                break;
        }
    }

    /**
     * 打开刷新。
     */
    private void turnOnSwipeRefresh() {
        // Only starts the spinner when it is not already refreshing, so a delayed request does not
        // restart the animation.
        if (mSpContainer != null && !mSpContainer.isRefreshing()) {
            mSpContainer.setRefreshing(true);
        }
    }

    /**
     * 关闭刷新。
     *
     * @param pDelayMills 延迟时间（当前未使用）。
     */
    private void turnOffSwipeRefresh(final long pDelayMills) {
        // The loading flag is released even if the layout was not refreshing. Two-direction
        // pulling, disabled in onRefresh, is restored only when a running refresh is stopped.
        mIsLoading = false;
        if (mSpContainer != null && mSpContainer.isRefreshing()) {
            mSpContainer.setRefreshing(false);
            mSpContainer.setBothDirection(true);
        }
    }

    /**
     * 刷新RecyclerView等视图控件。
     *
     * @param pBeanList   列表数据项。为空时仅在Adapter当前也没有数据的情况下才刷新。
     * @param pUserAction 用户操作的动作标识，分为“下拉刷新”、“上拉加载更多”。
     */
    private void notifyChanged(List<?> pBeanList, String pUserAction) {
        // The adapter is read back from the RecyclerView, so this works for whichever of the two
        // adapters was set in onViewCreated.
        if (mSrContentView != null) {
            CollectionPostAdapter nContentAdapter = (CollectionPostAdapter) mSrContentView.getAdapter();
            List nList = nContentAdapter.getPagingList();
            // Returns early when the new list is empty but the adapter already holds rows. This
            // way a failure or empty reply never blanks a list that is on screen.
            if (pBeanList.isEmpty() && (pBeanList.isEmpty() && nList != null && !nList.isEmpty())) {
                return;
            }
            // The refresh action is set before the list so the adapter can treat the new data as a
            // refresh or an appended page.
            nContentAdapter.setCurrRefreshState(pUserAction);//先设置本次刷新动作。
            nContentAdapter.setPagingList(pBeanList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View nContentView = inflater.inflate(R.layout.collection_post_fragment_view, container, false);
        // Binding the views sets mUnBinder. Request callbacks test it to know that the views may
        // still be used.
        mUnBinder = ButterKnife.bind(this, nContentView);
        return nContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSpContainer.setColorSchemeResources(R.color.colorPrimary);
        //设置刷新控件的Top位移属性。
        mSpContainer.setProgressViewEndTarget(false, (int) (50.0F * getResources().getDisplayMetrics().density));
        //设置下拉刷新监听事件。
        mSpContainer.setOnRefreshListener(this);
        //给侧滑Menu菜单视图设置属性。
        mSrContentView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSrContentView.setHasFixedSize(true);
        mSrContentView.setItemAnimator(new DefaultItemAnimator());
        mSrContentView.addItemDecoration(new ListViewDecoration());
        //恢复Adapter。
        switch (mRequestTypeValue) {
            case "0"://分类。
                mClassifyAdapter = new CollectionPostAdapter<>(this, null, mAction, mRequestTypeValue, mPagingState.mPullDown);
                mSrContentView.setAdapter(mClassifyAdapter);
                break;
            case "1"://社区。
                mCommunityAdapter = new CollectionPostAdapter<>(this, null, mAction, mRequestTypeValue, mPagingState.mPullDown);
                mSrContentView.setAdapter(mCommunityAdapter);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the event is sticky, registering delivers the last OpenMenuEvent at once, so the
        // menu state is re-applied on every resume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Deletes one row on the server and then removes it from the adapter. A progress dialog stays
     * up until a final status, an exception or a network failure closes it.
     */
    private void deleteRequest(String pId, final int adapterPosition) {
        DialogFragmentUtils.showDialog(getActivity(), R.string.app_deleting_tip);
        // The method stays empty if mAction matches neither key.
        String nMethod = "";
        switch (mAction) {
            case "我的收藏":
                nMethod = ApiConfig.mMethod_DeleteCollectAction;//对应删除我的收藏删除接口。
                break;
            case "我的帖子":
                nMethod = ApiConfig.mMethod_DeletePostAction;//对应删除我的帖子删除接口。
                break;
        }
        mPostPair.clear();
        // Only one id is sent, under the array-style "ids[]" key, together with the current type
        // parameter.
        mPostPair.put("ids[]", pId);
        mPostPair.put(mRequestType, mRequestTypeValue);
        Call<ResponseBody> nCall = mMemberService.deleteCollectionPostList(ApiConfig.mModule_Member, nMethod, mCommonCheckParameters, mPostPair);
        nCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response == null || !response.isSuccessful() || response.code() != 200) {
                    return;
                }
                ResponseBody nBody = response.body();
                if (nBody == null) return;
                try {
                    String nResponseContent = nBody.string();
                    if (TextUtils.isEmpty(nResponseContent)) return;
                    JSONObject nObject = new JSONObject(nResponseContent);
                    String nReturnCode = nObject.getString("status");
                    String nReturnMsg = nObject.getString("msg");
                    switch (nReturnCode) {
                        case "1000":
                            DialogFragmentUtils.closeDialog(getActivity());//先关闭对话窗口。
                            turnOffSwipeRefresh(0L);
                            showTip(nReturnMsg);
                            // The row at the clicked position is removed from whichever adapter
                            // exists. The record list in this fragment is not changed here.
                            if (mClassifyAdapter != null) {
                                mClassifyAdapter.remove(adapterPosition);
                            } else if (mCommunityAdapter != null) {
                                mCommunityAdapter.remove(adapterPosition);
                            }
                            break;
                        // After refreshing the token, the same delete is retried, but only while
                        // the view is still bound. The dialog stays open for the retry.
                        case "1003":
                            if (mUnBinder == null) return;
                            ApiConfig.changeTokenForInvalid(nResponseContent);//因token无效而重新刷新token的值。
                            deleteRequest(pId, adapterPosition);//重新请求一次。
                            break;
                        default:
                            DialogFragmentUtils.closeDialog(getActivity());//先关闭对话窗口。
                            turnOffSwipeRefresh(0L);
                            showTip(nReturnMsg);
                            break;
                    }
                } catch (IOException | JSONException e) {
                    DialogFragmentUtils.closeDialog(getActivity());//先关闭对话窗口。
                    turnOffSwipeRefresh(0L);
                    showTip(R.string.app_delete_failure_tip);
                    Log.i(TAG, "onResponse: " + e.getMessage());
                } finally {
                    // The finally block runs on every path through the try block, including the
                    // early return on empty content, so the body is always closed.
                    turnOffSwipeRefresh(0L);
                    nBody.close();//一定要记得关闭资源。
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DialogFragmentUtils.closeDialog(getActivity());//先关闭对话窗口。
                turnOffSwipeRefresh(0L);
                showTip(R.string.app_delete_failure_tip);
                Log.i(TAG, "onResponse: " + t.getMessage());
            }
        });
    }

    /**
     * Delivered on the main thread, including the sticky copy on registration. The open state is
     * stored for click handling and passed to the active adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void openMenuEvent(OpenMenuEvent pEvent) {
        if (pEvent == null || mSrContentView == null) return;
        mFlag = pEvent.mIsOpen;
        if (mClassifyAdapter != null) {
            mClassifyAdapter.turnOnOff(mFlag);
        }

        if (mCommunityAdapter != null) {
            mCommunityAdapter.turnOnOff(mFlag);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment instance is kept across configuration changes. The view and adapter are
        // rebuilt, but the record lists and paging state remain.
        setRetainInstance(true);//设置为true。
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting mUnBinder to null marks the view as gone, which is the guard used by pending
        // request callbacks.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point, a pending delayed runnable sees mPagingState as null and returns.
        // mPostHandler is null, so nothing new is posted.
        if (mPagingState != null) {
            mPagingState.clear();
            mPagingState = null;
        }
        if (mClassifyRecords != null) {
            mClassifyRecords = null;
        }
        if (mClassifyAdapter != null) {
            mClassifyAdapter = null;
        }
        if (mCommunityRecords != null) {
            mCommunityRecords = null;
        }
        if (mCommunityAdapter != null) {
            mCommunityAdapter = null;
        }
        mPostHandler = null;
    }

    /**
     * 处理下拉刷新事件。
     */
    private void pullDownRequest() {
        // A request is sent only when the record list for the current type was created in
        // onCreate.
        if (mPagingState != null && mClassifyRecords != null) {
            doRequest(mPagingState.mPullDown);
        } else if (mPagingState != null && mCommunityRecords != null) {
            doRequest(mPagingState.mPullDown);
        }
    }

    /**
     * 处理上拉刷新事件。
     */
    private void pullUpRequest() {
        // If no first page was ever loaded, a pull-up performs a pull-down style request so paging
        // is set up from scratch. For example, with mTotalPages 3: mCurrPage 2 requests page 3 as
        // a pull-up, and mCurrPage 3 only shows the no-more-data tip.
        if (ensureInit()) {
            doRequest(mPagingState.mPullDown);//有可能首次没有进行初始化请求。
        } else if (mPagingState.mCurrPage >= 1 && mPagingState.mCurrPage < mPagingState.mTotalPages) {//还有更多数据。
            doRequest(mPagingState.mPullUp);
        } else if (mPagingState.mCurrPage == mPagingState.mTotalPages) {//没有更多数据。
            turnOffSwipeRefresh(0L);
            showTip(R.string.app_api_no_more_data);
        }
    }

    /**
     * 确保初始化是正确的。防止用户直接跳过请求。
     *
     * @return boolean 是否需要初始化
     */
    private boolean ensureInit() {
        // True only when the list exists, is still empty and no total row count has been recorded.
        boolean NEED_INIT = false;
        switch (mRequestTypeValue) {
            case "0"://分类。
                NEED_INIT = (mClassifyRecords != null && mClassifyRecords.isEmpty() && mPagingState != null && mPagingState.mTotalRows == 0);
                break;
            case "1"://社区。
                NEED_INIT = (mCommunityRecords != null && mCommunityRecords.isEmpty() && mPagingState != null && mPagingState.mTotalRows == 0);
                break;
        }
        return NEED_INIT;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A second gesture while a request is pending is ignored, and the spinner keeps its
        // current state.
        if (mIsLoading) return;
        mIsLoading = true;
        mSpContainer.setBothDirection(false);//暂时不可两边同时刷新。
        if (direction == SwipyRefreshLayoutDirection.TOP) {//下拉刷新。
            pullDownRequest();
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {//上拉刷新。
            pullUpRequest();
        }
    }

    /**
     * 延迟数据请求。
     *
     * @param pDelayMills 延迟的毫秒数。
     */
    private void delayDoRequest(int pDelayMills) {
        // Runs on the main looper after the delay. It shows the spinner and always starts a
        // pull-down request, which resets paging.
        if (mPostHandler != null) {
            mPostHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPagingState == null) return;
                    turnOnSwipeRefresh();
                    doRequest(mPagingState.mPullDown);
                }
            }, pDelayMills);
        }
    }

    /**
     * 刷新RecyclerView等视图控件。
     *
     * @param pDataList 需要比对的数据。
     */
    private void delayRefresh(List<?> pDataList) {
        if (mPostHandler != null) {
            mPostHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped until at least one page has loaded. Otherwise, the cached records
                    // are pushed to the adapter again as a pull-down refresh.
                    if (mPagingState == null || mPagingState.mCurrPage == 0) return;
                    notifyChanged(pDataList, mPagingState.mPullDown);
                }
            }, 300L);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreate, when both lists are still null, and then does nothing.
        // Once a list exists, becoming visible either fetches the first page after 300 ms or
        // re-shows the cached rows.
        if (isVisibleToUser && mPagingState != null) {
            if (mClassifyRecords != null) {
                if (mClassifyRecords.isEmpty() || mPagingState.mTotalPages == 0) {
                    delayDoRequest(300);
                } else {
                    delayRefresh(mClassifyRecords);
                }
            } else if (mCommunityRecords != null) {
                if (mCommunityRecords.isEmpty() || mPagingState.mTotalPages == 0) {
                    delayDoRequest(300);
                } else {
                    delayRefresh(mCommunityRecords);
                }
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void recyclerItemClick(View pView, int pPosition) {
        // The adapter that exists decides how the item is cast. The clicked view id separates a
        // row tap from the swipe menu's delete button.
        if (mClassifyAdapter != null) {
            Object nItem = mClassifyAdapter.getItem(pPosition);
            if (nItem == null) return;
            CollectionPostClassifyEntity.DataBean.ListsBean nBean = (CollectionPostClassifyEntity.DataBean.ListsBean) nItem;
            Intent nIntent;
            switch (pView.getId()) {
                case R.id.ll_collection_post_item://进入二级分类详细界面。
                    if (!mFlag) {
                        nIntent = new Intent(getActivity(), ClassifyDetailActivity.class);
                        nIntent.putExtras(makeBundle(nBean.getId(), nBean.getModule_id(), nBean.getCat_name()));
                        startActivity(nIntent);
                    }
                    break;
                case R.id.delete_menu://删除该项。
                    deleteRequest(nBean.getId(), pPosition);
                    break;
            }
        } else if (mCommunityAdapter != null) {
            Object nItem = mCommunityAdapter.getItem(pPosition);
            if (nItem == null) return;
            CollectionPostCommunityEntity.DataBean.ListsBean nBean = (CollectionPostCommunityEntity.DataBean.ListsBean) nItem;
            Intent nDisplay;
            switch (pView.getId()) {
                case R.id.ll_collection_post_item: {//进入社区详细界面。
                    if (!mFlag) {
                        NavigationCommunity nData = new NavigationCommunity(nBean.getId(), nBean.getTitle());
                        nDisplay = new Intent(getActivity(), CommunityDetailActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing CommunityDetailActivity in
                        // the task, delivering the new extra to it instead of stacking a second
                        // copy.
                        nDisplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        nDisplay.putExtra(AppCommonValue.PARCELABLE_KEY, nData);
                        startActivity(nDisplay);
                    }
                }
                break;
                case R.id.delete_menu://删除该项。
                    deleteRequest(nBean.getId(), pPosition);
                    break;
            }
        }
    }

    /**
     * Packs the category id, module id and second-level name under ApiConfig keys as the extras
     * for ClassifyDetailActivity.
     */
    private Bundle makeBundle(@NonNull String pCatId, @NonNull String pModuleId, @NonNull String pCatName) {
        Bundle nArg = new Bundle(3);
        nArg.putString(ApiConfig.mParameter_CatId_Key, pCatId);
        nArg.putString(ApiConfig.mParameter_Module_Id_Key, pModuleId);
        nArg.putString(ApiConfig.mParameter_Two_Level_Cat_Name_Key, pCatName);
        return nArg;
    }

}
