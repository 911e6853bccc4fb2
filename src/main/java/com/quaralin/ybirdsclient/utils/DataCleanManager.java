/*
 * Measures and empties the app's internal and external cache folders. The size walks each tree
 * recursively, adds up the file lengths and formats the sum as B, KB or MB. Clearing deletes every
 * entry below each folder and keeps the folders themselves.
 */
package com.quaralin.ybirdsclient.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存清理: the app's internal and external cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context pContext) {
        // getExternalCacheDir can return null when external storage is unavailable, and
        // getFolderSize counts a null folder as zero.
        long nSize = getFolderSize(pContext.getCacheDir()) + getFolderSize(pContext.getExternalCacheDir());
        return getFormatSize(nSize);
    }

    public static void clearAllCache(Context pContext) {
        deleteContent(pContext.getCacheDir());
        deleteContent(pContext.getExternalCacheDir());
    }

    private static long getFolderSize(File pFile) {
        if (pFile == null || !pFile.exists()) {
            return 0;
        }
        File[] nChildren = pFile.listFiles();
        if (nChildren == null) {
            // listFiles gives null for a plain file, so a file's own length is its size and ends
            // the recursion.
            return pFile.length();
        }
        long nSize = 0;
        for (File nChild : nChildren) {
            nSize += getFolderSize(nChild);
        }
        return nSize;
    }

    /**
     * Empties the folder and keeps the folder itself.
     */
    private static void deleteContent(File pDir) {
        File[] nChildren = pDir == null ? null : pDir.listFiles();
        if (nChildren == null) {
            return;
        }
        for (File nChild : nChildren) {
            // The children are emptied first because File.delete fails on a folder that still
            // holds entries.
            deleteContent(nChild);
            nChild.delete();
        }
    }

    private static String getFormatSize(long pSize) {
        if (pSize < 1024) {
            return pSize + "B";
        } else if (pSize < 1024 * 1024) {
            // Example: 1536 bytes gives 1.50KB. Locale.ROOT keeps the decimal separator a dot on
            // every device.
            return String.format(Locale.ROOT, "%.2fKB", pSize / 1024.0);
        }
        return String.format(Locale.ROOT, "%.2fMB", pSize / (1024.0 * 1024.0));
    }
}
