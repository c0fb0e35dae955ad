/*
 * Reports and empties the app's internal and external cache directories through one lazily created
 * shared instance. getTotalCacheSize adds up both trees with the recursive sizeOf, and
 * clearAllCache empties both with the recursive delete. Neither method keeps state, so they can be
 * called in any order.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders, and clearing them.
 */
public class CacheUtil {

    private static CacheUtil instance;

    public static synchronized CacheUtil getInstance() {
        if (instance == null) {
            instance = new CacheUtil();
        }
        return instance;
    }

    /** The cache size, e.g. "1.25MB". */
    public String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when shared storage is unavailable; sizeOf then
        // counts 0 for it.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Below 1,048,576 bytes the size is shown in KB, so 512,000 bytes gives 500.00KB, while
        // 1,572,864 bytes reaches the MB branch as 1.50MB.
        if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.getDefault(), "%.2fMB", size / 1024.0 / 1024.0);
    }

    public void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable directory, which then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Deletes what is inside dir, keeping dir itself. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Emptying a subdirectory first lets child.delete succeed, since File.delete removes
            // only empty directories; for a plain file this call returns at once because listFiles
            // is null.
            delete(child);
            child.delete();
        }
    }
}
