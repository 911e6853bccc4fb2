/*
 * Hands ButterKnife the binder for ModuleId_31_Holder: bind builds a
 * ModuleId_31_Holder_ViewBinding, which binds in its constructor and serves as the Unbinder.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_31_Holder_ViewBinder implements ViewBinder<ModuleId_31_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_31_Holder target, Object source) {
    return new ModuleId_31_Holder_ViewBinding<>(target, finder, source);
  }
}
