/*
 * Creates the binding object that fills the fragment's RecyclerView and SwipyRefreshLayout fields
 * from the given view source.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexClassifyFragment_ViewBinder implements ViewBinder<IndexClassifyFragment> {
  @Override
  public Unbinder bind(Finder finder, IndexClassifyFragment target, Object source) {
    return new IndexClassifyFragment_ViewBinding<>(target, finder, source);
  }
}
