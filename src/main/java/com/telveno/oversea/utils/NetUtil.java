/*
 * Reads the active network from ConnectivityManager to report whether any network is available and
 * whether the active one is Wi-Fi.
 */
package com.telveno.oversea.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {




    //判断是否有网络
    public static boolean hasNetwork(Context context) {
        ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo workinfo = con.getActiveNetworkInfo();
        if (workinfo == null || !workinfo.isAvailable()) {
            return false;
        }
        return true;
    }

    public static boolean isWifiNet(Context context){
        ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo workinfo = con.getActiveNetworkInfo();
        // Checks only the type of the active network, not whether it is available, so an
        // unavailable active Wi-Fi network still returns true.
        if (workinfo == null || workinfo.getType() != ConnectivityManager.TYPE_WIFI) {
            return false;
        }
        return true;
    }

}
