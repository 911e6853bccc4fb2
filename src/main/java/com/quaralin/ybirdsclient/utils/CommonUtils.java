package com.quaralin.ybirdsclient.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * What a classified module holds, by module id: the same split as the publish holders
 * (ModuleId_*_Holder) and the list's picture templates (ClassifyListFragment.ensureSet).
 */
public class CommonUtils {

    // 发布表单带地址的模块 (…AddressHolder)
    private static final Set<String> ADDRESS_MODULES = new HashSet<>(Arrays.asList(
            "2", "3", "5", "6", "8", "11", "12", "13", "14", "15", "16", "18", "19", "21",
            "24", "25", "27", "28", "30", "31", "32", "33", "34", "35", "36", "37", "38", "40",
            "41", "43"));

    // 没有图片的模块, 其余都带图片
    private static final Set<String> NO_PIC_MODULES = new HashSet<>(Arrays.asList(
            "1", "2", "3", "4", "7", "11", "23", "24", "25", "26", "29", "33"));

    public static boolean hasAddress(String pModuleId) {
        // A null id or an unknown id has no address.
        return ADDRESS_MODULES.contains(pModuleId);
    }

    public static boolean hasPic(String pModuleId) {
        // Unlike hasAddress, an unknown id counts as having pictures. Only null is ruled out.
        return pModuleId != null && !NO_PIC_MODULES.contains(pModuleId);
    }
}
