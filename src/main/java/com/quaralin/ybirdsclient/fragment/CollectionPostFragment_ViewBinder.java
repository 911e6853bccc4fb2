/*
 * Creates a CollectionPostFragment_ViewBinding for the fragment, and the returned Unbinder keeps
 * its views bound until unbind is called.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionPostFragment_ViewBinder implements ViewBinder<CollectionPostFragment> {
  @Override
  public Unbinder bind(final Finder finder, final CollectionPostFragment target, Object source) {
    return new CollectionPostFragment_ViewBinding<>(target, finder, source);
  }
}
