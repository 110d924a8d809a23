/*
 * Measures and empties the app's internal cache folder, and the external cache folder too when
 * external storage is mounted. Both totals walk the folder trees recursively. getFormatSize turns
 * the byte count into the text shown.
 */
package com.welnora.purchase.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
public class DataCleanManager {

    /**
     * Total size of the cache folders as text, e.g. "0K", "12.34KB", "1.50MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only while storage is mounted. getExternalCacheDir may still
        // return null, which getFolderSize counts as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A missing or null path counts as 0 bytes. A file gives its length, and a folder gives the
     * sum over its children. listFiles returning null adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside the folder, keeping the folder itself.
     */
    private static void deleteContents(File dir) {
        // On a plain file this returns at once, so the caller's delete removes it.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before delete is called, because File.delete fails on a
                // folder that still has contents. Failed deletes are ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * Under 1024 bytes gives "0K". Otherwise the value is divided by 1024 until it is below 1024
     * or the unit reaches TB. For example, 1536000 bytes gives 1500 KB, then 1.46484375 MB, shown
     * as "1.46MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Building the BigDecimal from Double.toString rounds the decimal text HALF_UP to two
        // places, not the binary double.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + units[unit];
    }
}
