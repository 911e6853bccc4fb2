/*
 * Binds IndexPublishFragment by creating an IndexPublishFragment_ViewBinding that fills the
 * fragment's view fields from the given source.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexPublishFragment_ViewBinder implements ViewBinder<IndexPublishFragment> {
  @Override public Unbinder bind(Finder finder, IndexPublishFragment target, Object source) {
    return new IndexPublishFragment_ViewBinding<>(target, finder, source);
  }
}
