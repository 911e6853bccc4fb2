/*
 * Gives ButterKnife the binding for IndexMainFragment by building an IndexMainFragment_ViewBinding
 * over the given finder and source.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexMainFragment_ViewBinder implements ViewBinder<IndexMainFragment> {
  @Override
  public Unbinder bind(Finder finder, IndexMainFragment target, Object source) {
    return new IndexMainFragment_ViewBinding<>(target, finder, source);
  }
}
