/*
 * Returns a new IndexMyFragment_ViewBinding for the given target, finder and source as the
 * Unbinder for that binding.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexMyFragment_ViewBinder implements ViewBinder<IndexMyFragment> {

    @Override
    public Unbinder bind(Finder finder, IndexMyFragment target, Object source) {
        return new IndexMyFragment_ViewBinding<>(target, finder, source);
    }
}
