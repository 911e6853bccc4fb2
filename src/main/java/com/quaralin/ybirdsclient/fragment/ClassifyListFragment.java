/*
 * Shows one category's listing as a paged, pull-to-refresh RecyclerView whose sort field, sort
 * direction and has-picture filter are chosen with radio buttons and a checkbox. The launch bundle
 * supplies the category id, module id and address flag. ensureSet then uses the module id to hide
 * sort buttons that don't apply and to choose between the plain entity list and the picture entity
 * list, which fixes the adapter item type and the Gson bean used to parse responses. Swipe
 * gestures, sort clicks, the filter and the first resume all lead into doRequest, which builds the
 * query from the shared sort fields and PagingState and hands the parsed rows to the adapter
 * through notifyChanged. Tapping a row opens ClassifyDetailActivity with a copy of the launch
 * navigation data that carries the row's id.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velbevel.googlemap.common.NavigationList;
import com.google.gson.Gson;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.ClassifyDetailActivity;
import com.quaralin.ybirdsclient.adapter.ClassifyListAdapter;
import com.quaralin.ybirdsclient.api.ApiClassifyDetailService;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.PagingState;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyDetailOneEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyDetailTwoEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.HidenEvent;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.quaralin.ybirdsclient.view.ListViewDecoration;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 类型列表页面(二级分类)
 */
public class ClassifyListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, ClassifyListAdapter.ListItemClickListener {
    /**
     * Tag for every Log.i call in this class, so logcat output can be filtered by it.
     */
    private static final String TAG = "ClassifyListFragment";

    //初始化控件
    @BindView(R.id.cb_classify_list_has_pic)
    CheckBox mCbHasPic;
    /**
     * Sort buttons: ensureSet hides those that don't apply to the module, and each one is bound to
     * both onCheckedChanged and onClick.
     */
    @BindView(R.id.rb_classify_list_sort_by_salary)
    RadioButton mRbSalary;
    @BindView(R.id.rb_classify_list_sort_by_rent_money)
    RadioButton mRbRentMoney;
    @BindView(R.id.rb_classify_list_sort_by_price)
    RadioButton mRbPrice;
    @BindView(R.id.rb_classify_list_sort_by_id)
    RadioButton mRbId;
    @BindView(R.id.rg_classify_list_switch_group)
    RadioGroup mRgSwitchGroup;
    @BindView(R.id.rv_classify_list_content)
    RecyclerView mRvContent;
    /**
     * The swipe container drives both refresh (top gesture) and load-more (bottom gesture) through
     * onRefresh.
     */
    @BindView(R.id.sp_classify_list_container)
    SwipyRefreshLayout mSpContainer;

    //初始化上下文
    private Context mContext;
    //初始化butterkinf
    private Unbinder mUnBinder;
    //初始化Toast
    private ToastUtils mToast;

    //初始化参数
    private String mModuleId;
    /**
     * Set in ensureSet from the module id, or restored from saved state. True means picture
     * layout, ClassifyDetailTwoEntity beans, and the has-picture filter sent with each request.
     */
    private boolean mHasPic;//是否有图
    /**
     * Set in onRefresh and cleared only in turnOffSwipeRefresh, so a second swipe while a request
     * is running is ignored.
     */
    private boolean mIsLoading;//是否正在加载
    /**
     * Sent as the is-picture parameter, and only in picture mode. The has-pic checkbox switches it
     * between ApiConfig.mFlag_Has and mFlag_None.
     */
    private String mIsPicForInSort = ApiConfig.mFlag_None;//是否有图标记，默认没有
    //与Radio匹配的SortBy 名字和值
    private String mSortByKey = ApiConfig.mSortField_Value_Id;//默认使用id
    /**
     * Holds the direction the next click on a sort button will produce, not the one being sent.
     * onClick copies the current choice into mLastSortFlag and then flips this value.
     */
    private String mSortByDirection = ApiConfig.mSortField_Value_DESC;//默认降序
    //上一`SortBy` 排序顺序值
    private String mLastSortFlag = ApiConfig.mSortField_Value_DESC;//默认降序
    /**
     * Raised after the first automatic load in onResume. It lets the first click on an already
     * checked id button ask for ascending order instead of repeating the default descending load.
     */
    private boolean mFlag;//点击指定是否按ID降序
    private String mCatName;//类型名称
    /**
     * Category id sent as the category parameter on every request and replaced in makeNav for the
     * detail screen.
     */
    private String mId;//当前类型的Id
    /**
     * When true, scroll state changes post sticky HidenEvent messages through EventBus.
     */
    private boolean mHasAddress;//是否有地址

    //网络服务
    private Retrofit mRetrofit = YBirdsRetrofitUtils.getRetrofit();
    /**
     * Service built once per fragment from the shared Retrofit instance; doRequest calls
     * getListByCategory on it.
     */
    private ApiClassifyDetailService mDetailService = mRetrofit.create(ApiClassifyDetailService.class);

    //初始化网络请求所需要的参数
    private Map<String, String> mCommonCheckParameters = ApiConfig.getCommonCheckParameters();
    /**
     * Refilled on every doRequest. It is set to null in onDestroy, which makes doRequest return
     * early for any call that comes afterwards.
     */
    private Map<String, String> mParameterPair = ApiConfig.getDynamicParameters();

    //封装父`RecyclerView`分页信息对象
    private PagingState mPagingState = new PagingState();
    //init
    private List<ClassifyDetailOneEntity.DataBean.ListsBean> mTemplateOneList;
    /**
     * Collects every loaded page in picture mode. The adapter is handed this same list, so it is
     * cleared in place rather than replaced.
     */
    private List<ClassifyDetailTwoEntity.DataBean.ListsBean> mTemplateTwoList;
    //temp list
    private List<ClassifyDetailOneEntity.DataBean.ListsBean> mTempOneList;
    /**
     * Never filled in this class. Error paths pass it to notifyChanged, so an empty list reaches
     * the adapter only when nothing is shown yet.
     */
    private List<ClassifyDetailTwoEntity.DataBean.ListsBean> mTempTwoList;

    //主线程延迟任务
    private Handler mPostHandler = new Handler(Looper.getMainLooper());

    /**
     * The arguments must carry the NavigationList parcelable that init reads; without arguments
     * onCreate falls back to saved state.
     */
    public static ClassifyListFragment newInstance(Bundle pArgs) {
        ClassifyListFragment nFragment = new ClassifyListFragment();
        nFragment.setArguments(pArgs);
        return nFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the toast helper created here, before any view or request exists.
        mContext = context;
        mToast = new ToastUtils(mContext);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launch arguments take priority; saved state is read here only when the fragment has no
        // arguments.
        if (getArguments() != null) {//正常启动
            init(getArguments());
        } else {//销毁重建
            if (savedInstanceState != null) {
                initForRestore(savedInstanceState);
            }
        }
    }

    //首次初始化数据
    private void init(Bundle pArgs) {
        // Copies the launch navigation fields. mId becomes the category sent with each request,
        // and mModuleId selects the layout in ensureSet.
        if (pArgs != null) {
            NavigationList nav = pArgs.getParcelable("com.velbevel.googlemapparcelable");

            //拿到启动的参数
            mId = nav.getId();
            mModuleId = nav.getModuleId();
            mCatName = nav.getCatName();
            mHasAddress = nav.isHasAddress();
        }
    }

    //针对于重建的数据
    private void initForRestore(@NonNull Bundle pArgs) {
        // Restores the launch data from the nested bundle, then the filter and sort choices saved
        // in onSaveInstanceState. mLastSortFlag is not saved, so it starts again at its descending
        // default.
        Bundle nb = pArgs.getBundle("com.velbevel.googlemapparcelable");
        init(nb);
        mHasPic = pArgs.getBoolean("mHasPic");
        mIsPicForInSort = pArgs.getString("mIsPicForInSort");
        mSortByKey = pArgs.getString("mSortByKey");
        mSortByDirection = pArgs.getString("mSortByDirection");
    }

    /**
     * Inflates the list, binds the views and picks the adapter item type. ensureSet must run
     * before the mHasPic check because it sets mHasPic and creates the backing lists.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.classify_list_common_container, container, false);
        mUnBinder = ButterKnife.bind(this, rootView);//放在根节点下
        mSpContainer.setColorSchemeResources(R.color.color_65A76A);
        // Converts 95 dp to pixels for the spinner's end position; for example, a density of 2.0
        // gives 190 px.
        mSpContainer.setProgressViewEndTarget(false, (int) (95 * getResources().getDisplayMetrics().density));
        mSpContainer.setOnRefreshListener(this);
        //控制开关
        ensureSet();
        //在此初始化Adapter
        if (mHasPic) {
            // Both branches pass a null list; the first page arrives later through notifyChanged.
            ClassifyListAdapter<ClassifyDetailTwoEntity.DataBean.ListsBean> nAdapter =
                    new ClassifyListAdapter<>(this, null, mHasPic, mHasAddress, mModuleId);
            setAdapter(nAdapter);
        } else {
            ClassifyListAdapter<ClassifyDetailOneEntity.DataBean.ListsBean> nAdapter =
                    new ClassifyListAdapter<>(this, null, mHasPic, mHasAddress, mModuleId);
            setAdapter(nAdapter);
        }
        return rootView;
    }

    //加载适配器
    private void setAdapter(ClassifyListAdapter pAdapter) {
        // Installs the layout manager, divider decoration and adapter, and starts the adapter in
        // the pull-down refresh state before any data exists.
        LinearLayoutManager nLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        //设置第一次的刷新状态
        pAdapter.setCurrRefreshState(mPagingState.mPullDown);

        //设置布局管理器,添加```装饰物`,添加适配器
        mRvContent.setLayoutManager(nLayoutManager);
        // Each call adds another decoration; in this class setAdapter runs once per onCreateView.
        mRvContent.addItemDecoration(new ListViewDecoration());
        mRvContent.setHasFixedSize(true);
        mRvContent.setAdapter(pAdapter);
        //添加滑动监听
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When idle, image requests resume and Glide's memory cache is cleared; while
                // dragging or settling, requests pause. With an address, the sticky HidenEvent
                // carries true when idle and false while moving.
                switch (newState) {//recyclerView滑动状态
                    case RecyclerView.SCROLL_STATE_IDLE://不滑动
                        if (mHasAddress) {
                            EventBus.getDefault().postSticky(new HidenEvent(true));
                        }
                        GlideManager.clearMemoryCache(getActivity());
                        GlideManager.resume(ClassifyListFragment.this);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://正在拖拽屏幕
                        if (mHasAddress) {
                            EventBus.getDefault().postSticky(new HidenEvent(false));
                        }
                        GlideManager.pause(ClassifyListFragment.this);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性继续滑动
                        if (mHasAddress) {
                            EventBus.getDefault().postSticky(new HidenEvent(false));
                        }
                        GlideManager.pause(ClassifyListFragment.this);
                        break;
                }
            }
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        //重建的时候的数据的在此加载的
        if (savedInstanceState != null) {
            // Runs after onCreateView, so the saved mHasPic and sort choices overwrite what
            // ensureSet derived from the module id.
            initForRestore(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads the first page only when nothing is held yet (an empty list or no page count), so
        // returning to a filled list does not reload it.
        if (mHasPic && mTemplateTwoList != null) {
            if (mTemplateTwoList.isEmpty() || mPagingState.mTotalPages == 0) {
                // The 200 ms delay is posted on the main looper. The mUnBinder check skips the
                // load if the view was destroyed during the wait.
                mPostHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mUnBinder != null) {
                            turnOnSwipeRefresh();
                            doRequest(mPagingState.mPullDown);
                            // mFlag is raised after the first load so that the next click on an
                            // already checked id button can switch to ascending (see onClick).
                            mFlag = true;
                        }
                    }
                }, 200L);
            }
        } else {
            // Plain mode. The list is null only when ensureSet matched no module id, and then no
            // automatic load happens.
            if (mTemplateOneList != null) {
                if (mTemplateOneList.isEmpty() || mPagingState.mTotalPages == 0) {
                    mPostHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mUnBinder != null) {
                                turnOnSwipeRefresh();
                                doRequest(mPagingState.mPullDown);
                                mFlag = true;
                            }
                        }
                    }, 200L);
                }
            }
        }

        //图片在恢复的时候恢复显示
        GlideManager.resume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //图片在暂停的时候，暂停请求
        GlideManager.pause(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存启动参数与排序状态
        outState.putBundle(AppCommonValue.PARCELABLE_KEY, getArguments());
        outState.putBoolean("mHasPic", mHasPic);
        outState.putString("mIsPicForInSort", mIsPicForInSort);
        outState.putString("mSortByKey", mSortByKey);
        outState.putString("mSortByDirection", mSortByDirection);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null mUnBinder marks the view as gone; every asynchronous path checks it before
        // touching views.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清理资源
        if (mPagingState != null) {
            mPagingState.clear();
            mPagingState = null;
        }
        mParameterPair = null;
        if (mHasPic) {
            mTemplateTwoList = null;
            mTempTwoList = null;
        } else {
            mTemplateOneList = null;
            mTempOneList = null;
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Swipes are ignored while a request runs. Disabling both directions hides the other
        // gesture until turnOffSwipeRefresh enables them again.
        if (!mIsLoading) {
            mIsLoading = true;
            mSpContainer.setBothDirection(false);
            if (direction == SwipyRefreshLayoutDirection.TOP) {//刷新
                pullDownRequest();
            } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {//加载
                pullUpRequest();
            }
        }
    }

    //下拉刷新数据
    private void pullDownRequest() {
        // Starts again from the first page. It is skipped after onDestroy or when ensureSet
        // created no list for this mode.
        if (mHasPic) {
            if (mPagingState != null && mTemplateTwoList != null) {
                doRequest(mPagingState.mPullDown);
            }
        } else {
            if (mPagingState != null && mTemplateOneList != null) {
                doRequest(mPagingState.mPullDown);
            }
        }
    }

    //上拉加载数据
    private void pullUpRequest() {
        // If nothing has loaded yet, a load-more acts as a refresh. Otherwise the next page is
        // requested while mCurrPage is from 1 to mTotalPages - 1; for example, 2 of 3 loads page
        // 3. At the last page the spinner stops and a no-more-data tip shows.
        if (whetherInit()) {
            doRequest(mPagingState.mPullDown);
        } else {
            if (mPagingState.mCurrPage >= 1 && mPagingState.mCurrPage < mPagingState.mTotalPages) {
                doRequest(mPagingState.mPullUp);
            } else if (mPagingState.mCurrPage == mPagingState.mTotalPages) {
                turnOffSwipeRefresh(0L);
                showTip(R.string.app_api_no_more_data);
            }
        }
    }

    //判断是否尚未加载过数据
    private boolean whetherInit() {
        // True only when the mode's list exists, is empty, and PagingState reports zero total
        // rows; a missing list returns false.
        boolean nIsTrue = true;
        if (mHasPic) {
            if (mTemplateTwoList == null) return false;
            nIsTrue = mTemplateTwoList.isEmpty() && mPagingState != null && mPagingState.mTotalRows == 0;
        } else {
            if (mTemplateOneList == null) return false;
            nIsTrue = mTemplateOneList.isEmpty() && mPagingState != null && mPagingState.mTotalRows == 0;
        }
        return nIsTrue;
    }

    //发送请求
    private void doRequest(@NonNull final String pCurrAction) {
        // Shared by refresh, load-more, sort and filter changes. The action string decides whether
        // paging restarts and which refresh state the adapter gets.
        if (mPagingState == null || mParameterPair == null) return;

        Log.i(TAG, "doRequest: mPageState => " + mPagingState);
        // A pull-down, or a request flagged as new data, resets paging before the page number is
        // computed, so the request starts over.
        if (mPagingState.mPullDown.equals(pCurrAction) || mPagingState.mRequestNewData) {
            mPagingState.clear();
        }
        // The map is emptied and refilled each time, so parameters from an earlier request don't
        // carry over into this one.
        mParameterPair.clear();
        if (mHasPic) {//有图形数据
            mParameterPair.put(ApiConfig.mParameter_IsPic_Key, mIsPicForInSort);
        }
        mParameterPair.put(ApiConfig.mParameter_CatId_Key, mId);
        mParameterPair.put(ApiConfig.mParameter_SortBy_Name_Key, mSortByKey);
        // The direction sent is mLastSortFlag, the value onClick or reset last settled on, not
        // mSortByDirection.
        mParameterPair.put(ApiConfig.mParameter_SortBy_Value_Key, mLastSortFlag);//组合
        Log.i(TAG, "doRequest: ParameterPair => " + mParameterPair.toString() +
                ", CurrAction => " + pCurrAction);

        // mCurrPage counts the pages already loaded, so the page sent is one past them; with 2
        // pages loaded this asks for page 3.
        mParameterPair.put(ApiConfig.mParameter_Page_Key, String.valueOf(mPagingState.mCurrPage + 1));
        Call<ResponseBody> nResponseBodyCall = mDetailService.getListByCategory(ApiConfig.mModule_ClassifiedInfo,
                ApiConfig.mMethod_GetListByCategory, mCommonCheckParameters, mParameterPair);
        nResponseBodyCall.enqueue(new Callback<ResponseBody>() {
            // Captured per call so the callback applies the action that started it, even if
            // another request begins in the meantime.
            String mUserAction = pCurrAction;//对于不同的操作进行处理

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Responses that arrive after the fragment is hidden or its view is unbound are
                // dropped without touching any views.
                if (isVisible() && mUnBinder != null) {
                    if (response != null && response.isSuccessful() && response.code() == 200) {
                        ResponseBody nBody = response.body();
                        if (nBody != null) {
                            String nResponseContent;
                            //页面已不可见时不关闭刷新与响应体
                            boolean mKeepForInSort = true;
                            try {
                                // string() consumes the body, so the same text is used both for
                                // the JSONObject status check and for Gson parsing.
                                nResponseContent = nBody.string();
                                if (!TextUtils.isEmpty(nResponseContent)) {
                                    JSONObject nObject = new JSONObject(nResponseContent);
                                    String nReturnCode = nObject.getString("status");
                                    String nReturnMsg = nObject.getString("msg");
                                    // "1000" carries data, "1003" records an invalid token and
                                    // retries the same action, and any other status shows the
                                    // server's msg.
                                    switch (nReturnCode) {
                                        case "1000":
                                            if (isVisible() && mUnBinder != null) {
                                                turnOffSwipeRefresh(0L);
                                                //根据接口 将类型都放在data大类`下的lists`数组中（一）
                                                JSONObject nDataObj = nObject.getJSONObject("data");
                                                JSONArray nListArr = nDataObj.getJSONArray("lists");
                                                // On a refresh, an empty page clears the shown rows
                                                // and hands the adapter the emptied list; on
                                                // load-more the rows stay. Either way a toast shows
                                                // and the method returns here.
                                                if (nListArr == null || nListArr.length() == 0) {
                                                    //对于刷新状态，清空已显示的列表
                                                    if (mPagingState.mPullDown.equals(mUserAction) || mPagingState.mRequestNewData) {
                                                        ensureClear();
                                                        ClassifyListAdapter nAdapter = (ClassifyListAdapter) mRvContent.getAdapter();
                                                        nAdapter.setCurrRefreshState(mUserAction);
                                                        nAdapter.setPagingList(mHasPic ? mTemplateTwoList : mTemplateOneList);
                                                    }
                                                    mToast.showShortToast("没有数据!");
                                                    return;
                                                }
                                                //对于刷新状态，清空列表
                                                if (mPagingState.mPullDown.equals(mUserAction) || mPagingState.mRequestNewData) {
                                                    ensureClear();
                                                    Log.i(TAG, "onResponse: clear result");
                                                }

                                                if (mHasPic) {//带有图片的Bean类
                                                    Gson gson = new Gson();
                                                    ClassifyDetailTwoEntity nEntity = gson.fromJson(nResponseContent, ClassifyDetailTwoEntity.class);

                                                    List<ClassifyDetailTwoEntity.DataBean.ListsBean> nLists = nEntity.getData().getLists();
                                                    //再将此table 加入
                                                    mTemplateTwoList.addAll(nLists);
                                                    //如果是首次页码数为0
                                                    if (mPagingState.mTotalPages == 0) {

                                                        // Integer.decode accepts plain decimal text and also
                                                        // 0x or # hex and leading-zero octal forms.
                                                        mPagingState.mTotalRows = Integer.decode(nEntity.getData().getTotalRows());
                                                        int nDivision = mPagingState.mTotalRows / 10;
                                                        int nMod = mPagingState.mTotalRows % 10;
                                                        mPagingState.mTotalPages = nMod > 0 ? nDivision + 1 : nDivision;

                                                        mPagingState.mCurrStartIndex = 0;
                                                        mPagingState.mCurrEndIndex = mTemplateTwoList.size() - 1;
                                                    } else {//其余页码将序号调整
                                                        // Later pages start right after the previous end
                                                        // index; in picture mode the end is the last index,
                                                        // size - 1.
                                                        mPagingState.mCurrStartIndex = mPagingState.mCurrEndIndex + 1;
                                                        mPagingState.mCurrEndIndex = mTemplateTwoList.size() - 1;
                                                    }
                                                    Log.i(TAG, "onResponse: mTemplateTwoList size => " + mTemplateTwoList.size());
                                                    // The page count grows only after a non-empty page
                                                    // is added, so an empty or failed request leaves the
                                                    // next page number unchanged.
                                                    mPagingState.mCurrPage++;
                                                    notifyChanged(mTemplateTwoList, mUserAction);
                                                } else {
                                                    Gson gson = new Gson();
                                                    ClassifyDetailOneEntity nEntity = gson.fromJson(nResponseContent, ClassifyDetailOneEntity.class);
                                                    List<ClassifyDetailOneEntity.DataBean.ListsBean> nLists = nEntity.getData().getLists();
                                                    mTemplateOneList.addAll(nLists);
                                                    if (mPagingState.mTotalPages == 0) {//如果是首次页码数为0

                                                        mPagingState.mTotalRows = Integer.decode(nEntity.getData().getTotalRows());
                                                        int nDivision = mPagingState.mTotalRows / 10;
                                                        int nMod = mPagingState.mTotalRows % 10;
                                                        mPagingState.mTotalPages = nMod > 0 ? nDivision + 1 : nDivision;

                                                        mPagingState.mCurrStartIndex = 0;
                                                        mPagingState.mCurrEndIndex = mTemplateOneList.size();
                                                    } else {//其余页码将序号调整
                                                        mPagingState.mCurrStartIndex = mPagingState.mCurrEndIndex + 1;
                                                        mPagingState.mCurrEndIndex = mTemplateOneList.size();
                                                    }
                                                    Log.i(TAG, "onResponse: mTemplateOneList size => " + mTemplateOneList.size());
                                                    mPagingState.mCurrPage++;
                                                    notifyChanged(mTemplateOneList, mUserAction);
                                                }
                                                Log.i(TAG, "doRequest: mPageState => " + mPagingState);
                                                // Emptied after a successful page, so the next
                                                // request rebuilds every parameter.
                                                mParameterPair.clear();
                                            } else {
                                                mKeepForInSort = false;
                                            }
                                            break;
                                        case "1003"://token  失效 通知刷新
                                            //记录失效
                                            ApiConfig.changeTokenForInvalid(nResponseContent);
                                            if (isVisible() && mUnBinder != null) {
                                                doRequest(pCurrAction);
                                            } else {
                                                mKeepForInSort = false;
                                            }
                                            break;
                                        default:
                                            // On an error status the empty temp list goes through
                                            // notifyChanged, so shown rows stay and only an empty
                                            // adapter receives an empty list.
                                            if (isVisible() && mUnBinder != null) {
                                                turnOffSwipeRefresh(0L);
                                                if (mHasPic) {
                                                    notifyChanged(mTempTwoList, mUserAction);
                                                    showTip(nReturnMsg);
                                                } else {
                                                    notifyChanged(mTempOneList, mUserAction);
                                                    showTip(nReturnMsg);
                                                }
                                            } else {
                                                mKeepForInSort = false;
                                            }
                                            break;
                                    }
                                }
                            } catch (IOException | JSONException e) {
                                // Read or JSON failures leave paging unchanged, and the tip adds
                                // the action string to the failure text.
                                if (isVisible() && mUnBinder != null) {
                                    turnOffSwipeRefresh(0L);
                                    if (mHasPic) {
                                        notifyChanged(mTempTwoList, mUserAction);
                                        showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                                    } else {
                                        notifyChanged(mTempOneList, mUserAction);
                                        showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                                    }
                                    Log.i(TAG, "onResponse: " + e.getMessage());
                                } else {
                                    mKeepForInSort = false;
                                }
                            }
                            if (mKeepForInSort) {
                                turnOffSwipeRefresh(0L);
                                nBody.close();
                            }
                        }
                    } else {
                        // A non-200 or unsuccessful HTTP response is handled like a failure:
                        // spinner off, rows kept, tip shown.
                        if (isVisible() && mUnBinder != null) {
                            turnOffSwipeRefresh(0L);
                            if (mHasPic) {
                                notifyChanged(mTempTwoList, mUserAction);
                                showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                            } else {
                                notifyChanged(mTempOneList, mUserAction);
                                showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures get the same handling as a bad response, and only
                // while the fragment is visible.
                if (isVisible() && mUnBinder != null) {
                    turnOffSwipeRefresh(0L);
                    if (mHasPic) {
                        notifyChanged(mTempTwoList, mUserAction);
                        showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                    } else {
                        notifyChanged(mTempOneList, mUserAction);
                        showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                    }
                    Log.i(TAG, "onFailure: " + t.getMessage());
                }
            }
        });
    }

    //根据有图与无图显示
    private void ensureSet() {
        // Module ids fall into five groups. Each group hides the sort buttons that don't apply,
        // sets picture mode, and creates the matching empty lists. Ids in no group leave every
        // control visible and create no list.
        switch (mModuleId) {
            case "1":
            case "4":
            case "7":
            case "11":
            case "23":
            case "26":
            case "29":
            case "33":
                // Plain modules sorted by id only, with the has-picture checkbox hidden.
                mRbSalary.setVisibility(View.GONE);
                mRbRentMoney.setVisibility(View.GONE);
                mRbPrice.setVisibility(View.GONE);
                mCbHasPic.setVisibility(View.GONE);//默认不显示图片
                mHasPic = false;
                mTemplateOneList = new ArrayList<>();
                mTempOneList = new ArrayList<>(1);
                break;
            case "2":
            case "3":
            case "24":
            case "25":
                // Plain modules that keep salary sort; rent and price are hidden.
                mRbRentMoney.setVisibility(View.GONE);
                mRbPrice.setVisibility(View.GONE);
                mCbHasPic.setVisibility(View.GONE);//默认不显示图片
                mHasPic = false;
                mTemplateOneList = new ArrayList<>();
                mTempOneList = new ArrayList<>(1);
                break;
            case "5":
            case "6":
            case "27":
            case "28":
                // Picture modules that keep rent-money sort; the has-picture checkbox stays
                // visible.
                mRbSalary.setVisibility(View.GONE);
                mRbPrice.setVisibility(View.GONE);
                mHasPic = true;
                mTemplateTwoList = new ArrayList<>();
                mTempTwoList = new ArrayList<>(1);
                break;
            case "8":
            case "9":
            case "10":
            case "13":
            case "16":
            case "17":
            case "18":
            case "19":
            case "20":
            case "21":
            case "22":
            case "30":
            case "31":
            case "32":
            case "35":
            case "38":
            case "39":
            case "40":
            case "41":
            case "42":
            case "43":
            case "44":
                // Picture modules sorted by id only.
                mRbSalary.setVisibility(View.GONE);
                mRbRentMoney.setVisibility(View.GONE);
                mRbPrice.setVisibility(View.GONE);
                mHasPic = true;
                mTemplateTwoList = new ArrayList<>();
                mTempTwoList = new ArrayList<>(1);
                break;
            case "12":
            case "14":
            case "15":
            case "34":
            case "36":
            case "37":
                // Picture modules that keep price sort.
                mRbSalary.setVisibility(View.GONE);
                mRbRentMoney.setVisibility(View.GONE);
                mHasPic = true;
                mTemplateTwoList = new ArrayList<>();
                mTempTwoList = new ArrayList<>(1);
                break;
            default:
                break;
        }
    }

    //toast
    private void showTip(Object pTip) {
        // Accepts text or a string resource id; any other type shows nothing. It also clears the
        // parameter map, so error paths reset it too.
        if (!isVisible() || mUnBinder == null) return;
        if (mToast != null) {
            if (pTip instanceof String) {
                mToast.showShortToast(pTip.toString());
            } else if (pTip instanceof Integer) {
                mToast.showShortToastByRes((Integer) pTip);
            }
        }
        if (mParameterPair != null) mParameterPair.clear();
    }

    //打开刷新动画
    private void turnOnSwipeRefresh() {
        // Turns the spinner on only if it isn't already showing, so repeated calls don't restart
        // it.
        if (mSpContainer != null && !mSpContainer.isRefreshing()) {
            //打开刷新动画
            mSpContainer.setRefreshing(true);
        }
    }

    //关闭刷新动画
    private void turnOffSwipeRefresh(long pDelayMills) {
        // mIsLoading is cleared every time; the swipe directions are re-enabled only when the
        // spinner was showing.
        mIsLoading = false;
        if (mSpContainer != null && mSpContainer.isRefreshing()) {
            //关闭刷新动画
            mSpContainer.setRefreshing(false);
            //显示上下啦刷新图标
            mSpContainer.setBothDirection(true);
        }
    }

    //第一次开始加载
    private void delayDoRequest(int pDelayMills) {
        // Used by sort and filter changes. It shows the spinner and requests a fresh first page
        // with the current settings.
        turnOnSwipeRefresh();
        doRequest(mPagingState.mPullDown);//处理第一次排序
    }

    //改变资源
    private void notifyChanged(List<?> pBeanList, String pUserAction) {
        // Replaces the adapter's list when the new list has rows, or when both the new list and
        // the shown list are empty, so an empty list never wipes rows already shown. For example,
        // an error with 10 rows shown changes nothing.
        if (mUnBinder != null) {
            ClassifyListAdapter nAdapter = (ClassifyListAdapter) mRvContent.getAdapter();
            List nList = nAdapter.getPagingList();
            if (!pBeanList.isEmpty() || (pBeanList.isEmpty()
                    && (nList == null || nList.isEmpty()))) {
                nAdapter.setCurrRefreshState(pUserAction);
                nAdapter.setPagingList(pBeanList);
            }
        }
    }

    //监听CheckBox/RadioButton 事件
    @OnCheckedChanged({R.id.cb_classify_list_has_pic, R.id.rb_classify_list_sort_by_price,
            R.id.rb_classify_list_sort_by_id, R.id.rb_classify_list_sort_by_rent_money,
            R.id.rb_classify_list_sort_by_salary})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checkbox change reloads at once; a radio change only records the sort key and
        // direction, and the reload comes from onClick.
        switch (buttonView.getId()) {
            //是否有图
            case R.id.cb_classify_list_has_pic:
                if (isChecked) {
                    mIsPicForInSort = ApiConfig.mFlag_Has;
                    delayDoRequest(0);
                } else {
                    mIsPicForInSort = ApiConfig.mFlag_None;
                    delayDoRequest(0);
                }
                break;
            //相应radio事件
            case R.id.rb_classify_list_sort_by_salary:
                if (isChecked) {
                    mSortByKey = ApiConfig.mSortField_Value_Salary;
                    mSortByDirection = ApiConfig.mSortField_Value_DESC;
                } else {
                    // Leaving a radio resets its indicator and the sent direction, so the next
                    // button starts from descending.
                    reset(buttonView);
                }
                break;
            case R.id.rb_classify_list_sort_by_rent_money:
                if (isChecked) {
                    mSortByKey = ApiConfig.mSortField_Value_Rent_Money;
                    mSortByDirection = ApiConfig.mSortField_Value_DESC;
                } else {
                    reset(buttonView);
                }
                break;
            case R.id.rb_classify_list_sort_by_price:
                if (isChecked) {
                    mSortByKey = ApiConfig.mSortField_Value_Price;
                    mSortByDirection = ApiConfig.mSortField_Value_DESC;
                } else {
                    reset(buttonView);
                }
                break;
            case R.id.rb_classify_list_sort_by_id:
                Log.i(TAG, "onCheckedChanged: mSortByDirection => " + mSortByDirection + ", mFlag => " + mFlag);
                if (isChecked) {
                    mSortByKey = ApiConfig.mSortField_Value_Id;
                    mSortByDirection = ApiConfig.mSortField_Value_DESC;
                    // Newly checking the id button clears mFlag, so the ascending first-click
                    // branch in onClick applies only when id was already checked.
                    if (mFlag) {//第一次排序时为降序
                        mFlag = false;
                    }
                } else {
                    reset(buttonView);
                }
                break;
            default:
                break;
        }
    }

    //重置为默认降序
    private void reset(CompoundButton pView) {
        // Restores the default indicator and sets the sent direction back to descending. The sort
        // key is left for the newly checked button to set.
        pView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.classify_detail_sort_indicator, 0);
        mLastSortFlag = ApiConfig.mSortField_Value_DESC;
    }

    //监听排序按钮(按照当前选中选项进行排序，就算未选中，也照常处理)
    @OnClick({R.id.rb_classify_list_sort_by_price, R.id.rb_classify_list_sort_by_id,
            R.id.rb_classify_list_sort_by_rent_money, R.id.rb_classify_list_sort_by_salary})
    public void onClick(View v) {
        // Sends the direction held in mSortByDirection and flips it for the next click, swapping
        // the indicator icon. A button that was just checked got DESC in onCheckedChanged, so its
        // first click sends DESC and the next sends ASC.
        CompoundButton nRadio = (CompoundButton) v;
        // With id already checked and mFlag set after the first load, the first click forces ASC,
        // so it reverses the default descending list instead of repeating it.
        if (R.id.rb_classify_list_sort_by_id == v.getId() && nRadio.isChecked() && mFlag) {
            Log.i(TAG, "onCheckedChanged: mSortByDirection => " + mSortByDirection + ", mFlag => " + mFlag);
            mSortByDirection = ApiConfig.mSortField_Value_ASC;//第一次点击时为正序
            mFlag = false;
        }
        if (mSortByDirection.equals(ApiConfig.mSortField_Value_DESC)) {//降序
            mLastSortFlag = ApiConfig.mSortField_Value_DESC;
            mSortByDirection = ApiConfig.mSortField_Value_ASC;
            nRadio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.classify_detail_sort_indicator, 0);
        } else {//升序
            mLastSortFlag = ApiConfig.mSortField_Value_ASC;//点击的是正序
            mSortByDirection = ApiConfig.mSortField_Value_DESC;

            nRadio.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.classify_detail_asc_sort_indicator_selected, 0);
        }
        delayDoRequest(0);
    }

    //清除数据
    private void ensureClear() {
        // Clears only the list for the current mode, and only if it has rows; in plain mode the
        // else branch handles mTemplateOneList.
        if (mHasPic && mTemplateTwoList != null && !mTemplateTwoList.isEmpty()) {
            mTemplateTwoList.clear();
        } else if (mTemplateOneList != null && !mTemplateOneList.isEmpty()) {
            mTemplateOneList.clear();
        }
    }

    //监听二级类别点击
    @Override
    public void itemClick(View pView, int pPosition) {
        //这样不设置类型，会更加灵活一点
        Object itemObj = ((ClassifyListAdapter) mRvContent.getAdapter()).getItem(pPosition);
        // The clicked view's id tells which bean type the item is, so the cast matches the
        // adapter's item type.
        switch (pView.getId()) {
            case R.id.rl_classify_detail_temp_one_item://一级
                if (itemObj != null) {
                    ClassifyDetailOneEntity.DataBean.ListsBean bean = (ClassifyDetailOneEntity.DataBean.ListsBean) itemObj;
                    startTarget(bean.getId());
                }
                break;
            case R.id.rl_classify_detail_temp_two_item://二级
                if (itemObj != null) {
                    ClassifyDetailTwoEntity.DataBean.ListsBean bean = (ClassifyDetailTwoEntity.DataBean.ListsBean) itemObj;
                    startTarget(bean.getId());
                }
                break;
        }
    }

    //打开三级
    private void startTarget(String catId) {
        // Opens the detail screen with navigation data built by makeNav from the clicked row's id.
        Intent tent = new Intent(getActivity(), ClassifyDetailActivity.class);
        //直接使用二级，修改mCatId
        tent.putExtra("com.velbevel.googlemapparcelable", makeNav(catId));
        startActivity(tent);
    }

    //制造Nav
    private NavigationList makeNav(String catId) {
        // Copies the module id, category name and address flag from the launch arguments,
        // replacing only the id with the clicked row's id.
        NavigationList nav = getArguments().getParcelable("com.velbevel.googlemapparcelable");
        return new NavigationList(catId, nav.getModuleId(), nav.getCatName(), nav.isHasAddress());
    }

    /**
     * <p>获取数据(注意这里使用的`mxx`字段来自`ListsBean`)</p>
     *
     * @param target 目标对象
     * @return 数据
     */
    public <T> List<T> getData(Class<T> target) {
        // Returns the plain list when asked for ClassifyDetailOneEntity's ListsBean, otherwise the
        // picture list. It returns the field itself, which is null for the mode not in use.
        return ClassifyDetailOneEntity.DataBean.ListsBean.class == target
                ? (List<T>) mTemplateOneList : (List<T>) mTemplateTwoList;
    }
}
