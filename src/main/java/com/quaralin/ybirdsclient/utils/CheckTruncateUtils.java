package com.quaralin.ybirdsclient.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The "other" summary of a list row, by module id: modules whose summary is an amount (salary,
 * rent, price, total price) show it with the currency prefix; the others show text cut to ten
 * characters.
 */
public class CheckTruncateUtils {

    /**
     * For example, "abcdefghijkl" becomes "abcdefghij…", while a text of ten characters or fewer
     * stays as it is.
     */
    private static final int MAX_LENGTH = 10;

    // 薪水、租金、价格、总价模块
    private static final Set<String> PRICE_MODULES = new HashSet<>(Arrays.asList(
            "2", "3", "24", "25", "5", "6", "27", "28", "12", "14", "15", "34", "36", "37",
            "8", "9", "10", "30", "31", "32"));

    public static boolean hasPrefix(String pModuleId) {
        return PRICE_MODULES.contains(pModuleId);
    }

    /**
     * Every module is either prefixed or truncated, never both.
     */
    public static boolean hasTruncate(String pModuleId) {
        return !hasPrefix(pModuleId);
    }

    public static String getRealContent(String pContent, boolean pTruncate) {
        // A null content gives "" in both branches, so callers never get null.
        return pTruncate ? subTenChar(pContent) : (pContent == null ? "" : pContent);
    }

    /**
     * The prefix goes only before an amount, so a text such as 面议 stays as it is.
     */
    public static String addPrefix(String pContent, boolean pHasPrefix, String pPrefix) {
        // For example, with the prefix "¥", "3000" gives "¥3000". A null or empty content comes
        // back unchanged.
        if (pHasPrefix && !TextUtils.isEmpty(pContent) && Character.isDigit(pContent.charAt(0))) {
            return pPrefix + pContent;
        }
        return pContent;
    }

    public static String subTenChar(String pContent) {
        if (pContent == null) {
            return "";
        }
        return pContent.length() > MAX_LENGTH ? pContent.substring(0, MAX_LENGTH) + "…" : pContent;
    }
}
