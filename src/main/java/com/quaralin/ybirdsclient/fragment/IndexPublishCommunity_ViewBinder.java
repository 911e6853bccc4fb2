/*
 * Returns a new IndexPublishCommunity_ViewBinding for the given target, finder and source as the
 * Unbinder for that binding.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexPublishCommunity_ViewBinder implements ViewBinder<IndexPublishCommunity> {

    @Override
    public Unbinder bind(Finder finder, IndexPublishCommunity target, Object source) {
        return new IndexPublishCommunity_ViewBinding<>(target, finder, source);
    }
}
