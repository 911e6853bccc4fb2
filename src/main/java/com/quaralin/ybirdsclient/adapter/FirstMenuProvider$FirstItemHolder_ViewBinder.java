/*
 * Connects FirstMenuProvider.FirstItemHolder to ButterKnife binding: bind creates the binding
 * object that fills the holder's view fields from the source and returns it as the Unbinder.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirstMenuProvider$FirstItemHolder_ViewBinder implements ViewBinder<FirstMenuProvider.FirstItemHolder> {
  @Override
  public Unbinder bind(Finder finder, FirstMenuProvider.FirstItemHolder target, Object source) {
    return new FirstMenuProvider$FirstItemHolder_ViewBinding<>(target, finder, source);
  }
}
