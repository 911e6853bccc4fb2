package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK (a vendor share service; no registry serves it): one {@link Platform} per
 * name.
 */
public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String pName) {
        Platform nPlatform = PLATFORMS.get(pName);
        if (nPlatform == null) {
            nPlatform = new Platform(pName);
            PLATFORMS.put(pName, nPlatform);
        }
        return nPlatform;
    }
}
