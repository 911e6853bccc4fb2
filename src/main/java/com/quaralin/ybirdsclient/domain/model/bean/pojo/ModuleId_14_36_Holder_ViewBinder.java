/*
 * Gives ButterKnife a factory that binds a ModuleId_14_36_Holder by building its view binding from
 * the given finder and source.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_14_36_Holder_ViewBinder implements ViewBinder<ModuleId_14_36_Holder> {
  @Override public Unbinder bind(Finder finder, ModuleId_14_36_Holder target, Object source) {
    return new ModuleId_14_36_Holder_ViewBinding<>(target, finder, source);
  }
}
