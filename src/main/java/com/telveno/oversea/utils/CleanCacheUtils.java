/*
 * Reports and clears the app's internal and external cache directories by walking them
 * recursively. The size is summed file by file, and clearing deletes the contents depth first but
 * keeps both cache directories themselves.
 */
package com.telveno.oversea.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存大小的计算与清理（内部和外部缓存目录）
 */
public class CleanCacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Converts bytes to megabytes with one decimal, e.g. 3,670,016 bytes gives "3.5M"; the
        // default locale decides the decimal separator.
        return String.format("%.1fM", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles can return null for an unreadable directory, which then counts as 0 bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /* 删除目录下的所有文件，目录本身保留 */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied first because File.delete removes only an empty directory;
                // a failed delete is not reported.
                deleteDir(f);
                f.delete();
            }
        }
    }
}
