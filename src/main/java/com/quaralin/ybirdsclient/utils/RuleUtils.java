/*
 * Checks form input. Each check returns true when the value passes. When it fails, the check shows
 * a toast made of the caller's type label plus a fixed Chinese suffix and returns false, so
 * callers only need the boolean.
 */
package com.quaralin.ybirdsclient.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

import org.jsoup.Jsoup;

/**
 * 规则判断工具类
 */

public class RuleUtils {

    private static final String TAG = "RuleUtils";

    private ToastUtils mToast;

    public RuleUtils(Context ctx) {
        // mToast is an instance field and is always null here, so every RuleUtils makes its own
        // ToastUtils.
        if (mToast == null)
            mToast = new ToastUtils(ctx);
    }

    public boolean checkTitle(@NonNull String type, CharSequence title) {
        boolean isCorrect = false;
        if (TextUtils.isEmpty(title)) {
            mToast.showTip(type.concat("至少填写6-30个字符,首尾不能有空格"));
        } else {
            // Trims the text and then keeps only the text Jsoup extracts, so tags do not count
            // toward the length: "<b>abcdef</b>" becomes "abcdef", which has 6 characters and
            // passes.
            String nTitle = title.toString().trim();
            nTitle = Jsoup.parse(nTitle).text();//过滤html标签

            Log.i(TAG, "checkTitle: title => " + title);
            // Both bounds are inclusive, so lengths 6 and 30 pass and lengths 5 and 31 fail.
            if (nTitle.length() < 6 || nTitle.length() > 30) {
                mToast.showTip(type.concat("只能填写6-30个字符"));
            } else {
                isCorrect = true;
            }
        }
        return isCorrect;
    }

    public boolean checkMustWrite(@NonNull String type, CharSequence parameter) {
        boolean isCorrect = true;
        if (TextUtils.isEmpty(parameter)) {
            isCorrect = false;
            mToast.showTip(type.concat("为必填项！"));
        }
        return isCorrect;
    }

    public boolean checkMoreThanZero(@NonNull String type, CharSequence parameter) {

        boolean isCorrect = true;

        // Non-numeric or out-of-range input, and values not above zero, show the tip and return false.
        if (TextUtils.isEmpty(parameter) ||
            parseIntOrZero(parameter.toString()) <= 0) {
            isCorrect = false;
            mToast.showTip(type.concat("必须是大于0的数字！"));
        }

        return isCorrect;

    }

    /**
     * Integer.parseInt accepts only a base-10 int with an optional sign, so "+5" gives 5 while
     * "2.5" or "3000000000" give 0.
     */
    private static int parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean checkMoreThanZeroInteger(@NonNull String type, CharSequence parameter) {

        boolean isCorrect = true;

        // Only ASCII-style digit runs with a non-zero digit pass, so "007" passes while "0", "-1", "1.5" and " 3" fail.
        Pattern pattern = Pattern.compile("^\\d*[1-9]\\d*$");
        // The pattern is compiled again on every call; an empty or null value fails before
        // matching.
        if (TextUtils.isEmpty(parameter) ||
                !pattern.matcher(parameter).matches()) {
            isCorrect = false;
            mToast.showTip(type.concat("必须是大于0的整数！"));
        }

        return isCorrect;

    }

    // 不超过10个字符
    public boolean checkNoMoreThanTenChar(@NonNull String type, CharSequence parameter) {

        boolean isCorrect = true;

        // An empty value passes, since the field is optional here, and the limit is inclusive:
        // exactly 10 chars passes, 11 fails; length counts UTF-16 units.
        if (TextUtils.isEmpty(parameter) ||
                parameter.length() <= 10) {
        } else {
            isCorrect = false;
            mToast.showTip(type.concat("不超过10个字符！"));
        }

        return isCorrect;
    }

}
