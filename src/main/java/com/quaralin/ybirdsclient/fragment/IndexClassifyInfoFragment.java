/*
 * Shows categories in a two-column grid. doRequest calls the Retrofit service and builds a flat
 * list in which each category name string is followed by its ClassifyBean entries. notifyChanged
 * hands that list to IndexClassifyInfoAdapter. Loading starts from setUserVisibleHint or
 * onActivityCreated, whichever finds the fragment visible, its view present and the list empty,
 * and a loading dialog stays up until a result handler closes it. Callbacks check isVisible() and
 * mUnBinder before touching views, because a response can arrive after the page is hidden. Adapter
 * clicks come back through onClassifyItemClick, which either retries the load or opens
 * ClassifyListActivity.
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

import com.velbevel.googlemap.common.NavigationList;
import com.google.gson.Gson;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.ClassifyListActivity;
import com.quaralin.ybirdsclient.adapter.IndexClassifyInfoAdapter;
import com.quaralin.ybirdsclient.api.ApiClassifyInfoListService;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyBean;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyListEntity;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.CommonUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;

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
 * 分类信息列表
 */
public class IndexClassifyInfoFragment extends BaseFragment
        implements IndexClassifyInfoAdapter.ClassifyItemClickListener {

    // 日志标签
    private static final String TAG = "IndexClassifyInfoFragment";

    /**
     * Filled by ButterKnife.bind in onCreateView, and ButterKnife clears it again on unbind;
     * notifyChanged checks it for null so that a late response after the view is gone updates
     * nothing.
     */
    @BindView(R.id.rv_index_classify_content_layout)
    public RecyclerView mRvContentLayout;

    // 是否创建Fragment
    private Unbinder mUnBinder;

    // 创建Retrofit
    private Retrofit mRetrofit = YBirdsRetrofitUtils.getRetrofit();

    // Api通用信息参数
    private Map<String, String> mCommonCheckParameters = ApiConfig.getCommonCheckParameters();

    // 创建接口实现类
    private ApiClassifyInfoListService mClassifyListService = mRetrofit.create(ApiClassifyInfoListService.class);

    // Toast
    private ToastUtils mToast;

    // 分类信息列表
    private List<Object> mClassifyList = new LinkedList<>();

    // 加载对话框
    private DialogFragmentUtils mLoadingDialog = DialogFragmentUtils.newInstance(R.string.app_common_loading_tip);

    // Handler
    private Handler mPostHandler = new Handler(Looper.getMainLooper());

    /**
     * 新建分类信息列表视图实例
     */
    public static IndexClassifyInfoFragment newInstance() {
        // No argument Bundle is set, because the fragment fetches all its data itself.
        return new IndexClassifyInfoFragment();
    }

    /**
     * 懒加载-当前Fragment数据可见时调用
     * @param isVisibleToUser 设置Fragment是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy loading: an empty list means no data has been fetched yet, so once the view exists
        // the dialog is shown and a request starts (otherwise onActivityCreated starts it); a
        // filled list is only pushed to the adapter again. After onDestroy the list is null and
        // nothing happens.
        if (isVisibleToUser && mClassifyList != null) {
            if (mClassifyList.isEmpty()) {
                // 第一次则加载，否则延迟刷新列表
                if (getView() != null) {
                    mLoadingDialog.show(getActivity().getSupportFragmentManager(), TAG);
                    doRequest();
                }
            } else if (mPostHandler != null) {
                // The Runnable reads mClassifyList when it runs after 500 ms, not when it is
                // posted, so it pushes whatever the field holds at that moment.
                mPostHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyChanged(mClassifyList);
                    }
                }, 500);
            }
        }
    }

    /**
     * 初始化当前Fragment
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        // Built in onCreate because ToastUtils takes the Activity, which is attached by this point
        // in the lifecycle.
        mToast = new ToastUtils(getActivity());
    }

    /**
     * 创建视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View nContainerView = inflater.inflate(R.layout.index_classify_container, container, false);
        mUnBinder = ButterKnife.bind(this, nContainerView);
        // The adapter starts with no list; the data arrives later through setClassifyList in
        // notifyChanged, and this fragment receives its item clicks.
        final IndexClassifyInfoAdapter nClassifyAdapter = new IndexClassifyInfoAdapter(this, null);
        GridLayoutManager nLayoutManager = new GridLayoutManager(getActivity(), 2,
                GridLayoutManager.VERTICAL, false);
        // The grid has 2 spans per row, so an item of type -3 or -1 fills a row alone, while two
        // items of any other type sit side by side.
        nLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int nItemType = nClassifyAdapter.getItemViewType(position);
                // 类型 -3 和 -1 占满整行
                switch (nItemType) {
                    case -3:
                    case -1:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        mRvContentLayout.setLayoutManager(nLayoutManager);
        // The RecyclerView's own size does not change with the adapter content, so item changes
        // need no full relayout.
        mRvContentLayout.setHasFixedSize(true);
        mRvContentLayout.setAdapter(nClassifyAdapter);
        return nContainerView;
    }

    /**
     * Fragment激活
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps mClassifyList across a configuration change, because
        // onDestroy is not run for a retained fragment then, and the categories are not fetched
        // again.
        setRetainInstance(true);
        // Covers the case where the fragment was already visible before its view existed, which
        // setUserVisibleHint skipped because getView() was null.
        if (getUserVisibleHint() && mClassifyList != null && mClassifyList.isEmpty()) {
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), TAG);
            doRequest();
        }
    }

    /**
     * Fragment视图销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            // Releases the bound view references so that mRvContentLayout no longer points at the
            // destroyed layout.
            mUnBinder.unbind();
        }
    }

    /**
     * Fragment销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mClassifyList != null) {
            // A null list makes setUserVisibleHint and onActivityCreated skip both loading and
            // refreshing.
            mClassifyList = null;
        }
    }

    /**
     * 释放
     * Fragment状态
     */
    @Override
    public void releaseState() {
        // Emptying the list makes the next visibility change treat the page as unloaded and fetch
        // it again.
        if (mClassifyList != null && !mClassifyList.isEmpty()) {
            mClassifyList.clear();
        }
    }

    /**
     * 发送数据服务请求事件
     */
    private void doRequest() {
        // Starting from an empty list means a retry, including the re-request for status "1003",
        // does not append a second copy of the categories.
        mClassifyList.clear();
        Call<ResponseBody> nResponseBodyCall = mClassifyListService.getListByCountry(ApiConfig.mModule_Category,
                ApiConfig.mMethod_GetListByCountry, mCommonCheckParameters);
        // Retrofit on Android delivers these callbacks on the main thread, so the handlers below
        // may touch views and the dialog directly.
        nResponseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isVisible() && mUnBinder != null) {
                    if (response != null && response.isSuccessful() && response.code() == 200) {
                        ResponseBody nBody = response.body();
                        if (nBody != null) {
                            try {
                                // string() consumes the body and can be read only once, so the
                                // same text is used for both the JSONObject check and the Gson
                                // parse.
                                String nResponseContent = nBody.string();
                                if (!TextUtils.isEmpty(nResponseContent)) {
                                    JSONObject nObject = new JSONObject(nResponseContent);
                                    // A missing "status" or "msg" key throws JSONException, which
                                    // falls into the catch below and shows the load-failure toast.
                                    String nReturnCode = nObject.getString("status");
                                    String nReturnMsg = nObject.getString("msg");
                                    switch (nReturnCode) {
                                        // Flattens the data: two DataBeans A (lists x, y) and B
                                        // (list z) become ["A", x, y, "B", z], a String followed
                                        // by its ClassifyBeans.
                                        case "1000":
                                            if (isVisible() && mUnBinder != null) {
                                                closeDialog();
                                                Gson nGson = new Gson();
                                                ClassifyListEntity nEntity = nGson.fromJson(nResponseContent,
                                                        ClassifyListEntity.class);
                                                List<ClassifyListEntity.DataBean> nData = nEntity.getData();
                                                for (ClassifyListEntity.DataBean nBean : nData) {
                                                    mClassifyList.add(nBean.getCat_name());
                                                    List<ClassifyBean> nLists = nBean.getLists();
                                                    for (ClassifyBean nElement : nLists) {
                                                        mClassifyList.add(nElement);
                                                    }
                                                }
                                                notifyChanged(mClassifyList);
                                            } else {
                                                return;
                                            }
                                            break;
                                        // The response text goes to
                                        // ApiConfig.changeTokenForInvalid, and then the same
                                        // request runs again with the loading dialog still
                                        // showing.
                                        case "1003":
                                            ApiConfig.changeTokenForInvalid(nResponseContent);
                                            if (isVisible() && mUnBinder != null) {
                                                doRequest();
                                            } else {
                                                return;
                                            }
                                            break;
                                        // Any other status closes the dialog, pushes the
                                        // still-empty list to the adapter and shows the server's
                                        // msg text.
                                        default:
                                            if (isVisible() && mUnBinder != null) {
                                                closeDialog();
                                                notifyChanged(mClassifyList);
                                                mToast.showLongToast(nReturnMsg);
                                            } else {
                                                return;
                                            }
                                            break;
                                    }
                                }
                            } catch (IOException | JSONException e) {
                                // Read or parse errors get the same handling as an unsuccessful
                                // HTTP response, but only while the page is visible and bound.
                                if (!isVisible() || mUnBinder == null) {
                                    return;
                                }
                                closeDialog();
                                notifyChanged(mClassifyList);
                                mToast.showShortToastByRes(R.string.app_api_data_load_failure);
                            }
                            // Releases the response body once the parsing or error handling above
                            // has finished.
                            nBody.close();
                        }
                    } else {
                        // Covers a null response or any status other than a successful 200.
                        if (!isVisible() || mUnBinder == null) {
                            return;
                        }
                        closeDialog();
                        notifyChanged(mClassifyList);
                        mToast.showShortToastByRes(R.string.app_api_data_load_failure);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures end the same way as the other failure paths:
                // dialog closed, empty list shown, failure toast.
                if (isVisible() && mUnBinder != null) {
                    closeDialog();
                    notifyChanged(mClassifyList);
                    mToast.showShortToastByRes(R.string.app_api_data_load_failure);
                    Log.i(TAG, "onFailure: " + t.getMessage());
                }
            }
        });
    }

    /**
     * 关闭等待加载对话框
     */
    private void closeDialog() {
        // Dismisses only while the dialog is attached, so calling this when it was never shown or
        // is already closed does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 刷新列表数据
     */
    private void notifyChanged(List<Object> pObjects) {
        if (mRvContentLayout != null) {
            // The cast holds because onCreateView always installs an IndexClassifyInfoAdapter on
            // this RecyclerView.
            IndexClassifyInfoAdapter nAdapter = (IndexClassifyInfoAdapter) mRvContentLayout.getAdapter();
            nAdapter.setClassifyList(pObjects);
        }
    }

    /**
     * 点击事件：
     * 加载服务失败刷新数据ID、跳转到感兴趣的分类信息
     */
    @Override
    public void onClassifyItemClick(View pView, int pPosition) {
        switch (pView.getId()) {
            case R.id.tv_index_classify_load_failure:
                // The view's tag holds a string resource id: a tap while the tag is the "loading"
                // text does nothing, so repeated taps start no extra request, and only the
                // "click_loading" tag shows the dialog and requests again.
                Integer nTag = (Integer) pView.getTag();
                if (nTag == R.string.app_api_data_loading) {
                    // Ignore
                } else if (nTag == R.string.app_api_data_click_loading)  {
                    mLoadingDialog.show(getActivity().getSupportFragmentManager(), TAG);
                    doRequest();
                }
                break;
            case R.id.tv_index_classify_two_level_category:
                // This view's tag holds the ClassifyBean it shows; its id, module id and name go
                // into a NavigationList, along with CommonUtils.hasAddress for that module id,
                // which is passed to ClassifyListActivity as a Parcelable extra.
                ClassifyBean bean = (ClassifyBean) pView.getTag();
                Intent tent = new Intent(getActivity(), ClassifyListActivity.class);
                NavigationList nav = new NavigationList(bean.getId(), bean.getModule_id(), bean.getCat_name(),
                        CommonUtils.hasAddress(bean.getModule_id()));
                tent.putExtra("com.velbevel.googlemapparcelable", nav);
                startActivity(tent);
                break;
            default:
                break;
        }
    }
}
