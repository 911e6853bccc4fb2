package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's WechatClientNotExistException (a vendor share service; no registry
 * serves it): WeChat is not installed.
 */
public class WechatClientNotExistException extends Exception {
}
