/*
 * ButterKnife calls this entry to bind a ModuleId_32_Holder; it creates the binding, which wires
 * the views in its constructor and is returned as the Unbinder.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_32_Holder_ViewBinder implements ViewBinder<ModuleId_32_Holder> {
  @Override public Unbinder bind(Finder finder, ModuleId_32_Holder target, Object source) {
    return new ModuleId_32_Holder_ViewBinding<>(target, finder, source);
  }
}
