/*
 * Butter Knife's entry point for this fragment, which gives the finder and source view to a new
 * binding that fills the fields.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class IndexLookFragment_ViewBinder implements ViewBinder<IndexLookFragment> {
  @Override
  public Unbinder bind(Finder finder, IndexLookFragment target, Object source) {
    return new IndexLookFragment_ViewBinding<>(target, finder, source);
  }
}
