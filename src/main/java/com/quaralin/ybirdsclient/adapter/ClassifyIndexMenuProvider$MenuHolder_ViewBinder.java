/*
 * Entry point that ButterKnife.bind reaches for ClassifyIndexMenuProvider.MenuHolder: bind wraps
 * the holder, finder and source in a ViewBinding that fills and later clears its fields.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyIndexMenuProvider$MenuHolder_ViewBinder implements ViewBinder<ClassifyIndexMenuProvider.MenuHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyIndexMenuProvider.MenuHolder target, Object source) {
    return new ClassifyIndexMenuProvider$MenuHolder_ViewBinding<>(target, finder, source);
  }
}
