/*
 * Creates the binding for a ModuleId_24_Holder, passing on the finder, the target holder and the
 * source view.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_24_Holder_ViewBinder implements ViewBinder<ModuleId_24_Holder> {
  @Override public Unbinder bind(Finder finder, ModuleId_24_Holder target, Object source) {
    return new ModuleId_24_Holder_ViewBinding<>(target, finder, source);
  }
}
