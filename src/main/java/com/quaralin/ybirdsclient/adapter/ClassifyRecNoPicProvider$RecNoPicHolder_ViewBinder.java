/*
 * Connects ButterKnife to RecNoPicHolder: bind passes holder, finder and row view to a new
 * RecNoPicHolder_ViewBinding, which assigns the five views at once and is returned as the
 * Unbinder.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyRecNoPicProvider$RecNoPicHolder_ViewBinder implements ViewBinder<ClassifyRecNoPicProvider.RecNoPicHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyRecNoPicProvider.RecNoPicHolder target, Object source) {
    return new ClassifyRecNoPicProvider$RecNoPicHolder_ViewBinding<>(target, finder, source);
  }
}
