package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

/**
 * Stand-in for expandable-recycler-adapter's AbstractAdapterItem (no registry serves it): one row
 * of an expandable list, with its layout, view lookup and binding.
 */
public abstract class AbstractAdapterItem {

    public abstract int getLayoutResId();

    public abstract void onBindViews(View pRoot);

    public abstract void onSetViews();

    public abstract void onUpdateViews(Object pModel, int pPosition);
}
