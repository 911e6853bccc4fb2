/*
 * Gives ButterKnife a factory that binds a ModuleId_16_38_Holder by building its view binding.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_16_38_Holder_ViewBinder implements ViewBinder<ModuleId_16_38_Holder> {
  @Override public Unbinder bind(Finder finder, ModuleId_16_38_Holder target, Object source) {
    return new ModuleId_16_38_Holder_ViewBinding<>(target, finder, source);
  }
}
