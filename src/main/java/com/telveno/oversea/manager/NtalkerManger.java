/*
 * Initialises the customer-service chat SDK with a site id and SDK key and toggles its debug
 * output, logging success when a call returns 0 and the error code otherwise.
 */
package com.telveno.oversea.manager;

import android.content.Context;
import android.util.Log;

import cn.xiaoneng.uiapi.Ntalker;

import com.telveno.oversea.utils.LogUtils;

/**
 * 初始化客服SDK
 */
public class NtalkerManger {
    private static int initSDK;
    private static int enableDebug;

    public static void initNtalker(Context mContext){
        //网站识别id
        String siteid  = "YOUR_SITE_ID";
        //app的唯一标识
        String sdkkey  = "YOUR_SDK_KEY";

        // The return code is kept in a static field and overwritten on every call.
        initSDK = Ntalker.getInstance().initSDK(mContext, siteid, sdkkey);

        if(initSDK==0){
            LogUtils.e("initSDK","初始化SDK成功");
        }
        else{
            LogUtils.e("initSDK","初始化SDK失败，错误码:"+ initSDK);
        }

    }



    /**
     * 打开调试信息
     *
     * @param enable
     *            true：打开      false：关闭
     */
    public static void initNtalkerDebug(boolean enable) {
        enableDebug = Ntalker.getInstance().enableDebug(enable);
        if(enableDebug == 0){
            Log.e("enableDebug", "执行成功");
        }else{
            Log.e("enableDebug", "执行失败，错误码:" + enableDebug);
        }
    }

}
