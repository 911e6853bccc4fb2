/*
 * Returns a new ModuleId_9_10_Holder_ViewBinding for the holder, which binds its views on
 * construction and serves as the Unbinder.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_9_10_Holder_ViewBinder implements ViewBinder<ModuleId_9_10_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_9_10_Holder target, Object source) {
    return new ModuleId_9_10_Holder_ViewBinding<>(target, finder, source);
  }
}
