/*
 * Supplies the binder for ComplainActivity: bind passes target, finder and source to a new
 * ComplainActivity_ViewBinding and returns it as the Unbinder.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplainActivity_ViewBinder implements ViewBinder<ComplainActivity> {
  @Override public Unbinder bind(Finder finder, ComplainActivity target, Object source) {
    return new ComplainActivity_ViewBinding<>(target, finder, source);
  }
}
