package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's WeChat friends platform (a vendor share service; no registry serves it):
 * its name.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
