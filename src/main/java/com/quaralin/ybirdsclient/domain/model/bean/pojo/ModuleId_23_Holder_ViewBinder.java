/*
 * Creates the binding for a ModuleId_23_Holder, passing on the finder, the target holder and the
 * source view.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_23_Holder_ViewBinder implements ViewBinder<ModuleId_23_Holder> {
  @Override public Unbinder bind(Finder finder, ModuleId_23_Holder target, Object source) {
    return new ModuleId_23_Holder_ViewBinding<>(target, finder, source);
  }
}
