/*
 * Checks form strings against precompiled, anchored patterns, all through matches, so a null input
 * gives false in every check instead of an exception. The two decimal checks add a BigDecimal sign
 * test, and replaceChar strips a phone number down to digits and '+'.
 */
package com.quaralin.ybirdsclient.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 正则校验: the input rules of the account and publish forms.
 */
public class RegularUtils {

    // 用户名为4-16位字母、数字或下划线
    private static final Pattern USER_NAME = Pattern.compile("^\\w{4,16}$");

    private static final Pattern EMAIL =
            Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    // 密码为6-16位字母或数字
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /**
     * \d+ allows leading zeros, and a trailing dot is refused: "007.5" passes, "3." fails.
     */
    private static final Pattern FLOAT_TWO = Pattern.compile("^\\d+(\\.\\d{1,2})?$");

    private static final Pattern FLOAT_THREE = Pattern.compile("^\\d+(\\.\\d{1,3})?$");

    /**
     * The first digit 1-9 keeps out zero and leading zeros, so "0" and "012" fail, and
     * "9999999999" (ten digits) is the largest string accepted.
     */
    private static final Pattern INTEGER_TEN = Pattern.compile("^[1-9]\\d{0,9}$");

    private static final Pattern INTEGER_THREE = Pattern.compile("^[1-9]\\d{0,2}$");

    // 0 到 199
    private static final Pattern AGE = Pattern.compile("^(0|[1-9]\\d?|1\\d{2})$");

    public static boolean isUserName(String pSource) {
        return matches(USER_NAME, pSource);
    }

    public static boolean isEmail(String pSource) {
        return matches(EMAIL, pSource);
    }

    public static boolean isPassword(String pSource) {
        return matches(PASSWORD, pSource);
    }

    /**
     * 大于0, 小数位最多2位
     */
    public static boolean isFloatNumberTwo(String pSource) {
        // The pattern alone accepts "0" or "0.00", and signum rejects them; the pattern has
        // already ruled out signs and exponents, so the BigDecimal constructor gets only plain
        // digits here.
        return matches(FLOAT_TWO, pSource) && new BigDecimal(pSource).signum() > 0;
    }

    /**
     * 大于0, 小数位最多3位
     */
    public static boolean isFloatNumberThree(String pSource) {
        return matches(FLOAT_THREE, pSource) && new BigDecimal(pSource).signum() > 0;
    }

    /**
     * 大于0的整数, 不超过10位
     */
    public static boolean isIntegerLessThanTen(String pSource) {
        return matches(INTEGER_TEN, pSource);
    }

    /**
     * 大于0的整数, 不超过3位
     */
    public static boolean isIntegerLessThanThree(String pSource) {
        return matches(INTEGER_THREE, pSource);
    }

    public static boolean isAge(String pSource) {
        return matches(AGE, pSource);
    }

    /**
     * 去掉电话号码中的特殊字符: only digits and '+' stay, e.g. "+44 (20) 7946-0000" gives
     * "+442079460000".
     */
    public static String replaceChar(String pPhone) {
        return pPhone == null ? "" : pPhone.replaceAll("[^0-9+]", "");
    }

    private static boolean matches(Pattern pPattern, String pSource) {
        return pSource != null && pPattern.matcher(pSource).matches();
    }
}
