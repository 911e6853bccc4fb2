/*
 * Links ButterKnife to SearchItemProvider.ResultHolder: bind creates the binding object that fills
 * the holder's view fields and can later clear them.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchItemProvider$ResultHolder_ViewBinder implements ViewBinder<SearchItemProvider.ResultHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchItemProvider.ResultHolder target, Object source) {
    return new SearchItemProvider$ResultHolder_ViewBinding<>(target, finder, source);
  }
}
