/*
 * Gives ButterKnife a way to bind a ChangePwdActivity by constructing a
 * ChangePwdActivity_ViewBinding, returned as its Unbinder.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
  @Override public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
    return new ChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}
