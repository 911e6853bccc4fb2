/*
 * Builds a ModuleId_5_Holder_ViewBinding from target, finder and source, the object ButterKnife
 * uses to bind and release the holder's views.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_5_Holder_ViewBinder implements ViewBinder<ModuleId_5_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_5_Holder target, Object source) {
    return new ModuleId_5_Holder_ViewBinding<>(target, finder, source);
  }
}
