/*
 * Hosts the community list: it titles the screen with the selected community's name and places a
 * CommunityListFragment, built from the same intent extras, in the ll_community_list container.
 * The back button is the only click it handles.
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
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.fragment.CommunityListFragment;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 小区列表 Activity，作为 CommunityListFragment 的宿主
 */
public class CommunityListActivity extends AutoLayoutActivity {

    private static final String TAG = "CommunityListActivity";
    @BindView(R.id.btn_back)
    public ImageButton mBtnBack;
    @BindView(R.id.tv_top_title)
    public TextView mTvTitle;
    /**
     * Intent extras, passed whole to the fragment rather than only the parcelable.
     */
    private Bundle mData;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_list_layout);
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    private void init() {
        mData = getIntent().getExtras();
        // With no extras the screen keeps its layout title and shows no list.
        if(mData != null) {
            NavigationCommunity nNavigationData = mData.getParcelable(AppCommonValue.PARCELABLE_KEY);
            // The community title fills the placeholder in community_list_title_placeholder
            // through String.format.
            mTvTitle.setText(String.format(getString(R.string.community_list_title_placeholder), nNavigationData.getTitle()));
            addFragment();
        }
    }

    private void addFragment() {
        FragmentManager nManager = getSupportFragmentManager();
        if (nManager.findFragmentByTag(TAG) != null) {
            return;
        }
        FragmentTransaction nTransaction = nManager.beginTransaction();
        // Runs on every onCreate; a fragment restored on recreation is kept and not added again.
        nTransaction.add(R.id.ll_community_list, CommunityListFragment.newInstance(mData), TAG).commit();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        // Only btn_back is bound to this method, so no id check is needed.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
