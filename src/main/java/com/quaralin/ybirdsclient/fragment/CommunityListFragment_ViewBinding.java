/*
 * Finds the swipe layout and recycler view in the source by id and assigns them to the fragment's
 * public fields, failing if either is missing or of another type. unbind sets both fields and the
 * target to null.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * 社区列表绑定
 */

public class CommunityListFragment_ViewBinding<T extends CommunityListFragment> implements Unbinder {

    protected T target;

    public CommunityListFragment_ViewBinding(T pTarget, Finder pFinder, Object pSource) {

        this.target = pTarget;

        pTarget.mSrContainer = pFinder.findRequiredViewAsType(pSource, R.id.sr_community_list_container, "field 'mSrContainer'", SwipyRefreshLayout.class);

        pTarget.mRvContent = pFinder.findRequiredViewAsType(pSource, R.id.rv_community_list, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {

        T nEntity = target;
        // A second unbind throws. CommunityListFragment avoids this by setting mUnBinder to null
        // after its single unbind in onDestroyView.
        if (nEntity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        nEntity.mSrContainer = null;
        nEntity.mRvContent = null;
        target = null;
    }
}
