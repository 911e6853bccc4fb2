/*
 * Implements Butter Knife's ViewBinder for the detail view holder: bind creates a
 * ClassifyDetailFragment$CommonViewHolder_ViewBinding, which fills the holder's view fields from
 * source and serves as the Unbinder that later clears them.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyDetailFragment$CommonViewHolder_ViewBinder implements ViewBinder<ClassifyDetailFragment.CommonViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyDetailFragment.CommonViewHolder target,
      Object source) {
    return new ClassifyDetailFragment$CommonViewHolder_ViewBinding<>(target, finder, source);
  }
}
