/*
 * Gives ButterKnife a factory that binds a ModuleId_15_37_Holder by building its view binding.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_15_37_Holder_ViewBinder implements ViewBinder<ModuleId_15_37_Holder> {
  @Override public Unbinder bind(Finder finder, ModuleId_15_37_Holder target, Object source) {
    return new ModuleId_15_37_Holder_ViewBinding<>(target, finder, source);
  }
}
