/*
 * Implements Butter Knife's ViewBinder for ClassifyListFragment: bind creates a
 * ClassifyListFragment_ViewBinding that binds the fragment's views from source and is returned as
 * the Unbinder.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyListFragment_ViewBinder implements ViewBinder<ClassifyListFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassifyListFragment target, Object source) {
    return new ClassifyListFragment_ViewBinding<>(target, finder, source);
  }
}
