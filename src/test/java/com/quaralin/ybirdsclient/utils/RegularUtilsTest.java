/*
 * Plain JUnit tests, with no Android runner, that feed RegularUtils cases on both sides of each
 * rule. They cover lengths just inside and outside the bounds, forbidden characters, zero, too
 * many decimals, a leading zero and null.
 */
package com.quaralin.ybirdsclient.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The input rules the account screens (register, recover, change password) and the publish forms
 * check before anything is sent.
 */
public class RegularUtilsTest {

    @Test
    public void accountRulesAcceptWellFormedInputAndRefuseTheRest() {
        // 用户名为4-16位字母、数字或下划线
        assertTrue(RegularUtils.isUserName("al_1"));
        // Three characters is one short of the four-character minimum.
        assertFalse(RegularUtils.isUserName("ali"));
        assertFalse(RegularUtils.isUserName("alice 2017"));
        assertFalse(RegularUtils.isUserName("小鸟用户"));
        // 21 characters, above the 16 allowed.
        assertFalse(RegularUtils.isUserName("alice_is_far_too_long"));

        assertTrue(RegularUtils.isEmail("a.b+c@mail.example.co.uk"));
        // A domain with no dot is refused.
        assertFalse(RegularUtils.isEmail("a.b@mail"));
        assertFalse(RegularUtils.isEmail("a b@mail.example"));
        assertFalse(RegularUtils.isEmail("@mail.example"));

        // 密码为6-16位字母或数字
        assertTrue(RegularUtils.isPassword("Pass1234"));
        assertFalse(RegularUtils.isPassword("12345"));
        assertFalse(RegularUtils.isPassword("pass#1234"));
        // 17 digits, one over the 16-character limit.
        assertFalse(RegularUtils.isPassword("12345678901234567"));
        // null gives false rather than an exception.
        assertFalse(RegularUtils.isPassword(null));
    }

    @Test
    public void publishNumberRulesFollowTheirTips() {
        // 必须大于0或大于0且小数位最多2位 / 3位
        assertTrue(RegularUtils.isFloatNumberTwo("1200"));
        assertTrue(RegularUtils.isFloatNumberTwo("0.5"));
        assertFalse(RegularUtils.isFloatNumberTwo("0"));
        // 0.00 is refused like 0, so the rule needs a value above zero, not just well-formed
        // digits.
        assertFalse(RegularUtils.isFloatNumberTwo("0.00"));
        assertFalse(RegularUtils.isFloatNumberTwo("1.234"));
        assertFalse(RegularUtils.isFloatNumberTwo("-3"));
        assertTrue(RegularUtils.isFloatNumberThree("85.125"));
        assertFalse(RegularUtils.isFloatNumberThree("85.1250"));

        // 必须是大于0的整数不超过10位 / 3位
        assertTrue(RegularUtils.isIntegerLessThanTen("9999999999"));
        // 1 followed by ten zeros is 11 digits, one past the ten-digit limit.
        assertFalse(RegularUtils.isIntegerLessThanTen("10000000000"));
        assertFalse(RegularUtils.isIntegerLessThanTen("0"));
        assertFalse(RegularUtils.isIntegerLessThanTen("1.5"));
        assertTrue(RegularUtils.isIntegerLessThanThree("999"));
        assertFalse(RegularUtils.isIntegerLessThanThree("1000"));

        // 必须是200以内的整数
        assertTrue(RegularUtils.isAge("199"));
        assertFalse(RegularUtils.isAge("200"));
        // A leading zero is refused even though 30 is under 200.
        assertFalse(RegularUtils.isAge("030"));
    }

    @Test
    public void phoneNumbersKeepOnlyDigitsAndPlusForDialling() {
        // Spaces, brackets and the hyphen are dropped, while the leading plus is kept.
        assertEquals("+442079460000", RegularUtils.replaceChar("+44 (20) 7946-0000"));
    }
}
