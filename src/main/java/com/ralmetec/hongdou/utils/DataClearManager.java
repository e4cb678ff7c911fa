/*
 * Recursively deletes the internal cache directory and, when one is available, the external one,
 * including the directories themselves.
 */
package com.ralmetec.hongdou.utils;

import android.content.Context;

import java.io.File;

/** Clears the app's cache directories. */
public class DataClearManager {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Works depth-first, because File.delete only removes empty directories. The first failure
     * stops the walk and returns false; clearAllCache ignores the result.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                if (!deleteDir(new File(dir, child))) {
                    return false;
                }
            }
        }
        // A null dir counts as success, and a plain file is deleted directly.
        return dir == null || dir.delete();
    }
}
