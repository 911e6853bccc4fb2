/*
 * Builds the common holder's view binding for a target and view source, returning it as the
 * Unbinder that later clears those views.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleIdCommonHolder_ViewBinder implements ViewBinder<ModuleIdCommonHolder> {
  @Override
  public Unbinder bind(Finder finder, final ModuleIdCommonHolder target, Object source) {
    return new ModuleIdCommonHolder_ViewBinding<>(target, finder, source);
  }
}
