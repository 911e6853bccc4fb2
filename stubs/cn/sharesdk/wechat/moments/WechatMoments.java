package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WeChat moments platform (a vendor share service; no registry serves it):
 * its name.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
