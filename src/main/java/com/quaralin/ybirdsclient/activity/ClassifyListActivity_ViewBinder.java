/*
 * Generated ButterKnife binder whose bind creates a ClassifyListActivity_ViewBinding for the
 * target activity from the given finder and source.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ClassifyListActivity_ViewBinder implements ViewBinder<ClassifyListActivity> {
  @Override public Unbinder bind(Finder finder, ClassifyListActivity target, Object source) {
    return new ClassifyListActivity_ViewBinding<>(target, finder, source);
  }
}
