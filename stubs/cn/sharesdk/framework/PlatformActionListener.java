package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's PlatformActionListener (a vendor share service; no registry serves it).
 */
public interface PlatformActionListener {

    void onComplete(Platform pPlatform, int pAction, HashMap<String, Object> pResult);

    void onError(Platform pPlatform, int pAction, Throwable pThrowable);

    void onCancel(Platform pPlatform, int pAction);
}
