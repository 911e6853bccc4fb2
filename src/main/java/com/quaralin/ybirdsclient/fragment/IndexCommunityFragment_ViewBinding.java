/*
 * Fills IndexCommunityFragment's refresh-layout and RecyclerView fields by id in the constructor,
 * and sets them to null in unbind. The fragment keeps this object as its Unbinder and sets its own
 * reference to null after unbinding, so the fragment's callbacks can tell whether the views are
 * live.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * @explain {@link IndexCommunityFragment_ViewBinding} 控件绑定对象
 */
public class IndexCommunityFragment_ViewBinding<T extends IndexCommunityFragment> implements Unbinder{


    /**
     * {@link #target} 绑定对象
     */
    protected T target;


    public IndexCommunityFragment_ViewBinding(T target, Finder pFinder, Object pParam) {
        this.target = target;
        // 控件绑定
        target.mSrContainer = pFinder.findRequiredViewAsType(pParam, R.id.sr_index_community_container, "field 'mSrContainer'", SwipyRefreshLayout.class);
        target.mRvContent = pFinder.findRequiredViewAsType(pParam, R.id.rv_index_community_content_layout, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than passing silently, because target is set to null at
        // the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // 控件解绑
        target.mSrContainer = null;
        target.mRvContent = null;

        this.target = null;
    }
}
