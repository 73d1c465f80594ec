package com.telveno.oversea.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.manager.AppManager;

public class UIUtils {

    public static Context getContext() {
        return FifthAveApplication.getContext();
    }

    /**
     * dimen 资源的像素值
     */
    public static int getDimens(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * 从当前界面打开，没有界面时用应用的 context 新开任务
     */
    public static void startActivity(Intent intent) {
        Context context = AppManager.getAppManager().currentActivity();
        if (context == null) {
            context = getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 设备是否有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }
}
