/*
 * Callback reporting a clicked icon's view and its position.
 */
package com.quaralin.ybirdsclient.common;

import android.view.View;

public interface IconItemClickListener {
    void iconClick(View pView, int pPosition);
}
