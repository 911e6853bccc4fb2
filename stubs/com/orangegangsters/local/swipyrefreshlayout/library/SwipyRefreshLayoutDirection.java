package com.orangegangsters.local.swipyrefreshlayout.library;

/**
 * Stand-in for the app's own copy of SwipyRefreshLayout (see {@link SwipyRefreshLayout}): the
 * direction of a refresh gesture, TOP for a pull down at the top, BOTTOM for a pull up at the end.
 */
public enum SwipyRefreshLayoutDirection {
    TOP,
    /**
     * The library's enum also has BOTH. This stub does not.
     */
    BOTTOM
}
