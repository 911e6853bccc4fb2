/*
 * Connects ButterKnife to SelectCountryCityActivity: bind creates a
 * SelectCountryCityActivity_ViewBinding for the target, and the returned Unbinder releases those
 * bindings.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCountryCityActivity_ViewBinder implements ViewBinder<com.quaralin.ybirdsclient.activity.SelectCountryCityActivity> {
  @Override public Unbinder bind(Finder finder, com.quaralin.ybirdsclient.activity.SelectCountryCityActivity target, Object source) {
    return new SelectCountryCityActivity_ViewBinding<>(target, finder, source);
  }
}
