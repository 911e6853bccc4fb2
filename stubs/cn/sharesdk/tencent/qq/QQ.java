package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (a vendor share service; no registry serves it): its name.
 */
public class QQ {
    public static final String NAME = "QQ";
}
