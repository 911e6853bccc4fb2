/*
 * Builds the address holder's view binding for a target and view source, returning it as the
 * Unbinder that later clears those views.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleIdCommonAddressHolder_ViewBinder implements ViewBinder<ModuleIdCommonAddressHolder> {
  @Override
  public Unbinder bind(Finder finder, final ModuleIdCommonAddressHolder target, Object source) {
    return new ModuleIdCommonAddressHolder_ViewBinding<>(target, finder, source);
  }
}
