/*
 * Factory that ButterKnife uses to create a PublishEditInfoActivity_ViewBinding for a given
 * activity and view source.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishEditInfoActivity_ViewBinder implements ViewBinder<PublishEditInfoActivity> {
  @Override public Unbinder bind(Finder finder, PublishEditInfoActivity target, Object source) {
    return new PublishEditInfoActivity_ViewBinding<>(target, finder, source);
  }
}
