/*
 * Gives ButterKnife's binder lookup a factory that binds a ModuleId_28_Holder by building its
 * ModuleId_28_Holder_ViewBinding from finder and source.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_28_Holder_ViewBinder implements ViewBinder<ModuleId_28_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_28_Holder target, Object source) {
    return new ModuleId_28_Holder_ViewBinding<>(target, finder, source);
  }
}
