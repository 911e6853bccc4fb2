package com.quaralin.ybirdsclient.common;

/**
 * Only the two outcomes of a confirm dialog are reported.
 */
public interface ButtonClickCallback {
    // 回调有两个按钮, 确定与取消; 取代大量的监听器
    void onSure();
    void onCancel();
}
