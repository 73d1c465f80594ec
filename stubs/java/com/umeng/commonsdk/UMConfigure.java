// Stand-in for the UMeng common SDK (not served by any registry; the real UMeng service can't be had here): only what this app calls.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * 友盟初始化。这里没有友盟服务，初始化什么也不做。
 */
public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
