/*
 * Hosts PublishEditInfoFragment for adding or editing an entry, chosen by the BEHAVIOR_KEY value
 * "add" or "edit". The whole bundle is passed on unchanged to the fragment. The top title shows
 * the category name in the format resource that matches the action. The bundle is kept in mData
 * and written back in onSaveInstanceState, so init can rebuild from savedInstanceState when the
 * intent has no extras. The tag check stops a second fragment from being added after recreation.
 */
package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.fragment.PublishEditInfoFragment;

public class PublishEditInfoActivity extends BaseActivity {

    private static final String TAG = "PublishEditInfoActivity";
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    private Bundle mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_info);
        ButterKnife.bind(this);
        // Intent extras take priority; savedInstanceState is used only when the intent carries
        // none.
        init(getIntent().getExtras() != null ? getIntent().getExtras() : savedInstanceState);
    }

    private void init(Bundle arg) {
        mData = arg;
        String catName = arg.getString(ApiConfig.mParameter_Two_Level_Cat_Name_Key);
        String action = arg.getString(AppCommonValue.BEHAVIOR_KEY);
        // Any action other than "add" or "edit" sets no title and adds no fragment.
        switch (action) {
            case "add":
                mTvTitle.setText(String.format(getString(R.string.publish_cat_name_placeholder),
                        catName));
                addFragment(arg);
                break;
            case "edit":
                mTvTitle.setText(String.format(getString(R.string.edit_cat_name_placeholder),
                        catName));
                addFragment(arg);
                break;
        }
    }

    private void addFragment(Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager restores the tagged fragment itself, so adding
        // another here would stack two copies.
        if (fm.findFragmentByTag(TAG) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.ll_publish_container, PublishEditInfoFragment.newInstance(args),
                TAG)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The launch bundle is copied into the saved state so init can run from
        // savedInstanceState.
        outState.putAll(mData);
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }
}
