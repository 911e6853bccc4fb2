/*
 * Supplies the binder for CommunityListActivity: bind passes target, finder and source to a new
 * CommunityListActivity_ViewBinding and returns it as the Unbinder.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityListActivity_ViewBinder implements ViewBinder<CommunityListActivity> {
  @Override public Unbinder bind(Finder finder, CommunityListActivity target, Object source) {
    return new CommunityListActivity_ViewBinding<>(target, finder, source);
  }
}
