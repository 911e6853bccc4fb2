/*
 * Gives ButterKnife the binder for CommunityListFragment: it builds a
 * CommunityListFragment_ViewBinding for the target and view source and returns it as the Unbinder.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 社区列表绑定
 */

public final class CommunityListFragment_ViewBinder implements ViewBinder<CommunityListFragment> {

    @Override
    public Unbinder bind(Finder pFinder, CommunityListFragment pTarget, Object pSource) {

        return new CommunityListFragment_ViewBinding<>(pTarget, pFinder, pSource);
    }
}
