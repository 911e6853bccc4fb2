/*
 * Gives ButterKnife a factory that binds a ModuleId_17_39_Holder by building its view binding from
 * the finder and source.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_17_39_Holder_ViewBinder implements ViewBinder<ModuleId_17_39_Holder> {
  @Override public Unbinder bind(Finder finder, ModuleId_17_39_Holder target, Object source) {
    return new ModuleId_17_39_Holder_ViewBinding<>(target, finder, source);
  }
}
