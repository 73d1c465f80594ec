/*
 * Asks Dexter to check one permission on the calling thread, unless a Dexter request is already
 * running.
 */
package com.telveno.oversea.utils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * 权限检查工具类
 */
public class PermissionUtils {

    public static void checkPermission(PermissionListener listener, String permission){
        boolean requestOngoing = Dexter.isRequestOngoing();
        LogUtils.d("devtag","checkPermission:"+requestOngoing);
        // While a request is ongoing the call returns without passing the listener to Dexter, so
        // it gets no callback.
        if(!requestOngoing){
            Dexter.checkPermissionOnSameThread(
                    listener, permission);
        }

    }

}
