/*
 * Lets ButterKnife bind IndexPublishInfoFragment: each bind call builds a view binding for the
 * target from the finder and source and returns it as the Unbinder.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexPublishInfoFragment_ViewBinder implements ViewBinder<IndexPublishInfoFragment> {
  @Override public Unbinder bind(Finder finder, IndexPublishInfoFragment target, Object source) {
    return new IndexPublishInfoFragment_ViewBinding<>(target, finder, source);
  }
}
