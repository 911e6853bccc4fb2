/*
 * Lets ButterKnife bind a ModuleId_4_Holder by returning a new ModuleId_4_Holder_ViewBinding for
 * the target, finder and source.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_4_Holder_ViewBinder implements ViewBinder<ModuleId_4_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_4_Holder target, Object source) {
    return new ModuleId_4_Holder_ViewBinding<>(target, finder, source);
  }
}
