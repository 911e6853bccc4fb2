/*
 * Shows a fixed web page in a WebView with JavaScript, caching, DOM storage and zoom turned on.
 * Every link is kept inside the same WebView. The back button and the system back key both step
 * back through the page history first, and close the screen only when no history is left.
 */
package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;

/**
 * <p>关注我们微博页页面.
 */

public class FocusUsWeiboActivity extends AppCompatActivity {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.wv_wei_bo)
    WebView mWvWeiBo;
    // 顶部返回按钮.
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_us_weibo);
        ButterKnife.bind(this);

        initView();
        load();
    }

    private void initView() {
        mTvTitle.setText("新浪微博帐号");
        WebSettings nSettings = mWvWeiBo.getSettings();
        // The settings are applied in initView, which onCreate runs before load(), so the first
        // page already uses them.
        nSettings.setJavaScriptEnabled(true);
        nSettings.setAppCacheEnabled(true);
        nSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用localStorage 和 sessionStorage
        nSettings.setDomStorageEnabled(true);
        //让webview具有页面缩放和多点触摸的功能
        nSettings.setBuiltInZoomControls(true);
    }

    private void load() {
        mWvWeiBo.loadUrl("http://weibo.com/sample_account");

        // Returning true after loading the URL in the same view keeps each followed link in this
        // WebView rather than handing it to another app.
        mWvWeiBo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // Routed through onBackPressed so the top-bar button also walks back through the page
        // history first.
        onBackPressed();
    }

    /**
     * 拦截返回键，首选返回到上一个WebView
     */
    @Override
    public void onBackPressed() {
        if (mWvWeiBo.canGoBack()) {
            mWvWeiBo.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
