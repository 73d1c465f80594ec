package com.telveno.oversea.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告等应用数据的偏好存储
 */
public class Preferences {
    private static Preferences sInstance;
    private final SharedPreferences mSp;

    private Preferences(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Preferences(context);
        }
        return sInstance;
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return mSp.getString(key, null);
    }
}
