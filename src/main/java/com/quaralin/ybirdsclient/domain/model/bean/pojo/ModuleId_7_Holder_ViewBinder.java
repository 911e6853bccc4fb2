/*
 * Builds a ModuleId_7_Holder_ViewBinding, whose constructor does all the binding, and returns it
 * as the Unbinder for later cleanup.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_7_Holder_ViewBinder implements ViewBinder<ModuleId_7_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_7_Holder target, Object source) {
    return new ModuleId_7_Holder_ViewBinding<>(target, finder, source);
  }
}
