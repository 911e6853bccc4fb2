/*
 * Supplies ButterKnife with the binder for the toolbar holder, returning a fresh binding that sets
 * the back button and title fields.
 */
package com.quaralin.ybirdsclient.map;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoogleMapActivity$ToolbarViewHolder_ViewBinder implements ViewBinder<GoogleMapActivity.ToolbarViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GoogleMapActivity.ToolbarViewHolder target, Object source) {
    return new GoogleMapActivity$ToolbarViewHolder_ViewBinding<>(target, finder, source);
  }
}
