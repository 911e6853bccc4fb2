/*
 * Lets ButterKnife bind a ModuleId_11_33_Holder by returning a ModuleId_11_33_Holder_ViewBinding,
 * which also serves as the Unbinder.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_11_33_Holder_ViewBinder implements ViewBinder<ModuleId_11_33_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_11_33_Holder target, Object source) {
    return new ModuleId_11_33_Holder_ViewBinding<>(target, finder, source);
  }
}
