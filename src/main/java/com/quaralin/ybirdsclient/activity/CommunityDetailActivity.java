/*
 * Shows one community's detail page in a WebView and lets a logged-in user mark it as a favorite.
 * onCreate binds the views, enables DOM storage and passes the intent extras to initData, which
 * reads the NavigationCommunity parcelable, sets the title, keeps its id and loads the page built
 * from that id. initData runs again from onRestoreInstanceState with the saved bundle. Checking
 * the favorite box either opens the login dialog or sends a favorite request with the stored id,
 * and any reply then disables the box.
 */
package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.ButtonClickCallback;
import com.quaralin.ybirdsclient.common.SimpleObserver;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.CommunityInfoUtils;
import com.quaralin.ybirdsclient.utils.FavoriteUtils;
import com.quaralin.ybirdsclient.utils.LoginDialogUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 用于显示小区的详细信息的展示和操作
 */

public class CommunityDetailActivity extends RxBaseActivity<String> {

    private static final String TAG = "CommunityDetailActivity";

    @BindView(R.id.btn_back)
    public ImageView mBack;
    @BindView(R.id.cb_common_top_favorite)
    public CheckBox mFavorite;
    @BindView(R.id.tv_top_title)
    public TextView mTitle;
    @BindView(R.id.wv_community_detail)
    public WebView mWebView;

    /**
     * Extra headers sent with every link followed inside the page; built once, so later initData
     * calls reuse the same map.
     */
    private Map<String, String> mHttpHeader;
    /**
     * Community id sent with the favorite request; it stays empty until a community parcelable has
     * been read.
     */
    private String mId = "";
    private NavigationCommunity mData;
    /**
     * Bundle given to onRestoreInstanceState, kept so onSaveInstanceState can write its entries
     * out again; null until a restore happens.
     */
    private Bundle mArgs;
    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_detail);
        mBinder = ButterKnife.bind(this);
        initView();
        initData(getIntent().getExtras());
    }

    private void initView() {
        // DOM storage is off by default in a WebView, and pages that use localStorage or
        // sessionStorage need it on.
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    private void initData(Bundle args) {
        if(mHttpHeader == null) {
            mHttpHeader = new HashMap<>();

            // 请求头信息
            mHttpHeader.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            mHttpHeader.put("Accept-Encoding", "gzip, deflate, sdch");
            mHttpHeader.put("Accept-Language", "zh-cn,zh,en-US,en");
            mHttpHeader.put("Cache-Control", "max-age=0");
            mHttpHeader.put("Connection", "keep-alive");
        }

        // Without extras, or without a parcelable under PARCELABLE_KEY, nothing is shown and mId
        // keeps its previous value.
        if(args != null) {
            mData = args.getParcelable(AppCommonValue.PARCELABLE_KEY);
            if(mData != null) {
                mTitle.setText(mData.getTitle());
                mId = mData.getId();
                String nUrl = CommunityInfoUtils.makeUrl(mData.getId());
                // An empty URL from makeUrl leaves the title and id set but loads nothing and
                // installs no client.
                if(!TextUtils.isEmpty(nUrl)) {
                    mWebView.loadUrl(nUrl);
                    mWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Returning true marks the navigation as handled here, so each link
                            // opens in this view and is requested with mHttpHeader; the first
                            // page, loaded above, goes out without these headers.
                            view.loadUrl(url, mHttpHeader);
                            return true;
                        }
                    });
                }
            }
        }
    }

    @OnClick(R.id.btn_back)
    @SuppressWarnings("unused")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reruns initData with the restored bundle; it shows a community only when that bundle
        // holds the parcelable under PARCELABLE_KEY.
        if(savedInstanceState != null) {
            mArgs = savedInstanceState;
            initData(mArgs);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.stopLoading(); // 页面离开时停止加载
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Re-saves the previously restored bundle first, so state survives repeated recreation
        // once it has been restored, and the state saved now replaces its stale entries.
        if(mArgs != null) {
            outState.putAll(mArgs);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding created in onCreate.
        mBinder.unbind();
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.cb_common_top_favorite)
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // 判断用户是否已经登录
        if(isChecked) {
            // Only a change to checked acts; unchecking sends nothing, which is also why the
            // setChecked(false) calls below do not loop back into a request.
            if(!CheckReadSaveUserInfo.isLogin()) {
                // Both dialog choices set the box back to unchecked, because no favorite was
                // stored; confirming also opens LoginActivity.
                LoginDialogUtils.showDialog(CommunityDetailActivity.this, new ButtonClickCallback() {
                    @Override
                    public void onSure() {
                        // 设置收藏按钮的状态
                        if(buttonView != null) {
                            buttonView.setChecked(false);
                        }
                        // 跳到登录界面
                        ActivityUtils.skip(CommunityDetailActivity.this, LoginActivity.class);
                    }

                    @Override
                    public void onCancel() {
                        if(buttonView != null) {
                            buttonView.setChecked(false);
                        }
                    }
                });
            } else {
                // 已经登录, 则发送收藏请求
                mPostPairs.clear();
                // mPostPairs is shared with other requests of the base class, so it is cleared
                // first and then holds only the id.
                mPostPairs.put("id", mId);
                // The request is bound until PAUSE, so a reply arriving after onPause is not
                // delivered and the box stays enabled.
                FavoriteUtils.favorite("SqInfo", "collectAction", mPostPairs)
                        .compose(bindUntilEvent(ActivityEvent.PAUSE))
                        .subscribe(new SimpleObserver<String>(mToast) {
                            @Override
                            public void onNext(String s) {
                                printResult(TAG, "collectAction", s);
                                // The box is locked before the reply is parsed, so the same
                                // community cannot be favorited twice from this screen; a reply
                                // that is not JSON or lacks msg only prints the stack trace.
                                mFavorite.setClickable(false);
                                mFavorite.setEnabled(false);
                                try {
                                    JSONObject nResult = new JSONObject(s);
                                    showTip(nResult.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }
}
