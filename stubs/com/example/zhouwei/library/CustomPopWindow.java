package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Stand-in for CustomPopWindow (no registry serves it): a builder over a PopupWindow that shows the
 * given layout, optionally dimming the Activity's window while it is open.
 */
public class CustomPopWindow {

    private final PopupWindow mPopupWindow;
    private final Window mDarkWindow;
    private final float mDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder pBuilder) {
        View nContent = LayoutInflater.from(pBuilder.mContext).inflate(pBuilder.mLayoutId, null);
        // Width and height go to the PopupWindow exactly as given, so a builder that never calls
        // size() yields a 0 by 0 window in this stub; CustomPopWindow itself falls back to
        // wrap_content when either size is unset.
        mPopupWindow = new PopupWindow(nContent, pBuilder.mWidth, pBuilder.mHeight, pBuilder.mFocusable);
        mPopupWindow.setOutsideTouchable(pBuilder.mOutsideTouchable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (pBuilder.mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(pBuilder.mAnimationStyle);
        }
        mDarkWindow = pBuilder.mBackgroundDark && pBuilder.mContext instanceof Activity
                ? ((Activity) pBuilder.mContext).getWindow() : null;
        mDarkAlpha = pBuilder.mDarkAlpha;
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void showAsDropDown(View pAnchor) {
        setWindowAlpha(mDarkAlpha);
        mPopupWindow.showAsDropDown(pAnchor);
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float pAlpha) {
        if (mDarkWindow != null) {
            WindowManager.LayoutParams nParams = mDarkWindow.getAttributes();
            nParams.alpha = pAlpha;
            mDarkWindow.setAttributes(nParams);
        }
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private int mLayoutId;
        private int mWidth;
        private int mHeight;
        private boolean mBackgroundDark;
        private float mDarkAlpha = 1f;
        private boolean mFocusable;
        private boolean mOutsideTouchable;
        private int mAnimationStyle;

        public PopupWindowBuilder(Context pContext) {
            mContext = pContext;
        }

        public PopupWindowBuilder setView(int pLayoutId) {
            mLayoutId = pLayoutId;
            return this;
        }

        public PopupWindowBuilder size(int pWidth, int pHeight) {
            mWidth = pWidth;
            mHeight = pHeight;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean pDark) {
            mBackgroundDark = pDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float pAlpha) {
            mDarkAlpha = pAlpha;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean pFocusable) {
            mFocusable = pFocusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean pTouchable) {
            mOutsideTouchable = pTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int pStyle) {
            mAnimationStyle = pStyle;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
