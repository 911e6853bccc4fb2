package com.zaihuishou.expandablerecycleradapter.model;

/**
 * Stand-in for expandable-recycler-adapter's ExpandableListItem (no registry serves it): a model
 * that is shown expanded or collapsed.
 */
public interface ExpandableListItem {

    /**
     * The library's interface also has getChildItemList. This stub has no children.
     */
    boolean isExpanded();

    void setExpanded(boolean pExpanded);
}
