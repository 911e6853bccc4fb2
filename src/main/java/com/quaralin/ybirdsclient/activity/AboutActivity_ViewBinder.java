/*
 * Lets ButterKnife bind an AboutActivity by creating its AboutActivity_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
