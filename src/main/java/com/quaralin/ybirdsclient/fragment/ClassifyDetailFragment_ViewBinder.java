/*
 * Implements Butter Knife's ViewBinder for ClassifyDetailFragment: bind creates a
 * ClassifyDetailFragment_ViewBinding that fills the fragment's view fields from source and later
 * clears them.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyDetailFragment_ViewBinder implements ViewBinder<ClassifyDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassifyDetailFragment target, Object source) {
    return new ClassifyDetailFragment_ViewBinding<>(target, finder, source);
  }
}
