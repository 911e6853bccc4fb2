/*
 * Butter Knife entry point that creates the binding object, which fills ForgotActivity's view
 * fields.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ForgotActivity_ViewBinder implements ViewBinder<ForgotActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgotActivity target, Object source) {
    return new ForgotActivity_ViewBinding<>(target, finder, source);
  }
}
