/*
 * Creates the view binding for a ChildOnePicHolder. bind passes the target holder, finder and
 * source view straight to the binding's constructor, which performs every lookup.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyChildAllOnePicProvider$ChildOnePicHolder_ViewBinder implements ViewBinder<ClassifyChildAllOnePicProvider.ChildOnePicHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyChildAllOnePicProvider.ChildOnePicHolder target, Object source) {
    return new ClassifyChildAllOnePicProvider$ChildOnePicHolder_ViewBinding<>(target, finder, source);
  }
}
