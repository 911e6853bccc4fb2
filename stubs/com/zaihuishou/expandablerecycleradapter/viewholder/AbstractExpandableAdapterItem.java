package com.zaihuishou.expandablerecycleradapter.viewholder;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

/**
 * Stand-in for expandable-recycler-adapter's AbstractExpandableAdapterItem (no registry serves it):
 * a row whose model can be expanded; doExpandOrUnexpand flips the model's state and reports it.
 */
public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem {

    private ExpandableListItem mExpandableListItem;

    public ExpandableListItem getExpandableListItem() {
        return mExpandableListItem;
    }

    @Override
    public void onUpdateViews(Object pModel, int pPosition) {
        if (pModel instanceof ExpandableListItem) {
            mExpandableListItem = (ExpandableListItem) pModel;
        }
    }

    /**
     * This only flips the flag and reports it. The library also inserts or removes the child rows.
     */
    public void doExpandOrUnexpand() {
        if (mExpandableListItem != null) {
            mExpandableListItem.setExpanded(!mExpandableListItem.isExpanded());
            onExpansionToggled(mExpandableListItem.isExpanded());
        }
    }

    public abstract void onExpansionToggled(boolean pExpanded);
}
