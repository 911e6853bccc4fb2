/*
 * Factory that ButterKnife uses to create a PublishCommunityInfoActivity_ViewBinding for a given
 * target and view source.
 */
package com.quaralin.ybirdsclient.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishCommunityInfoActivity_ViewBinder implements ViewBinder<PublishCommunityInfoActivity> {
  @Override public Unbinder bind(Finder finder, PublishCommunityInfoActivity target, Object source) {
    return new PublishCommunityInfoActivity_ViewBinding<>(target, finder, source);
  }
}
