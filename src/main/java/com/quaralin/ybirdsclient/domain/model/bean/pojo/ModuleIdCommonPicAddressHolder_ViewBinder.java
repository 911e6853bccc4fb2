/*
 * Builds the pic address holder's view binding for a target and view source, returning it as the
 * Unbinder used later to clear its views.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleIdCommonPicAddressHolder_ViewBinder implements ViewBinder<ModuleIdCommonPicAddressHolder> {
  @Override
  public Unbinder bind(Finder finder, final ModuleIdCommonPicAddressHolder target, Object source) {
    return new ModuleIdCommonPicAddressHolder_ViewBinding<>(target, finder, source);
  }
}
