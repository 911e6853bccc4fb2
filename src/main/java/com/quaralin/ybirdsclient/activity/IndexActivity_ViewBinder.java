/*
 * Creates the IndexActivity_ViewBinding that fills the activity's views and click handlers for a
 * given source.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexActivity_ViewBinder implements ViewBinder<IndexActivity> {
  @Override public Unbinder bind(Finder finder, final IndexActivity target, Object source) {
    return new IndexActivity_ViewBinding<>(target, finder, source);
  }
}
