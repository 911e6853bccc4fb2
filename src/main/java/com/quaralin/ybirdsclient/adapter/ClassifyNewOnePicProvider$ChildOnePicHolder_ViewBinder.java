/*
 * Connects ButterKnife to ChildOnePicHolder: bind passes holder, finder and row view to a new
 * ChildOnePicHolder_ViewBinding, which assigns the views immediately and is returned as the
 * Unbinder.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyNewOnePicProvider$ChildOnePicHolder_ViewBinder implements ViewBinder<ClassifyNewOnePicProvider.ChildOnePicHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyNewOnePicProvider.ChildOnePicHolder target, Object source) {
    return new ClassifyNewOnePicProvider$ChildOnePicHolder_ViewBinding<>(target, finder, source);
  }
}
