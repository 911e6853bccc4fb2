/*
 * Builds the ModuleId_29_Holder binding that ButterKnife.bind uses.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_29_Holder_ViewBinder implements ViewBinder<ModuleId_29_Holder> {
  @Override
  public Unbinder bind(Finder finder, ModuleId_29_Holder target, Object source) {
    // The returned binding has already looked up its views; the caller later calls unbind on it.
    return new ModuleId_29_Holder_ViewBinding<>(target, finder, source);
  }
}
