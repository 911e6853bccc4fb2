/*
 * Supplies ButterKnife with the binder for the search holder: each bind call builds a new binding
 * object that fills the holder's view fields.
 */
package com.quaralin.ybirdsclient.map;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoogleMapActivity$SearchViewHolder_ViewBinder implements ViewBinder<GoogleMapActivity.SearchViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GoogleMapActivity.SearchViewHolder target, Object source) {
    return new GoogleMapActivity$SearchViewHolder_ViewBinding<>(target, finder, source);
  }
}
