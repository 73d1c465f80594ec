/*
 * Thin static wrappers over one private SharedPreferences file. Each call looks the file up by
 * name, and each write uses apply, which returns before the value reaches disk while later reads
 * in the process already see it.
 */
package com.telveno.oversea.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 缓存工具
 */
public class CacheUtils {
    /**
     * Every key shares this one file, so a key written with one type and read with another getter
     * throws ClassCastException.
     */
    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * Removes the key whatever type its value has; afterwards getLong returns the caller's
     * default.
     */
    public static void removeLong(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
