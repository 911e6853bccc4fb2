/*
 * Creates the view binding for a ChildNoPicHolder of the all-listings no-picture provider. bind
 * passes the target holder, finder and source view straight to the binding's constructor, which
 * does every lookup.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyChildAllNoPicProvider$ChildNoPicHolder_ViewBinder implements ViewBinder<ClassifyChildAllNoPicProvider.ChildNoPicHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyChildAllNoPicProvider.ChildNoPicHolder target, Object source) {
    return new ClassifyChildAllNoPicProvider$ChildNoPicHolder_ViewBinding<>(target, finder, source);
  }
}
