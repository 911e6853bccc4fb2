/*
 * Shared callback that passes one enabled/disabled flag to its listener.
 */
package com.quaralin.ybirdsclient.common;

// 公共的回调接口
public interface NotifyCallback {
    void callback(boolean pEnable);
}
