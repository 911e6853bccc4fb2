/*
 * Supplies the binder for the rent holder: bind creates its view binding, and that binding's
 * unbind later releases those views.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModuleId_26_Holder_ViewBinder implements ViewBinder<ModuleId_26_Holder> {
    @Override
    public Unbinder bind(Finder finder, ModuleId_26_Holder target, Object source) {
        return new ModuleId_26_Holder_ViewBinding<>(target, finder, source);
    }
}
