/*
 * Entry point that ButterKnife.bind reaches for ChildOnePicHolder: bind wraps the holder, finder
 * and source in a ViewBinding, which fills the holder's view fields and later clears them.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyChildOnePicProvider$ChildOnePicHolder_ViewBinder implements ViewBinder<ClassifyChildOnePicProvider.ChildOnePicHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyChildOnePicProvider.ChildOnePicHolder target, Object source) {
    return new ClassifyChildOnePicProvider$ChildOnePicHolder_ViewBinding<>(target, finder, source);
  }
}
