/*
 * Creates the view binding for this no-picture ChildNoPicHolder; bind hands the target, finder and
 * source view to the binding's constructor, which performs the lookups.
 */
package com.quaralin.ybirdsclient.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyChildNoPicProvider$ChildNoPicHolder_ViewBinder implements ViewBinder<ClassifyChildNoPicProvider.ChildNoPicHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyChildNoPicProvider.ChildNoPicHolder target, Object source) {
    return new ClassifyChildNoPicProvider$ChildNoPicHolder_ViewBinding<>(target, finder, source);
  }
}
