/*
 * Static helpers that report device and app facts and cache nothing. The context-based helpers
 * fetch FifthAveApplication.getContext() on every call, while model and OS release come straight
 * from Build. Both version getters share one private PackageInfo lookup that turns a missing
 * package into defaults.
 */
package com.telveno.oversea.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.telveno.oversea.application.FifthAveApplication;

/**
 * 设备与应用版本信息
 */
public class DeviceInfo {

    private static Context getContext() {
        return FifthAveApplication.getContext();
    }

    public static String getDeviceId() {
        // Returns ANDROID_ID from Settings.Secure as the platform gives it.
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOSVertion() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 宽和高以 separator 连接
     */
    public static String getResolution(String separator) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // For example, width 1080, height 1920 and separator "x" give "1080x1920".
        return dm.widthPixels + separator + dm.heightPixels;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags 0 asks for the basic record only, and a NameNotFoundException becomes null,
            // which the version getters map to 0 or "".
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    /**
     * manifest 中 application 的 meta-data，没有时返回空串
     */
    public static String getMetaData(String name) {
        try {
            ApplicationInfo info = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, hence the first check;
            // String.valueOf turns a non-string value such as the integer 5 into "5".
            if (info.metaData != null && info.metaData.get(name) != null) {
                return String.valueOf(info.metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the key is absent, the bundle is null or the lookup throws, so an empty
        // result does not tell these cases apart.
        return "";
    }
}
