/*
 * Connects ButterKnife to ChildNoPicHolder: bind passes the holder, the finder and the row view to
 * a new ChildNoPicHolder_ViewBinding, which fills the holder's view fields at once and is returned
 * as the Unbinder.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyNewNoPicProvider$ChildNoPicHolder_ViewBinder implements ViewBinder<ClassifyNewNoPicProvider.ChildNoPicHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyNewNoPicProvider.ChildNoPicHolder target, Object source) {
    return new ClassifyNewNoPicProvider$ChildNoPicHolder_ViewBinding<>(target, finder, source);
  }
}
