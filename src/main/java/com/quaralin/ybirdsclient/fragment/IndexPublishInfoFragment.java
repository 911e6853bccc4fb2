/*
 * Loads the publishing menu for the current country and shows it in a two-column grid. doRequest
 * fetches the category list through Retrofit, and on success fills mClassifyList with the integer
 * 1, the categories, the integer 2 and five CommunityBean entries, then hands it to
 * IndexPublishInfoAdapter through notifyChanged. On any failure it hands over the empty
 * mTempLoadFailureList and shows a toast. The list outlives the view, so onViewCreated refetches
 * only when it is empty. The adapter reports clicks back through itemClickListener, which either
 * retries the request or, for a logged-in user, opens the matching publish activity.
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
import com.quaralin.ybirdsclient.activity.PublishCommunityInfoActivity;
import com.quaralin.ybirdsclient.activity.PublishInfoSelectColumnActivity;
import com.quaralin.ybirdsclient.activity.LoginActivity;
import com.quaralin.ybirdsclient.adapter.IndexPublishInfoAdapter;
import com.quaralin.ybirdsclient.api.ApiClassifyInfoListService;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.ButtonClickCallback;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyBean;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CommunityBean;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.LoginDialogUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;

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
 * Acts as the adapter's click listener, which is why onCreateView passes this fragment into the
 * adapter's constructor.
 */
public class IndexPublishInfoFragment extends BaseFragment
        implements IndexPublishInfoAdapter.PublishItemClickListener {
    private static final String TAG = "IndexPublishInfo";

    @BindView(R.id.layout_index_publish_page)
    public RecyclerView mRvContentLayout;

    private Unbinder mUnBinder;
    private IndexPublishInfoAdapter mPublishAdapter;

    //region Normal
    private Map<String, String> mCommonCheckParameters;
    private Retrofit mRetrofit;
    private ApiClassifyInfoListService mClassifyListService;
    private ToastUtils mToast;
    /**
     * Holds the mixed items built by doRequest; it survives onDestroyView so a recreated view can
     * reuse it, is emptied by releaseState and set to null in onDestroy.
     */
    private List<Object> mClassifyList;
    /**
     * Nothing in this class adds to it, so after a failed load the adapter is always handed an
     * empty list.
     */
    private List<Object> mTempLoadFailureList;
    /**
     * Bound to the main looper, so the delayed runnable in onViewCreated runs on the UI thread.
     */
    private Handler mPostHandler;
    //endregion

    //region 构造器
    public static IndexPublishInfoFragment newInstance() {
        return new IndexPublishInfoFragment();
    }

    public IndexPublishInfoFragment() {
        // Network objects are built once per instance here rather than in onCreate, so the same
        // service is reused by every doRequest call, including retries and the re-request after a
        // token refresh.
        mRetrofit = YBirdsRetrofitUtils.getRetrofit();
        mCommonCheckParameters = ApiConfig.getCommonCheckParameters();
        mClassifyListService = mRetrofit.create(ApiClassifyInfoListService.class);

        mClassifyList = new ArrayList<>();
        mTempLoadFailureList = new ArrayList<>(1);
        mPostHandler = new Handler(Looper.getMainLooper());
    }
    //endregion

    //region 重载管理
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToast = new ToastUtils(getActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View nContentView = inflater.inflate(R.layout.index_publish_page,
                container, false);

        mUnBinder = ButterKnife.bind(this, nContentView);

        // The adapter starts with no content; rows arrive later through notifyChanged.
        mPublishAdapter = new IndexPublishInfoAdapter(this, null);

        GridLayoutManager nLayoutManager = new GridLayoutManager(getActivity(),
                2, GridLayoutManager.VERTICAL, false);

        // classify items (type 1) and community items (type 3) take one column, everything else spans both
        nLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                switch (mPublishAdapter.getItemViewType(position)) {
                    case 1:
                    case 3:
                        return 1;
                    default:
                        return 2;
                }
            }
        });

        mRvContentLayout.setLayoutManager(nLayoutManager);
        mRvContentLayout.setAdapter(mPublishAdapter);
        return nContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After onDestroy the list is null and nothing is loaded.
        if (mClassifyList == null) {
            return;
        }

        // An empty list means a first load or a cleared state, so the loading dialog is shown and
        // the request sent. Otherwise the cached items go to the new adapter after 200 ms, and
        // notifyChanged skips them if the view is gone by then.
        if (mClassifyList.isEmpty()) {
            Log.i(TAG, "setUserVisibleHint");
            DialogFragmentUtils.showDialog(getActivity(), R.string.app_common_loading_tip);
            doRequest();
        } else {
            if (mPostHandler != null) {
                mPostHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyChanged(mClassifyList);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null mUnBinder is what the network callbacks and itemClickListener test to decide the
        // view is gone, so late responses and clicks are dropped.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }

        // With the adapter null, notifyChanged and itemClickListener do nothing until onCreateView
        // builds a new one.
        if (mPublishAdapter != null) {
            mPublishAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null list makes onViewCreated return early; the network callbacks check visibility
        // before they reach it.
        if (mClassifyList != null) {
            mClassifyList = null;
        }

    }

    @Override
    public void releaseState() {
        // Emptying the list makes the next onViewCreated fetch the data again.
        if (mClassifyList != null && !mClassifyList.isEmpty()) {
            mClassifyList.clear();
        }
    }
    //endregion

    //region 页面刷新请求
    private void doRequest() {

        // Emptied first so a retry or the re-request after a token refresh starts from scratch
        // instead of appending a second copy of every item.
        mClassifyList.clear();

        Call<ResponseBody> nResponseBodyCall = mClassifyListService.getListByCountry(ApiConfig.mModule_Category,
                ApiConfig.mMethod_GetListByCountry,
                mCommonCheckParameters);
        nResponseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Each callback path checks isVisible and mUnBinder before touching views, because
                // the response can arrive after the view was hidden or destroyed; such a response
                // is ignored.
                if (!isVisible() || mUnBinder == null) {
                    return;
                }

                // Only an HTTP 200 is parsed, and the JSON status field then decides the outcome,
                // so a server-side error still arrives here as a successful HTTP call.
                if (response != null && response.isSuccessful() && response.code() == 200) {
                    ResponseBody nBody = response.body();
                    if (nBody != null) {

                        try {
                            // The body can be read only once, so the same string is parsed twice:
                            // by JSONObject for status and msg, then by Gson into
                            // ClassifyListEntity.
                            String nResponseContent = nBody.string();

                            if (!TextUtils.isEmpty(nResponseContent)) {
                                JSONObject nObject = new JSONObject(nResponseContent);
                                String nReturnCode = nObject.getString("status");
                                String nReturnMsg = nObject.getString("msg");

                                switch (nReturnCode) {
                                    // Status 1000 is success. Three categories, for example, give
                                    // 1 + 3 + 1 + 5 = 10 items; goTo treats view type 1 as a
                                    // category and type 3 as a community entry, and the span
                                    // lookup gives both one column each.
                                    case "1000":

                                        if (!isVisible() || mUnBinder == null) {
                                            return;
                                        }

                                        ClassifyListEntity nEntity = new Gson().fromJson(nResponseContent, ClassifyListEntity.class);
                                        List<ClassifyListEntity.DataBean> nData = nEntity.getData();

                                        mClassifyList.add(1);
                                        mClassifyList.addAll(nData);
                                        mClassifyList.add(2);

                                        String nThing = "";
                                        // The first community label depends on the country id: 1,
                                        // 6 and 7 each pick their own string, and any other id
                                        // leaves the label empty.
                                        switch (ApiConfig.COUNTRY_ID) {
                                            case "1":
                                                nThing = getString(R.string.uk_thing);
                                                break;
                                            case "6":
                                                nThing = getString(R.string.us_thing);
                                                break;
                                            case "7":
                                                nThing = getString(R.string.ie_thing);
                                                break;
                                        }

                                        mClassifyList.add(new CommunityBean("1", nThing, R.mipmap.index_publish_thing_icon));
                                        mClassifyList.add(new CommunityBean("2", getString(R.string.foodie), R.mipmap.index_publish_foodie_icon));
                                        mClassifyList.add(new CommunityBean("3", getString(R.string.discount), R.mipmap.index_publish_discount_icon));
                                        mClassifyList.add(new CommunityBean("4", getString(R.string.travel), R.mipmap.index_publish_travel_icon));
                                        mClassifyList.add(new CommunityBean("5", getString(R.string.wiki), R.mipmap.index_publish_wiki_icon));

                                        closeDialog();
                                        notifyChanged(mClassifyList);
                                        break;
                                    // Status 1003 hands the response to
                                    // ApiConfig.changeTokenForInvalid and then sends the same
                                    // request again.
                                    case "1003":
                                        ApiConfig.changeTokenForInvalid(nResponseContent);

                                        if (!isVisible() || mUnBinder == null) {
                                            return;
                                        }
                                        doRequest();
                                        break;
                                    // Any other status shows the failure state with the server's
                                    // msg text.
                                    default:

                                        if (!isVisible() || mUnBinder == null) {
                                            return;
                                        }

                                        closeDialog();
                                        notifyChanged(mTempLoadFailureList);
                                        mToast.showLongToast(nReturnMsg);
                                        break;
                                }
                            }
                        } catch (IOException | JSONException e) {
                            // An unreadable body, invalid JSON, or a missing status or msg field
                            // is handled like a failed load.
                            if (!isVisible() || mUnBinder == null) {
                                return;
                            }
                            closeDialog();
                            notifyChanged(mTempLoadFailureList);
                            mToast.showShortToastByRes(R.string.app_api_data_load_failure);
                            Log.i(TAG, "onResponse: " + e.getMessage());
                        }
                        // Runs after the switch and the catch on every path that did not return
                        // early, closing the dialog and releasing the body.
                        closeDialog();
                        nBody.close();
                    }
                } else {

                    // A non-200 code or a null response gets the same failure state as a network
                    // error.
                    if (!isVisible() || mUnBinder == null) {
                        return;
                    }

                    closeDialog();
                    notifyChanged(mTempLoadFailureList);
                    mToast.showShortToastByRes(R.string.app_api_data_load_failure);
                }
            }

            // Transport failures such as no connection or a timeout end here and get the same
            // failure state and toast as a bad HTTP code.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isVisible() || mUnBinder == null) {
                    return;
                }
                closeDialog();
                notifyChanged(mTempLoadFailureList);
                mToast.showShortToastByRes(R.string.app_api_data_load_failure);
                Log.i(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    private void closeDialog() {
        DialogFragmentUtils.closeDialog(getActivity());
    }

    /**
     * Only pushes items while both the RecyclerView and the adapter exist, so calls after
     * onDestroyView are ignored.
     */
    private void notifyChanged(List<Object> pObjects) {
        if (mRvContentLayout != null && mPublishAdapter != null) {
            mPublishAdapter.setContentList(pObjects);
        }
    }
    //endregion

    //region item的点击事件(重新加载 后再请求)
    @Override
    public void itemClickListener(View pView, int pPosition) {

        // Clicks that arrive after onDestroyView are ignored.
        if (mUnBinder == null || mPublishAdapter == null) {
            return;
        }

        switch (pView.getId()) {
            case R.id.tv_index_publish_load_state:
                // Only a load-state view whose tag equals the failure string resource id triggers
                // a reload.
                if (pView.getTag().equals(R.string.app_api_data_load_failure)) {
                    DialogFragmentUtils.showDialog(getActivity(), R.string.app_common_loading_tip);
                    doRequest();
                }
                break;
            case R.id.layout_publish_menu_item:

                // Publishing needs a logged-in user. Otherwise a login dialog is shown, and
                // confirming it opens LoginActivity with CLEAR_TOP and SINGLE_TOP, which reuses a
                // LoginActivity already in the task and removes the activities above it.
                if (!CheckReadSaveUserInfo.isLogin()) {
                    LoginDialogUtils.showDialog(getActivity(), new ButtonClickCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            Intent nSignUp = new Intent(getActivity(), LoginActivity.class);
                            nSignUp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(nSignUp);
                        }
                    });
                } else {
                    goTo(pPosition);
                }
                break;
        }
    }

    private void goTo(int pPosition) {
        // The target depends on the adapter's view type, and any other type opens nothing.
        switch (mPublishAdapter.getItemViewType(pPosition)) {
            case 1:
                ClassifyListEntity.DataBean nBean = (ClassifyListEntity.DataBean) mPublishAdapter.getItem(pPosition);

                // getLists must return an ArrayList for this cast to succeed; the second-level
                // categories travel as a parcelable list along with the category id and name.
                Bundle nArg = makeBundleForClassify(nBean.getId(),
                        nBean.getCat_name(),
                        (ArrayList<ClassifyBean>) nBean.getLists());

                Intent nTarget = new Intent(getActivity(), PublishInfoSelectColumnActivity.class);
                nTarget.putExtras(nArg);
                startActivity(nTarget);
                break;
            case 3:

                // The CommunityBean is passed whole under AppCommonValue.PARCELABLE_KEY, the same
                // key makeBundleForClassify uses for the category list.
                CommunityBean nBean2 = (CommunityBean) mPublishAdapter.getItem(pPosition);

                Intent nTarget2 = new Intent(getActivity(), PublishCommunityInfoActivity.class);
                nTarget2.putExtra(AppCommonValue.PARCELABLE_KEY, nBean2);
                startActivity(nTarget2);
                break;
        }
    }
    //endregion

    private Bundle makeBundleForClassify(String pId,
                                         String pCatName,
                                         ArrayList<ClassifyBean> pTwoLevelList) {
        // The keys come from ApiConfig and AppCommonValue, so the receiving activity has to read
        // them with the same constants.
        Bundle args = new Bundle();
        args.putString(ApiConfig.mParameter_Id_Key, pId);
        args.putString(ApiConfig.mParameter_One_Level_Cat_Name_Key, pCatName);
        args.putParcelableArrayList(AppCommonValue.PARCELABLE_KEY, pTwoLevelList);
        return args;
    }
}
