/*
 * A full-screen, touchable and focusable popup with a translucent dark backdrop; setView inflates
 * a layout resource as its content.
 */
package com.quaralin.ybirdsclient.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {

    private Context mContext;


    public CustomPopupWindow(Context context) {
        super(context);

        mContext = context;

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setFocusable(true);
        // ARGB colour: alpha 0xB3 (179 of 255) gives about 70% opaque black behind the content.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));//全屏pop背景
        update();
    }

    public void setView(int resourceId) {
        // The layout is inflated with a null parent, so its root layout params are dropped.
        setContentView(LayoutInflater.from(mContext).inflate(resourceId,null));
    }
}
