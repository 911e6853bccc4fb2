/*
 * Shows the server's help.html in a WebView under the title "帮助", binding its views through
 * ButterKnife and unbinding them when destroyed.
 */
package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;

/**
 * 帮助页: the help page the server serves beside the API.
 */
public class HelpActivity extends BaseActivity {
    private static final String TAG = "HelpActivity";

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.wv_help)
    WebView mWebView;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must follow setContentView so the ids exist; the Unbinder is kept for onDestroy.
        mUnbinder = ButterKnife.bind(this);
        mTvTitle.setText("帮助");
        // With a WebViewClient set, links open inside this WebView rather than being handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Retrofit requires its base URL to end in a slash, so appending "help.html" gives a page
        // beside the API root.
        mWebView.loadUrl(YBirdsRetrofitUtils.getRetrofit().baseUrl() + "help.html");
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
