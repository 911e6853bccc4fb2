/*
 * ButterKnife factory for ModuleId_13_35_Holder: bind creates the
 * ModuleId_13_35_Holder_ViewBinding whose Unbinder later releases the holder's views.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_13_35_Holder_ViewBinder implements ViewBinder<ModuleId_13_35_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_13_35_Holder target, Object source) {
    return new ModuleId_13_35_Holder_ViewBinding<>(target, finder, source);
  }
}
