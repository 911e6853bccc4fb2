package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife looks this binder up to connect the registration screen's views; bind returns the
 * handle used to release them.
 */
public final class SignInActivity_ViewBinder implements ViewBinder<SignInActivity> {
  @Override
  public Unbinder bind(Finder finder, SignInActivity target, Object source) {
    // Every bind creates a new binding. The Unbinder it returns releases the views once, and a
    // second unbind throws.
    return new SignInActivity_ViewBinding<>(target, finder, source);
  }
}
