/*
 * Measures and empties the app's internal and external cache directories. Both walk the file tree
 * recursively, and the measured size becomes one figure, rounded, in the largest unit that fits.
 */
package com.tool.newtool145.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The size of the app's caches, as text, and clearing them.
 */
public final class CacheUtils {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    private CacheUtils() {
    }

    /**
     * The internal and external caches together, e.g. "0KB", "12.5KB" or "3.02MB".
     */
    public static String getTotalCacheSize(Context context) {
        // Bytes become KB first, then are divided by 1024 while at least 1024 and a larger unit is
        // left: 3,170,000 bytes give 3095.7 KB, then 3.02 MB; a null external cache dir counts as
        // 0.
        double size = (sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir())) / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // Half-up to two places, then trailing zeros dropped, so 12.50 shows "12.5" and 0 shows
        // "0"; toPlainString turns the stripped 10.00, which would print as 1E+1, into "10".
        return BigDecimal.valueOf(size).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                + UNITS[unit];
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A plain file, for which listFiles gives null, keeps its own length; a directory's length is
     * replaced by its children's total.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            size = 0;
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children are emptied before each delete, because File.delete fails on a non-empty directory;
     * the directory passed in is itself kept.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }
}
