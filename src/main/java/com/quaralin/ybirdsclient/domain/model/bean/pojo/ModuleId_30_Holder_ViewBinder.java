/*
 * Hands ButterKnife the binder for ModuleId_30_Holder: bind builds a
 * ModuleId_30_Holder_ViewBinding, which binds in its constructor and serves as the Unbinder.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_30_Holder_ViewBinder implements ViewBinder<ModuleId_30_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_30_Holder target, Object source) {
    return new ModuleId_30_Holder_ViewBinding<>(target, finder, source);
  }
}
