/*
 * Lets ButterKnife bind a ModuleId_6_Holder by returning a ModuleId_6_Holder_ViewBinding built
 * from the given target, finder and source.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_6_Holder_ViewBinder implements ViewBinder<ModuleId_6_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_6_Holder target, Object source) {
    return new ModuleId_6_Holder_ViewBinding<>(target, finder, source);
  }
}
