/*
 * Butter Knife entry point that creates the binding object, which fills CustomColumnActivity's
 * view fields from the given source.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CustomColumnActivity_ViewBinder implements ViewBinder<CustomColumnActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomColumnActivity target, Object source) {
    return new CustomColumnActivity_ViewBinding<>(target, finder, source);
  }
}
