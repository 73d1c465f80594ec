/*
 * Adds and removes caller-supplied views as floating windows through the system WindowManager. A
 * static block builds one shared set of layout parameters from the application context when the
 * class is first used, so that context must exist by then. show attaches a view with those
 * parameters and hide detaches it; parent checks make repeated calls do nothing.
 */
package com.telveno.oversea.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.telveno.oversea.R;
import com.telveno.oversea.application.FifthAveApplication;

public class ProgressBarUtil {

    private static WindowManager.LayoutParams mParams;
    private static boolean mProcessBarIsShow = false;
    private static WindowManager mWm;
    private static View mProcessBar;
    static {
        Context context= FifthAveApplication.getContext();
        mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//对话框的高和宽
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;// 让悬浮窗背景透明

        //type：窗口类型
        if (Build.VERSION.SDK_INT > 24) {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        //flags:窗口外观和行为的模式标志
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE//窗口不获取焦点
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE//窗口不接收触摸事件
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;//窗口显示时保持屏幕常亮
        mProcessBar = View.inflate(context,R.layout.myprogressbar,null);
    }
    public static void show(View processBarView) {
        // A view with a parent is already attached, so a second show does nothing.
        if(processBarView!=null&&processBarView.getParent()==null){
            mWm.addView(processBarView, mParams);
        }
    }

    public static void show() {

    }
    public static void hide() {

    }
    public static void hide(View processBarView) {
        // Only an attached view is removed, so hiding twice is harmless.
        if(processBarView!=null&&processBarView.getParent()!=null){
            mWm.removeView(processBarView);
        }
    }
}
