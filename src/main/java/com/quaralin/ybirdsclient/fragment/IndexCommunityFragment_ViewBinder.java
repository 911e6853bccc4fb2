/*
 * Lets ButterKnife bind IndexCommunityFragment: bind builds an IndexCommunityFragment_ViewBinding,
 * which looks up both views in source and is returned as the fragment's Unbinder.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * @explain {@link IndexCommunityFragment_ViewBinder} 控件绑定对象
 */
public final class IndexCommunityFragment_ViewBinder implements ViewBinder<IndexCommunityFragment> {
    @Override
    public Unbinder bind(Finder finder, IndexCommunityFragment target, Object source) {
        return new IndexCommunityFragment_ViewBinding<>(target, finder, source);
    }
}
