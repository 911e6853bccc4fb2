/*
 * Shows a paged feed of community posts in a three-column grid with pull-to-refresh at both ends,
 * and opens a detail or list screen when an item is tapped. When the fragment becomes visible, it
 * either redraws records it already holds or starts the first load. A top pull resets paging and
 * reloads; a bottom pull asks for the next page. doRequest sends the page number through Retrofit,
 * and its callback parses the JSON, appends to mTotalRecords, updates mPagingState and passes the
 * list to the adapter through notifyChanged. mIsLoading and the spinner are set when a request
 * starts and cleared by turnOffSwipeRefresh or showTip once a response is handled while the views
 * are bound.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.quaralin.ybirdsclient.activity.CommunityListActivity;
import com.quaralin.ybirdsclient.adapter.IndexCommunityAdapter;
import com.quaralin.ybirdsclient.api.ApiCommunityNewInfoListService;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.PagingState;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CommunityInfoEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.CommunityInfoUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.IOException;
import java.util.LinkedList;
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
 * @explain Main_Drawer_Index_Tab_Community Fragment
 */
public class IndexCommunityFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, IndexCommunityAdapter.DynamicItemClickListener {
    /**
     * {@link #TAG} tag
     */
    private static final String TAG = "IndexCommunityFragment";


    /**旗下 RecyclerView 数据显示*/
    @BindView(R.id.rv_index_community_content_layout) public RecyclerView mRvContent;

    /**刷新控件*/
    @BindView(R.id.sr_index_community_container) public SwipyRefreshLayout mSrContainer;


    /**{@link Retrofit} Object*/
    private Retrofit mRetrofit = YBirdsRetrofitUtils.getRetrofit();


    /**网络请求 API {@link ApiCommunityNewInfoListService} Object*/
    private ApiCommunityNewInfoListService mNewInfoService = mRetrofit.create(ApiCommunityNewInfoListService.class);


    /**{@link Call} Object*/
    private Call<ResponseBody> mCall;


    /**获取共有的校验参数中 {@link Map} Object*/
    private Map<String, String> mCommonCheckParameters = ApiConfig.getCommonCheckParameters();


    /**获取分页参数中 {@link Map} Object*/
    private Map<String, String> mPageRowsPair = ApiConfig.getDynamicParameters();


    /**该 fragment 得到的数据 {@link List} */
    private List<CommunityInfoEntity.DataBean.ListsBean> mTotalRecords = new LinkedList<>();


    /**请求失败时传给列表的空数据*/
    private List<CommunityInfoEntity.DataBean.ListsBean> mTempList = new LinkedList<>();


    /**该 fragment 的分页参数 {@link PagingState} */
    private PagingState mPagingState = new PagingState();


    /**避免重复发起请求的标志位*/
    private boolean mIsLoading;


    /**{@link ToastUtils} Object*/
    private ToastUtils mToast;


    /**Handler object*/
    private Handler mPostHandler = new Handler(Looper.getMainLooper());


    /**Unbinder object*/
    private Unbinder mUnBinder;


    /**
     * fragment 的实例化
     * @return
     */
    public static IndexCommunityFragment newInstance() {
        // No arguments bundle is set, so all of the fragment's state lives in its fields.
        return new IndexCommunityFragment();
    }


    /**
     * Only the change to visible does anything. If records and a page count already exist, the
     * list is redrawn after 500 ms. Otherwise the spinner starts and the first page is requested
     * after 200 ms. Both runnables run on the main looper and are removed in onDestroy.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mTotalRecords != null && mPagingState != null) {
            // 显示 fragment
            if (!mTotalRecords.isEmpty() && mPagingState.mTotalPages != 0) {
                // 已有数据,延迟刷新列表显示
                if (mPostHandler != null) {
                    mPostHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the redraw if no page has been counted yet, even though
                            // records exist.
                            if (mPagingState != null && mPagingState.mCurrPage != 0) {
                                notifyChanged(mTotalRecords, mPagingState.mPullUp);
                            }
                        }
                    }, 500L);
                }
            } else {
                // 尚无数据,延迟发起首次请求
                if (mPostHandler != null) {
                    mPostHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 首次初始化数据
                            turnOnSwipeRefresh();
                            // Passing mPullDown makes doRequest reset paging, and makes the
                            // callback clear old records before the first page is added.
                            doRequest(mPagingState.mPullDown);
                        }
                    }, 200L);
                }
            }
        }
    }


    /**
     * 确保数据是否已经初始化
     * @return
     */
    private boolean ensureInit() {
        // True only when nothing has been loaded: the record list is empty and the total row count
        // is 0. pullUpRequest uses this to turn a bottom pull into a first load.
        if (mTotalRecords != null && mTotalRecords.isEmpty() && mPagingState != null && mPagingState.mTotalRows == 0) {
            return true;
        }
        return false;
    }


    /**
     * 执行请求
     * @param pCurrAction
     */
    private void doRequest(@Nullable final String pCurrAction) {
        // 下拉刷新或请求新数据时重置分页
        if (mPagingState.mPullDown.equals(pCurrAction) || mPagingState.mRequestNewData) {
            // The reset happens before the page parameter is built, so the request below uses the
            // cleared state's current page plus one.
            mPagingState.clear();
        }
        
        // 当前已加载的页数
        mPageRowsPair.clear();
        // The server page is one-based and is computed from pages already received. For example,
        // with mCurrPage 2 it asks for page 3. The map is cleared first so no key from a previous
        // call is sent again.
        mPageRowsPair.put(ApiConfig.mParameter_Page_Key, String.valueOf(mPagingState.mCurrPage + 1));


        // 发起请求
        mCall = mNewInfoService.getNewList(ApiConfig.mModule_SqInfo, ApiConfig.mMethod_GetNewList, mCommonCheckParameters, mPageRowsPair);
        // The call is kept in mCall so onPause can cancel it. Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch views directly.
        mCall.enqueue(new Callback<ResponseBody>() {


            // 本地常量,判断数据加载的时候是上拉还是下拉
            String mUserAction = !TextUtils.isEmpty(pCurrAction) ? pCurrAction : "";


            // Every step below first checks isVisible and mUnBinder, because a late result can
            // arrive after the views were unbound in onDestroyView.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 判断该 fragment 是否已与 activity 完成绑定
                if (!isVisible() || mUnBinder == null) {
                    return;
                }

                // Only HTTP 200 is parsed. Any other status goes to the else branch, which shows
                // the load-failure tip.
                if (response != null && response.isSuccessful() && response.code() == 200) {
                    ResponseBody nBody = response.body();
                    if (nBody != null) {
                        try {
                            // string() reads the whole body in one go. The body is closed after
                            // the switch.
                            String nResponseContent = nBody.string();
                            if (!TextUtils.isEmpty(nResponseContent)) {
                                JSONObject nObject = new JSONObject(nResponseContent);
                                // The JSON status field picks the outcome: 1000 appends data, 1003
                                // passes the body to ApiConfig.changeTokenForInvalid and repeats
                                // the request, and anything else shows msg as a tip. getString
                                // throws JSONException if either field is missing, which the catch
                                // below handles.
                                String nReturnCode = nObject.getString("status");
                                String nReturnMsg = nObject.getString("msg");
                                switch (nReturnCode) {
                                    case "1000":
                                        // 1.判断该 fragment 是否已与 activity 完成绑定
                                        // 2.调用 doRequest 方法时,得判断在刷新的时候是否请求新数据,清空历史记录
                                        if (!isVisible() || mUnBinder == null) {
                                            return;
                                        }
                                        // This is the same pull-down or new-data test as at the
                                        // top of doRequest. It makes a refresh replace the list
                                        // instead of appending to it.
                                        if (mPagingState.mPullDown.equals(pCurrAction) || mPagingState.mRequestNewData) {
                                            mTotalRecords.clear();
                                        }
                                        turnOffSwipeRefresh(0L);
                                        // 解析
                                        CommunityInfoEntity nEntity = new Gson().fromJson(nResponseContent, CommunityInfoEntity.class);
                                        List<CommunityInfoEntity.DataBean.ListsBean> nLists = nEntity.getData().getLists();
                                        // 增加数据
                                        mTotalRecords.addAll(nLists);
                                        // mTotalPages of 0 marks the first page after a reset. The
                                        // total rows are read once, and the page count is rounded
                                        // up at 10 rows per page. For example, 23 rows gives 23/10
                                        // = 2, plus 1 for the remainder 3, so 3 pages.
                                        if (mPagingState.mTotalPages == 0) {
                                            mPagingState.mTotalRows = Integer.decode(nEntity.getData().getTotalRows());
                                            mPagingState.mTotalPages = mPagingState.mTotalRows / 10;
                                            mPagingState.mTotalPages = (mPagingState.mTotalRows % 10 > 0) ? mPagingState.mTotalPages + 1 : mPagingState.mTotalPages;
                                            mPagingState.mCurrStartIndex = 0;
                                            // The start and end indexes bound the slice of
                                            // mTotalRecords that this page added. For example,
                                            // pages of 10 records give 0..9 first, then 10..19.
                                            mPagingState.mCurrEndIndex = mTotalRecords.size() - 1;
                                        } else {
                                            mPagingState.mCurrStartIndex = mPagingState.mCurrEndIndex + 1;
                                            mPagingState.mCurrEndIndex = mTotalRecords.size() - 1;
                                        }
                                        // mCurrPage counts the pages received. It drives the next
                                        // page number in doRequest and the has-more test in
                                        // pullUpRequest.
                                        mPagingState.mCurrPage += 1;

                                        Log.i(TAG, "onResponse: TotalRecords => " + mTotalRecords.size());

                                        // The whole accumulated list is handed over, not just this
                                        // page, tagged with the action that triggered the request.
                                        notifyChanged(mTotalRecords, mUserAction);
                                        mPageRowsPair.clear();
                                        break;
                                    case "1003":
                                        // The same action is requested again after the token
                                        // handling, which replaces mCall with a new call.
                                        ApiConfig.changeTokenForInvalid(nResponseContent);
                                        // token 失效处理后重新请求
                                        if (!isVisible() || mUnBinder == null) {
                                            return;
                                        }
                                        doRequest(pCurrAction);
                                        break;
                                    default:
                                        if (!isVisible() || mUnBinder == null) {
                                            return;
                                        }
                                        turnOffSwipeRefresh(0L);
                                        // mTempList stays empty. notifyChanged therefore only
                                        // applies it when the adapter list is also empty, so
                                        // records already shown survive a failed load.
                                        notifyChanged(mTempList, mUserAction);
                                        showTip(nReturnMsg);
                                        break;
                                }
                            }
                        } catch (IOException error) {
                            // Reading the body can throw IOException. It is handled like a failed
                            // HTTP status.
                            if (!isVisible() || mUnBinder == null) {
                                return;
                            }
                            turnOffSwipeRefresh(0L);
                            notifyChanged(mTempList, mUserAction);
                            showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                            Log.i(TAG, "onResponse: " + error.getMessage());
                        } catch (JSONException error) {
                            // Malformed JSON, or a missing status or msg field, lands here with
                            // the same failure handling.
                            if (!isVisible() || mUnBinder == null) {
                                return;
                            }
                            turnOffSwipeRefresh(0L);
                            notifyChanged(mTempList, mUserAction);
                            showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                            Log.i(TAG, "onResponse: " + error.getMessage());
                        }
                        // Reached after the switch or after either catch. It stops the spinner,
                        // and the body is closed last.
                        turnOffSwipeRefresh(0L);
                        nBody.close();
                    }
                } else {
                    // A non-200 response or a missing response shows the load-failure tip, with
                    // the action tag appended.
                    if (!isVisible() || mUnBinder == null) {
                        return;
                    }
                    turnOffSwipeRefresh(0L);
                    notifyChanged(mTempList, mUserAction);
                    showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors, and calls cancelled in onPause, arrive here and get the same
                // failure handling as a bad HTTP status.
                if (!isVisible() || mUnBinder == null) {
                    return;
                }
                turnOffSwipeRefresh(0L);
                notifyChanged(mTempList, mUserAction);
                showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                Log.i(TAG, "onFailure: " + t.getMessage());
            }
        });
    }


    /**
     * 显示消息提示
     * @param pTip
     */
    private void showTip(final Object pTip) {
        // Accepts either a message string or a string resource id; any other type shows nothing.
        // It also clears mIsLoading and the page parameters, so the next pull can start a new
        // request.
        if (isVisible() && mUnBinder != null) {
            mIsLoading = false;
            if (mToast != null) {
                if (pTip instanceof String) mToast.showShortToast(pTip.toString());
                else if (pTip instanceof Integer) mToast.showShortToastByRes((Integer) pTip);
            }
            if (mPageRowsPair != null) {
                mPageRowsPair.clear();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toast helper is built once per fragment instance from the hosting activity.
        mToast = new ToastUtils(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The Unbinder kept from ButterKnife.bind is what every network callback checks to know
        // the views are still live.
        Log.i(TAG, "onCreateView: ");
        // 获取该 fragment 的 layout View
        View nContentView = inflater.inflate(R.layout.index_community_container, container, false);
        // 绑定 layout View
        mUnBinder = ButterKnife.bind(this, nContentView);
        // 设置刷新样式
        mSrContainer.setColorSchemeResources(R.color.colorPrimary);
        // 设置刷新监听
        mSrContainer.setOnRefreshListener(this);
        // 添加滚动监听,方便释放 image view 的占用内存
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is the idle scroll state. When scrolling stops, Glide's memory cache is
                // cleared and image loading resumes. Any moving state pauses image loading.
                switch (newState) {
                    // Idle
                    case 0:
                        // 释放 Memory 缓存
                        GlideManager.clearMemoryCache(getActivity());
                        // 恢复主线程的 RequestManager 请求线程
                        GlideManager.resume(IndexCommunityFragment.this);
                        break;
                    default:
                        // 暂停主线程的 RequestManager 请求线程
                        GlideManager.pause(IndexCommunityFragment.this);
                        break;
                }
            }
        });
        return nContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with no data and this fragment as its click listener, and its refresh
        // state is pull-down.
        final IndexCommunityAdapter nAdapter = new IndexCommunityAdapter(this, null);
        nAdapter.setCurrRefreshState(mPagingState.mPullDown);
        GridLayoutManager nGridManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        // Three columns: items of view type 0 take one column each, so three fit in a row, and
        // every other type spans the whole row.
        nGridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型 0 占一列,其余占满整行
                switch (nAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                }
                return 3;
            }
        });
        mRvContent.setLayoutManager(nGridManager);
        mRvContent.setAdapter(nAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instance is kept across configuration changes, so mTotalRecords and mPagingState
        // survive while the views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复主线程的 RequestManager 请求线程
        GlideManager.resume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the pending call sends it to onFailure, where the visibility check drops it.
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
        // 暂停主线程的 RequestManager 请求线程
        GlideManager.pause(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner and clears mIsLoading while the views are still bound, then unbinds.
        // The null mUnBinder makes later callbacks return early.
        turnOffSwipeRefresh(0L);
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed runnables are removed first, so none of them runs after mPagingState and
        // mTotalRecords are set to null below.
        mPostHandler.removeCallbacksAndMessages(null);
        if (mPagingState != null) {
            // 清除
            mPagingState.clear();
            mPagingState = null;
        }
        if (mTotalRecords != null) {
            mTotalRecords = null;
        }

        // 释放 Glide 的 Memory 缓存
        GlideManager.clearMemoryCache(getActivity());
    }

    @Override
    public void releaseState() {
        // Empties the paging state and records without setting them to null. The next time the
        // fragment becomes visible it sees no records and starts a fresh load.
        if (mPagingState != null) {
            mPagingState.clear();
        }
        if (mTotalRecords != null && !mTotalRecords.isEmpty()) {
            mTotalRecords.clear();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // mIsLoading ignores further pulls while a request is pending. setBothDirection(false)
        // keeps the layout out of two-direction mode until turnOffSwipeRefresh switches it back.
        if (!mIsLoading) {
            mIsLoading = true;
            // 设置刷新样式
            mSrContainer.setBothDirection(false);
            // 区分刷新
            if (SwipyRefreshLayoutDirection.TOP == direction) {
                pullDownRequest();
            } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
                pullUpRequest();
            }
        }
    }


    /**
     * 下拉动作
     */
    private void pullDownRequest() {
        // 确保 list 和 page 已经初始化
        if (mPagingState != null && mTotalRecords != null) {
            // Always sends a pull-down, which resets paging and replaces the records with page 1.
            doRequest(mPagingState.mPullDown);
        }
    }


    /**
     * 上拉动作
     */
    private void pullUpRequest() {
        // Three cases. If nothing has been loaded yet, a first load is sent. If pages remain, for
        // example 2 of 3 received, the next page is fetched. If all are loaded, for example 3 of
        // 3, the spinner stops and the no-more-data tip is shown.
        if (ensureInit()) {
            // 初始化加载数据
            doRequest(mPagingState.mPullDown);
        } else if (mPagingState.mCurrPage >= 1 && mPagingState.mCurrPage < mPagingState.mTotalPages) {
            // 自增数据请求
            doRequest(mPagingState.mPullUp);
        } else if (mPagingState.mCurrPage == mPagingState.mTotalPages) {
            // 全部数据已经加载完毕
            turnOffSwipeRefresh(0L);
            showTip(R.string.app_api_no_more_data);
        }
    }


    /**
     * 打开刷新动画
     */
    private void turnOnSwipeRefresh() {
        // Acts only if the spinner is not already showing. It also leaves two-direction mode for
        // the duration of the load.
        if (mSrContainer != null && !mSrContainer.isRefreshing()) {
            mSrContainer.setRefreshing(true);
            mSrContainer.setBothDirection(false);
        }
    }


    /**
     * 关闭刷新动画
     *
     * @param pDelayMills
     */
    private void turnOffSwipeRefresh(long pDelayMills) {
        // mIsLoading is cleared even when the spinner is not showing, so every caller unlocks
        // onRefresh.
        mIsLoading = false;
        if (mSrContainer != null && mSrContainer.isRefreshing()) {
            mSrContainer.setRefreshing(false);
            mSrContainer.setBothDirection(true);
        }
    }


    /**
     * 更新列表显示
     *
     * @param pBeanList
     */
    private void notifyChanged(List<CommunityInfoEntity.DataBean.ListsBean> pBeanList, String pUserAction) {
        // Pushes pBeanList when it has records, or when both it and the adapter list are empty.
        // For example, after a failed pull-up with 20 records shown, the empty list is not applied
        // and the 20 stay.
        if (mRvContent != null) {
            IndexCommunityAdapter nAdapter = (IndexCommunityAdapter) mRvContent.getAdapter();
            List<CommunityInfoEntity.DataBean.ListsBean> nList = nAdapter.getPagingList();
            if (!pBeanList.isEmpty() || (pBeanList.isEmpty() && (nList == null || nList.isEmpty()))) {
                // 1.有值数据
                // 2.在 list 和 list container 都为空时,第一次为没有数据的情况
                // 更新列表
                nAdapter.setCurrRefreshState(pUserAction);
                nAdapter.setPagingList(pBeanList);
            }
        }
    }


    @Override
    public void dynamicItemClick(View pView, int pPosition) {
        // The clicked view's tag carries the data. A feed row's tag is a post bean and opens
        // CommunityDetailActivity. A fixed button's tag is a key that CommunityInfoUtils turns
        // into an id and title, and it opens CommunityListActivity.
        switch (pView.getId()) {
            case R.id.rl_index_community_dynamic_info:
                // 点击了开 RecyclerView.item 的事件
                CommunityInfoEntity.DataBean.ListsBean nBean = (CommunityInfoEntity.DataBean.ListsBean) pView.getTag();
                if (nBean != null) {
                    NavigationCommunity nData = new NavigationCommunity(nBean.getId(), nBean.getTitle());
                    Intent nDisplay = new Intent(getActivity(), CommunityDetailActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target
                    // activity on the task stack instead of stacking another.
                    nDisplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    nDisplay.putExtra(AppCommonValue.PARCELABLE_KEY, nData);
                    startActivity(nDisplay);
                }
                break;
            case R.id.btn_index_community_fixed_content:
                // 点击了组件事件
                NavigationCommunity nNavigation = new NavigationCommunity();
                // 设置转换值
                String[] nStrs = CommunityInfoUtils.getIdAndTitle(getActivity(), String.valueOf(pView.getTag()));
                // getIdAndTitle returns the id at index 0 and the title at index 1.
                nNavigation.setId(nStrs[0]);
                nNavigation.setTitle(nStrs[1]);
                Intent nIntent = new Intent(getActivity(), CommunityListActivity.class);
                nIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                nIntent.putExtra(AppCommonValue.PARCELABLE_KEY, nNavigation);
                startActivity(nIntent);
                break;
        }
    }
}
