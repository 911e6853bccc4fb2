/*
 * ButterKnife binder for IndexClassifyInfoFragment: bind passes the target, finder and source to
 * IndexClassifyInfoFragment_ViewBinding and returns it as the Unbinder.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexClassifyInfoFragment_ViewBinder implements ViewBinder<IndexClassifyInfoFragment> {
  @Override public Unbinder bind(Finder finder, IndexClassifyInfoFragment target, Object source) {
    return new IndexClassifyInfoFragment_ViewBinding<>(target, finder, source);
  }
}
