/*
 * Builds the ModuleId_2_Holder binding that ButterKnife.bind uses for view lookup.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_2_Holder_ViewBinder implements ViewBinder<ModuleId_2_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_2_Holder target, Object source) {
    return new ModuleId_2_Holder_ViewBinding<>(target, finder, source);
  }
}
