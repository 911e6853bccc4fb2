/*
 * ButterKnife entry point: returns a new ModuleId_27_Holder_ViewBinding built from the target
 * holder, the finder and the source.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_27_Holder_ViewBinder implements ViewBinder<ModuleId_27_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_27_Holder target, Object source) {
    return new ModuleId_27_Holder_ViewBinding<>(target, finder, source);
  }
}
