/*
 * Binds IndexPublishFragment2 by creating an IndexPublishFragment2_ViewBinding, which fills the
 * fragment's view fields from the given source.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexPublishFragment2_ViewBinder implements ViewBinder<IndexPublishFragment2> {
  @Override public Unbinder bind(Finder finder, IndexPublishFragment2 target, Object source) {
    return new IndexPublishFragment2_ViewBinding<>(target, finder, source);
  }
}
