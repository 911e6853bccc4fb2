/*
 * Creates a CollPostFragment_ViewBinding for the fragment, and the returned Unbinder keeps its
 * views bound until unbind.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollPostFragment_ViewBinder implements ViewBinder<CollPostFragment> {
  @Override
  public Unbinder bind(final Finder finder, final CollPostFragment target, Object source) {
    return new CollPostFragment_ViewBinding<>(target, finder, source);
  }
}
