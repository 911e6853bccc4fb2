/*
 * Callback reporting a clicked list item's view and its position.
 */
package com.quaralin.ybirdsclient.common;

import android.view.View;

// 监听器
public interface RecyclerItemClickListener {
    void recyclerItemClick(View pView, int pPosition);
}
