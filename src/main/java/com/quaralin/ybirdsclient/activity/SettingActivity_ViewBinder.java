/*
 * Connects ButterKnife to SettingActivity: bind returns a SettingActivity_ViewBinding for the
 * target, and its unbind clears the fields and click listeners that binding set.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<com.quaralin.ybirdsclient.activity.SettingActivity> {
  @Override public Unbinder bind(Finder finder, com.quaralin.ybirdsclient.activity.SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
