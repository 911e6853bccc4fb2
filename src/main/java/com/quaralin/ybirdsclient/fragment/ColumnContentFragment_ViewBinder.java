/*
 * Creates a ColumnContentFragment_ViewBinding for the given fragment and view source when
 * ButterKnife binds the fragment.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ColumnContentFragment_ViewBinder implements ViewBinder<ColumnContentFragment> {
  @Override
  public Unbinder bind(Finder finder, ColumnContentFragment target, Object source) {
    return new ColumnContentFragment_ViewBinding<>(target, finder, source);
  }
}
