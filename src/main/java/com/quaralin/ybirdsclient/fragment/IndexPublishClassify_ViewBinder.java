/*
 * Returns a new IndexPublishClassify_ViewBinding for the given target, finder and source as the
 * Unbinder for that binding.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexPublishClassify_ViewBinder implements ViewBinder<IndexPublishClassify> {

    @Override
    public Unbinder bind(Finder finder, IndexPublishClassify target, Object source) {
        return new IndexPublishClassify_ViewBinding<>(target, finder, source);
    }
}
