/*
 * Hosts the publish menus as pages of a ViewPager, with a TabLayout that follows the pager. The
 * pager adapter is made in onCreate from the child fragment manager. It is attached in
 * onViewCreated after ButterKnife has bound the views, and the bindings are cleared in
 * onDestroyView.
 */
package com.quaralin.ybirdsclient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.adapter.PublishMenuPagerAdapter;

public class IndexPublishFragment2 extends RxBaseFragment {

    Unbinder mBinder;
    @BindView(R.id.layout_scroll_tab)
    TabLayout mScrollTab;
    @BindView(R.id.layout_menu_content)
    ViewPager mContent;
    PublishMenuPagerAdapter mAdapter;

    public static IndexPublishFragment2 newInstance() {
        return new IndexPublishFragment2();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragment manager ties the pages to this fragment's lifecycle. Creating the
        // adapter here lets a new view reuse it.
        mAdapter = new PublishMenuPagerAdapter(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.index_publish_tab_layout, container, false);
        mBinder = ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContent.setAdapter(mAdapter);
        // This must run after setAdapter, since the tabs are built from the pager's adapter and
        // follow its page changes.
        mScrollTab.setupWithViewPager(mContent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinder.unbind();
    }
}
