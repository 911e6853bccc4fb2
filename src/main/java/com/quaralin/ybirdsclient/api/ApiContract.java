/*
 * Holds the server result codes and their matching messages as string constants, plus two
 * source-only StringDef annotations that let lint restrict a String to one of these values. Codes
 * and messages pair by name suffix, for example CODE_TOKEN_INVALID "1003" with MSG_TOKEN_INVALID.
 */
package com.quaralin.ybirdsclient.api;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApiContract {

    /**
     * Codes are strings running consecutively from "1000" to "1011", so compare them with equals
     * rather than as numbers or with ==.
     */
    public static final String CODE_SUCCEED = "1000";
    public static final String CODE_FAILURE = "1001";
    public static final String CODE_PARAMETER_ERROR = "1002";
    public static final String CODE_TOKEN_INVALID = "1003";
    public static final String CODE_ACCESS_DENIED = "1004";
    public static final String CODE_NOTHINGNESS = "1005";
    public static final String CODE_SIGNATURE_ERROR = "1006";
    public static final String CODE_REGISTERED = "1007";
    public static final String CODE_UNMATCHED = "1008";
    public static final String CODE_VERIFICATION_CODE_ERROR = "1009";
    public static final String CODE_VERIFICATION_CODE_CORRECT = "1010";
    public static final String CODE_VERIFICATION_CODE_TIMEOUT = "1011";

    /**
     * Each message shares its name suffix with a code above, which is how the two are matched;
     * nothing in this class maps between them at runtime.
     */
    public static final String MSG_SUCCEED = "成功";
    public static final String MSG_FAILURE = "失败";
    public static final String MSG_PARAMETER_ERROR = "参数错误";
    public static final String MSG_TOKEN_INVALID = "token无效";
    public static final String MSG_ACCESS_DENIED = "拒绝访问(需要登录)";
    public static final String MSG_NOTHINGNESS = "页面不存在";
    public static final String MSG_SIGNATURE_ERROR = "签名错误";
    public static final String MSG_REGISTERED = "用户名或邮箱已被注册";
    public static final String MSG_UNMATCHED = "用户名与邮箱不匹配";
    public static final String MSG_VERIFICATION_CODE_ERROR = "验证码错误";
    public static final String MSG_VERIFICATION_CODE_CORRECT = "验证码正确";
    public static final String MSG_VERIFICATION_CODE_TIMEOUT = "验证码已过期";

    /**
     * SOURCE retention means the annotation is dropped after compilation, so it only guides lint
     * and gives no runtime check. A new code must be added both as a constant and to this list, or
     * lint will flag its uses.
     */
    @StringDef({CODE_SUCCEED,CODE_FAILURE,CODE_PARAMETER_ERROR,CODE_TOKEN_INVALID,
    CODE_ACCESS_DENIED,CODE_NOTHINGNESS,CODE_SIGNATURE_ERROR,CODE_REGISTERED,CODE_UNMATCHED,
    CODE_VERIFICATION_CODE_ERROR, CODE_VERIFICATION_CODE_CORRECT, CODE_VERIFICATION_CODE_TIMEOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceReturnCode{}

    /**
     * Same lint-only check for message strings; keep this list in step with the message constants.
     */
    @StringDef({MSG_SUCCEED,MSG_FAILURE,MSG_PARAMETER_ERROR,MSG_TOKEN_INVALID,
    MSG_ACCESS_DENIED,MSG_NOTHINGNESS,MSG_SIGNATURE_ERROR,MSG_REGISTERED,MSG_UNMATCHED,
    MSG_VERIFICATION_CODE_ERROR,MSG_VERIFICATION_CODE_CORRECT,MSG_VERIFICATION_CODE_TIMEOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceReturnMessage{}
}
