/*
 * ButterKnife calls bind to bind a RecOnePicHolder; bind builds the matching view binding for that
 * holder and source view and returns it as the Unbinder.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyRecOnePicProvider$RecOnePicHolder_ViewBinder implements ViewBinder<ClassifyRecOnePicProvider.RecOnePicHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyRecOnePicProvider.RecOnePicHolder target, Object source) {
    return new ClassifyRecOnePicProvider$RecOnePicHolder_ViewBinding<>(target, finder, source);
  }
}
