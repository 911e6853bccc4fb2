/*
 * Butter Knife entry point that creates the binding object, which fills FocusUsWeiboActivity's
 * view fields.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FocusUsWeiboActivity_ViewBinder implements ViewBinder<FocusUsWeiboActivity> {
  @Override
  public Unbinder bind(Finder finder, FocusUsWeiboActivity target, Object source) {
    return new FocusUsWeiboActivity_ViewBinding<>(target, finder, source);
  }
}
