package com.telveno.oversea.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    /**
     * 关闭加载框
     */
    public static void deleteLoadDailog(Context context) {
        ProgressBarUtil.hide();
    }
}
